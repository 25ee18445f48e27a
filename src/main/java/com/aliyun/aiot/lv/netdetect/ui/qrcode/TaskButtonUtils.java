/*
 * Shows every given view or sets it to GONE, which also frees its layout space; null entries are
 * skipped.
 */
package com.aliyun.aiot.lv.netdetect.ui.qrcode;

import android.view.View;

public class TaskButtonUtils {
    public static void setButtonsVisible(boolean visible, View... buttons) {
        for (View button : buttons) {
            if (button != null) {
                button.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
