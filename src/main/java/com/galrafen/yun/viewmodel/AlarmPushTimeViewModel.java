/*
 * Reads and writes a device's alarm push interval and reports to the "AlarmPushTimeFragment"
 * channel. getPushTime and setPushTime post 65592 with their request code when they start a
 * DeviceListController request. CallBack posts 65593 with that code when the reply comes back. A
 * read reply's "eventInterval" value is posted as 65659, a write reply shows a success toast, and
 * 1048659 replies only report failures.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmPushTimeViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject mBundle = (ParcelablePoolObject) msg.obj;
        Bundle bundle = mBundle.getData();
        switch (msg.what) {
            case 65659:
                // The end marker is sent whether or not the read succeeded.
                LiveDataBusController.getInstance().sendBusMessage("AlarmPushTimeFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest mAliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) mAliyunIoTRequest.getParams().get("iotId");
                    String jsonStr = mAliyunIoTResponse.getData();
                    try {
                        JSONObject object = new JSONObject(jsonStr);
                        // getInt throws when "eventInterval" is missing or not a number, and the
                        // catch only logs it, so the fragment then gets the end marker without a
                        // value.
                        int time = object.getInt("eventInterval");
                        // The interval is boxed into obj, and arg1 and arg2 stay 0.
                        LiveDataBusController.getInstance().sendBusMessage("AlarmPushTimeFragment", Message.obtain(null, 65659,time));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            case 65660:
                LiveDataBusController.getInstance().sendBusMessage("AlarmPushTimeFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            case 1048659:
                // Success needs no action here; only failures show a toast.
                if (msg.arg1 == 0) {

                } else {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            default:

                break;
        }

    }

    public void getPushTime(final String iotId) {
        DeviceListController.getInstance().getPushTime(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushTimeFragment", Message.obtain(null, 65592, 65659, 0));
    }

    /**
     * Starts the request without posting a 65592 start marker, unlike getPushTime and setPushTime.
     */
    public void setDeviceProperty(String iotId, int timeValue) {
        DeviceListController.getInstance().setDeviceProperty(iotId,timeValue,this);
    }

    public void setPushTime(String iotId, int value) {
        DeviceListController.getInstance().setPushTime(iotId, value, this);
        // The marker is posted after the request call and carries 65660, so the fragment can match
        // it to CallBack's 65593.
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushTimeFragment", Message.obtain(null, 65592, 65660, 0));
    }
}
