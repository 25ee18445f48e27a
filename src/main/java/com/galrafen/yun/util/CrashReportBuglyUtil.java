package com.galrafen.yun.util;

import android.util.Log;

/**
 * Crash and exception reports. No crash-report service is linked into this build, so the reports
 * go to the log.
 */
public class CrashReportBuglyUtil {

    private static final String TAG = "CrashReport";

    public static void crashReport(String info) {
        Log.e(TAG, info);
    }

    public static void exceptionReport(String info) {
        Log.e(TAG, info);
    }
}
