/*
 * Sends a calibration request for a device and turns its asynchronous reply into a toast or a
 * fragment message. setCorrectionConfig hands a JSON payload to DeviceListController with code
 * 20872 and this object as callback, so the result returns through CallBack with what 20872.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.BaseConfigBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CalibrationViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    @Override
    public void CallBack(Message msg) {

        // msg.obj must be a ParcelablePoolObject whose Bundle holds success_msg when arg1 is 0 and
        // error_msg otherwise; other what codes are ignored.
        ParcelablePoolObject message = (ParcelablePoolObject) msg.obj;

        Bundle data = message.getData();

        switch (msg.what) {
            //设置校准
            case 20872:
                // Sent for every 20872 result, success or failure, before the outcome is examined.
                LiveDataBusController.getInstance().sendBusMessage("CalibrationFragment", Message.obtain(null, 65593, msg.what, 0));
                switch (msg.arg1) {
                    case 0:
                        BaseConfigBean bean = data.getParcelable("success_msg");
                        // A delivered result with a non-zero resultCode still counts as failure;
                        // only code 0 is forwarded with the original what, arg1 and arg2.
                        if(bean.getResultCode() != 0){
                            AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }else{
                            LiveDataBusController.getInstance().sendBusMessage("CalibrationFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                        }
                        break;
                    default:
                        Object errorMsg = data.get("error_msg");
                        // Anything that is not a String is treated as an AliyunIoTResponse.
                        if (errorMsg instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMsg);
                        } else {
                            ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMsg);
                        }
                        break;
                }

                break;
        }
    }

    public void setCorrectionConfig(String days,int calibrationType,int calibrationIndex){
        JSONObject payload = new JSONObject();
        try {
            payload.put("Type",calibrationType);
            // (days, 1, 3) gives {"Type":1,"PointNo":3}, while (days, 1, 0) or (days, 2, 3) gives
            // only Type.
            if(calibrationType == 1&&calibrationIndex!=0){
                payload.put("PointNo", calibrationIndex);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20872, days,"LinkCorrection", payload, this);
    }

    /**
     * Holds no per-view state, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
