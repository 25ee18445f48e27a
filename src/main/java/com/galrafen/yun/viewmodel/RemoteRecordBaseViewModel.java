/*
 * Fetches a device's remote recording timeline through cloud service calls, caches it, and relays
 * the results to fragments over a message bus. Public methods build JSON requests and pass them to
 * DeviceListController.aliyunService or Model.requestAliyun, with this object as the callback.
 * CallBack then dispatches on msg.what, reads the reply bundle, updates three caches and posts bus
 * messages. The caches are month results keyed by year and month, TimePart lists keyed by year,
 * month and day, and pending four-hour slice start times per day. A day query goes through a
 * prepare step (65699), then either one full-day list query (65565) or six slice queries (65698)
 * that are merged into the day's list.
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
import com.galrafen.yun.view.timebar.TimeRuleView2.TimePart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteRecordBaseViewModel extends BaseFragmentViewModel implements HttpResultCallBack {


    /**
     * Only used here to check for a non-empty father device id; when one is present, summer is
     * added back to the BeginTime parsed from list replies.
     */
    public DeviceInfoBean deviceBean;
    private ChannelListInfoBean mChannelListInfoBean;
    /**
     * An empty value makes every date conversion in this class use the plain TimeUtils variants
     * instead of the zoned ones; setZone fills it.
     */
    public String zone = "";//时区字符串
    /**
     * Subtracted from StartTime and StopTime in prepare requests, and added back to BeginTime in
     * list replies for devices that have a father device id.
     */
    private long summer = 0;//夏令时时间因子(秒)


    //月缓存
    /**
     * key 年月聚合值
     * value 月查询返回的数据
     */
    private Map<Long, Integer> hasFileDayMap = new HashMap<>();

    /**
     * key   年月日
     * value  timepart
     */
    private Map<Long, List<TimeRuleView2.TimePart>> mFileDayMap = new HashMap<>();


    /**
     * key  年月日
     * value  timeslicequerybeginTime
     */
    private Map<Long, Map<Integer, Integer>> timeSliceMap = new HashMap<>();//根据是否切4小时分片 需要查询的开始时间

    /**
     * Handles the replies to every request issued from this class. msg.obj is a
     * ParcelablePoolObject whose bundle echoes the request and holds either "success_msg" or
     * "error_msg"; arg1 equal to 0 means success.
     */
    @Override
    public void CallBack(Message msg) {
        switch (msg.what) {
            case 65565: {
                // Posted before any parsing, with what 65593 and arg1 65565, so the fragment hears
                // that the day query finished whether it succeeded or failed.
                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                Bundle databundle0 = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    String serviceRequest0 = databundle0.getString("ailyunServiceRequest");
                    String iotid0 = databundle0.getString("iotId");
                    int beginTime0 = -1;
                    try {
                        // BeginTime comes from the echoed request, not from the reply. If parsing
                        // fails it stays -1, and that value is then passed to getDayTime.
                        beginTime0 = new JSONObject(serviceRequest0).getInt("BeginTime");
                        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                            // Restores the local day start that preQueryRecordList shifted.
                            // Example: a day start of 1000000 with summer 3600 was sent as 996400
                            // and becomes 1000000 again here.
                            beginTime0 = (int) (beginTime0 + summer);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AliyunRecordFileList bean0 = databundle0.getParcelable("success_msg");
                    bean0.setIotid(iotid0);
                    // getDayTime rounds the time down to midnight of its day, and that midnight
                    // gives the cache key below.
                    int ls = getDayTime(beginTime0);
                    // Offsets are seconds from beginTime0, the query start. The cache key,
                    // however, is derived from ls.
                    List<TimePart> bs = formatBeanAliyunRecordFileList(bean0, beginTime0);
                    // TimePart is sorted with its natural ordering, so the fragment receives the
                    // parts in order.
                    Collections.sort(bs);
                    long dayMillis = ls * 1000L;
                    int[] date = splitDate(TextUtils.isEmpty(zone) ? TimeUtils.millisecondToDate(dayMillis)
                            : TimeUtils.millisecondToDateHasZone(dayMillis, zone));
                    long date3 = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);
                    // A full-day reply replaces whatever list is cached for the day, whereas slice
                    // replies below merge into it.
                    mFileDayMap.put(date3, bs);
                    // arg1 carries the query start, so the receiver can place the second offsets
                    // on the timeline.
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65565, beginTime0, 0, bs));
                } else {
                    AliyunIoTResponse errorMsg = databundle0.getParcelable("error_msg");
                    String toast;
                    if (errorMsg == null) {
                        toast = AliyunRequestHelper.getString(R.string.get_record_file_list_fail);
                    } else if (errorMsg.getCode() != 6300 && errorMsg.getCode() != 6205) {
                        String errorInfo = AliyunErrorInfoUtils.getAilyunErrorInfo(errorMsg.getCode());
                        toast = TextUtils.isEmpty(errorInfo) ? errorMsg.getLocalizedMsg() : errorInfo;
                    } else {
                        toast = AliyunRequestHelper.getString(R.string.record_file_list_not_exsit);
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), toast);
                }
                break;
            }
            // Reply to getChannelInfo. The busy notice and the result go to
            // "RemoteRecordBaseFragment", and a successful bean is kept for
            // getChannelListInfoBean. On failure only the busy notice is sent.
            case 65586:

                Bundle databundle1 = ((ParcelablePoolObject) msg.obj).getData();


                LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    mChannelListInfoBean = databundle1.getParcelable("success_msg");
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordBaseFragment", Message.obtain(null, 65586, 0, 0, mChannelListInfoBean));

                }


                break;
            // Reply to getTimeSet. With arg2 equal to 2, a success toast is shown, 69641 is posted
            // to "DeviceListNewFragment", and the fragment receives only what, arg1 and arg2.
            // Otherwise it receives the TimeSetBean.
            case 65590:
                Bundle databundle = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {

                    TimeSetBean b = databundle.getParcelable("success_msg");
                    if (msg.arg2 == 2) {
                        AppHelper.showToastAndGetBus(R.string.time_set_success, BusMessageHelper.sendBusMessage(null, 69641, LiveDataBusController.getInstance(), "DeviceListNewFragment"), AApplication.getInstance())
                                .sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, msg.arg1, msg.arg2));
                    } else {
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65590, 0, 0, b));
                    }
                } else {
                    AliyunIoTResponse errorMsg = databundle.getParcelable("error_msg");
                    // On failure a toast appears only when the bundle carries an error object;
                    // nothing is posted to the fragment.
                    if (errorMsg != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), errorMsg);
                }
                break;
            // Reply to updateDevicePropertyBean. The iotId comes from the echoed request, and the
            // property JSON is converted into a DevicePropertyBean and stored on the
            // DeviceInfoBean cached by DeviceListController.
            case 65568:

                Bundle databundle2 = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    AliyunIoTResponse bean = databundle2.getParcelable("success_msg");
                    AliyunIoTRequest aliyunIoTRequest = databundle2.getParcelable("AliyunIoTRequest");
                    String iotid = (String) aliyunIoTRequest.getParams().get("iotId");
                    String json = bean.getData();
                    DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
                    if (!TextUtils.isEmpty(json)) {
                        AliyunDevicePropertyBean deviceProperty = AppHelper.fromJsonString(json, AliyunDevicePropertyBean.class);

                        DevicePropertyBean devicePropertyBean = new DevicePropertyBean();
                        devicePropertyBean.AliyunDevicePropertyBeanToDevicePropertyBean(deviceProperty);

                        if (deviceInfoBean != null) {
                            deviceInfoBean.setDevicePropertyBean(devicePropertyBean);
                        }


                    }

                    AliyunIoTResponse errorMsg = databundle2.getParcelable("error_msg");
                    Gson gson = new Gson();
                    gson.toJson(errorMsg);

                    // Posted even when the JSON was empty or the device is not cached, in which
                    // case the payload may be null or carry unchanged properties.
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65568, 0, 0, deviceInfoBean));

                } else {
                    // The failure count travels inside the bundle, so each retry knows how many
                    // attempts came before it.
                    int failCount = databundle2.getInt("ailyun_request_failcount");
                    AliyunIoTRequest aliyunIoTRequest = databundle2.getParcelable("AliyunIoTRequest");
                    ParcelablePoolObject parcelablePoolObject1 = Model.peekInstance().getPoolObject();
                    Bundle bundle1 = parcelablePoolObject1.getData();

                    // updateDevicePropertyBean starts the count at 0, so counts 0, 1 and 2 are
                    // retried and a failure at count 3 stops silently. That gives at most four
                    // attempts.
                    if (failCount < 3) {

                        bundle1.putInt("ailyun_request_failcount", failCount + 1);
                        bundle1.putParcelable("AliyunIoTRequest", aliyunIoTRequest);

                        Message message1 = Message.obtain(null, 65568, 1, 0, parcelablePoolObject1);
                        Model.peekInstance().requestAliyun(message1, this);

                    }


                }
                break;
            // Reply to queryRecordFileDay. Year and month come from the echoed request, and the
            // result is cached under their combined key, so later calls for that month skip the
            // network. Failures post nothing.
            case 65618:
                Bundle databundle3 = ((ParcelablePoolObject) msg.obj).getData();
                if (msg.arg1 == 0) {
                    QueryByMonthBean bean = databundle3.getParcelable("success_msg");
                    String serviceRequest = databundle3.getString("ailyunServiceRequest");

                    try {
                        JSONObject obj = new JSONObject(serviceRequest);
                        int year = obj.getInt("QueryYear");
                        int month = obj.getInt("QueryMonth");
                        long date = MonthBinaryUtils.yearMonthPolymerization(year, month);


                        hasFileDayMap.put(date, bean.getQueryResult());
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, year, month, bean.getQueryResult()));//月份查询结果获取
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Year and month of -1 tell the fragment that the echoed request could not
                        // be read.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, msg.what, -1, -1));//月份查询结果获取
                    }
                }
                break;
            // Reply to the prepare step. StartTime and StopTime are the already summer-shifted
            // values from the echoed request, and they are reused unchanged for the follow-up
            // query.
            case 65699:
                Bundle databundle4 = ((ParcelablePoolObject) msg.obj).getData();
                String serviceRequest = databundle4.getString("ailyunServiceRequest");
                String iotid2 = databundle4.getString("iotId");
                int beginTime = -1;
                int endTime = -1;
                try {
                    JSONObject obj = new JSONObject(serviceRequest);
                    beginTime = obj.getInt("StartTime");
                    endTime = obj.getInt("StopTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A failed prepare step falls back to a full-day list query, unless the times
                // could not be parsed.
                if (msg.arg1 != 0) {

                    if (beginTime == -1 || endTime == -1) {
                        return;
                    }
                    queryRecordList(iotid2, beginTime, endTime);
                } else {
                    PreQueryRecordListBean bean = databundle4.getParcelable("success_msg");
                    // No files means no list query is made. A toast is shown and 65593/65565 ends
                    // the fragment's loading state.
                    if (bean.getFileTotalCount() == 0) {
                        AppHelper.showToastAndGetBus(R.string.please_confirm_whether_there_any_video_file_on_that_day, ToastUtils.getToastUtils(), AApplication.getInstance())
                                .sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));

                    } else {
                        // A NeedSlice of 1 splits the day into six four-hour queries, each
                        // answered under 65698. Any other value leads to a single full-day query.
                        if (bean.getNeedSlice() == 1) {//切片查询
                            timeSliceQueryMap(iotid2, beginTime);
                        } else {
                            if (beginTime == -1 || endTime == -1) {
                                return;
                            }
                            queryRecordList(iotid2, beginTime, endTime);

                        }


                    }

                }
                break;
            case 65698:
                // Locks on the class object, so slice merges into mFileDayMap and timeSliceMap are
                // serialized across all instances.
                synchronized (RemoteRecordBaseViewModel.class) {
                    LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65593, 65565, 0));
                    if (msg.arg1 == 0) {

                        Bundle databundle5 = ((ParcelablePoolObject) msg.obj).getData();
                        String serviceRequest1 = databundle5.getString("ailyunServiceRequest");
                        String iotid5 = databundle5.getString("iotId");
                        int beginTime5 = -1;
                        try {
                            JSONObject obj = new JSONObject(serviceRequest1);
                            beginTime5 = obj.getInt("BeginTime");
                            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                                beginTime5 = (int) (beginTime5 + summer);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AliyunRecordFileList bean5 = databundle5.getParcelable("success_msg");
                        bean5.setIotid(iotid5);//给返回的运行时间赋值所属iotid以区分是哪一块设备的录像
                        // ls is midnight of the day that this slice belongs to; the cache key is
                        // built from it.
                        int ls = getDayTime(beginTime5);

                        // Offsets are taken from ls, the start of the day this slice belongs to,
                        // so all six slices share one origin. Example: a file
                        // at day+15000 in the 4-hour slice gets startTime 15000, not 600.
                        List<TimePart> bs_ = formatBeanAliyunRecordFileList(bean5, ls);
                        int[] date = splitDate(TextUtils.isEmpty(zone) ? TimeUtils.millisecondToDate(((long) ls) * 1000)
                                : TimeUtils.millisecondToDateHasZone(((long) ls) * 1000, zone));
                        long date3 = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);
                        Map<Integer, Integer> dayTimeSliceMap = timeSliceMap.get(date3);
                        if (dayTimeSliceMap != null) {
                            // Removing the slice's begin time marks that slice as answered. The
                            // keys are the begin times stored by timeSliceQueryMap.
                            dayTimeSliceMap.remove(beginTime5);
                        }

                        List<TimePart> list = mFileDayMap.get(date3);
                        // The first slice of a day becomes the cached list itself. Later slices
                        // are appended to it and the whole list is re-sorted, so the cached list
                        // grows in place.
                        if (list != null && list.size() > 0) {

                            list.addAll(bs_);
                            Collections.sort(list);
                            mFileDayMap.put(date3, list);
                        } else {
                            list = bs_;
                            mFileDayMap.put(date3, bs_);
                        }


                        // arg1 is the startTime field, the day start stored by the last
                        // preQueryRecordList call, not this slice's begin time.
                        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65698, startTime, 0, list));

                    } else {
                        Bundle databundle5 = ((ParcelablePoolObject) msg.obj).getData();
                        String serviceRequest1 = databundle5.getString("ailyunServiceRequest");
                        AliyunIoTResponse errorMsg = databundle5.getParcelable("error_msg");
                    }

                }
                break;

        }
    }

    /**
     * Type 99 does not match 0, 1, 3 or 4 in the overload, so it returns every cached part for the
     * day.
     */
    public List<TimePart> checkHasTimePart(String key) {
        return checkHasTimePart(key, 99);
    }

    /**
     * Asks for the device properties over HTTPS with iotAuth, starting the retry counter at 0. The
     * reply arrives under 65568.
     */
    public void updateDevicePropertyBean(String iotId) {

        ParcelablePoolObject parcelablePoolObject = Model.peekInstance().getPoolObject();
        Bundle b = parcelablePoolObject.getData();
        AliyunIoTRequest devicePropertyRequest = AppHelper.createRequest("/thing/properties/get", "1.0.2");
        devicePropertyRequest.setScheme(Scheme.HTTPS);
        devicePropertyRequest.setAuthType("iotAuth");
        devicePropertyRequest.getParams().put("iotId", iotId);
        b.putParcelable("AliyunIoTRequest", devicePropertyRequest);
        b.putInt("ailyun_request_failcount", 0);
        Message message = Message.obtain(null, 65568, 1, 0, parcelablePoolObject);
        Model.peekInstance().requestAliyun(message, this);
    }

    /**
     * key must have the form year-month-day, as parsed by splitDate. The method always returns a
     * new list, which is empty when the day is not cached. Types 1, 0, 3 and 4 keep parts whose
     * alarm, timing, motion or AI value is above -1; any other type returns all parts.
     */
    public List<TimePart> checkHasTimePart(String key, int videoType) {
        int[] date = splitDate(key);
        long date3 = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);

        List<TimePart> bs = new ArrayList<>();
        if (mFileDayMap.get(date3) != null) {

            if (videoType == 1) {//警报录像


                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasAlarm() > -1) {
                            bs.add(bean);
                        }
                    }
                }

            } else if (videoType == 0) {//定时录像
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {

                    for (TimePart bean : bs0) {
                        if (bean.hasTiming() > -1) {
                            bs.add(bean);
                        }
                    }
                }
            } else if (videoType == 3) {
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasMd() > -1) {
                            bs.add(bean);
                        }
                    }
                }

            } else if (videoType == 4) {
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasAi() > -1) {
                            bs.add(bean);
                        }
                    }
                }
            } else {//全部录像
                bs.addAll(mFileDayMap.get(date3));
            }

        }


        bs.toString();

        return bs;
    }

    /**
     * Turns the date into midnight seconds, using the zone when one is set, and records it in
     * startTime. It then prepares a query over the next 86400 seconds. Example: a midnight of
     * 1000000 queries the range 1000000 to 1086400.
     */
    public void preQueryRecordList(String iotid, String date) {
        //查询那一天  1 查询有录像的时间段
        List<TimePart> day = checkHasTimePart(date);


        long date2 = TimeUtils.dateToMillisecond(date);
        if (!TextUtils.isEmpty(zone)) {
            date2 = TimeUtils.dateToMillisecondHasZone(date, zone);
        }

        // TimeUtils returns milliseconds; the service works in seconds.
        date2 /= 1000;
        startTime = (int) date2;
        //准备查询录像列表
        preQueryRecordList(iotid, (int) date2, (int) (date2 + 24 * 3600));

        // 65592/65565 tells the fragment that a day query has started.
        LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65592, 65565, 0));

    }

    /**
     * Both ends are shifted by summer, FileType 99 covers every recording type, and the reply
     * arrives under 65699. Exceptions are dropped without notice.
     */
    private void preQueryRecordList(String iotid, int beginTime, int endTime) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("StartTime", beginTime - summer);
            obj.put("StopTime", endTime - summer);
            obj.put("FileType", 99);
            DeviceListController.getInstance().aliyunService(65699, iotid, "QueryRecordPrepare", obj, this);
        } catch (Exception e) {

        }

    }

    /**
     * Turns absolute begin and end seconds into offsets from startTime. Example: a file from
     * 1015000 to 1015600 with a start of 1000000 becomes 15000 to 15600. Any exception ends the
     * loop and returns the parts built so far.
     */
    private List<TimePart> formatBeanAliyunRecordFileList(AliyunRecordFileList bean, int startTime) {
        List<TimePart> bs = new ArrayList<>();

        try {

            for (AliyunRecordFileList.TimeListBean x : bean.getTimeList()) {
                TimePart b = new TimePart();
                b.startTime = x.getBeginTime() - startTime;
                b.endTime = x.getEndTime() - startTime;
                b.iotid = bean.getIotid();
                b.type = x.getType();
                bs.add(b);
            }
        } catch (Exception e) {

        }

        return bs;
    }

    /**
     * 根据日的日期获取 当日数据
     *
     * @param date 秒
     */
    private int getDayTime(int date) {
        String date0;
        if (TextUtils.isEmpty(zone)) {
            date0 = TimeUtils.msecToString_ymd(date * 1000l);
        } else {
            date0 = TimeUtils.msecToString_ymdHasZone(date * 1000l, zone);
        }


        long date1;
        if (TextUtils.isEmpty(zone)) {
            date1 = TimeUtils.dateToMillisecond(date0);
        } else {
            date1 = TimeUtils.dateToMillisecondHasZone(date0, zone);
        }

        return (int) (date1 / 1000);
    }

    /**
     * Sends the times as given, with no summer shift, because callers pass values echoed from the
     * already shifted prepare request. Up to 128 entries of every type are requested, and the
     * reply arrives under 65565.
     */
    private void queryRecordList(String iotid, int beginTime, int endTime) {

        try {
            JSONObject obj = new JSONObject();
            obj.put("BeginTime", beginTime);
            obj.put("EndTime", endTime);
            obj.put("QuerySize", 128);
            obj.put("Type", 99);
            obj.toString();
            DeviceListController.getInstance().aliyunService(65565, iotid, "QueryRecordTimeList", obj, this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Day start in seconds from the last preQueryRecordList call. It is echoed as arg1 in slice
     * results.
     */
    private int startTime;

    /**
     * 根据传入的天参数
     * 创建查询 当天时间段的
     * 6个4小时的时间段集合
     */
    private void timeSliceQueryMap(String iotid, int day) {
        String date0;
        if (TextUtils.isEmpty(zone)) {
            date0 = TimeUtils.millisecondToDate(((long) day) * 1000);
        } else {
            date0 = TimeUtils.millisecondToDateHasZone(((long) day) * 1000, zone);
        }

        int[] date = splitDate(date0); //根据该天的年月日生成key
        long date3 = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);


        int timeSize = 6;//将单个天时间分为6块   0-4  4-8 8-12 12-16 16-20 20-24
        int anHour = 4 * 3600;
        for (int i = 0; i < timeSize; i++) {


            int beginTime1 = day + i * anHour;

            timeSliceQueryRecordList(iotid, beginTime1);
            // The per-day map is fetched or created on every pass and stored again, so all six
            // starts end up in the same map.
            Map<Integer, Integer> dayTimeSliceMap = timeSliceMap.get(date3);
            if (dayTimeSliceMap == null) {
                dayTimeSliceMap = new HashMap<>();
            }

            dayTimeSliceMap.put(beginTime1, beginTime1);

            timeSliceMap.put(date3, dayTimeSliceMap);//将该天的时间分片数据集合保存在内存中

        }
    }

    /**
     * Each slice spans 14400 seconds, asks for up to 128 entries of every type, and is answered
     * under 65698. Exceptions are dropped without notice.
     */
    private void timeSliceQueryRecordList(String iotid, int beginTime) {
        int endTime = beginTime + 4 * 3600;

        try {
            JSONObject obj = new JSONObject();
            obj.put("BeginTime", beginTime);
            obj.put("EndTime", endTime);
            obj.put("QuerySize", 128);
            obj.put("Type", 99);
            obj.toString();
            DeviceListController.getInstance().aliyunService(65698, iotid, "QueryRecordTimeList", obj, this);
        } catch (Exception e) {

        }

    }

    /**
     * Resets only the device and the summer offset. zone, the channel bean and the caches are
     * cleared separately.
     */
    public void clear() {
        summer = 0;
        deviceBean = null;
    }

    @Override
    public void clearDataFor0nDestroyView() {
        zone = "";
        mChannelListInfoBean = null;
    }

    /**
     * Empties all three caches, so later month and day queries go back to the network.
     */
    public void clearMap() {
        hasFileDayMap.clear();
        mFileDayMap.clear();
        timeSliceMap.clear();
    }

    /**
     * Sends Mode 0 to ChannelStatus; the reply is handled under 65586.
     */
    public void getChannelInfo(String iotid) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Mode", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DeviceListController.getInstance().aliyunService(65586, iotid, "ChannelStatus", obj, this);
    }

    public ChannelListInfoBean getChannelListInfoBean() {
        return mChannelListInfoBean;
    }

    public long getSummer() {
        return summer;
    }

    /**
     * Same filters as checkHasTimePart, except that type 99 keeps only parts where at least one of
     * the alarm, timing, motion or AI values is above -1. Types outside 0, 1, 3, 4 and 99 return
     * every part.
     */
    public List<TimePart> getTimePartForChangeVideoType(String mPreDate, int videoType) {
        int[] date = splitDate(mPreDate);
        long date3 = MonthBinaryUtils.yearMonthDayPolymerization(date[0], date[1], date[2]);

        List<TimePart> bs = new ArrayList<>();

        if (mFileDayMap.get(date3) != null) {

            if (videoType == 1) {//警报录像
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasAlarm() > -1) {
                            bs.add(bean);
                        }
                    }
                }

            } else if (videoType == 0) {//定时录像
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasTiming() > -1) {
                            bs.add(bean);
                        }
                    }
                }
            } else if (videoType == 3) {
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasMd() > -1) {
                            bs.add(bean);
                        }
                    }
                }

            } else if (videoType == 4) {
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasAi() > -1) {
                            bs.add(bean);
                        }
                    }
                }
            } else if (videoType == 99) {//全部录像
                List<TimePart> bs0 = mFileDayMap.get(date3);
                if (bs0 != null) {
                    for (TimePart bean : bs0) {
                        if (bean.hasAi() > -1 || bean.hasMd() > -1 || bean.hasAlarm() > -1 || bean.hasTiming() > -1) {
                            bs.add(bean);
                        }
                    }
                }
            } else {//全部录像
                bs.addAll(mFileDayMap.get(date3));
            }
        }

        return bs;
    }

    /**
     * The method value is sent as is, and the reply is handled under 65590.
     */
    public void getTimeSet(String iotid, int method) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Method", method);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DeviceListController.getInstance().aliyunService(65590, iotid, "TimeConfig", obj, this);
    }

    /**
     * 按月查询有录像的日期
     */
    public void queryRecordFileDay(String iotid, int year, int month) {

        long date = MonthBinaryUtils.yearMonthPolymerization(year, month);
        Integer x = hasFileDayMap.get(date);
        if (x != null) {
            LiveDataBusController.getInstance().sendBusMessage("RemoteRecordFragment", Message.obtain(null, 65618, year, month, x));//根据缓存刷新月份查询

        } else {

            JSONObject obj = new JSONObject();
            try {
                obj.put("QueryYear", year);
                obj.put("QueryMonth", month);
                DeviceListController.getInstance().aliyunService(65618, iotid, "QueryRecordByMonth", obj, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * day must be a yearMonthDayPolymerization key, as built from splitDate's output.
     */
    public void removeDayFileMap(long day) {
        mFileDayMap.remove(day);
    }

    public void setDeviceBean(DeviceInfoBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public void setSummer(long summer) {
        this.summer = summer;
    }

    /**
     * Converts a numeric offset into the zone string used by the zoned TimeUtils conversions.
     */
    public void setZone(int timezone) {
        zone = TimeUtils.offsetToZone(timezone);
    }

    /**
     * 切割 2019-07-03 为 int[3]
     */
    public int[] splitDate(String day) {
        String[] day1 = day.split("-");
        int[] b = {0, 0, 0};
        b[0] = Integer.parseInt(day1[0]);
        b[1] = Integer.parseInt(day1[1]);
        b[2] = Integer.parseInt(day1[2]);
        return b;
    }

}
