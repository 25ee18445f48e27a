/*
 * Collects the Wi-Fi name and password to give to a device, prefilling them from the phone's
 * current connection and a per-SSID password kept in shared preferences. init wires the views,
 * asks the host activity for location permissions after 300 ms, prompts to enable GPS and loads a
 * spoken prompt. onResume and message 12322 fill the fields through setWifiInfo. The next button
 * validates the input; selectResult then answers a connection that is not 2.4 GHz, or a name
 * containing IPCAM_, with a dialog whose answers return to selectResult, before next() saves the
 * password and passes both strings to the host activity. The value given to setType decides which
 * activity class mActivity is cast to throughout, so it must match the host.
 */
package com.galrafen.yun.ui.fragment2;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import util.ListUtils;

import android.content.Intent;
import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.controller.SoundPoolController;
import com.galrafen.yun.databinding.AddDeviceForSetWifiInfoLayoutBinding;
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

public class AddDeviceForSetWifiInfoFragment extends BaseFragment<AddDeviceForSetWifiInfoLayoutBinding>
        implements TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "AddDeviceForSetWifiInfoFragment";
    /**
     * Two-way bound to the layout in init. setName and setPassword write through them, and
     * validation and next() read their trimmed values. Both are null until init runs.
     */
    private ObservableField<String> name;
    private ObservableField<String> password;
    /**
     * Reset to false in init, so the first tap on the eye icon selects the show_password icon and
     * input type 144.
     */
    private boolean showHidePassword;
    /**
     * Chooses the host activity cast and the fragment created in next(). Stays QR_ADD when setType
     * is never called.
     */
    private AddDeviceForDeviceInitFragment.AddDeviceType type = AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD;
    /**
     * Set only by setWifiInfo and passed to WifiUtil.is24gWifi in selectResult. It stays null
     * until Wi-Fi was found on and a connection was returned.
     */
    private WifiInfo nowWifiInfo;
    private Handler handler;
    /**
     * Set by message 20892. Once it is true, onResume no longer refreshes the fields or shows the
     * Wi-Fi dialog.
     */
    private boolean isResume = false;

    /**
     * Gates playback in the load listener. onDestroyView clears it, so a load that completes after
     * the view is gone plays nothing.
     */
    private boolean soundFlag;

    /**
     * Sample id returned by SoundPool.load, unloaded in onDestroyView.
     */
    int voiceId = 0;

    /**
     * Stream id of the playing prompt, 0 until it plays. Stopped in next() and in onDestroyView.
     */
    int streamId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_set_wifi_info_layout;
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public boolean handleMessage(Message mes) {
        // 12322 is the same value init passes to checkAppPermission, and it re-reads the current
        // Wi-Fi here.
        switch (mes.what) {
            case 12322:
                setWifiInfo();
                break;
            case 20892:
                isResume = true;
                break;
        }
        return false;
    }


    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        getViewDataBinding().addDeviceSetWifiLayoutTitle.setInit(mActivity.getResources().getString(R.string.connect_network), this);
        showHidePassword = false;
        String str = mActivity.getResources().getString(R.string.please_not_connect_to_5G_band_wifi);
        // Text after the first comma is coloured and underlined. For example, "a,bc" gives i = 2
        // and styles "bc". With no comma, indexOf returns -1, so i = 0 and the whole string is
        // styled.
        int i = str.indexOf(",") + 1;
        SpannableString span = SpanUtil.getSpannableStringColor(str, i, str.length(), R.color.food_orange);
        span = SpanUtil.getSpannableStringLine(span, i, str.length());
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setText(span);
        getViewDataBinding().addDeviceSetWifiLayoutTv2.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutCheckWifi.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutNext.setOnClickListener(this);
        soundFlag = true;
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.cannot_find_wifi)));
        getViewDataBinding().addDeviceSetWifiLayoutNoFind.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiNameIm.setOnClickListener(this);
        getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setOnClickListener(this);
        name = new ObservableField<>("");
        password = new ObservableField<>("");
        getViewDataBinding().setName(name);
        getViewDataBinding().setPassword(password);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // type is read when the runnable fires, 300 ms after init, and picks which host
                // class performs the permission check.
                if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                    ((IpConnectionActivity) mActivity).checkAppPermission(true, AddDeviceForSetWifiInfoFragment.this, 12322, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                else
                    ((MainAcitivty) mActivity).checkAppPermission(true, AddDeviceForSetWifiInfoFragment.this, 12322, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
            }
        }, 300);
        boolean isOpenGPS = Utils.isOPenGPS(mActivity);
        // openGps uses showNow while the permission check is only posted, so the GPS dialog
        // appears first.
        if (!isOpenGPS) {
            openGps();
        }
        // soundFlag is already true at this point, so the prompt plays as soon as loading
        // completes.
        initSound();
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.add_device_set_wifi_layout_wifi_name_im: {
                if (mActivity != null)
                    WifiUtil.openSystemWifi(mActivity);
            }
            break;
            case R.id.add_device_set_wifi_layout_wifi_password_im: {
                // Flipping before the branch makes the first tap show the password.
                showHidePassword = !showHidePassword;
                if (showHidePassword) {
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.show_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(144);
                } else {
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPasswordIm.setBackgroundResource(R.mipmap.hide_password);
                    getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setInputType(129);
                }
                // Puts the cursor back at the end of the text after the input type changes.
                // password is non-null here because init created it.
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.setSelection(password.get().length());
            }
            break;
            case R.id.add_device_set_wifi_layout_tv2:
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing),
                        mActivity.getResources().getString(R.string.what_requirements_device_wifi_routing_explan), 0, new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_400)});
                break;
            case R.id.add_device_set_wifi_layout_no_find: {
                showDialogBigFragment(mActivity.getResources().getString(R.string.cannot_find_wifi),
                        mActivity.getResources().getString(R.string.cannot_find_wifi_explan), 0, new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_200)});
            }
            break;
            case R.id.add_device_set_wifi_layout_next: {
                getViewDataBinding().addDeviceSetWifiLayoutWifiName.clearFocus();
                getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.clearFocus();
                if (!WifiUtil.checkWifiIsOpen()) {
                    AliyunRequestHelper.showToast(mActivity, R.string.check_if_wifi_turned_on, ToastUtils.getToastUtils(),mActivity);
                    return;
                }
                String nameStr = name.get().trim();
                String pasStr = password.get().trim();
                // Both checks run on trimmed text, so a password made only of spaces counts as
                // empty. selectResult repeats these checks because dialogs also call it.
                if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(pasStr)) {
                    AliyunRequestHelper.showToast(mActivity, R.string.wifi_account_password_cannot_empty, ToastUtils.getToastUtils(),mActivity);
                    break;
                }
                // Length is measured after trimming. For example, "  abc123  " trims to 6
                // characters and is rejected.
                if (pasStr.length() < 8) {
                    AliyunRequestHelper.showToast(mActivity, R.string.wifi_password_greater_8, ToastUtils.getToastUtils(),mActivity);
                    break;
                }
                // Enters the same path that a positive answer with key 0 takes.
                selectResult(true, 0);
            }
            break;
        }
    }


    @Override
    public void selectResult(boolean i, int key) {
        // i is the positive or negative answer and key selects the action. Key 0 validates and
        // continues, key 1 opens location settings, and key 2 opens Wi-Fi settings on a positive
        // answer and goes on to next() on a negative one.
        if (i) {
            if (key == 0) {
                String nameStr = name.get().trim();
                String pasStr = password.get().trim();
                if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(pasStr)) {
                    AliyunRequestHelper.showToast(mActivity, R.string.wifi_account_password_cannot_empty, ToastUtils.getToastUtils(),mActivity);
                    return;
                }
                if (pasStr.length() < 8) {
                    AliyunRequestHelper.showToast(mActivity, R.string.wifi_password_greater_8, ToastUtils.getToastUtils(),mActivity);
                    return;
                }
                // The dialog is created with type 2, the key handled below. Its switch button
                // leads to the Wi-Fi settings branch, and its continue button leads to the
                // negative branch that calls next().
                if (!WifiUtil.is24gWifi(nowWifiInfo)) {
                    creatDialog(2, mActivity.getResources().getString(R.string.current_connection_5G));
                    return;
                }
                // The emptiness test is already guaranteed above. contains matches IPCAM_ anywhere
                // in the name. creatDialog3 hides the cancel button, so this case offers only
                // switching networks.
                if (!TextUtils.isEmpty(nameStr) && nameStr.contains("IPCAM_")) {
                    creatDialog3(2, mActivity.getResources().getString(R.string.phone_connected_camera_wifi));
                    return;
                }
                next();
            } else if (key == 1) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivity.startActivityForResult(intent, 0);
            } else if (key == 2) {
                if (mActivity != null)
                    WifiUtil.openSystemWifi(mActivity);
            }

        } else {
            if (key == 2) {
                next();
            }
        }
    }

    /**
     * Two-button dialog labelled switch network and continue. This fragment receives the answer
     * through selectResult.
     */
    private void creatDialog(int type, String str) {
        StandardInterfaceDialogFragment fragment = new StandardInterfaceDialogFragment();
        fragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        fragment.setCancle(mActivity.getResources().getString(R.string.continue_distribute_network));

        fragment.initContent(str, type, true);
        fragment.setInterface(this);
        fragment.show(this.getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    /**
     * Single-button dialog created with false as its third argument, unlike the other two.
     * onResume shows it when Wi-Fi is off.
     */
    private void creatDialog2(int type, String str) {
        StandardInterfaceDialogFragment fragment = new StandardInterfaceDialogFragment();
        fragment.hideCanle();
        fragment.initContent(str, type, false);
        fragment.setInterface(this);
        fragment.show(this.getChildFragmentManager(), "StandardInterfaceDialogFragment");

    }

    /**
     * Like creatDialog, but it hides the cancel button, leaving only switch network.
     */
    private void creatDialog3(int type, String str) {
        StandardInterfaceDialogFragment fragment = new StandardInterfaceDialogFragment();
        fragment.setSure(mActivity.getResources().getString(R.string.switch_network));
        fragment.hideCanle();
        fragment.initContent(str, type, true);
        fragment.setInterface(this);
        fragment.show(this.getChildFragmentManager(), "StandardInterfaceDialogFragment");

    }

    private void initSound() {
        // Picks the Chinese or English recording through LanguageUtil. Loading is asynchronous, so
        // playback happens in the listener below.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.wifi : R.raw.wifi_en, 1);
        // The listener is set on the pool shared through SoundPoolController, so it replaces any
        // listener set there before.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                // i1 is the load status, and only 0 (success) plays: once, with no loop, at full
                // volume and normal rate.
                if (i1 == 0) {
                    if (soundFlag) {
                        streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1);
                    }
                }
            }
        });
    }

    private void next() {
        // Stops the prompt before leaving. On a stream that is not playing, SoundPool.stop has no
        // effect.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        String nameStr = name.get().trim();
        String pasStr = password.get().trim();
        // Saves the password under the trimmed SSID before navigating, so setWifiInfo prefills it
        // on the next visit to the same network.
        setWifi(nameStr, pasStr);
        // A type matching none of the branches leaves only the password save in effect.
        if (type == AddDeviceForDeviceInitFragment.AddDeviceType.WIFI_ADD) {
            ((MainAcitivty) mActivity).creatAddDeviceConnectWifiFragment(nameStr, pasStr);
        } else if (type == AddDeviceForDeviceInitFragment.AddDeviceType.QR_ADD) {
            ((MainAcitivty) mActivity).creatAddDeviceLANQRFragment(nameStr, pasStr);
        } else if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
            ((IpConnectionActivity) mActivity).createAddDeviceConnectWifiFragment(type, nameStr, pasStr);
        }
    }


    @Override
    public void onDestroyView() {
        // Drops the permission runnable if it is still pending, so it cannot cast or call the
        // activity after the view is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        soundFlag = false;
        if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
            ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        else
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);

        // Stops the stream first, then unloads the sample from the shared pool.
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // The host chosen by type handles the exit, and returning true reports the press as
        // handled.
        if (this.type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
            ((IpConnectionActivity) mActivity).addDeviceForWifiExit();
        else
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isResume is false, each resume re-reads the connection, for example after returning
        // from the system Wi-Fi settings.
        if (isResume) return;
        if (!WifiUtil.checkWifiIsOpen()) {
            creatDialog2(2, mActivity.getResources().getString(R.string.turn_on_mobile_wifi));
        } else {
            setWifiInfo();
        }
    }


    /**
     * Ignores key and always opens location settings with request code 0.
     */
    public void selectSure(int key) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        mActivity.startActivityForResult(intent, 0);
    }

    /**
     * ObservableField.set does not notify when the new value equals the old one, so notifyChange
     * forces bound views to refresh anyway.
     */
    public void setName(String name) {
        this.name.set(name);
        this.name.notifyChange();
    }

    public void setPassword(String password) {
        this.password.set(password);
        this.password.notifyChange();

    }



    /**
     * Call this before the view is created, because init, next, onDestroyView and onBackPressed
     * all cast mActivity according to this value.
     */
    public void setType(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        this.type = type;
    }

    private void setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            nowWifiInfo = WifiUtil.getNowWifiInfo();
            if (nowWifiInfo != null) {
                // getSSID returns the name wrapped in double quotes when it decodes as UTF-8.
                String nowWifiName = nowWifiInfo.getSSID();
                // strip the surrounding quotes of the SSID
                if (nowWifiName.length() > 2 && nowWifiName.charAt(0) == '"' && ListUtils.getCharAt(nowWifiName, 1) == '"') {
                    nowWifiName = ListUtils.substring(nowWifiName, 1, 1);
                }
                setName(nowWifiName);
                // The lookup uses the unquoted name, the same key that setWifi stores under.
                checkwifiPassWord(nowWifiName);
            }
        } else {
            // When Wi-Fi is off, only the name is cleared and the password field is left as it
            // was.
            setName("");
        }
        getViewDataBinding().addDeviceSetWifiLayoutWifiName.clearFocus();
        getViewDataBinding().addDeviceSetWifiLayoutWifiPassword.clearFocus();
    }

    private void checkwifiPassWord(String nowWifiName) {
        // Reads from the wifi_password preferences keyed by SSID. Whatever PreferenceController
        // returns for an unknown SSID becomes the field value.
        String word = PreferenceController.getPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), nowWifiName);
        setPassword(word);
    }

    private void setWifi(String name, String password) {
        PreferenceController.setPasswordWifi(PreferenceController.getSharedPreferences("wifi_password"), name, password);
    }

    private void openGps() {
        StandardDialogFragment fragment = new StandardDialogFragment();
        fragment.initContent(mActivity.getResources().getString(R.string.opengps), 1);
        // showNow adds the dialog synchronously, unlike show.
        fragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * ints carries the two dimension sizes given by the callers, and both calls pass 0 as type.
     */
    private void showDialogBigFragment(String title, String content, int type, int[] ints) {
        StandardKnowDialogFragment fragment = new StandardKnowDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);
        fragment.initContent(title, content, type, true);
        fragment.setInts(ints);
        fragment.setLineSpacing(1.2);
        fragment.showNow(getChildFragmentManager(), "StandardKnowDialogFragment");
    }
}
