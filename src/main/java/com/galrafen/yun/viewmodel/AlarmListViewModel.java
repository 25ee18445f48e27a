/*
 * Keeps an alarm-message list for one device and its child channels, and answers the screen that
 * shows it. Query methods build signed HTTPS requests and pass them to Model with a numeric
 * message code. The replies come back through CallBack, which switches on that same code, updates
 * the cached messages or event pictures, and then posts a result code on the LiveDataBus to
 * "AlarmListFragment" or "AlarmPicShowFragment". Paging state (nextToken, maxResults) is carried
 * between getHistoryMessage and getMoreAlarmMessageData, so a full query must run before "more"
 * queries. Message pages also trigger batched picture lookups for event ids that are not yet
 * cached.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmEventIdPicBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunRecordFileList;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePushSetBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.bean.PushSetBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpResultCallBack so that each request made here with "this" as the listener comes
 * back into CallBack with its original message code.
 */
public class AlarmListViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    /**
     * Paging cursor for the message query. It is reset to 0 by both getHistoryMessage overloads
     * and overwritten from the "nextToken" field of each successful page reply.
     */
    private int nextToken = 0;
    /**
     * Page size sent as "maxResults". The full queries set it to 50, and replies may overwrite it.
     * When a reply sets it to 0, getMoreAlarmMessageData stops issuing requests.
     */
    private int maxResults = 20;
    /**
     * Sent unchanged as "type" in every query, modify and delete request built here.
     */
    private String type = "NOTICE";
    private String messageType = "device";

    /**
     * Cached messages keyed by keyId. A keyId that arrives again on a later page replaces the
     * earlier bean instead of adding a duplicate. Delete replies remove entries, and read replies
     * flip their isRead flag.
     */
    private LinkedHashMap<String/*keyId*/, PushMessageBean /*value*/> mPushMessageMap = new LinkedHashMap<>();
    //alarmEventIdPicBeanMap有的是带有图片的  没有的不请求图片  默认图片
    private Map<String, AlarmEventIdPicBean> mAlarmEventIdPicBeanMap = new HashMap<>();
    /**
     * Monitor used by the synchronized blocks that write either map and by getAlarmEventIdPicBean.
     * The list getters and clearDataFor0nDestroyView read or clear the maps without taking it.
     */
    private Integer intLock = 1;

    /**
     * 根据事件id 批量获取报警图片
     */
    private void queryPic(String iotid, ArrayList<String> eventList) {
        // Builds one picture request for one device. The event id list is sent whole under
        // "eventIds", so the caller decides the batch size.
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest mAliyunIoTRequest;
        mAliyunIoTRequest = AppHelper.createRequest("/vision/customer/pic/getbyevent", "2.1.0");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");

        mAliyunIoTRequest.getParams().put("iotId", iotid);
        mAliyunIoTRequest.getParams().put("eventIds", eventList);

        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        // arg1 starts at 1 and CallBack treats arg1 0 as success. The reply is routed to case
        // 65615.
        Message message = Message.obtain(null, 65615, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    @Override
    public void CallBack(Message message) { //阿里云异步返回
        // Every reply carries the pooled object whose Bundle holds the original request under
        // "AliyunIoTRequest", plus "success_msg" or "error_msg" from the server.
        ParcelablePoolObject obj = (ParcelablePoolObject) message.obj;
        Bundle data = obj.getData();
        switch (message.what) {
            // Reply to a batch picture request. Only entries with a non-empty picUrl are cached,
            // so an event with no picture keeps a null lookup and the list shows its default
            // image.
            case 65615: {
                if (message.arg1 == 0) {
                    AliyunIoTResponse res_obj = data.getParcelable("success_msg");
                    String data_str = res_obj.getData();
                    try {
                        JSONObject object = new JSONObject(data_str);
                        if (object.has("pictureList")) {
                            JSONArray data_array = object.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < data_array.length(); i++) {
                                AlarmEventIdPicBean alarmEventIdPicBean = gson.fromJson(data_array.getJSONObject(i).toString(), AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl())) { //过滤掉没有图片的，保持列表数据没有图片
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(alarmEventIdPicBean.getEventId(), alarmEventIdPicBean);
                                    }
                                }
                            }
                        }
                        // Sent whenever the reply parses as JSON, even when "pictureList" is
                        // absent, so the list refreshes after every batch. It is not sent on a
                        // failed request or a JSON error.
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 69643));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
            break;
            // Reply to queryHasRecord. 65593 with arg1 65565 is posted first, on both success and
            // failure, before the result is handled.
            case 65565: {
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65593, 65565, 0));

                if (message.arg1 == 0) {
                    String requestStr = data.getString("ailyunServiceRequest");
                    String iotId = data.getString("iotId");
                    int beginTime;
                    try {
                        // BeginTime is read back from the request JSON stored under
                        // "ailyunServiceRequest". If parsing fails, beginTime becomes -1 and
                        // getDayTime works on one second before the epoch.
                        beginTime = new JSONObject(requestStr).getInt("BeginTime");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        beginTime = -1;
                    }
                    AliyunRecordFileList recordFileList = data.getParcelable("success_msg");
                    recordFileList.setIotid(iotId);
                    // Each record span is rebased to an offset from dayTime, then sorted by
                    // TimePart's natural order. The day value goes out in arg1 so the receiver can
                    // rebuild absolute times.
                    int dayTime = getDayTime(beginTime);
                    List<TimeRuleView2.TimePart> timeParts = formatBeanAliyunRecordFileList(recordFileList, dayTime);
                    Collections.sort(timeParts);
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65565, dayTime, 0, timeParts));
                } else {
                    String tip = AliyunRequestHelper.getString(R.string.query_associated_recording_exceptions);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), tip);
                }
            }
            break;
            // Reply to a first-page query from either getHistoryMessage. 65595 is posted before
            // anything else, and the outcome follows as 65594 with arg1/arg2 of 0/0 for parsed
            // data, 1/1 when "data" is missing, and 1/0 for a JSON error or failed request.
            case 65594: {
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65595));

                if (message.arg1 == 0) {
                    AliyunIoTResponse res_obj = data.getParcelable("success_msg");
                    String data_str = res_obj.getData();
                    try {
                        JSONObject object = new JSONObject(data_str);
                        // Both paging fields are updated only when present, so a reply without
                        // them leaves the previous values in place for the next
                        // getMoreAlarmMessageData call.
                        if (object.has("nextToken")) {
                            nextToken = object.getInt("nextToken");
                        }
                        if (object.has("maxResults")) {
                            maxResults = object.getInt("maxResults");
                        }
                        if (object.has("data")) {
                            String data_array = object.getString("data");
                            Gson gson1 = new Gson();
                            JsonElement element = gson1.fromJson(data_array, JsonElement.class);
                            // A non-array "data" returns here without posting the 65594 result, so
                            // only the 65595 sent above reaches the fragment.
                            if (!element.isJsonArray()) {
                                return;
                            }
                            Iterator it = element.getAsJsonArray().iterator();
                            // The map collects iotId to a set of event ids with no cached picture.
                            // It is filled while the messages are stored and drained by queryPic
                            // after the loop, so one picture request goes out per device.
                            synchronized (intLock) {
                                HashMap<String, Map<String, String>> map = new HashMap<>();
                                while (it.hasNext()) {
                                    JsonElement json = (JsonElement) it.next();
                                    PushMessageBean pushMessageBean = gson1.fromJson(json, PushMessageBean.class);
                                    if (pushMessageBean != null) {
                                        // An exception in formatExtData, for example a message
                                        // whose extData is null, skips that message completely, so
                                        // it never enters mPushMessageMap.
                                        try {
                                            formatExtData(map, pushMessageBean);
                                        } catch (Exception e) {
                                            continue;
                                        }
                                        pushMessageBean.nvrDeviceName();
                                        // Keyed by keyId, so re-fetching a page updates entries in
                                        // place. LinkedHashMap keeps the first-insertion position
                                        // of a replaced key.
                                        mPushMessageMap.put(pushMessageBean.getKeyId(), pushMessageBean);
                                    }
                                }
                                queryPic(map);
                            }
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 0, 0));
                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 1, 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65594, 1, 0));
                }

                break;
            }
            // Reply to a next-page query from getMoreAlarmMessageData. It is handled the same way
            // as 65594 and appends to the same cache. It does not post the 65595 notice, and it
            // reports the outcome under code 65609 with the same arg1/arg2 pairs.
            case 65609: {

                if (message.arg1 == 0) {
                    AliyunIoTResponse res_obj = data.getParcelable("success_msg");
                    String data_str = res_obj.getData();
                    try {
                        JSONObject object = new JSONObject(data_str);
                        if (object.has("nextToken")) {
                            nextToken = object.getInt("nextToken");
                        }
                        if (object.has("maxResults")) {
                            maxResults = object.getInt("maxResults");
                        }
                        if (object.has("data")) {
                            String data_array = object.getString("data");
                            Gson gson1 = new Gson();
                            JsonElement element = gson1.fromJson(data_array, JsonElement.class);
                            if (!element.isJsonArray()) {
                                return;
                            }
                            Iterator it = element.getAsJsonArray().iterator();
                            synchronized (intLock) {
                                HashMap<String, Map<String, String>> map = new HashMap<>();
                                while (it.hasNext()) {
                                    JsonElement json = (JsonElement) it.next();
                                    PushMessageBean pushMessageBean = gson1.fromJson(json, PushMessageBean.class);
                                    if (pushMessageBean != null) {
                                        try {
                                            formatExtData(map, pushMessageBean);
                                        } catch (Exception e) {
                                            continue;
                                        }
                                        pushMessageBean.nvrDeviceName();
                                        mPushMessageMap.put(pushMessageBean.getKeyId(), pushMessageBean);
                                    }
                                }
                                queryPic(map);

                            }
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 0, 0));

                        } else {
                            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 1, 1));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 1, 0));
                    }


                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65609, 1, 0));
                }
                break;
            }
            // Reply to deletMessage. The keyIds are read back from the request that was sent, not
            // from the response. The local removal happens only on success, while the result code
            // is always forwarded in arg1.
            case 65610: {
                if (message.arg1 == 0) {
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    // The request DTO is the HashMap built in deletMessage, so "keyIds" is the
                    // same list the caller passed.
                    Map<String, Object> map = (Map<String, Object>) request.getParams().get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                    List<String> keyIds = (List<String>) map.get("keyIds");
                    synchronized (intLock) {
                        for (String key : keyIds) {
                            mPushMessageMap.remove(key);
                        }
                    }
                }
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65610, message.arg1, 0));
            }
            break;
            case 65616: {
                if (message.arg1 == 0) {
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    try {
                        // Reply to changeReadMessage. The keyIds are read back from the request as
                        // in the delete case. Any exception while doing so, such as a cast failure
                        // on the map or list type, is reported with arg1 1 even though the request
                        // itself succeeded.
                        HashMap<String, Object> map = (HashMap<String, Object>) request.getParams().get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                        ArrayList<String> keyIds = (ArrayList<String>) map.get("keyIds");
                        changeReadstate(keyIds);
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, message.what, message.arg1, 0));

                    } catch (Exception e) {
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, message.what, 1, 0));
                    }
                } else {
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, message.what, message.arg1, 0));
                }
            }
            break;
            // Reply to the push-settings query started by getPushSet. 65593 with arg1 65611 is
            // posted first. On failure only a toast is shown, and no 65611 result is posted.
            case 65611: {
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65593, message.what, 0));

                if (message.arg1 == 0) {
                    AliyunIoTResponse res_obj = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String iotId = (String) request.getParams().get("iotId");
                    String data_str = res_obj.getData();
                    Gson gson1 = new Gson();
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(data_str);
                    HashMap<String, PushSetBean> push_hashMap = new HashMap<>();
                    // A non-array response gives an empty settings map rather than an error.
                    if (element.isJsonArray()) {
                        Iterator it = element.getAsJsonArray().iterator();
                        while (it.hasNext()) {
                            JsonElement json = (JsonElement) it.next();
                            PushSetBean bean = gson1.fromJson(json, PushSetBean.class);
                            // Keyed by event name, so when two entries share a name the later one
                            // wins.
                            push_hashMap.put(bean.getEventName(), bean);
                        }
                    }
                    DevicePushSetBean devicePushSetBean = new DevicePushSetBean();
                    devicePushSetBean.setPown(push_hashMap);

                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65611, devicePushSetBean));
                } else {
                    // The server error is shown only if the reply carries an "error_msg".
                    AliyunIoTResponse error_obj = data.getParcelable("error_msg");
                    if (error_obj != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error_obj);
                    }
                }
            }
            break;
            // Reply to querySinglePic. Unlike case 65615, it notifies "AlarmPicShowFragment" with
            // 69642, and only when "pictureList" is present.
            case 65664: {
                if (message.arg1 == 0) {
                    AliyunIoTResponse res_obj = data.getParcelable("success_msg");
                    String data_str = res_obj.getData();
                    try {
                        JSONObject responseObject = new JSONObject(data_str);
                        if (responseObject.has("pictureList")) {
                            JSONArray data_array = responseObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < data_array.length(); i++) {
                                AlarmEventIdPicBean alarmEventIdPicBean = gson.fromJson(data_array.getJSONObject(i).toString(), AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(alarmEventIdPicBean.getPicUrl())) { //过滤掉没有图片的，保持列表数据没有图片
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(alarmEventIdPicBean.getEventId(), alarmEventIdPicBean);
                                    }
                                }
                            }
                            LiveDataBusController.getInstance().sendBusMessage("AlarmPicShowFragment", Message.obtain(null, 69642));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
        }
    }

    /**
     * Marks the given messages as read on the server. The local beans change only when the 65616
     * reply arrives, through changeReadstate.
     */
    public boolean changeReadMessage(List<String> keyIds) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest mAliyunIoTRequest;
        mAliyunIoTRequest = AppHelper.createRequest("/message/center/record/modify", "1.0.10");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyIds", keyIds);
        params.put("type", type);
        // isRead 1 is the same value changeReadstate writes locally.
        params.put("isRead", 1);
        //发送请求消息
        mAliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, params);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        Message message = Message.obtain(null, 65616, 1,
                0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AlarmListViewModel.this);
        // Returns true once the request is queued. The server result arrives later as 65616 on the
        // bus.
        return true;
    }

    /**
     * Deletes the given messages on the server. Local removal waits for the 65610 reply, so a
     * failed delete leaves the cache unchanged.
     */
    public boolean deletMessage(List<String> keyIds) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest mAliyunIoTRequest;
        mAliyunIoTRequest = AppHelper.createRequest("/message/center/record/delete", "1.0.7");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyIds", keyIds);
        params.put("type", type);
        //发送请求消息
        mAliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO, params);
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        Message message = Message.obtain(null, 65610, 1,
                0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AlarmListViewModel.this);
        return true;
    }

    /**
     * Starts a fresh query for the newest messages of a device. It resets paging first, then sends
     * code 65594, whose reply refills paging for later getMoreAlarmMessageData calls.
     */
    public void getHistoryMessage(String iotId) {
        // Resetting both fields here is what allows paging to restart after a previous run ended
        // with maxResults 0.
        nextToken = 0;
        maxResults = 50;
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = AppHelper.createRequest("/message/center/query/push/message", "1.0.1");
        Map<String, Object> mParams = AppHelper.applySchemeAndGetParams(mAliyunIoTRequest, Scheme.HTTPS,
                "iotAuth");
        // nextToken and maxResults are added through AliyunRequestHelper.putParam, and "type" is
        // added to the map it returns.
        Map<String, Object> tokenParams = AliyunRequestHelper.putParam(nextToken, mParams, "nextToken", mAliyunIoTRequest);
        AliyunRequestHelper.putParam(maxResults, tokenParams, "maxResults", mAliyunIoTRequest).put("type", type);
        mAliyunIoTRequest.getParams().put("messageType", messageType);
        // A device with child channels is queried as a list of ids under AILYUN_REQUEST_IOTIDS. A
        // device without children is queried by its single "iotId".
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(iotId);
        if (deviceChild != null && deviceChild.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);

            List<String> iotidList = new ArrayList<>();
            // Unlike the other three query builders, this one also takes the whole child list when
            // DevicePkTypeUtil.isGunBall accepts the device, even if it is not owned.
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1 || DevicePkTypeUtil.isGunBall(deviceInfoBean)) {

                for (DeviceInfoBean device : deviceChild) {
                    iotidList.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                // With no share rule, all children are included. With a share rule whose sharelist
                // is null, no children are added and only the parent id is sent.
                if (shareRule == null) {
                    for (DeviceInfoBean device : deviceChild) {
                        iotidList.add(device.getDeviceId());
                    }
                } else if (shareRule.sharelist != null) {
                    for (DeviceInfoBean device : deviceChild) {
                        for (ShareChBean shareChBean : shareRule.sharelist) {
                            if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                iotidList.add(device.getDeviceId());
                            }
                        }
                    }
                }
            }
            // The parent id always goes last, so its own messages are included along with those of
            // its children.
            iotidList.add(iotId);
            mAliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotidList);
        } else {
            //发送请求消息
            mAliyunIoTRequest.getParams().put("iotId", iotId);
        }
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        // Routed to case 65594, which treats the reply as a first page.
        Message message = Message.obtain(null, 65594, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AlarmListViewModel.this);
    }

    /**
     * Fetches the next page using the nextToken and maxResults left by the previous reply. Returns
     * false without sending anything once maxResults is 0.
     */
    public boolean getMoreAlarmMessageData(String iotId) {
        // Only maxResults is checked here. nextToken is sent as is, even if the last reply did not
        // update it.
        if (maxResults == 0) {
            return false;
        }
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = AppHelper.createRequest("/message/center/query/push/message", "1.0.1");
        Map<String, Object> mParams = AppHelper.applySchemeAndGetParams(mAliyunIoTRequest, Scheme.HTTPS,
                "iotAuth");
        Map<String, Object> tokenParams = AliyunRequestHelper.putParam(nextToken, mParams, "nextToken", mAliyunIoTRequest);
        AliyunRequestHelper.putParam(maxResults, tokenParams, "maxResults", mAliyunIoTRequest).put("type", type);
        mAliyunIoTRequest.getParams().put("messageType", messageType);
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(iotId);
        if (deviceChild != null && deviceChild.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);

            List<String> iotidList = new ArrayList<>();
            // The id list is built as in getHistoryMessage(String), but without the isGunBall
            // shortcut.
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {

                for (DeviceInfoBean device : deviceChild) {
                    iotidList.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                if (shareRule == null) {
                    for (DeviceInfoBean device : deviceChild) {
                        iotidList.add(device.getDeviceId());
                    }
                } else if (shareRule.sharelist != null) {
                    for (DeviceInfoBean device : deviceChild) {
                        for (ShareChBean shareChBean : shareRule.sharelist) {
                            if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                iotidList.add(device.getDeviceId());
                            }
                        }
                    }
                }
            }
            iotidList.add(iotId);
            mAliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotidList);
        } else {
            //发送请求消息
            mAliyunIoTRequest.getParams().put("iotId", iotId);
        }
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        // Routed to case 65609, which appends to the cache and reports under 65609.
        Message message = Message.obtain(null, 65609, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AlarmListViewModel.this);
        return true;
    }

    /**
     * Returns a new list, so sorting it does not reorder the cache. The order comes from
     * PushMessageBean's natural ordering, not from insertion order.
     */
    public List<PushMessageBean> getPushMessageList() {
        List<PushMessageBean> arrayList = new ArrayList<>(mPushMessageMap.values());
        Collections.sort(arrayList);
        return arrayList;
    }

    /**
     * Requests the picture for a single event. The reply goes to case 65664, which caches it like
     * a batch reply but notifies the picture screen instead of the list.
     */
    public void querySinglePic(String iotid, String eventId) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest mAliyunIoTRequest;
        mAliyunIoTRequest = AppHelper.createRequest("/vision/customer/pic/getbyevent", "2.1.0");
        mAliyunIoTRequest.setScheme(Scheme.HTTPS);
        mAliyunIoTRequest.setAuthType("iotAuth");
        ArrayList<String> eventList = new ArrayList<>();
        eventList.add(eventId);

        mAliyunIoTRequest.getParams().put("iotId", iotid);
        mAliyunIoTRequest.getParams().put("eventIds", eventList);

        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        // Code 65664 keeps this reply apart from batch picture replies (65615), so each reply
        // wakes a different screen.
        Message message = Message.obtain(null, 65664, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * Filters cached messages by exact title match. An empty label, or one equal to the "all
     * types" string resource, returns the full sorted list instead.
     */
    public List<PushMessageBean> getPushMessageList(String labelString) {

        List<PushMessageBean> arrayList = new ArrayList<>();

        // The label is compared with the localized resource string, so the caller must pass that
        // same text to get the unfiltered list.
        if (!TextUtils.isEmpty(labelString) && !SeeApplication.getResourcesContext().getResources().getString(R.string.all_type).equals(labelString)) {

            for (Map.Entry<String, PushMessageBean> entry : mPushMessageMap.entrySet()) {
                try {

                    // A message whose title is null throws here, and the catch below skips it
                    // instead of ending the loop.
                    if (entry.getValue().getTitle().equals(labelString)) {
                        arrayList.add(entry.getValue());
                    }
                } catch (NullPointerException e) {
                    continue;
                }
            }

            Collections.sort(arrayList);

            return arrayList;
        } else {
            return getPushMessageList();
        }
    }

    /**
     * 按设备分组请求未缓存的事件图片
     */
    private void queryPic(HashMap<String, Map<String, String>> map) {
        // Sends one picture request per device. Because the inner map is keyed by event id, an
        // event seen twice within the same page is requested once.
        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            // Devices whose messages needed no picture still have an entry here only if
            // formatExtData created one, and those with an empty set are skipped.
            if (entry.getValue().keySet().size() > 0) {
                ArrayList<String> eventList = new ArrayList<>(entry.getValue().keySet());
                queryPic(entry.getKey(), eventList);
            }
        }
    }

    /**
     * Same as getHistoryMessage(String), but limited to one day from startTime. It shares the
     * 65594 reply path and the paging reset.
     */
    public void getHistoryMessage(String iotId, long startTime) {
        nextToken = 0;
        maxResults = 50;
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = AppHelper.createRequest("/message/center/query/push/message", "1.0.1");
        Map<String, Object> mParams = AppHelper.applySchemeAndGetParams(mAliyunIoTRequest, Scheme.HTTPS,
                "iotAuth");
        Map<String, Object> tokenParams = AliyunRequestHelper.putParam(nextToken, mParams, "nextToken", mAliyunIoTRequest);
        AliyunRequestHelper.putParam(maxResults, tokenParams, "maxResults", mAliyunIoTRequest).put("type", type);
        //查询一天的消息
        mAliyunIoTRequest.getParams().put("startCreateTime", startTime);
        // 86400000 ms is 24 hours, so startTime 0 gives a window of 0 to 86400000. The units of
        // startTime must match the server's create-time fields.
        mAliyunIoTRequest.getParams().put("endCreateTime", startTime + 86400000L);
        mAliyunIoTRequest.getParams().put("messageType", messageType);
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(iotId);
        // The child/share filtering matches getMoreAlarmMessageData and has no isGunBall shortcut.
        if (deviceChild != null && deviceChild.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);

            List<String> iotidList = new ArrayList<>();
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {

                for (DeviceInfoBean device : deviceChild) {
                    iotidList.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                if (shareRule == null) {
                    for (DeviceInfoBean device : deviceChild) {
                        iotidList.add(device.getDeviceId());
                    }
                } else if (shareRule.sharelist != null) {
                    for (DeviceInfoBean device : deviceChild) {
                        for (ShareChBean shareChBean : shareRule.sharelist) {
                            if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                iotidList.add(device.getDeviceId());
                            }
                        }
                    }
                }
            }
            iotidList.add(iotId);
            mAliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotidList);
        } else {
            mAliyunIoTRequest.getParams().put("iotId", iotId);
        }
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        // The same code as the unbounded first-page query, so case 65594 cannot tell the two
        // apart.
        Message message = Message.obtain(null, 65594, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AlarmListViewModel.this);
    }

    /**
     * Next page within the same one-day window. The caller must pass the same startTime as the
     * first page, because nothing here stores it.
     */
    public boolean getMoreAlarmMessageData(String iotId, long startTime) {
        if (maxResults == 0) {
            return false;
        }
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();

        AliyunIoTRequest mAliyunIoTRequest = AppHelper.createRequest("/message/center/query/push/message", "1.0.1");
        Map<String, Object> mParams = AppHelper.applySchemeAndGetParams(mAliyunIoTRequest, Scheme.HTTPS,
                "iotAuth");
        Map<String, Object> tokenParams = AliyunRequestHelper.putParam(nextToken, mParams, "nextToken", mAliyunIoTRequest);
        AliyunRequestHelper.putParam(maxResults, tokenParams, "maxResults", mAliyunIoTRequest).put("type", type);
        //查询一天的消息
        mAliyunIoTRequest.getParams().put("startCreateTime", startTime);
        // The window is rebuilt from startTime on every call, so a different startTime would page
        // through a different day with the old token.
        mAliyunIoTRequest.getParams().put("endCreateTime", startTime + 86400000L);
        mAliyunIoTRequest.getParams().put("messageType", messageType);
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(iotId);
        if (deviceChild != null && deviceChild.size() != 0) {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);

            List<String> iotidList = new ArrayList<>();
            if (deviceInfoBean == null || deviceInfoBean.getOwned() == 1) {

                for (DeviceInfoBean device : deviceChild) {
                    iotidList.add(device.getDeviceId());
                }
            } else {
                ShareRuleHasPowerBean shareRule = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                if (shareRule == null) {
                    for (DeviceInfoBean device : deviceChild) {
                        iotidList.add(device.getDeviceId());
                    }
                } else if (shareRule.sharelist != null) {
                    for (DeviceInfoBean device : deviceChild) {
                        for (ShareChBean shareChBean : shareRule.sharelist) {
                            if (shareChBean.getIotId().equals(device.getDeviceId())) {
                                iotidList.add(device.getDeviceId());
                            }
                        }
                    }
                }
            }
            iotidList.add(iotId);
            mAliyunIoTRequest.getParams().put(StringConstantResource.AILYUN_REQUEST_IOTIDS, iotidList);
        } else {
            mAliyunIoTRequest.getParams().put("iotId", iotId);
        }
        bundle.putParcelable("AliyunIoTRequest", mAliyunIoTRequest);
        // The reply uses the shared 65609 path, like getMoreAlarmMessageData(String).
        Message message = Message.obtain(null, 65609, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, AlarmListViewModel.this);
        return true;
    }

    /**
     * 把录像时间段转换为相对当天零点的时间片
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList recordFileList, int dayTime) {
        // Converts each span to offsets from dayTime. With dayTime 1000 and a span from 4600 to
        // 5200, the part is 3600 to 4200. The int cast assumes offsets fit in an int.
        ArrayList<TimeRuleView2.TimePart> timeParts = new ArrayList<>();
        // Any exception, including a null time list, ends the loop silently and returns the parts
        // built so far, which may be an empty list.
        try {
            for (AliyunRecordFileList.TimeListBean timeListBean : recordFileList.getTimeList()) {
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                long beginTime = timeListBean.getBeginTime();
                long dayStart = dayTime;
                timePart.startTime = (int) (beginTime - dayStart);
                timePart.endTime = (int) (timeListBean.getEndTime() - dayStart);
                timePart.iotid = recordFileList.getIotid();
                timePart.type = timeListBean.getType();
                timeParts.add(timePart);
            }
        } catch (Exception e) {
        }
        return timeParts;
    }


    @Override
    public void clearDataFor0nDestroyView() {
        // Only the two maps are cleared. nextToken and maxResults keep their values until the next
        // getHistoryMessage resets them.
        mPushMessageMap.clear();
        mAlarmEventIdPicBeanMap.clear();
    }

    /**
     * Returns null for an event with no cached picture, either because it is not fetched yet or
     * because its reply had an empty picUrl.
     */
    public AlarmEventIdPicBean getAlarmEventIdPicBean(String eventId) {
        synchronized (intLock) {
            return mAlarmEventIdPicBeanMap.get(eventId);
        }
    }

    /**
     * Prepares one message for caching. It lets the bean parse its extParam, then records its
     * event id under its iotId when no picture is cached yet. Runs inside CallBack's intLock
     * block, and the nested lock in getAlarmEventIdPicBean is reentrant.
     */
    private void formatExtData(HashMap<String, Map<String, String>> map, PushMessageBean pushMessageBean) {
        //处理额外参数
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getExtParam())) {
            pushMessageBean.getExtData().initExtParam();
        }
        //处理事件Id
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getEventId())) {
            // Events with a cached picture are left out, so they are not fetched again after later
            // pages or refreshes.
            if (mAlarmEventIdPicBeanMap.get(pushMessageBean.getExtData().getEventId()) == null) {
                Map<String, String> event_map = map.get(pushMessageBean.getIotId());
                if (event_map == null) {
                    event_map = new HashMap<>();
                    map.put(pushMessageBean.getIotId(), event_map);
                }
                // This repeats the check above through the locked getter, so for a given id both
                // lookups give the same result.
                AlarmEventIdPicBean alarmEventIdPicBeanold = getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId());
                if (alarmEventIdPicBeanold == null) {
                    event_map.put(pushMessageBean.getExtData().getEventId(), pushMessageBean.getExtData().getEventId());
                }
            }
        }
    }

    /**
     * 秒级时间对应当天零点的秒数
     */
    private int getDayTime(int second) {
        // Converts seconds to ms, round-trips through a year-month-day string with TimeUtils to
        // drop the time of day, then converts back to seconds. An input of -1 becomes -1000 ms
        // before the conversion.
        return (int) (TimeUtils.dateToMillisecond(TimeUtils.msecToString_ymd(second * 1000L)) / 1000L);
    }


    /**
     * A snapshot of the cached keyIds in insertion order, unsorted. Later cache changes do not
     * affect the returned list.
     */
    public List<String> getKidsList() {
        return new ArrayList<>(this.mPushMessageMap.keySet());
    }

    /**
     * Local update only. A null or empty list does nothing, and keyIds not in the cache are
     * ignored.
     */
    public void changeReadstate(List<String> keyids) {
        if (keyids == null || keyids.size() == 0) {
            return;
        }
        synchronized (intLock) {
            for (String key : keyids) {
                PushMessageBean push = this.mPushMessageMap.get(key);//isRead//1已读
                if (push != null) {
                    push.setIsRead(1);
                }
            }
        }
    }

    /**
     * The actual request goes through DeviceListController with this class as listener, and its
     * reply lands in case 65611.
     */
    public void getPushSet(String merge_ipc_iotId) {
        DeviceListController.getInstance().getPushSet(merge_ipc_iotId, this);
        // 65592 with arg1 65611 is posted once the request has been handed off. The reply side
        // later posts 65593 with the same arg1.
        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65592, 65611, 0));
    }

    /**
     * Asks the device service for its recorded segments between the two times. The result is
     * handled in case 65565 and goes to the fragment as sorted time parts.
     */
    public boolean queryHasRecord(PushMessageBean bean, int beginMSecond, int endMSecond) {
        try {
            //查询云端分段录像
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", beginMSecond);
            jsonObject.put("EndTime", endMSecond);
            // QuerySize and Type are fixed values sent with every query.
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            // The service call carries message code 65565 and the device's iotId, which CallBack
            // reads back from the "iotId" bundle key.
            DeviceListController.getInstance().aliyunService(65565, bean.getIotId(), "QueryRecordTimeList", jsonObject, AlarmListViewModel.this);
            return true;
        } catch (Exception e) {

        }

        // Reached only when building the JSON or dispatching the call throws, so no 65565 reply
        // will follow.
        return false;

    }


}
