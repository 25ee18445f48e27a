/*
 * Plays back recorded video from two child devices of one parent device at the same time, using
 * one VideoPlayHelper2 per view, with a shared time ruler and controls for day stepping, speed,
 * audio, screenshots, recording, full screen and picture-in-picture. init() registers for bus
 * messages, binds observable fields, sizes the views, builds both players and wires the ruler,
 * then initData reads the device time configuration to derive offsetTime, isSameTime and summer
 * before getData queries record days and the record list through the view model. Bus replies in
 * handleMessage load the returned time parts into the ruler and start both players. The
 * main-thread Handler carries delayed seeks, the screenshot preview and the auto-hide of landscape
 * controls, and state such as summer, disableRefreshTimeRule and the pause, speed and full-screen
 * fields is shared by the callbacks, click handling and bus handling.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.TimeConfigPropertyBean;
import com.galrafen.yun.bean.TimeSetBean;
import com.galrafen.yun.bean.TypeSelectBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.BallRemoteRecordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.TypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.MemorySizeUtil;
import com.galrafen.yun.util.MonthBinaryUtils;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.PlayView.VideoPlayHelper2;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.galrafen.yun.viewmodel.BallRemoteRecordBaseViewModel;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bus messages arrive in handleMessage, calendar picks in setDate(Long), and speed-list picks in
 * typeSelectResult. setDevice has to be called before init(), because initData and the playback,
 * recording and screenshot paths read mDeviceInfoBean, mDeviceInfoBean1 and mDeviceInfoBean2.
 */
public class BallRemoteRecordFragment extends BaseViewModelFragment<BallRemoteRecordBaseViewModel, BallRemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack
        , CalendarFragment.Click, TypeSelectFragment.SelectResult {
    public static final String TAG = "BallRemoteRecordFragment";
    /**
     * The four `what` codes below are handled only by hand: -1 hides the screenshot preview, 0
     * shows it, 2 hides the landscape controls, and 1 runs a delayed seek on both players.
     */
    public static final int HIDE_SHOT_IMAGE = -1;
    public static final int SHOW_SHOT_IMAGE = 0;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    public static final int DELAY_SEEK_TO = 1;
    /**
     * videoPlayHelper drives the video view and the first child device, and videoPlayHelper2
     * drives video2 and the second child. Only the first player's callback moves the ruler, so
     * displayed time follows the first player, and many checks read the first player's status or
     * speed alone.
     */
    private VideoPlayHelper2 videoPlayHelper;
    private VideoPlayHelper2 videoPlayHelper2;
    /**
     * year, month and day are not built here. setDate(String) creates them on its first call, and
     * until then setYear, setMonth and setDay do nothing.
     */
    private ObservableField<Integer> year;
    private ObservableField<Integer> month, day;
    private ObservableField<Boolean> pause = new ObservableField<>(false);
    private LoadDialog dialog;
    /**
     * True when the phone's time-zone offset equals the device's timeZoneOffset. It chooses
     * between plain and zone-aware date conversion in getData and handleMessage, and it is sent to
     * the calendar as flag 0 or 1.
     */
    private boolean isSameTime = true;
    /**
     * Device time-zone offset from the time config, or -1 until initData reads it. Code divides it
     * by 60 before passing it as a float offset. onDestroyView puts it back to -1.
     */
    private int offsetTime = -1;
    /**
     * Seek position in seconds (getData multiplies it by 1000 for milliseconds), set through
     * setSeekDate. -1 means no seek position was supplied.
     */
    private long startTime = -1;
    private String seekDate = "";
    /**
     * Daylight-saving shift in seconds (summerTimeOffset * 60), left at 0 unless the device has a
     * father device. It is subtracted from ruler seconds before display and from the players'
     * reference time.
     */
    private long summer = 0;
    /**
     * The nine playback rates, ordered from slowest to fastest. Index 4 is 1.0x. The index, not
     * the float, is what setPlaybackSpeed(int), mSelect and the ic_speed_1 to ic_speed_9 icons
     * use.
     */
    private float[] mSpeed = new float[]{1.0f / 16, 1.0f / 8, 1.0f / 4, 1.0f / 2, 1.0f, 2.0f, 4.0f, 8.0f, 16.0f};
    private ArrayList<TypeSelectBean> mSpeedList = new ArrayList<>();
    /**
     * Index into mSpeed for the current rate, starting at 4 (1.0x). getSelect changes it only on
     * an exact match, so a rate missing from mSpeed leaves the last index in place.
     */
    private int mSelect = 4;
    private ObservableField<Float> speed;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> landfunction;
    private ObservableField<Integer> videoTime;
    private ObservableField<Boolean> showBlack;
    /**
     * Written by the screenshot worker thread and read on the main thread when the preview is
     * shown and when the preview is tapped to share.
     */
    private String screenCapturePath;
    /**
     * Used only in full screen. False means video fills the screen and video2 is the inset. True
     * means switchBigSmall has swapped them, so video2 is large and video is the inset.
     */
    private boolean isBig = false;
    /**
     * Set true when the ruler is dragged and cleared when the first player reports a time. It is
     * passed to playVideo when play or pause is tapped.
     */
    private boolean isSeek = false;
    /**
     * Whether the picture-in-picture inset is visible. It is toggled by the ivPicInPic buttons.
     */
    private boolean isSmall = true;
    /**
     * Portrait height of one video view, computed in initView. Together with videoClHeight it
     * restores the portrait layout after full screen.
     */
    private int videoHeight = 0;
    private int videoClHeight = 0;
    /**
     * Calendar height in pixels. It is set to 207dp on short screens by initView, or computed once
     * in createCalendarFragment while it is still 0.
     */
    private int dateHeight = 0;
    /**
     * mDeviceInfoBean is the parent device, and mDeviceInfoBean1 and mDeviceInfoBean2 are its
     * first two children, set by setDevice.
     */
    private DeviceInfoBean mDeviceInfoBean, mDeviceInfoBean1, mDeviceInfoBean2;
    /**
     * True from a ruler change until the delayed seek runs. During that window videoCurrent
     * ignores progress reports, so the ruler is not pulled back to the old position.
     */
    boolean disableRefreshTimeRule = false;
    /**
     * Bound to the main looper so the screenshot thread can post UI work. onDestroyView clears all
     * of its pending messages.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HIDE_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case SHOW_SHOT_IMAGE:
                    // msg.obj is the saved image. When both shots succeed it is the merged bitmap,
                    // so its height is the sum of the two frames.
                    Bitmap bitmap = (Bitmap) msg.obj;
                    int height = bitmap.getHeight();
                    int width = bitmap.getWidth();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                    // Keeps the image's aspect ratio at a fixed dp_140 width. For example, a
                    // 1920x1080 frame gives 1080/1920 = 0.5625 times dp_140, and a merged
                    // 1920x2160 image gives 1.125 times dp_140.
                    layoutParams.height = (int) (((float) height / (float) width) * (mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_140)));
                    // Anchors the preview to the corner of whichever view is currently large:
                    // video in full screen when not swapped, otherwise video2.
                    int id = fullScreen.get() && !isBig ? R.id.video : R.id.video2;
                    layoutParams.bottomToBottom = id;
                    layoutParams.rightToRight = id;
                    getViewDataBinding().showshot.setLayoutParams(layoutParams);
                    // The preview hides itself after 3 seconds unless it is tapped first.
                    hand.sendEmptyMessageDelayed(HIDE_SHOT_IMAGE, 3 * 1000);
                    RequestOptions options = GlideUtils.creatRequestOptions();
                    GlideUtils.loadImage(mActivity, screenCapturePath, options, getViewDataBinding().showshot);
                    // Tells MultimediaFragment over the bus that a new file exists.
                    LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                    break;
                // Re-enables ruler refresh before seeking, so progress from the new position is
                // shown again. arg1 holds the ruler seconds that onTimeChanged captured.
                case DELAY_SEEK_TO:
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo2(msg.arg1);
                    videoPlayHelper2.seekTo2(msg.arg1);
                    break;
                // Runs 5 seconds after controls are shown in landscape, unless a ruler touch or a
                // tap on the large view cancels it first.
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Status from the first player controls the shared pause, black-cover and speed UI, and its
     * progress moves the ruler.
     */
    VideoPlayHelper2.VideoCallBack videoCallBack = new VideoPlayHelper2.VideoCallBack() {
        @Override
        public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {
            // The black cover is cleared on every status, and NO_PALY then sets it again.
            setShowBlack(false);

            videoPlayHelper.getPlayLayout().hideReset();
            if (status == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                setPause(false);
            }
            // An error in the first player resets speed on both players and stops both, so the
            // pair never stays half-playing.
            if (status == VideoPlayHelper2.PlayStatus.ERROR_PLAY) {
                setPause(true);
                videoPlayHelper.resetSpeed();
                videoPlayHelper2.resetSpeed();
                stopVideo();
            }
            // A pause of the first player also pauses the second if the second is still in
            // PREPARE_PLAY, which keeps the two views in step.
            if (status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                setPause(true);
                if (videoPlayHelper2 != null && videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                    videoPlayHelper2.pauseVideo();
                }
            }
            // When the first player goes idle, any recording is finished, the speed icon is
            // synced, the black cover is shown and a running second player is paused.
            if (status == VideoPlayHelper2.PlayStatus.NO_PALY) {
                if (videoPlayHelper.isRecordFlag()) {
                    stopRecord();
                }
                setSpeed(videoPlayHelper.getSpeed());
                setPause(true);
                setShowBlack(true);
                if (videoPlayHelper2 != null && videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                    videoPlayHelper2.pauseVideo();
                }
            }
            if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                if (videoPlayHelper != null) {
                    videoPlayHelper.hideProgressBar();
                }
            }
        }

        @Override
        public void videoCurrent(long seconds) {
            // Progress is dropped while a delayed seek is pending or the black cover is up, so the
            // ruler keeps the user's choice.
            if (disableRefreshTimeRule || showBlack.get()) {
                return;
            }
            if (getViewDataBinding().timeRule != null) {
                getViewDataBinding().timeRule.setCurrentTime((int) seconds);
                isSeek = false;
            }
            setTime(seconds);
        }

        @Override
        public void playNextTimePart(int beforeTime, int afterTime) {

        }
    };
    /**
     * The second player only reports status. Its videoCurrent is empty, so it never moves the
     * ruler.
     */
    VideoPlayHelper2.VideoCallBack videoCallBack2 = new VideoPlayHelper2.VideoCallBack() {
        @Override
        public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {
            setShowBlack(false);
            videoPlayHelper2.getPlayLayout().hideReset();
            if (status == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                setPause(false);
            }
            // Unlike the first player's error branch, this one stops both players without
            // resetting their speed.
            if (status == VideoPlayHelper2.PlayStatus.ERROR_PLAY) {
                setPause(true);
                stopVideo();
            }
            // A pause of the second player finishes recording and syncs the speed icon from the
            // first player, but leaves the first player running.
            if (status == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                if (videoPlayHelper2.isRecordFlag()) {
                    stopRecord();
                }
                if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                    setSpeed(videoPlayHelper.getSpeed());
                }
                setPause(true);
            }
            // When the second player goes idle, the first player is paused if it was still in
            // PREPARE_PLAY, and the black cover is shown.
            if (status == VideoPlayHelper2.PlayStatus.NO_PALY) {
                if (videoPlayHelper2.isRecordFlag()) {
                    stopRecord();
                }
                setPause(true);
                setShowBlack(true);

                if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                    videoPlayHelper.pauseVideo();
                    setSpeed(videoPlayHelper.getSpeed());
                }
            }
            if (status == VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                videoPlayHelper2.hideProgressBar();
            }
        }

        @Override
        public void videoCurrent(long seconds) {
        }

        @Override
        public void playNextTimePart(int beforeTime, int afterTime) {

        }
    };

    /**
     * Builds "year-month-day" from the observable fields without zero padding, so single-digit
     * months and days stay one character.
     */
    public String getDate() {
        StringBuilder builder = new StringBuilder();
        builder.append(year.get()).append("-");
        builder.append(month.get()).append("-");
        return builder
                .append(day.get()).toString();
    }

    /**
     * Same format as getDate. This is the date string passed to record queries and to the
     * day-stepping helpers.
     */
    private String getDateForYMD() {
        StringBuilder builder = new StringBuilder();
        builder.append(year.get()).append("-");
        builder.append(month.get()).append("-");
        return builder
                .append(day.get()).toString();
    }

    /**
     * Builds the speed labels, then reads the time config from the device itself or, for a child,
     * from its father device. If the property bean is missing, it asks the view model to fetch it
     * and returns early, and the bus cases that call initData again finish the work. If the father
     * device is not in the list, the config stays null, summer becomes 0 and the query still runs.
     */
    private void initData() {
        mSpeedList = new ArrayList<>();
        for (int i = 0; i < mSpeed.length; i++) {
            mSpeedList.add(new TypeSelectBean(i, Utils.speed(mSpeed[i]) + "X"));
        }
        TimeConfigPropertyBean timeConfigProperty = null;
        if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            if (mDeviceInfoBean.getDevicePropertyBean() == null) {
                baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
                return;
            } else {
                timeConfigProperty = mDeviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
            }
        } else {
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean != null) {
                if (deviceInfoBean.getDevicePropertyBean() == null) {
                    baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getFatherDeviceId());
                    return;
                } else {
                    timeConfigProperty = deviceInfoBean.getDevicePropertyBean().getTimeConfigProperty();
                }
            }
        }

        if (timeConfigProperty != null) {
            offsetTime = timeConfigProperty.getTimeZoneOffset();
            // Compared with the phone's own zone, so the date conversions below use device time
            // only when the two differ.
            isSameTime = TimeZoneUtil.getTimeZone() == offsetTime;
            if (TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
                // Top-level devices warn when NTP is off, and child devices warn when
                // checkIpcEnable is 0, because the recorded timeline may then be wrong.
                if (timeConfigProperty.getNtpEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.when_ntp_timing_is_not_enabled_on_the_device));
                }
            } else {
                if (timeConfigProperty.getCheckIpcEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.timing_may_display_abnormal_time));
                }
            }

            // The view model receives the DST shift for any device in its saving period, but the
            // fragment keeps it only for child devices. For example, an offset of 60 gives 3600
            // seconds. Outside the period both stay 0.
            summer = 0;
            baseViewModel.setSummer(0);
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
        getData();
    }

    /**
     * Uses the parent's seek date when there is one. Otherwise it uses today's date in device
     * time, shifted by the zone offset less DST in hours. For example, offsetTime 480 and summer
     * 3600 give 8 - 1 = 7.
     */
    private boolean queryRecordList() {
        Fragment parentFragment = getParentFragment();
        String seekDate = null;
        if (parentFragment instanceof RemoteRecordBaseFragment && !TextUtils.isEmpty(((RemoteRecordBaseFragment) parentFragment).getSeekDate())) {
            seekDate = ((RemoteRecordBaseFragment) parentFragment).getSeekDate();
        } else {
            float time = offsetTime / 60f;
            seekDate = TimeZoneUtil.getFormatedDateString(time - summer / 3600f);
        }
        return queryRecordList(seekDate);
    }

    /**
     * Needs a non-empty list of time parts. If either player is idle and the ruler has no parts,
     * it shows a toast and stops. Playback restarts when a player is idle or the ruler is at or
     * before the first part: an idle player starts at the ruler time, and a running one is stopped
     * and restarted at the first part's start. Speed goes back to 1.0x only if both players start.
     */
    private void setVideoPlayTime(List<TimeRuleView2.TimePart> day) {
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
            if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                return;
            }
        }
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || getViewDataBinding().timeRule.getCurrentTime() <= day.get(0).startTime) {
            boolean b = false;
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                b = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            } else {
                videoPlayHelper.stop2();
                b = videoPlayHelper.playVideo(day.get(0).startTime);
            }


            boolean b1 = false;
            if (videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                b1 = videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            } else {
                videoPlayHelper2.stop2();
                b1 = videoPlayHelper2.playVideo(day.get(0).startTime);
            }

            if (b && b1) {
                setSpeed(mSpeed[4]);
            } else {
                setPause(true);
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
            }
        }
    }

    /**
     * Both players must be actively playing. With neither player recording, it checks free space
     * against the disk_space preference (default "50"), then starts one file per child. If the
     * first start fails, the && skips the second. If only the second fails, the first recording is
     * stopped so no lone file is left running.
     */
    private void toVideo() {
        //判断是否开启了相应权限
        boolean b = ((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!b) {
            return;
        }

        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY
                || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
            return;
        }

        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
            return;
        }

        if (!videoPlayHelper.isRecordFlag() && !videoPlayHelper2.isRecordFlag()) {
            boolean b1 = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!b1) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return;
            }

            String videoName1 = FileNameUtils.creatRecordFileName(mDeviceInfoBean1.getDeviceId()
                    , TextUtils.isEmpty(mDeviceInfoBean1.getDeviceNickName()) ? mDeviceInfoBean1.getDeviceName() : mDeviceInfoBean1.getDeviceNickName());

            String videoName2 = FileNameUtils.creatRecordFileName(mDeviceInfoBean2.getDeviceId()
                    , TextUtils.isEmpty(mDeviceInfoBean2.getDeviceNickName()) ? mDeviceInfoBean2.getDeviceName() : mDeviceInfoBean2.getDeviceNickName());

            if (videoPlayHelper.startRecord(videoName1) && videoPlayHelper2.startRecord(videoName2)) {
                getViewDataBinding().videoL.setIcon(R.mipmap.function_video_close, R.string.video);
                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
            } else {
                if (videoPlayHelper.isRecordFlag()) {
                    videoPlayHelper.stopRecord();
                }
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
            }
            return;
        } else {
            // A stop happens only when both players report that their recordTime is long enough.
            // Otherwise recording continues and a toast asks the user to wait.
            if (videoPlayHelper.recordTime() && videoPlayHelper2.recordTime()) {
                stopRecord();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
            }
            return;
        }
    }

    /**
     * Stops both players, but only the first player's returned path decides the success toast and
     * the bus notice. The binding is null-checked because player callbacks can reach this method.
     */
    private void stopRecord() {
        String s1 = videoPlayHelper.stopRecord();
        videoPlayHelper2.stopRecord();
        if (!TextUtils.isEmpty(s1)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setIcon(R.mipmap.function_video, R.string.video);
        }
    }

    /**
     * Grabs a frame from each player on a worker thread. If both succeed, the frames are stacked
     * into the first file and the second file is deleted. If only one succeeds, that file is kept.
     * All UI work is posted back through hand.
     */
    private void toShot() {
        //判断是否开启了相应权限
        boolean b = ((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!b) {
            return;
        }
        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY
                || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
            return;
        }

        if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
            return;
        }
        // Both file names use the parent's display name, with each child's device id.
        String nickName = TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.getDeviceName() : mDeviceInfoBean.getDeviceNickName();
        String videoName1 = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean1.getDeviceId(), nickName);
        String videoName2 = FileNameUtils.creatScreenShotFileName(mDeviceInfoBean2.getDeviceId(), nickName);
        File file1 = new File(videoName1);
        File file2 = new File(videoName2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result1 = videoPlayHelper.screenShot(file1);
                boolean result2 = videoPlayHelper2.screenShot(file2);
                if (result1 || result2) {
                    try {
                        Bitmap bitmap1 = getBitmapFromPath(videoName1);
                        Bitmap bitmap2 = getBitmapFromPath(videoName2);
                        Bitmap finalImage = null;
                        String fileName = "";
                        if (result1 && result2) {
                            finalImage = mergeBitmaps(bitmap1, bitmap2);
                            fileName = videoName1;
                            saveBitmapToFile(finalImage, videoName1);
                        } else {
                            if (result1) {
                                fileName = videoName1;
                                finalImage = bitmap1;
                                saveBitmapToFile(finalImage, videoName1);
                            }
                            if (result2) {
                                fileName = videoName2;
                                finalImage = bitmap2;
                                saveBitmapToFile(finalImage, videoName2);
                            }
                        }
                        screenCapturePath = fileName;
                        // screenCapturePath is set before this message is sent, so the preview
                        // load and a later share tap read the file chosen here.
                        hand.sendMessage(Message.obtain(null, SHOW_SHOT_IMAGE, finalImage));
                        if (result1 && result2) {
                            FileUtils.deleteFolderFile(videoName2);
                        }
                        hand.post(new Runnable() {
                            @Override
                            public void run() {
                                setShowShot(true);
                            }
                        });
                    } catch (Exception e) {
                        hand.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                            }
                        });
                    }
                } else {
                    hand.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Stacks the frames vertically and left-aligned, with a width equal to the wider frame. For
     * example, 1920x1080 on top of 1280x720 gives 1920x1800, with the second frame drawn from
     * y=1080 and the right part of its band left uncovered.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        // 创建一个新的位图，宽度为两张位图的最大宽度，高度为两张位图高度之和
        int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int height = bitmap1.getHeight() + bitmap2.getHeight();
        Bitmap combinedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 绘制两张位图到新的位图上
        Canvas canvas = new Canvas(combinedBitmap);
        canvas.drawBitmap(bitmap1, 0f, 0f, null);
        canvas.drawBitmap(bitmap2, 0f, bitmap1.getHeight(), null);

        return combinedBitmap;
    }

    /**
     * Returns null when the file does not exist. BitmapFactory.decodeFile can also return null for
     * a file it cannot decode.
     */
    private Bitmap getBitmapFromPath(String filePath) {
        // 创建 File 对象
        File imageFile = new File(filePath);

        // 检查文件是否存在
        if (imageFile.exists()) {
            // 从文件路径创建 Bitmap 对象
            return BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        }
        return null;
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. I/O errors are only printed, and
     * the caller goes on as if the save succeeded.
     */
    private void saveBitmapToFile(Bitmap bitmap, String filePath) {
        File imageFile = new File(filePath);
        try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
            // 使用 Bitmap.compress 将位图保存为文件
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves back one day through Calendar's lenient field arithmetic, so day 1 minus 1 becomes the
     * last day of the previous month. Output is zero-padded yyyy-MM-dd for the split-and-parse in
     * the click handler. A parse failure returns "", which the caller reports as a data error.
     */
    private String getLastDay(String dateString) {
        String lastDay = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(dateString));
            // 将Calendar的时间设置为比当前时间少一天
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            lastDay = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return lastDay;
    }

    /**
     * Mirror of getLastDay. A day past the end of the month rolls into the first day of the next
     * month, and of the next year in the last month.
     */
    private String getNextDay(String dateString) {
        String nextDay = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yy-MM-dd").parse(dateString));
            // 将Calendar的时间设置为比当前时间多一天
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            nextDay = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return nextDay;
    }

    private void changMonitorStatus() {
        boolean volume = videoPlayHelper.getVolume();
        getViewDataBinding().monitorL.setIcon(volume ? R.mipmap.funtion_jianting : R.mipmap.funtion_jianting_close, R.string.monitor);
        getViewDataBinding().monitorLand.setBackgroundResource(volume ? R.mipmap.function_monitor_w : R.mipmap.function_monitor_w_close);
    }

    /**
     * Exact float comparison works here because each rate in mSpeed is a power of two and is
     * stored exactly. Matching 2.0f, for example, sets mSelect to 5.
     */
    private int getSelect(float spess) {
        for (int i = 0; i < mSpeed.length; i++) {
            if (mSpeed[i] == spess) {
                mSelect = i;
            }
        }
        return mSelect;
    }

    /**
     * Resets the ruler and both players, then sets the ruler's record type to 99, the same value
     * passed to checkHasTimePart.
     */
    private void changeVideoTypeToZero() {
        cleanTimebarview();
        cleanPlayVideo();
        if (getViewDataBinding() != null) {
            getViewDataBinding().timeRule.setNowRecordType(99);
        }
    }

    /**
     * Child index 2 of videoCl is drawn last, on top, so it is the inset. A cast failure or a
     * missing child counts as not small.
     */
    private boolean checkIsSmallScreen(int viewId) {
        try {
            NewMediaPlayLayout2 newMediaPlayLayout2 = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(2);
            if (newMediaPlayLayout2.getId() == viewId) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Swaps the two views: the child currently on top (index 2) gets 0dp size constrained to all
     * four parent edges, so it fills the container. The child at index 1 gets the 200x112dp
     * top-right inset and is moved to index 2 so it draws over the other. The local variable names
     * describe the roles after the swap. Scaling is cleared first so neither view keeps its zoom.
     */
    private void switchBigSmall() {
        NewMediaPlayLayout2 newMediaPlayLayout2_small = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(1);
        NewMediaPlayLayout2 newMediaPlayLayout2_big = (NewMediaPlayLayout2) getViewDataBinding().videoCl.getChildAt(2);

        newMediaPlayLayout2_small.clearScale();
        newMediaPlayLayout2_big.clearScale();

        ConstraintLayout.LayoutParams layoutParams_big = (ConstraintLayout.LayoutParams) newMediaPlayLayout2_big.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams_small = (ConstraintLayout.LayoutParams) newMediaPlayLayout2_small.getLayoutParams();

        layoutParams_big.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        layoutParams_big.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        layoutParams_big.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        layoutParams_big.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
        layoutParams_big.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_big.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_big.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_big.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

        newMediaPlayLayout2_big.setLayoutParams(layoutParams_big);

        layoutParams_small.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        layoutParams_small.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
        layoutParams_small.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        layoutParams_small.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        layoutParams_small.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        layoutParams_small.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams_small.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams_small.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        newMediaPlayLayout2_small.setLayoutParams(layoutParams_small);
        getViewDataBinding().videoCl.removeView(newMediaPlayLayout2_small);
        getViewDataBinding().videoCl.addView(newMediaPlayLayout2_small, 2);
    }

    /**
     * The inset is video when isBig is set and video2 otherwise. Only that view and the second
     * picture-in-picture button are hidden or shown.
     */
    private void switchSmallGone() {
        if (isBig) {
            getViewDataBinding().video.setVisibility(isSmall ? View.VISIBLE : View.GONE);
        } else {
            getViewDataBinding().video2.setVisibility(isSmall ? View.VISIBLE : View.GONE);
        }
        getViewDataBinding().ivPicInPic2.setVisibility(isSmall ? View.VISIBLE : View.GONE);
        getViewDataBinding().ivPicInPic.setBackgroundResource(isSmall ? R.mipmap.ic_picpic_y : R.mipmap.ic_picpic_n);
    }

    /**
     * Clears each player's reference time and path so no earlier day's file stays loaded. It also
     * drops any pending delayed seek, which would otherwise fire against the cleared path.
     */
    private void cleanPlayVideo() {
        videoPlayHelper.stop2();
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", 0, 0);

        videoPlayHelper2.stop2();
        videoPlayHelper2.setRecordReferenceTime(0);
        videoPlayHelper2.setPath("", 0, 0);
        setSpeed(1f);
        hand.removeMessages(DELAY_SEEK_TO);
    }

    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<TimeRuleView2.TimePart>());
        setVideoTime(0);
    }

    /**
     * Only closes the calendar when the parent is a RemoteRecordBaseFragment. Any other parent is
     * ignored.
     */
    private void closeCalendar() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).closeCalendar();
        }
    }

    /**
     * Sets volume to true on each player that reports false, and shows the funtion_jianting icon
     * for it. It runs on every date change and source change.
     */
    private void closeMonitor() {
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
     * On tall screens the calendar height is worked out once as screen height minus both video
     * views minus 64dp. The date goes to the parent in milliseconds, together with offsetTime, so
     * the calendar can work in device time.
     */
    private void createCalendarFragment(String date) {
        Fragment parentFragment = getParentFragment();

        if (dateHeight == 0) {
            dateHeight = ScreenUtil.getSrceenHeight(mActivity) - videoHeight * 2 - ScreenUtil.dp2px(mActivity, 64);
        }
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).createCalendarFragment(TimeUtils.dateToMillisecond(date), this, offsetTime, dateHeight);
        }
    }

    /**
     * Passes the current index so the list opens with the active speed selected. The choice comes
     * back through typeSelectResult, and onBackPressed dismisses the list.
     */
    private void createSpeedSelectFragment(int viewId) {
        TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            typeSelectFragment.initData(viewId, mActivity.getResources().getString(R.string.double_speed)
                    , mActivity.getResources().getString(R.string.please_select_double_speed), mSpeedList, mSelect, this);
            addFragment(typeSelectFragment, R.id.fl_s, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    /**
     * Landscape: arms the 5-second control auto-hide, pins the ruler to the bottom of video_cl in
     * white, hides the portrait controls, makes the container fill the parent height, turns video2
     * into a 200x112dp top-right inset and lets video fill. Portrait: cancels the auto-hide and
     * rebuilds the stacked layout from videoClHeight and videoHeight. The video2 params from
     * either branch are applied once after the branch.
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
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
        ConstraintLayout.LayoutParams videoLayoutParams = null;
        ConstraintLayout.LayoutParams videoLayoutParams2 = null;
        ConstraintLayout.LayoutParams clLayoutParams = null;
        if (isLand) {
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5 * 1000);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = R.id.video_cl;
            layoutParams.bottomMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_2);
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.white);

            getViewDataBinding().videoTime.setVisibility(View.GONE);
            getViewDataBinding().functionCl.setVisibility(View.GONE);
            getViewDataBinding().function.setVisibility(View.GONE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.VISIBLE);

            // A height of 0 plus a bottom constraint to the parent makes the container stretch to
            // the full landscape height.
            clLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            clLayoutParams.leftMargin = 0;
            clLayoutParams.rightMargin = 0;
            clLayoutParams.height = 0;
            clLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            getViewDataBinding().videoCl.setLayoutParams(clLayoutParams);

            videoLayoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            videoLayoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayoutParams2.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            videoLayoutParams2.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            videoLayoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET;

            videoLayoutParams2.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_25);
            videoLayoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
            videoLayoutParams2.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            videoLayoutParams2.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);

            videoLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            videoLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().video.setLayoutParams(videoLayoutParams);
        } else {
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().video.clearScale();
            getViewDataBinding().video2.clearScale();
            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);
            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            getViewDataBinding().function.setVisibility(View.VISIBLE);
            getViewDataBinding().ivPicInPic2.setVisibility(View.GONE);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            layoutParams.topToBottom = R.id.video_time;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(layoutParams);
            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);

            clLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            clLayoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            clLayoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            clLayoutParams.height = videoClHeight;
            clLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().videoCl.setLayoutParams(clLayoutParams);

            // The 0dp size plus the constraints make video fill the space between the top of the
            // container and video2, which keeps its fixed videoHeight.
            videoLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().video.getLayoutParams();
            videoLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayoutParams.bottomToTop = R.id.video2;
            videoLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            videoLayoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            videoLayoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            videoLayoutParams.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            videoLayoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            getViewDataBinding().video.setLayoutParams(videoLayoutParams);

            videoLayoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
            videoLayoutParams2.bottomToTop = R.id.function_cl;
            videoLayoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayoutParams2.topToBottom = R.id.video;
            videoLayoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            videoLayoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;

            videoLayoutParams2.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            videoLayoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            videoLayoutParams2.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_0);
            videoLayoutParams2.height = videoHeight;
        }
        getViewDataBinding().video2.setLayoutParams(videoLayoutParams2);
        // Player scaling is reset after the layout change. Any exception is swallowed so a player
        // that is not ready cannot break the orientation switch.
        try {
            videoPlayHelper.clearScale();
            videoPlayHelper2.clearScale();
        } catch (Exception e) {
        }
    }

    /**
     * Each player is tied to its own TextureView before videoPrepare. The listener is set last, so
     * status callbacks start only after setup.
     */
    private void initVideoPlayHelper() {
        videoPlayHelper = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper2 = new VideoPlayHelper2(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper2.setTextureView(getViewDataBinding().video2);
        videoPlayHelper.videoPrepare();
        videoPlayHelper2.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(videoCallBack);
        videoPlayHelper2.setVideoCurrentListen(videoCallBack2);
    }

    /**
     * Sizes the two views at 16:9 from the screen width less 16dp. For example, 1080px wide at
     * density 3 gives (1080 - 48) * 0.5625 = 580. If the screen is shorter than 296dp plus both
     * views (888 + 1160 = 2048px), each view instead gets (h - 888) / 2, so 1920px gives 516. The
     * calendar height is then fixed at 207dp and the time text shrinks. The container adds 50dp
     * below the two views.
     */
    private void initView() {
        int w = ScreenUtil.getSrceenWidth(mActivity);
        int h = ScreenUtil.getSrceenHeight(mActivity);

        videoHeight = (int) ((w - ScreenUtil.dp2px(mActivity, 16)) * 0.5625);
        int n = ScreenUtil.dp2px(mActivity, 296) + videoHeight * 2;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) getViewDataBinding().video2.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) getViewDataBinding().vBlack.getLayoutParams();
        if (h >= n) {
            videoClHeight = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 50);
            layoutParams.height = videoClHeight;
            layoutParams2.height = videoHeight;
        } else {
            dateHeight = ScreenUtil.dp2px(mActivity, 207);
            videoHeight = (h - ScreenUtil.dp2px(mActivity, 296)) / 2;
            videoClHeight = videoHeight * 2 + ScreenUtil.dp2px(mActivity, 50);
            layoutParams.height = videoClHeight;
            layoutParams2.height = videoHeight;
            getViewDataBinding().videoTime.setTextSize(14);
        }
        getViewDataBinding().videoCl.setLayoutParams(layoutParams);
        getViewDataBinding().video2.setLayoutParams(layoutParams2);
        // The black cover spans both views, so one cover hides the pair while idle.
        layoutParams3.height = videoHeight * 2;
        getViewDataBinding().vBlack.setLayoutParams(layoutParams3);
        getViewDataBinding().shotL.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().videoL.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().speedL.setIcon(R.mipmap.ic_speed_5, R.string.double_speed);
        // Every control passes this fragment as its listener, so taps reach onSingleClick.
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
        getViewDataBinding().pause.setOnClickListener(this);
        getViewDataBinding().pause2.setOnClickListener(this);
        getViewDataBinding().videoPause.setOnClickListener(this);
        getViewDataBinding().ivPicInPic.setOnClickListener(this);
        getViewDataBinding().ivPicInPic2.setOnClickListener(this);
    }

    /**
     * Creates fresh observable fields and binds them. day, year and month are bound as they stand,
     * so setDate(String) must already have created them for the date labels to update.
     */
    private void initObservableField() {
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);
        speed = new ObservableField<>(1.0f);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        showBlack = new ObservableField<>(false);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().setShowBlack(showBlack);
    }

    private void initTimeBar() {
        // Ruler callbacks turn drags into player seeks and path changes.
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(int recordType) {
                // The label and the ruler update at once. The seek itself is delayed by 1 second
                // and only runs when both players are active, so several quick drags seek once.
                // For example, releases at 0.0s, 0.4s and 0.8s cancel the first two messages and
                // seek at 1.8s.
                setTime(recordType);
                getViewDataBinding().timeRule.forceCurrentTime(recordType);
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY && videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.NO_PALY) {
                    hand.removeMessages(DELAY_SEEK_TO);
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, recordType, 0), 1000);
                }
                isSeek = true;
            }

            @Override
            public void onTimeNotTimePart() {
                videoPlayHelper.stop2();
                videoPlayHelper2.stop2();
            }

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart timePart) {
                videoPlayHelper.setPath(mDeviceInfoBean1.deviceId, timePart.startTime, timePart.endTime);
                videoPlayHelper2.setPath(mDeviceInfoBean2.deviceId, timePart.startTime, timePart.endTime);
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int currentTime) {
                // ACTION_DOWN has no break and falls through into ACTION_MOVE. In full screen a
                // touch cancels the auto-hide and a release re-arms it for 5 seconds. Other
                // actions return before the label update.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        break;
                    default:
                        return;
                }
                // The label shows ruler seconds less DST. For example, 36000 with summer 3600
                // shows 32400.
                setVideoTime(currentTime - (int) summer);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ball_remote_record_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        // Click events are matched by view id. Paired landscape and portrait buttons share one
        // case.
        switch (view.getId()) {
            case R.id.landscape_back:
                // The swap and the hidden inset are undone before leaving full screen, so the
                // portrait layout starts from the default child order and both views visible.
                if (isBig) {
                    isBig = false;
                    switchBigSmall();
                }
                if (!isSmall) {
                    isSmall = true;
                    switchSmallGone();
                }
                setFullScreen(false);
                fullScreenChange(fullScreen.get());
                break;
            case R.id.full_screen:
                // Full screen is refused while the first player is idle. Only the first player's
                // status is checked.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            case R.id.video:
            case R.id.video2:
                // In full screen, tapping the inset swaps the two views. Tapping the large view
                // toggles the landscape controls and ruler, re-arming the 5-second auto-hide when
                // they are shown.
                if (fullScreen.get()) {
                    boolean smallScreen = checkIsSmallScreen(view.getId());
                    if (smallScreen) {
                        isBig = !isBig;
                        switchBigSmall();
                    } else {
                        if (landfunction.get()) {
                            setLandFunction(false);
                            getViewDataBinding().timeRule.setVisibility(View.GONE);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        } else {
                            setLandFunction(true);
                            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                    }
                }
                break;
            case R.id.ivPicInPic:
            case R.id.ivPicInPic2:
                isSmall = !isSmall;
                switchSmallGone();
                break;
            case R.id.video_land:
            case R.id.video_l:
                toVideo();
                break;
            case R.id.monitor_land:
            case R.id.monitor_l:
                // Toggles volume on the first player only. It is refused while that player is
                // paused or idle, or when its speed is not exactly 1.0x.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY
                        || videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                if (videoPlayHelper.getSpeed() != 1f) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                    return;
                }
                if (!videoPlayHelper.getVolume()) {
                    videoPlayHelper.setVolume(true);
                    getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                    getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                } else {
                    videoPlayHelper.setVolume(false);
                    getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting_close, R.string.monitor);
                    getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                }
                break;
            case R.id.shot_land:
            case R.id.shot_l:
                toShot();
                break;
            case R.id.speed_add2:
                // Stepping is refused unless each player is buffering or preparing. A first-player
                // speed of -1 makes the tap do nothing, and 16x is the ceiling. Volume is set to
                // true before the step. The value shown in the UI is the one returned by the first
                // player, and the second player steps separately.
                if ((videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY)
                        || (videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    return;
                }
                float preSpeed = videoPlayHelper.getSpeed();
                if (preSpeed != -1f) {
                    if (preSpeed == mSpeed[mSpeed.length - 1]) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                        return;
                    }
                    videoPlayHelper.setVolume(true);
                    getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                    getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    setSpeed(videoPlayHelper.setPlaybackSpeed2(true));
                    videoPlayHelper2.setPlaybackSpeed2(true);
                }
                break;
            case R.id.speed_remove2:
                // The same rule as speed_add2, checked per player, with 1/16x as the floor.
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    return;
                }
                if (videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.BUFFING_PLAY && videoPlayHelper2.getPlayStatus() != VideoPlayHelper2.PlayStatus.PREPARE_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                    return;
                }
                preSpeed = videoPlayHelper.getSpeed();
                if (preSpeed != -1f) {
                    if (preSpeed == mSpeed[0]) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                        return;
                    }
                    videoPlayHelper.setVolume(true);
                    getViewDataBinding().monitorL.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
                    getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                    setSpeed(videoPlayHelper.setPlaybackSpeed2(false));
                    videoPlayHelper2.setPlaybackSpeed2(false);
                }
                break;
            case R.id.last_month:
                // Steps the date back one day, resets the ruler, players, volume and recording,
                // and then queries the new day's records. If the step cannot be computed, it shows
                // a data-error toast.
                String s = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(s)) {
                    String[] strings = s.split("-");
                    setYear(Integer.parseInt(strings[0]));
                    setMonth(Integer.parseInt(strings[1]));
                    setDay(Integer.parseInt(strings[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    closeMonitor();
                    stopRecord();
                    changeVideoTypeToZero();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.next_month:
                try {
                    // A forward step is refused when TimeUtils.isYeaterday2 returns zero or less
                    // for the current date. queryRecordList only refuses below zero.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        return;
                    }
                    String s1 = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(s1)) {
                        String[] strings = s1.split("-");
                        setYear(Integer.parseInt(strings[0]));
                        setMonth(Integer.parseInt(strings[1]));
                        setDay(Integer.parseInt(strings[2]));
                        cleanTimebarview();
                        cleanPlayVideo();
                        stopRecord();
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
            case R.id.month_day:
                createCalendarFragment(getDateForYMD());

                break;
            case R.id.showshot:
                // Tapping the preview hides it and shares the saved image, unless the first player
                // is paused.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }

                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.speed_l:
                createSpeedSelectFragment(view.getId());
                break;
            case R.id.pause2:
            case R.id.videoPause:
            case R.id.pause:
                // Play and pause need time parts on the ruler and neither player buffering. The
                // pause flag stays false only if both playVideo calls return true, and the &&
                // means the second player is not started when the first fails.
                if (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0) {
                    if (TextUtils.isEmpty(mDeviceInfoBean1.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                    return;
                }
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY
                        || videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.BUFFING_PLAY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setPause(!(videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime(), isSeek)
                        && videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime(), isSeek)));
                setSpeed(videoPlayHelper.getSpeed());
                break;
            default:
                break;
        }
    }

    @Override
    public Class<BallRemoteRecordBaseViewModel> getModelClass() {
        return BallRemoteRecordBaseViewModel.class;
    }

    @Override
    public void init() {
        // Registration comes first so bus replies to queries started later in init are received.
        // The players must exist before initTimeBar and initData, whose callbacks and queries use
        // them.
        LiveDataBusController.getInstance().addRegister("BallRemoteRecordFragment", this, null);
        LifecycleMonitor.getInstance().setTag("BallRemoteRecordFragment");
        initObservableField();
        initView();
        initVideoPlayHelper();
        initTimeBar();
        initData();
    }

    @Override
    @SuppressLint("LongLogTag")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Ignored when arg2 is 2 or when the TimeSetBean has no time. Otherwise isSameTime is
            // reset to true and initData re-reads the config.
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
            case 65618:
                // Forwards to CalendarFragment with obj as an int, the isSameTime flag as 0 or 1,
                // and arg1 and arg2 merged by yearMonthPolymerization. It is skipped when arg1 is
                // -1.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment",
                            Message.obtain(null, 65617, ((Integer) msg.obj).intValue(), isSameTime ? 0 : 1,
                                    Long.valueOf(MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2))));
                }
                break;
            case 65568:
                initData();
                break;
            case 65565:
            case 65698:
                long seek = startTime;
                final String dateForYMD = getDateForYMD();
                long l = 0;
                if (seek != -1) {
                    l = TimeUtils.dateToMillisecond(dateForYMD);
                } else {
                    l = TimeUtils.dateToMillisecondHasZone(dateForYMD, TimeUtils.offsetToZone(offsetTime));
                }
                // arg1 is a base time in seconds. It is turned into a date string in phone time,
                // or in device time when the zones differ, to look up that day's time parts.
                String s = isSameTime ? TimeUtils.millisecondToDate(msg.arg1 * 1000L) : TimeUtils.millisecondToDateHasZone(msg.arg1 * 1000L, TimeUtils.offsetToZone(offsetTime));
                List<TimeRuleView2.TimePart> day = baseViewModel.checkHasTimePart(s, 99);
                if (day != null && day.size() > 0) {
                    setPause(false);
                    // Both players take arg1 less DST as their reference and a path spanning the
                    // whole day, from second 0 to 60*60*24-1 = 86399.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1 - (int) summer);
                    videoPlayHelper.setPath(mDeviceInfoBean1.deviceId, 0, 60 * 60 * 24 - 1);
                    videoPlayHelper2.setRecordReferenceTime(msg.arg1 - (int) summer);
                    videoPlayHelper2.setPath(mDeviceInfoBean2.deviceId, 0, 60 * 60 * 24 - 1);
                    Fragment parentFragment = getParentFragment();
                    getViewDataBinding().timeRule.setTimePartList(day);
                    getViewDataBinding().timeRule.setOffset(summer);
                    // With form type 1 the start is relative to the base time. For example,
                    // startTime = arg1 + 3600 places the ruler at 3600. Otherwise playback starts
                    // at the first part.
                    if (((parentFragment instanceof RemoteRecordBaseFragment) && (((RemoteRecordBaseFragment) parentFragment).getFormType() == 1))) {
                        getViewDataBinding().timeRule.setCurrentTime((int) startTime - msg.arg1);
                        setTime((int) startTime - msg.arg1);
                    } else {
                        getViewDataBinding().timeRule.setCurrentTime(day.get(0).startTime);
                        setTime(day.get(0).startTime);
                    }
                    setVideoPlayTime(day);
                } else {
                    // With no parts the ruler is cleared, and the toast names either the device or
                    // its parent recorder.
                    cleanTimebarview();
                    if (TextUtils.isEmpty(mDeviceInfoBean1.getFatherDeviceId())) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day_nvr));
                    }
                }
                break;
            case 65592:

                showLoadDialog(" ", 0, false);
                break;
            case 65593:
                // -1 means no code, so the plain cancel is used. Otherwise the code is passed
                // along. Any dialog shown by showLoadDialog is also dismissed.
                int code = msg.arg1;
                if (code == -1) {
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(code);
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case 65725:
                // Both players are stopped unless both are already paused. Recording is finished
                // and volume is reset either way.
                if (!(videoPlayHelper.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY
                        && videoPlayHelper2.getPlayStatus() == VideoPlayHelper2.PlayStatus.PAUSE_PLAY)) {
                    stopVideo();
                }
                stopRecord();
                closeMonitor();
                break;
            case 65726:
                resumeVideo();
                break;
        }
        return false;
    }

    @Override
    public void typeSelectResult(int formRequestCode, int index, TypeSelectBean obj) {
        // index comes from mSpeedList, which lines up with mSpeed, so the UI and both players get
        // the same rate.
        setSpeed(mSpeed[index]);
        videoPlayHelper.setPlaybackSpeed(index);
        videoPlayHelper2.setPlaybackSpeed(index);
    }

    @Override
    public void setDate(Long date) {
        try {
            String s = TimeUtils.millisecondToDate(date);
            if (!TextUtils.isEmpty(s)) {
                mActivity.onBackPressed();
                String[] strings = s.split("-");
                setYear(Integer.parseInt(strings[0]));
                setMonth(Integer.parseInt(strings[1]));
                setDay(Integer.parseInt(strings[2]));
                setSpeed(mSpeed[4]);
                videoPlayHelper.setPlaybackSpeed(4);
                videoPlayHelper2.setPlaybackSpeed(4);
                videoPlayHelper.stop2();
                videoPlayHelper2.stop2();
                cleanTimebarview();
                closeMonitor();
                stopRecord();
                changeVideoTypeToZero();
                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Refuses a date only when isYeaterday2 is below zero. A ParseException still sends the query.
     * It returns true even when the view model is null. Queries use getDeviceInfoBean, not the two
     * child beans.
     */
    private boolean queryRecordList(String date) {
        try {
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.preQueryRecordList(getDeviceInfoBean().getDeviceId(), date);
            }
        }
        return true;
    }

    /**
     * Takes characters 0 to 9 as the date and 11 to 18 as the time, joined by a space, so the
     * string needs at least 19 characters. An empty string falls back to the current time.
     */
    private long getTimeData(String time) {
        long defult = new Date().getTime();
        if (!TextUtils.isEmpty(time)) {
            return TimeUtils.dayToMillisecond(time.substring(0, 10) + " " + time.substring(11, 19));
        }
        return defult;
    }

    /**
     * Restarts both players at the ruler position. The return values are ignored, so the pause
     * flag is not updated here.
     */
    private void resumeVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Leaving full screen comes first. Then any fragment in fl_s consumes the back press, but
        // only a TypeSelectFragment is actually removed.
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl_s);
        if (fragment != null) {
            if (fragment instanceof TypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag("BallRemoteRecordFragment");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setSpeed(1.0f) sets mSelect to 4 through getSelect, so both players resume at index 4
        // whatever rate was chosen before.
        if (pause.get()) {
            setPause(false);
        }
        setSpeed(mSpeed[4]);
        if (videoPlayHelper != null) {
            videoPlayHelper.setPlaybackSpeed(mSelect);
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.setPlaybackSpeed(mSelect);
        }
    }

    @Override
    public void onDestroyView() {
        // The handler is emptied before the players are released, so a pending delayed seek cannot
        // reach a released player. offsetTime and summer are reset so the next view recomputes
        // them.
        LiveDataBusController.getInstance().removeRegister("BallRemoteRecordFragment", this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
            baseViewModel.clear();
        }
        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        videoPlayHelper2.release();
        offsetTime = -1;
        summer = 0;
        super.onDestroyView();

    }

    public void getTimeSet(int what) {
        if (baseViewModel != null) {
            // Child devices ask through their father's id, and top-level devices use their own.
            baseViewModel.getTimeSet(TextUtils.isEmpty(mDeviceInfoBean1.getFatherDeviceId()) ? mDeviceInfoBean1.getDeviceId() : mDeviceInfoBean1.getFatherDeviceId(), what);
        }
    }

    private void shareImgFile(String picPath) {
        // From Android Q the image is shared as a copy. Older versions share the path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, picPath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, picPath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    public void queryRecordFileDay(int year, int month) {
        // Uses getDeviceInfoBean, so a gun-ball parent queries its first child.
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), year, month);
        }
    }

    public void showLoadDialog(String msg, int res, boolean canCanle) {
        // The dialog is built once, so later calls reuse the first message, icon and cancelable
        // setting.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, msg, res);
            dialog.setCancelable(canCanle);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    /**
     * A full reset: stops both players, clears the ruler, recording, volume and view-model cache,
     * pops the top entry, and queries the month and day again.
     */
    public void changePlaySrc() {
        videoPlayHelper.stop2();
        videoPlayHelper2.stop2();
        cleanTimebarview();
        stopRecord();
        closeMonitor();
        baseViewModel.clearMap();
        mActivity.onBackPressed();
        changeVideoTypeToZero();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * When the zones differ and a seek time exists, the date comes from startTime in device time
     * and that exact date is queried, bypassing the parent's seek date. When the zones differ
     * without a seek time, today in device time is used. When the zones match, the current fields
     * are kept.
     */
    public void getData() {
        baseViewModel.setDeviceBean(mDeviceInfoBean1);
        if (!isSameTime && startTime != -1) {
            setDate(TimeUtils.millisecondToDateHasZone(startTime * 1000, TimeUtils.offsetToZone(offsetTime)));
            baseViewModel.setZone(offsetTime);
            queryRecordFileDay(year.get(), month.get());
            queryRecordList(TimeUtils.millisecondToDateHasZone(startTime * 1000, TimeUtils.offsetToZone(offsetTime)));
            return;
        } else if (!isSameTime) {
            float time = offsetTime / 60f;
            setDate(TimeZoneUtil.getFormatedDateString(time));
            baseViewModel.setZone(offsetTime);
        }
        queryRecordFileDay(year.get(), month.get());
        queryRecordList();
    }

    /**
     * Null-checked because player callbacks and bus messages call it.
     */
    private void stopVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.stop2();
        }
        if (videoPlayHelper2 != null) {
            videoPlayHelper2.stop2();
        }
    }

    /**
     * Expects "year-month-day" with at least three parts. For example, "Y-3-7" gives month 3 and
     * day 7. Missing fields are created on the first call, and later calls update them through the
     * setters.
     */
    public void setDate(String date) {
        String[] strings = date.split("-");
        if (year == null) {
            year = new ObservableField<>(Integer.parseInt(strings[0]));
        } else {
            setYear(Integer.parseInt(strings[0]));
        }
        if (month == null) {
            month = new ObservableField<>(Integer.parseInt(strings[1]));
        } else {
            setMonth(Integer.parseInt(strings[1]));
        }
        if (day == null) {
            day = new ObservableField<>(Integer.parseInt(strings[2]));
        } else {
            setDay(Integer.parseInt(strings[2]));
        }
    }

    /**
     * notifyChange follows set because ObservableField.set only notifies when the value changes,
     * and the binding must refresh even when the value is repeated. The other setters below work
     * the same way.
     */
    private void setPause(boolean pause) {
        if (this.pause != null) {
            this.pause.set(pause);
            this.pause.notifyChange();
        }
    }

    /**
     * Maps indices 0 to 8 to ic_speed_1 to ic_speed_9. Any other value keeps the 1.0x icon.
     */
    private void setSelect(int select) {
        int speedID = R.mipmap.ic_speed_5;
        switch (select) {
            case 0:
                speedID = R.mipmap.ic_speed_1;
                break;
            case 1:
                speedID = R.mipmap.ic_speed_2;
                break;
            case 2:
                speedID = R.mipmap.ic_speed_3;
                break;
            case 3:
                speedID = R.mipmap.ic_speed_4;
                break;
            case 4:
                speedID = R.mipmap.ic_speed_5;
                break;
            case 5:
                speedID = R.mipmap.ic_speed_6;
                break;
            case 6:
                speedID = R.mipmap.ic_speed_7;
                break;
            case 7:
                speedID = R.mipmap.ic_speed_8;
                break;
            case 8:
                speedID = R.mipmap.ic_speed_9;
                break;
        }

        getViewDataBinding().speedL.setIcon(speedID, R.string.double_speed);
    }

    public void setFullScreen(Boolean status) {
        if (this.fullScreen != null) {
            this.fullScreen.set(status);
            this.fullScreen.notifyChange();
        }

    }

    public void setLandFunction(Boolean status) {
        if (this.landfunction != null) {
            this.landfunction.set(status);
            this.landfunction.notifyChange();
        }
    }

    private void setShowShot(boolean show) {
        if (this.showShot != null) {
            this.showShot.set(show);
            this.showShot.notifyChange();
        }
    }

    private void setShowBlack(boolean show) {
        if (this.showBlack != null) {
            this.showBlack.set(show);
            this.showBlack.notifyChange();
        }
    }

    public void setDay(Integer day) {
        if (this.day != null) {
            this.day.set(day);
            this.day.notifyChange();
        }
    }

    public void setVideoTime(Integer videotime) {
        if (this.videoTime != null) {
            this.videoTime.set(videotime);
            this.videoTime.notifyChange();
        }
    }

    /**
     * Updates the label, then mSelect and the icon from the exact rate. A rate not in mSpeed keeps
     * the previous icon.
     */
    public void setSpeed(Float speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
        getSelect(speed);
        setSelect(mSelect);
    }

    /**
     * Converts ruler or player seconds to displayed seconds by removing the DST shift.
     */
    private void setTime(long time) {

        setVideoTime((int) (time - summer));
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

    /**
     * For a gun-ball parent the first child is returned. If that parent has no children, or the
     * parent fragment is of another type, mDeviceInfoBean is returned.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            DeviceInfoBean deviceInfoBean = ((RemoteRecordBaseFragment) parentFragment).getDeviceInfoBean();
            if (!DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                return deviceInfoBean;
            }
            List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
            if (childDeviceInfoBean != null && childDeviceInfoBean.size() > 0) {
                return childDeviceInfoBean.get(0);
            }
        }
        return mDeviceInfoBean;
    }


    /**
     * Takes the first two children only when there are at least two. Otherwise mDeviceInfoBean1
     * and mDeviceInfoBean2 keep their earlier values, or stay null.
     */
    public void setDevice(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        List<DeviceInfoBean> childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.deviceId);
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() >= 2) {
            mDeviceInfoBean1 = childDeviceInfoBean.get(0);
            mDeviceInfoBean2 = childDeviceInfoBean.get(1);
        }
    }

    public DeviceInfoBean getDevice() {
        return this.mDeviceInfoBean;
    }

    /**
     * startTime is in seconds. It decides the seek path in getData and the ruler start in
     * handleMessage.
     */
    public void setSeekDate(long startTime, String seekDate) {
        this.seekDate = seekDate;
        this.startTime = startTime;
    }
}
