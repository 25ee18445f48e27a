package com.aliyun.alink.linksdk.alcs.jsengine;

import android.content.Context;

import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

/**
 * The app's own helpers for resource strings and resource toasts.
 */
public class AliyunRequestHelper {

    public static String getString(int resId) {
        return SeeApplication.getResourcesContext().getResources().getString(resId);
    }

    public static String[] getStringArray(int arrayId) {
        return SeeApplication.getResourcesContext().getResources().getStringArray(arrayId);
    }

    /** Whether status equals the string of resId. */
    public static boolean isStatusMatching(Context context, int resId, String status) {
        return context.getResources().getString(resId).equals(status);
    }

    public static void showToast(int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(Context resContext, int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, resContext.getResources().getString(resId));
    }

    public static void showActivityToast(Context resContext, int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, resContext.getResources().getString(resId));
    }

    public static void showResourceToast(Context resContext, int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, resContext.getResources().getString(resId));
    }
}
