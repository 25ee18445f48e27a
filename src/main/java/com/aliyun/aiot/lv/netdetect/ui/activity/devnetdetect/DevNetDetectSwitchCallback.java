/*
 * Forwards a DetectView switch toggle and its checked flag to one of the switch handlers on
 * DevNetDetectActivity, with the id given at construction selecting the handler.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import com.aliyun.aiot.lv.netdetect.ui.view.DetectView;

public final class DevNetDetectSwitchCallback implements DetectView.SwitchChangeListener {
    public final int id;
    public final DevNetDetectActivity activity;

    public DevNetDetectSwitchCallback(DevNetDetectActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onFlag(boolean checked) {
        // Ids 0 through 4 are matched explicitly, while 5 and any other value fall to the default
        // and reach onSixthSwitchChanged. Each call passes the held activity as the handler's
        // first argument.
        switch (this.id) {
            case 0:
                DevNetDetectActivity.onFirstSwitchChanged(this.activity, checked);
                return;
            case 1:
                DevNetDetectActivity.onSecondSwitchChanged(this.activity, checked);
                return;
            case 2:
                DevNetDetectActivity.onThirdSwitchChanged(this.activity, checked);
                return;
            case 3:
                DevNetDetectActivity.onFourthSwitchChanged(this.activity, checked);
                return;
            case 4:
                DevNetDetectActivity.onFirstSwitchChanged(this.activity, checked);
                return;
            default:
                DevNetDetectActivity.onSixthSwitchChanged(this.activity, checked);
                return;
        }
    }
}
