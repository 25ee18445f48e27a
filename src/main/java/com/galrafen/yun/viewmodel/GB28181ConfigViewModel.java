/*
 * Reads and writes a device's GB28181 host configuration and reads its platform parameters through
 * DeviceListController.aliyunService, using request codes 20839 (read config), 20840 (set enable)
 * and 20841 (read parameters). Each request posts 65592 with its code to the "MainAcitivty" bus,
 * and the matching CallBack case posts 65593 with the same code. A successful config read is
 * cached in mRtmpConfigBean; setGB28181Data needs it for ProtocolType, and a successful set
 * updates only its enable value. Successful reads notify "GB28181ConfigFragment", and failures
 * show a toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GB28181ConfigBean;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GB28181ConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Cached configuration, null until a read succeeds or the setter is called. setGB28181Data and
     * the 20840 reply both dereference it, so a read has to happen first.
     */
    private GB28181ConfigBean mRtmpConfigBean;

    public GB28181ConfigBean getRtmpConfigBean() {
        return mRtmpConfigBean;
    }

    public void setRtmpConfigBean(GB28181ConfigBean rtmpConfigBean) {
        this.mRtmpConfigBean = rtmpConfigBean;
    }

    /**
     * Method 1 is a read. Enable and ProtocolType are fixed at 1 in the request.
     */
    public void getGB28181Data(DeviceInfoBean device) {
        JSONObject jj = new JSONObject();
        try {
            jj.put("Method", 1);
            jj.put("Enable", 1);
            jj.put("ProtocolType", 1);
            DeviceListController.getInstance().aliyunService(20839, device.deviceId, "GB28181ManagerHostsCfg", jj, this);
            // The 65592 notice is posted only after aliyunService returns without throwing; a
            // JSONException skips both.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592,
                    20839, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method 2 is a write. Enable comes from status, and ProtocolType is taken from the cached
     * configuration.
     */
    public void setGB28181Data(Integer status, DeviceInfoBean device) {
        JSONObject jj = new JSONObject();
        try {
            jj.put("Method", 2);
            jj.put("Enable", status);
            jj.put("ProtocolType", mRtmpConfigBean.getProtocolType());
            DeviceListController.getInstance().aliyunService(20840, device.deviceId, "GB28181ManagerHostsCfg", jj, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592,
                    20840, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message message) {
        // Expects message.obj to be a ParcelablePoolObject carrying the reply Bundle.
        ParcelablePoolObject messagePojo = (ParcelablePoolObject) message.obj;
        Bundle data = messagePojo.getData();
        switch (message.what) {
            case 20839:
                // 65593 is posted before arg1 is checked, so it is sent for failed replies too.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        20839, 0));
                // A non-zero arg1 is a transport-level failure. An error_msg that is not a String
                // is cast to AliyunIoTResponse and shown through showToastAliyunError.
                if (message.arg1 != 0) {
                    Object errorMessage = data.get("error_msg");
                    if (errorMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMessage);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMessage);
                    }
                    return;
                }
                // A missing bean means the reply could not be parsed.
                GB28181ConfigBean gb28181ConfigBean = data.getParcelable("success_msg");
                if (null == gb28181ConfigBean) {
                    AppHelper.showResToast(R.string.parse_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                // A non-zero ResultCode is a device-side error, and HttpErrorCodeUtils turns it
                // into a message.
                if (gb28181ConfigBean.getResultCode() != 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(gb28181ConfigBean.getResultCode()));
                    return;
                }
                // The cache is replaced only after both checks pass, so a failed read keeps the
                // previous configuration.
                mRtmpConfigBean = gb28181ConfigBean;
                // No payload is sent, so the fragment reads the data back through
                // getRtmpConfigBean.
                LiveDataBusController.getInstance().sendBusMessage("GB28181ConfigFragment", Message.obtain(null, 20839,
                        0, 0));
                break;
            case 20840:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        20840, 0));
                if (message.arg1 != 0) {
                    Object errorMessage = data.get("error_msg");
                    if (errorMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMessage);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMessage);
                    }
                    return;
                }
                // The Enable value is taken from the request echoed back in the reply, not from a
                // fresh device read.
                String ailyunServiceRequest = data.getString("ailyunServiceRequest");// {\"Enable\":0,\"Method\":2,\"ProtocolType\":1}
                GB28181ConfigBean gb28181ConfigBean1 = AppHelper.fromJsonString(ailyunServiceRequest, GB28181ConfigBean.class);
                mRtmpConfigBean.setEnable(gb28181ConfigBean1.getEnable());
                AppHelper.showResToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 20841:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        20841, 0));
                if (message.arg1 != 0) {
                    Object errorMessage = data.get("error_msg");
                    if (errorMessage instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) errorMessage);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) errorMessage);
                    }
                    return;
                }
                // Unlike the config read, the parameters are not cached and are handed to the
                // fragment as the message object.
                GB28181ParameterBean gb28181ParameterBean = data.getParcelable("success_msg");
                if (null == gb28181ParameterBean) {
                    AppHelper.showResToast(R.string.parse_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                if (gb28181ParameterBean.getResultCode() != 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), HttpErrorCodeUtils.errorCodeToString(gb28181ParameterBean.getResultCode()));
                    return;
                }
                LiveDataBusController.getInstance().sendBusMessage("GB28181ConfigFragment", Message.obtain(null, 20841,
                        0, 0, gb28181ParameterBean));
                break;
        }
    }

    /**
     * Serializes a default GB28181ParameterBean with Gson and removes the ResultCode key before
     * sending. Method 1 makes it a read request.
     */
    public void getGB28181ParameterConfiguration(DeviceInfoBean device) {
        GB28181ParameterBean gb28181ParameterBean = new GB28181ParameterBean();
        Gson gson = new Gson();
        String s = gson.toJson(gb28181ParameterBean);
        try {
            JSONObject jsonObject = new JSONObject(s);
            jsonObject.remove("ResultCode");
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20841, device.deviceId, "Platform28181ParaCfg", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592,
                    20841, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void clearDataFor0nDestroyView() {

    }
}
