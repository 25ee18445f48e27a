package com.i8h.ipconnection.controller;

import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.util.MapBlockingQueue;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import io.reactivex.disposables.CompositeDisposable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public final static String TAG = "IPDirectController";
    public final String logTag;
    public final I8HAPI i8hApi;
    public final Handler handler2;
    public final HashMap deviceMap;
    public final Gson gson;
    private WifiManager wifiManager;
    private WifiManager.MulticastLock wifiManagerMylock;
    public final LinkedBlockingDeque messageQueue;
    public boolean isConnected;
    private MapBlockingQueue waitLogMap;
    private Map<String, I8HDeviceInfo> addMap;
    private I8HStatus nowI8HStatus;
    public final Integer lock;
    private final CompositeDisposable mCom;

    /**
     * Tracks how far I8H initialization has got.
     */
    public enum I8HStatus{
        /**
         * I8H未初始化
         */
        I8H_UNINITIALIZED,
        /**
         * I8H正在初始化
         */
        I8H_INITIALIZING,
        /**
         * I8H初始化完成
         */
        I8H_INITIALIZED
    }


    private static IPDirectConnectionController mIPDirectConnectionController;


    /**
     * Sends one of two message codes to the device list fragment tag, depending on isRefresh.
     */
    public static void notifyDeviceListFragment(boolean isRefresh) {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("I8H_DeviceListFragment");
        Message fragmentMessage;
        if (isRefresh) {
            fragmentMessage = Message.obtain(null, 65701);
        } else {
            fragmentMessage = Message.obtain(null, 65728);
        }

        LiveDataBusController.getInstance().sendBusMessage(tags, fragmentMessage);
    }

    public static void sendBusMessage2(String tag, Message msg) {
        LiveDataBusController.getInstance().sendBusMessage(tag, msg);
    }

    /**
     * Builds the device record from a device JSON reply and copies name, operator, address, ports
     * and credentials from the given deviceInfo. The result is always marked logged in.
     */
    private I8HDeviceInfo formatI8HDeviceInfo(long operator, byte[] data, I8HDeviceInfo deviceInfo) {
        I8HDeviceInfo info = null;
        try {
            String jsonStr = new String(data, "UTF-8");
            // Everything after the last '}' is dropped, so trailing bytes in the buffer after the
            // JSON object are not parsed. If the data holds no '}', lastIndexOf gives -1 and the
            // string becomes empty.
            int last = jsonStr.lastIndexOf("}");
            jsonStr = jsonStr.substring(0, last + 1);
            info = new Gson().fromJson(jsonStr, I8HDeviceInfo.class);
            info.setDeviceName(deviceInfo.getDeviceName());
            info.setOperator(operator);
            info.setIp(deviceInfo.getIp());
            info.setPort(deviceInfo.getPort());
            info.setRtspPort(deviceInfo.getRtspPort());
            info.setUserName(deviceInfo.getUserName());
            info.setPassWord(deviceInfo.getPassWord());
            info.setIsLogin(1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Formats jDateTime as "YYYY-MM-DDTHH:MM:SS" plus an offset built from iHour and iMinute. For
     * example, iHour 8 and iMinute 0 give "+08:00".
     */
    private String getTimeString(int iHour, int iMinute, JSONArray jDateTime) throws JSONException {
        // The (int) casts need Integer elements. A Long or Double element in the array throws
        // ClassCastException.
        int iYear = (int) jDateTime.get(0);
        int iMonth = (int) jDateTime.get(1);
        int iDay = (int) jDateTime.get(2);
        int iHour2 = (int) jDateTime.get(3);
        int iMin2 = (int) jDateTime.get(4);
        int iSecond = (int) jDateTime.get(5);
        String month;
        String day;
        String hour2;
        String min2;
        String second;
        String hour;
        String min;
        // Each field below 10 gets a leading zero so that every part except the year has two
        // digits.
        if (iMonth < 10) {
            month = AppHelper.concatWithInt("0", iMonth);
        } else {
            month = AppHelper.concatWithInt("", iMonth);
        }
        if (iDay < 10) {
            day = AppHelper.concatWithInt("0", iDay);
        } else {
            day = AppHelper.concatWithInt("", iDay);
        }
        if (iHour2 < 10) {
            hour2 = AppHelper.concatWithInt("0", iHour2);
        } else {
            hour2 = AppHelper.concatWithInt("", iHour2);
        }
        if (iMin2 < 10) {
            min2 = AppHelper.concatWithInt("0", iMin2);
        } else {
            min2 = AppHelper.concatWithInt("", iMin2);
        }
        if (iSecond < 10) {
            second = AppHelper.concatWithInt("0", iSecond);
        } else {
            second = AppHelper.concatWithInt("", iSecond);
        }
        if (iHour < 10) {
            hour = AppHelper.concatWithInt("0", iHour);
        } else {
            hour = AppHelper.concatWithInt("", iHour);
        }
        if (iMinute < 10) {
            min = AppHelper.concatWithInt("0", iMinute);
        } else {
            min = AppHelper.concatWithInt("", iMinute);
        }
        StringBuilder time = new StringBuilder();
        time.append(iYear);
        time.append("-");
        time.append(month);
        time.append("-");
        time.append(day);
        time.append("T");
        time.append(hour2);
        time.append(":");
        time.append(min2);
        time.append(":");
        time.append(second);
        // The offset sign is always '+', whatever the sign of iHour.
        time.append("+");
        time.append(hour);
        time.append(":");
        time.append(min);
        return time.toString();
    }

    /**
     * The object passed in holds both "BeginPoint" and "EndPoint". getInt throws JSONException if
     * any key is missing or not numeric.
     */
    private void setSavingTimeBean(DaylightSavingTimeBean savingTimeBean, JSONObject jBeginPoint) throws JSONException {
        DaylightSavingTimeBean.DayBean startDay = new DaylightSavingTimeBean.DayBean();
        JSONObject jBeginPonit = jBeginPoint.getJSONObject("BeginPoint");
        int iMonth = jBeginPonit.getInt("Month");
        int iWeekNo = jBeginPonit.getInt("WeekNo");
        int iWeekDate = jBeginPonit.getInt("WeekDate");
        int iHour = jBeginPonit.getInt("Hour");
        int iMin = jBeginPonit.getInt("Min");
        String month;
        String weekNo;
        String weekDate;
        String hour;
        String min;
        if (iMonth < 10) {
            month = AppHelper.concatWithInt("0", iMonth);
        } else {
            month = AppHelper.concatWithInt("", iMonth);
        }
        if (iWeekNo < 10) {
            weekNo = AppHelper.concatWithInt("0", iWeekNo);
        } else {
            weekNo = AppHelper.concatWithInt("", iWeekNo);
        }
        if (iWeekDate < 10) {
            weekDate = AppHelper.concatWithInt("0", iWeekDate);
        } else {
            weekDate = AppHelper.concatWithInt("", iWeekDate);
        }
        if (iHour < 10) {
            hour = AppHelper.concatWithInt("0", iHour);
        } else {
            hour = AppHelper.concatWithInt("", iHour);
        }
        if (iMin < 10) {
            min = AppHelper.concatWithInt("0", iMin);
        } else {
            min = AppHelper.concatWithInt("", iMin);
        }
        // The fields are padded to two digits and joined. For example, Month 3, WeekNo 2 and
        // WeekDate 0 give "030200", and Hour 2 with Min 30 gives a time of "023000". Values over
        // 99 make the strings longer.
        startDay.setMonthWeekDay(month + weekNo + weekDate);
        startDay.setTime(hour + min + "00");
        DaylightSavingTimeBean.DayBean stopDay = new DaylightSavingTimeBean.DayBean();
        JSONObject jEndPoint = jBeginPoint.getJSONObject("EndPoint");
        int iEMonth = jEndPoint.getInt("Month");
        int iEWeekNo = jEndPoint.getInt("WeekNo");
        int iEWeekDate = jEndPoint.getInt("WeekDate");
        int iEHour = jEndPoint.getInt("Hour");
        int iEMin = jEndPoint.getInt("Min");
        String emonth;
        String eweekNo;
        String eweekDate;
        String ehour;
        String emin;
        if (iEMonth < 10) {
            emonth = AppHelper.concatWithInt("0", iEMonth);
        } else {
            emonth = AppHelper.concatWithInt("", iEMonth);
        }
        if (iEWeekNo < 10) {
            eweekNo = AppHelper.concatWithInt("0", iEWeekNo);
        } else {
            eweekNo = AppHelper.concatWithInt("", iEWeekNo);
        }
        if (iEWeekDate < 10) {
            eweekDate = AppHelper.concatWithInt("0", iEWeekDate);
        } else {
            eweekDate = AppHelper.concatWithInt("", iEWeekDate);
        }
        if (iEHour < 10) {
            ehour = AppHelper.concatWithInt("0", iEHour);
        } else {
            ehour = AppHelper.concatWithInt("", iEHour);
        }
        if (iEMin < 10) {
            emin = AppHelper.concatWithInt("0", iEMin);
        } else {
            emin = AppHelper.concatWithInt("", iEMin);
        }
        // The stop point uses the same layout as the start point.
        stopDay.setMonthWeekDay(emonth + eweekNo + eweekDate);
        stopDay.setTime(ehour + emin + "00");

        savingTimeBean.setStartDay(startDay);
        savingTimeBean.setStopDay(stopDay);
    }
}
