package com.galrafen.yun.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in an app store (Google Play, or Tencent's app store), in its app when
 * installed and in the browser otherwise.
 */
public class VersionUpdataUtils {

    private static void open(Context context, String marketUri, String storePackage, String webUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUri));
        intent.setPackage(storePackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when the named store app isn't installed or can't show the
        // link; the web intent then has no package set, so any browser may take it.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goToGooglePlayBrowser(Context context) {
        String id = context.getPackageName();
        open(context, "market://details?id=" + id, "com.android.vending", "https://play.google.com/store/apps/details?id=" + id);
    }

    public static void goToYingyongbaoBrowser(Context context) {
        String id = context.getPackageName();
        open(context, "market://details?id=" + id, "com.tencent.android.qqdownloader", "https://a.app.qq.com/o/simple.jsp?pkgname=" + id);
    }
}
