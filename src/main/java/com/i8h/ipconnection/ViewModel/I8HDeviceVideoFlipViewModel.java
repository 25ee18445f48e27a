/*
 * Queries and updates frmVideoParaEx on a directly connected device; the update carries only a
 * MinorMode value. Each method builds an I8HSettingsRequestBean with a Gson payload, and
 * AppHelper.addTaskMessage queues it on the IPDirectConnectionController singleton. The chained
 * sendBusMessage then posts 65592 with the request code to "IpConnectionActivity". A channel other
 * than -1 is wrapped in frmTranIPCCmd, while -1 targets frmVideoParaEx directly on channel 1.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

public class I8HDeviceVideoFlipViewModel extends BaseFragmentViewModel {
    @Override
    public void clearDataFor0nDestroyView() {

    }


    /**
     * Query under code 20797 with Type 0 and an empty Data. setLightConfig in the lighting view
     * model writes this same command.
     */
    public void getVideoFlip(I8HDeviceInfo deviceInfo) {
        JsonObject data = new JsonObject();
        data.addProperty("Type", 0);
        data.addProperty("Dev", 1);
        data.addProperty("Data", "");
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        context.setUserHandler(deviceInfo.getOperator());
        // Example: channel 4 gives URL frmTranIPCCmd, bean channel 4, and Command frmVideoParaEx
        // with Ch 4. Channel -1 gives URL frmVideoParaEx with channel and Ch both 1.
        if (deviceInfo.getChannelNO() != -1) {
            context.setUrl("frmTranIPCCmd");
            context.setChannel(deviceInfo.getChannelNO());
            data.addProperty("Command", "frmVideoParaEx");
            data.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            context.setUrl("frmVideoParaEx");
            context.setChannel(1);
            data.addProperty("Ch", 1);
        }
        context.setContext(new Gson().toJson(data));
        AppHelper.addTaskMessage(null, 20797, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20797, 0));
    }

    /**
     * mode is passed through unchecked as Data.MinorMode. For example, mode 2 sends Type 1 with
     * Data {"MinorMode":2} under code 20798.
     */
    public void setVideoFlip(I8HDeviceInfo deviceInfo, int mode) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        context.setUserHandler(deviceInfo.getOperator());
        JsonObject data = new JsonObject();
        data.addProperty("Type", 1);
        data.addProperty("Dev", 1);
        JsonObject data2 = new JsonObject();
        data2.addProperty("MinorMode", mode);
        data.add("Data", data2);
        if (deviceInfo.getChannelNO() != -1) {
            context.setUrl("frmTranIPCCmd");
            context.setChannel(deviceInfo.getChannelNO());
            data.addProperty("Command", "frmVideoParaEx");
            data.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            context.setUrl("frmVideoParaEx");
            context.setChannel(1);
            data.addProperty("Ch", 1);
        }
        context.setContext(new Gson().toJson(data));
        AppHelper.addTaskMessage(null, 20798, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20798, 0));
    }
}
