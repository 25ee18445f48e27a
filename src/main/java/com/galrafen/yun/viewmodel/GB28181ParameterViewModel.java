/*
 * Writes a device's GB28181 platform parameters. setGB28181Parameter serializes the bean with
 * Gson, drops ResultCode, adds Method 2 and sends it as request 20842 through aliyunService,
 * posting 65592 to the "MainAcitivty" bus. CallBack answers the 20842 reply by posting 65593 and
 * showing either the error or a success toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.BaseBundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GB28181ParameterViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    public void setGB28181Parameter(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean device) {
        Gson gson = new Gson();
        String s = gson.toJson(gb28181ParameterBean);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // ResultCode is kept out of the request; only the parameter fields and Method are
            // sent.
            jsonObject.remove("ResultCode");
            jsonObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20842, device.deviceId, "Platform28181ParaCfg", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592,
                    20842, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject messagePojo = (ParcelablePoolObject) message.obj;
        // Only get() is used, so the BaseBundle type is enough.
        BaseBundle data = messagePojo.getData();
        switch (message.what) {
            case 20842:
                // Posted before the result check, so it is sent after both success and failure.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        20842, 0));
                // An error_msg that is not a String is cast to AliyunIoTResponse and shown through
                // showToastAliyunError.
                if (message.arg1 != 0) {
                    Object errorMessage = data.get("error_msg");
                    if (errorMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMessage);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMessage);
                    }
                    return;
                }
                // Success only shows a toast; no bus message goes to a fragment.
                AppHelper.showResToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
        }
    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
