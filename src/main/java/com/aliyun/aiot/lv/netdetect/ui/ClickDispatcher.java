/*
 * Routes view clicks to one of five AllDetectActivity handlers, chosen by the type code fixed at
 * construction, so one listener class serves several buttons.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;

    public final AllDetectActivity activity;

    public ClickDispatcher(AllDetectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 each pick a handler; any other value, for example 4 or -1, falls through to
        // the retry handler.
        switch (type) {
            case 0:
                AllDetectActivity.forwardCopyText(activity, view);
                return;
            case 1:
                AllDetectActivity.forwardShowRunning(activity, view);
                return;
            case 2:
                AllDetectActivity.forwardOnStartClick(activity, view);
                return;
            case 3:
                AllDetectActivity.forwardOnDetectTap(activity, view);
                return;
            default:
                AllDetectActivity.forwardOnRetryClick(activity, view);
        }
    }
}
