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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.sql.DB;
import java.util.Set;
import android.text.format.Formatter;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.EbikeParam;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HPermissionBean;
import com.i8h.ipconnection.bean.I8HPtzControlBean;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HTransRequestBean;
import com.i8h.ipconnection.bean.I8HVideoeffectBean;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AudioBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.CruiseListBean;
import com.galrafen.yun.bean.NetCardCollectionBean;
import com.galrafen.yun.bean.NetCardInfoBean;
import com.galrafen.yun.bean.PersonBean;
import com.galrafen.yun.bean.PersonLinkBean;
import com.galrafen.yun.bean.StartVoiceCom;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.VoiceAlarmLinkBean;
import com.galrafen.yun.bean.VoiceConfigBean;
import com.galrafen.yun.bean.VoiceLinkTimeBean;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.galrafen.yun.bean.DownloadVideoBean;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.view.timebar.TimeRuleView;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import com.i8h.ipconnection.bean.AlarmGetBean;
import com.i8h.ipconnection.bean.AliyunChannelEncodeBean;
import com.i8h.ipconnection.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.FindFileByTranDateBean;
import com.i8h.ipconnection.bean.ResultBean;
import com.galrafen.yun.bean.ChannelEcondeAbilityBean;
import com.i8h.ipconnection.bean.I8HChildDeviceInfoBean;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskFormatProgress4NVRBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.LightConfigResultBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.MirrorFlipbean;
import com.galrafen.yun.bean.MicrophoneVolumeBean;
import com.i8h.ipconnection.bean.VideoPersonBean;
import com.galrafen.yun.bean.IpcOSDBean;
import com.galrafen.yun.bean.MinorModeBean;
import com.galrafen.yun.bean.RecordPlanBean;
import com.i8h.ipconnection.bean.I8HInitBean;
import com.i8h.ipconnection.bean.VideohideBean;
import com.galrafen.yun.bean.OsdConfigBean;
import com.galrafen.yun.bean.WifiLightConfigResultBean;
import java.util.Iterator;
import com.galrafen.yun.bean.VideoManageBean;
import java.util.TimeZone;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public final static String TAG = "IPDirectController";
    public final String logTag = TAG;
    public final I8HAPI i8hApi = new I8HAPI();
    public final Handler handler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                notifyDeviceListFragment(false);
            }
        }
    };
    public final Map<String, I8HDeviceInfo> deviceMap = new ConcurrentHashMap<>();
    public final Gson gson = new Gson();
    private WifiManager wifiManager;
    private WifiManager.MulticastLock wifiManagerMylock;
    public final LinkedBlockingDeque<Message> messageQueue = new LinkedBlockingDeque();
    public boolean isConnected = false;
    private MapBlockingQueue<String, I8HDeviceInfo> waitLogMap = new MapBlockingQueue(128);
    private Map<String, I8HDeviceInfo> addMap = new HashMap<>();
    private I8HStatus nowI8HStatus = I8HStatus.I8H_UNINITIALIZED;
    public final Integer lock = 0;
    private final CompositeDisposable mCom = new CompositeDisposable();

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
        if (Math.abs(iHour) < 10) {
            hour = AppHelper.concatWithInt("0", Math.abs(iHour));
        } else {
            hour = AppHelper.concatWithInt("", Math.abs(iHour));
        }
        if (Math.abs(iMinute) < 10) {
            min = AppHelper.concatWithInt("0", Math.abs(iMinute));
        } else {
            min = AppHelper.concatWithInt("", Math.abs(iMinute));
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
        // The offset sign follows the sign of iHour and iMinute.
        time.append(iHour < 0 || iMinute < 0 ? "-" : "+");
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


    /**
     * Field initializers run before this body, so the map, queue and gson exist before initI8H and
     * the tasks start. The run flag is set before taskRun so the loop sees it.
     */
    public IPDirectConnectionController() {
        setNowI8HStatus(I8HStatus.I8H_UNINITIALIZED);
        initI8H();
        setTaskRunFlag(true);
        taskRun();
        loginTask();
        wifiManager = (WifiManager) SeeApplication.getMyApplication().getApContext().getSystemService(Context.WIFI_SERVICE);
        // The lock is only created here; acquiring it is a separate call.
        wifiManagerMylock = wifiManager.createMulticastLock("mylock");
    }

    @Override
    public void CallBack(Message message) {
        // message.obj must be a ParcelablePoolObject or the cast throws.
        Bundle bundle = ((ParcelablePoolObject) message.obj).getData();
        switch (message.what) {
            // Success: a DB row replaces the in-memory entry when it is missing or its user name,
            // password or device name differ. Failure: only missing entries are added and existing
            // ones are kept. The map is merged before the login pass and list refresh so both see
            // it.
            case 20487:
                final String userId = bundle.getString("uid");
                if (message.arg1 == 0) {
                    DB.getInstance().queryI8HDeviceInfo(userId);
                    ArrayList<I8HDeviceInfo> infoList = bundle.getParcelableArrayList("success_msg");
                    Map<String, I8HDeviceInfo> dbMap = DB.getInstance().queryI8HDeviceInfo(userId);
                    for (Map.Entry<String, I8HDeviceInfo> info : dbMap.entrySet()) {
                        I8HDeviceInfo info1 = deviceMap.get(info.getKey());
                        // Assumes an existing entry has non-null user name, password and device
                        // name.
                        if (info1 == null || !info1.getUserName().equals(info.getValue().getUserName()) || !info1.getPassWord().equals(info.getValue().getPassWord()) || !info1.getDeviceName().equals(info.getValue().getDeviceName()))
                            deviceMap.put(info.getKey(), info.getValue());
                    }

                } else {
                    Map<String, I8HDeviceInfo> dbMap = DB.getInstance().queryI8HDeviceInfo(userId);
                    for (Map.Entry<String, I8HDeviceInfo> info : dbMap.entrySet()) {
                        I8HDeviceInfo info1 = deviceMap.get(info.getKey());
                        if (info1 == null)
                            deviceMap.put(info.getKey(), info.getValue());
                    }
                }
                loginTaskRun();
                notifyDeviceListFragment(true);
                break;

            // A null parcelable leaves addMap untouched.
            case 20488:
                I8HDeviceInfo tempAddDevice = bundle.getParcelable("Parcelable");
                if (tempAddDevice != null) {
                    addMap.remove(tempAddDevice.getSerialNo());
                }
                break;
            // serialNos is a JSON array string. Each serial is removed from the DB and the map in
            // turn. A bad element stops the loop, but earlier removals stay and the list is still
            // refreshed.
            case 20489:
                if (message.arg1 == 0) {
                    final String userId_del = bundle.getString("userId");
                    String tempSn = bundle.getString("serialNos");
                    try {
                        JSONArray jsonArray = new JSONArray(tempSn);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String sn = jsonArray.getString(i);
                            deleteSql(userId_del, sn);
                            deviceMap.remove(sn);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    notifyDeviceListFragment(false);
                }
                break;
            // A missing key aborts the update via JSONException. port arrives as a string; a
            // non-numeric value throws NumberFormatException, which this catch does not cover. The
            // RTSP port is always written as 0.
            case 20490:
                if (message.arg1 == 0) {
                    String httpRequest = bundle.getString("httpRequest");
                    try {
                        JSONObject jsonObject = new JSONObject(httpRequest);
                        String serialNo = jsonObject.getString("serialNo");
                        String userId_update = jsonObject.getString("userId");
                        String ip = jsonObject.getString("ip");
                        String port = jsonObject.getString("port");
                        String userName = jsonObject.getString("userName");
                        String password = jsonObject.getString("password");
                        String deviceName = jsonObject.getString("nickName");
                        int type = jsonObject.getInt("type");
                        DB.getInstance().updataI8HDeviceInfo(userId_update, serialNo, ip, Integer.parseInt(port), 0, userName, password, deviceName, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * alias is the JSON of one search hit. Hits with an empty serial, or rejected by
     * checkIsSerialNo, are dropped. Any parse or bus error is swallowed and that hit is lost.
     */
    public void DiscoveryCB(String alias, Object statusObject) {
        try {
            Gson gson = new Gson();
            IPConnnectionSearchBean bean = gson.fromJson(alias, IPConnnectionSearchBean.class);
            if (TextUtils.isEmpty(bean.getSerialNo()))
                return;
            if (!checkIsSerialNo(bean.getSerialNo())) return;
            ArrayList<String> tags = getSearchTagList();
            Message message = Message.obtain(null, 65703, bean);
            LiveDataBusController.getInstance().sendBusMessage(tags, message);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * A new list each call: changing the list leaves deviceMap alone, but the elements are the
     * same objects.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList() {
        return new ArrayList<>(deviceMap.values());
    }

    /**
     * 向设备请求当前用户的权限
     */
    public void getUserPermission(I8HDeviceInfo deviceBean) {
        if (deviceBean != null) {
            if (deviceBean.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC) {
                JSONObject tempJsonObject = new JSONObject();
                boolean isSucc = false;
                try {
                    JSONObject tempUserJsong = new JSONObject();
                    tempUserJsong.put("UserName", deviceBean.getUserName());
                    tempJsonObject.put("Type", 0);
                    tempJsonObject.put("Dev", 1);
                    tempJsonObject.put("Ch", 1);
                    tempJsonObject.put("Data", tempUserJsong);
                    isSucc = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSucc = false;
                }
                if (!isSucc) return;
                I8HSNReplayRequestBean snCodeBean = new I8HSNReplayRequestBean();
                snCodeBean.setUserHandler(deviceBean.getOperator());
                snCodeBean.setContext(tempJsonObject.toString());
                snCodeBean.setSerialNo(deviceBean.getSerialNo());
                Message message = Message.obtain(null, 20555, snCodeBean);
                addTask(message);
            } else {
                JSONObject tempJsonObject = new JSONObject();

                boolean isSucc = false;
                try {
                    JSONObject tempUserJsong = new JSONObject();
                    tempUserJsong.put("UserName", deviceBean.getUserName());
                    tempJsonObject.put("Type", 0);
                    tempJsonObject.put("Dev", 1);
                    tempJsonObject.put("Ch", 1);
                    tempJsonObject.put("Data", tempUserJsong);
                    isSucc = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSucc = false;
                }
                if (!isSucc) return;
                I8HSNReplayRequestBean snCodeBean = new I8HSNReplayRequestBean();
                snCodeBean.setUserHandler(deviceBean.getOperator());
                snCodeBean.setContext(tempJsonObject.toString());
                snCodeBean.setSerialNo(deviceBean.getSerialNo());
                Message message = Message.obtain(null, 20554, snCodeBean);
                addTask(message);
            }
            // Reached only after the request is queued; a JSON build failure returns earlier and
            // leaves the permission state unchanged.
            deviceBean.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
        }
    }

    /**
     * 按消息类型分发到对应的页面
     */
    public boolean handleMessage(Message message) {
        if (message.what == 20532 || message.what == 20533) {
            if (message.what == 20533)
                sendBusMessage2("I8hPreviewFragment", message);
            if (message.what == 20532)
                sendBusMessage2("I8hPreviewFragment", message);
            return true;
        } else if (message.what == 20554
                || message.what == 20555) {
            // On success the reply bean must hold a permission bean. For an NVR, each true preview
            // flag adds its 1-based channel number to the channel list: [true, false, true]
            // appends 1 and 3. The list is appended to, not cleared.
            if (message.arg1 == 0) {
                I8HSNReplayRequestBean snCodeBean = (I8HSNReplayRequestBean) message.obj;
                String serialNo = snCodeBean.getSerialNo();
                I8HDevicePermissionBean permissionBean = snCodeBean.getResultData();
                I8HDeviceInfo deviceInfo = deviceMap.get(serialNo);
                if (deviceInfo != null) {
                    deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.OK_PERMISSION);
                    deviceInfo.setPermissionBean(permissionBean);
                    if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.NVR) {
                        int channelUp = permissionBean.getPreviewPermission().size();
                        for (int i = 0; i < channelUp; i++) {
                            if (deviceInfo.getChannelList() == null) {
                                deviceInfo.setChannelList(new ArrayList<>());
                            }
                            if (permissionBean.getPreviewPermission().get(i))
                                deviceInfo.getChannelList().add(i + 1);
                        }
                    }
                }
            } else {
                I8HSNReplayRequestBean snCodeBean = (I8HSNReplayRequestBean) message.obj;
                I8HDeviceInfo deviceInfo = deviceMap.get(snCodeBean.getSerialNo());
                if (deviceInfo != null) {
                    deviceInfo.setPermissionType(I8HDeviceInfo.I8HPermissionType.GETING_PERMISSION);
                }
            }
            return true;
        } else if (message.what == 20481 || message.what == 20482) {
            ArrayList<String> tags = getSearchTagList();
            LiveDataBusController.getInstance().sendBusMessage(tags, message);
            return true;
        } else if (message.what == 20752) {
            // Result is forwarded whatever arg1 is. If the serial is already in deviceMap the
            // stored entry is kept, and the admin permission is built on the message's object, not
            // on the stored one.
            if (message.arg1 == 0) {
                if (message.obj instanceof I8HDeviceInfo) {
                    I8HDeviceInfo deviceInfo = deviceMap.get(((I8HDeviceInfo) (message.obj)).getSerialNo());
                    if (deviceInfo == null) {
                        deviceMap.put(((I8HDeviceInfo) (message.obj)).getSerialNo(), (I8HDeviceInfo) (message.obj));
                    }
                    I8HPermissionUtils.creatAdminPermission((I8HDeviceInfo) (message.obj));
                }
            }
            sendBusMessage2("AddWifiConnectionFragment", message);
            return true;
        } else if (message.what == 20483) {
            // obj is either an I8HDeviceInfo or a serial-number String; any other type throws on
            // the cast. arg2 == 1 skips the permission step. User "admin" gets a locally built
            // permission; any other user queries the device.
            if (message.arg1 == 0) {
                querySqlI8HDeviceInfo(tag);
                notifyDeviceListFragment(false);
                Object objTemp = message.obj;
                String serialNo = "";
                if (objTemp instanceof I8HDeviceInfo)
                    serialNo = ((I8HDeviceInfo) objTemp).getSerialNo();
                else
                    serialNo = (String) objTemp;
                I8HDeviceInfo deviceInfo = deviceMap.get(serialNo);
                if (deviceInfo != null && message.arg2 != 1) {
                    if ("admin".equals(deviceInfo.getUserName())) {
                        I8HPermissionUtils.creatAdminPermission(deviceInfo);
                    } else {
                        getUserPermission(deviceInfo);
                    }
                }
            }
            // Both add-device pages get the result, success or not.
            sendBusMessage2("I8hAddDeviceFragment", message);
            sendBusMessage2("LanSearchAdddDeviceFragment", message);
            return true;
        } else if (message.what == 20550) {
            // tag is the user id. An existing row is updated; otherwise it goes through
            // insert-or-update.
            I8HDeviceInfo deviceInfo = (I8HDeviceInfo) message.obj;
            if (DB.getInstance().queryI8HDeviceInfoExist(tag, deviceInfo.getSerialNo())) {
                DB.getInstance().updataI8HDeviceInfo(tag, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
                return true;
            }
            DB.getInstance().insterOrUpdataI8HDeviceInfo(tag, deviceInfo.getSerialNo(), deviceInfo.getIp(), deviceInfo.getPort(), deviceInfo.getRtspPort(), deviceInfo.getUserName(), deviceInfo.getPassWord(), deviceInfo.getDeviceName(), deviceInfo.getDVRType());
            return true;
        } else if (message.what == 20890) {
            sendBusMessage2("LanSearchAdddDeviceFragment", message);
            return true;
        } else if (message.what == 20503) {
            sendBusMessage2("DevcieBaseInfoFragment", message);
            return true;
        } else if (message.what == 20614
                || message.what == 20517
                || message.what == 20774
                || message.what == 20792
                || message.what == 20793
                || message.what == 20794
                || message.what == 20812) {
            sendBusMessage2("I8hDeviceSetFragment", message);
            return true;
        } else if (message.what == 20484
                || message.what == 20485
                || message.what == 20486
                || message.what == 20549
                || message.what == 65689
                || message.what == 65690
                || message.what == 65692
                || message.what == 65693) {
            sendBusMessage2("I8hPreviewFragment", message);
            return true;
        } else if (message.what == 20491
                || message.what == 20492
                || message.what == 20493
                || message.what == 20518
                || message.what == 20519
                || message.what == 20536
                || message.what == 20547
                || message.what == 20548
                || message.what == 20763
                || message.what == 20765) {
            sendBusMessage2("I8HPlayBackFragment", message);
            return true;
        } else if (message.what == 1048706
                || message.what == 1048707
                || message.what == 1048708) {
            sendBusMessage2("I8HWifiDeviceVideoManageViewModel", message);
            return true;
        } else if (message.what == 20787
                || message.what == 20788
                || message.what == 20789
                || message.what == 20790
                || message.what == 20791) {
            sendBusMessage2("I8HDeviceTimeSetFragment", message);
            return true;
        } else if (message.what == 20795
                || message.what == 20796) {
            sendBusMessage2("I8HDeviceSoundConfigFragment", message);
            return true;
        } else if (message.what == 20797
                || message.what == 20798) {
            sendBusMessage2("I8HDeviceVideoFlipFragment", message);
            return true;
        } else if (message.what == 20799
                || message.what == 20800
                || message.what == 20801
                || message.what == 20802
                || message.what == 20803) {
            sendBusMessage2("I8HDeviceLightingConfigFragment", message);
            return true;
        } else if (message.what == 20804
                || message.what == 20805) {
            sendBusMessage2("I8HDeviceImageConfigFragment", message);
            return true;
        } else if (message.what == 20775
                || message.what == 20776
                || message.what == 20777
                || message.what == 20778
                ) {
            sendBusMessage2("I8HDeviceOsdConfigFragment", message);
            return true;
        } else if (message.what == 20779
                || message.what == 20780
                || message.what == 20781
                || message.what == 20782
        ) {
            sendBusMessage2("I8HDiskInfoManageFragment", message);
            return true;
        } else if (message.what == 20808) {
            sendBusMessage2("I8HDeviceChannelInfoFragment", message);
        } else if (message.what == 20806
                || message.what == 20807) {
            sendBusMessage2("I8HDriveSetFragment", message);
        } else if (message.what == 20784
                || message.what == 20785
                || message.what == 20786
                || message.what == 20809
                || message.what == 20810
                || message.what == 20811) {
            sendBusMessage2("I8HDiskFormatFragment", message);
        } else if (message.what == 20595
                || message.what == 20596) {
            sendBusMessage2("I8HVideoSetViewModel", message);

        } else if (message.what == 20584
                || message.what == 20585
        ) {
            sendBusMessage2("I8HChannelEncodeConfigViewModel", message);
        } else if (message.what == 20592
                || message.what == 20593
                || message.what == 20594
        ) {
            sendBusMessage2("I8HChannelEncodeConfigViewModel", message);
        }
        // Every path returns true, unmatched codes included, so the caller always treats the
        // message as handled. Branches above without their own return end here.
        return true;
    }

    /**
     * i8h 设备登录
     */
    public boolean loginDevice(String ip, String port, String rtspPort, String userName, String password) {
        boolean isSucc = checkI8HStatus();
        if (isSucc) {
            I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
            deviceInfo.setIp(ip);
            deviceInfo.setSerialNo("");
            deviceInfo.setPort(Integer.parseInt(port));
            deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
            deviceInfo.setDeviceName("");
            deviceInfo.setUserName(userName);
            deviceInfo.setPassWord(password);
            deviceInfo.setIsLogin(3);
            Message message = Message.obtain(null, 20752, deviceInfo);
            creatNewtaskRun(message);
            return true;
        } else {
            return false;
        }
    }

    /**
     * hwnd is used as the channel number: hwnd 2 gives {"Channel": 2,"LinkMode":0}. The handle is
     * returned as RealPlay gives it.
     */
    public long startRealPlay(long userHandler, String serialNo, String jsonPrama, int hwnd, Fragment fragment) {
        long playHandle = 0;
        String streamType = AppHelper.concatWithIntAndString("{\"Channel\": ", hwnd, ",\"LinkMode\":0}");
        playHandle = I8HAPI.RealPlay(userHandler, serialNo, jsonPrama, streamType, fragment);
        I8HAPI.GetLastError();
        return playHandle;
    }

    /**
     * Only device names are copied from the DB. Every serial in the DB must already be in
     * deviceMap, or the lookup gives null and the name check throws.
     */
    public void updataDeviceListForLocal() {
        Map<String, I8HDeviceInfo> dbMap = DB.getInstance().queryI8HDeviceInfo(tag);
        for (Map.Entry<String, I8HDeviceInfo> info : dbMap.entrySet()) {
            I8HDeviceInfo info1 = deviceMap.get(info.getValue().getSerialNo());
            if (!info1.getDeviceName().equals(info.getValue().getDeviceName()))
                info1.setDeviceName(info.getValue().getDeviceName());
        }
        notifyDeviceListFragment(true);
    }


    /**
     * content may carry bytes after the JSON, so it is cut at the last '}'. With no '}' the text
     * becomes empty, gson yields null and the next line throws. UTF-8 is always supported, so the
     * catch is not reached in practice.
     */
    private I8HDeviceInfo formatI8HDeviceInfo(long userHandler, byte[] content, String deviceName, String ip, String port, String rtspPort, String userName, String password) {
        I8HDeviceInfo deviceInfo = null;
        try {
            String des = new String(content, "UTF-8");
            String ret = des.substring(0, des.lastIndexOf("}") + 1);
            deviceInfo = gson.fromJson(ret, I8HDeviceInfo.class);
            deviceInfo.setDeviceName(TextUtils.isEmpty(deviceName) ? deviceInfo.getSerialNo() : deviceName);
            deviceInfo.setOperator(userHandler);
            deviceInfo.setIp(ip);
            deviceInfo.setPort(Integer.parseInt(port));
            deviceInfo.setUserName(userName);
            deviceInfo.setPassWord(password);
            deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
            deviceInfo.setIsLogin(1);
            return deviceInfo;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Order follows the map's iteration and is unspecified.
     */
    public ArrayList<I8HDeviceInfo> getDeviceList(I8HDeviceInfo.I8HDeviceType deviceType) {
        ArrayList<I8HDeviceInfo> deviceInfoArrayList = new ArrayList<>();
        Set<Map.Entry<String, I8HDeviceInfo>> sets = deviceMap.entrySet();
        for (Map.Entry<String, I8HDeviceInfo> entry : sets) {
            if (entry.getValue().getDeviceType() == deviceType) {
                deviceInfoArrayList.add(entry.getValue());
            }
        }
        return deviceInfoArrayList;
    }

    /**
     * i8h 设备登录
     */
    public boolean loginDevice(String serialNo, String ip, String port, String rtspPort, String deviceName, String userName, String password) {
        boolean isSucc = checkI8HStatus();
        if (isSucc) {
            try {
                I8HDeviceInfo deviceInfo = new I8HDeviceInfo();
                deviceInfo.setIp(ip);
                deviceInfo.setSerialNo(serialNo);
                deviceInfo.setPort(Integer.parseInt(port));
                deviceInfo.setRtspPort(Integer.parseInt(rtspPort));
                deviceInfo.setDeviceName(deviceName);
                deviceInfo.setUserName(userName);
                deviceInfo.setPassWord(password);
                deviceInfo.setIsLogin(3);
                Message message = Message.obtain(null, 20483, deviceInfo);
                creatNewtaskRun(message);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 获取设备的时间
     */
    private String getTimeString(String timeZone, JSONArray jsonArray) throws JSONException {
        int year = (int) jsonArray.get(0);
        int month = (int) jsonArray.get(1);
        int day = (int) jsonArray.get(2);
        int hour = (int) jsonArray.get(3);
        int min = (int) jsonArray.get(4);
        int second = (int) jsonArray.get(5);

        String yearS = String.valueOf(year);
        String monthS = month < 10 ? AppHelper.concatWithInt("0", month) : AppHelper.concatWithInt("", month);
        String dayS = day < 10 ? AppHelper.concatWithInt("0", day) : AppHelper.concatWithInt("", day);
        String hourS = hour < 10 ? AppHelper.concatWithInt("0", hour) : AppHelper.concatWithInt("", hour);
        String minS = min < 10 ? AppHelper.concatWithInt("0", min) : AppHelper.concatWithInt("", min);
        String secondS = second < 10 ? AppHelper.concatWithInt("0", second) : AppHelper.concatWithInt("", second);
        // "(UTC+08:00)" becomes "+08:00". A zone without that wrapper is appended unchanged.
        String timeZoneS = timeZone.replace("(UTC", "");
        timeZoneS = timeZoneS.replace(")", "");

        StringBuilder format = new StringBuilder();
        format.append(yearS).append("-").append(monthS).append("-").append(dayS).append("T")
                .append(hourS).append(":").append(minS).append(":").append(secondS).append(timeZoneS);
        return format.toString();
    }


    /**
     * User id for locally stored devices; DB queries and writes in this class use it.
     */
    public final String tag = "0";

    /**
     * Runs one device command picked by message.what and returns the same Message with the outcome
     * written into it. arg1 = 0 means success and arg1 = 1 means failure. On failure arg2 usually
     * holds I8HAPI.GetLastError(), but some codes put their own values there: 2456, 2457, -1, -2,
     * the device's Result code, or a channel number. Results come back in message.obj or through
     * setResultData on the request bean held in obj. Several branches never set arg1, so for them
     * the caller's own arg1 comes back unchanged. obj must be the type each branch casts to; any
     * other type throws, and the outer catch turns that into arg1 = 1.
     */
    private Message takeRunMessage(Message message){
        try{
            switch (message.what)
                {   case 20481:{
                    try
                    {
                        //通知获取界面第一次搜索
                        ArrayList<String> deviceList = getSearchTagList();
                        Message message_1 = Message.obtain(null, 20891);
                        LiveDataBusController.getInstance().sendBusMessage(deviceList, message_1);
                        deviceList = null;
                        message_1 = null;
                        //开启组播搜索
                        if(!wifiManagerMylock.isHeld()){
                            wifiManagerMylock.acquire();
                        }
                        int i = I8HAPI.StartDiscovery(Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()),message.obj);
                        if(i==1){
                            message.arg1 = 0;
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    }
                    catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20482: {
                    try {
                        // Releasing only when held keeps the release balanced. Releasing a
                        // reference-counted lock that is not held throws.
                        if(wifiManagerMylock.isHeld()){
                            wifiManagerMylock.release();
                        }
                        int i = I8HAPI.StopDiscovery();
                        if(i==1){
                            message.arg1 = 0;
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    }catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //登录并保存设备
                case 20483: {
                    try {

                        byte[] c = new byte[1024];
                        I8HDeviceInfo info = (I8HDeviceInfo) message.obj;
                        // The record is marked 2 before the attempt and set to 1 only after the
                        // serial check passes, so a failed or rejected login leaves it at 2.
                        info.setIsLogin(2);
                        // A return of 0 is treated as a failed login. Any other value is passed,
                        // together with the raw reply in c, to formatI8HDeviceInfo to build the
                        // device record.
                        long ret = I8HAPI.Loginv2(info.getIp(),info.getPort(),info.getRtspPort(),info.getUserName(),info.getPassWord(), c);
                        if(ret != 0){
                            String ss = info.getDeviceName();
                            String ipV4Address = info.getIp();
                            String UserId = "" + info.getPort();
                            String DevPort = ""+info.getRtspPort();
                            String UserName = info.getUserName();
                            String PassWord = info.getPassWord();
                            I8HDeviceInfo d = formatI8HDeviceInfo(ret,c,ss,ipV4Address,UserId,DevPort,UserName,PassWord);

                            // A login that returns a handle but yields no serial number is still
                            // treated as failed.
                            if(TextUtils.isEmpty(d.getSerialNo())){
                                //如果序列号为空,说明登陆失败
                                message.arg1 = 1;
                                message.arg2 = I8HAPI.GetLastError();
                                return message;
                            }
                            // A serial shorter than 4 characters is accepted without calling
                            // checkIsSerialNo. A longer one must pass it, or the login is rejected
                            // with 2456 and the serial itself in obj.
                            if(d.getSerialNo().length()<4||checkIsSerialNo(d.getSerialNo())){
                                d.setIsLogin(1);
                                // An empty serial on the request means a new device is being
                                // added. A known serial means a saved entry is being logged in
                                // again.
                                if(TextUtils.isEmpty(info.getSerialNo())){
                                    // Adding refuses a serial already stored under "0". It returns
                                    // 2457, with the localized device_exist text in obj, and saves
                                    // nothing.
                                    boolean isExist =  DB.getInstance().queryI8HDeviceInfo("0").get(d.getSerialNo()) != null;
                                    if(isExist){
                                        message.arg1 = 1;
                                        message.arg2 = 2457;
                                        message.obj = SeeApplication.getResourcesContext().getResources().getString(R.string.device_exist);
                                        return message;
                                    }
                                    // The in-memory map and the device list are updated only after
                                    // the database insert succeeds, so they never hold a device
                                    // the database lacks. A failed insert returns -1.
                                    if(addSql(d)){
                                        //添加数据库
                                        //保存数据
                                        deviceMap.put(d.getSerialNo(), d);
                                        notifyDeviceListFragment(true);
                                    }else{

                                        message.arg1 = 1;
                                        message.arg2 = -1;
                                        return message;
                                    }
                                }else if(!(info.getSerialNo().equals(d.getSerialNo()))){
                                    //更换序列号了,无法保存设置
                                    message.arg1 = 1;
                                    message.arg2 = -2;
                                    return message;
                                }else{

                                    updataDevice(d);
                                    //保存数据
                                    deviceMap.put(d.getSerialNo(), d);
                                    notifyDeviceListFragment(true);
                                }

                                // On success obj is replaced by the freshly built record d, not
                                // the request object.
                                message.arg1 = 0;
                                message.obj = d;
                                return message;
                            }else{
                                message.arg1 = 1;
                                message.arg2 = 2456;
                                message.obj = d.getSerialNo();
                                return message;
                            }
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //登录但不保存设备
                case 20550: {
                    // This is the same login as 20483 but without the serial check and without
                    // saving: any non-zero handle counts as success. There is no try here, so
                    // exceptions fall to the outer catch.
                    byte[] c = new byte[1024];
                    I8HDeviceInfo info = (I8HDeviceInfo) message.obj;
                    info.setIsLogin(2);
                    long ret = I8HAPI.Loginv2(info.getIp(),info.getPort(),info.getRtspPort(),info.getUserName(),info.getPassWord(), c);
                    if(ret == 0){
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HDeviceInfo d = formatI8HDeviceInfo(ret, c, info.getDeviceName(), info.getIp(),
                            "" + info.getPort(), "" + info.getRtspPort(), info.getUserName(), info.getPassWord());
                    d.setIsLogin(1);
                    message.arg1 = 0;
                    message.obj = d;
                    return message;
                }
                //登录并校验序列号
                case 20752: {
                    // Applies the serial rules of 20483 (an empty serial fails, and 4 or more
                    // characters must pass checkIsSerialNo) but stores nothing.
                    byte[] c = new byte[1024];
                    I8HDeviceInfo info = (I8HDeviceInfo) message.obj;
                    info.setIsLogin(2);
                    long ret = I8HAPI.Loginv2(info.getIp(),info.getPort(),info.getRtspPort(),info.getUserName(),info.getPassWord(), c);
                    if(ret == 0){
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HDeviceInfo d = formatI8HDeviceInfo(ret, c, info.getDeviceName(), info.getIp(),
                            "" + info.getPort(), "" + info.getRtspPort(), info.getUserName(), info.getPassWord());
                    if(TextUtils.isEmpty(d.getSerialNo())){
                        //如果序列号为空,说明登陆失败
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    if(d.getSerialNo().length()>=4&&!checkIsSerialNo(d.getSerialNo())){
                        message.arg1 = 1;
                        message.arg2 = 2456;
                        message.obj = d.getSerialNo();
                    }else{
                        d.setIsLogin(1);
                        message.arg1 = 0;
                        message.obj = d;
                    }
                    return message;
                }
                //修改设备IP
                case 20890: {
                    IPConnnectionSearchBean searchBean = (IPConnnectionSearchBean) message.obj;
                    String localIp = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
                    // Only the first NetInfos entry is sent, and an empty list throws, which ends
                    // as arg1 = 1 through the outer catch. The request goes out from the phone's
                    // Wi-Fi address, with this controller passed as the HttpResultCallBack.
                    IPConnnectionSearchBean.NetInfosBean netInfo = searchBean.getNetInfos().get(0);
                    int rs = I8HAPI.ModifyIpAddress(localIp, searchBean.getDRVType(), searchBean.getSerialNo(),
                            netInfo.getMACAddress(), netInfo.getLocalIP(), netInfo.getNetmask(), netInfo.getGateway(), this);
                    if(rs != 1){
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    message.arg1 = 0;
                    return message;
                }
                case 20484: {
                    try {
                        I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                        int rs = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());
                        if (rs == 1) {
                            // resultSize[0] is taken as the reply length, so only that many bytes
                            // are decoded and no brace trimming is needed.
                            byte[] tmpchars = Arrays.copyOfRange(bean.getResult(), 0, bean.getResultSize()[0]);
                            String t = new String(tmpchars);
                            JsonObject jsonObject = new JsonParser().parse(t).getAsJsonObject();
                            // The reply counts only when Result is 0 and Data holds VideoEffect.
                            // Anything else gives -1, with the data_error text set on the bean.
                            if (jsonObject.has("Result") && jsonObject.get("Result").getAsInt() == 0) {
                                if (jsonObject.has("Data") && jsonObject.get("Data").getAsJsonObject().has("VideoEffect")) {
                                    JsonObject dataObject = jsonObject.get("Data").getAsJsonObject();
                                    JsonObject videoEffect = dataObject.get("VideoEffect").getAsJsonObject();
                                    I8HVideoeffectBean i8HVideoeffectBean = new Gson().fromJson(videoEffect, I8HVideoeffectBean.class);
                                    bean.setResultData(i8HVideoeffectBean);
                                    message.arg1 = 0;
                                } else {
                                    message.arg1 = 1;
                                    message.arg2 = -1;
                                    bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                                }
                            } else {
                                message.arg1 = 1;
                                message.arg2 = -1;
                                bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                            }
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20485: {
                    try {
                        I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                        Gson gson = new Gson();
                        gson.toJson(bean);
                        int rs = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());

                        if (rs == 1) {
                            byte[] tmpchars = Arrays.copyOfRange(bean.getResult(), 0, bean.getResultSize()[0]);
                            String t = new String(tmpchars);
                            JsonObject jsonObject = new JsonParser().parse(t).getAsJsonObject();
                            // Only Result 0 counts as success, and the reply body is not kept on
                            // the bean.
                            if (jsonObject.has("Result") && jsonObject.get("Result").getAsInt() == 0) {
                                message.arg1 = 0;
                            } else {
                                message.arg1 = 1;
                                message.arg2 = I8HAPI.GetLastError();
                                bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                            }
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //巡航等透传命令
                case 20486:
                case 20549:
                case 65689:
                case 65690:
                case 65692:
                case 65693: {
                    I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                    int rs = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());
                    new Gson().toJson(bean);
                    if (rs == 1) {
                        byte[] tmpchars = Arrays.copyOfRange(bean.getResult(), 0, bean.getResultSize()[0]);
                        String t = new String(tmpchars);
                        JsonObject jsonObject = new JsonParser().parse(t).getAsJsonObject();
                        if (jsonObject.has("Result") && jsonObject.get("Result").getAsInt() == 0 && jsonObject.has("Data")) {
                            Gson g = new Gson();
                            JsonObject dataObject = jsonObject.get("Data").getAsJsonObject();
                            if (message.what == 65689) {
                                bean.setResultData(g.fromJson(dataObject, CruiseListBean.class));
                            }
                            message.arg1 = 0;
                            return message;
                        }
                        message.arg1 = 1;
                        message.arg2 = -1;
                        bean.setErrorMsg(AApplication.getInstance().getResources().getString(R.string.data_error));
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                case 20762: {
                    I8HTransRequestBean bean = (I8HTransRequestBean) message.obj;
                    // The reply is not checked, so arg1 and arg2 come back as the caller set them.
                    I8HAPI.TranDatav3(bean.getUserHandler(), bean.getUrl(), bean.getContext().getBytes(), bean.getResult(), bean.getResultSize());
                    new String(bean.getResult());
                    return message;
                }
                case 20494: {
                    try {
                        I8HReplayRequsetBean bean = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        // getTime() acts as a switch here: 1 selects the named command, and any
                        // other value sends frmTranIPCCmd. Branches 20495 to 20502 use it the same
                        // way.
                        if(bean.getTime()==1){
                            url = "frmGetSmartAbility";
                        }
                        int rs = I8HAPI.TranData(bean.getUserHandler(), url, bean.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            // Records which of EBike, DetectPerson and Humanoid appear in the List
                            // entries. A key found in several entries is added once per entry. A
                            // non-zero Result still reports success, with an empty list.
                            ArrayList arrayList = new ArrayList();
                            String t = new String(tmpchars, "UTF-8");
                            // Decoding the whole fixed-size buffer leaves NUL characters after the
                            // reply. This keeps the text up to the last closing brace and
                            // overwrites the first character with "{" whatever it was, so the
                            // reply is expected to start with its own opening brace. Example:
                            // {"Result":0} followed by NULs becomes exactly {"Result":0}. If the
                            // buffer has no "}" at all, lastIndexOf gives -1, substring throws,
                            // and the failure ends as arg1 = 1. Every TranData branch below that
                            // uses this pattern follows the same rule.
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.optInt("Result") == 0) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                                JSONArray jsonArray1 = jsonObject1.getJSONArray("List");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                                    if (jsonObject2.has("EBike")) {
                                        arrayList.add("EBike");
                                    }
                                    if (jsonObject2.has("DetectPerson")) {
                                        arrayList.add("DetectPerson");
                                    } if (jsonObject2.has("Humanoid")) {
                                        arrayList.add("Humanoid");
                                    }
                                }
                            }
                            message.arg1 = 0;
                            bean.setResultData(arrayList);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20495: {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(request.getTime()==1){
                            url = "frmEBikeCfg";
                        }
                        int rs = I8HAPI.TranData(request.getUserHandler(), url, request.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            // The whole reply, not just Data, is mapped onto EbikeParam, and
                            // Result is not checked. A device error therefore still yields arg1 =
                            // 0 with whatever fields matched. 20497, 20499 and 20501 map their
                            // beans the same way.
                            EbikeParam param = gson.fromJson(t, EbikeParam.class);
                            message.arg1 = 0;
                            request.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20496: {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(request.getTime()==1){
                            url = "frmEBikeCfg";
                        }

                        int rs = I8HAPI.TranData(request.getUserHandler(), url, request.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // Here arg1 = 0 only means the transfer went through. The device's own
                            // Result code is returned in arg2, so the setting took effect only
                            // when arg2 is 0. The set branches 20498, 20500 and 20502 follow the
                            // same rule.
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20497: {
                    try {

                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(request.getTime()==1){
                            url = "frmDetectLinkPara";
                        }
                        String context = request.getContext();
                        int rs = I8HAPI.TranData(request.getUserHandler(), url, context.getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            PersonLinkBean param = gson.fromJson(t, PersonLinkBean.class);
                            message.arg1 = 0;
                            request.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20498: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(params.getTime()==1){
                            url = "frmDetectLinkPara";
                        }

                        int rs = I8HAPI.TranData(params.getUserHandler(), url, params.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20499: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String context = params.getContext();
                        int rs = I8HAPI.TranData(params.getUserHandler(), "frmAudioPara", context.getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            AudioBean param = gson.fromJson(t, AudioBean.class);
                            message.arg1 = 0;
                            params.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20500: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(params.getUserHandler(), "frmAudioPara", params.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20501: {
                    try {
                        I8HReplayRequsetBean params = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(params.getTime()==1){
                            url = "frmVideoPersonPara";
                        }
                        int rs = I8HAPI.TranData(params.getUserHandler(), url, params.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            PersonBean param = gson.fromJson(t, PersonBean.class);
                            message.arg1 = 0;
                            params.setResultData(param);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20502: {
                    try {
                        I8HReplayRequsetBean param = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        String url = "frmTranIPCCmd";
                        if(param.getTime()==1){
                            url = "frmVideoPersonPara";
                        }
                        int rs = I8HAPI.TranData(param.getUserHandler(), url, param.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            message.arg1 = 0;
                            message.arg2 = errorCode;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //关于设备: 版本与厂商
                case 20503: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    JSONObject params = new JSONObject();
                    params.put("Type", 0);
                    params.put("Dev", 1);
                    params.put("Ch", 1);
                    params.put("Data", new JSONObject());
                    I8HAboutDeviceBean aboutBean = new I8HAboutDeviceBean();
                    // A channel of -1 sends frmGetFactoryInfo and reads HwVersion. Any other
                    // channel sends GetFactoryInfo and reads FirmwareVersion. Either way the
                    // version is joined to BuildDate with a dot: "1.2" and "B7" give "1.2.B7".
                    if (request.getChannel() == -1) {
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmGetFactoryInfo", params.toString().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");
                                aboutBean.setVersion(data.getString("HwVersion") + "." + data.getString("BuildDate"));
                                // Vendor is optional in this reply, and its presence is tested on
                                // the whole reply text. A missing Vendor becomes "". The other
                                // branch requires Vendor and throws without it.
                                if (!t.contains("Vendor")) {
                                    aboutBean.setVendor("");
                                } else {
                                    aboutBean.setVendor(data.getString("Vendor"));
                                }
                            }
                        }
                    } else {
                        int rs = I8HAPI.TranData(request.getUserHandler(), "GetFactoryInfo", params.toString().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            if (jsonObject.getInt("Result") == 0) {
                                JSONObject data = jsonObject.getJSONObject("Data");
                                aboutBean.setVersion(data.getString("FirmwareVersion") + "." + data.getString("BuildDate"));
                                aboutBean.setVendor(data.getString("Vendor"));
                            }
                        }
                    }
                    // Success is reported even when the transfer or Result failed. The bean then
                    // has no version or vendor set.
                    message.arg1 = 0;
                    request.setResultData(aboutBean);
                    return message;
                }
                //多网卡网络参数
                case 20512: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[10240];
                    int[] ret = new int[2];
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetSetting_multi", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        NetCardInfoBean bean = null;
                        // When Result is non-zero the bean stays null while arg1 is still 0, so
                        // callers must accept a null result.
                        if (jsonObject.getInt("Result") == 0) {
                            bean = new NetCardInfoBean();
                            JSONObject data = jsonObject.getJSONObject("Data");
                            bean.setDefaultRoute(data.getString("DefaultRoute"));
                            bean.setIP(data.getString("DVRIP"));
                            bean.setDHCP(data.getInt("UseDhcp"));
                            bean.setNetmask(data.getString("DVRIPMask"));
                            bean.setMacAddress(data.getString("MACAddr"));
                            bean.setHTTPPort(data.getInt("HttpPortNo"));
                            bean.setRTSPPort(data.getInt("RtspPort"));
                            bean.setRTMPPort(data.getInt("RtmpPort"));
                            bean.setAutoDNS(data.getInt("AutoGetDnsAddr"));
                            bean.setMainDNS(data.getString("DnsServer1IpAddr"));
                            bean.setSubDNS(data.getString("DnsServer2IpAddr"));
                        }
                        message.arg1 = 0;
                        request.setResultData(bean);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                //通道码率列表
                case 20513: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[2097152];
                    int[] ret = new int[2];
                    ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
                    String subRate = "";
                    // Any channel value other than 1 takes the multi-channel path. That path uses
                    // frmBitRate with one entry per channel, in BitrateInfo order.
                    if (request.getChannel() != 1) {
                        //多通道设备,按通道读取主/子码流
                        JSONObject params = new JSONObject();
                        params.put("Type", 0);
                        params.put("Dev", 1);
                        params.put("Ch", 1);
                        params.put("Data", new JSONObject());
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmBitRate", params.toString().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs != 1) {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return message;
                        }
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("Result") == 0) {
                            JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("BitrateInfo");
                            ArrayList<ChannelListInfoBean.ChannelStatusBean> statusList = new ArrayList<>();
                            for (int k = 0; k < array.length(); k++) {
                                ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                                JSONObject object = array.getJSONObject(k);
                                int channel = k + 1;
                                // Channels are numbered by position starting at 1: index 0 gives
                                // "CH01" and index 11 gives "CH12".
                                String channelName = channel < 10 ? "CH0" + channel : "CH" + channel;
                                statusBean.setStatus(1);
                                statusBean.setChannel(channel);
                                statusBean.setChannelName(channelName);
                                // Rates here are plain numbers with the suffix "Kbs", so 2048
                                // gives "2048Kbs". The single-channel path produces "Kbps" text or
                                // a table name instead.
                                statusBean.setMainRate(object.getInt("MainRate_kb") + "Kbs");
                                statusBean.setSubRate(object.getInt("AuxRate_kb") + "Kbs");
                                statusList.add(statusBean);
                            }
                            channelListInfoBean.setChannelStatus(statusList);
                        }
                        message.arg1 = 0;
                        request.setResultData(channelListInfoBean);
                        return message;
                    }
                    //单通道设备
                    ArrayList<ChannelListInfoBean.ChannelStatusBean> statusList = new ArrayList<>();
                    ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                    JSONObject mainParams = new JSONObject();
                    JSONObject mainData = new JSONObject();
                    mainData.put("AbilityType", 0);
                    mainParams.put("Type", 0);
                    mainParams.put("Dev", 1);
                    mainParams.put("Ch", 1);
                    mainParams.put("Data", mainData);
                    // The single-channel path makes three requests in order: main stream
                    // parameters (AbilityType 0), sub stream (AbilityType 1), then the compression
                    // ability table. Each has its own buffer, and any transfer failure stops the
                    // branch with arg1 = 1.
                    int mainRs = I8HAPI.TranData(request.getUserHandler(), "frmVideoIPCSetPara", mainParams.toString().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (mainRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String mainText = new String(tmpchars, "UTF-8");
                    mainText = "{" + mainText.substring(1, mainText.lastIndexOf("}")) + "}";
                    JSONObject mainResult = new JSONObject(mainText);
                    String mainRate;
                    int mainBitrate;
                    if (mainResult.getInt("Result") == 0) {
                        mainBitrate = mainResult.getJSONObject("Data").getInt("VideoBitrate");
                        //最高位为1时,低位即为码率(Kbps)
                        if ((0x80000000 & mainBitrate) < 0) {
                            mainBitrate &= 0x7fffffff;
                            mainRate = mainBitrate + "Kbps";
                        } else {
                            mainRate = "";
                        }
                    } else {
                        // A failed read sets the code to 0, and 0 still takes part in the table
                        // lookup below.
                        mainRate = "";
                        mainBitrate = 0;
                    }
                    byte[] subChars = new byte[1024];
                    int[] subRet = new int[2];
                    JSONObject subParams = new JSONObject();
                    JSONObject subData = new JSONObject();
                    subData.put("AbilityType", 1);
                    subParams.put("Type", 0);
                    subParams.put("Dev", 1);
                    subParams.put("Ch", 1);
                    subParams.put("Data", subData);
                    int subRs = I8HAPI.TranData(request.getUserHandler(), "frmVideoIPCSetPara", subParams.toString().getBytes(), subChars, subRet);
                    I8HAPI.GetLastError();
                    new String(subChars);
                    if (subRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String subText = new String(subChars, "UTF-8");
                    subText = "{" + subText.substring(1, subText.lastIndexOf("}")) + "}";
                    JSONObject subResult = new JSONObject(subText);
                    int subBitrate;
                    if (subResult.getInt("Result") == 0) {
                        subBitrate = subResult.getJSONObject("Data").getInt("VideoBitrate");
                        // Same rule as the main stream. subRate keeps its initial "" unless bit 31
                        // is set or the table gives a name.
                        if ((0x80000000 & subBitrate) < 0) {
                            subBitrate &= 0x7fffffff;
                            subRate = subBitrate + "Kbps";
                        }
                    } else {
                        subBitrate = 0;
                    }
                    byte[] abilityChars = new byte[1024];
                    int[] abilityRet = new int[2];
                    JSONObject abilityParams = new JSONObject();
                    JSONObject abilityData = new JSONObject();
                    abilityData.put("AbilityType", 0);
                    abilityParams.put("Type", 0);
                    abilityParams.put("Dev", 1);
                    abilityParams.put("Ch", 1);
                    abilityParams.put("Data", abilityData);
                    int abilityRs = I8HAPI.TranData(request.getUserHandler(), "frmVideoCompressAbility", abilityParams.toString().getBytes(), abilityChars, abilityRet);
                    I8HAPI.GetLastError();
                    new String(abilityChars);
                    if (abilityRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String abilityText = new String(abilityChars, "UTF-8");
                    abilityText = "{" + abilityText.substring(1, abilityText.lastIndexOf("}")) + "}";
                    JSONObject abilityResult = new JSONObject(abilityText);
                    if (abilityResult.getInt("Result") == 0) {
                        JSONArray array = abilityResult.getJSONObject("Data").getJSONArray("Bitrate");
                        new HashMap<>();
                        //按码率值查找对应的码率名称
                        for (int k = 0; k < array.length(); k++) {
                            JSONArray item = array.getJSONArray(k);
                            // Each Bitrate entry is read as [name, value], and item.get(1) must be
                            // an Integer or the cast throws. A match replaces the text built
                            // earlier. That includes a masked custom rate that happens to equal a
                            // table value, which then shows the table name instead of "Kbps". A
                            // value that matches nothing keeps its earlier text.
                            if (mainBitrate == ((Integer) item.get(1)).intValue()) {
                                mainRate = (String) item.get(0);
                            }
                            if (subBitrate == ((Integer) item.get(1)).intValue()) {
                                subRate = (String) item.get(0);
                            }
                        }
                        // The entry is filled only when the ability table was read. Otherwise an
                        // empty entry is still added and success is reported.
                        statusBean.setStatus(1);
                        statusBean.setChannel(1);
                        statusBean.setChannelName("CH01");
                        statusBean.setMainRate(mainRate);
                        statusBean.setSubRate(subRate);
                    }
                    statusList.add(statusBean);
                    channelListInfoBean.setChannelStatus(statusList);
                    message.arg1 = 0;
                    request.setResultData(channelListInfoBean);
                    return message;
                }
                //设备重启
                case 20517: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmDeviceReboot", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        // arg1 reports only the transfer. Whether the reboot was accepted is the
                        // boolean in the result data.
                        boolean success = new JSONObject(t).getInt("Result") == 0;
                        message.arg1 = 0;
                        request.setResultData(success);
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                //NTP参数与设备时间(时区按小时/分钟偏移)
                case 20518: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    TimeSetBean timeSetBean = new TimeSetBean();
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetNtpPara", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String t = new String(tmpchars, "UTF-8");
                    t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                    JSONObject jsonObject = new JSONObject(t);
                    // The offsets stay 0 when the NTP read fails, so the device time is then
                    // formatted with no offset.
                    int offsetHour = 0;
                    int offsetMinute = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        offsetHour = data.getInt("TimeOffsetHour");
                        offsetMinute = data.getInt("TimeOffsetMinute");
                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                        // The time zone is stored in minutes: hour 8 and minute 0 give 480, and
                        // hour 5 and minute 30 give 330.
                        timeSetBean.setTimeZone(offsetHour * 60 + offsetMinute);
                    }
                    byte[] timeChars = new byte[1024];
                    int[] timeRet = new int[2];
                    JSONObject params = new JSONObject();
                    params.put("Type", 0);
                    params.put("Dev", 1);
                    params.put("Ch", 1);
                    params.put("Data", new JSONObject());
                    int timeRs = I8HAPI.TranData(request.getUserHandler(), "frmDeviceTimeCtrl", params.toString().getBytes(), timeChars, timeRet);
                    I8HAPI.GetLastError();
                    new String(timeChars);
                    if (timeRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String timeText = new String(timeChars, "UTF-8");
                    timeText = "{" + timeText.substring(1, timeText.lastIndexOf("}")) + "}";
                    JSONObject timeObject = new JSONObject(timeText);
                    if (timeObject.getInt("Result") == 0) {
                        // The same hour and minute offsets are used to format the Time array from
                        // frmDeviceTimeCtrl.
                        timeSetBean.setTime(getTimeString(offsetHour, offsetMinute, timeObject.getJSONObject("Data").getJSONArray("Time")));
                    }
                    message.arg1 = 0;
                    request.setResultData(timeSetBean);
                    return message;
                }
                //NTP参数与设备时间(时区按时区类型)
                case 20519: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetNtpPara", request.getContext().getBytes(), tmpchars, ret);
                    I8HAPI.GetLastError();
                    new String(tmpchars);
                    if (rs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String t = new String(tmpchars, "UTF-8");
                    t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                    JSONObject jsonObject = new JSONObject(t);
                    TimeSetBean timeSetBean = new TimeSetBean();
                    int timeZoneType = 0;
                    if (jsonObject.getInt("Result") == 0) {
                        timeSetBean = new TimeSetBean();
                        JSONObject data = jsonObject.getJSONObject("Data");
                        timeZoneType = data.getInt("TimeZoneType");
                        // Here the time zone is a type number, not minutes. Its text is looked up
                        // in the frmGetTimeZoneCap list below.
                        timeSetBean.setTimeZone(timeZoneType);
                        timeSetBean.setEnableNTP(data.getInt("EnableNTP"));
                        timeSetBean.setNTPServer(data.getString("NTPServer"));
                        timeSetBean.setTimeInterval(data.getInt("TimeInterval"));
                    }
                    byte[] zoneChars = new byte[1048576];
                    int[] zoneRet = new int[2];
                    JSONObject zoneParams = new JSONObject();
                    zoneParams.put("Type", 0);
                    zoneParams.put("Dev", 1);
                    zoneParams.put("Ch", 1);
                    zoneParams.put("Data", new JSONObject());
                    int zoneRs = I8HAPI.TranData(request.getUserHandler(), "frmGetTimeZoneCap", zoneParams.toString().getBytes(), zoneChars, zoneRet);
                    I8HAPI.GetLastError();
                    new String(zoneChars);
                    if (zoneRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String zoneText = new String(zoneChars, "UTF-8");
                    zoneText = "{" + zoneText.substring(1, zoneText.lastIndexOf("}")) + "}";
                    JSONObject zoneObject = new JSONObject(zoneText);
                    //查找当前时区类型对应的描述
                    String zoneDescribe = "";
                    // The first entry with a matching TimeZoneType wins. zoneDescribe stays ""
                    // when no entry matches or the capability Result is non-zero.
                    if (zoneObject.getInt("Result") == 0) {
                        JSONArray zones = zoneObject.getJSONObject("Data").getJSONArray("TimeZone");
                        for (int k = 0; k < zones.length(); k++) {
                            JSONObject zone = zones.getJSONObject(k);
                            if (zone.getInt("TimeZoneType") == timeZoneType) {
                                zoneDescribe = zone.getString("TimeZoneDescribe");
                                break;
                            }
                        }
                    }
                    byte[] timeChars = new byte[1024];
                    int[] timeRet = new int[2];
                    JSONObject timeParams = new JSONObject();
                    timeParams.put("Type", 0);
                    timeParams.put("Dev", 1);
                    timeParams.put("Ch", 1);
                    timeParams.put("Data", new JSONObject());
                    int timeRs = I8HAPI.TranData(request.getUserHandler(), "frmDeviceTimeCtrl", timeParams.toString().getBytes(), timeChars, timeRet);
                    I8HAPI.GetLastError();
                    new String(timeChars);
                    if (timeRs != 1) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    String timeText = new String(timeChars, "UTF-8");
                    timeText = "{" + timeText.substring(1, timeText.lastIndexOf("}")) + "}";
                    JSONObject timeObject = new JSONObject(timeText);
                    if (timeObject.getInt("Result") == 0) {
                        String timeString = getTimeString(zoneDescribe, timeObject.getJSONObject("Data").getJSONArray("Time"));
                        timeSetBean.setTime(timeString);
                    }
                    message.arg1 = 0;
                    request.setResultData(timeSetBean);
                    return message;
                }
                //开启对讲
                case 20532: {
                    StartVoiceCom voiceCom = (StartVoiceCom) message.obj;
                    // The user id, channel, audio type and callback all come from the
                    // StartVoiceCom bean.
                    long handle = I8HAPI.StartVoiceCom(voiceCom.getUserId(), voiceCom.getChannel(), voiceCom.getAudioType(), voiceCom.getCallBack());
                    I8HAPI.GetLastError();
                    // A handle of 0 means talk did not start. A non-zero handle is put on the bean
                    // and is the value 20533 expects in obj.
                    if (handle == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    message.arg1 = 0;
                    voiceCom.setResult(handle);
                    return message;
                }
                //关闭对讲
                case 20533: {
                    // obj must be the Long handle returned by 20532. A return of 0 is failure.
                    if (I8HAPI.StopVoiceCom(((Long) message.obj).longValue()) == 0L) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    // The caller's arg1 is moved to arg2 before arg1 is set to success, so
                    // whatever arg1 carried comes back in arg2.
                    message.arg2 = message.arg1;
                    message.arg1 = 0;
                    return message;
                }
                //停止回放
                case 20536:
                case 20763:
                case 20765: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    // A return of 1 is success. On failure the user handle is stored as the
                    // result, so the caller can tell which session did not stop.
                    int rs = I8HAPI.StopPlayBack(request.getUserHandler());
                    I8HAPI.GetLastError();
                    if (rs == 1) {
                        message.arg1 = 0;
                        return message;
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    request.setResultData(request.getUserHandler());
                    return message;
                }
                //回放倍速
                case 20537: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    JSONObject speed = new JSONObject();
                    // The channel field carries the speed value here. The outcome is not checked,
                    // and arg1 and arg2 come back as the caller set them.
                    speed.put("Speed", request.getChannel());
                    I8HAPI.PlayBackControl(request.getUserHandler(), 5, speed.toString());
                    I8HAPI.GetLastError();
                    return message;
                }
                //用户权限(NVR)
                case 20554: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[10240];
                    int[] ret = new int[2];
                    if (I8HAPI.TranData(request.getUserHandler(), "frmUserRights_V2", request.getContext().getBytes(), tmpchars, ret) == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("Result") == 0) {
                            // NVR and IPC replies share I8HPermissionBean but use different
                            // conversions. Data is taken as a string and parsed by Gson, and a
                            // null conversion counts as failure.
                            Object permission = I8HDevicePermissionBean.nvrPermissionToDevicePermission(
                                    new Gson().fromJson(jsonObject.getString("Data"), I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                request.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                //用户权限(IPC)
                case 20555: {
                    I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                    byte[] tmpchars = new byte[1024];
                    int[] ret = new int[2];
                    if (I8HAPI.TranData(request.getUserHandler(), "frmUserRights_V2", request.getContext().getBytes(), tmpchars, ret) == 1) {
                        String t = new String(tmpchars, "UTF-8");
                        t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                        JSONObject jsonObject = new JSONObject(t);
                        if (jsonObject.getInt("Result") == 0) {
                            // Same as 20554 but with the IPC conversion and a 1024-byte reply
                            // buffer.
                            Object permission = I8HDevicePermissionBean.ipcPermissionToDevicePermission(
                                    new Gson().fromJson(jsonObject.getString("Data"), I8HPermissionBean.class));
                            if (permission != null) {
                                message.arg1 = 0;
                                request.setResultData(permission);
                                return message;
                            }
                        }
                    }
                    message.arg1 = 1;
                    message.arg2 = I8HAPI.GetLastError();
                    return message;
                }
                // These codes pass the same message to a helper and return it after the call, with
                // no further changes made here.
                case 1048849:
                    getVideohideRes(message);
                    return message;
                case 1048850:
                    setVideohideRes(message);
                    return message;
                case 1048851:
                    getVideoPersonRes(message);
                    return message;
                case 1048852:
                    setVideoPersonRes(message);
                    return message;
                case 1048706:
                    setVideoMangeGet(message);
                    return message;
                case 1048707:
                    setVideoMangeSet(message);
                    return message;
                case 1048708:
                    setVideoMangeSdFormat(message);
                    return message;
                case 20584:
                case 20585:
                    getChannelEcondeAbilityRes(message);
                    return message;
                case 20592:
                case 20593:
                    getChannelEcondeConfigRes(message);
                    return message;
                case 20594:
                    setChannelEcondeConfigRes(message);
                    return message;
                case 20595:
                    getRecordPlanRes(message);
                    return message;
                case 20596:
                    setRecordPlanRes(message);
                    return message;
                case 20597:
                    getNVRChildDeviceInfoRes(message);
                    return message;
                case 20610:
                    getAlarmSupportRes(message);
                    return message;
                case 20611:
                    getAlarmTypeRes(message);
                    return message;
                case 20612:
                case 20613:
                    setAlarmTypeRes(message);
                    return message;
                case 20614:
                    deviceRestoreDefault(message);
                    return message;
                case 20774:
                    getDeviceType(message);
                    return message;
                case 20775:
                    getOSDInfo(message);
                    return message;
                case 20776:
                    getNvrOSDInfo(message);
                    return message;
                case 20777:
                    getWifiOSDInfo(message);
                    return message;
                case 20778:
                    setOSDInfo(message);
                    return message;
                case 20779:
                case 20780:
                case 20812:
                    getDiskInfo(message);
                    return message;
                case 20781:
                case 20782:
                case 20786:
                    setDiskCommonNoDada(message);
                    return message;
                case 20784:
                case 20785:
                    getDiskProgress(message);
                    return message;
                case 20787:
                    getTimeZoneTime(message);
                    return message;
                case 20788:
                    getNvrTimeZoneTime(message);
                    return message;
                case 20789:
                case 20790:
                    setTimeZoneTime(message);
                    return message;
                case 20791:
                    setSyncTime(message);
                    return message;
                case 20792:
                case 20793:
                    setRestoreDevice(message);
                    return message;
                case 20794:
                case 20796:
                case 20798:
                case 20805:
                case 20807:
                    setCommonNoDada(message);
                    return message;
                case 20795:
                    getMicrophoneVolume(message);
                    return message;
                case 20797:
                    getVideoFlip(message);
                    return message;
                case 20799:
                    getLightInfo(message);
                    return message;
                case 20800:
                    getLightConfig(message);
                    return message;
                case 20801:
                    getWifiLightConfig(message);
                    return message;
                case 20802:
                case 20803:
                    setLightConfig(message);
                    return message;
                case 20804:
                    getVideoEffect(message);
                    return message;
                case 20806:
                    getDriveSet(message);
                    return message;
                case 20808:
                    getChildInfo(message);
                    return message;
                case 20809:
                    downloadVideoFile(message);
                    return message;
                case 20810:
                    stopDownloadVideoFile(message);
                    return message;
                case 20811:
                    getDownloadPro(message);
                    return message;
                case 20576:
                {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmAudioAlarmCfg", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        String t2 = new String(tmpchars);
                        if (rs == 1) {
                            VoiceConfigBean voiceConfigBean = new VoiceConfigBean();
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // resultCode and ResList are set only when Result is 0. Otherwise an
                            // empty VoiceConfigBean is still returned with arg1 = 0.
                            if(errorCode==0){
                                voiceConfigBean.setResultCode(errorCode);
                                voiceConfigBean.setResList(jsonObject.getJSONObject("Data").getJSONArray("ResList").toString());
                            }
                            request.setResultData(voiceConfigBean);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20577:
                {
                    try {

                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmAudioAlarmCfg", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        String t2 = new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // The device's Result is returned as a boolean in the result data,
                            // while arg1 reports only the transfer. 20579 does the same.
                            request.setResultData(errorCode==0);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }


                case 20578:
                {
                    try {

                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmActionAlarmTimePara", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            // The whole reply, Result included, is mapped to VoiceLinkTimeBean.
                            // errorCode is read but not used, so a non-zero Result still reports
                            // success.
                            VoiceLinkTimeBean timeBean = gson.fromJson(t,VoiceLinkTimeBean.class);
                            request.setResultData(timeBean);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20579:
                {
                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmActionAlarmTimePara", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            request.setResultData(errorCode==0);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20580: {
                    try {
                        //获取设备支持的报警联动
                        I8HReplayRequsetBean param = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(param.getUserHandler(), "frmGetSmartAbility", param.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            VoiceAlarmLinkBean bean = new VoiceAlarmLinkBean();

                            if (errorCode == 0) {
                                JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("List");
                                ArrayList<VoiceAlarmLinkBean.AlarmLinkBean> arrayList = new ArrayList<>();
                                // Each List entry may name several detection kinds, and each known
                                // key adds an entry with its own link type and an unchecked box.
                                // Keys not listed here are ignored.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    VoiceAlarmLinkBean.AlarmLinkBean bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                    if (object.has("CounterWire")) {
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string1));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(1);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectWire")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string2));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(2);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    // DetectRegion and ElectronFence both map to link type 3.
                                    if (object.has("DetectRegion")||object.has("ElectronFence")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string4));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(3);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("ObjectRegion")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string5));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(4);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("SoundDetect")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string15));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(5);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("SmartMotion")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string11));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(6);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("VideoDiagnose")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string14));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(7);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }

                                    if (object.has("DetectFire")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string13));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(8);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectPlate")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string12));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(9);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectFace")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string16));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(10);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("Retrograde")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string7));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(11);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("HighDensity")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string8));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(12);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("MaxHeight")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string9));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(13);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("ScenceChange")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string10));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(15);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectPerson")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string17));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(16);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if (object.has("DetectAbsent")) {
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string18));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(17);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                    if(object.has("EBike")){
                                        bean1 = new VoiceAlarmLinkBean.AlarmLinkBean();
                                        bean1.setAlarm(AApplication.getInstance().getString(R.string.voice_string19));
                                        bean1.setAlarmTimeType(1);
                                        bean1.setDetectLinkType(21);
                                        bean1.setCheck(false);
                                        arrayList.add(bean1);
                                    }
                                }
                                // resultcode and the list are set only when Result is 0. Otherwise
                                // the bean is returned without them, still with arg1 = 0.
                                bean.setResultcode(0);
                                bean.setAlarmLinkList(arrayList);
                            }
                            param.setResultData(bean);
                            message.arg1 = 0;
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20581: {
                    try {
                        I8HReplayRequsetBean param = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(param.getUserHandler(), "frmDetectLinkPara", param.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            PersonLinkBean personLinkBean = gson.fromJson(t, PersonLinkBean.class);
                            message.arg1 = 0;
                            // On both success and transfer failure, arg2 carries the request's
                            // channel instead of an error code, so the caller can tell which
                            // channel a reply belongs to. Only an exception puts GetLastError()
                            // there. The errorCode read above is not used, so a non-zero Result
                            // still reports arg1 = 0.
                            message.arg2 = param.getChannel();
                            param.setResultData(personLinkBean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = param.getChannel();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20582: {

                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1048576];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmDetectLinkPara", request.getContext().getBytes(), tmpchars, ret);
                        I8HAPI.GetLastError();
                        new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            request.setResultData(errorCode == 0);
                            message.arg1 = 0;
                            // As in 20581, arg2 holds the channel on both paths. The device's
                            // Result is returned as a boolean in the result data.
                            message.arg2 = request.getChannel();
                        } else {
                            message.arg1 = 1;
                            message.arg2 = request.getChannel();
                        }
                    } catch (Exception ex) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }

                case 20552: {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        // The outcome of ControlRealPlay is not checked. arg1 is set only if the
                        // call throws. 20544 and 20545 follow the same rule.
                        I8HAPI.ControlRealPlay(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), replayRequsetBean.getContext());
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HAPI.GetLastError();
                    return message;
                }
                case 36:
                {
                    try {
                        I8HPtzControlBean replayRequsetBean = (I8HPtzControlBean) message.obj;
                        int r = I8HAPI.PTZControl(replayRequsetBean.getUserId(),replayRequsetBean.getChannel(), replayRequsetBean.getCommand(), replayRequsetBean.getStop(),replayRequsetBean.getSpeed());
                        Gson g = new Gson();
                        String jj = g.toJson(replayRequsetBean);
                        if(r==1){
                            message.arg1 = 0;
                        }else{
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20491:
                {
                    I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        // context is read as "year-month" split on "-". A missing part stays "0".
                        String[] times = replayRequsetBean.getContext().split("-");
                        int[] ret = new int[2];
                        String y = "0";
                        String m = "0";
                        if(times.length>0){
                            y = times[0];
                        }
                        if(times.length>1){
                            // This strips the month's leading zero, so "03" becomes "3". replace
                            // removes every "0", which for "01" to "09" is only the leading one.
                            // "10" and above do not start with 0 and are left as they are.
                            if(times[1].startsWith("0")){
                                times[1] = times[1].replace("0","");
                            }
                            m = times[1];
                        }
                        // Integer.valueOf throws on a non-numeric part. This branch's catch only
                        // prints the stack trace, so arg1 keeps the caller's value.
                        int i = TimeUtils.getDaysByYearMonth( Integer.valueOf(y),Integer.valueOf(m));
                        int r = I8HAPI.FindFile4Monthly(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), Integer.valueOf(y), Integer.valueOf(m), i,ret);
                        if (r == 1) {
                            message.arg1 = 0;
                            // On success arg2 is ret[0] from FindFile4Monthly, not an error code.
                            message.arg2 = ret[0];
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        I8HAPI.GetLastError();
                    }
                    catch (Exception ee)
                    {
                        ee.printStackTrace();
                    }

                    return message;
                }
                case 20492:
                {
                    I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        byte[] c = new byte[2097152];
                        int r = I8HAPI.FindFilev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), c );
                        if (r == 1) {
                            ArrayList<TimeRuleView2.TimePart> list = new ArrayList<TimeRuleView2.TimePart>();
                            message.arg1 = 0;
                            byte[] tmpchars2 = c;
                            String t = new String(tmpchars2, "UTF-8");
                            // Same trimming as for objects, applied to an array reply: the first
                            // character is replaced by "[" and everything after the last "]" is
                            // dropped.
                            t = "[" + t.substring(1, t.lastIndexOf("]")) + "]";
                            JSONArray jsonArray = new JSONArray(t);
                            for (int roomIndex = 0; roomIndex < jsonArray.length(); roomIndex++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(roomIndex).toString());
                                String strat_time = jsonObject.getString("StartTime");
                                String end_time = jsonObject.getString("StopTime");
                                int type = -1;
                                // FileType is optional, and -1 marks it as absent. The device's type
                                // (1 timed, 2 motion, 4 smart, 8 alarm) becomes the app's kind.
                                if(jsonObject.has("FileType")){
                                    type = fileTypeToVideoType(jsonObject.getInt("FileType"));
                                }
                                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                                // Each time is turned into milliseconds by TimeUtils and getTime()
                                // is subtracted, so the parts are relative to the base time given
                                // in the request.
                                int start= (int) TimeUtils.dateToMillisecondv2(strat_time)-replayRequsetBean.getTime();
                                timePart.startTime = start;
                                int end = (int) TimeUtils.dateToMillisecondv2(end_time)-replayRequsetBean.getTime();
                                timePart.endTime = end;
                                timePart.type = type;
                                list.add(timePart);
                            }
                            replayRequsetBean.setResultData(list);

                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        int  c1 = I8HAPI.GetLastError();
                        String t1 = new String(c);
                    }
                    catch (Exception ee)
                    {
                        // Errors are logged and reported as arg1 = 1. 20493 behaves the same.
                        ee.printStackTrace();
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }

                    return message;
                }
                case 20493:
                {
                    I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    try {
                        byte[] c = new byte[2097152];
                        int r = I8HAPI.FindFilev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), c );
                        if (r == 1) {
                            ArrayList<TimeRuleView2.TimePart> list = new ArrayList<TimeRuleView2.TimePart>();
                            message.arg1 = 0;
                            byte[] tmpchars2 = c;

                            String t = new String(tmpchars2, "UTF-8");
                            t = "[" + t.substring(1, t.lastIndexOf("]")) + "]";
                            JSONArray jsonArray = new JSONArray(t);
                            for (int roomIndex = 0; roomIndex < jsonArray.length(); roomIndex++) {
                                JSONObject jsonObject = new JSONObject(jsonArray.get(roomIndex).toString());
                                String strat_time = jsonObject.getString("StartTime");
                                String end_time = jsonObject.getString("StopTime");
                                int type = -1;
                                if(jsonObject.has("FileType")){
                                    type = fileTypeToVideoType(jsonObject.getInt("FileType"));
                                }
                                TimeRuleView2.TimePart timePart = new TimeRuleView2.TimePart();
                                //时区处理
                                int start= AppHelper.adjustTimeWithOffset(message.arg2,TimeZoneUtil.getTimeZoneOffset(),60,(int) TimeUtils.dateToMillisecondv2ToUTC(strat_time)-replayRequsetBean.getTime());
                                timePart.startTime = start;
                                int end = AppHelper.adjustTimeWithOffset(message.arg2,TimeZoneUtil.getTimeZoneOffset(),60,(int) TimeUtils.dateToMillisecondv2ToUTC(end_time)-replayRequsetBean.getTime());
                                timePart.endTime = end;
                                timePart.type = type;
                                list.add(timePart);
                            }
                            replayRequsetBean.setResultData(list);

                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                        int  c1 = I8HAPI.GetLastError();
                        String t1 = new String(c);
                    }
                    catch (Exception ee)
                    {
                        ee.printStackTrace();
                        ee.toString();
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }

                    return message;
                }
                case 20544:
                {
                    try {
                        I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        I8HAPI.PlayBackControl(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), replayRequsetBean.getContext());
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HAPI.GetLastError();
                    return message;
                }
                case 20545:
                {
                    try {
                        I8HReplayRequsetBean  replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        JSONObject jj = new JSONObject();
                        // An empty JSON object "{}" is sent as the control string, where 20544
                        // sends the request's context.
                        I8HAPI.PlayBackControl(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), jj.toString());
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                        return message;
                    }
                    I8HAPI.GetLastError();
                    return message;
                }

                case 20547: {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        // arg1 is set to 0 before the call so that only an exception turns it into
                        // 1. The returned playback handle is stored as the result without being
                        // checked, 0 included. 20548 is identical.
                        message.arg1 = 0;
                        long j = I8HAPI.PlayBackByTimev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), replayRequsetBean.getRequstData() );
                        I8HAPI.GetLastError();
                        replayRequsetBean.setResultData(j);
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }

                case 20548: {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        message.arg1 = 0;
                        long j = I8HAPI.PlayBackByTimev2(replayRequsetBean.getUserHandler(),replayRequsetBean.getContext(), replayRequsetBean.getRequstData() );
                        I8HAPI.GetLastError();
                        replayRequsetBean.setResultData(j);
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20546:{
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        byte[] c = new byte[2097152];
                        int[] ret = new int[2];
                        int j = I8HAPI.CaptureJPEGPicture(replayRequsetBean.getUserHandler(),replayRequsetBean.getChannel(), c, ret);
                        if(j!=1){
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }else{
                            // ret[0] is used as the picture length, so only that many bytes are
                            // written, to the file path given in context. A failed write is only
                            // logged: arg1 stays 0, and arg2 gets the capture call's return value
                            // of 1.
                            c = Arrays.copyOfRange(c, 0, ret[0]);
                            File myFile = new File(replayRequsetBean.getContext());
                            try (FileOutputStream out = new FileOutputStream(myFile)) {
                                out.write(c, 0, c.length);
                                out.flush();
                            } catch (Exception e) { e.printStackTrace(); }
                            message.arg1 = 0;
                            message.arg2 = j;
                        }
                        I8HAPI.GetLastError();
                    }
                    catch (Exception ee)
                    {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                //网卡命令
                case 20504:
                {
                    try {
                        I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                        byte[] c = new byte[1024];
                        int[] ret = new int[2];
                        int j = I8HAPI.TranData(replayRequsetBean.getUserHandler(), "frmNetworkSettings", replayRequsetBean.getContext().toString().getBytes(), c, ret);
                        I8HAPI.GetLastError();
                        new String(c);
                        if (j == 1) {
                            String cc = new String(c, "UTF-8");
                            cc = "{" + cc.substring(1, cc.lastIndexOf("}")) + "}";
                            JSONObject jsonObject2 = new JSONObject(cc);
                            int r = jsonObject2.getInt("Result");
                            NetCardInfoBean bean = null;
                            if (r == 0) {
                                bean = new NetCardInfoBean();
                                JSONObject jsonObject = jsonObject2.getJSONObject("Data");
                                bean.setDefaultRoute(jsonObject.getString("DefaultRoute"));
                                bean.setIP(jsonObject.getString("DVRIP"));
                                bean.setDHCP(jsonObject.getInt("UseDhcp"));
                                bean.setNetmask(jsonObject.getString("DVRIPMask"));
                                bean.setMacAddress(jsonObject.getString("MACAddr"));
                                bean.setHTTPPort(jsonObject.getInt("HttpPortNo"));
                                bean.setRTSPPort(jsonObject.getInt("RtspPort"));
                                // This reply spells the field RTMPPort where frmNetSetting_multi
                                // uses RtmpPort. AutoDNS is fixed at 0 because this reply is not
                                // read for AutoGetDnsAddr.
                                bean.setRTMPPort(jsonObject.getInt("RTMPPort"));
                                bean.setAutoDNS(0);
                                bean.setMainDNS(jsonObject.getString("DnsServer1IpAddr"));
                                bean.setSubDNS(jsonObject.getString("DnsServer2IpAddr"));
                            }
                            // A non-zero Result leaves the bean null while still reporting
                            // success.
                            message.arg1 = 0;
                            replayRequsetBean.setResultData(bean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }
                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;
                }
                case 20505:{

                    try {
                        I8HReplayRequsetBean request = (I8HReplayRequsetBean) message.obj;
                        byte[] tmpchars = new byte[1024];
                        int[] ret = new int[2];
                        int rs = I8HAPI.TranData(request.getUserHandler(), "frmNetWorkCap", request.getContext().getBytes(), tmpchars,ret);
                        I8HAPI.GetLastError();
                        String t2 = new String(tmpchars);
                        if (rs == 1) {
                            String t = new String(tmpchars, "UTF-8");
                            t = "{" + t.substring(1, t.lastIndexOf("}")) + "}";
                            JSONObject jsonObject = new JSONObject(t);
                            int errorCode = jsonObject.getInt("Result");
                            NetCardCollectionBean bean = null;
                            if(errorCode==0){
                                bean = new NetCardCollectionBean();
                                ArrayList<NetCardCollectionBean.NetCardsBean> networkCards = new ArrayList<>();
                                JSONArray array = jsonObject.getJSONObject("Data").getJSONArray("NetInterfaceCap");
                                for(int p=0;p<array.length();p++){
                                    JSONArray array1= array.getJSONArray(p);
                                    gson.toJson(array1);
                                    NetCardCollectionBean.NetCardsBean networkCardsbean = new NetCardCollectionBean.NetCardsBean();
                                    // Each NetInterfaceCap entry is a two-element array of
                                    // [describe, ifName]. Both must be strings, or the cast
                                    // throws.
                                    networkCardsbean.setDescribe((String) array1.get(0));
                                    networkCardsbean.setIfName((String) array1.get(1));
                                    networkCards.add(networkCardsbean);
                                }
                                bean.setNetCards(networkCards);
                            }
                            // A non-zero Result leaves the collection null while still reporting
                            // success.
                            message.arg1 = 0;
                            request.setResultData(bean);
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                        }

                    } catch (Exception ee) {
                        message.arg1 = 1;
                        message.arg2 = I8HAPI.GetLastError();
                    }
                    return message;}
                default:
                {
                    // Unknown codes are returned unchanged.
                    return message;
                }

                }


        }
        catch (Exception e){
            // Catches failures from branches without their own try, such as a wrong obj type, JSON
            // errors or a reply with no closing brace, and reports them as arg1 = 1.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();

        }
        return  message;

    }


    public static IPDirectConnectionController getInstance() {
        if (mIPDirectConnectionController == null) {
            synchronized (IPDirectConnectionController.class) {
                if (null == mIPDirectConnectionController) {
                    mIPDirectConnectionController = new IPDirectConnectionController();
                }
            }
        }
        return mIPDirectConnectionController;
    }

    public void changeIp(IPConnnectionSearchBean reqbean) {
        addTask(Message.obtain(null, 20890, reqbean));
    }

    public void editDeviceName(I8HDeviceInfo reqbean, String name) {
        DB.getInstance().updataI8HDeviceInfo(tag, reqbean.getSerialNo(), reqbean.getIp(), reqbean.getPort(),
                reqbean.getRtspPort(),
                reqbean.getUserName(), reqbean.getPassWord(), name, reqbean.getDVRType());

        deviceMap.get(reqbean.getSerialNo()).setDeviceName(name);
        notifyDeviceListFragment(false);
        sendBusMessage2("I8hEditDeviceNickNameFragment",
                Message.obtain(null, 65545, 0, 0, name));
    }

    public void addTask(Message message) {
        messageQueue.add(message);

    }

    public void clean() {
        deviceMap.clear();
        messageQueue.clear();
    }

    private boolean addSql(I8HDeviceInfo i8HDeviceInfo) {

        if (DB.getInstance().queryI8HDeviceInfoExist(tag, i8HDeviceInfo.getSerialNo())) {
            DB.getInstance().updataI8HDeviceInfo(tag, i8HDeviceInfo.getSerialNo(), i8HDeviceInfo.getIp(),
                    i8HDeviceInfo.getPort(),
                    i8HDeviceInfo.getRtspPort(),
                    i8HDeviceInfo.getUserName(), i8HDeviceInfo.getPassWord(), i8HDeviceInfo.getDeviceName(),
                    i8HDeviceInfo.getDVRType());
        } else {
            DB.getInstance().insterOrUpdataI8HDeviceInfo(tag, i8HDeviceInfo.getSerialNo(), i8HDeviceInfo.getIp(),
                    i8HDeviceInfo.getPort(),
                    i8HDeviceInfo.getRtspPort(),
                    i8HDeviceInfo.getUserName(), i8HDeviceInfo.getPassWord(), i8HDeviceInfo.getDeviceName(),
                    i8HDeviceInfo.getDVRType());
        }


        return true;
    }

    private boolean deleteSql(String DeviceType, String serialNo) {

        DB.getInstance().deletI8HDeviceInfo(DeviceType, serialNo);

        return true;
    }

    // the batch lookup result is not used; every serial number is accepted
    public static boolean checkIsSerialNo(String serialNo) {
        try {
            SystemController.getInstance().getmDeviceBatchBean().getMap().get(serialNo.substring(0, 4));
        } catch (Exception e) {
        }
        return true;
    }

    private void setTaskRunFlag(boolean flag) {
        isConnected = flag;
    }

    //创建任务
    private void creatNewtaskRun(Message message) {
        final CompositeDisposable[] compositeDisposable = {new CompositeDisposable()};
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                emitter.onNext(takeRunMessage(message));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {

                    private Disposable e;

                    @Override
                    public void onSubscribe(Disposable e) {
                        compositeDisposable[0].add(e);
                        this.e = e;
                    }

                    @Override
                    public void onNext(Message message) {
                        handleMessage(message);
                        e.dispose();
                        compositeDisposable[0].remove(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        this.e.dispose();
                        compositeDisposable[0].remove(this.e);
                    }

                    @Override
                    public void onComplete() {
                        e.dispose();
                        compositeDisposable[0].remove(e);
                    }
                });
    }

    private void taskRun() {
        final CompositeDisposable[] compositeDisposable = {new CompositeDisposable()};
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> emitter) throws Exception {
                while (true) {
                    if (!isConnected)
                        break;
                    Message message = messageQueue.take();
                    emitter.onNext(takeRunMessage(message));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Message>() {
                    private Disposable e;

                    @Override
                    public void onSubscribe(Disposable e) {
                        compositeDisposable[0].add(e);
                        this.e = e;
                    }

                    @Override
                    public void onNext(Message message) {
                        handleMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        this.e.dispose();
                        compositeDisposable[0].remove(this.e);
                    }

                    @Override
                    public void onComplete() {
                        e.dispose();
                        compositeDisposable[0].remove(e);
                    }
                });
    }

    public boolean checkI8HStatus() {
        if (getNowI8HStatus() == I8HStatus.I8H_INITIALIZED) {
            return true;
        }
        if (getNowI8HStatus() == I8HStatus.I8H_INITIALIZING) {
            return false;
        }
        if (getNowI8HStatus() == I8HStatus.I8H_UNINITIALIZED) {
            initI8H();
        }
        return false;
    }

    // 登陆设备
    private void loginTask() {
        Observable.create(new ObservableOnSubscribe<I8HDeviceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<I8HDeviceInfo> emitter) throws Exception {
                while (true) {
                    if (!isConnected)
                        break;
                    //这是一个阻塞队列，只有有消息了才往下执行
                    I8HDeviceInfo emitTemp = waitLogMap.take();

                    byte[] lpdeviceinfo = new byte[1024];
                    emitTemp.setIsLogin(2);
                    long lUserHandle = I8HAPI.Loginv2(emitTemp.getIp(), emitTemp.getPort(), emitTemp.getRtspPort(),
                            emitTemp.getUserName(), emitTemp.getPassWord(), lpdeviceinfo);
                    int isLogin;
                    if (lUserHandle == 0) {
                        isLogin = 3;
                    } else {
                        String deviceName = emitTemp.getDeviceName();
                        String dvrIp = emitTemp.getIp();//ip
                        String dvrPort = "" + emitTemp.getPort();//端口
                        String rtspPort = "" + emitTemp.getRtspPort();//端口
                        String dvrUserName = emitTemp.getUserName();//用户名
                        String dvrPassWord = emitTemp.getPassWord();//密码

                        try {
                            emitTemp = formatI8HDeviceInfo(lUserHandle, lpdeviceinfo,
                                    deviceName, dvrIp, dvrPort, rtspPort, dvrUserName, dvrPassWord);
                            isLogin = 1;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            isLogin = 3;
                        }
                    }
                    emitTemp.setIsLogin(isLogin);
                    emitter.onNext(emitTemp);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<I8HDeviceInfo>() {
                    private Disposable e;

                    @Override
                    public void onSubscribe(Disposable e) {
                        mCom.add(e);
                        this.e = e;
                    }

                    @Override
                    public void onNext(I8HDeviceInfo result) {
                        I8HDeviceInfo tmpDeviceInfo = deviceMap.get(result.getSerialNo());
                        if (tmpDeviceInfo == null) {
                            return;
                        }
                        if (result.getIsLogin() == 1) {
                            deviceMap.put(result.getSerialNo(), result);
                            if ("admin".equals(tmpDeviceInfo.getUserName())) {
                                I8HPermissionUtils.creatAdminPermission(result);
                            } else {
                                // 请求权限
                                getUserPermission(result);
                            }
                        } else {
                            tmpDeviceInfo.setIsLogin(result.getIsLogin());
                        }
                        notifyDeviceListFragment(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        this.e.dispose();
                        mCom.remove(this.e);
                    }

                    @Override
                    public void onComplete() {
                        notifyDeviceListFragment(false);
                        e.dispose();
                        mCom.remove(e);
                    }
                });
    }

    // queues every device whose login failed and that is not waiting yet
    private void loginTaskRun() {
        synchronized (lock) {
            for (I8HDeviceInfo info : deviceMap.values()) {
                try {
                    if (info.getIsLogin() == 3 && waitLogMap.get(info.getSerialNo()) == null) {
                        waitLogMap.put(info.getSerialNo(), info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 异常和连接事件
     */
    public void ExceptionCB(int lmessage, long lMsgStatus, long lPointerHand, Object pLong) {
        switch (lmessage) {
            case 32791://连接恢复
                for (I8HDeviceInfo info : this.deviceMap.values()) {
                    if (info.getOperator() == lMsgStatus) {
                        if (info.getIsLogin() == 1) {
                            return;
                        }
                        info.setIsLogin(1);
                        handler2.sendEmptyMessageDelayed(1, 1000);
                        return;
                    }
                }
                break;
            case 32792://连接断开
                for (I8HDeviceInfo info : this.deviceMap.values()) {
                    if (info.getOperator() == lMsgStatus) {
                        if (info.getIsLogin() == 3) {
                            return;
                        }
                        info.setIsLogin(3);
                        handler2.sendEmptyMessageDelayed(1, 1000);
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }


    public List<TimeRuleView.TimePart> findFile(long opreator, String date, int channel, int fileType, int isAnd) {
        List<TimeRuleView.TimePart> lists = new ArrayList<>();
        if (opreator == 0) {
            return lists;
        }
        byte[] finddata = new byte[1024 * 1024];
        JSONObject request = new JSONObject();
        try {
            int timemessage = (int) (TimeUtils.dateToMillisecondv3(date + " 00:00:00") / 1000);//凌晨
            String[] timeSplit;
            timeSplit = date.split("-");
            String year = timeSplit.length > 0 ? timeSplit[0] : "0";
            String month = timeSplit.length > 1 ? timeSplit[1].startsWith("0") ? timeSplit[1].replace("0", "") : timeSplit[1] : "0";
            String day = timeSplit.length > 2 ? timeSplit[2].startsWith("0") ? timeSplit[2].replace("0", "") : timeSplit[2] : "0";

            JSONObject ObjectStartTime = new JSONObject();
            JSONObject ObjectStopTime = new JSONObject();
            ObjectStartTime.put("Year", Integer.valueOf(year));
            ObjectStartTime.put("Month", Integer.valueOf(month));
            ObjectStartTime.put("Day", Integer.valueOf(day));
            ObjectStartTime.put("Hour", 0);
            ObjectStartTime.put("Minute", 0);
            ObjectStartTime.put("Second", 0);
            ObjectStopTime.put("Year", Integer.valueOf(year));
            ObjectStopTime.put("Month", Integer.valueOf(month));
            ObjectStopTime.put("Day", Integer.valueOf(day));
            ObjectStopTime.put("Hour", 23);
            ObjectStopTime.put("Minute", 59);
            ObjectStopTime.put("Second", 59);
            request.put("Channel", channel);
            request.put("FileType", fileType);
            request.put("IsAnd", isAnd);
            request.put("StartTime", ObjectStartTime);
            request.put("StopTime", ObjectStopTime);

            int lRet = I8HAPI.FindFilev2(opreator, request.toString(), finddata);
            I8HAPI.GetLastError();
            if (lRet == 1) {

                String _JsonString = new String(finddata, "UTF-8");
                String tmpToJsonStr = _JsonString.substring(1, _JsonString.lastIndexOf("]"));
                tmpToJsonStr = "[" + tmpToJsonStr + "]";
                JSONArray json = new JSONArray(tmpToJsonStr);
                for (int i = 0; i < json.length(); i++) {
                    //获取JSONObject
                    JSONObject tmpObj = new JSONObject(json.get(i).toString());
                    //获取相应的值
                    String Url = tmpObj.getString("StartTime");
                    String stopTime = tmpObj.getString("StopTime");
                    TimeRuleView.TimePart timePart = new TimeRuleView.TimePart();
                    timePart.startTime = (int) TimeUtils.dateToMillisecondv2(Url) - (timemessage);
                    timePart.endTime = (int) TimeUtils.dateToMillisecondv2(stopTime) - timemessage;
                    lists.add(timePart);
                }
                Gson gson = new Gson();
                gson.toJson(lists);
            }
            return lists;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }


    public void downloadVideoFile(final Message tmpRxMessage) {
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) tmpRxMessage.obj;
            DownloadVideoBean downloadVideoBean = (DownloadVideoBean) i8HSettingsRequestBean.getRequestData();

            JSONObject startTime = getTimeJsonObject(downloadVideoBean.getDateDay(), downloadVideoBean.getStartTime());
            JSONObject stopTime = getTimeJsonObject(downloadVideoBean.getDateDay(), downloadVideoBean.getStopTime());

            if (startTime == null || stopTime == null) {
                tmpRxMessage.arg1 = 1;
                return;
            }
            long m_lHandle = I8HAPI.DownloadFileByTime(//文件句柄
                    i8HSettingsRequestBean.getUserHandler(),    // 用户句柄
                    i8HSettingsRequestBean.getChannel(),        // 通道号
                    startTime.toString(),
                    stopTime.toString(),
                    downloadVideoBean.getPathName());

            I8HAPI.GetLastError();

            if (m_lHandle != 0) {
                tmpRxMessage.arg1 = 0;
                downloadVideoBean.setFileHandle(m_lHandle);

                i8HSettingsRequestBean.setResultData(downloadVideoBean);
            } else {
                tmpRxMessage.arg1 = 1;
                tmpRxMessage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tmpRxMessage.arg1 = 1;
            tmpRxMessage.arg2 = I8HAPI.GetLastError();
        }
    }


    /**
     * 恢复出厂设置
     *
     * @param tmpRxMessage
     */
    public void deviceRestoreDefault(final Message tmpRxMessage) {
        try {
            I8HReplayRequsetBean tmpReqBean = (I8HReplayRequsetBean) tmpRxMessage.obj;
            byte[] lpdeviceinfo = new byte[2097152];
            int[] lpduoi = new int[2];
            int time = tmpReqBean.getTime();
            String cgi = "frmSysConfigRestore";
            if (time == 1) {
                cgi = "frmParaSysRestore";
            }
            int nRet = I8HAPI.TranData(tmpReqBean.getUserHandler(), cgi
                    , tmpReqBean.getContext().getBytes()
                    , lpdeviceinfo, lpduoi);// 恢复出厂参数
            I8HAPI.GetLastError();

            if (time > 1) {

                byte[] lpdeviceinfo2 = new byte[2097152];
                int[] lpduoi2 = new int[2];
                JSONObject object = new JSONObject();
                object.put("Type", 0);
                object.put("Dev", 1);
                object.put("Ch", 1);
                object.put("Data", new JSONObject());

                I8HAPI.TranData(tmpReqBean.getUserHandler(), "frmDeviceReboot",
                        object.toString().getBytes(), lpdeviceinfo2, lpduoi2);// 重启设备
            }

            if (nRet == 1) {
                String _JsonString = new String(lpdeviceinfo, "UTF-8");
                String tmpToJsonStr = "{" + _JsonString.substring(1, _JsonString.lastIndexOf("}")) + "}";
                JSONObject _jo = new JSONObject(tmpToJsonStr);
                int Result = _jo.getInt("Result");

                tmpRxMessage.arg1 = 0;
                tmpReqBean.setResultData(Result == 0);
            } else {
                tmpRxMessage.arg1 = 1;
                tmpRxMessage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tmpRxMessage.arg1 = 1;
            tmpRxMessage.arg2 = I8HAPI.GetLastError();
        }
    }

    private JSONObject getTimeJson(String settingString, DaylightSavingTimeBean
            daylightSavingTimeBean) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject startDayObj = new JSONObject();
        JSONObject endDayObj = new JSONObject();
        if (!settingString.equals("frmDstPara")) {
            startDayObj.put("Month", daylightSavingTimeBean.getStartDay().getMonth());
            startDayObj.put("WeekNo", daylightSavingTimeBean.getStartDay().getWeek());
            startDayObj.put("WeekDate", daylightSavingTimeBean.getStartDay().getDay());
            startDayObj.put("Hour", daylightSavingTimeBean.getStartDay().getHour());
            startDayObj.put("Min", daylightSavingTimeBean.getStartDay().getMinute());

            endDayObj.put("Month", daylightSavingTimeBean.getStopDay().getMonth());
            endDayObj.put("WeekNo", daylightSavingTimeBean.getStopDay().getWeek());
            endDayObj.put("WeekDate", daylightSavingTimeBean.getStopDay().getDay());
            endDayObj.put("Hour", daylightSavingTimeBean.getStopDay().getHour());
            endDayObj.put("Min", daylightSavingTimeBean.getStopDay().getMinute());

            object.put("EnableDST", daylightSavingTimeBean.getEnable());
            object.put("DSTBias", daylightSavingTimeBean.getOffset());
            object.put("DSTMode", daylightSavingTimeBean.getType());
            object.put("BeginPoint", startDayObj);
            object.put("EndPoint", endDayObj);
        } else {
            startDayObj.put("MonthWeekDay", daylightSavingTimeBean.getStartDay().getMonthWeekDay());
            startDayObj.put("Time", daylightSavingTimeBean.getStartDay().getTime());
            endDayObj.put("MonthWeekDay", daylightSavingTimeBean.getStopDay().getMonthWeekDay());
            endDayObj.put("Time", daylightSavingTimeBean.getStopDay().getTime());

            object.put("Enable", daylightSavingTimeBean.getEnable());
            object.put("Offset", daylightSavingTimeBean.getOffset() * 60);
            object.put("Type", daylightSavingTimeBean.getType());
            object.put("StartDay", startDayObj);
            object.put("StopDay", endDayObj);
        }
        return object;
    }

    /**
     * 日期 (yyyy-MM-dd) 和时间 (HH:mm:ss) 转成下载用的时间对象，格式不对时返回 null
     */
    private JSONObject getTimeJsonObject(String date, String time) throws JSONException {
        JSONObject object = new JSONObject();
        String[] dateSplit = date.split("-");
        if (dateSplit.length != 3) {
            return null;
        }
        String[] timeSplit = time.split(":");
        if (timeSplit.length != 3) {
            return null;
        }
        object.put("Year", Integer.valueOf(dateSplit[0]));
        object.put("Month", Integer.valueOf(dateSplit[1]));
        object.put("Day", Integer.valueOf(dateSplit[2]));
        object.put("Hour", Integer.valueOf(timeSplit[0]));
        object.put("Minute", Integer.valueOf(timeSplit[1]));
        object.put("Second", Integer.valueOf(timeSplit[2]));
        object.put("ZoneTime", 0);
        return object;
    }

    /**
     * 设置时间
     *
     * @param timeBean
     * @return
     */
    private JSONObject getSetTimeJsonObject(TimeSetBean timeBean) throws JSONException {
        String time = timeBean.getTime();
        String dataString = time.substring(0, 10);//取日期
        String timeString = time.substring(11, 19);//取时间

        String year = "0";
        String month = "0";
        String day = "0";
        String hour = "0";
        String minute = "0";
        String second = "0";

        String[] timeSplit;
        timeSplit = dataString.split("-");
        year = timeSplit.length > 0 ? timeSplit[0] : "0";
        month = timeSplit.length > 1 ? timeSplit[1].startsWith("0") ? timeSplit[1].replace("0", "") : timeSplit[1] : "0";
        day = timeSplit.length > 2 ? timeSplit[2].startsWith("0") ? timeSplit[2].replace("0", "") : timeSplit[2] : "0";


        timeSplit = timeString.split(":");
        hour = timeSplit.length > 0 ? timeSplit[0].startsWith("0") ? timeSplit[0].replace("0", "") : timeSplit[0] : "0";
        hour = TextUtils.isEmpty(hour) ? "0" : hour;
        minute = timeSplit.length > 1 ? timeSplit[1].startsWith("0") ? timeSplit[1].replace("0", "") : timeSplit[1] : "0";
        minute = TextUtils.isEmpty(minute) ? "0" : minute;
        second = timeSplit.length > 2 ? timeSplit[2].startsWith("0") ? timeSplit[2].replace("0", "") : timeSplit[2] : "0";
        second = TextUtils.isEmpty(second) ? "0" : second;

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        array.put(Integer.valueOf(year));
        array.put(Integer.valueOf(month));
        array.put(Integer.valueOf(day));
        array.put(Integer.valueOf(hour));
        array.put(Integer.valueOf(minute));
        array.put(Integer.valueOf(second));
        object.put("Time", array);

        return object;
    }

    public void deletI8hDeivce(I8HDeviceInfo i8hDeviceInfo) {
        try {
            deleteSql("0", i8hDeviceInfo.getSerialNo());
            deviceMap.remove(i8hDeviceInfo.getSerialNo());
            notifyDeviceListFragment(false);// 通知列表界面
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int findFile4Month(long iSession, String strDateStart, int recordType) {
        if (iSession == 0) {
            return 0;
        }
        int[] piFileCount = new int[2];
        try {
            String tempStart[] = strDateStart.split("-");
            String year = "0";
            String month = "0";
            int temp = 0;
            if (tempStart.length > temp) {
                year = tempStart[temp];
            }
            temp++;
            if (tempStart.length > temp) {
                String monthstring = tempStart[temp];
                if (monthstring.startsWith("0")) {
                    // This removes every '0', not just the leading one. It is reached only for
                    // months starting with '0', so "01" becomes "1" while "10" to "12" are
                    // untouched. "00" becomes "" and Integer.valueOf throws, so the method returns
                    // 0.
                    monthstring = monthstring.replace("0", "");
                }
                month = monthstring;
            }
            int days = TimeUtils.getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
            I8HAPI.FindFile4Monthly(iSession, recordType, Integer.valueOf(year), Integer.valueOf(month), days, piFileCount);
            I8HAPI.GetLastError();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when the session is 0, when parsing fails or when the SDK call throws.
        return piFileCount[0];
    }

    public List<TimeRuleView.TimePart> findFileByTranData(long iSession, String strDateStart, int recordType, int type) {

        List<TimeRuleView.TimePart> mTimeParts = new ArrayList<>();
        if (iSession == 0) {
            return mTimeParts;
        }
        // The reply buffer is 1 MB here and 2 MB in the Message handlers, while the audio and
        // channel-info queries use 1024 bytes.
        byte[] data = new byte[1024 * 1024];
        int[] iLength = new int[2];
        JSONObject object = new JSONObject();
        try {
            // Epoch seconds at 00:00:00 of strDateStart, the base that all part offsets are
            // measured from.
            int startTime = (int) (TimeUtils.dateToMillisecondv3(strDateStart + " 00:00:00") / 1000L);
            String startDAte = strDateStart.replace("-", "");
            object.put("Type", 0);
            object.put("Dev", 1);
            // recordType is sent as the channel, both in Ch and in the Channels array.
            object.put("Ch", recordType);
            JSONObject data2 = new JSONObject();
            JSONArray json = new JSONArray();
            json.put(recordType);
            data2.put("Channels", json);
            // A "YYYY-MM-DD" date becomes "YYYYMMDD000000" to "YYYYMMDD235959", covering one whole
            // device-local day.
            data2.put("DeviceLocalDateTimeStart", startDAte + "000000");
            data2.put("DeviceLocalDateTimeStop", startDAte + "235959");
            data2.put("QueryType", type);
            object.put("Data", data2);
            object.toString();
            int no = I8HAPI.TranData(iSession, "frmVideoRecordsQuery", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                // The reply is parsed by dropping its first character and everything after the
                // last '}', then wrapping the rest in braces. This strips the trailing zero bytes
                // left in the buffer after the text. A reply with no '}' makes lastIndexOf return
                // -1, so substring throws and the catch returns the parts collected so far.
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";
                FindFileByTranDateBean searchResult = new Gson().fromJson(dataStr, FindFileByTranDateBean.class);
                if (searchResult != null) {
                    if (searchResult.getResult() == 0) {
                        FindFileByTranDateBean.DataBean dataBean = searchResult.getData();
                        if (dataBean != null) {
                            List<FindFileByTranDateBean.DataBean.SearchResultsBean> list = dataBean.getSearchResults();
                            // A missing SearchResults list throws here, and the catch returns the
                            // empty list.
                            for (int i = 0; i < list.size(); i++) {
                                FindFileByTranDateBean.DataBean.SearchResultsBean bean = list.get(i);
                                if (bean != null) {
                                    List<List<Integer>> records = bean.getRecords();
                                    if (records != null) {
                                        for (int j = 0; j < records.size(); j++) {
                                            List<Integer> recordsItem = records.get(j);
                                            int startTime2 = 0;
                                            int endTime = 0;
                                            if (recordsItem != null) {
                                                if (recordsItem.size() >= 2) {
                                                    // In each record, index 1 is the start and index 2
                                                    // is the end, both in epoch seconds. Index 0 is not
                                                    // read.
                                                    startTime2 = recordsItem.get(1);
                                                }
                                                if (recordsItem.size() >= 3) {
                                                    endTime = recordsItem.get(2);
                                                }
                                            }
                                            TimeRuleView.TimePart part = new TimeRuleView.TimePart();
                                            // Offsets are seconds from local midnight of the
                                            // queried day. A record starting at 01:30 yields 5400.
                                            // A null or short entry keeps 0 for its start or end,
                                            // which gives a large negative offset equal to
                                            // -startTime.
                                            part.startTime = startTime2 - startTime;
                                            part.endTime = endTime - startTime;
                                            mTimeParts.add(part);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                new Gson().toJson(mTimeParts);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTimeParts;
    }

    //判断设备是否支持告警（设备类型为 ipc_guard）
    public void getAlarmSupportRes(Message mesage) {
        try {
            // A null obj or one of another type throws here, and the catch reports arg1 1 with the
            // SDK last error.
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            int channelUniqid = i8HReplayRequsetBean.getChannel();

            ResultBean resultBean = new ResultBean();
            // The code stays -1 unless DeviceTypeString contains "ipc_guard". An empty or missing
            // type string still reports arg1 0 with code -1, so "not supported" is a successful
            // reply.
            resultBean.setCode(-1);

            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            JSONObject object = new JSONObject();
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", channelUniqid);
            object.put("Data", new JSONObject());
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmDevicePara", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";


                JSONObject resultJSON = new JSONObject(dataStr);
                int resultCode = resultJSON.getInt("Result");
                if (resultCode != 0) {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                    return;
                }
                if (resultJSON.has("Data")) {
                    JSONObject dataJSON = resultJSON.getJSONObject("Data");
                    if (dataJSON.has("DeviceTypeString")) {
                        String typeString = dataJSON.getString("DeviceTypeString");
                        if (!TextUtils.isEmpty(typeString)) {
                            if (typeString.contains("ipc_guard")) {
                                resultBean.setCode(1);
                            }
                        }
                    }else {
                        resultBean.setCode(-1);
                    }
                } else {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                    return;
                }
                mesage.arg1 = 0;
                i8HReplayRequsetBean.setResultData(resultBean);
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    //获取告警类型
    public void getAlarmTypeRes(Message mesage) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            int channelUniqid = i8HReplayRequsetBean.getChannel();
            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            JSONObject object = new JSONObject();
            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", channelUniqid);
            object.put("Data", new JSONObject());
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmGetAlarmInfo", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";
                JSONObject resultJSON = new JSONObject(dataStr);
                int resultCode = resultJSON.getInt("Result");
                if (resultCode != 0) {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                    return;
                }
                AlarmGetBean alarmGetBean = null;
                // The whole reply, including Result, is mapped onto AlarmGetBean, not just its
                // Data part.
                alarmGetBean = gson.fromJson(dataStr, AlarmGetBean.class);
                mesage.arg1 = 0;
                i8HReplayRequsetBean.setResultData(alarmGetBean);
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获取音频 bean
     *
     * @param iSession
     * @param recordType
     * @return
     */
    public AudioBean getAudioPara(long iSession, int recordType) {
        if (iSession == 0) {
            return null;
        }
        byte[] data = new byte[1024];
        int[] iLength = new int[2];
        JSONObject object = new JSONObject();
        try {

            object.put("Type", 0);
            object.put("Dev", 1);
            object.put("Ch", recordType);
            JSONObject data2 = new JSONObject();
            object.put("Data", data2);
            object.toString();
            int no = I8HAPI.TranData(iSession, "frmAudioPara", object.toString().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";
                return gson.fromJson(dataStr, AudioBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public void getChannelEcondeAbilityRes(Message mesage) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            // The request body is the caller's context string, sent unchanged.
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoCompressAbility", i8HReplayRequsetBean.getContext().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";


                JSONObject resultJSON = new JSONObject(dataStr);

                int resultCode = resultJSON.getInt("Result");
                if (resultCode == 0) {
                    ChannelEcondeAbilityBean bean = new ChannelEcondeAbilityBean();
                    if (resultJSON.has("Data")) {
                        JSONObject json = resultJSON.getJSONObject("Data");
                        // With time 1, the reply has a flat Data object and all six arrays are
                        // required. A missing one throws, and the handler reports failure.
                        // Otherwise the arrays sit under Data.CompressAbility, and any missing one
                        // is stored as an empty string.
                        if (i8HReplayRequsetBean.getTime() == 1) {
                            bean.setResultCode(0);
                            // Each array is kept as its JSON text. BaudRate is stored as the AV
                            // type.
                            bean.setAVType(json.getJSONArray("BaudRate").toString());
                            bean.setResolution(json.getJSONArray("Resolution").toString());
                            bean.setFrameRate(json.getJSONArray("FrameRate").toString());
                            bean.setBitType(json.getJSONArray("BitrateType").toString());
                            bean.setBitRate(json.getJSONArray("Bitrate").toString());
                            String string = json.getJSONArray("VideoEncType").toString();
                            bean.setVideoEncType(string);
                        } else {
                            JSONObject json2 = json.getJSONObject("CompressAbility");
                            bean.setResultCode(0);
                            if (json2.has("BaudRate")) {
                                bean.setAVType(json2.getJSONArray("BaudRate").toString());
                            } else {
                                bean.setAVType("");
                            }
                            if (json2.has("Resolution")) {
                                bean.setResolution(json2.getJSONArray("Resolution").toString());
                            } else {
                                bean.setResolution("");
                            }
                            if (json2.has("FrameRate")) {
                                bean.setFrameRate(json2.getJSONArray("FrameRate").toString());
                            } else {
                                bean.setFrameRate("");
                            }
                            if (json2.has("BitrateType")) {
                                bean.setBitType(json2.getJSONArray("BitrateType").toString());
                            } else {
                                bean.setBitType("");
                            }
                            if (json2.has("Bitrate")) {
                                bean.setBitRate(json2.getJSONArray("Bitrate").toString());
                            } else {
                                bean.setBitRate("");
                            }
                            if (json2.has("VideoEncType")) {
                                String string = json2.getJSONArray("VideoEncType").toString();
                                bean.setVideoEncType(string);
                            } else {
                                bean.setVideoEncType("");
                            }
                        }
                    } else {
                        mesage.arg1 = 1;
                        mesage.arg2 = -10;
                        return;
                    }
                    // initMap runs only after every field has been set, and only on this success
                    // path.
                    bean.initMap();
                    mesage.arg1 = 0;
                    i8HReplayRequsetBean.setResultData(bean);
                } else {
                    mesage.arg1 = 1;
                    mesage.arg2 = -10;
                }
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }


    public void getChannelEcondeConfigRes(Message mesage) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) mesage.obj;
            byte[] data = new byte[1024 * 1024 * 2];
            int[] iLength = new int[2];
            String type = "frmVideoCompressPara";
            int time = i8HReplayRequsetBean.getTime();
            int channelUniqid = i8HReplayRequsetBean.getChannel();
            // time 1 reads the flat reply of frmVideoIPCSetPara, and any other value reads
            // Data.CompressPara of frmVideoCompressPara. Both take the request body from the
            // caller's context.
            if (time == 1) {
                type = "frmVideoIPCSetPara";
            }
            int no = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), type, i8HReplayRequsetBean.getContext().getBytes(), data, iLength);
            I8HAPI.GetLastError();
            new String(data);
            if (no == 1) {
                String end = new String(data, "UTF-8");
                String dataStr = end.substring(1, end.lastIndexOf("}"));
                dataStr = "{" + dataStr + "}";


                JSONObject resultJSON = new JSONObject(dataStr);

                ChannelEncodeBean channelEncodeBean = null;
                int resultCode = resultJSON.getInt("Result");
                // When Result is nonzero, channelEncodeBean stays null and the handler still sets
                // arg1 0 with null result data, so callers must accept a null bean on success.
                if (resultCode == 0) {
                    channelEncodeBean = new ChannelEncodeBean();
                    AliyunChannelEncodeBean encodeBean = new AliyunChannelEncodeBean();
                    if (resultJSON.has("Data")) {
                        JSONObject data2 = resultJSON.getJSONObject("Data");
                        if (time == 1) {
                            // The device's AbilityType fills the stream type and its StreamType
                            // fills the AV type. Every key read with getInt is required and throws
                            // if absent. Only InBit is optional, and only on the CompressPara
                            // path.
                            encodeBean.setStreamType(data2.getInt("AbilityType"));
                            encodeBean.setAVType(data2.getInt("StreamType"));
                            encodeBean.setResolution(data2.getInt("Resolution"));
                            encodeBean.setBitType(data2.getInt("BitrateType"));
                            encodeBean.setBitrate(data2.getInt("VideoBitrate"));
                            encodeBean.setVideoEncType(data2.getInt("VideoEncType"));
                            encodeBean.setFrameRate(data2.getInt("VideoFrameRate"));
                            encodeBean.setPicQuality(data2.getInt("PicQuality"));
                            encodeBean.setIFrameInterval(data2.getInt("IFrameInterval"));
                            encodeBean.setH264Profile(data2.getInt("VideoH264Profile"));
                            channelEncodeBean.setIotid(channelUniqid + "");
                            channelEncodeBean.setChannelName("CH01");
                        } else {
                            JSONObject data3 = data2.getJSONObject("CompressPara");
                            encodeBean.setStreamType(data3.getInt("AbilityType"));
                            encodeBean.setAVType(data3.getInt("StreamType"));
                            encodeBean.setResolution(data3.getInt("Resolution"));
                            encodeBean.setBitType(data3.getInt("BitrateType"));
                            encodeBean.setBitrate(data3.getInt("VideoBitrate"));
                            encodeBean.setVideoEncType(data3.getInt("VideoEncType"));
                            encodeBean.setFrameRate(data3.getInt("VideoFrameRate"));
                            encodeBean.setPicQuality(data3.getInt("PicQuality"));
                            encodeBean.setIFrameInterval(data3.getInt("IFrameInterval"));
                            encodeBean.setH264Profile(data3.getInt("VideoH264Profile"));
                            if (data3.has("InBit")) {
                                encodeBean.setInBit(data3.getInt("InBit"));
                            }
                            channelEncodeBean.setIotid(channelUniqid + "");
                            String name = "";
                            // Channel numbers below 10 get a leading zero: 3 gives "CH03" and 12
                            // gives "CH12". The time 1 path always names the channel "CH01".
                            if (channelUniqid < 10) {
                                name = "CH0" + channelUniqid;
                            } else {
                                name = "CH" + channelUniqid;
                            }
                            channelEncodeBean.setChannelName(name);

                        }
                    } else {
                        mesage.arg1 = 1;
                        mesage.arg2 = -10;
                        return;
                    }
                    channelEncodeBean.setmAliyunChannelEncodeBean(encodeBean);
                }
                mesage.arg1 = 0;
                i8HReplayRequsetBean.setResultData(channelEncodeBean);
            } else {
                mesage.arg1 = 1;
                mesage.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mesage.arg1 = 1;
            mesage.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * 获取码流
     *
     * @param iSession
     * @param channelCount
     * @return
     */
    public ChannelListInfoBean getChannelInfo(long iSession, int channelCount) {
        if (iSession == 0) {
            return null;
        }
        ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();

        byte[] data = new byte[1024];
        int[] iLength = new int[2];
        JSONObject object = new JSONObject();
        try {
            // A single-channel device is queried three times: main stream (AbilityType 0), sub
            // stream (AbilityType 1), then the bitrate table. The third query maps the raw values
            // to their names.
            if (channelCount == 1) {
                List<ChannelListInfoBean.ChannelStatusBean> statusBeans = new ArrayList<>();

                ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                JSONObject object1 = new JSONObject();
                JSONObject data1 = new JSONObject();
                data1.put("AbilityType", 0);
                object1.put("Type", 0);
                object1.put("Dev", 1);
                object1.put("Ch", 1);
                object1.put("Data", data1);
                int no = I8HAPI.TranData(iSession, "frmVideoIPCSetPara", object1.toString().getBytes(), data, iLength);
                I8HAPI.GetLastError();
                new String(data);
                int sputype;
                String mainRate = "";
                int mainRateInt = 0;
                String subAddRate = "";
                int subAddRateInt = 0;
                if (no == 1) {
                    String end = new String(data, "UTF-8");
                    end = end.substring(1, end.lastIndexOf("}"));
                    end = "{" + end + "}";


                    JSONObject resultJSON = new JSONObject(end);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        sputype = resultJSON.getJSONObject("Data").getInt("VideoBitrate");
                        // On an int, masking with 0x80000000 is negative only when bit 31 is set.
                        // Only then is the value masked down to its low 31 bits and labelled in
                        // Kbps, so 0x80000800 becomes 2048 and "2048Kbps". Without the flag,
                        // mainRate stays empty unless the ability table below matches the raw
                        // value.
                        if ((sputype & 0x80000000) < 0) {
                            sputype = sputype & 0x7fffffff;
                            mainRate = sputype + "Kbps";
                        }
                        // The main value is saved before sputype is reused for the sub-stream
                        // reply.
                        mainRateInt = sputype;
                    }
                }
                byte[] subData = new byte[1024];
                int[] subILength = new int[2];
                JSONObject subObject = new JSONObject();
                JSONObject subData2 = new JSONObject();
                subData2.put("AbilityType", 1);
                subObject.put("Type", 0);
                subObject.put("Dev", 1);
                subObject.put("Ch", 1);
                subObject.put("Data", subData2);
                int subNo = I8HAPI.TranData(iSession, "frmVideoIPCSetPara", subObject.toString().getBytes(), subData, subILength);
                I8HAPI.GetLastError();
                new String(subData);
                if (subNo == 1) {
                    String sub_end = new String(subData, "UTF-8");
                    sub_end = sub_end.substring(1, sub_end.lastIndexOf("}"));
                    sub_end = "{" + sub_end + "}";


                    JSONObject resultJSON = new JSONObject(sub_end);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        sputype = resultJSON.getJSONObject("Data").getInt("VideoBitrate");
                        if ((sputype & 0x80000000) < 0) {
                            sputype = sputype & 0x7fffffff;
                            subAddRate = sputype + "Kbps";
                        }
                        subAddRateInt = sputype;
                    }
                }

                byte[] sdata = new byte[1024];
                int[] siLength = new int[2];
                JSONObject sobject = new JSONObject();
                sobject.put("Type", 0);
                sobject.put("Dev", 1);
                sobject.put("Ch", 1);
                JSONObject sobject1 = new JSONObject();
                sobject1.put("AbilityType", 0);
                sobject.put("Data", sobject1);
                int sno = I8HAPI.TranData(iSession, "frmVideoCompressAbility", sobject.toString().getBytes(), sdata, siLength);
                I8HAPI.GetLastError();
                new String(sdata);
                if (sno == 1) {
                    String send = new String(sdata, "UTF-8");
                    send = send.substring(1, send.lastIndexOf("}"));
                    send = "{" + send + "}";


                    JSONObject resultJSON = new JSONObject(send);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        JSONArray jsonArray = resultJSON.getJSONObject("Data").getJSONArray("Bitrate");
                        new HashMap<Integer, String>();

                        // each entry is [name, value]; map the raw bitrate values to their names
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONArray j = jsonArray.getJSONArray(a);
                            if (mainRateInt == (int) j.get(1)) {
                                mainRate = (String) j.get(0);
                            }
                            if (subAddRateInt == (int) j.get(1)) {
                                subAddRate = (String) j.get(0);
                            }
                        }
                        statusBean.setStatus(1);
                        // channelCount is 1 on this path, so the single entry is channel 1.
                        statusBean.setChannel(channelCount);
                        statusBean.setChannelName("CH01");
                        statusBean.setMainRate(mainRate);
                        statusBean.setSubRate(subAddRate);
                    }
                }
                // The status entry is added even when the ability query fails. In that case none
                // of its setters have run.
                statusBeans.add(statusBean);
                channelListInfoBean.setChannelStatus(statusBeans);
            } else {
                object.put("Type", 0);
                object.put("Dev", 1);
                object.put("Ch", 1);
                object.put("Data", new JSONObject());
                object.toString();
                int no = I8HAPI.TranData(iSession, "frmBitRate", object.toString().getBytes(), data, iLength);
                I8HAPI.GetLastError();
                new String(data);
                if (no == 1) {
                    String end = new String(data, "UTF-8");
                    end = end.substring(1, end.lastIndexOf("}"));
                    end = "{" + end + "}";


                    JSONObject resultJSON = new JSONObject(end);
                    int resultCode = resultJSON.getInt("Result");
                    if (resultCode == 0) {
                        JSONArray jsonArray = resultJSON.getJSONObject("Data").getJSONArray("BitrateInfo");

                        List<ChannelListInfoBean.ChannelStatusBean> statusBeans = new ArrayList<>();
                        // Channels are numbered from 1 by their position in BitrateInfo, not by
                        // any field in the entry.
                        for (int a = 0; a < jsonArray.length(); a++) {
                            ChannelListInfoBean.ChannelStatusBean statusBean = new ChannelListInfoBean.ChannelStatusBean();
                            JSONObject jsonObject = jsonArray.getJSONObject(a);

                            int channel = a + 1;
                            String name = "";
                            if (channel < 10) {
                                name = "CH0" + channel;
                            } else {
                                name = "CH" + channel;
                            }
                            statusBean.setStatus(1);
                            statusBean.setChannel(channel);
                            statusBean.setChannelName(name);
                            statusBean.setMainRate(jsonObject.getInt("MainRate_kb") + "Kbs");
                            statusBean.setSubRate(jsonObject.getInt("AuxRate_kb") + "Kbs");
                            statusBeans.add(statusBean);
                        }
                        channelListInfoBean.setChannelStatus(statusBeans);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
        return channelListInfoBean;
    }

    public I8HAPI getI8HApi() {
        return i8hApi;
    }

    /**
     * Returns the live map, so changes made by callers are seen by this controller.
     */
    public Map<String, I8HDeviceInfo> getDeviceMap() {
        return deviceMap;
    }

    public void getDeviceType(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            // Each message reader allocates a fresh 2 MB reply buffer per call. The whole buffer
            // is decoded, trailing zero bytes included, and trimmed afterwards by the rebuild
            // below.
            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String abstractUml = bean.getContext();
            String request = abstractUml;
            // getBytes encodes with the platform default charset, which on Android is UTF-8,
            // matching the UTF-8 decode of the reply.
            int i = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);

            // Result codes on the message: arg1 0 means resultData holds the parsed bean, and arg1
            // 1 means failure. arg2 is -10 when the device answered but Result was nonzero or Data
            // was absent. It is the SDK's last error code when the transfer itself failed.
            if (i == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                // Rebuilds the JSON text from the fixed buffer. The first character is replaced
                // with '{' and everything after the last '}' is dropped, which removes the zero
                // bytes left in the unused buffer space. For example, `{"Result":0}` followed by
                // zeros has its last '}' at index 11, so substring(1, 11) gives `"Result":0` and
                // the rebuilt text is `{"Result":0}`. With no '}' in the buffer, lastIndexOf
                // returns -1, substring throws, and the catch block reports failure. Every reader
                // below repeats this same rebuild.
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject data = respObj.getJSONObject("Data");
                    bean.setResultData(gson.fromJson(data.toString(), I8HChildDeviceInfoBean.class));
                    mstOk.arg1 = 0;
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse and cast failures also land here, so arg2 then carries whatever the SDK last
            // reported, which need not relate to the exception.
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
            e.printStackTrace();
        }
    }

    public void getDiskInfo(Message mstOk) {
        try {
            I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = responseBean.getContext();
            int i = I8HAPI.TranData(responseBean.getUserHandler(), responseBean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);

            if (i == 1) {

                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";

                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    String dataStr = respObj.getString("Data");
                    // getString yields the Data object's JSON text, so this substring test matches
                    // the name anywhere, as a key or a value. Its presence selects the NVR disk
                    // bean and its absence the plain disk bean.
                    if (dataStr.contains("IsRaidMode")) {
                        responseBean.setResultData(gson.fromJson(dataStr, Disk4NVRParam.DataBean.class));
                    } else {
                        responseBean.setResultData(gson.fromJson(dataStr, DiskParam.DataBean.class));
                    }
                    mstOk.arg1 = 0;
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getDiskProgress(Message mstOk) {
        try {
            I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = responseBean.getContext();
            int i = I8HAPI.TranData(responseBean.getUserHandler(), responseBean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);

            if (i == 1) {

                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    String dataStr = respObj.getString("Data");
                    // Without "ProgressList", the NVR bean is parsed from the whole rebuilt reply
                    // rather than from Data, so that bean's fields must follow the top-level
                    // shape, Result included.
                    if (dataStr.contains("ProgressList")) {
                        responseBean.setResultData(gson.fromJson(dataStr, DiskFormatProgressBean.DataBean.class));
                    } else {
                        responseBean.setResultData(gson.fromJson(finalStr, DiskFormatProgress4NVRBean.class));
                    }
                    mstOk.arg1 = 0;
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getDownloadPro(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            int ret = I8HAPI.GetDownloadPos(bean.getUserHandler());
            int nRc = I8HAPI.GetLastError();

            // A non-negative value is the download position and becomes the result. Negative
            // values count as failures.
            if (ret >= 0) {
                mstOk.arg1 = 0;
                bean.setResultData(ret);
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getLightConfig(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            int channel = bean.getChannel();

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = bean.getContext();
            int i = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            LightConfigResultBean resultBean = new LightConfigResultBean();
            if (i == 1) {
                //  =============================================TWDR和灯============================================
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject dataObj = respObj.getJSONObject("Data");

                    if (dataObj.has("SupportTWDR")) {
                        resultBean.setSupportTWDR(dataObj.getInt("SupportTWDR"));
                    } else {
                        resultBean.setSupportTWDR(0);
                    }

                    if (dataObj.has("SupportLights")) {
                        JSONArray array = dataObj.getJSONArray("SupportLights");
                        if (array.length() > 0) {
                            ArrayList<String> list = new ArrayList<>();
                            for (int j = 0; j < array.length(); j++) {
                                // Each entry must be a JSON string. Any other type throws
                                // ClassCastException, and the whole call then fails with no
                                // partial result.
                                list.add((String) array.get(j));
                            }
                            resultBean.setSupportLights(list);
                        } else {
                            resultBean.setSupportLights(new ArrayList<>());
                        }
                    } else {
                        resultBean.setSupportLights(new ArrayList<>());
                    }
                } else {
                    // Returning here skips the second request, so resultBean is only delivered
                    // when both replies succeed.
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                    return;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
                return;
            }
            // ================================================灯具类型============================================
            byte[] responseBytes2 = new byte[2 * 1024 * 1024];
            int[] responseLen2 = new int[2];
            JSONObject requestObj2 = new JSONObject();
            requestObj2.put("Type", 0);
            requestObj2.put("Dev", 1);
            requestObj2.put("Data", "");
            // cmd is the transport command name. It is the pass-through command for a real channel
            // and the video parameter command itself for -1.
            String cmd = null;
            // A real channel routes the query through the IPC pass-through command, with
            // frmVideoParaEx as the inner Command. A channel of -1 queries the device itself on
            // channel 1. The pass-through branch also overwrites the bean's url, so the caller
            // sees frmTranIPCCmd afterwards.
            if (channel != -1) {
                cmd = "frmTranIPCCmd";
                bean.setUrl(cmd);
                requestObj2.put("Command", "frmVideoParaEx");
                requestObj2.put("Ch", channel);
            } else {
                requestObj2.put("Ch", 1);
                cmd = "frmVideoParaEx";
            }

            String str2 = requestObj2.toString();

            i = I8HAPI.TranData(bean.getUserHandler(), cmd, requestObj2.toString().getBytes(), responseBytes2, responseLen2);
            int error = I8HAPI.GetLastError();
            String response2 = new String(responseBytes2);

            if (i == 1) {
                String respStr2 = new String(responseBytes2, "UTF-8");
                String finalStr2 = "{" + respStr2.substring(1, respStr2.lastIndexOf('}')) + "}";
                JSONObject respObj2 = new JSONObject(finalStr2);

                if (respObj2.getInt("Result") == 0 && respObj2.has("Data")) {
                    JSONObject dataObj2 = respObj2.getJSONObject("Data");

                    if (dataObj2.has("LightType")) {
                        resultBean.setLightType(dataObj2.getString("LightType"));
                    } else {
                        resultBean.setLightType("");
                    }

                    if (dataObj2.has("IcrLightMode")) {
                        resultBean.setIcrLightMode(dataObj2.getInt("IcrLightMode"));
                    } else {
                        resultBean.setIcrLightMode(0);
                    }

                    if (dataObj2.has("IcrLightAue")) {
                        resultBean.setIcrLightAue(dataObj2.getInt("IcrLightAue"));
                    } else {
                        resultBean.setIcrLightAue(0);
                    }

                    // When DayNightMode is absent, the bean's day/night part is left unset rather
                    // than zero-filled. The scalar fields above, by contrast, default to 0 or "".
                    if (dataObj2.has("DayNightMode")) {
                        JSONObject daymodeObj = dataObj2.getJSONObject("DayNightMode");

                        LightConfigResultBean.DayNightMode daynightMode = new LightConfigResultBean.DayNightMode();
                        if (daymodeObj.has("DayNightMode")) {
                            daynightMode.setDayNightMode(daymodeObj.getInt("DayNightMode"));
                        } else {
                            daynightMode.setDayNightMode(0);
                        }
                        if (daymodeObj.has("Delay")) {
                            daynightMode.setDelay(daymodeObj.getInt("Delay"));
                        } else {
                            daynightMode.setDelay(0);
                        }

                        if (daymodeObj.has("DayStart")) {
                            daynightMode.setDayStart(daymodeObj.getInt("DayStart"));
                        } else {
                            daynightMode.setDayStart(0);
                        }

                        if (daymodeObj.has("DayEnd")) {
                            daynightMode.setDayEnd(daymodeObj.getInt("DayEnd"));
                        } else {
                            daynightMode.setDayEnd(0);
                        }

                        // The threshold keys differ in case by route: the device itself sends
                        // "NightToDay"/"DayToNight", while pass-through replies send
                        // "NighttoDay"/"DaytoNight". Both land in the same bean fields.
                        if (channel == -1) {
                            if (daymodeObj.has("NightToDayThreshold")) {
                                daynightMode.setNightToDayThreshold(daymodeObj.getInt("NightToDayThreshold"));
                            } else {
                                daynightMode.setNightToDayThreshold(0);
                            }
                            if (daymodeObj.has("DayToNightThreshold")) {
                                daynightMode.setDayToNightThreshold(daymodeObj.getInt("DayToNightThreshold"));
                            } else {
                                daynightMode.setDayToNightThreshold(0);
                            }

                        } else {
                            if (daymodeObj.has("NighttoDayThreshold")) {
                                daynightMode.setNightToDayThreshold(daymodeObj.getInt("NighttoDayThreshold"));
                            } else {
                                daynightMode.setNightToDayThreshold(0);
                            }
                            if (daymodeObj.has("DaytoNightThreshold")) {
                                daynightMode.setDayToNightThreshold(daymodeObj.getInt("DaytoNightThreshold"));
                            } else {
                                daynightMode.setDayToNightThreshold(0);
                            }
                        }
                        resultBean.setDayNightMode(daynightMode);
                    }

                    mstOk.arg1 = 0;
                    bean.setResultData(resultBean);
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void getChildInfo(Message mstOk) {
        try {
            I8HSettingsRequestBean bean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = bean.getContext();
            int i = I8HAPI.TranData(bean.getUserHandler(), bean.getUrl(), request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (i == 1) {

                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject data = respObj.getJSONObject("Data");

                    NVRChildDeviceInfoBean childInfo = gson.fromJson(data.toString(), NVRChildDeviceInfoBean.class);
                    mstOk.arg1 = 0;
                    bean.setResultData(childInfo);
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Returns null for a zero handle, a failed transfer or any parse error. Result is not checked
     * here; the whole rebuilt reply is mapped into EbikeParam. The reply buffer is 1 KB, far
     * smaller than the 2 MB used by the message readers.
     */
    public EbikeParam getEbikeCfg(long handle, int channel) {
        if (handle == 0) {
            return null;
        }

        EbikeParam info = null;
        byte[] responseBytes = new byte[1024];
        int[] responseLen = new int[2];
        JSONObject requestObj = new JSONObject();
        String request = null;

        try {
            requestObj.put("Type", 0);
            requestObj.put("Dev", 1);
            requestObj.put("Ch", channel);
            requestObj.put("Data", new JSONObject());
            request = requestObj.toString();
            int nRc = I8HAPI.TranData(handle, "frmEBikeCfg", request.getBytes(), responseBytes, responseLen);
            int i = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (nRc == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                info = gson.fromJson(finalStr, EbikeParam.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    /**
     * Returns {software version, device name}, with both left "" when not obtained. requestType 1
     * takes both from frmDevicePara. Any other value takes the name from there and the version
     * from GetFactoryInfo with a "V" prefix, so "1.0.3" becomes "V1.0.3". If the second request
     * fails, the name is still returned with an empty version.
     */
    public String[] getDeviceBaseInfo(long handle, int requestType) {
        String[] data = new String[]{"", ""};
        if (handle == 0) {
            return data;
        }
        byte[] responseBytes = new byte[1024];
        int[] responseLen = new int[2];
        JSONObject requestObj = new JSONObject();
        String request = null;

        try {
            requestObj.put("Type", 0);
            requestObj.put("Dev", 1);
            requestObj.put("Ch", 1);
            requestObj.put("Data", new JSONObject());
            request = requestObj.toString();
            int nRc = I8HAPI.TranData(handle, "frmDevicePara", request.getBytes(),
                    responseBytes, responseLen);
            int i = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (nRc == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0) {
                    // Data is read without a has() check, so a success reply lacking Data throws,
                    // and the array keeps whatever was filled in before that point.
                    JSONObject dataObj = respObj.getJSONObject("Data");
                    if (requestType == 1) {
                        data[0] = dataObj.getString("SoftwareVersion");
                        data[1] = dataObj.getString("DVRName");
                    } else {
                        data[1] = dataObj.getString("DVRName");

                        responseBytes = new byte[1024];
                        responseLen = new int[2];
                        requestObj = new JSONObject();

                        requestObj.put("Type", 0);
                        requestObj.put("Dev", 1);
                        requestObj.put("Ch", 1);
                        requestObj.put("Data", new JSONObject());
                        nRc = I8HAPI.TranData(handle, "GetFactoryInfo", requestObj.toString().getBytes(), responseBytes, responseLen);
                        i = I8HAPI.GetLastError();
                        response = new String(responseBytes);
                        if (nRc == 1) {
                            respStr = new String(responseBytes, "UTF-8");
                            finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                            respObj = new JSONObject(finalStr);
                            if (respObj.getInt("Result") == 0) {
                                dataObj = respObj.getJSONObject("Data");
                                data[0] = "V" + dataObj.getString("SoftwareVersion");
                            }
                        }


                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public void getDriveSet(Message mstOk) {
        try {
            I8HSettingsRequestBean responseBean = (I8HSettingsRequestBean) mstOk.obj;

            byte[] responseBytes = new byte[2 * 1024 * 1024];
            int[] responseLen = new int[2];
            String request = responseBean.getContext();
            int i = I8HAPI.TranData(responseBean.getUserHandler(), responseBean.getUrl(),
                    request.getBytes(), responseBytes, responseLen);
            int nRc = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (i == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";
                JSONObject respObj = new JSONObject(finalStr);
                if (respObj.getInt("Result") == 0 && respObj.has("Data")) {
                    JSONObject data = respObj.getJSONObject("Data");

                    DriveSetBean bean = gson.fromJson(data.toString(), DriveSetBean.class);
                    mstOk.arg1 = 0;
                    responseBean.setResultData(bean);
                } else {
                    mstOk.arg1 = 1;
                    mstOk.arg2 = -10;
                }
            } else {
                mstOk.arg1 = 1;
                mstOk.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            mstOk.arg1 = 1;
            mstOk.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Returns null when no entry is stored under the key.
     */
    public I8HDeviceInfo getDeviceInfo(String data) {
        return deviceMap.get(data);
    }

    /**
     * Returns null for a zero handle, a failed transfer or a parse error. AlarmTimeType is always
     * sent as 1. Result is not checked; the whole rebuilt reply is mapped into PersonLinkBean.
     */
    public PersonLinkBean getDetectLinkPara(long handle, int chanel, int detectLinkType) {
        if (handle == 0) {
            return null;
        }

        PersonLinkBean bean = null;
        byte[] responseBytes = new byte[1024];
        int[] responseLen = new int[2];
        JSONObject requestObj = new JSONObject();
        String request = null;

        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("DetectLinkType", detectLinkType);
            dataObj.put("AlarmTimeType", 1);
            requestObj.put("Type", 0);
            requestObj.put("Dev", 1);
            requestObj.put("Ch", chanel);
            requestObj.put("Data", dataObj);
            request = requestObj.toString();

            int nRc = I8HAPI.TranData(handle, "frmDetectLinkPara", request.getBytes(),
                    responseBytes, responseLen);
            int i = I8HAPI.GetLastError();
            String response = new String(responseBytes);
            if (nRc == 1) {
                String respStr = new String(responseBytes, "UTF-8");
                String finalStr = "{" + respStr.substring(1, respStr.lastIndexOf('}')) + "}";

                bean = gson.fromJson(finalStr, PersonLinkBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    /**
     * lightInfo命令处理回调函数
     *
     * @param message
     */
    public void getLightInfo(Message message) {
        try {
            // message.obj must be an I8HSettingsRequestBean. Any other type throws
            // ClassCastException, which the catch turns into a failure result.
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            requestBean.getContext();
            iRev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            // Result convention for the Message handlers: arg1 is 0 on success and 1 on failure.
            // arg2 is -10 when the device answered but Result was non-zero or Data was missing. It
            // is the SDK's last error code when TranData did not return 1 or an exception was
            // thrown.
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                // The reply buffer is 2 MB and mostly trailing zero bytes, so the text is cut at
                // the last "}" to drop that padding, and the first character is assumed to be "{".
                // For a reply of {"Result":0} followed by zeros, substring(1, 11) gives
                // "Result":0, which is wrapped back into {"Result":0}. With no "}" at all,
                // lastIndexOf returns -1, substring throws, and the catch reports failure.
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject data = jsonObject.getJSONObject("Data");
                        // Stays 0 when Service, AppSpecial or IotLightCfg is absent, and that case
                        // is still reported as success.
                        int lightIOTSupport = 0;
                        if (data.has("Service")) {
                            JSONObject service = data.getJSONObject("Service");
                            if (service.has("AppSpecial")) {
                                JSONObject app = service.getJSONObject("AppSpecial");
                                if (app.has("IotLightCfg")) {
                                    lightIOTSupport = app.getInt("IotLightCfg");
                                }
                            }
                        }

                        // arg2 is not written on success, so it keeps whatever value the message
                        // already carried.
                        message.arg1 = 0;
                        requestBean.setResultData(lightIOTSupport);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } else {
                    message.arg1 = 1;
                    message.arg2 = -10;
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }
        } catch (Exception e) {
            // Parse errors and cast errors land here too, so arg2 then holds whatever GetLastError
            // last reported, not a code describing the JSON problem.
            message.arg1 = 1;
            message.arg2 = I8HAPI.GetLastError();
            e.toString();
        }
    }


    /**
     * 获得当前摄像头麦克音量
     *
     * @param message
     */
    public void getMicrophoneVolume(Message message) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            requestBean.getContext();
            iRev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        String jsonObjectData = jsonObject.getString("Data");
                        // On Android, getString turns a nested Data object into its JSON text,
                        // which Gson then maps onto MicrophoneVolumeBean.
                        MicrophoneVolumeBean microphoneVolumeBean = gson.fromJson(jsonObjectData, MicrophoneVolumeBean.class);
                        message.arg1 = 0;
                        requestBean.setResultData(microphoneVolumeBean);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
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
            e.toString();
        }
    }

    /**
     * 获得当前摄像头OSD设置
     *
     * @param message
     */
    public void getNvrOSDInfo(Message message) {
        try {
            I8HSettingsRequestBean requestBean = (I8HSettingsRequestBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            requestBean.getContext();
            iRev = I8HAPI.TranData(requestBean.getUserHandler(), requestBean.getUrl(), requestBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        // Without an OSD object the request still succeeds, but no result data is
                        // set on the request bean.
                        if (jsonObjectData.has("OSD")) {
                            I8HNvrOSDBean osdBean = gson.fromJson(jsonObjectData.getJSONObject("OSD").toString(), I8HNvrOSDBean.class);
                            requestBean.setResultData(osdBean);
                        }
                        message.arg1 = 0;
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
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
            e.toString();
            e.printStackTrace();
        }
    }

    /**
     * 获得当前摄像头补光灯及日夜模式配置
     *
     * @param message
     */
    public void getLightConfigRes(Message message) {
        try {
            // message.obj must be an I8HReplayRequsetBean. Its channel is used only in the second
            // request, and its time value selects the threshold key spelling further down.
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            int channel = i8HReplayRequsetBean.getChannel();
            int flag = i8HReplayRequsetBean.getTime();
            LightConfigResultBean lightConfigResultBean = new LightConfigResultBean();
            iRev = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmImageCapability", i8HReplayRequsetBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        if (jsonObjectData.has("SupportTWDR")) {
                            lightConfigResultBean.setSupportTWDR(jsonObjectData.getInt("SupportTWDR"));
                        } else {
                            lightConfigResultBean.setSupportTWDR(0);
                        }
                        if (jsonObjectData.has("SupportLights")) {
                            JSONArray jsonArray = jsonObjectData.getJSONArray("SupportLights");
                            // A SupportLights array that is present but empty fails the whole
                            // request with -10. An absent key is treated as success with an empty
                            // list.
                            if(jsonArray.length() > 0){
                                ArrayList<String> supportLightList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Every element must be a string. Any other type throws
                                    // ClassCastException, and the catch reports failure.
                                    supportLightList.add((String) jsonArray.get(i));
                                }
                                lightConfigResultBean.setSupportLights(supportLightList);
                            }else{
                                message.arg1 = 1;
                                message.arg2 = -10;
                                return;
                            }
                        } else {
                            lightConfigResultBean.setSupportLights(new ArrayList<>());
                        }
                        // The second request, for the video parameters of the requested channel,
                        // is sent only after the capability reply parsed with Result 0 and Data
                        // present. Both requests must succeed for arg1 to be 0.
                        byte[] szOutBuf2 = new byte[1024 * 1024 * 2];
                        int[] outBufLen2 = new int[2];
                        JSONObject inputObject = new JSONObject();
                        inputObject.put("Type", 0);
                        inputObject.put("Dev", 1);
                        inputObject.put("Ch", channel);
                        inputObject.put("Data", new JSONObject());
                        int iRev2 = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", inputObject.toString().getBytes(), szOutBuf2, outBufLen2);
                        I8HAPI.GetLastError();
                        new String(szOutBuf2);
                        if (iRev2 == 1) {
                            String str2 = new String(szOutBuf2, "UTF-8");
                            str2 = str2.substring(1, str2.lastIndexOf("}"));
                            str2 = "{" + str2 + "}";
                            JSONObject jsonObject2 = new JSONObject(str2);
                            int result2 = jsonObject2.getInt("Result");
                            if (result2 == 0) {
                                if (jsonObject2.has("Data")) {
                                    JSONObject jsonObjectData2 = jsonObject2.getJSONObject("Data");
                                    if (jsonObjectData2.has("LightType")) {
                                        lightConfigResultBean.setLightType(jsonObjectData2.getString("LightType"));
                                    } else {
                                        lightConfigResultBean.setLightType("");
                                    }

                                    if (jsonObjectData2.has("IcrLightMode")) {
                                        lightConfigResultBean.setIcrLightMode(jsonObjectData2.getInt("IcrLightMode"));
                                    } else {
                                        lightConfigResultBean.setIcrLightMode(0);
                                    }
                                    if (jsonObjectData2.has("IcrLightAue")) {
                                        lightConfigResultBean.setIcrLightAue(jsonObjectData2.getInt("IcrLightAue"));
                                    } else {
                                        lightConfigResultBean.setIcrLightAue(0);
                                    }
                                    // Without a DayNightMode object, the bean's day/night mode is
                                    // left unset and the result still counts as success.
                                    if (jsonObjectData2.has("DayNightMode")) {
                                        JSONObject dayNightObject = jsonObjectData2.getJSONObject("DayNightMode");
                                        LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                                        if (dayNightObject.has("DayNightMode")) {
                                            dayNightMode.setDayNightMode(dayNightObject.getInt("DayNightMode"));
                                        } else {
                                            dayNightMode.setDayNightMode(0);
                                        }
                                        if (dayNightObject.has("Delay")) {
                                            dayNightMode.setDelay(dayNightObject.getInt("Delay"));
                                        } else {
                                            dayNightMode.setDelay(0);
                                        }
                                        // The threshold keys are read under two spellings. A flag
                                        // of 1 reads NightToDayThreshold and DayToNightThreshold,
                                        // and any other value reads NighttoDayThreshold and
                                        // DaytoNightThreshold. Both paths fill the same setters,
                                        // and a missing key gives 0.
                                        if (flag == 1) {
                                            if (dayNightObject.has("NightToDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightObject.getInt("NightToDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightObject.has("DayToNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightObject.getInt("DayToNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        } else {
                                            if (dayNightObject.has("NighttoDayThreshold")) {
                                                dayNightMode.setNightToDayThreshold(dayNightObject.getInt("NighttoDayThreshold"));
                                            } else {
                                                dayNightMode.setNightToDayThreshold(0);
                                            }
                                            if (dayNightObject.has("DaytoNightThreshold")) {
                                                dayNightMode.setDayToNightThreshold(dayNightObject.getInt("DaytoNightThreshold"));
                                            } else {
                                                dayNightMode.setDayToNightThreshold(0);
                                            }
                                        }
                                        lightConfigResultBean.setDayNightMode(dayNightMode);
                                    }
                                    message.arg1 = 0;
                                    i8HReplayRequsetBean.setResultData(lightConfigResultBean);
                                    // These nested branches return explicitly. The outer failure
                                    // branches below fall through to the end of the method
                                    // instead.
                                    return;
                                } else {
                                    message.arg1 = 1;
                                    message.arg2 = -10;
                                    return;
                                }
                            } else {
                                message.arg1 = 1;
                                message.arg2 = -10;
                                return;
                            }
                        } else {
                            message.arg1 = 1;
                            message.arg2 = I8HAPI.GetLastError();
                            return;
                        }
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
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
            e.toString();
        }
    }

    /**
     * 获得当前摄像头镜像设置
     *
     * @param message
     */
    public void getMirrorFlipRes(Message message) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            int channel = i8HReplayRequsetBean.getChannel();
            i8HReplayRequsetBean.getTime();
            MirrorFlipbean mirrorFlipbean = new MirrorFlipbean();
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            JSONObject inputObject = new JSONObject();
            // Same request body as the second step of getLightConfigRes: Type 0, Dev 1, the
            // requested channel and an empty Data object.
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", channel);
            inputObject.put("Data", new JSONObject());
            iRev = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmVideoParaEx", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        if (jsonObjectData.has("MinorMode")) {
                            mirrorFlipbean.setMinorMode(jsonObjectData.getInt("MinorMode"));
                        } else {
                            // -1 marks that the device did not report MinorMode. The request still
                            // counts as success.
                            mirrorFlipbean.setMinorMode(-1);
                        }
                        message.arg1 = 0;
                        i8HReplayRequsetBean.setResultData(mirrorFlipbean);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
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
            e.toString();
        }
    }

    /**
     * 获得NVR下的IPC信息
     *
     * @param message
     */
    public void getNVRChildDeviceInfoRes(Message message) {
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            int iRev = 0;
            byte[] szOutBuf = new byte[1024 * 1024 * 2];
            int[] outBufLen = new int[2];
            iRev = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), "frmTranIPCCmd", i8HReplayRequsetBean.getContext().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    if (jsonObject.has("Data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        // The whole Data object is mapped onto NVRChildDeviceInfoBean by Gson.
                        // Keys without a matching field are ignored.
                        NVRChildDeviceInfoBean nvrChildDeviceInfoBean = gson.fromJson(jsonObjectData.toString(), NVRChildDeviceInfoBean.class);
                        message.arg1 = 0;
                        i8HReplayRequsetBean.setResultData(nvrChildDeviceInfoBean);
                    } else {
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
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
            e.toString();
        }
    }

    /**
     * 获得NVR下的网卡设置
     *
     * @return
     */
    public NetCardCollectionBean getNetCard4NVR(long userHandler) {
        NetCardCollectionBean netCardCollectionBean = null;
        // A zero handle returns null without calling the SDK. Null is also returned when TranData
        // does not return 1, when Result is non-zero, or when parsing throws before the bean is
        // created.
        if (userHandler == 0) {
            return null;
        }
        int iRev = 0;
        // Only 1 KB is reserved for this reply, so the closing "}" must lie within these 1024
        // bytes for parsing to succeed.
        byte[] szOutBuf = new byte[1024 * 1];
        int[] outBufLen = new int[2];
        JSONObject inputObject = new JSONObject();
        try {
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", 1);
            inputObject.put("Data", new JSONObject());
            inputObject.toString();
            iRev = I8HAPI.TranData(userHandler, "frmNetWorkCap", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    // The bean is created before Data is parsed. If a later key or array access
                    // throws, the caller gets this bean with no net cards set, not null.
                    netCardCollectionBean = new NetCardCollectionBean();
                    ArrayList<NetCardCollectionBean.NetCardsBean> netCards = new ArrayList<>();
                    JSONObject dataObj = jsonObject.getJSONObject("Data");
                    JSONArray netArray = dataObj.getJSONArray("NetInterfaceCap");
                    for (int i = 0; i < netArray.length(); i++) {
                        // Each NetInterfaceCap entry is itself an array: index 0 is the
                        // description and index 1 the interface name. Both must be strings, or the
                        // cast throws and the list is abandoned.
                        JSONArray itemObj = netArray.getJSONArray(i);
                        gson.toJson(itemObj);
                        NetCardCollectionBean.NetCardsBean item = new NetCardCollectionBean.NetCardsBean();
                        item.setDescribe((String) itemObj.get(0));
                        item.setIfName((String) itemObj.get(1));
                        netCards.add(item);
                    }
                    netCardCollectionBean.setNetCards(netCards);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        gson.toJson(netCardCollectionBean);
        return netCardCollectionBean;
    }

    /**
     * 获得IPC下的网络设置
     *
     * @return
     */
    public NetCardInfoBean getNetInfo4IPC(long userHandler) {
        // A zero handle returns null without calling the SDK. Null is also returned when TranData
        // does not return 1 or Result is non-zero.
        if (userHandler == 0) {
            return null;
        }
        int iRev = 0;
        byte[] szOutBuf = new byte[1024 * 1];
        int[] outBufLen = new int[2];
        JSONObject inputObject = new JSONObject();
        NetCardInfoBean bean = null;
        try {
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", 1);
            inputObject.put("Data", new JSONObject());
            inputObject.toString();
            iRev = I8HAPI.TranData(userHandler, "frmNetworkSettings", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    // The bean exists before the fields are read. A missing or mistyped key
                    // throws, and the caller receives a partly filled bean, not null.
                    bean = new NetCardInfoBean();
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    bean.setDefaultRoute(jsonObjectData.getString("DefaultRoute"));
                    bean.setIP(jsonObjectData.getString("DVRIP"));
                    bean.setDHCP(jsonObjectData.getInt("UseDhcp"));
                    bean.setNetmask(jsonObjectData.getString("DVRIPMask"));
                    bean.setMacAddress(jsonObjectData.getString("MACAddr"));
                    bean.setHTTPPort(jsonObjectData.getInt("HttpPortNo"));
                    bean.setRTSPPort(jsonObjectData.getInt("RtspPort"));
                    // This reply is read with the key "RTMPPort", while the NVR reply uses
                    // "RtmpPort".
                    bean.setRTMPPort(jsonObjectData.getInt("RTMPPort"));
                    // AutoDNS is always 0 here and is not taken from the reply, unlike the NVR
                    // variant, which reads AutoGetDnsAddr.
                    bean.setAutoDNS(0);
                    bean.setMainDNS(jsonObjectData.getString("DnsServer1IpAddr"));
                    bean.setSubDNS(jsonObjectData.getString("DnsServer2IpAddr"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * 获得NVR下指定网卡的网络设置
     *
     * @param userHandler
     * @return
     */
    public NetCardInfoBean getNetInfo4NVR(long userHandler, String networkCardIdx) {
        if (userHandler == 0) {
            return null;
        }
        int iRev = 0;
        byte[] szOutBuf = new byte[1024 * 1];
        int[] outBufLen = new int[2];
        JSONObject inputObject = new JSONObject();
        NetCardInfoBean bean = null;
        try {
            JSONObject itemObj = new JSONObject();
            // The card index is sent as a string inside Data, with Ch fixed at 1. Its value goes
            // to the device unchanged.
            itemObj.put("NetworkCardIdx", networkCardIdx);
            inputObject.put("Type", 0);
            inputObject.put("Dev", 1);
            inputObject.put("Ch", 1);
            inputObject.put("Data", itemObj);
            inputObject.toString();
            iRev = I8HAPI.TranData(userHandler, "frmNetSetting_multi", inputObject.toString().getBytes(), szOutBuf, outBufLen);
            I8HAPI.GetLastError();
            new String(szOutBuf);
            if (iRev == 1) {
                String str = new String(szOutBuf, "UTF-8");
                str = str.substring(1, str.lastIndexOf("}"));
                str = "{" + str + "}";
                JSONObject jsonObject = new JSONObject(str);
                int result = jsonObject.getInt("Result");
                if (result == 0) {
                    // As in the IPC variant, the bean exists before the fields are read, so a
                    // missing key yields a partly filled bean, not null.
                    bean = new NetCardInfoBean();
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    bean.setDefaultRoute(jsonObjectData.getString("DefaultRoute"));
                    bean.setIP(jsonObjectData.getString("DVRIP"));
                    bean.setDHCP(jsonObjectData.getInt("UseDhcp"));
                    bean.setNetmask(jsonObjectData.getString("DVRIPMask"));
                    bean.setMacAddress(jsonObjectData.getString("MACAddr"));
                    bean.setHTTPPort(jsonObjectData.getInt("HttpPortNo"));
                    bean.setRTSPPort(jsonObjectData.getInt("RtspPort"));
                    bean.setRTMPPort(jsonObjectData.getInt("RtmpPort"));
                    bean.setAutoDNS(jsonObjectData.getInt("AutoGetDnsAddr"));
                    bean.setMainDNS(jsonObjectData.getString("DnsServer1IpAddr"));
                    bean.setSubDNS(jsonObjectData.getString("DnsServer2IpAddr"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 获得当前直连设备状态
     */
    public I8HStatus getNowI8HStatus() {
        // nowI8HStatus has no initializer, so this returns null until a status is assigned.
        return nowI8HStatus;
    }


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
            // A camera without daylight saving (Result not 0) still gets empty start and stop days for the screen.
            DaylightSaving.setStartDay(new DaylightSavingTimeBean.DayBean());
            DaylightSaving.setStopDay(new DaylightSavingTimeBean.DayBean());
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
     * The device's recording FileType as the app's record kind, the reverse of
     * I8HPlayBackHelper.videoTypeToFileType: 1 timed to 0, 8 alarm to 1, 2 motion to 3, 4 smart to 4.
     */
    private static int fileTypeToVideoType(int fileType) {
        switch (fileType) {
            case 1:
                return 0;
            case 8:
                return 1;
            case 2:
                return 3;
            default:
                return fileType;
        }
    }

    /**
     * Fetches the OSD settings using the command from getUrl(). OSDLattice is preferred over OSD
     * when both are present. With neither, success is still reported but no result data is set.
     */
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

    public void setNowI8HStatus(I8HStatus nowI8HStatus)
    {
        this.nowI8HStatus = nowI8HStatus;
    }



    /**
     * Sends the request carried by the I8HSettingsRequestBean in message.obj and reports through
     * message.arg1 (0 success, 1 failure) and arg2. The parsed bean reaches setResultData only on
     * success.
     */
    public void getWifiLightConfig(Message message){
        try {
            // This 2 MiB (2,097,152 bytes) reply buffer is allocated on every call.
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            // TranData returning 1 counts as a transport success. Any other value skips parsing,
            // and arg2 takes the SDK's last error instead of a device Result.
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    // The reply buffer is decoded whole, so the string holds the JSON followed by
                    // whatever fills the unused rest of the buffer. Cutting at the last '}' drops
                    // that tail. substring(1, index) also drops the first character, and both
                    // braces are then put back. Example: {"Result":0} followed by zero bytes gives
                    // index 11, the slice "Result":0 and the rebuilt {"Result":0}. With no '}' at
                    // all, index is -1, substring throws and the catch reports failure.
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    int result = obj.getInt("Result");
                    // arg1 0 requires both Result 0 and a Data object. Anything else gives arg1 1
                    // with arg2 -10. In this class, -10 is set only when the device answered with
                    // a nonzero Result or without Data.
                    if(result == 0 && obj.has("Data")){
                        JSONObject data = obj.getJSONObject("Data");
                        // Only the Data object is mapped to WifiLightConfigResultBean.
                        WifiLightConfigResultBean bean=gson.fromJson(data.toString(),WifiLightConfigResultBean.class) ;
                        message.arg1  = 0;
                        i8HSettingsRequestBean.setResultData(bean);
                    }else{
                        message.arg1  = 1;
                        message.arg2= -10;
                    }
                } catch (Exception ex) {
                    message.arg1 = 1;
                    message.arg2 =  I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }

        }catch (Exception e){
            // Any other failure takes this path. That includes a ClassCastException when
            // message.obj is not an I8HSettingsRequestBean.
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }


    public void getWifiOSDInfo(Message message){
        try {
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    int result = obj.getInt("Result");
                    if(result == 0 && obj.has("Data")){
                        // Unlike getWifiLightConfig, the whole rebuilt reply, including Result, is
                        // mapped to OsdConfigBean, not just its Data object.
                        OsdConfigBean osdConfigBean=gson.fromJson(json,OsdConfigBean.class) ;
                        i8HSettingsRequestBean.setResultData(osdConfigBean);
                        message.arg1=0;
                    }else{
                        message.arg1  = 1;
                        message.arg2= -10;
                    }
                } catch (Exception ex) {
                    message.arg1 = 1;
                    message.arg2 =  I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }

        }catch (Exception e){
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }


    public void initI8H()
    {
        I8HInitBean i8HInitBean = new I8HInitBean();
        i8HInitBean.init("");
        Gson gson = new Gson();
        String init = gson.toJson(i8HInitBean);
        setNowI8HStatus(I8HStatus.I8H_INITIALIZING);

        // The status reads INITIALIZING only while this call runs. Initv2 returning 1 is the only
        // path to INITIALIZED.
        int initv2= I8HAPI.Initv2(init);

        setNowI8HStatus(initv2 == 1 ? I8HStatus.I8H_INITIALIZED : I8HStatus.I8H_UNINITIALIZED);

        // getI8HApi and the exception callback registration run even when Initv2 fails.
        getI8HApi();
        I8HAPI.SetExceptionCB(this);
    }


    public boolean logout(long userHandle)
    {
        I8HAPI.Logout(userHandle);
        return false;
    }

    public void querySqlI8HDeviceInfo(String loginUser)
    {
        Map<String, I8HDeviceInfo> map = DB.getInstance().queryI8HDeviceInfo(loginUser);
        Iterator<Map.Entry<String, I8HDeviceInfo>> iter = map.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<String, I8HDeviceInfo> entry = iter.next();
            // A key already in deviceMap keeps its in-memory entry. The database only adds devices
            // not yet known.
            I8HDeviceInfo info = deviceMap.get(entry.getKey());
            if (info==null)
            {
                deviceMap.put(entry.getKey(),entry.getValue());
            }
        }
        // Login tasks and the list refresh run after the merge, so both see the combined map.
        loginTaskRun();
        notifyDeviceListFragment(false);
    }

    public boolean screenShot(File file, long userHandle, int nCh)
    {
        int[] nReadBuff=new int[2];
        byte[] szBuffData = new byte[1024 * 1024];
        // The capture fills at most 1 MiB (1,048,576 bytes) of szBuffData and reports the JPEG
        // length in nReadBuff[0].
        int nRet = I8HAPI.CaptureJPEGPicture(userHandle,nCh,szBuffData,nReadBuff);

        if (nRet==1)
        {
            // Only the reported length is copied, so the file holds the JPEG without the unused
            // tail of the buffer.
            byte[] nRealLen=Arrays.copyOfRange(szBuffData,0,nReadBuff[0]);

            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(nRealLen, 0, nRealLen.length);
                out.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }else
        {
            I8HAPI.GetLastError();
            return false;
        }
        return true;
    }


    public boolean searchDevice()
    {
        // The search is queued through addTask rather than run on the calling thread. true only
        // means it was queued.
        Message message = Message.obtain(null, 20481, this);
        addTask(message);
        return true;
    }

    public boolean searchDeviceStop()
    {
        // Stopping is queued the same way as starting, so it runs in task order after any pending
        // search.
        Message message = Message.obtain(null, 20482, this);
        addTask(message);
        return true;
    }

    public void setAlarmTypeRes(Message message){
        byte[] szBuff = new byte[1024*1024*2];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // The URL is fixed here. The bean supplies only the handle and the request body.
            String url = "frmGetAlarmInfo";
            String context = i8HReplayRequsetBean.getContext();
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    // arg1 0 only means the reply parsed. Whether the device accepted the request
                    // is carried by the boolean set as result data, true when Result is 0.
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }

    //视频隐藏
    public void getVideohideRes(Message message){
        // This reply buffer is 1 KiB, against 2 MiB in most other handlers here.
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // getTime() acts as a selector here: 1 picks frmVideoHidePara, and any other value
            // picks frmTranIPCCmd.
            String url = i8HReplayRequsetBean.getTime()==1 ? "frmVideoHidePara":"frmTranIPCCmd";
            String context = i8HReplayRequsetBean.getContext();
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String dataStr = new String(szBuff);
            if (len==1)
            {
                try
                {
                    String json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    // No Result check is made. Any reply that parses into VideohideBean gives arg1
                    // 0.
                    VideohideBean configBean = gson.fromJson(json,VideohideBean.class);
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(configBean);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }





    public int setAudioPara(long loginId,int nCh, AudioBean.DataBean dataBean){
        // A zero login handle is treated as no session, and -1 is returned without calling the
        // SDK.
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            // The request body is {"Type":1,"Dev":1,"Ch":nCh,"Data":dataBean}, with dataBean
            // serialized by Gson. Type 1 is the value used for the write step in setMirrorFlipRes.
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmAudioPara",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    // The device's Result is returned as is, 0 meaning success. -1 stands for a
                    // zero handle, a transport failure or an unparsable reply.
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }

    //暂停/恢复回放
    public boolean setPause(long userHandler,int cmdType){
        // The control call receives "{}", an empty JSON object, as its parameters. The method
        // returns true only when PlayBackControl returns 1.
        JSONObject obj = new JSONObject();
        int ret = I8HAPI.PlayBackControl(userHandler,cmdType, obj.toString());
        int lastError= I8HAPI.GetLastError();
        if (ret==1)
        {
            return true;
        }else
        {
            return false;
        }
    }

    //设置录像计划
    public void setRecordPlanRes(Message message){
        byte[] szBuff = new byte[1024*1024*2];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // The URL is fixed, and the reply's verdict is passed on as a boolean result with arg1
            // 0 once it parses.
            String url = "frmVideoPlanPara";
            String context = i8HReplayRequsetBean.getContext();
            boolean test =  i8HReplayRequsetBean.getTime()==1;
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    i8HReplayRequsetBean.setResultData(result);
                    message.arg1=0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }

    // 设置镜像状态
    public void setMirrorFlipRes(Message message){
        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            String url = "frmVideoParaEx";
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            int nCh = i8HReplayRequsetBean.getChannel();
            int nMode=i8HReplayRequsetBean.getTime();

            //获取当前的视频参数

            JSONObject ob= new JSONObject(i8HReplayRequsetBean.getContext());

            // Mirroring is a read-modify-write. A Type 0 request with an empty Data fetches the
            // channel's current video parameters. Only MinorMode is replaced from the caller's
            // Data, and the merged object goes back as Type 1. Settings the caller did not send
            // therefore keep the values the device reported.
            byte[] planBuff = new byte[1024*1024*2];
            int[] nPlanReadBuff=new int[2];

            JSONObject planOb = new JSONObject();
            planOb.put("Type",0);
            planOb.put("Dev", 1);
            planOb.put("Ch", i8HReplayRequsetBean.getChannel());
            planOb.put("Data", new JSONObject());

            int len1=I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(),url, planOb.toString().getBytes(),planBuff,nPlanReadBuff);

            int lastError1=I8HAPI.GetLastError();
            String json1="";

            if (len1==1)
            {
                try
                {
                    json1 = new String(planBuff, "UTF-8");

                    int index = json1.lastIndexOf("}");
                    json1 = json1.substring(1, index);
                    json1 = "{"+json1 +"}";
                    JSONObject obj2 = new JSONObject(json1);

                    // When the read is refused, the method stops here with arg2 -10 and never
                    // sends the write.
                    if(obj2.getInt("Result")!=0)
                    {
                        message.arg1 = 1;
                        message.arg2=-10;
                        return ;
                    }
                    // Without Data in the read reply, the context is left as the caller built it
                    // and is sent unchanged below.
                    if(obj2.has("Data"))
                    {
                        JSONObject object=obj2.getJSONObject("Data");
                        // The caller's Data must hold an integer MinorMode. Otherwise the
                        // JSONException lands in the catch below and nothing is written.
                        object.put("MinorMode",ob.getJSONObject("Data").getInt("MinorMode"));
                        JSONObject Jobj = new JSONObject();
                        Jobj.put("Type",1);
                        Jobj.put("Dev", 1);
                        Jobj.put("Ch", nCh);
                        Jobj.put("Data", object);
                        String str=Jobj.toString();
                        // The merged request replaces the bean's context, which the second
                        // TranData call reads. The caller also sees the rewritten context
                        // afterwards.
                        i8HReplayRequsetBean.setContext(Jobj.toString());

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                    return ;
                }
            }else {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
                return ;
            }

            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, i8HReplayRequsetBean.getContext().getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    // As in setAlarmTypeRes, arg1 0 only means the reply parsed. The device's
                    // verdict is the boolean result data.
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();

                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }





    /**
     * Any data in the reply is ignored. Result 0 gives arg1 0; any other Result gives arg1 1 and
     * arg2 -10.
     */
    public void setLightConfig(Message message){

        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("Result")==0)
                    {
                        message.arg1=0;
                    }else{
                        message.arg1=1;
                        message.arg2=-10;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Same handling as setLightConfig: only Result is read, and a nonzero Result gives arg2 -10.
     */
    public void setOSDInfo(Message message){
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len = I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    if (obj.getInt("Result")==0)
                    {
                        message.arg1=0;
                    }else{
                        message.arg1=1;
                        message.arg2=-10;
                    }
                } catch (Exception ex) {
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2=I8HAPI.GetLastError();
            }
        }catch (Exception e){
            message.arg1=1;
            message.arg2=I8HAPI.GetLastError();
            e.toString();
        }
    }

    public void setChannelEcondeConfigRes(Message message){
        byte[] szBuff = new byte[1024*1024*2];
        int[] nReadBuff=new int[2];

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            // getTime() selects the URL: 1 goes to frmVideoIPCSetPara, and any other value to
            // frmVideoCompressPara.
            String url = i8HReplayRequsetBean.getTime()==1 ? "frmVideoIPCSetPara":"frmVideoCompressPara";
            String context = i8HReplayRequsetBean.getContext();
            boolean test =  i8HReplayRequsetBean.getTime()==1;
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, context.getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }


    /**
     * Any data in the reply is ignored. Only Result decides arg1, and a nonzero Result gives arg2
     * -10.
     */
    public void setCommonNoDada(Message message){
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len=I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),url, context.getBytes(),szBuff,nReadBuff);
            int lastError= I8HAPI.GetLastError();
            String szMess=new String(szBuff);
            String jsonStr;
            if (len == 1) {
                try {
                    jsonStr = new String(szBuff, "UTF-8");
                    int nIndex = jsonStr.lastIndexOf("}");
                    jsonStr = jsonStr.substring(1, nIndex);
                    jsonStr = "{" + jsonStr + "}";
                    JSONObject jsonResult = new JSONObject(jsonStr);
                    if(jsonResult.getInt("Result")==0){
                        message.arg1=0;
                    }else{
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } catch (Exception ex) {
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        }catch (Exception e){
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }

    /**
     * Same handling as setCommonNoDada, kept as a separate entry point for disk requests.
     */
    public void setDiskCommonNoDada(Message message){
        try {
            I8HSettingsRequestBean i8HSettingsRequestBean = (I8HSettingsRequestBean) message.obj;
            String url = i8HSettingsRequestBean.getUrl();
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            String context = i8HSettingsRequestBean.getContext();
            int len=I8HAPI.TranData(i8HSettingsRequestBean.getUserHandler(),url, context.getBytes(),szBuff,nReadBuff);
            int lastError= I8HAPI.GetLastError();
            String szMess=new String(szBuff);
            String jsonStr;
            if (len == 1) {
                try {
                    jsonStr = new String(szBuff, "UTF-8");
                    int nIndex = jsonStr.lastIndexOf("}");
                    jsonStr = jsonStr.substring(1, nIndex);
                    jsonStr = "{" + jsonStr + "}";
                    JSONObject jsonResult = new JSONObject(jsonStr);
                    if(jsonResult.getInt("Result")==0){
                        message.arg1=0;
                    }else{
                        message.arg1 = 1;
                        message.arg2 = -10;
                    }
                } catch (Exception ex) {
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            } else {
                message.arg1 = 1;
                message.arg2 = I8HAPI.GetLastError();
            }

        }catch (Exception e){
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }


    /**
     * Same flow as setAudioPara, sent to frmVideoPersonPara.
     */
    public int setPersonCfg(long loginId, int nCh, PersonBean.DataBean dataBean){
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmVideoPersonPara",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Same flow as setAudioPara, sent to frmEBikeCfg.
     */
    public int setEbikeCfg(long loginId, int nCh, EbikeParam.DataBean dataBean){
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmEBikeCfg",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Same flow as setAudioPara, sent to frmDetectLinkPara with a PersonLinkBean payload.
     */
    public int setEbikeLinkPara(long loginId, int nCh, PersonLinkBean.DataBean dataBean){
        if (loginId==0)
        {
            return -1;
        }
        byte[] szBuff = new byte[1024];
        int[] nReadBuff=new int[2];

        try {
            HashMap<String,Object> dataMap = new HashMap<>();
            dataMap.put("Type",1);
            dataMap.put("Dev", 1);
            dataMap.put("Ch", nCh);
            dataMap.put("Data", dataBean);

            int len=I8HAPI.TranData(loginId,"frmDetectLinkPara",gson.toJson(dataMap).getBytes(),szBuff,nReadBuff);
            int lastError=I8HAPI.GetLastError();
            String strData=new String(szBuff);


            if (len==1)
            {
                try
                {
                    String strJson=new String(szBuff, "UTF-8");
                    int nIndex=strJson.lastIndexOf("}");
                    strJson=strJson.substring(1,nIndex);
                    strJson="{"+strJson+"}";
                    JSONObject jsonObject=new JSONObject(strJson);
                    int result=jsonObject.getInt("Result");
                    return result;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            }
            else
            {
                return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Sends light settings for one channel through frmVideoParaEx. The outcome goes into
     * message.arg1/arg2 and, on a parsed reply, into the bean's boolean result.
     */
    public void setLightConfigRes(Message message) {

        try {
            I8HReplayRequsetBean i8HReplayRequsetBean = (I8HReplayRequsetBean) message.obj;
            String url = "frmVideoParaEx";
            byte[] szBuff = new byte[1024*1024*2];
            int[] nReadBuff=new int[2];
            int nCh = i8HReplayRequsetBean.getChannel();
            int nMode=i8HReplayRequsetBean.getTime();

            //获取当前的视频参数

            JSONObject ob= new JSONObject(i8HReplayRequsetBean.getContext());
            // Only modes above 1 merge with the device's current parameters. Any other mode sends
            // the caller's context exactly as given.
            if(nMode>1)
            {
                byte[] planBuff = new byte[1024*1024*2];
                int[] nPlanReadBuff=new int[2];

                JSONObject planOb = new JSONObject();
                planOb.put("Type",0);
                planOb.put("Dev", 1);
                planOb.put("Ch", i8HReplayRequsetBean.getChannel());
                planOb.put("Data", new JSONObject());

                int len=I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(),url, planOb.toString().getBytes(),planBuff,nPlanReadBuff);

                int lastError=I8HAPI.GetLastError();
                String json="";

                if (len==1)
                {
                    try
                    {
                        json = new String(planBuff, "UTF-8");

                        int index = json.lastIndexOf("}");
                        json = json.substring(1, index);
                        json = "{"+json +"}";
                        JSONObject obj = new JSONObject(json);

                        if(obj.getInt("Result")!=0)
                        {
                            message.arg1 = 1;
                            message.arg2=-10;
                            return ;
                        }
                        if(obj.has("Data"))
                        {
                            JSONObject object=obj.getJSONObject("Data");
                            // Four fields are copied from the caller: LightType as a string,
                            // IcrLightMode and IcrLightAue as integers, and DayNightMode as an
                            // object. If any of them is missing or has another type, the exception
                            // aborts the method before the write.
                            object.put("LightType",ob.getJSONObject("Data").getString("LightType"));
                            object.put("IcrLightMode",ob.getJSONObject("Data").getInt("IcrLightMode"));
                            object.put("IcrLightAue",ob.getJSONObject("Data").getInt("IcrLightAue"));
                            object.put("DayNightMode",ob.getJSONObject("Data").getJSONObject("DayNightMode"));
                            JSONObject Jobj = new JSONObject();
                            Jobj.put("Type",1);
                            Jobj.put("Dev", 1);
                            Jobj.put("Ch", nCh);
                            Jobj.put("Data", object);
                            String str=Jobj.toString();
                            i8HReplayRequsetBean.setContext(Jobj.toString());

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        message.arg1=1;
                        message.arg2= I8HAPI.GetLastError();
                        ex.toString();
                        return ;
                    }
                }else {
                    message.arg1=1;
                    message.arg2=I8HAPI.GetLastError();
                    return ;
                }
            }
            int len = I8HAPI.TranData(i8HReplayRequsetBean.getUserHandler(), url, i8HReplayRequsetBean.getContext().getBytes(),szBuff,nReadBuff);
            int lastError = I8HAPI.GetLastError();
            String json="";
            if (len==1)
            {
                try
                {
                    json = new String(szBuff, "UTF-8");
                    int index = json.lastIndexOf("}");
                    json = json.substring(1, index);
                    json = "{"+json +"}";
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getInt("Result")==0;
                    message.arg1=0;
                    i8HReplayRequsetBean.setResultData(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    message.arg1=1;
                    message.arg2= I8HAPI.GetLastError();
                    ex.toString();
                }
            }
            else
            {
                message.arg1=1;
                message.arg2= I8HAPI.GetLastError();
            }
        }catch (Exception e){
            e.printStackTrace();
            message.arg1=1;
            message.arg2= I8HAPI.GetLastError();
            e.toString();
        }
    }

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
}
