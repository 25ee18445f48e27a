/*
 * Shows the basic information page for a directly connected device. The caller hands the device in
 * with setInfo before init runs. init registers on the LiveData bus under TAG, builds the list
 * adapter and queues a base-info request (code 20503) on the direct-connection controller, while
 * telling the connection activity to show loading. When the 20503 reply comes back over the bus,
 * handleMessage hides loading. On success it combines the stored device's own fields with the
 * firmware version and vendor from the reply into the rows shown; on failure it shows a toast.
 * onDestroyView drops the bus registration.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.bean.I8HAboutDeviceBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DevcieBaseInfoAdapter;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DevcieBaseInfoLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class I8HDevcieBaseInfoFragment extends BaseFragment<DevcieBaseInfoLayoutBinding> implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DevcieBaseInfoFragment";
    /**
     * Created in init; handleMessage fills it with the rows built from a successful reply.
     */
    private DevcieBaseInfoAdapter devcieBaseInfoAdapter;
    public List itemList;

    /**
     * Must be set through setInfo before init, which reads its operator handle and device type;
     * handleMessage reads it again for the name, type, serial, channel, alarm and IP rows.
     */
    public I8HDeviceInfo deviceInfo = null;

    /**
     * Builds one row per type in list, in list order. Titles come from the device_base_info string
     * array and values from deviceInfo, except the firmware and vendor rows, which come from bean.
     * Types the switch does not handle leave the row null and are skipped, so the result can be
     * shorter than list. The array needs at least 15 entries, because index 14 is read for the IP
     * row.
     */
    public List<AboutDeviceItemBean> creatAboutDeviceItemBean(List<DeviceSetFragmentHelp.AboutDeviceType> list, I8HDeviceInfo deviceInfo, I8HAboutDeviceBean bean) {
        List<AboutDeviceItemBean> aboutDeviceItemBeanList = new ArrayList<>();
        String[] text_about_tittle = AliyunRequestHelper.getStringArray(R.array.device_base_info);
        for (DeviceSetFragmentHelp.AboutDeviceType value : list) {
            AboutDeviceItemBean aboutDeviceItemBean = null;
            switch (value) {
                case device_name:
                    // With a null or empty device name, the row shows the serial number instead.
                    aboutDeviceItemBean = new AboutDeviceItemBean(AliyunRequestHelper.getString(R.string.device_name),
                            TextUtils.isEmpty(deviceInfo.getDeviceName()) ? deviceInfo.getSerialNo() : deviceInfo.getDeviceName(), value, -1, -1);
                    break;
                case device_type:
                    String deviceType = getDeviceType(deviceInfo.getDVRType());
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[1], deviceType, value, -1, -1);
                    break;
                case device_sn:
                    // Only this row carries the copy icon, which matches the device_sn check in
                    // onImClick.
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[2], deviceInfo.getSerialNo(), value, R.mipmap.copy, -1);
                    break;
                case video_channel_no:
                    // Numeric counts are turned into text by concatenation, so a channel count of
                    // 8 shows as "8".
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[3], deviceInfo.getChanNum()+ "", value, -1, -1);
                    break;
                case alarm_in:
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[4], deviceInfo.getAlarmInNum() + "", value, -1, -1);
                    break;
                case alarm_out:
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[5], deviceInfo.getAlarmOutNum() + "", value, -1, -1);
                    break;
                case firmware_version:
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[6], bean.getVersion(), value, -1, -1);
                    break;
                case system_manufacturer:
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[13], bean.getVendor(), value, -1, -1);
                    break;
                case ip_address:
                    aboutDeviceItemBean = new AboutDeviceItemBean(text_about_tittle[14], deviceInfo.getIp(), value, -1, -1);
                    break;
            }
            if (aboutDeviceItemBean != null)
                aboutDeviceItemBeanList.add(aboutDeviceItemBean);
        }
        return aboutDeviceItemBeanList;
    }

    @Override
    public void onImClick(AboutDeviceItemBean aboutDeviceItemBean, int position) {
        // Only the serial row reacts: its text goes to the clipboard and a serial-copied toast is
        // shown, while icon taps on any other row do nothing.
        if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn) {
            ClipboardManagerUtil.copy(aboutDeviceItemBean.getContext());
            AliyunRequestHelper.showActivityToast(mActivity, aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn ? R.string.device_serial_number_copied : R.string.copy_success, ToastUtils.getToastUtils(), mActivity);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // The title bar's back button hands off to the activity's own back handling.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean aboutDeviceItemBean, int position) {

    }

    @Override
    public void onItemClick(AboutDeviceItemBean aboutDeviceItemBean, int position) {

    }

    /**
     * Maps the raw DVR type code to a label: 3 gives IPC, 5 and 8 give NVR, and any other value,
     * such as 0, gives UNKNOWN.
     */
    private String getDeviceType(int number) {
        switch (number) {
            case 3:
                return "IPC";
            case 5:
            case 8:
                return "NVR";
            default:
                break;
        }
        return "UNKNOWN";
    }

    /**
     * Fixes the row order of the page. Reordering entries here reorders the display, and removing
     * one removes that row.
     */
    public List<DeviceSetFragmentHelp.AboutDeviceType> creatAboutI8HEnum() {
        List<DeviceSetFragmentHelp.AboutDeviceType> list = new ArrayList<>();
        list.add(DeviceSetFragmentHelp.AboutDeviceType.device_name);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.device_type);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.device_sn);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.video_channel_no);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_in);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.alarm_out);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.firmware_version);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.system_manufacturer);
        list.add(DeviceSetFragmentHelp.AboutDeviceType.ip_address);
        return list;
    }

    /**
     * Must run before init, which dereferences the stored device.
     */
    public void setInfo(I8HDeviceInfo bean) {
        deviceInfo = bean;
    }

    /**
     * Sends a JSON body of Type 0, Dev 1, Ch 1 and an empty Data object. An exception while
     * building it is only printed, and the request is still queued with whatever was put. The
     * result is not returned here but arrives later in handleMessage under the same code 20503.
     */
    public void getDeviceBaseInfo(long userHandler, I8HDeviceInfo.I8HDeviceType i8HDeviceType) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonData = new JSONObject();
            jsonObject.put("Type", 0);
            jsonObject.put("Dev", 1);
            jsonObject.put("Ch", 1);
            jsonObject.put("Data", jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        I8HReplayRequsetBean i8HReplayRequsetBean = new I8HReplayRequsetBean();
        i8HReplayRequsetBean.setUserHandler(userHandler);
        // IPC devices are addressed with channel -1, and every other device type with channel 1.
        i8HReplayRequsetBean.setChannel(i8HDeviceType == I8HDeviceInfo.I8HDeviceType.IPC ? -1 : 1);
        i8HReplayRequsetBean.setContext(jsonObject.toString());
        // The request bean rides in obj; the reply handled in handleMessage carries a bean of the
        // same type back, with its result data filled in.
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, 20503, i8HReplayRequsetBean));
        // show loading on the connection activity while the request runs
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, 20503, 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops later bus replies from reaching handleMessage after the
        // view and adapter are gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public final void init() {
        // Registration happens before the request is sent, so the 20503 reply has a receiver
        // waiting.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        devcieBaseInfoAdapter.setListener(this);
        getDeviceBaseInfo(deviceInfo.getOperator(), deviceInfo.getDeviceType());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20503:
                // hide loading on the connection activity
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, message.what, 0));
                // arg1 of 0 marks success, and obj then holds the request bean whose result data
                // is an I8HAboutDeviceBean; any other arg1 takes the failure toast path.
                if (message.arg1 == 0) {
                    I8HReplayRequsetBean replayRequsetBean = (I8HReplayRequsetBean) message.obj;
                    I8HAboutDeviceBean resultData = (I8HAboutDeviceBean) replayRequsetBean.getResultData();
                    List<AboutDeviceItemBean> aboutDeviceItemBeans = creatAboutDeviceItemBean(creatAboutI8HEnum(), deviceInfo, resultData);
                    devcieBaseInfoAdapter.setData(aboutDeviceItemBeans);
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getString(R.string.failed_to_obtain_device_information));
                }
                break;
        }
        return false;
    }

    public void setData(List<AboutDeviceItemBean> itemList) {
        this.itemList = itemList;
    }
}
