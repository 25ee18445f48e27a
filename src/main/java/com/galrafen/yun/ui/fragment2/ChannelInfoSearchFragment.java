package com.galrafen.yun.ui.fragment2;

import android.os.Message;

import com.galrafen.yun.bean.ChannelManageBean;
import com.galrafen.yun.controller.LiveDataBusController;

/**
 * 通道信息 (search results): the same editor for one found camera; "Save" sends the edited copy as
 * 20828 to ChannelManageSearchFragment.
 */
public class ChannelInfoSearchFragment extends ChannelInfoFragment {

    public void setChannelManageBean(ChannelManageBean bean) {
        setChannelManageBean(bean, null);
    }

    @Override
    protected void sendResult() {
        LiveDataBusController.getInstance().sendBusMessage("ChannelManageSearchFragment", Message.obtain(null, 20828, channelManageBean));
    }
}
