/*
 * Runs the personal-center screen: the device list, shares joined by code, share rules, device
 * passwords and a paged list of share notices. Public methods start requests through the
 * controllers or Model with this presenter as the callback, and most send 65592 to the view naming
 * the expected reply. CallBack switches on msg.what and reads arg1 0 as success. It updates
 * DeviceListController or this presenter's state, forwards results to the view, and shows toasts
 * for failures. Notice pages fill mMessageMap, nextToken and mTotal. getShareNoticeList must run
 * before getMoreNoticeList, and getList turns the map into a sorted list.
 */
package com.galrafen.yun.presenter;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.FindDevPswResultBean;
import com.galrafen.yun.bean.HttpResultShareRuleBean;
import com.galrafen.yun.bean.HttpResultShareRuleListBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.ShareMessageBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.ShareController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.EncryptionUtil;
import com.galrafen.yun.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description       : 个人中心Presenter。</p>
 */
public class PersonalCenterPersenter extends BaseFragmentPersenter implements HttpResultCallBack {
    /**
     * Page number of the notice list; reset to 1 by getShareNoticeList, overwritten with "pageNo"
     * from each notice reply and incremented by getMoreNoticeList.
     */
    private int nextToken = 1;
    /**
     * Total notices requested so far, in steps of 200; getMoreNoticeList compares it with mTotal
     * to decide whether another page exists.
     */
    private int maxResults = 200;
    /**
     * Server "total" from the last notice reply; it stays 0 until a reply arrives, so an early
     * getMoreNoticeList finds 400 - 200 >= 0 and stops.
     */
    private int mTotal = 0;
    /**
     * One list instance is reused by getList and refilled on each call, so a list returned earlier
     * changes on the next call.
     */
    private LinkedList<ShareMessageBean.DataBean> list = new LinkedList<ShareMessageBean.DataBean>();
    /**
     * Notices keyed by recordId; a repeated recordId replaces the value but keeps its first
     * insertion position, and getShareNoticeList does not clear it.
     */
    private LinkedHashMap<String, ShareMessageBean.DataBean> mMessageMap = new LinkedHashMap<String, ShareMessageBean.DataBean>();
    /**
     * Held while notice pages are merged into mMessageMap.
     */
    private Integer intLock = 1;

    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject obj = (ParcelablePoolObject) msg.obj;
        Bundle bundle = obj.getData();
        switch (msg.what) {
            case 65546:
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");

                    if (!TextUtils.isEmpty(iotId)) {
                        DeviceListController.getInstance().removeDeviceInfoBean(iotId);
                    }
                } else {
                    // Every failure path below forwards the original msg to the view; only a
                    // String or AliyunIoTResponse also produces a toast.
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    } else {
                        MessageToView(msg);
                        break;
                    }
                    MessageToView(msg);
                }
                break;
            case 65556:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String json = response.getData();
                    // The reply data is parsed into a DeviceInfoBean and stored in
                    // DeviceListController; a new message then carries that bean to the view in
                    // obj.
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(json, DeviceInfoBean.class);
                    DeviceListController.getInstance().addDeviceInfoBean(deviceInfoBean);
                    msg = Message.obtain(null, msg.what, msg.arg1, msg.arg2, deviceInfoBean);
                    MessageToView(msg);
                } else {
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;
            case 65825:
                // Sent before the success check, so the view gets it on both outcomes.
                MessageToView(Message.obtain(null, 65593, 65825, 0));
                if (msg.arg1 == 0) {
                    String iotId = bundle.getString("iotId");
                    // On success the shared device's details are fetched, and its share rules are
                    // requested with a one-element info array such as [{"mainId":"<iotId>"}].
                    queryDeviceInfoForIotid(iotId);

                    try {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mainId", iotId);
                        jsonArray.put(jsonObject);
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), jsonArray);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose15));
                    } catch (JSONException e) {
                    }

                } else {
                    String iotId = bundle.getString("iotId");
                    // On failure the device named in the bundle is deleted through
                    // DeviceListController before the error is shown.
                    deletDevice(iotId);
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    } else {
                        // Used when the error is neither a String nor an AliyunIoTResponse.
                        AppHelper.showToastResource(R.string.add_share_device_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
            case 65558:

                // Reads the same pool object as obj above.
                ParcelablePoolObject shareRulePool = (ParcelablePoolObject) msg.obj;
                BaseBundle bundleShareRule = shareRulePool.getData();
                if (msg.arg1 == 0) {

                    // The state is marked complete before the rules are grouped and handed over by
                    // addDeviceRule.
                    DeviceListController.getInstance().setShareRuleState(DeviceListController.ShareRuleState.OBTAIN_COMPLETE);
                    HttpResultShareRuleListBean httpResultShareRuleListBean = (HttpResultShareRuleListBean) bundleShareRule.get("success_msg");
                    // Builds a map from mainId to a map from shareId to rule bean, and each bean
                    // collects the iotIds of its records.
                    HashMap<String, HashMap<String, ShareRuleHasPowerBean>> mainShareRuleMap = new HashMap();

                    for (HttpResultShareRuleBean httpShareRuleBean : httpResultShareRuleListBean.list) {
                        HashMap<String, ShareRuleHasPowerBean> shareRuleMap = new HashMap();
                        // The time-zone corrections run on every record's rule, including records
                        // whose bean is later dropped in favour of one already stored.
                        httpShareRuleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        httpShareRuleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();

                        if (httpShareRuleBean.getShareRuleHasPowerBean().sharelist != null) {
                            Collections.sort(httpShareRuleBean.getShareRuleHasPowerBean().sharelist);
                        }

                        DeviceListController.getInstance().addUidIdentity(httpShareRuleBean.getShareId(), httpShareRuleBean.getShareIdentity());
                        // Example: records (A,S,x) and (A,S,y) give A -> {S: bean with x and y},
                        // where the bean is the first record's. A later (A,T,z) adds T under A
                        // with child z.
                        if (mainShareRuleMap.get(httpShareRuleBean.getMainId()) == null) {
                            shareRuleMap.put(httpShareRuleBean.getShareId(), httpShareRuleBean.getShareRuleHasPowerBean());
                            httpShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpShareRuleBean.getIotId());
                            mainShareRuleMap.put(httpShareRuleBean.getMainId(), shareRuleMap);

                        } else {

                            HashMap<String, ShareRuleHasPowerBean> shareMap = mainShareRuleMap.get(httpShareRuleBean.getMainId());
                            ShareRuleHasPowerBean shareRuleHasPowerBean = shareMap.get(httpShareRuleBean.getShareId());
                            if (shareRuleHasPowerBean != null) {
                                //已有该分享规则，只添加子设备
                                shareRuleHasPowerBean.addChildIotid(httpShareRuleBean.getIotId());
                            } else {
                                //主设备已存在，该分享规则不存在
                                httpShareRuleBean.getShareRuleHasPowerBean().addChildIotid(httpShareRuleBean.getIotId());
                                shareMap.put(httpShareRuleBean.getShareId(), httpShareRuleBean.getShareRuleHasPowerBean());
                            }

                        }
                    }

                    // Passes the grouped rules to DeviceListController.
                    DeviceListController.getInstance().addDeviceRule(mainShareRuleMap);
                    //把所有的规则放到devicelistcontroller里

                } else {

                    // Set first; the 1016 branch below can set the state back to OBTAIN_COMPLETE
                    // for owned devices.
                    DeviceListController.getInstance().setShareRuleState(DeviceListController.ShareRuleState.GET_FAIL);
                    int errorCode = bundleShareRule.getInt("error_code");
                    if (errorCode == 1016) {
                        //按请求中的mainId逐个处理本地设备
                        String httpRequest = bundleShareRule.getString("httpRequest");
                        try {
                            JSONObject parm = new JSONObject(httpRequest);
                            JSONArray jsonArray = parm.getJSONArray("info");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String mainId = jsonObject.getString("mainId");

                                DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().map.get(mainId);

                                // A local device with owned 0 is removed without a notice message
                                // and then deleted through DeviceListController, with this
                                // presenter as the callback.
                                if (deviceInfoBean != null && deviceInfoBean.getOwned() == 0) {
                                    DeviceListController.getInstance().removeDeviceInfoBeanNoSendMessage(mainId);
                                    DeviceListController.getInstance().deletDevice(mainId, this);
                                }

                                // A device with owned 1 is kept and the rule state is set to
                                // complete again; devices not in the map are skipped.
                                if (deviceInfoBean != null && deviceInfoBean.getOwned() == 1) {
                                    DeviceListController.getInstance().setShareRuleState(DeviceListController.ShareRuleState.OBTAIN_COMPLETE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), "1016");
                    } else {
                        // Any other error code empties the local device map before the network
                        // error toast.
                        DeviceListController.getInstance().cleanDeviceMap();
                        AppHelper.showToastResource(R.string.network_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
            case 65826:
                if (msg.arg1 == 0) {
                    // The reply data is parsed into a page bean, which the view receives in obj
                    // with arg1 unchanged.
                    DeviceInfoHasPageResultBean pageResultBean = JSON.parseObject(((AliyunIoTResponse) bundle.getParcelable("success_msg")).getData(), DeviceInfoHasPageResultBean.class);
                    Message message = Message.obtain(null, 65826, msg.arg1, 0, pageResultBean);
                    MessageToView(message);
                } else {
                    // On failure only 65593 is sent, not 65826.
                    MessageToView(Message.obtain(null, 65593, 65826, 0));
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;
            case 66048:
                if (msg.arg1 == 0) {
                    // On success the view gets 66048 with arg1 0 and the toast shows the message
                    // from the reply body; on failure the view gets arg1 1 and no toast.
                    FindDevPswResultBean findDevPswResultBean = bundle.getParcelable("success_msg");
                    MessageToView(Message.obtain(null, 66048, 0, 0));
                    String json = new Gson().toJson(findDevPswResultBean);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), findDevPswResultBean.getBody().getShowMessage());
                } else {
                    MessageToView(Message.obtain(null, 66048, 1, 0));
                }
                break;
            case 65814:
                MessageToView(Message.obtain(null, 65593, 65814, 0));
                // 65829 goes to the "MsgCenterFragment" bus channel before the outcome is checked,
                // so it is sent on failure too.
                LiveDataBusController.getInstance().sendBusMessage("MsgCenterFragment", Message.obtain(null, 65829));
                if (msg.arg1 == 0) {

                    //成功
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String json = response.getData();


                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // "pageNo" and "total" are optional; when absent, nextToken and mTotal
                        // keep their old values.
                        if (jsonObject.has("pageNo")) {
                            nextToken = jsonObject.getInt("pageNo");
                        }
                        if (jsonObject.has("total")) {
                            mTotal = jsonObject.getInt("total");
                        }
                        if (jsonObject.has("data")) {
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            JsonElement element = gson.fromJson(data, JsonElement.class); //将字符串data解析成JsonElement
                            // Only an array under "data" is merged, and 65828 is posted only in
                            // that case; any other shape leaves mMessageMap unchanged.
                            if (element.isJsonArray()) { //判断是否是 json 数组
                                JsonArray jsonArray = element.getAsJsonArray();//获取 json 数组
                                Iterator<JsonElement> it = jsonArray.iterator();
                                synchronized (intLock) {
                                    while (it.hasNext()) {
                                        JsonElement e = it.next();//获得json数组中的 json 元素
                                        ShareMessageBean.DataBean dataBean = gson.fromJson(e, ShareMessageBean.DataBean.class);//将json解析成想要的类型
                                        if (dataBean != null) {
                                            // Keying by recordId means a notice sent again on a
                                            // later page replaces the stored one instead of being
                                            // added twice.
                                            mMessageMap.put(dataBean.getRecordId(), dataBean);
                                        }
                                    }
                                }

                                int size = mMessageMap.size();
                                // Tells "MsgCenterFragment" that the merged notices are ready; it
                                // can read them through getList.
                                LiveDataBusController.getInstance().sendBusMessage("MsgCenterFragment", Message.obtain(null, 65828));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //失败
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;
            case 65812:
                MessageToView(Message.obtain(null, 65593, 65812, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.share_choose13, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToastResource(R.string.share_choose14, ToastUtils.getToastUtils(), AApplication.getInstance());
                }

                break;
            case 65813:
                if (msg.arg1 == 0) {
                    // On success the view gets 65813 with an empty string in obj; 65593 is sent
                    // only on failure.
                    msg = Message.obtain(null, 65813, msg.arg1, 0, "");
                    MessageToView(msg);
                } else {
                    MessageToView(Message.obtain(null, 65593, 65813, 0));
                    AppHelper.showToastResource(R.string.share_choose16, ToastUtils.getToastUtils(), AApplication.getInstance());
                }

                break;
            case 65824:
                MessageToView(Message.obtain(null, 65593, 65824, 0));
                if (msg.arg1 == 0) {
                    AppHelper.showToastResource(R.string.share_choose17, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    AppHelper.showToastResource(R.string.share_choose18, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
            // Same handling as 65814, except that 65829 is not posted first; this reply comes from
            // getMoreNoticeList.
            case 65827:
                MessageToView(Message.obtain(null, 65593, 65827, 0));
                if (msg.arg1 == 0) {

                    //成功
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    String json = response.getData();


                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.has("pageNo")) {
                            nextToken = jsonObject.getInt("pageNo");
                        }
                        if (jsonObject.has("total")) {
                            mTotal = jsonObject.getInt("total");
                        }
                        if (jsonObject.has("data")) {
                            String data = jsonObject.getString("data");
                            Gson gson = new Gson();
                            JsonElement element = gson.fromJson(data, JsonElement.class); //将字符串data解析成JsonElement
                            if (element.isJsonArray()) { //判断是否是 json 数组
                                JsonArray jsonArray = element.getAsJsonArray();//获取 json 数组
                                Iterator<JsonElement> it = jsonArray.iterator();
                                synchronized (intLock) {
                                    while (it.hasNext()) {
                                        JsonElement e = it.next();//获得json数组中的 json 元素
                                        ShareMessageBean.DataBean dataBean = gson.fromJson(e, ShareMessageBean.DataBean.class);//将json解析成想要的类型
                                        if (dataBean != null) {
                                            mMessageMap.put(dataBean.getRecordId(), dataBean);
                                        }
                                    }
                                }
                                LiveDataBusController.getInstance().sendBusMessage("MsgCenterFragment", Message.obtain(null, 65828));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //失败
                    Object object = bundle.get("error_msg");
                    if (object instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) object);
                    } else if (object instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) object).getLocalizedMsg());
                    }
                }
                break;
        }
    }


    @Override
    public void onCreat() {


    }

    @Override
    public void onDestory() {
        super.onDestory();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    /**
     * 新获取阿里云的设备全部信息
     */
    public void getALiYunDeviceList() {
        ParcelablePoolObject obj = Model.peekInstance().getPoolObject();
        Bundle bundle = obj.getData();
        // Builds a request to "/uc/listBindingByAccount" over HTTPS with "iotAuth" and asks only
        // for devices that are not sub-devices.
        AliyunIoTRequest request = AppHelper.createRequest("/uc/listBindingByAccount", "1.0.8");
        Map<String, Object> requestParams = AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth");
        requestParams.put("isSubDevice", false);
        // Sets pageNo through the helper and then a page size of 128, so one call covers at most
        // one page.
        AliyunRequestHelper.putParam(1, request.getParams(), "pageNo", request).put("pageSize", 128);
        bundle.putParcelable("AliyunIoTRequest", request);
        // The reply comes back as 65826, which CallBack parses into a DeviceInfoHasPageResultBean.
        Message message = Message.obtain(null, 65826, 1, 0, obj);
        Model.peekInstance().requestAliyun(message, this);
        MessageToView(Message.obtain(null, 65592, 65826, 0));
    }

    /**
     * 加载更多消息
     */
    public void getMoreNoticeList() {
        // 验证合法性
        maxResults += 200;
        // maxResults grows even when this returns. For example, with mTotal 450: 200 -> 400 loads
        // page 2, 400 -> 600 loads page 3, then 600 -> 800 stops. Every later call also stops
        // until getShareNoticeList resets it.
        if (maxResults - 200 >= mTotal) {
            AppHelper.showToastResource(R.string.no_more_message, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        nextToken++;
        // Asks for the next page with a fixed size of 200; the reply is handled as 65827.
        ShareController.getInstance().getShareNoticeList(nextToken, 200, 65827, this);
        MessageToView(Message.obtain(null, 65592, 65827, 0));
    }

    /**
     * 查询阿里云设备的信息
     *
     * @param iotid 设备iotid
     */
    private void queryDeviceInfoForIotid(String iotid) {
        DeviceListController.getInstance().queryDeviceInfoForIotid(iotid, this);
    }

    /**
     * 添加分享给自己的设备
     */
    public void addUserJoinShare(String name, String iotId) {
        // The name argument is passed as devicePassword and so is sent as "qrcode"; this presenter
        // is the callback, so the reply reaches the 65825 branch of CallBack.
        addUserJoinShare2(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), UserInfoController.getInstance().getUserInfoBean().getIdentity(), iotId, name, this);
        MessageToView(Message.obtain(null, 65592, 65825, 0));
    }

    /**
     * 添加分享给自己的设备
     */
    public void addUserJoinShare2(String userId, String token, String userIdentity, String iotid, String devicePassword, HttpResultCallBack resultCallBack) {

        try {
            ParcelablePoolObject obj = Model.peekInstance().getPoolObject();
            BaseBundle bundle = obj.getData();

            JSONObject jsonObject = new JSONObject();

            // The order of this list is the input to httParameterMd5, so changing it changes the
            // values that come back for "state" and "encode".
            ArrayList<String> aList = new ArrayList<>();
            aList.add(userId);
            aList.add(token);
            aList.add(devicePassword);
            aList.add(userIdentity);
            ParameterVerifyBean parameterVerifyBean = EncryptionUtil.httParameterMd5(aList);

            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("qrcode", devicePassword);
            jsonObject.put("userIdentity", userIdentity);
            jsonObject.put("state", parameterVerifyBean.randomIndexString);
            jsonObject.put("encode", parameterVerifyBean.md5VerifyString);


            // The iotId is stored under the same key that CallBack's 65825 branch reads.
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("iotId", iotid);

            Message message = Message.obtain(null, 65825, 1, 0, obj);
            // The reply goes to resultCallBack, which need not be this presenter.
            Model.peekInstance().request(message, resultCallBack);
        } catch (JSONException e) {
            // A JSON failure prints the trace and sends no request.
            e.printStackTrace();
        }


    }

    /**
     * 取消分享关系
     */
    public void cancelShare(String id) {
        ShareController.getInstance().cancelShare(id, this);
        MessageToView(Message.obtain(null, 65592, 65812, 0));
    }

    /**
     * 确认分享
     */
    public void confirmShare(int code, String id, int result) {
        ShareController.getInstance().confirmShare(code, id, result, this);
        // arg1 here is the result argument, not a reply code as the other 65592 messages use.
        MessageToView(Message.obtain(null, 65592, result, 0));
    }

    /**
     * 删除设备
     *
     * @param iotId 设备iotid
     */
    public void deletDevice(String iotId) {
        DeviceListController.getInstance().deletDevice(iotId, this);
    }

    /**
     * 获取设备密码
     */
    public void findDevicePsw(String userId, String token, int userIdentity, String iotid) {
        UserInfoController.getInstance().findDevicePassword(userId, token, userIdentity, iotid, this);
        MessageToView(Message.obtain(null, 65592, 66048, 0));
    }

    /**
     * 获取数据列表
     */
    public List<ShareMessageBean.DataBean> getList() {
        // Rebuilt from mMessageMap on every call, so the content always matches the latest merge.
        list.clear();
        list.addAll(mMessageMap.values());
        // Order comes from the natural ordering of ShareMessageBean.DataBean.
        Collections.sort(list);
        return list;
    }

    public void getShareNoticeList() {
        // Resets paging so getMoreNoticeList counts again from the first page; mTotal and
        // mMessageMap keep their values until the reply arrives.
        nextToken = 1;
        maxResults = 200;
        ShareController.getInstance().getShareNoticeList(nextToken, maxResults, 65814, this);
        MessageToView(Message.obtain(null, 65592, 65814, 0));
    }
}
