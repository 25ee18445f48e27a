package com.galrafen.yun.controller;

import android.content.Context;

import com.galrafen.yun.util.ToastUtils;

/**
 * Shows a string resource as a toast.
 */
public class ToastHelper {

    public static void showStringToast(int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, context.getResources().getString(resId));
    }
}
