/*
 * Routes a view click to one of four static click handlers, chosen by the id fixed at
 * construction: 0 goes to DevNetDetectActivity, 1 to DevNetHistoryActivity, 2 to
 * DevNetDetailClickHandler, and any other value to ItemView.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import android.view.View;

import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.detail.DevNetDetailClickHandler;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryActivity;
import com.aliyun.aiot.lv.netdetect.ui.view.ItemView;

public final class DevNetDetectClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * The target must be an instance of the class the id selects, because onClick casts it without
     * checking and a mismatch throws ClassCastException.
     */
    public DevNetDetectClickListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.id != 0) {
            if (this.id == 1) {
                DevNetHistoryActivity.onBackClick((DevNetHistoryActivity) this.target, view);
            } else if (this.id != 2) {
                ItemView.dispatchBtnClick((ItemView) this.target, view);
            } else {
                DevNetDetailClickHandler.handleClick((DevNetDetailClickHandler) this.target, view);
            }
        } else {
            DevNetDetectActivity.onViewClick((DevNetDetectActivity) this.target, view);
        }
    }
}
