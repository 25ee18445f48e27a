/*
 * Both calls post 65592 with their code only when aliyunService accepts the request. CallBack
 * answers every reply with 65593 before passing on the result.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ChannelListData;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * NVR 通道管理: reads the NVR's channel list (20821, ChannelListBean) and writes the whole list back
 * (20822), through the device services; results go to "ChannelManageFragment".
 */
public class ChannelManageModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private static final String TAG = "ChannelManageFragment";

    public void getChannelList(String iotId) {
        if (DeviceListController.getInstance().aliyunService(20821, iotId, "GetChannelList", new JSONObject(), this)) {
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 20821, 0));
        }
    }

    public void addChannelList(String iotId, List<ChannelListData> chanList) {
        try {
            JSONObject args = new JSONObject();
            // The list is serialized with Gson and sent whole as a JSON array. A serialization
            // error sends nothing.
            args.put("ChannelListData", new JSONArray(new Gson().toJson(chanList)));
            if (DeviceListController.getInstance().aliyunService(20822, iotId, "SetChannelList", args, this)) {
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, 20822, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        // A 6205 reply carries the original request code in arg2, so the 65593 names the request
        // it ends, for example 20821 instead of 6205.
        int what = msg.what == 6205 ? msg.arg2 : msg.what;
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, what, 0));
        if (msg.what == 20821) {
            // The read result is forwarded on success and on failure alike, with the status in
            // arg1 and the ChannelListBean or null in obj.
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20821, msg.arg1, 0,
                    msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null));
        } else if (msg.what == 20822 && msg.arg1 == 0) {
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 20822));
        } else if (bundle.get("error_msg") instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) bundle.get("error_msg")).getLocalizedMsg());
        }
    }
}
