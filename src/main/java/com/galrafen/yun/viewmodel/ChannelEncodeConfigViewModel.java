/*
 * Requests go to the device through DeviceListController.aliyunService with this view model as
 * callback. Each one posts 65592, with its request code in arg1, to the fragment's bus, and
 * CallBack posts the matching 65593 when the reply comes. Ability replies are stored in
 * abilityBeans, and the fragment gets only a bare message with the reply code, so it reads the
 * bean back through getChannelEcondeAbilityBean. Encode replies are sent as data. Failures of
 * either kind show the device's error as a toast instead of reaching the bus.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunChannelEncodeBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.galrafen.yun.bean.ChannelEncodeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encoding of the two devices of a gun-ball (view model form of ChannelEncodeConfigPersenter). EncodeConfigAbility
 * replies 20854-20861 are kept per gun/ball and stream (keys 0 gun main, 1 gun sub, 2 ball main, 3 ball sub);
 * EncodeConfig 65575 (main) / 65578 (sub) replies go to "ChannelEncodeConfigFragment" as a ChannelEncodeBean.
 */
public class ChannelEncodeConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    private static final String TAG = "ChannelEncodeConfigFragment";
    /**
     * Filled only by ability replies and keyed through abilityKey. A later reply for the same key
     * replaces the earlier bean.
     */
    private final SparseArray<ChannelEcondeAbilityBean> abilityBeans = new SparseArray<>();
    /**
     * Device type that decides how custom bit rates are added to an ability bean. It must be set
     * before ability replies arrive, and it is 0 until then.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int key) {
        return abilityBeans.get(key);
    }

    /**
     * Two reply codes share each key. Any code not listed, including 20856 and 20860, falls to key
     * 2. For example, 20859 gives 1 and 20861 gives 3.
     */
    private static int abilityKey(int what) {
        switch (what) {
            case 20854:
            case 20858:
                return 0;
            case 20855:
            case 20859:
                return 1;
            case 20857:
            case 20861:
                return 3;
            default:
                return 2;
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 65575:
            case 65578:
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AliyunChannelEncodeBean entity;
                    // When arg2 is 2, the bean is rebuilt from the request JSON kept under
                    // ailyunServiceRequest and a set_encode_success toast is shown. Otherwise the
                    // bean is the device's parsed reply.
                    if (msg.arg2 == 2) {
                        entity = new Gson().fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                        AppHelper.showToastResource(R.string.set_encode_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        entity = bundle.getParcelable("success_msg");
                    }
                    ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                    // The iotId from the reply goes with the bean, so the fragment can tell which
                    // device it belongs to.
                    channelEncodeBean.setIotid(bundle.getString("iotId"));
                    channelEncodeBean.setmAliyunChannelEncodeBean(entity);
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what, 0, 0, channelEncodeBean));
                } else {
                    showError(bundle);
                }
                break;
            case 20854:
            case 20855:
            case 20856:
            case 20857:
            case 20858:
            case 20859:
            case 20860:
            case 20861:
                LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ChannelEcondeAbilityBean bean = bundle.getParcelable("success_msg");
                    // Types 6 and 7 use addCustomBitRate2 and every other type uses
                    // addCustomBitRate, before the bean is stored.
                    if (type != 7 && type != 6) {
                        bean.addCustomBitRate();
                    } else {
                        bean.addCustomBitRate2();
                    }
                    abilityBeans.put(abilityKey(msg.what), bean);
                    LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, msg.what));
                } else {
                    showError(bundle);
                }
                break;
        }
    }

    private void showError(Bundle bundle) {
        // error_msg may hold a plain string or an AliyunIoTResponse; anything else shows no toast.
        Object error = bundle.get("error_msg");
        if (error instanceof String) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
        } else if (error instanceof AliyunIoTResponse) {
            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error).getLocalizedMsg());
        }
    }

    public void getDeviceEcodeAbility(String iotid, int requestCode, int streamtype) {
        JSONObject args = new JSONObject();
        try {
            args.put("StreamType", streamtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // requestCode is also the reply's what, so the caller's code decides which abilityBeans
        // key the result lands in.
        DeviceListController.getInstance().aliyunService(requestCode, iotid, "EncodeConfigAbility", args, this);
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, requestCode, 0));
    }

    public void getDeviceEcode(String iotid, int streamtype) {
        JSONObject args = new JSONObject();
        try {
            args.put("Method", 1);
            args.put("StreamType", streamtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stream type 0 uses code 65575 and any other stream uses 65578, the same choice
        // setDeviceEncode makes.
        int code = streamtype == 0 ? 65575 : 65578;
        DeviceListController.getInstance().aliyunService(code, iotid, "EncodeConfig", args, this);
        LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, code, 0));
    }

    public void setDeviceEncode(String iotid, AliyunChannelEncodeBean aliyunChannelEncodeBean) {
        try {
            // Gson serializes the bean so its fields become the service arguments, and Method is
            // then set to 2 alongside them.
            JSONObject args = new JSONObject(new Gson().toJson(aliyunChannelEncodeBean));
            args.put("Method", 2);
            int code = aliyunChannelEncodeBean.getStreamType() == 0 ? 65575 : 65578;
            DeviceListController.getInstance().aliyunService(code, iotid, "EncodeConfig", args, this);
            LiveDataBusController.getInstance().sendBusMessage(TAG, Message.obtain(null, 65592, code, 0));
        } catch (JSONException e) {
            // If the bean can't be turned into JSON, nothing is sent and no 65592 is posted.
            e.printStackTrace();
        }
    }
}
