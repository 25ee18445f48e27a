// Stand-in for the Aliyun RN container's logger (com.aliyun.alink.alirn.log.RNLogHolder): writes to android.util.Log.
package com.aliyun.alink.alirn.log;

import android.util.Log;

public class RNLogHolder {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
