/*
 * Runs the setup step in which the user joins the device's own Wi-Fi hotspot, after which the
 * stored router SSID and password go to the add-device controller. Results arrive as bus messages
 * in handleMessage, which shows toasts or dialogs, moves on to the process screen, or reports
 * failure through the host activity. The host is cast to IpConnectionActivity when type is
 * I8_WIFI_ADD and to MainAcitivty otherwise. nowStatus tracks the hotspot step: gotoWifi sets
 * go_to_connect before opening system Wi-Fi settings, onResume checks the joined network after a
 * 500 ms delay, and the main-looper handler marks it connecting. The onBackPressed flag decides
 * whether back may leave the screen while a setup is running.
 */
package com.galrafen.yun.ui.fragment2;

import android.media.SoundPool;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.SoundPoolController;
import com.galrafen.yun.databinding.AddDeviceWifiDistributionNetworkLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardBigDialogFragment;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.WifiUtil;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceWiFiDistributionNetworkFragment extends BaseFragment<AddDeviceWifiDistributionNetworkLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, StandardInterfaceDialogFragment.SelectResult, AcceptFromController {
    /**
     * Router SSID and password come from setWifi and are passed unchanged to the add call from the
     * start button; case 65705 also requires that the current SSID not contain ssid.
     */
    private String ssid = "";
    private String password = "";
    public static final String TAG = "AddDeviceWiFiDistributionNetworkFragment";
    /**
     * When false, back only shows a wait toast; the start button clears it, and most result
     * messages set it again.
     */
    private boolean onBackPressed = true;
    /**
     * Selects the host activity cast and the add call; it defaults to WIFI_ADD and is changed only
     * through setType.
     */
    private AddDeviceForDeviceInitFragment.AddDeviceType type = AddDeviceForDeviceInitFragment.AddDeviceType.WIFI_ADD;

    /**
     * Receives the bus messages registered under TAG in init and returns false in every case; for
     * 65672 and 1048658, arg1 of 0 marks the success branch.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Leaves the screen and notifies the IP connection host, then continues into the 20892
            // handling.
            case 20891: {
                onBackPressed = true;
                mActivity.onBackPressed();
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                        Message.obtain(null, 20891, 0, 0));
                // falls through
            }
            case 20892: {
                // The hotspot prompt goes to the host only in the I8 flow and only after 65705 has
                // set isPause; isPause is then cleared either way and the set-Wi-Fi fragment is
                // notified.
                if (isPause && type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                    LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                            Message.obtain(null, 65592, 69649, 0));
                }
                isPause = false;
                LiveDataBusController.getInstance().sendBusMessage("AddDeviceForSetWifiInfoFragment",
                        Message.obtain(null, 20892, 0));

                break;
            }
            // Add result. On success outside I8, msg.obj must be an AliyunDeviceBean; the device
            // list gets arg1 1 for a non-NVR device and 0 for an NVR, then the host clears its
            // list stack and opens the first-name editor.
            case 65672: {
                onBackPressed = true;
                if (msg.arg1 == 0) {
                    if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {

                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",
                                Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(aliyunDeviceBean.pk) ? 1 : 0, 1));
                        ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                        ((MainAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    }
                } else if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                    AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                    AliyunIoTResponse aliyunIoTResponse = aliyunDevice_IoTResponseBean.getAliyunIoTResponse();
                    if (aliyunIoTResponse != null) {
                        // Code 2064 shows nothing, other codes outside I8 go to the host's failure
                        // screen, and a missing response or a non-response object shows the
                        // generic fail toast.
                        if (aliyunIoTResponse.getCode() == 2064) {
                            //2064 不弹失败窗口
                        } else if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {

                        } else {
                            ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            }
            case 69648:
                //开始连接wifi
                gotoWifi();
                break;

            case 69646: {
                onBackPressed = true;
                showDialogFragment(mActivity.getResources().getString(R.string.network_configuration_parameters_abnormal_restart_try_again), 69646);
                break;

            }
            // The loading dialog is closed before the confirm-only dialog appears; confirming it
            // stops the add through selectResult.
            case 69650: {
                onBackPressed = true;
                stopProgress();
                showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again), 69650);

                break;
            }


            case 69649: {
                //提示去恢复wifi
                showDialogFragment(mActivity.getResources().getString(R.string.Whetheto_manually_restore_WiFi_before_network_configuration), 69649);
                break;
            }
            // On arg1 0 the bound user's account and vendor are passed to the host's failure
            // screen, so on that branch the bound-user info must be non-null; otherwise empty
            // strings are passed and a null msg.obj yields a null response.
            case 1048658: {
                //绑定回调
                onBackPressed = true;
                AliyunDevice_IoTResponseBean deviceBindedUserInfoBean = ((AliyunDevice_IoTResponseBean) msg.obj);
                if (msg.arg1 == 0) {
                    String account = deviceBindedUserInfoBean.getmDeviceBindedUserInfoBean().getAccount();
                    String vendorName = deviceBindedUserInfoBean.getmDeviceBindedUserInfoBean().getVendor();
                    if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {

                    } else {

                        ((MainAcitivty) mActivity).creatAddDeviceFail(deviceBindedUserInfoBean.aliyunIoTResponse, account, vendorName);
                    }

                } else {
                    if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {

                    } else {

                        ((MainAcitivty) mActivity).creatAddDeviceFail(deviceBindedUserInfoBean == null ? null : deviceBindedUserInfoBean.aliyunIoTResponse, "", "");
                    }

                }


                break;
            }
            case 69653: {

                //显示 无法配网的原因
                onBackPressed = true;

                String content = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
                if (msg.obj instanceof DCErrorCode) {
                    // The DCErrorCode code and subcode are joined as text; one joined value shows
                    // the location-service prompt, and any other value replaces %d in the reason
                    // text, while a non-DCErrorCode object leaves %d in place.
                    String errorCode = ((DCErrorCode) msg.obj).code + ((DCErrorCode) msg.obj).subcode;
                    if (errorCode.equals("10160560502")) {
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
                        // This break skips the big dialog, so stopProgress runs before it.
                        stopProgress();
                        break;
                    }
                    content = content.replace("%d", errorCode);
                }
                showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), content, 69646);
                stopProgress();
                break;

            }


            // isPause is set first. The step advances only when a connection exists, its SSID does
            // not contain the router ssid, the state is still go_to_connect, and setWifiInfo finds
            // "IPCAM_". Pending handler messages are dropped so the delayed checking dialog from
            // onResume does not appear, and the state becomes connected.
            case 65705: {
                isPause = true;
                WifiInfo nowWifiInfo = WifiUtil.getNowWifiInfo();
                //已连上设备热点 进入配网流程
                if (nowWifiInfo != null && !nowWifiInfo.getSSID().contains(ssid)
                        && nowStatus == Status.go_to_connect && setWifiInfo()) {
                    handler.removeCallbacksAndMessages(null);
                    nowStatus = Status.connected;
                    // In I8 the host closes its loading dialog and gets the hotspot message;
                    // otherwise the main host closes it and opens the Wi-Fi process fragment.
                    if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                        ((IpConnectionActivity) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                        onBackPressed = true;
                        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity",
                                Message.obtain(null, 65592, 69649, 0));
                    } else {
                        ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
                        ((MainAcitivty) mActivity).creatAddDeviceForWifiProcessFragment();
                    }
                }
                break;
            }


        }
        return false;
    }

    /**
     * True when the host holds no fragment tagged AddDeviceForWifiProcessFragment; type decides
     * which host is asked.
     */
    private boolean checkWifiProcessNoAdd() {
        return (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD ?
                ((IpConnectionActivity) mActivity).getFragment("AddDeviceForWifiProcessFragment") : ((MainAcitivty) mActivity).getFragment("AddDeviceForWifiProcessFragment")) == null;
    }

    /**
     * Cleared in onDestroyView so that a sound whose loading finishes after the view is gone is
     * not played.
     */
    boolean soundflag = true;


    /**
     * Sample id returned by load; onDestroyView unloads it.
     */
    int voiceId = 0;

    /**
     * Stream id returned by play; onDestroyView stops it.
     */
    int streamId = 0;

    /**
     * Loads one of two prompt sounds, picked by the language check, into the shared SoundPool and
     * plays it once at full volume and normal rate when loading reports status 0. The listener set
     * here replaces any listener the shared pool already had.
     */
    private void initSound() {
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.distribution_network : R.raw.distribution_network_en, 1);
        SoundPoolController.getInstance().getSoundPool()
                .setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        if (status == 0) {//通过判断播放，得知是否加载成功
                            if (soundflag)
                                streamId = soundPool.play(voiceId, 1, 1, 1, 0, 1);

                        }
                    }
                });
    }

    /**
     * True only when Wi-Fi is on, a connection exists and its SSID contains "IPCAM_"; it changes
     * no fields.
     */
    private boolean setWifiInfo() {
        if (WifiUtil.checkWifiIsOpen()) {
            WifiInfo nowWifiInfo = WifiUtil.getNowWifiInfo();

            if (nowWifiInfo != null) {
                String s = nowWifiInfo.getSSID();
                if (!TextUtils.isEmpty(s) && s.contains("IPCAM_")) {
                    return true;
                }

            }
        }
        return false;
    }


    /**
     * showNow commits at once under the child fragment manager with a fixed tag, so the fragment
     * must still be attached.
     */
    private void showDialogBigFragment(String title, String content, int what) {
        StandardBigDialogFragment standardBigDialogFragment = new StandardBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        standardBigDialogFragment.initContent(title, content, what, true);
        standardBigDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * Sets go_to_connect before leaving for system settings so onResume knows to check the network
     * on return.
     */
    public void gotoWifi() {
        nowStatus = Status.go_to_connect;
        WifiUtil.openSystemWifi(mActivity);
    }


    /**
     * For any message, sets connecting and, outside I8, shows the checking dialog with code 65706.
     * onResume posts here after 300 ms; case 65705 and onDestroyView clear pending messages.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            nowStatus = Status.connecting;
            if (mActivity == null) {
                return;
            }
            if (type != AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.check_distribution_network), 65706, 60);
        }
    };

    /**
     * Set by 65705 during the hotspot check, read and cleared by 20892, and exposed through
     * isPause().
     */
    boolean isPause = false;

    /**
     * Goes no_connect, then go_to_connect in gotoWifi, connecting in handler and connected in
     * 65705; stopProgress and a failed check in onResume set it back to no_connect.
     */
    private Status nowStatus = Status.no_connect;

    public static enum Status {
        no_connect, go_to_connect, connecting, connected
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_wifi_distribution_network_layout;
    }

    /**
     * The bus and controller registrations made here are removed in onDestroyView; state and the
     * sound flag are reset each time the view is built.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        nowStatus = Status.no_connect;
        getViewDataBinding().deviceApLayoutTitle.setInit
                (mActivity.getResources().getString(R.string.wireless_hotspot_connection), this);
        getViewDataBinding().deviceApLayoutTv3.setOnClickListener(this);
        getViewDataBinding().deviceApLayoutTv4.setOnClickListener(this);
        getViewDataBinding().rood.setOnClickListener(this);
        soundflag = true;
        initSound();
    }


    /**
     * The start button calls the I8 or normal add with the stored ssid and password and blocks
     * back until a result message arrives; tv4 opens the device-not-found help.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.device_ap_layout_tv3:
                if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD)
                    AddDeviceController.getInstance().addLocalDeviceI8(ssid, password);
                else
                    AddDeviceController.getInstance().addLocalDevice(ssid, password);
                onBackPressed = false;
                break;

            case R.id.back:
                mActivity.onBackPressed();
                break;

            case R.id.device_ap_layout_tv4:
                //设备找不到的问题 弹一个框出来
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_to_do_device_not_found), mActivity.getResources().getString(R.string.reasons_device_not_found), 0);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setType(AddDeviceForDeviceInitFragment.AddDeviceType type) {
        this.type = type;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * Runs only after gotoWifi. After 500 ms, if the hotspot is joined and no process fragment
     * exists, handler is posted after 300 ms. Otherwise a toast asks the user to pick the hotspot,
     * an existing process fragment gets 69650, state and back are reset and the add is stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (nowStatus == Status.go_to_connect) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    boolean setWifiInfo = setWifiInfo();
                    if (setWifiInfo) {
                        if (checkWifiProcessNoAdd()) {
                            handler.sendEmptyMessageDelayed(0, 300);
                        }

                    } else {
                        if (mActivity != null)
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_WIFI_hotspot), 3000);

                        if (!checkWifiProcessNoAdd()) {
                            LiveDataBusController.getInstance().sendBusMessage("AddDeviceForWifiProcessFragment",
                                    Message.obtain(null, 69650, 0));
                        }
                        nowStatus = Status.no_connect;
                        onBackPressed = true;
                        AddDeviceController.getInstance().stopAddDevice();
                    }
                }
            }, 500);


        }

    }

    /**
     * Clears pending handler messages, stops and unloads the sound, then removes the registrations
     * made in init before calling super.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        //如果这个界面被摧毁了 声音也没了呀
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(streamId);
        SoundPoolController.getInstance().getSoundPool().unload(voiceId);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    public void setNowStatus(Status nowStatus) {
        this.nowStatus = nowStatus;
    }

    /**
     * isAdded guards results that arrive after detach; the method resets state and closes the
     * 65706 loading dialog on the host chosen by type.
     */
    private void stopProgress() {
        if (isAdded()) {
            setNowStatus(Status.no_connect);
            if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                ((IpConnectionActivity) mActivity).cancleLoadDialogNoCheckIsShow(65706);
            } else
                ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }


    /**
     * Returns true in both branches; when allowed it stops the add and asks the host to exit,
     * otherwise it only shows a wait toast.
     */
    @Override
    public boolean onBackPressed() {
        if (onBackPressed) {
            AddDeviceController.getInstance().stopAddDevice();
            if (type == AddDeviceForDeviceInitFragment.AddDeviceType.I8_WIFI_ADD) {
                ((IpConnectionActivity) mActivity).addDeviceForWifiExit();
            } else {
                ((MainAcitivty) mActivity).addDeviceForWifiExit();
            }
            return true;
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.adding_devices_distribution_network_wait_patiently, ToastUtils.getToastUtils(), mActivity);
            return true;
        }
    }

    public void setWifi(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    /**
     * Only a positive answer acts: 69648 and 69649 reopen system Wi-Fi, 69646, 69650 and 69653
     * stop the add, and other codes are ignored.
     */
    @Override
    public void selectResult(boolean result, int what) {
        if (result) {
            switch (what) {
                case 69648:
                case 69649:
                    WifiUtil.openSystemWifi(mActivity);
                    break;
                case 69646:
                case 69650:
                case 69653:
                    AddDeviceController.getInstance().stopAddDevice();
                    break;
            }
        }

    }


    /**
     * The cancel button is hidden, and the answer comes back to selectResult with the given code.
     */
    public void showDialogFragment(String content, int what) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(content, what, true);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

}
