/*
 * Serves both as a DetectView switch listener and as a network state listener for
 * AllDetectActivity. Each event is forwarded to a static handler on the activity, and the fixed
 * type code picks the handler for switch events.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import com.aliyun.aiot.lv.netdetect.ui.view.DetectView;
import com.aliyun.aiot.lv.netdetect.utils.net.listener.NetStateListener;
import com.aliyun.aiot.lv.netdetect.utils.network.NetType;

public final class SwitchListener implements DetectView.SwitchChangeListener, NetStateListener {

    public final int type;

    public final AllDetectActivity activity;

    public SwitchListener(AllDetectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Network type changes go to the same handler whatever the type code is.
     */
    @Override
    public final void onNetType(NetType netType) {
        AllDetectActivity.forwardOnDetectState(activity, netType);
    }

    @Override
    public final void onFlag(boolean checked) {
        // Types 0 to 3 each select a handler and pass the checked state on, and any other type
        // reaches the permission-changed handler.
        switch (type) {
            case 0:
                AllDetectActivity.forwardOpenAppSettings(activity, checked);
                return;
            case 1:
                AllDetectActivity.forwardSaveIgnoreTip(activity, checked);
                return;
            case 2:
                AllDetectActivity.forwardApplySetting(activity, checked);
                return;
            case 3:
                AllDetectActivity.forwardCancelTask(activity, checked);
                return;
            default:
                AllDetectActivity.forwardOnPermissionChanged(activity, checked);
        }
    }
}
