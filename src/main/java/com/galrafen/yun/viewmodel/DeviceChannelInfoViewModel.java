/*
 * Fetches information about one channel of an NVR device and hands it to
 * "DeviceChannelInfoFragement". getNVRChildDeviceInfo sends a "TransControlv2" service call under
 * code 65686, with this object as the callback. CallBack forwards the reply's
 * NVRChildDeviceInfoBean as a bus message, or shows a toast when the request fails or returns no
 * bean.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.bean.TransControlV2NVRBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.OSDUtil;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceChannelInfoViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {

        Bundle bundle= ((ParcelablePoolObject )msg.obj).getData();
        if(msg.what==65686)
        {
            // Sent before arg1 is checked, so the 65592 from getNVRChildDeviceInfo is always
            // answered.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
            if(msg.arg1==0)
            {
                NVRChildDeviceInfoBean nvrChildDeviceInfoBean = bundle.getParcelable("success_msg");
                // A successful reply without a bean gets the same toast as a failed request. The
                // fragment therefore receives a 65686 message only when a bean is present.
                if(nvrChildDeviceInfoBean!=null)
                {

                    LiveDataBusController.getInstance().sendBusMessage("DeviceChannelInfoFragement",Message.obtain(null, 65686,0,0, nvrChildDeviceInfoBean));
                }else {

                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getString(R.string.please_check_whether_channel_device_connected_properly));
                }

            }else {
                //请求网络失败了

                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),AApplication.getInstance().getString(R.string.please_check_whether_channel_device_connected_properly));

            }
        }

    }
    //获取通道设备信息
    public void getNVRChildDeviceInfo(DeviceInfoBean deviceInfoBean)
    {
        // The command bean is built from the channel number, serialized with Gson and re-parsed
        // into a JSONObject, because aliyunService takes org.json input.
        TransControlV2NVRBean transControlV2NVRBean = OSDUtil.creatTransControlV2NVRBeanGetChildDeviceInfo(deviceInfoBean.getChannelNo());
        Gson gson = new Gson();
        String str2 = gson.toJson(transControlV2NVRBean);
        try {
            JSONObject jsonObject = new JSONObject(str2);
            DeviceListController.getInstance().aliyunService(65686,deviceInfoBean.getDeviceId(), "TransControlv2",jsonObject, this);
            // The 65592 is posted only after the call has been handed over. If parsing throws, no
            // request is made and no 65593 will follow.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65686, 0));
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
