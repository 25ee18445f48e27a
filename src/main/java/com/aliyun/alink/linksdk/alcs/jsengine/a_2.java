package com.aliyun.alink.linksdk.alcs.jsengine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * The app's own small helpers for resource strings, toasts and request parameters (kept under
 * this package name because the callers name it so).
 */
public class a_2 {

    /** The string of resId in the app's language. */
    public static String h(int resId) {
        return SeeApplication.getResourcesContext().getResources().getString(resId);
    }

    /** The string array of arrayId in the app's language. */
    public static String[] A(int arrayId) {
        return SeeApplication.getResourcesContext().getResources().getStringArray(arrayId);
    }

    /** Sends message what to tag on the bus, and hands back the toast helper. */
    public static ToastUtils f(Handler target, int what, LiveDataBusController bus, String tag) {
        bus.sendBusMessage(tag, Message.obtain(target, what));
        return ToastUtils.getToastUtils();
    }

    /** The text a view shows now. */
    public static String i(TextView view) {
        return view.getText().toString();
    }

    /** Puts value under key in params and returns params for further puts. */
    public static Map<String, Object> j(Object value, Map<String, Object> params, String key, Object request) {
        params.put(key, value);
        return params;
    }

    /** Shows resId on view. */
    public static void l(int resId, TextView view) {
        view.setText(resId);
    }

    /** Shows resId as a toast. */
    public static void m(int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, context.getResources().getString(resId));
    }

    public static void n(int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, context.getResources().getString(resId));
    }

    /** Shows resId, read from resContext, as a toast in context. */
    public static void p(Context resContext, int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, resContext.getResources().getString(resId));
    }

    public static void r(Context resContext, int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, resContext.getResources().getString(resId));
    }

    /** Adds the string of resId to list. */
    public static void s(Context context, int resId, List<String> list) {
        list.add(context.getResources().getString(resId));
    }

    /** Whether text equals the string of resId. */
    public static boolean y(Context context, int resId, String text) {
        return context.getResources().getString(resId).equals(text);
    }

}
