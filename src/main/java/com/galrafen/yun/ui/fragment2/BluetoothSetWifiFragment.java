/*
 * A Wi-Fi entry screen for adding a device over Bluetooth. The SSID comes from the phone's current
 * connection, and the password field is prefilled from "wifi_password" preferences keyed by that
 * SSID. The Next button checks the fields, then calls selectResult(true, 0). That re-checks the
 * fields and may raise a dialog about a non-2.4 GHz network or an "IPCAM_" network; the user's
 * answer comes back through selectResult. When the checks pass, next() saves the password, resets
 * the view model and asks MainAcitivty to open the following screen. A voice prompt loaded in init
 * plays once ready and is stopped and unloaded with the view.
 */
package com.galrafen.yun.ui.fragment2;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import common.ListUtils;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.SoundPoolController;
import com.galrafen.yun.databinding.BluetoothSetWifiLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardDialogFragment;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.ui.dialog.StandardKnowDialogFragment;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.util.WifiUtil;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.BluetoothAddDeviceViewModel;

public class BluetoothSetWifiFragment extends BaseViewModelFragment<BluetoothAddDeviceViewModel, BluetoothSetWifiLayoutBinding> implements TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "BluetoothSetWifiFragment";
    /**
     * Set only through setViewModel; next() dereferences it without a null check, so it must be
     * injected before the user can reach next().
     */
    BluetoothAddDeviceViewModel viewModel;
    private Handler handler;
    /**
     * Last connection read by setWifiInfo; selectResult passes it to WifiUtil.is24gWifi, so it is
     * stale or null until Wi-Fi info has been read at least once.
     */
    private WifiInfo nowWifiInfo;
    private ObservableField<String> name;
    private ObservableField<String> password;
    /**
     * Tracks the eye toggle: true means the password is shown as plain text. init resets it to
     * false to match the hidden default.
     */
    private boolean showHidePassword;
    /**
     * Set true in init and false in onDestroyView, so a sound that finishes loading after the view
     * is gone is not played.
     */
    private boolean soundflag;
    int voiceId = 0;
    /**
     * Stream handle returned by SoundPool.play; stays 0 if the prompt never played, and is used by
     * next() and onDestroyView to stop playback.
     */
    private int streamId = 0;

    /**
     * Called from onResume and from handleMessage. With Wi-Fi off it only clears the name and
     * leaves the password and nowWifiInfo untouched; with Wi-Fi on but no connection info, nothing
     * changes.
     */
    private void setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            nowWifiInfo = WifiUtil.getNowWifiInfo();
            if(nowWifiInfo!=null) {
                String ssid = nowWifiInfo.getSSID();
                // Strip the surrounding quotes the system adds to the SSID
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ListUtils.getCharAt(ssid, 1) == '"') {
                    ssid = ListUtils.getSubstring(ssid, 1, 1);
                }
                setName(ssid);
                // Looks up a saved password for the shown SSID, so returning to a known network
                // refills both fields.
                checkwifiPassWord(ssid);
            }
        } else {
            setName("");
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Same code init passes to checkAppPermission, so this branch fills in the connected
            // network once that check reports back through this handler.
            case 12322:
                setWifiInfo();
                break;
            case 20847:
                setPassword("");
                break;
        }
        // Returning false tells the caller the message was not consumed.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        // Each failing branch sets these three locals and falls through to the shared showToast
        // below; the success path breaks out early so no toast appears.
        ToastUtils mToast;
        FragmentActivity mActivity;
        int id = 0;
        switch (v.getId()) {
            case R.id.add_device_set_wifi_layout_next:
                if (!WifiUtil.checkWifiIsOpen()) {
                    mToast = ToastUtils.getToastUtils();
                    mActivity = this.mActivity;
                    id = R.string.check_if_wifi_turned_on;
                } else {
                    // name and password are created in init, so this assumes init has run.
                    String name1 = name.get().trim();
                    String password1 = password.get().trim();
                    if (!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(password1)) {
                        // The minimum of 8 characters is checked here and again in selectResult,
                        // because selectResult can also be reached from dialogs.
                        if (password1.length() >= 8) {
                            selectResult(true, 0);
                            break;
                        }
                        mToast = ToastUtils.getToastUtils();
                        mActivity = this.mActivity;
                        id = R.string.wifi_password_greater_8;
                    } else {
                        mToast = ToastUtils.getToastUtils();
                        mActivity = this.mActivity;
                        id = R.string.wifi_account_password_cannot_empty;
                    }
                }
                AliyunRequestHelper.showToast(mActivity, id, mToast, mActivity);
                break;
            case R.id.add_device_set_wifi_layout_no_find:
                // Both help entries reuse showDialogBigFragment with the same width and differ
                // only in text and height (dp_200 versus dp_400).
                showDialogBigFragment(this.mActivity.getResources().getString(R.string.cannot_find_wifi),
                        this.mActivity.getResources().getString(R.string.cannot_find_wifi_explan), 0, new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_200)});
                break;
            case R.id.add_device_set_wifi_layout_tv2:
                showDialogBigFragment(this.mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing),
                        this.mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan), 0, new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_400)});
                break;
            case R.id.back:
                this.mActivity.onBackPressed();
                break;
            case R.id.add_device_set_wifi_layout_wifi_name_im:
                if (this.mActivity != null) {
                    WifiUtil.openSystemWifi(this.mActivity);
                }
                break;
            case R.id.add_device_set_wifi_layout_wifi_password_im:
                if (showHidePassword) {
                    showHidePassword = false;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.hide_password);
                    // 129 is InputType TEXT | TEXT_VARIATION_PASSWORD (masked); 144 below is TEXT
                    // | TEXT_VARIATION_VISIBLE_PASSWORD (plain).
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(129);
                } else {
                    showHidePassword = true;
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.show_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(144);
                }
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // current password.
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get().length());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void selectResult(boolean sure, int position) {
        if (sure) {
            ToastUtils mToast;
            FragmentActivity mActivity;
            int id;
            if (position == 0) {
                String name1 = name.get().trim();
                String password1 = password.get().trim();
                if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(password1)) {
                    mToast = ToastUtils.getToastUtils();
                    mActivity = this.mActivity;
                    id = R.string.wifi_account_password_cannot_empty;
                    AliyunRequestHelper.showToast(mActivity, id, mToast, mActivity);
                } else {
                    if (password1.length() >= 8) {
                        // Order matters: a non-2.4 GHz link is reported before the "IPCAM_" check.
                        // So a phone on a 5 GHz network named "IPCAM_x" sees the 5G dialog, which
                        // still allows continuing.
                        if (!WifiUtil.is24gWifi(nowWifiInfo)) {
                            creatDialog(2, this.mActivity.getResources().getString(R.string.current_connection_5G));
                        } else {
                            // "IPCAM_" in the name means the phone is joined to a camera network.
                            // creatDialog3 offers no cancel button, so the user cannot continue
                            // from this dialog.
                            if (!TextUtils.isEmpty(name1) && name1.contains("IPCAM_")) {
                                creatDialog3(2,
                                        this.mActivity.getResources().getString(R.string.phone_connected_camera_wifi));
                            } else {
                                next();
                            }
                        }
                    } else {
                        mToast = ToastUtils.getToastUtils();
                        mActivity = this.mActivity;
                        id = R.string.wifi_password_greater_8;
                        AliyunRequestHelper.showToast(mActivity, id, mToast, mActivity);
                    }
                }
            } else if (position == 1) {
                // The result of this activity is delivered to the activity with request code 0,
                // not to this fragment.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                this.mActivity.startActivityForResult(intent, 0);
            } else if (position == 2) {
                // Both the 5G and IPCAM dialogs use request 2, so their confirm button lands here
                // and opens system Wi-Fi settings.
                if (this.mActivity != null) {
                    WifiUtil.openSystemWifi(this.mActivity);
                }
            }

        } else {
            if (position == 2) {
                next();
            }
        }
    }

    /**
     * Opens location settings the same way as selectResult position 1.
     */
    public void selectSure(int position) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mActivity.startActivityForResult(intent, 0);
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Registered under TAG and removed with the same TAG in onDestroyView; the two calls must
        // stay paired.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().addDeviceSetWifiLayoutTitle.setInit(mActivity.getResources().getString(R.string.select_wifi), this);
        showHidePassword = false;
        getViewDataBinding().addDeviceSetWifiLayoutNext.setOnClickListener(this);

        soundflag = true;
        getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);
        // Both fields start as empty strings, so trim() in the click paths never sees null unless
        // a setter is given null.
        name = new ObservableField<>("");
        password = new ObservableField<>("");
        getViewDataBinding().setName(name);
        getViewDataBinding().setPassword(password);
        // Handler bound to the current thread's looper; onDestroyView clears it so the delayed
        // permission check cannot run after the view is gone.
        handler = new Handler();
        // The permission check runs 300 ms later, not inline. It casts mActivity to MainAcitivty,
        // so this fragment must be hosted by that activity.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainAcitivty) mActivity).checkAppPermission(true, BluetoothSetWifiFragment.this, 12322, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }, 300);
        // The GPS prompt is shown at once with showNow, independently of the delayed permission
        // check.
        if (!Utils.isOPenGPS(mActivity)) {
            openGps();
        }
        initSound();
    }

    @Override
    public Class<BluetoothAddDeviceViewModel> getModelClass() {
        return BluetoothAddDeviceViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bluetooth_set_wifi__layout;
    }


    private void checkwifiPassWord(String name) {
        // Reads from the same "wifi_password" preferences that setWifi writes, keyed by SSID.
        String spassword = PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name);
        setPassword(spassword);
    }

    @Override
    public void onDestroyView() {

        if (viewModel != null) {
            viewModel.clearDataFor0nDestroyView();
        }
        // Passing null removes every pending callback and message, including the delayed
        // permission runnable.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        soundflag = false;

        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        // Stop and unload run even if playback never started; streamId and voiceId are then
        // whatever init and playback left.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after init on first show, so the network is read here on entry.
        // Coming back from system Wi-Fi settings refreshes the fields or asks again.
        if (WifiUtil.checkWifiIsOpen()) {

            setWifiInfo();
        } else {
            // Confirm-only dialog with request 2, so its button opens system Wi-Fi settings via
            // selectResult.
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        }
    }

    /**
     * Confirm switches networks, and cancel continues with the current one through
     * selectResult(false, 2).
     */
    private void creatDialog(int requests, String content) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        standardInterfaceDialogFragment.setCancle(mActivity.getResources().getString(R.string.continue_distribute_network));
        standardInterfaceDialogFragment.initContent(content, requests, true);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    private void creatDialog2(int requests, String content) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(content, requests, false);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    private void creatDialog3(int requests, String content) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(content, requests, true);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    public void setName(String name) {
        this.name.set(name);
        // ObservableField.set only notifies when the value reference changes; notifyChange forces
        // a binding refresh even when the same string is set again.
        this.name.notifyChange();

    }

    public void setViewModel(BluetoothAddDeviceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private void initSound() {
        // The clip is chosen by comparing the LanguageUtil result with "CN": R.raw.wifi on a
        // match, R.raw.wifi_en otherwise.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.wifi : R.raw.wifi_en, 1);
        // A SoundPool holds one load listener, so this replaces any listener set earlier on the
        // shared pool.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // SoundPool reports status 0 on a successful load. sampleId is not checked, so any
                // completed load on the pool plays voiceId.
                if (status == 0) {
                    if (soundflag) {
                        // Full volume on both channels, priority 1, no loop (0) and normal rate
                        // (1f).
                        streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1f);
                    }
                }
            }
        });

    }

    private void next() {
        // Stops the prompt before leaving; if nothing played, streamId is still 0.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        String wifiName = name.get().trim();
        String password1 = password.get().trim();
        // The password is saved before navigating, so checkwifiPassWord can refill it next time
        // for this SSID.
        setWifi(wifiName, password1);
        viewModel.sendInitReset();
        ((MainAcitivty) mActivity).creatBluetoothAddDeviceFragment(wifiName, password1, viewModel);
    }

    private void openGps() {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(mActivity.getResources().getString(R.string.opengps), 1);
        // showNow adds the dialog synchronously, so it is attached before init continues.
        standardDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");

    }

    private void setWifi(String name, String password) {
        SharedPreferences preferences = PreferenceController.getSharedPreferences("wifi_password");
        // Stored under the SSID as key, so saving again for the same network overwrites the
        // earlier password.
        PreferenceController.setPasswordWifi(preferences, name, password);

    }

    public void setPassword(String password) {
        this.password.set(password);
        this.password.notifyChange();
    }

    private void showDialogBigFragment(String title, String templet, int area, int[] ints) {
        StandardKnowDialogFragment standardKnowDialog = new StandardKnowDialogFragment();
        SpanUtil.getSpannableStringSize(templet, 0, templet.length(), R.dimen.font_size_14);
        standardKnowDialog.initContent(title, templet, area, true);
        // ints carries the width and height chosen by the caller.
        standardKnowDialog.setInts(ints);
        standardKnowDialog.setLineSpacing(1.2);
        standardKnowDialog.showNow(getChildFragmentManager(), "StandardKnowDialogFragment");

    }

}
