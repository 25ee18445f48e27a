/*
 * Lists the smart (AI) configuration entries for one device and opens the matching screen when an
 * entry is tapped. After setDeviceInfoBean supplies the device, init registers this fragment on
 * the LiveData bus and sets up the adapter. About 200 ms later it asks the view model for the
 * device's config ability, picking the target device and request shape by device kind. Replies
 * arrive in handleMessage, which turns each payload into DeviceSetItemBean rows through initItem,
 * creatItem or initItemForPk and gives them to the adapter. onClick routes a tapped row, passing
 * through checkIsOwn or creatSmartPersonconfig to check ownership and share-rule permission first.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.ConfigAbilityBean;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceConfigAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.SmartConfigLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.SmartConfigViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives title-bar clicks, bus messages through handleMessage, and row taps from
 * AdvancedConfigAdapter through onClick.
 */
public class SmartConfigFragment extends BaseViewModelFragment<SmartConfigViewModel, SmartConfigLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AdvancedConfigAdapter.ItemClick {
    public static final String TAG = "SmartConfigFragment";
    /**
     * Device whose options are shown; it must be set through setDeviceInfoBean before init's
     * delayed runnable runs, because that runnable and every click path dereference it without a
     * null check.
     */
    DeviceInfoBean info;
    private AdvancedConfigAdapter adapter;
    /**
     * Labels loaded from R.array.smart_comfig in init; initItem and creatItem read indexes 0 to 8,
     * so the array needs at least nine entries for the rows they build.
     */
    private String[] stringArray;
    /**
     * Kept from the last successful 20820 reply.
     */
    private DeviceConfigAbilityBean mDeviceAbilityBean;
    public enum DeviceTypeForSmart{
        TYPE_IPC,
        TYPE_NVR,
        TYPE_GUN_BALL
    }
    /**
     * Stays TYPE_IPC until init's delayed runnable picks the real kind; onClick reads it to decide
     * whether detail screens open for the second child device instead of info.
     */
    private DeviceTypeForSmart type = DeviceTypeForSmart.TYPE_IPC;
    @Override
    public int getLayoutId() {
        return R.layout.smart_config_layout;
    }

    @Override
    public Class<SmartConfigViewModel> getModelClass() {
        return SmartConfigViewModel.class;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Stays null only until a handled case fills it; unhandled codes return before the adapter
        // is touched.
        List<DeviceSetItemBean> list = null;
        switch (msg.what) {
            // Payload is a flag-style DeviceAbilityBean, mapped row by row in initItem.
            case 65582:
                DeviceAbilityBean bean = (DeviceAbilityBean) msg.obj;
                list = initItem(bean);
                if (list != null && list.size() > 0) {
                    getViewDataBinding().im.setVisibility(View.GONE);
                }
                break;
            // arg1 0 marks a successful config-ability reply; any other value falls back to rows
            // chosen from the device type.
            case 20820:
                if (msg.arg1 == 0) {
                    // Forwards a 65593 message to the "MainAcitivty" registrant with arg1 set to
                    // this message's code, 20820.
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                            Message.obtain(null, 65593, msg.what, 0));
                    mDeviceAbilityBean = (DeviceConfigAbilityBean) msg.obj;
                    list = initItem(mDeviceAbilityBean);
                    if (list != null && list.size() > 0) {
                        getViewDataBinding().im.setVisibility(View.GONE);
                    }
                } else {
                    // initItemForPk returns true only when it has sent a further ability request,
                    // so the forward happens just when the fallback rows were already shown. The
                    // early return keeps the adapter.setData(null) below from wiping those rows.
                    if (!initItemForPk()) {
                        LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                                Message.obtain(null, 65593, msg.what, 0));
                    }
                    return false;
                }
                break;
            // Payload carries a list that DeviceSetFragmentHelp turns into BaseType values before
            // creatItem builds the rows.
            case 20873:
                ConfigAbilityBean bean2 = (ConfigAbilityBean) msg.obj;
                list = creatItem(DeviceSetFragmentHelp.creatAlarmTypeEnum(bean2.getList()));
                if(list != null && list.size() > 0){
                    getViewDataBinding().im.setVisibility(View.GONE);
                }
                break;
            default:
                return false;
        }
        // An empty list still reaches the adapter, but im is then left visible.
        adapter.setData(list);
        return false;
    }

    /**
     * Picks one fixed row from the device type when the ability query failed. It returns true only
     * when the type matches neither group; in that case it has sent getDevConfigAbility and left
     * the adapter unchanged, so a later reply must fill the list.
     */
    private boolean initItemForPk() {
        DevicePkTypeUtil.DeviceType deviceType = info.getDeviceType();
        List<DeviceSetItemBean> mList = null;
        // The WiFi group, including its SON_ child variants, gets a single smart-alarm row.
        if(deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI || deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_WIFI_4G
                || deviceType == DevicePkTypeUtil.DeviceType.SON_DEVICE_TYPE_WIFI
                || deviceType == DevicePkTypeUtil.DeviceType.SON_DEVICE_TYPE_WIFI_4G){
            mList = new ArrayList<>();
            mList.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.smart_alarm), DeviceSetFragmentHelp.BaseType.smart_smartalarm, R.mipmap.smart_alarm));
        }else if (deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_IPC ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_4G ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_BINOCULAR ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_UNKNOWN ||
                deviceType == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_LADDER_CONTROL) {
            mList = new ArrayList<>();
            mList.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.humanoid_configuration), DeviceSetFragmentHelp.BaseType.humanoid_configuration, R.mipmap.humanoid_configuration));
        }else {
            baseViewModel.getDevConfigAbility(info.getDeviceId());
            return true;
        }
        getViewDataBinding().im.setVisibility(View.GONE);
        adapter.setData(mList);
        return false;
    }

    /**
     * Fixed order; each row appears only when its flag is exactly Type.TRUE. Example: motion TRUE,
     * video hide anything else, person TRUE gives nine rows: labels 0, 2, 3, 4, 5, 6, 7, 8, then
     * alarm-in.
     */
    private List<DeviceSetItemBean> initItem(DeviceAbilityBean bean) {
        List<DeviceSetItemBean> mList = new ArrayList<>();
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[0], DeviceSetFragmentHelp.BaseType.smart_motiondetect, R.mipmap.smart_motiondetect));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasVideoHide()) {
            mList.add(new DeviceSetItemBean(stringArray[1], DeviceSetFragmentHelp.BaseType.smart_videohide, R.mipmap.smart_videohide));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasPersonDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[2], DeviceSetFragmentHelp.BaseType.smart_persondetect, R.mipmap.smart_persondetect));
        }
        // Regional invasion and the rows after it (labels 3 to 8) are gated by the motion-detect
        // flag, not by flags of their own.
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[3], DeviceSetFragmentHelp.BaseType.smart_regionalinvasion, R.mipmap.smart_regionalinvasion));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[4], DeviceSetFragmentHelp.BaseType.smart_detectwire, R.mipmap.smart_detectwire));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[5], DeviceSetFragmentHelp.BaseType.smart_personstaying, R.mipmap.smart_personstaying));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[6], DeviceSetFragmentHelp.BaseType.smart_detectabsent, R.mipmap.smart_detectabsent));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[7], DeviceSetFragmentHelp.BaseType.smart_parkingviolation, R.mipmap.smart_parkingviolation));
        }
        if (DeviceAbilityBean.Type.TRUE == bean.isHasMotionDetect()) {
            mList.add(new DeviceSetItemBean(stringArray[8], DeviceSetFragmentHelp.BaseType.smart_retrograde, R.mipmap.smart_retrograde));
        }
        // Alarm-in takes its label from a string resource rather than stringArray and reuses the
        // person-detect icon.
        if (DeviceAbilityBean.Type.TRUE == bean.isHasPersonDetect()) {
            mList.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.alarm_in), DeviceSetFragmentHelp.BaseType.smart_alarm_in, R.mipmap.smart_persondetect));
        }
        return mList;
    }

    private List<DeviceSetItemBean> initItem(DeviceConfigAbilityBean mDeviceAbilityBean) {
        return creatItem(DeviceSetFragmentHelp.creatAlarmTypeEnum(mDeviceAbilityBean));
    }
    private void initGunBall(){
        List<DeviceSetItemBean> mList = creatItem(DeviceSetFragmentHelp.creatAlarmTypeEnum2(info.getDevicePropertyBean().getSmartAbilityV2()));
        if(mList != null && mList.size() > 0){
            getViewDataBinding().im.setVisibility(View.GONE);
        }
        adapter.setData(mList);
    }
    /**
     * Maps each BaseType to a row in the input order. Null input gives an empty list, unmatched
     * types add nothing, and a repeated type adds a repeated row. Example: [smart_videohide,
     * smart_smartalarm] gives two rows, labelled stringArray[1] and then R.string.smart_alarm.
     */
    private List<DeviceSetItemBean> creatItem(List<DeviceSetFragmentHelp.BaseType> baseTypes) {
        List<DeviceSetItemBean> mList = new ArrayList<>();
        if (baseTypes == null) return mList;
        for (DeviceSetFragmentHelp.BaseType baseType : baseTypes) {
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_motiondetect) {
                mList.add(new DeviceSetItemBean(stringArray[0], DeviceSetFragmentHelp.BaseType.smart_motiondetect, R.mipmap.smart_motiondetect));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_videohide) {
                mList.add(new DeviceSetItemBean(stringArray[1], DeviceSetFragmentHelp.BaseType.smart_videohide, R.mipmap.smart_videohide));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_persondetect) {
                mList.add(new DeviceSetItemBean(stringArray[2], DeviceSetFragmentHelp.BaseType.smart_persondetect, R.mipmap.smart_persondetect));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_regionalinvasion) {
                mList.add(new DeviceSetItemBean(stringArray[3], DeviceSetFragmentHelp.BaseType.smart_regionalinvasion, R.mipmap.smart_regionalinvasion));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_detectwire) {
                mList.add(new DeviceSetItemBean(stringArray[4], DeviceSetFragmentHelp.BaseType.smart_detectwire, R.mipmap.smart_detectwire));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_personstaying) {
                mList.add(new DeviceSetItemBean(stringArray[5], DeviceSetFragmentHelp.BaseType.smart_personstaying, R.mipmap.smart_personstaying));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_detectabsent) {
                mList.add(new DeviceSetItemBean(stringArray[6], DeviceSetFragmentHelp.BaseType.smart_detectabsent, R.mipmap.smart_detectabsent));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_parkingviolation) {
                mList.add(new DeviceSetItemBean(stringArray[7], DeviceSetFragmentHelp.BaseType.smart_parkingviolation, R.mipmap.smart_parkingviolation));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_retrograde) {
                mList.add(new DeviceSetItemBean(stringArray[8], DeviceSetFragmentHelp.BaseType.smart_retrograde, R.mipmap.smart_retrograde));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_smartalarm) {
                mList.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.smart_alarm), DeviceSetFragmentHelp.BaseType.smart_smartalarm, R.mipmap.smart_alarm));
            }
            // smart_personconfig becomes a row of type humanoid_configuration; onClick sends both
            // types to creatSmartPersonconfig.
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_personconfig) {
                mList.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.humanoid_configuration), DeviceSetFragmentHelp.BaseType.humanoid_configuration, R.mipmap.humanoid_configuration));
            }
            if (baseType == DeviceSetFragmentHelp.BaseType.smart_alarm_in) {
                mList.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.alarm_in), DeviceSetFragmentHelp.BaseType.smart_alarm_in, R.mipmap.smart_persondetect));
            }
        }
        return mList;
    }

    @Override
    public void onClick(DeviceSetItemBean item) {
        // A smart-alarm tap first rejects a device whose status is 3, then applies permission rule
        // 7 in checkIsOwn, and only then opens the alarm-config screen.
        if (item.getType() == DeviceSetFragmentHelp.BaseType.smart_smartalarm) {
            if (info.getStatus() == 3) {
                AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            if(!checkIsOwn(7)){
                return;
            }
            ((MainAcitivty) mActivity).creatAlarmConfigFragment(info);
        } else if (item.getType() == DeviceSetFragmentHelp.BaseType.smart_personconfig || item.getType() == DeviceSetFragmentHelp.BaseType.humanoid_configuration) {
            creatSmartPersonconfig();
        } else if (type == DeviceTypeForSmart.TYPE_GUN_BALL){
            List<DeviceInfoBean> mList = DeviceListController.getInstance().getChildDeviceInfoBean(info.getDeviceId());
            if(mList != null && mList.size() > 1){
                ((MainAcitivty) mActivity).creatSmartConfigDetailedFragment(mList.get(1), item.getType(),item.getName());
            }
        }else {
            ((MainAcitivty) mActivity).creatSmartConfigDetailedFragment(info, item.getType(),item.getName());
        }
    }

    /**
     * Returns whether the current user may open the screen guarded by rule number type.
     * Permissions are checked on the parent device when info has a father id, otherwise on info
     * itself. An owner (getOwned() == 1) always passes. Rule numbers outside 3 to 7 pass once the
     * device is found.
     */
    private boolean checkIsOwn(int type){
        DeviceInfoBean info1;
        ShareRuleHasPowerBean bean = null;
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            info1 = info;
            bean = DeviceListController.getInstance().getShareRule(info);
        }else{
            // If the parent is not in the device list, the data-error toast is shown and the check
            // fails.
            info1 = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
            if(info1 != null) {
                bean = DeviceListController.getInstance().getShareRule(info1);
            }else{
                info1 = null;
            }
        }
        if(info1 == null){
            AppHelper.showToastResource(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
            return false;
        }
        if(type == 3){
            // Rule 3 fails when there is no share rule, when hasTimeSet is positive, or when
            // checkRuleTime rejects the rule.
            if(info1.getOwned() != 1 && (bean == null || ShareWeekAndContentUtils.hasTimeSet(bean.power) > 0
                    || !TimeZoneUtil.checkRuleTime(bean.rule))){
                        AppHelper.showToastResource(R.string.no_have_this_right, ToastUtils.getToastUtils(), AApplication.getInstance());
                        return false;
            }
        }else if(type == 4){

            if(info1.getOwned() != 1){
                // Because && binds tighter than ||, this reduces to bean == null ||
                // hasPushAlarm(...) > 0; the rule-time check cancels out. Short-circuiting keeps
                // bean.power from being read when bean is null.
                if(bean == null || ShareWeekAndContentUtils.hasPushAlarm(bean.power) > 0 && TimeZoneUtil.checkRuleTime(bean.rule)
                || ShareWeekAndContentUtils.hasPushAlarm(bean.power) > 0 && !TimeZoneUtil.checkRuleTime(bean.rule)){
                    AppHelper.showToastResource(R.string.no_push_configuration_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
                // Reached only with a non-null bean. A negative result still passes unless
                // checkRuleTime also rejects the rule; zero always passes.
                if(ShareWeekAndContentUtils.hasPushAlarm(bean.power) < 0 && !TimeZoneUtil.checkRuleTime(bean.rule)){
                    AppHelper.showToastResource(R.string.not_have_permission_view, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }

            }
        }else if(type == 5){
            if(info1.getOwned() != 1){
                // Same shape as rule 4, using the device-setting power: it fails when bean is null
                // or hasDeviceSet is positive.
                if(bean == null || ShareWeekAndContentUtils.hasDeviceSet(bean.power) > 0 && TimeZoneUtil.checkRuleTime(bean.rule)
                        || ShareWeekAndContentUtils.hasDeviceSet(bean.power) > 0 && !TimeZoneUtil.checkRuleTime(bean.rule)){
                    AppHelper.showToastResource(R.string.no_device_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
                if(ShareWeekAndContentUtils.hasDeviceSet(bean.power) < 0 && !TimeZoneUtil.checkRuleTime(bean.rule)){
                    AppHelper.showToastResource(R.string.not_have_permission_view, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }

            }
        }else if(type == 6 || type == 7){
            if(info1.getOwned() != 1){
                // Rules 6 and 7 share the AI-configuration check and differ only in the toast
                // text; as above, this reduces to bean == null or a positive hasAIConfiguration.
                if(bean == null || ShareWeekAndContentUtils.hasAIConfiguration(bean.power) > 0 && TimeZoneUtil.checkRuleTime(bean.rule)
                        || ShareWeekAndContentUtils.hasAIConfiguration(bean.power) > 0 && !TimeZoneUtil.checkRuleTime(bean.rule)){
                    AppHelper.showToastResource(type == 6 ? R.string.no_smart_configuration_permissions : R.string.no_smart_alarm_permission, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }
                if(ShareWeekAndContentUtils.hasAIConfiguration(bean.power) < 0 && !TimeZoneUtil.checkRuleTime(bean.rule)){
                    AppHelper.showToastResource(R.string.not_have_permission_view, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Opens the humanoid-configuration screen only if the permission check passes and the device's
     * smart-ability list names "DetectPerson" or "Humanoid". Any other outcome ends in the
     * not-supported toast.
     */
    private void creatSmartPersonconfig() {
        List<String> mAbilityList = null;
        DeviceInfoBean bean = null;
        if (TextUtils.isEmpty(info.getFatherDeviceId())) {
            ShareRuleHasPowerBean bean1 = DeviceListController.getInstance().getShareRule(info);
            // Top-level device: a non-owner is refused when there is no share rule, when
            // hasAIConfiguration is positive, or when the rule time check fails.
            if(info.getOwned() != 1 && (bean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(bean1.power) > 0
                                     || !TimeZoneUtil.checkRuleTime(bean1.rule))){
                AppHelper.showToastResource(R.string.no_smart_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            if(info != null && info.getDevicePropertyBean() != null) {
                bean = info;
                mAbilityList = info.getDevicePropertyBean().getSmartAbilityList();
            }
        } else {
            // Child device: the share rule is looked up by the parent id and the signed-in user's
            // id, and ownership is read from the parent. If the parent is not found, the
            // permission check is skipped.
            ShareRuleHasPowerBean bean1 = DeviceListController.getInstance().getShareRule(info.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            bean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
            if(bean != null && bean.getOwned() != 1 && (bean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(bean1.power) > 0
                                                                 || !TimeZoneUtil.checkRuleTime(bean1.rule))){
                AppHelper.showToastResource(R.string.no_smart_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
            // If the parent is missing here, mAbilityList stays null and the method falls through
            // to the not-supported toast.
            bean = DeviceListController.getInstance().getDeviceInfoBean(info.getFatherDeviceId());
            if(bean != null && bean.getDevicePropertyBean() != null) {
                mAbilityList = bean.getDevicePropertyBean().getSmartAbilityList();
            }
        }
        if (mAbilityList != null) {
            for (int i = 0; i < mAbilityList.size(); i++) {
                // The match must be exact and case-sensitive. The screen opens for info itself,
                // not for the parent whose abilities were read.
                if (mAbilityList.get(i).equals("DetectPerson") || mAbilityList.get(i).equals("Humanoid")) {
                    ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(info);
                    return;
                }
            }
        }
        // Shown when no ability matched, when the ability list was unavailable, or when the
        // property bean was missing.
        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registered under TAG so bus messages for this fragment reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.smart_string_ai), this);
        // Loaded before any reply can be handled, since every row builder indexes this array.
        stringArray = mActivity.getResources().getStringArray(R.array.smart_comfig);
        adapter = new AdvancedConfigAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        // The no-argument Handler posts to the Looper of the thread running init, so the request
        // and the type assignment run there after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Gun-ball devices query the child at index 1 with config type 2. With fewer than
                // two children no request is sent, and the list stays empty.
                if(DevicePkTypeUtil.isGunBall(info)){
                    type = DeviceTypeForSmart.TYPE_GUN_BALL;
                    List<DeviceInfoBean> mList = DeviceListController.getInstance().getChildDeviceInfoBean(info.getDeviceId());
                    if (mList != null && mList.size() > 1) {
                        baseViewModel.getDeviceConfigAbility(mList.get(1), 2);
                    }
                }else {
                    // Other devices send {"ConfigType":2}. A child device adds "Ch" with its
                    // channel number and is queried through its parent id as TYPE_NVR; a top-level
                    // device is queried by its own id as TYPE_IPC.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("ConfigType", 2);
                        if(!TextUtils.isEmpty(info.getFatherDeviceId())){
                            object.put("Ch", info.getChannelNo());
                            baseViewModel.getDeviceConfigAbility(info.getFatherDeviceId(), object);
                            type = DeviceTypeForSmart.TYPE_NVR;
                        }else{
                            baseViewModel.getDeviceConfigAbility(info.getDeviceId(), object);
                            type = DeviceTypeForSmart.TYPE_IPC;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, 200);
    }

    /**
     * Must be called before init's delayed runnable runs and before any row can be tapped.
     */
    public void setDeviceInfoBean(DeviceInfoBean info) {
        this.info = info;
    }
}
