/*
 * Builds the write requests that reboot a channel or restore a device over the direct IP
 * connection. Each method packs a JSON command, wraps it in an I8HSettingsRequestBean with the
 * device's operator handle and channel, and hands it to AppHelper.addTaskMessage with
 * IPDirectConnectionController. The same task id is then sent as arg1 of a 65592 bus message to
 * IpConnectionActivity. No state is kept between calls.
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

public class I8HAdvancedConfigViewModel extends BaseFragmentViewModel {

    private int mFlagValue;

    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Always goes through frmTranIPCCmd with Command frmDeviceReboot. The channel number is copied
     * unchanged into the bean and the Ch field, and a channel of -1 gets no special case.
     */
    public void resetChannel(I8HDeviceInfo mDeviceInfo) {
        I8HSettingsRequestBean<Object> requestBean = new I8HSettingsRequestBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        requestBean.setUrl("frmTranIPCCmd");
        requestBean.setChannel(mDeviceInfo.getChannelNO());
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("Type", 1);
        jsonobject.addProperty("Dev", 1);
        jsonobject.addProperty("Command", "frmDeviceReboot");
        jsonobject.addProperty("Ch", mDeviceInfo.getChannelNO());
        requestBean.setContext(new Gson().toJson(jsonobject));
        // Id 20794 names the queued task and is also arg1 of the 65592 bus message, so both refer
        // to the same request.
        AppHelper.addTaskMessage(null, 20794, requestBean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20794, 0));
    }

    public void restoreDevice(I8HDeviceInfo mDeviceInfo, String type) {
        JsonObject restoreType = new JsonObject();
        restoreType.addProperty("RestoreType", type);
        I8HSettingsRequestBean<Object> requestBean = new I8HSettingsRequestBean<>();
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("Type", 1);
        jsonobject.addProperty("Dev", 1);
        // For example, type "All" gives 20793. Any other string gives 20792, and so does null,
        // because the test is "All".equals(type).
        int msg_getConfig;
        if ("All".equals(type)){
            msg_getConfig = 20793;
        }else{
            msg_getConfig = 20792;
        }
        jsonobject.add("Data", restoreType);
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        // Channel -1 sends frmDeviceRestore directly, with the bean channel and Ch both set to 1.
        // Any other channel, say 3, is sent through frmTranIPCCmd with Command frmDeviceRestore
        // and Ch 3. The RestoreType data is attached in both cases.
        if (mDeviceInfo.getChannelNO() == -1) {
            requestBean.setUrl("frmDeviceRestore");
            requestBean.setChannel(1);
            jsonobject.addProperty("Ch", 1);
        } else {
            requestBean.setUrl("frmTranIPCCmd");
            jsonobject.addProperty("Command", "frmDeviceRestore");
            jsonobject.addProperty("Ch", mDeviceInfo.getChannelNO());
            requestBean.setChannel(mDeviceInfo.getChannelNO());
        }
        requestBean.setContext(new Gson().toJson(jsonobject));
        AppHelper.addTaskMessage(null, msg_getConfig, requestBean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, msg_getConfig, 0));
    }
}
