/*
 * Reads and writes a device's per-event alarm push settings and relays the results to the
 * "AlarmPushItemSwitchFragment" bus channel. getPushSet and the DevicePushSetBean form of
 * setPushSet post a 65592 message carrying the request code when they start a request. CallBack
 * posts 65593 with the same code when the reply arrives, so the fragment can pair start and end. A
 * read reply becomes a map of PushSetBean keyed by event name and is posted as 65612; a write
 * reply shows a toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.PushSetBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlarmPushItemSwitchViewModel extends BaseFragmentViewModel implements HttpResultCallBack{
    @Override
    public void clearDataFor0nDestroyView() {

    }

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject mBundle = (ParcelablePoolObject) msg.obj;
        Bundle bundle = mBundle.getData();
        switch (msg.what) {
            case 65613:
                // Posted before arg1 is checked, so the end marker goes out for failed replies as
                // well.
                LiveDataBusController.getInstance().sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The success toast is shown, and the reply code and args are then forwarded
                    // to the fragment through the object that showToastAndGetBus returns.
                    AppHelper.showToastAndGetBus(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance()).
                            sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                } else {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("error_msg");
                    // A failure without an AliyunIoTResponse under "error_msg" ends silently after
                    // the end marker.
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            case 65611:
                LiveDataBusController.getInstance().sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest mAliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) mAliyunIoTRequest.getParams().get("iotId");
                    String jsonStr = mAliyunIoTResponse.getData();
                    Gson gson = new Gson();
                    // The data is parsed as generic JSON; anything other than an array leaves the
                    // map empty, so the fragment receives a bean with no events.
                    JsonElement json = new JsonParser().parse(jsonStr);
                    // LinkedHashMap keeps the array's order; if two entries share an event name,
                    // the later one replaces the earlier.
                    Map<String, PushSetBean> mPowns = new LinkedHashMap<>();
                    if (json.isJsonArray()) {
                        JsonArray jsonArray = json.getAsJsonArray();
                        for (JsonElement mJsonElement : jsonArray) {
                            PushSetBean mPushSetBean = gson.fromJson(mJsonElement, PushSetBean.class);
                            mPowns.put(mPushSetBean.getEventName(), mPushSetBean);
                        }
                    }
                    DevicePushSetBean mDevicePushSetBean = new DevicePushSetBean();
                    mDevicePushSetBean.setPown(mPowns);
                    // Posted as 65612 with the bean in obj and no args.
                    LiveDataBusController.getInstance().sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, 65612, mDevicePushSetBean));
                } else {
                    AliyunIoTResponse mAliyunIoTResponse = bundle.getParcelable("error_msg");
                    if (mAliyunIoTResponse != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), mAliyunIoTResponse);
                }
                break;
            default:

                break;
        }
    }

    public void getPushSet(final String iotId) {
        DeviceListController.getInstance().getPushSet(iotId, this);
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, 65592, 65611, 0));
    }

    public void setPushSet(final String iotId, DevicePushSetBean devicePushSetBean) {
        DeviceListController.getInstance().setPushSet(devicePushSetBean, iotId,this);
        LiveDataBusController.getInstance().sendBusMessage("AlarmPushItemSwitchFragment", Message.obtain(null, 65592, 65613, 0));
    }

    /**
     * Unlike the overload above, this one posts no 65592 start marker before the request.
     */
    public void setPushSet(final String iotId, PushSetBean pushSetBean) {
        DeviceListController.getInstance().setPushSet(pushSetBean, iotId,this);
    }
}
