package com.galrafen.yun.controller;

import android.content.Context;

import com.galrafen.yun.util.ToastUtils;

/**
 * Shows a string resource as a toast.
 */
public class AliyunRequestHelper {

    public static void showToastResource(int resId, ToastUtils toastUtils, Context context) {
        toastUtils.showToast(context, context.getResources().getString(resId));
    }
}
