package com.galrafen.yun.util;

import android.content.Context;

import com.galrafen.yun.other.SeeApplication;

/**
 * Texts of Aliyun error codes: the string resource "aliyun_<code>_error" (API codes) or
 * "aliyun_model_<code>_error" (thing-model codes); "" when the app has none.
 */
public class AliyunErrorInfoUtils {

    private static String text(String name) {
        Context context = SeeApplication.getResourcesContext();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getResources().getString(id);
    }

    public static String getAilyunErrorInfo(int code) {
        return text("aliyun_" + code + "_error");
    }

    public static String getAilyunModelErrorInfo(int code) {
        return text("aliyun_model_" + code + "_error");
    }
}
