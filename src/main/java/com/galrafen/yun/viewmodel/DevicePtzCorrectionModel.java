/*
 * Sends PTZ control commands and a PTZ direction-correction mode to a device, and reports reply
 * outcomes as toasts. setPTZCorrection shows loading on the "DevicePtzCorrectionFragment" channel,
 * and its 20890 reply ends it. onRemoteListener sends "PtzControl" commands without any loading
 * state. Their code-36 replies show an error only for commands 115, 116 and 117.
 */
package com.galrafen.yun.viewmodel;

import android.os.BaseBundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PTZ参数设置
 */
public class DevicePtzCorrectionModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * For 20890, arg1 == 0 means success, while case 36 acts only when arg1 is 1.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        BaseBundle data = parcelablePoolObject.getData();
        switch (msg.what){
            case 20890:
                LiveDataBusController.getInstance().sendBusMessage("DevicePtzCorrectionFragment", Message.obtain(null, 65593, msg.what, 0));//取消加载动画
                if (msg.arg1 == 0){//正常消息
                    AppHelper.v(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                }else {
                    // error_msg is shown as a String, or otherwise read as an AliyunIoTResponse
                    // for its localized message.
                    Object object = data.get("error_msg");
                    if (object instanceof String){
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    }else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                    }
                }
                break;
            case 36:
                // PTZ control replies with any other arg1 are ignored.
                if (msg.arg1 != 1) break;
                // The bundle's "cmd" tells which command the reply belongs to. Only 115 to 117
                // produce a toast, and other commands fail silently.
                int what = data.getInt("cmd");
                switch (what){
                    case 115:
                    case 116:
                    case 117:
                        Object object = data.get("error_msg");
                        if (object instanceof String){
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                        }else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse)object).getLocalizedMsg());
                        }
                        break;
                }
                break;
        }
    }


    @Override
    public void clearDataFor0nDestroyView() {
    }

    /**
     * Commands 115, 116 and 117 send an index instead of a speed. For example, cmd 116 with index
     * 3 gives {"Cmd":116,"PersetIndex":3}, while cmd 5 with speed 4 gives {"Cmd":5,"Speed":4}.
     */
    public void onRemoteListener(String iotId, int cmd, int speed, int presenIndex) {
        try {
            JSONObject jsonObjectv2 = new JSONObject();
            if (cmd == 115 || cmd == 116 || cmd == 117){
                jsonObjectv2.put("Cmd", cmd);
                jsonObjectv2.put("PersetIndex", presenIndex);
            }else {
                jsonObjectv2.put("Cmd", cmd);
                jsonObjectv2.put("Speed", speed);
            }

            jsonObjectv2.toString();
            // No loading is shown here, and case 36 never sends a cancel.
            DeviceListController.getInstance().aliyunService(36, iotId,"PtzControl", jsonObjectv2, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode is sent unchanged in a "PtzDirectionCfg" request tagged 20890, whose reply ends the
     * loading shown below.
     */
    public void setPTZCorrection(String iotId, int Mode){
        try {
            JSONObject jsonObjectV2 = new JSONObject();
            jsonObjectV2.put("Mode", Mode);
            DeviceListController.getInstance().aliyunService(20890,
                    iotId, "PtzDirectionCfg", jsonObjectV2, this);
            LiveDataBusController.getInstance().sendBusMessage("DevicePtzCorrectionFragment",
                    Message.obtain(null, 65592, 20890, 0));//显示加载动画
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
