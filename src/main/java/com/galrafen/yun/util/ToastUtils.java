package com.galrafen.yun.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.galrafen.yun.bean.AliyunIoTResponse;

/**
 * One toast at a time: a new text replaces the one showing. Calls from other threads are moved
 * to the main thread.
 */
public class ToastUtils {

    private static ToastUtils mToastUtils;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast mToast;

    public static ToastUtils getToastUtils() {
        if (mToastUtils == null) {
            synchronized (ToastUtils.class) {
                if (mToastUtils == null) {
                    mToastUtils = new ToastUtils();
                }
            }
        }
        return mToastUtils;
    }

    public void showToast(final Context context, final String text) {
        show(context, text, true, Toast.LENGTH_SHORT);
    }

    /** Shows text for about durationMs: the long toast for anything above the short one's two seconds. */
    public void showToast(final Context context, final String text, int durationMs) {
        show(context, text, true, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /** Shows text without cancelling the toast already showing. */
    public void showToastNoCancel(final Context context, final String text) {
        show(context, text, false, Toast.LENGTH_SHORT);
    }

    /** Shows the localized message of an Aliyun API reply, or its code when it has none. */
    public void showToastAliyunError(Context context, AliyunIoTResponse response) {
        if (response == null) return;
        String text = response.getLocalizedMsg();
        if (TextUtils.isEmpty(text)) text = response.getMessage();
        if (TextUtils.isEmpty(text)) text = String.valueOf(response.getCode());
        showToast(context, text);
    }

    private void show(final Context context, final String text, final boolean cancel, final int length) {
        if (context == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(context, text, cancel, length);
                }
            });
            return;
        }
        if (cancel && mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), text, length);
        mToast.show();
    }
}
