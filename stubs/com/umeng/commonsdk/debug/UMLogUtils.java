// Stand-in for the Umeng analytics SDK's debug-log helper (com.umeng.commonsdk.debug.UMLogUtils): analytics are
// not rebuilt; the URL for a log line is the one given, and the last one is kept.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    private static String lastUrl;

    public static String makeUrl(String url) {
        lastUrl = url;
        return url == null ? "" : url;
    }
}
