/*
 * Sends three kinds of pass-through requests over the "TransControlv2" service: a device reboot
 * (66307), an SD card format-progress query (66306) and an NVR disk format-progress query (66310).
 * Each request method builds the same JSON envelope with TransType 1, Opt 1, PayloadType 0 and the
 * caller's URL, payload and length. The methods differ only in request code, and each registers
 * this object as the HttpResultCallBack. CallBack dispatches on that code. Progress replies go to
 * the "DiskInfoFormatFragment" bus key, either with arg1 0 and the success payload or with arg1 1
 * and no payload. A reboot reply can only raise a failure toast, and nothing is posted when a
 * reboot succeeds.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiskFormatViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * arg1如果是0，请求成功，如果是1，请求失败
     *
     * @param msg
     */
    @Override
    public void CallBack(Message msg) {
        // arg1 is tested against 0 for success in the progress cases, but against exactly 1 for
        // failure in the reboot case.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle params = object.getData();
        switch (msg.what) {
            case 66307://重启设备
                if (msg.arg1 == 1) {
                    Parcelable errorParcelable = params.getParcelable("error_msg");
                    // The failure toast appears when there is no error object, or when the error
                    // is an AliyunIoTResponse whose code is not 20056. For example, code 20056
                    // gives no toast, and neither does a non-null error of another Parcelable
                    // type.
                    if (errorParcelable == null || (errorParcelable instanceof AliyunIoTResponse
                            && ((AliyunIoTResponse) errorParcelable).getCode() != 20056)) {
                        AppHelper.showToastResource(R.string.device_reboot_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
            case 66306://sd卡格式化进度
                if (msg.arg1 == 0) {
                    // The success payload is forwarded as msg.obj without a cast, so its type is
                    // left to the subscriber.
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment",
                            Message.obtain(null, 66306, 0,0,params.getParcelable("success_msg")));
                } else  {
                    // Failure is signalled by arg1 1 with no payload, under the same what value as
                    // the request.
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment",
                            Message.obtain(null, 66306, 1,0));
                    AliyunIoTResponse aliyunIoTResponse = params.getParcelable("error_msg");
                }
                break;
            case 66310://nvr格式化进度
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment",
                            Message.obtain(null, 66310, 0,0,params.getParcelable("success_msg")));
                } else  {
                    LiveDataBusController.getInstance().sendBusMessage("DiskInfoFormatFragment",
                            Message.obtain(null, 66310, 1,0));
                    AliyunIoTResponse aliyunIoTResponse = params.getParcelable("error_msg");
                }
                break;
        }
    }

    /**
     * 重启设备
     */
    public void deviceReboot(String deviceid, String url, String payload, int PayloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            // PayloadLen is passed through exactly as the caller gives it and is not compared with
            // payload.length().
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", payload);
            // The reply comes back as 66307, the code CallBack matches for reboot handling.
            DeviceListController.getInstance().aliyunService(66307, deviceid, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * sd卡格式化进度
     */
    public void getDiskProgress(String deviceid, String url, String payload, int PayloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", payload);
            // 66306 sends the reply to the SD card progress branch of CallBack.
            DeviceListController.getInstance().aliyunService(66306, deviceid, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * nvr盘格式化进度
     */
    public void getDiskNVRProgress(String deviceid, String url, String payload, int PayloadLen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", url);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", PayloadLen);
            jsonObject.put("Payload", payload);
            // 66310 sends the reply to the NVR progress branch, which posts under the same bus key
            // but with what 66310.
            DeviceListController.getInstance().aliyunService(66310, deviceid, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
