package androidx.emoji2.text.flatbuffer;

import android.util.Log;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own small helpers for the IoT API client, string joins and parameter maps (kept
 * under this package name because the callers name it so).
 */
public class a_2 {

    private static IoTAPIClient client;

    /** The IoT API client through which Aliyun API requests are sent. */
    public static synchronized IoTAPIClient e() {
        if (client == null) {
            client = new IoTAPIClientFactory().getClient();
        }
        return client;
    }

    /** value followed by one character. */
    public static String i(Object value, char c) {
        return String.valueOf(value) + c;
    }

    public static String p(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String q(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** A map of two pairs. */
    public static HashMap w(String key1, Object value1, String key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Puts value1 under key1 and value2 under key2. */
    public static void x(Object value1, Map map, String key1, Object value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /** Logs text followed by value under tag. */
    public static void y(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }
}
