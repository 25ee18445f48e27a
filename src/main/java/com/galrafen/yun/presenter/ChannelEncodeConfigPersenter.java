/*
 * Requests a device's main-stream and sub-stream encode ability and encode configuration through
 * DeviceListController and handles the replies in CallBack. The two ability replies are kept in
 * fields, adjusted by the type field, and announced on the LiveDataBus with no payload. Config
 * replies are wrapped with the device id in a ChannelEncodeBean and forwarded to the view.
 * Requests send a 65592 message to the view carrying the request code in arg1. Config replies send
 * 65593 with the same code before they are parsed.
 */
package com.galrafen.yun.presenter;

import android.os.Bundle;
import android.os.Message;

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

public class ChannelEncodeConfigPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanMain;//主码流编码参数
    private ChannelEcondeAbilityBean mChannelEcondeAbilityBeanChild;//子码流编码参数

    /**
     * Chooses how bit rates are added to received abilities; setType must run before ability
     * replies arrive, and the default 0 takes the addCustomBitRate path.
     */
    private int type;
    public void setType(int type) {
        this.type = type;
    }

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
        // msg.obj must be a ParcelablePoolObject; its bundle holds "success_msg", "error_msg",
        // "iotId" and, for some replies, "ailyunServiceRequest".
        ParcelablePoolObject ParcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = ParcelablePoolObject.getData();
        switch (msg.what) {
            case 65575://主码流编码配置
                    // Sent before the success check, so the view gets this message on failure as
                    // well.
                    MessageToView(Message.obtain(null, 65593, 65575, 0));
                    if (msg.arg1 == 0) {
                        AliyunChannelEncodeBean AliyunChannelEncodeBean = null;
                        Gson gson = new Gson();
                        // With arg2 equal to 2, the bean is rebuilt from the
                        // "ailyunServiceRequest" JSON string and a success toast is shown; any
                        // other arg2 takes the parcelable "success_msg" as is.
                        if (msg.arg2 == 2) {
                            AliyunChannelEncodeBean = gson.fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                            AppHelper.showToastResource(R.string.set_encode_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                        } else {
                            AliyunChannelEncodeBean = bundle.getParcelable("success_msg");
                        }
                        String iotId = bundle.getString("iotId");
                        ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                        channelEncodeBean.setIotid(iotId);
                        channelEncodeBean.setmAliyunChannelEncodeBean(AliyunChannelEncodeBean);
                        // Forwards with the original request code as what, arg1 0 and the wrapped
                        // bean as obj.
                        MessageToView(Message.obtain(null, msg.what, 0, 0, channelEncodeBean));
                    } else {
                        Object error = bundle.get("error_msg");
                        // An error that is not a String is cast to AliyunIoTResponse for its
                        // localized message.
                        if (error instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                    (String) error);
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                    ((AliyunIoTResponse) error).getLocalizedMsg());
                        }
                    }
                break;
            case 65577:
            // Both codes land here: 65577 comes from the two-argument getDeviceEcodeAbility with
            // stream type 0, and 65652 can only arrive as the code passed to the three-argument
            // overload.
            case 65652:// 主码流编码能力
                if (msg.arg1 == 0) {
                    mChannelEcondeAbilityBeanMain = bundle.getParcelable("success_msg");
                    // Type 6 or 7 uses addCustomBitRate2; every other value, including the default
                    // 0, uses addCustomBitRate.
                    if (type != 7 && type != 6)
                        mChannelEcondeAbilityBeanMain.addCustomBitRate();//添加自定义码率
                    else mChannelEcondeAbilityBeanMain.addCustomBitRate2();
                    // The bus message carries only the request code, so its receiver must read the
                    // stored bean through getChannelEcondeAbilityBean or the main-stream getter.
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment",
                            Message.obtain(null, msg.what));
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        // Ability errors use showToastNoCancel, while config errors use showToast.
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(),
                                (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(),
                                ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
            case 65578://子码流编码配置
                    MessageToView(Message.obtain(null, 65593, 65578, 0));
                    if (msg.arg1 == 0) {
                        AliyunChannelEncodeBean entity = null;
                        Gson gson = new Gson();
                        if (msg.arg2 == 2) {
                            entity = gson.fromJson(bundle.getString("ailyunServiceRequest"), AliyunChannelEncodeBean.class);
                            AppHelper.showToastResource(R.string.set_encode_success, ToastUtils.getToastUtils(), AApplication.getInstance());
                        } else {
                            entity = bundle.getParcelable("success_msg");
                        }
                        String iotId = bundle.getString("iotId");
                        ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                        channelEncodeBean.setIotid(iotId);
                        channelEncodeBean.setmAliyunChannelEncodeBean(entity);
                        MessageToView(Message.obtain(null, msg.what, 0, 0, channelEncodeBean));
                    } else {
                        Object error = bundle.get("error_msg");
                        if (error instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                    (String) error);
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                                    ((AliyunIoTResponse) error).getLocalizedMsg());
                        }
                    }
                break;
            case 65579:
            // Same flow as the main-stream ability case, but the result goes into the sub-stream
            // field; 65579 comes from stream types other than 0.
            case 65654:// 子码流编码能力
                if (msg.arg1 == 0) {
                    mChannelEcondeAbilityBeanChild = bundle.getParcelable("success_msg");
                    if (type != 7 && type != 6)
                        mChannelEcondeAbilityBeanChild.addCustomBitRate();//添加自定义码率
                    else mChannelEcondeAbilityBeanChild.addCustomBitRate2();
                    LiveDataBusController.getInstance().sendBusMessage("ChannelEncodeConfigFragment",
                            Message.obtain(null, msg.what));
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(),
                                (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastNoCancel(AApplication.getInstance(),
                                ((AliyunIoTResponse) error).getLocalizedMsg());
                    }
                }
                break;
        }
    }

    /**
     * 获取单设备编码功能，streamtype为：0主码流，1子码流
     * @param iotid  设备id
     * @param streamtype 0：主码流，1：子码
     */
    public void getDeviceEcodeAbility(String iotid, int streamtype) {
        // A JSONException here is only printed, so the request still goes out with an empty args
        // object.
        JSONObject args = new JSONObject();
        try {
            args.put("StreamType", streamtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any stream type other than 0 is sent as 65579, so CallBack stores its reply as the
        // sub-stream ability; for example, 2 is treated as sub-stream.
        DeviceListController.getInstance().aliyunService(streamtype == 0 ? 65577 : 65579, iotid, "EncodeConfigAbility", args, this);
    }
    /**
     * The argument named type is used as the request code and does not touch the type field;
     * CallBack handles only 65577, 65579, 65652 and 65654 in the ability branches.
     */
    public void getDeviceEcodeAbility(String iotid, int type, int streamtype) {
        JSONObject args = new JSONObject();
        try {
            args.put("StreamType", streamtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(type, iotid, "EncodeConfigAbility", args, this);
    }
    /**
     * 0 returns the main-stream bean and any other value the sub-stream bean; each is null until
     * its ability reply succeeds.
     */
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBean(int streamtype) {
        if(streamtype == 0){
            return getChannelEcondeAbilityBeanMain();
        }else{
            return getChannelEcondeAbilityBeanChild();
        } 
    }
    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanChild() {
        return mChannelEcondeAbilityBeanChild;
    }

    public ChannelEcondeAbilityBean getChannelEcondeAbilityBeanMain() {
        return mChannelEcondeAbilityBeanMain;
    }

    /**
     * 获取单设备编码配置
     * @param iotid  设备id
     * @param streamtype 0：主码流，1：子码
     */
    public void getDeviceEcode(String iotid, int streamtype) {
        // Holds the request code chosen below, so the view's 65592 message names the same code
        // that CallBack will later report.
        int lib = 0;
        JSONObject args = new JSONObject();
        try {
            // Method 1 is sent for reading; setDeviceEncode sends Method 2 on the same
            // "EncodeConfig" service.
            args.put("Method", 1);
            args.put("StreamType", streamtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (streamtype == 0) {
            lib = 65575;
            DeviceListController.getInstance().aliyunService(65575, iotid, "EncodeConfig", args, this);
        } else {
            lib = 65578;
            DeviceListController.getInstance().aliyunService(65578, iotid, "EncodeConfig", args, this);
        }
        MessageToView(Message.obtain(null, 65592, lib, 0));
    }

    /*设置编码参数*/
    public void setDeviceEncode(String iotid, AliyunChannelEncodeBean AliyunChannelEncodeBean) {
        Gson gson = new Gson();
        try {
            String jsonString = gson.toJson(AliyunChannelEncodeBean);
            // The Gson serialization of the bean becomes the argument object, so its field names
            // become the service argument keys.
            JSONObject args = new JSONObject(jsonString);
            args.put("Method", 2);
            Message message = null;
            // Stream type 0 goes to 65575; every other value goes to 65578, matching the code
            // split in getDeviceEcode.
            if (AliyunChannelEncodeBean.getStreamType() == 0) {
                //设置主码流
                DeviceListController.getInstance().aliyunService(65575, iotid, "EncodeConfig", args, this);
                message = Message.obtain(null, 65592, 65575, 0);
            } else {
                DeviceListController.getInstance().aliyunService(65578, iotid, "EncodeConfig", args, this);
                message = Message.obtain(null, 65592, 65578, 0);
            }
            // If the JSON parse above throws, neither the request nor this message is sent.
            MessageToView(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
