// Stand-in for the Tencent Cloud TTS SDK's logger (com.tencent.utils.TLog): writes to android.util.Log.
package com.tencent.utils;

import android.util.Log;

public class TLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
