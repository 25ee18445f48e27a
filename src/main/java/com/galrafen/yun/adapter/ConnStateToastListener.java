/*
 * Shows a toast that describes a channel's connection state when its state icon is tapped. State 0
 * reports the channel not configured, 1 a front-end camera connection failure and 2 a connection
 * success; any other value shows nothing.
 */
package com.galrafen.yun.adapter;

import android.content.res.Resources;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.util.ToastUtils;

class ConnStateToastListener implements View.OnClickListener {

    public final ChannelManageBean bean;

    public ConnStateToastListener(ChannelManageBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Resources and the toast context both come from the application instance, so the listener
        // needs no context from the view.
        Resources resources = AApplication.getInstance().getResources();

        // The state is read from the bean at tap time, so a change made after binding is
        // reflected.
        if (bean.getConnState() == 0) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    resources.getString(R.string.channel_not_configured));
        } else if (bean.getConnState() == 1) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    resources.getString(R.string.front_end_camera_connection_failed));
        } else if (bean.getConnState() == 2) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                    resources.getString(R.string.front_end_camera_connection_success));
        }
    }
}
