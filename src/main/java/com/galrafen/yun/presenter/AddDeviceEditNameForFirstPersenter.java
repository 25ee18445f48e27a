/*
 * Sends the rename through DeviceListController with itself as the callback. On the reply it
 * updates the cached device's nickname, posts message 69632 on the bus to DeviceListNewFragment,
 * and forwards the outcome to the view. On destroy it cancels its pending requests.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Message;

import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;

/**
 * <p>Description       : 添加设备后首次命名Presenter。</p>
 * Renames the newly bound device (/uc/setDeviceNickName, 65545) and answers the view with 65545:
 * arg1 0 closes the screen, arg1 1 carries the error text in obj.
 */
public class AddDeviceEditNameForFirstPersenter extends BaseFragmentPersenter implements HttpResultCallBack {

    public void editName(String nickName, String iotId) {
        DeviceListController.getInstance().editDeviceName(iotId, nickName, this);
    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject obj = (ParcelablePoolObject) msg.obj;
        Bundle bundle = obj.getData();
        // Replies other than 65545 are ignored. The Bundle is read before this check, so msg.obj
        // must be a ParcelablePoolObject even for those replies.
        if (msg.what != 65545) {
            return;
        }
        if (msg.arg1 == 0) {
            AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
            // The iotId and nickName come from the request echoed back in the reply, not from this
            // presenter's arguments. A device missing from the cached list is simply not updated.
            DeviceInfoBean infoBean = DeviceListController.getInstance().getDeviceInfoBean((String) request.getParams().get("iotId"));
            if (infoBean != null) {
                infoBean.setDeviceNickName((String) request.getParams().get("nickName"));
            }
            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 69632));
            MessageToView(Message.obtain(null, 65545, 0, 0));
        } else {
            // The error may be plain text or an AliyunIoTResponse, whose localized message is
            // used. Anything else leaves the view an empty string.
            Object error = bundle.get("error_msg");
            String str = "";
            if (error instanceof String) {
                str = (String) error;
            } else if (error instanceof AliyunIoTResponse) {
                str = ((AliyunIoTResponse) error).getLocalizedMsg();
            }
            MessageToView(Message.obtain(null, 65545, 1, 0, str));
        }
    }

    @Override
    public void onDestory() {
        super.onDestory();
        Model.peekInstance().cancelHttp(this);
    }
}
