package com.i8h.ipconnection.controller;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.MapBlockingQueue;
import com.i8hsdk.I8H.I8HAPI;
import com.galrafen.yun.bean.DaylightSavingTimeBean;
import com.galrafen.yun.bean.DownloadVideoBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.BaseController;
import com.galrafen.yun.controller.SystemController;
import com.galrafen.yun.request.location.HttpResultCallBack;
import com.galrafen.yun.sql.DB;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.view.timebar.TimeRuleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IPDirectConnectionController extends BaseController implements HttpResultCallBack {

    public final Handler handler2;

    public enum I8HStatus {
        I8H_UNINITIALIZED, I8H_INITIALIZING, I8H_INITIALIZED
    }

    public final Integer lock;
    public final String tag;
    public final HashMap deviceMap;
    public final LinkedBlockingDeque messageQueue;
    public boolean isConnected;
    private MapBlockingQueue waitLogMap;
    private static IPDirectConnectionController mIPDirectConnectionController;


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

        ((I8HDeviceInfo) deviceMap.get(reqbean.getSerialNo())).setDeviceName(name);
        notifyDeviceListFragment(false);
        sendFragmentMessage("I8hEditDeviceNickNameFragment",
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
                emitter.onNext(dispatchRunMessage(IPDirectConnectionController.this, message));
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
                    Message message = (Message) messageQueue.take();
                    emitter.onNext(dispatchRunMessage(IPDirectConnectionController.this, message));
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
                    I8HDeviceInfo emitTemp = (I8HDeviceInfo) getWaitLogMap(IPDirectConnectionController.this).take();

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

                        emitTemp = formatDeviceInfo(IPDirectConnectionController.this, lUserHandle, lpdeviceinfo,
                                deviceName, dvrIp, dvrPort, rtspPort, dvrUserName, dvrPassWord);
                        isLogin = 1;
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
                        getCompositeDisposable(IPDirectConnectionController.this).add(e);
                        this.e = e;
                    }

                    @Override
                    public void onNext(I8HDeviceInfo result) {
                        I8HDeviceInfo tmpDeviceInfo = (I8HDeviceInfo) deviceMap.get(result.getSerialNo());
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
                        getCompositeDisposable(IPDirectConnectionController.this).remove(this.e);
                    }

                    @Override
                    public void onComplete() {
                        notifyDeviceListFragment(false);
                        e.dispose();
                        getCompositeDisposable(IPDirectConnectionController.this).remove(e);
                    }
                });
    }

    // queues every device whose login failed and that is not waiting yet
    private void loginTaskRun() {
        synchronized (lock) {
            for (I8HDeviceInfo info : (Collection<I8HDeviceInfo>) deviceMap.values()) {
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
                for (I8HDeviceInfo info : (Collection<I8HDeviceInfo>) this.deviceMap.values()) {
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
                for (I8HDeviceInfo info : (Collection<I8HDeviceInfo>) this.deviceMap.values()) {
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


}
