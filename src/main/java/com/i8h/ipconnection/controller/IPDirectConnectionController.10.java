package com.i8h.ipconnection.controller;
import android.os.Message;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.TimeUtils;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs SDK requests carried in Android Messages whose obj is a request bean. Request methods
 * report back through the same Message: arg1 0 means success and 1 means failure, with arg2
 * holding an error code. Any payload goes back in the bean's resultData.
 */
public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    public final String tag;
    public final HashMap deviceMap;

    /**
     * Sends the request's context to the request's url. arg1 is 0 only when the transfer returns 1
     * and the device answers Result 0. A nonzero Result gives arg2 = -10. A failed or throwing
     * transfer gives the SDK's last error in arg2.
     */
    public void setRestoreDevice(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];
            String context = requestBean.getContext();
            int v = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), data, lenData);
            int lastError = I8HAPI.GetLastError();
            String json = new String(data);
            if (v == 1) {
                String r = new String(data, "UTF-8");
                // The reply sits in a zero-filled 2 MB buffer. The text is cut at the last closing
                // brace, which drops the trailing NUL characters. The first character is also
                // dropped, and braces are put back around the rest. For a reply of {"Result":0}
                // followed by zeros, lastIndexOf gives 11, substring(1, 11) is "Result":0, and the
                // rebuilt text is {"Result":0}. If there is no brace at all, the index is -1,
                // substring throws, and the catch reports failure.
                int indexofEnd = r.lastIndexOf("}");
                String substring = r.substring(1, indexofEnd);
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    msg.arg1 = 0;


                } else {
                    msg.arg1 = 1;msg.arg2 = -10;

                }
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Exceptions take this path too, including a bad cast of msg.obj or an unparsable
            // reply. arg2 then holds whatever error the SDK last recorded, which need not relate
            // to the exception.
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }
    /**
     * 设置播放速度
     */
    public boolean setSpeed(long lPlayHandle, int speed) {
        // The speed goes to the SDK as {"Speed":n} with control code 5. The method returns true
        // only when the SDK returns 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Speed", speed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int v = I8HAPI.PlayBackControl(lPlayHandle, 5, jsonObject.toString());
        return v == 1;
    }

    /**
     * Writes the NTP settings first, then, after a pause, the device time built from the
     * TimeSetBean held in resultData. The outcome of the NTP write does not affect the result.
     * arg1 becomes 0 and resultData becomes true whenever the time write returns 1, whatever
     * Result the device put in its reply.
     */
    public void setSyncTime(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            requestBean.getContext();
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];

            int ntv = I8HAPI.TranData(requestBean.getUserHandler(), "frmNetNtpPara", requestBean.getContext().getBytes(), data, lenData);
            int ntvlastError = I8HAPI.GetLastError();
            String context = new String(data);

            // Blocks the calling thread for at least two seconds between the NTP write and the
            // time write. A caller on the main thread would freeze for that long.
            Thread.sleep(2000);

            TimeSetBean timeSetBean = (TimeSetBean) requestBean.getResultData();
            byte[] data2 = new byte[1024 * 1024 * 2];
            int[] lenData2 = new int[2];
            JSONObject input = new JSONObject();
            JSONObject setTimeJsonObject = getSetTimeJsonObject(timeSetBean);
            input.put("Type", 1);
            input.put("Dev", 1);
            input.put("Ch", 1);
            input.put("Data", setTimeJsonObject);
            String s = input.toString();
            int result2 = I8HAPI.TranData(requestBean.getUserHandler(), "frmDeviceTimeCtrl", input.toString().getBytes(), data2, lenData2);
            int lastError = I8HAPI.GetLastError();
            String s2 = new String(data2);
            if (result2 == 1) {
                String r = new String(data2, "UTF-8");
                int indexofEnd = r.lastIndexOf("}");
                String substring = r.substring(1, indexofEnd);
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int result3 = jsonObject.getInt("Result");
                msg.arg1 = 0;
                requestBean.setResultData(true);
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Writes the time zone and daylight saving settings first. Only if that transfer returns 1
     * does it write the NTP settings. Success needs both transfers to return 1; the Result fields
     * in the replies are parsed but do not change arg1.
     */
    public void setTimeZoneTime(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            DaylightSavingTimeBean daylightSavingTimeBean = (DaylightSavingTimeBean) requestBean.getRequestData();
            byte[] data = new byte[1024];
            int[] lenData = new int[2];
            JSONObject input = new JSONObject();
            JSONObject timeJson = getTimeJson(requestBean.getUrl(), daylightSavingTimeBean);
            input.put("Type", 1);
            input.put("Dev", 1);
            input.put("Ch", 1);
            input.put("Data", timeJson);
            String json = input.toString();
            int v = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), input.toString().getBytes(), data, lenData);
            int lastError = I8HAPI.GetLastError();
            String s = new String(data);
            if (v == 1) {
                String r = new String(data, "UTF-8");
                int indexofEnd = r.lastIndexOf("}");
                String substring = r.substring(1, indexofEnd);
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int result = jsonObject.getInt("Result");

                byte[] data2 = new byte[1024 * 1024 * 2];
                int[] lenData2 = new int[2];
                String context = requestBean.getContext();
                int v1 = I8HAPI.TranData(requestBean.getUserHandler(), "frmNetNtpPara", requestBean.getContext().getBytes(), data2, lenData2);
                int lastError1 = I8HAPI.GetLastError();
                String s1 = new String(data2);
                if (v1 == 1) {
                    String r1 = new String(data2, "UTF-8");
                    int indexofEnd1 = r1.lastIndexOf("}");
                    String substring1 = r1.substring(1, indexofEnd1);
                    substring1 = "{" + substring1 + "}";
                    JSONObject jsonObject1 = new JSONObject(substring1);
                    int result1 = jsonObject1.getInt("Result");
                    msg.arg1 = 0;
                    requestBean.setResultData(true);
                }
                else {
                    msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
                }
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Reads the recording configuration. On Result 0 the whole reply is mapped onto
     * VideoManageBean with Gson and stored in resultData. Any other Result gives arg1 1, with the
     * SDK's last error in arg2.
     */
    public void setVideoMangeGet(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];
            int time = requestBean.getTime();
            String jsonC = "";
            // msg.arg1 is read here as an input flag, with 1 selecting the pass-through command.
            // It is overwritten with the result status further down, so this check must stay ahead
            // of any write to arg1.
            if (msg.arg1 == 1) {
                jsonC = "frmTranIPCCmd";
            } else {
                jsonC = "frmIotRecordCfg";
            }

            int result = I8HAPI.TranData(requestBean.getUserHandler(), jsonC, requestBean.getContext().getBytes(), data, lenData);
            int lastError = I8HAPI.GetLastError();
            String s2 = new String(data);
            if (result == 1) {
                String r = new String(data, "UTF-8");
                int indexofEnd = r.lastIndexOf("}");
                String substring = r.substring(1, indexofEnd);
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int result2 = jsonObject.getInt("Result");
                if (result2 == 0) {
                    Gson gson = new Gson();
                    VideoManageBean videoManageBean = gson.fromJson(substring, VideoManageBean.class);
                    msg.arg1 = 0;
                    requestBean.setResultData(videoManageBean);
                } else {
                    msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
                }
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void setVideoMangeSdFormat(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];
            int time = requestBean.getTime();
            String jsonC = "";
            if (msg.arg1 == 1) {
                jsonC = "frmTranIPCCmd";
            } else {
                jsonC = "frmIotSDFormat";
            }

            int result = I8HAPI.TranData(requestBean.getUserHandler(), jsonC, requestBean.getContext().getBytes(), data, lenData);
            if (result == 1) {
                String r = new String(data, "UTF-8");
                int indexofEnd = r.lastIndexOf("}");
                String substring = r.substring(1, indexofEnd);
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                // Here arg1 = 0 only means the transfer and parse went through. Whether the device
                // accepted the command is the boolean left in resultData, which is true only for
                // Result 0.
                int result2 = jsonObject.getInt("Result");
                boolean isSuccess = result2 == 0 ? true : false;
                msg.arg1 = 0;
                requestBean.setResultData(isSuccess);
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void setVideoMangeSet(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];
            int time = requestBean.getTime();
            String jsonC = "";
            if (msg.arg1 == 1) {
                jsonC = "frmTranIPCCmd";
            } else {
                jsonC = "frmIotRecordCfg";
            }
            int result = I8HAPI.TranData(requestBean.getUserHandler(), jsonC, requestBean.getContext().getBytes(), data, lenData);
            if (result == 1) {
                String r = new String(data, "UTF-8");
                int indexofEnd = r.lastIndexOf("}");
                String substring = r.substring(1, indexofEnd);
                substring = "{" + substring + "}";
                JSONObject jsonObject = new JSONObject(substring);
                int result2 = jsonObject.getInt("Result");
                boolean isSuccess = result2 == 0 ? true : false;
                msg.arg1 = 0;
                requestBean.setResultData(isSuccess);
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void setVideoPersonRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];

            String jsonC = "";
            int time = requestBean.getTime();
            // Here the selector is the request's time field, not msg.arg1. A value of 1 picks the
            // dedicated command; anything else picks the pass-through command.
            if (time == 1) {
                jsonC = "frmHumanoidPara";
            } else {
                jsonC = "frmTranIPCCmd";
            }
            int result4 = I8HAPI.TranData(requestBean.getUserHandler(), jsonC, requestBean.getContext().getBytes(), data, lenData);
            int lastError5 = I8HAPI.GetLastError();
            String s5 = new String(data);
            if (result4 == 1) {
                String r2 = new String(data, "UTF-8");
                int indexofEnd4 = r2.lastIndexOf("}");
                String substring3 = r2.substring(1, indexofEnd4);
                substring3 = "{" + substring3 + "}";
                JSONObject jsonObject3 = new JSONObject(substring3);
                int result1 = jsonObject3.getInt("Result");
                boolean isSuccess = result1 == 0 ? true : false;
                msg.arg1 = 0;
                requestBean.setResultData(isSuccess);
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 隐藏显示接口
     *
     * @param msg
     */
    public void setVideohideRes(Message msg) {
        try {
            I8HReplayRequsetBean requestBean = (I8HReplayRequsetBean) msg.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] lenData = new int[2];

            String jsonC = "";
            int time = requestBean.getTime();
            if (time == 1) {
                jsonC = "frmVideoHidePara";
            } else {
                jsonC = "frmTranIPCCmd";
            }
            int result4 = I8HAPI.TranData(requestBean.getUserHandler(), jsonC, requestBean.getContext().getBytes(), data, lenData);
            int lastError5 = I8HAPI.GetLastError();
            String s5 = new String(data);
            if (result4 == 1) {
                String r2 = new String(data, "UTF-8");
                int indexofEnd4 = r2.lastIndexOf("}");
                String substring3 = r2.substring(1, indexofEnd4);
                substring3 = "{" + substring3 + "}";
                JSONObject jsonObject3 = new JSONObject(substring3);
                int result1 = jsonObject3.getInt("Result");
                boolean isSuccess = result1 == 0 ? true : false;
                msg.arg1 = 0;
                requestBean.setResultData(isSuccess);
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * @param channel     通道
     * @param streamType  码流类型
     * @param audioFlag   声音标志
     */

    public boolean setVoice(long lPlayHandle, int control, int channel, int streamType, int audioFlag) {
        // The SDK receives a one-element array such as
        // [{"Channel":1,"StreamType":0,"AudioFlag":1}], and control is passed through unchanged.
        JSONArray infoArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Channel", channel);
            jsonObject.put("StreamType", streamType);
            jsonObject.put("AudioFlag", audioFlag);
            infoArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int v = I8HAPI.PlayBackControl(lPlayHandle, control, infoArray.toString());
        int lastError = I8HAPI.GetLastError();
        String s = infoArray.toString();
        if (v == 1) {
            return true;
        }
        return false;
    }
    /**
     * 开始回放
     *
     * @param time        秒
     * @param user        用户名
     * @param pwd         密码
     */
    public long startReplay(long lPlayHandle, long time, int channel, int streamType, int fileType, int isAnd, String user, String pwd, Fragment f) {
        long lReplayHandle = 0;
        // A zero play handle returns 0 at once, without calling the SDK.
        if (lPlayHandle == 0) {
            return lReplayHandle;
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject startTimeObject = new JSONObject();
        JSONObject endTimeObject = new JSONObject();
        try {
            //时间转毫秒
            String timeStr = TimeUtils.millisecondToTimev2(time * 1000l);

            // The formatted time is split on "-" and read in order as year, month, day, hour,
            // minute, second. Any field missing from the split stays "0".
            String[] split = timeStr.split("-");
            String startYearStr = "0";
            if (split.length > 0) {
                startYearStr = split[0];
            }

            String startMonthStr = "0";
            if (split.length > 1) {
                startMonthStr = split[1];
                // replace removes every "0", not only the leading one, and it runs only when the
                // text starts with "0". So "05" becomes "5", while "10" is left alone because it
                // does not start with "0".
                if (startMonthStr.startsWith("0")) {
                    startMonthStr = startMonthStr.replace("0", "");
                }
            }

            String startDayStr = "0";
            if (split.length > 2) {
                startDayStr = split[2];
                if (startDayStr.startsWith("0")) {
                    startDayStr = startDayStr.replace("0", "");
                }
            }

            String startHourStr = "0";
            if (split.length > 3) {
                startHourStr = split[3];
                if (startHourStr.startsWith("0")) {
                    startHourStr = startHourStr.replace("0", "");
                }
                // "00" becomes an empty string after the zero removal, so it is set back to "0"
                // before parsing.
                if (TextUtils.isEmpty(startHourStr)) {
                    startHourStr = "0";
                }
            }

            String startMinuteStr = "0";
            if (split.length > 4) {
                startMinuteStr = split[4];
                if (startMinuteStr.startsWith("0")) {
                    startMinuteStr = startMinuteStr.replace("0", "");
                }
                if (TextUtils.isEmpty(startMinuteStr)) {
                    startMinuteStr = "0";
                }
            }

            String startSecondStr = "0";
            if (split.length > 5) {
                startSecondStr = split[5];
                if (startSecondStr.startsWith("0")) {
                    startSecondStr = startSecondStr.replace("0", "");
                }
                if (TextUtils.isEmpty(startSecondStr)) {
                    startSecondStr = "0";
                }
            }

            // Integer.valueOf throws NumberFormatException on non-numeric text. Only JSONException
            // is caught below, so that exception leaves this method.
            startTimeObject.put("Year", Integer.valueOf(startYearStr));
            startTimeObject.put("Month", Integer.valueOf(startMonthStr));
            startTimeObject.put("Day", Integer.valueOf(startDayStr));
            startTimeObject.put("Hour", Integer.valueOf(startHourStr));
            startTimeObject.put("Minute", Integer.valueOf(startMinuteStr));
            startTimeObject.put("Second", Integer.valueOf(startSecondStr));
            // Both ends are sent with ZoneTime 8, and the stop time is 23:59:59 on the same day as
            // the start.
            startTimeObject.put("ZoneTime", 8);

            endTimeObject.put("Year", Integer.valueOf(startYearStr));
            endTimeObject.put("Month", Integer.valueOf(startMonthStr));
            endTimeObject.put("Day", Integer.valueOf(startDayStr));
            endTimeObject.put("Hour", 23);
            endTimeObject.put("Minute", 59);
            endTimeObject.put("Second", 59);
            endTimeObject.put("ZoneTime", 8);

            jsonObject.put("Channel", channel);
            jsonObject.put("StreamType", streamType);
            jsonObject.put("LinkMode", 0);
            jsonObject.put("IsAnd", isAnd);
            jsonObject.put("FileType", fileType);
            jsonObject.put("Username", user);
            jsonObject.put("Password", pwd);
            jsonObject.put("SelfClean", 1);
            jsonObject.put("StartTime", startTimeObject);
            jsonObject.put("StopTime", endTimeObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();
        lReplayHandle = I8HAPI.PlayBackByTimev2(lPlayHandle, jsonObject.toString(), f);
        int lastError =I8HAPI.GetLastError() ;
        return lReplayHandle;
    }

    /**
     * Works like startReplay, but sends start and stop in UTC with ZoneTime 0. The range runs from
     * the given time to the end of that local day.
     */
    public long startReplay4IPC(long lPlayHandle, long time, int channel, int streamType, int fileType, int isAnd, String user, String pwd, Fragment f) {
        long lReplayHandle = 0;
        if (lPlayHandle == 0) {
            return lReplayHandle;
        }

        JSONObject jsonObject = new JSONObject();
        JSONObject startTimeObject = new JSONObject();
        JSONObject endTimeObject = new JSONObject();
        try {
            String timeStr = TimeUtils.millisecondToTimev2(time * 1000l);
            //获取时区
            TimeZone tz = TimeZone.getDefault();
            // getRawOffset is the zone's standard offset and leaves out any daylight saving
            // amount.
            long offset = tz.getRawOffset();

            String[] split = timeStr.split("-");
            // Subtracting the raw offset turns the local start into UTC, which matches ZoneTime 0
            // below. With a +8 hour zone (offset 28,800,000 ms), a local start of 10:30:00 is sent
            // as 02:30:00.
            String timeStr2 = TimeUtils.millisecondToTimev2(time * 1000l - offset);
            String[] split2 = timeStr2.split("-");
            // The end of the local day is rebuilt by joining the first three fields with "235959",
            // so those fields must keep their fixed width. The result is used as seconds, hence
            // the times 1000, and is then shifted by the same offset. With a +8 hour zone, local
            // 23:59:59 is sent as 15:59:59 of the same date.
            long dateToMillisecondv2 = TimeUtils.dateToMillisecondv2(split[0] + split[1] + split[2] + "235959");

            String timeStr1 = TimeUtils.millisecondToTimev2(dateToMillisecondv2 * 1000l - offset);
            String[] split1 = timeStr1.split("-");
            String startYearStr = "0";
            if (split2.length > 0) {
                startYearStr = split2[0];
            }

            String startMonthStr = "0";
            if (split2.length > 1) {
                startMonthStr = split2[1];
                if (startMonthStr.startsWith("0")) {
                    startMonthStr = startMonthStr.replace("0", "");
                }
            }

            String startDayStr = "0";
            if (split2.length > 2) {
                startDayStr = split2[2];
                if (startDayStr.startsWith("0")) {
                    startDayStr = startDayStr.replace("0", "");
                }
            }

            String startHourStr = "0";
            if (split2.length > 3) {
                startHourStr = split2[3];
                if (startHourStr.startsWith("0")) {
                    startHourStr = startHourStr.replace("0", "");
                }
                if (TextUtils.isEmpty(startHourStr)) {
                    startHourStr = "0";
                }
            }

            String startMinuteStr = "0";
            if (split2.length > 4) {
                startMinuteStr = split2[4];
                if (startMinuteStr.startsWith("0")) {
                    startMinuteStr = startMinuteStr.replace("0", "");
                }
                if (TextUtils.isEmpty(startMinuteStr)) {
                    startMinuteStr = "0";
                }
            }

            String startSecondStr = "0";
            if (split2.length > 5) {
                startSecondStr = split2[5];
                if (startSecondStr.startsWith("0")) {
                    startSecondStr = startSecondStr.replace("0", "");
                }
                if (TextUtils.isEmpty(startSecondStr)) {
                    startSecondStr = "0";
                }
            }

            //结束时间
            String endYearStr = "0";
            if (split1.length > 0) {
                endYearStr = split1[0];
            }

            String endMonthStr = "0";
            if (split1.length > 1) {
                endMonthStr = split1[1];
                if (endMonthStr.startsWith("0")) {
                    endMonthStr = endMonthStr.replace("0", "");
                }
            }

            String endDayStr = "0";
            if (split1.length > 2) {
                endDayStr = split1[2];
                if (endDayStr.startsWith("0")) {
                    endDayStr = endDayStr.replace("0", "");
                }
            }

            String endHourStr = "0";
            if (split1.length > 3) {
                endHourStr = split1[3];
                if (endHourStr.startsWith("0")) {
                    endHourStr = endHourStr.replace("0", "");
                }
                if (TextUtils.isEmpty(endHourStr)) {
                    endHourStr = "0";
                }
            }

            String endMinuteStr = "0";
            if (split1.length > 4) {
                endMinuteStr = split1[4];
                if (endMinuteStr.startsWith("0")) {
                    endMinuteStr = endMinuteStr.replace("0", "");
                }
                if (TextUtils.isEmpty(endMinuteStr)) {
                    endMinuteStr = "0";
                }
            }

            String endSecondStr = "0";
            if (split1.length > 5) {
                endSecondStr = split1[5];
                if (endSecondStr.startsWith("0")) {
                    endSecondStr = endSecondStr.replace("0", "");
                }
                if (TextUtils.isEmpty(endSecondStr)) {
                    endSecondStr = "0";
                }
            }

            startTimeObject.put("Year", Integer.valueOf(startYearStr));
            startTimeObject.put("Month", Integer.valueOf(startMonthStr));
            startTimeObject.put("Day", Integer.valueOf(startDayStr));
            startTimeObject.put("Hour", Integer.valueOf(startHourStr));
            startTimeObject.put("Minute", Integer.valueOf(startMinuteStr));
            startTimeObject.put("Second", Integer.valueOf(startSecondStr));
            startTimeObject.put("ZoneTime", 0);

            endTimeObject.put("Year", Integer.valueOf(endYearStr));
            endTimeObject.put("Month", Integer.valueOf(endMonthStr));
            endTimeObject.put("Day", Integer.valueOf(endDayStr));
            endTimeObject.put("Hour", Integer.valueOf(endHourStr));
            endTimeObject.put("Minute", Integer.valueOf(endMinuteStr));
            endTimeObject.put("Second", Integer.valueOf(endSecondStr));
            endTimeObject.put("ZoneTime", 0);

            jsonObject.put("Channel", channel);
            jsonObject.put("StreamType", streamType);
            jsonObject.put("LinkMode", 0);
            jsonObject.put("IsAnd", isAnd);
            jsonObject.put("FileType", fileType);
            jsonObject.put("Username", user);
            jsonObject.put("Password", pwd);
            jsonObject.put("SelfClean", 1);
            jsonObject.put("StartTime", startTimeObject);
            jsonObject.put("StopTime", endTimeObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = jsonObject.toString();
        lReplayHandle = I8HAPI.PlayBackByTimev2(lPlayHandle, jsonObject.toString(), f);
        int lastError =I8HAPI.GetLastError() ;
        return lReplayHandle;
    }


    /**
     * arg1 is 0 when StopDownloadFile returns 1. Otherwise it is 1, with the SDK's last error in
     * arg2.
     */
    public void stopDownloadVideoFile(Message msg) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) msg.obj;
            int v = I8HAPI.StopDownloadFile(requestBean.getUserHandler());
            int lastError = I8HAPI.GetLastError();
            if (v == 1) {
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            msg.arg1 = 1;msg.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    //结束预览
    public void stopRealPlay(long lRealPlayHandle) {
        // A zero handle is skipped without calling the SDK, and the value StopRealPlay returns is
        // not used.
        if (lRealPlayHandle == 0) {
            return;
        }
        I8HAPI.StopRealPlay(lRealPlayHandle);
        int lastError =I8HAPI.GetLastError() ;
    }


    /**
     * There is no zero-handle check here, so the handle always goes to the SDK. The method returns
     * true only when the SDK returns 1.
     */
    public boolean stopReplay(long lPlayHandle) {
        int v = I8HAPI.StopPlayBack(lPlayHandle);
        return v == 1;
    }

    /**
     * 更新本地数据库中的设备信息
     */
    public void updataDevice(I8HDeviceInfo iHDeviceInfo) {
        DB.getInstance().updataI8HDeviceInfo(tag, iHDeviceInfo.getSerialNo(), iHDeviceInfo.getIp(), iHDeviceInfo.getPort(), iHDeviceInfo.getRtspPort(), iHDeviceInfo.getUserName(), iHDeviceInfo.getPassWord(), iHDeviceInfo.getDeviceName(), iHDeviceInfo.getDVRType());
    }
    public enum I8HStatus {


        I8H_UNINITIALIZED,

        I8H_INITIALIZING,

        I8H_INITIALIZED;


    }
}
