/*
 * Reads and sets the user's device alarm notification mode through the shared request Model, and
 * reports on the "ReceiveAlarmSwitchFragment" bus channel. getIsOpen and setPushOpen each send a
 * request with this object as the callback, then at once post code 65592 with the request code in
 * arg1. When the reply arrives, CallBack posts 65593 the same way. It then forwards the result on
 * success, or shows the service error as a toast on failure.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

public class ReceiveAlarmSwitchViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    private static final String GET_USER_CONFIG = "/living/message/device/notice/user/config/get";
    private static final String SET_USER_CONFIG = "/living/message/device/notice/user/config/set";

    public void getIsOpen() {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest(GET_USER_CONFIG, "1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        data.putParcelable("AliyunIoTRequest", request);
        // Code 20602 routes the reply to the matching case in CallBack.
        Message message = Message.obtain(null, 20602, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
        LiveDataBusController.getInstance().sendBusMessage("ReceiveAlarmSwitchFragment", Message.obtain(null, 65592, 20602, 0));
    }

    public void setPushOpen(String noticeMode) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest(SET_USER_CONFIG, "1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("noticeMode", noticeMode);
        data.putParcelable("AliyunIoTRequest", request);
        // The mode is also put in the bundle so the success branch can forward it without parsing
        // the response.
        data.putString("noticeMode", noticeMode);
        Message message = Message.obtain(null, 20603, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(message, this);
        LiveDataBusController.getInstance().sendBusMessage("ReceiveAlarmSwitchFragment", Message.obtain(null, 65592, 20603, 0));
    }

    @Override
    public void CallBack(Message message) {
        ParcelablePoolObject poolObject = (ParcelablePoolObject) message.obj;
        Bundle data = poolObject.getData();
        switch (message.what) {
            case 20602:
                LiveDataBusController.getInstance().sendBusMessage("ReceiveAlarmSwitchFragment", Message.obtain(null, 65593, message.what, 0));
                // On success the raw JSON payload is forwarded as the message object; an empty
                // payload returns without any further message.
                if (message.arg1 == 0) {
                    AliyunIoTResponse resp = data.getParcelable("success_msg");
                    String json = resp.getData();
                    if (TextUtils.isEmpty(json))
                        return;
                    LiveDataBusController.getInstance().sendBusMessage("ReceiveAlarmSwitchFragment", Message.obtain(null, 20602, 0, 0, json));
                } else {
                    // A failure that carries no error response returns silently, with no toast.
                    AliyunIoTResponse resp = data.getParcelable("error_msg");
                    if (resp == null)
                        return;
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), resp);
                }
                break;
            case 20603:
                LiveDataBusController.getInstance().sendBusMessage("ReceiveAlarmSwitchFragment", Message.obtain(null, 65593, message.what, 0));
                if (message.arg1 == 0) {
                    String noticeMode = data.getString("noticeMode");
                    if (TextUtils.isEmpty(noticeMode))
                        return;
                    // AppHelper shows the success string, and the object it returns sends the bus
                    // message. That message carries the mode that was requested, not one read from
                    // the reply.
                    AppHelper.showToastAndGetBus(R.string.set_new_alarm_notification_configuration_information_successfully, ToastUtils.getToastUtils(), AApplication.getInstance()).
                            sendBusMessage("ReceiveAlarmSwitchFragment", Message.obtain(null, 20603, 0, 0, noticeMode));
                } else {
                    AliyunIoTResponse resp = data.getParcelable("error_msg");
                    if (resp == null)
                        return;
                    ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), resp);
                }
                break;
        }
    }

    /**
     * The class holds no fields, so nothing needs resetting when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
