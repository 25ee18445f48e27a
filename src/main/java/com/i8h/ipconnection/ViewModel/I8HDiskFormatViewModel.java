/*
 * Both requests build the same settings envelope through creatBean: the device's operator handle,
 * a URL name, channel 1 and a JSON context. They queue it through AppHelper on the
 * direct-connection controller under their request code.
 */
package com.i8h.ipconnection.ViewModel;


import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

/**
 * Requests of the disk format screen; replies come to "I8HDiskFormatFragment".
 */
public class I8HDiskFormatViewModel extends BaseFragmentViewModel {

    private static I8HSettingsRequestBean creatBean(I8HDeviceInfo deviceInfo, String url) {
        JsonObject data = new JsonObject();
        // The envelope is Type 1, Dev 0, Ch 1 with an empty Data object; the two calls differ only
        // in the URL.
        data.addProperty("Type", 1);
        data.addProperty("Dev", 0);
        data.addProperty("Ch", 1);
        data.add("Data", new JsonObject());
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(deviceInfo.getOperator());
        bean.setUrl(url);
        bean.setChannel(1);
        bean.setContext(data.toString());
        return bean;
    }

    /**
     * Format progress: 20784 for a camera's SD card, 20785 for NVR disks.
     */
    public void getDiskProgress(I8HDeviceInfo deviceInfo) {
        // The device type picks the code, so an IPC gets 20784 and any other type gets 20785.
        int what = deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC ? 20784 : 20785;
        AppHelper.addTaskMessage(null, what, creatBean(deviceInfo, "frmGetHDFormatProgress"), IPDirectConnectionController.getInstance());
    }

    /**
     * Reboot after a finished format (20786).
     */
    public void deviceReboot(I8HDeviceInfo deviceInfo) {
        AppHelper.addTaskMessage(null, 20786, creatBean(deviceInfo, "frmDeviceReboot"), IPDirectConnectionController.getInstance());
    }
}
