/*
 * Sends lighting-configuration requests for a device through DeviceListController.aliyunService
 * and turns the replies into bus messages and toasts for the "LightingConfigFragment" page. Each
 * request method builds a JSON body, tags the call with a request code and passes this view model
 * as the callback, so the reply comes back to CallBack with the same code in msg.what. Every
 * request method except lightConfig then posts 65592 with the code in arg1, and CallBack posts
 * 65593 with the code when the reply arrives, so the page can pair the two. Read replies forward a
 * result bean with arg1 0 or report arg1 1, while write replies only show a toast.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so it can be handed to aliyunService as the receiver of its own
 * requests' replies; it declares no fields, so all state travels in the messages.
 */
public class DeviceLightBoardConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Empty because the class keeps no per-view data.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }

    /**
     * Dispatches a reply by its request code in msg.what; msg.arg1 of 0 is treated as success, and
     * the payload sits in the Bundle of the ParcelablePoolObject in msg.obj under "success_msg" or
     * "error_msg".
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject)msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        // Codes not listed here fall through untouched, so a request sent with any other code gets
        // no 65593 message and no toast.
        switch (msg.what) {
            // Read replies for codes 20568 and 20632, both carrying a WifiLightConfigResultBean;
            // the 65593 message is posted before the result in every branch.
            case 20568:
            case 20632:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                        65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    WifiLightConfigResultBean wifiLightConfigResultBean = (WifiLightConfigResultBean) bundle.getParcelable("success_msg");
                    if (wifiLightConfigResultBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                                msg.what, 0, 0, wifiLightConfigResultBean));
                        // Returning here skips the failure toast below, which every other path of
                        // this case reaches.
                        return;
                    } else {
                        // A success reply without a bean is reported to the page as a failure
                        // (arg1 1), the same as an error reply.
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                                msg.what, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                            msg.what, 1, 0));
                }
                AppHelper.showToast(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            // Reply to setGunBallLightConfig; only a toast is shown and nothing is forwarded.
            case 20851:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                        65593, 20851, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToast(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            // Write reply for code 20633; on failure the error text from the reply is shown
            // instead of a fixed string.
            case 20633:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                        65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    // The error may be a plain String or an AliyunIoTResponse; anything that is
                    // not a String is cast to AliyunIoTResponse and its localized message is
                    // shown.
                    if (!(bundle.get("error_msg") instanceof String)) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) bundle.get("error_msg")).getLocalizedMsg());
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) bundle.get("error_msg"));
                    }

                }
                break;
            // Reply to getGunBallLightConfig, handled exactly like 20568 and 20632.
            case 20850:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                        65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    WifiLightConfigResultBean wifiLightConfigResultBean = (WifiLightConfigResultBean) bundle.getParcelable("success_msg");
                    if (wifiLightConfigResultBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                                msg.what, 0, 0, wifiLightConfigResultBean));
                        return;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                                msg.what, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                            msg.what, 1, 0));
                }
                AppHelper.showToast(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            // Reply to LightConfigSet, handled like 20633.
            case 65648:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                        65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    if (!(bundle.get("error_msg") instanceof String)) {

                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) bundle.get("error_msg")).getLocalizedMsg());
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) bundle.get("error_msg"));
                    }

                }
                break;
            // Reply to lightConfig; no 65593 is posted, and the result is a LightConfigResultBean
            // rather than the Wi-Fi bean.
            case 65641:
                if (msg.arg1 == 0) {
                    LightConfigResultBean lightConfigResultBean = (LightConfigResultBean) bundle.getParcelable("success_msg");
                    if (lightConfigResultBean != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                                65641, 0, 0, lightConfigResultBean));
                        return;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                                65641, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                            65641, 1, 0));
                }
                AppHelper.showToast(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            // Write reply for code 20569, whose success body is an OSDPayloadBean carrying the
            // device's own result.
            case 20569:
                //当前页面的LiveData消息
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                        65593, 20569, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean osdPayloadBean = (OSDPayloadBean) bundle.getParcelable("success_msg");
                    // arg1 0 alone is not enough: the bean and its result must both be present and
                    // the result must equal 0, so a reply with result 1, or with no result, shows
                    // set_failed.
                    if (osdPayloadBean != null && osdPayloadBean.getResult() != null && osdPayloadBean.getResult()==0){
                        AppHelper.showToast(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }else {
                        AppHelper.showToast(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    // When the "ailyunServiceRequest" entry is non-empty, the generic set_failed
                    // toast is shown and error_msg is not read.
                    if (!TextUtils.isEmpty(bundle.getString("ailyunServiceRequest"))) {
                        AppHelper.showToast(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        if (!(bundle.get("error_msg") instanceof String)) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) bundle.get("error_msg")).getLocalizedMsg());
                        } else {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) bundle.get("error_msg"));
                        }
                    }

                }
                break;
        }
    }

    /**
     * Writes the full light configuration with code 65648 on service "LightConfig"; the reply is
     * handled by the 65648 case of CallBack.
     */
    public void LightConfigSet(String ToDevice, int Method, String LightType, int IcrLightMode, int IcrLightAue, LightConfigResultBean.DayNightMode DayNightMode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", Method);
            jsonObject.put("LightType", LightType);
            jsonObject.put("IcrLightMode", IcrLightMode);
            jsonObject.put("IcrLightAue", IcrLightAue);
            Gson gson = new Gson();
            // Gson turns the DayNightMode object into JSON text, and wrapping it in a JSONObject
            // nests it as an object instead of a quoted string; a null DayNightMode becomes
            // "null", which JSONObject rejects, so the exception is caught and nothing is sent.
            String DayNightMode2Json = gson.toJson(DayNightMode);
            jsonObject.put("DayNightMode", new JSONObject(DayNightMode2Json));
            // 65592 is posted only after aliyunService returns, so if building the body or the
            // call throws, the page gets no start message.
            DeviceListController.getInstance().aliyunService(65648, ToDevice, "LightConfig", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, 65648, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取枪球补光灯配置
     *
     * @param ToDevice   设备标识符
     * @param jsonObject 消息体
     */
    public void getGunBallLightConfig(final String ToDevice, final JSONObject jsonObject) {
        //获取设备服务属性属性服务
        try {
            // The caller's jsonObject is sent unchanged, and the reply comes back to CallBack as
            // code 20850.
            DeviceListController.getInstance().aliyunService(20850, ToDevice, "LightConfig", jsonObject, this);
            //当前页面的LiveData消息
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, 20850, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置枪球补光灯配置
     *
     * @param ToDevice   设备标识符
     * @param jsonObject 消息体
     */
    public void setGunBallLightConfig(final String ToDevice, final JSONObject jsonObject) {
        //获取设备服务属性属性服务
        try {
            // Same as getGunBallLightConfig but with code 20851, whose reply only shows a toast.
            DeviceListController.getInstance().aliyunService(20851, ToDevice, "LightConfig", jsonObject, this);
            //当前页面的LiveData消息
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, 20851, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //nvr wifi灯
    public void getNvrWifiLightConfig(final String ToDevice, String transUrl, String payload, int payloadLen,
                                      int what) {
        // Reads through the "TransControlv2" service: the caller's payload travels as a string
        // field with its length in PayloadLen, and Opt is 1 here against 0 in
        // setNvrWifiLightConfig. The caller's what is both the request code and the CallBack case,
        // so a code not handled there gets no reply handling.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(what, ToDevice, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same body as getNvrWifiLightConfig except that Opt is 0.
     */
    public void setNvrWifiLightConfig(final String ToDevice, String transUrl, String payload, int payloadLen,
                                      int what) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 0);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(what, ToDevice, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the same body as getNvrWifiLightConfig, Opt 1 included, and sends it under the
     * caller's code.
     */
    public void getWifiLightConfig(final String ToDevice, String transUrl, String payload, int payloadLen,
                                   int what) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TransType", 1);
            jsonObject.put("Opt", 1);
            jsonObject.put("TransUrl", transUrl);
            jsonObject.put("PayloadType", 0);
            jsonObject.put("PayloadLen", payloadLen);
            jsonObject.put("Payload", payload);
            DeviceListController.getInstance().aliyunService(what, ToDevice, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, what, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setWifiLightConfig(final String ToDevice, String transUrl, String payload, int payloadLen,
                                   int what) {
        try {
            JSONObject jsonObject = null;
            // The payload string itself is parsed as the whole request body rather than wrapped in
            // a TransType/Opt envelope; text that is not a JSON object throws, is caught, and
            // nothing is sent or posted.
            jsonObject = new JSONObject(payload);
            DeviceListController.getInstance().aliyunService(what, ToDevice, "TransControlv2", jsonObject, this);
            LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null,
                    65592, what, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the Method field with code 65641; unlike the other request methods it posts no
     * 65592, matching the 65641 case of CallBack, which posts no 65593.
     */
    public void lightConfig(final String ToDevice, int method) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", method);
            DeviceListController.getInstance().aliyunService(65641, ToDevice, "LightConfig", jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
