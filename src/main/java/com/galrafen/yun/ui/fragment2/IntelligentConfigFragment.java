/*
 * Lists smart configuration entries for a camera, either a standalone IPC or a channel under an
 * NVR parent, and opens the humanoid configuration page when the device allows it.
 * setDeviceInfoBean must run before init: it stores the device, derives type from the father
 * device id and may pass an ability bean already known. init asks the view model for the device's
 * abilities, and the result arrives in handleMessage, where it fills mDeviceAbilityBean. A tap on
 * the entry checks the ability state, then the share-rule permission for users who do not own the
 * device, then the smart ability list of the device or its NVR parent. It then opens the page or
 * shows a toast.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.DeviceAbilityBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.AlarmPushConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.IntelligentConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntelligentConfigFragment extends BaseViewModelFragment<IntelligentConfigViewModel, AlarmPushConfigLayoutBinding> implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public final static String TAG = "IntelligentConfigFragment";
    /**
     * type is derived in setDeviceInfoBean and decides whether ownership, share rule and ability
     * list are read from this device or from its father device.
     */
    public final static int TYPE_IPC = 0, TYPE_NVR = 1;
    //两种类型 0.ipc 1.nvr
    private AdvancedConfigAdapter adapter;
    DeviceInfoBean deviceInfoBean;
    int type = TYPE_IPC;
    /**
     * Null until setDeviceInfoBean passes one or the ability message arrives; onClick will not
     * proceed while it is null.
     */
    private DeviceAbilityBean mDeviceAbilityBean;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_config_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // device ability result
            case 65582:
                mDeviceAbilityBean = (DeviceAbilityBean) msg.obj;
                break;
            // show loading dialog
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // cancel loading dialog
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Returns false for every message, including the handled ones.
        return false;
    }

    @Override
    public Class<IntelligentConfigViewModel> getModelClass() {
        return IntelligentConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.smart_string_ai), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        ArrayList<DeviceSetItemBean> data = new ArrayList<>();
        data.add(new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.humanoid_configuration), DeviceSetFragmentHelp.BaseType.humanoid_configuration, R.mipmap.humanoid_configuration));
        adapter.setData(data);
        // Requested even when setDeviceInfoBean already supplied an ability bean; the arriving
        // result replaces it.
        baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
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
    public void onClick(DeviceSetItemBean bean) {
        getParentFragment();
        // While abilities are unknown, the tap only shows a toast and asks for them again, so the
        // user has to tap once more after the result arrives.
        if (mDeviceAbilityBean == null) {
            AliyunRequestHelper.showToast(mActivity, R.string.equipment_ability_requesting, ToastUtils.getToastUtils(), mActivity);
            baseViewModel.getDiveceAbility(deviceInfoBean.getDeviceId());
            return;
        }
        switch (bean.getType()) {
            case humanoid_configuration:
                // Three outcomes: TRUE runs the checks below, FALSA shows the not-supported toast,
                // and any other value goes through oldVersionHuman.
                if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.TRUE) {
                    ShareRuleHasPowerBean bean1;
                    if (type == TYPE_IPC) {
                        bean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean);
                        // Owners (owned == 1) always pass. A non-owner is refused if there is no
                        // share rule, if hasAIConfiguration on its power is above 0, or if
                        // checkRuleTime rejects its rule. For example, a shared user whose rule
                        // time fails gets the permission toast.
                        if (deviceInfoBean.getOwned() != 1 && (bean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(bean1.power) > 0 || !TimeZoneUtil.checkRuleTime(bean1.rule))) {
                            AppHelper.showToastResource(R.string.no_smart_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                            // break leaves the switch, so onClick ends without opening anything.
                            break;
                        }
                    } else {
                        // For an NVR channel, both the share rule (looked up for the current user
                        // id) and the ownership are taken from the father device, not the channel.
                        bean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
                        if (DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId()).getOwned() != 1 && (bean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(bean1.power) > 0 || !TimeZoneUtil.checkRuleTime(bean1.rule))) {
                            AppHelper.showToastResource(R.string.no_smart_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                            break;
                        }
                    }
                    // The ability list comes from the device itself for an IPC, or from its father
                    // device for an NVR channel; it stays null if either the device or its
                    // property bean is missing.
                    List<String> list = null;

                    if (type == TYPE_IPC) {
                        if (deviceInfoBean != null) {
                            if (deviceInfoBean.getDevicePropertyBean() != null) {
                                list = deviceInfoBean.getDevicePropertyBean().getSmartAbilityList();
                            }
                        }
                    } else {
                        DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                        if (deviceInfoBean1 != null) {
                            if (deviceInfoBean1.getDevicePropertyBean() != null) {
                                list = deviceInfoBean1.getDevicePropertyBean().getSmartAbilityList();
                            }
                        }
                    }

                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Either "DetectPerson" or "Humanoid" counts as support. The first
                            // match opens the page, and return skips the unsupported toast.
                            if (list.get(i).equals("DetectPerson") || list.get(i).equals("Humanoid")) {
                                ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean);
                                return;
                            }
                        }
                    }
                    // Reached when the list is null or holds neither name.
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));

                } else if (mDeviceAbilityBean.isHasPersonDetect() == DeviceAbilityBean.Type.FALSA) {
                    AliyunRequestHelper.showToast(mActivity, R.string.equipment_not_supported, ToastUtils.getToastUtils(), mActivity);
                } else {
                    oldVersionHuman();
                }
                break;

        }
    }

    /**
     * Runs the same permission and ability-list checks as the TRUE branch of onClick, but opens
     * the humanoid page with DeviceAbilityBean.Type.UNINITIALIZED. A refusal returns before any
     * list is read.
     */
    private void oldVersionHuman() {

        ShareRuleHasPowerBean bean1;
        List<String> list = null;
        if (type == TYPE_IPC) {
            bean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean);
            if (deviceInfoBean.getOwned() != 1 && (bean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(bean1.power) > 0 || !TimeZoneUtil.checkRuleTime(bean1.rule))) {
                AppHelper.showToastResource(R.string.no_smart_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
        } else {
            bean1 = DeviceListController.getInstance().getShareRule(deviceInfoBean.getFatherDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId());
            if (DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId()).getOwned() != 1 && (bean1 == null || ShareWeekAndContentUtils.hasAIConfiguration(bean1.power) > 0 || !TimeZoneUtil.checkRuleTime(bean1.rule))) {
                AppHelper.showToastResource(R.string.no_smart_configuration_permissions, ToastUtils.getToastUtils(), AApplication.getInstance());
                return;
            }
        }

        if (type == TYPE_IPC) {
            if (deviceInfoBean == null || deviceInfoBean.getDevicePropertyBean() == null)
                list = null;
            else
                list = deviceInfoBean.getDevicePropertyBean().getSmartAbilityList();
        } else {
            DeviceInfoBean deviceInfoBean1 = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
            if (deviceInfoBean1 == null || deviceInfoBean1.getDevicePropertyBean() == null)
                list = null;
            else
                list = deviceInfoBean1.getDevicePropertyBean().getSmartAbilityList();
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The first matching entry opens the page and returns, so the toast below only
                // shows when nothing matched.
                if (list.get(i).equals("DetectPerson") || list.get(i).equals("Humanoid")) {
                    ((MainAcitivty) mActivity).creatHumanoidConfigurationFragment(deviceInfoBean, DeviceAbilityBean.Type.UNINITIALIZED);
                    return;
                }
            }
        }
        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.smart_ipc_not_support) + getString(R.string.voice_string17));
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, DeviceAbilityBean deviceAbilityBean) {
        this.deviceInfoBean = deviceInfoBean;
        // TextUtils.isEmpty is true for both null and empty ids, so a device without a father id
        // is an IPC and any device with one is an NVR channel.
        type = TextUtils.isEmpty(this.deviceInfoBean.getFatherDeviceId()) ? TYPE_IPC : TYPE_NVR;
        mDeviceAbilityBean = deviceAbilityBean;
    }
}
