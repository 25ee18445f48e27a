package com.galrafen.yun.ui.fragment2;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.PresetDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.view.DoubleClick;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {

    private PtzControlFragment ptzControlFragment;
    private PreviewSplitScreenFragment previewSplitScreenFragment;
    /**
     * Window index to its player. The map's insertion order follows the order in which windows
     * were started.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private EnterDeviceType mEnterDeviceType = EnterDeviceType.ENTER_TYPE_IPC;
    public enum EnterDeviceType {
        ENTER_TYPE_IPC, ENTER_TYPE_NVR, ENTER_TYPE_VIRTUAL, ENTER_TYPE_BINOCULAR
    }


    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private ObservableField<Boolean> showShot;
    private ObservableField<Boolean> fullScreen;//是否是全屏
    private ObservableField<Boolean> landfunction;//横屏功能
    private ObservableField oneSpil;
    private ObservableField<Integer> seepd;
    private ObservableField<String> driveCount;
    private ObservableField<Integer> chargeState = new ObservableField<>(-1); //充电状态 -1是没状态
    /**
     * Starting PTZ speed, passed to the landscape remote in initVideo.
     */
    private int mSpeed = 5;
    private int nowSelectIndex = 0;
    private PreviewFragmentHelp previewFragmentHelp;

    private void creatPresetPorint2(String deviceId, int channel) {
        PresetDialogFragment presetDialogFragment = new PresetDialogFragment();
        presetDialogFragment.init(deviceId, channel);
        presetDialogFragment.show(getChildFragmentManager(), "PresetDialogFragment");
    }

    private void creatPreviewSplitScreenFragment() {
        previewSplitScreenFragment = new PreviewSplitScreenFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(previewSplitScreenFragment)) {
            addFragment(previewSplitScreenFragment, R.id.fl, "PreviewSplitScreenFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatPtzFreagment() {
        // The instance is reused across calls and added only when it is not already attached.
        if (ptzControlFragment == null) ptzControlFragment = new PtzControlFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
            boolean isFullScreen = false;
            // Splits of 4, 9 and 16 tell the PTZ panel to use its full-screen layout; a single
            // split uses the normal one.
            if (getNowScreenSpil() == 4 || getNowScreenSpil() == 9 || getNowScreenSpil() == 16) isFullScreen = true;
            ptzControlFragment.setLayout(isFullScreen);
            addFragment(ptzControlFragment, R.id.fl, "PtzControlFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatShowWeb4GFragment2(DeviceInfoBean deviceInfoBean, String fromNewWeb4g) {
        try {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // WebViewActivity reads "type", "title", "cardType4g" and "url" from this bundle; type
            // 3 is the value used for the data plan page.
            bundle.putInt("type", 3);
            bundle.putString("title", mActivity.getResources().getString(R.string.g4_data_plan));
            // A device without property or LTE config throws here. The catch below swallows it, so
            // nothing is opened and no error shows.
            bundle.putString("cardType4g", deviceInfoBean.getDevicePropertyBean().getNetLteConfigBean().getCustomerID());
            bundle.putString("url", fromNewWeb4g);
            intent.putExtras(bundle);
            intent.setClass(mActivity, WebViewActivity.class);
            mActivity.startActivity(intent);
        } catch (Exception e) {

        }

    }

    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int channel, String[] otherUserName) {
        ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, channel, otherUserName, mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL);
        // The settings page is opened first, then playback is paused and talkback is closed, so no
        // stream or talk session runs behind it.
        pauseVideo();
        closeTalkBack();
    }

    private void delayedScreenShot() {
        String fileName = "";
        DeviceInfoBean deviceInfoBean = getSelectDeviceInfoBean();
        if (deviceInfoBean != null) {
            // Channels of an NVR use the parent id, so every channel of one recorder maps to the
            // same cover file name. A null selection leaves the name empty.
            fileName = TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId()) ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
        }
        String coverFileName = FileNameUtils.containScreenShotCoverFileName(fileName);
        // If a cover shot already exists, message 4 waits 60 s; otherwise it fires after 1 s.
        if (!TextUtils.isEmpty(coverFileName)) {
            hand.sendEmptyMessageDelayed(4, 60 * 1000);
        } else {
            hand.sendEmptyMessageDelayed(4, 1000);
        }
    }

    private void fourToOneSpil() {
        // All recordings stop before going back to one window, so no recording stays on a window
        // that is no longer shown.
        stopAllRecord();
        setSingleScreen(false);
    }

    private void fullScreenChange(boolean isFullScreen) {
        ((MainAcitivty) mActivity).changeStatusBar(isFullScreen);
        ((MainAcitivty) mActivity).screenCrientation(isFullScreen);
        setLandFunction(isFullScreen);
        if (isFullScreen) {
            setFullScreen(isFullScreen);
            // Only entering full screen posts message 2 with obj 0, after 5000 ms.
            hand.sendMessageDelayed(Message.obtain(null, 2, 0), 5000);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl.getLayoutParams();
            // A guideline is placed either by percent or by a begin offset. The unused one is set
            // to -1 so it stops applying; here percent 1 pushes the guideline to the far edge.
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
            // Portrait goes back to a fixed offset of dp_382, so guidePercent must be cleared to
            // -1 or it would still win.
            layoutParams.guideBegin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_382);
            layoutParams.guidePercent = -1;
            getViewDataBinding().gl.setLayoutParams(layoutParams);
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mediaPlayNewLayoutBinding.mediaPlayCl.getLayoutParams();
            layoutParams2.leftMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            layoutParams2.rightMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_8);
            mediaPlayNewLayoutBinding.mediaPlayCl.setLayoutParams(layoutParams2);
        }
        // Any exception from resetting the scale is swallowed, so a failed reset never undoes the
        // screen change above.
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
        // The key is "stream_<userId>_<deviceId>", e.g. "stream_42_ABC". It uses the channel's own
        // id, so each channel keeps its own stream. Returns 0 when no helper or device is bound.
        int stream = SharedPreferencesUtils.getSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "stream" + "_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
        return stream;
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
            // Unlike the stream key, channels resolve to the parent id here, so all channels of
            // one NVR share a single "smartrule_<userId>_<id>" flag. False when the selected
            // window has no device.
            String deviceId = isIpc ? deviceInfoBean.getDeviceId() : deviceInfoBean.getFatherDeviceId();
            smartRlue = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule" + "_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + deviceId);
        }
        return smartRlue;
    }

    private String getTitleName(DeviceInfoBean selectDeviceInfoBean) {
        String titleName = mActivity.getResources().getString(R.string.device_name);
        if (selectDeviceInfoBean == null) {
            titleName = mActivity.getResources().getString(R.string.device_name);
        } else if (TextUtils.isEmpty(selectDeviceInfoBean.getFatherDeviceId())) {
            titleName = TextUtils.isEmpty(selectDeviceInfoBean.getDeviceNickName()) ? selectDeviceInfoBean.getDeviceName() : selectDeviceInfoBean.getDeviceNickName();
        } else {
            try {
                // Child channels take the part after the first "-", so "NVR01-Cam02" gives
                // "Cam02". A name without "-" throws here, and the catch keeps the default
                // device_name title.
                titleName = selectDeviceInfoBean.getDeviceName().split("-")[1];
                if (mEnterDeviceType == EnterDeviceType.ENTER_TYPE_VIRTUAL) {
                    DeviceInfoBean nvr = DeviceListController.getInstance().getDeviceInfoBean(selectDeviceInfoBean.getFatherDeviceId());
                    if (nvr != null) {
                        // Only on virtual entry is the parent NVR's nickname (or its name when the
                        // nickname is empty) put in front, giving e.g. "Home-Cam02". If the parent
                        // is not in the device list, the short name stays.
                        titleName = TextUtils.isEmpty(nvr.getDeviceNickName()) ? nvr.getDeviceName() + "-" + titleName : nvr.getDeviceNickName() + "-" + titleName;
                    }
                }
            } catch (Exception e) {

            }
        }
        return titleName;
    }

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
        // The smart-rule icon shows the saved flag as read at this moment; it does not change by
        // itself later.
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

        // The four focus and zoom buttons get both a click and a touch listener; both go to this
        // fragment.
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
    }

    private void initSmart() {
        boolean smartRlue = getSmartRlue();
        if (smartRlue) showSmartFrame();
    }

    private void initVideo() {
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        // Inflated with attachToRoot true, so the player layout becomes a child of mediaPlay right
        // away.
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
        // fullScreen is not created in this method; whatever value the field holds now is what
        // gets bound.
        mediaPlayNewLayoutBinding.setFullscreen(fullScreen);
        mediaPlayNewLayoutBinding.setOnespil(oneSpil);
        mediaPlayNewLayoutBinding.setLandfunction(landfunction);


        setDoubleClickSplitScreen(0);
        seepd = new ObservableField<>(0);
        // An existing driveCount is kept, so its text survives a new inflation; the others are
        // recreated each time.
        if (driveCount == null) driveCount = new ObservableField<>("");
        mediaPlayNewLayoutBinding.setDirvecount(driveCount);

        mediaPlayNewLayoutBinding.setSpeed(seepd);
        // chargeState starts at -1 (no charge state) from the field initializer and is not reset
        // here.
        mediaPlayNewLayoutBinding.setChargeState(chargeState);
        mediaPlayNewLayoutBinding.setShowshot(showShot);
        mediaPlayNewLayoutBinding.landscapePtz.setSpeed(mSpeed);
        // The split layout and video configuration are applied before any stream starts, so each
        // startVideo finds its window sized.
        screenSpilChange(getNowScreenSpil());
        setVideoConfiguration();
        if (getNowScreenSpil() == 1) {
            // A single split records the selected device as the one-window index before it plays
            // at slot 0.
            previewFragmentHelp.setInitOneIndex(getSelectDeviceInfoBean());
            startVideo(0, getSelectDeviceInfoBean());
        } else if (getNowScreenSpil() == 4) {
            List<DeviceInfoBean> deviceInfoListForLv2 = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            // The play list may be shorter than the split, and only that many windows start, from
            // slot 0 in order.
            for (int i = 0; i < deviceInfoListForLv2.size(); i++) {
                DeviceInfoBean videoPlayHelper = deviceInfoListForLv2.get(i);
                startVideo(i, videoPlayHelper);
            }
        } else if (getNowScreenSpil() == 9) {
            List<DeviceInfoBean> deviceInfoListForLv2 = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < deviceInfoListForLv2.size(); i++) {
                DeviceInfoBean videoPlayHelper = deviceInfoListForLv2.get(i);
                startVideo(i, videoPlayHelper);
            }
        } else if (getNowScreenSpil() == 16) {
            List<DeviceInfoBean> deviceInfoListForLv2 = previewFragmentHelp.getPlayList(getSelectDeviceInfoBean(), getNowScreenSpil());
            for (int i = 0; i < deviceInfoListForLv2.size(); i++) {
                DeviceInfoBean videoPlayHelper = deviceInfoListForLv2.get(i);
                startVideo(i, videoPlayHelper);
            }
        }
        // Window 0 is selected only after all streams start; -1 means no window was selected
        // before.
        changeSelectIndex(-1, 0);
        // A key frame is requested last, after every stream has started.
        sendForcedIFrame();
    }

}
