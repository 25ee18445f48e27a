// Stand-in for the Aliyun IoT app SDK's logger: writes to android.util.Log.
package com.aliyun.iot.aep.sdk.log;

import android.util.Log;

public class ALog {
    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
