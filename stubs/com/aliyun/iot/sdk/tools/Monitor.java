// Stand-in for the Aliyun SDK's monitoring events: writes them to android.util.Log.
package com.aliyun.iot.sdk.tools;

import android.util.Log;

import java.util.Map;

public class Monitor {
    public static void d(String event, Map<String, String> params) {
        Log.d("Monitor", event + " " + params);
    }

    public static void e(String event, Map<String, String> params) {
        Log.e("Monitor", event + " " + params);
    }
}
