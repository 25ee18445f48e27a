/*
 * Plays back one day of recordings from a directly connected device channel, with a timeline, a
 * filtered list of recording parts, and controls for speed, audio, pause, screenshot, local MP4
 * recording and full screen. Each request goes out through the view model together with a reply
 * code, and handleMessage receives the reply once init has registered with LiveDataBusController.
 * The device time-zone reply sets the date and queries the day's parts, the parts reply starts a
 * replay at the first part, and the replay reply stores replayHandle and starts the 500 ms
 * timeline loop. Seeking, day changes and channel switches stop the current replay with a code,
 * and the reply to that code decides what happens next. StreamDataCB feeds frames to the video
 * view, the audio player and the MP4 writer only while the handle matches and no seek is in
 * progress.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HPlayBackViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.AudioPlayUtil;
import com.i8h.ipconnection.util.DataConvertUtil;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.i8h.ipconnection.util.SaveSystemMediaFileUtil;
import com.i8h.ipconnection.util.SaveUtils;
import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.RecordAlarmAdapter;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.FragmentMediaPlayVideoLayoutDirectBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.ui.fragment2.CalendarFragment;
import com.galrafen.yun.ui.fragment2.RemoteRecordTypeSelectionFragment;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.view.timebar.TimeRuleView2;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * The device must be given through setDevice or setI8HDeviceInfo before init runs, because init
 * and almost every handler read mI8HDeviceInfo without checking it. setChannelList must be called
 * before the channel list is opened from the title.
 */
public class MediaPlayVideo4DirectFragment extends BaseViewModelFragment<I8HPlayBackViewModel, FragmentMediaPlayVideoLayoutDirectBinding> implements LiveDataBusController.LiveDataBusCallBack, RecordAlarmAdapter.Click, CalendarFragment.Click2, TitleViewForMediaPlay.TitleClick {

    /**
     * The same tag is the bus registration key, the LifecycleMonitor tag and the adapter type, so
     * removeRegister in onDestroyView must use this value too.
     */
    public static final String TAG = "I8HPlayBackFragment";
    /**
     * The year, month and day fields are created by setDate, not in the declarations, so setDate
     * has to run before they are bound or read through getDate.
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    /**
     * Holds one entry of R.array.video_type. The entry at index 0 maps to filter 99, and the other
     * indexes map through videoTypeStringToAliyunVideoType.
     */
    private ObservableField<String> videoType;
    private ObservableField<Integer> videoTime;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> pause;
    /**
     * Speed level from -3 to 4, where 0 is normal. The buttons clamp it to this range, and
     * getSpeed turns it into the multiplier sent to the device.
     */
    private ObservableField<Integer> speed;
    private ObservableField<Boolean> fullScreen;
    /**
     * True while the landscape function bar is shown in full screen. uiHandler clears it 5000 ms
     * after the bar appears.
     */
    private ObservableField<Boolean> landfunction;
    private RecordAlarmAdapter recordAlarmAdapter;
    private String[] videoTypeArray;
    /**
     * The unfiltered parts from the last day-list reply. changeVideoType and setRecordData filter
     * this list again instead of querying the device.
     */
    private List<TimeRuleView2.TimePart> timeParts;
    private List<I8HDeviceInfo> channelList;
    /**
     * True from a successful onRecord until stopRecord runs. While it is set, StreamDataCB passes
     * every frame to addMP4 and several actions are refused.
     */
    private boolean recordVideo = false;
    private String mp4FilePath;
    private String screenCapturePath;
    /**
     * Wall-clock milliseconds at which recording started. recordTime and stopRecord compare the
     * stop time against it with a 10000 ms limit.
     */
    private long curClickTime = 0;
    private long stopClickTime = 0;
    private int startCurrent;

    private void queryRecordFile4Month(long lUserID) {
        queryRecordFile4Month(lUserID, getDate());
    }

    /**
     * An operator of 0 sends no month query. A channel number of -1 is always queried as channel
     * 1, the same rule that every other device call in this class follows.
     */
    private void queryRecordFile4Month(long lUserID, String time) {
        if (lUserID == 0) {
            return;
        }
        baseViewModel.queryRecordFile4Month(mI8HDeviceInfo.getOperator(), time, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO());
    }

    private I8HDeviceInfo mI8HDeviceInfo;

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    private CalendarFragment calendarFragment;

    /**
     * timeThreadRunning keeps TimeThread looping, and timeThreadIdle is set back to true by the
     * thread as it exits. stopTimeThread clears the first flag and waits on the second.
     */
    public boolean timeThreadRunning = false;
    public boolean timeThreadIdle = true;
    /**
     * While seeking is true, StreamDataCB drops every frame, TimeThread posts nothing and the
     * timeline loop does not move the ruler. A started replay reply or the 20763 reply clears it.
     */
    public boolean seeking = false;
    /**
     * The play position used to restart after a seek stop: the 20763 reply replays from
     * getCurStarttime() plus this value. The timeline loops overwrite it with each sampled frame
     * time, and onItemClick sets it to a part's start.
     */
    public long lastPlayPosition = 0;

    private long firstPartStart;
    public AudioPlayUtil audioPlayer;
    /**
     * SEEK_BAR and TIME_RUN are handled by mReplayHandler, while SHOW_LANDSCAPE_FUNCTION and
     * UPDATE_RECORD_TIME are handled by uiHandler. SEEK_BAR equals DELAY_SEEK_TO and TIME_RUN
     * equals SHOW_LANDSCAPE_FUNCTION, but because each value goes to a different Handler they do
     * not collide.
     */
    public static final int DELAY_SEEK_TO = 1;
    public static final int SEEK_BAR = 1;
    public static final int TIME_RUN = 2;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int UPDATE_RECORD_TIME = -1;

    /**
     * -1000 marks "device time zone not known yet". creatCalendarFragment only passes a zone to
     * the calendar once a 20518 or 20519 reply has replaced it, and the download fragment receives
     * it as is.
     */
    private long offSetTime = -1000;

    /**
     * 定时更新进度条的时间
     */
    public static final int UPDATA_TIME = 3;
    /**
     * Passed as the type of every record-list query and as the bisFile argument of every
     * startReplay call. init sets it back to 0xff, which is the same value.
     */
    public int streamType = 255;
    /**
     * This loop runs on the main thread. It samples the decoder's frame time every 500 ms and
     * moves the ruler, the part list and the time label, unless a seek is in progress.
     */
    public final Handler timeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATA_TIME) {
                TimeZone tz = TimeZone.getDefault();

                // For channel -1 the frame time is used as it is. For other channels, the device's
                // default raw zone offset is subtracted first, which undoes the offset that
                // onItemClick adds. Example: with day start D seconds and a frame time of (D +
                // 3600) * 1000 ms, ferms becomes D + 3600 and frameTime becomes 3600, one hour
                // into the day.
                long ferms = mI8HDeviceInfo.getChannelNO() == -1 ? getViewDataBinding().video.getFrameTime() : (getViewDataBinding().video.getFrameTime() - tz.getRawOffset());
                ferms /= 1000;

                // A jump of more than 6000 between two samples clears lastPlayPosition and returns
                // before the resend below, so the loop stops. It only starts again when a replay
                // reply or the 20763 reply sends UPDATA_TIME.
                if (lastPlayPosition != 0 && Math.abs(ferms - lastPlayPosition) > 6 * 1000) {
                    lastPlayPosition = 0;
                    return;
                }
                lastPlayPosition = ferms;
                // Seconds since the start of the selected day. A negative value is drawn on the
                // ruler as 0 but is still passed unchanged to the adapter and the time label.
                int frameTime = (int) ferms - getCurStarttime();
                //设置播放进度
                if (!seeking) {
                    //设置录像播放进度条的当前时间
                    getViewDataBinding().timeRule.setCurrentTime(frameTime < 0 ? 0 : frameTime);
                    recordAlarmAdapter.setNowTime(frameTime);
                    setTime(frameTime);
                }
                // The loop reschedules itself here. Removing timeHandler messages, as day changes
                // and onItemClick do, ends it until UPDATA_TIME is sent again.
                timeHandler.sendMessageDelayed(Message.obtain(null, UPDATA_TIME), 500);
            }
        }
    };

    /**
     * Runs on the main thread and handles three jobs: the once-a-second recording counter, hiding
     * the screenshot preview (what 0) and the delayed hiding of the landscape bar.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_RECORD_TIME:
                    //每秒刷新一次录像时长
                    getViewDataBinding().video.setRecordTime(TimeUtils.intTo_ms(msg.arg1));
                    // Each tick posts the next one with arg1 raised by one. onRecord starts the
                    // chain at 0, so after 65 ticks the label shows TimeUtils.intTo_ms(65).
                    // stopRecord ends it by removing UPDATE_RECORD_TIME.
                    uiHandler.sendMessageDelayed(Message.obtain(null, UPDATE_RECORD_TIME, msg.arg1 + 1, 0), 1000);
                    break;
                case 0:
                    //隐藏截图预览
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 0 means no open replay. A non-zero value is stored only from the 20547/20548 reply, and
     * StreamDataCB drops frames whose handle differs from it.
     */
    public long replayHandle = 0;
    public TimeThread timeThread = null;
    public boolean audioOn = false;
    public boolean replayFailed = false;
    public boolean replayStarted = false;
    /**
     * Epoch seconds at 00:00:00 of the selected day. Zero means not computed yet; a day-list reply
     * replaces it with the time the device sent.
     */
    public int curStartTime = 0;

    private void setCurStarttime(int curStarttime) {
        this.curStartTime = curStarttime;
    }

    /**
     * Computes the day start lazily from getDate() the first time it is needed after being reset
     * to 0. Every replay start adds a seconds-into-day offset to this value.
     */
    public int getCurStarttime() {
        if (curStartTime == 0) {
            curStartTime = (int) (TimeUtils.dateToMillisecondv3(getDate() + " 00:00:00") / 1000);
        }
        return curStartTime;
    }

    public int deviceGroupType = 1;

    /**
     * Refills the part list from timeParts using the filter of the current type. The date argument
     * is passed through but does not narrow the selection.
     */
    private void setRecordData(String date) {
        recordAlarmAdapter.setData(getTimePartForChangeVideoType(date, videoTypeStringToAliyunVideoType(videoType.get())));
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the fragment. TimeThread posts TIME_RUN to it every 40 ms.
     */
    private final ReplayHandler mReplayHandler = new ReplayHandler(MediaPlayVideo4DirectFragment.this);

    public class ReplayHandler extends Handler {
        private final WeakReference<MediaPlayVideo4DirectFragment> replayActivity;

        public ReplayHandler(MediaPlayVideo4DirectFragment activity) {
            replayActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SEEK_BAR:
                    // Raising seeking first makes StreamDataCB drop frames before the decoder
                    // buffer is cleared, so no old frames reach it after the clear.
                    seeking = true;
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.cleanBuf();
                    }
                    // With no logged-in operator the method returns here, and seeking stays true.
                    if (getI8HDeviceInfo().getOperator() == 0) {
                        return;
                    }
                    if (replayHandle != 0) {
                        // The stop uses the 20763 reply code, and that reply reopens the replay at
                        // lastPlayPosition.
                        stopReplayToSeekbar(replayHandle);
                        replayHandle = 0;
                    }
                    break;
                default:
                    break;
                // This does the same frame-time sampling as the timeHandler loop, without touching
                // the UI. It keeps lastPlayPosition current at the 40 ms pace of TimeThread and
                // makes sure the day start has been computed.
                case TIME_RUN:
                    if (seeking) {
                        break;
                    }
                    if (getViewDataBinding().video == null) {
                        break;
                    }
                    TimeZone tz = TimeZone.getDefault();
                    long ferms = mI8HDeviceInfo.getChannelNO() == -1 ? getViewDataBinding().video.getFrameTime() : (getViewDataBinding().video.getFrameTime() - tz.getRawOffset());
                    ferms /= 1000;

                    if (lastPlayPosition != 0 && Math.abs(ferms - lastPlayPosition) > 6 * 1000) {
                        lastPlayPosition = 0;
                        break;
                    }
                    lastPlayPosition = ferms;
                    //确保当天起始时间已计算
                    getCurStarttime();
                    break;
            }
        }
    }

    @Override
    public Class<I8HPlayBackViewModel> getModelClass() {
        return I8HPlayBackViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_layout_direct;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public final void init() {
        // Everything below depends on the device having been set. Without it, the method only
        // shows a data error toast and nothing is bound or registered.
        if (mI8HDeviceInfo != null) {
            //注册消息总线
            LiveDataBusController.getInstance().addRegister(TAG, this, null);
            //定义 LifecycleMonitor tag
            LifecycleMonitor.getInstance().setTag(TAG);
            //初始化 当前视屏类型
            videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type);
            // The fields must exist before they are bound below, because the setters such as
            // setSpeed and setPause ignore calls while their field is still null.
            videoType = new ObservableField<>(videoTypeArray[0]);
            //初始化 当前视屏时间
            videoTime = new ObservableField<>(0);
            //是否显示截屏
            showShot = new ObservableField<>(false);
            //是否暂停
            pause = new ObservableField<>(false);
            //当前播放速度 默认赋值0
            speed = new ObservableField<>(0);
            getViewDataBinding().setSpeed(speed);
            //是否全屏
            fullScreen = new ObservableField<>(false);
            //横屏时是否显示功能栏
            landfunction = new ObservableField<>(false);
            getViewDataBinding().setFullscreen(fullScreen);
            getViewDataBinding().setLandfunction(landfunction);
            //设置数据绑定
            getViewDataBinding().setVideotime(videoTime);
            getViewDataBinding().setVideotype(videoType);
            getViewDataBinding().setPause(pause);
            getViewDataBinding().setShowshot(showShot);
            //播放器监听
            getViewDataBinding().video.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            //菜单栏点击事件监听
            getViewDataBinding().landscapeBack.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().videoLand.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().monitorLand.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().shotLand.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().speedAdd2.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().speedRemove2.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().fullScreen.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().showshot.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().monitorL.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().videoL.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().download.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().shotL.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().speedAdd.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().speedRemove.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().videoType.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().lastMonth.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().nextMonth.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().monthDay.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().pause.setOnClickListener(MediaPlayVideo4DirectFragment.this);
            getViewDataBinding().pause2.setOnClickListener(MediaPlayVideo4DirectFragment.this);

            // Playback state starts from scratch each time the view is built: no replay handle,
            // normal speed, and a day start that will be computed again.
            lastPlayPosition = 0;
            streamType = 0xff;
            replayHandle = 0;
            setSpeed(0);

            deviceGroupType = 3;
            setCurStarttime(0);

            getViewDataBinding().video.setOnClickListener(this);
            getViewDataBinding().video.setChannel(mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO());

            initTimebar();
            // setDate creates year, month and day here on first use, so it has to run before the
            // three bindings that follow. The date is only provisional until the device time-zone
            // reply sets it again.
            setDate(TimeUtils.getNowTimeDay());
            getViewDataBinding().setYear(year);
            getViewDataBinding().setMonth(month);
            getViewDataBinding().setDay(day);

            recordAlarmAdapter = new RecordAlarmAdapter();
            recordAlarmAdapter.setListener(this);
            recordAlarmAdapter.setType(new ObservableField<>(TAG));
            //初始化切换的type
            recordAlarmAdapter.setShowType(99);
            getViewDataBinding().rv.setAdapter(recordAlarmAdapter);
            getViewDataBinding().title.setInit(getTitleName(mI8HDeviceInfo), this);
            // The right-hand title icon, which opens the channel list, is shown only when the
            // channel number is not -1.
            getViewDataBinding().title.setImRightShow(mI8HDeviceInfo.getChannelNO() != -1);

            calendarFragment = new CalendarFragment();

            if (mI8HDeviceInfo != null) {
                // The device's time zone is asked 500 ms later; its reply (20518/20519) sets the
                // date and queries the day's list.
                new Handler().postDelayed(new MediaPlayVideo4DirectFragment$3(this), 500);
            }
            // Marking the replay as started keeps videoStart from opening one itself. The first
            // replay is opened by the day-list reply, at the first part.
            replayStarted = true;
        } else {
            ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(),
                    SeeApplication.getResourcesContext().getString(R.string.data_error));
        }
    }

    /**
     * Does nothing when the chosen type is already active. Otherwise it clears the list, applies
     * the new filter to both the adapter and the ruler, and refills the list from the cached
     * timeParts without asking the device.
     */
    public void changeVideoType(int position) {
        if (!videoType.get().equals(videoTypeArray[position])) {
            getViewDataBinding().rv.setVisibility(View.VISIBLE);
            //设置 按钮 type 文字显示
            setVideoType(videoTypeArray[position]);
            recordAlarmAdapter.setData(new ArrayList<TimeRuleView2.TimePart>());
            int aliyunVideoType = videoTypeToAliyunVideoType(position);
            recordAlarmAdapter.setShowType(aliyunVideoType);
            if (getViewDataBinding() != null) {
                getViewDataBinding().timeRule.setNowRecordType(aliyunVideoType);
            }
            //更换type 更新列表数据
            setRecordData(getDateForYMD());
        }
    }

    /**
     * 将视频类型的string转换成阿里链接 视频类型 int
     *
     * @param type
     * @return
     */
    public int videoTypeStringToAliyunVideoType(String type) {
        // The string is compared with the entries of the localized array, so this only works after
        // init has loaded videoTypeArray. Index 4 gives 1, index 1 gives 0, index 2 gives 3, index
        // 3 gives 4, and index 0 or an unknown string gives 99. Example: the entry at index 2
        // yields 3, which keeps the parts that have md.
        int aliyunType = 99;
        if (type.equals(videoTypeArray[4])) {
            aliyunType = 1;
        } else if (type.equals(videoTypeArray[1])) {
            aliyunType = 0;
        } else if (type.equals(videoTypeArray[2])) {
            aliyunType = 3;
        } else if (type.equals(videoTypeArray[3])) {
            aliyunType = 4;
        }
        return aliyunType;
    }

    /**
     * 将视频类型的int转换成阿里链接 视频类型 int
     *
     * @param type
     * @return
     */
    public int videoTypeToAliyunVideoType(int type) {
        // The same mapping as videoTypeStringToAliyunVideoType, but keyed by the array index.
        // Example: position 3 yields 4, and position 0 or any index outside 1–4 yields 99.
        int aliyunType = 99;
        if (type == 4) {
            aliyunType = 1;
        } else if (type == 1) {
            aliyunType = 0;
        } else if (type == 2) {
            aliyunType = 3;
        } else if (type == 3) {
            aliyunType = 4;
        }
        return aliyunType;
    }

    /**
     * 按录像类型筛选录像片段
     */
    public List<TimeRuleView2.TimePart> getTimePartForChangeVideoType(String date, int type) {
        // type 1 keeps parts with an alarm, 0 timed parts, 3 parts with md, 4 parts with ai. Type
        // 99 ("All recordings") keeps parts of any of these kinds. Any other type keeps
        // everything. A null timeParts gives an empty list.
        List<TimeRuleView2.TimePart> list = new ArrayList<>();
        if (timeParts != null) {
            if (type == 1) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasAlarm() > -1) {
                        list.add(part);
                    }
                }
            } else if (type == 0) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasTiming() > -1) {
                        list.add(part);
                    }
                }
            } else if (type == 3) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasMd() > -1) {
                        list.add(part);
                    }
                }
            } else if (type == 4) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasAi() > -1) {
                        list.add(part);
                    }
                }
            } else if (type == 99) {
                for (TimeRuleView2.TimePart part : timeParts) {
                    if (part.hasAi() > -1 || part.hasMd() > -1 || part.hasAlarm() > -1 || part.hasTiming() > -1) {
                        list.add(part);
                    }
                }
            } else {
                list.addAll(timeParts);
            }
        }
        return list;
    }

    private RemoteRecordTypeSelectionFragment remoteRecordTypeSelectionFragment;

    /**
     * Opens the type chooser in the fl container with slide-down animations, passing the current
     * type string and the CARD source.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String type) {
        remoteRecordTypeSelectionFragment = new RemoteRecordTypeSelectionFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(remoteRecordTypeSelectionFragment)) {
            remoteRecordTypeSelectionFragment.setFromType(RemoteRecordTypeSelectionFragment.FromType.CARD);
            remoteRecordTypeSelectionFragment.setType(type);
            addFragment(remoteRecordTypeSelectionFragment, R.id.fl, "RemoteRecordTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Clears the fl top margin that the calendar may have set, then shows the channel list,
     * reusing the same list fragment. The selection map marks only the current channel number,
     * with value 0.
     */
    private void creatMediaPlayNewListFragment() {
        resetFl(false);
        if (previewChannelListFragment == null) {
            previewChannelListFragment = new I8HPreviewChannelListFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            previewChannelListFragment.setData(channelList, mI8HDeviceInfo);
            HashMap<Integer, Integer> integerIntegerHashMap = new HashMap<>();
            integerIntegerHashMap.put(mI8HDeviceInfo.getChannelNO(), 0);

            previewChannelListFragment.setSelectData(integerIntegerHashMap);

            replaceFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private I8HPreviewChannelListFragment previewChannelListFragment;

    private void initTimebar() {
        getViewDataBinding().timeRule.setOnTimeChangedListener(new MediaPlayVideo4DirectFragment$5(this));
    }

    /**
     * Static accessors that hand private state and private methods to any caller in the same
     * package that holds the fragment.
     */
    static I8HDeviceInfo getDeviceInfoOf(MediaPlayVideo4DirectFragment fragment) {
        return fragment.mI8HDeviceInfo;
    }

    static ObservableField<Boolean> getFullScreenOf(MediaPlayVideo4DirectFragment fragment) {
        return fragment.fullScreen;
    }

    static void setTimeOf(MediaPlayVideo4DirectFragment fragment, long time) {
        fragment.setTime(time);
    }

    static void stopReplayToSeekbarOf(MediaPlayVideo4DirectFragment fragment, long stopHandle) {
        fragment.stopReplayToSeekbar(stopHandle);
    }

    /**
     * The ruler stopped where there is no recording: playback pauses as with the pause button.
     */
    static void pauseOf(MediaPlayVideo4DirectFragment fragment) {
        if (!fragment.pause.get()) {
            fragment.setPause(true);
            // Value 1 is the same pause command the pause button sends; that button sends value 2
            // to resume.
            fragment.setPause(fragment.replayHandle, 1);
            fragment.getViewDataBinding().video.setPause(true);
            if (fragment.audioPlayer != null) {
                fragment.audioPlayer.setPause(true);
            }
        }
    }

    @Override
    public void onSingleClick(final View view) {
        // Clicks are routed here by view id from the listeners set in init.
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.im_right:
            case butterknife.R.id.title:
                // Changing the channel while a local recording is running is refused, so a file is
                // never split across two sources.
                if (recordVideo) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.recording_in_progress));
                    break;
                }
                creatMediaPlayNewListFragment();

                break;
            case R.id.video:// 点击视屏区域
                /** 全屏状态的时候 */
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    uiHandler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                } else {
                    if (fullScreen.get()) {
                        setLandFunction(false);
                        getViewDataBinding().timeRule.setVisibility(View.GONE);
                        uiHandler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    }
                }
                break;
            case R.id.last_month:
                try {
                    // Despite the id, this moves back one day. getLastDay returns an empty string
                    // when parsing fails, and that case leads to the data error toast further
                    // down.
                    String lastDate = getLastDay(getDateForYMD());
                    if (!TextUtils.isEmpty(lastDate)) {
                        // A negative result leads to the "date greater than current" toast, and
                        // nothing is reset in that case.
                        if (TimeUtils.isYeaterday2(lastDate) < 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                            if (getViewDataBinding().video != null) {
                                getViewDataBinding().video.hideLoadAnimation();
                            }
                            replayFailed = true;
                            return;
                        }
                        // seeking is raised before any reset, so StreamDataCB stops feeding the
                        // buffer that is about to be cleared. It stays raised until the next
                        // replay reply clears it.
                        seeking = true;
                        if (recordVideo) {
                            stopRecord();
                        }
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanBuf();
                        }
                        setSpeed(0);
                        refreshMonitorState();
                        cleanTimebarview();
                        changeVideoTypeToZero();
                        getViewDataBinding().video.setFrameTime(0);
                        String[] split = lastDate.split("-");
                        setYear(Integer.parseInt(split[0]));
                        setMonth(Integer.parseInt(split[1]));
                        setDay(Integer.parseInt(split[2]));
                        // An open replay is stopped with the 20765 code, and that reply queries
                        // the new day's list. When no replay is open, the list is queried right
                        // away.
                        if (replayHandle != 0) {
                            stopReplay(replayHandle, 20765);
                        } else {
                            queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1
                                    ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.next_month:
                try {
                    // Moves forward one day, with the same steps as the previous-day button. It
                    // also clears the timeHandler loop before resetting the timeline.
                    String nextDate = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(nextDate)) {
                        if (TimeUtils.isYeaterday2(nextDate) < 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                            if (getViewDataBinding().video != null) {
                                getViewDataBinding().video.hideLoadAnimation();
                            }
                            return;
                        }
                        seeking = true;
                        if (recordVideo) {
                            stopRecord();
                        }
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanBuf();
                        }
                        timeHandler.removeCallbacksAndMessages(null);
                        setSpeed(0);
                        refreshMonitorState();
                        cleanTimebarview();
                        changeVideoTypeToZero();
                        getViewDataBinding().video.setFrameTime(0);
                        String[] split = nextDate.split("-");
                        setYear(Integer.parseInt(split[0]));
                        setMonth(Integer.parseInt(split[1]));
                        setDay(Integer.parseInt(split[2]));
                        if (replayHandle != 0) {
                            stopReplay(replayHandle, 20765);
                        } else {
                            queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1
                                    ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.monitor_l:
            case R.id.monitor_land:
                /** 播放速度的调节与监听的功能是互斥的 */
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    break;
                } else {
                    if (replayHandle == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                        break;
                    } else {
                        if (!audioOn) {
                            if (speed.get() != 0) {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                                break;
                            }
                            if (getViewDataBinding().video != null) {
                                getViewDataBinding().video.cleanBuf();
                            }
                            if (audioPlayer != null) {
                                audioPlayer.cleanBuf();
                            }
                            if (setVoice(replayHandle, 3, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), 0, 1)) {
                                audioOn = true;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                            } else {
                                audioOn = false;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            }
                        } else {
                            if (setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), 0, 0)) {
                                audioOn = false;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            } else {
                                audioOn = true;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                            }
                        }
                        // The local player mirrors the final audioOn state, whichever branch ran.
                        if (audioPlayer != null) {
                            audioPlayer.setAudioPlay(audioOn);
                        }
                    }
                }

                break;
            case R.id.month_day:
                // Opens the calendar at the selected day, converted to milliseconds. The calendar
                // answers through setDateChange.
                creatCalendarFragment(TimeUtils.dateToMillisecond(getDateForYMD()), this);
                break;
            case R.id.pause:
            case R.id.pause2:
                // Pausing sends value 1 to the device before the view and audio player pause.
                // Resuming lifts the local pause first and then sends value 2.
                if (!pause.get()) {
                    setPause(true);
                    setPause(replayHandle, 1);
                    //设置 播放状态
                    getViewDataBinding().video.setPause(pause.get());
                    if (audioPlayer != null) {
                        audioPlayer.setPause(pause.get());
                    }
                } else {
                    setPause(false);
                    getViewDataBinding().video.setPause(pause.get());
                    if (audioPlayer != null) {
                        audioPlayer.setPause(pause.get());
                    }
                    setPause(replayHandle, 2);
                }
                break;
            case R.id.landscape_back:
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.full_screen:
                // Full screen is only allowed while a replay handle exists. Entering or leaving it
                // also closes an open calendar.
                if (replayHandle == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());

                closeCalendar();
                break;
            case R.id.speed_add2:
            case R.id.speed_add: {
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                } else {
                    if (replayHandle == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                        return;
                    } else {
                        // The level is capped at 4. Changing speed always turns audio off if it
                        // was on, matching the rule that audio requires level 0. Example: at level
                        // 4 another press stays at 4; the old and new multipliers are both 16, so
                        // 16 is sent again.
                        int s = speed.get() + 1;
                        int oldSpeed = speed.get();
                        speed.set(s >= 4 ? 4 : s);
                        getViewDataBinding().video.setSpeed(speed.get());
                        setSpeed(replayHandle, getSpeed(speed.get()), oldSpeed);
                        if (audioOn) {
                            if (setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), 0, 0)) {
                                audioOn = false;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            } else {
                                audioOn = true;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                            }
                            if (audioPlayer != null) {
                                audioPlayer.setAudioPlay(audioOn);
                            }
                        }
                    }
                }
                break;
            }
            case R.id.speed_remove2:
            case R.id.speed_remove: {
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                } else {
                    if (replayHandle == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                        return;
                    } else {
                        // The level is floored at -3. Example: going from 1 to 0 gives a new
                        // multiplier of 1 and an old multiplier of 2; neither is 4 or more, so
                        // setSpeed sends nothing to the device.
                        int s = speed.get() - 1;
                        int oldSpeed = speed.get();
                        speed.set(s <= -3 ? -3 : s);
                        getViewDataBinding().video.setSpeed(speed.get());
                        setSpeed(replayHandle, getSpeed(speed.get()), oldSpeed);
                        if (audioOn) {
                            if (setVoice(replayHandle, 4, mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), 0, 0)) {
                                audioOn = false;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            } else {
                                audioOn = true;
                                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                            }
                            if (audioPlayer != null) {
                                audioPlayer.setAudioPlay(audioOn);
                            }
                        }
                    }
                }
                break;
            }
            case R.id.download: {
                if (recordVideo) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.recording_in_progress));
                    break;
                }
                // The download page gets the text of the day label as its day, and an empty label
                // means nothing is opened. videoPause stops the replay and the decoder threads
                // first.
                String s = getViewDataBinding().monthDay.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                videoPause();
                createVideoDownloadFragment(s);
                break;
            }
            case R.id.shot_l:
            case R.id.shot_land:
                screenShot();
                break;
            case R.id.video_l:
            case R.id.video_land:
                // Recording needs the preview permission for the device, the storage permissions,
                // playback that is not paused and an open replay handle.
                if (!I8HPermissionUtils.checkPermissionHasPreview(mI8HDeviceInfo)) {
                    return;
                }
                if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                if (pause.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.replay_is_pause));
                    return;
                } else {
                    if (replayHandle == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_check_if_the_video_is_playing));
                        return;
                    } else {
                        toVideo();
                    }
                }
                break;
            case R.id.video_type:
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;
            default:
                break;
        }
    }

    /**
     * A recording shorter than 10 s cannot be stopped from the button. It keeps running and only a
     * toast is shown. Icons switch to the "recording" state only when the MP4 file was created.
     */
    private void toVideo() {
        if (recordVideo) {
            if (recordTime()) {
                stopRecord();
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
            }
        } else {
            if (onRecord()) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.start_video));
                getViewDataBinding().videoL.setImageResource(R.mipmap.playback_function_video_close);
                getViewDataBinding().videoLand.setImageResource(R.mipmap.function_video_w_close);
            }
        }

    }

    public int getDeviceGroupType() {
        return deviceGroupType;
    }

    public void setDeviceGroupType(int deviceGroupType) {
        this.deviceGroupType = deviceGroupType;
    }

    /**
     * Builds "year-month-day" without zero padding, so month 3 is written as 3, not 03.
     * getDateForYMD builds the same string.
     */
    public String getDate() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year.get()).append("-");
        stringBuilder.append(month.get()).append("-");
        return stringBuilder.append(day.get()).toString();
    }

    /**
     * The call is posted through the view model with reply code 20545, and true is returned
     * without waiting for the result.
     */
    public boolean setPause(long lPlayHandle, int value) {
        baseViewModel.setPause(lPlayHandle, value, 20545);
        return true;
    }

    /**
     * The code passed to the view model comes back as the message what that handleMessage branches
     * on. With 20536 the handle is only cleared, 20765 queries the day list again, and 20763
     * (stopReplayToSeekbar) reopens the replay at lastPlayPosition.
     */
    public boolean stopReplay(long stopHandle) {
        return stopReplay(stopHandle, 20536);
    }

    public boolean stopReplay(long stopHandle, int err) {
        baseViewModel.stopReplay(stopHandle, err);
        return true;
    }

    public boolean setSpeed(long lPlayHandle, int newSpeed, int oldSpeed) {
        // newSpeed is a multiplier from getSpeed, while oldSpeed is a level from -3 to 4 that is
        // mapped through getSpeed for the comparison. The device is told only when one of the two
        // multipliers is 4 or more. Examples: level 0→1 (multiplier 2)
        // sends nothing, 1→2 sends 4, 4→3 sends 8.
        if (getSpeed(oldSpeed) >= 4 && newSpeed < 4) {
            baseViewModel.setSpeed(lPlayHandle, 0, 20537);
        } else if (getSpeed(oldSpeed) >= 4 || newSpeed >= 4) {
            baseViewModel.setSpeed(lPlayHandle, newSpeed, 20537);
        }
        return true;
    }

    /**
     * Maps a level to the multiplier the device receives: -3 to -8, -2 to -4, -1 to -2, 0 to 1, 1
     * to 2, 2 to 4, 3 to 8 and 4 to 16. Any other level gives 0.
     */
    public int getSpeed(int speed) {
        int bcSpeed = 0;
        switch (speed) {
            case -3:
                bcSpeed = -8;
                break;
            case -2:
                bcSpeed = -4;
                break;
            case -1:
                bcSpeed = -2;
                break;
            case 0:
                bcSpeed = 1;
                break;
            case 1:
                bcSpeed = 2;
                break;
            case 2:
                bcSpeed = 4;
                break;
            case 3:
                bcSpeed = 8;
                break;
            case 4:
                bcSpeed = 16;
                break;
            default:
                break;
        }
        return bcSpeed;
    }

    /**
     * The call is posted with reply code 20544, and true is returned without waiting for the
     * result. The callers still branch on the result to choose the icons.
     */
    public boolean setVoice(long lPlayHandle, int mediaType, int channelNo, int volume, int on) {
        baseViewModel.setVoice(lPlayHandle, mediaType, channelNo, volume, on, 20544);
        return true;
    }

    /**
     * Returns 0 right away. The real handle arrives in the 20547 reply (channel -1, IPC path) or
     * the 20548 reply, where handleMessage stores it. startTime is epoch seconds: the day start
     * plus an offset into the day.
     */
    public long startReplay(long userID, long startTime, int channelNo, int subType, int bisFile, int sessionId, String nvrUserName, String nvrPassword, Fragment fragment) {
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.showLoadAnimation();
        }
        if (mI8HDeviceInfo.getChannelNO() == -1) {
            baseViewModel.startReplay4IPC(userID, startTime, channelNo, subType, bisFile, sessionId, nvrUserName, nvrPassword, fragment, 20547);
        } else {
            baseViewModel.startReplay(userID, startTime, channelNo, subType, bisFile, sessionId, nvrUserName, nvrPassword, fragment, 20548);
        }
        return 0;
    }

    /**
     * The view's decoder thread starts on every call, while the audio player is created only once
     * and takes the current audioOn state.
     */
    public void startDecoderThread() {
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.setPlayNo(0);
            getViewDataBinding().video.startThread();
        }

        if (audioPlayer == null) {
            audioPlayer = new AudioPlayUtil(mActivity);
            audioPlayer.setPlayNo(0);
            audioPlayer.startThread();
            audioPlayer.setAudioPlay(audioOn);
        }
    }

    public void stopDecoderThread() {
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.stopThread();
        }
        // A local copy is used so that the stop and the null check act on the same player, even if
        // StreamDataCB reads the field at the same moment.
        AudioPlayUtil player = audioPlayer;
        if (player != null) {
            player.stopThread();
            audioPlayer = null;
        }
    }

    /**
     * Does nothing while a thread exists. The flags are set before start so that the new thread
     * enters its loop.
     */
    public void startTimeThread() {
        if (timeThread == null) {
            timeThreadRunning = true;
            timeThreadIdle = false;
            timeThread = new TimeThread();
            timeThread.start();
        }
    }

    public void stopTimeThread() {
        if (timeThread != null) {
            timeThreadRunning = false;
            // Polls every 40 ms until TimeThread leaves its loop and marks itself idle. This
            // blocks the calling thread for up to one loop pass.
            while (timeThreadIdle == false) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            timeThreadRunning = false;
            timeThreadIdle = true;
            timeThread = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Pending timeline updates are removed first, so none run against a view that is being
        // destroyed. An open recording is closed before videoPause stops the replay and the
        // decoder threads.
        timeHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        LiveDataBusController.getInstance().sendBusMessage("I8hPreviewFragment",
                Message.obtain(null, 65727));
        if (recordVideo) {
            stopRecord();
        }
        videoPause();
        super.onDestroyView();
    }

    /**
     * Switches the layout between portrait and landscape. In landscape the video fills the parent,
     * the ruler is pinned to the bottom of video_cl and the other controls are hidden. The bar
     * hides itself after 5000 ms.
     */
    private void fullScreenChange(boolean land) {
        ((IpConnectionActivity) mActivity).changeStatusBar(land);
        ((IpConnectionActivity) mActivity).screenCrientation(land);
        Handler handler = uiHandler;
        setLandFunction(land);
        ConstraintLayout.LayoutParams videoClLp;
        if (land) {
            // 全屏
            setFullScreen(land);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            //5秒后隐藏横屏功能栏
            handler.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            /** 全屏时隐藏其它控件 */
            getViewDataBinding().videoType.setVisibility(View.GONE);
            getViewDataBinding().dayCl.setVisibility(View.GONE);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().rv.setVisibility(View.GONE);
            getViewDataBinding().title.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams timeRuleLp = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            timeRuleLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            timeRuleLp.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(timeRuleLp);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            ConstraintLayout.LayoutParams videoLp = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            videoLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(videoLp);
            videoClLp = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            videoClLp.leftMargin = 0;
            videoClLp.rightMargin = 0;
            videoClLp.topMargin = 0;
            // With a height of 0 and a bottom constraint to the parent, the container stretches to
            // its constraints; portrait sets it back to the dp_278 height.
            videoClLp.height = 0;
            videoClLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            setFullScreen(land);
            handler.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            //显示对应的默认
            getViewDataBinding().videoType.setVisibility(View.VISIBLE);
            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);
            getViewDataBinding().title.setVisibility(View.VISIBLE);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            // The part list comes back for every type except the entry at index 1; with that type
            // it stays hidden after leaving full screen.
            if (videoType.get().equals(videoTypeArray[0]) || videoType.get().equals(videoTypeArray[2]) || videoType.get().equals(videoTypeArray[3]) || videoType.get().equals(videoTypeArray[4])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams timeRuleLp = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            timeRuleLp.topToBottom = R.id.video_type;
            timeRuleLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(timeRuleLp);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            ConstraintLayout.LayoutParams videoLp = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            videoLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            videoLp.bottomToTop = R.id.function_cl;
            getViewDataBinding().video.setLayoutParams(videoLp);
            videoClLp = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            videoClLp.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            videoClLp.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            videoClLp.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            videoClLp.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            videoClLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().videoCl.setLayoutParams(videoClLp);
    }

    /**
     * The download page receives the device, the day label and the zone offset, which is still
     * -1000 if the device zone has not been received.
     */
    public void createVideoDownloadFragment(String time) {
        I8HVideoDownloadFragment i8VideoDownloadFragment = new I8HVideoDownloadFragment();
        i8VideoDownloadFragment.setDeviceInfo(mI8HDeviceInfo);
        i8VideoDownloadFragment.setDateDay(time);
        i8VideoDownloadFragment.setOffSetTime(offSetTime);
        if (!FragmentCheckUtil.fragmentIsAdd(i8VideoDownloadFragment)) {
            addFragment(i8VideoDownloadFragment, R.id.fl, "I8HDiskFormatFragment");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int first = msg.what;
        int second = msg.arg1;
        // msg.what is the reply code given with the request, and arg1 carries its result. The
        // method returns false in every branch.
        switch (first) {
            case 20491:
                //转发给日历页面
                if (second != 1) {
                    // On success with a non-zero day mask in arg2, the mask is forwarded to the
                    // calendar as 65617. It goes with a Long that
                    // MonthBinaryUtils.yearMonthPolymerization builds from the year and month of
                    // the request.
                    I8HReplayRequsetBean replayBean = (I8HReplayRequsetBean) msg.obj;
                    int days = msg.arg2;
                    if (days != 0) {
                        LiveDataBusController.getInstance().sendBusMessage("CalendarFragment",
                                Message.obtain(null, 65617, days, 0,
                                        Long.valueOf(MonthBinaryUtils.yearMonthPolymerization(
                                                TimeUtils.getYearByDate(replayBean.getContext()),
                                                TimeUtils.getMonthByDate(replayBean.getContext())))));
                    }
                }
                return false;
            case 20546:
                if (second == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                }
                return false;
            case 20547:
            case 20548:
                //回放开始，取得回放句柄
                replayHandle = (Long) ((I8HReplayRequsetBean) msg.obj).getResultData();
                timeHandler.sendMessage(Message.obtain(null, UPDATA_TIME));
                if (replayHandle != 0) {
                    seeking = false;
                    setPause(false);
                } else if (getViewDataBinding().video != null) {
                    getViewDataBinding().video.cleanYUV();
                    getViewDataBinding().video.hideLoadAnimation();
                }
                return false;
            case 20764:
                // arg1 of 0 is success. obj is either a content Uri or a file path, and each form
                // is decoded in the same way.
                if (second == 0) {
                    LiveDataBusController.getInstance().sendBusMessage("I8H_DeviceListFragment",
                            Message.obtain(null, 65567));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    Object obj = msg.obj;
                    if (obj instanceof Uri) {
                        Uri uri = (Uri) obj;
                        //Uri to bitmap
                        try {
                            Bitmap bitmap;
                            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }

                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();

                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                            float dimension = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);

                            // The preview keeps the picture's aspect ratio at a fixed width of
                            // dp_120. Example: a 1920×1080 shot with dp_120 at 360 px gives a
                            // height of 1080/1920×360 = 202 px.
                            float v = ((float) height / width) * dimension;

                            layoutParams.height = (int) v;
                            getViewDataBinding().showshot.setLayoutParams(layoutParams);

                            // Removing the pending message 0 first restarts the 3000 ms hide timer
                            // for every new shot.
                            uiHandler.removeMessages(0);
                            uiHandler.sendEmptyMessageDelayed(0, 3000);

                            setShowShot(true);
                            getViewDataBinding().showshot.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            String filePath = (String) obj;

                            Bitmap bitmap;
                            try (FileInputStream in = new FileInputStream(filePath)) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }

                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();

                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                            float dimension = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);

                            float v = ((float) height / width) * dimension;

                            layoutParams.height = (int) v;
                            getViewDataBinding().showshot.setLayoutParams(layoutParams);

                            uiHandler.removeMessages(0);
                            uiHandler.sendEmptyMessageDelayed(0, 3000);

                            setShowShot(true);
                            getViewDataBinding().showshot.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                }
                return false;
            case 20536:
                // If the stop reports arg1 1 with arg2 other than 7, the stop is sent again and
                // replayHandle is kept. Every other result clears the handle.
                if (second == 1) {
                    I8HReplayRequsetBean replayBean = (I8HReplayRequsetBean) msg.obj;
                    int toWhat = msg.arg2;
                    long pbHandler = (Long) replayBean.getResultData();
                    if (toWhat != 7) {
                        stopReplay(pbHandler);
                        return false;
                    }
                }
                replayHandle = 0;
                return false;
            case 20765:
                // Uses the same retry rule as 20536. Once the stop is done, the selected day's
                // list is queried again, which in turn opens a new replay. The last picture is
                // cleared in every case, including a retry.
                if (second == 1) {
                    I8HReplayRequsetBean replayBean = (I8HReplayRequsetBean) msg.obj;
                    int toWhat = msg.arg2;
                    long pbHandler = (Long) replayBean.getResultData();
                    if (toWhat != 7) {
                        stopReplay(pbHandler, 20765);
                    } else {
                        replayHandle = 0;
                        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ?
                                1 : mI8HDeviceInfo.getChannelNO(), streamType, 0);
                    }
                } else {
                    replayHandle = 0;
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ?
                            1 : mI8HDeviceInfo.getChannelNO(), streamType, 0);
                }
                if (getViewDataBinding().video != null) {
                    getViewDataBinding().video.cleanYUV();
                }
                return false;
            case 20492:
            case 20493:
                // The activity is told which query answered, whatever the result; arg1 1 is a
                // failure here.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 65593, msg.what, 0));
                if (second != 1) {
                    I8HReplayRequsetBean replayBean = (I8HReplayRequsetBean) msg.obj;
                    // The day start comes from the reply, so later seeks add their offsets to the
                    // device's own midnight.
                    setCurStarttime(replayBean.getTime());
                    timeParts = (List<TimeRuleView2.TimePart>) replayBean.getResultData();
                    /** 根据type 分类 */
                    setRecordData(getDateForYMD());
                    //录像list
                    if (timeParts != null && timeParts.size() > 0) {
                        getViewDataBinding().timeRule.setTimePartList(timeParts);
                        //设置 第一段录像开始时间
                        getViewDataBinding().timeRule.setCurrentTime(timeParts.get(0).startTime);
                        setTime(timeParts.get(0).startTime);
                        new Gson().toJson(timeParts);
                        firstPartStart = timeParts.get(0).startTime;
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.setSpeed(0);
                            getViewDataBinding().video.setPause(false);
                            getViewDataBinding().video.cleanBuf();
                        }
                        replayFailed = false;
                        seeking = false;

                        //播放第一段录像
                        long startTime = getI8HDeviceInfo().getOperator();
                        int time = timeParts.get(0).startTime;
                        // Playback starts at the first part. Example: with a day start of D and a
                        // first part starting at 3600, the replay opens at D + 3600 seconds.
                        startReplay(startTime, (getCurStarttime() + time),
                                mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(),
                                0, streamType, 0, getI8HDeviceInfo().getUserName(),
                                getI8HDeviceInfo().getPassWord(), this);
                    } else {
                        //加载失败 重置
                        replayFailed = true;
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.hideLoadAnimation(); //关闭加载中
                        }
                        if (mI8HDeviceInfo.getChanNum() == 1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return false;
                    }
                } else {
                    //加载失败 重置
                    replayFailed = true;
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.hideLoadAnimation(); //关闭加载中
                    }
                    if (mI8HDeviceInfo.getChanNum() == 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return false;
                }
                break;
            case 20763:
                // seeking is cleared as soon as the stop reply arrives. The retry rule is the same
                // as for 20536, and the replay is reopened only once the handle is zero.
                seeking = false;
                if (second == 1) {
                    I8HReplayRequsetBean replayBean = (I8HReplayRequsetBean) msg.obj;
                    int toWhat = msg.arg2;
                    long pbHandler = (Long) replayBean.getResultData();
                    if (toWhat != 7) {
                        stopReplayToSeekbar(pbHandler);
                    } else {
                        if (getViewDataBinding().video != null) {
                            getViewDataBinding().video.cleanYUV();
                        }
                        replayHandle = 0;
                    }
                } else {
                    replayHandle = 0;
                }
                if (replayHandle == 0) {
                    setSpeed(0);
                    if (getViewDataBinding().video != null) {
                        getViewDataBinding().video.setSpeed(0);
                        getViewDataBinding().video.setPause(false);
                        getViewDataBinding().video.cleanBuf();
                    }

                    if (replayFailed) {
                        if (mI8HDeviceInfo.getChanNum() == 1) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                        }
                        return false;
                    }

                    //已到当天最后一秒
                    if (lastPlayPosition >= 23 * 60 * 60 + 59 * 60 + 59) {
                        return false;
                    }

                    long startTime = getI8HDeviceInfo().getOperator();
                    // Playback resumes from lastPlayPosition. Example: after onItemClick on a part
                    // starting at 7200, the replay opens at day start + 7200, and the timeline
                    // loop and label restart from there.
                    startReplay(startTime, (getCurStarttime() + lastPlayPosition),
                            mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(),
                            0, streamType, 0, getI8HDeviceInfo().getUserName(),
                            getI8HDeviceInfo().getPassWord(), this);
                    timeHandler.removeCallbacksAndMessages(null);
                    timeHandler.sendEmptyMessage(UPDATA_TIME);
                    setTime(lastPlayPosition);
                }
                break;
            case 20814:
                videoStart();
                break;
            case 20518:
                try {
                    // The zone from this reply is taken as minutes and divided by 60 to get the
                    // day. Any failure or exception falls back to the phone's current day, and the
                    // day list is queried in every path.
                    if (second == 0) {
                        TimeSetBean body = (TimeSetBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                        offSetTime = body.getTimeZone();
                        setDate(TimeZoneUtil.getFormatedDateString(offSetTime / 60));
                    } else {
                        setDate(TimeUtils.getNowTimeDay());
                    }
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(),
                            mI8HDeviceInfo.getChannelNO() == -1 ? 1 :
                                    mI8HDeviceInfo.getChannelNO(), streamType, 0);
                } catch (Exception e) {
                    setDate(TimeUtils.getNowTimeDay());
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(),
                            mI8HDeviceInfo.getChannelNO() == -1 ? 1 :
                                    mI8HDeviceInfo.getChannelNO(), streamType, 0);
                }
                break;
            case 20519:
                try {
                    if (second == 0) {
                        TimeSetBean body = (TimeSetBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                        // A null body returns without a query, so the day list is not loaded on
                        // this path.
                        if (body == null) {
                            return false;
                        }
                        //从时区字符串中取出符号与 时:分，换算成分钟
                        String zone = mActivity.getResources().getStringArray(R.array.time_zone)[body.getTimeZone()];
                        String[] hourMinute = zone.substring(5, 10).split(":");
                        offSetTime = Long.parseLong(zone.substring(4, 5)
                                + (Integer.parseInt(hourMinute[0]) * 60 + Integer.parseInt(hourMinute[1])));
                        setDate(TimeZoneUtil.getFormatedDateString(offSetTime / 60));
                    } else {
                        setDate(TimeUtils.getNowTimeDay());
                    }
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(),
                            mI8HDeviceInfo.getChannelNO() == -1 ? 1 :
                                    mI8HDeviceInfo.getChannelNO(), streamType, 0);
                } catch (Exception e) {
                    setDate(TimeUtils.getNowTimeDay());
                    queryRecordList(mI8HDeviceInfo.getOperator(), getDate(),
                            mI8HDeviceInfo.getChannelNO() == -1 ? 1 :
                                    mI8HDeviceInfo.getChannelNO(), streamType, 0);
                }
                break;
            default:

                break;
        }
        return false;
    }

    /**
     * Asks for the month's record days with the date built as year-month-1. The reply comes back
     * as 20491.
     */
    public void getHasFileDay(int year, int month) {
        queryRecordFile4Month(mI8HDeviceInfo.getOperator(), year + "-" + month + "-" + "1");
    }

    /**
     * The fl top margin is reset 500 ms after the remove, after the slide-down animation has been
     * started.
     */
    private void closeCalendar() {
        Fragment fragmentByTag = getFragment(R.id.fl);
        if (fragmentByTag instanceof CalendarFragment) {
            removeFragment(fragmentByTag, R.anim.slide_down_in, R.anim.slide_down_out);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetFl(false);
                }
            }, 500);
        }
    }

    /**
     * true pushes the fl container down by dp_390 for the calendar; false sets its top margin back
     * to 0.
     */
    private void resetFl(boolean show) {
        int height = 0;
        ConstraintLayout.LayoutParams flLp;
        if (show) {
            flLp = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
            height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_390);
        } else {
            flLp = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        }
        flLp.topMargin = height;
        getViewDataBinding().fl.setLayoutParams(flLp);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPause();
    }

    /**
     * Jumps to a part: the ruler and label move first, then seeking and the stopped timeline loop
     * freeze the display. The preset frame time keeps the first sample from tripping the jump
     * check. Stopping with 20763 makes the reply reopen the replay at lastPlayPosition, the part's
     * start.
     */
    @Override
    public boolean onItemClick(TimeRuleView2.TimePart part) {
        getViewDataBinding().timeRule.setCurrentTime(part.startTime);
        setTime(part.startTime);
        seeking = true;
        timeHandler.removeCallbacksAndMessages(null);
        getViewDataBinding().video.cleanBuf();
        if (mI8HDeviceInfo.getChannelNO() == -1) {
            // The frame time is in milliseconds. For channels other than -1, the raw zone offset
            // is added back, matching the subtraction in the timeline loops. Example: day start D
            // and part start 600 give (D + 600) * 1000 ms for channel -1.
            getViewDataBinding().video.setFrameTime((getCurStarttime() + part.startTime) * 1000L);
        } else {
            TimeZone tz = TimeZone.getDefault();
            getViewDataBinding().video.setFrameTime((getCurStarttime() + part.startTime) * 1000L + tz.getRawOffset());
        }
        stopReplayToSeekbar(replayHandle);
        int startTime = part.startTime;
        lastPlayPosition = startTime;
        recordAlarmAdapter.setNowTime(startTime);
        return false;
    }

    /**
     * Scrolls the part list so that index lands at the top. Example: with the first visible item
     * at 3 and index 5, the child at 2 is measured, and a top of 240 px scrolls the list by 240
     * px.
     */
    private void smoothMoveToPosition(int index) {
        // 第一个可见位置
        int firstItemPosition = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));

        // 最后一个可见位置
        int lastItemPosition = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        if (index < firstItemPosition || index > lastItemPosition) {
            // 要跳转的项不在显示范围内，直接平滑滚动过去
            getViewDataBinding().rv.smoothScrollToPosition(index);
        } else {
            // 要跳转的项已经在显示范围内，我们只要获取它偏离屏幕顶端的距离
            // 然后在调用RecyclerView的scrollBy让它移动那么多距离即可。
            int movePosition = index - firstItemPosition;
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        }
    }

    /**
     * Resets the filter to the entry at index 0, which is filter 99, and empties both the ruler
     * and the list until the next day-list reply fills them.
     */
    private void changeVideoTypeToZero() {
        getViewDataBinding().rv.setVisibility(View.VISIBLE);
        //设置 按钮 type 文字显示
        setVideoType(videoTypeArray[0]);
        cleanTimebarview();
        recordAlarmAdapter.setData(new ArrayList<TimeRuleView2.TimePart>());
        int aliyunVideoType = videoTypeToAliyunVideoType(0);
        recordAlarmAdapter.setShowType(aliyunVideoType);
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(aliyunVideoType);
        }
    }

    /**
     * A daemon thread, so it does not keep the process alive. It posts TIME_RUN every 40 ms while
     * no seek is in progress and marks itself idle on exit for stopTimeThread.
     */
    public class TimeThread extends Thread {
        public TimeThread() {
            setDaemon(true);
        }

        @Override
        public void run() {
            while (timeThreadRunning) {
                if (!seeking) {
                    mReplayHandler.sendEmptyMessage(TIME_RUN);
                }
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            timeThreadIdle = true;
        }
    }

    /**
     * 获取 视频区域文字信息
     * <p>
     * 通道号为 -1 时显示设备名称，否则显示 "CH" 加两位通道号
     *
     * @param deviceInfo
     * @return
     */
    private String getTitleName(I8HDeviceInfo deviceInfo) {
        String title = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfo == null) {
            title = mActivity.getResources().getString(R.string.device_name);
        } else {
            if (deviceInfo.getChannelNO() == -1) {
                title = deviceInfo.getDeviceName();
            } else {
                try {
                    // Example: channel 3 gives "CH03", and channel 12 gives "CH12" without added
                    // padding.
                    title = "CH" + (deviceInfo.getChannelNO() > 9 ? deviceInfo.getChannelNO() : "0" + deviceInfo.getChannelNO());
                } catch (Exception e) {
                }
            }
        }
        return title;
    }

    public void setChannelList(List<I8HDeviceInfo> channelList) {
        this.channelList = channelList;
    }

    /**
     * Switches to another channel or device: resets audio, speed and the timeline, stops the old
     * handle with the plain 20536 code and queries the new source's day list. It then calls
     * onBackPressed on the activity and returns the previous channel number.
     */
    public Integer changePlaySrc(I8HDeviceInfo newDeviceInfo) {
        int lastSn = mI8HDeviceInfo.getChannelNO();
        mI8HDeviceInfo = newDeviceInfo;
        getViewDataBinding().title.setInit(getTitleName(mI8HDeviceInfo), this);
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.cleanBuf();
            getViewDataBinding().video.cleanYUV();
        }
        refreshMonitorState();
        setSpeed(0);
        cleanTimebarview();
        timeHandler.removeCallbacksAndMessages(null);
        /*先停止当前设备的回放播放*/
        stopReplay(replayHandle);
        /*在请求相应的通道回放列表，进行重新回放播放*/
        queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1
                ? 1 : mI8HDeviceInfo.getChannelNO(), streamType, 0);
        mActivity.onBackPressed();
        return lastSn;
    }

    /**
     * Without playback permission for the channel, the activity gets 65593 with -1 and no query is
     * made; operator 0 also sends nothing. A channel count of 1 uses the IPC query with reply
     * 20493 and the zone offset; any other count uses 20492.
     */
    private void queryRecordList(long lUserID, String time, int channel, int type, int userId) {
        if (!I8HPermissionUtils.checkPermissionHasPlayback(mI8HDeviceInfo, channel)) {
            LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                    Message.obtain(null, 65593, -1, 0));
            return;
        }
        if (lUserID == 0) {
            return;
        }

        if (mI8HDeviceInfo.getChanNum() == 1) {
            baseViewModel.queryRecordList4IPC(lUserID, time, channel, type, userId, 20493, (int) offSetTime);
        } else {
            baseViewModel.queryRecordList4NVR(lUserID, time, channel, type, userId, 20492);
        }
        getViewDataBinding().video.cleanShot();
        getViewDataBinding().showshot.setVisibility(View.GONE);
    }

    /**
     * Refused while loading, while the ruler has no parts, or while paused. The file name comes
     * from the serial number and device name, and the result returns as reply 20764.
     */
    private void screenShot() {
        if (getViewDataBinding().video.isShowProgress() || getViewDataBinding().timeRule.getmTimePartList() == null
                || getViewDataBinding().timeRule.getmTimePartList().size() == 0 || pause.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_get_please_wait));
            return;
        }

        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        String assetSn = mI8HDeviceInfo.getSerialNo();

        String fileName = SaveSystemMediaFileUtil.creatScreenShotFileName(assetSn, mI8HDeviceInfo.getDeviceName());

        getViewDataBinding().video.screenShot(fileName);
    }

    /**
     * Decoder and time threads are started on every resume. A replay is opened here only after
     * videoPause has cleared replayStarted and the last day load did not fail. It resumes at the
     * ruler's current seconds into the day.
     */
    public void videoStart() {
        if (mI8HDeviceInfo == null) {
            return;
        }
        startDecoderThread();
        startTimeThread();
        if (!replayStarted) {
            //创建回放
            if (!replayFailed) {
                startReplay(getI8HDeviceInfo().getOperator(), (getCurStarttime() + getViewDataBinding().timeRule.getCurrentTime()),
                        mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(),
                        0, streamType, 0, getI8HDeviceInfo().getUserName(),
                        getI8HDeviceInfo().getPassWord(), this);
            }
            replayStarted = true;
        }
    }

    /**
     * Audio is switched off before the handle is zeroed, because refreshMonitorState sends its
     * command with replayHandle. replayStarted is cleared so the next videoStart reopens playback.
     * mReplayHandler messages are dropped before the threads stop.
     */
    private void videoPause() {
        if (audioPlayer != null) {
            audioPlayer.setSpeed(0);
            audioPlayer.setPause(false);
        }
        refreshMonitorState();
        if (replayHandle != 0) {
            stopReplay(replayHandle);
            replayHandle = 0;
        }
        replayHandle = 0;
        setSpeed(0);
        setPause(false);
        replayStarted = false;
        mReplayHandler.removeCallbacksAndMessages(null);
        stopDecoderThread();
        stopTimeThread();
    }

    /**
     * Acts only when audio is on: it sends the off command (media type 4) and sets audioOn and the
     * icons from the result.
     */
    public final void refreshMonitorState() {
        if (audioOn) {
            if (!setVoice(replayHandle, 4,
                    mI8HDeviceInfo.getChannelNO() == -1 ? 1 : mI8HDeviceInfo.getChannelNO(), 0, 0)) {
                audioOn = true;
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else {
                audioOn = false;
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
            if (audioPlayer != null) {
                audioPlayer.setAudioPlay(audioOn);
            }
        }
    }

    private void stopReplayToSeekbar(long stopHandle) {
        baseViewModel.stopReplay(stopHandle, 20763);
    }

    /**
     * Every pending uiHandler message is cleared, including the recording counter tick and the
     * hide timers. The month's record days are queried only when the device zone is known and
     * equals the phone's zone offset. Otherwise the calendar receives just the device zone in
     * hours.
     */
    public void creatCalendarFragment(long now, CalendarFragment.Click2 click2) {
        uiHandler.removeCallbacksAndMessages(null);
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick2(click2);
            calendarFragment.setNowDate(now);
            if (offSetTime != -1000) {
                calendarFragment.setTimeZone(offSetTime / 60);
                if (offSetTime == TimeZoneUtil.getTimeZoneOffset()) {
                    queryRecordFile4Month(mI8HDeviceInfo.getOperator());
                }
            }
            calendarFragment.setType(2);
            resetFl(true);
            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    private void setShowShot(boolean showShot) {
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }

    public void setSpeed(Integer speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
    }

    public void setDevice(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo mI8HDeviceInfo) {
        this.mI8HDeviceInfo = mI8HDeviceInfo;
    }

    public void setYear(Integer year) {
        if (this.year != null) {
            this.year.set(year);
            this.year.notifyChange();
        }
    }

    public void setMonth(Integer month) {
        if (this.month != null) {
            this.month.set(month);
            this.month.notifyChange();
        }
    }

    public void setDay(Integer day) {
        if (this.day != null) {
            this.day.set(day);
            this.day.notifyChange();
        }
    }

    /**
     * Expects "year-month-day". Each part is parsed with Integer.parseInt, so zero-padded or
     * unpadded numbers both work, while a missing part throws ArrayIndexOutOfBoundsException.
     */
    public void setDate(String nowDate) {
        String[] split = nowDate.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(split[0]));
        } else {
            setYear(Integer.parseInt(split[0]));
        }

        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(split[1]));
        } else {
            setMonth(Integer.parseInt(split[1]));
        }

        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(split[2]));
        } else {
            setDay(Integer.parseInt(split[2]));
        }

    }

    @Override
    public boolean onBackPressed() {
        // Back leaves full screen first. Next it closes whatever sits in fl, with the calendar's
        // margin reset delayed 500 ms. The download page gets first say over its own back press.
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof CalendarFragment) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetFl(false);
                    }
                }, 500);
            } else if (fragment instanceof I8HVideoDownloadFragment) {
                if (!((I8HVideoDownloadFragment) fragment).onBackPressed()) {
                    removeFragment(R.id.fl);
                }
                return true;
            }
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    private String getDateForYMD() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year.get()).append("-");
        stringBuilder.append(month.get()).append("-");
        return stringBuilder.append(day.get()).toString();
    }


    /**
     * The "yy" pattern takes a four-digit year literally when parsing. Setting DATE to one less
     * relies on the lenient Calendar, so the first of a month rolls to the last day of the
     * previous month. A parse failure returns "".
     */
    private String getLastDay(String currentDate) {
        String lastDate = "";
        try {
            //通过日期字符串创建Calendar对象
            Calendar calendar = Calendar.getInstance();
            //通过日期字符串解析提取到日期
            Date date = new SimpleDateFormat("yy-MM-dd").parse(currentDate);
            //设置对应Calendar的日期
            calendar.setTime(date);
            //对这个日期减去1天
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
            //减了一天之后的日期
            Date newDate = calendar.getTime();
            //将日期格式化成字符串显示
            lastDate = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDate;
    }

    /**
     * Uses the same parsing as getLastDay. The lenient Calendar turns the day after a month's last
     * day into the first of the next month, and a parse failure returns "".
     */
    private String getNextDay(String currentDate) {
        String lastDate = "";
        try {
            //通过日期字符串创建Calendar对象
            Calendar calendar = Calendar.getInstance();
            //通过日期字符串解析提取到日期
            Date date = new SimpleDateFormat("yy-MM-dd").parse(currentDate);
            //设置对应Calendar的日期
            calendar.setTime(date);
            //对这个日期加上1天
            calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
            //加了一天之后的日期
            Date newDate = calendar.getTime();
            //将日期格式化成字符串显示
            lastDate = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDate;
    }

    /**
     * Called by the calendar with the chosen "year-month-day". The date fields are updated before
     * the future-date check, so a refused date stays selected, with replayFailed set and nothing
     * queried.
     */
    @Override
    public void setDateChange(String date) {
        seeking = true;
        if (recordVideo) {
            stopRecord();
        }
        if (getViewDataBinding().video != null) {
            getViewDataBinding().video.cleanBuf();
        }
        refreshMonitorState();
        setSpeed(0);
        cleanTimebarview();
        String[] split = date.split("-");
        setYear(Integer.parseInt(split[0]));
        setMonth(Integer.parseInt(split[1]));
        setDay(Integer.parseInt(split[2]));
        try {
            if (TimeUtils.isYeaterday2(getDate()) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                if (getViewDataBinding().video != null) {
                    getViewDataBinding().video.hideLoadAnimation();
                }
                replayFailed = true;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same ending as the day buttons: an open replay is stopped with 20765 so that its reply
        // queries the list, otherwise the list is queried now.
        if (replayHandle != 0) {
            stopReplay(replayHandle, 20765);
        } else {
            queryRecordList(mI8HDeviceInfo.getOperator(), getDate(), mI8HDeviceInfo.getChannelNO() == -1 ?
                    1 : mI8HDeviceInfo.getChannelNO(), streamType, 0);
        }
    }

    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<TimeRuleView2.TimePart>());
        setVideoTime(0);
    }

    /**
     * Frames are kept only for the current replayHandle and only while no seek is in progress.
     * frameType 3 is audio and every other type goes to the video view.
     */
    public void StreamDataCB(long p2pPlayBackHandle, int channel, final int frameType, byte[] streamData, final int dataLen, Object dataAttr, String otherInfo) {
        if (p2pPlayBackHandle != replayHandle) {
            return;
        }
        if (seeking) {
            return;
        }
        DataConvertUtil.byteArray2Int(streamData, 4);
        DataConvertUtil.byteArray2Int(streamData, 8);

        RealPlayPacket vp = new RealPlayPacket();
        vp.setBody(streamData, dataLen);
        if (frameType == 3) {
            //音频帧
            if (audioOn) {
                // While audio is on, this retries every 10 ms until the player accepts the packet.
                // It returns once the player is gone.
                while (true) {
                    AudioPlayUtil player = audioPlayer;
                    if (player == null || player.inputPacket(vp)) {
                        break;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (getViewDataBinding().video != null && replayHandle != 0) {
                //解码器缓冲已满时等待，高倍速播放时不等待
                while (getViewDataBinding().video != null && !getViewDataBinding().video.inputPacket(vp)) {
                    if (speed.get() < 3)
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                }
            }
        }
        if (recordVideo) {
            //加入 录像帧
            addMP4(frameType, streamData);
        }
    }

    /**
     * 录制视频
     *
     * @return
     */
    private boolean onRecord() {
        // The file is created through I8HAPI.CreateMP4File, and a zero handle means failure with
        // nothing changed. On success the counter starts at 0, and mp4HeaderWritten is cleared so
        // writing waits for a suitable first frame.
        String inputName = FileNameUtils.creatI8HRecordFileName(mI8HDeviceInfo.getSerialNo(),
                mI8HDeviceInfo.getDeviceName());
        mp4FilePath = inputName;
        IPDirectConnectionController.getInstance().getI8HApi();
        mp4Handle = I8HAPI.CreateMP4File(inputName);
        //开始时间
        curClickTime = System.currentTimeMillis();
        if (mp4Handle != 0) {
            //开始刷新录像时长
            uiHandler.sendMessage(Message.obtain(null, UPDATE_RECORD_TIME, 0, 0));
            recordVideo = true;
            mp4HeaderWritten = false;

            return true;
        }
        return false;
    }

    /**
     * 确认是否大于10秒
     */
    public boolean recordTime() {
        // True when at least 10000 ms have passed since onRecord.
        stopClickTime = System.currentTimeMillis();
        return (stopClickTime - curClickTime >= 10 * 1000);
    }

    /**
     * 停止录像
     */
    private void stopRecord() {
        // The file is closed and the state is reset before the length check. A file shorter than
        // 10 s is deleted, and a longer one is saved to the album.
        uiHandler.removeMessages(UPDATE_RECORD_TIME);
        getViewDataBinding().video.setRecordTime("");
        IPDirectConnectionController.getInstance().getI8HApi();
        I8HAPI.DestroyMP4File(mp4Handle);
        //结束时间
        stopClickTime = System.currentTimeMillis();
        recordVideo = false;
        mp4HeaderWritten = false;
        mp4Handle = 0;
        //对于录制标识的UI修改
        getViewDataBinding().videoL.setImageResource(R.mipmap.playback_function_video);
        getViewDataBinding().videoLand.setImageResource(R.mipmap.function_video_w);
        //不足10秒的录像删除，否则保存到相册
        if (!TextUtils.isEmpty(mp4FilePath)) {
            if (stopClickTime - curClickTime < 10 * 1000) {
                CacheUtil.deleteFile(mp4FilePath);
            } else {
                SaveUtils.saveVideoToAlbum(mActivity, mp4FilePath);
            }
        }
    }

    public long mp4Handle = 0;
    public boolean mp4HeaderWritten = false;

    /**
     * 写入帧数据到视频文件
     *
     * @param frameType 帧类型
     * @param streamData 帧内容
     */
    private void addMP4(int frameType, byte[] streamData) {
        if (!recordVideo)
            return;
        try {
            //从关键帧开始写入
            if (mp4HeaderWritten) {
                IPDirectConnectionController.getInstance().getI8HApi();
                I8HAPI.WriteMP4File(mp4Handle, streamData, streamData.length);
            } else {
                if (frameType == 2) {
                    short sz = DataConvertUtil.byteArray2Short(streamData, 4);
                    if (sz == 1 || sz == 0x12) {
                        IPDirectConnectionController.getInstance().getI8HApi();
                        I8HAPI.WriteMP4File(mp4Handle, streamData, streamData.length);
                        mp4HeaderWritten = true;
                    }
                }
            }

        } catch (Exception e) {
            //如果发生异常 停止录制
            stopRecord();
        }

    }

    /**
     * The time is cast to int for the bound label, so it must fit in an int.
     */
    private void setTime(long time) {
        setVideoTime((int) time);
    }

    public void setVideoTime(Integer time) {
        if (videoTime != null) {
            videoTime.set(time);
            videoTime.notifyChange();
        }
    }

    public void setVideoType(String type) {
        if (videoType != null) {
            videoType.set(type);
            videoType.notifyChange();
        }
    }

    private void setPause(boolean pause) {
        if (this.pause != null) {
            this.pause.set(pause);
            this.pause.notifyChange();
        }
    }

    public void setFullScreen(Boolean fullScreen) {
        if (this.fullScreen != null) {
            this.fullScreen.set(fullScreen);
            this.fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean fullScreen) {
        if (this.landfunction != null) {
            this.landfunction.set(fullScreen);
            this.landfunction.notifyChange();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void scrollToPostion(int position) {
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(position);
        }
    }
}
