/*
 * Reads and writes a device's exposure light mode through the "ExposureLightConfig" service and
 * reports the outcome to the "DeviceLightStrategyFragment" page. getLightStrategy sends Method 1
 * with code 20815, and setLightStrategy sends Method 2 with the mode and code 20816. Each passes
 * this object as the callback and posts 65592 with its code. CallBack receives the reply under the
 * same code, posts 65593, and then forwards the read result or shows a toast for the write.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.LightStrategyBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLightStrategyModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Nothing to clear, since the class holds no fields.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        // The reply Bundle comes from the ParcelablePoolObject in msg.obj, and msg.arg1 of 0 is
        // treated as success.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 20815:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("DeviceLightStrategyFragment", Message.obtain(null,
                        65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The bean is forwarded as read, with no null check, so the page may get arg1
                    // 0 with a null obj.
                    LightStrategyBean pictureSetBean = (LightStrategyBean) bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("DeviceLightStrategyFragment", Message.obtain(null,
                            msg.what, msg.arg1, 0, pictureSetBean));
                } else {
                    // On failure the original arg1 is passed on unchanged rather than mapped to 1.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceLightStrategyFragment", Message.obtain(null,
                            msg.what, msg.arg1, 0));
                }
                break;
            case 20816:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("DeviceLightStrategyFragment", Message.obtain(null,
                        65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    // A String error is shown as is; any other error is cast to AliyunIoTResponse
                    // and its localized message is shown.
                    if (!(bundle.get("error_msg") instanceof String)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) bundle.get("error_msg")).getLocalizedMsg());
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) bundle.get("error_msg"));
                    }
                }
                break;
        }
    }

    /**
     * 获取设备的曝光灯策略
     *
     * @param ToDevice 设备标识符
     */
    public void getLightStrategy(final String ToDevice) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 1);
            DeviceListController.getInstance().aliyunService(20815, ToDevice, "ExposureLightConfig", jsonObject, this);
            // Posted only after the request was handed off, so a JSONException skips both the
            // request and this message.
            LiveDataBusController.getInstance().sendBusMessage("DeviceLightStrategyFragment", Message.obtain(null,
                    65592, 20815, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置设备的曝光灯策略
     *
     * @param ToDevice          设备标识符
     * @param ExposureLightMode 曝光灯工作模式
     */
    public void setLightStrategy(final String ToDevice, int ExposureLightMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", 2);
            // ExposureLightMode is sent as given, with no range check.
            jsonObject.put("ExposureLightMode", ExposureLightMode);
            DeviceListController.getInstance().aliyunService(20816, ToDevice, "ExposureLightConfig", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceLightStrategyFragment", Message.obtain(null,
                    65592, 20816, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
