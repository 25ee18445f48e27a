package com.galrafen.yun.ui.fragment2;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.GuardBean;
import com.galrafen.yun.bean.TrajectoryBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    private DeviceInfoBean selectDeviceInfoBean = null;
    private int nowScreenSpil = 1;
    private DeviceInfoBean mEnterDevice = null;

    public void refreshInitEnterDevice() {
        if (mEnterDevice == null)
            return;
        // Only NVR entries are refreshed. The child list is reloaded and its first available
        // device is selected, without changing the split.
        if (!DevicePkTypeUtil.isNvrDevice(mEnterDevice))
            return;
        List<DeviceInfoBean> deviceChild = DeviceListController.getInstance().getDeviceChild(this.mEnterDevice.getDeviceId());
        previewFragmentHelp.setData(deviceChild);
        if (previewFragmentHelp.getDeviceListAvailable().size() > 0)
            setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
    }

    /**
     * LinkedHashMap keeps insertion order, which decides which windows are resumed when a layout
     * is restored.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private int lastScreenSpil = -1;
    private boolean disableVideo = false;
    private boolean screenSpilOneMove = false;
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;
    private PtzControlFragment ptzControlFragment;
    private HashMap<Integer, String> lastIndexIotid = new HashMap<>();
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> showPtz;
    private ObservableField<String> driveCount;
    private ObservableField<Boolean> fullScreen;
    private ObservableField<Integer> seepd;
    private ObservableField<Boolean> landfunction;
    private ObservableField oneSpil;
    /**
     * Unlike the other observable fields, chargeState has a value from construction; the setters
     * skip any field that is still null.
     */
    private ObservableField<Integer> chargeState = new ObservableField<>(-1);
    private int mSpeed = 5;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;

    public enum EnterDeviceType {
        ENTER_TYPE_IPC, ENTER_TYPE_NVR, ENTER_TYPE_VIRTUAL
        , ENTER_TYPE_BINOCULAR
    }

    private PreviewFragmentHelp previewFragmentHelp;

    public void removePtzFragment() {
        Fragment fragment = getFragment(R.id.fl);
        // Only a PTZ panel in the R.id.fl container is removed; any other fragment there stays.
        if (fragment instanceof PtzControlFragment) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }


    @Override
    public void selectTrue(int tag) {
        switch (tag) {
            case 0:
                if (baseViewModel.getChildDevice(mEnterDevice)) {
                    // The message goes straight to this fragment's handler and is not queued; it
                    // is sent only when the view model reports success for tag 0.
                    handleMessage(Message.obtain(null, 65592, 65550, 0));
                }
                break;
        }
    }

    public void setChargeState(int isChargingState) {
        if (chargeState != null) {
            chargeState.set(isChargingState);
            chargeState.notifyChange();
        }
    }

    public boolean setClickEnterDevice(DeviceInfoBean deviceInfoBeans, List<DeviceInfoBean> devce) {
        boolean isInitOk = true;
        previewFragmentHelp.setEnterDeviceType(mEnterDeviceType);
        if (devce != null) {
            previewFragmentHelp.setData(devce);
            previewFragmentHelp.setDeviceType(deviceInfoBeans);
        }

        // A null device ends setup early and reports success, except for the virtual type, which
        // goes on and picks from the helper's list with mEnterDevice set to null.
        if (deviceInfoBeans == null && mEnterDeviceType != EnterDeviceType.ENTER_TYPE_VIRTUAL)
            return true;

        mEnterDevice = deviceInfoBeans;
        if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR) {
            if (previewFragmentHelp.getDeviceListAvailable().size() > 0) {
                setSelectDeviceInfoBean(previewFragmentHelp.getDeviceListAvailable().get(0));
            }
        } else if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_BINOCULAR) {
            // For a binocular entry the first child device becomes the selection, not the entered
            // device itself.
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

        // Reports false when no device could be selected, and leaves the split unchanged in that
        // case.
        if (getSelectDeviceInfoBean() == null) {
            isInitOk = false;
        } else {
            if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR
                    || mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                // NVR and virtual entries open in a four-window split; single devices and
                // binocular entries open with one window.
                setNowScreenSpil(4);
            } else {
                setNowScreenSpil(1);
            }
        }

        return isInitOk;
    }

    boolean isDestroyRelease = false;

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
        // Returns true when this call scheduled the exit and false when it only cleared the flag;
        // an exit already posted still runs.
        return isDestroyRelease;
    }

    public void setDisableVideo(boolean disableVideo) {
        this.disableVideo = disableVideo;
    }

    private int isDoubleClickSplitScreen = 0;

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

    public void setFullScreen(Boolean fullScreens) {
        if (fullScreen != null) {
            // PTZ visibility is updated before the full-screen flag changes.
            showHidePtz(fullScreens);
            fullScreen.set(fullScreens);
            fullScreen.notifyChange();
        }
    }

    public void setGuard(GuardBean guardBeans) {
        if (baseViewModel != null)
            ((PreviewViewModel) baseViewModel).setGuard(getSelectDeviceInfoBean().getDeviceId(), "frmIotHomePositionCfg", 20591, guardBeans);
    }

    public void setLandFunction(Boolean isLand) {
        if (landfunction != null) {
            landfunction.set(isLand);
            landfunction.notifyChange();
            // Recomputes the single-window flag after the orientation flag changes.
            setOneSpil();
        }
    }

    /**
     * Copies the entries, so later changes to the caller's map do not reach this fragment.
     */
    public void setLastIndexIotid(HashMap<Integer, String> lastIndexIotids) {
        lastIndexIotid.clear();
        lastIndexIotid.putAll(lastIndexIotids);
    }

    public void setNowScreenSpil(int nowScreenSpil) {
        this.nowScreenSpil = nowScreenSpil;
        setOneSpil();
    }

    private int nowSelectIndex = 0;

    public void setNowSelectIndex(int newIndex) {
        // Monitor, drive and talkback are closed on the old index before nowSelectIndex changes,
        // because these calls act on the index they are given.
        closeMonitorFunction(nowSelectIndex);
        closeDriveFunction(nowSelectIndex);
        if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM)
            closeTalkBack();
        nowSelectIndex = newIndex;
        checkSelectDeviceHasSD(nowSelectIndex);
        updataFunctionStatus(nowSelectIndex);
        VideoPlayHelper videoPlayHelper = this.videoMap.get(newIndex);
        if (videoPlayHelper != null) {
            // Audio focus moves only to a window that has played; an idle window leaves it where
            // it is.
            if (videoPlayHelper.getPlayStatus() != VideoPlayHelper.PlayStatus.NO_PALY) {
                videoPlayHelper.setAudioFocus();
            }
            queryFlow(videoPlayHelper.getDeviceInfoBean());
        }
        changeSmartRlue(getSmartRlue());
    }

    public void setOneSpil() {
        if (oneSpil != null) {
            // oneSpil is true only while the layout shows a single window.
            oneSpil.set(getNowScreenSpil() == 1);
            oneSpil.notifyChange();
        }
    }

    public void setPreset(int type, String channelId, int index) {
        if (baseViewModel != null) {
            // The longer preset call is used only when a PTZ panel exists and has no guard bean; a
            // missing panel takes the shorter call.
            if (ptzControlFragment != null && ptzControlFragment.getGuardBean() == null) {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", type, channelId, index, 1, 10, 1048724);
            } else {
                baseViewModel.setPreset(getSelectDeviceInfoBean().getDeviceId(), "frmIotPresetControl", type, channelId, index, 1048724);
            }
        }
    }

    public void setPresetPorint2(String channelId, int index) {
        // The caller's index is passed as the preset type, and the preset index is fixed at 2.
        setPreset(index, channelId, 2);
    }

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
                // Clears the saved indexes so a later restore does not start the same devices
                // again.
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

    public void setSelectDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // A null device is ignored and the previous selection stays.
        if (deviceInfoBean == null)
            return;

        this.selectDeviceInfoBean = deviceInfoBean;
        if (getViewDataBinding() != null && getViewDataBinding().title != null) {
            getViewDataBinding().title.setImRightShow(R.mipmap.item_set_online);
            getViewDataBinding().title.setInit(getTitleName(deviceInfoBean), this);
        }
        // Clears the charge state to -1, its initial value, before the new device's state is
        // queried below.
        setChargeState(-1);
        if (mediaPlayNewLayoutBinding != null)
            mediaPlayNewLayoutBinding.setBean(deviceInfoBean);
        if (getViewDataBinding() != null)
            getViewDataBinding().setBean(deviceInfoBean);
        // Drive and charge data are requested only for devices that Utils.isShowDrive accepts.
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

    public void setSpeed(int speed) {
        mSpeed = speed;
        // Both bindings are used without a null check, so this must run only after the views are
        // bound.
        getViewDataBinding().ptzPosition.setSpeed(mSpeed);
        if (mediaPlayNewLayoutBinding.landscapePtz != null) {
            mediaPlayNewLayoutBinding.landscapePtz.setSpeed(mSpeed);
        }
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> listBeanList, boolean isTrajectoryOpen) {
        ((PreviewViewModel) baseViewModel).setTrajectory(getSelectDeviceInfoBean(), listBeanList, isTrajectoryOpen);
    }

    public void setTrajectoryOpenOrClose(Boolean usering) {
        baseViewModel.setTrajectoryOpenOrClose(getSelectDeviceInfoBean(), usering);
    }

    public void timeClick(TrajectoryBean.ListDTO item) {
        creatMainFontTypeFragment(item.getDwell());
    }

    @Override
    public void typeSelectResult(int requestCode, int index, String value) {
        if (requestCode == -1) {
            // Only request code -1 is forwarded. arg1 is (index + 1) * 30, so index 0 sends 30 and
            // index 3 sends 120.
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 20885, (index + 1) * 30, 0));
        }
    }

    public enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE, LIVEINTERCOMSTATUS_OPEN_INTERCOM, LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }
}
