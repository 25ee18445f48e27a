/*
 * Shows a progress screen while a device is set up on Wi-Fi and bound, and turns the add-device
 * flow's result messages into screens, dialogs and toasts. init registers the fragment with the
 * LiveDataBus and with AddDeviceController so that their messages reach handleMessage. It also
 * starts a main-thread Handler that moves a circular progress view up once a second. Each outcome
 * message sets the onBackPressed flag, which lets a later back press stop the flow and leave;
 * failure outcomes also stop the ticking and reset the ring to 0. onDestroyView undoes the
 * registrations, drops pending ticks and stops the flow.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.AliyunDevice_IoTResponseBean;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.controller.AcceptFromController;
import com.galrafen.yun.controller.AddDeviceController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AddDeviceForWifiLoadLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.StandardBigDialogFragment;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForWifiLoadFragment extends BaseFragment<AddDeviceForWifiLoadLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardInterfaceDialogFragment.SelectResult, AcceptFromController {
    /**
     * Key used both to register and to unregister on the LiveDataBus, so the two calls must pass
     * the same value; it differs from the class name.
     */
    public final static String TAG = "AddDeviceForWifiProcessFragment";
    /**
     * Set true once any outcome message arrives in handleMessage; until then back presses are
     * swallowed with a wait toast instead of aborting the flow.
     */
    private boolean onBackPressed;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_wifi_load_layout;
    }

    @Override
    public void init() {
        onBackPressed = false;
        // Both registrations route their messages into handleMessage; onDestroyView removes them
        // with the same TAG and instance.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().addDeviceProcessLayoutTitle.setInit(mActivity.getResources().getString(R.string.add_device), this);
        // The first tick comes after one second and each tick schedules the next, so progress
        // reads 1, 2, 3 and so on at about one step per second.
        progressHandler.sendEmptyMessageDelayed(0, 1000);
        getViewDataBinding().addDeviceProcessLayoutTv3.setOnClickListener(this);
        getViewDataBinding().addDeviceProcessLayoutTv4.setOnClickListener(this);
        String hear_WIFI_password_wrong_re_enter = mActivity.getResources().getString(R.string.hear_WIFI_password_wrong_re_enter);
        getViewDataBinding().addDeviceProcessLayoutTv3.setText(SpanUtil.addLine(hear_WIFI_password_wrong_re_enter));
        getViewDataBinding().addDeviceProcessLayoutTv4.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.hear_connection_failure)));
    }


    @Override
    public boolean handleMessage(Message message) {
        // message.obj is cast to a different type in each case, so senders must put the matching
        // object in obj; the method returns false on every path.
        switch (message.what) {
            // add device result
            case 65672:
                onBackPressed = true;
                // An arg1 of 0 means success, and obj must be an AliyunDeviceBean. The list
                // fragment gets what 65707 with arg1 1 for a non-NVR device or 0 for an NVR one
                // and arg2 1; the add screens are then cleared and the first name edit opens.
                if (message.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(((AliyunDeviceBean) message.obj).pk) ? 1 : 0, 1));
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                    ((MainAcitivty) mActivity).creatFristEditName((AliyunDeviceBean) message.obj);
                } else {
                    // On failure, a response with code 2064 shows nothing, any other non-null
                    // response opens the failure screen with empty account and vendor, and a null
                    // response or an obj of another type falls back to a failure toast.
                    if (message.obj instanceof AliyunDevice_IoTResponseBean) {
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) message.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            AliyunRequestHelper.showToast(mActivity,
                                    R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                        }
                    } else {
                        AliyunRequestHelper.showToast(mActivity,
                                R.string.add_device_fail, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
            // binding parameters could not be obtained
            case 69650:
                onBackPressed = true;
                // stopProgress closes the load dialog keyed 65706, and stopProgressFail halts the
                // ticks and shows the failed state, before the one-button dialog keyed 69650
                // appears.
                stopProgress();
                stopProgressFail();
                showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again), 69650);
                break;
            // network configuration failed
            case 69653:
                onBackPressed = true;
                stopProgressFail();
                String reasons_failure_network_distribution = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
                if (message.obj instanceof DCErrorCode) {
                    // Joins code and subcode as text with no separator; for example, code 7 and
                    // subcode 12 give 712.
                    String code = ((DCErrorCode) message.obj).code + "" + ((DCErrorCode) message.obj).subcode;
                    // This one combination shows the location-service dialog and breaks out at
                    // once, so the big failure dialog and stopProgress below are skipped.
                    if (code.equals("10160560502")) {
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
                        break;
                    } else {
                        // String.replace swaps the literal %d placeholder for the joined code
                        // text; no format conversion runs. When obj is not a DCErrorCode, the
                        // template is shown unchanged.
                        reasons_failure_network_distribution = reasons_failure_network_distribution.replace("%d", code);
                    }
                }
                showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), reasons_failure_network_distribution, 69646);
                stopProgress();
                break;
            // device binding failed
            case 1048658:
                onBackPressed = true;
                stopProgressFail();
                // An arg1 of 0 carries a bound-user bean whose account and vendor are passed to
                // the failure screen, so obj must not be null on this path.
                if (message.arg1 == 0) {
                    AliyunDevice_IoTResponseBean object = (AliyunDevice_IoTResponseBean) message.obj;
                    AliyunIoTResponse aliyunIoTResponse = object.aliyunIoTResponse;
                    String username = object.getmDeviceBindedUserInfoBean().getAccount();
                    String vendor = object.getmDeviceBindedUserInfoBean().getVendor();
                    ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, username, vendor);
                } else {
                    // Any other arg1 accepts a null obj, and then a null response with empty
                    // account and vendor is passed on.
                    AliyunDevice_IoTResponseBean obj = null;
                    if (message.obj != null) {
                        obj = (AliyunDevice_IoTResponseBean) message.obj;
                    }

                    ((MainAcitivty) mActivity).creatAddDeviceFail(obj != null ? obj.aliyunIoTResponse : null, "", "");
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void selectResult(boolean result, int type) {

    }

    @Override
    public boolean onBackPressed() {
        // After an outcome, back stops the controller's add flow and exits the Wi-Fi add screens;
        // both branches return true, so the press is always consumed here.
        if (onBackPressed) {
            AddDeviceController.getInstance().stopAddDevice();
            ((MainAcitivty) mActivity).addDeviceForWifiExit();
            return true;
        }
        AliyunRequestHelper.showToast(mActivity,
                R.string.adding_devices_distribution_network_wait_patiently, ToastUtils.getToastUtils(), mActivity);

        return true;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.add_device_process_layout_tv3:
                // The Wi-Fi password label opens the big dialog with an explicit size array: a
                // dimension-resource width and a 240 dp height. The connection label below uses
                // the dialog's default size.
                showDialogBigFragment(mActivity.getResources().getString(R.string.wifi_password_error), mActivity.getResources().getString(R.string.reasons_wifi_password_error), 0, new int[]{SeeApplication.getResourcesContext().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_240)});
                break;
            case R.id.add_device_process_layout_tv4:
                showDialogBigFragment(mActivity.getResources().getString(R.string.connection_failure), mActivity.getResources().getString(R.string.reasons_connection_failure), 0);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * One-button dialog shown synchronously through showNow on the child fragment manager; its
     * result goes to selectResult, which does nothing.
     */
    public void showDialogFragment(String content, int key) {
        StandardInterfaceDialogFragment mStandardDialogFragment = new StandardInterfaceDialogFragment<>();
        mStandardDialogFragment.hideCanle();
        mStandardDialogFragment.initContent(content, key, true);
        mStandardDialogFragment.setInterface(this);
        mStandardDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    // advances the fake progress by one percent each second, up to 99
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            float progress = getViewDataBinding().addDeviceProcessLayoutCircleprogressview.getProgress();
            // Stops rescheduling once progress reaches 99, which ends the chain; starting from 0,
            // it takes 99 ticks, about 99 seconds.
            if (progress < 99) {
                progress = progress + 1;
                getViewDataBinding().addDeviceProcessLayoutTv2.setText((int) progress + "%");
                getViewDataBinding().addDeviceProcessLayoutCircleprogressview.setProgress(progress, false);
                progressHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    private void stopProgress() {
        // Does nothing while the fragment is not attached.
        if (isAdded()) {
            ((MainAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }

    public void stopProgressFail() {
        // A null token removes every queued tick, which ends the chain before the ring is reset,
        // so no later tick can raise it again.
        progressHandler.removeCallbacksAndMessages(null);
        if (getViewDataBinding().addDeviceProcessLayoutCircleprogressview != null) {
            getViewDataBinding().addDeviceProcessLayoutCircleprogressview.setProgress(0, false);
        }
        if (getViewDataBinding().addDeviceProcessLayoutTv2 != null) {
            getViewDataBinding().addDeviceProcessLayoutTv2.setText(mActivity.getResources().getText(R.string.add_device_fail));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering keeps further controller or bus messages from reaching a fragment whose
        // view is gone. Pending ticks are dropped for the same reason, since they write to the
        // binding.
        AddDeviceController.getInstance().removeAcceptFromController(this);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);

        progressHandler.removeCallbacksAndMessages(null);
        AddDeviceController.getInstance().stopAddDevice();
        super.onDestroyView();
    }

    private void showDialogBigFragment(String title, String msg, int key, int[] MatchParent) {
        StandardBigDialogFragment mDialogFragment = new StandardBigDialogFragment<>();
        SpanUtil.getSpannableStringSize(msg, 0, msg.length(), R.dimen.font_size_16);
        mDialogFragment.initContent(title, msg, key, true);
        mDialogFragment.setInts(MatchParent);
        mDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }

    private void showDialogBigFragment(String title, String msg, int key) {
        StandardBigDialogFragment mDialogFragment = new StandardBigDialogFragment<>();
        SpanUtil.getSpannableStringSize(msg, 0, msg.length(), R.dimen.font_size_16);
        mDialogFragment.initContent(title, msg, key, true);
        mDialogFragment.showNow(getChildFragmentManager(), "StandardDialogFragment");
    }
}
