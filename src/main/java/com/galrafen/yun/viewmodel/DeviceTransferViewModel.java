/*
 * Sends account and device-transfer requests and relays each reply to the DeviceTransferFragment
 * bus channel. The requests cover binding, removal, renaming, factory reset, the captcha image,
 * account lookup, sending and checking the transfer code, and the transfer itself. They go either
 * through DeviceListController with this object as the callback, or through Model with a pooled
 * ParcelablePoolObject whose bundle carries the JSON body under httpRequest. The signed requests
 * share one pattern: read the current UserInfoBean, feed the sent values to
 * EncryptionUtil.httParameterMd5, and add its randomIndexString and md5VerifyString as state and
 * encode. CallBack mostly forwards the reply bundle or part of it under the same code; only the
 * 20755 reply is processed here.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.bean.VerificationCodeImageInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.EncryptionUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.HttpErrorCodeUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTransferViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * msg.arg1 is passed through unchanged as the status in every forwarding case, and the
     * fragment interprets it.
     */
    @Override
    public void CallBack(Message msg) {
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 20755:
                Bundle box2 = ((ParcelablePoolObject) msg.obj).getData();
                // On success, the image hash and url are joined with FILE_NAME_INTERVAL and stored
                // under imageInfo in shared preferences before the fragment is notified. A null
                // bean leaves preferences unchanged and sends nothing.
                if (msg.arg1 == 0) {
                    VerificationCodeImageInfoBean codeBean = box2.getParcelable("success_msg");
                    if (codeBean != null) {
                        SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo", codeBean.getHash() + FileNameUtils.FILE_NAME_INTERVAL + codeBean.getUrl());
                        LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, 20755, 0, 0, null));
                    }
                } else  {
                    String error_msg = null;
                    int errorCode = box2.getInt("error_code");
                    // A positive error_code is mapped to text by HttpErrorCodeUtils. Zero, or a
                    // missing key (for which getInt returns 0), falls back to the error_msg
                    // string.
                    if (errorCode > 0) {
                        error_msg = HttpErrorCodeUtils.errorCodeToString(box2.getInt("error_code"));
                    } else {
                        error_msg = box2.getString("error_msg");
                    }
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), error_msg);
                }
                break;
            // The reset and 65597 replies forward only the iotId string taken from the bundle.
            case 65599://恢复出厂
                String resetIotId = bundle.getString("iotId");
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, 0, resetIotId));
                break;
            case 65597:
                String iotId = bundle.getString("iotId");
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, 0, iotId));
                break;
            case 65546:

                // Forwards a fixed "0" string as obj instead of any reply data.
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, 0, "0"));
                break;
            case 20828://修改设备昵称
            case 65545:
                // Both nickname codes pass the whole bundle, with arg2 set to 1.
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, 1, bundle));
                break;
            case 65816://查询账号
            case 20873://发送跨账号转移验证码
            case 20875://设备转移
                // These three codes pass the whole bundle, so the fragment reads success_msg or
                // the error details itself.
                Object obj = bundle;
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, 0, obj));
                break;
            case 20874://校验验证码
                // Only the success_msg string is forwarded. If the bundle has no such key, obj is
                // null and the fragment has only arg1 to go on.
                Object obj1 = bundle.getString("success_msg");
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, 0, obj1));
                break;
            case 20876:
                // Keeps both arg1 and arg2 from the reply, unlike the other cases, which set arg2
                // themselves.
                LiveDataBusController.getInstance().sendBusMessage("DeviceTransferFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2, bundle));
                break;
            default:
                break;
        }
    }

    /**
     * 绑定设备
     *
     * @param pk
     * @param dn
     */
    public void bindDevice(String pk, String dn) {
        // Delegates with this object as the callback, so the reply is routed through CallBack's
        // switch.
        DeviceListController.getInstance().bindDevice(pk,dn,this);
    }

    /**
     * 注销设备
     *
     * @param iotId
     */
    public void deleteDevice(String iotId) {
        DeviceListController.getInstance().deletDevice(iotId,this);
    }

    /**
     * 删除设备
     */
    public void deleteDeviceToOurService(String iotId) {
        DeviceListController.getInstance().deletDeviceToOurService(iotId,this);
    }

    /**
     * 设置昵称
     */
    public void setNickName(String iotId, String nickName) {
        // Goes straight to Model.requestAliyun with a properties-set request over HTTPS using
        // iotAuth, writing NickName as a property item. iotId and NickName are also put in the
        // bundle next to the request. editName is the separate call that goes through
        // DeviceListController.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle box = parcelablePoolObject.getData();
        //添加到云端
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/thing/properties/set", "1.0.2");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotId", iotId);
        Map<String, String> items = new HashMap<String, String>();
        items.put("NickName", nickName);
        aliyunIoTRequest.getParams().put("items", items);
        box.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        box.putString("iotId", iotId);
        box.putString("NickName", nickName);
        Message message = Message.obtain(null, 20828, 1,
                0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * 编辑云管理接口
     */
    public void editName(String iotId, String name) {
        DeviceListController.getInstance().editDeviceName(iotId,name,this);
    }

    /**
     * 恢复出厂设置
     */
    public void restoreDefault(String iotId, boolean iotReset) {
        // With iotReset false, the Network, Alarm, Account and OtherCfg flags are sent as 0
        // alongside IoTReboot 1. With iotReset true, only IoTReboot 1 is sent. A JSONException is
        // only logged, and the request still goes out.
        JSONObject iotValue = new JSONObject();
        try {
            if (!iotReset) {
                iotValue.put("Network", 0);
                iotValue.put("Alarm", 0);
                iotValue.put("Account", 0);
                iotValue.put("OtherCfg", 0);
            }
            iotValue.put("IoTReboot", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65599, iotId, "RestoreDefault", iotValue, this);
    }

    /**
     * 校验验证码
     *
     * @param account
     * @param code
     */
    public boolean verifyTransferCode(String account, String code) {
        // Returns false when UserInfoBean is null or the JSON cannot be built, and true once the
        // request is queued. The server's answer arrives later in CallBack as 20874.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            android.os.Bundle bundle = poolObject.getData();
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            if (userBean == null) return false;
            JSONObject jsonObject = new JSONObject();
            // The signed values are userId, token, account and code, in that order.
            // httParameterMd5 returns the state index and the digest that are added to the body
            // below.
            List<String> put = new ArrayList<>();
            put.add(userBean.getUserId());
            put.add(userBean.getToken());
            put.add(account);
            put.add(code);
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(put);
            jsonObject.put("userId", userBean.getUserId());
            jsonObject.put("token", userBean.getToken());
            jsonObject.put("account", account);
            jsonObject.put("code", code);
            jsonObject.put("state", parameterVerifyBean.randomIndexString);
            jsonObject.put("encode", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 20874, 1, 0, poolObject);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设备转移
     *
     * @param account
     * @param code
     */
    public boolean deviceTransfer(String account, String code, DeviceInfoBean mainDeviceInfoBean, List<DeviceInfoBean> subbDeviceInfoBeen) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            android.os.Bundle bundle = poolObject.getData();
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            if (userBean == null) return false;
            JSONObject jsonObject = new JSONObject();
            List<String> put = new ArrayList<>();
            put.add(userBean.getUserId());
            put.add(userBean.getToken());
            put.add(account);
            put.add(code);
            JSONArray devices = new JSONArray();
            // The main device always comes first, with isSub 0. Its sn comes from the property
            // bean, or is empty when that bean is missing.
            JSONObject mainJasonObject = new JSONObject();
            mainJasonObject.put("iotId", mainDeviceInfoBean.getDeviceId());
            mainJasonObject.put("pk", mainDeviceInfoBean.getProductKey());
            mainJasonObject.put("dn", mainDeviceInfoBean.getDeviceName());
            mainJasonObject.put("isSub", 0);
            if (mainDeviceInfoBean.getDevicePropertyBean() != null) {
                mainJasonObject.put("sn", mainDeviceInfoBean.getDevicePropertyBean().getSerialNo());
            } else {
                mainJasonObject.put("sn", "");
            }
            devices.put(mainJasonObject);
            // Sub-devices are listed only when the main device is an NVR or a gun-ball, each with
            // isSub 1 and an empty sn. In that case subbDeviceInfoBeen must be non-null; otherwise
            // it is ignored. For example, an NVR with two sub-devices gives a devices array of
            // three entries.
            if (mainDeviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR || DevicePkTypeUtil.isGunBall(mainDeviceInfoBean)) {
                for (DeviceInfoBean deviceInfoBean : subbDeviceInfoBeen) {
                    JSONObject jsonObjectSub = new JSONObject();
                    jsonObjectSub.put("iotId", deviceInfoBean.getDeviceId());
                    jsonObjectSub.put("pk", deviceInfoBean.getProductKey());
                    jsonObjectSub.put("dn", deviceInfoBean.getDeviceName());
                    jsonObjectSub.put("isSub", 1);
                    jsonObjectSub.put("sn", "");
                    devices.put(jsonObjectSub);
                }
            }
            // The devices array text is signed as a fifth value after userId, token, account and
            // code, so the array must be complete before signing.
            put.add(devices.toString());
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(put);
            jsonObject.put("userId", userBean.getUserId());
            jsonObject.put("token", userBean.getToken());
            jsonObject.put("account", account);
            // The code argument is sent under the key transferToken, not code.
            jsonObject.put("transferToken", code);
            jsonObject.put("devices", devices);
            jsonObject.put("state", parameterVerifyBean.randomIndexString);
            jsonObject.put("encode", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 20875, 1, 0, (Object) poolObject);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送转移设备验证码
     * String account 账号
     * String accessToken token
     */
    public boolean sendTransferCode(String account, String accessToken) {
        // Signs userId, token, account and accessToken, then sends them with message 20873.
        // Returns false only for a null UserInfoBean or a JSON failure.
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            android.os.Bundle bundle = poolObject.getData();
            UserInfoBean userBean = UserInfoController.getInstance().getUserInfoBean();
            if (userBean == null) return false;
            JSONObject jsonObject = new JSONObject();
            List<String> put = new ArrayList<>();
            put.add(userBean.getUserId());
            put.add(userBean.getToken());
            put.add(account);
            put.add(accessToken);
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(put);
            jsonObject.put("userId", userBean.getUserId());
            jsonObject.put("token", userBean.getToken());
            jsonObject.put("account", account);
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("state", parameterVerifyBean.randomIndexString);
            jsonObject.put("encode", parameterVerifyBean.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 20873, 1, 0, (Object) poolObject);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取验证码
     */
    public void getVerificationImageInfo() {
        // Needs no body. The reply is handled in CallBack case 20755, which caches the image info.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Message msg = Message.obtain(null, 20755, 1, 0, poolObject);
        Model.peekInstance().request(msg, this);
    }

    /**
     * 查询账号
     */
    public boolean queryAccount(String account) {
        try {
            ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
            Bundle box = parcelablePoolObject.getData();
            UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
            if (userInfoBean == null) return false;
            JSONObject jsonObject = new JSONObject();
            // This list starts with token and then userId. It adds APP_VENDOR as the fourth signed
            // value, which is also sent as vendor.
            List<String> put = new ArrayList<>();
            put.add(userInfoBean.getToken());
            put.add(userInfoBean.getUserId());
            put.add(account);
            put.add(StringConstantResource.APP_VENDOR);
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(put);
            jsonObject.put("userId", userInfoBean.getUserId());
            jsonObject.put("token", userInfoBean.getToken());
            jsonObject.put("state", parameterVerifyBean.randomIndexString);
            jsonObject.put("encode", parameterVerifyBean.md5VerifyString);
            jsonObject.put("account", account);
            jsonObject.put("vendor", StringConstantResource.APP_VENDOR);
            box.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65816, 1, 0, parcelablePoolObject);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * No state is held, so there is nothing to clear.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
