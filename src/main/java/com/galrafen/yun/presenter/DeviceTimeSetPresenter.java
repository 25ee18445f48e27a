/*
 * Sends time and daylight-saving settings requests for a device through
 * DeviceListController.aliyunService and turns the asynchronous replies into messages for the
 * view. Each request method sends a JSON body under a request code (65590 or 20557 for TimeConfig,
 * 65649 for SummerTimeConfig) with this presenter as the callback, then posts a 65592 message
 * whose arg1 is that code. CallBack receives the reply under the same code and first posts a 65593
 * message carrying the code in arg1. It then either forwards the result to the view or toasts the
 * error. For codes 65590 and 65649, the reply's arg2 decides whether a bean is handed to the view
 * or the call is treated as a finished set, with a toast and a bus message.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTimeSetPresenter extends BaseFragmentPersenter implements HttpResultCallBack {
    @Override
    public void onCreat() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void CallBack(Message msg) {
        // The cast is unchecked, so every reply must carry a ParcelablePoolObject. Its Bundle
        // holds the result under success_msg when arg1 is 0, or an AliyunIoTResponse under
        // error_msg otherwise.
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        Bundle data = object.getData();

        switch (msg.what) {
            case 65590:
                // Posted before the success check, so the view gets the 65593 notice for every
                // 65590 reply, whether it succeeded or failed.
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    TimeSetBean timeSetBean = (TimeSetBean) data.getParcelable("success_msg");
                    Message message;
                    // When arg2 is anything other than 2, the TimeSetBean goes to the view as obj
                    // of a 65590 message with both args set to 0. When arg2 is 2, only the codes
                    // are passed on, after a success toast.
                    if (msg.arg2 != 2)
                        message = Message.obtain(null, 65590, 0, 0, timeSetBean);
                    else {
                        // Java evaluates the arguments first, so the 69641 bus message to
                        // DeviceListNewFragment is sent before the toast helper runs.
                        AppHelper.showToastResource(R.string.time_set_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                        message = Message.obtain(null, msg.what, msg.arg1, msg.arg2);
                    }
                    MessageToView(message);
                } else {
                    // If error_msg is missing, the failure stays silent apart from the 65593
                    // notice already sent.
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;

            // Replies to setTimeBean2 carry no bean to pass on, so every success gets the toast
            // and the bus message.
            case 20557:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.time_set_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
            case 65649:
                MessageToView(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    Message message;
                    DaylightSavingTimeBean daylightSavingTimeBean = data.getParcelable("success_msg");
                    // This test mirrors the 65590 branch. For example, arg2 1 sends the
                    // DaylightSavingTimeBean in a 65649 message, while arg2 2 shows the
                    // SET_SUCCESS toast.
                    if (msg.arg2 == 2) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                        message = Message.obtain(null, msg.what, msg.arg1, msg.arg2);
                    } else
                        message = Message.obtain(null, 65649, 0, 0, daylightSavingTimeBean);
                    MessageToView(message);
                } else {
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) data.getParcelable("error_msg");
                    if (aliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                }
                break;
        }

    }

    /**
     * The body is {"Method": arg2}. It shares code 65590 with setTimeBean, so both replies go
     * through the same CallBack branch.
     */
    public void getTimeSet(String iotId, int arg2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", arg2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", jsonObject, this);
        // Posted after the request is handed off. arg1 carries the request code so the view can
        // pair it with the later 65593 notice.
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }

    /**
     * Sends a body built by the caller under 65590, so the reply's arg2 chooses between a toast
     * and handing a bean to the view.
     */
    public void setTimeBean(String iotId, JSONObject jsonObject) {
        String string = jsonObject.toString();
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 65590, 0));
    }


    /**
     * Uses the same TimeConfig service but code 20557, whose reply branch always toasts on success
     * instead of passing a bean.
     */
    public void setTimeBean2(String iotId, JSONObject jsonObject) {
        DeviceListController.getInstance().aliyunService(20557, iotId, "TimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 20557, 0));
    }

    /**
     * Builds the same {"Method": arg2} body for SummerTimeConfig under 65649.
     */
    public void getDaylightSavingTime(String iotId, int arg2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", arg2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }

    /**
     * Uses the same code as getDaylightSavingTime, so its reply is handled by the same 65649
     * branch.
     */
    public void setDaylightSavingTime(String iotId, JSONObject jsonObject) {
        String string = jsonObject.toString();
        DeviceListController.getInstance().aliyunService(65649, iotId, "SummerTimeConfig", jsonObject, this);
        MessageToView(Message.obtain(null, 65592, 65649, 0));
    }

}
