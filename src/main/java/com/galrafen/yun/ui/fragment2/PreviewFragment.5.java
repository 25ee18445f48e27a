package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import com.aliyun.alink.linksdk.alcs.jsengine.a_2;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.MediaPlayHelp;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    private DeviceInfoBean selectDeviceInfoBean = null;
    /**
     * Keyed by port index. LinkedHashMap iterates in insertion order, which sets the order in
     * which loops below fill ports from device lists.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private ObservableField<Boolean> fullScreen;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    //布局切换标记
    private int lastScreenSpil = -1;
    /**
     * Speed sent with every PTZ press.
     */
    private int mSpeed = 5;
    private int nowSelectIndex = 0;
    private boolean isTurnOffIntercomMonitoring = false;
    private boolean isActivelyCloseIntercom = false;
    private int isDoubleClickSplitScreen = 0;

    /**
     * ptz操作
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 allows control, 1 shows not_have_permission_view, and any other value shows
        // no_preview_control_permissions.
        int hasPTZpermission = previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean());
        // Views not matched below keep code 113, the same as zoom in.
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
        // ACTION_DOWN sends the chosen code with mSpeed and 1, and ACTION_UP sends code 100 with 0
        // and 0. The release is sent only under permission 0, the same case in which the press was
        // sent. Other actions send nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.imAdd) {
                    mediaPlayNewLayoutBinding.imAdd.setSelected(true);
                }
                if (v.getId() == R.id.imSign) {
                    mediaPlayNewLayoutBinding.imSign.setSelected(true);
                }
                if (hasPTZpermission == 1) {
                    a_2.r(mActivity, R.string.not_have_permission_view, ToastUtils.getToastUtils(), mActivity);
                } else if (hasPTZpermission == 0) {
                    onRemoteListener(ptzCode, mSpeed, 1);
                } else {
                    a_2.r(mActivity, R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            case MotionEvent.ACTION_UP:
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


        // Returning true consumes ACTION_DOWN, so the matching ACTION_UP is still delivered here.
        return true;
    }

    final int ptzTimeDelayed = 2000;
    long lastPtzShowTime = 0;

    /**
     * Only one top constraint is kept at a time. When shown, fl sits below the guideline gl;
     * otherwise its top is pinned to the parent (id 0). Setting the params again applies the
     * change.
     */
    public void resetFlLayout(boolean isShow) {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().fl.getLayoutParams();
        if (isShow) {
            constraintLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            constraintLayoutParams.topToBottom = R.id.gl;
        } else {
            constraintLayoutParams.topToTop = 0;
            constraintLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        }
        getViewDataBinding().fl.setLayoutParams(constraintLayoutParams);
    }

    /**
     * In mode 2 only the selected port is restarted. Otherwise every port holding a device is
     * restarted. Offline devices are shown as offline and cleared instead of started.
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

    public void screenSpilChange(int screenSpil) {
        // Defaults the selected port to 0.
        screenSpilChange(screenSpil, 0);
    }

    //云台巡航
    public void setPreset2(int patrolSpeedValue) {
        // An empty screenshot result means the capture failed, and no preset is created.
        String cruiseSets = screenShotCruise(patrolSpeedValue);
        if (TextUtils.isEmpty(cruiseSets)) {
            a_2.r(this.mActivity, R.string.failed_screenshot_preset_points, ToastUtils.getToastUtils(), this.mActivity);
        } else {
            creatPresetPorint2(cruiseSets, patrolSpeedValue);
        }
    }

    public void setSingleScreen() {
        setSingleScreen(true);
    }

    /**
     * 显示智能框
     */
    public void showSmartFrame() {
        if (getNowSelectIndex() == 1) {
            VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
            int[] sf = videoPlayHelper.getVideoResolution();
            videoPlayHelper.getPlayLayout().showSmartFrameView(sf);
        } else {
            // Reads ports by index 0..size-1, so the map keys must run contiguously from 0.
            for (int i = 0; i < videoMap.size(); i++) {
                VideoPlayHelper videoPlayHelper = videoMap.get(i);
                int[] sf = videoPlayHelper.getVideoResolution();
                videoPlayHelper.getPlayLayout().showSmartFrameView(sf);
            }
        }
    }

    /**
     * Audio is restored only when both talkback flags are set. Both flags are cleared either way,
     * so each talkback-off restores audio at most once. setVolume(false) is the opposite of
     * closeMonitorFunction's setVolume(true).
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

    private void closeMonitorFunction(VideoPlayHelper playHelper) {
        if (playHelper != null) {
            playHelper.setVolume(true);
        }
    }

    /**
     * Handles switching from one picture to a split layout. The first branch runs only after
     * setSingleScreen(true) has stored a previous layout in lastScreenSpil and the change was not
     * a single-port move. Every other case takes the else branch. Every path clears the one-move
     * flag at the end.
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
                        // Device, volume and stream are read from the selected port before either
                        // helper is stopped, then replayed on port 0. This way the selected
                        // picture keeps its settings when it moves to port 0.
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

                    // The first entry of the play list is skipped, and ports other than 0 take the
                    // rest in map order. This call throws if getPlayList returned an empty list.
                    // Ports left over once the list runs out stay stopped and cleared.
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
                    // Selection ends on port 0 and audio focus goes to whichever helper is then
                    // selected.
                    changeSelectIndex(getNowSelectIndex(), 0);
                    videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                    videoPlayHelper.setAudioFocus();
                }

            }
        } else {
            stopAllRecord();
            screenSpilChange(screenSpil, getNowSelectIndex());
            cleanAllScale();
            // Resetting to -1 makes the next call take this branch again instead of the restore
            // path.
            if (!isNewPage) {
                lastScreenSpil = -1;
            }
            List<DeviceInfoBean> oneToFourDeviceInfoBeanList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);
            //首先检验是否重复播放,nextChange 是否改变了播放设备
            boolean nextChange = false;
            // Counts as a repeat only when the selected device is already in the new list, its
            // source changed for the selected index, and this is not a one-port move. In that case
            // the selected port is restarted in place instead of moved to port 0.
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

            // Fetched again because the branch above may have moved the selection to port 0.
            oneToFourDeviceInfoBeanList = previewFragmentHelp.getOneToFourDeviceInfoList(getNowSelectIndex(), screenSpil);

            for (Map.Entry<Integer, VideoPlayHelper> vmp : videoMap.entrySet()) {
                // Every port except the selected one is restarted muted. It uses the minor stream
                // when getSPStream returns 0 and the major stream otherwise. The selected port
                // keeps playing and only has its recording stopped.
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
        setScreenSpilOneMove(false);
    }

    /**
     * Type 1 names the cover file after the playing helper's iotId when the device has no father
     * id. Type 0 uses the father id, or an empty id when nothing is selected. Any exception is
     * swallowed. The finally block still schedules the next shot when isDelay is set, so the
     * delayed chain keeps running after a failure.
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
            // A cover is taken only while the port is in PREPARE_PLAY and the view is not full
            // screen.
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

    private void startVideo(int index, DeviceInfoBean deviceInfoBean, boolean isNew) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        // An index with no helper is ignored.
        if (videoPlayHelper != null) {
            videoPlayHelper.setIotid(deviceInfoBean);
            if (isNew) {
                videoPlayHelper.getStream();
            }
            videoPlayHelper.startVideo();
        }
    }

    private void stopRecord(VideoPlayHelper helper) {
        // The stop toast and the MultimediaFragment message are sent only when a file path came
        // back. The icons are reset in every case.
        String filePath = helper.stopRecord();
        if (!TextUtils.isEmpty(filePath)) {
            ToastUtils msgToast = a_2.f(null, 65567, LiveDataBusController.getInstance(), "MultimediaFragment");
            a_2.r(mActivity, R.string.stop_video, msgToast, mActivity);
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
        // Until playback is prepared the layout is left unchanged and a wait toast is shown.
        if (!checkPlayIsPrePare()) {
            a_2.r(mActivity, R.string.video_prepare_wait, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        setNowScreenSpil(type);

        MediaPlayHelp.resetLayout(getNowScreenSpil(), mediaPlayNewLayoutBinding.videoCl, selectPort);
    }

    /**
     * Passing true stores the current layout in lastScreenSpil and marks mode 2, which resumeVideo
     * and oneToFourSpil read. The other ports are hidden and paused, not stopped.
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

    private PreviewFragmentHelp previewFragmentHelp;

    public PreviewFragment() {
        previewFragmentHelp = new PreviewFragmentHelp();
    }

    /**
     * A negative old index skips clearing the highlight. A new index outside 0..15 falls back to
     * 0; for example, 16 selects port 0. If no helper exists at the new index, the selection and
     * selected device stay unchanged.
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

    private void changeSmartRlue(boolean isShow) {
        getViewDataBinding().smartRlue.setIcon(isShow ? R.mipmap.smart_show : R.mipmap.smart_hide);
        setVideoHelpSmartRlue(isShow);
    }

    private void checkSelectDeviceHasSD(int index) {
        VideoPlayHelper videoPlayHelper = this.videoMap.get(index);
        if (videoPlayHelper != null) {
            String iotid = videoPlayHelper.getIotid();
            DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(iotid);
            if (deviceInfoBean != null) {
                // Only WiFi devices query the SD card through the view model.
                if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                    ((PreviewViewModel) this.baseViewModel).getWifiDeviceSD(deviceInfoBean.getDeviceId());
                }
            }
        }
    }

    private void closeDriveFunction(int index) {
        // Pending message 1 is removed first, so only one such message is queued. The index is not
        // used.
        hand.removeMessages(1);
        hand.sendMessage(Message.obtain(null, 1, -1));
    }
}
