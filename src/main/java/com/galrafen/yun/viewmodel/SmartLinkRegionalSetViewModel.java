/*
 * Reads and saves the detection areas of one alarm kind, each as a DeviceListController Aliyun
 * call with this object as the callback. Both calls post 65592 to "MainAcitivty", and CallBack
 * closes each with a matching 65593. A successful read forwards the area bean, a successful save
 * shows a toast, and a failure toasts only an AliyunIoTResponse.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import org.json.JSONObject;

/**
 * Detection areas / lines of one smart alarm kind: service "AlarmAreaConfig" {Method 1, AlarmType} read 20742 (parsed by
 * AliyunServiceUtil into the area bean of that kind, sent to "SmartLinkRegionalSet"), and the fragment's Method 2 args
 * written as 20743.
 */
public class SmartLinkRegionalSetViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * AlarmType comes from SmartLinkConfigViewModel.getAlarmType, so this screen numbers alarm
     * kinds the same way as the link screen. The target is the bean's deviceId.
     */
    public void getArea(DeviceSetFragmentHelp.BaseType type, DeviceInfoBean infoBean) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", 1);
            args.put("AlarmType", SmartLinkConfigViewModel.getAlarmType(type));
            DeviceListController.getInstance().aliyunService(20742, infoBean.getDeviceId(), "AlarmAreaConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20742, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fragment's args go out unchanged; Method and AlarmType are not added here.
     */
    public void setSave(DeviceInfoBean infoBean, JSONObject args) {
        DeviceListController.getInstance().aliyunService(20743, infoBean.getDeviceId(), "AlarmAreaConfig", args, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 20743, 0));
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            // arg2 holds the original request code and closes the matching 65592.
            case 6205:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.arg2, 0));
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            case 20742:
            case 20743:
                // The 65593 is posted before the outcome is checked, so it is sent on both success
                // and failure.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (msg.what == 20742) {
                        LiveDataBusController.getInstance().sendBusMessage("SmartLinkRegionalSet", Message.obtain(null, 20742, 0, 0, bundle.getParcelable("success_msg")));
                    } else {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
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
