/*
 * Reads and writes a device's recording plan through the "RecordConfig" service and handles the
 * replies in CallBack. Each request tells the view with a 65592 message whose arg1 is 65580. A
 * successful reply is stored in DB under the current user and device id before it reaches the
 * view. Code 6205 shows the device-offline toast and passes the same code on to the view.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigVideoSetPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * 设备录像计划
     */
    public void deviceRecordingPlan(String iotid, int method) {
        // Only put can throw here; that exception skips both the request and the 65592 message.
        JSONObject json = new JSONObject();
        try {
            json.put("Method", method);
            DeviceListController.getInstance().aliyunService(65580, iotid, "RecordConfig", json, this);
            MessageToView(Message.obtain(null, 65592,
                    65580, 0));
            json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the whole argument object, including its Method value; it is sent
     * unchanged under the same code as the read.
     */
    public void setDeviceRecordingPlan(String iotid, JSONObject json) {
        DeviceListController.getInstance().aliyunService(65580, iotid, "RecordConfig", json, this);
        MessageToView(Message.obtain(null, 65592,
                65580, 0));
    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject ParcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = ParcelablePoolObject.getData();
        switch (msg.what) {
            case 65580:
                // Sent before the result check, so the view gets it on success and on failure.
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    RecordPlanBean recordPlanBean = null;
                    Gson gson = new Gson();
                    if (msg.arg2 == 2) {
                        // parseRecordSched runs only on this path, where the plan comes from the
                        // "ailyunServiceRequest" JSON string; a parcelable plan is used as
                        // received.
                        recordPlanBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), RecordPlanBean.class);
                        recordPlanBean.parseRecordSched();
                        AppHelper.showToastResource(R.string.set_recording_plan_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        recordPlanBean = bundle.getParcelable("success_msg");
                    }
                    // The device id comes from the reply bundle, not from the request arguments.
                    recordPlanBean.setIotid(bundle.getString("iotId"));
                    String entitystring = gson.toJson(recordPlanBean);
                    // The plan is saved as Gson JSON under the key "service_recording_plan" for
                    // the current user's id, so getUserInfoBean must be non-null here.
                    DB.getInstance().insterOrUpdataAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                                bundle.getString("iotId"), "service_recording_plan", entitystring);
                    MessageToView(Message.obtain(null, msg.what, 0, 0, recordPlanBean));
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                (String) error);
                    } else if (error != null) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                    // arg1 1 marks failure, while success sends arg1 0 together with the plan
                    // object.
                    MessageToView(Message.obtain(null, msg.what, 1, 0));
                }
                break;
            // This code shows the device-offline string and passes 6205 on to the view with no
            // arguments.
            case 6205:
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(),SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                MessageToView(Message.obtain(null, 6205));
                break;
        }
    }

}
