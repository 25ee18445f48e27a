/*
 * Builds the cloud-recording requests for the Aliyun IoT vision API, hands each one to
 * Model.peekInstance().requestAliyun with this object as the callback, and handles every reply in
 * CallBack by its message.what code. Results reach the "RemoteRecordYunFragment" bus channel. Most
 * requests post 65592 with their code when sent, and most replies post 65593 with that code. Day
 * queries fetch pages one after another, gather the parts in beginTimeMap, then store a sorted
 * list per day in mFileDayMap, which checkHasTimePart reads. List queries fill mMessageMap, which
 * getList returns sorted. nextToken is a page counter shared by both flows.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.CloudFileBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.timebar.TimeRuleView2.TimePart;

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

public class RemoteRecordYunViewModel extends BaseFragmentViewModel implements HttpResultCallBack {

    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    private Map<Long, List<TimePart>> mFileDayMap = new HashMap<>();
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();
    /**
     * Collects the parts of the day being fetched, keyed by start offset in seconds from that
     * day's start. It is filled across pages and replaced by a fresh map once the day is
     * published.
     */
    private Map<Integer, TimePart> beginTimeMap = new HashMap<>();
    private int startTime = 0;
    /**
     * One reused instance that getList clears, refills and returns, so callers hold the same
     * object across calls.
     */
    private LinkedList<CloudFileBean> list = new LinkedList<>();
    /**
     * Keyed by file name, so a file seen on two pages is stored once and keeps the position of its
     * first insertion.
     */
    private LinkedHashMap<String, CloudFileBean> mMessageMap = new LinkedHashMap<>();
    private Integer intLock = 1;
    private int nextToken = 0;
    private int maxResults = 30;
    private int mTotal = 0;

    /**
     * Passes 99, which checkHasTimePart treats like any non-1 value, so every cached part of the
     * day is returned.
     */
    public List<TimePart> checkHasTimePart(String strDate) {
        return checkHasTimePart(strDate, 99);
    }

    /**
     * 请求批量删除某个设备云录像信息
     */
    public void deleteCloudRecordList(String iotId, List<String> fileNameList,long time) {
        // The reply arrives in CallBack under this same code. There the stored "Time" is used to
        // find the cached day, and fileNameList is used to drop its parts.
        int what = 1048693;
        ParcelablePoolObject obj = Model.peekInstance()
                .getPoolObject();
        Bundle data = obj.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/record/batchdelete", "2.0.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("fileNameList", fileNameList);
        // Echoed back with the reply bundle. It must fall on the day whose cache should lose the
        // deleted files.
        data.putLong("Time", time);
        data.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, what, 1, 0, obj);
        Model.peekInstance().requestAliyun(message,this);
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65592, what, 0));

    }

    /**
     * 请求获取某个输入云文件信息
     */
    public void downCloudRecord(String iotId, String fileName) {
        // The reply under this code yields a "url" that is passed to DownLoadController. Unlike
        // the other requests, no 65592 message is posted.
        int what = 1048695;
        ParcelablePoolObject obj = Model.peekInstance()
                .getPoolObject();
        Bundle data = obj.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/vod/cloudfile/get", "2.1.0");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("fileName", fileName);
        data.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, what, 1, 0, obj);
        Model.peekInstance().requestAliyun(message,this);
    }


    /**
     * 请求获取某个设备云录像信息
     */
    public void queryCloudRecordList(String iotId, int beginTime, int endTime, int recordType, int startPage) {
        // CallBack reads iotId, beginTime, endTime and recordType back from these params to ask
        // for the next page, so the keys must stay. It also casts them to Integer, so they must be
        // boxed ints.
        int what = 1048690;
        ParcelablePoolObject obj = Model.peekInstance()
                .getPoolObject();
        Bundle data = obj.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/record/query", "2.1.3"); // 云录像查询接口
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId); // iotId
        request.getParams().put("streamType", 0); // 码流类型
        request.getParams().put("beginTime", beginTime); // 开始时间(秒)
        request.getParams().put("endTime", endTime); // 结束时间(秒)
        request.getParams().put("recordType", recordType); // 录像类型
        request.getParams().put("pageStart", startPage); // 分页开始
        // Fixed at 500 per page. Paging goes on while the reply's nextValid is true.
        request.getParams().put("pageSize", 500); // 分页大小
        request.getParams().put("needSnapshot", true); // 是否返回快照Url
        data.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, what, 1, 0, obj);
        Model.peekInstance().requestAliyun(message,this);
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65592, what, 0));
    }


/**
 * 请求获取某个设备月录像信息
 */
public void queryRecordFileDay(String iotId, String dateStr) {
    // CallBack splits "month" as its first four characters (the year) and the rest (the month). A
    // value that is not six digits in that order breaks the parse.
    int what = 1048689;
    ParcelablePoolObject obj = Model.peekInstance()
            .getPoolObject();
    Bundle data = obj.getData();
    final AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/monthrecord/query", "2.0.1"); // 月录像查询接口
    request.setScheme(Scheme.HTTPS);
    request.setAuthType("iotAuth");
    request.getParams().put("iotId", iotId); // iotId
    request.getParams().put("month", dateStr); // 月份，格式：yyyymm
    request.getParams().put("timeZone", 8);
    data.putParcelable("AliyunIoTRequest", request);
    Message message = Message.obtain(null, what, 1, 0, obj);
    Model.peekInstance().requestAliyun(message,this);
    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65592, what, 0));
}



    /**
     * Returns a new list, which is empty when the day has not been cached. recordType 1 keeps only
     * alarm parts. Any other value, such as 0 ("All recordings" of the type filter) or the 99 used
     * by the one-argument overload, returns every cached part. strDate must hold three
     * dash-separated integers.
     */
    public List<TimePart> checkHasTimePart(String strDate, int recordType) {
        // Any input that splitDate cannot parse throws before the cache is read.
        int[] dataItem = splitDate(strDate);
        long yearMonthDay = MonthBinaryUtils.yearMonthDayPolymerization(dataItem[0], dataItem[1], dataItem[2]);
        ArrayList<TimePart> result = new ArrayList<>();
        // The result is always a new list, so callers may change it without touching the cache.
        if (mFileDayMap.get(yearMonthDay) != null) {
            if (recordType == 1) {
                List<TimePart> resultList = mFileDayMap.get(yearMonthDay);
                if (resultList != null)
                    for (TimePart data : resultList) {
                        if (data.type == 1) {
                            result.add(data);
                        }
                    }
            } else {
                result.addAll(mFileDayMap.get(yearMonthDay));
            }
        }
        return result;
    }

    /**
     * 查询一天的录像
     */

    public void queryCloudRecordList(String iotId, String strDate, int type) {
        // The day start is kept in seconds. The end is 86,400 seconds later: a start of 1,000,000
        // gives an end of 1,086,400.
        startTime = (int) (TimeUtils.dateToMillisecond(strDate) / 1000);
        int endTime = startTime + 24 * 3600;
        // Starts a fresh page count and an empty collector. Without this, parts from an earlier
        // day with the same offsets would block this day's parts in beginTimeMap.
        nextToken = 0;
        beginTimeMap.clear();
        queryCloudRecordList(iotId, startTime, endTime, type, nextToken);
    }


    /**
     * Converts both day strings to epoch seconds, then sends one page under the caller's code.
     * Callers pass 1048691 or 1048692, whose replies fill mMessageMap. No 65592 is posted here;
     * getCloudRecordList posts it itself.
     */
    public void queryCloudRecordList(String iotId, String startTimeStr, String stopTimeStr, int type, int nextToken, int maxSize, int what) {
        int startTime = (int) (TimeUtils.dayToMillisecond(startTimeStr) / 1000);
        int stopTime = (int) (TimeUtils.dayToMillisecond(stopTimeStr) / 1000);
        ParcelablePoolObject obj = Model.peekInstance()
                .getPoolObject();
        Bundle data = obj.getData();
        final AliyunIoTRequest request = AppHelper.createRequest("/vision/customer/record/query", "2.1.3");
        request.setScheme(Scheme.HTTPS);
        request.setAuthType("iotAuth");
        request.getParams().put("iotId", iotId);
        request.getParams().put("streamType", 0);
        request.getParams().put("beginTime", startTime);
        request.getParams().put("endTime", stopTime);
        request.getParams().put("recordType", type);
        request.getParams().put("pageStart", nextToken);
        request.getParams().put("pageSize", maxSize);
        request.getParams().put("needSnapshot", true);
        data.putParcelable("AliyunIoTRequest", request);
        Message message = Message.obtain(null, what, 1, 0, obj);
        Model.peekInstance()
                .requestAliyun(message,
                        this);

    }

    @Override
    public void CallBack(Message message) {
        switch (message.what){
            // Only posts 65593 with -1 as arg1. No cache or list is changed.
            case 6205:
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, -1, 0));
                break;
            // Reply to one page of a day query. arg1 0 marks success, and the request's params
            // give the time window, device and record type.
            case 1048690:{
                ParcelablePoolObject obj = (ParcelablePoolObject) message.obj;
                Bundle data = obj.getData();
                message.toString();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, message.what, 0));
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String msg = response.getData();
                    // The window start is read from the request, not from the startTime field, so
                    // offsets stay tied to the day each request asked for.
                    int startTime = (Integer) request.getParams().get("beginTime");
                    int stopTime = (Integer) request.getParams().get("endTime");
                    String iotId = (String) request.getParams().get("iotId");
                    int recordType = (Integer) request.getParams().get("recordType");
                    // Stays false when the reply has no "nextValid", which ends paging after this
                    // page.
                    boolean nextValid = false;
                    try {
                        JSONObject object = new JSONObject(msg);
                        JSONArray list = object.getJSONArray("recordFileList");
                        if (object.has("nextValid")) {
                            nextValid = object.getBoolean("nextValid");
                        }

                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj1 = list.getJSONObject(i);
                            // Converts each entry to epoch seconds, then makes it relative to the
                            // day start. For example, a beginTime that parses to dayStart+3,600
                            // gives startTime 3,600.
                            int beginTime = (int) (TimeUtils.dayToMillisecond(obj1.getString("beginTime")) / 1000);
                            int endTime = (int) (TimeUtils.dayToMillisecond(obj1.getString("endTime")) / 1000);
                            TimePart timePart = new TimePart();
                            timePart.startTime = beginTime - startTime;
                            timePart.endTime = endTime - startTime;
                            timePart.iotid = iotId;
                            timePart.path = obj1.getString("fileName");
                            timePart.type = obj1.getInt("recordType");
                            // The first part seen for a start offset wins. A later page with the
                            // same offset cannot replace it.
                            if (beginTimeMap.get(timePart.startTime) == null) {
                                beginTimeMap.put(timePart.startTime, timePart);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        nextToken = 0;
                        ArrayList<TimePart> resultList = new ArrayList<>();
                        for (TimePart value : beginTimeMap.values()) {
                            // With recordType 99 only type-0 parts are kept. Any other value keeps
                            // all parts, so one fetched with 99 and parts of types 0 and 1 caches
                            // only the type-0 parts.
                            if ((recordType == 99 && value.type == 0) || recordType != 99) {
                                resultList.add(value);
                            }
                        }
                        Collections.sort(resultList);
                        // The 1000L widens to long before multiplying. A start of 1,700,000,000
                        // seconds times 1000 would go past the int maximum of 2,147,483,647.
                        int[] dataItem = splitDate(TimeUtils.millisecondToDate(startTime * 1000L));
                        long yearMonthDay = MonthBinaryUtils.yearMonthDayPolymerization(dataItem[0], dataItem[1], dataItem[2]);
                        mFileDayMap.put(yearMonthDay, resultList);
                        // The fragment gets the day start in arg1 and the very list instance
                        // stored in mFileDayMap. Later deletions that edit the cache in place also
                        // change this list.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, message.what,startTime, 0,resultList));
                        beginTimeMap = new HashMap<>();
                        return;
                    }
                    // Paging runs one request after another: each successful page asks for the
                    // next, and the day is published only after the last page. Each follow-up
                    // request posts 65592 again.
                    if (nextValid) {
                        nextToken++;
                        queryCloudRecordList(iotId, startTime, stopTime, recordType, nextToken);
                        return;
                    } else {
                        nextToken = 0;
                    }
                    ArrayList<TimePart> resultList = new ArrayList<>();
                    for (TimePart value : beginTimeMap.values()) {
                        if ((recordType == 99 && value.type == 0) || recordType != 99) {
                            resultList.add(value);
                        }
                    }

                    Collections.sort(resultList);
                    int[] dataItem = splitDate(TimeUtils.millisecondToDate(startTime * 1000L));
                    long yearMonthDay = MonthBinaryUtils.yearMonthDayPolymerization(dataItem[0], dataItem[1], dataItem[2]);
                    mFileDayMap.put(yearMonthDay, resultList);
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, message.what,startTime, 0,resultList));
                    beginTimeMap = new HashMap<>();
                } else {
                    // The error may be a String or an AliyunIoTResponse, and only those two raise
                    // a toast. The day is not cached, and beginTimeMap keeps its partial pages
                    // until the next day query clears it.
                    Object msg = data.get("error_msg");
                    if (msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) msg);
                    } else if (msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) msg).getLocalizedMsg());
                    }
                }
            }
            break;
            // Reply to a batch delete. On success, the cached day is found from the echoed "Time",
            // and each part whose path equals any deleted file name is removed in place.
            case 1048693:{
                ParcelablePoolObject obj = (ParcelablePoolObject) message.obj;
                Bundle data = obj.getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, message.what, 0));
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    List<String> fileNameList = (List<String>) request.getParams().get("fileNameList");
                    String msg = response.getData();
                    try {
                        long mDelTime = data.getLong("Time");
                        final String mDate = TimeUtils.millisecondToDate(mDelTime);
                        String[] keySplit = mDate.split("-");
                        long yearMonthDay = MonthBinaryUtils.yearMonthDayPolymerization(Integer.parseInt(keySplit[0]), Integer.parseInt(keySplit[1]), Integer.parseInt(keySplit[2]));
                        List<TimePart> hasVideoDate = mFileDayMap.get(yearMonthDay);
                        if (hasVideoDate != null) {
                            Iterator<TimePart> iterator = hasVideoDate.iterator();
                            while (iterator.hasNext()) {
                                TimePart next = iterator.next();
                                for (String path : fileNameList) {
                                    if (next.path.equals(path)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // Tells the fragment which date changed, as a string. Any exception in
                        // this block skips this post and is ignored.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, 20566, 0,0, mDate));

                    } catch (Exception e) {

                    }

                    try {
                        JSONObject object = new JSONObject(msg);
                        int deletedCount = object.getInt("deletedCount");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object msg = data.get("error_msg");
                    if (msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) msg);
                    } else if (msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) msg).getLocalizedMsg());
                    }
                }


            }
            break;
            // On success, forwards the raw "success_msg" unchanged under the same code, with arg1
            // 0. On failure, the error is cast to String.
            case 1048688:{
                ParcelablePoolObject obj = (ParcelablePoolObject) message.obj;
                Bundle data = obj.getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, message.what, 0));
                if (message.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, message.what, message.arg1, 0, data.get("success_msg")));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) data.get("error_msg"));
                }
            }
            break;
            // Reply to a cloud file request. The returned "url" is downloaded to a path built from
            // the request's iotId. A reply with no "url" throws JSONException, and nothing is
            // downloaded.
            case 1048695:{
                ParcelablePoolObject obj = (ParcelablePoolObject) message.obj;
                Bundle data = obj.getData();
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String msg = response.getData();
                    try {
                        JSONObject object = new JSONObject(msg);
                        int progress = object.optInt("progress");
                        int status = object.optInt("status");
                        String url = object.getString("url");
                        com.galrafen.yun.controller.DownLoadController.getInstance().downFile(url, com.galrafen.yun.util.FileNameUtils.getDownloadPathName((String) request.getParams().get("iotId"), 0, ""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Object msg = data.get("error_msg");
                    if (msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) msg);
                    } else if (msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) msg).getLocalizedMsg());
                    }
                }
            }
            break;
            // This case has no braces, so obj and data stay in scope for the rest of the switch.
            // That is why the later cases must use names such as obj3 and obj2.
            case 1048689:
                ParcelablePoolObject obj = (ParcelablePoolObject) message.obj;
                Bundle data = obj.getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, message.what, 0));
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data.getParcelable("success_msg");
                    AliyunIoTRequest request = data.getParcelable("AliyunIoTRequest");
                    String msg = response.getData();
                    try {
                        JSONObject object = new JSONObject(msg);
                        String recordFlags = object.getString("recordFlags");
                        // Each character is parsed as a digit, and a '1' at index i sets bit i.
                        // "1010" gives 1 + 4 = 5, and digits other than 1 set nothing. Up to 31
                        // characters fit in a non-negative int; a 32nd '1' would set the sign bit.
                        char[] array = recordFlags.toCharArray();
                        int position = 0;
                        for (int i = 0; i < array.length; i++) {
                            int i1 = Integer.parseInt(String.valueOf(array[i]));
                            if (i1 == 1) {
                                position += 1 << i;
                            }
                        }
                        String mDate = (String) request.getParams().get("month");
                        String sub1 = mDate.substring(0,4);
                        String sub2 = mDate.substring(4);
                        int year =  Integer.valueOf(sub1);
                        int month = Integer.valueOf(sub2);
                        // The fragment gets year and month in arg1 and arg2 and the bit mask as an
                        // Integer in obj.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, message.what, year, month, position));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reports a parse failure as year and month -1, with no mask.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment", Message.obtain(null, message.what, -1, -1));
                    }
                } else {
                    Object msg = data.get("error_msg");
                    if (msg instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) msg);
                    } else if (msg instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) msg).getLocalizedMsg());
                    }
                }
                break;
            // First page of a list query. Each entry becomes a CloudFileBean in mMessageMap, keyed
            // by file name. The only notification is the 65593 message, so the entries are reached
            // through getList.
            case 1048691:{
                ParcelablePoolObject obj3 = (ParcelablePoolObject) message.obj;
                Bundle data3 = obj3.getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, message.what, 0));
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data3.getParcelable("success_msg");
                    AliyunIoTRequest request = data3.getParcelable("AliyunIoTRequest");
                    int  beginTime    = (int) request.getParams().get("beginTime");
                    String fileId   = (String) request.getParams().get("iotId");
                    String msg3 = response.getData();
                    try {
                        JSONObject object = new JSONObject(msg3);
                        JSONArray list = object.getJSONArray("recordFileList");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj1 = list.getJSONObject(i);
                            CloudFileBean bean = new CloudFileBean();
                            bean.setFlag(false);
                            String beginTime1 = obj1.getString("beginTime");
                            String endTime = obj1.getString("endTime");
                            bean.setStarttime(beginTime1);
                            bean.setStoptime(endTime);
                            bean.setFilename(obj1.getString("fileName"));
                            bean.setType(obj1.getInt("recordType"));
                            // "snapshotUrl" is required. If it is missing, the loop stops there;
                            // beans already added stay in the map.
                            bean.setUrl(obj1.getString("snapshotUrl"));
                            mMessageMap.put(bean.getFilename(),bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Object msg3 = data3.get("error_msg");
                    if (msg3 instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) msg3);
                    } else if (msg3 instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) msg3).getLocalizedMsg());
                    }
                }

            }
            break;
            // Later pages of a list query, parsed the same way as 1048691. They add to mMessageMap
            // without clearing it, so earlier pages are kept.
            case 1048692:{
                ParcelablePoolObject obj2 = (ParcelablePoolObject) message.obj;
                Bundle data2 = obj2.getData();
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65593, message.what, 0));
                if (message.arg1 == 0) {
                    AliyunIoTResponse response = data2.getParcelable("success_msg");
                    AliyunIoTRequest request = data2.getParcelable("AliyunIoTRequest");
                    int  beginTime    = (int) request.getParams().get("beginTime");
                    String fileId   = (String) request.getParams().get("iotId");
                    String msg2 = response.getData();
                    try {
                        JSONObject object = new JSONObject(msg2);
                        JSONArray list = object.getJSONArray("recordFileList");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj1 = list.getJSONObject(i);
                            CloudFileBean bean = new CloudFileBean();
                            bean.setFlag(false);
                            String beginTime1 = obj1.getString("beginTime");
                            String endTime = obj1.getString("endTime");
                            bean.setStarttime(beginTime1);
                            bean.setStoptime(endTime);
                            bean.setFilename(obj1.getString("fileName"));
                            bean.setType(obj1.getInt("recordType"));
                            bean.setUrl(obj1.getString("snapshotUrl"));
                            mMessageMap.put(bean.getFilename(), bean);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Object msg2 = data2.get("error_msg");
                    if (msg2 instanceof String) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),(String) msg2);
                    } else if (msg2 instanceof AliyunIoTResponse) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(),((AliyunIoTResponse) msg2).getLocalizedMsg());
                    }
                }

            }
            break;
        }

    }

    /**
     * Clears only the list results. The per-day cache stays.
     */
    public void cleanData() {
        mMessageMap.clear();
    }

    @Override
    public void clearDataFor0nDestroyView() {
        clearMap();
        if (mMessageMap!=null)
            mMessageMap.clear();
    }

    /**
     * Also empties beginTimeMap, so any day being fetched loses the pages gathered so far.
     */
    public void clearMap() {

        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
        beginTimeMap.clear();
    }

    /**
     * Resets the page counter and clears earlier list results, then asks for page 0 with 30 items
     * under 1048691. 65592 is posted after the request is handed off.
     */
    public void getCloudRecordList(String iotId, String startTimeStr, String stopTimeStr, int recordType) {
        nextToken=0;
        maxResults =30;
        mMessageMap.clear();
        queryCloudRecordList(iotId, startTimeStr, stopTimeStr, recordType, nextToken,30,1048691);
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordYunFragment",  Message.obtain(null,65592, 1048691, 0));

    }

    /**
     * Sorts by CloudFileBean's natural order. The returned list is the shared field, and it is
     * rebuilt on every call.
     */
    public   List<CloudFileBean> getList() {
        list.clear();
        list.addAll(mMessageMap.values());
        Collections.sort(list);
        return list;
    }

    /**
     * Pre-incrementing means the first call after getCloudRecordList asks for page 1. nextToken is
     * shared with day paging, which resets it to 0 when a day is published.
     */
    public void getMoreCloudRecordList(String iotId, String startTimeStr, String stopTimeStr, int recordType) {
        maxResults = maxResults * nextToken + 30;
        queryCloudRecordList(iotId, startTimeStr, stopTimeStr, recordType, ++nextToken,30,1048692);
    }



    /**
     * The key must be the value made by MonthBinaryUtils.yearMonthDayPolymerization for that day,
     * as in checkHasTimePart.
     */
    public void removeTimePart(long mDate) {
        mFileDayMap.remove(mDate);
    }

    /**
     * Needs at least three dash-separated integers: "12-3-4" gives {12, 3, 4}, and extra parts are
     * ignored. Fewer parts throw ArrayIndexOutOfBoundsException, and parts that are not numbers
     * throw NumberFormatException.
     */
    public int[] splitDate(String date) {
        String[] array = date.split("-");
        int[] result = {0, 0, 0};
        result[0] = Integer.parseInt(array[0]);
        result[1] = Integer.parseInt(array[1]);
        result[2] = Integer.parseInt(array[2]);
        return result;
    }

}
