package com.aliyun.alink.linksdk.alcs.jsengine;

import android.content.Context;
import android.widget.TextView;

import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * The app's own helpers for resource strings, resource toasts, view texts and request parameters.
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

    /** The text a view shows now. */
    public static String getText(TextView view) {
        return view.getText().toString();
    }

    /** Puts value under key in params and returns params for further puts. */
    public static Map<String, Object> putParam(Object value, Map<String, Object> params, String key, Object request) {
        params.put(key, value);
        return params;
    }

    /** Shows resId on view. */
    public static void setText(int resId, TextView view) {
        view.setText(resId);
    }

    /** Adds the string of resId to list. */
    public static void addString(Context context, int resId, List<String> list) {
        list.add(context.getResources().getString(resId));
    }
}
