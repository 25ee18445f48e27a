package com.i8h.ipconnection.controller;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.i8h.ipconnection.bean.VideoPersonBean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.RecordPlanBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers settings requests for directly connected devices by sending named commands through
 * I8HAPI.TranData and parsing the JSON reply. Handlers report through the Message: arg1 is 0 on
 * success and 1 on failure, and arg2 then holds an error code.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public final HashMap deviceMap = new HashMap();
    public final Gson gson = new Gson();


    /**
     * Reads NTP settings, the time zone table, the device clock and daylight saving, in that
     * order. The order matters because the zone type from the first reply selects the description
     * used to format the clock. A transport failure at any step returns at once with arg1 = 1 and
     * no result stored.
     */
    public void getNvrTimeZoneTime(Message message) {
        try {
            String timeZoneType = "";
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            // The reply buffer is 1 KiB, while the time zone table below gets 1 MiB.
            byte[] bytes = new byte[1024];
            int[] buflen = new int[2];
            byte[] postMsg = i8HSettingsRequestBean.getContext().getBytes();
            int ret = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmNetNtpPara",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string = new String(bytes);
            TimeSetBean timeSetBean = new TimeSetBean();
            if (ret != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source = new String(bytes, "UTF-8");
            // The reply fills only the front of the zeroed buffer. Cutting from index 1 to the
            // last '}' drops the first character and the trailing NUL padding, and the braces are
            // put back on the next line. A reply with no '}' makes lastIndexOf return -1, so
            // substring throws and the catch reports failure.
            String substring = source.substring(1, source.lastIndexOf("}"));
            substring = "{" + substring + "}";
            JSONObject jsonObject = new JSONObject(substring);
            int analysisResult = jsonObject.getInt("Result");
            // This stays 0 when the NTP reply has a nonzero Result, and the table lookup below
            // then matches the entry whose TimeZoneType is 0.
            int mTimeZoneType = 0;
            // A nonzero Result is not treated as a failure here. The bean keeps its defaults and
            // the later requests still run.
            if (analysisResult == 0) {
                timeSetBean = new TimeSetBean();
                JSONObject json = jsonObject.getJSONObject("Data");
                mTimeZoneType = json.getInt("TimeZoneType");
                timeSetBean.setTimeZone(mTimeZoneType);
                timeSetBean.setEnableNTP(json.getInt("EnableNTP"));
                timeSetBean.setNTPServer(json.getString("NTPServer"));
                timeSetBean.setTimeInterval(json.getInt("TimeInterval"));
            }

            byte[] bytes_1 = new byte[1024 * 1024];
            int[] buflen_1 = new int[2];
            byte[] postMsg_1 = i8HSettingsRequestBean.getContext().getBytes();
            int ret_1 = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmGetTimeZoneCap",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes_1, buflen_1);
            int code_1 = I8HAPI.GetLastError();
            String string1 = new String(bytes_1);
            if (ret_1 != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source_1 = new String(bytes_1, "UTF-8");
            String substring_1 = source_1.substring(1, source_1.lastIndexOf("}"));
            substring_1 = "{" + substring_1 + "}";
            JSONObject jsonObject_1 = new JSONObject(substring_1);
            int analysisResult_1 = jsonObject_1.getInt("Result");
            if (analysisResult_1 == 0) {
                JSONObject json_1 = jsonObject_1.getJSONObject("Data");
                JSONArray jsonArray = json_1.getJSONArray("TimeZone");
                // The first matching entry wins. With no match, timeZoneType stays empty and is
                // passed on as it is.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    int TimeZoneType = itemJson.getInt("TimeZoneType");
                    if (TimeZoneType == mTimeZoneType) {
                        timeZoneType = itemJson.getString("TimeZoneDescribe");
                        break;
                    }
                }
            }


            byte[] bytes_2 = new byte[1024];
            int[] buflen_2 = new int[2];
            byte[] postMsg_2 = i8HSettingsRequestBean.getContext().getBytes();
            int ret_2 = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmDeviceTimeCtrl",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes_2, buflen_2);
            int code_2 = I8HAPI.GetLastError();
            String string2 = new String(bytes_2);

            if (ret_2 != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source_2 = new String(bytes_2, "UTF-8");
            String substring_2 = source_2.substring(1, source_2.lastIndexOf("}"));
            substring_2 = "{" + substring_2 + "}";
            JSONObject jsonObject_2 = new JSONObject(substring_2);
            int analysisResult_2 = jsonObject_2.getInt("Result");
            if (analysisResult_2 == 0) {
                JSONObject json_2 = jsonObject_2.getJSONObject("Data");
                JSONArray Time = json_2.getJSONArray("Time");
                timeSetBean.setTime(getTimeString(timeZoneType, Time));
            }

            byte[] bytes_3 = new byte[1024];
            int[] buflen_3 = new int[2];
            byte[] postMsg_3 = i8HSettingsRequestBean.getContext().getBytes();
            int ret_3 = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmDDSTPara",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes_3, buflen_3);
            int code_3 = I8HAPI.GetLastError();
            String string3 = new String(bytes_3);
            DaylightSavingTimeBean DaylightSaving = new DaylightSavingTimeBean();
            if (ret_3 != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source_3 = new String(bytes_3, "UTF-8");
            String substring_3 = source_3.substring(1, source_3.lastIndexOf("}"));
            substring_3 = "{" + substring_3 + "}";
            JSONObject jsonObject_3 = new JSONObject(substring_3);
            int analysisResult_3 = jsonObject_3.getInt("Result");
            if (analysisResult_3 == 0) {
                JSONObject json_3 = jsonObject_3.getJSONObject("Data");
                DaylightSaving.setEnable(json_3.getInt("EnableDST"));
                DaylightSaving.setOffset(json_3.getInt("DSTBias"));
                DaylightSaving.setType(json_3.getInt("DSTMode"));
                // The parse calls below dereference the start and stop days. If either is null,
                // the exception lands in the catch and the whole call fails.
                setSavingTimeBean(DaylightSaving,json_3);
                DaylightSaving.getStartDay().parseMonthWeekDay();
                DaylightSaving.getStartDay().parseTime();
                DaylightSaving.getStopDay().parseMonthWeekDay();
                DaylightSaving.getStopDay().parseTime();
            }

            // Success is reported even when some replies carried a nonzero Result, and the fields
            // from those replies stay at their defaults.
            message.arg1 = 0;
            i8HSettingsRequestBean.setResultData(timeSetBean);
            // The daylight saving bean goes back in the request-data slot, so callers read two
            // results from one request bean.
            i8HSettingsRequestBean.setRequestData(DaylightSaving);
        }catch (Exception e){
            // arg2 takes the last native error even when the exception came from parsing, so it
            // may not describe this failure.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            Object obj = e.toString();
        }

    }


    /**
     * This variant reads the zone as hour and minute offsets rather than a zone type. It reads NTP
     * settings, the device clock and daylight saving, in that order, because the offsets feed the
     * clock formatting.
     */
    public void getTimeZoneTime(Message message) {
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024];
            int[] buflen = new int[2];
            byte[] postMsg = i8HSettingsRequestBean.getContext().getBytes();
            int ret = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmNetNtpPara",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string = new String(bytes);
            TimeSetBean timeSetBean = new TimeSetBean();
            if (ret != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source = new String(bytes, "UTF-8");
            String substring = source.substring(1, source.lastIndexOf("}"));
            substring = "{" + substring + "}";
            JSONObject jsonObject = new JSONObject(substring);
            // Both stay 0 if the NTP reply has a nonzero Result, and the clock is then formatted
            // with a zero offset.
            int timeOffsetHour = 0;
            int timeOffsetMinute = 0;
            if (jsonObject.getInt("Result") == 0) {
                JSONObject json = jsonObject.getJSONObject("Data");
                // For example, TimeOffsetHour 5 and TimeOffsetMinute 30 give a stored zone of 5 *
                // 60 + 30 = 330.
                timeOffsetHour = json.getInt("TimeOffsetHour");
                timeOffsetMinute = json.getInt("TimeOffsetMinute");
                timeSetBean.setEnableNTP(json.getInt("EnableNTP"));
                timeSetBean.setNTPServer(json.getString("NTPServer"));
                timeSetBean.setTimeInterval(json.getInt("TimeInterval"));
                // time zone stored as an offset in minutes
                timeSetBean.setTimeZone(timeOffsetHour * 60 + timeOffsetMinute);
            }

            byte[] bytes_1 = new byte[1024];
            int[] buflen_1 = new int[2];
            byte[] postMsg_1 = i8HSettingsRequestBean.getContext().getBytes();
            int ret_1 = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmDeviceTimeCtrl",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes_1, buflen_1);
            int code_1 = I8HAPI.GetLastError();
            String string1 = new String(bytes_1);
            if (ret_1 != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source_1 = new String(bytes_1, "UTF-8");
            String substring_1 = source_1.substring(1, source_1.lastIndexOf("}"));
            substring_1 = "{" + substring_1 + "}";
            JSONObject jsonObject_1 = new JSONObject(substring_1);
            if (jsonObject_1.getInt("Result") == 0) {
                JSONArray Time = jsonObject_1.getJSONObject("Data").getJSONArray("Time");
                timeSetBean.setTime(getTimeString(timeOffsetHour, timeOffsetMinute, Time));
            }

            byte[] bytes_2 = new byte[1024];
            int[] buflen_2 = new int[2];
            byte[] postMsg_2 = i8HSettingsRequestBean.getContext().getBytes();
            int ret_2 = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    "frmDstPara",
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes_2, buflen_2);
            int code_2 = I8HAPI.GetLastError();
            String string2 = new String(bytes_2);
            DaylightSavingTimeBean DaylightSaving = new DaylightSavingTimeBean();
            if (ret_2 != 1) {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
                return;
            }
            String source_2 = new String(bytes_2, "UTF-8");
            String substring_2 = source_2.substring(1, source_2.lastIndexOf("}"));
            substring_2 = "{" + substring_2 + "}";
            JSONObject jsonObject_2 = new JSONObject(substring_2);
            if (jsonObject_2.getInt("Result") == 0) {
                JSONObject json_2 = jsonObject_2.getJSONObject("Data");
                DaylightSaving.setEnable(json_2.getInt("Enable"));
                // This is integer division: an Offset of 3600 becomes 60, and 90 becomes 1 with
                // the remainder dropped.
                DaylightSaving.setOffset(json_2.getInt("Offset") / 60);
                DaylightSaving.setType(json_2.getInt("Type"));
                // Start and stop days are built fresh here, so the parse calls below never see a
                // null day. A missing StartDay or StopDay object throws instead and is reported as
                // failure.
                DaylightSavingTimeBean.DayBean startDay = new DaylightSavingTimeBean.DayBean();
                startDay.setMonthWeekDay(json_2.getJSONObject("StartDay").getString("MonthWeekDay"));
                startDay.setTime(json_2.getJSONObject("StartDay").getString("Time"));
                DaylightSavingTimeBean.DayBean stopDay = new DaylightSavingTimeBean.DayBean();
                stopDay.setMonthWeekDay(json_2.getJSONObject("StopDay").getString("MonthWeekDay"));
                stopDay.setTime(json_2.getJSONObject("StopDay").getString("Time"));
                DaylightSaving.setStartDay(startDay);
                DaylightSaving.setStopDay(stopDay);
                DaylightSaving.getStartDay().parseMonthWeekDay();
                DaylightSaving.getStartDay().parseTime();
                DaylightSaving.getStopDay().parseMonthWeekDay();
                DaylightSaving.getStopDay().parseTime();
            }

            message.arg1 = 0;
            i8HSettingsRequestBean.setResultData(timeSetBean);
            i8HSettingsRequestBean.setRequestData(DaylightSaving);
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String TAG = e.toString();
        }
    }


    /**
     * Fetches the OSD settings using the command from getUrl(). OSDLattice is preferred over OSD
     * when both are present. With neither, success is still reported but no result data is set.
     */
    @Override
    public void getOSDInfo(Message message) {
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            // This uses a 2 MiB reply buffer, like the other URL-driven reads below.
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] buflen = new int[2];
            byte[] postMsg = i8HSettingsRequestBean.getContext().getBytes();
            int ret = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string = new String(bytes);
            if (ret == 1) {
                String source = new String(bytes, "UTF-8");
                String substring = source.substring(1, source.lastIndexOf("}"));
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int analysisResult = jsonObject.getInt("Result");
                if (analysisResult == 0 && jsonObject.has("Data")) {
                    JSONObject json = jsonObject.getJSONObject("Data");
                    if (json.has("OSDLattice")) {
                        IpcOSDBean ipcOSDBean = gson.fromJson(json.getJSONObject("OSDLattice").toString(), IpcOSDBean.class);
                        i8HSettingsRequestBean.setResultData(ipcOSDBean);
                    } else if (json.has("OSD")) {
                        IpcOSDBean ipcOSDBean = gson.fromJson(json.getJSONObject("OSD").toString(), IpcOSDBean.class);
                        i8HSettingsRequestBean.setResultData(ipcOSDBean);
                    }
                    message.arg1 = 0;
                } else {
                    message.arg1 = 1;
                    // -10 marks a reply that arrived but had a nonzero Result or no Data.
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String TAG =  e.toString();
            e.printStackTrace();
        }
    }

    /**
     * Succeeds only when the reply has Result 0 and a Data.VideoEffect object, which is mapped
     * onto I8HVideoeffectBean.
     */
    @Override
    public void getVideoEffect(Message message) {
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] buflen = new int[2];
            byte[] postMsg = i8HSettingsRequestBean.getContext().getBytes();
            int ret = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string = new String(bytes);
            if (ret == 1) {
                String source = new String(bytes, "UTF-8");
                String substring = source.substring(1, source.lastIndexOf("}"));
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int analysisResult = jsonObject.getInt("Result");
                if (analysisResult == 0 && jsonObject.has("Data") && jsonObject.getJSONObject("Data").has("VideoEffect")) {
                    JSONObject json = jsonObject.getJSONObject("Data");
                    JSONObject json_ = json.getJSONObject("VideoEffect");
                    I8HVideoeffectBean i8HVideoeffectBean = gson.fromJson(json_.toString(), I8HVideoeffectBean.class);
                    message.arg1 = 0;
                    i8HSettingsRequestBean.setResultData(i8HVideoeffectBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String TAG =  e.toString();
        }
    }
    @Override
    public void getVideoFlip(Message message) {
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] buflen = new int[2];
            byte[] postMsg = i8HSettingsRequestBean.getContext().getBytes();
            int ret = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),
                    i8HSettingsRequestBean.getUrl(),
                    i8HSettingsRequestBean.getContext().getBytes(),
                    bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string = new String(bytes);
            MinorModeBean minorModeBean = new MinorModeBean();
            if (ret == 1) {
                String source = new String(bytes, "UTF-8");
                String substring = source.substring(1, source.lastIndexOf("}"));
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int analysisResult = jsonObject.getInt("Result");
                if (analysisResult == 0 && jsonObject.has("Data")) {
                    JSONObject json = jsonObject.getJSONObject("Data");

                    // -1 stands for a reply without MinorMode.
                    minorModeBean.setMinorMode(json.has("MinorMode")?json.getInt("MinorMode"):-1);
                    ArrayList<Integer> supportMinors = new ArrayList<Integer>();
                    // The supported list is always 0 to 5 and is not taken from the reply.
                    for (int i = 0; i < 6; i++) {
                        supportMinors.add(i);
                    }
                    minorModeBean.setSupportMinors(supportMinors);
                    message.arg1 = 0;
                    i8HSettingsRequestBean.setResultData(minorModeBean);
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String  TAG = e.toString();
        }

    }
    @Override
    public void getVideoPersonRes(Message message) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024];
            int[] buflen = new int[2];
            String remote = "frmTranIPCCmd";
            if (i8HReplayRequsetBean.getTime() ==1){ //代表时间为1 ，则访问另一个接口
                remote = "frmHumanoidPara";
            }
            int ret = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), remote
                    , i8HReplayRequsetBean.getContext().getBytes(), bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string =new String(bytes) ;
            if (ret == 1) {
                String source = new String(bytes, "UTF-8");
                String substring = source.substring(1, source.lastIndexOf("}"));
                substring = "{" + substring + "}";
                // The whole reply, Result included, is mapped onto VideoPersonBean. Result is not
                // checked, so a device-side error still gives arg1 = 0.
                VideoPersonBean bean = gson.fromJson(substring, VideoPersonBean.class);
                message.arg1 = 0;

                i8HReplayRequsetBean.setResultData(bean);
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String TAG = e.toString();
            e.printStackTrace();
        }

    }


    /**
     * Reads the record plan through frmVideoPlanPara. Fields absent from Data keep the bean's
     * defaults, and RecordSched is kept as the text of its JSON array.
     */
    @Override
    public void getRecordPlanRes(Message message) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            byte[] bytes = new byte[1024 * 1024 * 2];
            int[] buflen = new int[2];
            int time = i8HReplayRequsetBean.getTime();
            int type = i8HReplayRequsetBean.getChannel();
            String remote = "frmVideoPlanPara";
            int ret = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), remote
                    , i8HReplayRequsetBean.getContext().getBytes(), bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string =new String(bytes) ;
            if (ret == 1) {
                String source = new String(bytes, "UTF-8");
                String substring = source.substring(1, source.lastIndexOf("}"));
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int analysisResult = jsonObject.getInt("Result");
                if (analysisResult == 0 ) {
                    // A reply with Result 0 but no Data is reported as failure with -10.
                    if (!jsonObject.has("Data")) {
                        message.arg1 = 1;
                        message.arg2 = -10;
                        return;
                    }
                    JSONObject json = jsonObject.getJSONObject("Data");
                    if (time == 1){
                        RecordPlanBean bean = new RecordPlanBean();
                        if (json.has("RecordTime")) {
                            bean.setRecordTime(json.getInt("RecordTime"));
                        }
                        if (json.has("PreRecordTime")) {
                            bean.setPreRecordTime(json.getInt("PreRecordTime"));
                        }
                        if (json.has("RecordMode")) {
                            bean.setRecordMode(json.getInt("RecordMode"));
                        }
                        if (json.has("RecordSched")) {
                            JSONArray AlarmSched = json.getJSONArray("RecordSched");
                            String s = AlarmSched.toString();
                            bean.setRecordSched(s);
                        }
                        message.arg1 = 0;
                        i8HReplayRequsetBean.setResultData(bean);
                    }else {
                        RecordPlanBean bean = new RecordPlanBean();
                        if (json.has("RecordTime")) {
                            bean.setRecordTime(json.getInt("RecordTime"));
                        }
                        if (json.has("PreRecordTime")) {
                            bean.setPreRecordTime(json.getInt("PreRecordTime"));
                        }
                        if (json.has("RecordMode")) {
                            bean.setRecordMode(json.getInt("RecordMode"));
                        }
                        if (json.has("RecordSched")) {
                            JSONArray AlarmSched = json.getJSONArray("RecordSched");
                            String s = AlarmSched.toString();
                            bean.setRecordSched(s);
                        }
                        message.arg1 = 0;
                        i8HReplayRequsetBean.setResultData(bean);
                    }
                }else {

                    message.arg1 = 1;
                    // Unlike the other handlers, arg2 carries the device's own Result code here
                    // rather than -10.
                    message.arg2 = analysisResult;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            String TAG = e.toString();
        }
    }

    /**
     * Returns null for a zero handle, a transport failure or any exception. Otherwise it returns
     * the reply mapped onto PersonBean, without checking Result.
     */
    public PersonBean getPersonCfg(long userHandAle, int channel) {
        if (userHandAle == 0) {
            return null;
        }
        byte[] bytes = new byte[1024];
        int[] buflen = new int[2];
            JSONObject object = new JSONObject();
            String remote = "frmVideoPersonPara";
            try {
                // The request carries Type 0, Dev 1, the channel as Ch and an empty Data object.
                object.put("Type", 0);
                object.put("Dev", 1);
                object.put("Ch", channel);
                object.put("Data", new JSONObject());
                PersonBean data = null;
                byte[] req = object.toString().getBytes();
                int ret = I8HAPI.TranData(userHandAle, remote
                        , object.toString().getBytes(), bytes, buflen);
                int code = I8HAPI.GetLastError();
                String string =new String(bytes) ;
                if (ret == 1) {
                    String source = new String(bytes, "UTF-8");
                    String substring = source.substring(1, source.lastIndexOf("}"));
                    substring = "{" + substring + "}";
                    data = gson.fromJson(substring, PersonBean.class);
                }
                return data;
            } catch (Exception e) {
                e.printStackTrace();
                return null;

            }
    }

    /**
     * Never returns null: it returns an empty list for a zero handle or any failure. Only the
     * EBike and DetectPerson keys are recognised.
     */
    @Override
    public List<String> getSmartAbility(long userHandAle, int channel) {
        List<String> smartAbility = new ArrayList<>();
        if (userHandAle == 0) {
            return smartAbility;
        }
        byte[] bytes = new byte[1024];
        int[] buflen = new int[2];
        JSONObject object = new JSONObject();
        String remote = "frmGetSmartAbility";
        try {
            // The request body has the same shape as in getPersonCfg.
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", channel);
            object.put("Data", new JSONObject());
            byte[] req = object.toString().getBytes();
            int ret = I8HAPI.TranData(userHandAle, remote
                    , object.toString().getBytes(), bytes, buflen);
            int code = I8HAPI.GetLastError();
            String string =new String(bytes) ;
            if (ret == 1) {
                String source = new String(bytes, "UTF-8");
                String substring = source.substring(1, source.lastIndexOf("}"));
                substring = "{" + substring + "}";
                JSONObject rootJson = new JSONObject(substring);
                // optInt gives 0 when Result is missing, so such a reply is handled as a success.
                int result = rootJson.optInt("Result");
                if (result == 0) {
                    JSONObject data1 = rootJson.getJSONObject("Data");
                    // A success reply without Data or List throws here, and the method returns
                    // whatever was collected so far.
                    JSONArray list = data1.getJSONArray("List");
                    // Each List item can add both names, and a name found in several items is
                    // added once per item.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        if (item.has("EBike")) {
                            smartAbility.add("EBike");
                        }
                        if (item.has("DetectPerson")) {
                            smartAbility.add("DetectPerson");
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Abilities collected before the exception stay in the returned list.
            e.printStackTrace();

        }
        return smartAbility;

    }
    /**
     * Builds a new list on each call holding these two fragment names, in this order.
     */
    public ArrayList<String> getSearchTagList() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("LanSearchAdddDeviceFragment");
        strings.add("AddWifiConnectionFragment");
        return strings;
    }
}
