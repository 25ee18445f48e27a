/*
 * Reads and writes a device's flip setting over the "LightConfig" service, using request code
 * 20576 to read and 20577 to write, with this object as the HttpResultCallBack that receives the
 * replies. After dispatching, each request method posts message 65592 with its request code in
 * arg1 to the "DeviceVideoFlipFragment" bus key. When the reply arrives, CallBack posts 65593 with
 * the same code, so subscribers can pair the two messages. A successful read forwards the
 * MinorModeBean payload to that key, while a write reply only produces a toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceVideoFlipViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle params = object.getData();
        switch (msg.what) {
            case 20576:
                LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The bean goes out as msg.obj with the original what and arg1, so subscribers
                    // match on 20576 and check arg1 for 0.
                    MinorModeBean resultBean = params.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment",
                            Message.obtain(null, msg.what, msg.arg1, 0, resultBean));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment",
                            Message.obtain(null, msg.what, msg.arg1, 0));
                }
                break;
            case 20577:
                LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment",
                        Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    // The failure entry may be a String or an AliyunIoTResponse; non-String values
                    // are cast and their localized message is shown.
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

    public void getFilp(String deviceId,int MajorMode){
        JSONObject jsonObject=new JSONObject();
        try {
            // Unlike setFilp, the Method value here comes from the caller rather than being fixed.
            jsonObject.put("Method",MajorMode);
            // The service call and the 65592 notification both sit inside the try, so neither
            // happens if building the JSON throws.
            DeviceListController.getInstance().aliyunService(20576,deviceId,"LightConfig",jsonObject,this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment",Message.obtain(null,65592,20576,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setFilp(String deviceId,int MinorMode){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("Method",2);
            // Method 2 together with MinorMode sends the new value; the reply reaches CallBack as
            // 20577 and results only in a toast.
            jsonObject.put("MinorMode",MinorMode);
            DeviceListController.getInstance().aliyunService(20577,deviceId,"LightConfig",jsonObject,this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceVideoFlipFragment",Message.obtain(null,65592,20577,0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
