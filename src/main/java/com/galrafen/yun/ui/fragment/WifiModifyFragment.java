/*
 * Drives the Wi-Fi switch for one device through WifiModifyPersenter; each request carries a code,
 * and the answer comes back to handleMessage as a Message whose what equals that code and whose
 * arg1 is 0 on success. The network tapped in the list is kept in selectWifi until its password
 * arrives through editChange2. setDeviceInfoBean must be called before initCreat, which sends the
 * first request with the device id.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.WifiModifyAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.WifIChangeBean;
import com.galrafen.yun.presenter.WifiModifyPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.ui.dialog.StandardBigDialogFragment;
import com.galrafen.yun.ui.dialog.StandardEditWifiDialogFragment;
import com.galrafen.yun.view.TitleView;

import java.util.ArrayList;

/**
 * Switch Wi-Fi of a device: GetWifiInfo (0x100080) lists the networks the device sees and the one it uses; a tap
 * asks the password (StandardEditWifiDialogFragment, answered through editChange2), ModifyWifi (0x100081) sends
 * {Ssid, Psk, AuthType}, and on success a confirmation (StandardBigDialogFragment, answered through selectSure2)
 * reboots the device (Reboot, DelayTime 8) to join the new network.
 */
public class WifiModifyFragment extends BasePresenterFragment<WifiModifyPersenter> {
    /**
     * These codes go out with the presenter calls and select the matching cases in handleMessage.
     */
    private static final int GET_WIFI_INFO = 0x100080;
    private static final int MODIFY_WIFI = 0x100081;
    private DeviceInfoBean mDeviceInfoBean;
    private WifiModifyAdapter adapter;
    /**
     * Set on each list tap before the password dialog opens; it stays null until the first tap, so
     * a password that arrives earlier is ignored.
     */
    private WifIChangeBean.WifiScanListDTO selectWifi;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public WifiModifyPersenter creatPersenter() {
        return new WifiModifyPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_modify_layout;
    }

    @Override
    public void initCreat() {
        View root = getView();
        ((TitleView) root.findViewById(R.id.wifi_modify_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.switch_wifi), this);
        // The list starts empty with no current network marked; both are filled when the
        // GET_WIFI_INFO answer arrives.
        adapter = new WifiModifyAdapter(mActivity, new ArrayList<>(), "");
        ListView listView = root.findViewById(R.id.wifi_modify_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selectWifi = (WifIChangeBean.WifiScanListDTO) adapter.getItem(position);
            StandardEditWifiDialogFragment<Object> dialog = new StandardEditWifiDialogFragment<>();
            dialog.initData(selectWifi.getSsid());
            dialog.show(getChildFragmentManager(), StandardEditWifiDialogFragment.TAG);
        });
        mPersenter.getWifiInfo(mDeviceInfoBean.getDeviceId(), GET_WIFI_INFO);
    }

    /**
     * The password typed for the chosen network.
     */
    public void editChange2(String psk) {
        if (selectWifi != null) {
            // The SSID and auth type come from the scanned entry and only the password from the
            // dialog.
            mPersenter.changeWifi(mDeviceInfoBean.getDeviceId(), selectWifi.getSsid(), psk, selectWifi.getAuthType(), MODIFY_WIFI);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // These two messages open and close the activity's loading dialog, passing arg1
            // through unchanged.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case GET_WIFI_INFO:
                // A failed or malformed answer leaves the list as it was; a null scan list or SSID
                // is shown as empty rather than passed to the adapter.
                if (msg.arg1 == 0 && msg.obj instanceof WifIChangeBean) {
                    WifIChangeBean bean = (WifIChangeBean) msg.obj;
                    adapter.refresh(bean.getWifiScanList() == null ? new ArrayList<>() : bean.getWifiScanList(),
                            bean.getSsid() == null ? "" : bean.getSsid());
                }
                break;
            case MODIFY_WIFI:
                // The reboot prompt appears only on success; showNow adds the dialog at once, and
                // MODIFY_WIFI is passed as its type.
                if (msg.arg1 == 0) {
                    StandardBigDialogFragment<Object> dialog = new StandardBigDialogFragment<>();
                    dialog.initContent(mActivity.getResources().getString(R.string.switch_wifi),
                            mActivity.getResources().getString(R.string.device_restart), MODIFY_WIFI);
                    dialog.showNow(getChildFragmentManager(), "StandardBigDialogFragment");
                }
                break;
        }
        // Every message returns false.
        return false;
    }

    /**
     * The device has taken the new network: confirming reboots it so that it joins it.
     */
    public void selectSure2(int type) {
        // The dialog's type is not checked; any confirmation reboots the device in
        // mDeviceInfoBean.
        mPersenter.resetDevice(mDeviceInfoBean);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

}
