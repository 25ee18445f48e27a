/*
 * Asks a device over the direct IP connection for the basic parameters of one channel. The request
 * is a read (Type 0) sent through frmTranIPCCmd with Command frmDevicePara. It is queued as task
 * 20808 via AppHelper.addTaskMessage with IPDirectConnectionController, and the same id is
 * announced to IpConnectionActivity in a 65592 bus message.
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

public class I8HDeviceChannelInfoViewModel extends BaseFragmentViewModel {


    @Override
    public void clearDataFor0nDestroyView() {

    }

    public void getNvrChildDeviceInfo(I8HDeviceInfo mDeviceInfo) { //获取NVR子设备的基本信息
        I8HSettingsRequestBean<Object> requestBean = new I8HSettingsRequestBean<>();
        requestBean.setUserHandler(mDeviceInfo.getOperator());
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("Type", 0);
        jsonobject.addProperty("Dev", 1);
        jsonobject.addProperty("Data", "");
        // The channel number is used unchanged for the bean and for Ch. Unlike the image config
        // requests, there is no case for -1 here.
        requestBean.setChannel(mDeviceInfo.getChannelNO());
        requestBean.setUrl("frmTranIPCCmd");
        jsonobject.addProperty("Command", "frmDevicePara");
        jsonobject.addProperty("Ch", mDeviceInfo.getChannelNO());
        requestBean.setContext(new Gson().toJson(jsonobject));
        AppHelper.addTaskMessage(null, 20808, requestBean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20808, 0));

    }
}
