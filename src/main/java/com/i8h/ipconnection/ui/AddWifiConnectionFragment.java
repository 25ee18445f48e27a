/*
 * Guides the user to join a device's WiFi hotspot and then adds the device found there. The add
 * button checks location permission and GPS, then requires the current SSID to contain "IPCAM"
 * before it starts a LAN search. After that, LiveDataBus messages drive the flow in handleMessage.
 * Devices not yet known to the controller are collected, the first one is logged in with fixed
 * credentials, and the login result opens playback or shows a failure page. Closing the loading
 * dialog stops a running search, and help or failure pages placed in R.id.fl are removed by back.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8hSearchUtil;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hAddWifiConnectionLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class AddWifiConnectionFragment extends BaseFragment<I8hAddWifiConnectionLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, LoadDialog.LoadDialogListener {


    public static final String TAG = "AddWifiConnectionFragment";

    private WifiManager mWifi;
    /**
     * Cached SSID without its quotes. It stays empty until getWifiName reads a quoted SSID, and
     * onDestroyView resets it.
     */
    private String mWifiName = "";
    /**
     * True while the loading dialog belongs to a running search, so dismiss() knows it must stop
     * that search.
     */
    private boolean isSearch = false;
    private LoadDialog dialog;
    /**
     * Set when the user is sent to system WiFi settings, so that onResume re-reads the SSID once
     * on return.
     */
    private boolean isConnect = false;
    /**
     * Devices collected during the current search. Only the first entry is used for login.
     */
    private List<IPConnnectionSearchBean> list = new ArrayList<>();

    /**
     * 连接设备
     */
    private void addDevice() {
        // Each failed check returns before any search starts. The SSID test below relies on
        // location permission and GPS being on.
        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            return;
        if (!Utils.isOPenGPS(mActivity)) {
            openGps();
            return;
        }
        // The SSID is read only when the cache is empty; otherwise the cached name is reused. This
        // is why onResume refreshes it after the settings screen.
        if (mWifiName == "")
            getWifiName();
        // String.contains is case-sensitive, so the hotspot name must hold "IPCAM" in upper case.
        if (!mWifiName.contains("IPCAM")) {
            AliyunRequestHelper.showToast(mActivity, R.string.select_WIFI_hotspot, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // Results from an earlier search are cleared so they cannot be picked for login.
        list.clear();
        IPDirectConnectionController.getInstance().searchDevice();
    }

    private void createNoSameDeviceFragment() {
        NoSameDeviceFragment fragment = NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.reminder),
                mActivity.getResources().getString(R.string.connection_failure2), NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        fragment.setListener(new NoSameDeviceFragment.FragmentListener() {
            @Override
            public void remove() {
                onBackPressed();
            }
        });
        addNoAnimFragment(fragment, R.id.fl, "NoSameDeviceFragment");

    }

    private void createWifiHelpFragment() {
        WifiHelpFragment fragment = WifiHelpFragment.getInstance(mActivity.getResources().getString(R.string.device_wifi_not_found),
                mActivity.getResources().getString(R.string.add_wifi_help_content), WifiHelpFragment.Show.SHOW_TITLE_CONTENT);
        fragment.setListener(new WifiHelpFragment.FragmentListener() {
            @Override
            public void remove() {
                onBackPressed();
            }
        });
        addNoAnimFragment(fragment, R.id.fl, "WifiHelpFragment");
    }

    private void enterMediaPlay(I8HDeviceInfo device) {
        ArrayList<I8HDeviceInfo> deviceInfos = new ArrayList<>();
        deviceInfos.add(device);
        ((IpConnectionActivity) mActivity).enterNewMediaPlay(device, deviceInfos);

    }

    private String getWifiName() {
        String ssid = "";
        try {
            if (mWifi == null) {
                mWifi = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            if (!mWifi.isWifiEnabled()) {//WIFI开关是否打开
                return ssid;
            }
            WifiInfo mWifiInfo = mWifi.getConnectionInfo();
            if (mWifiInfo == null) {
                return ssid;
            }
            String rawSsid = mWifiInfo.getSSID();
            // Android returns a decodable SSID wrapped in double quotes, so the quotes are
            // stripped: "ABC" with quotes becomes ABC. Names that are unquoted, or only two
            // characters long, leave mWifiName unchanged.
            if (rawSsid.length() > 2 && rawSsid.charAt(0) == '"' && rawSsid.charAt(rawSsid.length() - 1) == '"') {
                mWifiName = rawSsid.substring(1, rawSsid.length() - 1);
            }
            // Returns the cached field, which may still hold an older name if the step above did
            // not update it.
            ssid = mWifiName;
        } catch (Exception e) {

        }
        return ssid;
    }

    private void initView() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.wifi_connection), this);
        getViewDataBinding().tvToConnect.setOnClickListener(this);
        getViewDataBinding().tvAddSure.setOnClickListener(this);
        getViewDataBinding().tvAddWifiPassword.setOnClickListener(this);
    }

    private void openGps() {
        StandardDialogFragment standardDialog = new StandardDialogFragment();
        standardDialog.initContent(mActivity.getResources().getString(R.string.opengps), 1);
        standardDialog.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    private void toConnect() {
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        // The flag is set after launching settings, so the next onResume re-reads the SSID.
        isConnect = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_wifi_connection_layout;
    }

    @Override
    public final void init() {
        ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        // Registers under TAG for bus messages handled in handleMessage. onDestroyView removes the
        // registration with the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        initView();
    }


    @Override
    public boolean onBackPressed() {
        // Back first closes a help or failure page shown in R.id.fl. It returns false only when
        // neither is shown, which lets the host handle back.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment instanceof NoSameDeviceFragment) {
            removeNoAnimFragment(fragment);
            return true;
        }
        if (fragment instanceof WifiHelpFragment) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // The cached SSID is cleared so the next instance reads it again.
        mWifiName = "";
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                ((IpConnectionActivity) mActivity).toP2p();
                break;
            case R.id.tv_add_wifi_password:
                createWifiHelpFragment();
                break;
            case R.id.tv_to_connect:
                toConnect();
                break;
            case R.id.tv_add_sure:
                addDevice();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // An arg1 of 0 is ignored. Any other value closes the loading dialog and shows the
            // search-failed toast.
            case 20481:
                if (msg.arg1 == 0)
                    return false;
                dismissLoadDialog();
                AliyunRequestHelper.showToast(mActivity, R.string.lan_search_failed_please_try_again, ToastUtils.getToastUtils(), mActivity);
                break;
            case 20752:
                dialog.dismiss();
                // An arg1 of 0 shows success and opens playback when obj is an I8HDeviceInfo. Any
                // other value opens the failure page.
                if (msg.arg1 == 0) {
                    AliyunRequestHelper.showToast(mActivity, R.string.add_device_success, ToastUtils.getToastUtils(), mActivity);
                    if (msg.obj instanceof I8HDeviceInfo)
                        enterMediaPlay((I8HDeviceInfo) msg.obj);
                    return false;
                }
                createNoSameDeviceFragment();
                break;
            case 65703:
                // A found device is kept only if the controller has no device with its serial
                // number, so devices already added are skipped.
                if (IPDirectConnectionController.getInstance().getDeviceInfo(((IPConnnectionSearchBean) msg.obj).getSerialNo()) == null)
                    list.add((IPConnnectionSearchBean) msg.obj);
                break;
            case 20482:
                // Nothing happens when no new device was found. Otherwise only the first device is
                // logged in, with fixed ports and credentials. A true result shows the loading
                // dialog, which waits for the result message.
                if (list.size() > 0) {
                    String ip = I8hSearchUtil.getIp(list.get(0));
                    if (IPDirectConnectionController.getInstance().loginDevice(ip, "80", "554", "admin", "123456")) {
                        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 0, false);
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            case 20891:
                // Marking the search lets dismiss() stop it when the dialog closes.
                isSearch = true;
                showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The SSID is refreshed only once, on the first resume after toConnect.
        if (isConnect) {
            getWifiName();
            isConnect = false;
        }
    }

    public void showLoadDialog(String text, int type, boolean isCanCannel) {
        // The dialog is created once, so the text, type and cancel setting from the first call
        // stick. If the type-10 dialog from the search shows first, a later login call with type 0
        // reuses it.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, text, type);
            dialog.setCancelable(isCanCannel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Runs when the dialog closes. It stops the search only when one is flagged, and clears
        // the flag so the stop happens once.
        if (isSearch) {
            isSearch = false;
            IPDirectConnectionController.getInstance().searchDeviceStop();
        }
    }

    public void dismissLoadDialog() {
        // The dialog is cancelled and dismissed only when it exists and is showing, so calling
        // this early or twice does nothing.
        if (dialog != null)
            if (dialog.isShowing()) {
                dialog.cancelCount();
                dialog.dismiss();
            }
    }
}
