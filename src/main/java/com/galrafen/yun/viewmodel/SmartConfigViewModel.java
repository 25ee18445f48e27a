/*
 * Each request method sends one Aliyun service call through DeviceListController with this object
 * as the callback. It then posts 65592 to "MainAcitivty", with the request code in arg1. CallBack
 * posts a matching 65593 with the same code for every request except 20820. Success payloads are
 * read from "success_msg" and forwarded to the screen for that code. Failures show a toast only
 * when error_msg is an AliyunIoTResponse. No state is kept between calls, so replies are routed
 * only by msg.what.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmGeneralConfigBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONObject;

/**
 * Smart config menu: which alarm kinds the device offers. DevConfigAbility (65582), DeviceConfigAbility of a channel
 * of a gun-ball (20873, Ch 0) or of a device / NVR channel (20820, args from the fragment). Replies go to
 * "SmartConfigFragment" as Message(what, arg1, bean); the loading dialog lives in "MainAcitivty". The general settings
 * of one alarm kind (service "AlarmCommonConfig" {Method, AlarmType, CommonCfg}: read 20739, write 20744) go to
 * "SmartConfigDetailedFragment".
 */
public class SmartConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Sends no args. The 65592 goes out right after the call is handed to DeviceListController.
     */
    public void getDevConfigAbility(String iotId) {
        DeviceListController.getInstance().aliyunService(65582, iotId, "DevConfigAbility", null, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65582, 0));
    }

    /**
     * The channel is fixed at 0, and the service target is the bean's deviceId rather than a
     * separate iotId.
     */
    public void getDeviceConfigAbility(DeviceInfoBean deviceInfoBean, int configType) {
        try {
            JSONObject args = new JSONObject();
            args.put("Ch", 0);
            args.put("ConfigType", configType);
            DeviceListController.getInstance().aliyunService(20873, deviceInfoBean.getDeviceId(), "DeviceConfigAbility", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20873, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The args object is passed through exactly as the fragment built it.
     */
    public void getDeviceConfigAbility(String iotId, JSONObject args) {
        DeviceListController.getInstance().aliyunService(20820, iotId, "DeviceConfigAbility", args, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20820, 0));
    }

    /**
     * Method 1 reads the settings; setAlarmGeneralConfig sends the same service with Method 2.
     */
    public void getAlarmGeneralConfig(String iotId, int alarmType) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            args.put("AlarmType", alarmType);
            DeviceListController.getInstance().aliyunService(20739, iotId, "AlarmCommonConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20739, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAlarmGeneralConfig(String iotId, int alarmType, AlarmGeneralConfigBean bean) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 2);
            args.put("AlarmType", alarmType);
            // The bean goes through Gson and back into a JSONObject so CommonCfg nests as an
            // object rather than a quoted string. A null bean serialises as "null", which
            // JSONObject rejects, so nothing is sent.
            args.put("CommonCfg", new JSONObject(new Gson().toJson(bean)));
            DeviceListController.getInstance().aliyunService(20744, iotId, "AlarmCommonConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20744, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Every reply is expected to carry a ParcelablePoolObject in obj.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // For this reply arg2 holds the original request code, which is used to post the
            // matching 65593; the device_offline toast is shown as well.
            case 6205:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.arg2, 0));
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 20820:
                // The fragment closes the dialog itself, and on failure falls back to the menu of the device kind.
                LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, 20820, msg.arg1, 0, msg.arg1 == 0 ? bundle.getParcelable("success_msg") : null));
                break;
            case 20739:
            case 20744:
                // The 65593 is posted before the outcome is checked, so the pairing with 65592
                // holds on both success and failure.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Only the write shows a success toast. Both codes forward the reply bean, and
                    // SmartConfigDetailedFragment tells them apart by what.
                    if (msg.what == 20744) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigDetailedFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    // bundle.get returns any type; an error that is not an AliyunIoTResponse, such
                    // as plain text, produces no toast.
                    Object error = bundle.get("error_msg");
                    if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            // Both ability reads share this path; SmartConfigFragment gets the bean with the
            // original code as what.
            case 65582:
            case 20873:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("SmartConfigFragment", Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg")));
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
        }
    }
}
