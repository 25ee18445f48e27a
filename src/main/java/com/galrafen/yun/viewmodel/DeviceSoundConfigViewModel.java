/*
 * Builds audio-setting requests for a camera ball and an NVR and sends them through
 * DeviceListController.aliyunService, with this object as the callback. It then turns each reply
 * into bus messages and toasts on the DeviceSoundConfigFragment channel. Each request method tags
 * its call with a message code, and CallBack switches on that same code, so a sender's code needs
 * a matching case there for its reply to reach the fragment. TransControlv2 requests post bus
 * message 65592 with the request code as arg1, while the SoundConfig requests post none. Every
 * handled reply first posts 65593 before its result, and the class keeps no fields, so all state
 * travels in the messages.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.SoundConfigBallBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSoundConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Runs when a request finishes. msg.obj must be a ParcelablePoolObject. An arg1 of 0 means
     * success with the result under success_msg, and any other value means failure with details
     * under error_msg.
     */
    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20868://云台魔球获取语音提示
                LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65593, 65710, 0));
                // A present bean is forwarded as obj with arg1 0. A success that carries no bean
                // is reported as arg1 1 plus a toast, so the fragment hears about both outcomes.
                if (msg.arg1 == 0) {
                    SoundConfigBallBean cfg = bundle.getParcelable("success_msg");
                    if (cfg != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 20868, 0, 0,cfg));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 20868, 1, 0));
                        AppHelper.showToastResource(R.string.failed_get_sound_configuration_information,ToastUtils.getToastUtils(),AApplication.getInstance());
                    }

                } else {
                    // error_msg holds either a String, shown as is, or otherwise an
                    // AliyunIoTResponse. Any other type would fail the cast.
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            case 20869://云台魔球设置语音提示
                LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65593, 65710, 0));
                if (msg.arg1 == 0) {
                    SoundConfigBallBean sound = bundle.getParcelable("success_msg");
                    // Success needs both a bean and a resultCode of 0. Only then is the fragment
                    // told, with the original what, arg1 and arg2; on failure it gets nothing but
                    // the toast.
                    if (sound == null || sound.getResultCode() != 0) {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastAndGetBus(R.string.SET_SUCCESS, ToastUtils.getToastUtils(),AApplication.getInstance()).sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    }
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            case 65709://麦克风输入音量获取
                LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65593, 65709, 0));
                if (msg.arg1 == 0) {
                    MicrophoneVolumeBean cfg = bundle.getParcelable("success_msg");
                    if (cfg != null) {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65709, 0, 0,cfg));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65709, 1, 0));
                        AppHelper.showToastResource(R.string.failed_get_sound_configuration_information, ToastUtils.getToastUtils(),AApplication.getInstance());
                    }

                } else {
                    // Unlike the other cases, the error is read as a parcelable, and a missing one
                    // only skips the toast. arg1 1 is always forwarded, so the fragment learns of
                    // the failure even without error details.
                    AliyunIoTResponse error = bundle.getParcelable("error_msg");
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65709, 1, 0));
                }
                break;
            case 65710://NVR设置麦克风输入音量
                LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean properties = bundle.getParcelable("success_msg");
                    // Same rule as the 20869 case, but checked on the OSDPayloadBean result field
                    // instead of resultCode.
                    if (properties == null || properties.getResult() != 0) {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastAndGetBus(R.string.SET_SUCCESS, ToastUtils.getToastUtils(),AApplication.getInstance()).sendBusMessage("DeviceSoundConfigFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    }
                } else {
                    Object error = bundle.get("error_msg");
                    if (error instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error);
                    } else {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取云台魔球的语音提示
     *
     * @param iotId
     */
    public void getBallSoundConfig(String iotId) {
        // Method 1 reads the SoundConfig, and setBallSoundConfig uses the same service with Method
        // 2. A JSONException is only logged, and the call still goes out with whatever was added.
        JSONObject iotValue = new JSONObject();
        try {
            iotValue.put("Method", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20868, iotId, "SoundConfig", iotValue, this);
    }

    /**
     * 获取麦克风输入音量
     *
     * @param iotId
     */
    public void getMicrophoneVolume(String iotId) {
        // Channel 1, dev 1, type 0, with an empty data object. setMicrophoneVolume builds the same
        // envelope with type 1 and the bean as data.
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(0);
        JsonObject data = new JsonObject();
        dataBean.setData(data);
        TransControlV2Bean pBean = new TransControlV2Bean();
        pBean.setTransType(1);
        pBean.setOpt(1);
        pBean.setPayloadType(0);
        // The data bean is serialized into the Payload string, and PayloadLen is that string's
        // length in Java chars. For example, a 40-char payload gives a PayloadLen of 40.
        String payLoad = new Gson().toJson(dataBean);
        pBean.setPayloadLen(payLoad.length());
        pBean.setPayload(payLoad);
        pBean.setTransUrl("frmAudioPara");
        // Gson builds the full request, which is then re-parsed into an org.json JSONObject
        // because aliyunService takes that type.
        String request = new Gson().toJson(pBean);
        JSONObject iotValue;
        try {
            iotValue = new JSONObject(request);
            DeviceListController.getInstance().aliyunService(65709, iotId, "TransControlv2", iotValue, this);
            // Posted only after the call is handed off. If parsing fails, nothing is sent and no
            // 65592 message appears.
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65592, 65709, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR 设置麦克风输入音量
     *
     * @param iotId
     * @param MicroPhoneEnable
     */
    public void setMicrophoneVolume(String iotId, MicrophoneVolumeBean MicroPhoneEnable) {
        TransControlV2DataBean dataBean = new TransControlV2DataBean();
        dataBean.setCh(1);
        dataBean.setDev(1);
        dataBean.setType(1);
        // toJsonTree of a null bean yields JsonNull, and getAsJsonObject then throws, so
        // MicroPhoneEnable must be non-null.
        dataBean.setData(new Gson().toJsonTree(MicroPhoneEnable).getAsJsonObject());
        TransControlV2Bean pBean = new TransControlV2Bean();
        pBean.setTransType(1);
        pBean.setOpt(1);
        pBean.setPayloadType(0);
        String payLoad = new Gson().toJson(dataBean);
        pBean.setPayloadLen(payLoad.length());
        pBean.setPayload(payLoad);
        pBean.setTransUrl("frmAudioPara");
        String request = new Gson().toJson(pBean);
        JSONObject iotVal;
        try {
            iotVal = new JSONObject(request);
            DeviceListController.getInstance().aliyunService(65710, iotId, "TransControlv2", iotVal, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65592, 65710, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR 获取OSD
     *
     * @param iotId
     * @param TransUrl
     * @param payLoad
     * @param transType
     * @param requestCode
     */
    public void getOSDConfigForNvr(String iotId, String TransUrl, String payLoad, int transType, int requestCode) {
        // TransUrl and Payload come from the caller. requestCode tags both the service call and
        // the 65592 message. A reply whose code has no case in CallBack falls to the default
        // branch, so the fragment sees only the 65592.
        JSONObject iotValue = new JSONObject();
        try {
            iotValue.put("TransType", 1);
            iotValue.put("Opt", 1);
            iotValue.put("TransUrl", TransUrl);
            iotValue.put("PayloadType", 0);
            iotValue.put("PayloadLen", transType);
            iotValue.put("Payload", payLoad);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", iotValue, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * NVR 设置OSD
     *
     * @param iotId
     * @param TransUrl
     * @param payLoad
     * @param transType
     * @param requestCode
     */
    public void setOSDConfigForNvr(String iotId, String TransUrl, String payLoad, int transType, int requestCode) {
        // Same body as getOSDConfigForNvr; the two differ only in the requestCode and payload the
        // caller supplies.
        JSONObject iotValue = new JSONObject();
        try {
            iotValue.put("TransType", 1);
            iotValue.put("Opt", 1);
            iotValue.put("TransUrl", TransUrl);
            iotValue.put("PayloadType", 0);
            iotValue.put("PayloadLen", transType);
            iotValue.put("Payload", payLoad);
            DeviceListController.getInstance().aliyunService(requestCode, iotId, "TransControlv2", iotValue, this);
            LiveDataBusController.getInstance().sendBusMessage("DeviceSoundConfigFragment",Message.obtain(null, 65592, requestCode, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method 2 writes both volumes in one call, and the values are passed through without range
     * checks.
     */
    public void setBallSoundConfig(String iotId, int AudioInVol, int audioOutVol) {
        JSONObject iotValue = new JSONObject();
        try {
            iotValue.put("AudioInVol", AudioInVol);
            iotValue.put("AudioOutVol", audioOutVol);
            iotValue.put("Method", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(20869, iotId, "SoundConfig", iotValue, this);
    }

    /**
     * No fields are held, so nothing is cleared when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
