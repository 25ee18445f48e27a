/*
 * Shows the "about channels" details for one device channel as a list of rows. setInfo must run
 * before init, because init passes the stored DeviceInfoBean to the view model's
 * getNVRChildDeviceInfo. The rows are built only when handleMessage receives code 65686 with an
 * NVRChildDeviceInfoBean payload. creatEnum fixes the row order, creatAboutDeviceItemBean turns
 * each type into a labelled row, and the result replaces the adapter's data. Tapping the copy icon
 * on the serial-number row copies its text and shows a toast.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DevcieBaseInfoAdapter;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DevcieBaseInfoLayoutBinding;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.galrafen.yun.viewmodel.DeviceChannelInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeviceChannelInfoFragement extends BaseViewModelFragment<DeviceChannelInfoViewModel, DevcieBaseInfoLayoutBinding> implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DeviceChannelInfoFragement";

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public Class<DeviceChannelInfoViewModel> getModelClass() {
        return DeviceChannelInfoViewModel.class;
    }

    /**
     * Returning the fragment as the store owner scopes the view model to this fragment rather than
     * the activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    @Override
    public void init() {
        // Registers before the request below so the reply message can reach handleMessage;
        // onDestroyView removes the registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_channels), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        devcieBaseInfoAdapter.setListener(this);
        // The list stays empty until a matching message arrives; deviceInfoBean must already be
        // set by setInfo.
        baseViewModel.getNVRChildDeviceInfo(deviceInfoBean);
    }

    /**
     * Set through setInfo before init; it is also read for the channel number when rows are built.
     */
    DeviceInfoBean deviceInfoBean = null;
    public void setInfo(DeviceInfoBean deviceInfoBean){
        this.deviceInfoBean = deviceInfoBean;
    }


    /**
     * Builds one row per type in the given order, and skips types that have no case here. Only the
     * serial-number row carries the copy icon, and the other rows pass -1.
     */
    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<DeviceSetFragmentHelp.AboutDeviceType> type_lis, NVRChildDeviceInfoBean bean) {
        List<AboutDeviceItemBean> aboutDeviceItemBeans = new ArrayList<>();
        String[] name_array = AliyunRequestHelper.getStringArray(R.array.device_base_info);

        for (DeviceSetFragmentHelp.AboutDeviceType type : type_lis) {

            AboutDeviceItemBean aboutDeviceItemBean = null;
            switch (type) {
                case channel_number:
                    // The channel is zero-padded below 10: channel 7 shows "CH07", while 12 shows
                    // "CH12".
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.channel_number),"CH"+(deviceInfoBean.getChannelNo()<10? "0"+deviceInfoBean.getChannelNo() :deviceInfoBean.getChannelNo()), type, -1, -1);
                    break;
                case front_end_device_serial_number:
                    aboutDeviceItemBean =new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.front_end_device_serial_number), bean.getSerialNumber(), type, R.mipmap.copy, -1);
                    break;
                case software_version_number:
                    aboutDeviceItemBean =new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.software_version_number), bean.getSoftwareVersion(), type, -1, -1);
                    break;
                case hardware_version_number:
                    aboutDeviceItemBean =new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.hardware_version_number), bean.getHardwareVersion(), type, -1, -1);
                    break;
                case alarm_in:
                    // Labels come from entries 4 and 5 of the device_base_info array. A null port
                    // count shows "0", and 2 shows "2".
                    aboutDeviceItemBean =new AboutDeviceItemBean(name_array[4], bean.getAlarmInPortNum() == null?"0":bean.getAlarmInPortNum()+"", type, -1, -1);
                    break;
                case alarm_out:
                    aboutDeviceItemBean =new AboutDeviceItemBean(name_array[5], bean.getAlarmOutPortNum()==null?"0":bean.getAlarmOutPortNum()+"", type, -1, -1);
                    break;

                default:
                    break;
            }
            if (aboutDeviceItemBean != null) {
                aboutDeviceItemBeans.add(aboutDeviceItemBean);
            }
        }

        return aboutDeviceItemBeans;

    }

    @Override
    public void onItemClick(AboutDeviceItemBean info, int position) {

    }
    /**
     * Only the serial-number row reacts. It copies the row's getContext() text to the clipboard
     * and confirms with a toast.
     */
    @Override
    public void onImClick(AboutDeviceItemBean info, int position) {
        if (info.getType() == DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number) {
            ClipboardManagerUtil.copy(info.getContext());
            if (info.getType() == DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number) {
                AliyunRequestHelper.showToast(mActivity, R.string.device_serial_number_copied, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }
    @Override
    public void onSwitchClick(AboutDeviceItemBean info, int position) {

    }

    List<AboutDeviceItemBean> creatAboutDeviceItemBean;

    @Override
    public boolean handleMessage(Message msg) {
        // Only code 65686 is handled, and payloads of any other type are ignored. Each call
        // returns false.
        switch (msg.what) {
            case 65686:
                if (msg.obj instanceof NVRChildDeviceInfoBean) {
                    List<AboutDeviceItemBean> aboutDeviceItemBeans = creatAboutDeviceItemBean(creatEnum(), ((NVRChildDeviceInfoBean)msg.obj));
                    devcieBaseInfoAdapter.setData(aboutDeviceItemBeans);
                }
                break;
        }

        return false;
    }

    /**
     * The list order is the row order on screen, so hardware version appears before software
     * version.
     */
    public List<DeviceSetFragmentHelp.AboutDeviceType> creatEnum() {
        List<DeviceSetFragmentHelp.AboutDeviceType> alarms = new ArrayList<>();
        alarms.add(DeviceSetFragmentHelp.AboutDeviceType.channel_number);
        alarms.add(DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number);
        alarms.add(DeviceSetFragmentHelp.AboutDeviceType.hardware_version_number);
        alarms.add(DeviceSetFragmentHelp.AboutDeviceType.software_version_number);
        alarms.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_in);
        alarms.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_out);
        return alarms;
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title's back id is handled, and it closes the fragment.
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }

    }
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Unregisters from the bus before the base teardown so no more list updates arrive.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
