/*
 * Loads or receives one AlarmGeneralConfigBean, turns it into rows for the kind's type list, and
 * edits that bean in place; nothing goes to the device until the title's save. When setData passes
 * a config, as the alarm-in row does, init skips the fetch and shows it at once, so both screens
 * edit the same object. Rows that open other screens go through MainAcitivty, and the sensitivity
 * picker is a child in R.id.fl that onBackPressed closes first.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.SmartConfigDetailedAdapter;
import com.galrafen.yun.bean.AlarmGeneralConfigBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.SmartConfigItemBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.SmartConfigLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardTypeSelectFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewhelp.SmartConfigDetailedHelp;
import com.galrafen.yun.viewmodel.SmartConfigViewModel;
import com.galrafen.yun.viewmodel.SmartLinkConfigViewModel;

import java.util.Arrays;

/**
 * Settings of one smart alarm kind (from SmartConfigFragment): the rows of SmartConfigDetailedHelp.creatTypeList
 * filled from the kind's general config (AlarmCommonConfig, 20739). Switches and the sensitivity change the config,
 * saved with the title's right text (20744); the area and linkage rows open their screens, and the alarm-in
 * parameter row opens this screen again for the alarm input, on the same config.
 */
public class SmartConfigDetailedFragment extends BaseViewModelFragment<SmartConfigViewModel, SmartConfigLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, SmartConfigDetailedAdapter.ItemClick,
        StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "SmartConfigDetailedFragment";
    /**
     * Supplies the device id for the fetch, the save and the screens opened from rows.
     */
    private DeviceInfoBean info;
    /**
     * The alarm kind; it picks the row list and, through SmartLinkConfigViewModel.getAlarmType,
     * the alarm type sent with the fetch and the save.
     */
    private DeviceSetFragmentHelp.BaseType type;
    private String title;
    /**
     * The bean being edited; it stays null until it is passed in or arrives as message 20739, and
     * rows appear only after that.
     */
    private AlarmGeneralConfigBean config;
    private SmartConfigDetailedAdapter adapter;

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType type, String title) {
        // Passing a null config makes init fetch it from the device.
        setData(info, type, title, null);
    }

    public void setData(DeviceInfoBean info, DeviceSetFragmentHelp.BaseType type, String title, AlarmGeneralConfigBean config) {
        this.info = info;
        this.type = type;
        this.title = title;
        this.config = config;
    }

    @Override
    public int getLayoutId() {
        return R.layout.smart_config_layout;
    }

    @Override
    public Class<SmartConfigViewModel> getModelClass() {
        return SmartConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The right text is the save label; its click reaches onSingleClick as R.id.tv_right.
        getViewDataBinding().title.setInit(title, mActivity.getResources().getString(R.string.light_bord_save), this);
        adapter = new SmartConfigDetailedAdapter();
        adapter.setListener(this);
        getViewDataBinding().rv.setAdapter(adapter);
        if (config == null) {
            // The reply returns over the bus as 20739 and is handled in handleMessage, which fills
            // config and shows the rows.
            baseViewModel.getAlarmGeneralConfig(info.getDeviceId(), SmartLinkConfigViewModel.getAlarmType(type));
        } else {
            showItems();
        }
    }

    private void showItems() {
        getViewDataBinding().im.setVisibility(View.GONE);
        // Rows are rebuilt from scratch from the current config values on every call.
        adapter.setData(SmartConfigDetailedHelp.creatSmartConfigItemBean(SmartConfigDetailedHelp.creatTypeList(type), config));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only a reply with arg1 0 and a bean payload is taken; any other reply leaves config and
        // the rows as they were.
        if (msg.what == 20739 && msg.arg1 == 0 && msg.obj instanceof AlarmGeneralConfigBean) {
            config = (AlarmGeneralConfigBean) msg.obj;
            showItems();
        }
        return false;
    }

    @Override
    public boolean onItemClick(SmartConfigItemBean bean) {
        // The hosting activity must be MainAcitivty for this cast to succeed.
        MainAcitivty activity = (MainAcitivty) mActivity;
        switch (bean.getType()) {
            case type_enable:
                // Enable goes from 0 to 1 and from any other value to 0, then every row is
                // rebuilt.
                config.setEnable(config.getEnable() == 0 ? 1 : 0);
                showItems();
                return false;
            case type_sensitivity: {
                StandardTypeSelectFragment select = new StandardTypeSelectFragment();
                if (!FragmentCheckUtil.fragmentIsAdd(select)) {
                    // The picker opens on the stored sensitivity minus one, clamped at 0: "3"
                    // selects index 2 (high), "0" selects index 0, and a non-numeric value makes
                    // parseInt throw.
                    select.initData(R.id.rv, AliyunRequestHelper.getStringArray(R.array.smart_item)[1], "",
                            Arrays.asList(AliyunRequestHelper.getString(R.string.low), AliyunRequestHelper.getString(R.string.middle), AliyunRequestHelper.getString(R.string.high)),
                            Math.max(0, Integer.parseInt(String.valueOf(config.getSensitivity())) - 1), this);
                    addFragment(select, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                }
                return false;
            }
            case type_video_stream_overlay_detection_frame:
                // The new value inverts the row's shown switch (0 gives 1, anything else 0), and
                // the method returns true instead of rebuilding the rows.
                config.setRectOnVideo(bean.getSwich() == 0 ? 1 : 0);
                return true;
            case type_enable_humanoid_tracking:
                config.setPersonTrack(bean.getSwich() == 0 ? 1 : 0);
                return true;
            case type_enable_track_zoom:
                config.setTrackZoom(bean.getSwich() == 0 ? 1 : 0);
                return true;
            case type_set_area:
                // The area screen gets the same kind and device, not this config.
                activity.creatSmartLinkRegionalSetFragment(type, info);
                return false;
            case type_general_linkage_set:
                // Each linkage screen takes its title from R.array.smart_item and a link type
                // constant from SmartLinkConfigFragment.
                activity.creatSmartLinkConfigFragment(AliyunRequestHelper.getStringArray(R.array.smart_item)[3], type, SmartLinkConfigFragment.LINK_TYPE_GENERAL, info);
                return false;
            case type_lighting_linkage_set:
                activity.creatSmartLinkConfigFragment(AliyunRequestHelper.getStringArray(R.array.smart_item)[4], type, SmartLinkConfigFragment.LINK_TYPE_LIGHT, info);
                return false;
            case type_sound_linkage_set:
                activity.creatSmartLinkConfigFragment(AliyunRequestHelper.getStringArray(R.array.smart_item)[5], type, SmartLinkConfigFragment.LINK_TYPE_SOUND, info);
                return false;
            case type_alarm_in_parameter:
                // Opens this class again for the alarm-in kind with the same config object, so
                // changes made there are in this bean when the user returns.
                activity.createSmartConfigDetailedFragment(info, DeviceSetFragmentHelp.BaseType.smart_alarm_in_parameter, AliyunRequestHelper.getStringArray(R.array.smart_item)[13], config);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onViewClick(int viewId, SmartConfigItemBean bean) {
        return false;
    }

    @Override
    public void typeSelectResult(int id, int index, String value) {
        // Stores index plus one: low gives "1", middle "2", high "3"; updateItem refreshes only
        // the sensitivity row.
        config.setSensitivity(String.valueOf(index + 1));
        adapter.updateItem(SmartConfigItemBean.Type.type_sensitivity, String.valueOf(index + 1));
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.tv_right && config != null) {
            baseViewModel.setAlarmGeneralConfig(info.getDeviceId(), SmartLinkConfigViewModel.getAlarmType(type), config);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // An open picker in R.id.fl is closed first and consumes the back press; otherwise false
        // lets the activity close this screen.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Removes the registration added in init, so bus messages stop once the view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
