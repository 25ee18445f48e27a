/*
 * Plays back a device's stored recordings one day at a time. It works out the device's time zone
 * and daylight-saving offset, then asks the view model for the month's recorded days and the
 * chosen day's record list. Bus messages carrying the results fill the time ruler and the alarm
 * list and start the player at the first clip. User taps change the day, record type, speed,
 * audio, full screen, clip recording and screenshots, and each one clears or re-queries the shared
 * playback state. Ruler positions are seconds within the day, and the summer seconds are
 * subtracted before any time is shown. A main-thread handler debounces ruler seeks and times the
 * hiding of the landscape bar and the screenshot thumbnail.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.request.RequestOptions;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.RecordAlarmAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TimeConfigPropertyBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RemoteRecordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.MemorySizeUtil;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.PlayView.VideoPlayHelper2;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.galrafen.yun.viewmodel.RemoteRecordBaseViewModel;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RemoteRecordFragment extends BaseViewModelFragment<RemoteRecordBaseViewModel, RemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener, VideoPlayHelper2.VideoCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * Key that init uses to register with the bus and lifecycle monitor, and that onDestroyView
     * and onDestroy remove again; it is also passed to the adapter as its type.
     */
    public static final String TAG = "RemoteRecordFragment";
    /**
     * Codes for the hand handler: this one runs a debounced seek with the target second in arg1,
     * the next hides the landscape bar and ruler, and code 0 is used for the screenshot-thumbnail
     * timeout.
     */
    public static final int DELAY_SEEK_TO = 1;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * Current entry of videoTypeArray as display text; videoTypeStringToAliyunVideoType maps it to
     * a record-type number before every part lookup.
     */
    private ObservableField<String> videoType;
    /**
     * Second of the day shown under the ruler, already reduced by summer in setTime and
     * ruleOnTouch.
     */
    private ObservableField<Integer> videoTime;
    /**
     * Selected date parts. setDate(String) creates them; after that they change only through the
     * null-guarded setters, and getDateForYMD joins them.
     */
    private ObservableField<Integer> day;
    private ObservableField<Integer> month;
    private ObservableField<Integer> year;
    /**
     * Speed shown on screen; it is synced from the player after each play call and reset to 1 when
     * playback is cleared.
     */
    private ObservableField<Float> speed;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    private ObservableField<Boolean> pause;
    private VideoPlayHelper2 videoPlayHelper;
    private DeviceInfoBean mDeviceInfoBean;
    private String screenCapturePath;
    private String[] videoTypeArray;//录像类型数组
    private RecordAlarmAdapter recordAlarmAdapter;
    /**
     * Start second of the clip the ruler last loaded through onReflashVideoPath; cleanPlayVideo
     * resets it to -1.
     */
    private int startCurrent;
    private boolean isSameTime = true;//设备时间与时区时间是否相同
    /**
     * Divided by 60f wherever hours are needed, so 480 becomes 8.0; onDestroyView resets it so the
     * next view reads it again.
     */
    private int offsetTime = -1;//设备时区分钟,初始值设置为-1
    private long startTime = -1;//跳转传过来的startTime--秒值
    private String seekDate = "";//选择的日期
    /**
     * Only a device with a father id gets a nonzero value here; for a standalone device the offset
     * goes only to the view model.
     */
    private long summer = 0;//夏令时偏移秒值(无夏令时为0)

    /**
     * Joins the date fields without zero padding, so 5 March 2024 gives "2024-3-5", a form
     * getLastDay and getNextDay can parse. It throws a NullPointerException if setDate has never
     * created the fields.
     */
    private String getDateForYMD() {
        StringBuilder sb = new StringBuilder();
        sb.append(year.get()).append("-").append(month.get()).append("-").append(day.get());
        return sb.toString();
    }

    /**
     * Public twin of getDateForYMD, with the same unpadded format.
     */
    public String getDate() {
        StringBuilder sb = new StringBuilder();
        sb.append(year.get()).append("-").append(month.get()).append("-").append(day.get());
        return sb.toString();
    }

    /**
     * Resolves the clock settings from this device or, for a child, from its father. When the
     * needed property bean is missing, it asks the view model to load it and returns early;
     * handleMessage runs this method again on message 65568 or 65590.
     */
    private void initData() {
        TimeConfigPropertyBean timeConfigProperty = null;
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            if (mDeviceInfoBean.getDevicePropertyBean() == null) {
                baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
                return;
            } else {
                timeConfigProperty = mDeviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
            }
        } else {
            // A child device takes its clock settings from its father in the device list. If the
            // father is not listed, the config stays null, so the phone's zone is kept and summer
            // is 0.
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean == null) {
                //timeConfigProperty为空
            } else if (deviceInfoBean.getDevicePropertyBean() == null) {
                baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getFatherDeviceId());
                return;
            } else {
                timeConfigProperty = deviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
            }
        }

        if (timeConfigProperty != null) {
            offsetTime = timeConfigProperty.getTimeZoneOffset();
            isSameTime = TimeZoneUtil.getTimeZone() == offsetTime;//当前手机时间的时区偏移量是否与设备时区相同
            // The warning depends on the device kind: a standalone device checks its NTP flag, a
            // child its IPC timing flag. A value of 0 only shows a toast and does not stop the
            // loading.
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                if (timeConfigProperty.getNtpEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.when_ntp_timing_is_not_enabled_on_the_device));
                }
            } else {
                if (timeConfigProperty.getCheckIpcEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.timing_may_display_abnormal_time));
                }
            }
            // Daylight saving applies only when it is enabled and the device's own current time
            // lies inside the begin/end window. The minutes offset becomes seconds, so 60 gives
            // 3600. The view model always receives it, and the local field receives it only for
            // child devices.
            if (timeConfigProperty.getSummerTimeEnable() == 1) {
                if (TimeZoneUtil.isSaving(getTimeData(timeConfigProperty.getCurTime()), timeConfigProperty.getSummerBegin(), timeConfigProperty.getSummerEnd())) {
                    baseViewModel.setSummer(timeConfigProperty.getSummerTimeOffset() * 60);
                    if (!TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        summer = timeConfigProperty.getSummerTimeOffset() * 60;
                    } else {
                        summer = 0;
                    }
                }
            }
        } else {
            summer = 0;
        }
        // The view model needs the device before any of the queries below.
        baseViewModel.setDeviceBean(mDeviceInfoBean);

        // For a device in another zone, the date is recomputed in device time. A caller-given
        // start time wins: it picks the day and queries it directly, bypassing the parent's seek
        // date. Otherwise the device's today becomes the selected date.
        if (!isSameTime) {
            //时区与手机时区不同，根据设备时区转换年月日并查询录像数据
            if (startTime != -1) {
                // startTime holds seconds, so it is multiplied by 1000 for the millisecond-based
                // conversion into the device zone.
                setDate(TimeUtils.millisecondToDateHasZone(startTime * 1000, TimeUtils.offsetToZone(offsetTime)));
                baseViewModel.setZone(offsetTime);
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(TimeUtils.millisecondToDateHasZone(startTime * 1000, TimeUtils.offsetToZone(offsetTime)));
                return;
            } else {
                // Minutes over 60f gives fractional hours, so an offset of 330 minutes gives 5.5
                // hours.
                setDate(TimeZoneUtil.getFormatedDateString(offsetTime / 60f));
                baseViewModel.setZone(offsetTime);
            }
        }
        // A same-zone device keeps whatever date setDate already stored.
        queryRecordFileDay(year.get(), month.get());
        queryRecordList();
    }

    /**
     * Picks the day to query: the parent's seek date when it has one, else the device's today at
     * offset hours minus daylight hours. For example, 480 minutes and 3600 s give 8 - 1 = 7 hours.
     * Returns whatever queryRecordList(String) returns.
     */
    private boolean queryRecordList() {
        String date = "";
        Fragment fragment = RemoteRecordFragment.this.getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            if (!TextUtils.isEmpty(remoteRecordBaseFragment.getSeekDate())) {
                date = remoteRecordBaseFragment.getSeekDate();
            } else {
                date = TimeZoneUtil.getFormatedDateString(offsetTime / 60f - summer / 3600f);
            }
        } else {
            date = TimeZoneUtil.getFormatedDateString(offsetTime / 60f - summer / 3600f);
        }
        return queryRecordList(date);
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Both codes share one path. arg1 holds epoch seconds naming the day. The parts for
            // the current type are looked up, and if any exist, the ruler is filled and playback
            // starts.
            case 65565:
            case 65698:
                String time = getDateForYMD();//时区时间
                if (startTime != -1) {
                    TimeUtils.dateToMillisecond(time);
                } else {
                    TimeUtils.dateToMillisecondHasZone(time, TimeUtils.offsetToZone(offsetTime));
                }
                //判断在指定时间后面是否还有录像
                String date;
                // Turns the arg1 seconds into the date text used for the lookups: phone time when
                // the zones match, device time otherwise.
                if (isSameTime) {
                    date = TimeUtils.millisecondToDate((long) msg.arg1 * 1000);
                } else {
                    date = TimeUtils.millisecondToDateHasZone((long) msg.arg1 * 1000, TimeUtils.offsetToZone(offsetTime));
                }
                // Two lookups for the same day and type: checkHasTimePart feeds the ruler and the
                // play start, and getTimePartForChangeVideoType feeds the alarm list. The first
                // type entry maps to 99.
                List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(date, videoTypeStringToAliyunVideoType(videoType.get()));
                recordAlarmAdapter.setData(baseViewModel.getTimePartForChangeVideoType(date, videoTypeStringToAliyunVideoType(videoType.get())));
                // An empty day clears the ruler and shows a toast whose wording differs for child
                // devices.
                if (timePartList == null || timePartList.size() <= 0) {
                    cleanTimebarview();
                    if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return false;
                } else {
                    setPause(false);
                    // The reference second is arg1 minus summer, so 1700000000 with summer 3600
                    // gives 1699996400. The path takes the first part's id across the whole day, 0
                    // to 86399 seconds.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1 - (int) summer);
                    //跳转到第一条录像
                    videoPlayHelper.setPath(timePartList.get(0).iotid, 0, 86399);
                    Fragment fragment = RemoteRecordFragment.this.getParentFragment();
                    getViewDataBinding().timeRule.setTimePartList(timePartList);
                    getViewDataBinding().timeRule.setOffset(summer);
                    // A parent opened with form type 1 starts from the caller's startTime as
                    // seconds into the day: 1700003600 - 1700000000 = 3600, one hour in. Otherwise
                    // playback starts at the first part's start.
                    int current;
                    if (fragment instanceof RemoteRecordBaseFragment) {
                        RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
                        int formType = remoteRecordBaseFragment.getFormType();
                        if (formType == 1) {
                            current = (int) this.startTime - msg.arg1;
                        } else {
                            current = timePartList.get(0).startTime;
                        }
                    } else {
                        current = timePartList.get(0).startTime;
                    }
                    getViewDataBinding().timeRule.setCurrentTime(current);
                    setTime(current);
                }
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                        if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                            }
                            return false;
                        }
                    }
                    // When something is already playing and the ruler stands past the first part's
                    // start, playback is left alone rather than restarted.
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                        if (getViewDataBinding().timeRule.getCurrentTime() > timePartList.get(0).startTime) {
                            return false;
                        }
                    }
                    boolean playSuccess;
                    // A stopped player starts at the ruler position. A running one is stopped
                    // first and restarted at the first part's start.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                        playSuccess = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                    } else {
                        videoPlayHelper.stop();
                        playSuccess = videoPlayHelper.playVideo(timePartList.get(0).startTime);
                    }
                    // On success the speed display follows the player; on failure showReset is
                    // called and a toast reports it.
                    if (playSuccess) {
                        setSpeed(videoPlayHelper.getSpeed());
                    } else {
                        videoPlayHelper.showReset();
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.video_file_play_fail));
                    }
                }
                break;
            // Runs initData again from the start.
            case 65568:
                initData();
                break;
            // isSameTime goes back to true before anything else, even if the message is then
            // dropped. An arg2 of 2, a missing bean or an empty time leaves initData un-run.
            case 65590:
                isSameTime = true;
                if (msg.arg2 == 2) {
                    return false;
                }
                TimeSetBean timeSetBean = (TimeSetBean) msg.obj;
                if (timeSetBean == null || TextUtils.isEmpty(timeSetBean.getTime())) {
                    return false;
                }
                initData();
                break;
            // Opens the activity's loading dialog, passing arg1.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 65593://关闭进度对话框
                // A value of -1 closes the dialog with no id; any other value is passed on as the
                // id to close.
                int nextId = msg.arg1;
                if (nextId == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(nextId);
                }
                break;
            case 65618:
                // Forwards a month result to the calendar. arg1 and arg2 are merged into one
                // year-month long sent as obj, msg.obj becomes arg1, and 0 or 1 marks same or
                // different zone. msg.obj is unboxed, so it must be a non-null Integer. An arg1 of
                // -1 forwards nothing.
                if (msg.arg1 != -1) {
                    long yearAndMonth = MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2);
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, (Integer) msg.obj, (isSameTime ? 0 : 1), yearAndMonth));
                }
                break;
            // Screen left: the speed display goes back to 1, playback is paused unless it already
            // is, a running clip recording is finished and audio is turned back on. The next code
            // resumes at the ruler position.
            case 65725:
                setSpeed(1.0f);
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    pauseVideo();
                }
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            case 65726:
                resumeVideo();
                break;
        }
        return false;
    }

    @Override
    public void init() {
        // Order matters: the fields are made before binding, the player before changMonitorStatus
        // and the ruler listener, and the adapter before initData, which may fill it. day, year
        // and month are not created here, so setDate(String) must run first.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);//新增广播标签的Fragment登记
        LifecycleMonitor.getInstance().setTag(TAG);//新增声明周期标签的Fragment的登记
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
        // The first entry is the default type; it maps to record type 99, the same show type the
        // adapter gets below.
        videoType = new ObservableField<>(videoTypeArray[0]);
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        speed = new ObservableField<>(1.0f);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().landscapeBack.setOnClickListener(this);
        getViewDataBinding().videoLand.setOnClickListener(this);
        getViewDataBinding().monitorLand.setOnClickListener(this);
        getViewDataBinding().shotLand.setOnClickListener(this);
        getViewDataBinding().speedAdd2.setOnClickListener(this);
        getViewDataBinding().speedRemove2.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        getViewDataBinding().showshot.setOnClickListener(this);
        getViewDataBinding().monitorL.setOnClickListener(this);
        getViewDataBinding().videoL.setOnClickListener(this);
        getViewDataBinding().shotL.setOnClickListener(this);
        getViewDataBinding().speedAdd.setOnClickListener(this);
        getViewDataBinding().speedRemove.setOnClickListener(this);
        getViewDataBinding().videoType.setOnClickListener(this);
        getViewDataBinding().lastMonth.setOnClickListener(this);
        getViewDataBinding().nextMonth.setOnClickListener(this);
        getViewDataBinding().monthDay.setOnClickListener(this);
        getViewDataBinding().pause.setOnClickListener(this);
        getViewDataBinding().pause2.setOnClickListener(this);

        // The player is built on the application context, draws into the binding's video view and
        // reports playback back to this fragment's callbacks.
        videoPlayHelper = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        changMonitorStatus();
        initTimebar();
        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        recordAlarmAdapter.setType(new ObservableField<>(TAG));
        recordAlarmAdapter.setShowType(99);
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);
        initData();
    }

    @Override
    public Class<RemoteRecordBaseViewModel> getModelClass() {
        return RemoteRecordBaseViewModel.class;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_layout;
    }


    @Override
    public void onDestroy() {
        // Removes the lifecycle tag set in init; the bus registration is removed earlier, in
        // onDestroyView.
        LifecycleMonitor.getInstance().removeTag(TAG);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus, cancels view-model requests and drops all handler messages, so
        // no delayed seek, hide or thumbnail timeout runs after the view is gone. Then it releases
        // the player.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
            baseViewModel.clear();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        // Offset and daylight seconds go back to their initial values so initData computes them
        // again; startTime and the date fields are kept.
        offsetTime = -1;//恢复初始值
        summer = 0;//恢复初始值
        super.onDestroyView();
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public boolean onBackPressed() {
        // In full screen a back press only leaves full screen and is consumed; otherwise false
        // lets the caller handle it.
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Each case checks the player state first and shows a toast instead of acting when the
        // state does not fit.
        switch (v.getId()) {
            case R.id.video_type://选择录像类型
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            case R.id.video://横屏时显示/隐藏功能栏
                // In full screen, a tap on the video shows the hidden bar and ruler and restarts
                // the 5 s auto-hide timer. A tap while the bar is shown hides it and cancels the
                // timer. In portrait nothing happens.
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                    return;
                }
                if (fullScreen.get()) {
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }
                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.monitor_land:
            case R.id.monitor_l:
                if (videoPlayHelper != null) {
                    // Audio toggles only while playing and only at speed 1. A volume flag of true
                    // goes with the open-audio icons, false with the closed ones.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    if (videoPlayHelper.getSpeed() == 1) {
                        if (!videoPlayHelper.getVolume()) {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        } else {
                            videoPlayHelper.setVolume(false);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                        return;
                    }
                }
                break;
            case R.id.video_land:
            case R.id.video_l:
                if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (videoPlayHelper != null) {
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_make_sure_video_playing));
                            return;
                        }
                        // Starting a clip recording swaps both record icons to their stop form.
                        // Stopping needs recordTime() to allow it; otherwise a too-short toast
                        // appears.
                        if (!videoPlayHelper.isRecordFlag()) {
                            boolean recordsuccess = startRecord(videoPlayHelper);
                            if (recordsuccess) {
                                getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.record_fail_video_is_play));
                            }
                        } else {
                            boolean canStop = videoPlayHelper.recordTime();
                            if (canStop) {
                                stopRecord(videoPlayHelper);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }
                break;
            case R.id.shot_land:
            case R.id.shot_l:
                // screenShot repeats this permission check on its own.
                if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    screenShot(videoPlayHelper);
                }
                break;
            case R.id.speed_add2:
            case R.id.speed_add:
                if (videoPlayHelper != null) {
                    // Speed changes only while buffering or prepared. setPlaybackSpeed returns the
                    // new speed, and -1 changes nothing. A result equal to the shown speed means
                    // the range end was reached. Any real change also turns audio on and resets
                    // its icons.
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    float speed = videoPlayHelper.setPlaybackSpeed(true);
                    if (speed != -1) {
                        if (speed == this.speed.get()) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.already_max_speed));
                            return;
                        } else {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            setSpeed(speed);
                        }
                    }
                }
                break;
            case R.id.speed_remove2:
            case R.id.speed_remove:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                    // Same as the faster step in the slower direction, ending with the
                    // minimum-speed toast.
                    float speed = videoPlayHelper.setPlaybackSpeed(false);
                    if (speed != -1) {
                        if (speed == this.speed.get()) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.already_minimum_speed));
                            return;
                        } else {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            setSpeed(speed);
                        }
                    }
                }
                break;
            case R.id.showshot:
                // A tap on the thumbnail hides it and shares the last screenshot file; it is
                // refused while paused.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.full_screen:
                // Full screen needs a player that is not stopped; toggling also closes the
                // parent's calendar.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            case R.id.pause2:
            case R.id.pause:
                // Needs ruler parts and a player that is neither stopped nor buffering. The pause
                // flag takes the inverse of playVideo's result, so a successful call shows as
                // playing.
                if (videoPlayHelper != null) {
                    if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return;
                    }
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                    setSpeed(videoPlayHelper.getSpeed());
                }
                break;
            case R.id.month_day://打开日历
                creatCalendarFragment(getDateForYMD());
                break;
            case R.id.last_month:
                // Steps back one day: "2024-3-1" becomes "2024-02-29", then is split into 2024, 2
                // and 29. Everything tied to the old day is cleared and the type reset before the
                // new day is queried. An unparsable date gives a data-error toast.
                String pretime = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(pretime)) {
                    String[] s = pretime.split("-");
                    setYear(Integer.parseInt(s[0]));
                    setMonth(Integer.parseInt(s[1]));
                    setDay(Integer.parseInt(s[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    closeMonitor();
                    stopRecord(videoPlayHelper);
                    changeVideoTypeToZero();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.data_error));
                }
                break;
            case R.id.next_month:
                try {
                    // A result of zero or less stops the step forward with a toast. A device in
                    // another zone counts its own today.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= (isSameTime ? 0 : TimeUtils.isYeaterday2(TimeZoneUtil.getFormatedDateString(offsetTime / 60f - summer / 3600f)))) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        return;
                    }
                    // Steps forward the same way, so "2024-2-29" becomes "2024-03-01". A
                    // ParseException from the comparison above is only logged, and the date stays.
                    String oneTime = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(oneTime)) {
                        String[] s = oneTime.split("-");
                        setYear(Integer.parseInt(s[0]));
                        setMonth(Integer.parseInt(s[1]));
                        setDay(Integer.parseInt(s[2]));
                        cleanTimebarview();
                        cleanPlayVideo();
                        stopRecord(videoPlayHelper);
                        closeMonitor();
                        changeVideoTypeToZero();
                        queryRecordList(getDateForYMD());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Switches the list to another record type; choosing the current one does nothing. The ruler
     * gets the new type and the list is refilled for the selected day. Index 0 to 4 follows the
     * mapping in videoTypeToAliyunVideoType.
     */
    public void changeVideoType(int index) {
        if (!videoType.get().equals(videoTypeArray[index])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            setVideoType(videoTypeArray[index]);
            recordAlarmAdapter.setData(new ArrayList<>());
            int recordType = videoTypeToAliyunVideoType(index);
            recordAlarmAdapter.setShowType(recordType);
            if (getViewDataBinding() != null) {
                getViewDataBinding().timeRule.setNowRecordType(recordType);
            }
            setRecordData(getDateForYMD());
        }
    }

    /**
     * Refills the alarm list for the given day with the current type mapped to its number.
     */
    private void setRecordData(String date) {
        recordAlarmAdapter.setData(baseViewModel.getTimePartForChangeVideoType(date, videoTypeStringToAliyunVideoType(videoType.get())));
    }

    /**
     * 切换录像类型后重新设置时间轴并播放
     */
    private void resetTimePartForTypeChange(int recordType) {
        // The type-filtered list picks the first clip to play, while the unfiltered
        // checkHasTimePart list fills the ruler. The reference second is the selected day's start
        // in phone time from dateToMillisecond, with no summer adjustment.
        List<TimeRuleView2.TimePart> typeTimePartList = baseViewModel.getTimePartForChangeVideoType(getDateForYMD(), recordType);
        List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD());
        if (typeTimePartList != null && typeTimePartList.size() > 0) {
            setRecordData(getDateForYMD());
            videoPlayHelper.setRecordReferenceTime((int) (TimeUtils.dateToMillisecond(getDateForYMD()) / 1000));
            videoPlayHelper.setPath(typeTimePartList.get(0).iotid, 0, 86399);
            getViewDataBinding().timeRule.setTimePartList(timePartList);
            getViewDataBinding().timeRule.setCurrentTime(typeTimePartList.get(0).startTime);
            setTime(typeTimePartList.get(0).startTime);
            if (videoPlayHelper != null) {
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    return;
                }
                if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                    setSpeed(videoPlayHelper.getSpeed());
                    return;
                }
            }
            // Reached when playVideo fails or no player exists.
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.video_file_play_fail));
        } else {
            cleanTimebarview();
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
            }
        }
    }


    /**
     * 查询时间轴数据
     *
     * @param today
     */
    private boolean queryRecordList(String today) {
        try {
            // A date after the device's today is refused as a future date (a device in another
            // zone may already be a day ahead). If the date cannot be parsed, the query is still
            // sent.
            if (TimeUtils.isYeaterday2(today) < (isSameTime ? 0 : TimeUtils.isYeaterday2(TimeZoneUtil.getFormatedDateString(offsetTime / 60f - summer / 3600f)))) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
            // getDeviceInfoBean asks the parent, so the query uses the parent's device, which may
            // differ from the child that setDevice stored. The method returns false only for a
            // refused future date and true otherwise, even without a view model.
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), today);
            }
        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), today);
            }
        }
        return true;
    }

    /**
     * 实现回放切换
     */
    public void changePlaySrc() {
        // Switches the playback source. It stops and clears the player, ruler, list, clip
        // recording and audio, and empties the view model's map. Then it runs the activity's back
        // handling, resets the type and queries the month and day again for the same date.
        videoPlayHelper.stop();
        cleanTimebarview();
        cleanRecord();
        stopRecord(videoPlayHelper);
        closeMonitor();
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        changeVideoTypeToZero();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * 关闭日历
     */
    private void closeCalendar() {
        // Delegates to the parent; without a RemoteRecordBaseFragment parent nothing happens.
        Fragment fragment = RemoteRecordFragment.this.getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            remoteRecordBaseFragment.closeCalendar();
        }
    }

    /**************************************各种改变界面元素**************************************/
    public void setYear(Integer value) {
        // ObservableField.set notifies only when the value changes, so notifyChange forces the
        // bound views to refresh even for the same value. The null check covers calls made before
        // the field exists; the other setters below follow the same pattern.
        if (year != null) {
            year.set(value);
            year.notifyChange();
        }
    }

    public void setMonth(Integer value) {
        if (month != null) {
            month.set(value);
            month.notifyChange();
        }
    }

    public void setDay(Integer value) {
        if (day != null) {
            day.set(value);
            day.notifyChange();
        }
    }

    public void setSpeed(Float value) {
        if (speed != null) {
            speed.set(value);
            speed.notifyChange();
        }
    }

    private void setTime(long time) {
        // Removes daylight seconds before showing a time: summer 3600 and ruler second 7200
        // display 3600.
        setVideoTime((int) (time - summer));
    }

    public void setVideoTime(Integer value) {
        if (videoTime != null) {
            videoTime.set(value);
            videoTime.notifyChange();
        }
    }

    public void setVideoType(String value) {
        if (videoType != null) {
            videoType.set(value);
            videoType.notifyChange();
        }
    }

    private void setPause(boolean value) {
        if (pause != null) {
            pause.set(value);
            pause.notifyChange();
        }
        // Also tells the video view, which is reached through the binding without a null check.
        getViewDataBinding().video.setVideoPause(value);
    }

    public void setLandFunction(Boolean value) {
        if (landfunction != null) {
            landfunction.set(value);
            landfunction.notifyChange();
        }
    }


    public void setFullScreen(Boolean value) {
        if (fullScreen != null) {
            fullScreen.set(value);
            fullScreen.notifyChange();
        }
    }

    private void setShowShot(boolean value) {
        if (showShot != null) {
            showShot.set(value);
            showShot.notifyChange();
        }
    }

    /**************************************服务器请求录像**************************************/
    public void queryRecordFileDay(int year, int month) {
        // Asks for the month's record days; skipped when there is no view model or the parent
        // supplies no device.
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year, month);
        }
    }

    //UI部分。滑动回调
    @Override
    public void scrollToPostion(int mCurrentTime) {
        // Adapter callback that scrolls the list to the given item while the binding exists.
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(mCurrentTime);
        }
    }

    ///UI部分。点击回调
    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        // A running player seeks to the part's start plus summer. A stopped one moves the ruler
        // and display to the start and starts there with no summer shift. The list highlight
        // follows, and the result is always false.
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
            videoPlayHelper.seekTo(timePart.startTime + (int) summer);
        } else {
            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
            setTime(timePart.startTime);
            videoPlayHelper.startVideo(timePart.startTime);
        }
        recordAlarmAdapter.setNowTime(timePart.startTime);
        return false;
    }

    /**************************************业务工具**************************************/
    private void changeVideoTypeToZero() {
        //清空响应数据
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        // Returns to the first type (record type 99) and clears the ruler, playback and list,
        // leaving the list visible and empty.
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();
        cleanPlayVideo();
        recordAlarmAdapter.setData(new ArrayList<>());
        int recordType = videoTypeToAliyunVideoType(0);
        recordAlarmAdapter.setShowType(recordType);
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(recordType);
        }
    }

    private void cleanPlayVideo() {
        //清空播放
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1.0f);
        hand.removeMessages(DELAY_SEEK_TO);
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);
    }

    private void cleanRecord() {
        if (recordAlarmAdapter != null) {
            recordAlarmAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * 将时间轴设置到0
     */
    private void cleanTimebarview() {
        // Puts the ruler at second 0 with no parts, and the time display at 0.
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * 恢复监听声音
     */
    private void closeMonitor() {
        // Turns audio back on only if it is off, and updates both icons to match.
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * 按当前声音状态设置监听图标
     */
    private void changMonitorStatus() {
        // Sets both audio icons from the player's current volume flag, so the screen starts in
        // step with the player.
        if (videoPlayHelper != null) {
            boolean volume = videoPlayHelper.getVolume();
            if (!volume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Reads the adapter positions of the first and last attached children as the visible range.
     */
    private void smoothMoveToPosition(int position) {
        // 第一个可见位置
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        // 最后一个可见位置
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        // Outside the range, smoothScrollToPosition brings the item in. Inside, the list scrolls
        // by the child's top offset so the item reaches the top: first visible 5 and target 7
        // scroll by the top of child 2.
        if (position < firstItem || position > lastItem) {
            // 跳转位置不在可见范围内,用smoothScrollToPosition直接跳转
            getViewDataBinding().rv.smoothScrollToPosition(position);
            // 跳转位置在第一个可见项之后，最后一个可见项之前,调用smoothScrollBy来滑动到指定位置
        } else {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

    //跳转到录像类型选择界面
    private void creatMediaPlayVideoTypeChooseFragment(String checkedTypeString) {
        // Opens the type chooser through the parent with the current text checked and the CARD
        // source.
        Fragment fragment = RemoteRecordFragment.this.getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            remoteRecordBaseFragment.creatMediaPlayVideoTypeChooseFragment(checkedTypeString, RemoteRecordTypeSelectionFragment.FromType.CARD);
        }
    }

    /**
     * 跳转到日历界面
     */
    private void creatCalendarFragment(String day) {
        // Passes the selected day in milliseconds, this fragment as the Click that receives
        // setDate(Long), and the device offset.
        Fragment fragment = RemoteRecordFragment.this.getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            remoteRecordBaseFragment.creatCalendarFragment(TimeUtils.dateToMillisecond(day), this, offsetTime);
        }
    }


    /**
     * Switches status bar, orientation and parent layout first, then rearranges the constraints
     * here. The landscape bar visibility follows the full-screen state.
     */
    private void fullScreenChange(boolean fullScreen) {
        ((MainAcitivty) mActivity).changeStatusBar(fullScreen);
        ((MainAcitivty) mActivity).screenCrientation(fullScreen);
        Fragment fragment = RemoteRecordFragment.this.getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            remoteRecordBaseFragment.fullScreenChange(fullScreen);
        }
        setLandFunction(fullScreen);
        ConstraintLayout.LayoutParams layoutParams;
        if (fullScreen) {
            setFullScreen(fullScreen);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // The bar hides itself after 5 s unless a video tap or ruler touch moves the timer.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);

            layoutParams = (ConstraintLayout.LayoutParams) (getViewDataBinding().timeRule.getLayoutParams());
            // The ruler is pinned to the bottom of video_cl in full screen and placed under
            // video_type in portrait.
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            layoutParams = (ConstraintLayout.LayoutParams) (getViewDataBinding().video.getLayoutParams());
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) (getViewDataBinding().videoCl.getLayoutParams());
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            // A height of 0 in ConstraintLayout means match constraints, so with its bottom tied
            // to the parent video_cl stretches to fill the screen.
            layoutParams.height = 0;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            setFullScreen(fullScreen);
            // Cancels the auto-hide timer, which has no meaning in portrait.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // The list comes back only when the current type matches one of the first five array
            // entries.
            if (videoType.get().equals(videoTypeArray[0])
                    || videoType.get().equals(videoTypeArray[1])
                    || videoType.get().equals(videoTypeArray[2])
                    || videoType.get().equals(videoTypeArray[3])
                    || videoType.get().equals(videoTypeArray[4])
            ) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);

            layoutParams = (ConstraintLayout.LayoutParams) (getViewDataBinding().timeRule.getLayoutParams());
            layoutParams.topToBottom = R.id.video_type;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            layoutParams = (ConstraintLayout.LayoutParams) (getViewDataBinding().video.getLayoutParams());
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(layoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) (getViewDataBinding().videoCl.getLayoutParams());
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            // Portrait restores the 8 dp margins and a fixed 278 dp height; bottomToBottom is
            // unset so that height applies.
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().videoCl.setLayoutParams(layoutParams);
        // clearScale runs after the layout change, and any exception it throws is ignored.
        try {
            videoPlayHelper.clearScale();
        } catch (Exception e) {
        }
    }

    private int getInitStartTime() {
        return 0;
    }

    /**
     * Parses with "yy-MM-dd", which reads a four-digit year literally and accepts one-digit months
     * and days, so "2024-3-5" works. Subtracting one from DATE relies on the lenient Calendar
     * rolling over: "2024-3-1" gives "2024-02-29". The output is zero padded, and "" means the
     * parse failed.
     */
    private String getLastDay(String day) {
        try {
            String date = "";
            Calendar calendar = Calendar.getInstance();
            Date date2 = new SimpleDateFormat("yy-MM-dd").parse(day);
            calendar.setTime(date2);
            calendar.set(Calendar.DATE, calendar
                    .get(Calendar.DATE) - 1);
            date = new SimpleDateFormat("yyyy-MM-dd")
                    .format(calendar.getTime());
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Mirror of getLastDay: "2023-12-31" becomes "2024-01-01" through the same lenient roll-over.
     */
    private String getNextDay(String day) {
        try {
            String date = "";
            Calendar calendar = Calendar.getInstance();
            Date date2 = new SimpleDateFormat("yy-MM-dd").parse(day);
            calendar.setTime(date2);
            calendar.set(Calendar.DATE, calendar
                    .get(Calendar.DATE) + 1);
            date = new SimpleDateFormat("yyyy-MM-dd")
                    .format(calendar.getTime());
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Expects at least 19 characters, with the character at index 10 replaced by a space:
     * "2024-03-05T08:30:00" becomes "2024-03-05 08:30:00". Shorter text throws. Empty text falls
     * back to the phone's current time.
     */
    private long getTimeData(String time) {
        if (!TextUtils.isEmpty(time)) {
            return TimeUtils.dayToMillisecond(time.substring(0, 10) + " " + time.substring(11, 19));
        } else {
            return new Date().getTime();
        }
    }

    /**************************************逻辑**************************************/
    private void initTimebar() {
        // Connects ruler events to the player; every callback reads the shared player and handler.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
                // The ruler has entered another part, so the player gets that part's id and bounds
                // and the start is remembered.
                videoPlayHelper.setPath(timePart.iotid, timePart.startTime, timePart.endTime);
                startCurrent = timePart.startTime;
            }

            @Override
            public void onTimeChanged(int mCurrentTime) {
                // While stopped, a drag only moves the display and ruler. While playing, each
                // change cancels the previous seek and queues a new one 1 s later, and progress
                // updates are frozen so the ruler stays where the finger left it.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    setTime(mCurrentTime);
                    getViewDataBinding().timeRule.setCurrentTime(mCurrentTime);
                }
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;//延迟执行seek，执行前暂停刷新时间轴
                    // For drag events 0.2 s apart, only the last one seeks, 1 s after the finger
                    // stops.
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, mCurrentTime, 0), 1000);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                // The ruler landed outside every part, so playback stops.
                videoPlayHelper.stop();
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int position) {
                // In full screen, a touch down cancels the auto-hide timer and a touch up restarts
                // it for 5 s.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        // Other actions, such as cancel, return without updating the time display.
                        return;
                }
                // Position 7200 with summer 3600 displays 3600.
                setVideoTime(position - (int) summer);
            }
        });
    }

    /**
     * 退出界面：暂停正在播放的视频
     */
    private void pauseVideo() {
        if (videoPlayHelper != null) {
            // Stops playback through stopVideo while the screen is left.
            videoPlayHelper.stopVideo();
        }
    }

    /**
     * 进入界面恢复播放视频
     */
    private void resumeVideo() {
        if (videoPlayHelper != null) {
            // Resumes at the ruler's current second.
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    /**
     * 将传入的日期设置到年、月、日中
     *
     * @param mDate
     */
    public void setDate(String mDate) {
        // Expects "year-month-day" with numeric parts, padded or not. The first call creates the
        // fields that init then binds; later calls update them through the setters so bound views
        // refresh. Fewer than three parts or non-numeric text throws.
        String[] s = mDate.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(s[0]));
        } else {
            setYear(Integer.parseInt(s[0]));
        }
        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(s[1]));
        } else {
            setMonth(Integer.parseInt(s[1]));
        }
        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(s[2]));
        } else {
            setDay(Integer.parseInt(s[2]));
        }
    }

    /**
     * 从日历跳转到当前界面传递的日期
     *
     * @param dateData
     */
    @SuppressLint("LongLogTag")
    @Override
    public void setDate(Long dateData) {
        // Calendar callback. The milliseconds become a date in phone time, the activity's back
        // handling runs, and the new day replaces the old one: playback, recording, audio and type
        // state are reset before the month and day are queried. Any exception is swallowed.
        try {
            String time = TimeUtils.millisecondToDate(dateData);
            if (!TextUtils.isEmpty(time)) {
                mActivity.onBackPressed();
                String[] s = time.split("-");
                setYear(Integer.parseInt(s[0]));//选中的日期
                setMonth(Integer.parseInt(s[1]));//选中的日期
                setDay(Integer.parseInt(s[2]));//选中的日期
                videoPlayHelper.stop();
                cleanTimebarview();
                cleanRecord();
                closeMonitor();
                stopRecord(videoPlayHelper);
                changeVideoTypeToZero();
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {
        }
    }


    /**
     * 截图
     */
    private void screenShot(VideoPlayHelper2 videoPlayHelper2) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            DeviceInfoBean deviceBean = getDeviceInfoBean();
            // A child device's file is named after its father's id and nickname, falling back to
            // the device name when the nickname is empty.
            if (!TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                deviceBean = DeviceListController.getInstance().getDeviceInfoBean(deviceBean.getFatherDeviceId());
            }
            String nickname = !TextUtils.isEmpty(deviceBean.getDeviceNickName()) ? deviceBean.getDeviceNickName() : deviceBean.getDeviceName();
            String picPath = FileNameUtils.creatScreenShotFileName(deviceBean.getDeviceId(), nickname);
            File file = new File(picPath);
            boolean result = videoPlayHelper2.screenShot(file);
            if (result) {
                //通知MultimediaFragment
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds reads only the image size, without pixels. The thumbnail
                // height keeps the aspect at the 120 dp width, so a 1920 x 1080 image gives 0.5625
                // times the 120 dp pixel value.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picPath, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                ConstraintLayout.LayoutParams layoutparams = (ConstraintLayout.LayoutParams) (getViewDataBinding().showshot.getLayoutParams());
                layoutparams.height = (int) (((float) outHeight / outWidth) *
                        ((float) mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)));
                getViewDataBinding().showshot.setLayoutParams(layoutparams);
                // Message 0 hides the thumbnail after 3 s.
                hand.sendEmptyMessageDelayed(0, 3 * 1000);
                screenCapturePath = picPath;
                setShowShot(true);
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, requestOptions, getViewDataBinding().showshot);
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    /**
     * Runs on the main looper because every case touches views or the player.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setShowShot(false);
                    break;
                case DELAY_SEEK_TO:
                    // Progress refresh resumes just before the seek, so the player's next position
                    // updates move the ruler again.
                    disableRefreshTimeRule = false;
                    int time = msg.arg1;
                    videoPlayHelper.seekTo(time);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * 开始录像
     */
    private boolean startRecord(VideoPlayHelper2 videoPlayHelper2) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The free-space threshold comes from shared preferences under "disk_space" with "50"
            // as default. A false result from checkFreeSpace means too little space, and recording
            // does not start.
            boolean diskIsFull = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!diskIsFull) {//内存不足
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.insufficient_disk_space));
                return false;
            }
            DeviceInfoBean deviceBean = getDeviceInfoBean();
            if (!TextUtils.isEmpty(deviceBean.getFatherDeviceId())) {
                deviceBean = DeviceListController.getInstance().getDeviceInfoBean(deviceBean.getFatherDeviceId());
            }
            String nickname = !TextUtils.isEmpty(deviceBean.getDeviceNickName()) ? deviceBean.getDeviceNickName() : deviceBean.getDeviceName();
            // Child devices name recordings after their father. A toast reports success or
            // failure, and the result goes back to the caller.
            String recordpath = FileNameUtils.creatRecordFileName(deviceBean.getDeviceId(), nickname);
            boolean recordsuccess = videoPlayHelper2.startRecord(recordpath);
            ToastUtils.getToastUtils().showToast(mActivity, recordsuccess ? mActivity.getString(R.string.start_video) : mActivity.getString(R.string.record_fail_video_is_play));
            return recordsuccess;
        }
        return false;
    }

    /**
     * 结束录像
     */
    private void stopRecord(VideoPlayHelper2 videoPlayHelper2) {
        // Also called when no recording runs: an empty path skips the notice and toast, but both
        // icons are reset either way while the binding exists.
        String recordpath = videoPlayHelper2.stopRecord();
        if (!TextUtils.isEmpty(recordpath)) {
            //通知MultimediaFragment
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }
    }


    /**
     * 分享图片
     */
    private void shareImgFile(String path) {
        // Android 10及以上分享方式区别处理。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above shares through ShareFileUtils' copy-based call; older versions
            // share the file path directly.
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**************************************视频回调**************************************/

    @Override
    public void PlayLayoutRefreshVideo() {
        // Shows a toast when stopped with no ruler parts, but still calls playVideo at the ruler
        // position and syncs the speed.
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY
                    && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                }
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            setSpeed(videoPlayHelper.getSpeed());
        }
    }

    @Override
    public void playLayoutResumeVideo(boolean resumed) {
        // A resumed player clears the pause flag. Otherwise, if nothing is loaded, a toast appears
        // and nothing else happens; if something is loaded, playVideo is tried at the ruler
        // position and the pause flag takes the inverse of its result.
        if (videoPlayHelper != null) {
            if (resumed) {
                setPause(false);
                setSpeed(videoPlayHelper.getSpeed());
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY
                        && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                    if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return;
                }
                setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper2.PlayStatus playStatus) {
        // A clip recording ends when playback stops, errors or pauses, but survives buffering.
        // Only stop and error reset the speed to the player's default and sync the display.
        if (playStatus == VideoPlayHelper2.PlayStatus.NO_PALY || playStatus == VideoPlayHelper2.PlayStatus.ERROR_PLAY || playStatus == VideoPlayHelper2.PlayStatus.BUFFING_PLAY || playStatus == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            if (videoPlayHelper.isRecordFlag()) {
                if (playStatus != VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                    stopRecord(videoPlayHelper);
                }
            }
            if (playStatus == VideoPlayHelper2.PlayStatus.NO_PALY || playStatus == VideoPlayHelper2.PlayStatus.ERROR_PLAY) {//没有视频就没必要保留播放速度了
                videoPlayHelper.resetSpeed();
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
        // Hides the player's progress bar once it reports prepared.
        if (playStatus == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
            if (videoPlayHelper != null) {
                videoPlayHelper.hideProgressBar();
            }
        }
    }


    @Override
    public void playNextTimePart(int width, int height) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void videoCurrent(long currenttime) {
        // Position updates move the ruler, list highlight and time display unless a debounced seek
        // is pending, so the ruler does not jump back during a drag. The long is cast to int.
        if (!disableRefreshTimeRule) {
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) currenttime);
            }
            recordAlarmAdapter.setNowTime((int) currenttime);
            setTime(currenttime);
        }
    }

    /**
     * Stores the caller's day and start second. startTime feeds initData and the form-type-1
     * start; the no-argument query reads the parent's seek date instead of this field.
     */
    public void setSeekDate(long startTime, String seekDate) {
        this.seekDate = seekDate;
        this.startTime = startTime;
    }

    /**
     * Maps display text to a record-type number by its place in videoTypeArray: index 4 gives 1, 1
     * gives 0, 2 gives 3, 3 gives 4, and index 0 or unmatched text gives 99. Null text throws.
     */
    public int videoTypeStringToAliyunVideoType(String videoTypeString) {
        int recordtype;
        if (videoTypeString.equals(videoTypeArray[4])) {
            recordtype = 1;
        } else if (videoTypeString.equals(videoTypeArray[1])) {
            recordtype = 0;
        } else if (videoTypeString.equals(videoTypeArray[2])) {
            recordtype = 3;
        } else if (videoTypeString.equals(videoTypeArray[3])) {
            recordtype = 4;
        } else {
            recordtype = 99;
        }
        return recordtype;
    }

    /**
     * Same mapping keyed by index, so this method and the one above must change together.
     */
    public int videoTypeToAliyunVideoType(int videoType) {
        int recordtype;
        if (videoType == 4) {
            recordtype = 1;
        } else if (videoType == 1) {
            recordtype = 0;
        } else if (videoType == 2) {
            recordtype = 3;
        } else if (videoType == 3) {
            recordtype = 4;
        } else {
            recordtype = 99;
        }
        return recordtype;
    }

    /**
     * Returns the device set through setDevice, which may be a child of a gun-ball device.
     */
    public DeviceInfoBean getDevice() {
        return mDeviceInfoBean;
    }

    /**
     * Returns the parent's device, or null when the parent is not a RemoteRecordBaseFragment.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        Fragment fragment = RemoteRecordFragment.this.getParentFragment();
        if (fragment instanceof RemoteRecordBaseFragment) {
            RemoteRecordBaseFragment remoteRecordBaseFragment = (RemoteRecordBaseFragment) fragment;
            return remoteRecordBaseFragment.getDeviceInfoBean();
        }
        return null;
    }

    public void setDevice(DeviceInfoBean deviceBean) {
        // A gun-ball device is replaced by its first child. With no child the call returns early,
        // leaving the stored device as it was.
        if (DevicePkTypeUtil.isGunBall(deviceBean)) {
            //枪球设备使用第一个子设备
            List<DeviceInfoBean> childList = DeviceListController.getInstance().getChildDeviceInfoBean(deviceBean.getDeviceId());
            if (childList == null || childList.size() <= 0) {
                //没有子设备时不处理
                return;
            } else {
                deviceBean = childList.get(0);
            }
        }
        mDeviceInfoBean = deviceBean;
    }

    /**
     * 为true时不根据播放进度刷新时间轴
     */
    boolean disableRefreshTimeRule = false;

    @Override
    public void calculateDistanceTraveled(float xChangSpeed, float yChangSpeed, float xMaxSpeed, float yMaxSpeed) {
    }

    public void getTimeSet(int type) {
        // Asks for the time settings of the father device when there is one, else of this device,
        // passing the type through.
        if (baseViewModel != null) {
            baseViewModel.getTimeSet(TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId()) ? mDeviceInfoBean.getDeviceId() : mDeviceInfoBean.getFatherDeviceId(), type);
        }
    }
}
