/*
 * Builds the share requests (share rules, QR sharing, removing shares, channel status and child
 * devices) and hands each one to a controller singleton, passing itself as the HttpResultCallBack.
 * Every reply comes back through CallBack, which switches on msg.what and treats arg1 == 0 as
 * success. It reads the pool object's Bundle, updates cached state in DeviceListController, and
 * posts a Message to the "ShareDeviceFragment" or "ShareDeviceWithInitiativeFragment" bus. Some
 * replies start further requests: a 65553 success submits the rules under code 65554, a 65561
 * success removes the cloud shares, and a 65559 success sends the removed channels. User id and
 * token are read from UserInfoController on each call, so most methods need a user bean to be
 * present.
 */
package com.galrafen.yun.viewmodel;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.EditRuleInfo;
import com.galrafen.yun.bean.HttpResultQueryAccount;
import com.galrafen.yun.bean.HttpResultShareRuleBean;
import com.galrafen.yun.bean.HttpResultShareRuleListBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.RuleInfo;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.ShareController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.EncryptionUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareDeviceViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Set only in CallBack case 65586, where each channel's display name is rewritten in place.
     */
    private ChannelListInfoBean mChannelListInfoBean = null;

    @Override
    public void clearDataFor0nDestroyView() {
    }

    /**
     * Sends the channels removed from a share ("delete_ch") as subIds, signed with an MD5 check.
     */
    private void removeChList(Bundle bundle) {
        ArrayList<String> deleteChList = bundle.getStringArrayList("delete_ch");
        String shareId = bundle.getString("shareId");
        String mainId = bundle.getString("mainId");
        // If any input is missing (no or empty "delete_ch", empty shareId or mainId, no user
        // bean), nothing is sent and no callback follows.
        if (deleteChList != null && deleteChList.size() > 0 && !TextUtils.isEmpty(shareId)
                && !TextUtils.isEmpty(mainId) && UserInfoController.getInstance().getUserInfoBean() != null) {
            try {
                // Gson turns the list into a JSON array, which is re-parsed as an org.json
                // JSONArray so it can be put into the org.json request body and signed as a
                // string.
                JsonElement jsonElement = new Gson().toJsonTree(deleteChList, new StringListTypeToken().getType()).getAsJsonArray();
                JSONArray subIds = new JSONArray(jsonElement.toString());
                // The borrowed pool object carries the request body in its data bundle under
                // "httpRequest", the same key CallBack reads request bodies from.
                ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
                BaseBundle data = poolObject.getData();
                JSONObject jsonObject = new JSONObject();
                // This list is what the signing helper receives, in the order userId, token,
                // shareId, mainId, subIds, which differs from the order the JSON fields are put
                // below.
                ArrayList<String> parameterList = new ArrayList<>();
                parameterList.add(UserInfoController.getInstance().getUserInfoBean().userId);
                parameterList.add(UserInfoController.getInstance().getUserInfoBean().token);
                parameterList.add(shareId);
                parameterList.add(mainId);
                parameterList.add(subIds.toString());
                ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(parameterList);
                jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().userId);
                jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().token);
                jsonObject.put("mainId", mainId);
                jsonObject.put("shareId", shareId);
                jsonObject.put("subIds", subIds);
                jsonObject.put("state", parameterVerifyBean.randomIndexString);
                jsonObject.put("encode", parameterVerifyBean.md5VerifyString);
                data.putString("httpRequest", jsonObject.toString());
                // Sent with what 20826 and arg1 1. CallBack has no case for 20826, so its reply
                // reaches the default branch and is ignored.
                Message message = Message.obtain(null, 20826, 1, 0, poolObject);
                Model.peekInstance().request(message, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *修改一台设备下多个关系
     *
     */
    public boolean editRule(DeviceInfoBean deviceInfoBean, List<UserInfoBean> checkedUserList, ShareRuleHasPowerBean shareRuleHasPowerBean, ArrayList<String> delete_ch) {
        // Builds one EditRuleInfo per checked user. The device id fills both id slots and the
        // user's id sits between them.
        JSONArray rule = new JSONArray();
        // The permission bean is serialised once with fastjson and the same string is reused for
        // every user's rule.
        String hasPowerBeanString = JSON.toJSONString(shareRuleHasPowerBean);
        for (UserInfoBean userInfoBean : checkedUserList) {
            EditRuleInfo editRuleInfo = new EditRuleInfo();
            editRuleInfo.setInfo(deviceInfoBean.getDeviceId(), userInfoBean.userId, deviceInfoBean.getDeviceId(), hasPowerBeanString);
            try {
                // Goes from fastjson to a string and then to org.json, because the rule array is
                // an org.json JSONArray.
                JSONObject jsonObject = new JSONObject(JSON.toJSON(editRuleInfo).toString());
                rule.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                // One bad entry drops the whole edit and nothing is sent, not even the rules built
                // so far.
                return false;
            }

        }
        // Returns the controller's result. An empty checkedUserList still reaches editShareRule,
        // with an empty rule array and the delete_ch list as given.
        return ShareController.getInstance().editShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), rule, delete_ch, this);
    }

    public void getChannelInfo(String iotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Mode 0 is the only parameter of the "ChannelStatus" service call.
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses code 65586, the code CallBack matches to store and rename the returned channel
        // list.
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
    }

    /**
     * Asks for the rules of one main device by sending a one-element array [{"mainId": mainId}].
     * It returns false only if building that JSON fails; otherwise it returns true as soon as the
     * request is handed off.
     */
    public boolean getShareRule(String mainId) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mainId", mainId);
            jsonArray.put(jsonObject);
            DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), jsonArray, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns an array holding at most one rule. If building the JSON throws, the error is printed
     * and an empty array is returned.
     */
    public JSONArray creatRule(DeviceInfoBean deviceInfoBean, ShareRuleHasPowerBean shareRuleHasPowerBean,
                               int identifyId) {
        JSONArray rule = new JSONArray();
        String hasPowerBeanString = JSON.toJSONString(shareRuleHasPowerBean);
        RuleInfo ruleInfo = new RuleInfo();
        // The two branches differ only in the last setInfo argument: list type 0 passes
        // identifyId, any other type passes 1. For example, identifyId 3 gives 3 for type 0 and 1
        // for type 2.
        if (deviceInfoBean.getDeviceListType() == 0) {
            ruleInfo.setInfo(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceName(), deviceInfoBean.getDeviceId(), hasPowerBeanString, identifyId);
            try {
                JSONObject jsonObject = new JSONObject(JSON.toJSON(ruleInfo).toString());
                rule.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ruleInfo.setInfo(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceName(), deviceInfoBean.getDeviceId(), hasPowerBeanString, 1);
            try {
                JSONObject jsonObject = new JSONObject(JSON.toJSON(ruleInfo).toString());
                rule.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return rule;
    }

    /**
     * callBackCode selects the message code of the reply; CallBack case 65553 passes 65554 and the
     * QR key as channelList.
     */
    public boolean submitSharingRules(JSONArray rule, String channelList, int callBackCode) {
        return ShareController.getInstance().submitSharingRules(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), UserInfoController.getInstance().getUserInfoBean().getIdentity(), rule, channelList, this, callBackCode);
    }

    /**
     * Returns true unconditionally; the real outcome arrives through CallBack.
     */
    public boolean shareCountUser(DeviceInfoBean deviceInfoBean) {
        ShareController.getInstance().shareCountUser(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), deviceInfoBean.getDeviceId(), this);
        return true;
    }

    /**
     * The userId passed in is used as given, not the logged-in user's id, and true is returned
     * whatever happens.
     */
    public boolean shareDevicesAndScenes(String userId, List<String> iotIdList) {
        ShareController.getInstance().shareDevicesAndScenes(userId, iotIdList, this);
        return true;
    }

    /**
     * The check code is sent together with the logged-in user's id and token.
     */
    public boolean getIdentityFromServer(String CheckCode) {
        return ShareController.getInstance().getIdentityFromServer(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), CheckCode, this);
    }

    /**
     * Returns true once handed off; a failed QR request arrives as a CallBack failure.
     */
    public boolean getSharerQrCode(List<String> iotIdList, JSONArray rule) {
        ShareController.getInstance().getSharerQrCode(iotIdList, rule, this);
        return true;
    }

    /**
     * Each checked user yields {mainId, shareId, iotId}, where mainId and iotId are both the
     * device id and shareId is the user's id. An empty user list sends an empty info array.
     */
    public boolean deletShareDevice(DeviceInfoBean deviceInfoBean, ArrayList<UserInfoBean> checkedUserList) {
        try {
            JSONArray info = new JSONArray();
            for (UserInfoBean userInfoBean : checkedUserList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mainId", deviceInfoBean.getDeviceId());
                jsonObject.put("shareId", userInfoBean.userId);
                jsonObject.put("iotId", deviceInfoBean.getDeviceId());
                info.put(jsonObject);
            }
            ShareController.getInstance().deletShareDevice(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), info, checkedUserList, this);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * CallBack case 65561 calls this with the main device plus its cached children after the
     * server removes the shares.
     */
    public void deletShareDeviceAliyun(List<String> iotIdList, List<UserInfoBean> listShareUser) {
        ShareController.getInstance().deletShareDeviceAliyun(iotIdList, listShareUser, this);
    }

    public void getChildDevice(DeviceInfoBean devices) {
        DeviceListController.getInstance().getChildDevice(devices, this);
    }

    @Override
    public void CallBack(Message msg) {
        // msg.obj is cast to ParcelablePoolObject for every code, and its data Bundle holds the
        // reply fields. Each case posts back under the same code, except that failures of 65816
        // and 65817 also post 65593 with the original code in arg1.
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        Message toDeviceView = null;
        switch (msg.what) {
            case 65550: {
                if (msg.arg1 == 0) {
                    // The page of child devices is parsed with fastjson from the response data.
                    // The iotId of the original request then keys the sorted child list cached in
                    // DeviceListController.
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String deviceId = (String) aliyunIoTRequest.getParams().get("iotId");
                    DeviceListController.getInstance().setDeviceChild(deviceId, (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(deviceInfoHasPageResultBean.data));
                    toDeviceView = Message.obtain(null, 65550, msg.arg1, 0, deviceInfoHasPageResultBean);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    // Builds the error text: a String error_msg is used as is, an
                    // AliyunIoTResponse is mapped from its code, and anything else leaves an empty
                    // string.
                    String errorInfo = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        errorInfo = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                    }
                    toDeviceView = Message.obtain(null, 65550, msg.arg1, 0, errorInfo);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65553: {
                if (msg.arg1 == 0) {
                    AliyunIoTResponse resp = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    try {
                        // On success this chains into submitSharingRules using the stored "rule"
                        // string and the qrKey from the response data, under code 65554. No 65553
                        // message is posted unless this throws.
                        String rule = bundle.getString("rule");
                        submitSharingRules(new JSONArray(rule), new JSONObject(resp.getData()).getString("qrKey"), 65554);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, such as a missing rule, malformed JSON or a missing
                        // qrKey, posts share_failed with arg1 1.
                        toDeviceView = Message.obtain(null, 65553, 1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed));
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                    }
                } else {
                    // fail
                    String errorInfo = null;
                    Object message = bundle.get("error_msg");
                    if (message instanceof String) {
                        errorInfo = (String) message;
                    } else if (message instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) message;
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                    }
                    // Falls back to the creat_qr_fail text when the error is null or empty, so the
                    // fragment always receives some message.
                    if (TextUtils.isEmpty(errorInfo)) {
                        errorInfo = AliyunRequestHelper.getString(R.string.creat_qr_fail);
                    }
                    toDeviceView = Message.obtain(null, 65553, msg.arg1, 0, errorInfo);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65554: {
                if (msg.arg1 == 0) {
                    // Forwards the qrKey stored in the bundle as the check code for the fragment.
                    String checkCode = (String) bundle.get("qrKey");
                    toDeviceView = Message.obtain(null, 65554, msg.arg1, 0, checkCode);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    toDeviceView = Message.obtain(null, 65554, msg.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65558:
                if (msg.arg1 == 0) {
                    HttpResultShareRuleListBean httpResultShareRuleListBean = (HttpResultShareRuleListBean) bundle.get("success_msg");
                    // Groups rules as mainId, then shareId, then the permission bean. The first
                    // rule for a mainId and shareId adds its own iotId to the bean's child list,
                    // and a later rule for the same pair adds its iotId to that first bean.
                    Map<String, Map<String, ShareRuleHasPowerBean>> deviceRulemap = new HashMap<>();
                    // Before grouping, each rule's times are corrected for time zone and week, its
                    // share list is sorted, and the share user's identity is recorded.
                    for (HttpResultShareRuleBean httpResultShareRuleBean : httpResultShareRuleListBean.list) {
                        // temp is stored only when this mainId is seen for the first time;
                        // otherwise it is discarded.
                        Map<String, ShareRuleHasPowerBean> temp = new HashMap<>();
                        httpResultShareRuleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        httpResultShareRuleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();
                        if (httpResultShareRuleBean.getShareRuleHasPowerBean().sharelist != null) {
                            Collections.sort(httpResultShareRuleBean.getShareRuleHasPowerBean().sharelist);
                        }
                        DeviceListController.getInstance().addUidIdentity(httpResultShareRuleBean.getShareId(), httpResultShareRuleBean.getShareIdentity());
                        // Example: rules (A,u1,x), (A,u1,y), (A,u2,z) give A → {u1: first bean
                        // with children x,y; u2: third bean with child z}. The second bean adds
                        // only its iotId.
                        if (deviceRulemap.get(httpResultShareRuleBean.getMainId()) != null) {
                            Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = deviceRulemap.get(httpResultShareRuleBean.getMainId());
                            ShareRuleHasPowerBean shareRuleHasPowerBean = shareRuleHasPowerBeanMap.get(httpResultShareRuleBean.getShareId());
                            if (shareRuleHasPowerBean != null) {
                                shareRuleHasPowerBean.addChildIotid(httpResultShareRuleBean.getIotId());
                            } else {
                                shareRuleHasPowerBeanMap.put(httpResultShareRuleBean.getShareId(), httpResultShareRuleBean.getShareRuleHasPowerBean());
                                httpResultShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpResultShareRuleBean.getIotId());
                            }
                        } else {
                            temp.put(httpResultShareRuleBean.getShareId(), httpResultShareRuleBean.getShareRuleHasPowerBean());
                            httpResultShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpResultShareRuleBean.getIotId());
                            deviceRulemap.put(httpResultShareRuleBean.getMainId(), temp);
                        }
                    }
                    // The grouped map is handed to DeviceListController as one batch.
                    DeviceListController.getInstance().addDeviceRule(deviceRulemap);
                    // The success message carries no payload, so the fragment has to read the
                    // rules from DeviceListController.
                    toDeviceView = Message.obtain(null, 65558, 0, 0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    toDeviceView = Message.obtain(null, 65558, 1, 0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
                break;
            case 65811: {
                if (msg.arg1 == 0) {
                    // On success the fragment receives the share_choose38 text instead of response
                    // data.
                    toDeviceView = Message.obtain(null, 65811, msg.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose38));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    String errorInfo = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        errorInfo = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                    }
                    toDeviceView = Message.obtain(null, 65811, msg.arg1, 0, errorInfo);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65560: {
                if (msg.arg1 == 0) {
                    // Only success is handled here; a failed request posts nothing to the
                    // fragment.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.delete_success));
                    AliyunIoTRequest aliyunIoTRequest = bundle.getParcelable("AliyunIoTRequest");
                    String userId = bundle.getString("userId");

                    for (String subiotId : (List<String>) aliyunIoTRequest.getParams().get("iotIdList")) {
                    }
                }
            }
            break;
            case 65561: {
                if (msg.arg1 == 0) {
                    // Re-parses the request body that was sent, not the response, to recover the
                    // removed shareIds and the mainId.
                    String resp = bundle.getString("httpRequest");
                    ArrayList<UserInfoBean> list = bundle.getParcelableArrayList("UserInfoBean");
                    Map<String, String> stringStringMap = new HashMap<>();
                    try {
                        JSONObject object = new JSONObject(resp);
                        JSONArray uidArray = object.getJSONArray("info");
                        String mainId = null;
                        for (int i = 0; i < uidArray.length(); i++) {
                            JSONObject uidObject = uidArray.getJSONObject(i);
                            String shareId = uidObject.getString("shareId");
                            mainId = uidObject.getString("mainId");
                            // The map uses each shareId as both key and value, acting as the set
                            // of removed users. mainId ends up as the last entry's value.
                            stringStringMap.put(shareId, shareId);
                        }
                        // The cloud-side shares are removed only when at least one entry was read
                        // and the user list came back in the bundle. The removal covers the main
                        // device and its cached children.
                        if (mainId != null && list != null) {
                            ArrayList<String> iotId = new ArrayList<>();
                            iotId.add(mainId);
                            List<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceChild(mainId);
                            if (deviceList != null) {
                                for (DeviceInfoBean deviceInfoBean : deviceList) {
                                    iotId.add(deviceInfoBean.getDeviceId());
                                }
                            }
                            deletShareDeviceAliyun(iotId, list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    toDeviceView = Message.obtain(null, 65561, msg.arg1, 0, stringStringMap);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    String errorInfo = "";
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        errorInfo = (String) object;
                    } else if (object instanceof AliyunIoTResponse) {
                        AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) object;
                        errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunIoTResponse.getCode());
                    }
                    toDeviceView = Message.obtain(null, 65561, msg.arg1, 0, errorInfo);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65559: {
                if (msg.arg1 == 0) {
                    String resp = bundle.getString("httpRequest");
                    try {
                        // Sends the removed channels first, using the "delete_ch", shareId and
                        // mainId values from this same bundle.
                        removeChList(bundle);
                        JSONObject jsonObject = new JSONObject(resp);
                        // The "info" entries come from the request body. Each rule string is
                        // parsed, corrected for time zone and week, and written into the cached
                        // rule for its mainId and shareId.
                        List<EditRuleInfo> info = JSON.parseArray(jsonObject.getString("info"),
                                EditRuleInfo.class);

                        for (EditRuleInfo editRuleInfo : info) {
                            ShareRuleHasPowerBean shareRuleHasPowerBean = JSON.parseObject(editRuleInfo.rule, ShareRuleHasPowerBean.class);
                            shareRuleHasPowerBean.rule.correctTimeZone();
                            shareRuleHasPowerBean.rule.correctWeekTimeZone();
                            DeviceListController.getInstance().editShareRule(editRuleInfo.mainId, editRuleInfo.shareId, shareRuleHasPowerBean);
                        }
                    } catch (Exception e) {
                        // On any failure the cached edit is abandoned and all share rules are
                        // fetched again with a null callback, so that reply does not come back
                        // here.
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), null);
                    }
                    // Success is posted without a payload, even when the rules were re-fetched
                    // instead.
                    toDeviceView = Message.obtain(null, 65559, msg.arg1, 0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    toDeviceView = Message.obtain(null, 65559, msg.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.edit_share_failed));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65562: {
                if (msg.arg1 == 0) {
                    // The check code arrives as the String under "success_msg" and is forwarded
                    // with the original code.
                    String checkCode = (String) bundle.get("success_msg");
                    toDeviceView = Message.obtain(null, msg.what, msg.arg1, 0, checkCode);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                } else {
                    // For error_code 1023 the device named by mainId is added through
                    // DeviceListController. A failure with no error text is posted, and the method
                    // returns early.
                    if (bundle.getInt("error_code") == 1023) {
                        String mainid = bundle.getString("mainId");
                        DeviceListController.getInstance().addDevice(mainid);

                        toDeviceView = Message.obtain(null, msg.what, 1, 0);
                        LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                        return;
                    }
                    String error = (String) bundle.get("error_msg");
                    toDeviceView = Message.obtain(null, msg.what, 1, 0, error);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                }
            }
            break;
            case 65816: {
                if (msg.arg1 == 0) {
                    // The account lookup result goes to the initiative fragment and not to
                    // ShareDeviceFragment.
                    HttpResultQueryAccount queryAccount = (HttpResultQueryAccount) bundle.get("success_msg");
                    toDeviceView = Message.obtain(null, msg.what, msg.arg1, 0, queryAccount);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", toDeviceView);
                } else {
                    Object error = bundle.get("error_msg");
                    // A failure first notifies ShareDeviceFragment with code 65593 and 65816 in
                    // arg1, then sends the error text to the initiative fragment.
                    toDeviceView = Message.obtain(null, 65593, 65816, 0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                    toDeviceView = Message.obtain(null, msg.what, msg.arg1, 0, (String) error);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", toDeviceView);
                }
            }
            break;
            case 65817: {
                if (msg.arg1 == 0) {
                    // Success carries an empty string as its payload.
                    toDeviceView = Message.obtain(null, msg.what, msg.arg1, 0, "");
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", toDeviceView);
                } else {
                    toDeviceView = Message.obtain(null, 65593, 65817, 0);
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", toDeviceView);
                    // The failure text is posted under code 65816, not 65817, so the initiative
                    // fragment handles both failures through the same code.
                    toDeviceView = Message.obtain(null, 65816, msg.arg1, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.share_failed));
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceWithInitiativeFragment", toDeviceView);
                }
            }
            break;
            case 65586: {
                if (msg.arg1 == 0) {
                    // The reply is kept in mChannelListInfoBean and nothing is posted to a
                    // fragment.
                    mChannelListInfoBean = (ChannelListInfoBean) bundle.getParcelable("success_msg");
                    if (null != mChannelListInfoBean) {
                        // Builds a two-digit label: channel 3 named "Door" becomes "CH03(Door)",
                        // and an unnamed channel 12 becomes "CH12".
                        for (ChannelListInfoBean.ChannelStatusBean channelListBean : mChannelListInfoBean.getChannelStatus()) {
                            channelListBean.setChannelName(
                                    "CH" + (channelListBean.getChannel() < 10 ? "0" + channelListBean.getChannel() : channelListBean.getChannel())
                                            + (TextUtils.isEmpty(channelListBean.getChannelName()) ? "" : "(" + channelListBean.getChannelName() + ")"));
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }
}
