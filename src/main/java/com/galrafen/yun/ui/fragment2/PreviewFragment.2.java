package com.galrafen.yun.ui.fragment2;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.a_2;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.Card4GFlowInfoBean;
import com.galrafen.yun.bean.ChIsBroadcastTalkBean;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.ChargeStateBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetConfigBean;
import com.galrafen.yun.bean.DriveSetBean;
import com.galrafen.yun.bean.struct.GetDriveResultBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBinding;
import com.galrafen.yun.databinding.PreviewLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.PlayLayoutUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.PlayView.VideoPlayHelper;
import com.galrafen.yun.view.RemoteControlView;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.PreviewFragmentHelp;
import com.galrafen.yun.viewmodel.PreviewViewModel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends BaseViewModelFragment<PreviewViewModel, PreviewLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, VideoPlayHelper.PlayStatusListener, VideoPlayHelper.GetScreenListener, RemoteControlView.RemoteListener, View.OnTouchListener, StandardTypeSelectFragment.SelectResult {
    private DiffuserChannelListFragment diffuserChannelListFragment;
    private ObservableField<String> driveCount;
    private MediaPlayNewLayoutBinding mediaPlayNewLayoutBinding;
    private PreviewChannelListFragment previewChannelListFragment;
    private PtzControlFragment ptzControlFragment;
    private DeviceInfoBean selectDeviceInfoBean = null;
    private int nowScreenSpil = 1;
    private DeviceInfoBean mEnterDevice = null;
    private Map<Integer, VideoPlayHelper> videoMap = new LinkedHashMap<>();
    private int lastScreenSpil = -1;
    private int driveSetTime = 30;
    private boolean isDrive = false;
    private int nowSelectIndex = 0;
    private PreviewFragmentHelp previewFragmentHelp;

    /**
     * Every branch falls through to return false, including the early exits for another device's
     * drive update, so callers never see a message reported as consumed.
     */
    @Override
    public boolean handleMessage(Message message) {
        int messageId = message.what;
        switch (messageId) {
            // arg1 is the requested split count. Nothing happens when it equals the current
            // layout.
            case 20750:
                if (getNowScreenSpil() != message.arg1) {
                    if (message.arg1 == 9 || message.arg1 == 16) {
                        a_2.r(mActivity, R.string.the_preview_may_not_be_smooth, ToastUtils.getToastUtils(), mActivity);
                    }
                    // The current split is saved before switching, so lastScreenSpil always holds
                    // the layout being left.
                    lastScreenSpil = getNowScreenSpil();
                    setDoubleClickSplitScreen(0);
                    // A count of 1 collapses to a single view. Every other count goes through the
                    // multi-view path.
                    if (message.arg1 == 1) {
                        fourToOneSpil();
                    } else {
                        oneToFourSpil(message.arg1, true);
                    }

                }
                break;
            case 65725:
                pauseVideo();
                closeMonitor();
                closeTalkBack();
                break;
            case 65726:
                // Resume only when this fragment is on top and video is not disabled. Otherwise
                // playback stays paused.
                if (((MainAcitivty) mActivity).getCurFragmentById() instanceof PreviewFragment && !isDisableVideo()) {
                    resumeVideo();
                    checkSelectDeviceHasSD(nowSelectIndex);
                    changeSmartRlue(getSmartRlue());
                    cleanAllScale();
                }
                break;
            case 65727:
                if (DevicePkTypeUtil.isQueryCloud(getSelectDeviceInfoBean())) {
                    baseViewModel.queryHasCloud(getSelectDeviceInfoBean());
                }
                // Unlike the case above, this clears the disable flag first and then resumes
                // without checking which fragment is on top.
                setDisableVideo(false);
                cleanAllScale();
                resumeVideo();
                checkSelectDeviceHasSD(nowSelectIndex);
                changeSmartRlue(getSmartRlue());
                break;
            case 1048706:
                // Only a result with arg1 of -1 and a device id matching the selected player
                // produces the no-SD-card notice. Results for other players are silent.
                if (message.arg1 == -1) {
                    if (!TextUtils.isEmpty((String) message.obj)) {
                        VideoPlayHelper helper = (VideoPlayHelper) AppHelper.selectedVideoHelper(this, videoMap);
                        if (helper != null) {
                            if (((String) message.obj).equals(helper.getIotid())) {
                                a_2.r(mActivity, R.string.device_no_sd_card, ToastUtils.getToastUtils(), mActivity);
                            }
                        }
                    }
                }
                break;
            case 1048721:
                if (message.obj != null) {
                    DeviceInfoBean deviceInfoBean = (DeviceInfoBean) message.obj;
                    for (Map.Entry<Integer, VideoPlayHelper> temp : videoMap.entrySet()) {
                        VideoPlayHelper helper = temp.getValue();
                        if (helper.getIotid().equals(deviceInfoBean.getDeviceId())) {
                            // Only players still preparing react to the online state. A status of
                            // 1 hides the offline overlay; any other status shows it and clears
                            // the picture.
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
            case 65545:
                // With no selected device the title shows a fixed resource string. An empty
                // nickname falls back to deviceName.
                if (this.getSelectDeviceInfoBean() == null) {
                    getViewDataBinding().title.setTitle(this.mActivity.getResources().getString(R.string.device_name));
                } else {
                    getViewDataBinding().title.setTitle(TextUtils.isEmpty(this.getSelectDeviceInfoBean().deviceNickName) ? this.getSelectDeviceInfoBean().deviceName : this.getSelectDeviceInfoBean().deviceNickName);
                }
                break;
            case 65550:
                // The loading dialog keyed by 65550 is dismissed before the selection is
                // refreshed. Handling it through this method keeps one dismissal path.
                handleMessage(Message.obtain(null, 65593,
                        65550, 0));
                this.refreshInitEnterDevice();
                if (this.getSelectDeviceInfoBean() != null) {
                    initPreview();
                } else {
                    creatDialog(0, this.mActivity.getResources().getString(R.string.device_child_dismiss));
                }
                break;
            case 20607:
                // Channel info is fetched only for an NVR entry device.
                if (mEnterDevice != null && DevicePkTypeUtil.isNvrDevice(mEnterDevice)) {
                    getChannleInfo(mEnterDevice.getDeviceId());
                }
                break;
            case 20590:
            case 20591:
            case 20592:
            case 1048722:
            case 1048724:
            case 1048726:


                // Each of these results first dismisses the loading dialog opened under its own
                // message id.
                handleMessage(Message.obtain(null,
                        65593, messageId, 0));
                if (message.arg1 == 0) {
                    // A successful result is forwarded to the PTZ panel only while that fragment
                    // is added. Otherwise it is dropped.
                    if (FragmentCheckUtil.fragmentIsAdd(ptzControlFragment)) {
                        ptzControlFragment.handleMessage(Message.obtain(null, messageId, message.arg1, 0,
                                message.obj));
                    }
                } else {
                    AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                    // On failure with no response object, no error is shown.
                    if (response != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), response);
                    }
                }
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 20819:
                // The settings page always opens, with an empty ability list when the query failed
                // or returned none.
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
            case 65657:
                // obj is assumed present. A null would fail at getChargeState.
                ChargeStateBean chargeStateBean = (ChargeStateBean) message.obj;
                setChargeState(chargeStateBean.getChargeState());
                break;
            case 20753:
                if (message.arg1 == 0) {
                    Card4GFlowInfoBean card4GFlowInfoBean = (Card4GFlowInfoBean) message.obj;
                    if (getSelectDeviceInfoBean().getDeviceId().equals(card4GFlowInfoBean.getIotId())) {
                        // Any nonzero packageExpired value turns the text red. A value outside 1
                        // to 4 leaves the text empty but still red.
                        if (card4GFlowInfoBean.getPackageExpired() != 0) {
                            String text = "";
                            switch (card4GFlowInfoBean.getPackageExpired()) {
                                case 1:
                                    text = this.mActivity.getResources().getString(R.string.only_mb_left);
                                    // The resource keeps a literal "%d" that is swapped by string
                                    // replace, not by String.format, so only that exact token is
                                    // filled.
                                    text = text.replace("%d", "" + card4GFlowInfoBean.getRemainingFlow());
                                    break;
                                case 2:
                                    text = this.mActivity.getResources().getString(R.string.flow_exhausted);
                                    break;
                                case 3:
                                    // Seconds are rounded up to whole days, e.g. 90000 s / 86400 =
                                    // 1.04, shown as 2. A remaining time of zero or less is shown
                                    // as 1.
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
                        mediaPlayNewLayoutBinding.flow.setOnClickListener(v -> {
                            // A channel with a non-empty fatherDeviceId opens the purchase page
                            // for its parent device. The lookup can return null, so the click is
                            // then ignored.
                            DeviceInfoBean deviceInfoBean = TextUtils.isEmpty(getSelectDeviceInfoBean().getFatherDeviceId()) ? getSelectDeviceInfoBean() :
                                    DeviceListController.getInstance().getDeviceInfoBean(getSelectDeviceInfoBean().getFatherDeviceId());
                            if (deviceInfoBean != null) {
                                creatShowWeb4GFragment2(deviceInfoBean, card4GFlowInfoBean.getPurchaseUrl());
                            }
                        });
                    } else {
                        // A flow result for a device other than the selected one, or a failed
                        // query, clears the label instead of keeping stale text.
                        mediaPlayNewLayoutBinding.flow.setText("");
                    }
                } else {
                    mediaPlayNewLayoutBinding.flow.setText("");
                }
                break;
            case 65715:
                handleMessage(Message.obtain(null,
                        65593, messageId, 0));
                if (message.arg1 == 0) {
                    isDrive = true;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                    setDriveCount(driveSetTime + "");
                    // handler message 1 carries the remaining drive seconds, sent once per second
                    hand.removeMessages(1);
                    a_2.r(mActivity, R.string.turn_on_expulsion, ToastUtils.getToastUtils(), mActivity);
                    // The first tick carries the full configured duration and fires one second
                    // after success.
                    hand.sendMessageDelayed(Message.obtain(null, 1, driveSetTime), 1000L);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }
                break;
            case 65717:
                if (message.arg1 == 0) {
                    Bundle bundle = (Bundle) message.obj;
                    String iotid = bundle.getString("iotId");
                    if (getSelectDeviceInfoBean().getDeviceId().equals(iotid)) {
                        GetDriveResultBean getDriveBean = bundle.getParcelable("success_msg");
                        if (getDriveBean != null) {
                            if (getDriveBean.getData() != null) {
                                // The countdown resumes only when the device reports enabled with
                                // time left. Any other reply leaves the drive state untouched.
                                if (getDriveBean.getData().getEnable() == 1) {
                                    if (getDriveBean.getData().getRemainTime() > 0) {
                                        int time = getDriveBean.getData().getRemainTime();
                                        isDrive = true;
                                        getViewDataBinding().drive.setIcon(R.mipmap.function_drie_close);
                                        // driveCount may not exist yet when this result arrives
                                        // before the field is set up, so it is created before the
                                        // count is written.
                                        if (driveCount == null) {
                                            driveCount = new ObservableField<>("");
                                        }
                                        setDriveCount(time + "");
                                        hand.removeMessages(1);
                                        hand.sendMessageDelayed(Message.obtain(null, 1, time), 1000L);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 65713:
                if (message.arg1 == 0) {
                    Bundle bundle = (Bundle) message.obj;
                    String iotid = bundle.getString("iotId");
                    // A duration result for another device is ignored before the drive status is
                    // queried. On failure, obj holds the device id string instead of a Bundle.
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
                // After a duration change, whether success or failure for this device, the drive
                // status is fetched again so the countdown reflects the device.
                baseViewModel.getDrive(getSelectDeviceInfoBean());
                break;
            case 20621:
                // arg1 carries the new drive duration in seconds. It is used the next time drive
                // is enabled.
                if (message.arg1 != driveSetTime) {
                    driveSetTime = message.arg1;
                }
                break;
            case 65716:
                handleMessage(Message.obtain(null, 65593, messageId, 0));
                if (message.arg1 == 0) {
                    isDrive = false;
                    getViewDataBinding().drive.setIcon(R.mipmap.function_drie);
                    hand.removeMessages(1);
                    a_2.r(mActivity, R.string.close_drive, ToastUtils.getToastUtils(), mActivity);
                    // A tick with -1 is sent at once, with no delay, after pending ticks are
                    // removed, to end the countdown.
                    hand.sendMessage(Message.obtain(null, 1, -1));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) message.obj);
                }
                break;
            case 65586:
                // The channel list is stored on both child fragments even when they are not added.
                // Their adapters refresh only while they are attached.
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
                    // On success the settings page opens with no config abilities.
                    createDeviceSetNewFragment(getSelectDeviceInfoBean(), 1, new String[]{});
                }
                break;
            case 20769:
                // The loading dialog is dismissed through the bus to the activity, keyed by this
                // message id.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        message.what, 0));
                if (message.arg1 == 0) {
                    if (message.obj instanceof ChIsBroadcastTalkBean) {
                        ChIsBroadcastTalkBean bean = (ChIsBroadcastTalkBean) message.obj;
                        int talkMode = bean.getTalkMode();
                        List<Integer> channelIdList = bean.getSupport();
                        if (talkMode == 0) //广播
                        {
                            // Broadcast mode needs at least one supporting channel before the
                            // channel picker opens.
                            if (channelIdList != null && channelIdList.size() > 0) {
                                creatDiffuserChannelListFragment(channelIdList);
                            } else {
                                a_2.r(mActivity, R.string.device_no_channels_support_broadcast_intercom, ToastUtils.getToastUtils(), mActivity);
                            }
                        } else if (talkMode == 1) //语音
                        {
                            a_2.r(mActivity, R.string.currently_users_who_enabled_voice_intercom, ToastUtils.getToastUtils(), mActivity);
                        } else {
                            a_2.r(mActivity, R.string.currently_users_who_enabled_broadcast_intercom2, ToastUtils.getToastUtils(), mActivity);
                        }

                    }
                } else {
                    if (message.obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                        ToastUtils.getToastUtils().showToast(mActivity, response.getLocalizedMsg());
                    } else {
                        a_2.r(mActivity, R.string.failed_enable_radio_intercom, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            case 20770:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        message.what, 0));
                if (message.arg1 == 0) {
                    if (message.obj instanceof ChIsBroadcastTalkBean) {
                        ChIsBroadcastTalkBean bean = (ChIsBroadcastTalkBean) message.obj;
                        // Only talk mode 2 blocks talkback. Any other mode, and also a failed
                        // query, still opens talkback.
                        if (bean.getTalkMode() == 2) {
                            a_2.r(mActivity, R.string.currently_users_who_enabled_broadcast_intercom, ToastUtils.getToastUtils(), mActivity);
                        } else {
                            openTalkBack();
                        }
                    }
                } else {
                    openTalkBack();
                }
                break;

            case 20768:
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593,
                        20768, 0));
                if (message.arg1 == 0) {
                    DeviceInfoBean fatherDeviceInfoBean = null;
                    // Only the first channel in the list picks the parent device. An empty list or
                    // a non-list obj passes null to openTalkBack2.
                    if (message.obj instanceof List) {
                        if (((List) message.obj).size() > 0) {
                            fatherDeviceInfoBean = previewFragmentHelp.getDeviceFormChannel((int) (((List) message.obj).get(0)));
                        }
                    }
                    openTalkBack2(fatherDeviceInfoBean);
                } else {
                    if (message.obj instanceof AliyunIoTResponse) {
                        AliyunIoTResponse response = (AliyunIoTResponse) message.obj;
                        // Codes 40 and 41 map to fixed messages. Any other code shows the server
                        // message text.
                        if (response.getCode() == 40)//广播
                        {
                            a_2.r(mActivity, R.string.currently_users_who_enabled_broadcast_intercom2, ToastUtils.getToastUtils(), mActivity);
                        } else if (response.getCode() == 41)//语音
                        {
                            a_2.r(mActivity, R.string.currently_users_who_enabled_voice_intercom, ToastUtils.getToastUtils(), mActivity);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, response.getMessage());
                        }
                    } else {
                        a_2.r(mActivity, R.string.failed, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;

            case 20875:
                // This result closes the screen through the activity's back handling.
                mActivity.onBackPressed();
                break;
        }
        return false;
    }
}
