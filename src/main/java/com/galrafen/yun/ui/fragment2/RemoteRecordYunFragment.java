/*
 * Plays back a device's cloud recordings for one chosen day, driving a VideoPlayHelper3 from a
 * time bar, an alarm list and a set of playback buttons. init binds the observable fields to the
 * layout, builds the player, asks the view model for the month's recording days and, 500 ms later,
 * for the day's recording list. Those answers come back as bus messages to handleMessage, which
 * loads the day's time parts into the player, the time bar and the list, then starts playback. The
 * year, month and day fields form the "y-M-d" key every lookup uses, and setDate(String) must
 * create them before init reads them.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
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
import com.galrafen.yun.adapter.RecordAlarmAdapter;
import com.galrafen.yun.bean.CloudFileBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.HttpResultQueryCloud;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RemoteRecordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.FileNameUtils;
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
 * Receives bus messages, player layout callbacks, progress and status callbacks from the player,
 * list item clicks and date picks from the calendar, and turns each into player or view changes.
 */
public class RemoteRecordYunFragment extends BaseViewModelFragment<RemoteRecordYunViewModel, RemoteRecordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, NewMediaPlayLayout2.PlayLayoutListener, VideoPlayHelper3.VideoCallBack
        , RecordAlarmAdapter.Click, CalendarFragment.Click {
    /**
     * Also the key under which init registers on LiveDataBusController and LifecycleMonitor, and
     * under which onDestroyView and onDestroy remove those registrations.
     */
    public static final String TAG = "RemoteRecordYunFragment";

    /**
     * Handler message code that hides the landscape overlay and the time bar; it is always posted
     * with a 5000 ms delay and removed when the user touches the bar or leaves full screen.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;

    /**
     * Handler message code for the delayed seek that follows a time bar drag; arg1 carries the
     * target time.
     */
    public static final int DELAY_SEEK_TO = 1;

    /**
     * Created in init and released in onDestroyView; most methods call it without a null check, so
     * they must not run outside that window.
     */
    private VideoPlayHelper3 videoPlayHelper;

    /**
     * Set to the start time of the part the time bar switches to, and reset to -1 by
     * cleanPlayVideo.
     */
    private int startCurrent;

    /**
     * Shown date parts. They are created by setDate(String), bound to the layout in init, and
     * joined by getDateForYMD into the key used for every query.
     */
    private ObservableField<Integer> year;

    private ObservableField<Integer> month;

    /**
     * Labels loaded from R.array.video_type2. videoTypeStringToAliyunVideoType maps the label at
     * index 0 to type 0 and the label at index 1 to type 1.
     */
    private String[] videoTypeArray;

    private ObservableField<Integer> day;

    /**
     * Holds one of the videoTypeArray labels; init starts it at index 1, which is also the only
     * type for which leaving full screen shows the list again.
     */
    private ObservableField<String> videoType;

    /**
     * Mirrors the player's speed for display; it is read back by the speed buttons to detect that
     * the player did not change speed.
     */
    private ObservableField<Float> speed;

    /**
     * Position shown under the time bar, in the same units as TimeRuleView2 times;
     * cleanTimebarview sets it to 0.
     */
    private ObservableField<Integer> videoTime;

    private ObservableField<Boolean> fullScreen;

    /**
     * Whether the overlay controls are visible while in full screen; the handler hides them again
     * 5 s after they are shown.
     */
    private ObservableField<Boolean> landfunction;

    /**
     * Bound pause state, kept in step with the video layout through setPause.
     */
    private ObservableField<Boolean> pause;

    /**
     * Whether the screenshot thumbnail is visible; it is hidden by handler message 0 after 3000 ms
     * or when the thumbnail is tapped.
     */
    private ObservableField<Boolean> showShot;

    /**
     * While true, videoCurrent ignores player progress so the bar stays where the finger left it;
     * it is set on a drag during playback and cleared when the delayed seek runs.
     */
    boolean disableRefreshTimeRule = false;

    /**
     * Path of the last screenshot; tapping the thumbnail shares this file.
     */
    private String screenCapturePath;

    /**
     * List of the day's time parts; it receives the same parts as the time bar through
     * setRecordData and highlights the one at the current play time.
     */
    private RecordAlarmAdapter recordAlarmAdapter;

    /**
     * Bound to the main looper so the view and player work in every message runs on the UI thread;
     * onDestroyView removes all pending messages before the player is released.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 0 is posted by screenShot to hide the thumbnail after 3 s.
                case 0:
                    setShowShot(false);
                    break;
                case DELAY_SEEK_TO:
                    // The flag is cleared before the seek so that progress callbacks from the new
                    // position move the time bar again.
                    disableRefreshTimeRule = false;
                    videoPlayHelper.seekTo(msg.arg1);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    // Hides both the overlay controls and the time bar, leaving only the video in
                    // full screen.
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Joins the fields without zero padding, so year 2024, month 5, day 3 gives "2024-5-3". This
     * string keys the view model's time parts and is what TimeUtils.dateToMillisecond receives
     * throughout the class.
     */
    private String getDateForYMD() {
        StringBuilder date = new StringBuilder();
        date.append(year.get()).append("-");
        date.append(month.get()).append("-");
        date.append(day.get());
        return date.toString();
    }

    /**
     * Queries the recording list for the date currently shown; the result arrives later through
     * handleMessage.
     */
    private boolean queryRecordList(){
        String date =getDateForYMD();
        return queryRecordList(date);
    }

    /**
     * Loads the cached parts for the shown day and the given type into the player and the time
     * bar, then plays from the first part. If that day has no parts for the type, it clears the
     * bar and shows a toast.
     */
    private void resetTimePartForTypeChange(int recordType) {
        List<TimeRuleView2.TimePart> timeParts = baseViewModel.checkHasTimePart(getDateForYMD(), recordType);
        if (timeParts != null && timeParts.size() > 0) {
            // The reference time is the start of the day in seconds: the millisecond value from
            // TimeUtils divided by 1000.
            videoPlayHelper.setRecordReferenceTime((int) (TimeUtils.dateToMillisecond(getDateForYMD()) / 1000));
            // The range 0 to 86399 covers every second of one day, so the path set here spans the
            // whole day until the time bar picks a specific part.
            videoPlayHelper.setPath(timeParts.get(0).iotid, timeParts.get(0).path, 0, 86399);
            getViewDataBinding().timeRule.setTimePartList(timeParts);
            getViewDataBinding().timeRule.setCurrentTime(timeParts.get(0).startTime);
            setTime(timeParts.get(0).startTime);
            if (videoPlayHelper != null) {
                // Returns without playing when the bar ended up with no parts, since playVideo
                // needs a position inside one.
                if ((getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                    return;
                }

                if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                    setSpeed(videoPlayHelper.getSpeed());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
            }
        } else {
            // Clears the bar and the shown time so a previous day's parts are not left on screen.
            cleanTimebarview();
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
        }

    }

    /**
     * Saves the current frame to a new file and, on success, shows a thumbnail sized to the
     * frame's aspect ratio and schedules it to hide.
     */
    private void screenShot(VideoPlayHelper3 videoPlayHelper) {
        //有的手机不给权限不能截屏
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            //如果是多通道设备
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            // The nickname is used when it is not empty; otherwise the file name falls back to the
            // device name.
            String fileName = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            boolean shotSuccess = videoPlayHelper.screenShot(new File(fileName));
            if (shotSuccess) {
                // Tells MultimediaFragment through the bus, with code 65567, that a new media file
                // exists.
                LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));


                BitmapFactory.Options opts2 = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills
                // outWidth and outHeight, which is all the sizing below needs.
                opts2.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(fileName, opts2);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().showshot.getLayoutParams();
                //按截图的宽高比设置它的高度
                layoutParams.height = (int) (opts2.outHeight / (float) opts2.outWidth * mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
                getViewDataBinding().showshot.setLayoutParams(layoutParams);

                // Hides the thumbnail 3 s later through handler message 0; the path is stored so a
                // tap before then can share it.
                hand.sendEmptyMessageDelayed(0, 3000);
                screenCapturePath = fileName;
                setShowShot(true);
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                GlideUtils.loadImage(mActivity, screenCapturePath, requestOptions, getViewDataBinding().showshot);

            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_fail_video_is_play));
            }
        }
    }

    /**
     * Starts writing the playing video to a new file and returns whether recording began. It
     * returns false without recording when the permission check or the free space check fails.
     */
    private boolean startRecord(VideoPlayHelper3 videoPlayHelper) {
        //有的手机不给权限不能录屏
        if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The threshold comes from the "disk_space" preference as a string with the default
            // "50"; a value that is not a number would make Long.parseLong throw
            // NumberFormatException.
            boolean b = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
            if (!b) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.insufficient_disk_space));
                return false;
            }

            DeviceInfoBean deviceInfoBean = getDeviceInfoBean();
            //如果是多通道设备
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }

            String fileName = FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
            // The same toast call reports either success or failure, picked by the helper's
            // result.
            boolean isRecording = videoPlayHelper.startRecord(fileName);
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(isRecording ? R.string.start_video : R.string.record_fail_video_is_play));
            return isRecording;
        } else {
            return false;
        }
    }

    /**
     * Stops recording and restores both record icons to their idle look. The bus and the toast are
     * used only when the helper returns a non-empty path, meaning a file was written.
     */
    private void stopRecord(VideoPlayHelper3 videoPlayHelper) {
        String stopRecordString = videoPlayHelper.stopRecord();
        if (!TextUtils.isEmpty(stopRecordString)) {
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.stop_video));
        }

        // The binding is checked because this also runs from player status callbacks, which can
        // arrive when no view is present.
        if (getViewDataBinding() != null) {
            getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w);
            getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video);
        }
    }

    /**
     * Replays from the time bar's current time. It warns when nothing is playing and the bar has
     * no parts, but still calls playVideo and refreshes the speed.
     */
    @Override
    public void PlayLayoutRefreshVideo() {
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
            }
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
            setSpeed(videoPlayHelper.getSpeed());
        }
    }

    @Override
    public Class<RemoteRecordYunViewModel> getModelClass() {
        return RemoteRecordYunViewModel.class;
    }

    /**
     * Returns the same unpadded "y-M-d" string as getDateForYMD, for callers outside this class.
     */
    public String getDate() {
        StringBuilder date = new StringBuilder();
        date.append(year.get()).append("-");
        date.append(month.get()).append("-");
        date.append(day.get());
        return date.toString();
    }

    /**
     * Handles bus messages by their what code. Every path returns false, whether the message was
     * acted on or ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20566:
                // msg.obj carries a date string. The message is ignored unless that date falls on
                // the same day as the one shown, compared by their millisecond values.
                if (TimeUtils.dateToMillisecond(getDateForYMD()) != TimeUtils.dateToMillisecond((String) msg.obj)) {
                    return false;
                }
                // The cached parts for the shown day and type are reloaded into the player's
                // limits and the time bar without restarting playback.
                List<TimeRuleView2.TimePart> timeParts = baseViewModel.checkHasTimePart(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                if (timeParts != null && timeParts.size() > 0) {
                    videoPlayHelper.setTimeParts(timeParts);
                    videoPlayHelper.setMinTime(timeParts.get(0).startTime);
                    videoPlayHelper.setMaxTime(timeParts.get(timeParts.size() - 1).endTime);
                    getViewDataBinding().timeRule.setTimePartList(timeParts);
                    // Moves the bar only when the player's current range is no longer one of the
                    // parts. For parts 100–200 and 300–400 and a current range of 250–260, i = 0
                    // finds 200 < 250 and 300 > 260, so the bar jumps to 300; a range equal to a
                    // listed part stops the loop with the bar unchanged.
                    int startTime = videoPlayHelper.getStartTime();
                    int endTime = videoPlayHelper.getEndTime();
                    for (int i = 0; i < timeParts.size(); i++) {
                        TimeRuleView2.TimePart timePart = timeParts.get(i);
                        TimeRuleView2.TimePart nextTimePart = null;
                        if (i < timeParts.size() - 1) {
                            nextTimePart = timeParts.get(i + 1);
                        }
                        if (timePart.startTime == startTime && timePart.endTime == endTime) {
                            break;
                        }
                        if (nextTimePart != null && timePart.endTime < startTime && nextTimePart.startTime > endTime) {
                            getViewDataBinding().timeRule.setCurrentTime(nextTimePart.startTime);
                            break;
                        } else if (endTime <= timePart.startTime) {
                            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
                            break;
                        }
                    }
                    setRecordData(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                } else {
                    return false;
                }
                break;
            case 20600:
                // Re-registers this fragment's tag with LifecycleMonitor.
                addAppEnterBackground();
                break;
            case 65592:
                //noinspection ConstantConditions
                ((MainAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 65593:
                // An arg1 of -1 cancels through the no-argument overload; any other value cancels
                // the dialog created with that value.
                if (msg.arg1 == -1) {
                    //noinspection ConstantConditions
                    ((MainAcitivty) mActivity).cancleLoadDialog();
                } else {
                    //noinspection ConstantConditions
                    ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                }
                break;
            case 65618:
            case 1048689:
                // Forwards the answer to CalendarFragment as code 65617, with msg.obj as arg1 and
                // the year and month from arg1 and arg2 combined by MonthBinaryUtils. An arg1 of
                // -1 is dropped.
                if (msg.arg1 != -1) {
                    LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, (int) msg.obj, 0,
                            MonthBinaryUtils.yearMonthPolymerization(msg.arg1, msg.arg2)));
                }
                break;
            case 65725:
                // Returns to normal speed, stops the video and any recording, and turns the sound
                // back on, in that order, so recording stops before the icons are reset.
                setSpeed(1f);
                pauseVideo();
                stopRecord(videoPlayHelper);
                closeMonitor();
                break;
            case 65726:
                // Resumes from the time bar's current time.
                resumeVideo();
                break;
            case 1048688:
                // Acts only when arg1 is 0 and the body reports result code 0. A used value of 1
                // triggers the month and day queries, the same way init does; any other value
                // shows the error toast.
                if (msg.arg1 == 0) {
                    HttpResultQueryCloud body = (HttpResultQueryCloud) msg.obj;
                    if (body != null && body.getResultCode() == 0 && body.getBody() != null) {
                        int used = body.getBody().getUsed();
                        body.getBody().getRecordType();
                        if (used == 1) {
                            queryRecordFileDay(year.get(), month.get());
                            // The day list is requested 500 ms after the month query, matching the
                            // delay used in init.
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
                break;
            case 1048690:
                // arg1 is the start of a day in seconds, so it is scaled to milliseconds before
                // the comparison; for example, an arg1 of 1700000000 is compared as 1700000000000.
                long dateRecordList = TimeUtils.dateToMillisecond(getDateForYMD());
                if ((msg.arg1 * 1000L) != dateRecordList) {

                    return false;
                }
                List<TimeRuleView2.TimePart> timeParts1 = baseViewModel.checkHasTimePart(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));
                if (timeParts1 != null && timeParts1.size() > 0) {
                    // Loads the day's parts into the player, with a whole-day path from second 0
                    // to 86399, and places the bar and the shown time at the first part's start.
                    setPause(false);
                    videoPlayHelper.setTimeParts(timeParts1);
                    videoPlayHelper.setMinTime(timeParts1.get(0).startTime);
                    videoPlayHelper.setMaxTime(timeParts1.get(timeParts1.size() - 1).endTime);

                    // The reference time from the message anchors the player's times to the start
                    // of this day.
                    videoPlayHelper.setRecordReferenceTime(msg.arg1);

                    videoPlayHelper.setPath(timeParts1.get(0).iotid, timeParts1.get(0).path, 0, 86399);

                    setRecordData(getDateForYMD(), videoTypeStringToAliyunVideoType(videoType.get()));

                    getViewDataBinding().timeRule.setCurrentTime(timeParts1.get(0).startTime);
                    getViewDataBinding().timeRule.setTimePartList(timeParts1);
                    setTime(timeParts1.get(0).startTime);
                } else {
                    cleanTimebarview();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                    return false;
                }
                if (videoPlayHelper == null) {
                    videoPlayHelper.showReset();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                    return false;
                } else if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY || (getViewDataBinding().timeRule.getmTimePartList() != null && getViewDataBinding().timeRule.getmTimePartList().size() != 0)) {

                    if (msg.what != 65698 || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                        // Plays from the bar's current time, which was just set to the first
                        // part's start. On failure, the player shows its reset state and a toast
                        // is shown.
                        if (videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime())) {
                            setSpeed(videoPlayHelper.getSpeed());
                        } else {
                            videoPlayHelper.showReset();
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.video_file_play_fail));
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_if_there_any_cloud_video_files_day));
                }
                break;
        }
        return false;
    }

    /**
     * Click handler for every view wired in init, chosen by view id.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.video:
                // A tap on the video in full screen shows the overlay and the time bar when
                // hidden, with a fresh 5 s auto-hide. A tap when they are shown hides them at once
                // and cancels the pending hide.
                if (fullScreen.get() && !landfunction.get()) {
                    setLandFunction(true);
                    getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                } else if (fullScreen.get()) {
                    setLandFunction(false);
                    getViewDataBinding().timeRule.setVisibility(View.GONE);
                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                }
                break;
            case R.id.video_type:
                creatMediaPlayVideoTypeChooseFragment(videoType.get());
                break;

            case R.id.month_day:
                creatCalendarFragment(getDateForYMD());
                break;
            // Steps the shown date back one day with getLastDay. The bar, the player and the list
            // are cleared before the new query so the old day's parts are not shown meanwhile.
            case R.id.last_month:
                String last = getLastDay(getDateForYMD());
                if (!TextUtils.isEmpty(last)) {
                    String[] split = last.split("-");
                    setYear(Integer.parseInt(split[0]));
                    setMonth(Integer.parseInt(split[1]));
                    setDay(Integer.parseInt(split[2]));
                    cleanTimebarview();
                    cleanPlayVideo();
                    cleanRecord();
                    queryRecordList(getDateForYMD());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.next_month:
                try {
                    // The step forward is refused when TimeUtils.isYeaterday2 returns zero or less
                    // for the current date. This is stricter than queryRecordList, which refuses
                    // only below zero.
                    if (TimeUtils.isYeaterday2(getDateForYMD()) <= 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                        return;
                    }

                    String next = getNextDay(getDateForYMD());
                    if (!TextUtils.isEmpty(next)) {
                        String[] split = next.split("-");
                        setYear(Integer.parseInt(split[0]));
                        setMonth(Integer.parseInt(split[1]));
                        setDay(Integer.parseInt(split[2]));
                        cleanTimebarview();
                        cleanPlayVideo();
                        cleanRecord();
                        queryRecordList(getDateForYMD());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Speed changes are allowed only in the BUFFING_PLAY and PREPARE_PLAY states; in any
            // other state a toast explains that the speed can be changed only during playback.
            case R.id.speed_remove2:
            case R.id.speed_remove:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        float speed = videoPlayHelper.setPlaybackSpeed(false);
                        if (speed != -1) {
                            // A returned speed equal to the shown one means the player did not
                            // move, so the lower limit was reached; -1 leaves everything
                            // unchanged.
                            if (speed == this.speed.get()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_minimum_speed));
                                return;
                            }
                            // After a speed change, the sound is switched on and both monitor
                            // icons are set to their "on" look.
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            setSpeed(speed);
                        } else {
                            return;
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.speed_add2:
            case R.id.speed_add:
                if (videoPlayHelper != null) {
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
                        float speed = videoPlayHelper.setPlaybackSpeed(true);
                        if (speed != -1) {
                            // A returned speed equal to the shown one means the upper limit was
                            // reached.
                            if (speed == this.speed.get()) {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.already_max_speed));
                                return;
                            }

                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                            setSpeed(speed);
                        } else {
                            return;
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.only_adjusted_during_playback));
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.showshot:
                // Hides the thumbnail and shares the saved screenshot when a path exists.
                setShowShot(false);
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.video_l:
            case R.id.video_land:
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (videoPlayHelper != null) {
                        // Toggles recording. Starting swaps both record icons to the stop look.
                        // Stopping is allowed only when recordTime() returns true; otherwise a
                        // toast says the recording is too short.
                        if (!videoPlayHelper.isRecordFlag()) {
                            boolean isRecording = startRecord(videoPlayHelper);
                            if (isRecording) {
                                getViewDataBinding().videoL.setBackgroundResource(R.mipmap.playback_function_video_close);
                                getViewDataBinding().videoLand.setBackgroundResource(R.mipmap.function_video_w_close);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.record_fail_video_is_play));
                            }
                        } else {
                            boolean b = videoPlayHelper.recordTime();
                            if (b) {
                                stopRecord(videoPlayHelper);
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.recording_time_too_short));
                            }
                        }
                    }
                }
                break;
            case R.id.shot_l:
            case R.id.shot_land:
                if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    screenShot(videoPlayHelper);
                }
                break;
            case R.id.monitor_l:
            case R.id.monitor_land:
                if (videoPlayHelper != null) {
                    // Sound can be toggled only once something has been played, and only at speed
                    // 1; at any other speed a toast explains why.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                        return;
                    }

                    if (videoPlayHelper.getSpeed() == 1) {
                        //开启关闭声音
                        boolean aBoolean = videoPlayHelper.getVolume();
                        if (!aBoolean) {
                            videoPlayHelper.setVolume(true);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
                        } else {
                            videoPlayHelper.setVolume(false);
                            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.currently_playing_at_double_speed_cannot_turn_on_audio));
                    }

                }
                break;
            case R.id.pause2:
            case R.id.pause:
                if (videoPlayHelper != null) {
                    // Refuses only when nothing is playing and the bar has no parts. Otherwise
                    // playVideo's result sets the pause state: false from playVideo shows the
                    // paused look.
                    if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                        return;
                    }
                    boolean play = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                    setPause(!play);
                    setSpeed(videoPlayHelper.getSpeed());
                }
                break;
            case R.id.full_screen:
                // Full screen needs a play status other than NO_PALY. Closing the calendar keeps
                // it from covering the landscape layout.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_make_sure_video_playing));
                    return;
                }
                setFullScreen(!fullScreen.get());
                fullScreenChange(fullScreen.get());
                closeCalendar();
                break;
            case R.id.landscape_back:
                // The back arrow in landscape always returns to the normal layout.
                setFullScreen(false);
                fullScreenChange(fullScreen.get());

                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Receives the date picked in the calendar as milliseconds, switches the shown day, stops
     * playback and recording, and queries both the month and the day. Any exception here is
     * swallowed without a message.
     */
    @Override
    public void setDate(Long time) {
        try {
            String date = TimeUtils.millisecondToDate(time);
            if (!TextUtils.isEmpty(date)) {
                // Runs the activity's back handling before the date fields change.
                mActivity.onBackPressed();
                String[] split = date.split("-");
                setYear(Integer.parseInt(split[0]));
                setMonth(Integer.parseInt(split[1]));
                setDay(Integer.parseInt(split[2]));

                // The player is stopped before the bar and the list are cleared, so no progress
                // callback moves the emptied bar.
                videoPlayHelper.stop();

                cleanTimebarview();
                cleanRecord();

                stopRecord(videoPlayHelper);

                queryRecordFileDay(year.get(), month.get());
                queryRecordList(getDateForYMD());
            }

        } catch (Exception e) {
        }
    }

    /**
     * Returns false and shows a toast only when TimeUtils.isYeaterday2 returns a negative value
     * for the date; otherwise it queries the view model and returns true.
     */
    private boolean queryRecordList(String date){
        try {
            if (TimeUtils.isYeaterday2(date) < 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.selected_date_greater_than_the_current));
                return false;
            }

            if (baseViewModel != null) {
                baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(), date, videoTypeStringToAliyunVideoType(videoType.get()));
            }

        } catch (ParseException e) {
            if (baseViewModel != null) {
                baseViewModel.queryCloudRecordList(getDeviceInfoBean().getDeviceId(), date, videoTypeStringToAliyunVideoType(videoType.get()));
            }
        }
        return true;
    }

    /**
     * Expects a "y-M-d" string such as "2024-5-3". On the first call it creates the three fields,
     * and later calls update them. init reads year and month, so this must have run before init.
     */
    public void setDate(String date) {
        String[] split = date.split("-");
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

    /**
     * Sets both monitor icons from the player's current volume state.
     */
    private void changMonitorStatus() {
        if (videoPlayHelper != null) {
            boolean volume = videoPlayHelper.getVolume();
            if (!volume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting_close);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w_close);
            } else if (volume) {
                getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
                getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
            }
        }
    }

    /**
     * Stops the player, returns to speed 1, drops any pending delayed seek and clears the path and
     * reference time, leaving the player with nothing to resume.
     */
    private void cleanPlayVideo() {
        startCurrent = -1;
        videoPlayHelper.stop();
        setSpeed(1f);
        hand.removeMessages(DELAY_SEEK_TO);
        videoPlayHelper.setRecordReferenceTime(0);
        videoPlayHelper.setPath("", "", 0, 0);
    }

    /**
     * Empties the list with a new empty list rather than null.
     */
    private void cleanRecord() {
        if (recordAlarmAdapter != null) {
            recordAlarmAdapter.setData(new ArrayList<>());
        }
    }

    /**
     * Moves the bar to 0, removes its parts and zeroes the shown time.
     */
    private void cleanTimebarview() {
        getViewDataBinding().timeRule.setCurrentTime(0);
        getViewDataBinding().timeRule.setTimePartList(new ArrayList<>());
        setVideoTime(0);
    }

    /**
     * Delegates to the parent only when the parent is a RemoteRecordBaseFragment; with any other
     * parent this does nothing.
     */
    private void closeCalendar() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).closeCalendar();
        }
    }

    /**
     * Opens the parent's calendar at the shown day, passing this fragment as the receiver of the
     * picked date.
     */
    private void creatCalendarFragment(String date) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).creatCalendarFragment(TimeUtils.dateToMillisecond(date),this,-1);
        }
    }


    /**
     * Opens the parent's type picker with the current label and the YUN source type.
     */
    private void creatMediaPlayVideoTypeChooseFragment(String videoType) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment) {
            ((RemoteRecordBaseFragment) parentFragment).creatMediaPlayVideoTypeChooseFragment(videoType, RemoteRecordTypeSelectionFragment.FromType.YUN);
        }
    }

    /**
     * Switches the activity, the parent and this layout between landscape full screen and the
     * normal portrait layout; the video container's params are applied once at the end for both
     * branches.
     */
    private void fullScreenChange(boolean fullScreen) {
        ((MainAcitivty) mActivity).changeStatusBar(fullScreen);
        ((MainAcitivty) mActivity).screenCrientation(fullScreen);

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment){
            ((RemoteRecordBaseFragment) parentFragment).fullScreenChange(fullScreen);
        }

        ConstraintLayout.LayoutParams layoutParams;
        setLandFunction(fullScreen);
        if (fullScreen) {
            setFullScreen(fullScreen);

            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);
            // Schedules the overlay and the time bar to hide 5 s after entering full screen.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);

            getViewDataBinding().videoType.setVisibility(View.GONE);

            getViewDataBinding().dayCl.setVisibility(View.GONE);

            getViewDataBinding().videoTime.setVisibility(View.GONE);

            getViewDataBinding().rv.setVisibility(View.GONE);

            getViewDataBinding().functionCl.setVisibility(View.GONE);
            // In full screen the time bar is detached from the type row and pinned to the bottom
            // of the video container, with white gradation marks.
            ConstraintLayout.LayoutParams timerulelayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            timerulelayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            timerulelayoutParams.bottomToBottom = R.id.video_cl;
            getViewDataBinding().timeRule.setLayoutParams(timerulelayoutParams);

            getViewDataBinding().timeRule.setGradationColor(R.color.white);

            NewMediaPlayLayout2 video = getViewDataBinding().video;
            ConstraintLayout.LayoutParams videolayoutParams = (ConstraintLayout.LayoutParams) video.getLayoutParams();
            videolayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            // In full screen the video is pinned to the parent's bottom instead of sitting above
            // function_cl.
            videolayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            video.setLayoutParams(videolayoutParams);

            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.topMargin = 0;
            // A height of 0 with a bottom constraint to the parent lets the container stretch
            // between its top and bottom constraints.
            layoutParams.height = 0;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

        } else {
            setFullScreen(fullScreen);
            // The pending auto-hide is dropped so it cannot hide the time bar in the normal
            // layout.
            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
            getViewDataBinding().timeRule.setVisibility(View.VISIBLE);

            getViewDataBinding().videoType.setVisibility(View.VISIBLE);

            getViewDataBinding().dayCl.setVisibility(View.VISIBLE);

            getViewDataBinding().videoTime.setVisibility(View.VISIBLE);


            // The list comes back only for the label at index 1; for the other type it stays
            // hidden.
            if (videoType.get().equals(videoTypeArray[1])) {
                getViewDataBinding().rv.setVisibility(View.VISIBLE);
            }

            getViewDataBinding().functionCl.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams timerulelayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().timeRule.getLayoutParams();
            timerulelayoutParams.topToBottom = R.id.video_type;
            timerulelayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().timeRule.setLayoutParams(timerulelayoutParams);

            getViewDataBinding().timeRule.setGradationColor(R.color.font_base_color_gray_new);

            NewMediaPlayLayout2 video = getViewDataBinding().video;
            ConstraintLayout.LayoutParams videolayoutParams = (ConstraintLayout.LayoutParams) video.getLayoutParams();
            videolayoutParams.bottomToTop = R.id.function_cl;
            videolayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            video.setLayoutParams(videolayoutParams);

            // Restores the 8 dp margins and the fixed dp_278 height and removes the bottom
            // constraint.
            layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().videoCl.getLayoutParams();
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278);
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().videoCl.setLayoutParams(layoutParams);
    }

    /**
     * Returns the day before the given "y-M-d" date, zero padded, or an empty string when the date
     * cannot be parsed; callers treat empty as an error.
     */
    private String getLastDay(String sNowDate1) {
        String lastDay = "";
        Calendar calendar = Calendar.getInstance();
        // With a "yy" pattern, a four-digit year is parsed literally, so "2024-5-3" reads as 3 May
        // 2024, not a two-digit year.
        SimpleDateFormat dft = new SimpleDateFormat("yy-MM-dd");

        try {
            Date date = dft.parse(sNowDate1);
            calendar.setTime(date);
            // The default lenient Calendar rolls day 0 into the previous month, so "2024-3-1"
            // becomes "2024-02-29". Splitting and parsing that result yields 2024, 2 and 29.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            dft = new SimpleDateFormat("yyyy-MM-dd");
            lastDay = dft.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastDay;
    }

    /**
     * Returns the day after the given date in the same way; for example, "2024-2-29" gives
     * "2024-03-01", and the last day of a month rolls into the next.
     */
    private String getNextDay(String sNowDate1) {
        String nextDay = "";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dft = new SimpleDateFormat("yy-MM-dd");

        try {
            Date date = dft.parse(sNowDate1);
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            dft = new SimpleDateFormat("yyyy-MM-dd");
            nextDay = dft.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nextDay;
    }

    /**
     * Connects the time bar to the player: part switches set the player's path, drags seek after a
     * pause, gaps stop playback, and touches manage the full screen auto-hide.
     */
    private void initTimebar() {
        getViewDataBinding().timeRule.setOnTimeChangedListener(new TimeRuleView2.OnTimeChangedListener() {

            @Override
            public void onReflashVideoPath(TimeRuleView2.TimePart part) {

                // Narrows the player's path from the whole day to the part the bar reached.
                videoPlayHelper.setPath(part.iotid, part.path, part.startTime, part.endTime);
                startCurrent = part.startTime;
            }

            @Override
            public void onTimeChanged(int time) {
                // While nothing plays, a bar change only moves the shown time and the bar itself.
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY) {
                    setTime(time);
                    getViewDataBinding().timeRule.setCurrentTime(time);
                }
                if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
                    // During playback, each change replaces the pending seek, so only the last
                    // position within 1500 ms is sought.
                    hand.removeMessages(DELAY_SEEK_TO);
                    //为了防止在定位播放时，子线程回调接口又改了时间轴上的时间。按照时间顺序，播放会先定位到 time，时间轴在前进，和手指移动方向不一致。
                    disableRefreshTimeRule = true;
                    hand.sendMessageDelayed(Message.obtain(null, DELAY_SEEK_TO, time, 0), 1500);
                }
            }

            @Override
            public void onTimeNotTimePart() {
                // A position outside every part stops playback.
                videoPlayHelper.stop();
            }

            @Override
            public void ruleOnTouch(MotionEvent event, int time) {
                // ACTION_DOWN falls through to ACTION_MOVE, so both update the shown time. Any
                // action other than down, move or up returns without updating.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fullScreen.get()) {
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                        }
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger in full screen restarts the 5 s auto-hide that
                        // ACTION_DOWN cancelled.
                        if (fullScreen.get()) {
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                        }
                        break;
                    default:
                        return;
                }
                setVideoTime(time);
            }
        });
    }

    /**
     * Deletes the given cloud files for this device through the view model; time is passed through
     * unchanged.
     */
    public void deleteCloudRecordList(List<String> fileIds, long time) {
        if (baseViewModel != null) {
            baseViewModel.deleteCloudRecordList(getDeviceInfoBean().getDeviceId(), fileIds, time);
        }
    }

    /**
     * Returns the view model's file list; unlike the query methods, this does not check
     * baseViewModel for null.
     */
    public List<CloudFileBean> getList() {
        return baseViewModel.getList();
    }

    /** The cloud recordings of the day shown (every type), as the time bar has them. */
    public List<TimeRuleView2.TimePart> getDayParts() {
        return baseViewModel.checkHasTimePart(getDateForYMD(), 99);
    }

    /**
     * Start of the shown day in milliseconds, from the same "y-M-d" string as every other lookup.
     */
    public long getDayMillis() {
        return TimeUtils.dateToMillisecond(getDateForYMD());
    }

    /**
     * Builds a "yyyyMM" key with the month padded to two digits: 2024 and 5 give "202405", while
     * 2024 and 11 give "202411".
     */
    public void queryRecordFileDay(int startYear, int startMonth) {
        if (baseViewModel != null && getDeviceInfoBean() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(startYear).append("").append(startMonth < 10 ? (Object) ("0" + startMonth) : (Object) startMonth);
            baseViewModel.queryRecordFileDay(getDeviceInfoBean().getDeviceId(), sb.toString());

        }
    }

    /**
     * Downloads one cloud file by name for this device through the view model.
     */
    public void downCloudRecord(String fileName) {
        if (baseViewModel != null) {
            baseViewModel.downCloudRecord(getDeviceInfoBean().getDeviceId(), fileName);
        }
    }

    /**
     * Passes the time range and type to the view model for this device; getMoreCloudRecordList
     * below does the same for the next page.
     */
    public void getCloudRecordList(String startTime, String endTime, int recordType) {
        if (baseViewModel != null) {
            baseViewModel.getCloudRecordList(getDeviceInfoBean().getDeviceId(), startTime, endTime, recordType);
        }
    }

    public void getMoreCloudRecordList(String startTime, String endTime, int recordType) {
        if (baseViewModel != null) {
            baseViewModel.getMoreCloudRecordList(getDeviceInfoBean().getDeviceId(), startTime, endTime, recordType);
        }
    }

    /**
     * Returns 1 for the label at index 1 and 0 for any other string, including the label at index
     * 0.
     */
    public int videoTypeStringToAliyunVideoType(String videoTypeString) {
        int type = 0;
        if (videoTypeString.equals(videoTypeArray[1])) {
            type = 1;
        } else if (videoTypeString.equals(videoTypeArray[0])) {
            type = 0;
        }
        return type;
    }

    /**
     * Stops the video through stopVideo, leaving the path and the bar in place so resumeVideo can
     * play from the bar's time.
     */
    private void pauseVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.stopVideo();
        }
    }

    private void resumeVideo() {
        if (videoPlayHelper != null) {
            videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
        }
    }

    /**
     * Updates both the bound field, when it exists, and the video layout, so the two pause
     * indicators agree.
     */
    private void setPause(boolean isPause) {
        if (pause != null) {
            pause.set(isPause);
            pause.notifyChange();
        }
        getViewDataBinding().video.setVideoPause(isPause);
    }

    /**
     * Fills the list with the cached parts for the given day and type, the same data the time bar
     * shows.
     */
    private void setRecordData(String date, int type) {
        List<TimeRuleView2.TimePart> timeParts = baseViewModel.checkHasTimePart(date, type);
        recordAlarmAdapter.setData(timeParts);
    }

    private void setShowShot(boolean showShot) {
        if (this.showShot != null) {
            this.showShot.set(showShot);
            this.showShot.notifyChange();
        }
    }

    /**
     * Narrows to int for the bound field; the times passed here are positions within one day.
     */
    private void setTime(long time) {
        setVideoTime((int) time);
    }

    private void shareImgFile(String file) {
        // From Android 10 (API 29) the image is shared through ShareFileUtils.shareFileToCopy;
        // earlier versions share the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, file, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, file, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.remote_record_layout;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getNowScreenSpil() {
        return 0;
    }

    /**
     * Builds all bound fields before handing them to the binding, wires every clickable view,
     * creates the player, then starts the month and day queries. Called after setDate(String),
     * whose year and month fields are read here.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        addAppEnterBackground();
        videoTypeArray = mActivity.getResources().getStringArray(R.array.video_type2);
        // The initial type is the label at index 1, which maps to type 1.
        videoType = new ObservableField<>(videoTypeArray[1]);
        videoTime = new ObservableField<>(0);
        showShot = new ObservableField<>(false);

        speed = new ObservableField<>(1f);
        getViewDataBinding().setDay(day);
        getViewDataBinding().setSpeed(speed);
        fullScreen = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        pause = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setLandfunction(landfunction);
        getViewDataBinding().setVideotime(videoTime);
        getViewDataBinding().setVideotype(videoType);
        getViewDataBinding().setPause(pause);
        getViewDataBinding().setYear(year);
        getViewDataBinding().setMonth(month);
        getViewDataBinding().setShowshot(showShot);
        getViewDataBinding().timeRule.setFormType(RemoteRecordTypeSelectionFragment.FromType.YUN);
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

        // The player is built on the application context and draws into the video layout; this
        // fragment receives its clicks and progress callbacks.
        videoPlayHelper = new VideoPlayHelper3(AApplication.getInstance());
        videoPlayHelper.setTextureView(getViewDataBinding().video);
        videoPlayHelper.setTextureViewClick(this);
        videoPlayHelper.videoPrepare();
        videoPlayHelper.setVideoCurrentListen(this);

        // Syncs the monitor icons with the new player's initial volume before anything plays.
        changMonitorStatus();
        initTimebar();

        recordAlarmAdapter = new RecordAlarmAdapter();
        recordAlarmAdapter.setListener(this);
        recordAlarmAdapter.setType(new ObservableField<>("RemoteRecordYunFragment"));
        getViewDataBinding().rv.setAdapter(recordAlarmAdapter);

        // The day list is requested 500 ms after the month query; the handler's messages are
        // cleared in onDestroyView if the view goes away first.
        queryRecordFileDay(year.get(), month.get());
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecordList();
            }
        }, 500);
    }

    @Override
    public void offlineHelp() {

    }

    @Override
    public boolean onBackPressed() {
        // In full screen, back returns to the normal layout and is consumed; otherwise it is left
        // to the caller.
        if (fullScreen.get()) {
            fullScreen.set(!fullScreen.get());
            fullScreenChange(fullScreen.get());
            return true;
        }
        return false;
    }

    public void addAppEnterBackground() {
        LifecycleMonitor.getInstance().setTag(TAG);
    }

    public void removeAppEnterBackground() {
        LifecycleMonitor.getInstance().removeTag(TAG);
    }

    /**
     * Does nothing when the chosen label is already shown. Otherwise it clears the bar, the player
     * and the list and drops the day's cached parts, so the query for the new type is not answered
     * from the cache.
     */
    public void changeVideoType(int type) {
        if (!videoType.get().equals(videoTypeArray[type])) {
            setVideoType(videoTypeArray[type]);
            cleanTimebarview();
            cleanPlayVideo();
            cleanRecord();

            // The cache key is the year, month and day combined by MonthBinaryUtils.
            baseViewModel.removeTimePart(MonthBinaryUtils.yearMonthDayPolymerization(year.get(), month.get(), day.get()));
            queryRecordList(getDateForYMD());
        }
    }

    @Override
    public void onDestroy() {
        removeAppEnterBackground();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops bus delivery and pending requests first, then clears handler messages, so no
        // delayed seek or hide runs against the released player.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.cancleHttp();
        }

        hand.removeCallbacksAndMessages(null);
        videoPlayHelper.release();
        super.onDestroyView();
    }

    @Override
    public void scrollToPostion(int index) {
        if (getViewDataBinding() != null) {
            smoothMoveToPosition(index);
        }
    }

    /**
     * Scrolls the list so item n comes into view. A visible item is scrolled to the top by its
     * offset, and an item off screen uses smoothScrollToPosition.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(0));
        int lastItem = getViewDataBinding().rv.getChildLayoutPosition(getViewDataBinding().rv.getChildAt(getViewDataBinding().rv.getChildCount() - 1));
        //然后区分情况
        if (n < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            getViewDataBinding().rv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int movePosition = n - firstItem;
            // For example, with items 4 to 9 visible and n = 6, the child at index 2 is scrolled
            // up by its top offset.
            if (movePosition >= 0 && movePosition < getViewDataBinding().rv.getChildCount()) {
                int top = getViewDataBinding().rv.getChildAt(movePosition).getTop();
                getViewDataBinding().rv.smoothScrollBy(0, top);
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            getViewDataBinding().rv.smoothScrollToPosition(n);
        }
    }


    @Override
    public boolean onItemClick(TimeRuleView2.TimePart timePart) {
        if (videoPlayHelper.getPlayStatus() != VideoPlayHelper3.PlayStatus.NO_PALY) {
            videoPlayHelper.seekTo(timePart.startTime);
        } else {
            getViewDataBinding().timeRule.setCurrentTime(timePart.startTime);
            setTime(timePart.startTime);
            videoPlayHelper.startVideo(timePart.startTime);
        }
        return false;
    }


    /**
     * Each setter writes the field and calls notifyChange, and does nothing when the field has not
     * been created yet.
     */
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

    public void setFullScreen(Boolean fullScreen) {
        if (this.fullScreen != null) {
            this.fullScreen.set(fullScreen);
            this.fullScreen.notifyChange();
        }
    }

    public void setLandFunction(Boolean land) {
        if (this.landfunction != null) {
            this.landfunction.set(land);
            this.landfunction.notifyChange();
        }
    }

    public void setVideoTime(Integer videoTime) {
        if (this.videoTime != null) {
            this.videoTime.set(videoTime);
            this.videoTime.notifyChange();
        }
    }

    public void setVideoType(String videoType) {
        if (this.videoType != null) {
            this.videoType.set(videoType);
            this.videoType.notifyChange();
        }
    }

    public void setSpeed(Float speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
    }

    /**
     * Turns the sound on when it is off and sets both monitor icons to their "on" look; when the
     * sound is already on, nothing changes.
     */
    public void closeMonitor() {
        if (!videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitorL.setBackgroundResource(R.mipmap.playback_function_jianting);
            getViewDataBinding().monitorLand.setBackgroundResource(R.mipmap.function_monitor_w);
        }
    }

    @Override
    public void playLayoutResumeVideo(boolean resume) {
        if (videoPlayHelper != null) {
            if (resume) {
                setPause(false);
                setSpeed(videoPlayHelper.getSpeed());
            } else {
                if (videoPlayHelper.getPlayStatus() == VideoPlayHelper3.PlayStatus.NO_PALY && (getViewDataBinding().timeRule.getmTimePartList() == null || getViewDataBinding().timeRule.getmTimePartList().size() == 0)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_confirm_whether_there_any_video_file_on_that_day));
                    return;
                }
                boolean play = videoPlayHelper.playVideo(getViewDataBinding().timeRule.getCurrentTime());
                setPause(!play);
                setSpeed(videoPlayHelper.getSpeed());
            }
        }
    }

    /**
     * The device comes from the parent; with any other parent this returns null, and callers that
     * read its id would then throw.
     */
    public DeviceInfoBean getDeviceInfoBean() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RemoteRecordBaseFragment){
            return ((RemoteRecordBaseFragment) parentFragment).getDeviceInfoBean();
        }
        return null;
    }

    @Override
    public void videoCurrent(long currentPosition) {
        if(!disableRefreshTimeRule){
            if(getViewDataBinding().timeRule!=null) {
                getViewDataBinding().timeRule.setCurrentTime((int) currentPosition);
            }
            recordAlarmAdapter.setNowTime((int) currentPosition);
            setTime(currentPosition);
        }
    }

    @Override
    public void videoStausCallBack(VideoPlayHelper3.PlayStatus playStatus) {
        if (playStatus == VideoPlayHelper3.PlayStatus.NO_PALY || playStatus == VideoPlayHelper3.PlayStatus.BUFFING_PLAY || playStatus == VideoPlayHelper3.PlayStatus.PAUSE_PLAY) {
            videoPlayHelper.resetSpeed();
            setSpeed(videoPlayHelper.getSpeed());
            if (videoPlayHelper.isRecordFlag() && playStatus != VideoPlayHelper3.PlayStatus.BUFFING_PLAY) {
                stopRecord(videoPlayHelper);
            }
        }
        // Once the player reports PREPARE_PLAY, the progress bar is hidden and a shown pause state
        // is cleared.
        if (playStatus == VideoPlayHelper3.PlayStatus.PREPARE_PLAY) {
            if (videoPlayHelper != null) {
                videoPlayHelper.hideProgressBar();
            }
            if (pause.get()) {
                setPause(false);
            }
        }
    }

    @Override
    public void playNextTimePart(int index, int length) {

    }

    @Override
    public void calculateDistanceTraveled(float x, float y, float dx, float dy) {

    }

    public void cleanData() {
        baseViewModel.cleanData();
    }

    /**
     * Stops playback and recording, clears the bar, the list and the view model's map, runs the
     * activity's back handling, then queries the month and the day again.
     */
    public void changePlaySrc() {
        videoPlayHelper.stop();
        cleanTimebarview();
        cleanRecord();
        stopRecord(videoPlayHelper);

        baseViewModel.clearMap();

        mActivity.onBackPressed();
        queryRecordFileDay(year.get(), month.get());
        queryRecordList(getDateForYMD());
    }

    /**
     * Routes through handleMessage code 65592 so both paths use the same dialog logic;
     * dissProgressBar below uses 65593, where a type of -1 cancels through the no-argument
     * overload.
     */
    public void showProgressBar(int type){
        handleMessage(Message.obtain(null, 65592, type, 0));
    }

    public void dissProgressBar(int type){
        handleMessage(Message.obtain(null, 65593, type, 0));
    }
}
