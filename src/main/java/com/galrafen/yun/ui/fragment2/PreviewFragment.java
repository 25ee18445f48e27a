/*
 * Runs a live camera preview page that plays up to sixteen video windows at once and switches
 * among layouts of 1, 4, 9 and 16 windows. Each window is a VideoPlayHelper stored in videoMap
 * under keys 0 to 15. Taps, touches, double taps and PTZ remote events drive recording,
 * screenshots, audio, talk, broadcast, stream quality and paging, while bus and view model replies
 * arrive as Messages that handleMessage routes by their what code. nowSelectIndex picks the helper
 * most actions touch, and nowScreenSpil, lastScreenSpil and isDoubleClickSplitScreen record how
 * the current layout was reached so it can be restored. init reads the device and layout stored by
 * setEnterDeviceType and setClickEnterDevice, and onDestroyView stops the timers and releases
 * every player.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.MemorySizeUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;

import helper.BundleHelper;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.ChIsBroadcastTalkBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.ChargeStateBean;
import com.galrafen.yun.bean.DeviceSetConfigBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.struct.GetDriveResultBean;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.PlayLayoutUtils;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import java.util.ArrayList;
import android.Manifest;
import android.view.MotionEvent;
import com.galrafen.yun.viewhelp.MediaPlayHelp;
import android.text.SpannableString;
import com.galrafen.yun.view.DoubleClick;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.dialog.PresetDialogFragment;
import android.os.Build;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.google.gson.Gson;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.view.NewMediaPlayLayout;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.util.LifecycleMonitor;
import java.util.Set;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.util.Utils;

/**
 * Implements the listener interfaces of the title bar, bus, dialogs, player helpers, PTZ remote
 * view and type picker, so all these callbacks land in this fragment. Several baseViewModel calls
 * pass a what code that handleMessage also switches on, for example 1048722 in getPreset and 20590
 * in getGuard, which is how those request results and the UI meet.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

    public static final String TAG = "PreviewFragment";
    /**
     * 单分屏
     */
    public static final int SCREEN_SPIL_ONE = 1;
    /**
     * 四分屏
     */
    public static final int SCREEN_SPIL_FOUR = 4;
    /**
     * 九分屏
     */
    public static final int SCREEN_SPIL_NINE = 9;
    /**
     * 十六分屏
     */
    public static final int SCREEN_SPIL_SIXTEEN = 16;
    /**
     * what code on hand that hides the landscape function bar. The what values DRIVE_COUNTDOWN,
     * SHOW_LANDSCAPE_FUNCTION, SHOW_VIDEO_TRAFFIC, SCREEN_SHOT_COVER and SHOW_SHOT_IMAGE (1, 2, 3,
     * 4, 0) must stay distinct, because removeMessages on hand matches by what.
     */
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;
    /**
     * 倒数
     */
    public static final int DRIVE_COUNTDOWN = 1;
    /**
     * 显示视频流量
     */
    public static final int SHOW_VIDEO_TRAFFIC = 3;
    public static final int HEID_SHOT_IMAGE = -1;
    /**
     * what code on hand that hides the screenshot thumbnail. screenShot posts it 3000 ms after
     * each successful shot.
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    /**
     * what code on hand that takes a cover screenshot of the selected window. Its handler
     * reschedules itself through delayedScreenShot, so one post starts a repeating loop.
     */
    public static final int SCREEN_SHOT_COVER = 4;
    /*****************
     * 点击屏幕选中的窗口
     ********************/
    private int nowSelectIndex = 0;
    /**
     * Device shown in the title and used for drive, SD, flow and PTZ requests.
     * setSelectDeviceInfoBean ignores null, so only onDestroyView clears it.
     */
    private DeviceInfoBean selectDeviceInfoBean = null;
    /**
     * Last broadcast channel list that was created. The 65586 case pushes fresh channel info into
     * it even when it is not attached.
     */
    private DiffuserChannelListFragment diffuserChannelListFragment;
    /*****************
     * PTZ框
     ********************/
    private PtzControlFragment ptzControlFragment;
    /**
     * Last channel list that was opened. Like the broadcast list, it receives channel info from
     * case 65586 and refreshes its adapter only while added.
     */
    private PreviewChannelListFragment previewChannelListFragment;
    /**
     * Split-screen picker that is rebuilt on every split_screen tap. The layout choice comes back
     * as message 20750 with the window count in arg1.
     */
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    private LinkedHashMap<Integer, VideoPlayHelper> nowPlayMap = new LinkedHashMap<>();
    /*****************
     * 当前分屏数目
     ********************/
    private int nowScreenSpil = SCREEN_SPIL_ONE;
    /**
     * Device the page was opened for; for an NVR this is the parent whose child channels fill the
     * windows. It is set in setClickEnterDevice and used to reload children and channel info.
     */
    private DeviceInfoBean mEnterDevice = null;
    /**
     * Window index to player helper, filled with keys 0 to 15 by setVideoConfiguration. Insertion
     * order makes every loop over entrySet visit windows 0 through 15 in order. release empties
     * it, after which lookups by index return null.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /**
     * Layout count before the last switch, or -1 when there is none. The double-tap and fast-click
     * handlers compare it with SCREEN_SPIL_ONE and -1 to decide whether to restore a grid or open
     * a default four-window grid.
     */
    private int lastScreenSpil = -1;
    /**
     * Set while the playback page is open. The 65726 resume case skips resuming while this is
     * true, and 65727 clears it before resuming.
     */
    private boolean disableVideo = false;
    /**
     * Marks that the single-window view has been paged to another device by moveVideo.
     * oneToFourSpil then takes its rebuild branch and resets the flag at the end.
     */
    private boolean screenSpilOneMove = false;
    /**
     * toRecharge opens the web page only when this URL and the card's customer id are both
     * non-empty.
     */
    private String mRechargeUrl = "";
    /*****************
     * 进入时候的设备类型 ipc nvr 虚拟设备
     ********************/
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    /**
     * Snapshot of window index to iotId, taken by recordLast4SceenIotid before a double tap
     * enlarges one window. setRestoreSingleScreen restarts these devices and then empties the map.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();
    /**
     * Charge state bound to the layout. setSelectDeviceInfoBean resets it to -1 on every device
     * change until case 65657 delivers a real value.
     */
    private ObservableField<Integer> chargeState = new ObservableField<>(-1);
    /**
     * Whether the landscape function bar is visible. It stays null until initVideo creates it,
     * which is why setLandFunction checks for null.
     */
    private ObservableField<Boolean> landfunction;
    /**
     * PTZ speed sent with press-and-hold commands. init replaces the default 5 with the stored
     * per-user value unless that value is 0.
     */
    private int mSpeed = 5;
    /**
     * Main-looper handler for timed UI work. onDestroyView removes all its messages, which also
     * ends the repeating traffic and cover-screenshot loops.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each what value is one of the class constants. The countdown and traffic cases
            // repost themselves, so they keep running until removed.
            switch (msg.what) {
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                // obj holds the seconds left. Each tick shows one less and reposts after 1 s; a
                // value of 0 or less clears the text, resets isDrive and restores the icon.
                // Starting from 30: it shows 29, then 28, and so on down to 0, and the message
                // carrying 0 clears the text. Sending -1 ends the countdown at once.
                case DRIVE_COUNTDOWN:
                    int tt = (int) msg.obj;
                    if (tt <= 0) {
                        setDriveCount("");
                        isDrive = false;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                        return;
                    }
                    tt--;
                    setDriveCount(tt + "");
                    hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, tt), 1000);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    break;
                case SHOW_VIDEO_TRAFFIC:
                    // Shows traffic only for the selected window while it is in PREPARE_PLAY;
                    // every other state shows 0. The case reposts itself every 2000 ms, and init
                    // starts it.
                    VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(PreviewFragment.this, videoMap);
                    if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSeepd(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSeepd(0);
                    }
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                // Calls screenShotCover(true), whose finally block calls delayedScreenShot and
                // posts the next SCREEN_SHOT_COVER.
                case SCREEN_SHOT_COVER:
                    screenShotCover();
                    break;
            }
        }
    };
    /**
     * At most one of talk and broadcast is open, because openTalkBack and openTalkBack2 act only
     * from CLOSE and closeTalkBack returns to CLOSE. Many buttons check this value before acting.
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    /**
     * Created when first needed by initVoiceIntercom. closeTalkBack and destroyRelease stop it,
     * release it and set it back to null, so the next open builds a new instance.
     */
    private LVLiveIntercom mLiveIntercomV2;
    /**
     * Countdown text bound to the layout. initVideo creates it, and so does case 65717 when it is
     * still null, so setDriveCount has a target.
     */
    private ObservableField<String> driveCount;
    /**
     * Countdown length in seconds used after a successful start (case 65715). Cases 65713 and
     * 20621 update it.
     */
    private int driveSetTime = 30;
    /**
     * Decides whether the drive button sends a stop or a start request. The countdown handler
     * clears it when the time runs out.
     */
    private boolean isDrive = false;
    private ObservableField<Boolean> showPtz;
    /**
     * Created in init. onSingleClick, onBackPressed, onRemoteListener and the tap handler call
     * fullScreen.get(), so they depend on init having run.
     */
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showShot;
    /**
     * Path of the last successful screenshot. Tapping the thumbnail shares this file; init resets
     * it to an empty string.
     */
    private String screenCapturePath;
    /**
     * Grid layout inflated in initVideo. Before that it is null, so methods that touch it need
     * initVideo to have run; stopRecord checks for null.
     */
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    /**
     * Any message on this handler sends PTZ type 100 with 0 and 0, the same release that onTouch
     * sends. sendStopCmd is what posts to it.
     */
    private Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };
    /**
     * Records whether the selected window's volume flag was false when recording for an intercom
     * started. After the intercom is closed by the user, this lets the code set the flag back to
     * false.
     */
    private boolean isTurnOffIntercomMonitoring = false;
    /**
     * Set just before the user closes the talk, closes the broadcast or an intercom error occurs.
     * The volume flag is restored only when this and isTurnOffIntercomMonitoring are both true.
     */
    private boolean isActivelyCloseIntercom = false;
    /**
     * True exactly when nowScreenSpil is SCREEN_SPIL_ONE; setOneSpil updates it.
     */
    private ObservableField oneSpil;
    /**
     * 0 means no double-tap state, 2 means a window was enlarged by setSingleScreen(true), and 1
     * means the grid was restored by setRestoreSingleScreen. resumeVideo and the tap handlers
     * branch on it.
     */
    private int isDoubleClickSplitScreen = 0;
    /**
     * Minimum gap in ms between accepted moveVideo calls.
     */
    private long moveTimeInterval = 1000;
    /**
     * Toggled by setDelayedExit and returned by destroyRelease.
     */
    boolean isDestroyRelease = false;
    final int ptzTimeDelayed = 2000;
    /**
     * Time of the last "no control permission" toast from onRemoteListener, which shows that toast
     * at most once every 2000 ms.
     */
    long lastPtzShowTime = 0;
    private boolean isExit;
    private long mLastMoveTime;

    /**
     * Holds the device list, paging and window-to-device bookkeeping. It is created in the
     * constructor, so it exists before setClickEnterDevice is called.
     */
    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * 寻找要关闭的所有功能 关闭
     *
     * @param index 下标
     */
    private void closeMonitorFunction(int index) {
        // Looks up the window's helper; an unknown index gives null, which the helper overload
        // ignores.
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        closeMonitorFunction(videoPlayHelper);
    }

    /**
     * Builds device id to 0 for the channel list's preselection, and the map keeps one entry per
     * device even if several windows play it. In a multi-window layout every helper in videoMap is
     * checked, hidden windows included; in single view only the selected helper is used.
     */
    private Map getNowPlayDevice() {
        Map<String, Integer> deviceMap = new LinkedHashMap<>();
        if (getNowScreenSpil() != SCREEN_SPIL_ONE) {
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                DeviceInfoBean deviceInfo = entry.getValue().getDeviceInfoBean();
                if (deviceInfo != null) {
                    deviceMap.put(deviceInfo.getDeviceId(), 0);
                }
            }
        } else {
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            DeviceInfoBean deviceInfo = videoPlayHelper.getDeviceInfoBean();
            if (deviceInfo != null) {
                deviceMap.put(deviceInfo.getDeviceId(), 0);
            }
        }

        return deviceMap;
    }

    /**
     * With a selected device, builds the full page: initVideo must run before initSmart and
     * initFunction because they read videoMap. Without one, it reports a data error if there is no
     * entered device and does nothing for a device that is not an NVR. For an NVR with no known
     * children it requests them behind a loading dialog keyed 65550.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            if (mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            }

            getViewDataBinding().title.setInit(getSelectDeviceInfoBean() == null ? mActivity.getResources().getString(R.string.device_name) : (TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName) ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName), this);
            getViewDataBinding().setBean(getSelectDeviceInfoBean());
            initVideo();
            initSmart();
            initFunction();
            //获取4g信息
            baseViewModel.getChargeState(getSelectDeviceInfoBean().getDeviceId());
        } else {
            if (mEnterDevice == null) {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                return;
            }
            //NVR
            List<DeviceInfoBean> list = DeviceListController.getInstance().getChildDeviceInfoBean(mEnterDevice.getDeviceId());
            if (getEnterDeviceType() == EnterDeviceType.ENTER_TYPE_NVR && (list == null || list.size() == 0)) {
                if (baseViewModel.getChildDevice(mEnterDevice)) {
                    //子设备
                    handleMessage(Message.obtain(null, 65592, 65550, 0));
                }
            }
            baseViewModel.getChargeState(mEnterDevice.getDeviceId());
        }
    }

    /**
     * 四分屏
     */
    private void oneToFourSpil(int index) {
        oneToFourSpil(index, false);
    }

    /**
     * Needs storage permission. For a channel, the file is named after its parent device. On
     * success the file's size is read without decoding pixels, and the thumbnail height is set to
     * keep that aspect ratio at the dp_120 width.
     */
    private void screenShot(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String path = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? (deviceInfoBean.getDeviceName()) : deviceInfoBean.getDeviceNickName());
            if (videoPlayHelper.screenShot(new File(path))) {
                // Sends bus message 65567 to "MultimediaFragment" and uses the returned ToastUtils
                // to show the success toast.
                ToastUtils toast = BusMessageHelper.sendBusMessage(null, 65567, LiveDataBusController.getInstance(), "MultimediaFragment");
                toast.showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;

                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();

                // Height is outHeight divided by outWidth times the dp_120 size in pixels. A 1920
                // by 1080 image gives 0.5625 times dp_120.
                layoutParams.height = (int) ((outHeight / (float) outWidth) * mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);
                // Removing the pending hide first restarts the 3 s window when shots are taken
                // quickly one after another.
                hand.removeMessages(SHOW_SHOT_IMAGE);
                hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                screenCapturePath = path;
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                // Shows the thumbnail 300 ms later. The isAdded check skips the Glide load if the
                // fragment has been detached in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        setShowShot(true);
                        Glide.with(mActivity)
                                .load(screenCapturePath)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // A failed load shows an error toast and hides the
                                        // thumbnail again.
                                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.screenshot_failed_load_view_picture_multimedia) + " " + "onException:" + e.toString());
                                        setShowShot(false);
                                        // Returning false leaves Glide's default failure handling
                                        // in place.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .apply(requestOptions)
                                .into(mediaPlayNewLayoutBinding.showshot);
                    }
                }, 300);
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.screen_shot_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }

    /**
     * handler 拍快照截图视图
     */
    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * Returns true only when permission is granted, the free-space check passes and the helper
     * starts recording. The "disk_space" preference defaults to "50" and is parsed with
     * Long.parseLong, which throws for text that is not a decimal number. Recording files are
     * named after the parent device for a channel.
     */
    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String sharePressure = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50");

            boolean isCanRecord = MemorySizeUtil.checkFreeSpace(Long.parseLong(sharePressure));
            if (!isCanRecord) {
                AliyunRequestHelper.showToast(mActivity, R.string.insufficient_disk_space, ToastUtils.getToastUtils(), mActivity);
                return isCanRecord;
            }
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }

            isCanRecord = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? (deviceInfoBean.getDeviceName()) : deviceInfoBean.getDeviceNickName()));

            // The same toast call reports both start and failure, choosing the text from the
            // result.
            AliyunRequestHelper.showToast(mActivity, isCanRecord ? R.string.start_video : R.string.record_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
            return isCanRecord;
        }
        return false;
    }

    private void startVideo(int index, DeviceInfoBean deviceInfoBean) {
        // New-source overload: passes true for isNew.
        startVideo(index, deviceInfoBean, true);
    }

    /**
     * Stops only when the window exists and is recording, so calling it for an idle window has no
     * effect.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null && videoPlayHelper.isRecordFlag()) {
            stopRecord(videoPlayHelper);
        }
    }

    /**
     * Opens the data plan web page with the card's customer id and mRechargeUrl. It returns early
     * when the property or LTE config is missing, or either string is empty.
     */
    private void toRecharge() {
        if (selectDeviceInfoBean.getDevicePropertyBean() == null || selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() == null) {
            return;
        }
        String cardType4g = selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID();
        if (TextUtils.isEmpty(cardType4g) || TextUtils.isEmpty(mRechargeUrl)) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = BundleHelper.createBundle("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
        bundle.putString("cardType4g", cardType4g);
        bundle.putString("url", mRechargeUrl);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 切换播放源
     *
     * @param deviceInfoBean 切换的源
     * @return 旧的id
     */
    public String changePlaySrc(DeviceInfoBean deviceInfoBean, int index) {
        if (deviceInfoBean != null) {
            if (isScreenSpilOneMove()) {
                previewFragmentHelp.changeOneIndex(deviceInfoBean);
            }
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            String lastIotid = videoPlayHelper.getIotid();
            videoPlayHelper.stopClean();
            closeAllFunction(videoPlayHelper);
            if (nowScreenSpil == SCREEN_SPIL_ONE) {
                setDoubleClickSplitScreen(0);
            }
            videoPlayHelper.setIotid(deviceInfoBean);
            setSelectDeviceInfoBean(deviceInfoBean);
            videoPlayHelper.startVideo();
            checkSelectDeviceHasSD(nowSelectIndex);
            changeSmartRlue(getSmartRlue());
            return lastIotid;
        }
        return "";
    }

    /**
     * 设备状态改变
     */
    @Override
    public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus playStatusEnum) {
        if (playStatusEnum == VideoPlayHelper.PlayStatus.NO_PALY || playStatusEnum == VideoPlayHelper.PlayStatus.BUFFING_PLAY) {
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            if (iotId.equals(videoPlayHelper.getIotid())) {
                updataFunctionStatus(getNowSelectIndex());
            }
        }

    }

    /**
     * 喇叭关闭
     */
    public void closeMonitor() {
        VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
        if (videoPlayHelper != null && !videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * How the page was entered. setClickEnterDevice uses it to choose the selected device and the
     * starting layout (four windows for NVR and virtual, one otherwise), and it changes the title,
     * playback and channel list types.
     */
    public enum EnterDeviceType {
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR
    }

    /**
     * Only one mode can be active; openTalkBack and openTalkBack2 each require CLOSE.
     */
    public enum IntercomStatus {
        /*****************
         * 关闭状态
         ********************/
        LIVEINTERCOMSTATUS_CLOSE,
        /*****************
         * 双向对讲状态
         ********************/
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        /*****************
         * 单向广播状态
         ********************/
        LIVEINTERCOMSTATUS_OPEN_BROADCAST,

    }


    /**
     * Bus callback that dispatches on message.what and returns false on every path.
     */
    @Override
    public boolean handleMessage(Message message) {
        int messageId = message.what;
        switch (messageId) {
            // arg1 is the requested window count. Nothing happens if it equals the current layout.
            // 9 or 16 shows a smoothness warning. The current layout is saved in lastScreenSpil
            // and the double-tap state is reset before going to one window or building the grid as
            // a new page.
            case 20750:
                if (getNowScreenSpil() != message.arg1) {
                    if (message.arg1 == 9 || message.arg1 == 16) {
                        AliyunRequestHelper.showToast(mActivity, R.string.the_preview_may_not_be_smooth, ToastUtils.getToastUtils(), mActivity);
                    }
                    lastScreenSpil = getNowScreenSpil();
                    setDoubleClickSplitScreen(0);
                    if (message.arg1 == 1) {
                        fourToOneSpil();
                    } else {
                        oneToFourSpil(message.arg1, true);
                    }

                }
                break;
            // Stops recording, pauses every window and closes monitor and talk, for example while
            // another page covers this one.
            case 65725:
                pauseVideo();
                closeMonitor();
                closeTalkBack();
                break;
            // Resumes only when this fragment is the activity's current one and playback is not
            // disabled, then refreshes SD, smart-rule and zoom state.
            case 65726:
                if (((MainAcitivty) mActivity).getCurFragmentById() instanceof PreviewFragment && !isDisableVideo()) {
                    resumeVideo();
                    checkSelectDeviceHasSD(nowSelectIndex);
                    changeSmartRlue(getSmartRlue());
                    cleanAllScale();
                }
                break;
            // Re-enables video before resuming, so this resume happens even after the playback
            // page set disableVideo. The cloud query is made only for devices that
            // DevicePkTypeUtil marks.
            case 65727:
                if (DevicePkTypeUtil.isQueryCloud(getSelectDeviceInfoBean())) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD(nowSelectIndex);
                changeSmartRlue(getSmartRlue());
                break;
            // arg1 -1 with the selected window's iotId in obj shows the no-SD-card toast; other
            // devices are ignored.
            case 1048706:
                if (message.arg1 == -1) {
                    if (!TextUtils.isEmpty((String) message.obj)) {
                        VideoPlayHelper helper = (VideoPlayHelper) AppHelper.selectedVideoHelper(this, videoMap);
                        if (helper != null) {
                            if (((String) message.obj).equals(helper.getIotid())) {
                                AliyunRequestHelper.showToast(mActivity, R.string.device_no_sd_card, ToastUtils.getToastUtils(), mActivity);
                            }
                        }
                    }
                }
                break;
            // obj is the changed device. Only a window in PREPARE_PLAY reacts: status 1 hides the
            // offline overlay, and any other status shows it and clears the picture.
            case 1048721:
                if (message.obj != null) {
                    DeviceInfoBean deviceInfoBean = (DeviceInfoBean) message.obj;
                    for (Map.Entry<Integer, VideoPlayHelper> temp : videoMap.entrySet()) {
                        VideoPlayHelper helper = temp.getValue();
                        if (helper.getIotid().equals(deviceInfoBean.getDeviceId())) {
                            if (helper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                                if (deviceInfoBean.getStatus() == 1) {
                                    helper.hideOffline();
                                } else {
                                    helper.showOffline();
                                    helper.clearVideo();
                                }
                            }
                            // only the first matching player is updated
                            break;
                        }
                    }
                }
                break;
            // Refreshes the title with the nickname, falling back to the device name, or the
            // default label when nothing is selected.
            case 65545:
                if (this.getSelectDeviceInfoBean() == null) {
                    getViewDataBinding().title.setTitle(this.mActivity.getResources().getString(R.string.device_name));
                } else {
                    getViewDataBinding().title.setTitle(TextUtils.isEmpty(this.getSelectDeviceInfoBean().deviceNickName) ? this.getSelectDeviceInfoBean().deviceName : this.getSelectDeviceInfoBean().deviceNickName);
                }
                break;
            // Closes the loading dialog from initPreview, reloads the NVR children and rebuilds
            // the page. If no child could be selected, a dialog with flag 0 appears, and its
            // confirm calls selectTrue(0), which asks again.
            case 65550:
                handleMessage(Message.obtain(null, 65593,
                        65550, 0));
                this.refreshInitEnterDevice();
                if (this.getSelectDeviceInfoBean() != null) {
                    initPreview();
                } else {
                    creatDialog(0, this.mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            // Asks again for channel info of the entered NVR; the reply arrives as 65586.
            case 20607:
                if (mEnterDevice != null && DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            // Replies to PTZ guard and preset requests, whose ids match getGuard, setGuard,
            // deleteGuard, getPreset, setPreset, callPreset and deletePreset. The loading dialog
            // for the id is closed first. On success (arg1 0) a copy goes to the PTZ panel if it
            // is attached; otherwise the response is shown as an error toast.
            case 20590:
            case 20591:
            case 20592:
            case 1048722:
            case 1048724:
            case 1048725:
            case 1048726:


                handleMessage(Message.obtain(null,
                        65593, messageId, 0));
                if (message.arg1 == 0) {
                    if (FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
                        ptzControlFragment.handleMessage(Message.obtain(null, messageId, message.arg1, 0,
                                message.obj));
                    }
                } else {
                    AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            // Closes the loading dialog tagged arg1; 65592 opens one with the same tag.
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            // Opens the settings page with the config abilities from a successful reply, or an
            // empty array otherwise.
            case 20819:
                String[] configAbility = new String[0];
                if (message.arg1 == 0) {
                    DeviceSetConfigBean deviceSetConfigBean = (DeviceSetConfigBean) message.obj;
                    if (deviceSetConfigBean != null && deviceSetConfigBean.getConfigAbility() != null
                            && deviceSetConfigBean.getConfigAbility().length > 0) {
                        configAbility = deviceSetConfigBean.getConfigAbility();
                    }
                }
                createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, configAbility);
                break;
            // obj must be a non-null ChargeStateBean.
            case 65657:
                ChargeStateBean chargeStateBean = (ChargeStateBean) message.obj;
                setChargeState(chargeStateBean.getChargeState());
                break;
            // Applies only when the flow info belongs to the selected device. A non-zero
            // PackageExpired picks a red warning text; 0 shows used against total flow. Any other
            // result clears the text.
            case 20753:
                if (message.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) message.obj;
                    if (getSelectDeviceInfoBean().getDeviceId().equals(card4GFlowInfoBean.getIotId())) {
                        if (card4GFlowInfoBean.getPackageExpired() != 0) {
                            String text = "";
                            switch (card4GFlowInfoBean.getPackageExpired()) {
                                case 1:
                                    text = this.mActivity.getResources().getString(R.string.only_mb_left);
                                    text = text.replace("%d", "" + card4GFlowInfoBean.getRemainingFlow());
                                    break;
                                case 2:
                                    text = this.mActivity.getResources().getString(R.string.flow_exhausted);
                                    break;
                                case 3:
                                    // Seconds are rounded up to whole days, and values below one
                                    // day show 1. For example, 90000 s gives 1.04, rounded up to 2
                                    // days, and 0 s is shown as 1 day.
                                    int day = (int) Math.ceil(card4GFlowInfoBean.getRemainingTime() / 86400.0);
                                    text = this.mActivity.getResources().getString(R.string.package_expires_in_days);
                                    text = text.replace("%d", "" + (day > 0 ? day : 1));
                                    break;
                                case 4:
                                    text = this.mActivity.getResources().getString(R.string.package_has_expired);
                                    break;
                            }
                            mediaPlayNewLayoutBinding.flow.setText(text);
                            mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(R.color.flow_red));
                        } else {
                            mediaPlayNewLayoutBinding.flow.setText(PlayLayoutUtils.flow(card4GFlowInfoBean.getUsedFlow(), card4GFlowInfoBean.getTotalFlow()));
                            mediaPlayNewLayoutBinding.flow.setTextColor(mActivity.getResources().getColor(PlayLayoutUtils.flowColor(card4GFlowInfoBean.getUsedFlow(),
                                    card4GFlowInfoBean.getTotalFlow())));
                        }
                        // The tap opens the purchase page for the top-level device, which is the
                        // parent when the selection is a channel, using the URL from this reply.
                        mediaPlayNewLayoutBinding.flow.setOnClickListener(v -> {
                            DeviceInfoBean deviceInfoBean = TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean() :
                                    DeviceListController.getInstance().getDeviceInfoBean(getSelectDeviceInfoBean().getFatherDeviceId());
                            if (deviceInfoBean != null) {
                                creatShowWeb4GFragment2(deviceInfoBean, card4GFlowInfoBean.getPurchaseUrl());
                            }
                        });
                    } else {
                        mediaPlayNewLayoutBinding.flow.setText("");
                    }
                } else {
                    mediaPlayNewLayoutBinding.flow.setText("");
                }
                break;
            // Reply to the start request from the drive button. The loading dialog is closed; on
            // success the countdown starts from driveSetTime, and on failure obj carries the text
            // shown.
            case 65715:
                handleMessage(Message.obtain(null,
                        65593, messageId, 0));
                if (message.arg1 == 0) {
                    isDrive = true;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount(driveSetTime + "");
                    // The DRIVE_COUNTDOWN message carries the remaining drive seconds, sent once per
                    // second
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    AliyunRequestHelper.showToast(mActivity, R.string.turn_on_expulsion, ToastUtils.getToastUtils(), mActivity);
                    hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, driveSetTime), 1000L);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }
                break;
            // Reply to getDrive for the selected device. When drive is enabled with time left, the
            // countdown resumes from that remaining time; otherwise the state is left unchanged.
            case 65717:
                if (message.arg1 == 0) {
                    Bundle bundle = (Bundle) message.obj;
                    String iotid = bundle.getString("iotId");
                    if (getSelectDeviceInfoBean().getDeviceId().equals(iotid)) {
                        GetDriveResultBean getDriveBean = bundle.getParcelable("success_msg");
                        if (getDriveBean != null) {
                            if (getDriveBean.getData() != null) {
                                if (getDriveBean.getData().getEnable() == 1) {
                                    if (getDriveBean.getData().getRemainTime() > 0) {
                                        int time = getDriveBean.getData().getRemainTime();
                                        isDrive = true;
                                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                                        if (driveCount == null) {
                                            driveCount = new ObservableField<>("");
                                        }
                                        setDriveCount(time + "");
                                        hand.removeMessages(DRIVE_COUNTDOWN);
                                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, time), 1000L);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Drive settings reply. A reply for another device returns early; a successful one
            // updates driveSetTime. Both a success and a failure for the selected device then ask
            // for the current drive state again.
            case 65713:
                if (message.arg1 == 0) {
                    Bundle bundle = (Bundle) message.obj;
                    String iotid = bundle.getString("iotId");
                    if (!getSelectDeviceInfoBean().getDeviceId().equals(iotid)) {
                        return false;
                    }
                    DriveSetBean driveSetBean = bundle.getParcelable("success_msg");
                    if (driveSetBean != null)
                        driveSetTime = driveSetBean.getDuration();
                } else {
                    if (!getSelectDeviceInfoBean().getDeviceId().equals((String) message.obj)) {
                        return false;
                    }
                }
                baseViewModel.getDrive(getSelectDeviceInfoBean());
                break;
            // arg1 carries a new countdown length in seconds.
            case 20621:
                if (message.arg1 != driveSetTime) {
                    driveSetTime = message.arg1;
                }
                break;
            // Reply to the stop request. On success the -1 countdown message clears the count text
            // right away instead of waiting for the next tick.
            case 65716:
                handleMessage(Message.obtain(null, 65593, messageId, 0));
                if (message.arg1 == 0) {
                    isDrive = false;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    AliyunRequestHelper.showToast(mActivity, R.string.close_drive, ToastUtils.getToastUtils(), mActivity);
                    hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }
                break;
            // Passes the same channel info to both channel lists; each adapter refreshes only
            // while its list is attached.
            case 65586:
                if (previewChannelListFragment != null) {
                    previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) message.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                    previewChannelListFragment.updataAdapter();
                }
                if (diffuserChannelListFragment != null) {
                    diffuserChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) message.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
                    diffuserChannelListFragment.updataAdapter();
                }
                break;
            case 65637:
                if (message.arg1 == 0) {
                    createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[]{});
                }
                break;
            // Broadcast support reply. talkMode 0 opens the broadcast channel list, or shows a
            // toast when no channel supports it; modes 1 and others show who holds the intercom. A
            // failure shows the response text when one is present.
            case 20769:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        message.what, 0));
                if (message.arg1 == 0) {
                    if (message.obj instanceof ChIsBroadcastTalkBean) {
                        ChIsBroadcastTalkBean bean = (ChIsBroadcastTalkBean) message.obj;
                        int talkMode = bean.getTalkMode();
                        List<Integer> channelIdList = bean.getSupport();
                        if (talkMode == 0) //广播
                        {
                            if (channelIdList != null && channelIdList.size() > 0) {
                                creatDiffuserChannelListFragment(channelIdList);
                            } else {
                                AliyunRequestHelper.showToast(mActivity, R.string.device_no_channels_support_broadcast_intercom, ToastUtils.getToastUtils(), mActivity);
                            }
                        } else if (talkMode == 1) //语音
                        {
                            AliyunRequestHelper.showToast(mActivity, R.string.currently_users_who_enabled_voice_intercom, ToastUtils.getToastUtils(), mActivity);
                        } else {
                            AliyunRequestHelper.showToast(mActivity, R.string.currently_users_who_enabled_broadcast_intercom2, ToastUtils.getToastUtils(), mActivity);
                        }

                    }
                } else {
                    if (message.obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                        ToastUtils.getToastUtils().showToast(mActivity, response.getLocalizedMsg());
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.failed_enable_radio_intercom, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            // Talk support reply. Mode 2 blocks talk with a toast; any other mode opens talk. A
            // failed reply opens talk as well.
            case 20770:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        message.what, 0));
                if (message.arg1 == 0) {
                    if (message.obj instanceof ChIsBroadcastTalkBean) {
                        ChIsBroadcastTalkBean bean = (ChIsBroadcastTalkBean) message.obj;
                        if (bean.getTalkMode() == 2) {
                            AliyunRequestHelper.showToast(mActivity, R.string.currently_users_who_enabled_broadcast_intercom, ToastUtils.getToastUtils(), mActivity);
                        } else {
                            openTalkBack();
                        }
                    }
                } else {
                    openTalkBack();
                }
                break;

            // Reply to prepareTalkBack. On success the first channel id in the list picks the
            // broadcast target device; with no list or an empty list, openTalkBack2 gets null and
            // uses the selected window's device.
            case 20768:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        20768, 0));
                if (message.arg1 == 0) {
                    DeviceInfoBean fatherDeviceInfoBean = null;
                    if (message.obj instanceof List) {
                        if (((List) message.obj).size() > 0) {
                            fatherDeviceInfoBean = previewFragmentHelp.getDeviceFormChannel((int) (((List) message.obj).get(0)));
                        }
                    }
                    openTalkBack2(fatherDeviceInfoBean);
                } else {
                    if (message.obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                        if (response.getCode() == 40)//广播
                        {
                            AliyunRequestHelper.showToast(mActivity, R.string.currently_users_who_enabled_broadcast_intercom2, ToastUtils.getToastUtils(), mActivity);
                        } else if (response.getCode() == 41)//语音
                        {
                            AliyunRequestHelper.showToast(mActivity, R.string.currently_users_who_enabled_voice_intercom, ToastUtils.getToastUtils(), mActivity);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, response.getMessage());
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.failed, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;

            // Leaves the page through the activity's back handling.
            case 20875:
                mActivity.onBackPressed();
                break;
        }
        return false;
    }

    /**
     * Pages the grid or the single window to the next or previous devices. Calls less than
     * moveTimeInterval apart are refused; the time is stored before the prepare check, so a call
     * refused for a preparing window still restarts the wait. With a 4-window layout and 3 or
     * fewer available devices there is nothing to page and it returns.
     */
    @Override
    public void moveVideo(boolean hasNext) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastMoveTime < moveTimeInterval) {
            AliyunRequestHelper.showToast(mActivity, R.string.video_move_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        mLastMoveTime = nowTime;
        if (!checkPlayIsPrePare()) {
            AliyunRequestHelper.showToast(mActivity, R.string.video_prepare_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        if (getNowScreenSpil() >= previewFragmentHelp.getDeviceListAvailable().size()) {
            return;
        }
        ArrayList<DeviceInfoBean> deviceInfoBeans;
        if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            if (hasNext) {
                // getNext and getLast return the devices for the new page. Each window below the
                // layout count is stopped; windows past the end of the list stay stopped.
                deviceInfoBeans = previewFragmentHelp.getNext(0, getNowScreenSpil());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLast(getNowScreenSpil() - 1, getNowScreenSpil());

            }
            for (int i = 0; i < getNowScreenSpil(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                DeviceInfoBean deviceInfo = videoPlayHelper.getDeviceInfoBean();
                if (deviceInfo != null) {
                    videoPlayHelper.stopClean();
                    if (deviceInfo.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                        closeAllFunction(videoPlayHelper);
                        // The stream comes from the stored per-device choice: 0 gives minor, any
                        // other value gives major.
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                }
                if (deviceInfoBeans.size() > i) {
                    videoPlayHelper.setIotid(deviceInfoBeans.get(i));
                    if (i == getNowSelectIndex()) {
                        setSelectDeviceInfoBean(deviceInfoBeans.get(i));
                    }
                    videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    queryFlow(videoPlayHelper.getDeviceInfoBean());
                    videoPlayHelper.startVideo();
                }


            }

        } else if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            // Single view clears the saved window snapshot and sets the move flag, so a later grid
            // switch goes through the rebuild branch of oneToFourSpil.
            setLastIndexIotid(new HashMap<>());
            setDoubleClickSplitScreen(0);
            setScreenSpilOneMove(true);

            if (hasNext) {
                deviceInfoBeans = previewFragmentHelp.getNextOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            } else {
                deviceInfoBeans = previewFragmentHelp.getLastOne(getNowSelectIndex(), getSelectDeviceInfoBean().getDeviceId());
            }
            // Only an exact single result is applied; any other size leaves the window as it is.
            if (deviceInfoBeans.size() == 1) {
                if (lastScreenSpil == SCREEN_SPIL_FOUR || lastScreenSpil == SCREEN_SPIL_NINE || lastScreenSpil == SCREEN_SPIL_SIXTEEN) {
                    final VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    DeviceInfoBean deviceInfo = videoPlayHelper.getDeviceInfoBean();
                    if (deviceInfo != null) {
                        final VideoPlayHelper videoPlayHelper1 = videoPlayHelper;
                        videoPlayHelper1.stopClean();
                        if (deviceInfo.getDeviceId().equals(getSelectDeviceInfoBean().getDeviceId())) {
                            closeAllFunction(videoPlayHelper1);
                            videoPlayHelper1.setStream(getSPStream(videoPlayHelper1) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                        }

                    }
                } else {
                    VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    if (videoPlayHelper.getDeviceInfoBean() != null) {
                        videoPlayHelper.stopClean();
                        closeAllFunction(videoPlayHelper);
                        videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    }
                }
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                videoPlayHelper.setIotid(deviceInfoBeans.get(0));
                setSelectDeviceInfoBean(deviceInfoBeans.get(0));
                videoPlayHelper.startVideo();
                queryFlow(videoPlayHelper.getDeviceInfoBean());
                updataFunctionStatus(getNowSelectIndex());
            }

        }
        // Both paths end by requesting key frames and refreshing the SD and smart-rule state for
        // the new selection.
        sendForcedIFrame();
        checkSelectDeviceHasSD(nowSelectIndex);
        boolean canSmart = getSmartRlue();
        changeSmartRlue(canSmart);


    }

    /**
     * hasPTZpermission 0 allows control, 1 shows a no-permission toast, and other values show a
     * throttled toast. A device with status 3 is reported offline and nothing is sent. active 0 is
     * sent as speed 5.
     */
    @Override
    public void onRemoteListener(int type, int active, int speed) {
        if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
            if (getSelectDeviceInfoBean().getStatus() == 3) {
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            // In full screen every remote event cancels pending SHOW_LANDSCAPE_FUNCTION. Only type
            // 100 schedules it again, 5000 ms later.
            if (fullScreen.get()) {
                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                if (type == 100)
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, Integer.valueOf(0)), 5000);
            }
            if (baseViewModel != null) {
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (videoPlayHelper != null) {
                    // Sends to the selected window's device with 1 as the last argument and marks
                    // the window with the command's image tag.
                    baseViewModel.onRemoteListener(videoPlayHelper.getIotid(), type, active == 0 ? 5 : active, 1);
                    showImgTag(type, videoPlayHelper);
                }
            }
        } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
            AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
        } else {
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastPtzShowTime > 2000) {
                lastPtzShowTime = nowTime;
                AliyunRequestHelper.showToast(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
            }

        }

    }

    /**
     * Like onRemoteListener but with no permission or offline checks. It sends the stored mSpeed
     * and passes sopdwas as the last argument.
     */
    public void onRemoteListenerPresetPoint(int type, int active, int sopdwas) {
        if (baseViewModel != null) {
            baseViewModel.onRemoteListener(((VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap)).getIotid(), type, mSpeed, sopdwas);
            showImgTag(type, (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap));
        }

    }

    /**
     * For a device with status 3, only the listed controls (lists, back, full screen, split, the
     * first four windows and title actions) still work; any other tap shows an offline toast.
     */
    @Override
    public void onSingleClick(View view) {
        if (getSelectDeviceInfoBean() != null && getSelectDeviceInfoBean().getStatus() == 3 && view.getId() != R.id.open_list &&
                view.getId() != R.id.back && view.getId() != R.id.landscape_back && view.getId() != R.id.full_screen
                   && view.getId() != R.id.yun_service && view.getId() != R.id.mediaplaylayoutvideo1
        && view.getId() != R.id.mediaplaylayoutvideo2 && view.getId() != R.id.mediaplaylayoutvideo3
		&& view.getId() != R.id.mediaplaylayoutvideo4 &&
                view.getId() != R.id.yun_service && view.getId() != R.id.split_screen && view.getId() != R.id.tv_right && view.getId() != R.id.im_right) {
            AppHelper.showToast(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        switch (view.getId()) {
            case R.id.open_list:
                creatMediaPlayNewListFragment();
                break;
            // Toggles the selected window between minor and major stream. switchStream also stores
            // the choice per device, and zoom is cleared first.
            case R.id.clarity:
            case R.id.clarity_l:
                //获取当前选中的窗口
                VideoPlayHelper helper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (helper == null) {
                    return;
                }
                cleanAllScale();
                if (helper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                    switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                    getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                    mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                } else {
                    switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                    mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
                }
                break;
            // Blocked while talk or broadcast is open. A false volume flag is set to true;
            // otherwise audio focus is taken and the flag set to false. The big and landscape
            // icons follow.
            case R.id.monitor:
            case R.id.monitor_l:
                if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.talkback_open_unable_operate_monitor, ToastUtils.getToastUtils(), this.mActivity);
                    return;
                }
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (videoPlayHelper == null || videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.NO_PALY) {
                    return;
                }
                if (!videoPlayHelper.getVolume()) {
                    videoPlayHelper.setVolume(true);
                    getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                    mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                } else {
                    videoPlayHelper.setAudioFocus();
                    videoPlayHelper.setVolume(false);
                    getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                    mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                }
                break;
            // Starts recording when idle, or stops it when the helper's recordTime check allows; a
            // too-short recording only shows a toast.
            case R.id.video:
            case R.id.video_l:
                if (!((MainAcitivty) this.mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                VideoPlayHelper playHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (playHelper == null) {
                    return;
                }
                if (!playHelper.isRecordFlag()) {
                    if (startRecord(playHelper)) {
                        getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                    } else {
                        AliyunRequestHelper.showToast(this.mActivity,
                                R.string.record_fail_video_is_play, ToastUtils.getToastUtils(), this.mActivity);
                    }
                } else {//停止录像操作
                    if (playHelper.recordTime()) {//判断录像时长是否足够
                        stopRecord(playHelper);
                    } else
                        AliyunRequestHelper.showToast(this.mActivity,
                                R.string.recording_time_too_short, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            // Permission is checked here and again inside screenShot.
            case R.id.shot:
            case R.id.shot_l://截图
                if (!((MainAcitivty) this.mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }
                VideoPlayHelper videoPlayHelper2 = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (videoPlayHelper2 == null) {
                    return;
                }
                screenShot(videoPlayHelper2);
                break;
            // Tapping the thumbnail hides it and shares the last saved screenshot file.
            case R.id.showshot:
                setShowShot(false);
                if (TextUtils.isEmpty(screenCapturePath)) {
                    return;
                }
                shareImgFile(screenCapturePath);//分享
                break;
            // Flips the stored smart-rule setting, then applies it to the players and icon.
            case R.id.smart_rlue:
                boolean sRlue = !getSmartRlue();
                setSmartRlue(sRlue);
                changeSmartRlue(sRlue);
                break;

            case R.id.tvRemind:
                toRecharge();
                break;
            // A top-level device first asks for firmware upgrade progress; a channel opens its
            // settings page directly.
            case R.id.im_right:
            case R.id.tv_right:
                if (getSelectDeviceInfoBean() != null && TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    //判断设备是否有更新
                    baseViewModel.deviceFirmwareUpgradeProgress(getSelectDeviceInfoBean().getDeviceId());
                } else {
                    createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[0]);
                }
                break;
            // Needs RECORD_AUDIO. With broadcast open, talk is refused. With talk open, it is
            // closed and the earlier volume flag restored. Otherwise an NVR asks the server for
            // talk support first (reply 20770), and other devices start talk directly.
            case R.id.talk:
            case R.id.talk_l:
                if (!((MainAcitivty) this.mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                if (mLiveIntercomV2 == null) {
                    mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
                }

                if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                    AliyunRequestHelper.showToast(mActivity,
                            R.string.note_broadcast_intercom_enabled_voice_cannot_turned_on, ToastUtils.getToastUtils(), mActivity);
                } else if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                    isActivelyCloseIntercom = true;
                    closeTalkBack();

                    // Same restore as turnOnAudioForTalkbackOff: when recording had forced the
                    // flag to true, it is set back to false.
                    if(isTurnOffIntercomMonitoring && isActivelyCloseIntercom){
                        VideoPlayHelper videoPlayHelper1 = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                        if (videoPlayHelper1 != null) {
                            videoPlayHelper1.setAudioFocus();
                            videoPlayHelper1.setVolume(false);
                            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                        }
                    }

                    isTurnOffIntercomMonitoring = false;
                    isActivelyCloseIntercom = false;

                } else {
                    if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR) {
                        baseViewModel.getSupportIntercomRadio2(getSelectDeviceInfoBean().getFatherDeviceId());
                    } else {
                        openTalkBack();
                    }
                }
                break;
            // The PTZ panel is removed before the orientation change.
            case R.id.full_screen:
                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                break;
            case R.id.split_screen:
                //创建分屏的界面
                creatPreviewSplitScreenFragment();
                break;
            case R.id.back:
            case R.id.landscape_back:
                removePtzFragment();
                this.mActivity.onBackPressed();
                break;
            // Opens the PTZ panel only with permission 0; 1 and other values show different
            // toasts.
            case R.id.ptz:
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    creatPtzFreagment();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            // Sends a single-step focus or zoom (111 to 114) at the current speed. sendStopCmd
            // posts the release 300 ms later.
            case R.id.focus_add://调焦
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(111, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.focus_reduce:
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(112, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.imAdd:
            case R.id.zoom_add://变倍
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(113, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.imSign:
            case R.id.zoom_reduce://变倍
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(114, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    AliyunRequestHelper.showToast(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            // Starts or stops drive through the view model. A false return aborts without a
            // dialog. Otherwise a loading dialog tagged 65715 or 65716 opens, and the matching
            // reply case closes it.
            case R.id.drive:
                int what = 65715;//开始
                if (isDrive) {
                    if (baseViewModel.stopDrive(getSelectDeviceInfoBean())) {
                        what = 65716;//结束
                    } else {
                        return;
                    }
                } else {
                    if (!baseViewModel.startDrive(getSelectDeviceInfoBean())) {
                        return;
                    }
                }
                handleMessage(Message.obtain(null,
                        65592, what, 0));
                break;
            // Needs RECORD_AUDIO. Refused while talk is open. An open broadcast is closed and the
            // volume flag restored. Otherwise support is queried for the parent device, and the
            // reply arrives as 20769.
            case R.id.intercom_radio:
                if (!((MainAcitivty) this.mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                    AliyunRequestHelper.showToast(mActivity,
                            R.string.note_voice_intercom_enabled_broadcast_cannot_turned_on, ToastUtils.getToastUtils(), mActivity);
                } else if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                    isActivelyCloseIntercom = true;
                    closeTalkBack();
                    turnOnAudioForTalkbackOff();
                } else {
                    baseViewModel.getSupportIntercomRadio(getSelectDeviceInfoBean().getFatherDeviceId());
                }
                break;
            // A virtual device enters playback with type 1, others with -1. Only when the activity
            // accepts are the windows paused, talk and monitor closed and resume disabled until
            // 65727.
            case R.id.playback:         // 回看
                int enterPlayBackType = -1;
                if(mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL){
                    enterPlayBackType = 1;
                }
                boolean isEnterMediaPlayBack =
                        ((MainAcitivty) this.mActivity).enterMediaPlayVideoNewFragment(getSelectDeviceInfoBean(),enterPlayBackType);
                if (isEnterMediaPlayBack) {
                    pauseVideo();
                    closeTalkBack();
                    closeMonitor();
                    setDisableVideo(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * ptz操作
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int hasPTZpermission = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
        int ptzCode = 113;
        if (v.getId() == R.id.zoom_add || v.getId() == R.id.imAdd) {
            ptzCode = 113;
        } else if (v.getId() == R.id.zoom_reduce || v.getId() == R.id.imSign) {
            ptzCode = 114;
        } else if (v.getId() == R.id.focus_add) {
            ptzCode = 111;
        } else if (v.getId() == R.id.focus_reduce) {
            ptzCode = 112;
        }
        // ACTION_DOWN sends the chosen code with mSpeed and 1, and ACTION_UP or ACTION_CANCEL sends
        // code 100 with 0 and 0. The release is sent only under permission 0, the same case in
        // which the press was sent. Other actions send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.imAdd) {
                    mediaPlayNewLayoutBinding.imAdd.setSelected(true);
                }
                if (v.getId() == R.id.imSign) {
                    mediaPlayNewLayoutBinding.imSign.setSelected(true);
                }
                if (hasPTZpermission == 1) {
                    AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
                } else if (hasPTZpermission == 0) {
                    onRemoteListener(ptzCode, mSpeed, 1);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (v.getId() == R.id.imAdd) {
                    mediaPlayNewLayoutBinding.imAdd.setSelected(false);
                }
                if (v.getId() == R.id.imSign) {
                    mediaPlayNewLayoutBinding.imSign.setSelected(false);
                }
                if (hasPTZpermission == 0) {
                    onRemoteListener(100, 0, 0);
                }
                break;
        }


        return true;
    }

    /**
     * Shown: fl's top follows the bottom of guideline gl. Hidden: fl's top follows the parent top,
     * so it covers the whole page.
     */
    public void resetFlLayout(boolean isShow) {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (isShow) {
            constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            constraintLayoutParams.topToBottom = R.id.gl;
        } else {
            constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().fl.setLayoutParams(constraintLayoutParams);
    }

    /**
     * In double-tap mode 2 only the selected window resumes; otherwise every window with a device
     * does. A device with status 3 shows the offline overlay and a cleared picture instead. Key
     * frames are requested at the end.
     */
    public void resumeVideo() {
        //单一设备
        if (isDoubleClickSplitScreen() == 2) {
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            if (videoPlayHelper != null) {
                //如果未离线
                if (isIotIdOnline(videoPlayHelper.getDeviceInfoBean())) {
                    videoPlayHelper.startVideo();
                } else {
                    videoPlayHelper.showOffline();
                    videoPlayHelper.clearVideo();
                }
            }
        } else {
            for (Map.Entry<Integer, VideoPlayHelper> vmp : this.videoMap.entrySet()) {
                VideoPlayHelper videoPlayHelper = vmp.getValue();
                if (videoPlayHelper.getDeviceInfoBean() != null) {
                    //如果未离线
                    if (isIotIdOnline(videoPlayHelper.getDeviceInfoBean())) {
                        videoPlayHelper.startVideo();
                    } else {
                        videoPlayHelper.showOffline();
                        videoPlayHelper.clearVideo();
                    }
                }
            }
        }
        //发送强制关键帧
        sendForcedIFrame();

    }

    /**
     * Layout change that keeps window 0 as the focus port.
     */
    public void screenSpilChange(int screenSpil) {
        screenSpilChange(screenSpil, 0);
    }

    //云台巡航
    public void setPreset2(int patrolSpeedValue) {
        String cruiseSets = screenShotCruise(patrolSpeedValue);
        if (TextUtils.isEmpty(cruiseSets)) {
            AliyunRequestHelper.showToast(this.mActivity, R.string.failed_screenshot_preset_points, ToastUtils.getToastUtils(), this.mActivity);
        } else {
            creatPresetPorint2(cruiseSets, patrolSpeedValue);
        }
    }

    /**
     * Double-tap form: marks mode 2 and saves the current layout before enlarging.
     */
    public void setSingleScreen() {
        setSingleScreen(true);
    }

    /**
     * 显示智能框
     */
    public void showSmartFrame() {
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            int[] sf = videoPlayHelper.getVideoResolution();
            videoPlayHelper.getPlayLayout().showSmartFrameView(sf);
        } else {
            for (int i = 0; i < videoMap.size(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                int[] sf = videoPlayHelper.getVideoResolution();
                videoPlayHelper.getPlayLayout().showSmartFrameView(sf);
            }
        }
    }

    /**
     * Both flags are reset on every call, so a restore happens at most once per closed intercom.
     */
    public void turnOnAudioForTalkbackOff() {
        if (this.isTurnOffIntercomMonitoring && this.isActivelyCloseIntercom) {
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, this.videoMap);
            if (videoPlayHelper != null) {
                videoPlayHelper.setAudioFocus();
                videoPlayHelper.setVolume(false);
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
        }
        this.isTurnOffIntercomMonitoring = false;
        this.isActivelyCloseIntercom = false;
    }

    /**
     * Sets the volume flag to true and ignores a null helper; the icons are left for the caller to
     * update.
     */
    private void closeMonitorFunction(VideoPlayHelper playHelper) {
        if (playHelper != null) {
            playHelper.setVolume(true);
        }
    }

    /**
     * Builds a grid of screenSpil windows from the current state. When a previous grid exists and
     * the single view was not paged: a call that is not a new page restores the old grid; a new
     * page rebuilds from the selected device's play list. Otherwise, on first use or after paging,
     * the list comes from the selected index and the selection may move to window 0. Both paths
     * end with only the selected window keeping its device, stream and volume.
     */
    private void oneToFourSpil(int screenSpil, boolean isNewPage) {
        if (lastScreenSpil != -1 && !isScreenSpilOneMove()) {
            //不是新设备不需要保持播放
            if (!isNewPage) {
                cleanAllScale();
                stopAllRecord();
                setRestoreSingleScreen();
            } else {
                stopAllRecord();
                screenSpilChange(screenSpil, getNowSelectIndex());
                cleanAllScale();
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (videoPlayHelper.getDeviceInfoBean() != null) {
                    List<DeviceInfoBean> deviceInfoBeanList = previewFragmentHelp.getPlayList(videoPlayHelper.getDeviceInfoBean(), screenSpil);
                    //不等于0说明被移动了
                    if (getNowSelectIndex() != 0) {
                        DeviceInfoBean executeDeviceInfoBean = videoPlayHelper.getDeviceInfoBean();
                        boolean executeVolume = videoPlayHelper.getVolume();
                        LVStreamType lvStreamType = videoPlayHelper.getStream();
                        videoPlayHelper.stopClean();
                        VideoPlayHelper pt0 = videoMap.get(0);
                        pt0.stopClean();
                        pt0.setStream(lvStreamType);
                        pt0.setVolume(executeVolume);
                        pt0.setIotid(executeDeviceInfoBean);
                        pt0.showSmartView();
                        pt0.startVideo();
                        changeSelectIndex(getNowSelectIndex(), 0);
                    }

                    // The first list entry is dropped, since window 0 already plays the selected
                    // device; the rest fill windows 1 and up in key order.
                    deviceInfoBeanList.remove(0);
                    for (Map.Entry<Integer, VideoPlayHelper> vmp : videoMap.entrySet()) {
                        if (vmp.getKey() != 0) {
                            vmp.getValue().stopClean();
                            int spStream = getSPStream(vmp.getValue());
                            vmp.getValue().setStream(spStream == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                            vmp.getValue().setVolume(true);
                            if (deviceInfoBeanList.size() > 0) {
                                vmp.getValue().setIotid(deviceInfoBeanList.remove(0));
                                vmp.getValue().startVideo();
                                vmp.getValue().showSmartView();
                            }
                        } else {
                            stopRecord(vmp.getValue());
                        }
                    }
                    //发送强制关键帧
                    sendForcedIFrame();
                    changeSelectIndex(getNowSelectIndex(), 0);
                    videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    videoPlayHelper.setAudioFocus();
                }

            }
        } else {
            stopAllRecord();
            screenSpilChange(screenSpil, getNowSelectIndex());
            cleanAllScale();
            if (!isNewPage) {
                // A layout change that is not a new page forgets the previous grid, so the next
                // double tap opens a fresh grid.
                lastScreenSpil = -1;
            }
            List<DeviceInfoBean> oneToFourDeviceInfoBeanList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);
            //首先检验是否重复播放,nextChange 是否改变了播放设备
            boolean nextChange = false;
            // Replay is needed when the selected device is already in the new list, helper says
            // the source changed for this index, and the view was not paged.
            if (previewFragmentHelp.checkIsRepeat(((VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap)).getIotid(), oneToFourDeviceInfoBeanList) && previewFragmentHelp.isChangesrc(((VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap)).getIotid(), getNowSelectIndex()) && !isScreenSpilOneMove()) {
                nextChange = true;
            }

            //重复执行
            if (nextChange) {
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);

                videoPlayHelper.stopClean();

                DeviceInfoBean executeDeviceInfoBean = previewFragmentHelp.getIndexDeviceInfo(getNowSelectIndex());
                videoPlayHelper.setStream(getSPStream(videoPlayHelper) == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                videoPlayHelper.setVolume(true);
                videoPlayHelper.setIotid(executeDeviceInfoBean);
                videoPlayHelper.startVideo();
                setSelectDeviceInfoBean(executeDeviceInfoBean);
                updataFunctionStatus(getNowSelectIndex());

            } else {
                //被移动了
                if (getNowSelectIndex() != 0) {
                    VideoPlayHelper executePlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    DeviceInfoBean executeDeviceInfoBean = executePlayHelper.getDeviceInfoBean();
                    boolean executeVolume = executePlayHelper.getVolume();
                    LVStreamType lvStreamType = executePlayHelper.getStream();

                    executePlayHelper.stopClean();

                    VideoPlayHelper pt0 = videoMap.get(0);
                    pt0.stopClean();

                    pt0.setStream(lvStreamType);
                    pt0.setVolume(executeVolume);
                    pt0.setIotid(executeDeviceInfoBean);
                    pt0.showSmartView();
                    pt0.startVideo();
                    if (isScreenSpilOneMove()) {
                        int deviceIndex = previewFragmentHelp.getDeviceIndex(pt0.getIotid());
                        previewFragmentHelp.fourToOneSpliChangIndexReset(deviceIndex);
                    } else {
                        previewFragmentHelp.fourToOneSpliChangIndex(getNowSelectIndex());
                    }
                    changeSelectIndex(getNowSelectIndex(), 0);
                }
            }

            // Read again because the selected index may have moved to 0 above, which changes which
            // devices fill the other windows.
            oneToFourDeviceInfoBeanList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);

            for (Map.Entry<Integer, VideoPlayHelper> vmp : videoMap.entrySet()) {
                if (getNowSelectIndex() != vmp.getKey()) {
                    vmp.getValue().stopClean();
                    int spStream = getSPStream(vmp.getValue());
                    vmp.getValue().setStream(spStream == 0 ? LVStreamType.LV_STREAM_TYPE_MINOR : LVStreamType.LV_STREAM_TYPE_MAJOR);
                    vmp.getValue().setVolume(true);
                    if (oneToFourDeviceInfoBeanList.size() > 0) {
                        vmp.getValue().setIotid(oneToFourDeviceInfoBeanList.remove(0));
                        vmp.getValue().startVideo();
                        vmp.getValue().showSmartView();
                    }
                } else {
                    stopRecord(vmp.getValue());
                }
            }

            //发送强制关键帧
            sendForcedIFrame();

            //再次刷新索引,nextChange 是否改变了播放设备
            if (nextChange) {
                changeSelectIndex(getNowSelectIndex(), 0);
            }

            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            videoPlayHelper.setAudioFocus();
        }
        // The paging mark from moveVideo only affects one rebuild.
        setScreenSpilOneMove(false);
    }

    /**
     * Captures the selected window as the device's cover image, only while it is playing and not
     * in full screen. A top-level device's cover is named by the window's iotId (type 1); a
     * channel's uses its parent id. After a good capture, the device list gets 65666 with the id.
     * Any exception is ignored, and finally reschedules the next capture when isDelay is true. In
     * onDestroyView that reschedule is cleared by the removeCallbacksAndMessages call that
     * follows.
     */
    private void screenShotCover(boolean isDelay) {
        try {
            String deviceId = "";
            int type = 0;//0 deviceId 1 iotId
            if (getSelectDeviceInfoBean() != null) {
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                    type = 1;
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
            }

            VideoPlayHelper videoPlayHelper = this.videoMap.get(this.nowSelectIndex);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                if (!this.fullScreen.get()) {
                    String screenShotFileName = FileNameUtils.creatScreenShotCoverFileName(type != 0 ? videoPlayHelper.getIotid() : deviceId);
                    if (videoPlayHelper.screenShot(new File(screenShotFileName))) {
                        FileNameUtils.deleteContainScreenShotCoverFileName(deviceId, screenShotFileName);
                        //不在全屏时刷新设备列表
                        if (!this.fullScreen.get()) {
                            LiveDataBusController liveDataBusController = LiveDataBusController.getInstance();
                            liveDataBusController.sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, deviceId));
                        }
                    }
                }

            }
        } catch (Exception e) {
            //截图失败时忽略
        } finally {
            if (isDelay) {
                delayedScreenShot();
            }
        }
    }

    /**
     * Sets the device on an existing window and starts it; a missing window index is ignored.
     */
    private void startVideo(int index, DeviceInfoBean deviceInfoBean, boolean isNew) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null) {
            videoPlayHelper.setIotid(deviceInfoBean);
            if (isNew) {
                videoPlayHelper.getStream();
            }
            videoPlayHelper.startVideo();
        }
    }

    /**
     * Stops recording for the helper. The toast appears only when a file path comes back, but both
     * record icons reset either way; the binding null checks let this run during release.
     */
    private void stopRecord(VideoPlayHelper helper) {
        String filePath = helper.stopRecord();
        if (!TextUtils.isEmpty(filePath)) {
            ToastUtils msgToast = BusMessageHelper.sendBusMessage(null, 65567, LiveDataBusController.getInstance(), "MultimediaFragment");
            AliyunRequestHelper.showToast(mActivity, R.string.stop_video, msgToast, mActivity);
        }
        if (getViewDataBinding() != null) {
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
        }
        if (mediaPlayNewLayoutBinding != null) {
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        }
    }

    /**
     * 延迟重设fl的布局
     */
    public void resetFlLayout(boolean show, int delay) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                resetFlLayout(show);
            }
        }, delay);

    }

    /**
     * 分屏切换
     *
     * @param type       当前分屏
     * @param selectPort 选择哪一路
     */
    public void screenSpilChange(int type, int selectPort) {
        if (!checkPlayIsPrePare()) {
            AliyunRequestHelper.showToast(mActivity, R.string.video_prepare_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        setNowScreenSpil(type);

        MediaPlayHelp.resetLayout(getNowScreenSpil(), mediaPlayNewLayoutBinding.videoCl, selectPort);
    }

    /**
     * Enlarges the selected window. Other windows are hidden and paused but keep their devices, so
     * setRestoreSingleScreen or changeSingleScreen can resume them. isRecord true marks double-tap
     * mode 2 and saves the current layout first.
     */
    public void setSingleScreen(Boolean isRecord) {
        if (isRecord) {
            setDoubleClickSplitScreen(2);
            lastScreenSpil = getNowScreenSpil();
        }
        VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
        if (videoPlayHelper != null) {
            screenSpilChange(1, getNowSelectIndex());
        }
        for (Map.Entry<Integer, VideoPlayHelper> vmp : videoMap.entrySet()) {
            if (vmp.getKey() != nowSelectIndex) {
                VideoPlayHelper videoPlayHelper1 = vmp.getValue();
                videoPlayHelper1.showHide(false);
                videoPlayHelper1.pause();
            }
        }
    }

    public PreviewFragment() {
        previewFragmentHelp = new PreviewFragmentHelp();
    }

    /**
     * Moves the selection highlight. A negative old index skips removing it, and a new index
     * outside 0 to 15 becomes 0 (for example 20 becomes 0). setNowSelectIndex runs only if that
     * window exists, closing monitor, drive and talk on the old one.
     */
    private void changeSelectIndex(int old, int neww) {
        if (old >= 0) {
            VideoPlayHelper pt1 = videoMap.get(old);
            if (pt1 != null) {
                pt1.showHidePlayVideoRootPadding(false);
            }
        }
        if (neww < 0 || neww > 15) {
            neww = 0;
        }
        VideoPlayHelper pt2 = videoMap.get(neww);
        if (pt2 != null) {
            pt2.showHidePlayVideoRootPadding(true);
            setSelectDeviceInfoBean(pt2.getDeviceInfoBean());
            setNowSelectIndex(neww);
        }
    }

    /**
     * Updates the smart-rule icon and applies the flag to the players.
     */
    private void changeSmartRlue(boolean isShow) {
        getViewDataBinding().smartRlue.setIcon(isShow ? R.mipmap.smart_show : R.mipmap.smart_hide);
        setVideoHelpSmartRlue(isShow);
    }

    /**
     * Only WIFI devices ask for SD card status; the answer arrives as 1048706.
     */
    private void checkSelectDeviceHasSD(int index) {
        VideoPlayHelper videoPlayHelper = this.videoMap.get(index);
        if (videoPlayHelper != null) {
            String iotid = videoPlayHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null) {
                if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                    this.baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
                }
            }
        }
    }

    /**
     * Posting -1 makes the DRIVE_COUNTDOWN case clear the count text, reset isDrive and restore
     * the icon immediately.
     */
    private void closeDriveFunction(int index) {
        // A pending DRIVE_COUNTDOWN is removed first, so only one such message is queued. The
        // index is not used.
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    } //实时预览通道列表页面

    /**
     * Does nothing when no intercom is open. Otherwise both talk and broadcast icons reset and the
     * instance is stopped, released and dropped, so the next open builds a new one.
     */
    private void closeTalkBack() {
        //关闭语音对讲
        if (mLiveIntercomV2 != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
            mLiveIntercomV2 = null;
        }

    }

    /**
     * Shows a confirm dialog in fl; flag comes back as the tag of selectTrue.
     */
    private void creatDialog(int flag, String content) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        contextDialogFragment.setInit("", new SpannableString(content), size, true, false, false, this, flag);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Window double tap toggles between one window and a grid; a single tap selects a window and
     * shows or hides the landscape bar.
     */
    private DoubleClick creatDoubleClick() {
        DoubleClick doubleClick = new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                        //移除云台
                        removePtzFragment();
                        // Single view with a previous grid: mode 1 rebuilds that grid without
                        // starting a new page, mode 2 restores the grid, and mode 0 rebuilds it as
                        // a new page.
                        if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {//单屏变多屏
                            if (isDoubleClickSplitScreen() == 1) {//退出摄像机双击，返回四分屏
                                stopAllRecord();
                                oneToFourSpil(lastScreenSpil);
                            } else {
                                int push = isDoubleClickSplitScreen();
                                stopAllRecord();
                                if (push != 0) {//是分屏要从双击跳到原始大小
                                    setRestoreSingleScreen();//退出双击，返回元数据大小
                                } else {
                                    oneToFourSpil(lastScreenSpil, true);
                                }
                            }
                        } else if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1) {
                            lastScreenSpil = SCREEN_SPIL_FOUR;
                            oneToFourSpil(lastScreenSpil, true);
                        } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                            recordLast4SceenIotid();
                            int selciindex = previewFragmentHelp.getSelectIndex(view.getId());
                            VideoPlayHelper helper = videoMap.get(selciindex);
                            if (helper != null) {
                                if (TextUtils.isEmpty(helper.getIotid())) {
                                    AliyunRequestHelper.showToast(mActivity,R.string.confirm_whether_there_video_source_selected_split,ToastUtils.getToastUtils(),mActivity);
                                    return;
                                }
                            }
                            // The view id maps to window index 0 to 15, and the index changes only
                            // when it differs from the current one.
                            switch (view.getId()) {
                                case R.id.mediaplaylayoutvideo1:
                                    if (getNowSelectIndex() != 0)
                                        changeSelectIndex(getNowSelectIndex(), 0);
                                    break;
                                case R.id.mediaplaylayoutvideo2:
                                    if (getNowSelectIndex() != 1)
                                        changeSelectIndex(getNowSelectIndex(), 1);
                                    break;
                                case R.id.mediaplaylayoutvideo3:
                                    if (getNowSelectIndex() != 2)
                                        changeSelectIndex(getNowSelectIndex(), 2);
                                    break;
                                case R.id.mediaplaylayoutvideo4:
                                    if (getNowSelectIndex() != 3)
                                        changeSelectIndex(getNowSelectIndex(), 3);
                                    break;
                                case R.id.mediaplaylayoutvideo5:
                                    if (getNowSelectIndex() != 4)
                                        changeSelectIndex(getNowSelectIndex(), 4);
                                    break;
                                case R.id.mediaplaylayoutvideo6:
                                    if (getNowSelectIndex() != 5)
                                        changeSelectIndex(getNowSelectIndex(), 5);
                                    break;
                                case R.id.mediaplaylayoutvideo7:
                                    if (getNowSelectIndex() != 6)
                                        changeSelectIndex(getNowSelectIndex(), 6);
                                    break;
                                case R.id.mediaplaylayoutvideo8:
                                    if (getNowSelectIndex() != 7)
                                        changeSelectIndex(getNowSelectIndex(), 7);
                                    break;
                                case R.id.mediaplaylayoutvideo9:
                                    if (getNowSelectIndex() != 8)
                                        changeSelectIndex(getNowSelectIndex(), 8);
                                    break;
                                case R.id.mediaplaylayoutvideo10:
                                    if (getNowSelectIndex() != 9)
                                        changeSelectIndex(getNowSelectIndex(), 9);
                                    break;
                                case R.id.mediaplaylayoutvideo11:
                                    if (getNowSelectIndex() != 10)
                                        changeSelectIndex(getNowSelectIndex(), 10);
                                    break;
                                case R.id.mediaplaylayoutvideo12:
                                    if (getNowSelectIndex() != 11)
                                        changeSelectIndex(getNowSelectIndex(), 11);
                                    break;
                                case R.id.mediaplaylayoutvideo13:
                                    if (getNowSelectIndex() != 12)
                                        changeSelectIndex(getNowSelectIndex(), 12);
                                    break;
                                case R.id.mediaplaylayoutvideo14:
                                    if (getNowSelectIndex() != 13)
                                        changeSelectIndex(getNowSelectIndex(), 13);
                                    break;
                                case R.id.mediaplaylayoutvideo15:
                                    if (getNowSelectIndex() != 14)
                                        changeSelectIndex(getNowSelectIndex(), 14);
                                    break;
                                case R.id.mediaplaylayoutvideo16:
                                    if (getNowSelectIndex() != 15)
                                        changeSelectIndex(getNowSelectIndex(), 15);
                                    break;
                            }
                            stopAllRecord();
                            setSingleScreen();
                        }
                        break;
                }
            }

            @Override
            public void singleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                    case R.id.mediaplaylayoutvideo3:
                    case R.id.mediaplaylayoutvideo4:
                    case R.id.mediaplaylayoutvideo5:
                    case R.id.mediaplaylayoutvideo6:
                    case R.id.mediaplaylayoutvideo7:
                    case R.id.mediaplaylayoutvideo8:
                    case R.id.mediaplaylayoutvideo9:
                    case R.id.mediaplaylayoutvideo10:
                    case R.id.mediaplaylayoutvideo11:
                    case R.id.mediaplaylayoutvideo12:
                    case R.id.mediaplaylayoutvideo13:
                    case R.id.mediaplaylayoutvideo14:
                    case R.id.mediaplaylayoutvideo15:
                    case R.id.mediaplaylayoutvideo16:
                      
                        removePtzFragment();
                        // In full screen with the bar hidden, a tap shows the bar and hides it
                        // after 5000 ms. In a grid it also selects the tapped window unless that
                        // window has no source or is already selected.
                        if (fullScreen.get() && !landfunction.get()) {//全屏状态下打开功能
                            setLandFunction(true);
                            hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);

                            // 全屏下单选
                            if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int selciindex = previewFragmentHelp.getSelectIndex(view.getId());
                                VideoPlayHelper helper = videoMap.get(selciindex);
                                if (helper != null) {
                                    if (TextUtils.isEmpty(helper.getIotid())) {
                                        AliyunRequestHelper.showToast(mActivity,R.string.confirm_whether_there_video_source_selected_split,ToastUtils.getToastUtils(),mActivity);
                                        return;
                                    }
                                }

                                int toIndex = selciindex;
                                if (nowSelectIndex == toIndex)
                                    return;
                                changeSelectIndex(nowSelectIndex, toIndex);
                            }
                        } else {
                            // In full screen with the bar showing, a tap hides it and cancels the
                            // pending SHOW_LANDSCAPE_FUNCTION.
                            if (fullScreen.get()) {
                                setLandFunction(false);
                                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                            }
                            // 分屏下单选
                            if (nowScreenSpil == SCREEN_SPIL_FOUR || nowScreenSpil == SCREEN_SPIL_NINE || nowScreenSpil == SCREEN_SPIL_SIXTEEN) {
                                int selciindex = previewFragmentHelp.getSelectIndex(view.getId());
                                VideoPlayHelper helper = videoMap.get(selciindex);
                                if (helper != null) {
                                    if (TextUtils.isEmpty(helper.getIotid())) {
                                        AliyunRequestHelper.showToast(mActivity,R.string.confirm_whether_there_video_source_selected_split,ToastUtils.getToastUtils(),mActivity);
                                        return;
                                    }
                                }

                                int toIndex = selciindex;
                                if (nowSelectIndex == toIndex)
                                    return;
                                changeSelectIndex(nowSelectIndex, toIndex);
                            }
                        }
                        break;
                }
            }
        });
        return doubleClick;
    }

    /**
     * Offers dwell times of 30, 60, 90 and 120 seconds. The preselected row is res / 30 - 1, so 90
     * selects row 2. typeSelectResult turns the chosen row back into seconds.
     */
    private void creatMainFontTypeFragment(int res) {
        List<String> list = new ArrayList<>();
        list.add("30"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("60"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("90"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        list.add("120"+SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        StandardTypeSelectFragment standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        int index = (res / 30) - 1;
        standardTypeSelectFragment.initData(-1, mActivity.getResources().getString(R.string.time_interval), mActivity.getResources().getString(R.string.set_time_interval_generating_tours), list, index, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * List type 2 is used for virtual entry, 1 for NVR and 0 otherwise. Devices already playing
     * are preselected. For an NVR, fresh channel info is requested, arriving as 65586.
     */
    private void creatMediaPlayNewListFragment() {
        previewChannelListFragment = new PreviewChannelListFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            int type = 0;
            boolean isNvr = DevicePkTypeUtil.isNvrDevice(mEnterDevice);
            if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                type = 2;
            } else if (isNvr) {
                type = 1;
            }
            previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice, type);
            Map<String, Integer> selectIndex = getNowPlayDevice();
            previewChannelListFragment.setSelectData(selectIndex);
            previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice != null) {
                if (isNvr) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
            }
            addFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Receives the channel ids that support broadcast from case 20769; for an NVR, channel info is
     * refreshed the same way as for the main list.
     */
    private void creatDiffuserChannelListFragment(List<Integer> list) {
        DiffuserChannelListFragment diffuserChannelListFragment = new DiffuserChannelListFragment();
        this.diffuserChannelListFragment = diffuserChannelListFragment;
        if (!FragmentCheckUtil.fragmentIsAdd(diffuserChannelListFragment)) {
            diffuserChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), list, mEnterDevice);
            diffuserChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
            if (mEnterDevice != null) {
                if (DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
            }
            addFragment(diffuserChannelListFragment, R.id.fl, "DiffuserChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Shown as a child dialog with the screenshot path and the value passed to setPreset2.
     */
    private void creatPresetPorint2(String deviceId, int channel) {
        PresetDialogFragment presetDialogFragment = new PresetDialogFragment();
        presetDialogFragment.init(deviceId, channel);
        presetDialogFragment.show(getChildFragmentManager(), "PresetDialogFragment");
    }

    /**
     * Opens the layout picker, whose choice arrives as 20750.
     */
    private void creatPreviewSplitScreenFragment() {
        previewSplitScreenFragment = new PreviewSplitScreenFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewSplitScreenFragment)) {
            addFragment(previewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * One PTZ panel is reused. In a multi-window layout it gets true from setLayout.
     */
    private void creatPtzFreagment() {
        if (ptzControlFragment == null) ptzControlFragment = new PtzControlFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
            boolean isFullScreen = false;
            if (getNowScreenSpil() == SCREEN_SPIL_FOUR || getNowScreenSpil() == SCREEN_SPIL_NINE || getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) isFullScreen = true;
            ptzControlFragment.setLayout(isFullScreen);
            addFragment(ptzControlFragment, R.id.fl, "PtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Opens the data plan page with the given purchase URL. Any exception, including missing
     * property or LTE config, is caught and nothing opens.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean deviceInfoBean, String fromNewWeb4g) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            bundle.putString("cardType4g", deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            bundle.putString("url", fromNewWeb4g);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {

        }

    }

    /**
     * Leaves for the settings page through the activity, flagged for virtual entry, then pauses
     * all windows and closes talk.
     */
    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int channel, String[] otherUserName) {
        ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, channel, otherUserName, mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL);
        pauseVideo();
        closeTalkBack();
    }

    /**
     * Looks for an existing cover file under the top-level id (the parent for a channel).
     */
    private void delayedScreenShot() {
        String fileName = "";
        DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
        if (deviceInfoBean != null) {
            fileName = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
        }
        String coverFileName = FileNameUtils.containScreenShotCoverFileName(fileName);
        // If a cover shot already exists, SCREEN_SHOT_COVER waits 60 s; otherwise it fires after
        // 1 s.
        if (!TextUtils.isEmpty(coverFileName)) {
            hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, 60 * 1000);
        } else {
            hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, 1000);
        }
    }

    /**
     * Stops every recording and enlarges the selected window without marking double-tap mode or
     * saving a layout.
     */
    private void fourToOneSpil() {
        stopAllRecord();
        setSingleScreen(false);
    }

    /**
     * Full screen moves guideline gl to 100 percent and drops side margins; leaving it puts gl
     * back at dp_382 with dp_8 margins. setFullScreen also hides the PTZ panel while in full
     * screen. Clearing zoom is wrapped in a try so a failure there does not stop the change.
     */
    private void fullScreenChange(boolean isFullScreen) {
        ((MainAcitivty) mActivity).changeStatusBar(isFullScreen);
        ((MainAcitivty) mActivity).screenCrientation(isFullScreen);
        setLandFunction(isFullScreen);
        if (isFullScreen) {
            setFullScreen(isFullScreen);
            // Only entering full screen posts SHOW_LANDSCAPE_FUNCTION with obj 0, after 5000 ms.
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            // Setting guideBegin to -1 lets guidePercent place the guideline; the exit branch does
            // the opposite.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guidePercent = 1;
            layoutParams.guideBegin = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams2);
        } else {
            setFullScreen(isFullScreen);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            layoutParams.guidePercent = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams2.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams2);
        }
        try {
            cleanAllScale();
        } catch (Exception e) {

        }
    }

    /**
     * 读取该设备上次保存的码流
     */
    private int getSPStream(VideoPlayHelper videoPlayHelper) {
        if (videoPlayHelper == null || videoPlayHelper.getDeviceInfoBean() == null) return 0;
        String deviceId = videoPlayHelper.getDeviceInfoBean().getDeviceId();
        return SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream" + "_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
    }

    /**
     * 读取当前选中设备是否显示智能规则
     */
    private boolean getSmartRlue() {
        VideoPlayHelper videoPlayHelper = videoMap.get(nowSelectIndex);
        boolean smartRlue = false;
        if (videoPlayHelper != null && videoPlayHelper.getDeviceInfoBean() != null) {
            boolean isIpc = TextUtils.isEmpty(videoPlayHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoPlayHelper.getDeviceInfoBean();
            String deviceId = isIpc ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            smartRlue = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule" + "_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
        }
        return smartRlue;
    }

    /**
     * A top-level device shows its nickname or name. A channel shows the part after the first "-"
     * of its name, so "Hall-Door" becomes "Door". With virtual entry the parent's nickname or name
     * is added in front. A name with no "-" throws inside the try, and the default label stays.
     */
    private String getTitleName(DeviceInfoBean selectDeviceInfoBean) {
        String titleName = mActivity.getResources().getString(R.string.device_name);
        if (selectDeviceInfoBean == null) {
            titleName = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(selectDeviceInfoBean.getFatherDeviceId())) {
            titleName = TextUtils.isEmpty(selectDeviceInfoBean.getDeviceNickName()) ? selectDeviceInfoBean.getDeviceName() : selectDeviceInfoBean.getDeviceNickName();
        } else {
            try {
                titleName = selectDeviceInfoBean.getDeviceName().split("-")[1];
                if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                    DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(selectDeviceInfoBean.getFatherDeviceId());
                    if (nvr != null) {
                        titleName = TextUtils.isEmpty(nvr.getDeviceNickName()) ? nvr.getDeviceName() + "-" + titleName : nvr.getDeviceNickName() + "-" + titleName;
                    }
                }
            } catch (Exception e) {

            }
        }
        return titleName;
    }

    /**
     * Sets default icons and labels and routes all function buttons to onSingleClick.
     */
    private void initFunction() {
        getViewDataBinding().openList.setOnClickListener(this);
        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        getViewDataBinding().splitScreen.setIcon(R.mipmap.function_four, R.string.screen_spilt);
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        getViewDataBinding().smartRlue.setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide, R.string.intelligent);
        getViewDataBinding().drive.setIcon(R.mipmap.function_drie, R.string.drive);
        getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast, R.string.broadcast);


        getViewDataBinding().shot.setOnClickListener(this);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().talk.setOnClickListener(this);
        getViewDataBinding().monitor.setOnClickListener(this);
        getViewDataBinding().clarity.setOnClickListener(this);
        getViewDataBinding().splitScreen.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().ptz.setOnClickListener(this);
        getViewDataBinding().drive.setOnClickListener(this);
        getViewDataBinding().smartRlue.setOnClickListener(this);
        getViewDataBinding().intercomRadio.setOnClickListener(this);

        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);

        // Focus and zoom buttons also get touch listeners so holding a button moves the camera
        // until release.
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
    }

    /**
     * Draws smart frames at start only when the stored setting is on.
     */
    private void initSmart() {
        boolean smartRlue = getSmartRlue();
        if (smartRlue) showSmartFrame();
    }

    /**
     * Inflates the grid into mediaPlay, wires listeners and bindings, builds the 16 players and
     * starts the devices for the current layout, then selects window 0 and requests key frames.
     * fullScreen must already exist from init because it is bound here.
     */
    private void initVideo() {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.media_play_new_layout, getViewDataBinding().mediaPlay, true);

        mediaPlayNewLayoutBinding.setBean(getSelectDeviceInfoBean());
        DoubleClick doubleClick = creatDoubleClick();

        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo3.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo4.setOnClickListener(doubleClick);

        mediaPlayNewLayoutBinding.mediaplaylayoutvideo5.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo6.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo7.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo8.setOnClickListener(doubleClick);

        mediaPlayNewLayoutBinding.mediaplaylayoutvideo9.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo10.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo11.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo12.setOnClickListener(doubleClick);

        mediaPlayNewLayoutBinding.mediaplaylayoutvideo13.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo14.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo15.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo16.setOnClickListener(doubleClick);

        mediaPlayNewLayoutBinding.clarityL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapeBack.setOnClickListener(this);
        mediaPlayNewLayoutBinding.videoL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.yunService.setOnClickListener(this);
        mediaPlayNewLayoutBinding.shotL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.talkL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.monitorL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.landscapePtz.setRemoteListener(this);
        mediaPlayNewLayoutBinding.showshot.setOnClickListener(this);
        mediaPlayNewLayoutBinding.fullScreen.setOnClickListener(this);
        mediaPlayNewLayoutBinding.tvRemind.setOnClickListener(this);
        mediaPlayNewLayoutBinding.imAdd.setOnClickListener(this);
        mediaPlayNewLayoutBinding.imSign.setOnClickListener(this);
        mediaPlayNewLayoutBinding.imAdd.setOnTouchListener(this);
        mediaPlayNewLayoutBinding.imSign.setOnTouchListener(this);

        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        oneSpil = new ObservableField<>(false);
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setOnespil(oneSpil);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);


        setDoubleClickSplitScreen(0);
        seepd = new ObservableField<>(0);
        if (driveCount == null) driveCount = new ObservableField<>("");
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);

        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setChargeState(chargeState);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        mediaPlayNewLayoutBinding.landscapePtz.setSpeed(mSpeed);
        // Runs before setVideoConfiguration, while videoMap is still empty, so the prepare check
        // in screenSpilChange passes.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();
        if (getNowScreenSpil() == SCREEN_SPIL_ONE) {
            // Single view plays the selected device in window 0. Multi-window layouts start window
            // i with the i-th device of the play list.
            previewFragmentHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean());
        } else if (getNowScreenSpil() == SCREEN_SPIL_FOUR) {
            List<DeviceInfoBean> deviceInfoListForLv2 = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < deviceInfoListForLv2.size(); i++) {
                DeviceInfoBean videoPlayHelper = deviceInfoListForLv2.get(i);
                startVideo(i, videoPlayHelper);
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_NINE) {
            List<DeviceInfoBean> deviceInfoListForLv2 = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < deviceInfoListForLv2.size(); i++) {
                DeviceInfoBean videoPlayHelper = deviceInfoListForLv2.get(i);
                startVideo(i, videoPlayHelper);
            }
        } else if (getNowScreenSpil() == SCREEN_SPIL_SIXTEEN) {
            List<DeviceInfoBean> deviceInfoListForLv2 = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < deviceInfoListForLv2.size(); i++) {
                DeviceInfoBean videoPlayHelper = deviceInfoListForLv2.get(i);
                startVideo(i, videoPlayHelper);
            }
        }
        // An old index of -1 skips removing a highlight, since none exists yet.
        changeSelectIndex(-1, 0);
        sendForcedIFrame();
    }


    /**
     * Prepares an existing window. A missing index throws NullPointerException instead of being
     * skipped.
     */
    private void prepareVideo(int index) {
        VideoPlayHelper videoHelper = videoMap.get(index);
        if (videoHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoHelper.videoPrepare();
    }

    /**
     * 初始化语音对讲
     */
    private LVLiveIntercom initVoiceIntercom(String realSourceId) {
        LVLiveIntercom mLiveIntercomV2 = new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        mLiveIntercomV2.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        mLiveIntercomV2.setGainLevel(3);
        ILVLiveIntercomListener liveIntercomLister = new ILVLiveIntercomListener() {
            @Override
            public void onTalkReady() {
                AliyunRequestHelper.showToast(mActivity, R.string.please_start_talking, ToastUtils.getToastUtils(), mActivity);
            }

            // When recording starts, the selected window's volume flag is remembered and forced to
            // true, and the monitor icon is updated.
            @Override
            public void onRecorderStart() {
                VideoPlayHelper voiceHelp = (VideoPlayHelper) AppHelper.getFragmentMapValue(PreviewFragment.this, videoMap);
                if (voiceHelp != null) {
                    isTurnOffIntercomMonitoring = !voiceHelp.getVolume();
                    closeMonitorFunction(voiceHelp);
                    updataMonitorStatus(voiceHelp);
                }
            }

            @Override
            public void onRecorderEnd() {
            }

            @Override
            public void onRecorderVolume(int i) {

            }

            // Shows a broadcast or talk error toast for 3000 ms. If an intercom was open, it is
            // closed and the volume flag restored as if the user had closed it.
            @Override
            public void onError(LVLiveIntercomError e) {
                e.getLocalizedMessage();
                ToastUtils.getToastUtils().showToast(mActivity, mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST ? mActivity.getResources().getString(R.string.broadcast_open_error) : mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
                if (videoHelper != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    isActivelyCloseIntercom = true;
                    closeTalkBack();
                    turnOnAudioForTalkbackOff();
                }
            }
        };
        mLiveIntercomV2.setLiveIntercomListener(liveIntercomLister);
        return mLiveIntercomV2;
    }

    /**
     * 开启对讲模式
     */
    private void openTalkBack() {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
            mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
        }
    }

    /**
     * 开启广播模式
     */
    private void openTalkBack2(DeviceInfoBean selectDeviceBean) {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
        }
        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().intercomRadio.setIcon(R.mipmap.funtion_broadcast_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST;
            if (null != selectDeviceBean) {
                mLiveIntercomV2.start(selectDeviceBean.getDeviceId());
            } else {
                mLiveIntercomV2.start(videoMap.get(nowSelectIndex).getIotid());
            }
        }
    }


    /**
     * 保存各画面的iotId
     */
    private void recordLast4SceenIotid() {
        HashMap<Integer, String> saveIotIdMap = new HashMap<>();
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            saveIotIdMap.put(entry.getKey(), entry.getValue().getIotid());
        }
        setLastIndexIotid(saveIotIdMap);
    }

    /**
     * Ends any recording, then stops and releases every player and empties videoMap.
     */
    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper videoHelper = entry.getValue();
            if (videoHelper != null) {
                if (videoHelper.isRecordFlag()) {
                    stopRecord(videoHelper);
                }
                videoHelper.hideSmartView();
                videoHelper.stop();
                videoHelper.release();
            }
        }
        videoMap.clear();
    }

    // 延迟发送停止指令,重复调用时只保留最后一次
    private void sendStopCmd() {
        h.removeCallbacksAndMessages(null);
        h.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * 设置宫格的播放视图
     */
    private void setVideoConfiguration() {
        for (int i = 0; i < 16; i++) {
            NewMediaPlayLayout mediaPlayLayout = null;
            switch (i) {
                case 0:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;
                case 2:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo3;
                    break;
                case 3:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo4;
                    break;
                case 4:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo5;
                    break;
                case 5:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo6;
                    break;
                case 6:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo7;
                    break;
                case 7:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo8;
                    break;
                case 8:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo9;
                    break;
                case 9:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo10;
                    break;
                case 10:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo11;
                    break;
                case 11:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo12;
                    break;
                case 12:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo13;
                    break;
                case 13:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo14;
                    break;
                case 14:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo15;
                    break;
                case 15:
                    mediaPlayLayout = mediaPlayNewLayoutBinding.mediaplaylayoutvideo16;
                    break;
            }
            VideoPlayHelper videoHelper = new VideoPlayHelper(AApplication.getInstance());
            videoHelper.setPlayStatusListener(this);
            videoHelper.setScreenListener(this);
            videoHelper.setTextureView(mediaPlayLayout);
            videoHelper.setFromType(0);
            videoMap.put(i, videoHelper);
            prepareVideo(i);
        }
    }

    /**
     * 设置当前智能规则开关状态
     */
    private void setVideoHelpSmartRlue(boolean smartRuleFlag) {
        if (getSelectDeviceInfoBean() != null) {
            //单通道
            if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
                if (videoHelper != null) {
                    videoHelper.setSmartRuleFlag(smartRuleFlag);
                }
            } else { //多通道
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    if (entry.getValue() != null) {
                        entry.getValue().setSmartRuleFlag(smartRuleFlag);
                    }
                }
            }
        }
    }

    /**
     * 保存当前设备的智能规则开关状态
     */
    private void setSmartRlue(boolean smartRuleFlag) {
        VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
        if (videoHelper != null && videoHelper.getDeviceInfoBean() != null) {
            boolean isSingle = TextUtils.isEmpty(videoHelper.getDeviceInfoBean().getFatherDeviceId());
            DeviceInfoBean deviceInfoBean = videoHelper.getDeviceInfoBean();
            String deviceId = isSingle ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId, smartRuleFlag);
        }
    }

    /**
     * 从文件直接发送图片文件
     */
    private void shareImgFile(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, filePath, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }

    /**
     * Captures the selected window when it is playing, into a file named by user id, top-level id
     * and index. It returns the path, or an empty string when not playing, on failure, or on
     * exception.
     */
    private String screenShotCruise(int index) {
        String fileAbPatn = "";
        try {
            VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
            if (videoHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String deviceId;
                if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    deviceId = getSelectDeviceInfoBean().getDeviceId();
                } else {
                    deviceId = getSelectDeviceInfoBean().getFatherDeviceId();
                }
                String filePath = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), deviceId, index);
                boolean isSuccess = videoHelper.screenShot(new File(filePath));
                fileAbPatn = isSuccess ? filePath : "";
            }
        } catch (Exception e) {
            return fileAbPatn;
        }
        return fileAbPatn;
    }

    /**
     * 显示图片标记
     */
    private void showImgTag(int tag, VideoPlayHelper videoHelper) {
        previewFragmentHelp.showImgTag(tag, videoHelper);
    }

    /**
     * true forces the PTZ panel off; false lets the helper decide from the activity.
     */
    private void showHidePtz(Boolean hide) {
        setShowPtz(hide.booleanValue() ? Boolean.FALSE : previewFragmentHelp.calculatePtzShow(mActivity));
    }

    /**
     * Calls stopRecord on every window, which resets the record icons even when nothing was
     * recording.
     */
    private void stopAllRecord() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getValue() != null) {
                stopRecord(entry.getValue());
            }
        }
    }

    /**
     * 请求设备强制发送I帧
     */
    private void sendForcedIFrame() {
        try {
            if (!TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) && getNowScreenSpil() != SCREEN_SPIL_ONE) {
                //多通道设备一次发送所有通道
                ArrayList<Integer> channelList = new ArrayList<>();
                ArrayList<Integer> streamTypeList = new ArrayList<>();
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    VideoPlayHelper videoHelper = entry.getValue();
                    if (videoHelper.getDeviceInfoBean() != null) {
                        channelList.add(videoHelper.getDeviceInfoBean().getChannelNo());
                        streamTypeList.add(videoHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                    }
                }
                JSONObject jsonObject = new JSONObject();
                Gson gson = new Gson();
                String channelJson = gson.toJson(channelList);
                String streamTypeJson = gson.toJson(streamTypeList);
                jsonObject.put("Channel", channelJson);
                jsonObject.put("StreamType", streamTypeJson);
                jsonObject.put("ControlType", 0);
                baseViewModel.sendForcedIFrame(getSelectDeviceInfoBean().getFatherDeviceId(), jsonObject);
            } else {
                for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                    ArrayList<Integer> channelList = new ArrayList<>();
                    channelList.add(1);
                    ArrayList<Integer> streamTypeList = new ArrayList<>();
                    VideoPlayHelper videoHelper = entry.getValue();
                    if (videoHelper.getDeviceInfoBean() != null && DevicePkTypeUtil.isWIFI(videoHelper.getDeviceInfoBean())) {
                        streamTypeList.add(videoHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                        JSONObject jsonObject = new JSONObject();
                        Gson gson = new Gson();
                        String channelJson = gson.toJson(channelList);
                        String streamTypeJson = gson.toJson(streamTypeList);
                        jsonObject.put("Channel", channelJson);
                        jsonObject.put("StreamType", streamTypeJson);
                        jsonObject.put("ControlType", 0);
                        baseViewModel.sendForcedIFrame(videoHelper.getDeviceInfoBean().getDeviceId(), jsonObject);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 切换当前画面的码流
     */
    private void switchStream(LVStreamType streamType) {
        VideoPlayHelper videoHelper = videoMap.get(nowSelectIndex);
        if (videoHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
            if (videoHelper.isRecordFlag()) {
                stopRecord(videoHelper);
            }
            videoHelper.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
            videoHelper.stop();
            videoHelper.setInitiativeStream(streamType);
            videoHelper.startVideo();
            String deviceId = videoHelper.getDeviceInfoBean().getDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME,
                    "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId,
                    streamType == LVStreamType.LV_STREAM_TYPE_MINOR ? 0 : 1);
            sendForcedIFrame();
        }
    }


    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Window count reported to the helpers through the screen listener.
     */
    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }

    @Override
    public Class<PreviewViewModel> getModelClass() {
        return PreviewViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_layout;
    }

    public int getNowSelectIndex() {
        return nowSelectIndex;
    }

    /**
     * Resets per-visit state, registers on the bus, and restores the stored PTZ speed (0 means
     * none, so 5 is used). It then starts the 2000 ms traffic loop and the cover screenshot loop
     * before building the page. Storage permission is requested after 500 ms if the fragment is
     * still added.
     */
    @Override
    public void init() {
        LifecycleMonitor.getInstance().setTag("PreviewFragment");
        screenCapturePath = "";
        setScreenSpilOneMove(false);
        setDisableVideo(false);
        setLastIndexIotid(new HashMap<Integer, String>());
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        LiveDataBusController.getInstance().addRegister("PreviewFragment", this, null);
        //设置屏幕长量
        ((MainAcitivty) mActivity).keepScreenLight();
        //设置当前的麦克风状态为关
        mLiveIntercomStatus = PreviewFragment.IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
        //隐藏的云台
        showPtz = new ObservableField<>(false);
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        setShowPtz(previewFragmentHelp.calculatePtzShow(mActivity));
        //获取云台速度
        int speed = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "pzt_speed_"+UserInfoController.getInstance().getUserInfoBean().getUserId());
        mSpeed = speed == 0? 5: speed;
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        getViewDataBinding().ptzPosition.setSpeed(mSpeed);
        hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);

        delayedScreenShot();
        initPreview();
        // Set after initPreview, so a grid built there does not count as a previous layout.
        lastScreenSpil = -1;
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    if (mActivity != null) {
                        ((MainAcitivty) mActivity).checkAppPermission(true,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        }, 500);
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }

    public int isDoubleClickSplitScreen() {
        return isDoubleClickSplitScreen;
    }

    public boolean isScreenSpilOneMove() {
        return screenSpilOneMove;
    }


    /**
     * Syncs the record, monitor, talk and clarity icons in both layouts with the window at
     * position; a missing window leaves them unchanged.
     */
    private void updataFunctionStatus(int position) {
        VideoPlayHelper playHelper = videoMap.get(position);
        if (playHelper != null) {
            if (playHelper.isRecordFlag()) {
                getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
            } else {
                getViewDataBinding().video.setIcon(R.mipmap.function_video);
                mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
            }
            if (playHelper.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
            }
            if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            } else {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            if (playHelper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
            } else {
                getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
            }
        }
    }

    /**
     * 更新监听状态
     */
    private void updataMonitorStatus(VideoPlayHelper playHelper) {
        if (playHelper != null) {
            if (playHelper.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
            }
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }


    /**
     * 关闭所有功能
     */
    public void closeAllFunction(VideoPlayHelper playHelper) {
        if (playHelper.isRecordFlag()) {
            playHelper.stopRecord();
        }
        cleanAllScale();
        getViewDataBinding().video.setIcon(R.mipmap.function_video);
        if (!playHelper.getVolume()) {
            playHelper.setVolume(true);
        }
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {//只关闭麦克风  可以广播
            closeTalkBack();
        }
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
        mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
    }

    /**
     * 清除所有的缩放
     */
    public void cleanAllScale() {
        Set<Integer> integers = videoMap.keySet();
        for (Integer position : integers) {
            VideoPlayHelper playHelper = videoMap.get(position);
            playHelper.getPlayLayout().clearScale();
        }
    }

    /**
     * 是否没有正在准备播放的通道
     */
    public boolean checkPlayIsPrePare() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            if (entry.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更改播放通道的时候控制窗口
     */
    public void changeSingleScreen(int lastIndex, int index) {
        VideoPlayHelper newChannel = videoMap.get(index);
        //判断新的索引播放通道不为空
        if (newChannel != null) {
            //先切分成单屏
            screenSpilChange(1, index);
            //遍历所有的通道 关闭
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                if (entry.getKey() == lastIndex) {//控制连续切换的通道
                    VideoPlayHelper channelHelp = entry.getValue();
                    channelHelp.showHide(false);
                    channelHelp.pause();
                } else if (entry.getKey() == index) {
                    VideoPlayHelper channelHelp = entry.getValue();
                    channelHelp.showHide(true);
                    if (isIotIdOnline(channelHelp.getDeviceInfoBean())) {
                        channelHelp.onResume();
                    } else {
                        channelHelp.showOffline();
                        channelHelp.clearVideo();
                    }
                }
            }
        }
    }

    /**
     * 查找相同设备的索引
     */
    public int checkDeviceIsOpen(String iotid) {
        Set<Map.Entry<Integer, VideoPlayHelper>> entries = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> entry : entries) {
            if (!TextUtils.isEmpty(entry.getValue().getIotid()) && entry.getValue().getIotid().equals(iotid) && entry.getKey() != getNowSelectIndex()) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * 释放所有的资源
     */
    public boolean destroyRelease() {
        if(mLiveIntercomV2!=null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    /**
     * 退出的时候调用
     */
    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    /**
     * false when the PTZ panel does not exist or is not attached.
     */
    public boolean isSameName(String name) {
        if (ptzControlFragment == null) {
            return false;
        }
        if (ptzControlFragment.isAdded()) {
            return ptzControlFragment.isSameName(name);
        }
        return false;
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        ((MainAcitivty) mActivity).creatGuardTime(selectResult);
    }

    /**
     * Removes the tag that init set.
     */
    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag("PreviewFragment");
        super.onDestroy();
    }

    /**
     * The cover screenshot is taken before the players are released, and the reschedule it posts
     * is removed right after by clearing hand. The device list gets 20563, and
     * selectDeviceInfoBean is cleared last.
     */
    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).stopScreenLight();
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", this, null);
        hand.removeCallbacksAndMessages(null);
        destroyRelease();
        selectDeviceInfoBean = null;
        super.onDestroyView();
    }

    /**
     * Full screen is left first. A channel list slides out; the PTZ panel returns false so the
     * caller handles it; any other child in fl is removed. With no child, false lets the activity
     * go back.
     */
    @Override
    public boolean onBackPressed() {
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof PreviewChannelListFragment || fragment instanceof DiffuserChannelListFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof PtzControlFragment) {
                return false;
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCloseViewImage() {
    }

    /**
     * 点击播放窗口时在单屏和多屏之间切换
     */
    @Override
    public void onFastClick(View view) {
        switch (view.getId()) {
            case R.id.mediaplaylayoutvideo1:
            case R.id.mediaplaylayoutvideo10:
            case R.id.mediaplaylayoutvideo11:
            case R.id.mediaplaylayoutvideo12:
            case R.id.mediaplaylayoutvideo13:
            case R.id.mediaplaylayoutvideo14:
            case R.id.mediaplaylayoutvideo15:
            case R.id.mediaplaylayoutvideo16:
            case R.id.mediaplaylayoutvideo2:
            case R.id.mediaplaylayoutvideo3:
            case R.id.mediaplaylayoutvideo4:
            case R.id.mediaplaylayoutvideo5:
            case R.id.mediaplaylayoutvideo6:
            case R.id.mediaplaylayoutvideo7:
            case R.id.mediaplaylayoutvideo8:
            case R.id.mediaplaylayoutvideo9:
                removePtzFragment();
                if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil != SCREEN_SPIL_ONE && lastScreenSpil != -1) {
                    int doubleClickSplitScreen = isDoubleClickSplitScreen();
                    stopAllRecord();
                    if (doubleClickSplitScreen == 1) {
                        screenSpilChange(lastScreenSpil);
                    } else {
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil == SCREEN_SPIL_ONE && lastScreenSpil == -1) {
                    oneToFourSpil(SCREEN_SPIL_FOUR);
                } else if (nowScreenSpil != SCREEN_SPIL_ONE) {
                    stopAllRecord();
                    setSingleScreen();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 暂停所有播放
     */
    public void pauseVideo() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper playHelper = entry.getValue();
            if (playHelper != null) {
                if (playHelper.isRecordFlag()) {
                    stopRecord(playHelper);
                }
                closeMonitor();
                closeTalkBack();
                playHelper.pause();
            }
        }
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
    }

    /**
     * A null device counts as online; only status 3 means offline.
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null) {
            return true;
        }
        return deviceInfoBean.getStatus() != 3;
    }

    public void getChannleInfo(String iotid) {
        baseViewModel.getChannelInfo(iotid);
    }

    public EnterDeviceType getEnterDeviceType() {
        return mEnterDeviceType;
    }

    /**
     * Asks the selected device to go to preset index; the reply is 1048725.
     */
    public void callPreset(int index) {
        if (baseViewModel != null) {
            baseViewModel.callPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", index, 1048725);
        }
    }

    public void deletePreset(int index) {
        if (baseViewModel != null) {
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotPresetControl", index, 1048726);
        }
    }

    public void getPreset() {
        if (baseViewModel != null) {
            baseViewModel.getPreset(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotPresetControl", 1048722);
        }
    }


    public void getGuard() {
        if (baseViewModel != null) {
            baseViewModel.getGuard(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotHomePositionCfg", 20590);
        }
    }


    public void deleteGuard() {
        if (baseViewModel != null) {
            baseViewModel.deleteGuard(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotHomePositionCfg", 20592);
        }
    }

    public HashMap<Integer, String> getLastIndexIotid() {
        return lastIndexIotid;
    }

    /**
     * 告诉服务器要对讲
     */
    public void prepareTalkBack(List<Integer> channelId) {
        baseViewModel.prepareTalkBack(mEnterDevice.getDeviceId(), channelId);
    }

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    /**
     * Clears the flow and reminder text. Only devices marked 4G, with the 4G feature on, request
     * fresh flow info, which arrives as 20753.
     */
    public void queryFlow(DeviceInfoBean deviceInfoBean) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null && DevicePkTypeUtil.is4G(deviceInfoBean)) {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
            // 查询当前流量信息
            baseViewModel.queryFlow(deviceInfoBean);
        } else {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
        }
    }

    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    public void getTrajectory() {
        baseViewModel.getTrajectory(getSelectDeviceInfoBean());
    }

    /**
     * For an NVR, reloads its children and selects the first available one; otherwise nothing
     * changes.
     */
    public void refreshInitEnterDevice() {
        if (mEnterDevice == null)
            return;
        if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice))
            return;
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(this.mEnterDevice.getDeviceId());
        previewFragmentHelp.setData(deviceChild);
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0)
            setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
    }

    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof PtzControlFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    @Override
    public void selectTrue(int tag) {
        switch (tag) {
            case 0:
                if (baseViewModel.getChildDevice(mEnterDevice)) {
                    handleMessage(Message.obtain(null, 65592, 65550, 0));
                }
                break;
        }
    }

    /**
     * notifyChange forces a refresh even when the value is unchanged.
     */
    public void setChargeState(int isChargingState) {
        if (chargeState != null) {
            chargeState.set(isChargingState);
            chargeState.notifyChange();
        }
    }

    /**
     * Must follow setEnterDeviceType, since the entry type is read here. It chooses the selected
     * device: the first available child for NVR and virtual, the first child for binocular, and
     * the device itself otherwise. It then picks four windows for NVR and virtual and one for the
     * rest. A null device with non-virtual entry returns true without selecting anything; false
     * means nothing could be selected.
     */
    public boolean setClickEnterDevice(DeviceInfoBean deviceInfoBeans, List<DeviceInfoBean> devce) {
        boolean isInitOk = true;
        previewFragmentHelp.setEnterDeviceType(mEnterDeviceType);
        if (devce != null) {
            previewFragmentHelp.setData(devce);
            previewFragmentHelp.setDeviceType(deviceInfoBeans);
        }

        if (deviceInfoBeans == null && mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL)
            return true;

        mEnterDevice = deviceInfoBeans;
        if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR) {
            if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
                setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
            }
        } else if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_BINOCULAR) {
            List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(deviceInfoBeans.getDeviceId());
            if (deviceChild != null && deviceChild.size() > 0) {
                setSelectDeviceInfoBean(deviceChild.get(0));
            }
        } else if (mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) {
            setSelectDeviceInfoBean(deviceInfoBeans);
        } else {
            if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
                setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
            }
        }

        if (getSelectDeviceInfoBean() == null) {
            isInitOk = false;
        } else {
            if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR
                    || mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                setNowScreenSpil(SCREEN_SPIL_FOUR);
            } else {
                setNowScreenSpil(SCREEN_SPIL_ONE);
            }
        }

        return isInitOk;
    }

    // Shows the loading view and leaves the page after a short delay; a repeated call only resets the flag
    public boolean setDelayedExit() {
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.VISIBLE);
        if (!isDestroyRelease) {
            isDestroyRelease = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
            }, 500);
        } else {
            isDestroyRelease = false;
        }
        return isDestroyRelease;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    /**
     * 0 none, 1 restored grid, 2 double-tap enlarged.
     */
    public void setDoubleClickSplitScreen(int doubleClickSplitScreen) {
        isDoubleClickSplitScreen = doubleClickSplitScreen;
    }

    //行车
    public void setDriveCount(String info) {
        if (driveCount != null) {
            driveCount.set(info);
            driveCount.notifyChange();
        }
    }

    public void setEnterDeviceType(EnterDeviceType type) {
        mEnterDeviceType = type;
    }

    /**
     * Does nothing before init. The PTZ panel is hidden in full screen and recalculated when
     * leaving it.
     */
    public void setFullScreen(Boolean fullScreens) {
        if (fullScreen != null) {
            showHidePtz(fullScreens);
            fullScreen.set(fullScreens);
            fullScreen.notifyChange();
        }
    }

    public void setGuard(GuardBean guardBeans) {
        if (baseViewModel != null)
            baseViewModel.setGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20591, guardBeans);
    }

    /**
     * Also refreshes oneSpil, since both feed the landscape layout bindings.
     */
    public void setLandFunction(Boolean isLand) {
        if (landfunction != null) {
            landfunction.set(isLand);
            landfunction.notifyChange();
            setOneSpil();
        }
    }

    /**
     * Copies into the existing map, so references from getLastIndexIotid see the new contents.
     */
    public void setLastIndexIotid(HashMap<Integer, String> lastIndexIotids) {
        lastIndexIotid.clear();
        lastIndexIotid.putAll(lastIndexIotids);
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
        setOneSpil();
    }

    /**
     * Closes the old window's monitor, drive countdown and any two-way talk before switching. The
     * new window then gets SD and icon state, audio focus when playing, flow info and smart-rule
     * state.
     */
    public void setNowSelectIndex(int newIndex) {
        closeMonitorFunction(nowSelectIndex);
        closeDriveFunction(nowSelectIndex);
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM)
            closeTalkBack();
        nowSelectIndex = newIndex;
        checkSelectDeviceHasSD(nowSelectIndex);
        updataFunctionStatus(nowSelectIndex);
        VideoPlayHelper videoPlayHelper = this.videoMap.get(newIndex);
        if (videoPlayHelper != null) {
            if (videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                videoPlayHelper.setAudioFocus();
            }
            queryFlow(videoPlayHelper.getDeviceInfoBean());
        }
        changeSmartRlue(getSmartRlue());
    }

    /**
     * Before initVideo creates the field this does nothing.
     */
    public void setOneSpil() {
        if (oneSpil != null) {
            oneSpil.set(getNowScreenSpil() == SCREEN_SPIL_ONE);
            oneSpil.notifyChange();
        }
    }

    /**
     * When a PTZ panel exists with no guard bean, the request adds 1 and 10; otherwise the shorter
     * form is sent. Both reply as 1048724.
     */
    public void setPreset(int type, String channelId, int index) {
        if (baseViewModel != null) {
            if (ptzControlFragment != null && ptzControlFragment.getGuardBean() == null) {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", type, channelId, index, 1, 10, 1048724);
            } else {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", type, channelId, index, 1048724);
            }
        }
    }

    /**
     * index is passed as type and 2 as the index argument.
     */
    public void setPresetPorint2(String channelId, int index) {
        setPreset(index, channelId, 2);
    }

    /**
     * Returns to lastScreenSpil in double-tap mode 1. If the selected device plays in no other
     * window, up to count minus 1 other windows resume in key order; for four windows that is the
     * first three unselected ones. Otherwise the selected window is paused, the snapshot devices
     * restart in their old windows and the selection goes back to window 0. Key frames are
     * requested either way.
     */
    public void setRestoreSingleScreen() {
        setDoubleClickSplitScreen(1);
        setNowScreenSpil(lastScreenSpil);
        VideoPlayHelper videoPlayHelpers = videoMap.get(nowSelectIndex);
        if (videoPlayHelpers != null)
            screenSpilChange(getNowScreenSpil());
        int index = checkDeviceIsOpen(videoPlayHelpers.getIotid());
        if (index == -1) {
            // Resume the other windows that fit into the restored layout
            int i = 0;
            for (Map.Entry<Integer, VideoPlayHelper> item : videoMap.entrySet()) {
                if (item.getKey().intValue() == nowSelectIndex) {
                    VideoPlayHelper videoPlayHelper = item.getValue();
                    cleanAllScale();
                } else if (item.getKey().intValue() != nowSelectIndex && i < nowScreenSpil - 1) {
                    i++;
                    VideoPlayHelper videoPlayHelper = item.getValue();
                    videoPlayHelper.showHide(true);
                    if (isIotIdOnline(videoPlayHelper.getDeviceInfoBean())) {
                        videoPlayHelper.onResume();
                    } else {
                        videoPlayHelper.showOffline();
                        videoPlayHelper.clearVideo();
                    }
                }
            }
        } else {
            // Restart the devices that were playing before the single-screen switch
            HashMap<Integer, String> lastIndexIotid = getLastIndexIotid();
            if (lastIndexIotid.size() > 0) {
                videoPlayHelpers.pause();
                for (Map.Entry<Integer, String> item : lastIndexIotid.entrySet()) {
                    DeviceInfoBean deviceInfo = previewFragmentHelp.getDeviceInfo(item.getValue());
                    if (deviceInfo != null) {
                        startVideo(item.getKey(), deviceInfo, false);
                    }
                }
                setLastIndexIotid(new HashMap<>());
                changeSelectIndex(getNowSelectIndex(), 0);
            }
        }
        sendForcedIFrame();
    }

    public void setScreenSpilOneMove(boolean screenSpilOneMove) {
        this.screenSpilOneMove = screenSpilOneMove;
    }

    public void setSeepd(int seepds) {
        if (seepd != null) {
            seepd.set(seepds);
            seepd.notifyChange();
        }
    }

    /**
     * A null device is ignored. The title, bindings and charge state (reset to -1) follow the new
     * device, and drive-capable devices also request drive state, drive settings and charge state.
     */
    public void setSelectDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null)
            return;

        this.selectDeviceInfoBean = deviceInfoBean;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(deviceInfoBean), this);
        }
        setChargeState(-1);
        if (mediaPlayNewLayoutBinding != null)
            mediaPlayNewLayoutBinding.setBean(deviceInfoBean);
        if (getViewDataBinding() != null)
            getViewDataBinding().setBean(deviceInfoBean);
        if (baseViewModel != null && Utils.isShowDrive(deviceInfoBean)) {
            baseViewModel.getDrive(deviceInfoBean);
            baseViewModel.getDriveSetBean(deviceInfoBean);
            baseViewModel.getChargeState(deviceInfoBean.getDeviceId());
        }
    }

    public void setShowPtz(Boolean show) {
        if (showPtz != null) {
            showPtz.set(show);
            showPtz.notifyChange();
        }
    }

    public void setShowShot(Boolean status) {
        if (showShot != null) {
            showShot.set(status);
            showShot.notifyChange();
        }
    }

    /**
     * Stores the speed and passes it to both PTZ pads; the landscape pad is reached through the
     * grid binding, so initVideo must have run.
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
        getViewDataBinding().ptzPosition.setSpeed(mSpeed);
        if (mediaPlayNewLayoutBinding.landscapePtz != null) {
            mediaPlayNewLayoutBinding.landscapePtz.setSpeed(mSpeed);
        }
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> listBeanList, boolean isTrajectoryOpen) {
        baseViewModel.setTrajectory(getSelectDeviceInfoBean(), listBeanList, isTrajectoryOpen);
    }

    public void setTrajectoryOpenOrClose(Boolean usering) {
        baseViewModel.setTrajectoryOpenOrClose(getSelectDeviceInfoBean(), usering);
    }

    /**
     * The item's dwell seconds preselect the interval picker.
     */
    public void timeClick(TrajectoryBean.ListDTO item) {
        creatMainFontTypeFragment(item.getDwell());
    }

    /**
     * Request code -1 is the dwell picker; row index i becomes (i + 1) * 30 seconds, so row 3
     * sends 120 to TrajectoryFragment as 20885.
     */
    @Override
    public void typeSelectResult(int requestCode, int index, String value) {
        if (requestCode == -1) {
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20885, (index + 1) * 30, 0));
        }
    }
}
