/*
 * Shows the channel details of a device behind an NVR: channel label, front-end serial number,
 * hardware and software versions, and alarm input and output counts. setDeviceInfo must be called
 * before init. init registers on the LiveData bus under TAG, attaches the list adapter and asks
 * the view model to fetch child-device info for the stored device. The result reaches
 * handleMessage under code 20808, which hides the connection activity's loading. On success it
 * builds rows from the returned NVRChildDeviceInfoBean plus the stored device's channel number; on
 * failure it shows a toast.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HDeviceChannelInfoViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DevcieBaseInfoAdapter;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.bean.NVRChildDeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DevcieBaseInfoLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 软硬件版本号
 */
public class I8HDeviceChannelInfoFragment extends BaseViewModelFragment<I8HDeviceChannelInfoViewModel, DevcieBaseInfoLayoutBinding> implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8HDeviceChannelInfoFragment";
    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    /**
     * Set by setDeviceInfo. init passes it to the view model and the channel row reads its channel
     * number, so it must be non-null before init.
     */
    private I8HDeviceInfo deviceInfoBean = null;

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20808:
                // hide loading on the connection activity
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, message.what, 0));
                // arg1 of 0 marks success, and obj is then an I8HSettingsRequestBean whose result
                // data is an NVRChildDeviceInfoBean.
                if (message.arg1 == 0) {
                    I8HSettingsRequestBean settingsRequestBean = (I8HSettingsRequestBean) message.obj;
                    NVRChildDeviceInfoBean resultData = (NVRChildDeviceInfoBean) settingsRequestBean.getResultData();
                    List<AboutDeviceItemBean> aboutDeviceItemBeans = creatAboutDeviceItemBean(creatEnum(), resultData);
                    devcieBaseInfoAdapter.setData(aboutDeviceItemBeans);
                } else {
                    AliyunRequestHelper.showToast(R.string.failed_to_obtain_channel_information, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        return false;
    }


    /**
     * Builds rows in list order. Only the channel row reads deviceInfoBean, and every other row
     * reads the fetched bean; types the switch does not handle are skipped. The alarm rows take
     * their titles from indices 4 and 5 of the same device_base_info array the base-info page
     * uses, while the other rows use single strings.
     */
    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<DeviceSetFragmentHelp.AboutDeviceType> list, NVRChildDeviceInfoBean nvrChildDeviceInfoBean) {
        List<AboutDeviceItemBean> aboutDeviceItemBeanList = new ArrayList<>();
        String[] text_about_tittle = AliyunRequestHelper.getStringArray(R.array.device_base_info);
        for (DeviceSetFragmentHelp.AboutDeviceType value : list) {
            AboutDeviceItemBean aboutDeviceItemBean = null;
            switch (value) {

                // Only values under 10 get a leading zero, so 12 gives CH12 and 123 gives CH123.
                case channel_number:
                    // two-digit channel label, e.g. CH01
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.channel_number),
                            "CH" + (deviceInfoBean.getChannelNO() < 10 ? "0" + deviceInfoBean.getChannelNO() : deviceInfoBean.getChannelNO()), value, -1, -1);
                    break;
                // This is the only row with the copy icon, which matches the check in onImClick.
                case front_end_device_serial_number:
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.front_end_device_serial_number),
                            nvrChildDeviceInfoBean.getSerialNumber(), value, R.mipmap.copy, -1);
                    break;
                case hardware_version_number:
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.hardware_version_number),
                            nvrChildDeviceInfoBean.getHardwareVersion(), value, -1, -1);
                    break;
                case software_version_number:
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.software_version_number),
                            nvrChildDeviceInfoBean.getSoftwareVersion(), value, -1, -1);
                    break;
                case alarm_in:
                    // A null port count shows as "0" rather than the text "null"; the same holds
                    // for the output row below.
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[4],
                            nvrChildDeviceInfoBean.getAlarmInPortNum() == null ? "0" : nvrChildDeviceInfoBean.getAlarmInPortNum() + "", value, -1, -1);
                    break;
                case alarm_out:
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[5],
                            nvrChildDeviceInfoBean.getAlarmOutPortNum() == null ? "0" : nvrChildDeviceInfoBean.getAlarmOutPortNum() + "", value, -1, -1);
                    break;
            }
            if (aboutDeviceItemBean != null)
                aboutDeviceItemBeanList.add(aboutDeviceItemBean);
        }
        return aboutDeviceItemBeanList;
    }

    @Override
    public void onImClick(AboutDeviceItemBean aboutDeviceItemBean, int position) {
        // Only the front-end serial row reacts: its text is copied to the clipboard and a
        // serial-copied toast appears.
        if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number) {
            ClipboardManagerUtil.copy(aboutDeviceItemBean.getContext());
            if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number)
                AliyunRequestHelper.showActivityToast(mActivity, R.string.device_serial_number_copied, ToastUtils.getToastUtils(), mActivity);
        }
    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean aboutDeviceItemBean, int position) {

    }

    @Override
    public void onItemClick(AboutDeviceItemBean aboutDeviceItemBean, int position) {
    }

    /**
     * Fixes the row order; any type left out here gets no row.
     */
    public List<DeviceSetFragmentHelp.AboutDeviceType> creatEnum() {
        List<DeviceSetFragmentHelp.AboutDeviceType> list = new ArrayList<>();
        list.add(DeviceSetFragmentHelp.AboutDeviceType.channel_number);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.front_end_device_serial_number);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.hardware_version_number);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.software_version_number);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_in);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_out);
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops later 20808 replies from reaching handleMessage after
        // the view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public final void init() {
        // Registration comes before the fetch below, so the result has a receiver waiting.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_channels), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        devcieBaseInfoAdapter.setListener(this);
        // The fetch runs through the view model, and its result is picked up in handleMessage
        // under code 20808.
        baseViewModel.getNvrChildDeviceInfo(deviceInfoBean);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // The title bar's back button hands off to the activity's back handling.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<I8HDeviceChannelInfoViewModel> getModelClass() {
        return I8HDeviceChannelInfoViewModel.class;
    }

    /**
     * Must run before init, which hands this device to the view model.
     */
    public void setDeviceInfo(I8HDeviceInfo bean) {
        deviceInfoBean = bean;
    }
}
