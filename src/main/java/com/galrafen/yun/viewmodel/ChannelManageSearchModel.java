/*
 * All three calls go through DeviceListController.aliyunService with this view model as callback.
 * Only replies to the start and poll requests reach the bus.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

import org.json.JSONObject;

/**
 * NVR 通道搜索: starts the NVR's LAN search for cameras (20824), polls its results (20825,
 * ChannelListBean.searchData) and stops it; results go to "ChannelManageSearchFragment".
 */
public class ChannelManageSearchModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "ChannelManageSearchFragment";

    /**
     * The boolean from aliyunService is ignored, and nothing is posted to the bus when the request
     * is sent.
     */
    public void startChannelSearch(String iotId) {
        DeviceListController.getInstance().aliyunService(20824, iotId, "StartChannelSearch", new JSONObject(), this);
    }

    public void getChannelSearch(String iotId) {
        DeviceListController.getInstance().aliyunService(20825, iotId, "GetChannelSearch", new JSONObject(), this);
    }

    public void endChannelSearch(String iotId) {
        DeviceListController.getInstance().aliyunService(20826, iotId, "StopChannelSearch", new JSONObject(), this);
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        if (msg.what == 20824 && msg.arg1 == 0) {
            // Only a successful start is announced, as a bare 20824. A failed start and every
            // 20826 reply are dropped.
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20824));
        } else if (msg.what == 20825) {
            // Poll results are sent for both outcomes, with the status in arg1 and the parsed
            // results or null in obj, so the fragment hears of a failed poll too.
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20825, msg.arg1, 0,
                    msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null));
        }
    }
}
