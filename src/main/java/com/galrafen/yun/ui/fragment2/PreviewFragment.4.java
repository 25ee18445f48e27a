package com.galrafen.yun.ui.fragment2;
import android.Manifest;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iotx.linkvisual.media.liveintercom.LVLiveIntercom;
import com.aliyun.iotx.linkvisual.media.player.bean.LVStreamType;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Live preview screen for one or more channel windows, covering stream quality, listening,
 * recording, screenshots, talkback and broadcast, PTZ and playback entry.
 */
public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements
        TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click,
        VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener,
        View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    private LVLiveIntercom mLiveIntercomV2;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private String screenCapturePath;
    /**
     * Maps a window index to its player. LinkedHashMap keeps the windows in insertion order.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();

    public enum EnterDeviceType {
        ENTER_TYPE_IPC,
        ENTER_TYPE_NVR,
        ENTER_TYPE_VIRTUAL,
        ENTER_TYPE_BINOCULAR
    }

    public enum IntercomStatus {
        LIVEINTERCOMSTATUS_CLOSE,
        LIVEINTERCOMSTATUS_OPEN_INTERCOM,
        LIVEINTERCOMSTATUS_OPEN_BROADCAST
    }

    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;
    /**
     * Default step speed, sent with every focus and zoom command here.
     */
    private int mSpeed = 5;
    private IntercomStatus mLiveIntercomStatus = IntercomStatus.LIVEINTERCOMSTATUS_CLOSE;
    private ObservableField<Boolean> fullScreen;
    private boolean isDrive = false;
    private int nowSelectIndex = 0;//当前选中的通道
    private boolean isTurnOffIntercomMonitoring = false;//是否由对讲关闭了监听
    private boolean isActivelyCloseIntercom = false;//是否主动关闭对讲
    private PreviewFragmentHelp previewFragmentHelp;

    @Override
    public void onSingleClick(View view) {
        // While the device status is 3, every control not listed here only shows the offline toast
        // and returns. Navigation, the channel list, full/split screen, the four video windows and
        // the settings entry stay usable. A new button must be added here if it should work for
        // such a device.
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
            case R.id.clarity:
            case R.id.clarity_l:
                //获取当前选中的窗口
                VideoPlayHelper helper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                if (helper == null) {
                    return;
                }
                // Scaling is cleared on every window before the stream changes.
                cleanAllScale();
                // Minor switches to major and anything else switches to minor. The portrait and
                // landscape icons are always set together so both layouts agree.
                if (helper.getStream() == LVStreamType.LV_STREAM_TYPE_MINOR) {
                    switchStream(LVStreamType.LV_STREAM_TYPE_MAJOR);
                    ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_hd, R.string.definition_hd);
                    mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_hd_w);
                } else {
                    switchStream(LVStreamType.LV_STREAM_TYPE_MINOR);
                    ((PreviewLayoutBinding) getViewDataBinding()).clarity.setIcon(R.mipmap.function_sd, R.string.definition_sd);
                    mediaPlayNewLayoutBinding.clarityL.setImageResource(R.mipmap.function_sd_w);
                }
                break;
            case R.id.monitor:
            case R.id.monitor_l:
                // Listening cannot be toggled while a voice intercom or a broadcast is open.
                if (mLiveIntercomStatus != IntercomStatus.LIVEINTERCOMSTATUS_CLOSE) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.talkback_open_unable_operate_monitor, ToastUtils.getToastUtils(), this.mActivity);
                    return;
                }
                VideoPlayHelper videoPlayHelper = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                // Nothing is toggled when no window is selected or the selected one is in NO_PALY.
                if (videoPlayHelper == null || videoPlayHelper.getPlayStatus() == VideoPlayHelper.PlayStatus.NO_PALY) {
                    return;
                }
                if (!videoPlayHelper.getVolume()) {
                    videoPlayHelper.setVolume(true);
                    ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting);
                    mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w);
                } else {
                    // Audio focus is set before muting, in the same order the talk close path
                    // uses.
                    videoPlayHelper.setAudioFocus();
                    videoPlayHelper.setVolume(false);
                    ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
                    mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                }
                break;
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
                    // The icons change only when startRecord reports success. Otherwise the
                    // failure toast shows and the state is left as it was.
                    if (startRecord(playHelper)) {
                        ((PreviewLayoutBinding) getViewDataBinding()).video.setIcon(R.mipmap.function_video_close);
                        mediaPlayNewLayoutBinding.videoL.setImageResource(R.mipmap.function_video_w_close);
                    } else {
                        com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                                R.string.record_fail_video_is_play, ToastUtils.getToastUtils(), this.mActivity);
                    }
                } else {//停止录像操作
                    // If recordTime() is false, the recording keeps running and only a too-short
                    // toast is shown.
                    if (playHelper.recordTime()) {//判断录像时长是否足够
                        stopRecord(playHelper);
                    } else
                        com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                                R.string.recording_time_too_short, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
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
            case R.id.showshot:
                // The screenshot preview is hidden even when there is no path to share.
                setShowShot(false);
                if (TextUtils.isEmpty(screenCapturePath)) {
                    return;
                }
                shareImgFile(screenCapturePath);//分享
                break;
            case R.id.smart_rlue:
                boolean sRlue = !getSmartRlue();
                setSmartRlue(sRlue);
                changeSmartRlue(sRlue);
                break;

            case R.id.tvRemind:
                toRecharge();
                break;
            case R.id.im_right:
            case R.id.tv_right:
                // Devices without a father id get a firmware progress query. Devices with one, or
                // a null device, go straight to the settings page.
                if (getSelectDeviceInfoBean() != null && TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId())) {
                    //判断设备是否有更新
                    baseViewModel.deviceFirmwareUpgradeProgress(getSelectDeviceInfoBean().getDeviceId());
                } else {
                    createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[0]);
                }
                break;
            case R.id.talk:
            case R.id.talk_l:
                if (!((MainAcitivty) this.mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                if (mLiveIntercomV2 == null) {
                    // Created only once, on the first talk press, from the iotid of the window at
                    // nowSelectIndex. Later presses reuse it even if another window is selected.
                    mLiveIntercomV2 = initVoiceIntercom(videoMap.get(nowSelectIndex).getIotid());
                }

                if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity,
                            R.string.note_broadcast_intercom_enabled_voice_cannot_turned_on, ToastUtils.getToastUtils(), mActivity);
                } else if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                    isActivelyCloseIntercom = true;
                    closeTalkBack();

                    // isActivelyCloseIntercom was just set to true, so this really depends on
                    // whether the intercom had turned off listening. In that case listening is
                    // left muted and both monitor icons show the closed state.
                    if(isTurnOffIntercomMonitoring && isActivelyCloseIntercom){
                        VideoPlayHelper videoPlayHelper1 = (VideoPlayHelper) AppHelper.getFragmentMapValue(this, videoMap);
                        if (videoPlayHelper1 != null) {
                            videoPlayHelper1.setAudioFocus();
                            videoPlayHelper1.setVolume(false);
                            ((PreviewLayoutBinding) getViewDataBinding()).monitor.setIcon(R.mipmap.funtion_jianting_close);
                            mediaPlayNewLayoutBinding.monitorL.setImageResource(R.mipmap.function_monitor_w_close);
                        }
                    }

                    // Both flags are cleared after every active close, so the next talk session
                    // starts from a clean state.
                    isTurnOffIntercomMonitoring = false;
                    isActivelyCloseIntercom = false;

                } else {
                    // For NVR the support query uses the father device id. Other types open
                    // talkback directly.
                    if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_NVR) {
                        baseViewModel.getSupportIntercomRadio2(getSelectDeviceInfoBean().getFatherDeviceId());
                    } else {
                        openTalkBack();
                    }
                }
                break;
            case R.id.full_screen:
                // The PTZ panel is removed before changing screen mode or leaving, so it does not
                // stay over the new layout.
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
            case R.id.ptz:
                // hasPTZpermission returns 0 to allow, 1 for the view-permission toast, and any
                // other value for the control-permission toast. The focus and zoom cases below use
                // the same three-way split.
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    creatPtzFreagment();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.focus_add://调焦
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    // Each press sends one command at mSpeed and then a stop at once, so a click
                    // moves a single step instead of continuing.
                    onRemoteListener(111, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.focus_reduce:
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(112, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.imAdd:
            case R.id.zoom_add://变倍
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(113, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.imSign:
            case R.id.zoom_reduce://变倍
                if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 0) {
                    onRemoteListener(114, mSpeed, 1);
                    sendStopCmd();
                } else if (previewFragmentHelp.hasPTZpermission(getSelectDeviceInfoBean()) == 1) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.not_have_permission_view, ToastUtils.getToastUtils(), this.mActivity);
                } else {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(this.mActivity,
                            R.string.no_preview_control_permissions, ToastUtils.getToastUtils(), this.mActivity);
                }
                break;
            case R.id.drive:
                // what stays 65715 unless stopDrive succeeds, which changes it to 65716. A failed
                // start or stop returns before any message is built.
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
                // Handled directly on this thread with code 65592, carrying the start or end value
                // as arg1.
                handleMessage(Message.obtain(null,
                        65592, what, 0));
                break;
            case R.id.intercom_radio:
                if (!((MainAcitivty) this.mActivity).checkAppPermission(true, Manifest.permission.RECORD_AUDIO)) {
                    return;
                }
                // Broadcast and voice intercom exclude each other. This is the mirror of the check
                // in the talk case.
                if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_INTERCOM) {
                    com.aliyun.alink.linksdk.alcs.jsengine.a_2.r(mActivity,
                            R.string.note_voice_intercom_enabled_broadcast_cannot_turned_on, ToastUtils.getToastUtils(), mActivity);
                } else if (mLiveIntercomStatus == IntercomStatus.LIVEINTERCOMSTATUS_OPEN_BROADCAST) {
                    // Closing a broadcast also restores audio through turnOnAudioForTalkbackOff.
                    isActivelyCloseIntercom = true;
                    closeTalkBack();
                    turnOnAudioForTalkbackOff();
                } else {
                    // Support is queried with the father device id before any broadcast is opened.
                    baseViewModel.getSupportIntercomRadio(getSelectDeviceInfoBean().getFatherDeviceId());
                }
                break;
            case R.id.playback:         // 回看
                // The playback entry type is -1 by default and 1 only for virtual devices.
                int enterPlayBackType = -1;
                if(mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL){
                    enterPlayBackType = 1;
                }
                boolean isEnterMediaPlayBack =
                        ((MainAcitivty) this.mActivity).enterMediaPlayVideoNewFragment(getSelectDeviceInfoBean(),enterPlayBackType);
                // Video, talk and listening are stopped only once playback has actually been
                // entered. If entry fails, the live view keeps running.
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
}
