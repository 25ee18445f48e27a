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

/**
 * Preview screen for one device or an NVR's channels, shown in 1, 4, 9 or 16 windows, each window
 * index mapped to its own VideoPlayHelper.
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
     * Message codes for the hand handler; SCREEN_SHOT_COVER shares the value 4 with
     * SCREEN_SPIL_FOUR, but the two are never compared.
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
     * Despite its name, handling this code hides the snapshot preview.
     */
    public static final int SHOW_SHOT_IMAGE = 0;
    public static final int SCREEN_SHOT_COVER = 4;
    /*****************
     * 点击屏幕选中的窗口
     ********************/
    private int nowSelectIndex = 0;
    private DeviceInfoBean selectDeviceInfoBean = null;
    private DiffuserChannelListFragment diffuserChannelListFragment;
    /*****************
     * PTZ框
     ********************/
    private PtzControlFragment ptzControlFragment;
    private PreviewChannelListFragment previewChannelListFragment;
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    /**
     * Keyed by window index, like videoMap; a LinkedHashMap keeps the window order during
     * iteration.
     */
    private LinkedHashMap<Integer, VideoPlayHelper> nowPlayMap = new LinkedHashMap<>();
    /*****************
     * 当前分屏数目
     ********************/
    private int nowScreenSpil = SCREEN_SPIL_ONE;
    private DeviceInfoBean mEnterDevice = null;
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private int lastScreenSpil = -1;
    private boolean disableVideo = false;
    private boolean screenSpilOneMove = false;
    private String mRechargeUrl = "";
    /*****************
     * 进入时候的设备类型 ipc nvr 虚拟设备
     ********************/
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    /**
     * Window index to the iotid last played there.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();
    private ObservableField<Integer> chargeState = new ObservableField<>(-1);
    private ObservableField<Boolean> landfunction;
    private int mSpeed = 5;
    /**
     * Runs on the main thread, so its cases may touch views directly.
     */
    Handler hand = new Handler(Looper.getMainLooper()) {
        @SuppressLint("LongLogTag")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_SHOT_IMAGE:
                    setShowShot(false);
                    break;
                case DRIVE_COUNTDOWN:
                    // A message carrying 3 shows 2, 1 and 0 one second apart; the message carrying
                    // 0 clears the text, ends the drive state and restores the icon.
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
                    // Only a window that is playing reports traffic; any other state shows 0.
                    VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(PreviewFragment.this, videoMap);
                    if (videoPlayHelper != null && videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.PREPARE_PLAY) {
                        setSeepd(videoPlayHelper.getVideoTraffic());
                    } else {
                        setSeepd(0);
                    }
                    // Each handling queues the next one, so a single message keeps a 2 s refresh
                    // loop running until it is removed.
                    hand.sendMessageDelayed(Message.obtain(null, SHOW_VIDEO_TRAFFIC, 0), 2000);
                    break;
                case SCREEN_SHOT_COVER:
                    screenShotCover();
                    break;
            }
        }
    };
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    private LVLiveIntercom mLiveIntercomV2;
    private ObservableField<String> driveCount;
    private int driveSetTime = 30;
    private boolean isDrive = false;
    private ObservableField<Boolean> showPtz;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> showShot;
    private String screenCapturePath;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    /**
     * Every message, whatever its code, is turned into onRemoteListener(100, 0, 0).
     */
    private Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(100, 0, 0);
        }
    };
    private boolean isTurnOffIntercomMonitoring = false;
    private boolean isActivelyCloseIntercom = false;
    private ObservableField oneSpil;
    private int isDoubleClickSplitScreen = 0;
    private long moveTimeInterval = 1000;
    boolean isDestroyRelease = false;
    /**
     * Final with no initializer, so every constructor has to assign it.
     */
    final int ptzTimeDelayed;
    long lastPtzShowTime;
    private boolean isExit;
    private long mLastMoveTime;

    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * 寻找要关闭的所有功能 关闭
     *
     * @param index 下标
     */
    private void closeMonitorFunction(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        closeMonitorFunction(videoPlayHelper);
    }

    /**
     * In split screen, returns the device id of every window that has a device; in single screen,
     * only the selected window's. Keys collapse duplicate devices, and the values are always 0.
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
     * With a selected device, builds the title, video and functions for it. Without one, only an
     * NVR entry goes on: its children are requested when none are cached, and a non-NVR entry
     * returns silently.
     */
    private void initPreview() {
        if (getSelectDeviceInfoBean() != null) {
            if (mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            }

            // The title prefers the nickname and falls back to the device name when the nickname
            // is empty.
            getViewDataBinding().title.setInit(getSelectDeviceInfoBean() == null ? mActivity.getResources().getString(R.string.device_name) : (TextUtils.isEmpty(getSelectDeviceInfoBean().deviceNickName) ? getSelectDeviceInfoBean().deviceName : getSelectDeviceInfoBean().deviceNickName), this);
            getViewDataBinding().setBean(getSelectDeviceInfoBean());
            initVideo();
            initSmart();
            initFunction();
            //获取4g信息
            baseViewModel.getChargeState(getSelectDeviceInfoBean().getDeviceId());
        } else {
            if (mEnterDevice == null) {
                com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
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
     * Does nothing unless the storage permissions are granted.
     */
    private void screenShot(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            // A channel of a parent device stores its snapshot under the parent's id and name.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }
            String path = FileNameUtils.creatScreenShotFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? (deviceInfoBean.getDeviceName()) : deviceInfoBean.getDeviceNickName());
            if (videoPlayHelper.screenShot(new File(path))) {
                ToastUtils toast = com.aliyun.alink.linksdk.alcs.jsengine.a_2.f(null, 65567, LiveDataBusController.getInstance(), "MultimediaFragment");
                toast.showToast(mActivity, mActivity.getResources().getString(R.string.screen_shot_success));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image size, without decoding the pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;

                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.showshot.getLayoutParams();

                // Keeps the image aspect ratio at a fixed width, e.g. 1080/1920 × 240 px = 135 px
                // high.
                layoutParams.height = (int) ((outHeight / (float) outWidth) * mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120));
                mediaPlayNewLayoutBinding.showshot.setLayoutParams(layoutParams);
                // Removing the pending hide first restarts the 3 s timer when shots are taken in a
                // row.
                hand.removeMessages(SHOW_SHOT_IMAGE);
                hand.sendEmptyMessageDelayed(SHOW_SHOT_IMAGE, 3000);
                screenCapturePath = path;
                RequestOptions requestOptions = GlideUtils.creatRequestOptions();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the 300 ms delay.
                        if (!isAdded()) {
                            return;
                        }
                        setShowShot(true);
                        Glide.with(mActivity)
                                .load(screenCapturePath)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), SeeApplication.getResourcesContext().getString(R.string.screenshot_failed_load_view_picture_multimedia) + " " + "onException:" + e.toString());
                                        setShowShot(false);
                                        // Returning false lets Glide carry on with its own failure
                                        // handling for the target.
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
                com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.screen_shot_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }

    /**
     * handler 拍快照截图视图
     */
    private void screenShotCover() {
        screenShotCover(true);
    }

    private boolean startRecord(VideoPlayHelper videoPlayHelper) {
        if (((MainAcitivty) mActivity).checkAppPermission(true, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The minimum free space is stored as a string, "50" when unset; Long.parseLong throws
            // on a non-numeric stored value.
            String sharePressure = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "disk_space", "50");

            boolean isCanRecord = MemorySizeUtil.checkFreeSpace((long) Long.parseLong(sharePressure));
            if (!isCanRecord) {
                com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, R.string.insufficient_disk_space, ToastUtils.getToastUtils(), mActivity);
                return !isCanRecord;
            }
            DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
            // Recordings of a channel are named after its parent device, as snapshots are.
            if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            }

            isCanRecord = videoPlayHelper.startRecord(FileNameUtils.creatRecordFileName(deviceInfoBean.getDeviceId(), TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? (deviceInfoBean.getDeviceName()) : deviceInfoBean.getDeviceNickName()));

            com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity, isCanRecord ? R.string.start_video : R.string.record_fail_video_is_play, ToastUtils.getToastUtils(), mActivity);
            return isCanRecord;
        }
        // Permission not granted.
        return false;
    }

    private void startVideo(int index, DeviceInfoBean deviceInfoBean) {
        startVideo(index, deviceInfoBean, true);
    }

    /**
     * Only a window that is recording is stopped.
     */
    private void stopRecord(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper != null && videoPlayHelper.isRecordFlag()) {
            stopRecord(videoPlayHelper);
        }
    }

    /**
     * Returns silently unless the device has an LTE config with a customer ID and a recharge URL
     * is known.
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
            if (nowScreenSpil == 1) {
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
        // Refreshes the function bar only when the event concerns the selected window, and only
        // for the stopped and buffering states.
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
        // Acts only when getVolume() is false; setting it to true goes with the non-monitoring
        // icons in both the portrait bar and the landscape layout.
        VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
        if (videoPlayHelper != null && !videoPlayHelper.getVolume()) {
            videoPlayHelper.setVolume(true);
            getViewDataBinding().monitor.setIcon(R.mipmap.funtion_jianting);
            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
        }
    }

    public enum EnterDeviceType {
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR
    }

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
}
