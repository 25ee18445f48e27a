/*
 * Reads and writes a device's usage-scene setting through DeviceListController.aliyunService on
 * the "SceneConfig" service, using request code 20888 to read and 20889 to write. Both replies
 * come back to CallBack because this object passes itself as the HttpResultCallBack. CallBack
 * chooses its branch by msg.what. It first posts message 65593, with the request code in arg1, to
 * the "DeviceUsageScenariosFragment" bus key. It then forwards a read result to that key, or shows
 * a toast for a write result. No state is kept between calls.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.UsageSceneBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUsageScenariosModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        // msg.obj is taken to be a ParcelablePoolObject whose Bundle holds "success_msg" or
        // "error_msg"; arg1 of 0 means success.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle params = object.getData();
        switch (msg.what) {
            case 20888://获取
                LiveDataBusController.getInstance().sendBusMessage("DeviceUsageScenariosFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    UsageSceneBean resultBean = params.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceUsageScenariosFragment",
                            Message.obtain(null, msg.what, msg.arg1, 0, resultBean));
                } else {
                    // A failed read carries no payload, so subscribers see only the nonzero arg1
                    // under what 20888.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceUsageScenariosFragment",
                            Message.obtain(null, msg.what, msg.arg1, 0));
                }
                break;
            case 20889://设置
                LiveDataBusController.getInstance().sendBusMessage("DeviceUsageScenariosFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    // The error entry can be a plain String or an AliyunIoTResponse; any
                    // non-String value is cast and its localized message is shown.
                    Object errMsgObject = params.get("error_msg");
                    if (errMsgObject instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errMsgObject);
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) errMsgObject;
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), aliyunIoTResponse.getLocalizedMsg());
                    }
                }
                break;
        }
    }

    /**
     * 获取使用场景
     * @param deviceId
     */
    public void getSceneConfig(String deviceId){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("Method",1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Method 1 requests the current scene; the call sits after the try block, so it is sent
        // even if building the JSON threw.
        DeviceListController.getInstance().aliyunService(20888,deviceId,"SceneConfig",jsonObject,this);
    }
    /**
     * 设置使用场景
     * @param deviceId
     * @param value
     */
    public void setSceneConfig(String deviceId,int value){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("Method",2);
            // Method 2 writes, and Scene carries the caller's value unchanged; the outcome arrives
            // in CallBack as 20889.
            jsonObject.put("Scene",value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20889,deviceId,"SceneConfig",jsonObject,this);
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
