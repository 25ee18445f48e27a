/*
 * Builds lighting query and update requests for a directly connected device, and turns their
 * replies into bus messages and toasts. Each request method fills an I8HSettingsRequestBean with
 * the device operator, a channel, a URL and a JSON payload. It then queues the bean on the
 * IPDirectConnectionController singleton under its own request code. getLightInfo and both setters
 * also post code 65592 to "IpConnectionActivity", carrying that request code. A channel number
 * other than -1 wraps the command in "frmTranIPCCmd" with the real channel, while -1 sends the
 * command as the URL on channel 1. CallBack receives the replies, reads the bundle and forwards
 * outcomes to "LightingConfigFragment".
 */
package com.i8h.ipconnection.ViewModel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.OSDPayloadBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so replies arrive through CallBack. The class keeps no fields, so
 * each request reads everything it needs from the I8HDeviceInfo passed in.
 */
public class I8HDeviceLightingConfigViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Nothing to release here, because the view model holds no state of its own.
     */
    @Override
    public void clearDataFor0nDestroyView() {
    }

    /**
     * Dispatches on msg.what, and arg1 of 0 marks success. msg.obj must be a ParcelablePoolObject:
     * it is cast and its bundle read before the switch, for every code, including ones the switch
     * ignores.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = parcelablePoolObject.getData();
        switch (msg.what) {
            case 20569:
                // Tells the fragment the request has finished (code 65593 with 20569 in arg1)
                // before any outcome is reported.
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65593, 20569, 0));
                if (msg.arg1 == 0) {
                    OSDPayloadBean t = bundle.getParcelable("success_msg");
                    // Success needs a non-null result equal to 0. A null result or any other value
                    // shows the failure toast.
                    if (t.getResult() != null && t.getResult() == 0) {
                        AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                    } else {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {
                    String ailyunServiceRequest = bundle.getString("ailyunServiceRequest");
                    // A non-empty "ailyunServiceRequest" entry ends handling with the generic
                    // failure toast, so error_msg is never read in that case.
                    if (!TextUtils.isEmpty(ailyunServiceRequest)) {
                        AppHelper.showToastResource(R.string.set_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                    Object ob = bundle.get("error_msg");
                    // A String error is shown as is. Any other value is cast to AliyunIoTResponse
                    // and its localized message is shown.
                    if (ob instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) ob);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) ob).getLocalizedMsg());
                    }
                }
                break;
            // Both codes share one path: a finish notice first, then on success the
            // WifiLightConfigResultBean is posted under the incoming code with arg1 0. The return
            // then skips the failure toast.
            case 20568:
            case 20632:
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    WifiLightConfigResultBean config = bundle.getParcelable("success_msg");
                    if (config != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, msg.what, 0, 0, config));
                        return;
                    } else {
                        // A success reply without a bean is posted as a failure (arg1 1) and falls
                        // through to the toast below.
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, msg.what, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 20568, 1, 0));
                }
                // Reached only on failure, since every success that carries a bean returned above.
                AppHelper.showToastResource(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            // Same shape as the case above, but no finish notice is sent first and the payload is
            // a LightConfigResultBean.
            case 65641:
                if (msg.arg1 == 0) {
                    LightConfigResultBean config = bundle.getParcelable("success_msg");
                    if (config != null) {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65641, 0, 0, config));
                        return;
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65641, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65641, 1, 0));
                }
                AppHelper.showToastResource(R.string.failed_get_light_configuration_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                break;
            // Write acknowledgements: a finish notice, then either a success toast or the error
            // text from error_msg, handled as in case 20569.
            case 20633:
            case 65648:
                LiveDataBusController.getInstance().sendBusMessage("LightingConfigFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.SET_SUCCESS, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    Object ob = bundle.get("error_msg");
                    if (ob instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) ob);
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) ob).getLocalizedMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取灯光信息
     */
    public void getLightInfo(I8HDeviceInfo deviceInfo) {
        // The payload has Type 0 and an empty Data, like every getter here; the setters send Type
        // 1 with a Data object.
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        context.setUserHandler(deviceInfo.getOperator());
        JsonObject data = new JsonObject();
        data.addProperty("Type", 0);
        data.addProperty("Dev", 1);
        data.addProperty("Data", "");
        context.setChannel(deviceInfo.getChannelNO());
        // Example: channel 3 gives URL frmTranIPCCmd with Command frmDeviceAbility and Ch 3.
        // Channel -1 gives URL frmDeviceAbility and Ch 1, although setChannel above still stores
        // -1.
        if (deviceInfo.getChannelNO() != -1) {
            context.setUrl("frmTranIPCCmd");
            data.addProperty("Command", "frmDeviceAbility");
            data.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            context.setUrl("frmDeviceAbility");
            data.addProperty("Ch", 1);
        }
        context.setContext(new Gson().toJson(data));
        // addTaskMessage queues the task under 20799. The chained sendBusMessage then posts 65592
        // with 20799 in arg1, so the notice always follows the queueing.
        AppHelper.addTaskMessage(null, 20799, context, IPDirectConnectionController.getInstance())
                .sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20799, 0));
    }

    /**
     * 获取灯光配置
     */
    public void getLightConfig(I8HDeviceInfo deviceInfo) {
        // Same payload shape as getLightInfo but with frmImageCapability and code 20800. The task
        // is queued directly and no 65592 notice is posted.
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        context.setUserHandler(deviceInfo.getOperator());
        JsonObject data = new JsonObject();
        data.addProperty("Type", 0);
        data.addProperty("Dev", 1);
        data.addProperty("Data", "");
        context.setChannel(deviceInfo.getChannelNO());
        if (deviceInfo.getChannelNO() != -1) {
            context.setUrl("frmTranIPCCmd");
            data.addProperty("Command", "frmImageCapability");
            data.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            context.setUrl("frmImageCapability");
            data.addProperty("Ch", 1);
        }
        context.setContext(new Gson().toJson(data));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20800, context));
    }

    /**
     * Queries frmIotLightCfg under code 20801 using the same channel rule. Like getLightConfig, it
     * posts no 65592 notice.
     */
    public void getWifiLightConfig(I8HDeviceInfo deviceInfo) {
        I8HSettingsRequestBean context = new I8HSettingsRequestBean();
        context.setUserHandler(deviceInfo.getOperator());
        JsonObject data = new JsonObject();
        data.addProperty("Type", 0);
        data.addProperty("Dev", 1);
        data.addProperty("Data", "");
        context.setChannel(deviceInfo.getChannelNO());
        if (deviceInfo.getChannelNO() != -1) {
            context.setUrl("frmTranIPCCmd");
            data.addProperty("Command", "frmIotLightCfg");
            data.addProperty("Ch", deviceInfo.getChannelNO());
        } else {
            context.setUrl("frmIotLightCfg");
            data.addProperty("Ch", 1);
        }
        context.setContext(new Gson().toJson(data));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20801, context));
    }

    /**
     * 设置灯光配置
     */
    public void setLightConfig(I8HDeviceInfo deviceInfo, JSONObject data) {
        // If a put throws JSONException, it is caught and printed, and nothing is queued or
        // posted.
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean();
            context.setUserHandler(deviceInfo.getOperator());
            JSONObject payloadData = new JSONObject();
            payloadData.put("Type", 1);
            payloadData.put("Dev", 1);
            // The caller's JSONObject is nested as the Data field, so it is sent as an object and
            // not as a string.
            payloadData.put("Data", data);
            context.setChannel(deviceInfo.getChannelNO());
            if (deviceInfo.getChannelNO() != -1) {
                context.setUrl("frmTranIPCCmd");
                payloadData.put("Command", "frmVideoParaEx");
                payloadData.put("Ch", deviceInfo.getChannelNO());
            } else {
                context.setUrl("frmVideoParaEx");
                payloadData.put("Ch", 1);
            }
            context.setContext(payloadData.toString());
            // The task is queued under 20802 before the 65592 notice, the same order every setter
            // in this class uses.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20802, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20802, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setWifiLightConfig(I8HDeviceInfo deviceInfo, String data) {
        try {
            I8HSettingsRequestBean context = new I8HSettingsRequestBean();
            context.setUserHandler(deviceInfo.getOperator());
            JSONObject payloadData = new JSONObject();
            payloadData.put("Type", 1);
            payloadData.put("Dev", 1);
            // data must parse as a JSON object. A malformed string throws JSONException, which is
            // caught below, so no task or notice goes out.
            payloadData.put("Data", new JSONObject(data));
            context.setChannel(deviceInfo.getChannelNO());
            if (deviceInfo.getChannelNO() != -1) {
                context.setUrl("frmTranIPCCmd");
                payloadData.put("Command", "frmIotLightCfg");
                payloadData.put("Ch", deviceInfo.getChannelNO());
            } else {
                context.setUrl("frmIotLightCfg");
                payloadData.put("Ch", 1);
            }
            context.setContext(payloadData.toString());
            // Request code 20803 is queued here, and the same code is carried in the notice that
            // follows.
            IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20803, context));
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20803, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
