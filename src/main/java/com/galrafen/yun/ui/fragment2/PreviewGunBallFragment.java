/*
 * Runs a live preview of two video feeds shown as two panes: setVideoConfiguration builds two
 * VideoPlayHelper players in order, keyed 0 and 1 in videoMap and bound to the two
 * NewMediaPlayLayout panes, and initVideo starts them from the play list that previewFragmentHelp
 * derives from the selected device. Taps reach onSingleClick, creatDoubleClick and onTouch. These
 * drive the players (record, snapshot, stream, audio), the intercom, and the view model for PTZ,
 * presets, patrol tracks and the drive countdown. View-model and bus replies come back as numbered
 * messages into handleMessage. The main-looper handler hand runs timed chores such as traffic
 * polling, cover snapshots and five-second auto-hides, and a second handler h sends a delayed PTZ
 * stop. When no device was chosen earlier through setClickEnterDevice, initPreview only tries to
 * load child devices, and onDestroyView stops the timers and releases every player.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.alink.linksdk.alcs.jsengine.BusMessageHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.audio.AudioParams;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomError;
import com.aliyun.iotx.linkvisual.media.liveintercom.bean.LVLiveIntercomMode;
import com.aliyun.iotx.linkvisual.media.liveintercom.listener.ILVLiveIntercomListener;
import com.aliyun.iotx.linkvisual.media.player.bean.LVPlayerStoppedDrawingMode;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetConfigBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.OneKeyDriveBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.MediaPlayNewGunBallLayoutBinding;
import com.galrafen.yun.databinding.PreviewGunBallLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.PresetDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FileUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.MemorySizeUtil;
import com.galrafen.yun.util.PlayLayoutUtils;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.ShareFileUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.DoubleClick;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewGunBallFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewGunBallViewModel;

import helper.ListUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment is its own listener for the title bar, the LiveDataBus, dialog clicks, both
 * players' status and screen callbacks, the PTZ remote pad, the interval picker and pane or button
 * touches. Because of that, every callback below shares the same fields, such as videoMap,
 * fullScreen and the handler hand.
 */
public class PreviewGunBallFragment extends BaseViewModelFragment<PreviewGunBallViewModel, PreviewGunBallLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, StandardTypeSelectFragment.SelectResult, View.OnTouchListener {

    /**
     * Key under which init registers this fragment on the LiveDataBus; onDestroyView unregisters
     * with the same literal string, so the two must stay equal or the registration is left behind.
     */
    public static final String TAG = "PreviewGunBallFragment";

    /**
     * Two-state talk flag. openTalkBack moves it to OPEN_INTERCOM and closeTalkBack back to CLOSE;
     * the monitor buttons refuse to toggle audio while it is anything but CLOSE.
     */
    public enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM
    }

    /**
     * Intercom session, created lazily for player 0's iot id and set to null again by
     * closeTalkBack and destroyRelease, so each talk session after a close builds a fresh
     * instance.
     */
    private LVLiveIntercom mLiveIntercomV2;
    /**
     * Device the user tapped to open this screen, set by setClickEnterDevice. Titles, record file
     * names, NVR checks and the 4G flow query use it, while PTZ, drive and status checks use
     * selectDeviceInfoBean instead.
     */
    private DeviceInfoBean mEnterDevice = null;
    public final static int SCREEN_SPIL_TWO = 2;
    /**
     * Only SCREEN_SPIL_TWO is ever assigned here; initVideo starts players and sendForcedIFrame
     * sends its request only while the value equals it.
     */
    private int nowScreenSpil = SCREEN_SPIL_TWO;
    /**
     * Path of the latest snapshot shown in the thumbnail; an empty value makes a tap on the
     * thumbnail only hide it, with nothing shared.
     */
    private String screenCapturePath;


    /**
     * LinkedHashMap keeps insertion order, so loops visit key 0 (pane 1) before key 1 (pane 2).
     * release clears it, after which get(0) returns null and the null checks in the helpers below
     * take their fallback branches.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /**
     * Set when the user opens playback and cleared by bus message 65727; while true, bus message
     * 65726 does not resume the players.
     */
    private boolean disableVideo = false;
    /**
     * Rebuilt on each open of the channel list; case 65586 pushes channel info into it whether or
     * not it is attached.
     */
    private PreviewChannelListFragment previewChannelListFragment;

    private boolean isExit;

    /**
     * toRecharge returns early while this is empty.
     */
    private String mRechargeUrl = "";

    /**
     * Counts ACTION_DOWN events on pane 2 since the last reset. The first tap (count 1) only
     * places the marker; a second tap before SET_IMAGE fires after 5 s makes it 2, so its
     * ACTION_UP sends the point-move command. SET_IMAGE, the full-screen button and a portrait tap
     * on pane 1 reset it to 0.
     */
    private int mClickNumber=0;

    /**
     * Pixel size of one pane, worked out in initView. onTouch clamps and scales touches by it, and
     * resetFlLayout and fullScreenChange place views from videoHeight.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int videoClHeight = 0;

    /**
     * True while full screen shows the panes swapped, with the second child filling the screen;
     * toggled together with changeTextureView and forced back to false when leaving full screen.
     */
    private boolean isBig = false;

    /**
     * Observable state bound into the two layouts. Each is created in init or initVideo, which is
     * why every setter below checks for null first; driveCount can also be created early by case
     * 20864.
     */
    private ObservableField<String> driveCount;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Boolean> landfunction;
    private ObservableField<Boolean> picInPicShow;
    private ObservableField<Boolean> ptzShow;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> showShot;
    /**
     * Channel that PTZ, presets, drive, offline checks and titles act on. The setter ignores null,
     * so an earlier selection survives a later call with nothing available.
     */
    private DeviceInfoBean selectDeviceInfoBean;
    /**
     * Kept across openings of the PTZ overlay; setPreset reads its guard bean to choose the preset
     * arguments.
     */
    private PtzNewFragment mPtzNewFragment;
    private StandardTypeSelectFragment standardTypeSelectFragment;


    public void setNowScreenSpil(int videos) {
        this.nowScreenSpil = videos;
    }

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    @Override
    public int getScreen() {
        return getNowScreenSpil();
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_gun_ball_layout;
    }

    @Override
    public Class<PreviewGunBallViewModel> getModelClass() {
        return PreviewGunBallViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Holds the available device list. setClickEnterDevice and refreshInitEnterDevice fill it; the
     * play list, PTZ permission checks and toShot's two file names come from it.
     */
    private PreviewGunBallFragmentHelp previewFragmentHelp = new PreviewGunBallFragmentHelp();
    private PtzControlFragment ptzControlFragment;
    private MediaPlayNewGunBallLayoutBinding mediaPlayNewLayoutBinding;

    /**
     * Order matters here: the bus registration comes first so replies to the queries below arrive,
     * initPreview inflates mediaPlayNewLayoutBinding, and queryFlow runs last because it writes
     * into that binding.
     */
    @Override
    public void init() {
        // onDestroy removes the same tag.
        LifecycleMonitor.getInstance().setTag("PreviewGunBallFragment");
        screenCapturePath = "";
        setDisableVideo(false);
        // setDelayedExit shows this loading view again when leaving.
        getViewDataBinding().mediaPlayLayoutLoding.setVisibility(View.GONE);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).keepScreenLight();
        // Reset so a re-created view starts with talk closed, matching the plain talk icons set in
        // initFunction.
        mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
        showPtz = new ObservableField<>(false);
        // fullScreen must exist before initVideo, which binds this same field into the play
        // layout.
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        // First traffic tick after 2 s; the SHOW_VIDEO_TRAFFIC case re-posts itself every 2 s
        // until onDestroyView clears hand.
        hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
        delayedScreenShot();
        initPreview();
        // The storage permission check runs 500 ms later and only if the fragment is still added,
        // so leaving quickly does not touch the activity.
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && mActivity!=null) {
                    ((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        }, 500);
        // Uses the entered device, not the selected channel, for the 4G flow query.
        queryFlow(mEnterDevice);
    }

    /**
     * With a selected device it sets the title from mEnterDevice (nickname first, then device
     * name, or a default string when null), builds the players, then the smart overlay and
     * buttons, and asks for drive state and drive time. initVideo must precede initSmart because
     * getSmartRlue reads videoMap, which is empty before setVideoConfiguration fills it.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {

            PreviewGunBallFragment.this.getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            this.getViewDataBinding().title
                    .setInit(mEnterDevice == null ? mActivity.getResources().getString(R.string.device_name) : TextUtils.isEmpty(mEnterDevice.getDeviceNickName()) ? mEnterDevice.getDeviceName() : mEnterDevice.getDeviceNickName(), this);
            initVideo();
            initSmart();
            initFunction();
            //初始化驱离和倒计时状态
            baseViewModel.getDrive(getSelectDeviceInfoBean());
            //获取驱离时间
            baseViewModel.getDriveSet(getSelectDeviceInfoBean());


        } else {
            // Nothing to preview and no device to fetch children for: toast and stop.
            if (mEnterDevice == null) {
                AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                return;
            }
            // A non-NVR device without a selection has no children to fetch, so the screen stays
            // empty.
            if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                return;
            }

            List<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getChildDeviceInfoBean(mEnterDevice.getDeviceId());
            // Children are fetched only when the controller has none cached for this device.
            if (deviceInfoBeans == null || deviceInfoBeans.size() == 0) {
                if (baseViewModel.getChildDevice(mEnterDevice)) {
                    // Opens a loading dialog keyed 65550; the 65550 reply cancels that key and
                    // calls initPreview again.
                    handleMessage(Message.obtain(null, 65592, 65550, 0));
                }
            }
        }
    }

    /**
     * fl hosts the overlay fragments. With showFl, its top sits one video height plus 98dp below
     * the parent top, so the overlay starts at the lower pane. topToTop is always
     * ConstraintLayout's PARENT_ID.
     */
    public void resetFlLayout(boolean showFl) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        if (showFl) {
            // Example: videoHeight 580 px and 98 dp at density 3 (294 px) give a top margin of 874
            // px.
            layoutParams.topMargin = videoHeight + ScreenUtil.dp2px(mActivity, 98);
        } else {
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = 0;
            // A height of 0 is ConstraintLayout's match-constraint size, so fl stretches between
            // its constraints rather than keeping a fixed height.
            layoutParams.height = 0;
        }
        getViewDataBinding().fl.setLayoutParams(layoutParams);
    }


    /**
     * Same reset posted on hand after delay ms; because onDestroyView clears hand, a pending reset
     * is dropped once the view goes away.
     */
    public void resetFlLayout(boolean showFl, int delay) {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                PreviewGunBallFragment.this.resetFlLayout(showFl);
            }
        }, delay);
    }

    /**
     * Retrying form used by SCREEN_SHOT_COVER, so each cover attempt schedules the next.
     * onDestroyView also calls it, then clears hand, which drops that follow-up.
     */
    private void screenShotCover() {
        screenShotCover(true);
    }

    /**
     * Takes a cover thumbnail from player 0 only while it is playing and the screen is not full.
     * On success it passes the owning device id and the new file name to
     * FileNameUtils.deleteContainScreenShotCoverFileName and tells DeviceListNewFragment with code
     * 65666 and that id.
     */
    private void screenShotCover(boolean reTry) {
        try {

            String deviceId = "";
            boolean isNvr = false;
            if (getSelectDeviceInfoBean() != null) {
                // isNvr is true when the selected device has no father id. Example: a child
                // channel of father "F1" names its file from "F1"; a top-level device names it
                // from player 0's iot id.
                isNvr = TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? true : false;
                //父设备
                deviceId = TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() : getSelectDeviceInfoBean().getFatherDeviceId();
            }
            VideoPlayHelper videoPlayHelper = videoMap.get(0);
            // If release has emptied videoMap, the NullPointerException lands in the empty catch,
            // and finally still schedules the next attempt when reTry is set.
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                if (!fullScreen.get()) {

                    String fileNameUtils = FileNameUtils.creatScreenShotCoverFileName(isNvr ? videoPlayHelper.getIotid() : deviceId);
                    boolean shotResult = videoPlayHelper.screenShot(new File(fileNameUtils));
                    if (shotResult) {
                        FileNameUtils.deleteContainScreenShotCoverFileName(deviceId, fileNameUtils);
                        // Checked again after the shot, so no update goes out if full screen began
                        // meanwhile.
                        if (!fullScreen.get()) {
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65666, deviceId));
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Placed in finally so a failed or skipped shot still keeps the cover cycle going.
            if (reTry) {
                delayedScreenShot();
            }
        }
    }


    /**
     * Picks the next cover delay from whether a cover file already exists for the owning device:
     * 60 000 ms if one does, 1 000 ms if not. A new device thus gets a cover about a second after
     * playing, then a refresh each minute.
     */
    private void delayedScreenShot() {
        String deviceId = "";
        if (getSelectDeviceInfoBean() != null) {
            //父设备
            deviceId = TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean().getDeviceId() : getSelectDeviceInfoBean().getFatherDeviceId();
        }
        String fileNameUtils = FileNameUtils.containScreenShotCoverFileName(deviceId);
        boolean isExists = !TextUtils.isEmpty(fileNameUtils);
        long delay = isExists ? 1000 * 60 : 1000;
        hand.sendEmptyMessageDelayed(SCREEN_SHOT_COVER, delay);
    }

    /**
     * Resolves a child channel to its father before naming the file after that device's id and
     * nickname (or name), and tells MultimediaFragment with code 65567 when the shot succeeds.
     */
    private boolean screenShot(VideoPlayHelper videoPlayHelper) {
        DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
        if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()))
            deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());

        String fileName = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName());
        File screenShotFile = new File(fileName);
        boolean screenShotBool = videoPlayHelper.screenShot(screenShotFile);
        if (screenShotBool)
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
        return screenShotBool;
    }

    /**
     * Reads the free-space threshold from preference "disk_space" with default "50" and parses it
     * with Long.parseLong, which throws NumberFormatException on a non-numeric stored value. Every
     * player is then asked to record, file names built from mEnterDevice, and the result is true
     * if at least one started.
     */
    private boolean startRecord() {
        boolean b = MemorySizeUtil.checkFreeSpace(Long.parseLong(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50")));
        if (!b) {
            AliyunRequestHelper.showToast(mActivity, R.string.insufficient_disk_space, ToastUtils.getToastUtils(), mActivity);
            return b;
        }
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        boolean recordFlag = false;
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper videoPlay = next.getValue();
            if (videoPlay.startRecord(FileNameUtils.creatRecordFileName(mEnterDevice.getDeviceId(), TextUtils.isEmpty(mEnterDevice.getDeviceNickName()) ? mEnterDevice.getDeviceName() : mEnterDevice.getDeviceNickName()))) {
                recordFlag = true;
            }
        }
        // One toast covers both players: start when any succeeded, otherwise the failure message.
        AliyunRequestHelper.showToast(mActivity, recordFlag ? R.string.start_video : R.string.record_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
        return recordFlag;
    }

    /**
     * Stops recording on every player; each non-empty returned path triggers a MultimediaFragment
     * refresh (code 65567) and a stop toast, and the last such path is kept in url.
     */
    private void stopRecord() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        String url = "";
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper videoPlay = next.getValue();
            String s = videoPlay.stopRecord();
            if (!TextUtils.isEmpty(s)) {
                ToastUtils utoast = BusMessageHelper.sendBusMessage(null, 65567, LiveDataBusController.getInstance(), "MultimediaFragment");
                AliyunRequestHelper.showToast(mActivity, R.string.stop_video, utoast, mActivity);
                url = s;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            ToastUtils utoast = BusMessageHelper.sendBusMessage(null, 65567, LiveDataBusController.getInstance(), "MultimediaFragment");
            AliyunRequestHelper.showToast(mActivity, R.string.stop_video, utoast, mActivity);
        }

        // Both bindings are null-checked because release calls this during teardown; the icons go
        // back to the idle record image either way.
        if(getViewDataBinding()!=null)
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
        if(mediaPlayNewLayoutBinding!=null)
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);

    }


    /**
     * What codes for hand; they share one handler, so each value must stay distinct. h is a
     * separate handler, so its what 0 does not collide with SHOW_SHOT_IMAGE.
     */
    public static final int SCREEN_SHOT_COVER = 4;
    public static final int SHOW_VIDEO_TRAFFIC = 3;
    public static final int SHOW_SHOT_IMAGE = 0;
    public static final int DRIVE_COUNTDOWN = 1;
    public static final int SHOW_LANDSCAPE_FUNCTION = 2;

    public static final int SET_IMAGE = 5;
    public static final int HIDE_PEZ = 6;

    /**
     * Bound to the main looper, so every case runs on the UI thread and can touch views directly.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // obj holds the seconds left. Started at 30, the ticks show 29, 28, … 0 one second
                // apart; the tick that receives 0 blanks the text, clears isDrive and restores the
                // icon, 31 s after the start. A value of -1 goes straight to that reset.
                case DRIVE_COUNTDOWN:
                    int obj = (int) msg.obj;
                    if (obj > 0) {
                        obj--;

                        setDriveCount(obj + "");
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, obj), 1000L);
                    } else {
                        setDriveCount("");
                        isDrive = false;
                        PreviewGunBallFragment.this.getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    }
                    break;
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case SHOW_LANDSCAPE_FUNCTION:
                    setLandFunction(false);
                    break;
                // Sums getVideoTraffic only for players in PREPARE_PLAY, shows the total, and
                // re-posts itself for 2 s later.
                case SHOW_VIDEO_TRAFFIC:
                    int traffic = 0;
                    Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = PreviewGunBallFragment.this.videoMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
                        VideoPlayHelper videoPlay = next.getValue();
                        if (videoPlay != null && videoPlay.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                            traffic += videoPlay.getVideoTraffic();
                        }
                    }
                    PreviewGunBallFragment.this.setSeepd(traffic);
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000L);
                    break;
                case SCREEN_SHOT_COVER:
                    PreviewGunBallFragment.this.screenShotCover();
                    break;
                // Resets the tap counter so the next pane-2 tap only places the marker again,
                // hides the marker, then runs the HIDE_PEZ step as well.
                case SET_IMAGE:
                    mClickNumber = 0;
                    mediaPlayNewLayoutBinding.ivBallMove.setVisibility(View.GONE);
                    // 继续执行 HIDE_PEZ
                case HIDE_PEZ:
                    setShowPtz(false);
                    break;
            }
        }
    };

    /**
     * Shows a ContextDialogFragment sized 260 by 120 dp inside fl; i is the tag that comes back
     * through selectTrue, where tag 0 retries loading child devices.
     */
    private void creatDialog(int i, String s) {
        ContextDialogFragment context = ContextDialogFragment.getInstance();
        context.setInit("", new SpannableString(s), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)}, true, false, false, this, i);
        addNoAnimFragment(context, R.id.fl, ContextDialogFragment.TAG);
    }


    /**
     * Left empty; no pane movement happens on this callback.
     */
    @Override
    public void moveVideo(boolean left) {

    }

    /**
     * init sets this to CLOSE again.
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;


    /**
     * Index 1 of videoCl is the pane drawn in the corner in full screen, because changeTextureView
     * always moves the shrunk pane to that index. Any failure, such as a missing child or a cast
     * error, yields false.
     */
    private boolean checkIsSmallScreen(int id) {
        try {
            View childAt2 = mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
            NewMediaPlayLayout newMediaPlayLayout = (NewMediaPlayLayout) childAt2;
            if (newMediaPlayLayout.getId() == id)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Double taps do nothing; single taps on either pane remove the PTZ overlay first. In full
     * screen, tapping the corner pane swaps the panes and tapping the big pane toggles the
     * landscape bar. In portrait, tapping pane 1 shows the PTZ pad for 5 s.
     */
    private DoubleClick creatDoubleClick() {
        return new DoubleClick(new DoubleClick.DoubleClickInterface() {
            @Override
            public void doubleClick(View view) {

            }

            @Override
            public void singleClick(View view) {
                switch (view.getId()) {
                    case R.id.mediaplaylayoutvideo1:
                    case R.id.mediaplaylayoutvideo2:
                        removePtzFragment();
                        if (fullScreen.get()) {
                            if (checkIsSmallScreen(view.getId())) {
                                isBig = !isBig;
                                changeTextureView();
                            } else {
                                //横屏功能栏的显示和隐藏
                                if (landfunction.get()) {
                                    setLandFunction(false);
                                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                                } else {
                                    // Showing the bar also sets ptzShow, so the landscape PTZ
                                    // control appears with it.
                                    setLandFunction(true);
                                    setPtzShow(true);
                                    // Removing first makes repeated taps restart the 5 s timer
                                    // instead of stacking several hides.
                                    hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                                    hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
                                }
                            }
                        }
                        if (view.getId() == R.id.mediaplaylayoutvideo1) {
                            if (!fullScreen.get()) {
                                mClickNumber=0;
                                setShowPtz(true);
                                // Each tap restarts the 5 s hide timer for the pad.
                                hand.removeMessages(HIDE_PEZ);
                                hand.sendEmptyMessageDelayed(HIDE_PEZ, 5000);
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * Swaps big and corner panes by child index, not by id. The child at index 1 is made to fill
     * the parent (size 0 plus all four parent edges). The child at index 0 is shrunk to 200 by 112
     * dp at the top right with 32 and 24 dp margins, then moved to index 1. Calling it twice
     * restores the first layout.
     */
    private void changeTextureView() {
        View childAt = mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
        View childAt2 = mediaPlayNewLayoutBinding.videoCl.getChildAt(0);
        NewMediaPlayLayout newMediaPlayLayout2 = (NewMediaPlayLayout) childAt;
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) newMediaPlayLayout2.getLayoutParams();
        params2.height = 0;
        params2.width = 0;
        params2.topMargin = 0;
        params2.rightMargin = 0;
        params2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        newMediaPlayLayout2.setLayoutParams(params2);

        NewMediaPlayLayout newMediaPlayLayout1 = (NewMediaPlayLayout) childAt2;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) newMediaPlayLayout1.getLayoutParams();

        params.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
        params.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
        params.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        params.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);

        params.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        newMediaPlayLayout1.setLayoutParams(params);
        // Re-adding at index 1 draws the shrunk pane above the big one and keeps index 1 as the
        // corner pane that checkIsSmallScreen and showHideSmallScreenVideos rely on.
        mediaPlayNewLayoutBinding.videoCl.removeView(newMediaPlayLayout1);
        mediaPlayNewLayoutBinding.videoCl.addView(newMediaPlayLayout1, 1);
    }


    /**
     * Shows smart frames when the saved flag of any player's owning device is on.
     */
    private void initSmart() {
        if (getSmartRlue())
            showSmartFrame();
    }

    /**
     * Sets every toolbar icon to its idle image. The clarity icon starts at SD and is corrected by
     * updataFunctionStatus on the next play status change. The zoom and focus buttons get both a
     * click listener and a touch listener; onTouch returns true for them, and a view whose touch
     * listener consumes the event does not reach its own click handling, so onTouch drives these
     * presses.
     */
    private void initFunction() {
        getViewDataBinding().setShowPtz(showPtz);
        getViewDataBinding().openList.setOnClickListener(this);
        getViewDataBinding().openList.setVisibility(View.GONE);
        getViewDataBinding().shot.setIcon(R.mipmap.function_shot, R.string.screen_shot);
        getViewDataBinding().video.setIcon(R.mipmap.function_video, R.string.video);
        getViewDataBinding().talk.setIcon(R.mipmap.function_talk, R.string.talkback);
        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting, R.string.monitor);
        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
        getViewDataBinding().playback.setIcon(R.mipmap.function_playback, R.string.playback);
        getViewDataBinding().ptz.setIcon(R.mipmap.function_ptz, R.string.ptz);
        getViewDataBinding().smartRlue.setIcon(getSmartRlue() ? R.mipmap.smart_show : R.mipmap.smart_hide, R.string.intelligent);
        getViewDataBinding().drive.setIcon(R.mipmap.function_drie, R.string.drive);
        getViewDataBinding().calibration.setIcon(R.mipmap.function_calibration, R.string.calibration);
        getViewDataBinding().calibration.setOnClickListener(this);
        getViewDataBinding().shot.setOnClickListener(this);
        getViewDataBinding().video.setOnClickListener(this);
        getViewDataBinding().talk.setOnClickListener(this);
        getViewDataBinding().monitor.setOnClickListener(this);
        getViewDataBinding().clarity.setOnClickListener(this);
        getViewDataBinding().playback.setOnClickListener(this);
        getViewDataBinding().ptz.setOnClickListener(this);
        getViewDataBinding().drive.setOnClickListener(this);
        getViewDataBinding().smartRlue.setOnClickListener(this);
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        getViewDataBinding().ivClose.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().clPtz.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
    }

    /**
     * Countdown start in seconds, 30 until case 20621 (arg1) or 20865 (the bean's duration)
     * replaces it.
     */
    private int driveSetTime = 30;
    /**
     * Chooses between startDrive and stopDrive when the drive button is tapped; the countdown
     * reset and the reply cases keep it in step with the icon.
     */
    private boolean isDrive = false;

    /**
     * Bus callback; each case is a numeric reply code. The loading dialog opened with 65592
     * carries a key in arg1, and the matching reply cancels that same key through 65593. The
     * method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Closes the child-device loading dialog, reloads children and selects the first
            // available one, then either rebuilds the preview or shows a dialog with tag 0, which
            // selectTrue turns into another fetch.
            case 65550:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                refreshInitEnterDevice();
                if (getSelectDeviceInfoBean() != null)
                    initPreview();
                else
                    creatDialog(0, mActivity.getResources().getString(R.string.device_child_dismiss));
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65545:
                getViewDataBinding().title.setTitle(mEnterDevice == null ? mActivity.getResources().getString(R.string.device_name) : TextUtils.isEmpty(mEnterDevice.getDeviceNickName()) ? mEnterDevice.getDeviceName() : mEnterDevice.getDeviceNickName());
                break;
            // Channel info is stored even when the list fragment is not attached, so a later open
            // can use it, but the adapter is refreshed only while attached.
            case 65586:
                if (previewChannelListFragment != null) {
                    previewChannelListFragment.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
                    previewChannelListFragment.updataAdapter();
                }
                break;
            // Status change for one device: finds the first player whose iot id matches and acts
            // only while it is playing. Status 1 hides the offline overlay; any other status shows
            // it and clears the picture. The inner break stops the loop after that first match.
            case 1048721: {
                DeviceInfoBean infoBean = (DeviceInfoBean) msg.obj;
                if (infoBean != null) {
                    Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
                        VideoPlayHelper value = next.getValue();
                        if (value.getIotid().equals(infoBean.getDeviceId())) {
                            if (value.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                                if (infoBean.getStatus() == 1) {
                                    value.hideOffline();
                                } else {
                                    value.showOffline();
                                    value.clearVideo();
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
            // 4G flow reply. Only a successful reply for the entered device updates the text;
            // failure or a different device falls through to clearing it.
            case 20753: {
                if (msg.arg1 == 0) {
                    Card4GFlowInfoBean  card4GFlowInfoBean= (Card4GFlowInfoBean) msg.obj;
                    if (mEnterDevice.getDeviceId().equals(card4GFlowInfoBean.getIotId())) {
                        if (card4GFlowInfoBean.getPackageExpired()==0) {
                            // PackageExpired 0 shows usage and a colour that PlayLayoutUtils picks
                            // from used and total flow.
                            mediaPlayNewLayoutBinding.flow.setText(PlayLayoutUtils.flow(card4GFlowInfoBean.getUsedFlow(),card4GFlowInfoBean.getTotalFlow()));
                            mediaPlayNewLayoutBinding.flow.setTextColor(this.mActivity.getResources().getColor(PlayLayoutUtils.flowColor(card4GFlowInfoBean.getUsedFlow(),card4GFlowInfoBean.getTotalFlow())));
                        } else {
                            String str="";
                            switch (card4GFlowInfoBean.getPackageExpired()) {
                                case 1:
                                    // Replaces the literal "%d" in the string rather than
                                    // formatting it.
                                    str=this.mActivity.getResources().getString(R.string.only_mb_left).replace("%d",card4GFlowInfoBean.getRemainingFlow()+"");
                                    break;
                                case 2:
                                    str=this.mActivity.getResources().getString(R.string.flow_exhausted);
                                    break;
                                case 3:
                                    str=this.mActivity.getResources().getString(R.string.package_expires_in_days);
                                    // Days rounded up with a minimum of 1: 90 000 s gives 1.04, so
                                    // 2 days; 3 600 s gives 1; 0 s gives 0, clamped to 1.
                                    int ceil = (int) Math.ceil(card4GFlowInfoBean.getRemainingTime() / 86400.0);
                                    if (ceil<=0) ceil=1;
                                    str=str.replace("%d",ceil+"");
                                    break;
                                case 4:
                                    str=this.mActivity.getResources().getString(R.string.package_has_expired);
                                    break;
                            }
                            // A PackageExpired value outside 1 to 4 leaves str empty, still shown
                            // in red.
                            mediaPlayNewLayoutBinding.flow.setText(str);
                            mediaPlayNewLayoutBinding.flow.setTextColor(this.mActivity.getResources().getColor(R.color.flow_red));
                        }
                        // The purchase page opens for the owning device: the selected device
                        // itself when top-level, otherwise its father looked up by id.
                        mediaPlayNewLayoutBinding.flow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeviceInfoBean father = TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean() : DeviceListController.getInstance().getDeviceInfoBean(getSelectDeviceInfoBean().getFatherDeviceId());
                                if (father != null)
                                    creatShowWeb4GFragment2(father, card4GFlowInfoBean.getPurchaseUrl());
                            }
                        });
                        // This break leaves the switch and skips the clearing below, which only
                        // runs on failure or a device mismatch.
                        break;
                    }
                }
                mediaPlayNewLayoutBinding.flow.setText("");
                break;
            }

            // Preset and patrol replies. Each closes the loading dialog keyed by its own code.
            // Success forwards a new message with the same fields to PresetFragment and
            // TrajectoryFragment; failure shows the Aliyun error when a response object is
            // present.
            case 20590:
            case 20591:
            case 20592:
            case 20878:
            case 20879:
            case 20880:
            case 1048722:
            case 1048724:
            case 1048726:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    LiveDataBusController.getInstance().sendBusMessage(LiveDataBusController.getInstance().creatChannelList("PresetFragment", "TrajectoryFragment"), Message.obtain(null, msg.what, msg.arg1, 0, msg.obj));
                } else {
                    AliyunIoTResponse result = (AliyunIoTResponse) msg.obj;
                    if (result != null)
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), result);
                }
                break;
            // Channel info is refetched only for an NVR entered device.
            case 20607:
                if (mEnterDevice != null && DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            case 20621:
                driveSetTime = msg.arg1;
                break;
            // Settings open whether or not the ability query succeeded; a failed or empty reply
            // passes an empty ability array.
            case 20819: {
                String[] configAbility = new String[0];
                if (msg.arg1 == 0) {
                    DeviceSetConfigBean configBean = (DeviceSetConfigBean) msg.obj;
                    if (configBean != null && configBean.getConfigAbility() != null && configBean.getConfigAbility().length > 0) {
                        configAbility = configBean.getConfigAbility();
                    }
                }
                createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, configAbility);
                break;
            }
            // Drive started: shows the full driveSetTime and replaces any running countdown with a
            // new one. On failure obj carries the message text.
            case 20862:
                handleMessage(Message.obtain(null, 65593, 20862, 0));
                if (msg.arg1 == 0) {
                    isDrive = true;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount("" + driveSetTime);
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    AliyunRequestHelper.showToast(mActivity, R.string.turn_on_expulsion, ToastUtils.getToastUtils(), mActivity);
                    hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, driveSetTime), 1000L);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // Drive stopped: the -1 tick sent at once takes the countdown's reset branch and
            // blanks the count.
            case 20863:
                handleMessage(Message.obtain(null, 65593, 20863, 0));
                if (msg.arg1 == 0) {
                    isDrive = false;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    hand.removeMessages(DRIVE_COUNTDOWN);
                    AliyunRequestHelper.showToast(mActivity, R.string.close_drive, ToastUtils.getToastUtils(), mActivity);
                    hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // Drive state query: a countdown resumes from remainTime only when the drive is
            // enabled and time remains. driveCount is created here if absent, and initVideo reuses
            // an existing one, so the value is not lost before the play layout binds it.
            case 20864:
                if (msg.arg1 == 0) {
                    OneKeyDriveBean oneKeyDriveBean = (OneKeyDriveBean) ((Bundle) msg.obj).getParcelable("success_msg");
                    if (oneKeyDriveBean != null && oneKeyDriveBean.getEnable() == 1 && oneKeyDriveBean.getRemainTime() > 0) {
                        int remainTime = oneKeyDriveBean.getRemainTime();
                        isDrive = true;
                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                        if (driveCount == null)
                            driveCount = new ObservableField<>("");
                        setDriveCount("" + remainTime);
                        hand.removeMessages(DRIVE_COUNTDOWN);
                        hand.sendMessageDelayed(Message.obtain(null, DRIVE_COUNTDOWN, remainTime), 1000L);
                    }
                }
                break;
            case 20865:
                if (msg.arg1 == 0) {
                    DriveSetBean driveSetBean = (DriveSetBean) ((Bundle) msg.obj).getParcelable("success_msg");
                    if (driveSetBean != null) {
                        driveSetTime = driveSetBean.getDuration();
                    }
                }
                break;
            case 20875:
                mActivity.onBackPressed();
                break;
            case 65637:
                if (msg.arg1 == 0) {
                    createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[0]);
                }
                break;
            // Pause request: players pause and both audio paths close.
            case 65725:
                pauseVideo();
                closeMonitor();
                closeTalkBack();
                break;
            // Resume only when this fragment is the activity's current one and playback has not
            // disabled video.
            case 65726:
                if (((MainAcitivty) mActivity).getCurFragmentById() instanceof PreviewGunBallFragment && !isDisableVideo()) {
                    resumeVideo();
                    checkSelectDeviceHasSD();
                    changeSmartRlue(getSmartRlue());
                    cleanAllScale();
                }
                break;
            // Unlike 65726, this clears the disable flag and resumes without checking which
            // fragment is current.
            case 65727:
                if (DevicePkTypeUtil.isQueryCloud(getSelectDeviceInfoBean())) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD();
                changeSmartRlue(getSmartRlue());
                break;
            // Toasts a missing SD card only when arg1 is -1 and obj carries non-empty text.
            case 1048706:
                if (msg.arg1 == -1 && !TextUtils.isEmpty((String) msg.obj)) {
                    AliyunRequestHelper.showToast(mActivity, R.string.device_no_sd_card, ToastUtils.getToastUtils(), mActivity);
                }
                break;
        }
        return false;
    }

    private void refreshInitEnterDevice_placeholder() {
    }

    /**
     * Reloads the children of an NVR entered device and selects the first available one; when none
     * is available the previous selection stays.
     */
    public void refreshInitEnterDevice() {
        if (mEnterDevice == null)
            return;

        if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice))
            return;
        List<DeviceInfoBean> listBeans = DeviceListController.getInstance().getDeviceChild(mEnterDevice.getDeviceId());
        previewFragmentHelp.setData(listBeans);
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
            setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
        }
    }


    /**
     * A null device counts as online; only status 3 is offline, the same value onSingleClick and
     * onRemoteListener reject.
     */
    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean == null)
            return true;
        return deviceInfoBean.getStatus() != 3;
    }


    /**
     * Refreshes the button icons when any player stops or buffers; iotId plays no part in the
     * choice.
     */
    @Override
    public void changePlayStatus(String iotId, VideoPlayHelper.PlayStatus playStatus) {
        if (playStatus == VideoPlayHelper.PlayStatus.NO_PALY || playStatus == VideoPlayHelper.PlayStatus.BUFFING_PLAY) {
            updataFunctionStatus();
        }
    }

    /**
     * false as soon as one player is in PREPARE, true otherwise, including for an empty map.
     */
    public boolean checkPlayIsPrePare() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            if (next.getValue().getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loops by integer key from 0 to size-1, which works because setVideoConfiguration puts
     * contiguous keys 0 and 1.
     */
    public void showSmartFrame() {
        for (int i = 0; i < videoMap.size(); i++) {
            VideoPlayHelper videoP = videoMap.get(i);
            int[] videoResolution = videoP.getVideoResolution();
            videoP.getPlayLayout().showSmartFrameView(videoResolution);
        }
    }

    public void callPreset(int data) {
        if (baseViewModel != null) {
            baseViewModel.callPreset(getSelectDeviceInfoBean().getDeviceId(), data, 20876);
        }
    }

    /**
     * Shoots player 0 into a file keyed by user, channel and preset number and opens the naming
     * dialog with that image; a failed shot only toasts.
     */
    public void setPreset2(int data) {
        String screenShotCruise = screenShotCruise(data);
        if (TextUtils.isEmpty(screenShotCruise)) {
            AliyunRequestHelper.showToast(mActivity, R.string.failed_screenshot_preset_points, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        creatPresetPorint2(screenShotCruise, data);
    }

    public void getPreset() {
        if (baseViewModel != null) {
            baseViewModel.getPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", 20874);
        }
    }

    /**
     * 截取巡航画面
     */
    private String screenShotCruise(int number) {
        // Returns the file path only when player 0 is playing and the shot succeeds; any
        // exception, such as a missing player, ends in an empty string.
        try {
            VideoPlayHelper videoPlayHelper = videoMap.get(0);
            if (videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                String fileName = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), getSelectDeviceInfoBean().getDeviceId(), number);
                boolean shotResult = videoPlayHelper.screenShot(new File(fileName));
                if (shotResult) {
                    return fileName;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    private void creatPresetPorint2(String url, int number) {
        PresetDialogFragment presetDialogFragment = new PresetDialogFragment();
        presetDialogFragment.init(url, number);
        presetDialogFragment.show(getChildFragmentManager(), "PresetDialogFragment");
    }

    /**
     * Passes url as setPreset's name argument with type 2.
     */
    public void setPresetPorint2(String url, int number) {
        setPreset(number, url, 2);
    }

    public void deletePreset(int data) {
        if (baseViewModel != null) {
            baseViewModel.deletePreset(getSelectDeviceInfoBean().getDeviceId(), data, 20877);
        }
    }

    /**
     * Builds the preset entry with (name, position, 0, 0), except when the PTZ overlay exists and
     * has no guard bean, where it uses (name, position, 1, 10). Reply code 20875.
     */
    public void setPreset(int position, String name, int type) {
        if (baseViewModel != null) {
            PTZ2Bean.DataDTO.PresetListDTO presetListDTO;
            if (mPtzNewFragment != null) {
                if (mPtzNewFragment.getGuardBean() != null)
                    presetListDTO = new PTZ2Bean.DataDTO.PresetListDTO(name, position, 0, 0);
                else
                    presetListDTO = new PTZ2Bean.DataDTO.PresetListDTO(name, position, 1, 10);
            } else {
                presetListDTO = new PTZ2Bean.DataDTO.PresetListDTO(name, position, 0, 0);

            }
            baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), type, presetListDTO, 20875);
        }
    }


    /**
     * Patrol calls target DeviceSettingFragment.getBallDevice(mEnterDevice) rather than the
     * selected channel.
     */
    public void getTrajectory() {
        baseViewModel.getTrajectory(DeviceSettingFragment.getBallDevice(mEnterDevice));
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> trajectoryList, boolean find) {
        baseViewModel.setTrajectory(DeviceSettingFragment.getBallDevice(mEnterDevice), trajectoryList, find);
    }

    public void timeClick(TrajectoryBean.ListDTO listDTO) {
        creatMainFontTypeFragment(listDTO.getDwell());
    }

    //创建标准快选界面
    private void creatMainFontTypeFragment(int number) {
        List<String> strings = new ArrayList<>();
        strings.add(30 + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        strings.add(60 + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        strings.add(90 + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        strings.add(120 + SeeApplication.getResourcesContext().getResources().getString(R.string.second));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        int selectPositon = (number / 30) - 1;
        standardTypeSelectFragment.initData(-1, mActivity.getResources().getString(R.string.time_interval), mActivity.getResources().getString(R.string.set_time_interval_generating_tours), strings, selectPositon, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Only type -1, the interval picker above, is handled; the seconds go to TrajectoryFragment in
     * arg1 of code 20885.
     */
    @Override
    public void typeSelectResult(int type, int position, String content) {
        if (type == -1) {
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20885, (position + 1) * 30, 0));
        }
    }

    /**
     * 20878 is one of the codes the preset and patrol case of handleMessage handles.
     */
    public void getGuard() {
        if (baseViewModel != null) {
            baseViewModel.getGuard(getSelectDeviceInfoBean().getDeviceId(), "HomePosition", 20878);
        }
    }

    public void setGuard(GuardBean guardBean) {
        if (baseViewModel != null) {
            baseViewModel.setGuard(getSelectDeviceInfoBean().getDeviceId(), guardBean);
        }
    }

    public void deleteGuard() {
        if (baseViewModel != null) {
            baseViewModel.deleteGuard(getSelectDeviceInfoBean().getDeviceId());
        }
    }


    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        ((MainAcitivty) mActivity).creatGuardTime(selectResult);
    }


    public void setTrajectoryOpenOrClose(Boolean open) {
        baseViewModel.setTrajectoryOpenOrClose(DeviceSettingFragment.getBallDevice(mEnterDevice), open);
    }

    /**
     * For each player that is not idle: keep the last frame on screen, stop, set the new stream
     * and start again. The choice is saved under "stream_<userId>_<iotId>" as 0 for minor and 1
     * for major, so user u1 and device d9 give "stream_u1_d9". A forced I-frame request goes out
     * on each pass, and any recording is stopped afterwards.
     */
    private void switchStream(LVStreamType type) {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper value = next.getValue();
            VideoPlayHelper.PlayStatus playStatus = value.getPlayStatus();
            if (playStatus == VideoPlayHelper.PlayStatus.NO_PALY)
                continue;
            value.setPlayerStoppedDrawingMode(LVPlayerStoppedDrawingMode.LV_ALWAYS_KEEP_LAST_FRAME);
            value.stop();
            value.setInitiativeStream(type);
            value.startVideo();
            String iotId = value.getDeviceInfoBean().getDeviceId();
            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId, type == LVStreamType.LV_STREAM_TYPE_MINOR ? 0 : 1);
            sendForcedIFrame();
        }
        if (getRecordStatus()) {
            stopRecord();
        }

    }

    /**
     * Reads the same key switchStream writes; with no player or device it returns 0.
     */
    private int getSPStream(VideoPlayHelper value) {
        if (value != null && value.getDeviceInfoBean() != null) {
            String iotId = value.getDeviceInfoBean().getDeviceId();
            return SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId);
        }
        return 0;
    }

    public void getChannleInfo(String parentId) {
        baseViewModel.getChannelInfo(parentId);
    }


    /**
     * Status 3 is the offline value from isIotIdOnline; while offline only the ids listed here get
     * through.
     */
    @Override
    public void onSingleClick(View view) {
        //不在线 ,点击除了到头部控制外，其他都拦截
        if(getSelectDeviceInfoBean()!=null&&getSelectDeviceInfoBean().getStatus()==3) {
            switch (view.getId()) {
                case R.id.open_list:
                case R.id.back:
                case R.id.landscape_back:
                case R.id.full_screen:
                case R.id.yun_service:
                case R.id.mediaplaylayoutvideo1:
                case R.id.mediaplaylayoutvideo2:
                case R.id.mediaplaylayoutvideo3:
                case R.id.mediaplaylayoutvideo4:
                case R.id.split_screen:
                case R.id.tv_right:
                case R.id.im_right:
                    break;
                default:
                    AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
            }
        }
        switch (view.getId()) {
            case R.id.open_list:
                creatMediaPlayNewListFragment();
                break;
            // Hides the point-move marker and resets its tap counter before the layout changes.
            case R.id.full_screen:
                mClickNumber=0;
                mediaPlayNewLayoutBinding.ivBallMove.setVisibility(View.GONE);

                removePtzFragment();
                fullScreenChange(!fullScreen.get());
                break;
            case R.id.back:
                removePtzFragment();
                mActivity.onBackPressed();
                break;
            case R.id.landscape_back:
                // Restores the unswapped order first so the portrait layout starts from pane 1 on
                // top.
                if (isBig) {
                    isBig = !isBig;
                    changeTextureView();
                }
                removePtzFragment();
                mActivity.onBackPressed();
                break;
            case R.id.playback:
                // Everything stops only if the activity accepted opening playback; the disable
                // flag then keeps bus message 65726 from resuming behind it.
                if (((MainAcitivty) mActivity).enterMediaPlayVideoNewFragment(mEnterDevice, -1)) {
                    pauseVideo();
                    closeTalkBack();
                    closeMonitor();
                    setDisableVideo(true);
                }
                break;
            case R.id.ptz:
                // hasPTZpermission returns 0 for allowed and 1 for one refusal toast; any other
                // value shows the other toast.
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    creatPtzFreagment();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case R.id.ptz_l:
                setPtzShow(!ptzShow.get());
                break;

            case R.id.talk:
            case R.id.talk_l:
                // Needs the audio permission first; the intercom is created for player 0's iot id
                // before the toggle.
                if (((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.RECORD_AUDIO")) {
                    if (mLiveIntercomV2 == null) {
                        mLiveIntercomV2 = initVoiceIntercom(videoMap.get(0).getIotid());
                    }
                    if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                        //取消
                        closeTalkBack();
                    } else {
                        //开启
                        openTalkBack();
                    }
                }
                break;
            case R.id.monitor:
            case R.id.monitor_l:
                if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    AliyunRequestHelper.showToast(mActivity, R.string.talkback_open_unable_operate_monitor, ToastUtils.getToastUtils(), mActivity);
                    return;
                }

                VideoPlayHelper videoPlay = videoMap.get(0);
                if (videoPlay != null && videoPlay.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                    // Toggles player 0's audio. A getVolume() of true is the state closeMonitor
                    // restores, shown with the plain monitor icon; false shows the _close icon and
                    // asks for audio focus first.
                    boolean mute = videoPlay.getVolume();
                    if (!mute) {
                        videoPlay.setVolume(true);
                        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                    } else {
                        videoPlay.setAudioFocus();
                        videoPlay.setVolume(false);
                        getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
                        mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                    }
                }
                break;
            case R.id.clarity:
            case R.id.clarity_l:
                videoPlay = videoMap.get(0);
                if (videoPlay != null) {
                    // Zoom is cleared before the stream restarts.
                    cleanAllScale();
                    //决定流
                    LVStreamType stream = videoPlay.getStream();
                    if (stream == LVStreamType.LV_STREAM_TYPE_MINOR) {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                    } else {
                        switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                        getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                        mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
                    }
                }
                break;
            case R.id.shot:
            case R.id.shot_l:
                toShot();
                break;
            case R.id.drive:
                int type = 0;
                if (!isDrive) {
                    // When the view model refuses the request, nothing is shown; otherwise a
                    // loading dialog keyed by the request code waits for the 20862 or 20863 reply.
                    boolean canType = baseViewModel.startDrive(getSelectDeviceInfoBean());
                    if (!canType) return;
                    type = 20862;
                } else {
                    boolean canType = baseViewModel.stopDrive(getSelectDeviceInfoBean());
                    if (!canType) return;
                    type = 20863;
                }

                handleMessage(Message.obtain(null, 65592, type, 0));
                break;

            case R.id.im_right:
            case R.id.tv_right:
                createDeviceSetNewFragment(mEnterDevice, 1, new String[0]);
                break;

            case R.id.showshot:
                setShowShot(false);
                // Sharing uses the file the thumbnail shows.
                if (!TextUtils.isEmpty(screenCapturePath)) {
                    shareImgFile(screenCapturePath);
                }
                break;
            case R.id.pic_in_pic_l:
                setPicInPicShow(!picInPicShow.get());
                break;
            case R.id.pic_in_pic_l2:
                setPicInPicShow(false);
                break;
            case R.id.video:
            case R.id.video_l:
                if (!((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
                    return;
                // Starts when no player records; stopping happens only when getRecordTime reports
                // enough recorded time, otherwise a too-short toast.
                if (!getRecordStatus()) {
                    boolean recordFlag = startRecord();
                    if (recordFlag) {
                        getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
                        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.record_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
                    }
                } else {
                    boolean recordTime = getRecordTime();
                    if (recordTime) {
                        stopRecord();
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.recording_time_too_short, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            case R.id.tvRemind:
                toRecharge();
                break;
            case R.id.smart_rlue:
                // Saves the flipped flag for each player's owning device, then redraws icons and
                // overlays.
                boolean smartRlue = !getSmartRlue();
                setSmartRlue(smartRlue);
                changeSmartRlue(smartRlue);
                break;


            case R.id.zoom_add:
                // Click path for zoom and focus: one move at speed 2, then a stop 300 ms later
                // through sendStopCmd.
                onRemoteListener(113, 2, 1);
                sendStopCmd();
                break;
            case R.id.zoom_reduce:
                onRemoteListener(114, 2, 1);
                sendStopCmd();
                break;
            case R.id.focus_add:
                onRemoteListener(111, 2, 1);
                sendStopCmd();
                break;
            case R.id.focus_reduce:
                onRemoteListener(112, 2, 1);
                sendStopCmd();
                break;
            case R.id.calibration:
                createCalibrationFragment();
                break;
            case R.id.ivClose:
                setShowPtz(  false );
        }
    }

    /**
     * From Android 10 (API 29) the copy-based share is used; older versions share the file
     * directly.
     */
    private void shareImgFile(String fileName) {
        //Android 10
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ShareFileUtils.shareFileToCopy(mActivity, fileName, ShareFileUtils.FileType.FILE_IMAGE);
        } else {
            ShareFileUtils.shareFile(mActivity, fileName, ShareFileUtils.FileType.FILE_IMAGE);
        }
    }


    private void createCalibrationFragment() {
        CalibrationFragment fragment = new CalibrationFragment();
        if (FragmentCheckUtil.fragmentIsAdd(fragment)) {
            return;
        }
        // The calibration gets the entered device, not the selected channel.
        fragment.setDeviceInfoBean(mEnterDevice);
        // The calibration lies over the whole view, its marks over both lens pictures.
        resetFlLayout(false);
        addFragment(fragment, R.id.fl, "CalibrationFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Removes fl's current fragment only when it is a calibration screen.
     */
    public void removeCalibrationFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof CalibrationFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof PtzNewFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Reuses the same PTZ fragment instance and returns if it is already attached. fl is pushed
     * below pane 1 before adding, and device type 2 is set before each add.
     */
    private void creatPtzFreagment() {
        if (mPtzNewFragment == null) {
            mPtzNewFragment = new PtzNewFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mPtzNewFragment)) {
            return;
        }
        resetFlLayout(true);
        mPtzNewFragment.setDeviceType(2);
        addFragment(mPtzNewFragment, R.id.fl, "PtzNewFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * false whenever the PTZ overlay is not attached.
     */
    public boolean isSameName(String name) {
        if (FragmentCheckUtil.fragmentIsAdd(mPtzNewFragment)) {
            return mPtzNewFragment.isSameName(name);
        }
        return false;
    }

    /**
     * Video and talk stop before the settings screen covers this one.
     */
    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int type, String[] configAbility) {
        ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, type, configAbility, false);
        pauseVideo();
        closeTalkBack();
    }

    private void changeSmartRlue(boolean smartRlue2) {
        getViewDataBinding().smartRlue.setIcon(smartRlue2 ? R.mipmap.smart_show : R.mipmap.smart_hide);
        setVideoHelpSmartRlue(smartRlue2);
    }

    private void setVideoHelpSmartRlue(boolean smartRlue) {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            if (next.getValue() != null) {
                next.getValue().setSmartRuleFlag(smartRlue);
            }
        }
    }

    /**
     * Key "smartrule_<userId>_<id>", where id is the father id for a child channel and the
     * device's own id otherwise, so two channels of one father write the same key.
     */
    private void setSmartRlue(boolean smartRlue) {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper value = next.getValue();
            if (value != null && value.getDeviceInfoBean() != null) {
                boolean isFatherNumber = TextUtils.isEmpty(value.getDeviceInfoBean().getFatherDeviceId());
                String iotId = isFatherNumber ? value.getDeviceInfoBean().getDeviceId() : value.getDeviceInfoBean().getFatherDeviceId();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId, smartRlue);
            }
        }
    }

    /**
     * true if any player's key is on; false for an empty map, which is the case before
     * setVideoConfiguration runs.
     */
    private boolean getSmartRlue() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper value = next.getValue();
            if (value != null && value.getDeviceInfoBean() != null) {
                boolean isFatherNumber = TextUtils.isEmpty(value.getDeviceInfoBean().getFatherDeviceId());
                String iotId = isFatherNumber ? value.getDeviceInfoBean().getDeviceId() : value.getDeviceInfoBean().getFatherDeviceId();
                boolean smartRlue = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + iotId);
                if (smartRlue)
                    return true;
            }
        }
        return false;
    }


    /**
     * Clears pinch zoom on every pane.
     */
    public void cleanAllScale() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            next.getValue().getPlayLayout().clearScale();
        }
    }

    /**
     * Asks for SD state only when player 0's device is found in the device list and counts as
     * WiFi.
     */
    private void checkSelectDeviceHasSD() {
        VideoPlayHelper videoPlayHelper = videoMap.get(0);
        if (videoPlayHelper != null) {
            String iotid = videoPlayHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null && DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                baseViewModel.getWifiDeviceSD(deviceInfoBean.getDeviceId());
            }
        }
    }

    /**
     * Ends the countdown at once through the -1 tick.
     */
    private void closeDriveFunction(int type) {
        hand.removeMessages(DRIVE_COUNTDOWN);
        hand.sendMessage(Message.obtain(null, DRIVE_COUNTDOWN, -1));
    }

    /**
     * Quick repeat taps on either pane only close the PTZ overlay.
     */
    @Override
    public void onFastClick(View view) {
        switch (view.getId()) {
            case R.id.mediaplaylayoutvideo1:
            case R.id.mediaplaylayoutvideo2:
                removePtzFragment();
                break;
        }
    }

    /**
     * Pane 2 turns taps into point-move commands; returning false when offline, not playing, or in
     * full screen passes the touch on to the pane's click handling. Other views are zoom and focus
     * buttons handled as press-and-hold.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId()==R.id.mediaplaylayoutvideo2){
            if(getSelectDeviceInfoBean()!=null&&getSelectDeviceInfoBean().getStatus()==3) {
                return false;
            }
            if (videoMap.get(1).getPlayStatus() != VideoPlayHelper.PlayStatus.PREPARE_PLAY) return false;

            if (fullScreen.get()) return false;

            setShowPtz(false);
            float curX =event.getX();
            float curY = event.getY();
            // Touches are clamped to 10 % to 90 % of the pane. Example: pane 1000 by 562 px, touch
            // at (30, 540) becomes (100, 505.8).
            if (curX<=videoWidth*0.1){
                curX = (float) (videoWidth * 0.1);
            }
            if (curX>= videoWidth*0.9){
                curX = (float) (videoWidth * 0.9);
            }
            if (curY<=videoHeight*0.1){
                curY = (float) (videoHeight * 0.1);
            }
            if (curY>= videoHeight*0.9){
                curY =(float) (videoHeight * 0.9);
            }

            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mClickNumber++;
                    LinearLayout.LayoutParams lPara = (LinearLayout.LayoutParams) mediaPlayNewLayoutBinding.ivBallMove.getLayoutParams();
                    // The marker's top-left is set 48 dp up and left of the clamped point.
                    int leftMargin=(int)((curX-ScreenUtil.dip2px(mActivity,48)));
                    int topMargin=(int)((curY-ScreenUtil.dip2px(mActivity,48)));
                    lPara.leftMargin=leftMargin;
                    lPara.topMargin=topMargin;
                    mediaPlayNewLayoutBinding.ivBallMove.setLayoutParams(lPara);
                    mediaPlayNewLayoutBinding.ivBallMove.setImageResource(R.mipmap.ic_ball_move_1);
                    mediaPlayNewLayoutBinding.ivBallMove.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    // Ratios stay within 0.1 to 0.9 because of the clamp; (100, 505.8) in the pane
                    // above gives 0.1 and 0.9.
                    float videoHorizontalPercent = curX / videoWidth;
                    float videoVerticalPercent = curY / videoHeight;

                    if (mClickNumber>1){
                        mediaPlayNewLayoutBinding.ivBallMove.setImageResource(R.mipmap.ic_ball_move_2);
                        // Float division by zero gives Infinity or NaN rather than an exception,
                        // so this check keeps such ratios from being sent.
                        if (videoWidth != 0 && videoHeight != 0) {
                            baseViewModel.setPointMoveConfig(getSelectDeviceInfoBean().getDeviceId(), videoHorizontalPercent, videoVerticalPercent);
                        }
                        // The marker image changes to the second image for 200 ms to mark the sent
                        // command.
                        hand.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mediaPlayNewLayoutBinding.ivBallMove.setImageResource(R.mipmap.ic_ball_move_1);
                            }
                        },200);

                    }

                    // Each release restarts the 5 s SET_IMAGE timer, which resets the tap counter
                    // and hides the marker and pad.
                    hand.removeMessages(SET_IMAGE);
                    hand.sendEmptyMessageDelayed(SET_IMAGE, 5000);
                    break;
            }
        }else{
            // The zoom and focus buttons work press-and-hold: ACTION_DOWN starts the op mapped
            // from the view id at speed 2, and ACTION_UP or ACTION_CANCEL sends op 100. An id not
            // listed falls back to 113.
            int enOpen = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
            int enCode = view.getId() == R.id.zoom_add ? 113 : view.getId() == R.id.zoom_reduce ? 114 : view.getId() == R.id.focus_add ? 111 : view.getId() == R.id.focus_reduce ? 112 : 113;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (enOpen == 1)
                        AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
                    else if (enOpen == 0) {
                        onRemoteListener(enCode, 2, 1);
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
                    }
                    break;
                // Only enOpen 0 sends a stop; 1 returns at once and other values send nothing.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (enOpen == 1)
                        return true;
                    else if (enOpen == 0) {
                        onRemoteListener(100, 0, 0);
                    }
                    break;
            }
        }

        return true;
    }

    /**
     * Every command cancels the pending pad hide, and only a stop (op 100) re-arms it for 5 s, so
     * the pad stays up while a direction is held. With permission 0 it rejects offline devices,
     * restarts the landscape bar timer the same way, maps speed 0 to 5 and sends type 1 for player
     * 0's iot id whatever type was passed.
     */
    @Override
    public void onRemoteListener(int op, int speed, int type) {
        hand.removeMessages(HIDE_PEZ);

        if (op==100) hand.sendEmptyMessageDelayed(HIDE_PEZ, 5000);

        int enOpen = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
        if (enOpen == 0) {
            if(getSelectDeviceInfoBean().getStatus() == 3) {
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            if (fullScreen.get()) {
                hand.removeMessages(SHOW_LANDSCAPE_FUNCTION);
                if (op==100) hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            }

            if (baseViewModel != null) {
                VideoPlayHelper videoPlayHelper = videoMap.get(0);
                if (videoPlayHelper == null)
                    return;

                baseViewModel.onRemoteListener(videoPlayHelper.getIotid(), op, speed == 0 ? 5 : speed, 1);
                showImgTag(op, videoPlayHelper);
            }

        } else if(enOpen == 1) {
            AliyunRequestHelper.showToast(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
        }else {
            long curTime = System.currentTimeMillis();
            if(curTime - lastPtzShowTime > ptzTimeDelayed) {
                lastPtzShowTime = curTime;
                AliyunRequestHelper.showToast(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }

    /**
     * Preset-point moves skip the permission and offline checks and pass type through; speed 0
     * still becomes 5.
     */
    public void onRemoteListenerPresetPoint(int op, int speed, int type) {
        if (baseViewModel != null) {
            VideoPlayHelper videoPlayHelper = videoMap.get(0);
            if (speed == 0) {
                speed = 5; // 强制指定speed值为5
            }
            baseViewModel.onRemoteListener(videoPlayHelper.getIotid(), op, speed, type);
            showImgTag(op, videoPlayHelper);
        }
    }

    /**
     * Throttle for the no-permission toast in onRemoteListener; lastPtzShowTime holds the last
     * toast time in ms.
     */
    final int ptzTimeDelayed = 2000;
    long lastPtzShowTime = 0;

    private void showImgTag(int op, VideoPlayHelper videoPlayHelper) {
        previewFragmentHelp.showImgTag(op, videoPlayHelper);
    }

    /**
     * Each click drops any pending stop and schedules a new one 300 ms out, so clicks 100 ms apart
     * send only one stop, 300 ms after the last click.
     */
    private void sendStopCmd() {
        h.removeCallbacksAndMessages(null);
        h.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Flipped by setDelayedExit and returned by destroyRelease.
     */
    boolean isDestroyRelease = false;

    // 延迟发送云台停止指令
    private Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, whatever its what, sends the PTZ stop op 100.
            onRemoteListener(100, 0, 0);

        }
    };


    /**
     * The toolbar icon follows getVolume(), while the landscape icon is always set to the plain
     * monitor image.
     */
    private void updataMonitorStatus(VideoPlayHelper videoPlay) {
        if (videoPlay != null) {
            if (videoPlay.getVolume()) {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            } else {
                getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting_close);
            }
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Puts player 0 back into the getVolume() true state with the plain icons, if it is not there
     * already.
     */
    public void closeMonitor() {
        VideoPlayHelper videoPlay = videoMap.get(0);
        if (videoPlay != null && !videoPlay.getVolume()) {
            videoPlay.setVolume(true);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    /**
     * Called when the intercom recorder starts, putting player 0 into the same volume state
     * closeMonitor restores, without touching icons.
     */
    private void closeMonitorFunction(VideoPlayHelper videoPlay) {
        if (videoPlay != null)
            videoPlay.setVolume(true);
    }


    /**
     * Builds a new list fragment on each open, marks the ids now playing, seeds it with the view
     * model's cached channel info and asks for fresh info, which reaches it later through case
     * 65586.
     */
    private void creatMediaPlayNewListFragment() {
        previewChannelListFragment = new PreviewChannelListFragment();
        if (FragmentCheckUtil.fragmentIsAdd(previewChannelListFragment)) {
            return;
        }
        previewChannelListFragment.setData(previewFragmentHelp.getMediaPlayList(mEnterDevice), mEnterDevice, 1);
        Map<String, Integer> nowPlayDevice = getNowPlayDevice();
        previewChannelListFragment.setSelectData(nowPlayDevice);
        previewChannelListFragment.setChannelListInfoBean(baseViewModel.getChannelListInfoBean());
        if (mEnterDevice != null)
            getChannleInfo(mEnterDevice.getDeviceId());

        addFragment(previewChannelListFragment, R.id.fl, "PreviewChannelListFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Keys are the playing device ids and every value is 0; two players on one id collapse into
     * one entry.
     */
    private Map<String, Integer> getNowPlayDevice() {
        Map<String, Integer> nowPlayDevice = new LinkedHashMap<>();
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            DeviceInfoBean deviceInfoBean = next.getValue().getDeviceInfoBean();
            if (deviceInfoBean != null) {
                nowPlayDevice.put(deviceInfoBean.getDeviceId(), 0);
            }
        }
        return nowPlayDevice;
    }


    /**
     * Needs a property bean, an LTE config, a non-empty customer id and a non-empty mRechargeUrl;
     * it stops silently at the first one missing.
     */
    private void toRecharge() {
        if (selectDeviceInfoBean.getDevicePropertyBean() == null) return;

        if (selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean() == null) return;

        String cardType = selectDeviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID();
        if (TextUtils.isEmpty(cardType) || TextUtils.isEmpty(mRechargeUrl)) return;
        Intent intent = new Intent();
        Bundle bundle = ListUtils.createIntBundle("type", 3);
        bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
        bundle.putString("cardType4g", cardType);
        bundle.putString("url", mRechargeUrl);
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }


    /**
     * Same web page extras as toRecharge but with the purchase URL from the flow reply; a missing
     * property or LTE config ends in the empty catch.
     */
    private void creatShowWeb4GFragment2(DeviceInfoBean deviceInfoBean, String url) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            bundle.putString("cardType4g", deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Starts only from CLOSE. The status is set before start, so an onError that arrives later
     * finds it open and runs closeTalkBack.
     */
    private void openTalkBack() {
        if (mLiveIntercomV2 == null) {
            mLiveIntercomV2 = initVoiceIntercom(videoMap.get(0).getIotid());
        }

        if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM;
            mLiveIntercomV2.start(videoMap.get(0).getIotid());
        }


    }


    /**
     * Two-way intercom with gain level 3. onError toasts and closes an open session, onTalkReady
     * prompts the user, and onRecorderStart resets player 0's audio and icons.
     */
    private LVLiveIntercom initVoiceIntercom(String iotid) {
        LVLiveIntercom liveIntercom = new LVLiveIntercom(SeeApplication.getMyApplication(), AudioParams.AUDIOPARAM_MONO_8K_G711A);
        liveIntercom.setLiveIntercomMode(LVLiveIntercomMode.DoubleTalk);
        liveIntercom.setGainLevel(3);
        liveIntercom.setLiveIntercomListener(new ILVLiveIntercomListener() {
            @Override
            public void onError(LVLiveIntercomError error) {
                error.getLocalizedMessage();
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.talkback_open_error), 3000);
                VideoPlayHelper videoPlay = videoMap.get(0);
                if (videoPlay != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    closeTalkBack();
                }
            }

            @Override
            public void onTalkReady() {
                AliyunRequestHelper.showToast(mActivity, R.string.please_start_talking, ToastUtils.getToastUtils(), mActivity);
            }

            @Override
            public void onRecorderStart() {
                VideoPlayHelper videoPlay = videoMap.get(0);
                if (videoPlay != null) {
                    closeMonitorFunction(videoPlay);
                    updataMonitorStatus(videoPlay);
                }
            }

            @Override
            public void onRecorderEnd() {

            }

            @Override
            public void onRecorderVolume(int volume) {

            }
        });
        return liveIntercom;
    }


    /**
     * Does nothing unless a session is open; stop and release run before the reference is cleared,
     * so the next open builds a new instance.
     */
    private void closeTalkBack() {
        if (mLiveIntercomV2 != null && mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
            getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
            mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
            mLiveIntercomV2 = null;
        }
    }


    /**
     * Shoots both panes to files named after each channel id and the entered device's name. Two
     * successes are stacked into file 1 and file 2 is deleted; a single success is rewritten as
     * PNG in place; two failures only toast. The thumbnail hides after 3 s.
     */
    private void toShot() {
        if (!((MainAcitivty) mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))
            return;
        VideoPlayHelper videoPlayHelper = videoMap.get(0);
        VideoPlayHelper videoPlayHelper2 = videoMap.get(1);
        // toShot expects the available list to hold at least two devices, one per pane.
        DeviceInfoBean deviceInfoBean1 = previewFragmentHelp.getDeviceListAvailable().get(0);
        DeviceInfoBean deviceInfoBean2 = previewFragmentHelp.getDeviceListAvailable().get(1);
        String deviceName = TextUtils.isEmpty(mEnterDevice.getDeviceNickName())?mEnterDevice.getDeviceName():mEnterDevice.getDeviceNickName();
        String fileName1 = FileNameUtils.creatScreenShotFileName(deviceInfoBean1.getDeviceId(), deviceName);
        String fileName2 = FileNameUtils.creatScreenShotFileName(deviceInfoBean2.getDeviceId(), deviceName);
        File screenShotFile1 = new File(fileName1);
        File screenShotFile2 = new File(fileName2);
        boolean shotResult1 = videoPlayHelper.screenShot(screenShotFile1);
        boolean shotResult2 = videoPlayHelper2.screenShot(screenShotFile2);
        if (!shotResult1 && !shotResult2) {
            AliyunRequestHelper.showToast(mActivity, R.string.screen_shot_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        try{
            Bitmap bitmap1 = getBitmapFromPath(fileName1);
            Bitmap bitmap2 = getBitmapFromPath(fileName2);
            Bitmap mergedBitmap;
            if (shotResult1 && shotResult2){
                // Example: 1920x1080 over 1280x720 gives 1920x1800, the second drawn at y 1080.
                mergedBitmap =  mergeBitmaps(bitmap1,bitmap2);
                saveBitmapToFile(mergedBitmap,fileName1);
            }else if (shotResult1) {
                saveBitmapToFile(bitmap1, fileName1);
                mergedBitmap = bitmap1;
            }else{
                mergedBitmap = bitmap2;
                saveBitmapToFile(bitmap2, fileName2);
            }
            int height = mergedBitmap.getHeight();
            int width = mergedBitmap.getWidth();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)mediaPlayNewLayoutBinding.showshot.getLayoutParams();
            // Thumbnail height keeps the image ratio at 140 dp width: a 1920x1800 image with
            // dp_140 at 420 px gives 393 px.
            layoutParams.height = (int)(height*1.0f/width*mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_140));
            // In full screen without a swap the thumbnail sits at pane 1's bottom-right corner,
            // otherwise at pane 2's.
            if (fullScreen.get()&&!isBig) {
                layoutParams.rightToRight = R.id.mediaplaylayoutvideo1;
                layoutParams.bottomToBottom  =  R.id.mediaplaylayoutvideo1;
            }
            else {
                layoutParams.rightToRight = R.id.mediaplaylayoutvideo2;
                layoutParams.bottomToBottom  =  R.id.mediaplaylayoutvideo2;
            }
            mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);
            hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
            // Path of the first successful shot, which is also the merged file when both
            // succeeded.
            screenCapturePath = shotResult1 ? fileName1 : fileName2;
            setShowShot( true );
            if (shotResult1&&shotResult2) {
                FileUtils.deleteFolderFile(fileName2);
            }
            RequestOptions options = GlideUtils.creatRequestOptions();
            GlideUtils.loadImage(mActivity,screenCapturePath,options,mediaPlayNewLayoutBinding.showshot);
            LiveDataBusController.getInstance().sendBusMessage("MultimediaFragment", Message.obtain(null, 65567));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
        }catch(Exception e){
            AliyunRequestHelper.showToast(mActivity, R.string.screen_shot_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
        }


    }

    /**
     * null when the file is absent; BitmapFactory.decodeFile also returns null for a file it
     * cannot decode.
     */
    private Bitmap getBitmapFromPath(String path) {
        File imgFile = new  File(path);
        if(imgFile.exists()){
            return BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }else{
            return null;
        }

    }

    /**
     * Width is the wider of the two, height their sum; a new ARGB_8888 bitmap starts transparent,
     * so area beside the narrower image stays clear.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        int width = Math.max(bitmap1.getWidth(), bitmap2.getWidth());
        int height = bitmap1.getHeight() + bitmap2.getHeight();
        Bitmap mergedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        return mergedBitmap;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; an IOException is only printed.
     */
    private void saveBitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //切换横竖屏
    private void fullScreenChange(boolean full) {
        ((MainAcitivty) mActivity).changeStatusBar(full);
        ((MainAcitivty) mActivity).screenCrientation(full);
        // The landscape bar follows the mode: shown on entering full screen and hidden on leaving.
        setLandFunction(full);
        if (full) {
            setFullScreen(full);
            hand.sendMessageDelayed(Message.obtain(null, SHOW_LANDSCAPE_FUNCTION, 0), 5000);
            // gl's guide moves to 100 % and guideBegin is set to -1, leaving the percentage as the
            // position in use.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            params.guidePercent = 1f;
            params.guideBegin = -1;
            getViewDataBinding().gl.setLayoutParams(params);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams);


            // Pane 1 fills the parent; pane 2 becomes the 200 by 112 dp corner view, the same size
            // changeTextureView uses.
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.getLayoutParams();
            layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams2.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams2.topMargin = 0;
            layoutParams2.rightMargin=0;
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setLayoutParams(layoutParams2);

            ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.getLayoutParams();
            layoutParams3.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams3.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams3.width =  mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            layoutParams3.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_112);
            layoutParams3.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_32);
            layoutParams3.rightMargin =  mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_24);
            mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setLayoutParams(layoutParams3);
        } else {
            setFullScreen(full);
            ConstraintLayout.LayoutParams paramsNew = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            int topMargin =ScreenUtil.dp2px(mActivity, 148) ;
            // Same value initView set: two pane heights plus 148 dp.
            paramsNew.guideBegin = videoHeight*2 + topMargin;
            paramsNew.guidePercent = -1f;
            getViewDataBinding().gl.setLayoutParams(paramsNew);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams);

            NewMediaPlayLayout video1 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(0);
            NewMediaPlayLayout video2 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
            // Children in their first order need no swap; otherwise changeTextureView swaps them
            // back, isBig resets, and both children are read again because their indices changed.
            if (video1.getId()==R.id.mediaplaylayoutvideo1&&video2.getId()==R.id.mediaplaylayoutvideo2){
                setPicInPicShow(true);
            }else {
                setPicInPicShow(true);
                changeTextureView();
                isBig = false;
                video1 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(0);
                video2 = (NewMediaPlayLayout) mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
            }
            // Both paths restore pic-in-pic before stacking the panes vertically.
            switchVideoLayoutVerticalScreen(video1,video2);
        }

        // Zoom is cleared after every layout change; failures are ignored.
        try {
            cleanAllScale();
        } catch (Exception e) {

        }
    }

    //切换为垂直切屏
    private void switchVideoLayoutVerticalScreen(NewMediaPlayLayout video1, NewMediaPlayLayout video2) {
        // Pane 1 is pinned to the parent top and chained to pane 2's top; pane 2 fills the rest
        // down to the parent bottom with a 2 dp gap, its width and height 0 meaning
        // match-constraint.
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.getLayoutParams();
        layoutParams1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams1.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        layoutParams1.bottomToTop = R.id.mediaplaylayoutvideo2;
        layoutParams1.topMargin =0;
        layoutParams1.rightMargin=0;
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setLayoutParams(layoutParams1);
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.getLayoutParams();
        layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.topToTop = ConstraintLayout.LayoutParams.UNSET;
        layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams2.topToBottom = R.id.mediaplaylayoutvideo1;
        layoutParams2.width = 0;
        layoutParams2.height= 0;
        layoutParams2.topMargin =  0;
        layoutParams2.rightMargin=0;
        layoutParams2.topMargin =  SeeApplication.getResourcesContext().getResources().getDimensionPixelOffset(R.dimen.dp_2);

        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setLayoutParams(layoutParams2);
        // Both panes become visible again, since pic-in-pic may have hidden one in full screen.
        if (video2.getVisibility()==View.GONE){
            video2.setVisibility(View.VISIBLE);
        }
        if (video1.getVisibility()==View.GONE){
            video1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the two-pane play layout into mediaPlay and attaches it, sizes it, wires listeners
     * and bindings, builds the players, then starts each one from the play list.
     */
    private void initVideo() {
        mediaPlayNewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.media_play_new_gun_ball_layout, (getViewDataBinding().mediaPlay), true);
        initView();
        mediaPlayNewLayoutBinding.setBean(mEnterDevice);
        DoubleClick doubleClick = creatDoubleClick();
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo1.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnClickListener(doubleClick);
        mediaPlayNewLayoutBinding.mediaplaylayoutvideo2.setOnTouchListener(this);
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
        mediaPlayNewLayoutBinding.ptzL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.picInPicL.setOnClickListener(this);
        mediaPlayNewLayoutBinding.picInPicL2.setOnClickListener(this);
        // These fields come into being here, so their setters do nothing when called before
        // initVideo.
        showShot = new ObservableField<>(false);
        landfunction = new ObservableField<>(false);
        ptzShow = new ObservableField<>(false);
        picInPicShow = new ObservableField<>(true);
        mediaPlayNewLayoutBinding.setPicInPicShow(picInPicShow);
        mediaPlayNewLayoutBinding.setPtzShow(ptzShow);
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);
        seepd = new ObservableField<>(0);
        if (driveCount == null)
            driveCount = new ObservableField<>("");
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);
        mediaPlayNewLayoutBinding.setSpeed(seepd);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        setVideoConfiguration();
        if (getNowScreenSpil() == SCREEN_SPIL_TWO) {
            List<DeviceInfoBean> playList = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < playList.size(); i++) {
                startVideo(i, playList.get(i));
            }
        }
        sendForcedIFrame();
    }

    /**
     * Example: width 1080 px at density 3 gives videoWidth 1080 - 48 = 1032 and videoHeight 0.5625
     * (9/16) of that, 580. Two panes plus 292 dp (876 px) need 2036 px; on a 1920 px screen the
     * height is capped at (1920 - 792) / 2 = 564. gl then begins at 1128 + 444 = 1572 and gl2 at
     * 1128 + 294 = 1422. videoWidth is not reduced with the cap.
     */
    private void initView() {
        int screenHeight = ScreenUtil.getSrceenHeight(mActivity);
        int srceenWidth = ScreenUtil.getSrceenWidth(mActivity);

        videoWidth = srceenWidth-ScreenUtil.dp2px(mActivity, 16);
        videoHeight = (int) ((srceenWidth-ScreenUtil.dp2px(mActivity, 16)) * 0.5625);
        int commonHeight =  ScreenUtil.dp2px(mActivity, 292);
        int videoAestheticHeight=  videoHeight*2+commonHeight;
        ConstraintLayout.LayoutParams videoLayoutParams = (ConstraintLayout.LayoutParams)getViewDataBinding().gl.getLayoutParams();
        ConstraintLayout.LayoutParams videoLayoutParams2 = (ConstraintLayout.LayoutParams)getViewDataBinding().gl2.getLayoutParams();
        if (screenHeight<videoAestheticHeight){
            int videoHeightNew = (screenHeight-ScreenUtil.dp2px(mActivity, 264))/2;
            if (videoHeight>videoHeightNew){
                videoHeight = videoHeightNew;
            }
        }
        int topMargin =  ScreenUtil.dp2px(mActivity, 148);
        videoLayoutParams.guideBegin =videoHeight*2 + topMargin;
        getViewDataBinding().gl.setLayoutParams(videoLayoutParams);

        int topMargin2 =  ScreenUtil.dp2px(mActivity, 98);
        videoLayoutParams2.guideBegin = videoHeight*2 + topMargin2;
        getViewDataBinding().gl2.setLayoutParams(videoLayoutParams2);
    }

    /**
     * Pane i is bound to player key i. The player goes into the map before prepareVideo, because
     * prepareVideo looks it up there and throws if it is missing.
     */
    private void setVideoConfiguration() {
        for (int i = 0; i < 2; i++) {
            NewMediaPlayLayout textureView = null;
            switch (i) {
                case 0:
                    textureView = mediaPlayNewLayoutBinding.mediaplaylayoutvideo1;
                    break;
                case 1:
                    textureView = mediaPlayNewLayoutBinding.mediaplaylayoutvideo2;
                    break;
            }

            VideoPlayHelper videoPlayHelper = new VideoPlayHelper(AApplication.getInstance());
            videoPlayHelper.setPlayStatusListener(this);
            videoPlayHelper.setScreenListener(this);
            videoPlayHelper.setTextureView(textureView);
            videoPlayHelper.setFromType(0);
            videoMap.put(i, videoPlayHelper);
            prepareVideo(i);
        }

    }

    private void prepareVideo(int i) {
        VideoPlayHelper videoPlayHelper = videoMap.get(i);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.videoPrepare();
    }


    public DeviceInfoBean getSelectDeviceInfoBean() {
        return selectDeviceInfoBean;
    }

    /**
     * Title comes from getTitleName of the channel, while the play layout keeps mEnterDevice as
     * its bean. Drive queries are sent only for devices Utils.isShowDrive accepts.
     */
    public void setSelectDeviceInfoBean(DeviceInfoBean selectDeviceInfoBean1) {
        if(selectDeviceInfoBean1 ==null){
            return;
        }
        selectDeviceInfoBean = selectDeviceInfoBean1;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(selectDeviceInfoBean1), this);
        }
        if(mediaPlayNewLayoutBinding!=null){
            mediaPlayNewLayoutBinding.setBean(mEnterDevice);
        }
        if (baseViewModel != null) {
            if (Utils.isShowDrive(selectDeviceInfoBean1)) {
                //初始化驱离和倒计时状态
                baseViewModel.getDrive(selectDeviceInfoBean1);
                //获取驱离时间
                baseViewModel.getDriveSetBean(selectDeviceInfoBean1);
            }
        }


    }

    /**
     * A child channel shows the text after the first "-" in its device name: "Cam-Front" gives
     * "Front" and "Cam-A-B" gives "A". A name without "-" throws, leaving the default string.
     */
    private String getTitleName(DeviceInfoBean deviceInfoBean) {
        String name = mActivity.getResources().getString(R.string.device_name);
        if (deviceInfoBean == null) {
            name = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            name = TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName();
        } else {
            try {
                name = deviceInfoBean.getDeviceName().split("-")[1];
            } catch (Exception e) {

            }
        }
        return name;
    }

    /**
     * Brings the record, monitor, talk and clarity icons in both bars in line with player 0, the
     * recording state of all players and the intercom status.
     */
    private void updataFunctionStatus() {
        if (getRecordStatus()) {
            getViewDataBinding().video.setIcon(R.mipmap.function_video_close);
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
        } else {
            getViewDataBinding().video.setIcon(R.mipmap.function_video);
            mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w);
        }
        if (getVolumeStatus()) {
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
        if (getStreamStatus() == LVStreamType.LV_STREAM_TYPE_MINOR) {
            getViewDataBinding().clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
            mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
        } else {
            getViewDataBinding().clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
            mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);


        }

    }

    /**
     * Minor is the fallback when player 0 is absent, so the SD icon shows after release.
     */
    private LVStreamType getStreamStatus() {
        LVStreamType lvStreamType = LVStreamType.LV_STREAM_TYPE_MINOR;
        VideoPlayHelper videoPlay = videoMap.get(0);
        if (videoPlay != null) {
            lvStreamType = videoPlay.getStream();
        }
        return lvStreamType;
    }


    private boolean getVolumeStatus() {
        VideoPlayHelper videoPlay = videoMap.get(0);
        if (videoPlay != null)
            return videoPlay.getVolume();
        else
            return false;
    }

    private boolean getRecordStatus() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        boolean recordFlag = false;
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper videoPlay = next.getValue();
            if (videoPlay != null) {
                if (videoPlay.isRecordFlag()) {
                    recordFlag = true;
                }
            }
        }
        return recordFlag;
    }

    /**
     * true when any player's recordTime() is true; stopping is allowed only then.
     */
    private boolean getRecordTime() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        boolean recordTime = false;
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper videoPlay = next.getValue();
            if (videoPlay.recordTime()) {
                recordTime = videoPlay.recordTime();
            }
        }
        return recordTime;
    }

    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces bound views
     * to refresh even when the same value is set again.
     */
    public void setShowShot(Boolean flag) {
        if (showShot != null) {
            showShot.set(flag);
            showShot.notifyChange();
        }
    }



    public void setShowPtz(Boolean flag) {
        if (showPtz != null) {
            showPtz.set(flag);
            showPtz.notifyChange();
        }
    }


    /**
     * Also shows or hides the corner pane, which only has an effect in full screen.
     */
    public void setPicInPicShow(Boolean flag) {
        if (picInPicShow != null) {
            picInPicShow.set(flag);
            picInPicShow.notifyChange();
            showHideSmallScreenVideos(flag);
        }
    }

    public void setFullScreen(Boolean flag) {
        if (fullScreen != null) {
            showHidePtz(flag);
            fullScreen.set(flag);
            fullScreen.notifyChange();
        }
    }


    public void setLandFunction(Boolean flag) {
        if (landfunction != null) {
            landfunction.set(flag);
            landfunction.notifyChange();
        }
    }

    private void showHidePtz(Boolean flag) {

    }

    public void setPtzShow(Boolean flag) {
        if (ptzShow != null) {
            ptzShow.set(flag);
            ptzShow.notifyChange();
        }
    }

    public void setSeepd(int seepdNumber) {
        if (seepd != null) {
            seepd.set(seepdNumber);
            seepd.notifyChange();
        }
    }

    public void setDriveCount(String driveCountNumber) {
        if (driveCount != null) {
            driveCount.set(driveCountNumber);
            driveCount.notifyChange();
        }
    }

    private void startVideo(int i, DeviceInfoBean deviceInfoBean) {
        startVideo(i, deviceInfoBean, true);
    }

    /**
     * Missing players are skipped; the device is set on the player before it starts.
     */
    private void startVideo(int i, DeviceInfoBean deviceInfoBean, boolean initDeviceRemoteStream) {
        VideoPlayHelper videoPlayHelper = videoMap.get(i);
        if (videoPlayHelper != null) {
            videoPlayHelper.setIotid(deviceInfoBean);
            if (initDeviceRemoteStream) {
                videoPlayHelper.getStream();
            }
            videoPlayHelper.startVideo();
        }
    }

    @Override
    public void onCloseViewImage() {
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    public boolean isDisableVideo() {
        return disableVideo;
    }


    /**
     * Tag 0 is the dialog that creatDialog(0, …) shows when no child device is left; confirming
     * fetches children again under loading key 65550.
     */
    @Override
    public void selectTrue(int tag) {
        if (tag == 0 && baseViewModel.getChildDevice(mEnterDevice)) {
            handleMessage(Message.obtain(null, 65592, 65550, 0));
        }
    }

    @Override
    public void offlineHelp() {
        ((MainAcitivty)mActivity).creatDeviceOfflineHelpFragment();
    }
    /**
     * Clears the flow and reminder text in both branches; the query is sent only when the app's
     * features include 4G and DevicePkTypeUtil.isGunBall4G accepts the device. It writes into
     * mediaPlayNewLayoutBinding, so it must follow initVideo.
     */
    public void queryFlow(DeviceInfoBean deviceInfoBean) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHas4G() && deviceInfoBean != null && DevicePkTypeUtil.isGunBall4G(deviceInfoBean)) {
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
            baseViewModel.queryFlow(deviceInfoBean);
        }else{
            mediaPlayNewLayoutBinding.flow.setText("");
            mediaPlayNewLayoutBinding.tvRemind.setText("");
        }
    }

    /**
     * A null list keeps the helper's earlier data. The first available device becomes selected,
     * and the result is false only when no selection exists at all, new or left from an earlier
     * call.
     */
    public boolean setClickEnterDevice(DeviceInfoBean clickEnterDevice, List<DeviceInfoBean> deviceInfoBeans) {
        if (deviceInfoBeans != null) {
            previewFragmentHelp.setData(deviceInfoBeans);
            previewFragmentHelp.setDeviceType(clickEnterDevice);
        }

        mEnterDevice = clickEnterDevice;
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
            setSelectDeviceInfoBean( previewFragmentHelp.getDeviceListAvailable().get(0) );
        }
        if (getSelectDeviceInfoBean() == null) {
            return false;
        }

        setNowScreenSpil(SCREEN_SPIL_TWO);
        return true;
    }

    /**
     * Lets outer views trigger the title bar's back and settings buttons by id.
     */
    public void performViewClick(int id) {
        switch (id) {
            case R.id.vBack:
                getViewDataBinding().title.getBack().performClick();
                break;
            case R.id.vSet:
                getViewDataBinding().title.getImRight().performClick();
                break;
        }
    }

    /**
     * Full screen is left first. Then fl's top fragment is removed: the list fragments with the
     * slide animation, others directly, except PtzControlFragment, for which false is returned.
     * true means the press was consumed.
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
            } else {
                if (fragment instanceof PtzControlFragment) {
                    return false;
                }
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag("PreviewGunBallFragment");
        super.onDestroy();
    }

    /**
     * The last cover shot runs before players are released; clearing hand then drops the retry it
     * scheduled and every timer before the intercom and players are released.
     */
    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).stopScreenLight();
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewGunBallFragment", this, null);
        hand.removeCallbacksAndMessages(null);
        destroyRelease();
        super.onDestroyView();
    }

    public void exit() {
        isExit = true;
        setDelayedExit();
    }

    /**
     * Shows the loading view, then toggles: the first call sets the flag and backs out after 500
     * ms; a second call before a reset clears it instead. The return is the new value. The
     * separate Handler is not cleared by onDestroyView, so the back press still runs if mActivity
     * is set.
     */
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

    /**
     * Stops the intercom whatever its status, then releases all players.
     */
    public boolean destroyRelease() {
        if (mLiveIntercomV2 != null) {
            mLiveIntercomV2.stop();
            mLiveIntercomV2.release();
            mLiveIntercomV2 = null;
        }
        release();
        return isDestroyRelease;
    }

    /**
     * Recording stops before the players stop. Clearing the map afterwards makes later get(0)
     * calls return null.
     */
    private void release() {
        if (getRecordStatus()) {
            stopRecord();
        }
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper value = next.getValue();
            if (value != null) {
                value.hideSmartView();
                value.stop();
                value.release();
            }
        }
        videoMap.clear();
    }

    /**
     * closeMonitor and closeTalkBack act on player 0 and the single intercom, so the second pass
     * through the loop changes nothing more; recording is stopped after both players pause.
     */
    public void pauseVideo() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper value = next.getValue();
            if (value != null) {
                closeMonitor();
                closeTalkBack();
                value.pause();
            }
        }
        if (getRecordStatus()) {
            stopRecord();
        }
    }

    /**
     * Players with a device start if online and show the offline overlay otherwise; players
     * without a device are left alone.
     */
    public void resumeVideo() {
        Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
            VideoPlayHelper value = next.getValue();
            if (value.getDeviceInfoBean() != null) {
                if (isIotIdOnline(value.getDeviceInfoBean())) {
                    value.startVideo();
                } else {
                    value.showOffline();
                    value.clearVideo();
                }
            }

        }
        sendForcedIFrame();
    }

    /**
     * Sent only for a child channel in two-pane mode. Channel and StreamType are Gson JSON-array
     * strings stored as string values: channels 1 and 2 on minor and major give "[1,2]" and
     * "[1,0]". Here minor is 1, the opposite of the 0 saved in the stream preference. Any
     * exception, including no selection, is ignored.
     */
    private void sendForcedIFrame() {
        try {
            if (TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) || getNowScreenSpil() != SCREEN_SPIL_TWO) {
                return;
            }
            List<Integer> mChannel = new ArrayList<>();
            List<Integer> mStreamTypte = new ArrayList<>();
            Iterator<Map.Entry<Integer, VideoPlayHelper>> iterator = videoMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, VideoPlayHelper> next = iterator.next();
                VideoPlayHelper value = next.getValue();
                if (value.getDeviceInfoBean() != null) {
                    mChannel.add(value.getDeviceInfoBean().getChannelNo());
                    mStreamTypte.add(value.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR ? 1 : 0);
                }
            }

            JSONObject obj = new JSONObject();
            Gson gson = new Gson();
            String mChannelStr = gson.toJson(mChannel);
            String mStreamTypteStr = gson.toJson(mStreamTypte);
            obj.put("Channel", mChannelStr);
            obj.put("StreamType", mStreamTypteStr);
            obj.put("ControlType", 0);
            baseViewModel.sendForcedIFrame(getSelectDeviceInfoBean().getFatherDeviceId(), obj);
        } catch (Exception e) {

        }

    }

    /**
     * Only in full screen; acts on child index 1, which is the corner pane after any swap.
     */
    private void showHideSmallScreenVideos(boolean isPicInPicShow) {
        if (fullScreen.get()) {
            try {
                View childAt = mediaPlayNewLayoutBinding.videoCl.getChildAt(1);
                if (isPicInPicShow && childAt.getVisibility() == View.GONE) {
                    childAt.setVisibility(View.VISIBLE);
                } else if (!isPicInPicShow && childAt.getVisibility() == View.VISIBLE) {
                    childAt.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }

}
