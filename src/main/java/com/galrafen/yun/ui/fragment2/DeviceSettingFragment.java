/*
 * Builds the device settings screen for one DeviceInfoBean, shows its menu rows, and opens a child
 * screen in the R.id.fl container for each row the user picks. The bean, entry type and virtual
 * flag are set before init. init binds the title, buttons and list, then builds the rows at once
 * or, for a gun-ball device, after a config-ability reply. Taps go through onClick, which checks
 * offline status and share permissions before it calls a view-model request or adds a fragment.
 * View-model replies and bus messages arrive in handleMessage as numeric codes, where they open
 * screens, drive loading dialogs and show toasts.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.ConfigAbilityBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.DiskParam;
import com.galrafen.yun.bean.FindDevPwd;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.VideoManageBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.DeviceSettingsLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextScrollDialogFragment;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.DeviceOsdConfigByGunBallFragment;
import com.galrafen.yun.ui.fragment2.gunballDeviceSet.DeviceVideoFlipByGunBallFragment;
import com.galrafen.yun.util.AndroidDes3Util;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.PlayLayoutUtils;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.DeviceSettingViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as listener for the title bar, the menu adapter, both confirm dialogs and the live-data
 * bus, so callbacks from all of these land on this fragment. The view model and binding types come
 * from the generic arguments of BaseViewModelFragment.
 */
public class DeviceSettingFragment extends BaseViewModelFragment<DeviceSettingViewModel, DeviceSettingsLayoutBinding>
        implements TitleViewForMediaPlay.TitleClick, AdvancedConfigAdapter.ItemClick, ContextDialogFragment.Click, LiveDataBusController.LiveDataBusCallBack, ContextScrollDialogFragment.Click {
    /**
     * Key under which init registers with the live-data bus and onDestroyView unregisters. It is
     * also handed to VerificationCodeFragment as the caller tag.
     */
    public static final String TAG = "DeviceSettingFragment";
    public static final int DIALOG_TYPE_DELETE = 2;
    public static final int DIALOG_TYPE_DELETE_WIFI = 3;
    public static final int DEVICE_CONFIG_MAIN_MENU = 1;
    public static final int DEVICE_CONFIG_ALARM_MENU = 2;
    public static final int DEVICE_CONFIG_ADVANCED_MENU = 3;
    /**
     * Values for fromType. onDestroyView sends message 65727 to both preview fragments only when
     * the value is FROM_TYPE_MEDIA_PLAY.
     */
    public static final int FROM_TYPE_DEVICE_LIST = 0;
    public static final int FROM_TYPE_MEDIA_PLAY = 1;
    /**
     * Observable so that the layout binding, set in init, follows it. setFromType must run before
     * onDestroyView, which unboxes the value with intValue.
     */
    private ObservableField<Integer> fromType = new ObservableField<>();
    /**
     * The device or channel this screen edits. setDeviceInfoBean must be called before init,
     * because init and most handlers read it without a null check. A non-empty father device id
     * marks a channel under a parent device.
     */
    DeviceInfoBean deviceInfoBean = null;
    private AdvancedConfigAdapter adapter;
    private DeviceImageConfigFragment deviceImageConfigFragment;
    private DeviceLightBoardConfigFragment deviceLightBoardConfigFragment;
    private DeviceSoundConfigFragment deviceSoundConfigFragment;
    private DeviceOsdConfigFragment deviceOsdConfigFragment;
    private AlarmPushSwitchFragment alarmPushSwitchFragment;
    private AlarmPushConfigFragment alarmPushConfigFragment;
    private AlarmPushTimeFragment alarmPushTimeFragment;
    private VerificationCodeFragment sureCancleDialogFragment;
    private AlarmPushItemSwitchFragment alarmPushItemSwitchFragment;
    private WifiDeviceVideoManageFragment wifiDeviceVideoManageFragment;
    private DevcieBaseInfoFragment devcieBaseInfoFragment;
    private EditDeviceNickNameFragment editDeviceNickNameFragment;
    private FirmwareUpgradeBean firmwareUpgradeBean;
    private DriveSetFragment driveSetFragment;
    private AdvancedConfigFragment advancedConfigFragment;
    private IntelligentConfigFragment intelligentConfigFragment;
    private SmartConfigFragment smartConfigFragment;
    private DeviceChannelInfoFragement deviceChannelInfoFragement;
    private UpdateFirmwareInfoFragment updateFirmwareInfoFragment;
    /**
     * Popup that shows a temporary password from a scanned QR code. initTextWindow rebuilds it on
     * each such scan, and a tap on its body dismisses it.
     */
    PopupWindow mTextWindow;
    private DeviceOsdConfigByGunBallFragment mDeviceOsdConfigByGunBallFragment;
    /**
     * Password lookup data kept from the last scan that sent a lookup, so that reply 20757 can
     * send the request again with the same phone, email and self-test value.
     */
    private FindDevPwd mfindDevPwd;

    // type: 3 time setting, 4 push alarm, 5 device setting, 6 smart config, 7 smart alarm
    private boolean checkIsOwn(int type) {
        // Returns whether the user may open a feature of the given type, and toasts the reason
        // when not. A channel is judged by its parent device, found through the father device id,
        // and by the parent's share rule. A top-level device uses its own rule. An owner
        // (getOwned() == 1) passes every type. For type 3 a non-owner is refused when there is no
        // rule, when hasTimeSet is positive or when the rule time check fails.
        DeviceInfoBean rulyBean = null;
        ShareRuleHasPowerBean shareRuleHasPowerBean = null;
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            rulyBean = deviceInfoBean;
            shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(deviceInfoBean);
        } else {
            rulyBean = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (rulyBean != null) {
                shareRuleHasPowerBean = DeviceListController.getInstance().getShareRule(rulyBean);
            }
        }
        // A channel whose parent is not in the device list cannot be judged, so it is refused with
        // the data error toast.
        if (rulyBean == null) {
            AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
            return false;
        }
        if (type == 3) {
            if (rulyBean.getOwned() != 1 && (shareRuleHasPowerBean == null
                    || ShareWeekAndContentUtils.hasTimeSet(shareRuleHasPowerBean.power) > 0
                    || !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule))) {
                AppHelper.showToastResource(R.string.no_have_this_right, ToastUtils.getToastUtils(), AApplication.getInstance());
                return false;
            }
        } else if (type == 4) {
            if (rulyBean.getOwned() != 1) {
                // The first test reduces to "no rule, or hasPushAlarm positive", because the rule
                // time check appears there with both outcomes. The null test comes first, so power
                // is never read from a null rule. Trace: a result of 0 passes; -1 passes only
                // while checkRuleTime is true, and otherwise the view permission toast shows.
                if (shareRuleHasPowerBean == null
                        || ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0
                        && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)
                        || ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) > 0
                        && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    AppHelper.showToastResource(R.string.no_push_configuration_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                } else if (ShareWeekAndContentUtils.hasPushAlarm(shareRuleHasPowerBean.power) < 0
                        && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    AppHelper.showToastResource(R.string.not_have_permission_view, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
            }
        } else if (type == 5) {
            if (rulyBean.getOwned() != 1) {
                // Same shape as the push check, using hasDeviceSet. A missing rule or a positive
                // result refuses, a negative result refuses only outside the rule time, and a
                // result of 0 passes.
                if (shareRuleHasPowerBean == null
                        || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0
                        && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)
                        || ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) > 0
                        && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    AppHelper.showToastResource(R.string.no_device_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                } else if (ShareWeekAndContentUtils.hasDeviceSet(shareRuleHasPowerBean.power) < 0
                        && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    AppHelper.showToastResource(R.string.not_have_permission_view, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
            }
        } else if (type == 6 || type == 7) {
            if (rulyBean.getOwned() != 1) {
                // Smart config and smart alarm share the AI-configuration power, and only the
                // toast text differs by type. A missing rule or a positive result returns before
                // the next check reads the power.
                if (shareRuleHasPowerBean == null
                        || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0
                        && TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)
                        || ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) > 0
                        && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    AppHelper.showToastResource(type == 6 ? R.string.no_smart_configuration_permissions : R.string.no_smart_alarm_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
                // This second check reads the AI-configuration power too. So a negative
                // AI-configuration result outside the rule time also blocks smart config and smart
                // alarm.
                if (ShareWeekAndContentUtils.hasAIConfiguration(shareRuleHasPowerBean.power) < 0
                        && !TimeZoneUtil.checkRuleTime(shareRuleHasPowerBean.rule)) {
                    AppHelper.showToastResource(R.string.not_have_permission_view, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Chooses the recording screen by device kind. WIFI video-set kinds get the WIFI variant. A
     * gun-ball gets the WIFI screen for its first child, or the data error toast when it has none.
     * Other kinds go to the activity's own video set screen. Disk replies reach this only when at
     * least one disk reports capacity.
     */
    private void creatVideoSet(DeviceInfoBean deviceInfoBean) {
        if (DevicePkTypeUtil.isWIFIVideoSet(deviceInfoBean)) {
            creatWifiDeviceVideoManageFragment(deviceInfoBean);
        } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            DeviceInfoBean ballDevice = getBallDevice(deviceInfoBean);
            if (ballDevice != null) {
                creatWifiDeviceVideoManageFragment(ballDevice, WifiDeviceVideoManageFragment.DeviceType.TYPE_GUN_BALL);
            } else {
                AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
        } else {
            ((MainAcitivty) mActivity).creatDeviceSetVideoSetNewFragment(deviceInfoBean);
        }
    }

    private void creatWifiDeviceVideoManageFragment(DeviceInfoBean deviceBean) {
        creatWifiDeviceVideoManageFragment(deviceBean, WifiDeviceVideoManageFragment.DeviceType.TYPE_WIFI);
    }

    /**
     * Builds the request body as JSON: the entries added by AppUtils.putPairs, then Ch set to 1
     * and Data set to an empty AlarmMessageBean. The string and its character count go to
     * getDiskInfo under the frmGetHDInfo name. Nothing is sent before the view model exists.
     */
    private void getVideoDiskInfo(DeviceInfoBean deviceBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            HashMap hashMap = new HashMap();
            AppUtils.putPairs(0, hashMap, "Type", 1, "Dev");
            hashMap.put("Ch", 1);
            hashMap.put("Data", alarmMessageBean);
            String s = gson.toJson(hashMap);
            baseViewModel.getDiskInfo(deviceBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }

    /**
     * Only NVR devices can check for firmware here. The property request uses flag 1, and the
     * 65568 reply with arg2 1 rebuilds the menu and then calls deviceFirmwareUpgradeRequest with
     * the fresh properties. Other kinds get the not supported toast.
     */
    private void updataFirmware() {
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            baseViewModel.getDeviceProperty(deviceInfoBean.getDeviceId(), 1);
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.equipment_not_supported, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * Asks the view model for an upgrade check based on the cached device properties. Vendor,
     * serial number, version and build date must all be non-empty. A missing property bean or any
     * empty field shows the not supported toast instead.
     */
    public void deviceFirmwareUpgradeRequest() {
        if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null) {
            String vendor = deviceInfoBean.getDevicePropertyBean().getVendor();
            String serialNo = deviceInfoBean.getDevicePropertyBean().getSerialNo();
            String devVersion = deviceInfoBean.getDevicePropertyBean().getDevVersion();
            String buildDate = deviceInfoBean.getDevicePropertyBean().getBuildDate();
            String language = LanguageUtil.getLanguageToCN_EN();
            if (!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(serialNo) && !TextUtils.isEmpty(devVersion)
                    && !TextUtils.isEmpty(buildDate)) {
                baseViewModel.deviceFirmwareUpgradeRequest(vendor, serialNo, devVersion, buildDate, language);
            } else {
                AppHelper.showToastResource(R.string.not_support_this_feature, ToastUtils.getToastUtils(), AApplication.getInstance());
            }
            return;
        }
        AppHelper.showToastResource(R.string.not_support_this_feature, ToastUtils.getToastUtils(), AApplication.getInstance());
    }

    /**
     * Runs once the binding exists. The bus registration made here is undone in onDestroyView. The
     * delete button is hidden for channels and for virtual entries, so setVirtual must be called
     * before init to take effect.
     */
    @Override
    public void init() {
        ((MainAcitivty) mActivity).stopScreenLight();// 关闭息屏亮屏操作
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Gives the layout the observable entry type, so bound views follow later setFromType
        // calls.
        getViewDataBinding().setFromtype(fromType);
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_setting), this);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_setting), this);
            getViewDataBinding().delete.setVisibility(View.GONE);
        }
        adapter = new AdvancedConfigAdapter();
        adapter.setListener(this);
        getViewDataBinding().baseBody.setAdapter(adapter);
        getViewDataBinding().cradBody.setOnClickListener(this);
        getViewDataBinding().yunBody.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().intelligentBody.setOnClickListener(this);
        getViewDataBinding().advancedBody.setOnClickListener(this);
        getViewDataBinding().smartComfigBody.setOnClickListener(this);
        if (isVirtual) {
            getViewDataBinding().delete.setVisibility(View.GONE);
        }
        // The service rows follow the device card's checks: the 4G plan for a 4G kind in a 4G build, the cloud
        // service where the card shows its cloud icon.
        getViewDataBinding().cradBody.setVisibility(CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()
                && (DevicePkTypeUtil.is4G(deviceInfoBean) || DevicePkTypeUtil.isGunBall4G(deviceInfoBean)) ? View.VISIBLE : View.GONE);
        getViewDataBinding().yunBody.setVisibility(PlayLayoutUtils.showYun(deviceInfoBean) ? View.VISIBLE : View.GONE);
        // A gun-ball builds its rows only after the config ability of its first child comes back
        // as message 20873. That request goes out 100 ms later on the Looper of the thread that
        // runs init. Other kinds build their rows at once from their kind.
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    baseViewModel.getDeviceConfigAbility(getBallDevice(deviceInfoBean), 1);
                }
            }, 100);
        } else {
            initDeviceSetItemBean(deviceInfoBean);
        }
    }

    /**
     * Builds the popup but does not show it. Its size comes from the screen: 7/24 of the height
     * and 3/4 of the width. Multiplying before dividing keeps integer precision; a 2400 by 1080
     * screen gives 700 by 810 pixels. The layout is inflated from the application context, and an
     * empty title leaves the layout's own title text. Focusable plus outside-touchable lets a tap
     * outside close it.
     */
    public void initTextWindow(Context context, String title, String message) {
        Context mContext = AApplication.getInstance();
        View textLayout = LayoutInflater.from(mContext).inflate(R.layout.pup_showinfo, null);
        int textWindowH = ScreenUtil.getSrceenHeightv2(context) * 7 / 24;
        int textWindowW = ScreenUtil.getSrceenWidth(context) * 3 / 4;
        mTextWindow = new PopupWindow(textLayout,
                textWindowW,
                textWindowH);
        mTextWindow.setFocusable(true);
        mTextWindow.setOutsideTouchable(true);
        TextView tv_title = (TextView) textLayout.findViewById(R.id.pup_showinfo_tv1);
        TextView tv1 = (TextView) textLayout.findViewById(R.id.pup_showinfo_tv2);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv1.setText(message);
        RelativeLayout poup_rl = (RelativeLayout) textLayout.findViewById(R.id.pup_showinfo_rl);
        poup_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextWindow.dismiss();
            }
        });
    }

    /**
     * Shows the popup centred on the window that holds the anchor view, and only when that view is
     * attached, because showAtLocation needs the anchor's window. initTextWindow must have run
     * first.
     */
    public void showTextWindow(View view) {
        if (view != null && view.isAttachedToWindow()) {
            mTextWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_settings_layout;
    }

    /**
     * Must be called before the fragment is added, because init reads the bean straight away.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public Class<DeviceSettingViewModel> getModelClass() {
        return DeviceSettingViewModel.class;
    }

    /**
     * Default confirm dialog size, taken from the dp_260 and dp_120 dimensions. deleteDevice
     * passes a larger pair for its longer warning.
     */
    public void creatSureCancleDialog(String msg, int what) {
        creatSureCancleDialog(msg, what, new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)});
    }

    /**
     * Shows a confirm dialog in the child container without animation. The what code comes back
     * through selectTrue when the user confirms, so it must match a case there (0, 1 or
     * DIALOG_TYPE_DELETE) to have any effect.
     */
    public void creatSureCancleDialog(String msg, int what, int[] dialogH_Ws) {
        ContextDialogFragment temp = ContextDialogFragment.getInstance();
        temp.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(msg), dialogH_Ws, true, true, false, this, what);
        addNoAnimFragment(temp, R.id.fl, ContextDialogFragment.TAG);
    }

    @Override
    public void onSingleClick(View v) {
        // The SIM card row and the cloud row open the same service screen. The three fixed rows
        // reuse onClick by building a DeviceSetItemBean of the matching type with an empty name,
        // so they pass the same offline and permission checks as list rows.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.delete:
                deleteDevice(v);
                break;
            case R.id.crad_body:
            case R.id.yun_body:
                ((MainAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                break;
            case R.id.intelligent_body:
                onClick(new DeviceSetItemBean("", DeviceSetFragmentHelp.BaseType.intelligent_set, 0));
                break;
            case R.id.advanced_body:
                onClick(new DeviceSetItemBean("", DeviceSetFragmentHelp.BaseType.advanced_set, 0));
                break;
            case R.id.smart_comfig_body:
                onClick(new DeviceSetItemBean("", DeviceSetFragmentHelp.BaseType.smart_comfig_set, 0));
                break;
        }
    }

    /**
     * A gun-ball gets the flip screen covering all its children, and nothing opens when it has
     * none. Other devices get the lens screen. Both screens are added under the same tag.
     */
    private void creatDeviceImageSet(DeviceInfoBean deviceInfoBean) {
        BaseViewModelFragment temp = null;
        if (checkIsGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> list = getGunBallChild(deviceInfoBean);
            if (list.size() <= 0) {
                return;
            }
            temp = new DeviceVideoFlipByGunBallFragment();
            if (FragmentCheckUtil.fragmentIsAdd(temp)) {
                return;
            }
            ((DeviceVideoFlipByGunBallFragment) temp).
                    setDeviceInfoBean(list);
        } else {
            temp = new DeviceLensConfigFragment2();
            if (FragmentCheckUtil.fragmentIsAdd(temp)) {
                return;
            }
            ((DeviceLensConfigFragment2) temp).
                    setDeviceInfoBean(deviceInfoBean);
        }
        addFragment(temp, R.id.fl, "DeviceLensConfigFragment");
    }

    /**
     * Null-tolerant wrapper: a null bean counts as not a gun-ball.
     */
    public static boolean checkIsGunBall(DeviceInfoBean deviceInfoBean) {
        if (deviceInfoBean != null) {
            return DevicePkTypeUtil.isGunBall(deviceInfoBean);
        }
        return false;
    }

    /**
     * Looks up child devices in DeviceListController by the parent's device id.
     */
    public static List<DeviceInfoBean> getGunBallChild(DeviceInfoBean deviceInfoBean) {
        return DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.deviceId);
    }

    /**
     * Returns the first child of a gun-ball. It returns null when the device is not a gun-ball,
     * when the child list is null or empty, or when the first entry is null.
     */
    public static DeviceInfoBean getBallDevice(DeviceInfoBean deviceInfoBean) {
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> list = getGunBallChild(deviceInfoBean);
            if (list != null && list.size() > 0 && list.get(0) != null) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * Makes a new fragment on every call. A gun-ball passes its first child with mode 4, or itself
     * with mode 4 when it has no usable child. Other devices use the one-argument setter.
     */
    private void creatSoundSet(DeviceInfoBean deviceInfoBean) {
        deviceSoundConfigFragment = new DeviceSoundConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceSoundConfigFragment)) {
            if (checkIsGunBall(deviceInfoBean)) {
                List<DeviceInfoBean> list = getGunBallChild(deviceInfoBean);
                if (list.size() > 0 && list.get(0) != null) {
                    deviceSoundConfigFragment.setDeviceInfoBean(list.get(0), 4);
                } else {
                    deviceSoundConfigFragment.setDeviceInfoBean(deviceInfoBean, 4);
                }
            } else {
                deviceSoundConfigFragment.setDeviceInfoBean(deviceInfoBean);
            }
            addFragment(deviceSoundConfigFragment, R.id.fl, "DeviceSoundConfigFragment");
        }
    }

    /**
     * Reassigns the parameter, so a gun-ball's light settings open for its first child, which is
     * null when it has none.
     */
    private void creatLightingConfig(DeviceInfoBean deviceInfoBean) {
        if (checkIsGunBall(deviceInfoBean)) {
            deviceInfoBean = getBallDevice(deviceInfoBean);
        }
        deviceLightBoardConfigFragment = new DeviceLightBoardConfigFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(deviceLightBoardConfigFragment)) {
            deviceLightBoardConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(deviceLightBoardConfigFragment, R.id.fl, "LightingConfigFragment");
        }
    }

    /**
     * Keeps one instance per kind in a field and reuses it. A gun-ball passes itself together with
     * its child list, and nothing opens when it has no children.
     */
    private void creatOsdFragment(DeviceInfoBean deviceInfoBean) {
        BaseViewModelFragment temp = null;
        if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            List<DeviceInfoBean> list = DeviceListController.getInstance()
                    .getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
            if (list == null || list.size() == 0) {
                return;
            }
            if (mDeviceOsdConfigByGunBallFragment == null) {
                mDeviceOsdConfigByGunBallFragment = new DeviceOsdConfigByGunBallFragment();
            }
            if (FragmentCheckUtil.fragmentIsAdd(mDeviceOsdConfigByGunBallFragment)) {
                return;
            }
            mDeviceOsdConfigByGunBallFragment.setDeviceInfoBean(deviceInfoBean, list);
            temp = mDeviceOsdConfigByGunBallFragment;
        } else {
            if (deviceOsdConfigFragment == null) {
                deviceOsdConfigFragment = new DeviceOsdConfigFragment();
            }
            if (FragmentCheckUtil.fragmentIsAdd(deviceOsdConfigFragment)) {
                return;
            }
            deviceOsdConfigFragment.setDeviceInfoBean(deviceInfoBean);
            temp = deviceOsdConfigFragment;
        }
        addFragment(temp, R.id.fl, "DeviceOsdConfigFragment");
    }

    /**
     * A gun-ball keeps the parent bean here, with mode 8, rather than switching to a child.
     */
    private void creatPushConfiguration(DeviceInfoBean deviceInfoBean) {
        if (alarmPushConfigFragment == null) {
            alarmPushConfigFragment = new AlarmPushConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushConfigFragment)) {
            if (checkIsGunBall(deviceInfoBean)) {
                alarmPushConfigFragment.setDeviceInfoBean(deviceInfoBean, 8);
            } else {
                alarmPushConfigFragment.setDeviceInfoBean(deviceInfoBean);
            }
            addFragment(alarmPushConfigFragment, R.id.fl, "AlarmPushConfigFragment");
        }
    }

    /**
     * Lazily made and reused. The fragment is set up and added only while FragmentCheckUtil
     * reports that it is not already added.
     */
    public void creatPushConfig(DeviceInfoBean deviceInfoBean) {
        if (alarmPushItemSwitchFragment == null) {
            alarmPushItemSwitchFragment = new AlarmPushItemSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushItemSwitchFragment)) {
            alarmPushItemSwitchFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(alarmPushItemSwitchFragment, R.id.fl, "AlarmPushItemSwitchFragment");
        }
    }

    public void creatPushSwitch(DeviceInfoBean deviceInfoBean) {
        if (alarmPushSwitchFragment == null) {
            alarmPushSwitchFragment = new AlarmPushSwitchFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushSwitchFragment)) {
            alarmPushSwitchFragment.setInfo(deviceInfoBean);
            addFragment(alarmPushSwitchFragment, R.id.fl, "AlarmPushSwitchFragment");
        }
    }

    /**
     * Creates a fresh instance on every call and replaces the field.
     */
    public void creatPushTime(DeviceInfoBean deviceInfoBean) {
        alarmPushTimeFragment = new AlarmPushTimeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(alarmPushTimeFragment)) {
            alarmPushTimeFragment.setInfo(deviceInfoBean);
            addFragment(alarmPushTimeFragment, R.id.fl, "AlarmPushTimeFragment");
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return DeviceSettingFragment.this;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Resets the virtual flag to its default. Then the steps run in order: notify the preview
     * fragments when the screen came from media play, clear view-model data, stop the screen-light
     * control, unregister from the bus, and finally let the base class tear down the view.
     */
    @Override
    public void onDestroyView() {
        isVirtual = false;
        if (fromType.get().intValue() == FROM_TYPE_MEDIA_PLAY) {
            LiveDataBusController.getInstance().sendBusMessage(LiveDataBusController.getInstance().creatChannelList(
                    "PreviewFragment", "PreviewGunBallFragment")
                    , Message.obtain(null, 65727));
        }
        baseViewModel.clearDataFor0nDestroyView();
        ((MainAcitivty) mActivity).stopScreenLight();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Routes a menu row to its screen. While status is 3, every row except device name and about
     * device is refused with the offline toast. Most rows then need checkIsOwn(5); push rows use
     * 4, smart alarm uses 7 and smart config uses 6. Device password and device transfer instead
     * require this bean itself to be owned, without looking at a parent.
     */
    @Override
    public void onClick(DeviceSetItemBean itemBean) {
        if (itemBean.getType() != DeviceSetFragmentHelp.BaseType.device_name_set
                && itemBean.getType() != DeviceSetFragmentHelp.BaseType.about_device && deviceInfoBean.getStatus() == 3) {
            AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
            return;
        }
        switch (itemBean.getType()) {
            case device_name_set:
                // Device name rows skip the offline test above. A row whose name equals the
                // channel name string is still refused while offline.
                if (itemBean.getName().equals(SeeApplication.getResourcesContext().getResources().getString(R.string.channel_name))) {
                    if (deviceInfoBean.getStatus() == 3) {
                        AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return;
                    }
                }
                // A binocular child edits its main device's name with no permission check. Any
                // other channel needs device config permission. A top-level device opens directly.
                DeviceInfoBean deviceInfoBean1 = deviceInfoBean;
                if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean1)) {//如果当前设备是子设备，在展示信息的时候获取父设备的
                    deviceInfoBean1 = DevicePkTypeUtil.getMainDevice(deviceInfoBean1);
                } else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())
                        && !checkIsOwn(5)) {
                    return;
                }
                creatDeviceName(deviceInfoBean1);
                break;
            case image_set:
                if (checkIsOwn(5)) {
                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                    // Image and push settings of a binocular child go to the device returned by
                    // DevicePkTypeUtil.getChildDevice. Time and advanced settings go to its main
                    // device.
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBeanCopy)) {
                        deviceInfoBeanCopy = DevicePkTypeUtil.getChildDevice(deviceInfoBeanCopy);
                    }
                    creatDeviceImageSet(deviceInfoBeanCopy);
                }
                break;
            case sound_set:
                if (checkIsOwn(5)) {
                    creatSoundSet(deviceInfoBean);
                }
                break;
            case light_set:
                if (checkIsOwn(5)) {
                    creatLightingConfig(deviceInfoBean);
                }
                break;
            case osd_set:
                if (checkIsOwn(5)) {
                    creatOsdFragment(deviceInfoBean);
                }
                break;
            case push_switch:
                if (checkIsOwn(4)) {
                    creatPushSwitch(deviceInfoBean);
                }
                break;
            case push_set:
                if (checkIsOwn(4)) {
                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBeanCopy)) {
                        deviceInfoBeanCopy = DevicePkTypeUtil.getChildDevice(deviceInfoBeanCopy);
                    }
                    creatPushConfiguration(deviceInfoBeanCopy);
                }
                break;
            case time_set:
                if (checkIsOwn(5)) {
                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBeanCopy)) {
                        deviceInfoBeanCopy = DevicePkTypeUtil.getMainDevice(deviceInfoBeanCopy);
                    }
                    ((MainAcitivty) mActivity).creatDeviceTimeAndDstSetNewFragment(deviceInfoBeanCopy);
                }
                break;
            case light_strategy:
                if (checkIsOwn(5)) {
                    createLightStrategy();
                }
                break;
            case video_manage:
                if (checkIsOwn(5)) {
                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                    // A gun-ball queries its first child with the gun-ball request and returns
                    // early; a missing child shows the data error toast. Other devices use
                    // getVideoManage, whose reply code is 1048706.
                    if (DevicePkTypeUtil.isGunBall(deviceInfoBeanCopy)) {
                        deviceInfoBeanCopy = getBallDevice(deviceInfoBeanCopy);
                        if (deviceInfoBeanCopy != null) {
                            getVideoManageForGunBall(deviceInfoBeanCopy);
                        } else {
                            AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                        return;
                    }
                    getVideoManage(deviceInfoBeanCopy);
                }
                break;
            case drive_set:
                if (checkIsOwn(5)) {
                    creatDriveSet(deviceInfoBean);
                }
                break;
            case video_set:
                if (checkIsOwn(5)) {
                    // An NVR channel that is not a binocular child asks for its disks with reply
                    // code 20596 and returns. Otherwise the WIFI test reads the original bean
                    // while the request goes to the chosen bean. A WIFI device gets the record
                    // config request, and any other device gets the disk request.
                    if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())
                            && !DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        getDiskNVRInfo(20596);
                        return;
                    }
                    // A binocular child's recording uses its child device.
                    DeviceInfoBean deviceInfoBeanCopy = DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean) ? DevicePkTypeUtil.getChildDevice(deviceInfoBean) : deviceInfoBean;
                    if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
                        getVideoManage(deviceInfoBeanCopy);
                    } else {
                        getVideoDiskInfo(deviceInfoBeanCopy);
                    }
                }
                break;
            case channel_manage:
                if (checkIsOwn(5)) {
                    createChannelManageFragment();
                }
                break;
            case intelligent_set:
                if (deviceInfoBean.getStatus() == 3) {
                    AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                // Smart alarm opens the activity's alarm config screen after the type 7 check.
                if (checkIsOwn(7)) {
                    ((MainAcitivty) mActivity).creatAlarmConfigFragment(deviceInfoBean);
                }
                break;
            case smart_comfig_set:
                if (deviceInfoBean.getStatus() == 3) {
                    AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                if (checkIsOwn(6)) {
                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                    creatSmartConfigNew(deviceInfoBeanCopy);
                }
                break;
            case advanced_set:
                if (deviceInfoBean.getStatus() == 3) {
                    AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                if (checkIsOwn(5)) {
                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBeanCopy)) {
                        deviceInfoBeanCopy = DevicePkTypeUtil.getMainDevice(deviceInfoBeanCopy);
                    }
                    creatAdvancedConfigurationFragment(deviceInfoBeanCopy);
                }
                break;
            case about_device:
                // Without cached properties (non-binocular only), they are fetched with flag 0 and
                // the 65568 reply opens this screen. Any exception here shows the device info error toast.
                try {
                    if (deviceInfoBean.getDevicePropertyBean() == null && !DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                        baseViewModel.getDeviceProperty(deviceInfoBean.deviceId, 0);
                        return;
                    }
                    DeviceInfoBean deviceInfoBeanCopy = DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean) ?
                            DevicePkTypeUtil.getMainDevice(deviceInfoBean) : deviceInfoBean;
                    creatAboutDevice(deviceInfoBeanCopy);
                } catch (Exception e) {
                    AppHelper.showToastResource(R.string.device_info_error, ToastUtils.getToastUtils(), AApplication.getInstance());

                }
                break;
            case channel_info:
                // Channel info opens without a permission check.
                creatAboutChannel(deviceInfoBean);
                break;
            case disinfo:
                if (checkIsOwn(5)) {
                    manageDisinfo(deviceInfoBean, null);
                }
                break;
            case reset_set:
                if (checkIsOwn(5)) {
                    // Restore defaults uses dialog code 1 and reboot uses code 0. selectTrue maps
                    // 1 to restoreDefault with type 0, and 0 to resetDevice.
                    creatDialog(1, mActivity.getResources().getString(R.string.is_restore_default_device));
                }
                break;
            case reoot_set:
                if (checkIsOwn(5)) {
                    creatDialog(0, mActivity.getResources().getString(R.string.is_reset_device));
                }
                break;
            case firmware_set:
                if (checkIsOwn(5)) {
                    updataFirmware();
                }
                break;
            case device_password:
                // Password reset is for owners only, judged on this bean itself.
                if (deviceInfoBean.getOwned() != 1) {
                    AppHelper.showToastResource(R.string.no_have_this_right, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    ((MainAcitivty) mActivity).creatDeviceResetPasswordFragment();
                }
                break;
            case automatic_maintenance:
                if (checkIsOwn(5)) {
                    creatAutomaticMaintenanceFragment();
                }
                break;
            case device_transfer:
                //设备转让需要判断一下权限id == 1是设备管理员
                if (deviceInfoBean.getOwned() != 1) {
                    AppHelper.showToastResource(R.string.no_have_this_right, ToastUtils.getToastUtils(), AApplication.getInstance());
                } else {
                    createDeviceTransferFragment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A gun-ball hands its first child to the activity; that value is null when there is no child.
     */
    private void creatAutomaticMaintenanceFragment(){
        DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
        if(DevicePkTypeUtil.isGunBall(deviceInfoBeanCopy)){
            deviceInfoBeanCopy = getBallDevice(deviceInfoBeanCopy);
        }
        ((MainAcitivty)mActivity).creatAutomaticMaintenanceFragment(deviceInfoBeanCopy);
    }

    /**
     * desc：设备转让
     */
    private void createDeviceTransferFragment() {
        // Makes a new transfer fragment each time, gives it the current bean and adds it under its
        // own tag. onBackPressed checks this type by name so it can consume back first.
        DeviceTransferFragment fragment = new DeviceTransferFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(fragment, R.id.fl, "DeviceTransferFragment");
        }
    }

    /**
     * Uses the first child of a gun-ball, and falls back to the gun-ball itself when it has no
     * children.
     */
    private void createLightStrategy() {
        DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
        if (checkIsGunBall(deviceInfoBeanCopy)) {
            List<DeviceInfoBean> list = getGunBallChild(deviceInfoBeanCopy);
            if (list.size() > 0) {
                deviceInfoBeanCopy = list.get(0);
            }
        }
        DeviceLightStrategyFragment fragment = new DeviceLightStrategyFragment();
        fragment.setDeviceInfoBean(deviceInfoBeanCopy);
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            addFragment(fragment, R.id.fl, "DeviceLightStrategyFragment");
        }
    }

    /**
     * Same child choice as creatSoundSet, but with mode 2.
     */
    private void creatDriveSet(DeviceInfoBean deviceInfoBean) {
        driveSetFragment = new DriveSetFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(driveSetFragment)) {
            if (checkIsGunBall(deviceInfoBean)) {
                List<DeviceInfoBean> list = getGunBallChild(deviceInfoBean);
                if (list.size() > 0 && list.get(0) != null) {
                    driveSetFragment.setInfoBean(list.get(0), 2);
                } else {
                    driveSetFragment.setInfoBean(deviceInfoBean, 2);
                }
            } else {
                driveSetFragment.setInfoBean(deviceInfoBean);
            }
            addFragment(driveSetFragment, R.id.fl, "DriveSetFragment");
        }
    }

    /**
     * Opens the channel manage screen for the current bean. onBackPressed lets this screen consume
     * back before it is removed.
     */
    private void createChannelManageFragment() {
        ChannelManageFragment fragment = new ChannelManageFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            fragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(fragment, R.id.fl, "ChannelManageFragment");
        }
    }

    /**
     * Owners of a WIFI device with active cloud recording (cloud bean status 1 and the cloud
     * feature on) get a longer warning in a bigger dialog, sized from the dp_278 and dp_185
     * dimensions. Everyone else gets the default message and size. Confirmation returns to
     * selectTrue as DIALOG_TYPE_DELETE.
     */
    private void deleteDevice(View v) {
        List<Integer> list = null;
        String message = mActivity.getResources().getString(R.string.is_delet_device);
        //如果是wifi设备，并且有云录
        if ((DevicePkTypeUtil.isWIFI(deviceInfoBean))
                && deviceInfoBean.getOwned() == 1 && CustomVersionFeaturesController.getInstance().getFeatures().isHasYun()
                && deviceInfoBean.getCloudNewBean() != null && deviceInfoBean.getCloudNewBean().getStatus() == 1) {
            message = mActivity.getResources().getString(R.string.device_set2_string9);
            list = new ArrayList<>();
            list.add(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_278));
            list.add(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_185));
        }
        if(deviceInfoBean.getOwned() == 1&&list != null){
            creatSureCancleDialog(message, DIALOG_TYPE_DELETE, new int[]{list.get(0),list.get(1)});
        }else{
            creatSureCancleDialog(message, DIALOG_TYPE_DELETE);
        }
    }

    /**
     * Scroll variant of the confirm dialog, used for reset and reboot at the default size. It is
     * tagged with ContextDialogFragment's tag.
     */
    private void creatDialog(int what, String msg) {
        ContextScrollDialogFragment temp = ContextScrollDialogFragment.getInstance();
        int[] dialogH_Ws = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        temp.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(msg), dialogH_Ws, true, true, false, this, what);
        addNoAnimFragment(temp, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * Back goes first to the child on top of R.id.fl. A confirm dialog is removed without
     * animation. Listed children may consume back through their own onBackPressed. The later
     * listed types are removed directly when they do not. Returns true whenever a child existed,
     * and false when the container is empty.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof ContextDialogFragment) {
                removeNoAnimFragment(R.id.fl);
            } else {
                if (fragment instanceof DeviceOsdConfigFragment) {
                    if (((DeviceOsdConfigFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof DeviceLightBoardConfigFragment) {
                    if (((DeviceLightBoardConfigFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof WifiDeviceVideoManageFragment) {
                    if (((WifiDeviceVideoManageFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof AdvancedConfigFragment) {
                    if (((AdvancedConfigFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof DeviceLightStrategyFragment) {
                    if (((DeviceLightStrategyFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceLensConfigFragment2) {
                    if (((DeviceLensConfigFragment2) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceVideoFlipByGunBallFragment) {
                    if (((DeviceVideoFlipByGunBallFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof UpdateFirmwareInfoFragment) {
                    if (((UpdateFirmwareInfoFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof ChannelManageFragment) {
                    if (((ChannelManageFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceOsdConfigByGunBallFragment) {
                    if (((DeviceOsdConfigByGunBallFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                } else if (fragment instanceof DeviceTransferFragment) {//设备转让
                    if (((DeviceTransferFragment) fragment).onBackPressed()) {
                        return true;
                    }
                    removeFragment(fragment);
                    return true;
                }
                // Reached for children not listed above, and for the first four listed types when
                // they do not consume back.
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void selectTrue(int what) {
        switch (what) {
            case 0:
                resetDevice();
                break;
            case 1:
                restoreDefault(deviceInfoBean, 0);
                break;
            case DIALOG_TYPE_DELETE://删除设备
                if (deviceInfoBean.getOwned() != 1) {//分享设备
                    deleteSharedDevice();
                    return;
                }
                restoreDefault(deviceInfoBean, 1);
                break;
            default:
                break;
        }
    }

    public void resetDevice() {
        if (baseViewModel != null) {
            baseViewModel.resetDevice(deviceInfoBean);
        }
    }

    public void deleteSharedDevice() {
        if (baseViewModel != null) {
            baseViewModel.deleteSharedDevice(deviceInfoBean);
        }
    }

    /**
     * For a gun-ball, the first child's id is sent together with the parent bean, and nothing is
     * sent when it has no children. Nothing happens before the view model exists.
     */
    private void restoreDefault(DeviceInfoBean deviceInfoBean, int type) {
        if (baseViewModel != null) {
            if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                List<DeviceInfoBean> list = DeviceListController.getInstance().
                        getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
                if (list == null || list.size() == 0) {
                    return;
                }
                baseViewModel.restoreDefault(deviceInfoBean, list.get(0).getDeviceId(), type);
            } else {
                baseViewModel.restoreDefault(deviceInfoBean, type);
            }
        }
    }

    private void startQRCode() {
        boolean isGet = ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA);
        if (isGet) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11005);
            mActivity.startActivityForResult(intent, 11005);
        }
    }

    /**
     * Dispatches results by message code. Codes 65592 and 65624 open a loading dialog keyed by
     * arg1, and 65593 and 65625 close the dialog with that key. For example, setDeviceNick opens
     * key 65545 and the 65545 reply closes it. Every branch returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11005: {
                // Reads the scan text from the Intent extras under QRScanResult and classifies it.
                // User codes, device codes and share codes are refused with a toast; only a
                // password lookup code goes further.
                String result = ((Intent) msg.obj).getExtras().getString("QRScanResult");
                DeviceQrUtil2.QRType qrType = DeviceQrUtil2.parseQRtype(result);
                switch (qrType) {
                    case USER_INFO_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                        return false;
                    case SERIAL_NUMBER_ERROR:
                    case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                    case DEVICE_ACTIVATED_QR_IOT:
                    case DEVICE_ACTIVATED_QR:
                    case SERIAL_NUMBER_HAS_PK_DN:
                    case DEVICE_NO_ACTIVATED_QR:
                    case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
                    case DEVICE_SERIAL_NUMBER_QR:
                    case SHARE_QR:
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                        return false;
                    // Password lookup: the code is parsed as JSON into FindDevPwd. Any exception,
                    // including a test_self value that is not an integer, ends in the parse error
                    // toast.
                    case QUERY_DEVICE_PASSWORD:
                        try {
                            if (!TextUtils.isEmpty(result)) {
                                FindDevPwd findDevPwd = new Gson().fromJson(result, FindDevPwd.class);
                                if (findDevPwd != null) {
                                    String tempPsw = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getTemp_password())) {
                                        tempPsw = Utils.decodePwd(findDevPwd.getTemp_password());
                                    }
                                    // Model defaults to 0 when absent. Model 1 shows the temporary
                                    // password locally; any other model sends a lookup request.
                                    int model = findDevPwd.getModel() != null ? findDevPwd.getModel().intValue() : 0;
                                    String sn = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getSn())) {
                                        sn = findDevPwd.getSn().trim();
                                    }
                                    // When the scanned code names a serial number and the device's
                                    // properties are cached, the two must match, or a mismatch
                                    // toast shows. With no cached properties or no serial in the
                                    // code, the check is skipped.
                                    if (deviceInfoBean != null && deviceInfoBean.getDevicePropertyBean() != null
                                            && !TextUtils.isEmpty(sn)
                                            && !sn.equals(deviceInfoBean.getDevicePropertyBean().getSerialNo())) {
                                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_set2_string13));
                                        return false;
                                    }
                                    // Any existing popup is closed before a new one replaces the
                                    // field. The new popup is anchored to the title bar.
                                    if (model == 1) {
                                        if (mTextWindow != null) {
                                            mTextWindow.dismiss();
                                        }
                                        initTextWindow(AApplication.getInstance(), "", tempPsw);
                                        if (!mTextWindow.isShowing()) {
                                            showTextWindow(getViewDataBinding().title);
                                        } else {
                                            mTextWindow.dismiss();
                                        }
                                        return false;
                                    }
                                    String phoneNem = "";
                                    String emial = "";
                                    if (!TextUtils.isEmpty(findDevPwd.getPhone())) {
                                        phoneNem = findDevPwd.getPhone();
                                    }
                                    if (!TextUtils.isEmpty(findDevPwd.getEmail())) {
                                        emial = Utils.decodePwd(findDevPwd.getEmail());
                                    }
                                    // A lookup needs a phone or an email to send to. With neither,
                                    // a toast asks for an email.
                                    if (TextUtils.isEmpty(phoneNem) && TextUtils.isEmpty(emial)) {
                                        ToastUtils.getToastUtils().
                                                showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                                        return false;
                                    }
                                    // test_self defaults to "1" and is parsed with
                                    // Integer.valueOf. The scanned FindDevPwd is stored in
                                    // mfindDevPwd before sending, so reply 20757 can resend it.
                                    String test_self = !TextUtils.isEmpty(findDevPwd.getTest_self()) ? findDevPwd.getTest_self() : "1";
                                    String devicePsw = AndroidDes3Util.encode2(tempPsw);
                                    int testSelf = Integer.valueOf(test_self).intValue();
                                    if (baseViewModel != null) {
                                        mfindDevPwd = findDevPwd;
                                        baseViewModel.findDevicePsw(emial, phoneNem, testSelf, devicePsw);
                                    }
                                    return false;
                                }
                            }
                            return false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppHelper.showToastResource(R.string.parse_qr_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return false;
                        }
                    default:
                        AliyunRequestHelper.showToast(mActivity, R.string.parse_qr_error, ToastUtils.getToastUtils(), mActivity);
                        return false;
                }
            }
            case 65545:
                // Closes the loading dialog keyed 65545 that setDeviceNick opened. When arg1 is 1,
                // obj carries an error text. On success, both preview fragments are told and the
                // view model stores the name.
                handleMessage(Message.obtain(null, 65593, 65545, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    return false;
                }
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.edit_device_nickname_success));
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 65545));
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 65545));
                baseViewModel.setNickName(deviceInfoBean.getDeviceId(), deviceInfoBean.deviceNickName);
                return false;
            case 20595:
                // Opens the recording screen only when the disk reply lists at least one disk with
                // capacity above 0. A reply without such a disk shows the SD card toast, and a
                // null reply shows the retry toast.
                if (msg.obj != null) {
                    DiskParam diskParam = (DiskParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null) {
                        if (diskParam.getData() != null) {
                            if (diskParam.getData().getHDInfoList() != null) {
                                if (getRealityDisk(diskParam.getData().getHDInfoList()).size() > 0) {
                                    DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                                    if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBeanCopy)) {
                                        deviceInfoBeanCopy = DevicePkTypeUtil.getChildDevice(deviceInfoBeanCopy);
                                    }
                                    creatVideoSet(deviceInfoBeanCopy);
                                    return false;
                                }
                            }
                        }
                    }
                    AliyunRequestHelper.showToast(mActivity, R.string.device_not_connected_sd_card_check, ToastUtils.getToastUtils(), mActivity);
                    return false;
                }
                AppHelper.showToastResource(R.string.failed_get_information_try_again, ToastUtils.getToastUtils(), AApplication.getInstance());
                return false;
            case 20755:
                // arg1 0 opens the verification code screen with flag reset_pswd.
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment(TAG, "reset_pswd");
                }
                return false;
            case 20757:
                // Sends the password lookup again from the data stored by the last scan, with the
                // same phone and email rule and the same test_self default. Nothing happens when
                // no scan has been stored.
                if (mfindDevPwd != null) {
                    String phoneNem = "";
                    String emial = "";
                    String test_self = "1";
                    if (!TextUtils.isEmpty(mfindDevPwd.getPhone())) {
                        phoneNem = mfindDevPwd.getPhone();
                    }
                    if (!TextUtils.isEmpty(mfindDevPwd.getEmail())) {
                        emial = Utils.decodePwd(mfindDevPwd.getEmail());
                    }
                    if (TextUtils.isEmpty(phoneNem) && TextUtils.isEmpty(emial)) {
                        ToastUtils.getToastUtils().
                                showToast(AApplication.getInstance(), getString(R.string.tool_please_input_email));
                        return false;
                    }
                    if (!TextUtils.isEmpty(mfindDevPwd.getTest_self())) {
                        test_self = mfindDevPwd.getTest_self();
                    }
                    String devicePsw = AndroidDes3Util.encode2("");
                    int testSelf = Integer.valueOf(test_self).intValue();
                    if (baseViewModel != null) {
                        baseViewModel.findDevicePsw(emial, phoneNem, testSelf, devicePsw);
                    }
                }
                return false;
            case 66048:
                // Error code 1057 asks for verification: cached verification image info in shared
                // preferences goes straight to the code screen; otherwise it is fetched first. Any
                // other result with a String obj is shown as a toast.
                if (msg.arg2 == 1057) {
                    String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                    if (TextUtils.isEmpty(imageInfo)) {
                        baseViewModel.getVerificationImageInfo();
                    } else {
                        creatVerificationCodeFragment(TAG, "reset_pswd");
                    }
                } else if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                return false;
            // Closes the loading dialog whose key is in arg1.
            case 65593:
            case 65625:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                return false;
            // Opens a loading dialog keyed by arg1. Code 65624 shows the deleting text and passes
            // an extra true flag.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65624:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.device_deleting), msg.arg1, true);
                return false;
            // arg1 0 clears the activity's fragments through removeListNoBaseAllFragment.
            case 65598:
            case 65599:
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                return false;
            // Closes the loading dialog first. When arg1 is 1, obj is shown as text. Otherwise obj
            // is the upgrade bean: getUpgrade() == 0 shows the up-to-date toast, and any other
            // value opens the upgrade screen.
            case 65635:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, msg.obj.toString());
                    return false;
                }
                firmwareUpgradeBean = (FirmwareUpgradeBean) msg.obj;
                if (firmwareUpgradeBean != null && firmwareUpgradeBean.getUpgrade() == 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.YOU_ARE_UP_TO_DATE, ToastUtils.getToastUtils(), mActivity);
                } else {
                    creatFirmwareUpdateFragment(firmwareUpgradeBean);
                }
                return false;
            // Both 65640 and a successful 65546 close back through the activity's
            // removeListFragment2Mvvm with R.id.home and 2.
            case 65640:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                return false;
            case 65546:
                if (msg.arg1 == 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.device_unbound_successfully, ToastUtils.getToastUtils(), mActivity);
                    ((MainAcitivty) mActivity).removeListFragment2Mvvm(R.id.home, 2);
                }
                return false;
            // Record config reply; 1048706 is the code that getVideoManage passes. Only arg1 0 is
            // handled. A missing bean or missing data shows the retry toast, and SD status -1
            // shows the no card toast. WIFI and T41 devices open the WIFI recording screen for
            // this bean, and gun-balls open it for their first child. Other kinds open nothing.
            case 20852:
            case 1048706:
                if (msg.arg1 == 0) {
                    VideoManageBean videoManageBean = (VideoManageBean) msg.obj;
                    if (videoManageBean == null || videoManageBean.getData() == null) {
                        AliyunRequestHelper.showToast(mActivity, R.string.failed_get_information_try_again, ToastUtils.getToastUtils(), mActivity);
                        return false;
                    }
                    if (videoManageBean.getData().getSDStatus() != null
                            && videoManageBean.getData().getSDStatus().intValue() == -1) {
                        AliyunRequestHelper.showToast(mActivity, R.string.device_not_connected_sd_card_check, ToastUtils.getToastUtils(), mActivity);
                        return false;
                    }
                    if (DevicePkTypeUtil.isWIFI(deviceInfoBean) || DevicePkTypeUtil.isT41(deviceInfoBean)) {
                        creatWifiDeviceVideoManageFragment(deviceInfoBean);
                    } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                        DeviceInfoBean deviceInfoBeanGunBall = getBallDevice(deviceInfoBean);
                        if (deviceInfoBeanGunBall != null) {
                            creatWifiDeviceVideoManageFragment(deviceInfoBeanGunBall, WifiDeviceVideoManageFragment.DeviceType.TYPE_GUN_BALL);
                        } else {
                            AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    }
                    return false;
                }
                return false;
            // Config ability reply for the gun-ball menu requested in init. On failure the menu
            // falls back to the device name and about device rows only. List height is row count
            // times dp_48, so two fallback rows give twice that dimension in pixels.
            case 20873: {
                List<String> configs;
                if (msg.arg1 == 0) {
                    ConfigAbilityBean configAbilityBean = (ConfigAbilityBean) msg.obj;
                    configs = configAbilityBean.getList();
                } else {
                    configs = new ArrayList<>();
                    configs.add("DeviceName");
                    configs.add("AboutDevice");
                }
                List<DeviceSetItemBean> listData = mDeviceSetFragmentHelp.createBaseBean2(configs, deviceInfoBean);
                ViewGroup.MarginLayoutParams lpM = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody
                        .getLayoutParams();
                int h = AApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48);
                lpM.height = listData.size() * h;
                getViewDataBinding().baseBody.setLayoutParams(lpM);
                adapter.setData(listData);
                return false;
            }
            // Goes back once and tells both preview fragments with code 20875.
            case 20875:
                mActivity.onBackPressed();
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20875, 0, 0));
                LiveDataBusController.getInstance().sendBusMessage("PreviewGunBallFragment", Message.obtain(null, 20875, 0, 0));
                return false;
            // Device property reply. After it closes the loading dialog keyed 65568, arg2 0 opens
            // the about screen, and arg2 1 rebuilds the menu and starts the upgrade check. These
            // match the flags 0 and 1 passed to getDeviceProperty. An arg1 other than 0 shows the
            // device info error.
            case 65568:
                handleMessage(Message.obtain(null, 65593, 65568, 0));
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 0) {
                        creatAboutDevice(deviceInfoBean);
                    } else if (msg.arg2 == 1) {
                        initDeviceSetItemBean(deviceInfoBean);
                        deviceFirmwareUpgradeRequest();
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.device_info_error, ToastUtils.getToastUtils(), mActivity);
                }
                return false;
            // NVR disk reply for a channel's recording row, requested with getDiskNVRInfo(20596).
            // At least one disk with capacity is needed, or the no disk toast shows. A null reply
            // shows the retry toast.
            case 20596:
                if (msg.obj != null) {
                    Disk4NVRParam diskParam = (Disk4NVRParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null && diskParam.getData().getHDInfoList() != null
                            && getNvrRealityDisk(diskParam.getData().getHDInfoList()).size() > 0) {
                        DeviceInfoBean deviceInfoBeanCopy = deviceInfoBean;
                        if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBeanCopy)) {
                            deviceInfoBeanCopy = DevicePkTypeUtil.getChildDevice(deviceInfoBeanCopy);
                        }
                        creatVideoSet(deviceInfoBeanCopy);
                        return false;
                    }
                    AppHelper.showToastResource(R.string.device_not_connected_disk_check,
                            ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
                AppHelper.showToastResource(R.string.failed_get_information_try_again, ToastUtils.getToastUtils(), AApplication.getInstance());
                return false;
            // Disk list for the disk info screen. Disks with capacity go to manageDisinfo; with
            // none, the no disk information toast shows.
            case 66308:
                if (msg.obj != null) {
                    Disk4NVRParam diskParam = (Disk4NVRParam) msg.obj;
                    if (diskParam != null && diskParam.getData() != null && diskParam.getData().getHDInfoList() != null) {
                        List<Disk4NVRParam.DataBean.HDInfoListBean> list = diskParam.getData().getHDInfoList();
                        List<Disk4NVRParam.DataBean.HDInfoListBean> listKT = getNvrRealityDisk(list);
                        if (listKT.size() > 0) {
                            manageDisinfo(deviceInfoBean, listKT);
                        } else {
                            AppHelper.showToastResource(R.string.there_no_disk_information_this_device
                                    , ToastUtils.getToastUtils(), AApplication.getInstance());
                        }
                    } else {
                        AppHelper.showToastResource(R.string.there_no_disk_information_this_device
                                , ToastUtils.getToastUtils(), AApplication.getInstance());
                    }
                    return false;
                }
                AppHelper.showToastResource(R.string.failed_get_information_try_again, ToastUtils.getToastUtils(), AApplication.getInstance());
                return false;
        }
        return false;
    }

    /**
     * Keeps, in order, only the disks that report a capacity above 0, and turns a null list into
     * an empty one. Capacities 0, 500 and 0 leave one disk.
     */
    private List<Disk4NVRParam.DataBean.HDInfoListBean> getNvrRealityDisk(List<Disk4NVRParam.DataBean.HDInfoListBean> disks) {
        List<Disk4NVRParam.DataBean.HDInfoListBean> list = new ArrayList<>();
        if (disks != null) {
            for (Disk4NVRParam.DataBean.HDInfoListBean bean : disks) {
                if (bean.getCapacity() > 0) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Same capacity filter for the DiskParam disk type.
     */
    private List<DiskParam.DataBean.HDInfoListBean> getRealityDisk(List<DiskParam.DataBean.HDInfoListBean> disks) {
        List<DiskParam.DataBean.HDInfoListBean> list = new ArrayList<>();
        if (disks != null) {
            for (DiskParam.DataBean.HDInfoListBean bean : disks) {
                if (bean.getCapacity() > 0) {
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Reused fragment, set up with the upgrade bean, the current device and MAIN_TYPE.
     */
    private void creatFirmwareUpdateFragment(FirmwareUpgradeBean firmwareUpgradeBean) {
        if (updateFirmwareInfoFragment == null) {
            updateFirmwareInfoFragment = new UpdateFirmwareInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareInfoFragment)) {
            updateFirmwareInfoFragment.setInitData(firmwareUpgradeBean, deviceInfoBean, UpdateFirmwareInfoFragment.DeviceType.MAIN_TYPE);
            addFragment(updateFirmwareInfoFragment, R.id.fl, "UpdateFirmwareInfo");
        }
    }

    /**
     * Same body as the disk request, but with an empty map as Data. It is sent as frmIotRecordCfg
     * with reply code 1048706, which handleMessage handles together with 20852.
     */
    public void getVideoManage(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            HashMap jsonObject = new HashMap();
            HashMap hashMap = new HashMap();
            AppUtils.putPairs(0, hashMap, "Type", 1, "Dev");
            hashMap.put("Ch", 1);
            hashMap.put("Data", jsonObject);
            String s = gson.toJson(hashMap);
            baseViewModel.getVideoManage(deviceInfoBean.getDeviceId(), "frmIotRecordCfg", s, s.length(), 1048706);
        }
    }

    /**
     * Gun-ball record config query. The request string comes from a VideoManageBean.DataDTO built
     * with 1 and an empty list.
     */
    public void getVideoManageForGunBall(DeviceInfoBean deviceInfoBean) {
        if (baseViewModel != null) {
            baseViewModel.getVideoManageForGunBall(deviceInfoBean.getDeviceId(),
                    new VideoManageBean.DataDTO(1, new ArrayList()).getRequestInfo());
        }
    }

    public void getNvrChannelName(DeviceInfoBean deviceInfoBean) {
        baseViewModel.getNvrChannelName(deviceInfoBean);
    }

    /**
     * Builds the same disk body as getVideoDiskInfo but hands it to getDiskInfoForUpdata.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            HashMap hashMap = new HashMap();
            AppUtils.putPairs(0, hashMap, "Type", 1, "Dev");
            hashMap.put("Ch", 1);
            hashMap.put("Data", alarmMessageBean);
            String s = gson.toJson(hashMap);
            baseViewModel.getDiskInfoForUpdata(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length());
        }
    }

    /**
     * Converts NVR disk entries into DiskParam entries for the activity's disk screen. It copies
     * capacity, free space, number, type and id, and keeps only entries with capacity above 0. A
     * null list, as the disinfo row passes, opens the screen with an empty list.
     */
    private void manageDisinfo(DeviceInfoBean deviceInfoBean, List<Disk4NVRParam.DataBean.HDInfoListBean> listKT) {
        List<DiskParam.DataBean.HDInfoListBean> list = new ArrayList<>();
        if (listKT != null) {
            for (int i = 0; i < listKT.size(); i++) {
                DiskParam.DataBean.HDInfoListBean bean = new DiskParam.DataBean.HDInfoListBean();
                bean.setCapacity(listKT.get(i).getCapacity());
                bean.setFreeSpace(listKT.get(i).getFreeSpace());
                bean.setHDNo(listKT.get(i).getHDNo());
                bean.setHDType(listKT.get(i).getDiskType());
                bean.setDiskId(listKT.get(i).getDiskId());
                if (listKT.get(i).getCapacity() > 0) {
                    list.add(bean);
                }
            }
        }
        ((MainAcitivty) mActivity).creatManageDisinfo(deviceInfoBean, list);
    }

    /**
     * Reused verification fragment. It receives the caller tag and flag through setInit and is
     * added without animation.
     */
    private void creatVerificationCodeFragment(String mTAG, String flag) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(mTAG, flag);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    private void creatAboutChannel(DeviceInfoBean deviceInfoBean) {
        if (deviceChannelInfoFragement == null) {
            deviceChannelInfoFragement = new DeviceChannelInfoFragement();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(deviceChannelInfoFragement)) {
            deviceChannelInfoFragement.setInfo(deviceInfoBean);
            addFragment(deviceChannelInfoFragement, R.id.fl, "DeviceChannelInfoFragement");
        }
    }

    /**
     * Picks the about-row set by link kind: WIFI or gun-ball WIFI, then 4G or gun-ball 4G, else
     * the other set. The helper then fills the rows from the bean.
     */
    private void creatAboutDevice(DeviceInfoBean deviceInfoBean) {
        if (devcieBaseInfoFragment == null) {
            devcieBaseInfoFragment = new DevcieBaseInfoFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(devcieBaseInfoFragment)) {
            devcieBaseInfoFragment.setInfo(deviceInfoBean);
            List<DeviceSetFragmentHelp.AboutDeviceType> list = null;
            if (DevicePkTypeUtil.isWifi(deviceInfoBean) || DevicePkTypeUtil.isGunBallWifi(deviceInfoBean)) {
                list = mDeviceSetFragmentHelp.creatAboutWifiEnum();
            } else if (DevicePkTypeUtil.is4G(deviceInfoBean) || DevicePkTypeUtil.isGunBall4G(deviceInfoBean)) {
                list = mDeviceSetFragmentHelp.creatAbout4GEnum();
            } else {
                list = mDeviceSetFragmentHelp.creatAboutOtherEnum();
            }
            devcieBaseInfoFragment.setData(mDeviceSetFragmentHelp.createAboutDeviceList(list, deviceInfoBean));
            addFragment(devcieBaseInfoFragment, R.id.fl, "DevcieBaseInfoFragment");
        }
    }

    private void creatDeviceName(DeviceInfoBean deviceInfoBean) {
        if (editDeviceNickNameFragment == null) {
            editDeviceNickNameFragment = new EditDeviceNickNameFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDeviceNickNameFragment)) {
            editDeviceNickNameFragment.setInfo(deviceInfoBean);
            addFragment(editDeviceNickNameFragment, R.id.fl, "EditDeviceNickNameFragment");
        }
    }

    private void creatAdvancedConfigurationFragment(DeviceInfoBean deviceInfoBean) {
        if (advancedConfigFragment == null) {
            advancedConfigFragment = new AdvancedConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(advancedConfigFragment)) {
            advancedConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(advancedConfigFragment, R.id.fl, "AdvancedConfigFragment");
        }
    }

    /**
     * The caller's reply code is passed through, so one request shape can serve the recording row
     * (20596). Data is an empty Gson JsonObject.
     */
    public void getDiskNVRInfo(int hfIpcGetNvrHdinfoInt) {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonObject();
            HashMap hashMap = new HashMap();
            AppUtils.putPairs(0, hashMap, "Type", 1, "Dev");
            hashMap.put("Ch", 1);
            hashMap.put("Data", jsonObject);
            String s = gson.toJson(hashMap);
            baseViewModel.getDiskNVRInfo(deviceInfoBean.getDeviceId(), "frmGetHDInfo", s, s.length(), hfIpcGetNvrHdinfoInt);
        }
    }

    private void creatSmartConfigNew(DeviceInfoBean deviceInfoBean) {
        if (smartConfigFragment == null) {
            smartConfigFragment = new SmartConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(smartConfigFragment)) {
            smartConfigFragment.setDeviceInfoBean(deviceInfoBean);
            addFragment(smartConfigFragment, R.id.fl, "SmartConfigFragment");
        }
    }

    private void creatSmartConfig(DeviceInfoBean deviceInfoBean, DeviceAbilityBean deviceAbilityBean) {
        if (intelligentConfigFragment == null) {
            intelligentConfigFragment = new IntelligentConfigFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(intelligentConfigFragment)) {
            intelligentConfigFragment.setDeviceInfoBean(deviceInfoBean, deviceAbilityBean);
            addFragment(intelligentConfigFragment, R.id.fl, "IntelligentConfigFragment");
        }
    }

    /**
     * Shared by every recording path. The device type tells the screen whether the bean is a WIFI
     * device or a gun-ball's child.
     */
    private void creatWifiDeviceVideoManageFragment(DeviceInfoBean deviceInfoBean, WifiDeviceVideoManageFragment.DeviceType deviceType) {
        if (wifiDeviceVideoManageFragment == null) {
            wifiDeviceVideoManageFragment = new WifiDeviceVideoManageFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(wifiDeviceVideoManageFragment)) {
            wifiDeviceVideoManageFragment.setInfoBean(deviceInfoBean, deviceType);
            addFragment(wifiDeviceVideoManageFragment, R.id.fl, "WifiDeviceVideoManageFragment");
        }
    }

    /**
     * Builds rows from ability key strings, with the same helper used for the 20873 menu.
     */
    public List<DeviceSetItemBean> getAdvancedDataList(List<String> lists, DeviceInfoBean deviceInfoBean) {
        return mDeviceSetFragmentHelp.createBaseBean2(lists, deviceInfoBean);
    }

    /**
     * One product key always gets the 4G advanced set, whatever the type. Types 0 to 4 and 6 to 13
     * map to a set; any other value, including 5, returns null.
     */
    public List<DeviceSetItemBean> getAdvancedDataList(int type, DeviceInfoBean deviceInfoBean) {
        List<DeviceSetFragmentHelp.BaseType> enums = null;
        if ("a1dYnwitxHF".equals(deviceInfoBean.productKey)) {
            enums = mDeviceSetFragmentHelp.creatAdvanced4GEnum();
            return mDeviceSetFragmentHelp.createAdvancedBean(enums, deviceInfoBean);
        }
        switch (type) {
            case 0:
                enums = mDeviceSetFragmentHelp.creatAdvancedIpcEnum();
                break;
            case 1:
                enums = mDeviceSetFragmentHelp.creatAdvancedWifiEnum();
                break;
            case 2:
                enums = mDeviceSetFragmentHelp.creatAdvanced4GEnum();
                break;
            case 3:
                enums = mDeviceSetFragmentHelp.creatAdvancedWifi4gEnum();
                break;
            case 4:
                enums = mDeviceSetFragmentHelp.creatAdvancedDoubleEyeEnum();
                break;
            case 6:
                enums = mDeviceSetFragmentHelp.creatAdvancedNvrIpcEnum();
                break;
            case 7:
                enums = mDeviceSetFragmentHelp.creatAdvancedNvrWifiEnum();
                break;
            case 8:
                enums = mDeviceSetFragmentHelp.creatAdvancedGunBallIpcEnum();
                break;
            case 9:
                enums = mDeviceSetFragmentHelp.creatAdvancedGunBallWifiEnum();
                break;
            case 10:
                enums = mDeviceSetFragmentHelp.creatAdvancedGunBall4gEnum();
                break;
            case 11:
                enums = mDeviceSetFragmentHelp.createAdvancedT41WifiEnum();
                break;
            case 12:
                enums = mDeviceSetFragmentHelp.createAdvancedT41Wifi4gEnum();
                break;
            case 13:
                enums = mDeviceSetFragmentHelp.createAdvancedT41Enum();
                break;
            default:
                return null;
        }
        return mDeviceSetFragmentHelp.createAdvancedBean(enums, deviceInfoBean);
    }

    public void setNvrChannelName(String channelNmae, DeviceInfoBean deviceInfoBean) {
        baseViewModel.setNvrChannelName(channelNmae, deviceInfoBean);
    }

    /**
     * When editNickName returns true, a loading dialog keyed 65545 opens, and the 65545 reply
     * closes it.
     */
    public void setDeviceNick(String nickName) {
        if (baseViewModel.editNickName(deviceInfoBean.getDeviceId(), nickName)) {
            handleMessage(Message.obtain(null, 65592, 65545, 0));
        }
    }

    /**
     * Set through setVirtual before init. It hides the delete button and removes the transfer row,
     * and onDestroyView resets it.
     */
    private boolean isVirtual = false;

    /**
     * Builds the row lists and the about lists for every device kind.
     */
    private DeviceSetFragmentHelp mDeviceSetFragmentHelp = new DeviceSetFragmentHelp();

    /**
     * Default ability keys. setDeviceConfigs replaces them, and they are read only when
     * hasDeviceConfigs is true.
     */
    private String[] mDeviceConfigs = new String[]{"DeviceName", "OsdConfig", "ImageConfig", "LightConfig",
            "ExposureLightConfig", "SoundConfig", "RecordConfig", "PushConfig",
            "SmartConfig", "AdvancedConfig", "AboutDevice"};


    /**
     * True once the device has answered its DeviceConfigAbility: the menu is then built from those keys.
     */
    private boolean hasDeviceConfigs;

    /**
     * A null or empty array sets the flag false and keeps the current keys; any other array
     * replaces them and sets it true. Call this before init, which builds the rows.
     */
    public void setDeviceConfigs(String[] mDeviceConfigs) {
        hasDeviceConfigs = mDeviceConfigs != null && mDeviceConfigs.length > 0;
        if (hasDeviceConfigs) {
            this.mDeviceConfigs = mDeviceConfigs;
        }
    }

    /**
     * notifyChange makes bound views refresh even when the value is the same, a case that
     * ObservableField.set alone does not announce.
     */
    public void setFromType(int fromType) {
        this.fromType.set(fromType);
        this.fromType.notifyChange();
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    /**
     * Picks the row set and the anchor of the advanced title by device kind, tested in this order:
     * 4G type or the special product key, T41, WIFI, gun-ball, NVR, binocular child, other channel
     * split by child WIFI, else other. The NVR branch leaves the layout's own anchor as it is.
     * When ability keys are known, they decide the rows instead of the kind's set, but the anchor
     * still follows the kind.
     */
    private void initDeviceSetItemBean(DeviceInfoBean deviceInfoBean) {
        List<DeviceSetItemBean> listData = null;
        List<DeviceSetFragmentHelp.BaseType> baseTypes = null;
        ConstraintLayout.LayoutParams lp = null;
        lp = (ConstraintLayout.LayoutParams) getViewDataBinding().advancedTitle
                .getLayoutParams();
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G
                || "a1dYnwitxHF".equals(deviceInfoBean.productKey)) {
            lp.topToBottom = R.id.smart_comfig_body;
            baseTypes = mDeviceSetFragmentHelp.creatOtherEnum();
        } else if (DevicePkTypeUtil.isT41(deviceInfoBean)) {
            lp.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatT41Enum();
        } else if (DevicePkTypeUtil.isWIFI(deviceInfoBean)) {
            lp.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatWifiEnum();
        } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            lp.topToBottom = R.id.intelligent_body;
            baseTypes = mDeviceSetFragmentHelp.creatGunBallEnum();
        } else if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
            baseTypes = mDeviceSetFragmentHelp.creatNVREnum();
        } else if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
            lp.topToBottom = R.id.base_body;
            baseTypes = mDeviceSetFragmentHelp.creatDoubleEyeEnum();
        } else if (!TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (DevicePkTypeUtil.isChildWIFI(deviceInfoBean)) {
                lp.topToBottom = R.id.intelligent_body;
                baseTypes = mDeviceSetFragmentHelp.creatNVRWifiEnum();
            } else {
                lp.topToBottom = R.id.smart_comfig_body;
                baseTypes = mDeviceSetFragmentHelp.creatNVROtherEnum();
            }
        }else{
            lp.topToBottom = R.id.smart_comfig_body;
            baseTypes = mDeviceSetFragmentHelp.creatOtherEnum();
        }
        listData = hasDeviceConfigs ? mDeviceSetFragmentHelp.createBaseBean2(Arrays.asList(mDeviceConfigs), deviceInfoBean)
                : mDeviceSetFragmentHelp.createBaseBean(baseTypes, deviceInfoBean);
        // Runs before sizing, so the list height counts only the rows that are shown.
        deleteDeviceTransfer(listData);
        getViewDataBinding().advancedTitle.setLayoutParams(lp);
        // Smart alarm shows where the kind anchors the advanced part under it (or under the smart config row below
        // it); Smart settings and Advanced settings are rows of the list itself.
        getViewDataBinding().intelligentBody.setVisibility(lp.topToBottom == R.id.intelligent_body
                || lp.topToBottom == R.id.smart_comfig_body ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams lpM = (ConstraintLayout.LayoutParams) getViewDataBinding().baseBody
                .getLayoutParams();
        int h = AApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_48);
        // Fixed row height times row count: 6 rows give six times the dp_48 dimension.
        lpM.height = listData.size() * h;
        getViewDataBinding().baseBody.setLayoutParams(lpM);
        adapter.setData(listData);
    }

    /**
     * desc：删除设备传输选项
     */
    private void deleteDeviceTransfer(List<DeviceSetItemBean> lis) {
        // Breaking right after the removal stops the for-each loop from continuing over a list
        // changed under it, which would throw ConcurrentModificationException. Only the first
        // transfer row is removed.
        if (isVirtual && lis != null) {
            for (DeviceSetItemBean data : lis) {
                if (data.getType() == DeviceSetFragmentHelp.BaseType.device_transfer) {
                    lis.remove(data);
                    break;
                }
            }
        }
    }

}
