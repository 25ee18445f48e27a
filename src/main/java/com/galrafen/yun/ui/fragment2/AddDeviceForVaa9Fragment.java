/*
 * Routes each add-device card to its flow through MainAcitivty, checking camera or location
 * permission first where the flow needs it. All cards share onSingleClick and are told apart by
 * view id.
 */
package com.galrafen.yun.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.AddDeviceVaa9LayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.ScanCodeActivity;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.WifiUtil;

/**
 * 添加设备 (vaa9 feature): one card per way of adding, each opening the same screens as
 * AddDeviceForOptionsFragment. 4G, NVR and label-QR devices are added by scanning (11002).
 */
public class AddDeviceForVaa9Fragment extends BaseFragment<AddDeviceVaa9LayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.add_device_vaa9_layout;
    }

    @Override
    public void init() {
        AddDeviceVaa9LayoutBinding binding = getViewDataBinding();
        binding.title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        // The seven cards, each registered with the same listener.
        View[] cards = {binding.device4gLy, binding.deviceApLy, binding.deviceNvrLy, binding.deviceQrLy,
                binding.deviceSnLy, binding.deviceWifiLy, binding.deviceWlanLy};
        for (View card : cards) {
            card.setOnClickListener(this);
        }
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.device4g_ly || id == R.id.device_nvr_ly || id == R.id.device_qr_ly) {
            // When the check returns false, no scanner is started.
            if (((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                Intent intent = new Intent(mActivity, ScanCodeActivity.class);
                intent.putExtra("requestCode", 11002);
                mActivity.startActivityForResult(intent, 11002);
            }
        } else if (id == R.id.device_wifi_ly || id == R.id.device_ap_ly) {
            // Both location permissions must pass; the Wi-Fi card then opens the QR_ADD flow and
            // the AP card the WIFI_ADD flow.
            if (((MainAcitivty) mActivity).checkAppPermission(true, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                ((MainAcitivty) mActivity).creatAddDeviceForLANInitFragment(id == R.id.device_wifi_ly
                        ? AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD : AddDeviceForDeviceInitFragment.AddDeviceType.WIFI_ADD);
            }
        } else if (id == R.id.device_sn_ly) {
            ((MainAcitivty) mActivity).creatAddDeviceForSerialNumberFragment();
        } else if (id == R.id.device_wlan_ly) {
            // Searching the local network needs Wi-Fi on; otherwise a toast is shown and nothing
            // opens.
            if (WifiUtil.checkWifiIsOpen()) {
                ((MainAcitivty) mActivity).creatAddDeviceForSearchFragment();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
            }
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
