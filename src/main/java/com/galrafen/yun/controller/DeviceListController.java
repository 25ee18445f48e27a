/*
 * Keeps the app's in-memory device state: top-level devices, child devices, share rules, shared
 * users, click counts and pending additions. It also builds the requests that bind, query, control
 * and delete devices on the Aliyun IoT platform (Model.requestAliyun) and on a second server
 * (Model.request). Each request travels as a pooled Message whose bundle carries the request and
 * its context. When this controller is the callback, replies return to CallBack by message code,
 * which updates the maps and tells screens through LiveDataBusController. A status-push listener
 * registered at construction and the PanelDevice replies turned into Messages by aliyunService
 * feed the same state. Much of the map access runs inside synchronized blocks on intLock, and the
 * 65662 device-list reply is the point where local and server lists are reconciled and follow-up
 * queries fan out.
 */
package com.galrafen.yun.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.alink.linksdk.cmp.core.base.CmpError;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tools.AError;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.CloudNewBean;
import com.galrafen.yun.bean.DeviceGroupInfo;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceInfoHasPageResultBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.DeviceStatusBean;
import com.galrafen.yun.bean.HttpResultShareRuleBean;
import com.galrafen.yun.bean.HttpResultShareRuleListBean;
import com.galrafen.yun.bean.HttpResultShareUserListBean;
import com.galrafen.yun.bean.OfflineTimeBean;
import com.galrafen.yun.bean.OurDeviceInfoBean;
import com.galrafen.yun.bean.ParameterVerifyBean;
import com.galrafen.yun.bean.PushSetBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.bean.TransControlV2Bean;
import com.galrafen.yun.bean.TransControlV2DataBean;
import com.galrafen.yun.bean.TransControlV2NVRDataBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.AliyunServiceUtil;
import com.galrafen.yun.util.CrashReportBuglyUtil;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.EncryptionUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance is reached through getInstance. It both issues requests and, for every
 * request sent with this as callback, receives the replies in CallBack, so state changes caused by
 * replies all pass through that one switch.
 */
public class DeviceListController extends BaseController implements HttpResultCallBack {
    /**
     * Lazily created shared instance; see getInstance.
     */
    private static DeviceListController mDeviceListController;
    /**
     * Top-level devices keyed by iotId, the same value as the bean's device id. The field is
     * public and can be swapped by setDeviceMap, so a reference taken earlier may no longer be the
     * controller's current map.
     */
    public Map<String, DeviceInfoBean> map = new HashMap<String, DeviceInfoBean>();
    /**
     * Newest status-push timestamp seen per iotId, for both top-level and child devices. A push
     * whose time is not greater than the stored one is ignored, so late or repeated pushes cannot
     * undo a newer state. clean empties it.
     */
    public Map<String, Long> onOffLineMap = new HashMap<String, Long>();
    /**
     * Monitor for the synchronized blocks that guard map, mapChild and the updates made together
     * with them.
     */
    private Integer intLock = 1;// 仅仅为了锁使用
    /**
     * Cached counts by device list type: mIpcNum counts type 1 and mNvrNum counts type 0. They are
     * filled by setDeviceTypeNum and zeroed by initDeviceMap and clean.
     */
    private int mIpcNum = 0;
    private int mNvrNum = 0;
    /**
     * Set true when the 65662 list reply fails with a code other than 1018. It is cleared on
     * success, on 1018 and by clean, and read through isDeviceListRequestFail.
     */
    private boolean deviceListRequestFail = false;// 是否设备列表刷新失败

    /**
     * Becomes true when setDeviceMap installs a map and false again in clean; exposed by
     * isDeviceIsFirstReflash.
     */
    private boolean mDeviceIsFirstReflash = false;

    //定义并初始化共享设备权限获取状态
    private ShareRuleState mShareRuleState = ShareRuleState.OBTAIN_COMPLETE;

    /**
     * Child device lists keyed by parent iotId. setDeviceChild and setDeviceChild4Group write an
     * entry only while the parent is in map.
     */
    private Map<String, List<DeviceInfoBean>> mapChild = new HashMap<String, List<DeviceInfoBean>>();
    /**
     * Share rules as main iotId → (user id → rule bean). For owned devices the inner keys are the
     * share users' ids. For a device shared to this user, the single key is the current user's id
     * (see formatShareRule).
     */
    private Map<String, Map<String, ShareRuleHasPowerBean>> mapShareRule = new HashMap<String, Map<String, ShareRuleHasPowerBean>>();
    /**
     * Users a device is shared with, keyed by iotId. formatShareRule and the 65600 reply fill it;
     * deletSharedInfoList trims it.
     */
    private Map<String, List<UserInfoBean>> mapShared = new HashMap<String, List<UserInfoBean>>();
    /**
     * Per-iotId click counts. queryDeviceClickCount loads them from DB and addClickCount
     * increments them; a missing entry reads as -1 through getDeviceClickCount.
     */
    private Map<String, Integer> mDeviceClickNum = new HashMap<String, Integer>();
    /**
     * Share user id → identity string, collected while share rules are parsed.
     */
    private Map<String, String> userIdentityMap = new HashMap<String, String>();
    /**
     * Group id → device list, rebuilt as a whole by setDevice4Group.
     */
    private Map<String, List<DeviceGroupInfo.BodyBean.DeviceListBean>> mapGroup = new HashMap<String, List<DeviceGroupInfo.BodyBean.DeviceListBean>>();

    /**
     * Pending-add entries keyed by iotId; each stored change posts 65635 to StayAddFragment.
     */
    private Map<String, StayAddBean> stayMap = new HashMap<String, StayAddBean>();


    /**
     * Double-checked creation. The unlocked null test avoids taking the class lock on every call,
     * and the second test inside the lock stops two threads that both saw null from building two
     * instances, each of which would register its own push listeners.
     */
    public static DeviceListController getInstance() {
        if (mDeviceListController == null) {
            synchronized (DeviceListController.class) {
                if (mDeviceListController == null) {
                    mDeviceListController = new DeviceListController();
                }
            }
        }
        return mDeviceListController;
    }

    /**
     * 功能：订阅设备状态
     */
    public DeviceListController() {
        // Registering here puts the status listener in place as soon as the instance exists. Each
        // construction registers a further pair of listeners with MobileChannel.
        registerDownstreamListener();
    }// 注册回调 device status和 mqtt connect status

    /**
     * Registers a downstream listener that accepts every topic but acts only on /thing/status
     * pushes, plus a connect listener whose callback does nothing. A push for a top-level device
     * updates its status bean. A push for a child device only advances that child's timestamp in
     * onOffLineMap; the child bean is left unchanged and no update message is sent.
     */
    private void registerDownstreamListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, new IMobileDownstreamListener() {
            @Override
            public void onCommand(String serviceId, String payload) {
                // Status handling runs under intLock so it cannot interleave with list
                // replacement, reconciliation or removal.
                if ("/thing/status".equals(serviceId)) {// 设备上下线
                    // Any exception, such as a payload without a status object, is swallowed, so
                    // one bad push does not escape the listener.
                    try {
                        DeviceStatusBean data = new Gson().fromJson(payload, DeviceStatusBean.class);
                        if (null != data) {
                            synchronized (intLock) {
                                // Top-level devices are looked up first. The child lists are
                                // searched only when the iotId is not in map.
                                DeviceInfoBean deviceInfoBean = map.get(data.getIotId());
                                if (deviceInfoBean == null) {
                                    boolean isSearchChild = false;
                                    // Scans each parent's child list, matching by device id. A
                                    // match with a newer timestamp records the time and marks the
                                    // search as done. A stale match hits continue, which skips
                                    // only that child and goes on with the same list.
                                    for (Map.Entry<String, List<DeviceInfoBean>> entry : mapChild.entrySet()) {
                                        List<DeviceInfoBean> value = entry.getValue();
                                        for (int x = 0; x < value.size(); x++) {
                                            DeviceInfoBean deviceInfoBeanChild = value.get(x);
                                            if (deviceInfoBeanChild.getDeviceId().equals(data.getIotId())) {
                                                Long aLong = onOffLineMap.get(data.getIotId());
                                                if (aLong == null) {
                                                    // First push ever seen for this child: its time is
                                                    // simply recorded.
                                                    onOffLineMap.put(data.getIotId(), data.getStatus().getTime());
                                                } else if (aLong < data.getStatus().getTime()) {
                                                    onOffLineMap.put(data.getIotId(), data.getStatus().getTime());
                                                } else {
                                                    continue;
                                                }
                                                isSearchChild = true;
                                            }
                                        }
                                        // Once a child match was recorded in this parent's list,
                                        // the other parents are not scanned.
                                        if (isSearchChild) {
                                            break;
                                        }
                                    }
                                } else {
                                    // Example: with a stored time of 1000, a push at 900 or 1000
                                    // returns here with nothing changed, while a push at 1200
                                    // stores 1200 and goes on to apply the new status.
                                    Long aLong = onOffLineMap.get(data.getIotId());
                                    if (aLong == null) {
                                        onOffLineMap.put(data.getIotId(), data.getStatus().getTime());
                                    } else if (aLong < data.getStatus().getTime()) {
                                        onOffLineMap.put(data.getIotId(), data.getStatus().getTime());
                                    } else {
                                        return;
                                    }
                                    // The previous status is kept so that the list update below is
                                    // sent only on a real change. A repeated status with a newer
                                    // time updates the bean silently.
                                    int preStatus = deviceInfoBean.getStatus();
                                    deviceInfoBean.setStatus(data.getStatus().getValue());
                                    // Any status other than 1 sends a /thing/status/get request,
                                    // whose 20605 reply fills the bean's offline time.
                                    if (data.getStatus().getValue() != 1) {
                                        getDeviceOfflineTime(deviceInfoBean.getDeviceId());
                                    }
                                    if (preStatus != data.getStatus().getValue()) {
                                        sendMessageDeviceListUpdata();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public boolean shouldHandle(String s) {
                // Accepting every topic leaves all filtering to onCommand, which compares
                // serviceId itself.
                return true;
            }
        });
        MobileChannel.getInstance().registerConnectListener(true, new IMobileConnectListener() {
            @Override
            public void onConnectStateChange(MobileConnectState mobileConnectState) {
            }
        });
    }

    /**
     * 功能：获取设备的最后的时间
     */
    private void getDeviceOfflineTime(String iotId) {
        // Empty ids are ignored. Otherwise it builds a /thing/status/get request and sends it as
        // message 20605 with this controller as callback. The iotId is also placed in the bundle,
        // so the reply handler can find the bean without parsing the request.
        if (TextUtils.isEmpty(iotId)) {
            return;
        }
        // Each request gets a fresh pooled object. Its bundle carries the request and any context
        // needed when the reply arrives.
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/thing/status/get", "1.0.4");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putString("iotId", iotId);
        // Messages are created with arg1 = 1; CallBack treats only arg1 == 0 as a successful
        // reply.
        Message message = Message.obtain(null, 20605, 1, 0, object);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * 功能：阿里云远程cd通信
     */
    public boolean aliyunService(final int what, final String topic, String identifier, JSONObject dataJson, final HttpResultCallBack callBack) {
        // Invokes a device service through PanelDevice, sending dataJson as args, or an empty
        // object when it is null. The boolean only reports whether the call was started. The
        // outcome arrives later as one Message to callBack: what is kept (or replaced by 6205 for
        // a device-offline reply), arg1 is 0 on success and 1 on error, and on the main paths arg2
        // carries the Method value from dataJson, else 0.
        try {
            // The PanelDevice is keyed by the iotId passed as topic; iotId and identifier are also
            // written into the invoke payload.
            PanelDevice panelDevice = new PanelDevice(topic);
            JSONObject object = new JSONObject();
            object.put("iotId", topic);
            object.put("identifier", identifier);
            if (dataJson != null) {
                object.put("args", dataJson);
            } else {
                object.put("args", new JSONObject());
            }
            object.toString();
            // The callback builds one message in each branch, including JSON parse failures, and
            // hands it to callBack.
            panelDevice.invokeService(object.toString(), new IPanelCallback() {
                @Override
                public void onComplete(boolean success, @Nullable Object result) {
                    new Gson().toJson(result);
                    ParcelablePoolObject object = Model.peekInstance().getPoolObject();
                    Bundle bundle = object.getData();
                    Message message;
                    // SDK error objects become an AliyunIoTResponse whose localized text
                    // AliyunErrorInfoUtils looks up by error code. The CmpError branch adds
                    // nothing else. The AError branch also sets the code and echoes the iotId and
                    // the request text.
                    if (result instanceof CmpError) {
                        AliyunIoTResponse response = new AliyunIoTResponse();
                        response.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(((CmpError) result).getCode()));
                        bundle.putParcelable("error_msg", response);
                        message = Message.obtain(null, what, 1, 0, object);
                    } else if (result instanceof AError) {
                        AliyunIoTResponse response = new AliyunIoTResponse();
                        response.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(((AError) result).getCode()));
                        response.setCode(((AError) result).getCode());
                        bundle.putParcelable("error_msg", response);
                        bundle.putString("iotId", topic);
                        if (dataJson != null) {
                            bundle.putString("ailyunServiceRequest", dataJson.toString());
                        }
                        message = Message.obtain(null, what, 1, 0, object);
                    } else {
                        JSONObject jsonObject;
                        try {
                            // A failed call carries a JSON body. The message device offline sets
                            // the local bean's status to 3 and reroutes the reply to code 6205,
                            // with the original code in arg2. Codes 65621, 65599 and 20609 are
                            // excluded and take the generic error path instead.
                            if (!success) {
                                jsonObject = new JSONObject(result.toString());
                                if (jsonObject.has("message") && "device offline".equals(jsonObject.getString("message")) && what != 65621 && what != 65599 && what != 20609) {
                                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(topic);
                                    if (deviceInfoBean != null) {
                                        deviceInfoBean.setStatus(3);
                                    }
                                    // The iotId and request text are echoed so the 6205 receiver
                                    // knows which device and which command met the offline state.
                                    bundle.putString("iotId", topic);
                                    if (dataJson != null) {
                                        bundle.putString("ailyunServiceRequest", dataJson.toString());
                                    }
                                    message = Message.obtain(null, 6205, 1, what, object);
                                } else {
                                    // Other failures are parsed into AliyunIoTResponse. A code
                                    // with a known mapping gets its localized message, and the
                                    // iotId and request text are echoed.
                                    Gson gson = new Gson();
                                    bundle.putString("iotId", topic);
                                    AliyunIoTResponse response = gson.fromJson(result.toString(), AliyunIoTResponse.class);
                                    String ailyunErrorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(response.getCode());
                                    if (!TextUtils.isEmpty(ailyunErrorInfo)) {
                                        response.setLocalizedMsg(ailyunErrorInfo);
                                    }
                                    // 29003 is checked after the generic lookup, so its
                                    // token_error text replaces any mapped message. It also posts
                                    // message 1009 to the MainAcitivty channel.
                                    if (response.getCode() == 29003) {
                                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 1009));
                                        response.setLocalizedMsg(SeeApplication.getResourcesContext().getResources().getString(R.string.token_error));
                                    }
                                    if (dataJson != null) {
                                        bundle.putString("ailyunServiceRequest", dataJson.toString());
                                    }
                                    bundle.putParcelable("error_msg", response);
                                    message = Message.obtain(null, what, 1, 0, object);
                                }
                            } else {
                                // A successful call still needs code 200 in the body. Otherwise it
                                // falls to the offline check or to the generic error branch
                                // further down.
                                jsonObject = new JSONObject(result.toString());
                                if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                                    int deviceStatusState = 0;
                                    String data = jsonObject.getString("data");
                                    // Codes 36 and 37 skip result formatting: they only check
                                    // ResultCode and copy the request's Cmd into the bundle as
                                    // cmd. For these codes dataJson must be non-null and contain
                                    // Cmd.
                                    if (what == 36 || what == 37) {
                                        int errorCode = checkResultCode(data);
                                        if (errorCode != 0) {
                                            AliyunIoTResponse response = new AliyunIoTResponse();
                                            response.setCode(errorCode);
                                            response.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(errorCode));
                                            response.setMessage(AliyunErrorInfoUtils.getAilyunModelErrorInfo(errorCode));
                                            bundle.putParcelable("error_msg", response);
                                            deviceStatusState = 1;
                                        }
                                        if (what == 36 || what == 37) {
                                            bundle.putInt("cmd", dataJson.getInt("Cmd"));
                                        }
                                        // arg1 becomes 1 when ResultCode is non-zero, and arg2
                                        // carries the request's Method value when present.
                                        // Example: data {"ResultCode":0} with dataJson
                                        // {"Cmd":5,"Method":2} gives arg1 0, arg2 2 and cmd 5.
                                        message = Message.obtain(null, what, deviceStatusState, dataJson == null || !dataJson.has("Method") ? 0 : dataJson.getInt("Method"), object);
                                    } else {
                                        // For other codes, a ResultCode of 0 hands data to
                                        // AliyunServiceUtil.resultFromat, which builds the success
                                        // parcelable for this code. A non-zero ResultCode becomes
                                        // an error response whose text is looked up by that code.
                                        int resultCode = checkResultCode(data);
                                        if (resultCode != 0) {
                                            AliyunIoTResponse response = new AliyunIoTResponse();
                                            response.setCode(resultCode);
                                            response.setLocalizedMsg(AliyunErrorInfoUtils.getAilyunModelErrorInfo(resultCode));
                                            response.setMessage(AliyunErrorInfoUtils.getAilyunModelErrorInfo(resultCode));
                                            bundle.putParcelable("error_msg", response);
                                            deviceStatusState = 1;
                                            if (what == 36 || what == 37) {
                                                bundle.putInt("cmd", dataJson.getInt("Cmd"));
                                            }
                                        } else {
                                            try {
                                                // What is stored under success_msg depends on what.
                                                // Data that does not fit the code's format raises
                                                // the exception handled below, which becomes error
                                                // -1 with the data_error string.
                                                bundle.putParcelable("success_msg", AliyunServiceUtil.resultFromat(what, data));
                                            } catch (Exception e) {
                                                AliyunIoTResponse response = new AliyunIoTResponse();
                                                response.setCode(-1);
                                                response.setLocalizedMsg(SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                                                response.setMessage(SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                                                bundle.putParcelable("error_msg", response);
                                                deviceStatusState = 1;
                                            }
                                        }
                                        // The iotId and the original request text are echoed so
                                        // the receiver can match the reply to its request.
                                        bundle.putString("iotId", topic);
                                        if (dataJson != null) {
                                            bundle.putString("ailyunServiceRequest", dataJson.toString());
                                        }
                                        message = Message.obtain(null, what, deviceStatusState,
                                                dataJson == null || !dataJson.has("Method") ? 0 : dataJson.getInt("Method"), object);
                                    }
                                } else if (jsonObject.has("message") && "device offline".equals(jsonObject.getString("message"))
                                        && what != 65621 && what != 65599 && what != 20609) {
                                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(topic);
                                    if (deviceInfoBean != null) {
                                        deviceInfoBean.setStatus(3);
                                    }

                                    bundle.putString("iotId", topic);
                                    if (dataJson != null) {
                                        bundle.putString("ailyunServiceRequest", dataJson.toString());
                                    }
                                    message = Message.obtain(null, 6205, 1, what, object);
                                } else {
                                    // A body without code 200 that is not an offline case is
                                    // reported as an error with no error_msg parcel, only the
                                    // echoed request and iotId.
                                    if (dataJson != null) {
                                        bundle.putString("ailyunServiceRequest", dataJson.toString());
                                    }
                                    bundle.putString("iotId", topic);
                                    message = Message.obtain(null, what, 1,
                                            dataJson == null || !dataJson.has("Method") ? 0 : dataJson.getInt("Method"), object);
                                }

                            }
                        } catch (JSONException e) {
                            // An unparsable body still yields a message flagged as an error, with
                            // whatever bundle fields were added before the failure.
                            e.printStackTrace();
                            message = Message.obtain(null, what, 1, 0, object);
                        }
                    }

                    // A null callBack is allowed; the reply is then dropped.
                    if (callBack != null) {
                        callBack.CallBack(message);
                    }
                }
            });
        } catch (Exception e) {
            // Setup failures, such as a JSONException while building the payload or an exception
            // from PanelDevice, return false and no callback is made.
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Handles replies to requests sent with this controller as callback. Each case reads the
     * pooled object's bundle: arg1 0 means success with data under success_msg, and any other
     * value is a failure with details under error_msg or error_code. Codes without a case fall to
     * default and are ignored.
     */
    @Override
    public void CallBack(Message msg) {
        ParcelablePoolObject object = (ParcelablePoolObject) msg.obj;
        final Bundle bundle = object.getData();
        switch (msg.what) {
            // Offline-time reply. The formatted time is stored only while the device is still in
            // map and the server status is not 1.
            case 20605:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    final String iotid = bundle.getString("iotId");
                    // fastjson parses the response data; a bean without a time leaves the old
                    // offline text in place.
                    OfflineTimeBean bean = JSON.parseObject(response.getData(), OfflineTimeBean.class);
                    DeviceInfoBean deviceInfoBean = map.get(iotid);
                    if (deviceInfoBean != null && null != bean && bean.getTime() != null && bean.getStatus() != 1) {
                        deviceInfoBean.setOfflineTime(TimeUtils.millisecondToDateForDeviceOfflineTiem(bean.getTime()));
                    }
                }
                break;
            // Unbind reply sent by deletDevice. On success the device leaves the local maps and
            // screens are told. An arg2 of 65596 together with an iotId in the request also shows
            // add_device_fail. A missing id or an exception goes to the crash report instead of
            // throwing.
            case 65546:
                if (msg.arg1 == 0) {
                    try {
                        AliyunIoTRequest ailunRequest = bundle.getParcelable("AliyunIoTRequest");
                        if (msg.arg2 == 65596 && !TextUtils.isEmpty((String) ailunRequest.getParams().get("iotId"))) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.add_device_fail));
                        }
                        String iotid = (String) ailunRequest.getParams().get("iotId");
                        if (!TextUtils.isEmpty(iotid)) {
                            getInstance().removeDeviceInfoBean(iotid);
                        } else {
                            CrashReportBuglyUtil.crashReport("delete device iotid is empty");
                        }
                    } catch (Exception e) {
                        CrashReportBuglyUtil.crashReport("delete device" + e.getMessage());
                    }
                } else {
                    // Failures are only reported; the local entry stays.
                    String error_msg = (String) bundle.get("error_msg");
                    CrashReportBuglyUtil.crashReport("delete device failed" + error_msg);
                }
                break;
            // Child-list reply sent by getChildDevice. The parent iotId is read back from the
            // echoed request, and a reply for a parent no longer in map is dropped.
            case 65550:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    final DeviceInfoHasPageResultBean childDevicesInfoBean = JSON.parseObject(response.getData(), DeviceInfoHasPageResultBean.class);
                    AliyunIoTRequest ailunRequest = bundle.getParcelable(AliyunIoTRequest.class.getSimpleName());
                    final String iotid = (String) ailunRequest.getParams().get("iotId");
                    synchronized (intLock) {
                        DeviceInfoBean deviceInfoBean = map.get(iotid);
                        if (deviceInfoBean != null) {
                            // Children are sorted and tagged with the father id and channel number
                            // before being stored. setDeviceChild may then bind the unbound ones,
                            // and, when the list is new or has grown, the count check may fetch
                            // the list again.
                            ArrayList<DeviceInfoBean> arrayList = (ArrayList<DeviceInfoBean>) Utils.childDeviceInfoBeanSort(childDevicesInfoBean.data);
                            childDeviceSetFatherChannelNo(iotid, arrayList);
                            List<DeviceInfoBean> previousChildList = mapChild.get(iotid);
                            setDeviceChild(iotid, arrayList);
                            if (arrayList != null && (previousChildList == null || arrayList.size() > previousChildList.size())) {
                                checkChildDeviceCount(iotid);
                            }
                        }
                    }
                } else {
                    // Failure retry: the count starts at 0, and each failure resends the same
                    // request with count + 1 while the count is below 3. Example: counts 0, 1 and
                    // 2 resend, so a failure arriving with count 3 shows the error toast instead,
                    // for at most four attempts in all. Retries always report to this controller,
                    // whichever callback sent the first request.
                    int i = bundle.getInt("ailyun_request_failcount");
                    final AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject object1 = Model.peekInstance().getPoolObject();
                    Bundle bundle1 = object1.getData();
                    if (i < 3) {
                        i++;
                        bundle1.putInt("ailyun_request_failcount", i);
                        bundle1.putParcelable("AliyunIoTRequest", request);
                        Message message = Message.obtain(null, 65550, 1, 0, object1);
                        Model.peekInstance().requestAliyun(message, this);
                    } else {
                        // error_msg may be a plain string or an AliyunIoTResponse; any other type
                        // shows no toast.
                        Object obj = bundle.get("error_msg");
                        if (obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) obj);
                        } else if (obj instanceof AliyunIoTResponse) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), ((AliyunIoTResponse) obj).getLocalizedMsg());
                        }
                    }
                }
                break;
            // Share-rule list reply to getDeviceShareRule. The state is set to OBTAIN_COMPLETE
            // before the rules are grouped and stored.
            case 65558:
                if (msg.arg1 == 0) {
                    setShareRuleState(ShareRuleState.OBTAIN_COMPLETE);
                    HttpResultShareRuleListBean shareRuleListBean = (HttpResultShareRuleListBean) bundle.get("success_msg");
                    // Builds mainId → (shareId → rule). Rows for the same main device and share
                    // user share one rule bean. The first row stores its bean with its own iotId
                    // as a child, and later rows only add their iotId. For example, rows (A, U, A)
                    // and (A, U, A2) give one bean for U holding children A and A2. A new share
                    // user under a main id already seen is stored with its own iotId as a child.
                    HashMap<String, Map<String, ShareRuleHasPowerBean>> ruleMap = new HashMap<>();
                    // Before grouping, each rule has its time zones corrected through
                    // correctTimeZone and correctWeekTimeZone and its sharelist sorted. The share
                    // user's identity is recorded as well.
                    for (HttpResultShareRuleBean shareRuleBean : shareRuleListBean.list) {
                        HashMap<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = new HashMap<>();
                        shareRuleBean.getShareRuleHasPowerBean().rule.correctTimeZone();
                        shareRuleBean.getShareRuleHasPowerBean().rule.correctWeekTimeZone();
                        if (shareRuleBean.getShareRuleHasPowerBean().sharelist != null) {
                            Collections.sort(shareRuleBean.getShareRuleHasPowerBean().sharelist);
                        }
                        addUidIdentity(shareRuleBean.getShareId(), shareRuleBean.getShareIdentity());
                        if (ruleMap.get(shareRuleBean.getMainId()) == null) {
                            shareRuleHasPowerBeanMap.put(shareRuleBean.getShareId(), shareRuleBean.getShareRuleHasPowerBean());
                            shareRuleBean.getShareRuleHasPowerBean().addChildIotid(shareRuleBean.getIotId());
                            ruleMap.put(shareRuleBean.getMainId(), shareRuleHasPowerBeanMap);
                            continue;
                        }
                        Map<String, ShareRuleHasPowerBean> existRuleMap = ruleMap.get(shareRuleBean.getMainId());
                        ShareRuleHasPowerBean existRule = existRuleMap.get(shareRuleBean.getShareId());
                        if (existRule != null) {
                            existRule.addChildIotid(shareRuleBean.getIotId());
                            continue;
                        }
                        shareRuleBean.getShareRuleHasPowerBean().addChildIotid(shareRuleBean.getIotId());
                        existRuleMap.put(shareRuleBean.getShareId(), shareRuleBean.getShareRuleHasPowerBean());
                    }
                    // Replaces each main id's rule map in mapShareRule and requests the shared
                    // users' details for it.
                    getInstance().addDeviceRule(ruleMap);
                } else {
                    // Failure 1016: the request's own info array lists main ids. Each listed
                    // device with owned 0 is removed locally without a message and unbound. A
                    // listed device with owned 1 sets the state back to OBTAIN_COMPLETE.
                    setShareRuleState(ShareRuleState.GET_FAIL);
                    if (bundle.getInt("error_code") == 1016) {
                        String info = bundle.getString("httpRequest");
                        try {
                            // The failed request's text is parsed again to learn which main ids it
                            // asked about.
                            JSONArray jsonArray = new JSONObject(info).getJSONArray("info");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String mainId = jsonArray.getJSONObject(i).getString("mainId");
                                DeviceInfoBean deviceInfoBean = map.get(mainId);
                                if (deviceInfoBean != null && deviceInfoBean.getOwned() == 0) {
                                    removeDeviceInfoBeanNoSendMessage(mainId);
                                    deletDevice(mainId, this);
                                }
                                if (deviceInfoBean != null && deviceInfoBean.getOwned() == 1) {
                                    setShareRuleState(ShareRuleState.OBTAIN_COMPLETE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other failure empties the device map through cleanDeviceMap, which
                        // also notifies screens, and shows network_error.
                        cleanDeviceMap();
                        AppHelper.showToastResource(R.string.network_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                }
                // Both outcomes end with update message 69632 carrying 1 in arg1; the other update
                // paths carry 0.
                sendMessageDeviceListUpdata(1);
                break;
            // Property reply sent by getDeviceProperty. The JSON becomes a DevicePropertyBean
            // stored on the device. With the channel count now known, the child count is checked
            // and the cloud query runs.
            case 65568:
                if (msg.arg1 == 0) {
                    AliyunIoTResponse getResponse = bundle.getParcelable("success_msg");
                    AliyunIoTRequest ailunRequest = bundle.getParcelable(AliyunIoTRequest.class.getSimpleName());
                    final String iotid = (String) ailunRequest.getParams().get("iotId");
                    String data = getResponse.getData();
                    if (!TextUtils.isEmpty(data)) {
                        // AppHelper.fromJsonString parses the platform format, and the result is
                        // converted into the app's DevicePropertyBean.
                        AliyunDevicePropertyBean propertyQueryBean = AppHelper.fromJsonString(data, AliyunDevicePropertyBean.class);
                        DevicePropertyBean bean = new DevicePropertyBean();
                        bean.AliyunDevicePropertyBeanToDevicePropertyBean(propertyQueryBean);
                        synchronized (intLock) {
                            DeviceInfoBean deviceInfoBean = map.get(iotid);
                            if (deviceInfoBean != null) {
                                updataDeviceProperty(bean, deviceInfoBean, iotid);
                                checkChildDeviceCount(iotid);
                                queryHasCloud(deviceInfoBean);
                            }
                        }
                    }
                    // Posted to DeviceListNewFragment in every success case, even when data is
                    // empty or the device is gone.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20562, iotid));
                } else {
                    // Same retry scheme as the child-list case, resending while the count is below
                    // 3, but exhausted retries end without a toast.
                    int i = bundle.getInt("ailyun_request_failcount");
                    final AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject object1 = Model.peekInstance().getPoolObject();
                    Bundle bundle1 = object1.getData();
                    if (i < 3) {
                        i++;
                        bundle1.putInt("ailyun_request_failcount", i);
                        bundle1.putParcelable("AliyunIoTRequest", request);
                        Message message = Message.obtain(null, 65568, 1, 0, object1);
                        Model.peekInstance().requestAliyun(message, this);
                    }
                }
                break;
            // Reply to deletDeviceToOurService. On success the same id is unbound on the platform
            // with deletDevice, whose 65546 reply removes it locally.
            case 65597:
                if (msg.arg1 == 0) {
                    final String iotid = bundle.getString("iotId");
                    deletDevice(iotid, this);
                }
                break;
            // Shared-user reply. It rebuilds the list for that iotId from the body, replacing any
            // earlier list, while a success without a body keeps the old list. ShareDeviceFragment
            // gets 65601 with 0 on success and 1 on failure.
            case 65600:
                if (msg.arg1 == 0) {
                    HttpResultShareUserListBean shareUserListBean = bundle.getParcelable("success_msg");
                    String iotId = bundle.getString("iotId");
                    if (shareUserListBean != null && shareUserListBean.getBody() != null) {
                        ArrayList<UserInfoBean> userInfoBeanList = new ArrayList<>();
                        for (HttpResultShareUserListBean.BodyBean bodyBean : shareUserListBean.getBody()) {
                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean.shareInfoToUserInfoBean(bodyBean);
                            userInfoBeanList.add(userInfoBean);
                        }
                        mapShared.put(iotId, userInfoBeanList);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65601, 0));
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65601, 1));
                }
                break;
            // Child bind reply sent by childDeviceBind. If the parent is still present and its
            // child list has a device with the same name, childBound is set to 1 on the bean read
            // from the bundle.
            case 65661:
                if (msg.arg1 == 0) {
                    DeviceInfoBean childDevice = bundle.getParcelable("AliyunDeviceBean");
                    String fatherDeviceId = bundle.getString("fatherDeviceid");
                    synchronized (intLock) {
                        if (map.get(fatherDeviceId) != null) {
                            List<DeviceInfoBean> childList = mapChild.get(fatherDeviceId);
                            if (childList != null) {
                                for (DeviceInfoBean deviceInfoBean : childList) {
                                    if (deviceInfoBean.getDeviceName().equals(childDevice.getDeviceName())) {
                                        childDevice.setChildBound(1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Device-list reply to getOurDeviceMap. Success reconciles the list with the local
            // map, then asks for offline times of devices whose status is not 1.
            case 65662:
                if (msg.arg1 == 0) {
                    setDeviceListRequestFail(false);
                    List<OurDeviceInfoBean> arrayList = bundle.getParcelableArrayList("success_msg");
                    checkDeviceValidityFormOurAndAliyun(arrayList);
                    getDevicesOfflineTime();
                } else {
                    synchronized (intLock) {
                        // Error 1018 is handled like an empty list, so every local device goes
                        // through the not-on-server branch of the reconcile. Other errors clear
                        // map and mapChild, flag the failure, notify screens and send 20606 to the
                        // list screen.
                        int errCode = bundle.getInt("error_code");
                        if (errCode == 1018) {//该用户暂无任何设备
                            setDeviceListRequestFail(false);
                            checkDeviceValidityFormOurAndAliyun(new ArrayList<OurDeviceInfoBean>());
                        } else {
                            setDeviceListRequestFail(true);
                            // Screens then see an empty list together with the failure toast.
                            map.clear();
                            mapChild.clear();
                            notifyUpdataDeviceList();
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20606));
                        }
                    }
                }
                break;
            // Child unbind reply from deletChildDevice or deletChildDeviceSign. Success needs no
            // local change, and failures retry like the property case, ending silently once the
            // count reaches 3.
            case 65665:
                if (msg.arg1 != 0) {
                    int i = bundle.getInt("ailyun_request_failcount");
                    final AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject object1 = Model.peekInstance().getPoolObject();
                    Bundle bundle1 = object1.getData();
                    if (i < 3) {
                        i++;
                        bundle1.putInt("ailyun_request_failcount", i);
                        bundle1.putParcelable("AliyunIoTRequest", request);
                        Message message = Message.obtain(null, 65665, 1, 0, object1);
                        Model.peekInstance().requestAliyun(message, this);
                    }
                }
                break;
            // Cloud-info reply sent by queryHasCloud. Success stores the CloudNewBean on the
            // device and posts 20562. Error code 1000616 posts 20562 without storing anything, and
            // other errors are ignored.
            case 1048688: {
                String iotId = bundle.getString("iotId");
                if (msg.arg1 == 0) {
                    CloudNewBean cloudNewBean = (CloudNewBean) bundle.get("success_msg");
                    if (cloudNewBean != null) {
                        synchronized (intLock) {
                            if (map.get(iotId) != null) {
                                map.get(iotId).setCloudNewBean(cloudNewBean);
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20562, iotId));
                            }
                        }
                    }
                } else {
                    // error_code is read as Object, so an absent code gives null instead of 0.
                    Object errorCode = bundle.get("error_code");
                    if (errorCode != null && ((Integer) errorCode) == 1000616) {
                        synchronized (intLock) {
                            if (map.get(iotId) != null) {
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20562, iotId));
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 功能：将自己服务器返回的设备列表与本地设备列表对照，删除或补充不一致的设备
     */
    public void checkDeviceValidityFormOurAndAliyun(List<OurDeviceInfoBean> arrayList) {
        // Two-way reconcile under intLock. The local variable map shadows the field and holds the
        // server list by iotId; the field is reached through getDeviceMap. Example: the server has
        // A (owned 1) and B (owned 0), and the local map has A, C (owned 1) and D (owned 0). A
        // gets its rules reloaded, B (missing locally) leaves the share, C is registered again
        // with addDevice, and D is unbound and removed.
        synchronized (intLock) {
            Map<String, OurDeviceInfoBean> map = new HashMap<>();
            for (OurDeviceInfoBean ourDeviceInfoBean : arrayList) {
                map.put(ourDeviceInfoBean.getIotId(), ourDeviceInfoBean);
                // A server entry missing locally is removed on the server side. A shared one
                // (owned 0) leaves the share; any other is deleted from the second server only,
                // keeping its platform binding.
                if (getDeviceMap().get(ourDeviceInfoBean.getIotId()) == null) {
                    if (ourDeviceInfoBean.getOwned() == 0) {
                        deleteSharedDevice(ourDeviceInfoBean.getIotId(), this);
                    } else {
                        deletDeviceToOurServiceNoDeletAliyun(ourDeviceInfoBean.getIotId(), false, this);
                    }

                } else {
                    // Known devices have their share rules and shared users reloaded from the
                    // server entry.
                    formatShareRule(ourDeviceInfoBean);
                }
            }

            Map<String, DeviceInfoBean> deviceMap = getDeviceMap();
            // An explicit iterator lets entries be removed during the walk. Removing through the
            // map while iterating a HashMap would make the next step throw
            // ConcurrentModificationException.
            Iterator<Map.Entry<String, DeviceInfoBean>> iterator = deviceMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DeviceInfoBean> deviceInfoBeanEntry = iterator.next();
                OurDeviceInfoBean ourDeviceInfoBean = map.get(deviceInfoBeanEntry.getKey());
                if (ourDeviceInfoBean == null) {
                    // Owned devices that the server does not list are registered there again.
                    // Others are unbound on the platform and dropped.
                    if (deviceInfoBeanEntry.getValue().getOwned() == 1) {
                        addDevice(deviceInfoBeanEntry.getValue());
                    } else {
                        deletDevice(deviceInfoBeanEntry.getKey(), this);
                        // The iterator removes the entry first. removeDeviceInfoBeanNoSendMessage
                        // then clears the rule and child entries for the same key.
                        iterator.remove();
                        removeDeviceInfoBeanNoSendMessage(deviceInfoBeanEntry.getKey());
                    }
                }
            }
            // After reconciling, type counts are recomputed, missing properties, child lists and
            // cloud data are requested, and screens are notified once.
            initDeviceMap();
            sendMessageDeviceListUpdata();
        }
    }

    /**
     * Only a parent with owned 1 binds children. Each child whose childBound is 0 gets a bind
     * request, and its 65661 reply sets the flag. Nothing happens when the parent is not in map.
     */
    private void checkbindChildDevice(String s, ArrayList<DeviceInfoBean> arrayList) {
        DeviceInfoBean deviceInfoBean = map.get(s);
        if (deviceInfoBean == null) {
            return;
        }

        if (deviceInfoBean.getOwned() == 1) {
            for (DeviceInfoBean childDevice : arrayList) {
                if (childDevice.childBound == 0) {
                    childDeviceBind(s, childDevice, this);
                }
            }
        }
    }

    /**
     * Loads share data from one server entry. For an owned 1 entry with a non-empty shareInfo,
     * each item adds a UserInfoBean, and each item whose rule parses adds a rule under its share
     * id. For any other entry, the single rule is stored under the current user's id, the master
     * user id is recorded and a cloud query is sent.
     */
    private void formatShareRule(OurDeviceInfoBean ourDeviceInfoBean) {
        if (ourDeviceInfoBean.getOwned() == 1) {
            List<OurDeviceInfoBean.ShareInfoBean> shareInfo = ourDeviceInfoBean.getShareInfo();
            if (shareInfo != null && shareInfo.size() > 0) {
                Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = new HashMap<>();
                ArrayList<UserInfoBean> userInfoBeanList = new ArrayList<>();
                for (OurDeviceInfoBean.ShareInfoBean shareInfoBean : shareInfo) {
                    // fastjson parses the rule text; items whose rule does not parse are left out
                    // of the rule map.
                    ShareRuleHasPowerBean shareRuleHasPowerBean = JSON.parseObject(shareInfoBean.getRule(), ShareRuleHasPowerBean.class);
                    if (shareRuleHasPowerBean != null) {
                        shareRuleHasPowerBean.rule.correctTimeZone();
                        shareRuleHasPowerBean.rule.correctWeekTimeZone();
                        if (shareRuleHasPowerBean.sharelist != null) {
                            Collections.sort(shareRuleHasPowerBean.sharelist);
                        }
                        addUidIdentity(shareInfoBean.getShareId(), shareInfoBean.getShareIdentity());
                        shareRuleHasPowerBeanMap.put(shareInfoBean.getShareId(), shareRuleHasPowerBean);
                    }
                    // The user list gets an entry even when the rule text did not parse.
                    UserInfoBean userInfoBean = new UserInfoBean();
                    userInfoBean.ourDeviceInfoBeanToUserInfoBean(shareInfoBean);
                    userInfoBeanList.add(userInfoBean);
                }
                // Both maps replace the device's previous ones rather than merging with them. An
                // empty shareInfo leaves the old entries in place.
                mapShareRule.put(ourDeviceInfoBean.getIotId(), shareRuleHasPowerBeanMap);
                mapShared.put(ourDeviceInfoBean.getIotId(), userInfoBeanList);
            }
        } else {
            String shareInfo = ourDeviceInfoBean.getRule();
            if (TextUtils.isEmpty(shareInfo)) {
                return;
            }
            Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = new HashMap<>();
            ShareRuleHasPowerBean shareRuleHasPowerBean = JSON.parseObject(shareInfo, ShareRuleHasPowerBean.class);
            if (shareRuleHasPowerBean != null) {
                shareRuleHasPowerBean.rule.correctTimeZone();
                shareRuleHasPowerBean.rule.correctWeekTimeZone();
                if (shareRuleHasPowerBean.sharelist != null) {
                    Collections.sort(shareRuleHasPowerBean.sharelist);
                }
            }
            // If parsing fails, null is stored under the user's id, so getShareRule for this
            // device returns null.
            shareRuleHasPowerBeanMap.put(UserInfoController.getInstance().getUserInfoBean().getUserId(), shareRuleHasPowerBean);
            DeviceInfoBean deviceInfoBean = map.get(ourDeviceInfoBean.getIotId());
            if (deviceInfoBean != null) {
                // The master id is set before queryHasCloud, which for devices not owned sends the
                // master's id and skips the request when it is empty.
                deviceInfoBean.setMasterUserId(ourDeviceInfoBean.getUserId());
                queryHasCloud(deviceInfoBean);
            }
            mapShareRule.put(ourDeviceInfoBean.getIotId(), shareRuleHasPowerBeanMap);
        }
    }

    /**
     * Sends one offline-time request per device whose status is not 1.
     */
    private void getDevicesOfflineTime() {
        Map<String, DeviceInfoBean> deviceMap = getDeviceMap();
        if (deviceMap != null) {
            for (Map.Entry<String, DeviceInfoBean> entry : deviceMap.entrySet()) {
                if (entry.getValue().getStatus() != 1) {
                    getDeviceOfflineTime(entry.getValue().getDeviceId());
                }
            }
        }
    }

    /**
     * Returns the ResultCode field of the data text, or 0 when the field is missing or the text is
     * not a JSON object, and callers read 0 as success. Example: {"ResultCode":3} gives 3, while
     * {} or plain text gives 0.
     */
    private int checkResultCode(String dataJson) {
        int resultCode = 0;
        try {
            JSONObject object1 = new JSONObject(dataJson);
            if (object1.has("ResultCode")) {
                resultCode = object1.getInt("ResultCode");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Registers one device on the second server as message 65596 with this as callback. The info
     * array holds one item with iotId, deviceName and chNum 1. state and encode come from
     * EncryptionUtil.httParameterMd5 over userId, token, serverSite, the device's identity id and
     * the info text, in that order. The signed list and the JSON are built separately, so a field
     * added to one is not added to the other.
     */
    private void addDevice(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            try {
                ParcelablePoolObject object = Model.peekInstance().getPoolObject();
                Bundle bundle = object.getData();
                JSONObject jsonObject = new JSONObject();
                ArrayList<String> arrayList = new ArrayList<>();
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("iotId", deviceInfoBean.getDeviceId());
                jsonObject1.put("deviceName", deviceInfoBean.getDeviceName());
                deviceInfoBean.getDeviceListType();
                jsonObject1.put("chNum", 1);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject1);
                arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
                arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
                arrayList.add(UserInfoController.getInstance().getUserInfoBean().getServerSite());
                arrayList.add(deviceInfoBean.getIdentityId());
                arrayList.add(jsonArray.toString());
                ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
                jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
                jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
                jsonObject.put("serverSite", UserInfoController.getInstance().getUserInfoBean().getServerSite());
                jsonObject.put("userIdentity", deviceInfoBean.getIdentityId());
                jsonObject.put("state", encryptionUtil.randomIndexString);
                jsonObject.put("encode", encryptionUtil.md5VerifyString);
                jsonObject.put("info", jsonArray);
                bundle.putString("httpRequest", jsonObject.toString());
                bundle.putString("iotId", deviceInfoBean.getDeviceId());
                Message message = Message.obtain(null, 65596, 1, 0, object);
                Model.peekInstance().request(message, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the bean under intLock and registers it; unknown ids are ignored.
     */
    public void addDevice(String iotId) {
        synchronized (intLock) {
            DeviceInfoBean deviceInfoBean = map.get(iotId);
            if (deviceInfoBean != null) {
                addDevice(deviceInfoBean);
            }
        }
    }

    /**
     * Same request as the bean overload, but the identity comes from the logged-in user rather
     * than the device, and the bundle's iotId key holds deviceName.
     */
    public void addDevice(String iotId, String deviceName) {
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("iotId", iotId);
            jsonObject1.put("deviceName", deviceName);
            jsonObject1.put("chNum", 1);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject1);
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getServerSite());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getIdentity());
            arrayList.add(jsonArray.toString());
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("serverSite", UserInfoController.getInstance().getUserInfoBean().getServerSite());
            jsonObject.put("userIdentity", UserInfoController.getInstance().getUserInfoBean().getIdentity());
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            jsonObject.put("info", jsonArray);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("iotId", deviceName);
            Message message = Message.obtain(null, 65596, 1, 0, object);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：直接请求阿里云方法，是否添加成功和是否走自己服务器没有关系
     */
    public void addDeviceForToken(String deviceName, String productKey, String token, int numFail, final HttpResultCallBack back) {
        // Binds a device by token on the platform through /awss/token/user/bind as message 65672.
        // numFail travels in the bundle as the retry count, and the caller's back receives the
        // reply, not this controller.
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/awss/token/user/bind", "1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", productKey);
        request.getParams().put("deviceName", deviceName);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_TOKEN, token);
        bundle.putInt("ailyun_request_failcount", numFail);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65672, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Starts with a fail count of 0.
     */
    public void addDeviceForToken(String deviceName, String productKey, String token, HttpResultCallBack back) {
        addDeviceForToken(deviceName, productKey, token, 0, back);
    }

    /**
     * Binds through a share QR key with /uc/scanBindByShareQrCode as message 65555, starting the
     * fail count at 0. The request-based overload resends with a chosen count and type.
     */
    public void bindDeviceForQR(String shareUrl, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/uc/scanBindByShareQrCode", "1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("qrKey", shareUrl);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65555, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Returns /awss/time/window/user/bind for every device. netType must be non-null, because it
     * is dereferenced before the return.
     */
    private String getPathByDevice(AliyunDeviceBean aliyunDeviceBean) {
        aliyunDeviceBean.netType.toUpperCase();
        return "/awss/time/window/user/bind";
    }

    /**
     * Product lookup by productKey through /thing/detailInfo/queryProductInfoByProductKey as
     * message 65543. The overloads differ only in the bundle extras that go back to the caller's
     * back: device bean, serialNo, nickName and fail count.
     */
    public void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean, int num, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/thing/detailInfo/queryProductInfoByProductKey", "1.1.1");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putInt("ailyun_request_failcount", num);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65543, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Adds serialNo to the bundle that is echoed back.
     */
    public void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean, String serialNo, int num, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/thing/detailInfo/queryProductInfoByProductKey", "1.1.1");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("serialNo", serialNo);
        bundle.putInt("ailyun_request_failcount", num);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65543, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Resends an already built request with the given fail count.
     */
    public void queryDeviceInfo(AliyunIoTRequest request, int num, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        bundle.putInt("ailyun_request_failcount", num);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65543, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * 功能： 绑定设备
     */
    public void bindDevice(AliyunDeviceBean aliyunDeviceBean, int num, final HttpResultCallBack back) {
        // Binds by productKey and deviceName as message 65544. It echoes the device bean, the fail
        // count and the bean's own serial number.
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putInt("ailyun_request_failcount", num);
        bundle.putString("serialNo", aliyunDeviceBean.sn);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65544, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Same bind without a fail count or serial number.
     */
    public void bindDevice(AliyunDeviceBean aliyunDeviceBean, final HttpResultCallBack back) {
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65544, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Same bind with a caller-given serialNo instead of the bean's.
     */
    public void bindDevice(AliyunDeviceBean aliyunDeviceBean, String serialNo, int num, final HttpResultCallBack back) {
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("serialNo", serialNo);
        bundle.putInt("ailyun_request_failcount", num);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65544, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Direct bind by productKey and deviceName, reported as 20876, with no device bean in the
     * bundle.
     */
    public void bindDevice(String productKey, String deviceName, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/awss/time/window/user/bind", "1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("productKey", productKey);
        request.getParams().put("deviceName", deviceName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 20876, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Bind whose reply arrives under the caller's messageWhat; nickName is echoed in the bundle.
     */
    public void bindDevice4Search(AliyunDeviceBean aliyunDeviceBean, String nickName, int messageWhat, final HttpResultCallBack back) {
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("nickName", nickName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, messageWhat, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Same as the previous overload with a fail count added.
     */
    public void bindDevice4Search(AliyunDeviceBean aliyunDeviceBean, String nickName, int messageWhat, int num, final HttpResultCallBack back) {
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("nickName", nickName);
        bundle.putInt("ailyun_request_failcount", num);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, messageWhat, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * A 65544 bind carrying nickName in the bundle.
     */
    public void bindDevice(AliyunDeviceBean aliyunDeviceBean, String nickName, final HttpResultCallBack back) {
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("nickName", nickName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65544, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * 功能：添加激活设备
     */
    public void bindDeviceActivate(AliyunDeviceBean aliyunDeviceBean, String nickName, final HttpResultCallBack back) {
        // Same bind request, reported as 65639 with nickName echoed.
        String pathByDevice = getPathByDevice(aliyunDeviceBean);
        if (null == pathByDevice) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest(pathByDevice, "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        request.getParams().put("deviceName", aliyunDeviceBean.dn);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("nickName", nickName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65639, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    public void getDeviceBindUserInfo(AliyunDeviceBean aliyunDeviceBean, final HttpResultCallBack back) {

    }

    /**
     * 功能：获取绑定设备的用户信息
     */
    public void getDeviceBindUserInfo(AliyunDevice_IoTResponseBean aliyunDeviceBean, final HttpResultCallBack back) {
        // Asks the second server, as message 1048658, which user a device is bound to. The signed
        // list is userId, token and deviceName, matching the three data fields sent. Any exception
        // is swallowed and no request is sent.
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("iotId", aliyunDeviceBean.getAliyunDeviceBean().iotId);
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            arrayList.add(aliyunDeviceBean.getAliyunDeviceBean().dn);
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("deviceName", aliyunDeviceBean.getAliyunDeviceBean().dn);
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putParcelable("AliyunDevice_IoTResponseBean", aliyunDeviceBean);
            Message message = Message.obtain(null, 1048658, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (Exception e) {

        }
    }

    public void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/thing/detailInfo/queryProductInfoByProductKey", "1.1.1");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65543, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    public void queryDeviceInfo(AliyunDeviceBean aliyunDeviceBean, String nickName, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/thing/detailInfo/queryProductInfoByProductKey", "1.1.1");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", aliyunDeviceBean.pk);
        bundle.putParcelable("AliyunDeviceBean", aliyunDeviceBean);
        bundle.putString("nickName", nickName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65543, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Queries /uc/getByAccountAndDev for one iotId as message 65556.
     */
    public void queryDeviceInfoForIotid(String iotId, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/uc/getByAccountAndDev", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65556, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * 功能：获取阿里云上的子设备信息
     */
    public void getChildDevice(DeviceInfoBean deviceInfoBean) {
        // Sends the reply to this controller's 65550 handler.
        getChildDevice(deviceInfoBean, this);
    }

    /**
     * 功能：获取阿里云上的子设备信息
     */
    public void getChildDevice(final DeviceInfoBean deviceInfoBean, HttpResultCallBack back) {
        // Sub-device query for the parent's id as 65550 with fail count 0. putParam is given 1 for
        // pageNo and 128 for pageSize, and lang zh-CN is put on the map it returns.
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/living/device/subdevice/query", "1.0.0");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("iotId", deviceInfoBean.deviceId);
        AliyunRequestHelper.putParam(128,
                AliyunRequestHelper.putParam(1, request.getParams(), "pageNo", request), "pageSize",
                request).put("lang", "zh-CN");
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65550, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * 功能：获取阿里云上的子设备信息
     */
    public void getChildDevice(String iotId, HttpResultCallBack back) {
        // Same query keyed by a bare iotId, as used by checkChildDeviceCount.
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/living/device/subdevice/query", "1.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        AliyunRequestHelper.putParam(128,
                AliyunRequestHelper.putParam(1, request.getParams(), "pageNo", request), "pageSize",
                request).put("lang", "zh-CN");
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65550, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * 功能：绑定子设备
     */
    private void childDeviceBind(final String s, final DeviceInfoBean deviceInfoBean, final HttpResultCallBack back) {
        // Binds one child with the same time-window path. The parent id goes in fatherDeviceid so
        // the 65661 handler can find the parent's child list.
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/awss/time/window/user/bind", "1.0.8");
        AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("productKey", deviceInfoBean.getProductKey());
        request.getParams().put("deviceName", deviceInfoBean.getDeviceName());
        bundle.putParcelable("AliyunDeviceBean", deviceInfoBean);
        bundle.putString("fatherDeviceid", s);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65661, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Tags each child with its parent iotId and with a channel number that
     * Utils.childDeviceInfoBeanNameInt takes from the device name. A null list is ignored.
     */
    public void childDeviceSetFatherChannelNo(String iotId, ArrayList<DeviceInfoBean> arrayList) {
        if (arrayList != null) {
            for (DeviceInfoBean deviceInfoBean : arrayList) {
                deviceInfoBean.setFatherDeviceId(iotId);
                deviceInfoBean.setChannelNo(Utils.childDeviceInfoBeanNameInt(deviceInfoBean.getDeviceName()));
            }
        }
    }

    /**
     * 功能：为还没有属性的设备请求属性
     */
    private void updataDevicePropertyMap() {
        // For each device without a property bean, requests its properties, and its armed state
        // when DevicePkTypeUtil.isGetArmedState accepts it. Devices that already have properties
        // are skipped.
        synchronized (intLock) {
            Map<String, DeviceInfoBean> deviceMap = getDeviceMap();
            for (Map.Entry<String, DeviceInfoBean> entry : deviceMap.entrySet()) {
                DeviceInfoBean deviceInfoBean = entry.getValue();
                if (deviceInfoBean.getDevicePropertyBean() == null) {
                    getDeviceProperty(deviceInfoBean.getDeviceId());
                    if (DevicePkTypeUtil.isGetArmedState(deviceInfoBean)) {
                        getWifiDeviceArmedState(deviceInfoBean.getDeviceId());
                    }
                }

            }
        }
    }

    /**
     * Builds a TransControlv2 read. The inner data is type 0, dev 1, ch 1 with an empty object,
     * wrapped with transType 1, opt 1 and transUrl frmIotAlarmCfg. PayloadLen is the character
     * count of the serialized inner payload. The Gson text is parsed into org.json form for
     * aliyunService, whose reply comes here as 1048711 and falls to the default case of CallBack.
     */
    private void getWifiDeviceArmedState(String deviceId) {
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        TransControlV2DataBean data = new TransControlV2DataBean();
        data.setData(new JsonObject());
        data.setType(0);
        data.setDev(1);
        data.setCh(1);
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String dataString = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(dataString.length());
        transControlV2Bean.setPayload(dataString);
        transControlV2Bean.setTransUrl("frmIotAlarmCfg");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject = new JSONObject(json);
            aliyunService(1048711, deviceId, "TransControlv2", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lookup under intLock; null when the iotId is unknown.
     */
    public DeviceInfoBean getDeviceInfoBean(String iotid) {
        synchronized (intLock) {
            return map.get(iotid);
        }
    }

    /**
     * 功能：获取子设备
     */
    public List<DeviceInfoBean> getDeviceChild(String iotid) {
        // Returns the children, cut to the first chanNum entries when the property bean reports
        // fewer channels than there are children. The stored list itself comes back when there is
        // no property bean or chanNum is at least the size; a cut gives a new list. Example: 8
        // children and chanNum 4 give the first 4, and chanNum 0 with 3 children gives an empty
        // list.
        DeviceInfoBean deviceInfoBean = map.get(iotid);
        int numChannel = -1;
        if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null) {
            numChannel = deviceInfoBean.getDevicePropertyBean().getChanNum();
        }
        List<DeviceInfoBean> arrayList = mapChild.get(iotid);
        if (arrayList == null || arrayList.size() <= numChannel || numChannel == -1) {
            return arrayList;
        } else {
            ArrayList<DeviceInfoBean> arrayList1 = new ArrayList<>();
            for (int i = 0; i < numChannel; i++) {
                arrayList1.add(arrayList.get(i));
            }
            return arrayList1;
        }
    }

    /**
     * Locked variant that treats a chanNum of 0 or less as no limit, so chanNum 0 with 3 children
     * returns all 3.
     */
    public List<DeviceInfoBean> getChildDeviceInfoBean(String iotId) {
        synchronized (intLock) {
            DeviceInfoBean deviceInfoBean = map.get(iotId);
            int numChannel = -1;
            if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null && deviceInfoBean.getDevicePropertyBean().getChanNum() > 0) {
                numChannel = deviceInfoBean.getDevicePropertyBean().getChanNum();
            }
            List<DeviceInfoBean> deviceInfoBeans = mapChild.get(iotId);
            if (deviceInfoBeans == null || deviceInfoBeans.size() <= numChannel || numChannel == -1) {
                return deviceInfoBeans;
            } else {
                // The subList view is copied into a new list, so changes to the result do not
                // reach the stored list.
                return new ArrayList<>(deviceInfoBeans.subList(0, numChannel));
            }
        }
    }

    /**
     * Returns the live child map itself.
     */
    public Map<String, List<DeviceInfoBean>> getChildDeviceMap() {
        return mapChild;
    }

    /**
     * 功能：返回地图
     */
    public Map<String, DeviceInfoBean> getDeviceMap() {
        // Returns the live map, not a copy. The lock covers only reading the field, not later use
        // of the map.
        synchronized (intLock) {
            return map;
        }
    }

    /**
     * A new HashMap holding the same bean objects, filled under intLock; changes made to those
     * beans still show in the live map.
     */
    public Map<String, DeviceInfoBean> getDeviceMapDeepCopy() {
        Map<String, DeviceInfoBean> deviceInfoBeanMap = new HashMap<>();
        synchronized (intLock) {
            deviceInfoBeanMap.putAll(map);
        }
        return deviceInfoBeanMap;

    }

    /**
     * Replaces the map reference and marks the first refresh as done; mapChild and the type counts
     * are left as they were.
     */
    public void setDeviceMap(Map<String, DeviceInfoBean> map) {
        synchronized (intLock) {
            mDeviceIsFirstReflash = true;
            this.map = map;
        }
    }

    /**
     * -1 when no count is stored for the iotId.
     */
    public int getDeviceClickCount(String iotId) {
        Integer integer = mDeviceClickNum.get(iotId);
        if (integer == null) {
            return -1;
        } else {
            return integer;
        }
    }

    /**
     * 功能：增加多设备的管理
     */
    public void addDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // Adds or replaces a device, recounts types from zero, notifies screens, and queues
        // armed-state and property requests where needed. The crash-report log sits in its own
        // try, so a failure there does not stop the add.
        synchronized (intLock) {
            if (deviceInfoBean != null) {
                try {
                    CrashReportBuglyUtil.crashReport("addDeviceInfoBean=" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfoBean.getDeviceId());
                } catch (Exception e) {
                }
                getDeviceMap().put(deviceInfoBean.getDeviceId(), deviceInfoBean);
                setDeviceTypeNum(getDeviceMap(), true);
                sendMessageDeviceListUpdata();
                if (DevicePkTypeUtil.isGetArmedState(deviceInfoBean)) {
                    getWifiDeviceArmedState(deviceInfoBean.getDeviceId());
                }
                if (deviceInfoBean.getDevicePropertyBean() == null) {
                    getDeviceProperty(deviceInfoBean.getDeviceId());
                }
            }
        }
    }

    /**
     * 功能：增加多设备的管理
     */
    public void addDeviceInfoBean4Group(DeviceInfoBean deviceInfoBean) {
        // Group variant that only stores the bean, with no recount, notification or requests.
        synchronized (intLock) {
            if (deviceInfoBean != null) {
                getDeviceMap().put(deviceInfoBean.getDeviceId(), deviceInfoBean);
            }
        }
    }

    /**
     * 功能：设备点击一次
     */
    public void addClickCount(String iotId) {
        // Example: no stored count gives 1, and a count of 4 gives 5. The DB row is written before
        // the in-memory map, then DeviceListNewFragment receives 65569.
        Integer integer = mDeviceClickNum.get(iotId);
        if (integer == null) {
            integer = 1;
        } else {
            integer += 1;
        }
        DB.getInstance().insterOrUpdataDeviceClickCount(iotId, integer);
        mDeviceClickNum.put(iotId, integer);
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65569));
    }

    /**
     * 功能：移除多设备的管理
     */
    public DeviceInfoBean removeDeviceInfoBean(String iotId) {
        // Drops the device together with its rule map and child list. Only when the device existed
        // are counts recomputed, screens notified and its cached property row deleted from DB.
        // Returns the removed bean or null.
        DeviceInfoBean deviceInfoBean;
        synchronized (intLock) {
            deviceInfoBean = getDeviceMap().remove(iotId);
            mapShareRule.remove(iotId);
            mapChild.remove(iotId);
            if (deviceInfoBean != null) {
                setDeviceTypeNum(getDeviceMap(), true);
                sendMessageDeviceListUpdata();
                DB.getInstance().deletAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "property");
            }
        }
        return deviceInfoBean;
    }

    /**
     * 功能：移除多设备的管理
     */
    public DeviceInfoBean removeDeviceInfoBeanNoSendMessage(String iotId) {
        // Same removal without the update message; the caller sends any update itself.
        DeviceInfoBean deviceInfoBean;
        synchronized (intLock) {
            deviceInfoBean = getDeviceMap().remove(iotId);
            mapShareRule.remove(iotId);
            mapChild.remove(iotId);
            if (deviceInfoBean != null) {
                setDeviceTypeNum(getDeviceMap(), true);
                DB.getInstance().deletAliyunService(UserInfoController.getInstance().getUserInfoBean().getUserId(), iotId, "property");
            }
        }
        return deviceInfoBean;
    }

    /**
     * 功能：设置设备规则
     */
    public void addDeviceRule(Map<String, ? extends Map<String, ShareRuleHasPowerBean>> ruleMap) {
        // Replaces each main id's rule map and asks for that device's shared users; the reply
        // lands in the 65600 handler.
        for (Map.Entry<String, ? extends Map<String, ShareRuleHasPowerBean>> entry : ruleMap.entrySet()) {
            mapShareRule.put(entry.getKey(), entry.getValue());
            getsharedUserInfoForDevice(entry.getValue(), entry.getKey());
        }
    }

    /**
     * 功能：设置设备规则
     */
    public void setDeviceRule(Map<String, Map<String, ShareRuleHasPowerBean>> ruleMap) {
        // Bulk variant: putAll, then one shared-user request per device.
        mapShareRule.putAll(ruleMap);
        getsharedUserInfo(ruleMap);
    }

    /**
     * Stores the list only for a parent still in map, then binds any unbound children when the
     * parent has owned 1.
     */
    public void setDeviceChild(String iotid, ArrayList<DeviceInfoBean> arrayList) {
        synchronized (intLock) {
            if (map.get(iotid) != null) {
                mapChild.put(iotid, arrayList);
                checkbindChildDevice(iotid, arrayList);
            }
        }
    }

    /**
     * Group variant that stores the list without binding.
     */
    public void setDeviceChild4Group(String iotid, ArrayList<DeviceInfoBean> arrayList) {
        synchronized (intLock) {
            DeviceInfoBean deviceInfoBean = map.get(iotid);
            if (deviceInfoBean != null) {
                mapChild.put(iotid, arrayList);
            }
        }
    }

    /**
     * Resends a prebuilt token-bind request with fail count i, as message 65672.
     */
    public void addDeviceForToken(AliyunIoTRequest request, int i, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        bundle.putInt("ailyun_request_failcount", i);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65672, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Resends a prebuilt QR bind with a fail count and a type value that go back to the receiver.
     */
    public void bindDeviceForQR(AliyunIoTRequest request, int numFail, int type, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", numFail);
        bundle.putInt("type", type);
        Message message = Message.obtain(null, 65555, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Joins a share on the second server as 65557, signing userId, token, qrcode and identity in
     * that order. The iotId is only placed in the bundle, not sent.
     */
    public void addUserJoinShare(String userId, String token, String userIdentity, final String iotId, String shareUrl, final HttpResultCallBack back) {
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(userId);
            arrayList.add(token);
            arrayList.add(shareUrl);
            arrayList.add(userIdentity);
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("qrcode", shareUrl);
            jsonObject.put("userIdentity", userIdentity);
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("iotId", iotId);
            Message message = Message.obtain(null, 65557, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：删除设备
     */
    public void deletDevice(String iotId, HttpResultCallBack back) {
        // Starts with a fail count of 0.
        deletDevice(iotId, 0, back);
    }

    /**
     * 功能：删除设备
     */
    public void deletDevice(String iotId, int numFail, HttpResultCallBack back) {
        // Unbinds a device from the account on the platform with sub-device unbinding switched on.
        // numFail rides in arg2 of the message, not in the bundle. With this as callback, the
        // 65546 handler removes the device locally.
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/uc/unbindAccountAndDev", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_UNBINDSUBDEVICE, Boolean.TRUE);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65546, 1, numFail, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * 功能：删除子设备
     */
    public void deletChildDevice(String iotId) {
        // Sends one unbind per stored child of the parent, each with fail count 0 and replying to
        // this controller's 65665 retry handler. No stored list means no requests, and the
        // parent's child list is not changed here.
        List<DeviceInfoBean> childDevice = mapChild.get(iotId);
        if (childDevice == null) {
            return;
        }
        for (final DeviceInfoBean deviceInfoBean : childDevice) {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            AliyunIoTRequest request = AppHelper.createRequest("/uc/unbindAccountAndDev", "1.0.2");
            AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("iotId", deviceInfoBean.getDeviceId());
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_UNBINDSUBDEVICE, Boolean.TRUE);
            bundle.putParcelable("AliyunIoTRequest", request);
            bundle.putInt("ailyun_request_failcount", 0);
            Message message = Message.obtain(null, 65665, 1, 0, object);
            Model.peekInstance().requestAliyun(message, this);
        }
    }

    /**
     * 功能：删除子设备
     */
    public void deletChildDeviceSign(String iotId) {
        // Single-device unbind with the sub-device flag set to false; empty ids are ignored.
        if (TextUtils.isEmpty(iotId)) {
            return;
        }
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/uc/unbindAccountAndDev", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_UNBINDSUBDEVICE, Boolean.FALSE);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65665, 1, 0, object);
        Model.peekInstance().requestAliyun(message, this);
    }

    public boolean deletDeviceToOurService(String userId, HttpResultCallBack back) {
        // Defaults the toast flag to true.
        return deletDeviceToOurService(userId, true, back);
    }

    /**
     * 功能：删除设备
     */
    public boolean deletDeviceToOurService(String userId, boolean shouldToast, HttpResultCallBack back) {
        // Deletes a device on the second server as 65597. The parameter named userId goes into the
        // info array and under the bundle key iotId, and the 65597 handler passes that same value
        // to deletDevice. Returns false for an empty id or a JSON error, and true once the request
        // is handed to Model.
        try {
            if (TextUtils.isEmpty(userId)) {
                return false;
            }
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(userId);
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            arrayList.add(jsonArray.toString());
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            jsonObject.put("info", jsonArray);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("iotId", userId);
            bundle.putBoolean("showtoast", shouldToast);
            Message message = Message.obtain(null, 65597, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public void deleteSharedDevice(DeviceInfoBean deviceInfoBean, final HttpResultCallBack back) {
        // Leaves a shared device by bean, using the bean's device id.
        String iotId = deviceInfoBean.getDeviceId();
        deleteSharedDevice(iotId, back);
    }

    public void deleteSharedDevice(String iotId, final HttpResultCallBack back) {
        // Removes the current user from a shared device. info holds one {mainId, shareId} pair
        // with the current user as shareId, sent as 65640 to back. Any exception is swallowed.
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("mainId", iotId);
            jsonObject1.put("shareId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject1);
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            arrayList.add(jsonArray.toString());
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            jsonObject.put("info", jsonArray);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65640, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：从自己服务器删除设备，不删除阿里云上的绑定
     */
    public boolean deletDeviceToOurServiceNoDeletAliyun(String iotId, boolean shouldToast, HttpResultCallBack back) {
        // Server-side delete as 65668 that keeps the platform binding. The reconcile uses it for
        // owned ids the server lists but the local map lacks. Returns false for an empty id or a
        // JSON error.
        try {
            if (TextUtils.isEmpty(iotId)) {
                return false;
            }
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(iotId);
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            arrayList.add(jsonArray.toString());
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            jsonObject.put("info", jsonArray);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("iotId", iotId);
            bundle.putBoolean("showtoast", shouldToast);
            Message message = Message.obtain(null, 65668, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 功能：公司自己服务器获取分享设备的用户信息
     */
    private void getsharedUserInfo(Map<String, Map<String, ShareRuleHasPowerBean>> mapShareRule) {
        // Sends one shared-user request per device in the given rule map.
        for (Map.Entry<String, Map<String, ShareRuleHasPowerBean>> stringMapEntry : mapShareRule.entrySet()) {
            getsharedUserInfoForDevice(stringMapEntry.getValue(), stringMapEntry.getKey());
        }
    }

    /**
     * 功能：公司自己服务器获取分享设备的用户信息
     */
    private void getsharedUserInfoForDevice(Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap, String iotId) {
        // Collects the share user ids, which are the rule map's keys, into a JSON array and asks
        // for their details; the reply updates mapShared.
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanEntry : shareRuleHasPowerBeanMap.entrySet()) {
            jsonArray.put(shareRuleHasPowerBeanEntry.getKey());
        }
        // Uses the logged-in user's id and token, with this controller receiving the reply.
        getSharedUserInfo(UserInfoController.getInstance().getUserInfoBean().getUserId(), UserInfoController.getInstance().getUserInfoBean().getToken(), iotId, jsonArray, DeviceListController.this);
    }

    /**
     * 功能：公司自己服务器获取分享设备的用户信息
     */
    public void getSharedUserInfo(String userId, String token, String iotId, JSONArray jsonArray, final HttpResultCallBack back) {
        try {
            // With no share ids, no request is sent and ShareDeviceFragment gets 65601 with 1, the
            // same value a failed fetch sends.
            if (jsonArray.length() <= 0) {
                LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65601, Integer.valueOf(1)));
                return;
            }
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(userId);
            arrayList.add(token);
            arrayList.add(jsonArray.toString());
            // The signature covers userId, token and the id array text, in that order.
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            jsonObject.put("info", jsonArray);
            bundle.putString("iotId", iotId);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65600, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能：当用户删除分享了，刷新列表
     */
    public void deletSharedInfoList(String iotId, HashMap<String, String> hashMapShareId_RuleKey) {
        // Removes each shared user whose id maps to a non-null key in hashMapShareId_RuleKey, and
        // removes that user's rule for the device. ShareDeviceFragment gets 65601 only when the
        // device has a user list.
        List<UserInfoBean> userInfoBeanList = mapShared.get(iotId);
        if (userInfoBeanList != null) {
            Iterator<UserInfoBean> iterator = userInfoBeanList.iterator();
            while (iterator.hasNext()) {
                UserInfoBean userInfoBean = iterator.next();
                String key = hashMapShareId_RuleKey.get(userInfoBean.getUserId());
                if (key != null) {
                    iterator.remove();
                    Map<String, ShareRuleHasPowerBean> stringShareRuleHasPowerBeanMap = mapShareRule.get(iotId);
                    if (stringShareRuleHasPowerBeanMap != null) {
                        stringShareRuleHasPowerBeanMap.remove(userInfoBean.getUserId());
                    }
                }
            }
            LiveDataBusController.getInstance().sendBusMessage("ShareDeviceFragment", Message.obtain(null, 65601));
        }
    }

    /**
     * Sends the token value as uid, both in the request and in the bundle, as 65627. Returns false
     * only on a JSON failure.
     */
    public boolean query4ElementInfo(String token, final HttpResultCallBack back) {
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", token);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("uid", token);
            Message message = Message.obtain(null, 65627, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Same shape as query4ElementInfo, sent as 65628.
     */
    public boolean queryLicenseInfo(String token, final HttpResultCallBack back) {
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", token);
            bundle.putString("httpRequest", jsonObject.toString());
            bundle.putString("uid", token);
            Message message = Message.obtain(null, 65628, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 功能： 询问自己服务器，是否有分享该设备的好友列表
     */
    public void getSharedInfo(String iotid) {
        // Asks again for the shared users, using the stored rule keys; nothing is sent when no
        // rule map is stored.
        Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = mapShareRule.get(iotid);
        if (shareRuleHasPowerBeanMap != null) {
            getsharedUserInfoForDevice(shareRuleHasPowerBeanMap, iotid);
        }
    }

    /**
     * 功能：清除所有设备数据并取消请求
     */
    public void clean() {
        // Full reset under intLock. It cancels the pending 65662 list request, then every request
        // this controller issued, and empties the device, child, rule, click and timestamp maps.
        // mapShared, userIdentityMap, stayMap and mapGroup are kept.
        synchronized (intLock) {
            mDeviceIsFirstReflash = false;
            map.clear();
            Model.peekInstance().cancelHttp(this, 65662);
            deviceListRequestFail = false;
            mapChild.clear();
            mapShareRule.clear();
            mDeviceClickNum.clear();
            onOffLineMap.clear();
            mIpcNum = 0;
            mNvrNum = 0;
            Model.peekInstance().cancelHttp(this);
        }
    }

    public void cleanDeviceMap() {
        // Clears devices and rules but keeps mapChild. Recounting the empty map sets both type
        // counts to 0, and screens are notified.
        synchronized (intLock) {
            getDeviceMap().clear();
            Model.peekInstance().cancelHttp(this, 65662);
            mapShareRule.clear();
            setDeviceTypeNum(getDeviceMap(), true);
            sendMessageDeviceListUpdata();
        }
    }

    public void clearShared() {
        // Drops shared users and rules only; devices stay.
        mapShared.clear();
        mapShareRule.clear();
    }

    /**
     * 功能：编辑规则
     */
    public void editShareRule(String iotId, String userId, ShareRuleHasPowerBean shareRuleHasPowerBeanBackup) {
        // Points rule, power and sharelist of the stored bean at the backup's objects, so any
        // holder of the stored bean sees the change. Missing device or user entries are ignored.
        Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = mapShareRule.get(iotId);
        if (shareRuleHasPowerBeanMap != null) {
            ShareRuleHasPowerBean shareRuleHasPowerBean = shareRuleHasPowerBeanMap.get(userId);
            if (shareRuleHasPowerBean != null) {
                shareRuleHasPowerBean.rule = shareRuleHasPowerBeanBackup.rule;
                shareRuleHasPowerBean.power = shareRuleHasPowerBeanBackup.power;
                shareRuleHasPowerBean.sharelist = shareRuleHasPowerBeanBackup.sharelist;
            }
        }
    }

    /**
     * 功能：获取登录用户的分享信息
     */
    public ArrayList<UserInfoBean> getSharedInfoList(String iotid) {
        // Returns a new list holding the same user objects, or an empty list; never null.
        List<UserInfoBean> userInfoBeanList = mapShared.get(iotid);
        if (userInfoBeanList != null) {
            ArrayList<UserInfoBean> arrayList = new ArrayList<>();
            arrayList.addAll(userInfoBeanList);
            return arrayList;
        } else {
            return new ArrayList<UserInfoBean>();
        }
    }

    /**
     * 功能：获取登录用户的分享信息
     */
    public ShareRuleHasPowerBean getShareRule(String iotid, String sharedId) {
        // A device without a rule map throws inside the try and yields null, the same result as an
        // unknown shared id.
        try {
            Map<String, ShareRuleHasPowerBean> shareRuleHasPowerBeanMap = mapShareRule.get(iotid);
            return shareRuleHasPowerBeanMap.get(sharedId);
        } catch (Exception e) {
            return null;
        }
    }

    public ShareRuleHasPowerBean getShareRule(DeviceInfoBean deviceInfoBean) {
        // The current user's rule for a device; null when either the device or the user bean is
        // missing.
        if (deviceInfoBean == null || UserInfoController.getInstance().getUserInfoBean() == null) {
            return null;
        } else {
            return getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
        }
    }

    public boolean getDeviceShareRule(String userId, String token, JSONArray jsonArray) {
        try {
            // Marks rules as GETTING before sending 65558 to this controller, whose handler sets
            // OBTAIN_COMPLETE or GET_FAIL. The id array is signed and sent only when it is
            // non-null.
            setShareRuleState(ShareRuleState.GETTING);
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(userId);
            arrayList.add(token);
            if (jsonArray != null) {
                arrayList.add(jsonArray.toString());
            }
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            if (jsonArray != null) {
                jsonObject.put("info", jsonArray);
            }
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65558, 1, 0, object);
            Model.peekInstance().request(message, this);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            setShareRuleState(ShareRuleState.GET_FAIL);
            return false;
        }
    }

    /**
     * Same request sent to back, leaving the share-rule state unchanged.
     */
    public boolean getDeviceShareRule(String userId, String token, JSONArray jsonArray, HttpResultCallBack back) {
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(userId);
            arrayList.add(token);
            if (jsonArray != null) {
                arrayList.add(jsonArray.toString());
            }
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            if (jsonArray != null) {
                jsonObject.put("info", jsonArray);
            }
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65558, 1, 0, object);
            Model.peekInstance().request(message, back);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initDeviceMap() {
        // Zeroes the counters, then counts without a second reset. It requests properties for
        // beans lacking them and child lists for devices that DevicePkTypeUtil.isGunBall accepts.
        mIpcNum = 0;
        mNvrNum = 0;
        setDeviceTypeNum(getDeviceMap());
        updataDevicePropertyMap();
        queryChildDevice(getDeviceMap());
        queryDeviceCloud(getDeviceMap());
    }

    /**
     * 功能：子设备数量少于通道数时重新获取子设备
     */
    public void checkChildDeviceCount(String iotId) {
        // Asks for the children again only when a list exists, is non-empty and is shorter than
        // chanNum. Example: chanNum 4 with 2 children sends a new query; 4 children, an empty list
        // or a missing property bean do not.
        synchronized (intLock) {
            DeviceInfoBean deviceInfoBean = getDeviceMap().get(iotId);
            List<DeviceInfoBean> childDeviceList = mapChild.get(iotId);
            if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null && childDeviceList != null && childDeviceList.size() > 0 && deviceInfoBean.getDevicePropertyBean().getChanNum() > childDeviceList.size()) {
                getChildDevice(iotId, this);
            }
        }
    }

    /**
     * Replaces the device's property bean.
     */
    public void updataDeviceProperty(DevicePropertyBean propertyValueBean, DeviceInfoBean deviceInfoBean, String iotid) {
        deviceInfoBean.setDevicePropertyBean(propertyValueBean);
    }

    /**
     * Ignores ids not in map.
     */
    public void updataDeviceProperty(DevicePropertyBean propertyValueBean, String iotid) {
        DeviceInfoBean deviceInfoBean = map.get(iotid);
        if (deviceInfoBean != null) {
            updataDeviceProperty(propertyValueBean, deviceInfoBean, iotid);
        }
    }

    /**
     * Requests fresh properties for a non-empty iotId; the 65568 reply stores them and posts
     * 20562.
     */
    public void updataDevicePropertyForCard(String iotId) {
        if (!TextUtils.isEmpty(iotId)) {
            getDeviceProperty(iotId);
        }
    }

    /**
     * 功能：从自己服务器获取设备列表
     */
    public boolean getOurDeviceMap(Map<String, DeviceInfoBean> map) {
        // Requests the device list from the second server as 65662, signed over userId and token.
        // This controller's 65662 case reconciles the reply with the local map. Returns false only
        // on a JSON error.
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getUserId());
            arrayList.add(UserInfoController.getInstance().getUserInfoBean().getToken());
            ParameterVerifyBean encryptionUtil = EncryptionUtil.httParameterMd5(arrayList);
            jsonObject.put("userId", UserInfoController.getInstance().getUserInfoBean().getUserId());
            jsonObject.put("token", UserInfoController.getInstance().getUserInfoBean().getToken());
            jsonObject.put("state", encryptionUtil.randomIndexString);
            jsonObject.put("encode", encryptionUtil.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65662, 1, 0, object);
            Model.peekInstance().request(message, this);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * 功能：判断该设备是否已经被添加过了
     */
    public boolean checkDeviceIsExist(String deviceName, String productKey) {
        // True when any device in map has both the same deviceName and the same productKey; empty
        // inputs give false. The scan is linear over all devices.
        synchronized (intLock) {
            if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(productKey)) {
                return false;
            } else {
                Map<String, DeviceInfoBean> map = getDeviceMap();
                for (Map.Entry<String, DeviceInfoBean> stringDeviceInfoBeanEntry : map.entrySet()) {
                    if (deviceName.equals(stringDeviceInfoBeanEntry.getValue().getDeviceName()) && productKey.equals(stringDeviceInfoBeanEntry.getValue().getProductKey())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reboots one NVR channel. The inner NVR data carries ch, command frmDeviceReboot and type 1,
     * wrapped with transType 1, opt 2 and transUrl frmTranIPCCmd. PayloadLen is the byte length
     * from getBytes() in the platform default charset. Returns whether aliyunService started; the
     * reply comes to back as 20773.
     */
    public boolean setResetChannel(String iotId, int channel, JsonObject jsonObject, HttpResultCallBack back) {
        boolean isSucceed = false;
        TransControlV2NVRDataBean data = new TransControlV2NVRDataBean();
        data.setCh(channel);
        data.setCommand("frmDeviceReboot");
        data.setType(1);
        data.setData(jsonObject);
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(2);
        transControlV2Bean.setPayloadType(0);
        String bean = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(bean.getBytes().length);
        transControlV2Bean.setPayload(bean);
        transControlV2Bean.setTransUrl("frmTranIPCCmd");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            isSucceed = aliyunService(20773, iotId, "TransControlv2", jsonObject1, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    /**
     * 功能：普通恢复
     */
    public boolean setSimpleRecoveryIpc(String iotId, JsonObject jsonObject, HttpResultCallBack back) {
        // IPC restore as 20771: inner dev 1, ch 1 and type 1 with the caller's data, under
        // transUrl frmDeviceRestore. The envelope matches setFullRecoveryIpc, whose code is 20772,
        // so the caller's jsonObject and the code are what separate a simple restore from a full
        // one.
        boolean isSucceed = false;
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        TransControlV2DataBean data = new TransControlV2DataBean();
        data.setData(jsonObject);
        data.setType(1);
        data.setDev(1);
        data.setCh(1);
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(2);
        transControlV2Bean.setPayloadType(0);
        String bean = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(bean.getBytes().length);
        transControlV2Bean.setPayload(bean);
        transControlV2Bean.setTransUrl("frmDeviceRestore");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            isSucceed = aliyunService(20771, iotId, "TransControlv2", jsonObject1, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    /**
     * NVR channel restore as 20771, sent through frmTranIPCCmd with command frmDeviceRestore; the
     * same as setFullRecoveryNvr except for that method's code 20772.
     */
    public boolean setSimpleRecoveryNvr(String iotId, int channel, JsonObject jsonObject, HttpResultCallBack back) {
        boolean isSucceed = false;
        TransControlV2NVRDataBean data = new TransControlV2NVRDataBean();
        data.setCh(channel);
        data.setCommand("frmDeviceRestore");
        data.setType(1);
        data.setData(jsonObject);
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(2);
        transControlV2Bean.setPayloadType(0);
        String bean = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(bean.getBytes().length);
        transControlV2Bean.setPayload(bean);
        transControlV2Bean.setTransUrl("frmTranIPCCmd");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            isSucceed = aliyunService(20771, iotId, "TransControlv2", jsonObject1, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    /**
     * Full IPC restore, reported as 20772.
     */
    public boolean setFullRecoveryIpc(String iotId, JsonObject jsonObject, HttpResultCallBack back) {
        boolean isSucceed = false;
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        TransControlV2DataBean data = new TransControlV2DataBean();
        data.setData(jsonObject);
        data.setType(1);
        data.setDev(1);
        data.setCh(1);
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(2);
        transControlV2Bean.setPayloadType(0);
        String bean = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(bean.getBytes().length);
        transControlV2Bean.setPayload(bean);
        transControlV2Bean.setTransUrl("frmDeviceRestore");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            isSucceed = aliyunService(20772, iotId, "TransControlv2", jsonObject1, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    /**
     * Full NVR channel restore, reported as 20772.
     */
    public boolean setFullRecoveryNvr(String iotId, int channel, JsonObject jsonObject, HttpResultCallBack back) {
        boolean isSucceed = false;
        TransControlV2NVRDataBean data = new TransControlV2NVRDataBean();
        data.setCh(channel);
        data.setCommand("frmDeviceRestore");
        data.setType(1);
        data.setData(jsonObject);
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(2);
        transControlV2Bean.setPayloadType(0);
        String bean = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(bean.getBytes().length);
        transControlV2Bean.setPayload(bean);
        transControlV2Bean.setTransUrl("frmTranIPCCmd");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            isSucceed = aliyunService(20772, iotId, "TransControlv2", jsonObject1, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    /**
     * Firmware check on the second server as 65635 with the request_ fields and language.
     * Exceptions are swallowed and nothing is returned.
     */
    public void deviceFirmwareUpgradeRequest(String vendor, String serialNo, String version, String buildDate, String language, HttpResultCallBack back) {
        try {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            Bundle bundle = object.getData();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("request_vendor", vendor);
            jsonObject.put("request_serialNo", serialNo);
            jsonObject.put("request_version", version);
            jsonObject.put("request_buildDate", buildDate);
            jsonObject.put("language", language);
            bundle.putString("httpRequest", jsonObject.toString());
            Message message = Message.obtain(null, 65635, 1, 0, object);
            Model.peekInstance().request(message, back);
        } catch (Exception e) {
        }
    }

    /**
     * Writes the alarm config. It works like getWifiDeviceArmedState but with inner type 1 and the
     * caller's data, and the reply goes to back as 1048712. Returns true in every case.
     */
    public boolean setWifiDeviceArmedState(DeviceInfoBean deviceInfoBean, JsonObject jsonObject, HttpResultCallBack back) {
        TransControlV2Bean transControlV2Bean = new TransControlV2Bean();
        TransControlV2DataBean data = new TransControlV2DataBean();
        data.setData(jsonObject);
        data.setType(1);
        data.setDev(1);
        data.setCh(1);
        transControlV2Bean.setTransType(1);
        transControlV2Bean.setOpt(1);
        transControlV2Bean.setPayloadType(0);
        String bean = new Gson().toJson(data);
        transControlV2Bean.setPayloadLen(bean.length());
        transControlV2Bean.setPayload(bean);
        transControlV2Bean.setTransUrl("frmIotAlarmCfg");
        String json = new Gson().toJson(transControlV2Bean);
        try {
            JSONObject jsonObject1 = new JSONObject(json);
            aliyunService(1048712, deviceInfoBean.getDeviceId(), "TransControlv2", jsonObject1, back);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sends the reply to this controller's 65568 handler.
     */
    public void getDeviceProperty(String iotId) {
        getDeviceProperty(iotId, this);
    }

    /**
     * /thing/properties/get with fail count 0, so the 65568 handler can resend up to three times.
     */
    public void getDeviceProperty(String iotId, HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/get", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        bundle.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65568, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Sets the platform nickname as 65545; always returns true once queued.
     */
    public boolean editDeviceName(String iotId, String nickName, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/uc/setDeviceNickName", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("nickName", nickName);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65545, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
        return true;
    }

    /**
     * Same property read as getDeviceProperty, but reported to back as 1048661 with no fail count.
     */
    public void getAlarmSwitchValue(String iotId, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/get", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 1048661, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Sets the AlarmSwitch property through items, as 1048662.
     */
    public void setAlarmSwitchValue(String iotId, int switchValue, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/set", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        Map<String, Integer> map = new HashMap<>();
        map.put("AlarmSwitch", switchValue);
        request.getParams().put("items", map);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 1048662, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Writes only the AlarmFrequencyLevel property, as 1048659.
     */
    public void setDeviceProperty(String iotId, int switchValue, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/thing/properties/set", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        Map<String, Integer> map = new HashMap<>();
        map.put("AlarmFrequencyLevel", switchValue);
        request.getParams().put("items", map);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 1048659, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Reads a device's notice settings as 65611.
     */
    public void getPushSet(String iotId, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/message/center/device/notice/list", "1.0.6");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65611, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    public void setPushSet(DevicePushSetBean devicePushSetBean, final HttpResultCallBack back) {
        // Sends one notice-set request per entry of getPown, all as 65613 to back, so back gets
        // one reply per entry. eventId is sent as text, and the device id comes from
        // getChannelIotid.
        for (Map.Entry entry : devicePushSetBean.getPown().entrySet()) {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            final Bundle bundle = object.getData();
            AliyunIoTRequest request = AppHelper.createRequest("/message/center/device/notice/set", "1.0.6");
            AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS, "iotAuth").put("iotId", devicePushSetBean.getChannelIotid());
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_EVENTID, "" + ((PushSetBean) entry.getValue()).getEventId());
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_NOTICEENABLED, ((PushSetBean) entry.getValue()).isNoticeEnabled());
            bundle.putParcelable("AliyunIoTRequest", request);
            Message message = Message.obtain(null, 65613, 1, 0, object);
            Model.peekInstance().requestAliyun(message, back);
        }
    }

    public void setPushSet(DevicePushSetBean devicePushSetBean, String iotId, final HttpResultCallBack back) {
        // Same per-entry loop, using the caller's iotId.
        for (Map.Entry entry : devicePushSetBean.getPown().entrySet()) {
            ParcelablePoolObject object = Model.peekInstance().getPoolObject();
            final Bundle bundle = object.getData();
            AliyunIoTRequest request = AppHelper.createRequest("/message/center/device/notice/set", "1.0.6");
            request.setScheme(Scheme.HTTPS);
            request.setAuthType("iotAuth");
            request.getParams().put("iotId", iotId);
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_EVENTID, "" + ((PushSetBean) entry.getValue()).getEventId());
            request.getParams().put(StringConstantResource.AILYUN_REQUEST_NOTICEENABLED, ((PushSetBean) entry.getValue()).isNoticeEnabled());
            bundle.putParcelable("AliyunIoTRequest", request);
            Message message = Message.obtain(null, 65613, 1, 0, object);
            Model.peekInstance().requestAliyun(message, back);
        }
    }

    /**
     * Single event setting, sent as 65613.
     */
    public void setPushSet(PushSetBean pushSetBean, String iotId, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/message/center/device/notice/set", "1.0.6");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_EVENTID, "" + pushSetBean.getEventId());
        request.getParams().put(StringConstantResource.AILYUN_REQUEST_NOTICEENABLED, pushSetBean.isNoticeEnabled());
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65613, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Reads the config for event type 1 as 65659.
     */
    public void getPushTime(String iotId, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/bizevent/config/get", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("eventType", 1);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65659, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Sets the interval for event type 1 as 65660; putParam receives 1 for eventType.
     */
    public void setPushTime(String iotId, int eventInterval, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/bizevent/config/set", "1.0.2");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        AliyunRequestHelper.putParam(1, request.getParams(), "eventType", request)
                .put("eventInterval", eventInterval);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65660, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Record query as 65565 from a fixed beginTime of 1500000000 to now, both in seconds since the
     * epoch (currentTimeMillis / 1000).
     */
    public void testQueryRecord(String iotId, final HttpResultCallBack back) {
        ParcelablePoolObject object = Model.peekInstance().getPoolObject();
        final Bundle bundle = object.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/record/query", "2.1.3");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        AliyunRequestHelper.putParam(1500000000, request.getParams(), "beginTime", request)
                .put("endTime", System.currentTimeMillis() / 1000L);
        bundle.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, 65565, 1, 0, object);
        Model.peekInstance().requestAliyun(message, back);
    }

    /**
     * Snapshot list of devices whose getDeviceId4group is not group. The order follows HashMap
     * iteration and is not stable.
     */
    public ArrayList<DeviceInfoBean> getDeviceList() {
        ArrayList<DeviceInfoBean> list = new ArrayList<>();
        Map<String, DeviceInfoBean> map = getDeviceMap();
        for (Map.Entry<String, DeviceInfoBean> deviceInfoBeanEntry : map.entrySet()) {
            DeviceInfoBean deviceInfoBean = deviceInfoBeanEntry.getValue();
            if (!TextUtils.isEmpty(deviceInfoBean.getDeviceId4group()) && deviceInfoBean.getDeviceId4group().equals("group")) {
                continue;
            }
            list.add(deviceInfoBean);
        }
        return list;
    }

    /**
     * Removes a pending entry and posts 65635; unknown ids send nothing.
     */
    public void removeStayAddBean(String iotId) {
        if (stayMap.get(iotId) == null) {
            return;
        }
        stayMap.remove(iotId);
        LiveDataBusController.getInstance().sendBusMessage("StayAddFragment", Message.obtain(null, 65635));
    }

    /**
     * Returns the stored list for the group id, or null.
     */
    public List<DeviceGroupInfo.BodyBean.DeviceListBean> getDevice4Group(String groupId) {
        Gson gson = new Gson();
        String json = gson.toJson(mapGroup);
        return mapGroup.get(groupId);
    }

    /**
     * Clears the map, then refills it from the list; a repeated group id keeps the last list.
     */
    public void setDevice4Group(List<DeviceGroupInfo.BodyBean> list) {
        mapGroup.clear();
        for (int i = 0; i < list.size(); i++) {
            mapGroup.put(list.get(i).getGroupId(), list.get(i).getDeviceList());
        }
    }

    public boolean isDeviceListRequestFail() {
        return deviceListRequestFail;
    }

    public void setDeviceListRequestFail(boolean deviceListRequestFail) {
        this.deviceListRequestFail = deviceListRequestFail;
    }

    /**
     * Adds type counts from the map: list type 1 goes to mIpcNum, 0 to mNvrNum, and other types
     * are not counted. With isFormOutSide the counts restart at 0; without it they add to the
     * current totals. Example: types 1, 1, 0 and 2 give ipc 2 and nvr 1 after a reset.
     */
    private void setDeviceTypeNum(Map<String, DeviceInfoBean> deviceInfoBeanMap, boolean isFormOutSide) {
        if (isFormOutSide) {
            mNvrNum = 0;
            mIpcNum = 0;
        }
        for (Map.Entry<String, DeviceInfoBean> deviceInfoBeanEntry : deviceInfoBeanMap.entrySet()) {
            DeviceInfoBean deviceInfoBean = deviceInfoBeanEntry.getValue();
            if (deviceInfoBean.getDeviceListType() == 1) {
                mIpcNum++;
            } else if (deviceInfoBean.getDeviceListType() == 0) {
                mNvrNum++;
            }
        }
    }

    /**
     * Non-resetting form, used by initDeviceMap after it has zeroed the counters.
     */
    private void setDeviceTypeNum(Map<String, DeviceInfoBean> deviceInfoBeanMap) {
        setDeviceTypeNum(deviceInfoBeanMap, false);
    }

    private void sendMessageDeviceListUpdata() {
        sendMessageDeviceListUpdata(0);
    }

    /**
     * Broadcasts 69632 with type in arg1 to DeviceListNewFragment and AddDeviceEditNameFragment; 0
     * is the default, and 1 follows a share-rule reply.
     */
    private void sendMessageDeviceListUpdata(int type) {
        List<String> channelList = LiveDataBusController.getInstance().creatChannelList("DeviceListNewFragment", "AddDeviceEditNameFragment");
        LiveDataBusController.getInstance().sendBusMessage(channelList, Message.obtain(null, 69632, type, 0));
    }

    public int getIpcNumDirectly() {
        // Recounts type 1 under intLock and skips group entries, unlike the cached mIpcNum, which
        // counts every entry in map.
        int sum = 0;
        synchronized (intLock) {
            Map<String, DeviceInfoBean> map = getDeviceMap();
            for (Map.Entry<String, DeviceInfoBean> deviceInfoBeanEntry : map.entrySet()) {
                DeviceInfoBean deviceInfoBean = deviceInfoBeanEntry.getValue();
                if (!TextUtils.isEmpty(deviceInfoBean.getDeviceId4group()) && deviceInfoBean.getDeviceId4group().equals("group")) {
                    continue;
                }
                if (deviceInfoBean.getDeviceListType() == 1) {
                    sum++;
                }
            }
        }
        return sum;
    }

    /**
     * Cached count from the last setDeviceTypeNum pass.
     */
    public int getIpcNum() {
        return mIpcNum;
    }

    public int getNvrNumDirectly() {
        // Recounts type 0 under intLock with group entries skipped.
        int sum = 0;
        synchronized (intLock) {
            Map<String, DeviceInfoBean> map = getDeviceMap();
            for (Map.Entry<String, DeviceInfoBean> deviceInfoBeanEntry : map.entrySet()) {
                DeviceInfoBean deviceInfoBean = deviceInfoBeanEntry.getValue();
                if (!TextUtils.isEmpty(deviceInfoBean.getDeviceId4group()) && deviceInfoBean.getDeviceId4group().equals("group")) {
                    continue;
                }
                if (deviceInfoBean.getDeviceListType() == 0) {
                    sum++;
                }
            }
        }
        return sum;
    }

    public int getNvrNum() {
        return mNvrNum;
    }

    public void setStayAddBean(String iotId, StayAddBean stayAddBean) {
        // An entry of type 1 never replaces an existing one; any other type overwrites. Each
        // stored change posts 65635.
        if (stayMap.get(iotId) != null && stayAddBean.type == 1) {
            return;
        }
        stayMap.put(iotId, stayAddBean);
        LiveDataBusController.getInstance().sendBusMessage("StayAddFragment", Message.obtain(null, 65635));
    }

    public void upStayAddBean(String iotId, int state, String time) {
        // Updates state and time in place; unknown ids are ignored without a message.
        if (stayMap.get(iotId) == null) {
            return;
        }
        stayMap.get(iotId).state = state;
        stayMap.get(iotId).time = time;
        LiveDataBusController.getInstance().sendBusMessage("StayAddFragment", Message.obtain(null, 65635));
    }

    public ArrayList<StayAddBean> getStayAddList() {
        // Copies the entries into a new list in HashMap order.
        ArrayList<StayAddBean> arrayList = new ArrayList<>();
        if (stayMap.size() == 0) {
            return arrayList;
        }
        for (Map.Entry<String, StayAddBean> stayAddBeanEntry : stayMap.entrySet()) {
            arrayList.add(stayAddBeanEntry.getValue());
        }
        return arrayList;
    }

    public String getIdentityFromUid(String uid) {
        // Null when the uid was never seen in a share rule.
        return userIdentityMap.get(uid);
    }

    public void addUidIdentity(String uid, String identity) {
        userIdentityMap.put(uid, identity);
    }

    public boolean isDeviceIsFirstReflash() {
        return mDeviceIsFirstReflash;
    }

    public void notifyUpdataDeviceList() {
        sendMessageDeviceListUpdata();
    }

    public void queryDeviceClickCount() {
        // Takes the DB map itself as the click map when present, otherwise empties the current
        // one.
        Map<String, Integer> deviceClickCountMap = DB.getInstance().queryDeviceClickCount(UserInfoController.getInstance().getUserInfoBean().getUserId());
        if (null != deviceClickCountMap) {
            mDeviceClickNum = deviceClickCountMap;
        } else {
            mDeviceClickNum.clear();
        }
    }

    public void queryHasCloud(DeviceInfoBean deviceInfoBean) {
        // Needs a property bean with a serial number. user_id is the current user's id for owned 1
        // devices and the master user id otherwise, and no request goes out when that id is empty.
        // The 1048688 reply updates the device's cloud data.
        try {
            if (deviceInfoBean.getDevicePropertyBean() != null && !TextUtils.isEmpty(deviceInfoBean.getDevicePropertyBean().getSerialNo())) {
                ParcelablePoolObject object = Model.peekInstance().getPoolObject();
                final Bundle bundle = object.getData();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sn", deviceInfoBean.getDevicePropertyBean().getSerialNo());
                String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                if (deviceInfoBean.getOwned() != 1) {
                    // For devices not owned, the master id recorded by formatShareRule is used.
                    userId = deviceInfoBean.getMasterUserId();
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                }
                jsonObject.put("user_id", userId);
                bundle.putString("httpRequest", jsonObject.toString());
                bundle.putString("iotId", deviceInfoBean.getDeviceId());
                Message msgDetail = Message.obtain(null, 1048688, 1, 0, object);
                Model.peekInstance().request(msgDetail, this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ShareRuleState getShareRuleState() {
        return mShareRuleState;
    }

    public void setShareRuleState(ShareRuleState shareRuleState) {
        mShareRuleState = shareRuleState;
    }

    /**
     * The field starts at OBTAIN_COMPLETE. The three-argument getDeviceShareRule sets GETTING, and
     * the 65558 handler moves the state to OBTAIN_COMPLETE or GET_FAIL.
     */
    public enum ShareRuleState {GETTING, OBTAIN_COMPLETE, GET_FAIL}

    private void queryChildDevice(Map<String, DeviceInfoBean> objectMap) {
        // Asks for child lists only for devices that DevicePkTypeUtil.isGunBall accepts.
        for (DeviceInfoBean bean : objectMap.values()) if (DevicePkTypeUtil.isGunBall(bean)) getChildDevice(bean);
    }

    private void queryDeviceCloud(Map<String, DeviceInfoBean> objectMap) {
    }

}
