/*
 * Hosts the direct-IP screens as fragments stacked in R.id.main. initCreat picks the first screen
 * from the IS_WIFI_CONNECTION extra, and the creat/create methods push the next screen for the
 * fragments that call them. The bus callback registered under TAG opens and closes the shared
 * loading dialog as screens report requests and replies. A back press goes first to the top
 * fragment, then pops it; only at a root, or with an empty container, does it close the activity.
 * The window helpers serve the live view, and checkAppPermission holds one callback until the
 * permission result arrives.
 */
package com.i8h.ipconnection.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.presenter.BasePresenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragmentActivity;
import com.galrafen.yun.ui.fragment2.AddDeviceForDeviceInitFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceForSetWifiInfoFragment;
import com.galrafen.yun.ui.fragment2.AddDeviceWiFiDistributionNetworkFragment;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.ui.fragment2.DeviceHelpForOfflineFragment;
import com.galrafen.yun.util.PermissionsNewUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the direct-IP mode: opened from the login screen ("connection", "Wi-Fi connection") or at
 * start with the pref toI8h. Keeps its screens on R.id.main, shows the loading dialog for the
 * requests the screens announce on the bus (tag "IpConnectionActivity") and goes back to cloud
 * mode with toP2p.
 */
public class IpConnectionActivity extends BaseFragmentActivity<BasePresenter> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "IpConnectionActivity";

    /**
     * Set by checkAppPermission and held until the next permission result. That result clears it
     * whether or not anything was refused.
     */
    private LiveDataBusController.LiveDataBusCallBack permissionCallBack;

    @Override
    public BasePresenter creatPersenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ip_connection_layout;
    }

    @Override
    public void initCreat() {
        // The returned instance is unused; the call runs before any screen is added.
        IPDirectConnectionController.getInstance();
        // An extra of true opens the Wi-Fi connection screen as the root; a missing or false extra
        // opens the device list. onBackPressed never pops either root.
        if (getIntent().getBooleanExtra("IS_WIFI_CONNECTION", false)) {
            addNoAnimFragment(new AddWifiConnectionFragment(), R.id.main, AddWifiConnectionFragment.TAG);
        } else {
            addNoAnimFragment(new DeviceListFragment(), R.id.main, DeviceListFragment.TAG);
        }
    }

    @Override
    public void registerLiveData() {
        // Registering under TAG lets bus messages sent to "IpConnectionActivity" reach
        // handleMessage. unregisterLiveData must pass the same tag and callback.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void onFastClick(View view) {
    }

    /**
     * 65592: a screen sent request arg1, show the loading dialog; 65593: its reply came, close it
     * (arg1 -1: no playback permission; arg2 -99: close without asking whether it shows).
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                // A non-String obj gives an empty text. arg1 travels with the dialog, so the 65593
                // reply carrying the same arg1 can close it.
                creatLoadDialog(msg.obj instanceof String ? (String) msg.obj : "", msg.arg1);
                break;
            case 65593:
                // The permission case comes first: arg1 -1 closes the dialog and shows the toast
                // even when arg2 is -99.
                if (msg.arg1 == -1) {
                    cancleLoadDialog();
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.no_playback_permission));
                } else if (msg.arg2 == -99) {
                    cancleLoadDialogNoCheckIsShow(msg.arg1);
                } else {
                    cancleLoadDialog(msg.arg1);
                }
                break;
            // Closes the dialog with 65706 itself as the id, without checking whether a dialog is
            // shown.
            case 65706:
                cancleLoadDialogNoCheckIsShow(65706);
                break;
        }
        // Returns false for every message, including the ones handled above.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Three tries in order: the top screen may consume the press itself, a non-root screen is
        // popped, and otherwise the activity's default handling runs.
        Fragment top = getFragment(R.id.main);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressed()) {
            return;
        }
        // The two roots that initCreat can add are never popped here, so a back press on either
        // falls through to super.
        if (top != null && !(top instanceof DeviceListFragment) && !(top instanceof AddWifiConnectionFragment)) {
            removeFragment(top);
            return;
        }
        super.onBackPressed();
    }

    public void creatAddDeviceFragment() {
        addFragment(new AddDeviceFragment(), R.id.main, AddDeviceFragment.TAG);
    }

    public void creatLanSearchAdddDeviceFragment(boolean connection) {
        LanSearchAdddDeviceFragment fragment = new LanSearchAdddDeviceFragment();
        fragment.setConnection(connection);
        addFragment(fragment, R.id.main, LanSearchAdddDeviceFragment.TAG);
    }

    public void creatI8hAddDeviceFragment(I8HDeviceInfo deviceInfo) {
        I8hAddDeviceFragment fragment = new I8hAddDeviceFragment();
        fragment.setDevice(deviceInfo);
        addFragment(fragment, R.id.main, I8hAddDeviceFragment.TAG);
    }

    public void createAddInitDeviceFragment() {
        AddDeviceForDeviceInitFragment fragment = new AddDeviceForDeviceInitFragment();
        fragment.setType(AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD);
        addFragment(fragment, R.id.main, "AddDeviceForDeviceInitFragment");
    }

    public void createAddDeviceSetWifiFragment(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        AddDeviceForSetWifiInfoFragment fragment = new AddDeviceForSetWifiInfoFragment();
        fragment.setType(type);
        addFragment(fragment, R.id.main, "AddDeviceForSetWifiInfoFragment");
    }

    public void createAddDeviceConnectWifiFragment(AddDeviceForDeviceInitFragment.AddDeviceType type, String ssid, String password) {
        AddDeviceWiFiDistributionNetworkFragment fragment = new AddDeviceWiFiDistributionNetworkFragment();
        fragment.setType(type);
        fragment.setWifi(ssid, password);
        addFragment(fragment, R.id.main, "AddDeviceWiFiDistributionNetworkFragment");
    }

    /**
     * Leaves the Wi-Fi provisioning screens for the add-device choice.
     */
    public void addDeviceForWifiExit() {
        // Relies on AddDeviceFragment.TAG being the tag that creatAddDeviceFragment adds under;
        // every screen stacked above that one is removed.
        removeListToTagFragment(R.id.main, AddDeviceFragment.TAG);
    }

    public void creatDeviceOfflineHelpFragment() {
        // Unlike the other screens, this one slides down in and slides out.
        addFragment(new DeviceHelpForOfflineFragment(), R.id.main, "DeviceOfflineHelpFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    public void creatDeviceSetFragment(I8HDeviceInfo deviceInfo) {
        I8hDeviceSetFragment fragment = new I8hDeviceSetFragment();
        fragment.setDevice(deviceInfo);
        addFragment(fragment, R.id.main, I8hDeviceSetFragment.TAG);
    }

    /**
     * Live view of the device (an NVR on its channels) among the list it was chosen from.
     */
    public void enterNewMediaPlay(I8HDeviceInfo deviceInfo, ArrayList<I8HDeviceInfo> deviceList) {
        I8hPreviewFragment fragment = new I8hPreviewFragment();
        // setClickEnterDevice decides whether the preview can open. On false the new fragment is
        // discarded without being added.
        if (fragment.setClickEnterDevice(deviceInfo, deviceList)) {
            addFragment(fragment, R.id.main, I8hPreviewFragment.TAG);
        }
    }

    /**
     * Playback of the device's recordings; false when it cannot be opened.
     */
    public boolean enterI8HPlayBackFragment(I8HDeviceInfo deviceInfo, List<I8HDeviceInfo> channelList) {
        // Refuses a null device, and refuses while a fragment with the playback tag is already
        // found, so a second playback is not stacked on the first.
        if (deviceInfo == null || getFragment(MediaPlayVideo4DirectFragment.TAG) != null) {
            return false;
        }
        MediaPlayVideo4DirectFragment fragment = new MediaPlayVideo4DirectFragment();
        fragment.setDevice(deviceInfo);
        fragment.setChannelList(channelList);
        // Returns addFragment's own result, so a failed add also yields false.
        return addFragment(fragment, R.id.main, MediaPlayVideo4DirectFragment.TAG);
    }

    public void createDeviceTimeSetFragment(I8HDeviceInfo deviceInfo) {
        I8HDeviceTimeSetFragment fragment = new I8HDeviceTimeSetFragment();
        fragment.setDeviceInfoBean(deviceInfo);
        addFragment(fragment, R.id.main, I8HDeviceTimeSetFragment.TAG);
    }

    public void createDiskManageFragment(I8HDeviceInfo deviceInfo, Object from) {
        I8HDiskInfoManageFragment fragment = new I8HDiskInfoManageFragment();
        fragment.setDeviceInfoBean(deviceInfo);
        // Added under a literal tag, so any lookup of this screen by tag must use the same string.
        addFragment(fragment, R.id.main, "I8HDiskInfoManageFragment");
    }

    /**
     * Back to cloud mode: later starts no longer go straight to direct mode.
     */
    public void toP2p() {
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h", false);
        // When FROM_ACTIVITY is absent or 0, the main screen is started before this activity
        // finishes. With any other value the activity only finishes.
        if (getIntent().getIntExtra("FROM_ACTIVITY", 0) == 0) {
            startActivity(new Intent(this, MainAcitivty.class));
        }
        finish();
    }

    /**
     * Pops every screen above the device list.
     */
    public void removeListNoBaseAllFragment() {
        removeListToTagFragment(R.id.main, DeviceListFragment.TAG);
    }

    public void changeStatusBar(boolean allChange) {
        if (allChange) {
            // FLAG_FULLSCREEN hides the status bar while it is set; passing false removes the flag
            // and the bar shows again.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * mColor is a color resource id.
     */
    public void changeStatusColor(int mColor) {
        // The window is made to draw the status bar background itself instead of as translucent,
        // so the color set below is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int color = getResources().getColor(mColor);
        getWindow().setStatusBarColor(color);
        // A luminance of 0.5 or more selects dark status icons. White (1.0) sets LIGHT_STATUS_BAR,
        // and black (0.0) passes 0. Because setSystemUiVisibility replaces the whole flag set, any
        // other system UI flags on the decor view are cleared.
        getWindow().getDecorView().setSystemUiVisibility(ColorUtils.calculateLuminance(color) >= 0.5 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    public void screenCrientation(boolean landscape) {
        // Only fixed landscape or fixed portrait is requested here, never sensor rotation.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void keepScreenLight() {
        // The flag stays on the window until stopScreenLight clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopScreenLight() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public boolean checkAppPermission(boolean mple, String... permission) {
        // Short form with no refusal callback and request code 100.
        return checkAppPermission(mple, null, 100, permission);
    }

    /**
     * True when all permissions are held; else they are asked for, and a refusal is reported to
     * callBack as PermissionsNewUtils.denyPermissionType.
     */
    public boolean checkAppPermission(boolean mple, LiveDataBusController.LiveDataBusCallBack callBack, int requestType, String... permission) {
        // When every permission is already held, returns true at once and leaves any pending
        // callback untouched.
        if (PermissionsNewUtils.hasPermissions(this, permission)) {
            return true;
        }
        // Stored before asking. It replaces the callback of any earlier unanswered request, and a
        // null callback means refusals go unreported.
        permissionCallBack = callBack;
        // The answer arrives later in onRequestPermissionsResult. The caller sees false now and
        // must act again after a grant.
        PermissionsNewUtils.requestPermissions(this, "", requestType, permission);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first, so the base activity and its fragments still receive the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One refusal is enough: a single message whose what comes from denyPermissionType over
        // all requested permissions is sent, then the loop stops.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                if (permissionCallBack != null) {
                    permissionCallBack.handleMessage(Message.obtain(null, PermissionsNewUtils.denyPermissionType(permissions)));
                }
                break;
            }
        }
        // Cleared even when everything was granted, so each stored callback gets at most one
        // result.
        permissionCallBack = null;
    }
}
