/*
 * Lists the alarm push settings for one device and opens the chosen one in the parent
 * DeviceSettingFragment. A setDeviceInfoBean call must come before init, because init reads type
 * to decide which rows appear. Row clicks come back from AdvancedConfigAdapter through onClick.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AdvancedConfigAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DeviceSetItemBean;
import com.galrafen.yun.databinding.AlarmPushConfigLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import java.util.ArrayList;
import java.util.List;

public class AlarmPushConfigFragment extends BaseFragment<AlarmPushConfigLayoutBinding> implements AdvancedConfigAdapter.ItemClick, TitleViewForStandard.TitleClick {
    public static final String TAG = "AlarmPushConfigFragment";
    private AdvancedConfigAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.alarm_push_config_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.push_set), this);
        adapter = new AdvancedConfigAdapter();
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setListener(this);
        List<DeviceSetItemBean> itemBeans = new ArrayList<>();
        DeviceSetItemBean push_config = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.alarm_configuration), DeviceSetFragmentHelp.BaseType.push_config, R.mipmap.push_configuration);
        DeviceSetItemBean push_time = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.device_push_time), DeviceSetFragmentHelp.BaseType.push_time, R.mipmap.push_interval);
        DeviceSetItemBean push_switch = new DeviceSetItemBean(AliyunRequestHelper.getString(R.string.alarm_switch), DeviceSetFragmentHelp.BaseType.push_switch, R.mipmap.push_switch);
        // Type 6 drops the switch row, and types 5 and 8 drop time and configuration. For example,
        // type 5 shows only the switch, type 6 shows time then configuration, and type 0 shows all
        // three with the switch first.
        if (type != 6) {
            itemBeans.add(push_switch);
        }
        if (type != 5 && type != 8) {
            itemBeans.add(push_time);
            itemBeans.add(push_config);
        }
        adapter.setData(itemBeans);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
        }
    }

    DeviceInfoBean deviceInfoBean;

    /**
     * type is derived from the device through DevicePkTypeUtil; the two-argument form takes it as
     * given.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = DevicePkTypeUtil.getAlarmPushConfigType(deviceInfoBean);
    }


    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean, int type) {
        this.deviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    /**
     * Stays 0 when no setter runs, and then init shows all three rows.
     */
    int type = 0;

    /**
     * Does nothing if the parent is not a DeviceSettingFragment. For the switch row with type 4,
     * the main device from DevicePkTypeUtil is passed instead of this device.
     */
    @Override
    public void onClick(DeviceSetItemBean baseBean) {
        Fragment parentFragment = getParentFragment();
        switch (baseBean.getType()) {
            case push_config:
                if (parentFragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) parentFragment).creatPushConfig(deviceInfoBean);
                }
                break;
            case push_time:
                if (parentFragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) parentFragment).creatPushTime(deviceInfoBean);
                }
                break;
            case push_switch:
                if (parentFragment instanceof DeviceSettingFragment) {
                    ((DeviceSettingFragment) parentFragment).creatPushSwitch(type == 4 ? DevicePkTypeUtil.getMainDevice(deviceInfoBean) : deviceInfoBean);
                }
                break;
        }
    }
}
