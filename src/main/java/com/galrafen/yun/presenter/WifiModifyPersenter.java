/*
 * Sends Wi-Fi change, Wi-Fi query and reboot requests for a device through
 * DeviceListController.aliyunService, with this presenter as the callback. When aliyunService
 * returns true, it posts 65592 to the view with the request code in arg1. CallBack handles the
 * replies by msg.what and first posts 65593 with that code. It then forwards the success
 * Parcelable to the view or shows the cloud-error toast. For the reboot reply it shows a reset
 * toast and sends a bus message instead.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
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

import org.json.JSONException;
import org.json.JSONObject;

public class WifiModifyPersenter extends BaseFragmentPersenter implements HttpResultCallBack  {
    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreat() {

    }


    public void resetDevice(DeviceInfoBean infoBean) {
        // Delegates using only the device id, so infoBean must be non-null.
        resetDevice(infoBean.getDeviceId());
    }

    public void resetDevice(String devid) {
        JSONObject jsonParams = new JSONObject();
        try {

            jsonParams.put("DelayTime", 0x08);
            // A reboot always uses request code 65598, the same code CallBack handles below, with
            // DelayTime 0x08 as its only parameter.
            boolean ret = DeviceListController.getInstance().aliyunService(65598, devid,"Reboot", jsonParams, this);
            // The view is notified only when aliyunService accepts the request. If it returns
            // false, the view gets no message at all.
            if (ret) {
                MessageToView(Message.obtain(null, 65592, 65598, 0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * GCODE136 serves as the request code for the service call and as arg1 of the 65592 notice.
     * The credentials are nested in an AuthCfg object holding Ssid, Psk and AuthType.
     */
    public void changeWifi(String devid, String ssid, String psk, int authType,int GCODE136) {
        JSONObject jsonParams = new JSONObject();
        try {


            JSONObject jsonAuthCfg = new JSONObject();
                jsonAuthCfg.put("Ssid", ssid);
                jsonAuthCfg.put("Psk", psk);
                jsonAuthCfg.put("AuthType", authType);

                jsonParams.put("AuthCfg", jsonAuthCfg);

            jsonParams.toString();

           boolean ret = DeviceListController.getInstance().aliyunService(GCODE136, devid,"ModifyWifi", jsonParams, this);
            if (ret) {
                MessageToView(Message.obtain(null, 65592,GCODE136, 0));
            }
        } catch (Exception e) {
            // Any Exception, including a runtime one from aliyunService, ends here with only a
            // stack trace and no message to the view.
            e.printStackTrace();
        }

    }


    /**
     * The GetWifiInfo call sends an empty JSON object as its parameters. GCODE137 serves as the
     * request code and as the arg1 of the 65592 notice.
     */
    public void getWifiInfo(String DevId,int GCODE137) {
        JSONObject jsonParams = new JSONObject();
        try {



            boolean ret = DeviceListController.getInstance().aliyunService(GCODE137, DevId,"GetWifiInfo", jsonParams, this);
            if (ret) {
                MessageToView(Message.obtain(null, 65592,GCODE137, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void CallBack(Message msg) {
        // msg.obj must be a ParcelablePoolObject, or the cast throws. Codes that are not listed
        // fall through the switch with nothing done.
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 0x100080:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {


                    msg = Message.obtain(null, msg.what, 0, 0, bundle.getParcelable("success_msg"));
                } else {
                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (ioTResponse != null) {
                        // 根据云端错误码提示
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                    }

                    // The arguments are evaluated before the assignment, so msg.arg1 still holds
                    // the incoming nonzero error value. The view therefore receives the failure
                    // code.
                    msg = Message.obtain(null, msg.what, msg.arg1, 0);
                }

                MessageToView(msg);
                break;
            case 0x100081:
                // Unlike 0x100080, this case forwards nothing to the view on failure and shows
                // only the cloud-error toast.
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {

                    msg = Message.obtain(null, msg.what, 0, 0,
                            bundle.getParcelable("success_msg"));


                    MessageToView(msg);
                } else {
                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (ioTResponse != null) {
                        // 根据云端错误码提示
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                    }
                }

                break;
            // 65598 is the code that resetDevice passes with the Reboot call.
            case 65598:
                MessageToView(Message.obtain(null, 65593, 65598, 0));
                if (msg.arg1 == 0) {

                    // sendBusMessage is evaluated as an argument first. So bus message 69641,
                    // addressed to "DeviceListNewFragment", goes out before the success toast is
                    // shown.
                    AppHelper.showToastResource(R.string.device_reset_success,
                            BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(),
                                    "DeviceListNewFragment"), AApplication.getInstance());
                } else {


                    AliyunIoTResponse ioTResponse = bundle.getParcelable("error_msg");
                    if (null == ioTResponse) {
                        return;
                    }
                    // 根据云端错误码提示
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), ioTResponse);
                }
                break;
        }
    }
}
