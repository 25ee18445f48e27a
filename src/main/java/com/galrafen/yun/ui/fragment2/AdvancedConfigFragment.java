/*
 * Shows a list of advanced settings for one device and turns each tapped item into a sub-screen, a
 * confirm dialog or a view-model request. setDeviceInfoBean must run before init, because init,
 * onClick and checkIsOwn all read the device and the derived type. Gun-ball devices get their item
 * list later, from a config-ability reply in handleMessage; other devices get it at once from the
 * parent DeviceSettingFragment. Taps are first checked for offline status and share permissions.
 * Confirmed dialogs come back through selectTrue by numeric id, and view-model replies arrive in
 * handleMessage keyed by message code. Sub-screens are stacked in R.id.fl, which onBackPressed
 * inspects.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.util.AppUtils;
import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.ConfigAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.FirmwareChildSupportBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.GB28181ConfigBean;
import com.galrafen.yun.bean.RtmpConfigBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AdvancedConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.DeviceLensConfigByGunBallFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.AdvancedConfigViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 高级设置
 */
public class AdvancedConfigFragment extends BaseViewModelFragment<AdvancedConfigViewModel, AdvancedConfigLayoutBinding> implements TitleViewForStandard.TitleClick, AdvancedConfigAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click {
    /**
     * Key under which init registers this fragment with LiveDataBusController; onDestroyView
     * unregisters it with the same key.
     */
    public final static String TAG = "AdvancedConfigFragment";

    /**
     * Device being configured, set by setDeviceInfoBean. It is dereferenced without null checks in
     * init, onClick and checkIsOwn, so it must be set before the fragment is shown.
     */
    DeviceInfoBean deviceInfoBean;
    private AdvancedConfigAdapter adapter;
    /**
     * Items shown in the adapter. init fills it from the parent fragment, and handleMessage
     * replaces it when a gun-ball ability reply arrives; it stays null if neither happens.
     */
    private List<DeviceSetItemBean> list;

    /**
     * Main-looper handler for delayed follow-ups such as the restore-success close and the channel
     * firmware re-poll. onDestroyView clears all its callbacks, so none of them run after the view
     * is gone.
     */
    Handler hand = new Handler(Looper.getMainLooper());
    /**
     * One reused instance shared by the main-firmware and channel-firmware paths; the
     * fragmentIsAdd check in both create methods keeps it from being added twice.
     */
    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;
    private DeviceVideoFlipFragment deviceVideoFlipFragment;

    /**
     * init replaces this with the channel-prefixed names when type is 6 or 7.
     */
    private String[] mAdvancedConfigs = {"EncodeConfig", "SensorConfig", "TimeConfig", "FirmwareUpdate", "SimpleRecovery", "FullRecovery", "Reboot"};

    /**
     * Device category from DevicePkTypeUtil.getAdvancedConfigType, set in setDeviceInfoBean. It
     * decides which items the parent builds, which firmware path a tap takes (6 and 7 use channel
     * firmware), the allow-list in updataFirmware and the dialog height in creatDialog (type 1
     * gets the taller dialog).
     */
    private int type = 0;


    /**
     * Permission gate for the tapped item. It returns true to allow the action; every refusing
     * branch shows its own toast first, so callers just skip the action. Owned == 1 passes every
     * type, and types other than 3, 4 and 5 always pass once the device is found.
     */
    private boolean checkIsOwn(int currentType) {
        DeviceInfoBean deviceInfoBean1 = null;
        ShareRuleHasPowerBean auth = null;

        // Rights come from the top-level device: a child with a father id is checked against its
        // father's owned flag and share rule, found through DeviceListController.
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            deviceInfoBean1 = deviceInfoBean;
            auth = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        } else {
            // If the father lookup returns null, auth stays null and the data_error branch below
            // handles it.
            deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean1 != null)
                auth = DeviceListController.getInstance().getShareRule(deviceInfoBean1);
        }

        if (deviceInfoBean1 != null) {
            // For type 3 a share holder passes only when hasTimeSet(power) is zero or less and the
            // rule's time window check passes. For example, power with hasTimeSet 0 inside the
            // window gives true, and outside the window gives the no-right toast.
            if (currentType == 3) {
                if (deviceInfoBean1.getOwned() == 1 || (auth != null && ShareWeekAndContentUtils.hasTimeSet(auth.power) <= 0 && TimeZoneUtil.checkRuleTime(auth.rule))) {
                    return true;
                } else {
                    AppHelper.showToastResource(R.string.no_have_this_right, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
            } else if (currentType == 4) {
                // Type 4 follows the same pattern as type 3 but tests hasPushAlarm and shows the
                // push-permission toast on refusal.
                if (deviceInfoBean1.getOwned() == 1 || (auth != null && ShareWeekAndContentUtils.hasPushAlarm(auth.power) <= 0 && TimeZoneUtil.checkRuleTime(auth.rule))) {
                    return true;
                } else {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.no_push_configuration_permission, toastUtils, AApplication.getInstance());
                    return false;
                }
            } else if (currentType == 5) {
                if (deviceInfoBean1.getOwned() == 1) {
                    return true;
                } else {
                    if (auth != null) {
                        // For a shared device, any hasDeviceSet value above zero refuses with the
                        // configuration toast whatever the time window says. A value of zero or
                        // less refuses only outside the window and passes inside it. For example,
                        // 0 inside the window returns true, 0 outside shows
                        // not_have_permission_view, and 2 shows
                        // no_device_configuration_permissions.
                        if ((ShareWeekAndContentUtils.hasDeviceSet(auth.power) > 0 && TimeZoneUtil.checkRuleTime(auth.rule))
                                || (ShareWeekAndContentUtils.hasDeviceSet(auth.power) > 0 && !TimeZoneUtil.checkRuleTime(auth.rule))) {
                            ToastUtils toastUtils = ToastUtils.getToastUtils();
                            AppHelper.showToastResource(R.string.no_device_configuration_permissions, toastUtils, AApplication.getInstance());
                            return false;
                        } else if (ShareWeekAndContentUtils.hasDeviceSet(auth.power) <= 0 && !TimeZoneUtil.checkRuleTime(auth.rule)) {
                            ToastUtils toastUtils = ToastUtils.getToastUtils();
                            AppHelper.showToastResource(R.string.not_have_permission_view, toastUtils, AApplication.getInstance());
                            return false;
                        } else {
                            return true;
                        }
                    }
                    // Reached when the device is not owned and has no share rule at all.
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.no_device_configuration_permissions, toastUtils, AApplication.getInstance());
                    return false;
                }
            } else {
                return true;
            }
        } else {
            // The device itself is null here, which only happens when a father id was set but the
            // father is not in DeviceListController.
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            AppHelper.showToastResource(R.string.data_error, toastUtils, AApplication.getInstance());
            return false;
        }
    }

    /**
     * Must be called before init. It also derives type, so changing the device later without
     * calling this again leaves type stale.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        type = DevicePkTypeUtil.getAdvancedConfigType(deviceInfoBean);
    }

    /**
     * The fragment is its own store owner, so the AdvancedConfigViewModel lives only as long as
     * this fragment.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<AdvancedConfigViewModel> getModelClass() {
        return AdvancedConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.advanced_config_layout;
    }

    /**
     * Registers on the bus, wires the title and adapter, then fills the list either synchronously
     * from the parent or asynchronously for gun-ball devices.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_set2_string4), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            // For gun-ball devices the list is not built here: the ball device's config ability is
            // requested with argument 3, and the list is set when the ability reply is handled in
            // handleMessage under 20873.
            baseViewModel.getDeviceConfigAbility(DeviceSettingFragment.getBallDevice(deviceInfoBean), 3);
        } else {
            // If the parent is not a DeviceSettingFragment, list stays null and the adapter is
            // left without data.
            Fragment target = getParentFragment();
            if (target instanceof DeviceSettingFragment) {
                list = ((DeviceSettingFragment) target).getAdvancedDataList(type, deviceInfoBean);
            }
        }
        // Drops any firmware check result cached from an earlier showing of this fragment.
        firmwareUpgradeBean = null;
        if (list != null) {
            adapter.setData(list);
        }
        // Channel-type devices (6 and 7) also start a channel firmware support check through
        // checkIsSupportUpdata2 as soon as the screen opens.
        if (type == 6 || type == 7) {
            mAdvancedConfigs = new String[]{"EncodeConfig", "SensorConfig", "ChannelFirmwareUpdate", "ChannelSimpleRecovery", "ChannelFullRecovery", "ChannelReboot"};
            getHasChannleUpdata();
        }
    }

    /**
     * Runs after the user confirms dialog id 0 (reboot); it is skipped if the view model is not
     * yet created.
     */
    public void resetDevice() {
        if (baseViewModel != null) {
            baseViewModel.resetDevice(deviceInfoBean);
        }
    }

    /**
     * Dispatches view-model and bus replies by msg.what; arg1 and obj carry the payload for each
     * code. Every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20771:
            case 20773:
            case 65598:
            case 65599:
                // For these four codes, arg1 == 0 closes all non-base fragments through the
                // activity; any other arg1 leaves the screen open.
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 20873:
                // Rebuilds the gun-ball item list from the reply's ability entries, but only when
                // arg1 is 0 and the parent can build the list.
                if (msg.arg1 == 0 && getParentFragment() instanceof DeviceSettingFragment) {
                    ConfigAbilityBean configAbilityBean = (ConfigAbilityBean) msg.obj;
                    list = ((DeviceSettingFragment) getParentFragment()).getAdvancedDataList(configAbilityBean.getList(), deviceInfoBean);
                    adapter.setData(list);
                }
                break;
            case 20609:
                // Waits 5 s, then re-enters handleMessage with 65593 and arg1 20609 to cancel the
                // loading dialog with that id, toasts success, asks DeviceListNewFragment to
                // refresh with 65707 and closes the fragments. Exceptions, such as the activity
                // being gone, are swallowed.
                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            handleMessage(Message.obtain(null, 65593, 20609, 0));
                            Resources r = SeeApplication.getResourcesContext().getResources();
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), r.getString(R.string.device_restore_default_success));
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        } catch (Exception e) {
                        }
                    }
                }, 5000);
                break;
            case 20772:
                ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                // This delay runs on a new Handler bound to the calling thread's looper, not on
                // hand, so onDestroyView does not cancel it; it only sends the 3 s delayed list
                // refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        } catch (Exception e) {
                        }
                    }
                }, 3000);
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65635:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 1) {
                    String str = msg.obj.toString();
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    toastUtils.showToast(mActivity, str);
                    return false;
                }
                firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
                if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AliyunRequestHelper.showToast(mActivity, R.string.YOU_ARE_UP_TO_DATE, toastUtils, mActivity);
                    return false;
                } else {
                    creatFirmwareUpdateFragment(firmwareUpgradeBean);
                    return false;
                }
            case 20587: {
                // Marks the first firmware_set item with a red point, then stops looking; the
                // adapter is refreshed even when no such item exists.
                List<DeviceSetItemBean> list = adapter.getList();

                if (list != null) {
                    for (DeviceSetItemBean it : list) {
                        if (it.getType() == DeviceSetFragmentHelp.BaseType.firmware_set) {
                            it.setShowRedPoint(true);
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return false;
            }
            case 20583:
                // Channel firmware status from FirmwareChildSupportBean.getCheckStatus: 0 re-polls
                // after 3 s, 1 opens the channel update screen, 2 to 4 show the abnormal-detection
                // toast, and 5 shows up to date. Any other status or payload type does nothing.
                if (msg.obj instanceof FirmwareChildSupportBean) {
                    int code = ((FirmwareChildSupportBean) msg.obj).getCheckStatus();
                    if (code == 0) {
                        // Channel firmware check still running, poll again later
                        hand.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getFirmwareChildInfo(deviceInfoBean.getDeviceId());
                            }
                        }, 3000);
                        return false;
                    } else if (code == 1) {
                        creatFirmwareChildUpdateFragment((FirmwareChildSupportBean) msg.obj);
                        return false;
                    } else if (code == 2 || code == 3 || code == 4) {
                        ToastUtils toastUtils = ToastUtils.getToastUtils();
                        AliyunRequestHelper.showToast(mActivity, R.string.current_channel_firmware_abnormally_detected_please_wait, toastUtils, mActivity);
                        return false;
                    } else if (code == 5) {
                        ToastUtils toastUtils = ToastUtils.getToastUtils();
                        AliyunRequestHelper.showToast(mActivity, R.string.current_channel_firmware_version_up_date, toastUtils, mActivity);
                        return false;
                    }
                }
                return false;
            case 66304:
                // Disk info reply. getRealityDisk drops disks of zero capacity, so capacities [0,
                // 500] leave one disk, which is passed to the disk screen. An empty result or a
                // missing list shows the no-disk toast, and a null obj shows the retry toast.
                if (msg.obj != null) {
                    DiskParam dt = (DiskParam) msg.obj;
                    if (dt != null && dt.getData() != null && dt.getData() != null && dt.getData().getHDInfoList() != null) {
                        List<DiskParam.DataBean.HDInfoListBean> data = dt.getData().getHDInfoList();
                        data = getRealityDisk(data);
                        if (data.size() > 0) {
                            manageDisinfo(deviceInfoBean, data);
                        } else {
                            ToastUtils toastUtils = ToastUtils.getToastUtils();
                            AliyunRequestHelper.showToast(mActivity, R.string.there_no_disk_information_this_device, toastUtils, mActivity);
                        }
                    } else {
                        ToastUtils toastUtils = ToastUtils.getToastUtils();
                        AliyunRequestHelper.showToast(mActivity, R.string.there_no_disk_information_this_device, toastUtils, mActivity);
                    }
                } else {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.failed_get_information_try_again, toastUtils, AApplication.getInstance());
                }
                return false;
            case 20829:
                // RTMP support reply: a null bean shows data_error, isSupport == 1 opens the RTMP
                // config screen with this device, and any other value shows the not-supported
                // toast.
                RtmpConfigBean bean = (RtmpConfigBean) msg.obj;
                if (bean == null) {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AliyunRequestHelper.showToast(mActivity, R.string.data_error, toastUtils, mActivity);
                } else {
                    if (bean.getIsSupport() == 1) {
                        creatRtmpConfig(deviceInfoBean, bean);
                        return false;
                    } else {
                        ToastUtils toastUtils = ToastUtils.getToastUtils();
                        AliyunRequestHelper.showToast(mActivity, R.string.current_device_not_support_rtmp_configuration, toastUtils, mActivity);
                        return false;
                    }
                }
                break;
            case 20839:
                // Same handling as the RTMP case, for the GB28181 config bean and screen.
                GB28181ConfigBean bean1 = (GB28181ConfigBean) msg.obj;
                if (bean1 == null) {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AliyunRequestHelper.showToast(mActivity, R.string.data_error, toastUtils, mActivity);
                } else {
                    if (bean1.getIsSupport() == 1) {
                        creatGB28181Config(deviceInfoBean, bean1);
                        return false;
                    } else {
                        ToastUtils toastUtils = ToastUtils.getToastUtils();
                        AliyunRequestHelper.showToast(mActivity, R.string.current_device_not_support_gb28181_configuration, toastUtils, mActivity);
                        return false;
                    }
                }
                break;
            case 65568:
                // Re-runs updataFirmware, which goes on to deviceFirmwareUpgradeRequest once the
                // device property bean is present.
                updataFirmware();
                break;
        }

        return false;
    }

    /**
     * Returns a new list holding only disks with capacity above 0; null input gives an empty list,
     * so the caller can call size() safely.
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> data) {
        ArrayList<DiskParam.DataBean.HDInfoListBean> list = new ArrayList<>();
        if (data != null) {
            for (DiskParam.DataBean.HDInfoListBean bean : data) {
                if (bean.getCapacity() > 0) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Routes a tapped item. An offline device (status 3) is refused before any permission check.
     * Most items then need checkIsOwn(5); the full-restore items check the owner flag directly,
     * and the RTMP and GB28181 items go straight to the view model.
     */
    @Override
    public void onClick(DeviceSetItemBean bean) {
        if (deviceInfoBean.getStatus() == 3) {
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            AppHelper.showToastResource(R.string.device_offline, toastUtils, AApplication.getInstance());
            return;
        }
        switch (bean.getType()) {
            // Dialog ids passed to creatDialog and createDialog160 come back through selectTrue,
            // where 0 reboots, 1 to 5 run the restore variants and 6 restarts the channel.
            case reset_set:
                if (checkIsOwn(5)) {
                    creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                }
                break;
            case reoot_set:
                if (checkIsOwn(5)) {
                    creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            case firmware_set:
                // Channel types 6 and 7 check channel firmware support through
                // checkIsSupportUpdata; every other type goes through updataFirmware and its type
                // allow-list.
                if (type == 6 || type == 7) {
                    if (checkIsOwn(5)) {
                        getChildFirmware();
                    }

                } else if (checkIsOwn(5)) {
                    updataFirmware();
                }
                break;
            case video_flip_set:
                if (checkIsOwn(5)) {
                    DeviceInfoBean exOwntype = deviceInfoBean;
                    // On a child binocular device, the flip settings apply to the child device
                    // rather than the device shown.
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        exOwntype = DevicePkTypeUtil.getChildDevice(deviceInfoBean);
                    }
                    creatVideoFlipFragment(exOwntype);
                }
                break;
            case coding_set:
                if (checkIsOwn(5)) {
                    // The child binocular path opens the encode screen for the child device and
                    // always passes 6 in place of this fragment's type.
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        DeviceInfoBean childBean = DevicePkTypeUtil.getChildDevice(deviceInfoBean);
                        ((MainAcitivty) mActivity).creatChannelEncodeSetNewFragment(childBean, 6);
                    } else {
                        ((MainAcitivty) mActivity).creatChannelEncodeSetNewFragment(deviceInfoBean, type);
                    }
                }
                break;
            case simple_restore_default:
                if (checkIsOwn(5)) {
                    creatDialog(2, mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device));
                }
                break;
            case fully_restore_default:
                // Ownership is read from the father when a father id is set. Only a device found
                // with owned != 1 is refused; a missing father falls through to the confirm
                // dialog.
                DeviceInfoBean fatherDeviceInfoBean = deviceInfoBean;
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                    fatherDeviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }

                if (fatherDeviceInfoBean != null && fatherDeviceInfoBean.getOwned() != 1) {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.no_have_this_right, toastUtils, AApplication.getInstance());
                    return;
                } else {
                    String str = mActivity.getResources().getString(R.string.restore_all_configuration_data_device);
                    creatDialog(3, str);
                }
                break;
            case simple_restore:
                if (checkIsOwn(5)) {
                    String str = mActivity.getResources().getString(R.string.only_restores_general_configuration_data_and_not_involve_restoring_network_unbinding_device);
                    createDialog160(4, str);
                }
                break;
            case fully_restore:
                // Same owner check as fully_restore_default, but confirmation goes through
                // createDialog160 with id 5, which runs restoreFull.
                DeviceInfoBean fatherDeviceInfoBean1 = deviceInfoBean;
                if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
                    fatherDeviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                }

                if (fatherDeviceInfoBean1 != null && fatherDeviceInfoBean1.getOwned() != 1) {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AppHelper.showToastResource(R.string.no_have_this_right, toastUtils, AApplication.getInstance());
                    return;
                } else {
                    if (type == 1 || type == 11 || type == 10 || type == 9 || type == 8) {
                        getResources().getString(R.string.restore_all_configuration_data_device_and_actively_unbind_user_relationship);
                    } else {
                        getResources().getString(R.string.restore_all_configuration_data_device);
                    }

                    createDialog160(5, getResources().getString(R.string.restore_all_configuration_data_device));
                }
                break;
            case channel_restart:
                if (checkIsOwn(5)) {
                    String str = mActivity.getResources().getString(R.string.is_reset_channel);
                    creatDialog(6, str);
                }
                break;
            case wifi_set:
                if (checkIsOwn(5)) {
                    creatWifiChangeFragment();
                }

                break;
            case disinfo:
                if (checkIsOwn(5)) {
                    manageDisinfo(deviceInfoBean, null);
                }
                break;
            case automatic_maintenance:
                if (checkIsOwn(5)) {
                    creatAutomaticMaintenanceFragment();
                }
                break;
            case time_set:
                if (checkIsOwn(5)) {
                    // Time settings target the main device for child binocular devices. Gun-ball
                    // devices use their first gun-ball child when there is one, and otherwise the
                    // device itself.
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        DeviceInfoBean bean1 = DevicePkTypeUtil.getMainDevice(deviceInfoBean);
                        ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(bean1);
                    } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                        DeviceInfoBean bean1 = deviceInfoBean;
                        if (DeviceSettingFragment.checkIsGunBall(bean1)) {
                            List<DeviceInfoBean> list = DeviceSettingFragment.getGunBallChild(bean1);
                            if (list.size() > 0) {
                                bean1 = list.get(0);
                            }
                        }
                        ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(bean1);
                    } else {
                        ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(deviceInfoBean);
                    }
                }
                break;
            case lens_config:
                if (checkIsOwn(5)) {
                    DeviceInfoBean bean1 = deviceInfoBean;
                    // Lens settings use the child device for child binocular devices;
                    // createLensConfigFragment then picks the gun-ball or plain lens screen.
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        bean1 = DevicePkTypeUtil.getChildDevice(deviceInfoBean);
                    }

                    createLensConfigFragment(bean1);
                }
                break;
            case usage_scenarios:
                if (checkIsOwn(5)) {
                    DeviceInfoBean bean1 = deviceInfoBean;
                    // For gun-ball devices the ball device is the target; a null ball device shows
                    // data_error instead of opening the screen.
                    if (DeviceSettingFragment.checkIsGunBall(bean1)) {
                        bean1 = DeviceSettingFragment.getBallDevice(bean1);
                        if (bean1 != null) {
                            ((MainAcitivty) mActivity).createDeviceUsageScenariosFragment(bean1);
                        } else {
                            ToastUtils toastUtils = ToastUtils.getToastUtils();
                            AliyunRequestHelper.showToast(mActivity, R.string.data_error, toastUtils, mActivity);
                        }
                    } else {
                        ((MainAcitivty) mActivity).createDeviceUsageScenariosFragment(bean1);
                    }
                }
                break;
            case rtmp_config:
                // Only a request is sent here. handleMessage opens the RTMP screen when an
                // RtmpConfigBean reply with isSupport 1 arrives.
                baseViewModel.getRtmpData(deviceInfoBean);
                break;
            case gb28181_config:
                // Request only; the GB28181 screen is opened from handleMessage when the support
                // reply allows it.
                baseViewModel.getGB28181Data(deviceInfoBean);
                break;
            case ptz_correction:
                if (checkIsOwn(5)) {
                    createDevicePtzCorrection();
                }
                break;
        }
    }

    /**
     * Main-device firmware check for the allowed types; any other type, for example 5, 6 or 7,
     * gets the not-supported toast. If the device property bean is not loaded yet, it is fetched
     * first instead of sending the upgrade request.
     */
    private void updataFirmware() {
        if (type == 0 || type == 1 || type == 2 || type == 4 || type == 3 || type == 8
                || type == 9 || type == 10 || type == 11 || type == 12 || type == 13) {

            if (deviceInfoBean.getDevicePropertyBean() != null) {
                deviceFirmwareUpgradeRequest();
            } else {
                baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId());
            }
        } else {
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            AliyunRequestHelper.showToast(mActivity, R.string.equipment_not_supported, toastUtils, mActivity);
        }
    }

    /**
     * Gun-ball devices are maintained through their ball device; every other device uses itself.
     */
    private void creatAutomaticMaintenanceFragment() {
        DeviceInfoBean targetDevice = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            targetDevice = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        ((MainAcitivty) mActivity).creatAutomaticMaintenanceFragment(targetDevice);
    }

    private void createDevicePtzCorrection() {
        DeviceInfoBean targetDevice = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            targetDevice = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        ((MainAcitivty) mActivity).createDevicePtzCorrection(targetDevice);
    }

    /**
     * Reuses one instance and adds it only when it is not already added, so repeated taps do not
     * stack copies in R.id.fl.
     */
    private void creatVideoFlipFragment(DeviceInfoBean deviceInfoBean) {
        if (deviceVideoFlipFragment == null) {
            deviceVideoFlipFragment = new DeviceVideoFlipFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceVideoFlipFragment)) {
            deviceVideoFlipFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceVideoFlipFragment, R.id.fl, "DeviceVideoFlipFragment");
        }
    }


    /**
     * A gun-ball device hands all its gun-ball children to the gun-ball lens screen and opens
     * nothing when it has none; other devices use the single-device lens screen.
     */
    private void createLensConfigFragment(DeviceInfoBean deviceInfoBean) {
        if (DeviceSettingFragment.checkIsGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> list = DeviceSettingFragment.getGunBallChild(deviceInfoBean);
            if (list.size() <= 0) {
                return;
            }
            DeviceLensConfigByGunBallFragment deviceLensConfigFragment = new DeviceLensConfigByGunBallFragment();
            if (FragmentCheckUtil.fragmentIsAdd(deviceLensConfigFragment)) {
                return;
            }
            deviceLensConfigFragment.setDeviceInfoBean(list);
            addFragment(deviceLensConfigFragment, R.id.fl, "DeviceLensConfigFragment");
        } else {

            DeviceLensConfigFragment deviceLensConfigFragment = new DeviceLensConfigFragment();
            if (FragmentCheckUtil.fragmentIsAdd(deviceLensConfigFragment)) {
                return;
            }
            deviceLensConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceLensConfigFragment, R.id.fl, "DeviceLensConfigFragment");
        }
    }

    /**
     * Gun-ball devices change Wi-Fi on their ball device; if there is no ball device, nothing
     * opens and no toast is shown.
     */
    private void creatWifiChangeFragment() {
        DeviceInfoBean targetDevice = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            targetDevice = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        if (targetDevice != null)
            ((MainAcitivty) mActivity).creatWifiChangeFragment(targetDevice);
    }

    private void creatRtmpConfig(DeviceInfoBean deviceInfoBean, RtmpConfigBean bean) {
        ((MainAcitivty) mActivity).creatRtmpConfigFragment(deviceInfoBean, bean);
    }

    private void creatGB28181Config(DeviceInfoBean deviceInfoBean, GB28181ConfigBean bean) {
        ((MainAcitivty) mActivity).creatGb28181ConfigFragment(deviceInfoBean, bean);
    }

    /**
     * data is null when opened from the disinfo tap, and holds the capacity-filtered disks when
     * opened from the disk-info reply.
     */
    private void manageDisinfo(DeviceInfoBean deviceInfoBean, List<DiskParam.DataBean.HDInfoListBean> data) {
        ((MainAcitivty) mActivity).creatManageDisinfo(deviceInfoBean, data);
    }

    @Override
    public void onSingleClick(View view) {
        // Only the title's back button is handled, by forwarding to the activity's back handling.
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Starts the channel firmware support check for this device's id.
     */
    private void getChildFirmware() {
        checkIsSupportUpdata(deviceInfoBean.getDeviceId());
    }

    @Override
    public void onDestroyView() {
        // Pending delayed tasks on hand are dropped before unregistering, so no queued re-poll or
        // close runs against a destroyed view.
        hand.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void selectTrue(int id) {
        switch (id) {
            case 0:
                resetDevice();
                break;
            case 1:
                restoreDefault(deviceInfoBean, 0);
                break;
            case 2:
                restoreDefaultSimple(deviceInfoBean, 0);
                break;
            case 3:
                restoreDefaultFull(deviceInfoBean, 0);
                break;
            case 4:
                restoreSimple(deviceInfoBean, 0);
                break;
            case 5:
                restoreFull(deviceInfoBean, 0);
                break;
            case 6:
                resetChannel();
                break;
            default:
                break;
        }
    }

    public void resetChannel() {
        if (baseViewModel != null) {
            baseViewModel.resetChannel(deviceInfoBean);
        }
    }

    /**
     * Gun-ball devices restore through their ball device; the which argument is passed through
     * unchanged (onClick-driven calls use 0).
     */
    private void restoreDefault(DeviceInfoBean deviceInfoBean, int which) {
        if (baseViewModel != null) {
            DeviceInfoBean exOwntype = deviceInfoBean;
            if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                exOwntype = DeviceSettingFragment.getBallDevice(deviceInfoBean);
            }
            baseViewModel.restoreDefault(exOwntype, which);
        }
    }

    private void restoreDefaultFull(DeviceInfoBean deviceInfoBean, int which) {
        if (baseViewModel != null) {
            baseViewModel.restoreDefaultFull(deviceInfoBean, which);
        }
    }

    private void restoreDefaultSimple(DeviceInfoBean deviceInfoBean, int which) {
        if (baseViewModel != null) {
            baseViewModel.restoreDefaultSimple(deviceInfoBean, which);
        }
    }

    /**
     * Gun-ball devices use the ball device with the dedicated gun-ball simple-restore call; others
     * use the plain call.
     */
    private void restoreSimple(DeviceInfoBean deviceInfoBean, int which) {
        if (baseViewModel != null) {
            if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                DeviceInfoBean exOwntype = deviceInfoBean;
                exOwntype = DeviceSettingFragment.getBallDevice(deviceInfoBean);
                baseViewModel.restoreSimpleByGunBall(exOwntype, which);
            } else {
                baseViewModel.restoreSimple(deviceInfoBean, which);
            }
        }
    }

    /**
     * Same split as restoreSimple, for the full restore.
     */
    private void restoreFull(DeviceInfoBean deviceInfoBean, int which) {
        if (baseViewModel != null) {
            if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                DeviceInfoBean exOwntype = deviceInfoBean;
                exOwntype = DeviceSettingFragment.getBallDevice(deviceInfoBean);
                baseViewModel.restoreFullByGunBall(exOwntype, which);
            } else {
                baseViewModel.restoreFull(deviceInfoBean, which);
            }
        }
    }

    /**
     * Confirm dialog of fixed 260 x 160 dp; which is handed back through selectTrue when the user
     * confirms.
     */
    private void createDialog160(int which, String mess) {
        ContextDialogFragment dialogFragment = ContextDialogFragment.getInstance();
        int[] wh = new int[2];
        wh[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        wh[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        String top = mActivity.getResources().getString(R.string.kind_tips);
        SpannableString spannableString = new SpannableString(mess);
        dialogFragment.setInit(top, spannableString, wh, true, true, false, this, which);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    private void creatDialog(int which, String mess) {
        ContextDialogFragment dialogFragment = ContextDialogFragment.getInstance();
        int[] wh = new int[2];
        wh[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        // Type 1 devices get the 160 dp tall dialog, and all others get 120 dp.
        wh[1] = type == 1 ? mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160) : mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        String top = mActivity.getResources().getString(R.string.kind_tips);
        SpannableString spannableString = new SpannableString(mess);
        dialogFragment.setInit(top, spannableString, wh, true, true, false, this, which);
        addNoAnimFragment(dialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }


    /**
     * Needs vendor, serial number, device version and build date all non-empty in the property
     * bean, plus the CN/EN language from LanguageUtil. If any is missing, it shows the
     * not-supported toast instead of sending the request.
     */
    public void deviceFirmwareUpgradeRequest() {
        if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null) {
            String vendor = deviceInfoBean.getDevicePropertyBean().getVendor();
            String deviceModel = deviceInfoBean.getDevicePropertyBean().getSerialNo();
            String voltage = deviceInfoBean.getDevicePropertyBean().getDevVersion();
            String date = deviceInfoBean.getDevicePropertyBean().getBuildDate();
            String language = LanguageUtil.getLanguageToCN_EN();
            if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(deviceModel) && !TextUtils.isEmpty(voltage) && !TextUtils.isEmpty(date)) {
                baseViewModel.deviceFirmwareUpgradeRequest(vendor, deviceModel, voltage, date, language);
            } else {
                ToastUtils toastUtils = ToastUtils.getToastUtils();
                AppHelper.showToastResource(R.string.not_support_this_feature, toastUtils, AApplication.getInstance());
            }
        } else {
            ToastUtils toastUtils = ToastUtils.getToastUtils();
            AppHelper.showToastResource(R.string.not_support_this_feature, toastUtils, AApplication.getInstance());
        }
    }

    /**
     * Opens the main-firmware update screen for the ball device on gun-ball hardware and for the
     * device itself otherwise, flagged as MAIN_TYPE.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean bean) {
        DeviceInfoBean deviceInfoBean1 = deviceInfoBean;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            deviceInfoBean1 = DeviceSettingFragment.getBallDevice(deviceInfoBean);
        }
        if (updateFirmwareInfoFragment == null) {
            updateFirmwareInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareInfoFragment)) {
            updateFirmwareInfoFragment.setInitData(bean, deviceInfoBean1, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(updateFirmwareInfoFragment, R.id.fl, "UpdateFirmwareInfo");
        }
    }

    private void checkIsSupportUpdata(String deviceId) {
        if (baseViewModel != null) {
            baseViewModel.checkIsSupportUpdata(deviceId);
        }
    }

    private void getFirmwareChildInfo(String deviceId) {
        if (baseViewModel != null) {
            baseViewModel.getFirmwareChildInfo(deviceId);
        }
    }

    /**
     * Different view-model entry from checkIsSupportUpdata; init uses it for channel types.
     */
    private void getHasChannleUpdata() {
        if (baseViewModel != null) {
            baseViewModel.checkIsSupportUpdata2(deviceInfoBean.getDeviceId());
        }
    }

    /**
     * Builds a FirmwareUpgradeBean from the next version and build date in the channel status and
     * opens the shared update screen flagged as SUB_TYPE, using this device unchanged.
     */
    private void creatFirmwareChildUpdateFragment(FirmwareChildSupportBean bean) {
        if (updateFirmwareInfoFragment == null) {
            updateFirmwareInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareInfoFragment)) {
            FirmwareUpgradeBean upgradeBean = new FirmwareUpgradeBean();
            upgradeBean.setBuildDate(bean.getNextBuildDate());
            upgradeBean.setVersion(bean.getNextVersion());
            updateFirmwareInfoFragment.setInitData(upgradeBean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.SUB_TYPE);
            addFragment(updateFirmwareInfoFragment, R.id.fl, "UpdateFirmwareInfo");
        }
    }

    /**
     * Builds the frmGetHDInfo request body: a Gson-serialised map filled by AppUtils.putPairs plus
     * "Ch" 1 and an empty AlarmMessageBean under "Data". The JSON string's char length is passed
     * along with it.
     */
    private void getDiskInfo(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            Gson gson = new Gson();
            HashMap<String, Object> params = new HashMap<>();
            AppUtils.putPairs(0, params, "Type", 1, "Dev");
            params.put("Ch", 1);
            params.put("Data", alarmMessageBean);
            String data = gson.toJson(params);
            baseViewModel.getDiskInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", data, data.length());
        }
    }

    /**
     * Same request body as getDiskInfo, sent through the view model's getDiskInfoForUpdata
     * instead.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            HashMap<String, Object> params = new HashMap<>();
            AppUtils.putPairs(0, params, "Type", 1, "Dev");
            params.put("Ch", 1);
            params.put("Data", alarmMessageBean);
            String data = gson.toJson(params);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", data, data.length());
        }
    }


    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            boolean isBack = false;
            if (fragment instanceof DeviceVideoFlipFragment) {
                isBack = ((DeviceVideoFlipFragment) fragment).onBackPressed();
            } else if (fragment instanceof DeviceLensConfigFragment) {
                isBack = ((DeviceLensConfigFragment) fragment).onBackPressed();
            } else if (fragment instanceof DeviceLensConfigByGunBallFragment) {
                isBack = ((DeviceLensConfigByGunBallFragment) fragment).onBackPressed();
            } else  if (fragment instanceof UpdateFirmwareInfoFragment) {
                isBack = ((UpdateFirmwareInfoFragment) fragment).onBackPressed();
            }
            if (!isBack) {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Last main-firmware check result; init clears it and handleMessage sets it from the 65635
     * reply.
     */
    private FirmwareUpgradeBean firmwareUpgradeBean;
}
