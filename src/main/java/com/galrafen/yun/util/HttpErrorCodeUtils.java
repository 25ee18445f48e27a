package com.galrafen.yun.util;

import com.galrafen.yun.other.SeeApplication;

import android.content.Context;

/**
 * The text of an error code of the account server: the string resource named
 * "http_error_code_<code>", or "" when the app has none for that code.
 */
public class HttpErrorCodeUtils {

    public static String errorCodeToString(int errorCode) {
        Context context = SeeApplication.getResourcesContext();
        int id = context.getResources().getIdentifier("http_error_code_" + errorCode, "string", context.getPackageName());
        return id == 0 ? "" : context.getResources().getString(id);
    }
}
