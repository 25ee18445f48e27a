/*
 * Reads and writes the frmAudioPara parameters of a directly connected device. Both methods build
 * an I8HSettingsRequestBean and a JSON payload and queue it on the IPDirectConnectionController
 * singleton under their own request code. Each then posts code 65592 with that code to
 * "IpConnectionActivity". A channel other than -1 is reached through frmTranIPCCmd. A channel of
 * -1 goes straight to frmAudioPara on channel 1, and the bean's channel is set to 1 as well.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class I8HDeviceSoundConfigViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }


    /**
     * Query under code 20795, with Type 0 and an empty Data.
     */
    public void getMicrophoneVolume(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean<>();
        context.setUserHandler(deviceInfo.getOperator());
        JsonObject data = new JsonObject();
        data.addProperty("Type", 0);
        data.addProperty("Dev", 1);
        data.addProperty("Data", "");
        if (deviceInfo.getChannelNO() != -1) {
            context.setUrl("frmTranIPCCmd");
            context.setChannel(deviceInfo.getChannelNO());
            data.addProperty("Command", "frmAudioPara");
            data.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            context.setUrl("frmAudioPara");
            context.setChannel(1);
            data.addProperty("Ch", 1);
        }
        context.setContext(new Gson().toJson(data));
        AppHelper.addTaskMessage(null, 20795, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20795, 0));
    }

    public void setMicrophoneVolume(I8HDeviceInfo deviceInfo, String data) {
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean<>();
            context.setUserHandler(deviceInfo.getOperator());
            JSONObject payloadData = new JSONObject();
            payloadData.put("Type", 1);
            payloadData.put("Dev", 1);
            payloadData.put("Ch", 1);
            // data must parse as a JSON object. Otherwise JSONException is caught, and nothing is
            // queued or posted.
            payloadData.put("Data", new JSONObject(data));
            context.setContext(payloadData.toString());
            if (deviceInfo.getChannelNO() != -1) {
                context.setUrl("frmTranIPCCmd");
                context.setChannel(deviceInfo.getChannelNO());
                payloadData.put("Command", "frmAudioPara");
                // JSONObject.put replaces the earlier Ch of 1, so the payload carries the device
                // channel.
                payloadData.put("Ch", deviceInfo.getChannelNO());
            } else {
                context.setUrl("frmAudioPara");
                context.setChannel(1);
                payloadData.put("Ch", 1);
            }
            // The payload is serialized again here so that the Command and Ch written by the
            // branch reach the request, replacing the context set earlier.
            context.setContext(payloadData.toString());
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20796, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20796, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
