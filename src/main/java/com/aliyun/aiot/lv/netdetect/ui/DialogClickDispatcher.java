/*
 * Routes dialog button clicks to AllDetectActivity by a fixed type code, passing the dialog and
 * the button index on unchanged.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int type;

    public final AllDetectActivity activity;

    public DialogClickDispatcher(AllDetectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Type 0 goes to the retry dialog handler, and every other type goes to the location
        // dialog handler.
        switch (type) {
            case 0:
                AllDetectActivity.forwardRetryDialog(activity, dialogInterface, i);
                break;
            default:
                AllDetectActivity.forwardOnLocationDialog(activity, dialogInterface, i);
        }
    }
}
