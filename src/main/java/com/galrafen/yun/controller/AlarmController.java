/*
 * Keeps the app's alarm push messages in memory and keeps them in step with the cloud
 * message-center and picture APIs. Each request is built as an AliyunIoTRequest inside a pooled
 * bundle and handed to Model.requestAliyun together with a message code. Replies come back through
 * CallBack, which switches on that code and parses the JSON. It then fills mPushMessageMap or the
 * eventId-to-picture cache and posts a bus message so the alarm list or picture screen redraws.
 * Methods that touch the maps mostly hold the intLock monitor. getHistoryMessage resets the paging
 * cursor, page size and end time that getMoreAlarmMessageData then reuses.
 */
package com.galrafen.yun.controller;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmEventIdPicBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PushMessageBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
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

public class AlarmController extends BaseController implements HttpResultCallBack {

    /**
     * Paging cursor sent as nextToken. getHistoryMessage resets it to 0, and it is replaced by the
     * nextToken of each history or load-more reply that carries one.
     */
    private  int              nextToken   = 0;
    /**
     * Page size sent as maxResults. getHistoryMessage sets it to 50, and each reply that carries
     * maxResults overwrites it. Once a reply sets it to 0, getMoreAlarmMessageData stops sending
     * requests and shows the no-more-messages toast instead.
     */
    private  int              maxResults  = 20;
    /**
     * Message type sent with every query, delete and mark-read request built here.
     */
    private String type = "NOTICE";
    /**
     * Sent as messageType by both history query methods.
     */
    private String messageType= "device";

    public static final String TAG = "AlarmController";
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static AlarmController mAlarmController;
    /**
     * Scratch list reused by getList. Callers receive this same object, so the next getList or
     * clean call changes what they hold.
     */
    private LinkedList<PushMessageBean> list = new LinkedList<PushMessageBean>();

    /**
     * Alarm messages keyed by keyId, in insertion order. Replies add only messages whose device is
     * known, and a repeated keyId replaces the earlier entry.
     */
    private LinkedHashMap<String,PushMessageBean> mPushMessageMap;
    /**
     * Picture cache keyed by eventId. Only pictures with a non-empty picUrl are stored, and clean
     * leaves this map untouched.
     */
    private Map<String,AlarmEventIdPicBean> mAlarmEventIdPicBeanMap;

    /**
     * Monitor object used to serialise access to the maps and the scratch list.
     */
    private Integer intLock = 1;

    /**
     * End time of the current history paging run, in milliseconds. A value of -1 means
     * getHistoryMessage has not set it yet, so load-more leaves endCreateTime out.
     */
    private long creatTime = -1;

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test keeps two threads from each creating one.
     */
    public static AlarmController getInstance(){
        if (mAlarmController == null){
            synchronized (AlarmController.class){
                if (mAlarmController == null){
                    mAlarmController = new AlarmController();
                }
            }
        }

        return mAlarmController;
    }

    /**
     * The constructor is public, so callers can build separate instances that share no state with
     * the one from getInstance.
     */
    public AlarmController(){
        mPushMessageMap = new LinkedHashMap<String,PushMessageBean>();
        mAlarmEventIdPicBeanMap = new HashMap<String,AlarmEventIdPicBean>();
    }


    /**
     * 检查mPushMessageMap是否所有热点数据都能能找到对应设备设备，没有就删除
     */
    public void checkPushMessageMap(){
        // Rebuilds mPushMessageMap from a copy, keeping only messages whose device
        // DeviceListController still lists. Walking the copy in insertion order keeps the
        // surviving messages in their original order.
        LinkedHashMap<String,PushMessageBean> linkedHashMapOld = new LinkedHashMap<String,PushMessageBean>();
        linkedHashMapOld.putAll(mPushMessageMap);
        mPushMessageMap.clear();
        boolean year;
        for (Map.Entry<String, PushMessageBean> entry : linkedHashMapOld.entrySet()){
            // The gateway id wins when it is non-empty. Example: a message with gatewayId G and
            // iotId C is kept only if G is found, while a message with an empty gatewayId is kept
            // if C is found.
            year = (!TextUtils.isEmpty(entry.getValue().getGatewayId()))?
                    (DeviceListController.getInstance().getDeviceInfoBean(entry.getValue().getGatewayId())!=null):
                    (DeviceListController.getInstance().getDeviceInfoBean(entry.getValue().getIotId())!=null);
            if (year){
                mPushMessageMap.put(entry.getValue().getKeyId(),entry.getValue());
            }
        }
    }

    /**
     * Empties the messages and the scratch list but keeps the picture cache and the paging state.
     */
    public void clean(){
        synchronized (intLock){
            mPushMessageMap.clear();
            list.clear();
        }
    }


    /**
     * 删除指定设备的所有报警消息，然后更新ui
     * @param deviceId
     */
    public void deviceDelete(String deviceId){
        synchronized (intLock) {
            Iterator<Map.Entry<String, PushMessageBean>> iterator = mPushMessageMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PushMessageBean> entry = iterator.next();
                try {
                    // Matches on either iotId or gatewayId, so messages whose gateway is the
                    // deleted device are dropped too. A comparison that throws, such as one on a
                    // null iotId, is swallowed and that entry stays.
                    if (entry.getValue().getIotId().equals(deviceId) || entry.getValue().getGatewayId().equals(deviceId)) {
                        iterator.remove();
                    }
                } catch (Exception e) {
                }
            }
            // Posted while intLock is still held. This is the same refresh code the list fragment
            // receives after every change to the messages.
            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment", Message.obtain(null, 65608));
        }
    }

    public AlarmEventIdPicBean getAlarmEventIdPicBean(String eventId) {
        synchronized (intLock) {
            return mAlarmEventIdPicBeanMap.get(eventId);
        }
    }

    public LinkedHashMap<String,String> getDeviceName(){
        LinkedHashMap<String,String> linkedHashMap;
        synchronized (intLock) {
            linkedHashMap = new LinkedHashMap<String,String>();
            // The first entry maps the all-device label to itself, so it comes ahead of the real
            // devices in iteration order.
            linkedHashMap.put(SeeApplication.getResourcesContext().getResources().getString(R.string.all_device),SeeApplication.getResourcesContext().getResources().getString(R.string.all_device));
            for (DeviceInfoBean deviceInfoBean : DeviceListController.getInstance().getDeviceList()) {
                if (deviceInfoBean != null) {
                    // Each device maps its nickname, or its device name when no nickname is set,
                    // to its deviceId. Two devices with the same display name collapse into one
                    // key that holds the later deviceId.
                    linkedHashMap.put((TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()))?deviceInfoBean.getDeviceName():deviceInfoBean.getDeviceNickName(),deviceInfoBean.getDeviceId());
                }
            }
        }

        return linkedHashMap;
    }

    public List<PushMessageBean> getList() {
        // Refills the shared list from the map and sorts it with PushMessageBean's natural
        // ordering.
        list.clear();
        list.addAll(mPushMessageMap.values());
        Collections.sort(list);
        return list;
    }

    /**
     * 通过iotid 或者 GatewayId和 hotSpotName 确定报警列表
     * @param hotSpotName
     * @param iotId
     * @return
     */
    public List<PushMessageBean> getListForDeviceIdAndEvevtType(String hotSpotName,String iotId) {
        synchronized (intLock) {
            List<PushMessageBean> tempRetList = new ArrayList<>();
            for (Map.Entry<String, PushMessageBean> entry : mPushMessageMap.entrySet()) {
                try {
                    // Applies one of three filters. An empty hotSpotName matches by device (iotId
                    // or gatewayId), an empty iotId matches by title, and otherwise both must
                    // match. Example: ("", X) returns every message of device X or under gateway
                    // X.
                    if (TextUtils.isEmpty(hotSpotName) && (entry.getValue().getIotId().equals(iotId) || entry.getValue().getGatewayId().equals(iotId))) {
                        tempRetList.add(entry.getValue());
                    } else if (TextUtils.isEmpty(iotId) && entry.getValue().getTitle().equals(hotSpotName)) {
                        tempRetList.add(entry.getValue());
                    } else if ((entry.getValue().getIotId().equals(iotId) || entry.getValue().getGatewayId().equals(iotId)) && entry.getValue().getTitle().equals(hotSpotName)) {
                        tempRetList.add(entry.getValue());
                    }
                } catch (NullPointerException e) {

                }
            }

            Collections.sort(tempRetList);

            return tempRetList;
        }
    }

    /**
     * 通知报警列表有新消息
     */
    public void hasNewMessage(){
        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
    }

    /**
     * 本地去掉指令key的数据  然后更新ui 函数查询接口
     * @param list
     */
    public void removeMessage(List<String> list){
        // Null or empty input returns at once, with no UI refresh.
        if (list == null ||list.size()==0){
            return;
        }
        synchronized (intLock) {
            for (String rec:list){
                // Unknown keys are ignored. Only local entries are removed, and no request goes to
                // the server.
                mPushMessageMap.remove(rec);
            }
        }

        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
    }

    /***
     * 本地将指定key的数据标记为已读  然后更新ui
     * @param list
     */
    public void changeReadstate(List<String> list){
        if (list == null ||list.size()==0){
            return;
        }
        synchronized (intLock) {
            PushMessageBean temp;
            for (String rec:list){
                // Sets isRead to 1 for each known key. Unknown keys are skipped, but the refresh
                // is still posted.
                temp = mPushMessageMap.get(rec);
                if (temp!=null) {
                    temp.setIsRead(1);
                }
            }

            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
        }
    }

    /**
     * Single-key form of changeReadstate. A null key returns early, while an unknown key still
     * triggers a refresh.
     */
    public void changeReadstate(String rec){
        if (rec == null ){
            return;
        }
        synchronized (intLock) {
            PushMessageBean temp;
            temp = mPushMessageMap.get(rec);
            if (temp!=null) {
                temp.setIsRead(1);
            }

            LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
        }

    }

    /**
     *  函数查询接口    删除远端的
     * */
    public void deletMessage(final List<String> list,HttpResultCallBack httpResultCallBack){
        // Borrows a pooled parcel object. The request travels in its bundle under the
        // AliyunIoTRequest key, which case 65610 of CallBack reads back.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/message/center/record/delete","1.0.7");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");

        Map<String,Object> requestMap = new HashMap<String,Object>();
        requestMap.put("keyIds",list);
        requestMap.put("type",type);

        request.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO,requestMap);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message message =  Message.obtain(null, 65610,1,0,poolObject);
        // The reply goes to the caller's callback, not to this controller's CallBack.
        Model.peekInstance().requestAliyun(message,httpResultCallBack);
    }

    /**
     * 远端将指定消息标记为已读    函数查询接口
     */
    public boolean changeReadMessage(List<String> list,HttpResultCallBack httpResultCallBack){
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/message/center/record/modify","1.0.8");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");

        Map<String,Object> requestMap = new HashMap<String,Object>();
        // Uses the ids field together with isRead 1, unlike delete, which sends keyIds.
        requestMap.put("ids",list);
        requestMap.put("type",type);
        requestMap.put("isRead",1);

        request.getParams().put(StringConstantResource.AILYUN_REQUEST_REQUESTDTO,requestMap);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message message =  Message.obtain(null, 65616,1,0,poolObject);
        Model.peekInstance().requestAliyun(message,httpResultCallBack);
        // Returns true as soon as the request is handed off. The server's answer reaches
        // httpResultCallBack only.
        return true;
    }

    /**
     * 从当前时间起重新获取历史报警消息  函数查询接口
     */
    public void getHistoryMessage(){
        // Restarts paging with cursor 0, page size 50 and the current time as endCreateTime, which
        // load-more keeps sending afterwards.
        nextToken = 0;
        maxResults = 50;
        creatTime = System.currentTimeMillis();
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/message/center/query/push/message","1.0.1");
        Map<String,Object> apiParams = AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS,"iotAuth");
        // The map that putParam returns also receives endCreateTime. The second putParam call's
        // map receives type, and messageType goes straight into the request params.
        AliyunRequestHelper.putParam(nextToken, apiParams, "nextToken", request).put("endCreateTime",creatTime);
        Map<String,Object> params = request.getParams();
        AliyunRequestHelper.putParam(maxResults, params, "maxResults", request).put("type",type);
        request.getParams().put("messageType",messageType);

        bundle.putParcelable("AliyunIoTRequest",request);
        Message message =  Message.obtain(null, 65594,1,0,poolObject);
        // The reply arrives in CallBack under code 65594.
        Model.peekInstance().requestAliyun(message,this);
    }

    /**
     * 加载更多的历史数据  函数查询接口
     */
    public void getMoreAlarmMessageData(){
        // maxResults becomes 0 only after a reply reports it, and that is taken as the end of the
        // list.
        if (maxResults != 0){
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            Bundle bundle = poolObject.getData();
            AliyunIoTRequest request = AppHelper.createRequest("/message/center/query/push/message","1.0.1");
            Map<String,Object> apiParams = AppHelper.applySchemeAndGetParams(request, Scheme.HTTPS,"iotAuth");
            // Unlike getHistoryMessage, this puts maxResults onto the map putParam returns,
            // alongside the current cursor.
            AliyunRequestHelper.putParam(nextToken, apiParams, "nextToken", request).put("maxResults",maxResults);
            if (creatTime!=-1){
                request.getParams().put("endCreateTime",creatTime);
            }
            request.getParams().put("type",type);
            request.getParams().put("messageType",messageType);

            bundle.putParcelable("AliyunIoTRequest",request);
            Message message =  Message.obtain(null, 65609,1,0,poolObject);
            // Handled by case 65609, which merges the results into the map.
            Model.peekInstance().requestAliyun(message,this);
        }else {
            AppHelper.showToastResource(R.string.no_more_message,ToastUtils.getToastUtils(),AApplication.getInstance());
        }
    }

    /**获取指定eventId的图片*/
    public void querySinglePic(final String iotId,final String eventId) {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        // Asks for the picture of a single event. The reply comes back as code 65664, which caches
        // the picture and notifies the picture-show screen.
        AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/pic/getbyevent","2.1.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");

        List<String> eventIds = new ArrayList<String>();
        eventIds.add(eventId);

        request.getParams().put("iotId",iotId);
        request.getParams().put("eventIds",eventIds);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message message =  Message.obtain(null, 65664,1,0,poolObject);
        Model.peekInstance().requestAliyun(message,this);
    }

    /**
     * 加载eventIds对应的报警图片
     * @param eventIds
     * @param iotId
     */
    private void queryPic(final String iotId,final ArrayList<String> eventIds) {
        // Batch lookup used after a page of messages arrives. The reply comes back as code 65615,
        // which caches the pictures and refreshes the list.
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/pic/getbyevent","2.1.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");

        request.getParams().put("iotId",iotId);
        request.getParams().put("eventIds",eventIds);
        bundle.putParcelable("AliyunIoTRequest",request);
        Message message =  Message.obtain(null, 65615,1,0,poolObject);
        Model.peekInstance().requestAliyun(message,this);
    }

    private void queryPic(HashMap<String, Map<String, String> > hashMap) {
        // Sends one request per iotId that has pending eventIds. Example: events e1 and e2 on
        // device A and e3 on device B give two requests, A with [e1, e2] and B with [e3]. A device
        // with an empty map is skipped.
        for (Map.Entry<String, Map<String, String>> entry: hashMap.entrySet()) {
            if (entry.getValue().keySet().size()>0){
                ArrayList<String> eventIds = new ArrayList<>(entry.getValue().keySet());
                queryPic(entry.getKey(),eventIds);
            }
        }
    }

    private boolean checkDeviceExist(PushMessageBean mPushMessageBean){
       // Prefers the gateway id when it is set, and otherwise uses the message's own iotId.
       // Returns true when DeviceListController knows that device.
       return  (!TextUtils.isEmpty(mPushMessageBean.getGatewayId()))?
                (DeviceListController.getInstance().getDeviceInfoBean(mPushMessageBean.getGatewayId())!=null):
                (DeviceListController.getInstance().getDeviceInfoBean(mPushMessageBean.getIotId())!=null);
    }

    private boolean checkIsDeletDevice(PushMessageBean mPushMessageBean){
        // Acts only after DeviceListController reports its first refresh. If the message names a
        // gateway that is no longer listed, it calls deletChildDeviceSign with the message's iotId
        // and returns true. Every other case, including a null message, returns false.
        if (mPushMessageBean!=null && DeviceListController.getInstance().isDeviceIsFirstReflash() ) {
            boolean  temp_is_null = TextUtils.isEmpty(mPushMessageBean.getGatewayId());
            if (!temp_is_null && DeviceListController.getInstance().getDeviceInfoBean(mPushMessageBean.getGatewayId())==null){
                DeviceListController.getInstance().deletChildDeviceSign(mPushMessageBean.getIotId());
                return true;
            }
        }
        return false;
    }

    /**
     *
     * @param hashMap 这是一个查找已知eventId但未查找已知eventId对应的pic的map
     * @param pushMessageBean
     */
    private void formatExtData(HashMap<String, Map<String, String>> hashMap,PushMessageBean pushMessageBean){
        // Expands extParam only when it is present. A null extData throws here, and CallBack then
        // skips that message.
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getExtParam())){
            pushMessageBean.getExtData().initExtParam();
        }

        // Queues the eventId for a picture lookup only when it is non-empty and not yet cached.
        if (!TextUtils.isEmpty(pushMessageBean.getExtData().getEventId()) && (mAlarmEventIdPicBeanMap.get(pushMessageBean.getExtData().getEventId())==null)){
            // hashMap groups eventIds by iotId. Key and value are both the eventId, so each inner
            // map works as a set.
            Map<String,String>map = hashMap.get(pushMessageBean.getIotId());
            if (map == null){
                map = new HashMap<>();
                hashMap.put(pushMessageBean.getIotId(),map);
            }
            // Runs while CallBack already holds intLock. getAlarmEventIdPicBean locks it again,
            // which Java's reentrant monitors allow on the same thread.
            if (((getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId())==null))){
                map.put(pushMessageBean.getExtData().getEventId(),pushMessageBean.getExtData().getEventId());
            }
        }
    }

    @Override
    public void CallBack(Message msg) {
        // arg1 is the result code. A value of 0 means success, and the reply then sits in the
        // bundle under success_msg.
        int operatorCoode = msg.arg1;
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Bundle bundle = poolObject.getData();
        AliyunIoTResponse response;
        List<String> keyIds;

        switch (msg.what) {

            // 报警列表图片查询结果
            case 65615:
                // Batch picture reply. Each entry with a picUrl goes into the cache under its
                // eventId and replaces any older entry.
                if (msg.arg1 == 0){
                    response = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String data = response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("pictureList")){
                            JSONArray jsonArray = jsonObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length();i++){
                                JSONObject jo = jsonArray.getJSONObject(i);
                                AlarmEventIdPicBean temp = gson.fromJson(jo.toString(),AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(temp.getPicUrl())) {
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(temp.getEventId(), temp);
                                    }
                                }
                            }
                        }

                        // Sent even when pictureList is absent. A JSON error skips this refresh.
                        LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 69643));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 单张报警图片查询结果
            case 65664:
                if (msg.arg1 == 0){
                    response = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String data = response.getData();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("pictureList")){
                            JSONArray jsonArray = jsonObject.getJSONArray("pictureList");
                            Gson gson = new Gson();
                            for (int i = 0; i < jsonArray.length();i++){
                                JSONObject jo = jsonArray.getJSONObject(i);
                                AlarmEventIdPicBean temp = gson.fromJson(jo.toString(),AlarmEventIdPicBean.class);
                                if (!TextUtils.isEmpty(temp.getPicUrl())) {
                                    synchronized (intLock) {
                                        mAlarmEventIdPicBeanMap.put(temp.getEventId(), temp);
                                    }
                                }
                            }
                            // Unlike the batch case, the picture screen is notified only when
                            // pictureList is present.
                            LiveDataBusController.getInstance().sendBusMessage("AlarmPicShowFragment",Message.obtain(null, 69642));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 历史报警消息查询结果
            case 65594:
                // Sent before the success check, so the list fragment hears back even when the
                // query failed.
                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65595));
                if (msg.arg1 == 0){
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String data = aliyunIoTResponse.getData();
                    try {
                        JSONObject jsonObjectOut = new JSONObject(data);

                        // Paging state follows the server: the new cursor and maxResults drive the
                        // next getMoreAlarmMessageData call.
                        if (jsonObjectOut.has("nextToken")){
                            nextToken = jsonObjectOut.getInt("nextToken");
                        }
                        if (jsonObjectOut.has("maxResults")){
                            maxResults = jsonObjectOut.getInt("maxResults");
                        }

                        if (jsonObjectOut.has("data")){
                            // data is itself a JSON string and is parsed again with Gson. A value
                            // that is not an array adds nothing and skips the refresh.
                            data = jsonObjectOut.getString("data");
                            Gson gson = new Gson();
                            JsonElement je = gson.fromJson(data,JsonElement.class);
                            if (je.isJsonArray()){
                                Iterator<JsonElement> iterator = je.getAsJsonArray().iterator();

                                // The whole page is merged under one lock. Existing entries are
                                // not cleared first, so a reload replaces messages with the same
                                // keyId and keeps the rest.
                                synchronized (intLock){
                                    PushMessageBean mPushMessageBean;
                                    HashMap<String, Map<String, String> > hashMap = new HashMap<>();
                                    while (iterator.hasNext()){
                                        mPushMessageBean = gson.fromJson(iterator.next(),PushMessageBean.class);
                                        if (mPushMessageBean!=null) {
                                            //格式化extParam字段
                                            try {
                                                //缓冲获取图片的eventId
                                                formatExtData(hashMap,mPushMessageBean);
                                            } catch (Exception e) {
                                                // A message whose ext data cannot be formatted is
                                                // dropped from this page.
                                                continue;
                                            }

                                            mPushMessageBean.nvrDeviceName();
                                            // Messages for devices the app no longer lists are not
                                            // stored.
                                            if (checkDeviceExist(mPushMessageBean)) {
                                                mPushMessageMap.put(mPushMessageBean.getKeyId(), mPushMessageBean);
                                            }
                                        }
                                    }
                                    //获取图片
                                    queryPic(hashMap);
                                }

                                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // 加载更多报警消息查询结果
            case 65609:
                // Runs the same merge as the history case, without the early 65595 notice.
                if (msg.arg1 == 0){
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) bundle.getParcelable("success_msg");
                    String data = aliyunIoTResponse.getData();
                    try {
                        JSONObject jsonObjectOut = new JSONObject(data);

                        if (jsonObjectOut.has("nextToken")){
                            nextToken = jsonObjectOut.getInt("nextToken");
                        }
                        if (jsonObjectOut.has("maxResults")){
                            maxResults = jsonObjectOut.getInt("maxResults");
                        }

                        if (jsonObjectOut.has("data")){
                            data = jsonObjectOut.getString("data");
                            Gson gson = new Gson();
                            JsonElement je = gson.fromJson(data,JsonElement.class);
                            if (je.isJsonArray()){
                                Iterator<JsonElement> iterator = je.getAsJsonArray().iterator();

                                synchronized (intLock){
                                    PushMessageBean mPushMessageBean;
                                    HashMap<String, Map<String, String> > hashMap = new HashMap<>();
                                    while (iterator.hasNext()){
                                        mPushMessageBean = gson.fromJson(iterator.next(),PushMessageBean.class);
                                        if (mPushMessageBean!=null) {
                                            //格式化extParam字段
                                            try {
                                                formatExtData(hashMap,mPushMessageBean);
                                            } catch (Exception e) {
                                                continue;
                                            }

                                            mPushMessageBean.nvrDeviceName();
                                            if (checkDeviceExist(mPushMessageBean)) {
                                                mPushMessageMap.put(mPushMessageBean.getKeyId(), mPushMessageBean);
                                            }
                                        }
                                    }
                                    queryPic(hashMap);
                                }

                                LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
            // 删除远端消息结果
            case 65610:
                //上报服务器删除数据成功
                if (operatorCoode == 0){
                    // The deleted keys are read back from the request parcelled in the bundle, so
                    // exactly the keys that were sent are removed locally.
                    AliyunIoTRequest aliyunIoTRequest = (AliyunIoTRequest)bundle.getParcelable("AliyunIoTRequest");
                    Map<String,Object> map = aliyunIoTRequest.getParams();
                    Map<String,Object> maptemp = (Map<String, Object>) map.get(StringConstantResource.AILYUN_REQUEST_REQUESTDTO);
                    keyIds = (List<String>) maptemp.get("keyIds");
                    synchronized (intLock) {
                        for (String rec : keyIds) {
                            mPushMessageMap.remove(rec);
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("AlarmListFragment",Message.obtain(null, 65608));
                }else {
                    // Any non-zero result shows the delete-failed toast and leaves the local
                    // messages as they are.
                    AppHelper.showToastResource(R.string.delet_message_fail, ToastUtils.getToastUtils(),AApplication.getInstance());
                }
                break;
            default:
                break;
        }
    }
}
