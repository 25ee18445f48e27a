package com.galrafen.yun.ui.fragment2;
import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.LifecycleMonitor;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 预览
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding>
        implements TitleViewForStandard.TitleClick,
        LiveDataBusController.LiveDataBusCallBack,
        ContextDialogFragment.Click,
        VideoPlayHelper.PlayStatusListener,
        VideoPlayHelper.GetScreenListener,
        RemoteControlView.RemoteListener,
        View.OnTouchListener, StandardTypeSelectFragment.SelectResult {


    private ObservableField<Boolean> fullScreen;


    /**
     * 对讲状态
     */
    public enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    /**
     * 进入设备的类型
     */
    public enum EnterDeviceType {
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR//双目
    }

    /**
     * 是否显示云台
     */
    private ObservableField<Boolean> showPtz;
    /**
     * 当前选择的设备
     */
    private DeviceInfoBean selectDeviceInfoBean = null;
    /**
     * 当前的多屏
     */
    private int nowScreenSpil = 1;
    /**
     * 该界面进入的时候使用的设备
     */
    private DeviceInfoBean mEnterDevice = null;
    /**
     * 云台控制界面
     */
    private PtzControlFragment ptzControlFragment;
    /**
     * 播放视频的集合
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    /**
     * 上一次的分屏状态
     */
    private int lastScreenSpil = -1;

    /**
     * 对讲的类
     */
    private LVLiveIntercom mLiveIntercomV2;


    /**
     * 是否禁用视频
     */
    private boolean disableVideo = false;
    /**
     * 多屏当前视频是否是放大的
     */
    private boolean screenSpilOneMove = false;
    /**
     * 当前进入的设备样式
     */
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;

    /**
     * Maps a tile index to an iotid. It is replaced with a new empty map on every init.
     */
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();

    /**
     * 云台速度
     */
    private int mSpeed = 5;

    /**
     * Starts closed and is reset to closed in init. Only OPEN_INTERCOM is torn down by
     * closeAllFunction.
     */
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;

    //屏幕截图的路径
    private String screenCapturePath;

    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * Key into videoMap for the tile that function buttons act on.
     */
    private int nowSelectIndex = 0;
    //双击是否分屏1为分屏0为单击
    private int isDoubleClickSplitScreen = 0;
    //是否是销毁的时候释放资源
    boolean isDestroyRelease = false;


    /**
     * The view model is scoped to this fragment, so it is cleared with the fragment rather than
     * shared with the activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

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
        // These fields are created before they are handed to the binding. The layout observes
        // these same instances, so later set() calls update the view.
        fullScreen = new ObservableField<>(false);
        getViewDataBinding().setFullscreen(fullScreen);
        getViewDataBinding().setShowptz(showPtz);
        setShowPtz(previewFragmentHelp.calculatePtzShow(mActivity));
        //获取云台速度
        int speed = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "pzt_speed_"+UserInfoController.getInstance().getUserInfoBean().getUserId());
        // A stored 0 counts as no saved speed and falls back to 5, the field's default. The key is
        // per user, for example "pzt_speed_42".
        mSpeed = speed == 0? 5: speed;
        getViewDataBinding().ptzPosition.setRemoteListener(this);
        getViewDataBinding().ptzPosition.setSpeed(mSpeed);
        hand.sendMessageDelayed(Message.obtain(null, 3, 0), 2000);

        delayedScreenShot();
        initPreview();
        // Reset after initPreview so the first tap in single view is treated as having no earlier
        // split layout and opens the four-tile branch.
        lastScreenSpil = -1;
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable can fire after the fragment has left its activity, so it checks
                // both isAdded and the activity before asking for storage permission.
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


    private void updataFunctionStatus(int position) {
        // Does nothing when the position has no player. Portrait and landscape icons are updated
        // together so both layouts agree.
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
            // The talk icon shows the active state only for intercom with a live object. Broadcast
            // and closed both show the idle icon.
            if (mLiveIntercomV2 != null && mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk_close);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w_close);
            } else {
                getViewDataBinding().talk.setIcon(R.mipmap.function_talk);
                mediaPlayNewLayoutBinding.talkL.setImageResource(R.mipmap.function_talk_w);
            }
            // Only the minor stream shows as SD. Every other stream type shows as HD.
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
        // Leaving every function restores audio to on, matching the monitor icons set below.
        if (!playHelper.getVolume()) {
            playHelper.setVolume(true);
        }
        // Only two-way intercom is closed here. A running broadcast keeps going.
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
        // Iterates every tile, including hidden ones, so no tile keeps a zoom after functions are
        // closed.
        for (Integer position : integers) {
            VideoPlayHelper playHelper = videoMap.get(position);
            playHelper.getPlayLayout().clearScale();
        }
    }

    /**
     * 是否没有正在准备播放的通道
     */
    public boolean checkPlayIsPrePare() {
        // Returns false as soon as any tile is in PREPARE. An empty map returns true.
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
        // Does nothing when no player exists for the new index, so the layout is not switched to
        // one screen.
        VideoPlayHelper newChannel = videoMap.get(index);
        //判断新的索引播放通道不为空
        if (newChannel != null) {
            //先切分成单屏
            screenSpilChange(1, index);
            //遍历所有的通道 关闭
            for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
                // Only the previously shown tile is hidden and paused. Tiles other than lastIndex
                // and index are left as they are.
                if (entry.getKey() == lastIndex) {//控制连续切换的通道
                    VideoPlayHelper channelHelp = entry.getValue();
                    channelHelp.showHide(false);
                    channelHelp.pause();
                } else if (entry.getKey() == index) {
                    VideoPlayHelper channelHelp = entry.getValue();
                    channelHelp.showHide(true);
                    // An offline device gets the offline view and a cleared frame instead of
                    // resuming playback.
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
            // getKey() is unboxed, so this compares index values. The currently selected tile is
            // skipped, the first other tile playing the same iotid wins in insertion order, and -1
            // means no other tile has it.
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
        // Intercom is stopped before it is released, then nulled so a second call skips this block
        // and updataFunctionStatus shows the idle talk icon.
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
        // The flag is set before the delayed exit is scheduled.
        isExit = true;
        setDelayedExit();
    }

    private boolean isExit;

    public boolean isSameName(String name) {
        // False while the PTZ panel does not exist or is not attached.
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

    @Override
    public void onDestroy() {
        LifecycleMonitor.getInstance().removeTag("PreviewFragment");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).stopScreenLight();
        screenShotCover();
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20563));
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister("PreviewFragment", this, null);
        // Queued messages and runnables are dropped before resources are released, so the 2 s
        // message and the 500 ms permission check from init cannot run against a released view.
        hand.removeCallbacksAndMessages(null);
        destroyRelease();
        selectDeviceInfoBean = null;
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back from full screen only leaves full screen and consumes the event. fullScreen is
        // created as false in init, so get() is not null here.
        if (fullScreen.get()) {
            fullScreenChange(!fullScreen.get());
            return true;
        }
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof PreviewChannelListFragment || fragment instanceof DiffuserChannelListFragment) {
                // Channel lists slide down when closed. Any other child fragment is removed
                // without that animation.
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            } else if (fragment instanceof PtzControlFragment) {
                // Returning false leaves the back press unhandled here while the PTZ panel is
                // open.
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
                // Tapping a tile toggles between single and split view. lastScreenSpil stays -1
                // until a split layout has been recorded since init, so a tap in single view
                // either returns to the last split (double-click mode 1), restores the single
                // screen, or, with no history, goes to four tiles.
                if (nowScreenSpil == 1 && lastScreenSpil != 1 && lastScreenSpil != -1) {
                    int doubleClickSplitScreen = isDoubleClickSplitScreen();
                    stopAllRecord();
                    if (doubleClickSplitScreen == 1) {
                        screenSpilChange(lastScreenSpil);
                    } else {
                        setRestoreSingleScreen();
                    }
                } else if (nowScreenSpil == 1 && lastScreenSpil == -1) {
                    oneToFourSpil(lastScreenSpil);
                } else if (nowScreenSpil != 1) {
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

    public boolean isIotIdOnline(DeviceInfoBean deviceInfoBean) {
        // A missing device counts as online. Only status 3 counts as offline.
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
     * Requires a selected device. Only the view model is checked for null here.
     */
    public void callPreset(int index) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).callPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", index, 1048725);
        }
    }

    public void deletePreset(int index) {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deletePreset(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotPresetControl", index, 1048726);
        }
    }

    public void getPreset() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).getPreset(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotPresetControl", 1048722);
        }
    }


    public void getGuard() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).getGuard(getSelectDeviceInfoBean().getDeviceId(),
                    "frmIotHomePositionCfg", 20590);
        }
    }


    public void deleteGuard() {
        if (baseViewModel != null) {
            ((PreviewViewModel) baseViewModel).deleteGuard(getSelectDeviceInfoBean().getDeviceId(),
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
        ((PreviewViewModel) baseViewModel).prepareTalkBack(mEnterDevice.getDeviceId(), channelId);
    }

    @Override
    public int getNowScreenSpil() {
        return nowScreenSpil;
    }

    public void queryFlow(DeviceInfoBean deviceInfoBean) {
        // The traffic text is cleared either way. A query is sent only when the build has 4G
        // features and the device is a 4G device.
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

}
