package com.i8h.ipconnection.controller;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HDevicePermissionBean;
import com.i8h.ipconnection.bean.I8HSNReplayRequestBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.MapBlockingQueue;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.request.parcelabledata.ParcelablePoolObject;
import com.galrafen.yun.sql.DB;
import io.reactivex.disposables.CompositeDisposable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {
    public enum I8HStatus {
        I8H_UNINITIALIZED,
        I8H_INITIALIZING,
        I8H_INITIALIZED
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
                I8HDevicePermissionBean permissionBean = (I8HDevicePermissionBean) snCodeBean.getResultData();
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
     * Order follows HashMap iteration and is unspecified.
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
    public final I8HAPI i8hApi = new I8HAPI();
    /**
     * Keyed by device serial number.
     */
    public final HashMap<String, I8HDeviceInfo> deviceMap = new HashMap<>();
    public final LinkedBlockingDeque<Message> messageQueue = new LinkedBlockingDeque();
    public boolean isConnected = false;
    /**
     * Runs on the main thread; only what == 1 refreshes the list, other codes are ignored.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                notifyDeviceListFragment(false);
            }
        }
    };
    public final Integer lock = 0;
    public final Gson gson = new Gson();
    /**
     * Pending adds keyed by serial number; the 20488 callback removes them.
     */
    private Map<String, I8HDeviceInfo> addMap = new HashMap<>();
    private I8HStatus nowI8HStatus = I8HStatus.I8H_UNINITIALIZED;
    private MapBlockingQueue<Long, Message> waitLogMap = new MapBlockingQueue(128);
    private final CompositeDisposable mCom = new CompositeDisposable();
    private WifiManager wifiManager;
    private WifiManager.MulticastLock wifiManagerMylock;
}
