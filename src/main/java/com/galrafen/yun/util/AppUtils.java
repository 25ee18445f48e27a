package com.galrafen.yun.util;

import android.util.Log;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own small helpers for the IoT API client, string joins and parameter maps.
 */
public class AppUtils {

    private static IoTAPIClient client;

    /** The IoT API client through which Aliyun API requests are sent. */
    public static synchronized IoTAPIClient getIoTAPIClient() {
        if (client == null) {
            client = new IoTAPIClientFactory().getClient();
        }
        return client;
    }

    /** value followed by one character. */
    public static String concat(Object value, char c) {
        return String.valueOf(value) + c;
    }

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** A map of two pairs. */
    public static HashMap mapOf(String key1, Object value1, String key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Puts value1 under key1 and value2 under key2. */
    public static void putPairs(Object value1, Map map, String key1, Object value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /** Logs text followed by value under tag. */
    public static void log(String text, Object value, String tag) {
        Log.d(tag, text + value);
    }
}
