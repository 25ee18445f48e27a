/*
 * Starting a download sends the device's handle and the DownloadVideoBean. Progress and stop need
 * only the file handle, which creatBean puts in the user-handler slot. All three go to the
 * direct-connection controller through AppHelper.
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.galrafen.yun.bean.DownloadVideoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

/**
 * Requests of the recording download screen: start (20809), progress (20811), stop (20810).
 */
public class I8HVideoDownloadViewModel extends BaseFragmentViewModel {

    public void downloadFile(I8HDeviceInfo deviceInfo, DownloadVideoBean videoBean) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(deviceInfo.getOperator());
        // Channel -1 is sent as channel 1; any other number goes unchanged.
        bean.setChannel(deviceInfo.getChannelNO() == -1 ? 1 : deviceInfo.getChannelNO());
        bean.setRequestData(videoBean);
        // After queuing, a bus message goes to "IpConnectionActivity" with what 65592 and arg1
        // 20809.
        AppHelper.addTaskMessage(null, 20809, bean, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20809, 0));
    }

    public void getDownloadProgress(long fileHandle) {
        AppHelper.addTaskMessage(null, 20811, creatBean(fileHandle), IPDirectConnectionController.getInstance());
    }

    public void stopDownloadFile(long fileHandle) {
        AppHelper.addTaskMessage(null, 20810, creatBean(fileHandle), IPDirectConnectionController.getInstance());
    }

    /**
     * Only the user handler is set, holding the file handle; channel and context stay unset.
     */
    private static I8HSettingsRequestBean creatBean(long fileHandle) {
        I8HSettingsRequestBean bean = new I8HSettingsRequestBean();
        bean.setUserHandler(fileHandle);
        return bean;
    }
}
