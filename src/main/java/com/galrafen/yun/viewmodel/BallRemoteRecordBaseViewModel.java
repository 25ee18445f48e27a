/*
 * Drives record playback data for one device. Public methods build JSON requests for Aliyun IoT
 * services or a properties API call, each tagged with a request code, and each reply comes back
 * through CallBack, which switches on that same code. Replies become beans or
 * TimeRuleView2.TimePart lists and are forwarded to the "BallRemoteRecordFragment" bus channel,
 * mostly with the request code as the message what. A day's records are fetched in two steps:
 * preQueryRecordList asks QueryRecordPrepare, and its reply either queries the whole day at once
 * or, when slicing is needed, queries six four-hour windows whose results are merged. Three maps
 * cache results by date key until clearMap empties them, and zone and summer should be set before
 * querying because both shift the times sent and the dates used as keys.
 */
package com.galrafen.yun.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDevicePropertyBean;
import com.galrafen.yun.bean.AliyunIoTRequest;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.AliyunRecordFileList;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.bean.PreQueryRecordListBean;
import com.galrafen.yun.bean.QueryByMonthBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.Model;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.util.AliyunErrorInfoUtils;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BallRemoteRecordBaseViewModel extends BaseFragmentViewModel implements HttpResultCallBack {
    /**
     * Seconds subtracted from the window sent to QueryRecordPrepare. For devices whose
     * DeviceInfoBean has a father device id, it is added back to the BeginTime read from list
     * replies; 0 leaves times unchanged.
     */
    private long summer = 0;
    /**
     * Zone string from TimeUtils.offsetToZone. When it is empty, every date conversion here uses
     * the zone-less TimeUtils variants instead.
     */
    public String zone = "";
    /**
     * Maps a month key from MonthBinaryUtils.yearMonthPolymerization to the QueryResult integer of
     * a successful QueryRecordByMonth reply, so later calls for that month are answered without a
     * request.
     */
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();
    /**
     * Maps a day key to record parts whose startTime and endTime are seconds from the origin that
     * was passed to formatBeanAliyunRecordFileList.
     */
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();//key：年月日
    private ChannelListInfoBean mChannelListInfoBean;
    public DeviceInfoBean deviceBean;
    /**
     * Maps a day key to the begin times of slice queries still awaiting a reply; each successful
     * slice reply removes its own begin time.
     */
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();//时间分片
    /**
     * Day start in seconds from the last public preQueryRecordList call, sent as arg1 together
     * with merged slice results.
     */
    private int startTime;

    /**
     * Code 99 is not one of the filter codes in the two-argument overload, so this returns every
     * cached part of the day.
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date) {
        return checkHasTimePart(date, 99);
    }

    /**
     * Builds a properties get request for the device and hands it to Model. The reply and any
     * retries arrive in CallBack under 65568.
     */
    public void updateDevicePropertyBean(String iotId) {
        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = parcelablePoolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = AppHelper.createRequest("/thing/properties/get", "1.0.2");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("iotId", iotId);
        bundle.putParcelable("AliyunIoTRequest", aliyunIoTRequest);
        // The fail count travels with the request so that CallBack can cap the retries.
        bundle.putInt("ailyun_request_failcount", 0);
        Message msg = Message.obtain(null, 65568, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(msg, this);
    }

    /**
     * Returns a new list holding the date's cached parts that match the type code: 1 keeps parts
     * whose hasAlarm() is above -1, 0 uses hasTiming(), 3 hasMd() and 4 hasAi(), and any other
     * code keeps all. An uncached day gives an empty list, and date must have the "year-month-day"
     * form that splitDate needs.
     */
    public List<TimeRuleView2.TimePart> checkHasTimePart(String date, int fileTypeCode) {
        int[] ymd = splitDate(date);
        long key = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
        List<TimeRuleView2.TimePart> tmpList = new ArrayList<>();
        if (mFileDayMap.get(key) != null) {
            if (fileTypeCode == 1) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(key);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart timePart : timeParts) {
                        if (timePart.hasAlarm() > -1) {
                            tmpList.add(timePart);
                        }
                    }
                }
            } else if (fileTypeCode == 0) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(key);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart timePart : timeParts) {
                        if (timePart.hasTiming() > -1) {
                            tmpList.add(timePart);
                        }
                    }
                }
            } else if (fileTypeCode == 3) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(key);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart timePart : timeParts) {
                        if (timePart.hasMd() > -1) {
                            tmpList.add(timePart);
                        }
                    }
                }
            } else if (fileTypeCode == 4) {
                List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(key);
                if (timeParts != null) {
                    for (TimeRuleView2.TimePart timePart : timeParts) {
                        if (timePart.hasAi() > -1) {
                            tmpList.add(timePart);
                        }
                    }
                }
            } else {
                tmpList.addAll(mFileDayMap.get(key));
            }
        }
        tmpList.toString();
        return tmpList;
    }

    /**
     * Turns the date into the start of that day in seconds, in zone when one is set, and asks for
     * a prepare answer covering 86400 seconds from there. For example, a day starting at B gives
     * the window B to B+86400.
     */
    public void preQueryRecordList(String iotid, String startDate) {
        List<TimeRuleView2.TimePart> timeParts = checkHasTimePart(startDate);
        long startTimeLong = TimeUtils.dateToMillisecond(startDate);
        if (!TextUtils.isEmpty(zone)) {
            startTimeLong = TimeUtils.dateToMillisecondHasZone(startDate, zone);
        }
        int beginTime = (int) (startTimeLong / 1000);
        // Kept for the 65698 message, because a slice reply's own BeginTime is a slice start, not
        // the day start.
        startTime = beginTime;
        preQueryRecordList(iotid, beginTime, 86400 + beginTime);
        // Posted right after the request. The list replies under 65565 and 65698 each post 65593
        // with arg1 65565 to the same channel.
        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65592, 65565, 0));
    }

    /**
     * summer is subtracted here, so the StartTime and StopTime that CallBack 65699 reads back from
     * the request are already shifted and pass unchanged to the list queries. A JSON error is
     * swallowed and no request is sent.
     */
    private void preQueryRecordList(String iotid, int startTime, int endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("StartTime", startTime - summer);
            jsonObject.put("StopTime", endTime - summer);
            jsonObject.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(65699, iotid, "QueryRecordPrepare", jsonObject, this);
        } catch (Exception e) {

        }
    }

    /**
     * Handles each reply by its request code. arg1 0 means success, and payloads are read from the
     * ParcelablePoolObject bundle under success_msg, error_msg and the echoed request.
     */
    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65568: {
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                int currentModel1 = msg.arg1;
                if (currentModel1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    // The iotId is read back from the echoed request, since the reply itself is
                    // not tied to a device here.
                    String iotId = (String) ((AliyunIoTRequest) bundle.getParcelable("AliyunIoTRequest")).getParams().get("iotId");
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotId);
                    if (!TextUtils.isEmpty(response.getData())) {
                        AliyunDevicePropertyBean aliyunDevicePropertyBean = AppHelper.fromJsonString(response.getData(), AliyunDevicePropertyBean.class);
                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(aliyunDevicePropertyBean);
                        if (deviceInfoBean != null) {
                            deviceInfoBean.setDevicePropertyBean(devicePropertyBean);
                        }
                    }
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    String strMsg = new Gson().toJson(aliyunErrorMsg);
                    // Posted even when the reply data is empty or the device is unknown; the
                    // payload is then the unchanged or null DeviceInfoBean.
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65568, 0, 0, deviceInfoBean));
                } else {
                    int failcount = bundle.getInt("ailyun_request_failcount");
                    AliyunIoTRequest request = bundle.getParcelable("AliyunIoTRequest");
                    // A fresh pool object is taken for the resend instead of reusing the one in
                    // msg.
                    ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
                    Bundle bundle1 = parcelablePoolObject.getData();
                    // Trace: the first send carries 0, failures resend with 1, 2 and 3, and a
                    // failed reply carrying 3 stops. So at most four requests go out, and nothing
                    // is posted after the last failure.
                    if (failcount < 3) {
                        bundle1.putInt("ailyun_request_failcount", failcount + 1);
                        bundle1.putParcelable("AliyunIoTRequest", request);
                        Message msg1 = Message.obtain(null, 65568, 1, 0, parcelablePoolObject);
                        Model.peekInstance().requestAliyun(msg1, this);
                    }
                }
                break;
            }
            case 65586: {
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                // 65593 with arg1 65586 is posted for both success and failure, before the result
                // itself.
                LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    mChannelListInfoBean = bundle.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));
                }
                break;
            }

            case 65590: {
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    TimeSetBean timeSetBean = bundle.getParcelable("success_msg");
                    // With arg2 equal to 2, a success toast is shown and 69641 is posted to
                    // DeviceListNewFragment. The fragment then gets what, arg1 and arg2 without
                    // the TimeSetBean.
                    if (msg.arg2 == 2) {
                        LiveDataBusController liveDataBusController = AppHelper.showToastAndGetBus(R.string.time_set_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance());
                        liveDataBusController.sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65590, 0, 0, timeSetBean));
                    }
                } else {
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("error_msg");
                    // A failed reply without an error_msg bean is dropped silently.
                    if (aliyunIoTResponse != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), aliyunIoTResponse);
                    }
                }
                break;
            }
            case 65699: {
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                String request = bundle.getString("ailyunServiceRequest");
                String iotId = bundle.getString("iotId");
                // -1 marks a time that could not be read back; a full-window query is sent only
                // when both times were read.
                int startTime = -1;
                int endTime = -1;
                try {
                    JSONObject jsonObject = new JSONObject(request);
                    startTime = jsonObject.getInt("StartTime");
                    endTime = jsonObject.getInt("StopTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (msg.arg1 == 0) {
                    PreQueryRecordListBean preQueryRecordListBean = bundle.getParcelable("success_msg");
                    int needSlice = preQueryRecordListBean.getNeedSlice();
                    // Slicing starts from the prepare StartTime. A failed prepare still leads to
                    // one query over the whole window.
                    if (needSlice == 1) {
                        timeSliceQueryMap(iotId, startTime);
                    } else {
                        if (!(startTime == -1 || endTime == -1)) {
                            queryRecordList(iotId, startTime, endTime);
                        }
                    }
                } else {
                    if (!(startTime == -1 || endTime == -1)) {
                        queryRecordList(iotId, startTime, endTime);
                    }
                }
                break;
            }
            case 65565: {
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                // Posted before the result is checked, so every 65565 reply ends the wait started
                // by preQueryRecordList.
                LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                if (msg.arg1 == 0) {
                    AliyunRecordFileList aliyunRecordFileList = bundle.getParcelable("success_msg");
                    String request = bundle.getString("ailyunServiceRequest");
                    String iotId = bundle.getString("iotId");
                    int startTime = -1;
                    try {
                        JSONObject jsonObject = new JSONObject(request);
                        startTime = jsonObject.getInt("BeginTime");
                        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                            // Reverses the summer subtraction made in preQueryRecordList, but only
                            // for devices with a father device id.
                            startTime += summer;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    aliyunRecordFileList.setIotid(iotId);
                    // result is the start of the day containing startTime and decides the map key;
                    // the part offsets, however, are measured from startTime itself.
                    int result = getDayTime(startTime);
                    List<TimeRuleView2.TimePart> timeParts = formatBeanAliyunRecordFileList(aliyunRecordFileList, startTime);
                    // Orders the parts by TimePart's natural ordering.
                    Collections.sort(timeParts);

                    int[] ymd;
                    if (TextUtils.isEmpty(zone)) {
                        ymd = splitDate(TimeUtils.millisecondToDate((long) result * 1000));
                    } else {
                        ymd = splitDate(TimeUtils.millisecondToDateHasZone((long) result * 1000, zone));
                    }
                    long key = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
                    // Replaces whatever parts the day held, including parts merged from slices.
                    mFileDayMap.put(key, timeParts);
                    // arg1 carries the origin that the part offsets were measured from.
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65565, startTime, 0, timeParts));
                } else {
                    AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    String errorMsg = "";
                    if (aliyunErrorMsg == null) {
                        errorMsg = AliyunRequestHelper.getString(R.string.get_record_file_list_fail);
                    } else {
                        // Codes 6300 and 6205 get a fixed not-exist text. Other codes are looked
                        // up in AliyunErrorInfoUtils, falling back to the reply's localized
                        // message when that gives nothing.
                        if (aliyunErrorMsg.getCode() == 6300 || aliyunErrorMsg.getCode() == 6205) {
                            errorMsg = AliyunRequestHelper.getString(R.string.record_file_list_not_exsit);
                        } else {
                            errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(aliyunErrorMsg.getCode());
                            if (TextUtils.isEmpty(errorMsg))
                                errorMsg = aliyunErrorMsg.getLocalizedMsg();
                        }
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), errorMsg);
                }
                break;
            }
            case 65698: {
                // Serializes slice replies so that one slice's read-merge-put on mFileDayMap and
                // timeSliceMap is not interleaved with another's.
                synchronized (BallRemoteRecordBaseViewModel.class) {
                    LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                    if (msg.arg1 == 0) {
                        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                        String request = bundle.getString("ailyunServiceRequest");
                        String iotId = bundle.getString("iotId");
                        int startTime = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(request);
                            startTime = jsonObject.getInt("BeginTime");
                            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                                startTime += summer;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        AliyunRecordFileList aliyunRecordFileList = bundle.getParcelable("success_msg");
                        aliyunRecordFileList.setIotid(iotId);
                        int beginTime = getDayTime(startTime);
                        // Offsets are taken from beginTime, the start of the day this slice
                        // belongs to, not from the slice begin, so all six slices
                        // share one origin. With day start S, a file at S+15000 found in the slice
                        // that starts at S+14400 gets startTime 15000.
                        List<TimeRuleView2.TimePart> timeParts = formatBeanAliyunRecordFileList(aliyunRecordFileList, beginTime);
                        int[] ymd = splitDate(TextUtils.isEmpty(zone) ? TimeUtils.millisecondToDate((long) beginTime * 1000) : TimeUtils.millisecondToDateHasZone((long) beginTime * 1000, zone));
                        long key = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
                        // Drops this slice's begin time from the pending set; startTime here
                        // includes the summer addition, if any was made.
                        Map<Integer, Integer> map = timeSliceMap.get(key);
                        if (map != null) {
                            map.remove(startTime);
                        }
                        List<TimeRuleView2.TimePart> timeParts1 = mFileDayMap.get(key);
                        // A day that already has a non-empty list gets the new parts appended and
                        // re-sorted; otherwise the slice's list becomes the day's list.
                        if (timeParts1 != null && timeParts1.size() > 0) {
                            timeParts1.addAll(timeParts);
                            Collections.sort(timeParts1);
                            mFileDayMap.put(key, timeParts1);
                        } else {
                            mFileDayMap.put(key, timeParts);
                        }
                        // arg1 is the day start saved by preQueryRecordList, and the payload is
                        // the whole merged day, not just this slice.
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65698, this.startTime, 0, mFileDayMap.get(key)));
                    } else {
                        // A failed slice posts only the 65593 above and leaves its begin time in
                        // timeSliceMap.
                        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                        String request = bundle.getString("ailyunServiceRequest");
                        AliyunIoTResponse aliyunErrorMsg = bundle.getParcelable("error_msg");
                    }
                }
                break;
            }
            case 65618: {
                Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    QueryByMonthBean queryByMonthBean = bundle.getParcelable("success_msg");
                    String request = bundle.getString("ailyunServiceRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(request);
                        int year = jsonObject.getInt("QueryYear");
                        int month = jsonObject.getInt("QueryMonth");
                        // Year and month come from the echoed request, since the QueryByMonthBean
                        // is only read for its result.
                        long key = MonthBinaryUtils.yearMonthPolymerization(year, month);
                        hasFileDayMap.put(key, queryByMonthBean.getQueryResult());
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, msg.what, year, month, queryByMonthBean.getQueryResult()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // -1 for year and month, with no payload, tells the fragment the request
                        // could not be read back. Replies with arg1 other than 0 post nothing.
                        LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, msg.what, -1, -1));
                    }
                }
                break;
            }
        }
    }

    /**
     * Sends a ChannelStatus query with Mode 0; the reply is handled under 65586.
     */
    public void getChannelInfo(String iotId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65586, iotId, "ChannelStatus", jsonObject, this);
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    public long getSummer() {
        return summer;
    }

    public void setSummer(long summer) {
        this.summer = summer;
    }

    /**
     * Converts the offset with TimeUtils.offsetToZone, and the result replaces zone for all later
     * conversions.
     */
    public void setZone(int zoneS) {
        zone = TimeUtils.offsetToZone(zoneS);
    }

    public void setDeviceBean(DeviceInfoBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /**
     * Resets only summer and deviceBean. The caches and zone stay; see clearMap and
     * clearDataFor0nDestroyView.
     */
    public void clear() {
        summer = 0L;
        deviceBean = null;
    }

    @Override
    public void clearDataFor0nDestroyView() {
        zone = "";
        mChannelListInfoBean = null;
    }

    /**
     * Empties all three caches, so the next month query goes back to the device and day lookups
     * return empty until new replies arrive.
     */
    public void clearMap() {
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * Converts each listed file into a part with times relative to startTime; for example, with
     * origin 1000, a file from 4600 to 5200 becomes 3600 to 4200. iotid is taken from the list, so
     * callers set it first. Any exception, such as a null time list, ends the loop and returns the
     * parts made so far.
     */
    private List<TimeRuleView2.TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList aliyunRecordFileList, int startTime) {
        List<TimeRuleView2.TimePart> timeParts = new ArrayList<>();
        try {
            for (AliyunRecordFileList.TimeListBean timeListBean : aliyunRecordFileList.getTimeList()) {
                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                timePart.startTime = timeListBean.getBeginTime() - startTime;
                timePart.endTime = timeListBean.getEndTime() - startTime;
                timePart.iotid = aliyunRecordFileList.getIotid();
                timePart.type = timeListBean.getType();
                timeParts.add(timePart);
                int beginTime = timeListBean.getBeginTime();
            }
        } catch (Exception e) {
        }
        return timeParts;
    }

    /**
     * Rounds a time in seconds down to its day start by formatting it as a date and parsing it
     * back, both in zone when set. For example, an instant 10 hours into a day returns a value
     * 36000 smaller. The long cast before multiplying keeps the millisecond value from overflowing
     * int.
     */
    private int getDayTime(int beginTime) {
        String date;
        int result;
        if (TextUtils.isEmpty(zone)) {
            date = TimeUtils.msecToString_ymd((long) beginTime * 1000);
        } else {
            date = TimeUtils.msecToString_ymdHasZone((long) beginTime * 1000, zone);
        }
        long hasZone = TimeUtils.dateToMillisecond(date);
        if (!TextUtils.isEmpty(zone)) {
            hasZone = TimeUtils.dateToMillisecondHasZone(date, zone);
        }
        result = (int) (hasZone / 1000);
        return result;
    }

    /**
     * Whole-window list query with QuerySize 128 and Type 99. The reply is handled under 65565 and
     * replaces the day's cached parts.
     */
    private void queryRecordList(String iotid, int startTime, int endTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", startTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            jsonObject.toString();
            DeviceListController.getInstance().aliyunService(65565, iotid, "QueryRecordTimeList", jsonObject, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses "year-month-day" into three ints; for example, "2021-3-7" gives {2021, 3, 7}. Fewer
     * than three dash parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException.
     */
    public int[] splitDate(String date) {
        String[] temp = date.split("-");
        int[] durations = {0, 0, 0};
        durations[0] = Integer.parseInt(temp[0]);//年
        durations[1] = Integer.parseInt(temp[1]);//月
        durations[2] = Integer.parseInt(temp[2]);//日
        return durations;
    }

    /**
     * A cached month is answered at once with the same 65618 message shape the reply would
     * produce. Otherwise QueryRecordByMonth is sent, and only a successful reply fills the cache,
     * so a failed month is queried again next time.
     */
    public void queryRecordFileDay(String iotId, int year, int month) {
        long key = MonthBinaryUtils.yearMonthPolymerization(year, month);
        Integer result = hasFileDayMap.get(key);
        if (result != null) {
            LiveDataBusController.getInstance().sendBusMessage("BallRemoteRecordFragment", Message.obtain(null, 65618, year, month, result));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("QueryYear", year);
                jsonObject.put("QueryMonth", month);
                DeviceListController.getInstance().aliyunService(65618, iotId, "QueryRecordByMonth", jsonObject, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After removal, checkHasTimePart and getTimePartForChangeVideoType return an empty list for
     * that day until a list reply stores it again.
     */
    public void removeDayFileMap(long key) {
        mFileDayMap.remove(key);
    }

    // Splits the day into six 4-hour slices and queries each one separately
    private void timeSliceQueryMap(String iotId, int startTime) {
        String date;
        int[] ymd;
        if (TextUtils.isEmpty(zone)) {
            date = TimeUtils.millisecondToDate((long) startTime * 1000);
        } else {
            date = TimeUtils.millisecondToDateHasZone((long) startTime * 1000, zone);
        }
        ymd = splitDate(date);
        long key = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
        for (int i = 0; i < 6; i++) {
            int time = startTime + i * 4 * 3600;
            // The request is sent before its begin time is recorded in timeSliceMap.
            timeSliceQueryRecordList(iotId, time);
            Map<Integer, Integer> integerIntegerMap = timeSliceMap.get(key);
            if (integerIntegerMap == null) {
                integerIntegerMap = new HashMap<>();
            }
            integerIntegerMap.put(time, time);
            timeSliceMap.put(key, integerIntegerMap);
        }
    }

    /**
     * Queries a four-hour window under 65698 rather than 65565, so the reply is merged into the
     * day instead of replacing it.
     */
    private void timeSliceQueryRecordList(String iotid, int startTime) {
        int endTime = startTime + 4 * 3600;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BeginTime", startTime);
            jsonObject.put("EndTime", endTime);
            jsonObject.put("QuerySize", 128);
            jsonObject.put("Type", 99);
            jsonObject.toString();
            DeviceListController.getInstance().aliyunService(65698, iotid, "QueryRecordTimeList", jsonObject, this);
        } catch (Exception e) {
        }
    }

    /**
     * Works like checkHasTimePart, except that code 99 keeps parts where any of hasAi, hasMd or
     * hasAlarm is above -1, so a part with only hasTiming above -1 is left out. Codes other than
     * 0, 1, 3, 4 and 99 keep all parts.
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String date, int videoType) {
        int[] ymd;
        List<TimeRuleView2.TimePart> tmpList = new ArrayList<>();
        ymd = splitDate(date);
        long key = MonthBinaryUtils.yearMonthDayPolymerization(ymd[0], ymd[1], ymd[2]);
        List<TimeRuleView2.TimePart> timeParts = mFileDayMap.get(key);
        if (timeParts != null) {
            if (videoType == 1) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasAlarm() > -1) {
                        tmpList.add(timePart);
                    }
                }
            } else if (videoType == 0) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasTiming() > -1) {
                        tmpList.add(timePart);
                    }
                }
            } else if (videoType == 3) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasMd() > -1) {
                        tmpList.add(timePart);
                    }
                }
            } else if (videoType == 4) {
                for (TimeRuleView2.TimePart timePart : timeParts) {
                    if (timePart.hasAi() > -1) {
                        tmpList.add(timePart);
                    }
                }
            } else if (videoType == 99) {
                for (TimeRuleView2.TimePart timePart : timeParts) {

                    if (timePart.hasAi() > -1 || timePart.hasMd() > -1 || timePart.hasAlarm() > -1) {
                        tmpList.add(timePart);
                    }
                }
            } else {
                tmpList.addAll(mFileDayMap.get(key));
            }
        }
        return tmpList;
    }

    /**
     * Sends a TimeConfig request with the given Method; the reply is handled under 65590.
     */
    public void getTimeSet(String iotId, int method) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotId, "TimeConfig", jsonObject, this);
    }

}
