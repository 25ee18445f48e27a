/*
 * Runs the app's add-device flows. It classifies scanned QR text and picks a path: device-info
 * lookup then bind, serial-number element-info lookup, share key, token check, or TV login. It
 * also drives Wi-Fi soft-AP provisioning through AddDeviceBiz. Requests go out through Model or
 * DeviceListController with this controller as the callback. Each reply reaches CallBack under its
 * message code, which either continues the chain, queues a delayed retry on messageHandler with
 * the next fail count in arg2, or reports to the top view and to screens on LiveDataBusController.
 * The single getInstance object holds the shared state: the token cancel flag, the element-info
 * retry counter and the provisioning status.
 */
package com.galrafen.yun.controller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.add.RegionInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.region.RegionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceBindedUserInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.FourElementInfo;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.util.CrashReportBuglyUtil;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.EncryptionUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加设备Controller
 */
public class AddDeviceController extends BaseController implements HttpResultCallBack , StandardInterfaceDialogFragment.SelectResult{
    public static final String TAG = "AddDeviceController";
    /**
     * Lazily created shared instance. Every flow must go through getInstance, because the fields
     * below are read and written across separate callbacks.
     */
    private static AddDeviceController mAddDeviceController;
    /**
     * Set by stopAddDevice and cleared by addDeviceForToken and getPKDNtoTaken(String, int). While
     * it is true, failed 65672 and 65704 replies stop scheduling retries and report at once.
     * Retries already queued on messageHandler still run.
     */
    private boolean cancleAddDeviceForToken = false;
    /**
     * Element-info retries made so far for the current query; reset on success and when giving up.
     */
    private int element4InfoFailCount = 0;
    /**
     * Provisioning state reported by getNowStatus. addLocalDevice and addLocalDeviceI8 set
     * DISTRIBUTION_NETWORK when they start. stopAddDevice and both provisioned-result callbacks
     * put it back to NO_START.
     */
    private AddDeviceStatus mNowStatus = AddDeviceStatus.NO_START;
    public enum AddDeviceStatus{
        NO_START,FIND_DEVICE,DISTRIBUTION_NETWORK,
    }

    /**
     * Double-checked creation: the null test outside the class lock skips locking once the
     * instance exists. The second test inside the lock stops two threads that both saw null from
     * building two controllers.
     */
    public static AddDeviceController getInstance() {
        if (mAddDeviceController == null) {
            synchronized (AddDeviceController.class) {
                if (mAddDeviceController == null) {
                    mAddDeviceController = new AddDeviceController();
                }
            }
        }
        return mAddDeviceController;
    }


    /**
     * Delivers a message only to the most recently added acceptor in the inherited acceptFromList,
     * and always on the main thread. A call from another thread is posted through the inherited
     * handler instead of run inline. When the list is empty the message is dropped without notice.
     */
    @Override
    public void dispenseMessage(final Message msg) {

        if (Looper.myLooper() == Looper.getMainLooper()) {

            if(acceptFromList.size() > 0)

                acceptFromList.get(acceptFromList.size() - 1).handleMessage(msg);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if(acceptFromList.size() > 0)

                        acceptFromList.get(acceptFromList.size() - 1).handleMessage(msg);
                }
            });
        }
    }


    /**
     * Single entry for every reply sent with this controller as callback. msg.obj is the pooled
     * object whose bundle carries the request, "success_msg" or "error_msg", and
     * "ailyun_request_failcount". In every case below, arg1 0 is taken as success. Codes 65592 and
     * 65593 on the "MainAcitivty" bus are paired: the starter methods post 65592 with a request
     * code, and these handlers post 65593 when that request ends.
     */
    @Override
    public void CallBack(Message msg) {
        Bundle messageBundle = ((ParcelablePoolObject) msg.obj).getData();

        switch (msg.what) {
            // Reply to toLoginTv. arg1 1 picks the failed text and anything else picks success;
            // the toast joins the login label with that word. The bus message is posted first,
            // whatever the result.
            case 20827: {//TV登录
                String loginString = SeeApplication.getResourcesContext().getString(R.string.login);
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20622, 0));
                int resultStringId;
                if (msg.arg1 == 1) {
                    resultStringId = R.string.failed;
                } else {
                    resultStringId = R.string.success;
                }
                String toastString = new StringBuilder(loginString).append(SeeApplication.getResourcesContext().getString(resultStringId)).toString();
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), toastString);
                break;
            }
            // Reply to queryDeviceList, reached when a bind failed with code 20056, 6221 or 9201.
            // The account's bound devices are scanned for the pending device name. A match is
            // reported to the view as a successful bind. With no match, or a failed list request,
            // the bind is tried again after 3 s.
            case 65542: {
                AliyunDeviceBean list_listBindingByAccount = (AliyunDeviceBean) messageBundle.getParcelable("AliyunDeviceBean");
                int listBindingByAccountFailCount = messageBundle.getInt("ailyun_request_failcount");
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    // fastjson maps the reply's data string onto the paged result. Only the list
                    // in its data field is searched, and names are compared exactly with equals.
                    DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    boolean isfind = false;
                    if (deviceInfoHasPageResultBean != null && list_listBindingByAccount != null) {
                        List<DeviceInfoBean> deviceInfoBeans = deviceInfoHasPageResultBean.data;
                        if (deviceInfoBeans != null) {
                            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                                if (deviceInfoBean.getDeviceName().equals(list_listBindingByAccount.dn)) {
                                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65544, 0));
                                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65639, 0));
                                    // Same shape as a direct bind success in the 65544 case: arg1
                                    // 0, arg2 10006, and the pending bean as obj. The view handles
                                    // both paths alike.
                                    MessageToView(Message.obtain(null, 65544, msg.arg1, 10006, list_listBindingByAccount));
                                    isfind = true;
                                    break;
                                }
                            }
                        }
                    }
                    // The fail count is passed on unchanged here, because the 65544 failure branch
                    // already raised it before calling queryDeviceList. Example: a bind fails with
                    // 6221 at count 0, so queryDeviceList runs with 1. No match is found, so 65544
                    // is queued with arg2 1, and messageHandler rebinds at count 1.
                    if(!isfind){
                        Message emptyIotIdAppearMessage = Message.obtain(null, 65544,0,listBindingByAccountFailCount,list_listBindingByAccount);
                        messageHandler.sendMessageDelayed(emptyIotIdAppearMessage,3000);
                    }

                } else {
                    Message message2 = Message.obtain(null, 65544,0,listBindingByAccountFailCount,list_listBindingByAccount);
                    messageHandler.sendMessageDelayed(message2,3000);
                }
                break;
            }
            // Reply to queryDeviceInfo. On success, the device's netType is copied from the reply
            // JSON into the bean. The bind then starts at fail count 0, with the serial number
            // carried in the bundle (empty or absent for the one-argument queryDeviceInfo). A JSON
            // parse error is only printed, and no further step or bus message follows.
            case 65543: {//查询设备信息
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    try {
                        JSONObject mJSONObject = new JSONObject(response.getData());
                        String netType = mJSONObject.optString("netType");
                        AliyunDeviceBean source = (AliyunDeviceBean) messageBundle.getParcelable("AliyunDeviceBean");
                        String serialNo = messageBundle.getString("serialNo");
                        source.netType = netType;
                        if (msg.what == 65543) {
                            bindDevice(source, serialNo, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Retries every 5 s while the count is below 8. Counts 0 to 8 each send one
                    // query, so at most 9 queries run before the error is shown.
                    int i = messageBundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                    if (i < 8) {
                        // arg2 carries the next count and obj carries the bean. The serial number
                        // rides in the message's own data bundle, because messageHandler reads it
                        // back with getData() when it calls DeviceListController.queryDeviceInfo.
                        Message message2 = Message.obtain(null, 65543, 0, i + 1, messageBundle.getParcelable("AliyunDeviceBean"));
                        message2.getData().putString("serialNo", messageBundle.getString("serialNo"));
                        messageHandler.sendMessageDelayed(message2, 5000);
                    } else {
                        // Giving up closes the 65543 request on the bus and toasts the error,
                        // either as a plain string or as the response's localized message. The
                        // view then gets the code with arg2 0 and no payload.
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65543, 0));
                        Object error_msg = messageBundle.get("error_msg");
                        if (error_msg instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                        } else if (error_msg instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        }
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, 0));
                    }
                }
                break;
            }
            // Reply to a bind. On success the 65543 request opened by queryDeviceInfo is closed.
            // The iotId from the reply data, when present, is written into the bean before the
            // view gets it with arg2 10006.
            case 65544: {
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65543, 0));
                    AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) messageBundle.getParcelable("AliyunDeviceBean");
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    if (response != null && !TextUtils.isEmpty(response.getData())) {
                        // Gson parses the data into a generic tree, so a missing iotId leaves the
                        // bean's existing value untouched instead of failing.
                        JsonObject jsonObject = new Gson().fromJson(response.getData(), JsonObject.class);
                        if (jsonObject.has("iotId")) {
                            aliyunDeviceBean.iotId = jsonObject.get("iotId").getAsString();
                        }
                    }
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, 10006, aliyunDeviceBean));
                    break;
                }
                // Failure path. The serial number from the bundle is stored as the bean's sn, so
                // whatever the view or a retry receives carries it. Counts 0, 1 and 2 retry and
                // count 3 gives up, so a device is bound at most four times.
                int failCount = messageBundle.getInt("ailyun_request_failcount");
                AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) messageBundle.getParcelable("AliyunDeviceBean");
                String serialNo = messageBundle.getString("serialNo");
                aliyunDeviceBean.sn = serialNo;
                if (failCount < 3) {
                    int nextFailCount = failCount + 1;
                    Object error_msg = messageBundle.get("error_msg");
                    boolean isAliyunError = error_msg instanceof AliyunIoTResponse;
                    // && binds tighter than ||, so each clause reads as "an Aliyun error with this
                    // code". For codes 20056, 6221 and 9201, the account's binding list is checked
                    // before binding again. Every other error waits 3 s and rebinds directly.
                    if (isAliyunError && ((AliyunIoTResponse) error_msg).getCode() == 20056
                            || isAliyunError && ((AliyunIoTResponse) error_msg).getCode() == 6221
                            || isAliyunError && ((AliyunIoTResponse) error_msg).getCode() == 9201) {
                        queryDeviceList(aliyunDeviceBean, nextFailCount);
                    } else {
                        Message message2 = Message.obtain(null, 65544, 0, nextFailCount, aliyunDeviceBean);
                        messageHandler.sendMessageDelayed(message2, 3000);
                    }
                    break;
                }
                // Final failure. Codes 2064 and 28612 lead to a lookup of the user already bound
                // to the device, answered under 1048658. Codes 6221 and 9201 with the one product
                // key compared here post a bus message chosen by Utils.isBluetoothWifi on the
                // serial number. All other errors go to the view wrapped with the bean.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65543, 0));
                try {
                    Object error_msg = messageBundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) error_msg;
                        AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = new AliyunDevice_IoTResponseBean();
                        aliyunDevice_IoTResponseBean.setAliyunDeviceBean(aliyunDeviceBean);
                        aliyunDevice_IoTResponseBean.setAliyunIoTResponse(response);
                        if (response.getCode() != 2064 && response.getCode() != 28612) {
                            // The view branch runs unless three things hold together: the code is
                            // 6221 or 9201, the bean exists, and its pk equals the literal. Only
                            // that combination falls through to the two bus messages.
                            if (response.getCode() != 6221 && response.getCode() != 9201
                                    || aliyunDevice_IoTResponseBean.getAliyunDeviceBean() == null
                                    || !"a1O9RaKCB4A".equals(aliyunDevice_IoTResponseBean.getAliyunDeviceBean().pk)) {
                                MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_IoTResponseBean));
                            } else if (!TextUtils.isEmpty(serialNo) && Utils.isBluetoothWifi(serialNo)) {
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20872));
                            } else {
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20634));
                            }
                        } else {
                            getDeviceBindUserInfo(aliyunDevice_IoTResponseBean);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while routing the error still reaches the view, as the bare
                    // code and counts without a payload.
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                }
                break;
            }
            // On success, the iotId is read back from the original request's params, because the
            // reply itself is not consulted. A non-empty id is removed from DeviceListController's
            // cached list before DeviceListNewFragment is told.
            case 65546: {
                if (msg.arg1 == 0) {
                    AliyunIoTRequest request = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                    String device_iotid = (String) request.getParams().get("iotId");
                    if (!TextUtils.isEmpty(device_iotid)) {
                        DeviceListController.getInstance().removeDeviceInfoBean(device_iotid);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, msg.what, msg.arg1, 0));

                } else {

                    // Both failure paths send the message to the view exactly once. The string and
                    // response types toast first, and any other error object skips the toast.
                    Object error_msg = messageBundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    } else {
                        MessageToView(msg);
                        break;
                    }
                    MessageToView(msg);
                }
                break;
            }
            // Reply to a share-key bind. On success the first iotId in iotIdList is joined with
            // the qrKey; later entries are ignored. An empty list with a lower count is retried as
            // described below. Otherwise the tail after the branches posts 65593 with -1 and
            // forwards the reply to the view.
            case 65555: {
                if (msg.arg1 == 0) {
                    final AliyunIoTRequest request = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                    String qrKey = (String) request.getParams().get("qrKey");
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    try {
                        JSONObject mJSONObject = new JSONObject(response.getData());
                        JSONArray mJSONArray = mJSONObject.getJSONArray("iotIdList");
                        if (mJSONArray.length() == 0) {
                            final int AILYUN_REQUEST_FAILCOUNT = messageBundle.getInt("ailyun_request_failcount");
                            int lastType = messageBundle.getInt("type");
                            // Only a request sent with type 20553 is retried on an empty list.
                            // Each retry sends 20553 again, so once a chain starts it runs until
                            // the count reaches 3: at most three retries after the first try.
                            if (lastType == 20553 && AILYUN_REQUEST_FAILCOUNT < 3) {
                                // new Handler() binds to the looper of the thread running
                                // CallBack, so that thread needs one. The fragment is poked at 5 s
                                // and the bind is resent at 10 s.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                                    }
                                }, 5000);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int lastFailCount = AILYUN_REQUEST_FAILCOUNT + 1;
                                        DeviceListController.getInstance().bindDeviceForQR(request, lastFailCount, 20553, AddDeviceController.this);
                                    }
                                }, 10000);
                                // Returning here skips the shared tail, so neither the -1 bus
                                // message nor the view update happens while a retry is pending.
                                return;
                            }
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                            return;
                        }
                        // The element is cast straight to String, so a non-string entry in
                        // iotIdList would throw ClassCastException, which this catch does not
                        // cover.
                        String iotId = (String) mJSONArray.get(0);
                        addUserJoinShare(qrKey, iotId);
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A failed request follows the same 5 s and 10 s retry pattern as an empty
                    // list, but it does not require type 20553. Any failure with a count below 3
                    // is retried.
                    Object error_msg = messageBundle.get("error_msg");
                    final AliyunIoTRequest request = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                    final int AILYUN_REQUEST_FAILCOUNT = messageBundle.getInt("ailyun_request_failcount");
                    if (AILYUN_REQUEST_FAILCOUNT < 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            }
                        }, 5000);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int lastFailCount = AILYUN_REQUEST_FAILCOUNT + 1;
                                DeviceListController.getInstance().bindDeviceForQR(request, lastFailCount, 20553, AddDeviceController.this);
                            }
                        }, 10000);
                        return;
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), (AliyunIoTResponse) error_msg);
                    }
                }
                // Shared tail for every path that did not return early, including a JSONException
                // on success.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, -1, 0));
                MessageToView(msg);
                break;
            }
            // On success, the returned device record is parsed with fastjson and added to
            // DeviceListController's cached list before the view is told. A failure only toasts
            // and sends nothing to the view.
            case 65556: {
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    DeviceInfoBean mDeviceInfoBean = JSON.parseObject(response.getData(), DeviceInfoBean.class);
                    DeviceListController.getInstance().addDeviceInfoBean(mDeviceInfoBean);
                    MessageToView(msg);
                    messageBundle.toString();
                } else {
                    Object error_msg = messageBundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    }

                }
                break;
            }
            // Reply to addUserJoinShare, keyed by the iotId stored in the bundle. The bus message
            // closes 65557 before either outcome is handled.
            case 65557: {//二维码添加分享添加
                String iotId = messageBundle.getString("iotId");
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65557, 0));
                if (msg.arg1 == 0) {//返回绑定的结果

                    // On success the device's details are fetched, which puts it in the local list
                    // through the 65556 case. The share rule is also requested for that iotId as
                    // mainId, using the current user's id and token.
                    queryDeviceInfoForIotid(iotId);
                    try {//绑定分享设备
                        JSONArray mAddDeviceJSONArray = new JSONArray();
                        JSONObject mAddDeviceJSONObject = new JSONObject();
                        mAddDeviceJSONObject.put("mainId", iotId);
                        mAddDeviceJSONArray.put(mAddDeviceJSONObject);
                        DeviceListController.getInstance().getDeviceShareRule(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), mAddDeviceJSONArray);
                    } catch (JSONException e) {
                        // ignored
                    }
                } else {//返回失败时删除本地对应的设备
                    // On failure the device is removed by iotId. When the error is neither a
                    // string nor a response, a fixed resource text is shown instead.
                    deletDevice(iotId);
                    Object error_msg = messageBundle.get("error_msg");
                    if (error_msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    } else if (error_msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) error_msg).getLocalizedMsg());
                    } else {
                        AppHelper.showToastResource(R.string.add_share_device_fail, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                break;
            }
            // Reply to query4ElementInfo. The license main info supplies the product key and
            // device name for a fresh bean, and the flow continues through queryDeviceInfo without
            // a serial number. The serial number sent is stored on the main info only.
            case 65627: {
                if (msg.arg1 == 0) {
                    element4InfoFailCount = 0;
                    FourElementInfo mFourElementInfo = (FourElementInfo) messageBundle.getParcelable("success_msg");
                    // Without license or main info there is nothing to bind. The request is closed
                    // on the bus and a generic error toast is shown.
                    if (mFourElementInfo.getLicenseInfo() != null && mFourElementInfo.getLicenseInfo().getMainInfo() != null) {
                        FourElementInfo.LicenseInfoBean.MainInfoBean mMainInfoBean = mFourElementInfo.getLicenseInfo().getMainInfo();

                        mMainInfoBean.setSn(messageBundle.getString("uid"));
                        AliyunDeviceBean source = new AliyunDeviceBean();
                        source.pk = mMainInfoBean.getProductKey();
                        source.dn = mMainInfoBean.getDeviceName();
                        queryDeviceInfo(source); //添加设备之前先查询一次设备信息
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                        AppHelper.showToastResource(R.string.unknow_errror, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                } else {

                    int i= messageBundle.getInt("ailyun_request_failcount");
                    Object error_msg = messageBundle.get("error_msg");
                    int errorCode = messageBundle.getInt("error_code");
                    // Error code 10002, or arg2 2 on the reply, is retried up to 3 times, 3 s
                    // apart. The counter lives in the field rather than the bundle, because
                    // query4ElementInfo starts each request without a count.
                    if ((errorCode == 10002 || msg.arg2 == 2) && element4InfoFailCount < 3) {
                        element4InfoFailCount++;
                        // This overload of Message.obtain puts the serial number in obj.
                        // messageHandler passes it back to query4ElementInfo.
                        Message message2 = Message.obtain(null, 65627, messageBundle.getString("uid"));
                        messageHandler.sendMessageDelayed(message2, 3000);
                    } else {
                        element4InfoFailCount = 0;
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                        if (error_msg instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                        } else if (error_msg instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) error_msg).getLocalizedMsg());
                        }
                        MessageToView(msg);
                    }

                }
                break;
            }
            // Reply to either refreshDeviceBatch. arg2 1 is what the no-argument version sends,
            // and it only closes the request and confirms success. The two-argument version sends
            // 0. Its reply re-checks the scanned batch and either re-parses the QR or shows the
            // batch-not-found dialog. SystemController receives every reply first.
            case 65634: {
                if (msg.arg2 == 1){
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, msg.what, 0));
                    SystemController.getInstance().CallBack(msg);
                    if (msg.arg1 == 0){
                        AliyunRequestHelper.showToast(R.string.batch_refresh_success, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    }
                    break;
                }
                SystemController.getInstance().CallBack(msg);
                try {
                    if (DeviceQrUtil2.checkIsSerialNo(messageBundle.getString("device_batch"))){
                        parseNewQR2(messageBundle.getString("QRScanResult"));
                    }else {
                        // The template's "%s" position is the start of the red span, and the
                        // inserted batch's length is its end. The tail after the last "?" gets the
                        // small red style. If the template were "A%sB?C" with batch "AB12", the
                        // red span is [1,5) of "AAB12B?C" and the small span is [7,8). With no
                        // "?", lastIndexOf gives -1, so the small style covers the whole text.
                        String stringBefore = SeeApplication.getResourcesContext().getResources().getString(R.string.no_find_batch);
                        int beforeSign = stringBefore.indexOf("%s");
                        String stringCenter = messageBundle.getString("device_batch");
                        String stringToast = stringBefore.replace("%s",stringCenter);
                        int afterSign = stringToast.lastIndexOf("?");
                        SpannableString spannableString = SpanUtil.getSpannableStringColor(stringToast,beforeSign,beforeSign + stringCenter.length(),R.color.red);
                        SpanUtil.getSpannableStringSize(spannableString,0,stringToast.length(),R.dimen.font_size_14);
                        SpanUtil.getSpannableStringSizeColor(spannableString,afterSign+1,stringToast.length(),R.dimen.font_size_12,R.color.red);
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1,0,spannableString));//弹框提示，没有找到对应的批次
                    }
                } catch (Exception e) {
                    // ignored
                }
                break;
            }
            // Reply to a token bind. On success the bean is built from the reply's iotId and from
            // the productKey, deviceName and token params of the request. The view gets code 65672
            // with arg1 0.
            case 65672: {//通过token添加设备
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65672, 0));
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    AliyunIoTRequest request = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                    try {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.iotId = new JSONObject(response.getData()).optString("iotId");
                        aliyunDeviceBean.pk = (String) request.getParams().get("productKey");
                        aliyunDeviceBean.dn = (String) request.getParams().get("deviceName");
                        aliyunDeviceBean.token = (String) request.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                        MessageToView(Message.obtain(null, 65672, 0, 0, aliyunDeviceBean));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                int failCount = messageBundle.getInt("ailyun_request_failcount");
                AliyunIoTRequest request = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                // Failures resend the same request every 5 s while the count is below 8 and the
                // flow has not been cancelled. That allows at most 9 sends. stopAddDevice ends the
                // chain at the next failure.
                if (failCount < 8 && !cancleAddDeviceForToken) {
                    Message message2 = Message.obtain(null, 65672, 0, failCount + 1, request);
                    messageHandler.sendMessageDelayed(message2, 5000);
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65672, 0));
                Object error_msg = messageBundle.get("error_msg");
                AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) messageBundle.getParcelable("AliyunDeviceBean");
                if (aliyunDeviceBean == null) {
                    // addDeviceForToken keeps only the request; the view stores the pending add from these.
                    aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.pk = (String) request.getParams().get("productKey");
                    aliyunDeviceBean.dn = (String) request.getParams().get("deviceName");
                    aliyunDeviceBean.token = (String) request.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                }
                AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = new AliyunDevice_IoTResponseBean();
                aliyunDevice_IoTResponseBean.setAliyunDeviceBean(aliyunDeviceBean);
                // A string error is toasted and sent to the view. A response error goes to the
                // view unless its code is 2064, which triggers a bound-user lookup; it is also
                // posted to "MainAcitivty" with the bean. The last bus message goes out whatever
                // the error type.
                if (error_msg instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) error_msg);
                    MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_IoTResponseBean));
                } else if (error_msg instanceof AliyunIoTResponse) {
                    AliyunIoTResponse response = (AliyunIoTResponse) error_msg;
                    aliyunDevice_IoTResponseBean.setAliyunIoTResponse(response);
                    if (response.getCode() != 2064) {
                        MessageToView(Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_IoTResponseBean));
                    } else {
                        getDeviceBindUserInfo(aliyunDevice_IoTResponseBean);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, msg.what, msg.arg1, msg.arg2, aliyunDevice_IoTResponseBean));
                }
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, msg.what, msg.arg1, 0));
                break;
            }
            // Reply to getPKDNtoTaken's token check. The token is taken from the original request
            // params so it can be reused on both paths.
            case 65704: {
                AliyunIoTRequest request = (AliyunIoTRequest) messageBundle.getParcelable("AliyunIoTRequest");
                String token = (String) request.getParams().get(StringConstantResource.AILYUN_REQUEST_TOKEN);
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = (AliyunIoTResponse) messageBundle.getParcelable("success_msg");
                    try {
                        // getString throws when iotId, productKey or deviceName is missing. The
                        // catch then only prints, and no token bind starts. Otherwise the device
                        // name, product key and token go to addDeviceForToken.
                        JSONObject mJSONObject = new JSONObject(response.getData());
                        mJSONObject.getString("iotId");
                        String productKey = mJSONObject.getString("productKey");
                        addDeviceForToken(mJSONObject.getString("deviceName"), productKey, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                int failCount = messageBundle.getInt("ailyun_request_failcount");
                // Polls up to 24 more times at 5 s, about 2 minutes in all, unless cancelled.
                // removeMessages drops any 65704 retry already queued, so only one poll is ever
                // pending.
                if (failCount < 24 && !cancleAddDeviceForToken) {
                    messageHandler.removeMessages(65704);
                    Message message2 = Message.obtain(null, 65704, 0, failCount + 1, request);
                    messageHandler.sendMessageDelayed(message2, 5000);
                    break;
                }
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 65704, 0));
                // Giving up hands the checked token to the view as obj.
                MessageToView(Message.obtain(null, msg.what, msg.arg1, 0, token));
                break;
            }
            // Reply to getDeviceBindUserInfo. The bound-user info is attached to the bean that
            // started the lookup, when the bundle still has one. The view gets 1048658 with arg1 0
            // for success and 1 for failure.
            case 1048658: {
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 1048658,0));
                if (msg.arg1 == 0) {
                    DeviceBindedUserInfoBean deviceBindedUserInfoBean = (DeviceBindedUserInfoBean) messageBundle.getParcelable("success_msg");
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) messageBundle.getParcelable("AliyunDevice_IoTResponseBean");
                    if (aliyunDevice_IoTResponseBean != null) {
                        aliyunDevice_IoTResponseBean.setmDeviceBindedUserInfoBean(deviceBindedUserInfoBean);
                    }
                    Message message3 = Message.obtain(null, 1048658,0,0,aliyunDevice_IoTResponseBean);
                    MessageToView(message3);
                } else {
                    int errorCode = messageBundle.getInt("error_code");
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) messageBundle.getParcelable("AliyunDevice_IoTResponseBean");
                    // Read for error codes other than 1023. The value is not used, and failure is
                    // reported the same way in both cases.
                    if (errorCode != 1023) {
                        messageBundle.getString("error_msg");
                    }
                    Message message3 = Message.obtain(null, 1048658,1,0,aliyunDevice_IoTResponseBean);
                    MessageToView(message3);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Result of a confirmation dialog. Only choice number 1 answered yes acts: it refreshes the
     * batch list, and posts 65592 for 65634 only when the request was actually sent.
     */
    @Override
    public void selectResult(boolean isTrue, int number) {
        switch (number){
            case 1:
                if (isTrue){
                    if (refreshDeviceBatch()) {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65634, 0));
                    }
                }
                break;
        }
    }

    /**
     * Runs only after a batch refresh, from the 65634 reply. An unknown serial here shows the
     * dialog instead of refreshing again, so refreshes cannot repeat in a cycle.
     */
    private void parseNewQR2(String qrMessage) {

        DeviceQrUtil2.QRType mQRtype = DeviceQrUtil2.parseQRtype(qrMessage);
        // 按二维码类型在DeviceQrUtil2.QRType中的序号分派
        switch (mQRtype.ordinal()) {
            case 5: {
                String stringBefore = AliyunRequestHelper.getString(R.string.no_find_batch);
                int beforeSign = stringBefore.indexOf("%s");
                // The first four characters of the QR text are shown in the dialog and logged to
                // the crash report. Text of three characters or fewer gets a plain QR-error toast
                // instead.
                if (!TextUtils.isEmpty(qrMessage) && qrMessage.length() > 3) {
                    String stringCenter = qrMessage.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + stringCenter);
                    String stringToast = stringBefore.replace("%s",stringCenter);
                    int afterSign = stringToast.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(stringToast,beforeSign,beforeSign + stringCenter.length(),R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString,0,stringToast.length(),R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString,afterSign+1,stringToast.length(),R.dimen.font_size_12,R.color.red);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1,0,spannableString));//弹框提示，没有找到对应的批次
                } else {
                    AliyunRequestHelper.showToast(R.string.qr_error2, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case 9:
            case 1:
            case 6: {
                Map<String, String> map = DeviceQrUtil2.parseQRContent(qrMessage, mQRtype);
                int position = mQRtype.ordinal();
                // Only type position 9 checks the "ioT" flag, and position 6 skips the "active"
                // check. Positions 1 and 9 reject an inactive device.
                if (position == 9 && "0".equals(map.get("ioT"))) {
                    AliyunRequestHelper.showToast(R.string.device_initializing, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    return;
                }
                if (position != 6 && "0".equals(map.get("active"))) {
                    AliyunRequestHelper.showToast(R.string.device_isnot_authentication, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    return;
                }
                if (!TextUtils.isEmpty(map.get("serialNo"))) {
                    String serialNumber = map.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNumber)) {
                        String stringBefore = AliyunRequestHelper.getString(R.string.no_find_batch);
                        int beforeSign = stringBefore.indexOf("%s");
                        if (!TextUtils.isEmpty(serialNumber) && serialNumber.length() > 3) {
                            String stringCenter = serialNumber.substring(0, 4);
                            CrashReportBuglyUtil.crashReport("serial_number_error=" + stringCenter);
                            // A serial number starting with "http" means a web link was scanned.
                            // It gets the connectivity toast instead of the batch dialog.
                            if ("http".equals(stringCenter)){
                                AliyunRequestHelper.showToast(R.string.confirm_whether_device_connected_internet, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                            }else{
                                String stringToast = stringBefore.replace("%s",stringCenter);
                                int afterSign = stringToast.lastIndexOf("?");
                                SpannableString spannableString = SpanUtil.getSpannableStringColor(stringToast,beforeSign,beforeSign + stringCenter.length(),R.color.red);
                                SpanUtil.getSpannableStringSize(spannableString,0,stringToast.length(),R.dimen.font_size_14);
                                SpanUtil.getSpannableStringSizeColor(spannableString,afterSign+1,stringToast.length(),R.dimen.font_size_12,R.color.red);
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1,0,spannableString));//弹框提示，没有找到对应的批次
                            }
                        } else {
                            AliyunRequestHelper.showToast(R.string.qr_error2, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                        }
                        return;
                    }
                }
                // A device is queried only when both product key and device name were parsed. The
                // serial number is not forwarded, so the later bind carries none.
                if (!TextUtils.isEmpty(map.get("deviceName"))
                        && !TextUtils.isEmpty(map.get("productKey"))) {
                    AliyunDeviceBean source = new AliyunDeviceBean();
                    source.pk = map.get("productKey");
                    source.dn = map.get("deviceName");
                    queryDeviceInfo(source);
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            // Needs both serialNo and active. An inactive device is rejected before the batch
            // check, and a valid batch goes to the element-info lookup.
            case 2: {
                Map<String, String> map4 = DeviceQrUtil2.parseQRContent(qrMessage, mQRtype);
                if (!TextUtils.isEmpty(map4.get("serialNo")) && !TextUtils.isEmpty(map4.get("active"))) {
                    if ("0".equals(map4.get("active"))) {
                        AliyunRequestHelper.showToast(R.string.device_isnot_authentication, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                        return;
                    }
                    if (!DeviceQrUtil2.checkIsSerialNo(map4.get("serialNo"))) {
                        String stringBefore = AliyunRequestHelper.getString(R.string.no_find_batch);
                        int beforeSign = stringBefore.indexOf("%s");
                        // The whole QR text is highlighted when the serial number is shorter than
                        // four characters.
                        String stringCenter = qrMessage;
                        if (!TextUtils.isEmpty(map4.get("serialNo")) && map4.get("serialNo").length() > 3) {
                            stringCenter = map4.get("serialNo").substring(0, 4);
                        }
                        String stringToast = stringBefore.replace("%s",stringCenter);
                        int afterSign = stringToast.lastIndexOf("?");
                        SpannableString spannableString = SpanUtil.getSpannableStringColor(stringToast,beforeSign,beforeSign + stringCenter.length(),R.color.red);
                        SpanUtil.getSpannableStringSize(spannableString,0,stringToast.length(),R.dimen.font_size_14);
                        SpanUtil.getSpannableStringSizeColor(spannableString,afterSign+1,stringToast.length(),R.dimen.font_size_12,R.color.red);
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1,0,spannableString));//弹框提示，没有找到对应的批次
                        return;
                    }
                    query4ElementInfo(map4.get("serialNo"));
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Accepts only scanner result code 11002 with a non-null intent. The scanned text is read from
     * the "QRScanResult" extra.
     */
    public void addDeviceForQr(int resultCode, Intent data) {
        if(resultCode == 11002 && data != null) {
            String message = data.getExtras().getString("QRScanResult");
            parseNewQR(message);
        }
    }

    /**
     * 扫码添加设备时解析二维码
     */
    public void addDeviceForQr(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            parseNewQR(msg);
        }
    }

    /**
     * 新版扫码二维码解析
     *
     * @param msg
     */
    public void parseNewQR(String msg) {
        // Dispatches on the parsed QR type. Types that name a product and device go to
        // queryDeviceInfo. Types that carry only a serial number go to query4ElementInfo. A share
        // key goes to addDeviceForQRShare, and a TV code goes to toLoginTv. An unknown batch
        // prefix starts refreshDeviceBatch, whose reply re-parses the same text through
        // parseNewQR2.
        DeviceQrUtil2.QRType mQRtype = DeviceQrUtil2.parseQRtype(msg);
        switch (mQRtype) {
            case DO_NOT_KNOW_QR:
                AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                break;
            case SERIAL_NUMBER_ERROR: {
                String stringBefore = AliyunRequestHelper.getString(R.string.no_find_batch);
                int beforeSign = stringBefore.indexOf("%s");
                // Same four-character dialog as in parseNewQR2. For example, "XY12..." shows and
                // logs "XY12".
                if (!TextUtils.isEmpty(msg) && msg.length() > 3) {
                    String stringCenter = msg.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + stringCenter);
                    String stringToast = stringBefore.replace("%s",stringCenter);
                    int afterSign = stringToast.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(stringToast,beforeSign,beforeSign + stringCenter.length(),R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString,0,stringToast.length(),R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString,afterSign+1,stringToast.length(),R.dimen.font_size_12,R.color.red);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1,0,spannableString));//弹框提示，没有找到对应的批次
                } else {
                    AliyunRequestHelper.showToast(R.string.qr_error2, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case SERIAL_NUMBER_ERROR_HAS_PK_DN: {
                String stringBefore100 = AliyunRequestHelper.getString(R.string.no_find_batch);
                // Parsed with the DEVICE_ACTIVATED_QR layout rather than its own type. Only the
                // serial number is used, to fill the error dialog.
                Map<String, String> map = DeviceQrUtil2.parseQRContent(msg, DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
                if (!TextUtils.isEmpty(map.get("serialNo"))) {
                    String stringBefore2 = map.get("serialNo");
                    int beforeSign100 = stringBefore100.indexOf("%s");
                    if (!TextUtils.isEmpty(stringBefore2) && stringBefore2.length() > 3) {
                        String stringCenter2 = stringBefore2.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + stringCenter2);
                        if ("http".equals(stringCenter2)){
                            AliyunRequestHelper.showToast(R.string.confirm_whether_device_connected_internet, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                        }else{
                            String stringToast = stringBefore100.replace("%s",stringCenter2);
                            int afterSign = stringToast.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(stringToast,beforeSign100,beforeSign100 + stringCenter2.length(),R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString,0,stringToast.length(),R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString,afterSign+1,stringToast.length(),R.dimen.font_size_12,R.color.red);
                            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 20615, 1,0,spannableString));//弹框提示，没有找到对应的批次
                        }
                    } else {
                        AliyunRequestHelper.showToast(R.string.qr_error2, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    }
                } else {
                    AliyunRequestHelper.showToast(R.string.qr_error2, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case SHARE_QR: {
                Map<String, String> map5 = DeviceQrUtil2.parseQRContent(msg, mQRtype);
                // The vendor check runs only when the QR names a vendor. A share QR without
                // "app-vendor" is accepted.
                if (!TextUtils.isEmpty(map5.get("app-vendor"))) {
                    if (!map5.get("app-vendor").equals(SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {
                        AliyunRequestHelper.showToast(R.string.equipment_manufacturer_consistent, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                        return;
                    }
                }

                if (!TextUtils.isEmpty(map5.get("qrKey"))) {
                    addDeviceForQRShare(map5.get("qrKey"));
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case USER_INFO_QR:
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;
            case QUERY_DEVICE_PASSWORD:
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;
            // Check order matters here: "ioT" equal to "0" is rejected first, then an inactive
            // device, then an unknown batch. Only after those does the product and device query
            // start.
            case DEVICE_ACTIVATED_QR_IOT: {
                Map<String, String> map1 = DeviceQrUtil2.parseQRContent(msg, mQRtype);
                if ("0".equals(map1.get("ioT"))) {
                    AliyunRequestHelper.showToast(R.string.device_initializing, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    return;
                }
                if ("0".equals(map1.get("active"))) {
                    AliyunRequestHelper.showToast(R.string.device_isnot_authentication, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    return;
                }
                if (!TextUtils.isEmpty(map1.get("serialNo"))) {
                    String serialNumber = map1.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNumber)) {
                        // Hands over the full QR text with the serial number. If the refreshed
                        // batch list then recognizes the serial number, the text is parsed again.
                        refreshDeviceBatch(msg,serialNumber);
                        return;
                    }
                }
                if (!TextUtils.isEmpty(map1.get("deviceName"))
                        && !TextUtils.isEmpty(map1.get("productKey"))) {
                    AliyunDeviceBean source1 = new AliyunDeviceBean();
                    source1.pk = map1.get("productKey");
                    source1.dn = map1.get("deviceName");
                    queryDeviceInfo(source1);
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case DEVICE_ACTIVATED_QR: {
                Map<String, String> map2 = DeviceQrUtil2.parseQRContent(msg, mQRtype);
                if ("0".equals(map2.get("active"))) {
                    AliyunRequestHelper.showToast(R.string.device_isnot_authentication, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    return;
                }
                if (!TextUtils.isEmpty(map2.get("serialNo"))) {
                    String serialNumber = map2.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNumber)) {
                        refreshDeviceBatch(msg,serialNumber);
                        return;
                    }
                }
                if (!TextUtils.isEmpty(map2.get("deviceName"))
                        && !TextUtils.isEmpty(map2.get("productKey"))) {
                    AliyunDeviceBean source = new AliyunDeviceBean();
                    source.pk = map2.get("productKey");
                    source.dn = map2.get("deviceName");
                    queryDeviceInfo(source);
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case SERIAL_NUMBER_HAS_PK_DN: {
                Map<String, String> map3 = DeviceQrUtil2.parseQRContent(msg, mQRtype);
                if (!TextUtils.isEmpty(map3.get("serialNo"))) {
                    String serialNumber = map3.get("serialNo");
                    if (!DeviceQrUtil2.checkIsSerialNo(serialNumber)) {
                        refreshDeviceBatch(msg,serialNumber);
                        return;
                    }
                }
                if (!TextUtils.isEmpty(map3.get("deviceName"))
                        && !TextUtils.isEmpty(map3.get("productKey"))) {
                    AliyunDeviceBean source2 = new AliyunDeviceBean();
                    source2.pk = map3.get("productKey");
                    source2.dn = map3.get("deviceName");
                    // The only branch that forwards a serial number to the device-info query. An
                    // absent one is sent as an empty string. The 65543 reply passes it on to
                    // bindDevice.
                    queryDeviceInfo(source2, TextUtils.isEmpty(map3.get("serialNo")) ? "" : map3.get("serialNo"));
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case DEVICE_NO_ACTIVATED_QR: {
                Map<String, String> map4 = DeviceQrUtil2.parseQRContent(msg, mQRtype);
                if (!TextUtils.isEmpty(map4.get("serialNo")) && !TextUtils.isEmpty(map4.get("active"))) {
                    if ("0".equals(map4.get("active"))) {
                        AliyunRequestHelper.showToast(R.string.device_isnot_authentication, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                        return;
                    }

                    // A recognized batch goes straight to the element-info lookup. An unknown one
                    // refreshes the batch list first.
                    if (DeviceQrUtil2.checkIsSerialNo(map4.get("serialNo"))) {
                        query4ElementInfo(map4.get("serialNo"));
                    } else {
                        refreshDeviceBatch(msg,map4.get("serialNo"));
                    }
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
            case DEVICE_SERIAL_NUMBER_QR: {
                Map<String, String> map6 = DeviceQrUtil2.parseQRContent(msg, mQRtype);
                if (!TextUtils.isEmpty(map6.get("serialNo"))) {
                    // These types skip the batch check. Only strictly alphanumeric serial numbers
                    // are looked up.
                    if (isLetterDigit(map6.get("serialNo"))) {
                        query4ElementInfo(map6.get("serialNo"));
                    } else {
                        AliyunRequestHelper.showToast(R.string.qr_code_format_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                    }
                } else {
                    AliyunRequestHelper.showToast(R.string.parse_qr_error, ToastUtils.getToastUtils(), SeeApplication.getResourcesContext());
                }
                break;
            }
            case TV_LOGIN: {//TV登录
                // cheakTvLoginError returns either an error text to toast or a map whose "token"
                // starts the TV login.
                Object isError = DeviceQrUtil2.cheakTvLoginError(msg);
                if (isError instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) isError);
                } else if (isError instanceof Map) {
                    toLoginTv((String) ((Map) isError).get("token"));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends {"name": APP_VENDOR} as code 65634 with arg1 1 and arg2 1. The 65634 case reads that
     * arg2 as "refresh only". Returns false only if building the JSON fails.
     */
    public boolean refreshDeviceBatch(){
        try {
            ParcelablePoolObject po = Model.peekInstance().getPoolObject();
            Bundle messageBundle = po.getData();
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("name", StringConstantResource.APP_VENDOR);
            messageBundle.putString("httpRequest", mJSONObject.toString());
            Message message = Message.obtain(null, 65634, 1 ,1, po);
            Model.peekInstance().request(message, AddDeviceController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same request with arg2 0. It also stores the QR text and batch in the bundle, so the 65634
     * reply can check the batch and re-parse the QR.
     */
    public boolean refreshDeviceBatch(String message,String serialNumber){
        try {
            ParcelablePoolObject po = Model.peekInstance().getPoolObject();
            Bundle messageBundle = po.getData();
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("name", StringConstantResource.APP_VENDOR);
            messageBundle.putString("httpRequest", mJSONObject.toString());
            messageBundle.putString("QRScanResult", message);
            messageBundle.putString("device_batch", serialNumber);
            Message message1 = Message.obtain(null, 65634,1,0, po);
            Model.peekInstance().request(message1, AddDeviceController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * "^...+$" requires at least one character and only ASCII letters and digits. "AB12" matches,
     * while "AB-12" and "" do not. A null argument throws NullPointerException.
     */
    public static boolean isLetterDigit (String str){
        String regex = "^[a-zA-Z0-9]+$"; // 字母和数字
        return str.matches(regex);
    }

    /**
     * Runs the delayed retries queued by CallBack on the main looper. Each code re-issues the
     * matching request. arg2 carries the fail count forward, obj carries the bean, request or
     * serial number, and the 65543 retry also reads its serial number from the message data.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int i = msg.what;
            if (i == 65543) {
                DeviceListController.getInstance().queryDeviceInfo((AliyunDeviceBean) msg.obj,msg.getData().getString("serialNo"),msg.arg2,AddDeviceController.this);
            } else if (i == 65544) {
                DeviceListController.getInstance().bindDevice((AliyunDeviceBean) msg.obj,msg.arg2,AddDeviceController.this);
            } else if (i == 65627) {
                query4ElementInfo((String) msg.obj);
            } else if (i == 65672){
                DeviceListController.getInstance().addDeviceForToken((AliyunIoTRequest)msg.obj,msg.arg2,AddDeviceController.this);
            } else if (i == 65704) {
                getPKDNtoTaken((AliyunIoTRequest) msg.obj,msg.arg2);
            }
        }
    };

    /**
     * Needs a logged-in user, since the user bean is dereferenced three times. The reply arrives
     * as 65557, and the 65592 posted here is closed there.
     */
    private void addUserJoinShare(String qrKey,String iotId) {
        DeviceListController.getInstance().addUserJoinShare(UserInfoController.getInstance().getUserInfoBean().getUserId(),
                UserInfoController.getInstance().getUserInfoBean().getToken(),
                UserInfoController.getInstance().getUserInfoBean().getIdentity(),
                iotId,qrKey, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65557, 0));
    }

    private void queryDeviceInfoForIotid(String iotid) {
        DeviceListController.getInstance().queryDeviceInfoForIotid(iotid,this);
    }

    private void MessageToView(Message message) {
        dispenseMessage(message);
    }

    /**
     * Every query starts at fail count 0, and its reply arrives as 65543. The 65592 posted here is
     * closed by 65593 in the 65543 or 65544 handlers.
     */
    private void queryDeviceInfo(AliyunDeviceBean source) {

        DeviceListController.getInstance().queryDeviceInfo(source,0, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65543, 0));

    }

    private void queryDeviceInfo(AliyunDeviceBean source, String serialNo) {

        DeviceListController.getInstance().queryDeviceInfo(source,serialNo,0, this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65543, 0));

    }

    /**
     * A device already in the local list is not bound again: the flow ends on the bus with -1 and
     * a toast. Otherwise the bind's reply arrives as 65544.
     */
    private void bindDevice(AliyunDeviceBean aliyunDeviceBean,int failCount) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn,aliyunDeviceBean.pk)){
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,-1, 0));
            AppHelper.showToastResource(R.string.device_exist,ToastUtils.getToastUtils(), AApplication.getInstance());
        } else {
            DeviceListController.getInstance().bindDevice(aliyunDeviceBean,failCount, AddDeviceController.this);
        }
    }
    /**
     * Same duplicate check, but the serial number is handed to DeviceListController's bind as
     * well.
     */
    private void bindDevice(AliyunDeviceBean aliyunDeviceBean,String serialNo,int failCount) {
        if (DeviceListController.getInstance().checkDeviceIsExist(aliyunDeviceBean.dn,aliyunDeviceBean.pk)){
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,-1, 0));
            AppHelper.showToastResource(R.string.device_exist,ToastUtils.getToastUtils(), AApplication.getInstance());
        } else {
            DeviceListController.getInstance().bindDevice(aliyunDeviceBean,serialNo,failCount, AddDeviceController.this);
        }
    }

    /**
     * Asks for the account's bindings, excluding sub-devices: page 1 with 128 entries. Only those
     * first 128 are compared in the 65542 case. The pending bean and the already raised fail count
     * travel in the bundle to that reply.
     */
    private void queryDeviceList(AliyunDeviceBean source,int failCount) {
        ParcelablePoolObject po = Model.peekInstance().getPoolObject();
        Bundle messageBundle = po.getData();
        AliyunIoTRequest requestListBindingByAccount = AppHelper.createRequest("/uc/listBindingByAccount", "1.0.8");
        AppHelper.applySchemeAndGetParams(requestListBindingByAccount, Scheme.HTTPS, "iotAuth").put("isSubDevice", Boolean.FALSE);
        AliyunRequestHelper.putParam(1, requestListBindingByAccount.getParams(), "pageNo", requestListBindingByAccount).put("pageSize", 128);
        messageBundle.putParcelable("AliyunIoTRequest", requestListBindingByAccount);
        messageBundle.putInt("ailyun_request_failcount", failCount);
        messageBundle.putParcelable("AliyunDeviceBean", source);
        Message message = Message.obtain(null, 65542, 1 ,0, po);
        Model.peekInstance().requestAliyun(message, AddDeviceController.this);
    }

    /**
     * Starts a token check from fail count 0.
     */
    public void getPKDNtoTaken(String paramString) {
        getPKDNtoTaken(paramString, 0);
    }

    /**
     * A fresh token check clears the cancel flag before wrapping the token in a
     * "/awss/token/check" request.
     */
    public void getPKDNtoTaken(String paramString,int failCount) {
        cancleAddDeviceForToken = false;
        AliyunIoTRequest request = AppHelper.createRequest("/awss/token/check", "1.0.9");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put(StringConstantResource.AILYUN_REQUEST_TOKEN , paramString);
        getPKDNtoTaken(request, failCount);
    }

    /**
     * Used for both the first send and retries. It does not touch the cancel flag, so
     * stopAddDevice stays in force for queued retries. The reply arrives as 65704.
     */
    public void getPKDNtoTaken(AliyunIoTRequest request,int failCount) {
        ParcelablePoolObject po = Model.peekInstance().getPoolObject();
        Bundle messageBundle = po.getData();
        messageBundle.putInt("ailyun_request_failcount", failCount);
        messageBundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65704, 1 ,0, po);
        Model.peekInstance().requestAliyun(message, AddDeviceController.this);
    }

    public void deletDevice(String iotid) {
        DeviceListController.getInstance().deletDevice(iotid,this);
    }

    /**
     * 通过二维码添加接入设备，串码验证
     */
    public void query4ElementInfo(String ding) {
        if (DeviceListController.getInstance().query4ElementInfo(ding, AddDeviceController.this)) {
            LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65627, 0));
        }
    }

    /**
     * 通过二维码分享获取设备IOTID 添加设备
     */
    public void addDeviceForQRShare(String qrkey) {
        DeviceListController.getInstance().bindDeviceForQR(qrkey, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 65555, 0));
    }

    /**
     * Clears the cancel flag, so retries from an earlier stop do not block this attempt. The reply
     * arrives as 65672, and the bus message carries the add-device label.
     */
    public void addDeviceForToken(String deviceName,String productKey,String token) {
        cancleAddDeviceForToken = false;
        DeviceListController.getInstance().addDeviceForToken(deviceName,productKey, token, AddDeviceController.this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592,
                65672, 0, SeeApplication.getResourcesContext().getResources().getString(R.string.add_device)));
    }

    /**
     * Signs the TV login by passing user id, user token and scanned token, in that order, to
     * EncryptionUtil.httParameterMd5. Its random index and digest become "state" and "encode" in
     * the body. Returns false when no user is logged in or the JSON cannot be built. The reply
     * arrives as 20827.
     */
    private boolean toLoginTv(String token) {
        try {
            ParcelablePoolObject po = Model.peekInstance().getPoolObject();
            Bundle messageBundle = po.getData();
            UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
            if (userInfoBean == null){
                return false;
            }
            JSONObject mJSONObject2 = new JSONObject();
            ArrayList<String> bodys = new ArrayList<>();
            bodys.add(userInfoBean.getUserId());
            bodys.add(userInfoBean.getToken());
            bodys.add(token);
            ParameterVerifyBean bodyVerifyBean = EncryptionUtil.httParameterMd5(bodys);

            mJSONObject2.put("userId", userInfoBean.getUserId());
            mJSONObject2.put("token", userInfoBean.getToken());
            mJSONObject2.put("qrcode", token);
            mJSONObject2.put("state", bodyVerifyBean.randomIndexString);
            mJSONObject2.put("encode", bodyVerifyBean.md5VerifyString);

            messageBundle.putString("httpRequest", mJSONObject2.toString());
            Message message = Message.obtain(null, 20827, 1 ,1, po);
            Model.peekInstance().request(message, AddDeviceController.this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Hands the Wi-Fi name and password to the SDK with the value 60 only when both are non-empty.
     * Otherwise the view gets 69647 and provisioning is left waiting.
     */
    private void setAddDeviceWifiInfo(String ssid, String password) {
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
            AddDeviceBiz.getInstance().toggleProvision(ssid,password,60);
        } else {
            MessageToView(Message.obtain(null, 69647));
        }
    }

    /**
     * Sets the cancel flag before stopping the SDK, so token retries that fail afterwards give up
     * instead of requeueing.
     */
    public void stopAddDevice(){
        cancleAddDeviceForToken = true;
        AddDeviceBiz.getInstance().stopAddDevice();
        setNowStatus(AddDeviceStatus.NO_START);
    }

    private void setNowStatus(AddDeviceStatus mNowStatus) {
        this.mNowStatus = mNowStatus;
    }

    public AddDeviceStatus getNowStatus(){
        return mNowStatus;
    }

    /**
     * Starts soft-AP provisioning with the settings from adjustmentDeviceInfo. The listener
     * supplies the Wi-Fi credentials when the SDK asks, and reports pre-check failures, the need
     * to join the device hotspot, and the final result. A successful result continues through
     * addDeviceForToken, so the token-bind retries then apply.
     */
    public void addLocalDevice(final String ssid,final String password) {
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 69649, 120));
        setNowStatus(AddDeviceStatus.DISTRIBUTION_NETWORK);
        DeviceInfo deviceInfo = adjustmentDeviceInfo();
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(AApplication.getInstance(), new IAddDeviceListener() {
            @Override
            public void onProvisioning() {
                // The phone has joined the device hotspot: the Wi-Fi screen opens the progress screen.
                MessageToView(Message.obtain(null, 65705));
            }
            @Override
            public void onPreCheck(boolean enabled, DCErrorCode mDCErrorCode) {
                // A failed pre-check is reported as 69646 with the SDK error, and provisioning is
                // stopped before the bus state is closed.
                if (!enabled){
                    Message message = Message.obtain(null, 69646,mDCErrorCode);
                    MessageToView(message);
                    stopAddDevice();
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, 0));
                }

            }
            @Override
            public void onProvisionPrepare(int i) {
                // Credentials are supplied only when the prepare step reports 1.
                if (i == 1){
                    setAddDeviceWifiInfo(ssid,password);
                }
            }
            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                ProvisionStatus temp = provisionStatus;
                Objects.toString(provisionStatus);
                // Closes the busy state on the bus so the user can join the device's hotspot, and
                // tells the view with 69648.
                if (temp == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP){
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, 0));
                    Message message = Message.obtain(null, 69648);
                    MessageToView(message);
                }
            }
            @Override
            public void onProvisionedResult(final boolean isSuccess, final DeviceInfo deviceInfo, final DCErrorCode mDCErrorCode) {
                setNowStatus(AddDeviceStatus.NO_START);
                // A null error, or an error code of "0", counts as success. A code that is not
                // numeric makes parseInt throw out of this callback.
                if (mDCErrorCode != null && Integer.parseInt(mDCErrorCode.code) != 0){
                    Integer.parseInt(mDCErrorCode.code);
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, -99));
                    Message message = Message.obtain(null, 69653,mDCErrorCode);
                    MessageToView(message);
                    stopAddDevice();
                } else {
                    String token = deviceInfo.token;
                    // A token in the provisioning result is used directly. Otherwise it is asked
                    // from LocalDeviceMgr with the values 60 000 and 5 000, and if that fails the
                    // view gets 69650 and provisioning stops.
                    if (token != null) {
                        addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, token);
                    } else {
                        LocalDeviceMgr.getInstance().getDeviceToken(AApplication.getInstance(), deviceInfo.productKey, deviceInfo.deviceName, 60 * 1000, 5 * 1000, new IOnDeviceTokenGetListener() {
                            @Override
                            public void onSuccess(String s) {
                                addDeviceForToken(deviceInfo.deviceName, deviceInfo.productKey, s);
                            }

                            @Override
                            public void onFail(String s) {
                                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 69649, -99));
                                Message message = Message.obtain(null, 69650,mDCErrorCode);
                                MessageToView(message);
                                stopAddDevice();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same provisioning setup as addLocalDevice, but bus messages go to "IpConnectionActivity".
     * Success reports 20891 to the view instead of binding by token.
     */
    public void addLocalDeviceI8(final String ssid,final String password) {
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 69649, 120));
        setNowStatus(AddDeviceStatus.DISTRIBUTION_NETWORK);
        DeviceInfo deviceInfo = adjustmentDeviceInfo();
        AddDeviceBiz.getInstance().setDevice(deviceInfo);
        AddDeviceBiz.getInstance().startAddDevice(AApplication.getInstance(), new IAddDeviceListener() {
            @Override
            public void onProvisioning() {

            }
            @Override
            public void onPreCheck(boolean enabled, DCErrorCode mDCErrorCode) {
                if (!enabled){
                    Message message = Message.obtain(null, 69646,mDCErrorCode);
                    MessageToView(message);
                    stopAddDevice();
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 69649, -99));
                }

            }
            @Override
            public void onProvisionPrepare(int i) {
                if (i == 1){
                    setAddDeviceWifiInfo(ssid,password);
                }
            }
            @Override
            public void onProvisionStatus(ProvisionStatus provisionStatus) {
                ProvisionStatus temp = provisionStatus;
                    int code = provisionStatus.code();
                    int stateCode = provisionStatus.getStateCode();
                    String message2 = provisionStatus.message();
                    String traceID = provisionStatus.getTraceID();

                    int code100 = ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP.code();
                    int stateCode100 = ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP.getStateCode();
                    String message100 = ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP.message();
                    String traceID100 = ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP.getTraceID();

                    int code200 = ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI.code();
                    int stateCode200 = ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI.getStateCode();
                    String message200 = ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI.message();
                    String traceID200 = ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI.getTraceID();

                // Only the join-hotspot status is acted on. It closes the busy state with -99 and
                // tells the view with 69648.
                if (temp == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP){
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 69649, -99));
                    Message message = Message.obtain(null, 69648);
                    MessageToView(message);
                }else  if (temp == ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI){
                            provisionStatus.code();
                        }
            }
            @Override
            public void onProvisionedResult(final boolean isSuccess, final DeviceInfo deviceInfo, final DCErrorCode mDCErrorCode) {
                setNowStatus(AddDeviceStatus.NO_START);
                // The busy state is closed before the result is checked, so it ends on both
                // outcomes.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, 69649, 0));
                if (mDCErrorCode != null && Integer.parseInt(mDCErrorCode.code) != 0){
                    Message message = Message.obtain(null, 69653,mDCErrorCode);
                    MessageToView(message);
                    stopAddDevice();
                }else {
                    final Message message4 = Message.obtain(null, 20891,mDCErrorCode);
                    MessageToView(message4);
                }
            }
        });
    }

    /**
     * Builds the device template for soft-AP provisioning: no product key, protocol "2.0" and a
     * forced soft-AP link type. Hotspots are filtered to names starting with "IPCAM_", and the SDK
     * skips restoring the phone's Wi-Fi after soft-AP. The provisioning configuration is applied
     * to the SDK on every call.
     */
    public DeviceInfo adjustmentDeviceInfo(){
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = null;
        deviceInfo.protocolVersion = "2.0";

        deviceInfo.linkType = "ForceAliLinkTypeSoftAP";

        //设置热点白名单
        List<String> deviceApPrefixList = new ArrayList<String>();
        deviceApPrefixList.add("IPCAM_");

        ProvisionConfigParams param = new ProvisionConfigParams();
        param.deviceApPrefixList = deviceApPrefixList;
        param.ignoreSoftAPRecoverWiFi = true;

        ProvisionConfigCenter.getInstance().setProvisionConfiguration(param);

        RegionInfo regionInfo = new RegionInfo();
        // A missing stored region id falls back to 0. A stored value that is not numeric makes
        // parseInt throw.
        if (TextUtils.isEmpty(RegionManager.getStoredShortRegionId())) {
            regionInfo.shortRegionId = 0;
        } else {
            regionInfo.shortRegionId = Integer.parseInt(RegionManager.getStoredShortRegionId());
        }
        deviceInfo.regionInfo = regionInfo;

        return deviceInfo;
    }

    /**
     * Looks up who already holds the device. The request bean travels with the call, so the
     * 1048658 reply can attach the user info to it.
     */
    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean) {

        DeviceListController.getInstance().getDeviceBindUserInfo(aliyunDevice_IoTResponseBean,this);
        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65592, 1048658, 0));
    }
}
