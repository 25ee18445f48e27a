/*
 * Reads and writes a device's automatic maintenance settings through the "AutoReboot" service of
 * DeviceListController.aliyunService. The read sends Method 1 under request code 20886. The write
 * sends Method 2 plus the exposed fields of an AutomaticMaintenanceBean under request code 20887.
 * Start and end markers (65592 and 65593) go to the "MainAcitivty" channel, while the read result
 * itself goes to "AutomaticMaintenanceFragment".
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AutomaticMaintenanceBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AutomaticMaintenanceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject mBundle = (ParcelablePoolObject) msg.obj;
        Bundle bundle = mBundle.getData();
        switch (msg.what) {
            case 20886:
                // The end marker goes to "MainAcitivty", not the fragment channel, and is sent for
                // failures too.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The read reply is expected to hold an AutomaticMaintenanceBean under
                    // "success_msg"; it is forwarded with the request code and arg1 0.
                    AutomaticMaintenanceBean response = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("AutomaticMaintenanceFragment", Message.obtain(null, msg.what, msg.arg1, 0, response));
                } else {
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else {
                        // Anything that is not a String is cast to AliyunIoTResponse, and only its
                        // localized message is shown.
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                }
                break;
            case 20887:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    Object error_msg = bundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }
                }
                break;
            default:

                break;
        }
    }

    /*自动维护设置*/
    public void getAutomaticMaintenance(String ioTId) {
        JSONObject mJSONObject = new JSONObject();
        try {
            // The read sends Method 1, while setAutomaticMaintenance sends 2 with the same service
            // name.
            mJSONObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20886, ioTId, "AutoReboot", mJSONObject, this);
            // If building the JSON throws, neither the request nor the start marker is sent.
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20886, 0));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    public void setAutomaticMaintenance(String ioTId, AutomaticMaintenanceBean requestData) {
        try {
            // setSure runs on the caller's bean before serialization, so whatever it changes ends
            // up in the sent JSON and stays on the caller's object.
            requestData.setSure();
            GsonBuilder mGsonBuilder = new GsonBuilder();
            // Only fields marked @Expose are serialized; the bean's other fields are left out of
            // the request.
            mGsonBuilder.excludeFieldsWithoutExposeAnnotation();
            Gson mGson = mGsonBuilder.create();
            String jsonStr = mGson.toJson(requestData);
            JSONObject mJSONObject = new JSONObject(jsonStr);
            // Method is added after the Gson output is parsed, so it replaces any "Method" key the
            // bean produced.
            mJSONObject.put("Method", 2);
            DeviceListController.getInstance().aliyunService(20887, ioTId, "AutoReboot", mJSONObject, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20887, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
