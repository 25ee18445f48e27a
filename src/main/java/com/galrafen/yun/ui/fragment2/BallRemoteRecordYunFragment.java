/*
 * Plays a device's cloud-stored recordings for one selected day through two VideoPlayHelper3
 * players, with a time ruler for seeking, a day switcher and calendar, speed choice, an audio
 * toggle, screenshots and local recording. The selected year, month and day live in observable
 * fields that the layout binds, and each date change clears the ruler and players and then asks
 * RemoteRecordYunViewModel for that day's list. Results come back through the bus callback
 * handleMessage: the day-list message loads the time parts into the ruler and the main player and
 * starts playback, and the month message is forwarded to the calendar. A main-looper Handler
 * debounces seeks, auto-hides the full-screen controls and hides the screenshot preview, and
 * onDestroyView clears it. The parent RemoteRecordBaseFragment supplies the device and hosts the
 * calendar, and setDate(String) must fill the date fields before init binds them.
 */
package com.galrafen.yun.ui.fragment2;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.bumptech.glide.request.RequestOptions;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.CloudFileBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.HttpResultQueryCloud;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.BallRemoteRecordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.TypeSelectFragment;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.MemorySizeUtil;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.PlayView.VideoPlayHelper3;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.galrafen.yun.viewmodel.RemoteRecordYunViewModel;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the bus receiver (handleMessage), the play-layout and player listener (progress through
 * videoCurrent, state through videoStausCallBack), the calendar callback (setDate(Long)) and the
 * speed-dialog callback (typeSelectResult), so every outside event enters through one of these
 * overrides.
 */
public class BallRemoteRecordYunFragment extends BaseViewModelFragment<RemoteRecordYunViewModel, BallRemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener
        , VideoPlayHelper3.VideoCallBack, CalendarFragment.Click
        , TypeSelectFragment.SelectResult {
    /**
     * Used as the key when registering with LiveDataBusController and when tagging
     * LifecycleMonitor, so registration and removal must use this same value.
     */
    public final static String TAG = "RemoteRecordYunFragment";
    /**
     * Handler message codes; together with the plain 0 that hides the screenshot preview, they
     * share the one handler `hand`, so the three values must stay distinct.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int DELAY_SEEK_TO = 1;

    /**
     * The main player: the ruler, seeking, recording, screenshots and the step speed buttons act
     * on it alone, while videoPlayHelper2 only follows stop, resume, release, recording stop and
     * the speed chosen in the dialog.
     */
    private VideoPlayHelper3 videoPlayHelper;
    private VideoPlayHelper3 videoPlayHelper2;
    /**
     * Speed table indexed by the position returned from the speed dialog, 0 to 8; index 4 holds
     * 1.0, which is why mSelect starts at 4 and setSelect keeps the default icon for 4.
     */
    float mSpeed[] = {1 / 16f, 1 / 8f, 1 / 4f, 1 / 2f, 1.0f, 2f, 4f, 8f, 16f};
    private ObservableField<Boolean> fullScreen; //是否全屏
    private ObservableField<Boolean> pause; //暂停播放
    private ObservableField<Boolean> landfunction; //全屏横坚屏
    private ObservableField<Integer> videoTime; //控制返回时间
    private ObservableField<Boolean> showShot; //显示截图
    private ObservableField<Integer> year;
    private ObservableField<Integer> month;
    private ObservableField<Integer> day;
    private ObservableField<Float> speed;
    private ArrayList<TypeSelectBean> mSpeedList = new ArrayList<>();
    private int mSelect = 4;
    /**
     * Flipped on each picture-in-picture tap; switchBigSmall swaps the two players on every call
     * whatever this value is, so it only records how many taps have been made, odd or even.
     */
    private boolean isBig = false;
    /**
     * True while a ruler drag is waiting for its delayed seek; videoCurrent skips ruler updates
     * meanwhile so playback progress does not pull the cursor back under the user's finger.
     */
    boolean disableRefreshTimeRule = false;
    /**
     * Path of the last successful screenshot, kept so a tap on the preview can share it after the
     * local of the same name in screenShot goes out of scope.
     */
    private String screenCapturePath;

    @Override
    public void init() {
        // Registers for bus messages first so replies to the queries fired at the end of init are
        // not missed; onDestroyView removes the registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addAppEnterBackground();
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        speed = new ObservableField<>(1.0f);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        getViewDataBinding().shotL.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().videoL.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_5, R.string.double_speed);
        // year, month and day are not created here; they must already exist from setDate(String),
        // otherwise the binding gets null fields and year.get() below throws.
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().timeRule.setFormType(RemoteRecordTypeSelectionFragment.FromType.YUN);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().video2.setOnClickListener(this);
        getViewDataBinding().landscapeBack.setOnClickListener(this);
        getViewDataBinding().videoLand.setOnClickListener(this);
        getViewDataBinding().monitorLand.setOnClickListener(this);
        getViewDataBinding().shotLand.setOnClickListener(this);
        getViewDataBinding().speedAdd2.setOnClickListener(this);
        getViewDataBinding().speedRemove2.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        getViewDataBinding().showshot.setOnClickListener(this);
        getViewDataBinding().monitorL.setOnClickListener(this);
        getViewDataBinding().speedL.setOnClickListener(this);
        getViewDataBinding().videoL.setOnClickListener(this);
        getViewDataBinding().shotL.setOnClickListener(this);
        getViewDataBinding().lastMonth.setOnClickListener(this);
        getViewDataBinding().nextMonth.setOnClickListener(this);
        getViewDataBinding().monthDay.setOnClickListener(this);
        getViewDataBinding().ivPicInPic.setOnClickListener(this);
        getViewDataBinding().ivPicInPic2.setOnClickListener(this);

        // Both players are built on the application context and each gets its own texture view,
        // with this fragment as click and progress listener, before prepare is called.
        videoPlayHelper = new VideoPlayHelper3(AApplication.getInstance());
        videoPlayHelper2 = new VideoPlayHelper3(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper2.setTextureView(getViewDataBinding().video2);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper2.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper2.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);
        videoPlayHelper2.setVideoCurrentListen(this);
        // Syncs the audio icons with the players' initial volume state before any user action.
        changMonitorStatus();
        initTimeBar();
        // Asks for the month's recording days right away and for the selected day's list 500 ms
        // later; the delayed call is posted on `hand` so onDestroyView cancels it if the view goes
        // first.
        queryRecordFileDay(year.get(), month.get());
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        }, 500);
    }

    /**
     * Delegates to the view model; nothing in this fragment is reset here.
     */
    public void cleanData() {
        baseViewModel.cleanData();
    }

    /**
     * Routes through this fragment's own handleMessage: arg1 of -1 closes every loading dialog on
     * the activity, any other value closes the dialog with that id.
     */
    public void dissProgressBar(int showPlayType) {
        handleMessage(Message.obtain(null, 65593, showPlayType, 0));
    }

    /**
     * Opens the activity's loading dialog with showPlayType as its id, matched later by
     * dissProgressBar.
     */
    public void showProgressBar(int showPlayType) {
        handleMessage(Message.obtain(null, 65592, showPlayType, 0));
    }


    /**
     * Runs on the main looper so its cases may touch views; all delayed UI work of this fragment
     * is queued here and removed together in onDestroyView.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // arg1 carries the ruler time of the last drag; the flag is cleared before seeking
                // so progress updates resume moving the ruler once the player jumps.
                case DELAY_SEEK_TO: {
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
                }
                // Fires 5 s after full-screen controls were shown or touched, hiding the landscape
                // controls and the ruler.
                case SHOW_LANDSCAPE_FUNCTION: {
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
                }
                // Sent 3000 ms after a successful screenshot to hide the preview thumbnail.
                case 0: {
                    setShowShot(false);
                    break;
                }
            }
        }
    };

    /**
     * No zero padding: year 2021, month 6, day 5 gives "2021-6-5".
     */
    public String getDate() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year.get());
        stringBuilder.append("-");
        stringBuilder.append(month.get());
        stringBuilder.append("-");
        stringBuilder.append(day.get());
        return stringBuilder.toString();
    }

    /**
     * Same string as getDate; this form is the key handed to the view model and compared against
     * the dates carried by bus replies, so both sides must use it.
     */
    private String getDateForYMD() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year.get());
        stringBuilder.append("-");
        stringBuilder.append(month.get());
        stringBuilder.append("-");
        stringBuilder.append(day.get());
        return stringBuilder.toString();
    }


    /**
     * Wires the ruler to the main player: crossing into another time part swaps the player's path,
     * landing in a gap stops it, and moves while playing are debounced into one seek.
     */
    private void initTimeBar() {
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
                //刷新videoView 播放 path
                videoPlayHelper.setPath(timePart.iotid, timePart.path, timePart.startTime, timePart.endTime);
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop();
            }

            // While idle the ruler just moves the time label and cursor; while the player is
            // active each change cancels the pending seek and queues a new one 1500 ms out.
            @Override
            public void onTimeChanged(int timeMillisecond) {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    setTime(timeMillisecond);
                    getViewDataBinding().timeRule.setCurrentTime(timeMillisecond);
                }
                // For example, drags to 36000 and then 36300 within 1.5 s remove the first
                // message, so only one seekTo(36300) runs.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, timeMillisecond, 0), 1500);
                }
            }

            @Override
            public void ruleOnTouch(MotionEvent motionEvent, int time) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    // Any action besides down, up and move returns here, so cancel and similar
                    // events do not update the time label.
                    default:
                        return;
                }
                setVideoTime(time);
            }
        });
    }

    /**
     * Queries the currently selected day; the boolean result is false only when the date check
     * rejects the day.
     */
    private boolean queryRecordList() {
        String date = getDateForYMD();
        return queryRecordList(date);
    }

    /**
     * Checks storage permission, names the file after the device (or its parent device when one is
     * set, preferring nickname over name), and asks the given player to write a frame.
     */
    private void screenShot(VideoPlayHelper3 videoPlayHelper) {
        if (!((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
            return;
        DeviceInfoBean data = getDeviceInfoBean();
        if (!TextUtils.isEmpty(data.getFatherDeviceId())) {
            data = DeviceListController.getInstance().getDeviceInfoBean(data.getFatherDeviceId());
        }
        String screenCapturePath = FileNameUtils.creatScreenShotFileName(data.getDeviceId(), TextUtils.isEmpty(data.getDeviceNickName()) ? data.getDeviceName() : data.getDeviceNickName());
        // On success tells "MultimediaFragment" over the bus so it can refresh, then shows a toast
        // and a thumbnail preview.
        if (videoPlayHelper.screenShot(new File(screenCapturePath))) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight without
            // loading pixels, which is all the preview sizing needs.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(screenCapturePath, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
            // Keeps the image's aspect ratio for a width of dp_120: a 1920 by 1080 shot gives a
            // height of 0.5625 times that dimension.
            layoutParams.height = (int) ((imageHeight / (float) imageWidth) * mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
            getViewDataBinding().showshot.setLayoutParams(layoutParams);
            // The preview hides itself after 3 s through handler case 0 unless tapped first.
            hand.sendEmptyMessageDelayed(0, 3000);
            this.screenCapturePath = screenCapturePath;
            setShowShot(true);

            RequestOptions multiTransform = GlideUtils.creatRequestOptions();
            GlideUtils.loadImage(mActivity, this.screenCapturePath, multiTransform, getViewDataBinding().showshot);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
        }
    }

    /**
     * The null check covers calls before init creates the field; notifyChange forces a binding
     * refresh because ObservableField.set notifies only when the value changes.
     */
    private void setShowShot(boolean showShot) {
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }

    /**
     * Passes the parent's device id to the view model; the result comes back on the bus, not as a
     * return value.
     */
    public void getMoreCloudRecordList(String startTime, String endTime, int index) {
        if (baseViewModel != null) {
            baseViewModel.getMoreCloudRecordList(getDeviceInfoBean().getDeviceId(), startTime, endTime, index);
        }
    }

    public List<CloudFileBean> getList() {
        return baseViewModel.getList();
    }

    /**
     * Resets both players to an empty path with zero reference time, speed back to 1.0, and drops
     * any pending seek so an old seek cannot fire on the next day's video.
     */
    private void cleanPlayVideo() {
        videoPlayHelper.stop();
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", "", 0, 0);
        videoPlayHelper2.stop();
        videoPlayHelper2.setRecordReferenceTime(0);
        videoPlayHelper2.setPath("", "", 0, 0);
        setSpeed(1.0f);
        hand.removeMessages(DELAY_SEEK_TO);
        disableRefreshTimeRule = false;
    }

    /**
     * A negative isYeaterday2 result rejects the date with a toast and returns false; if the date
     * cannot be parsed the query is still sent, and both other paths return true.
     */
    private boolean queryRecordList(String date) {
        try {
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
            if (baseViewModel != null) {
                baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(), date, 0);
            }
        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(), date, 0);
            }
        }
        return true;
    }

    /**
     * Month days are asked per year and month, e.g. 2021 and 12 give "202112"; nothing is sent
     * when the view model or the parent device is missing.
     */
    public void queryRecordFileDay(int year, int month) {
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            // month is zero-padded to two digits, e.g. 202106
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(),
                    year + "" + (month < 10 ? "0" + month : String.valueOf(month)));
        }
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public Class<RemoteRecordYunViewModel> getModelClass() {
        return RemoteRecordYunViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ball_remote_record_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Puts each player whose getVolume is false back to true and shows the plain monitor icons;
     * players already true are left alone.
     */
    public void closeMonitor() {
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
        if (!videoPlayHelper2.getVolume()) {
            videoPlayHelper2.setVolume(true);
            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Pairs getVolume false with the *_close icons and true with the plain ones; because the
     * second player is checked last, its state decides the icons when both exist.
     */
    private void changMonitorStatus() {
        if (videoPlayHelper != null) {
            boolean v = videoPlayHelper.getVolume();
            if (!v) {
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close, R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else if (v) {
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
        if (videoPlayHelper2 != null) {
            boolean v = videoPlayHelper2.getVolume();
            if (!v) {
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close, R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else if (v) {
                getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }


    @Override
    public void onFastClick(View v) {

    }

    /**
     * Dispatches taps from the views registered in init; cases that return early leave no state
     * changed besides the toast.
     */
    @Override
    public void onSingleClick(View v) {
        ToastUtils toastUtils;
        switch (v.getId()) {
            // Full screen needs an active main player; the flag is toggled and then
            // fullScreenChange applies the new layout and closes the parent's calendar.
            case R.id.full_screen: {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    toastUtils = ToastUtils.getToastUtils();
                    toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            }
            case R.id.landscape_back: {
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            }
            // Empty case falls through, so a tap on either video surface is handled the same way.
            case R.id.video: {
            }
            case R.id.video2: {
                // Only acts in full screen: the first tap shows controls and the ruler and queues
                // the 5 s auto-hide, the next tap hides them and cancels it; in portrait taps do
                // nothing here.
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
                } else if (fullScreen.get()) {
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }
                break;
            }
            case R.id.video_l: {
            }
            // Toggles local recording on the main player; stopping is refused with a toast while
            // recordTime() reports the clip too short, so recording continues.
            case R.id.video_land: {
                if (!((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
                    return;
                if (videoPlayHelper != null) {
                    if (!videoPlayHelper.isRecordFlag()) {
                        if (startRecord(videoPlayHelper)) {
                            getViewDataBinding().videoL.setIcon(R.mipmap.function_video_close, R.string.video);
                            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                        } else {
                            toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
                        }
                    } else {
                        if (videoPlayHelper.recordTime()) {
                            stopRecord(videoPlayHelper);
                        } else {
                            toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                        }
                    }
                }
                break;
            }
            case R.id.monitor_l: {
            }
            // Audio toggle needs an active main player and normal speed; at any other speed a
            // toast explains that audio cannot be turned on.
            case R.id.monitor_land: {
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }
                    if (videoPlayHelper.getSpeed() == 1.0f) {
                        if (videoPlayHelper.getVolume()) {
                            videoPlayHelper.setVolume(false);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close, R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        } else {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        }
                    } else {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                        return;
                    }
                }
                break;
            }
            case R.id.shot_l: {
            }
            // Permission is checked here and again inside screenShot; the shot is taken only from
            // the main player.
            case R.id.shot_land: {
                if (!((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
                    return;
                screenShot(videoPlayHelper);
                break;
            }
            // Tapping the preview hides it at once and shares the saved file when a path exists.
            case R.id.showshot: {
                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            }
            // Speed steps only while the main player is buffering or prepared;
            // setPlaybackSpeed(true) returns the new speed, or -1 to abort silently.
            case R.id.speed_add2: {
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY
                            || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        float speed = videoPlayHelper.setPlaybackSpeed(true);
                        if (speed == -1) {
                            return;
                        } else if (speed == this.speed.get()) {
                            toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                            return;
                        }
                        // Changing speed forces getVolume back to true with the plain icons,
                        // matching the rule that the audio toggle is refused away from 1.0.
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        setSpeed(speed);
                    } else {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                }
                break;
            }
            // Mirror of speed_add2 stepping down; an unchanged value is reported as the minimum.
            case R.id.speed_remove2: {
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY
                            || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        float speed = videoPlayHelper.setPlaybackSpeed(false);
                        if (speed == -1) {
                            return;
                        } else if (speed == this.speed.get()) {
                            toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                            return;
                        }
                        videoPlayHelper.setVolume(true);
                        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                        getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        setSpeed(speed);
                    } else {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                }
                break;
            }
            // Opens the indexed speed list instead of stepping; the choice returns through
            // typeSelectResult.
            case R.id.speed_l: {
                createSpeedSelectFragment(v.getId());
                break;
            }
            // Opens the parent's calendar at the selected day; the picked day returns through
            // setDate(Long).
            case R.id.month_day: {
                creatCalendarFragment(getDateForYMD());
                break;
            }
            // Steps the selected date forward by one day, allowed only when isYeaterday2 is
            // positive, so zero or below stops here with the "greater than current" toast.
            case R.id.next_month: {
                try {
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        return;
                    } else {
                        // getNextDay returns "" when parsing fails, which leads to the data-error
                        // toast and leaves the date unchanged.
                        String lastDay = getNextDay(getDateForYMD());
                        if (!TextUtils.isEmpty(lastDay)) {
                            String[] split = lastDay.split("-");
                            setYear(Integer.parseInt(split[0]));
                            setMonth(Integer.parseInt(split[1]));
                            setDay(Integer.parseInt(split[2]));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                            return;
                        }
                        // Clears the ruler and players before querying so that no part of the
                        // previous day stays visible or playable while the new list loads.
                        cleanTimebarview();
                        cleanPlayVideo();
                        queryRecordList(getDateForYMD());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Steps the selected date back by one day with no lower bound, then clears and queries
            // the same way as the forward step.
            case R.id.last_month: {
                String lastDay = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(lastDay)) {
                    String[] split = lastDay.split("-");
                    setYear(Integer.parseInt(split[0]));
                    setMonth(Integer.parseInt(split[1]));
                    setDay(Integer.parseInt(split[2]));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    return;
                }
                cleanTimebarview();
                cleanPlayVideo();
                queryRecordList(getDateForYMD());
                break;
            }
            // Refuses to start when the player is idle and the ruler has no parts; otherwise
            // playVideo reports success and the pause flag becomes its inverse, so a failed start
            // shows as paused.
            case R.id.pause: {
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                            && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                        toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        return;
                    }
                    setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                    Float speed = videoPlayHelper.getSpeed();
                    setSpeed(speed);
                }
                break;
            }
            // Both picture-in-picture buttons swap which player is full size and which is the
            // corner inset.
            case R.id.ivPicInPic2:
            case R.id.ivPicInPic: {
                isBig = !isBig;
                switchBigSmall(isBig);
                break;
            }
        }
    }

    /**
     * Each call swaps the layout roles of the children at 2 and 3 and reorders them, so repeated
     * calls alternate; both must be NewMediaPlayLayout2 or the casts throw.
     */
    private void switchBigSmall(boolean big) {
        // the player at index 2 moves to the top-right corner, the one at index 3 fills the container
        View smallView = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(2);
        View fullView = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(3);
        ConstraintLayout.LayoutParams smallParams = (ConstraintLayout.LayoutParams) smallView.getLayoutParams();
        ConstraintLayout.LayoutParams fullParams = (ConstraintLayout.LayoutParams) fullView.getLayoutParams();
        // The child at index 3 is pinned to all four parent edges with dp_0 margins and size, so
        // it fills the container.
        fullParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        fullParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        fullParams.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        fullParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        fullParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        fullParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        fullParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        fullParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        fullView.setLayoutParams(fullParams);
        // The child at index 2 becomes the inset, fixed to top-right with dp_25 and dp_24 margins
        // and a dp_200 by dp_112 size; its left and bottom constraints are unset so it does not
        // stretch.
        smallParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        smallParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        smallParams.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        smallParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        smallParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        smallParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        smallParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        smallParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        smallView.setLayoutParams(smallParams);
        // Moving the inset to index 3 draws it above the full-size view; with children a, b, P, Q
        // this gives a, b, Q, P, and the next call swaps Q and P back.
        getViewDataBinding().videoCl.removeView(smallView);
        getViewDataBinding().videoCl.addView(smallView, 3);
    }

    /**
     * Resets the cursor to zero, empties the part list and resets the time label, leaving players
     * untouched.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * Returns null unless the parent is a RemoteRecordBaseFragment; queryRecordFileDay checks for
     * that, but the other callers read the id straight away and so expect that parent.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        DeviceInfoBean data = null;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            data = ((RemoteRecordBaseFragment) parentFragment).getDeviceInfoBean();
        }
        return data;
    }

    /**
     * Only the parent RemoteRecordBaseFragment owns the calendar; with any other parent this does
     * nothing.
     */
    private void closeCalendar() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).closeCalendar();
        }
    }

    /**
     * Rotates the activity and toggles its status bar, tells the parent, sets both flags, then
     * rebuilds constraints for the ruler, the container, video and video2 for the requested
     * orientation.
     */
    private void fullScreenChange(boolean isLand) {
        ((MainAcitivty) mActivity).changeStatusBar(isLand);
        ((MainAcitivty) mActivity).screenCrientation(isLand);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).fullScreenChange(isLand);
        }
        setLandFunction(isLand);
        setFullScreen(isLand);
        ConstraintLayout.LayoutParams layoutParams;
        if (isLand) {
            // Entering landscape shows the controls and queues the 5 s auto-hide; the ruler moves
            // to the bottom of video_cl and switches to white gradations.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = R.id.video_cl;
            layoutParams.bottomMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);
            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            getViewDataBinding().function.setVisibility(View.GONE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.VISIBLE);
            // The container drops its margins and stretches to the parent's bottom; video fills it
            // and video2 becomes a top-right inset of dp_200 by dp_112.
            ConstraintLayout.LayoutParams layoutParamsV = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParamsV.leftMargin = 0;
            layoutParamsV.rightMargin = 0;
            layoutParamsV.topMargin = 0;
            layoutParamsV.height = 0;
            layoutParamsV.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(layoutParamsV);
            ConstraintLayout.LayoutParams layoutParamsV1 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParamsV1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParamsV1.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(layoutParamsV1);
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
            layoutParams.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        } else {
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_28);
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            getViewDataBinding().function.setVisibility(View.VISIBLE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParamsV = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParamsV.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParamsV.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParamsV.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParamsV.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_430);
            layoutParamsV.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(layoutParamsV);
            ConstraintLayout.LayoutParams layoutParamsV1 = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            layoutParamsV1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParamsV1.bottomToTop = R.id.video2;
            layoutParamsV1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParamsV1.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParamsV1.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParamsV1.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParamsV1.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            getViewDataBinding().video.setLayoutParams(layoutParamsV1);
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            layoutParams.bottomToTop = R.id.function_cl;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = R.id.video;
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_195);
        }
        // Both branches only edit video2's params object, so this shared call is what applies
        // them.
        getViewDataBinding().video2.setLayoutParams(layoutParams);
    }

    /**
     * Stops both players and any recording, clears the view model's map, closes the top screen
     * through the activity's back handling and re-queries the month and the day.
     */
    public void changePlaySrc() {
        videoPlayHelper.stop();
        videoPlayHelper2.stop();
        cleanTimebarview();
        stopRecord(videoPlayHelper);
        stopRecord(videoPlayHelper2);
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * Passes the selected day in milliseconds and this fragment as the Click receiver; -1 is
     * handed on as given.
     */
    private void creatCalendarFragment(String date) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).creatCalendarFragment(TimeUtils.dateToMillisecond(date), this, -1);
        }
    }

    /**
     * Opens the speed dialog in R.id.fl with the current index preselected and this fragment as
     * result receiver.
     */
    private void createSpeedSelectFragment(int id) {
        TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            typeSelectFragment.initData(id, mActivity.getResources().getString(R.string.double_speed), mActivity.getResources().getString(R.string.please_select_mirror_mode), mSpeedList, mSelect, this);
            addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    /**
     * When pause is true only the flags and speed label are refreshed; otherwise it starts from
     * the ruler's current time, refusing when the player is idle and the ruler has no parts.
     */
    @Override
    public void playLayoutResumeVideo(boolean pause) {
        if (videoPlayHelper != null) {
            if (pause) {
                setPause(false);
                setSpeed(videoPlayHelper.getSpeed());
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                        && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    return;
                }
                setPause(!videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime()));
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
    }

    /**
     * From Android Q on the image is shared through a copy; older versions share the path
     * directly.
     */
    private void shareImgFile(String path) {
        //判断当前版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //大于等于
            ShareFileUtils.shareFileToCopy(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, path, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Full screen is left first and the press consumed; next any fragment in R.id.fl consumes it,
     * though only a TypeSelectFragment is removed; false lets the host handle the press.
     */
    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof TypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            return true;
        } else return false;
    }

    @Override
    public void calculateDistanceTraveled(float startX, float startY, float endX, float endY) {

    }

    /**
     * Player progress moves the ruler cursor and time label, except while a debounced drag seek is
     * pending.
     */
    @Override
    public void videoCurrent(long time) {
        if (!disableRefreshTimeRule) {
            if (getViewDataBinding().timeRule != null)
                getViewDataBinding().timeRule.setCurrentTime((int) time);
            setTime(time);
        }
    }

    /**
     * Shows the no-files toast when idle with no parts, yet still calls playVideo and refreshes
     * the speed label.
     */
    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                    && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                ToastUtils toastUtils = ToastUtils.getToastUtils();
                toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            Float speed = videoPlayHelper.getSpeed();
            float mSpeedFloat = speed;
            setSpeed(speed);
        }
    }

    /**
     * Idle, buffering and paused states reset both players' speed; the label ends with
     * videoPlayHelper2's speed since it is set last.
     */
    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus playStatus) {
        if (playStatus == VideoPlayHelper3.PlayStatus.NO_PALY
                || playStatus == VideoPlayHelper3.PlayStatus.BUFFING_PLAY
                || playStatus == VideoPlayHelper3.PlayStatus.PAUSE_PLAY) {
            videoPlayHelper.resetSpeed();
            setSpeed(videoPlayHelper.getSpeed());
            videoPlayHelper2.resetSpeed();
            setSpeed(videoPlayHelper2.getSpeed());
            // Recording stops on idle or pause but survives buffering, so a short stall does not
            // end the clip.
            if (videoPlayHelper.isRecordFlag() && playStatus != VideoPlayHelper3.PlayStatus.BUFFING_PLAY) {
                stopRecord(videoPlayHelper);
                stopRecord(videoPlayHelper2);
            }
        }
    }

    /**
     * A non-empty path from the player means a file was saved, so the multimedia screen is told
     * and a toast shown; the record icons reset either way.
     */
    private void stopRecord(VideoPlayHelper3 videoPlayHelper2) {
        String path = videoPlayHelper2.stopRecord();
        if (!TextUtils.isEmpty(path)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        // The binding null check lets this run from bus messages that arrive after the view is
        // gone.
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setIcon(R.mipmap.function_video, R.string.video);
        }
    }

    /**
     * Both players restart from the ruler's current time, the counterpart of pauseVideo.
     */
    private void resumeVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }


    private void setTime(long time) {
        setVideoTime((int) time);
    }

    /**
     * Updates both the bound flag and the video view's own pause state so they cannot disagree.
     */
    private void setPause(boolean pause) {
        if (this.pause != null) {
            this.pause.set(pause);
            this.pause.notifyChange();
        }
        getViewDataBinding().video.setVideoPause(pause);
    }


    /**
     * Parses with "yy-MM-dd"; SimpleDateFormat reads a four-digit year literally, so "2021-3-1"
     * gives year 2021, and unpadded months and days still parse.
     */
    private String getLastDay(String day) {
        String dateString = "";
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
            Date d = sdf.parse(day);
            c.setTime(d);
            // The Calendar is lenient by default, so setting DATE to 0 rolls into the previous
            // month: "2021-3-1" becomes "2021-02-28"; a parse failure returns "".
            int days = c.get(Calendar.DATE) - 1;
            c.set(Calendar.DATE, days);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateString = sdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Same parsing as getLastDay; day 32 rolls forward, so "2021-1-31" becomes "2021-02-01".
     */
    private String getNextDay(String day) {
        String dateString = "";
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
            Date d = sdf.parse(day);
            c.setTime(d);
            int days = c.get(Calendar.DATE) + 1;
            c.set(Calendar.DATE, days);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateString = sdf.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Like the other setters below, it ignores calls before the field exists and calls
     * notifyChange so bound views refresh even when set sees an equal value.
     */
    public void setFullScreen(Boolean fullScreen) {
        if (this.fullScreen != null) {
            this.fullScreen.set(fullScreen);
            this.fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean landfunction) {
        if (this.landfunction != null) {
            this.landfunction.set(landfunction);
            this.landfunction.notifyChange();
        }
    }

    public void setVideoTime(Integer videoTime) {
        if (this.videoTime != null) {
            this.videoTime.set(videoTime);
            this.videoTime.notifyChange();
        }
    }

    public void setSpeed(Float speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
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
     * position indexes mSpeed, so it must be 0 to 8: position 6 shows 4f and icon ic_speed_7, and
     * both players receive the same index.
     */
    @Override
    public void typeSelectResult(int id, int position, TypeSelectBean bean) {
        setSelect(position);
        float mSpeedFloat = this.mSpeed[mSelect];
        setSpeed(mSpeedFloat);
        videoPlayHelper.setPlaybackSpeed(position);
        videoPlayHelper2.setPlaybackSpeed(position);
    }

    /**
     * Indices outside 0 to 8 keep the default icon; mSelect is updated last so typeSelectResult
     * reads the new index.
     */
    private void setSelect(int select) {
        int icon = R.mipmap.ic_speed_5;
        switch (select) {
            case 0:
                icon = R.mipmap.ic_speed_1;
                break;
            case 1:
                icon = R.mipmap.ic_speed_2;
                break;
            case 2:
                icon = R.mipmap.ic_speed_3;
                break;
            case 3:
                icon = R.mipmap.ic_speed_4;
                break;
            case 4:
                break;
            case 5:
                icon = R.mipmap.ic_speed_6;
                break;
            case 6:
                icon = R.mipmap.ic_speed_7;
                break;
            case 7:
                icon = R.mipmap.ic_speed_8;
                break;
            case 8:
                icon = R.mipmap.ic_speed_9;
                break;
        }
        getViewDataBinding().speedL.setIcon(icon, R.string.double_speed);
        this.mSelect = select;
    }

    /**
     * Receives the view model's replies over the bus; every case returns false, including the
     * early returns in the day-list case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Reply to the cloud-service status query; only resultCode 0 with a body is used, and
            // used == 1 re-queries the month and, 500 ms later, the day.
            case 1048688: {
                if (msg.arg1 == 0) {
                    HttpResultQueryCloud queryCloud = (HttpResultQueryCloud) msg.obj;
                    if (queryCloud != null && queryCloud.getResultCode() == 0) {
                        if (queryCloud.getBody() != null) {
                            int used = queryCloud.getBody().getUsed(); //0关闭 1开启
                            int recordType = queryCloud.getBody().getRecordType();
                            if (used == 1) {
                                queryRecordFileDay(year.get(), month.get());
                                // Posted on hand, so clearing hand in onDestroyView cancels
                                // this post.
                                hand.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        queryRecordList();
                                    }
                                }, 500);
                            } else {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.http_error_code_1000616));
                            }
                        }
                    }
                }
                break;
            }
            // Both codes carry a month's day data: arg1 and arg2 are combined by MonthBinaryUtils
            // and, with obj as arg1, re-sent to "CalendarFragment" as 65617; arg1 of -1 is
            // dropped.
            case 65618:
            case 1048689: {
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, (Integer) msg.obj, 0, MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            }
            // Re-tags LifecycleMonitor with this fragment's TAG when asked to.
            case 20600: {
                addAppEnterBackground();
                break;
            }
            // obj is a date string; only a date equal to the selected day, compared in
            // milliseconds, refreshes the parts in the player and ruler.
            case 20566: {
                long timeMillisecond = TimeUtils.dateToMillisecond(getDateForYMD());
                long timeMillisecond2 = TimeUtils.dateToMillisecond((String) msg.obj);
                if (timeMillisecond == timeMillisecond2) {
                    List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD(), 0);
                    if (timePartList != null && timePartList.size() > 0) {
                        videoPlayHelper.setTimeParts(timePartList);
                        videoPlayHelper.setMinTime(timePartList.get(0).startTime);
                        videoPlayHelper.setMaxTime((timePartList.get(timePartList.size() - 1).endTime));
                        getViewDataBinding().timeRule.setTimePartList(timePartList);
                        int videoPlayStartTime = videoPlayHelper.getStartTime();
                        int videoPlayendTime = videoPlayHelper.getEndTime();
                        // Moves the cursor to the first part at or after the playing segment: with
                        // parts 0-100 and 200-300 and playback 120-150, the gap test on j = 0 puts
                        // the cursor at 200; an exact match leaves it.
                        for (int j = 0; j < timePartList.size(); j++) {
                            TimeRuleView2.TimePart timePart = timePartList.get(j);
                            TimeRuleView2.TimePart timePart2 = null;
                            if (j < timePartList.size() - 1) {
                                timePart2 = timePartList.get(j + 1);
                            }
                            if (timePart.startTime == videoPlayStartTime && timePart.endTime == videoPlayendTime) {
                                break;
                            } else {
                                if (timePart2 != null && timePart.endTime < videoPlayStartTime && timePart2.startTime > videoPlayendTime) {
                                    getViewDataBinding().timeRule.setCurrentTime(timePart2.startTime);
                                    break;
                                } else if (videoPlayendTime <= timePart.startTime) {
                                    getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Day-list reply: arg1 is the day in seconds, and anything not matching the selected
            // day's start in milliseconds is discarded as a reply for an earlier selection.
            case 1048690: {
                long timeMillisecond = TimeUtils.dateToMillisecond(getDateForYMD());
                if (msg.arg1 * 1000L != timeMillisecond) {
                    return false;
                }
                List<TimeRuleView2.TimePart> timePartList = baseViewModel.checkHasTimePart(getDateForYMD(), 0);
                if (timePartList != null && timePartList.size() > 0) {
                    setPause(false);
                    videoPlayHelper.setTimeParts(timePartList);
                    videoPlayHelper.setMinTime(timePartList.get(0).startTime);
                    videoPlayHelper.setMaxTime((timePartList.get(timePartList.size() - 1).endTime));
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);
                    // The path of the first part is given the range 0 to 86399, the seconds of a
                    // whole day, and playback begins at the first part's start.
                    videoPlayHelper.setPath(timePartList.get(0).iotid, timePartList.get(0).path, 0, 24 * 60 * 60 - 1);
                    getViewDataBinding().timeRule.setCurrentTime(timePartList.get(0).startTime);
                    getViewDataBinding().timeRule.setTimePartList(timePartList);
                    setTime(timePartList.get(0).startTime);
                    if (videoPlayHelper != null) {
                        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY
                                && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                            ToastUtils toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                            return false;
                        }
                        if (msg.what == 65698) {
                            if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY)
                                return false;
                        }
                        // A failed start shows the player's reset state and a failure toast; a
                        // successful one refreshes the speed label.
                        if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                            setSpeed(videoPlayHelper.getSpeed());
                        } else {
                            videoPlayHelper.showReset();
                            ToastUtils toastUtils = ToastUtils.getToastUtils();
                            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        }
                    } else {
                        videoPlayHelper.showReset();
                        ToastUtils toastUtils = ToastUtils.getToastUtils();
                        toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    }
                } else {
                    cleanTimebarview();
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                }
                break;
            }
            // Opens the activity's loading dialog with arg1 as its id, as sent by showProgressBar.
            case 65592: {
                ((MainAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            }
            case 65593: {
                if (msg.arg1 == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            }
            // Sent when play must halt: speed label to 1.0, both players stopped, recordings ended
            // and the monitor put back; 65726 resumes both players from the ruler time.
            case 65725: {
                setSpeed(1.0f);
                pauseVideo();
                stopRecord(videoPlayHelper);
                stopRecord(videoPlayHelper2);
                closeMonitor();
                break;
            }
            case 65726: {
                resumeVideo();
                break;
            }
        }
        return false;
    }


    /**
     * Counterpart of resumeVideo; each player is null-checked.
     */
    private void pauseVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.stopVideo();
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.stopVideo();
        }
    }

    /**
     * Like the other view-model wrappers below, it adds the parent's device id and returns
     * nothing; results arrive as bus messages.
     */
    public void downCloudRecord(String iotId) {
        if (baseViewModel != null) {
            baseViewModel.downCloudRecord(getDeviceInfoBean().getDeviceId(), iotId);
        }
    }

    public void getCloudRecordList(String now, String next, int pageIndex) {
        if (baseViewModel != null) {
            baseViewModel.getCloudRecordList(getDeviceInfoBean().getDeviceId(), now, next, pageIndex);
        }
    }

    public void deleteCloudRecordList(List<String> iotIds, long start) {
        if (baseViewModel != null) {
            baseViewModel.deleteCloudRecordList(getDeviceInfoBean().getDeviceId(), iotIds, start);
        }
    }


    @Override
    public void onDestroy() {
        removeAppEnterBackground();
        super.onDestroy();
    }

    /**
     * Unregisters from the bus, cancels requests and clears all handler work before releasing the
     * players, so no queued seek or delayed query can touch released players or a gone view.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        videoPlayHelper2.release();
        super.onDestroyView();
    }

    /**
     * Tags LifecycleMonitor with TAG; onDestroy removes the tag again.
     */
    public void addAppEnterBackground() {
        LifecycleMonitor.getInstance().setTag(TAG);
    }

    public void removeAppEnterBackground() {
        LifecycleMonitor.getInstance().removeTag(TAG);
    }

    /**
     * Calendar callback: any parse or format error is swallowed, so a bad time leaves everything
     * unchanged.
     */
    @Override
    public void setDate(Long time) {
        try {
            String date = TimeUtils.millisecondToDate(time);
            if (!TextUtils.isEmpty(date)) {
                // Closes the calendar through the activity's back handling before switching to the
                // picked day and re-querying month and day.
                mActivity.onBackPressed();
                String[] split = date.split("-");
                setYear(Integer.parseInt(split[0]));
                setMonth(Integer.parseInt(split[1]));
                setDay(Integer.parseInt(split[2]));
                videoPlayHelper.stop();
                cleanTimebarview();
                stopRecord(videoPlayHelper);
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Expects three dash-separated parts such as "2021-6-5"; it creates the fields when null,
     * which init relies on, and otherwise updates them through the setters.
     */
    public void setDate(String simpleDate) {
        String[] split = simpleDate.split("-");
        if (year == null) {
            this.year = new ObservableField<>(Integer.parseInt(split[0]));
        } else {
            setYear(Integer.parseInt(split[0]));
        }
        if (month == null) {
            this.month = new ObservableField<>(Integer.parseInt(split[1]));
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
    public void playNextTimePart(int position, int index) {

    }

    /**
     * Checks permission and free space, names the file after the device or its parent, and asks
     * the given player to record; the toast reports start or failure.
     */
    private boolean startRecord(VideoPlayHelper3 videoPlayHelper2) {
        if (!((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
            return false;
        // The threshold comes from the "disk_space" preference with "50" as default and is parsed
        // as a long, so a non-numeric stored value throws here.
        boolean notPermission = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
        if (!notPermission) {
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            toastUtils.showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
            return false;
        }
        DeviceInfoBean data = getDeviceInfoBean();
        if (!TextUtils.isEmpty(data.getFatherDeviceId())) {
            data = DeviceListController.getInstance().getDeviceInfoBean(data.getFatherDeviceId());
        }
        String creatRecordFileName = FileNameUtils.creatRecordFileName(data.getDeviceId(),
                TextUtils.isEmpty(data.getDeviceNickName()) ? data.getDeviceName() : data.getDeviceNickName());
        boolean isRecording = videoPlayHelper2.startRecord(creatRecordFileName);
        ToastUtils toastUtils = ToastUtils.getToastUtils();
        toastUtils.showToast(mActivity, mActivity.getResources().getString(isRecording ? R.string.start_video : R.string.record_fail_video_is_play));
        return isRecording;
    }

}
