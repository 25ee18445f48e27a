// Stand-in for the logger of Aliyun's BLE SDK: writes to android.util.Log.
package com.aliyun.iot.ble.util;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
