package com.i8h.ipconnection.ViewModel;

import android.os.Message;

import com.galrafen.yun.viewmodel.BaseFragmentViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Requests of the direct-IP playback screen. Each goes on the controller's queue under its request
 * code; the reply comes back to "I8HPlayBackFragment" on the bus.
 */
public class I8HPlayBackViewModel extends BaseFragmentViewModel {

    private static void addTask(int what, I8HReplayRequsetBean bean) {
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, bean));
    }

    private static I8HReplayRequsetBean creatBean(long userHandler, int channel, String context) {
        I8HReplayRequsetBean bean = new I8HReplayRequsetBean();
        bean.setUserHandler(userHandler);
        bean.setChannel(channel);
        bean.setContext(context);
        return bean;
    }

    /**
     * Days of the month (time "yyyy-MM...") holding recordings (20491).
     */
    public void queryRecordFile4Month(long userHandler, String time, int channel) {
        addTask(20491, creatBean(userHandler, channel, time));
    }

    /**
     * Recordings of one day (time "yyyy-MM-dd") of a standalone camera (20493); the device's zone
     * offset in minutes goes along in arg2.
     */
    public void queryRecordList4IPC(long userHandler, String time, int channel, int fileType, int isAnd, int what, int offset) {
        I8HReplayRequsetBean bean = creatRecordListBean(userHandler, time, channel, fileType, isAnd);
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, 0, offset, bean));
    }

    /**
     * Recordings of one day (time "yyyy-MM-dd") of an NVR channel (20492).
     */
    public void queryRecordList4NVR(long userHandler, String time, int channel, int fileType, int isAnd, int what) {
        addTask(what, creatRecordListBean(userHandler, time, channel, fileType, isAnd));
    }

    /**
     * The query {"Channel","FileType","IsAnd","StartTime","StopTime"} of the whole day; the bean's
     * time is the day's start in seconds, the base of the time parts of the reply.
     */
    private I8HReplayRequsetBean creatRecordListBean(long userHandler, String time, int channel, int fileType, int isAnd) {
        String[] split = time.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(split[0].trim()), Integer.parseInt(split[1].trim()) - 1, Integer.parseInt(split[2].trim().split(" ")[0]));
        JSONObject request = new JSONObject();
        try {
            request.put("Channel", channel);
            request.put("FileType", fileType);
            request.put("IsAnd", isAnd);
            request.put("StartTime", timeObject(calendar, 0, 0, 0, -1));
            request.put("StopTime", timeObject(calendar, 23, 59, 59, -1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean bean = creatBean(userHandler, channel, request.toString());
        bean.setTime((int) (calendar.getTimeInMillis() / 1000));
        return bean;
    }

    private static JSONObject timeObject(Calendar day, int hour, int minute, int second, int zoneTime) throws Exception {
        JSONObject object = new JSONObject();
        object.put("Year", day.get(Calendar.YEAR));
        object.put("Month", day.get(Calendar.MONTH) + 1);
        object.put("Day", day.get(Calendar.DAY_OF_MONTH));
        object.put("Hour", hour);
        object.put("Minute", minute);
        object.put("Second", second);
        if (zoneTime >= 0) {
            object.put("ZoneTime", zoneTime);
        }
        return object;
    }

    /**
     * 1 pause, 2 resume (20545).
     */
    public void setPause(long playHandle, int value, int what) {
        addTask(what, creatBean(playHandle, value, "{}"));
    }

    /**
     * Stops a playback (20536, 20763 seek, 20765 day change).
     */
    public void stopReplay(long playHandle, int what) {
        addTask(what, creatBean(playHandle, 1, ""));
    }

    /**
     * The speed goes in the bean's channel (20537).
     */
    public void setSpeed(long playHandle, int speed, int what) {
        addTask(what, creatBean(playHandle, speed, ""));
    }

    /**
     * Audio of the playback on (control 3) or off (4): [{"Channel","StreamType","AudioFlag"}] (20544).
     */
    public void setVoice(long playHandle, int control, int channel, int streamType, int audioFlag, int what) {
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put("Channel", channel);
            object.put("StreamType", streamType);
            object.put("AudioFlag", audioFlag);
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        addTask(what, creatBean(playHandle, control, array.toString()));
    }

    /**
     * NVR playback from time (seconds) to the end of that day, in the device's zone (20548).
     */
    public void startReplay(long userHandler, long time, int channel, int streamType, int fileType, int isAnd, String user, String pwd, Object callBack, int what) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time * 1000L);
        startReplay(userHandler, calendar, calendar, channel, streamType, fileType, isAnd, user, pwd, callBack, what, 8);
    }

    /**
     * Standalone camera playback: start and stop go in UTC with ZoneTime 0; the range runs from
     * time (seconds) to the end of that local day (20547).
     */
    public void startReplay4IPC(long userHandler, long time, int channel, int streamType, int fileType, int isAnd, String user, String pwd, Object callBack, int what) {
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        start.setTimeInMillis(time * 1000L);
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(time * 1000L);
        local.set(Calendar.HOUR_OF_DAY, 23);
        local.set(Calendar.MINUTE, 59);
        local.set(Calendar.SECOND, 59);
        Calendar stop = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        stop.setTimeInMillis(local.getTimeInMillis());
        startReplay(userHandler, start, stop, channel, streamType, fileType, isAnd, user, pwd, callBack, what, 0);
    }

    private void startReplay(long userHandler, Calendar start, Calendar stop, int channel, int streamType, int fileType, int isAnd,
                             String user, String pwd, Object callBack, int what, int zoneTime) {
        JSONObject request = new JSONObject();
        try {
            request.put("Channel", channel);
            request.put("StreamType", streamType);
            request.put("LinkMode", 0);
            request.put("IsAnd", isAnd);
            request.put("FileType", fileType);
            request.put("Username", user);
            request.put("Password", pwd);
            request.put("SelfClean", 1);
            request.put("StartTime", timeObject(start, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), start.get(Calendar.SECOND), zoneTime));
            boolean sameDay = zoneTime != 0;
            request.put("StopTime", timeObject(stop, sameDay ? 23 : stop.get(Calendar.HOUR_OF_DAY), sameDay ? 59 : stop.get(Calendar.MINUTE), sameDay ? 59 : stop.get(Calendar.SECOND), zoneTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        I8HReplayRequsetBean bean = creatBean(userHandler, channel, request.toString());
        bean.setRequstData(callBack);
        addTask(what, bean);
    }

    /**
     * Device time and zone for the playback date: 20518 for a standalone camera, 20519 for an NVR.
     */
    public void queryTimeZone(I8HDeviceInfo deviceInfo) {
        JSONObject request = new JSONObject();
        try {
            request.put("Type", 0);
            request.put("Dev", 1);
            request.put("Ch", 1);
            request.put("Data", new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addTask(deviceInfo.getChannelNO() == -1 ? 20518 : 20519, creatBean(deviceInfo.getOperator(), 1, request.toString()));
    }
}
