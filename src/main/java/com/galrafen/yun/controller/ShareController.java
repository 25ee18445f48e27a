/*
 * Builds and dispatches the share-management requests for devices, using two request styles. The
 * first five methods build a JSON body with userId, token and their own fields, sign a list of the
 * same values with EncryptionUtil.httParameterMd5, and send it through Model.request. The later
 * methods build an AliyunIoTRequest for a path and API version, put it in the pooled Bundle under
 * "AliyunIoTRequest", and send it through Model.requestAliyun. In both styles the Message's what
 * code, fixed or supplied by the caller, identifies the request to the HttpResultCallBack. Extra
 * Bundle entries carry values back to that callback.
 */
package com.galrafen.yun.controller;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.EncryptionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareController extends BaseController {
    private static final String TAG = "ShareController";
    /**
     * Single shared instance; getInstance creates it on first use, and nothing else in this class
     * assigns it.
     */
    private static ShareController mShareController = null;

    /**
     * 删除共享设备
     *
     * @param userId
     * @param token
     * @param jsonArray
     */
    public void deletShareDevice(String userId, String token, final JSONArray jsonArray, ArrayList<UserInfoBean> select_list, HttpResultCallBack callBack) {
        // The selected users ride along under "UserInfoBean" so the callback for code 65561 knows
        // whom the deletion covered. A JSONException is only printed, nothing is sent and the
        // caller gets no signal. A null jsonArray throws a NullPointerException, which is not
        // caught here.
        try {
            ParcelablePoolObject poolObject;
            // The pooled object from Model carries a Bundle that holds both the serialized body
            // ("httpRequest") and any extra values handed back with the result.
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> verifyList = new ArrayList<>();
            verifyList.add(userId);
            verifyList.add(token);
            verifyList.add(jsonArray.toString());
            // The signer gets userId, token and the serialized info array in that order. Its
            // randomIndexString is sent as "state" and its md5VerifyString as "encode", next to
            // the same values in plain form.
            ParameterVerifyBean parameter = EncryptionUtil.httParameterMd5(verifyList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("state", parameter.randomIndexString);
            jsonObject.put("encode", parameter.md5VerifyString);
            jsonObject.put("info", jsonArray);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            data.putParcelableArrayList("UserInfoBean", select_list);
            // Message.obtain with a null target only builds the message: what names the request
            // and obj carries the pooled data. Model.request does the sending and reports to
            // callBack.
            Message msg = Message.obtain(null, 65561, 1, 0, poolObject);
            Model.peekInstance().request(msg, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置通道可见性
     *
     * @param userId
     * @param token
     */
    public boolean editShareRule(String userId, String token, JSONArray jsonArray, final ArrayList<String> delete_ch, HttpResultCallBack callBack) {
        // Returns true once the request is handed to Model, and false if building the JSON threw,
        // in which case nothing is sent.
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> verifyList = new ArrayList<>();
            verifyList.add(userId);
            verifyList.add(token);
            verifyList.add(jsonArray.toString());
            ParameterVerifyBean parameter = EncryptionUtil.httParameterMd5(verifyList);

            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("state", parameter.randomIndexString);
            jsonObject.put("encode", parameter.md5VerifyString);
            jsonObject.put("info", jsonArray);
            // shareId and mainId of the first info entry are copied into the Bundle for the
            // callback; an empty array skips this. If that entry lacks either key, getString
            // throws a JSONException, the method returns false and no request goes out.
            if (jsonArray.length() > 0) {
                JSONObject infoObject = jsonArray.getJSONObject(0);
                data.putString("shareId", infoObject.getString("shareId"));
                data.putString("mainId", infoObject.getString("mainId"));
            }
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            // The channel list is not part of the signed body; it only travels in the Bundle for
            // the callback of code 65559.
            data.putStringArrayList("delete_ch", delete_ch);
            Message msg = Message.obtain(null, 65559, 1, 0, poolObject);
            Model.peekInstance().request(msg, callBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 服务器获取用户身份
     *
     * @param userId
     * @param token
     * @param contacts
     */
    public boolean getIdentityFromServer(String userId, String token, String contacts, HttpResultCallBack callBack) {
        // The signature covers the contact account and the vendor constant as well as userId and
        // token, and the vendor is sent again as "vendor". The result comes back under code 65816.
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();

            JSONObject jsonObject = new JSONObject();
            ArrayList<String> verifyList = new ArrayList<>();
            verifyList.add(userId);
            verifyList.add(token);
            verifyList.add(contacts);
            String vendor = StringConstantResource.APP_VENDOR;
            verifyList.add(vendor);
            ParameterVerifyBean parameter = EncryptionUtil.httParameterMd5(verifyList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("state", parameter.randomIndexString);
            jsonObject.put("encode", parameter.md5VerifyString);
            jsonObject.put("account", contacts);
            jsonObject.put("vendor", vendor);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            Message msg = Message.obtain(null, 65816, 1, 0, poolObject);
            Model.peekInstance().request(msg, callBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 统计用户数量
     *
     * @param userId
     * @param token
     * @param mainId
     */
    public void shareCountUser(String userId, String token, String mainId, HttpResultCallBack callBack) {
        // mainId goes both into the signed body and into the Bundle, so the code-65562 callback
        // can tell which main account the count belongs to. JSON failures are only printed.
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> verifyList = new ArrayList<>();
            verifyList.add(userId);
            verifyList.add(token);
            verifyList.add(mainId);
            ParameterVerifyBean parameter = EncryptionUtil.httParameterMd5(verifyList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("state", parameter.randomIndexString);
            jsonObject.put("encode", parameter.md5VerifyString);
            jsonObject.put("mainId", mainId);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            data.putString("mainId", mainId);
            Message msg = Message.obtain(null, 65562, 1, 0, poolObject);
            Model.peekInstance().request(msg, callBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交分享设备的权限
     *
     * @param userId
     * @param token
     * @param userIdentity 唯一标识符
     * @param jsonArray
     * @param qr_key
     * @param messageWhat  区分收到信息的回调
     */
    public boolean submitSharingRules(String userId, String token, final String userIdentity, final JSONArray jsonArray, String qr_key, HttpResultCallBack callBack, int messageWhat) {
        // Six values are signed in this order: userId, token, userIdentity, serverSite, the info
        // array and qr_key. The body carries them as named fields, and qr_key is also put in the
        // Bundle as "qrKey". Because the caller picks messageWhat, several screens can share one
        // callback and still tell their results apart.
        try {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();

            JSONObject jsonObject = new JSONObject();
            ArrayList<String> verifyList = new ArrayList<>();
            verifyList.add(userId);
            verifyList.add(token);
            verifyList.add(userIdentity);
            // The server site comes from the user info bean held by UserInfoController and is part
            // of the signed values.
            String serverSite = UserInfoController.getInstance().getUserInfoBean().getServerSite();
            verifyList.add(serverSite);
            verifyList.add(jsonArray.toString());
            verifyList.add(qr_key);
            ParameterVerifyBean parameter = EncryptionUtil.httParameterMd5(verifyList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("serverSite", UserInfoController.getInstance().getUserInfoBean().getServerSite());
            jsonObject.put("qrcode", qr_key);
            jsonObject.put("userIdentity", userIdentity);
            jsonObject.put("state", parameter.randomIndexString);
            jsonObject.put("encode", parameter.md5VerifyString);
            jsonObject.put("info", jsonArray);
            String str = jsonObject.toString();
            data.putString("httpRequest", str);
            data.putString("qrKey", qr_key);
            Message msg = Message.obtain(null, messageWhat, 1, 0, poolObject);
            Model.peekInstance().request(msg, callBack);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取单例对象
     *
     * @return this object
     */
    public static ShareController getInstance() {
        // The outer check avoids locking once the instance exists. The inner check, under the
        // class lock, stops a second construction when two callers both pass the outer check.
        if (null == mShareController) {
            synchronized (ShareController.class) {
                if (null == mShareController) {
                    mShareController = new ShareController();
                }
            }
        }
        return mShareController;
    }

    /**
     * 删除共享设备
     *
     * @param iotId
     * @param callBack
     */
    public void deletShareDeviceAliyun(List<String> iotId, final List<UserInfoBean> userInfoBeanList, HttpResultCallBack callBack) {
        // One unbind request is sent per user, each with the full iotId list and that user's
        // identity under the target-identity key. For example, three users give three requests,
        // all with code 65560 and the same callBack. An empty user list sends nothing.
        for (UserInfoBean item : userInfoBeanList) {
            ParcelablePoolObject poolObject;
            poolObject = Model.peekInstance().getPoolObject();
            Bundle data = poolObject.getData();
            // Scheme and auth type are set directly here, not through
            // AppHelper.applySchemeAndGetParams as in the methods further down.
            AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/unbindByManager", "1.0.2");
            aliyunIoTRequest.setScheme(Scheme.HTTPS);
            aliyunIoTRequest.setAuthType("iotAuth");
            aliyunIoTRequest.getParams().put("iotIdList", iotId);
            aliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_TARGETIDENTITYID, item.getIdentity());
            data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
            Message msg = Message.obtain(null, 65560, 1, 0, poolObject);
            Model.peekInstance().requestAliyun(msg, callBack);
        }
    }

    /**
     * 取消分享
     *
     * @param batchId
     * @param callBack
     */
    public void cancelShare(String batchId, HttpResultCallBack callBack) {
        // Sends a cancel-share request for one batch under code 65812.
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/cancelShare", "1.0.7");
        Map<String, Object> params = AppHelper.applySchemeAndGetParams(aliyunIoTRequest, Scheme.HTTPS, "iotAuth");
        // recordIdList is always an empty list, and the batch is named only by batchId.
        params.put("recordIdList", new ArrayList<>());
        aliyunIoTRequest.getParams().put("batchId", batchId);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message msg = Message.obtain(null, 65812, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }

    /**
     * 获取通知列表
     *
     * @param index
     * @param count
     * @param what
     * @param callBack
     */
    public void getShareNoticeList(int index, int count, int what, HttpResultCallBack callBack) {
        // index becomes pageNo and count becomes pageSize, for example index 1 and count 10 ask
        // for page 1 of 10 notices. groupBy is fixed to "NONE", and the caller's what code
        // identifies the reply.
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/getShareNoticeList", "1.0.9");
        Map<String, Object> params = AppHelper.applySchemeAndGetParams(aliyunIoTRequest, Scheme.HTTPS, "iotAuth");
        params.put("pageNo", index);
        params.put("pageSize", count);
        params.put("groupBy", "NONE");

        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message msg = Message.obtain(null, what, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);
    }

    /**
     * 确认分享 and 拒绝
     *
     * @param isAgree
     * @param deviceId
     * @param type
     * @param callBack
     */
    public void confirmShare(int isAgree, String deviceId, int type, HttpResultCallBack callBack) {
        // isAgree is passed through unchanged as "agree", deviceId is sent as "batchId", and type
        // becomes the Message what code, so the caller decides how the answer is routed.
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/confirmShare", "1.0.7");
        Map<String, Object> params = AppHelper.applySchemeAndGetParams(aliyunIoTRequest, Scheme.HTTPS, "iotAuth");
        params.put("recordIdList", new ArrayList<>());
        aliyunIoTRequest.getParams().put("agree", isAgree);
        aliyunIoTRequest.getParams().put("batchId", deviceId);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message msg = Message.obtain(null, type, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }

    /**
     * 获取共享用户
     *
     * @param deviceInfoBean
     * @param callBack
     */
    public void getSharer(DeviceInfoBean deviceInfoBean, HttpResultCallBack callBack) {
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/listBindingByDev", "1.0.6");
        Map<String, Object> params = AppHelper.applySchemeAndGetParams(aliyunIoTRequest, Scheme.HTTPS, "iotAuth");
        // Only the first page of at most 20 bindings is requested for the device, with owned fixed
        // to 0. Bindings beyond 20 are not fetched by this call.
        params.put("iotId", deviceInfoBean.getDeviceId());
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        params.put("owned", 0);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message msg = Message.obtain(null, 65552, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }

    /**
     * 获取分享二维码或链接
     *
     * @param deviceInfoBean
     * @param callBack
     */
    public void getSharerQrCode(DeviceInfoBean deviceInfoBean, List<String> iotIdList, HttpResultCallBack callBack) {
        // The devices in the QR request come from iotIdList. This overload and the rule-carrying
        // one below share code 65553, so both results reach the callback under the same code.
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/generateShareQrCode", "1.0.2");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotIdList", iotIdList);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        iotIdList.size();
        Message msg = Message.obtain(null, 65553, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }

    /**
     * 授权设备的指定通道
     *
     * @param deviceId
     * @param callBack
     */
    public void shareDevicesAndScenes(String identity, List<String> deviceId, HttpResultCallBack callBack) {
        // Shares the given devices with the account whose identity is sent as targetIdentityId,
        // under code 65811.
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/shareDevicesAndScenes", "1.0.8");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotIdList", deviceId);
        // Scenes are sent as an empty list and the group and account-attribute fields as empty
        // strings. autoAccept false is sent with the request.
        aliyunIoTRequest.getParams().put("sceneIdList", new ArrayList<>());
        aliyunIoTRequest.getParams().put("groupId", "");
        aliyunIoTRequest.getParams().put("accountAttr", "");
        aliyunIoTRequest.getParams().put("accountAttrType", "");
        aliyunIoTRequest.getParams().put("mobileLocationCode", "");
        aliyunIoTRequest.getParams().put("autoAccept", false);
        aliyunIoTRequest.getParams().put("targetIdentityId", identity);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        Message msg = Message.obtain(null, 65811, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }

    /**
     * 获取分享二维码或链接(有规则)
     *
     * @param iotIdList
     * @param callBack
     */
    public void getSharerQrCode(List<String> iotIdList, JSONArray jsonArray, HttpResultCallBack callBack) {
        // Same QR request as the overload above, but it also carries sharing rules.
        ParcelablePoolObject poolObject;
        poolObject = Model.peekInstance().getPoolObject();
        Bundle data = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/uc/generateShareQrCode", "1.0.2");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotIdList", iotIdList);
        data.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // The rules are not added to the request parameters. They stay in the Bundle as a JSON
        // string under "rule", for the code-65553 callback to read.
        data.putString("rule", jsonArray.toString());
        Message msg = Message.obtain(null, 65553, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, callBack);

    }


}
