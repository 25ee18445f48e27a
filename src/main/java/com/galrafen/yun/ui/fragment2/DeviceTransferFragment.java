/*
 * Walks the user through handing one device over to another account, with the value in state
 * choosing which panel setCalibrationView shows. Taps in onSingleClick start view-model requests,
 * and their results come back to handleMessage keyed by message code. Most successes start the
 * next request in turn: account lookup, code send and check, restore defaults, delete from the
 * app's own service, delete on the cloud side, then the transfer call. A failing step records
 * failedType so the retry button resumes there, and a bind path re-attaches the device after
 * failure. setDeviceInfoBean must run before any step, and onDestroyView unregisters from the bus
 * and stops the countdown.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.HttpResultQueryAccount;
import com.galrafen.yun.bean.VerificationCodeTokenInfoBean;
import com.galrafen.yun.controller.AlarmController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.DeviceTransferLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.HasTitleBlueWhiteDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DeviceTransferViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets bus messages registered under TAG through handleMessage, and title and button taps through
 * onSingleClick.
 */
public class DeviceTransferFragment extends BaseViewModelFragment<DeviceTransferViewModel, DeviceTransferLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    public final static String TAG = "DeviceTransferFragment";
    /**
     * What-code for the handler's one-second countdown ticks; its value 1 is unrelated to the
     * state and failedType constants that share it.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;

    /**
     * Values of state: INIT shows the explanation, ENTER_ACCOUNT the account field, SEND_CODE the
     * code field, TRANSFER the in-progress panel with back hidden, and SUCCESS and FAILED the
     * result panel.
     */
    private final static int ENTER_ACCOUNT = 1;
    private final static int SEND_CODE = 2;
    private final static int TRANSFER = 3;
    private final static int SUCCESS = 4;
    private final static int FAILED = 5;
    /**
     * Values of failedType, naming the step that failed: RESTORE is restoreDefault, DELETE is
     * deleteDeviceToOurService, DELETE_ALY is deleteDevice and DEVICE_TRANSFER is deviceTransfer;
     * they reuse the numbers of the state values but live in a separate field.
     */
    private final static int RESTORE = 0;
    private final static int DELETE = 1;
    private final static int DELETE_ALY = 2;
    private final static int DEVICE_TRANSFER = 3;
    private final static int INIT = 0;
    private int state = 0;//当前状态
    private int failedType = 0;/*失败 返回类型*/


    /**
     * The device being handed over; null until setDeviceInfoBean and again after onDestroyView,
     * and the transfer and bind steps all dereference it.
     */
    private DeviceInfoBean deviceInfoBean = null;
    /**
     * account is the target account bound to the input field, accountMy the signed-in user's own
     * account for display, and code the typed verification code.
     */
    private ObservableField<String> account = new ObservableField<>("");

    private ObservableField<String> accountMy = new ObservableField<>("");
    private ObservableField<String> code = new ObservableField<>("");

    /**
     * Seconds left before tvSendCode accepts another tap; set to 180 on a successful send and
     * counted down by handler.
     */
    private int mCountDown = 0;
    /**
     * Returned as msg.obj by a successful code check (20874) and passed on to deviceTransfer.
     */
    private String transferToken = "";
    /**
     * Last token from the picture verification (20757), reused whenever the code is resent after
     * binding.
     */
    private String accessToken = "";
    /**
     * True once the user retries; a failing step shows the retry dialog only while this is set,
     * and a successful transfer clears it.
     */
    private boolean isTransfer = false;
    /**
     * Set for gun-ball devices, so restoreDefault targets the first child device instead of the
     * parent; nothing resets it to false.
     */
    private boolean isGunBall = false;
    /**
     * Child devices of an NVR or gun-ball parent, empty for other devices; passed to
     * deviceTransfer together with the parent.
     */
    private List<DeviceInfoBean> deviceInfoBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.device_transfer_layout;
    }


    @Override
    public Class<DeviceTransferViewModel> getModelClass() {
        return DeviceTransferViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


    @Override
    public void init() {
        // Registering under TAG lets bus messages addressed to "DeviceTransferFragment" reach
        // handleMessage; setCalibrationView then shows the INIT panel.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        initView();
        setCalibrationView();
    }

    private void initView() {
        // Needs UserInfoController to hold a user bean already; the three observable fields go to
        // the binding so the layout reads and writes them.
        setAccountMy(UserInfoController.getInstance().getUserInfoBean().account);
        getViewDataBinding().setAccountMy(accountMy);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setCode(code);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.device_transfer), this);
        getViewDataBinding().tvButton.setOnClickListener(this);
        getViewDataBinding().tvTransferAgain.setOnClickListener(this);
        getViewDataBinding().tvBinding.setOnClickListener(this);
        getViewDataBinding().tvSendCode.setOnClickListener(this);
    }


    /**
     * notifyChange after set refreshes bound views even when set skipped notifying because the
     * same object was passed.
     */
    public void setAccountMy(String accountMy) {
        this.accountMy.set(accountMy);
        this.accountMy.notifyChange();
    }


    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // Leaving after SUCCESS also posts message 20875 to DeviceSettingFragment, the same
            // notice the Complete button sends.
            case R.id.back:
                mActivity.onBackPressed();
                if (state == SUCCESS) {
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 20875, 0, 0));
                }
                break;
            case R.id.tvButton:
                // From INIT a tap only moves to ENTER_ACCOUNT and redraws; from ENTER_ACCOUNT the
                // state is left alone and changes only when the 65816 lookup result arrives.
                if (state == INIT) {
                    state = ENTER_ACCOUNT;
                } else if (state == ENTER_ACCOUNT) {
                    if (TextUtils.isEmpty(account.get())) {
                        String msgError = getResources().getString(R.string.account_cannot_empty);
                        ToastUtils.getToastUtils().showToast(mActivity, msgError);
                        return;
                    }
                    baseViewModel.queryAccount(account.get());
                } else if (state == SEND_CODE) {
                    if (TextUtils.isEmpty(code.get())) {
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.please_enter_verification_code));
                        return;
                    }
                    baseViewModel.verifyTransferCode(account.get(), code.get());
                    ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 20874);

                } else if (state == TRANSFER) {
                    // Tapping Next while the transfer runs only marks the page FAILED; failedType
                    // keeps its last value, so a retry resumes from that step.
                    state = FAILED;
                } else if (state == SUCCESS) {
                    mActivity.onBackPressed();
                    LiveDataBusController.getInstance().sendBusMessage("DeviceSettingFragment", Message.obtain(null, 20875, 0, 0));
                    return;
                }
                setCalibrationView();
                break;
            case R.id.tvBinding:
                // Binding re-attaches the device by product key and device name; loading dialog
                // 20876 is closed by the 20876, 65545 or 20828 handling.
                baseViewModel.bindDevice(deviceInfoBean.productKey, deviceInfoBean.deviceName);
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 20876);
                break;
            case R.id.tvTransferAgain:
                // isTransfer makes any later failure open the retry dialog. Only one failedType
                // check can match, and the later steps follow from the success handlers. Loading
                // dialog 20875 covers the whole chain and closes on any step's failure or on the
                // final 20875 result.
                isTransfer = true;
                if (failedType == RESTORE) {
                    baseViewModel.restoreDefault(isGunBall ? deviceInfoBeans.get(0).getDeviceId() : deviceInfoBean.getDeviceId(), isGunBall);
                }
                if (failedType == DELETE) {
                    baseViewModel.deleteDeviceToOurService(deviceInfoBean.getDeviceId());
                }
                if (failedType == DELETE_ALY) {
                    baseViewModel.deleteDevice(deviceInfoBean.getDeviceId());
                }
                if (failedType == DEVICE_TRANSFER) {
                    baseViewModel.deviceTransfer(account.get(), transferToken, deviceInfoBean, deviceInfoBeans);
                }
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 20875);
                break;
            // Taps are ignored while the countdown runs; this first send carries an empty token,
            // and a resend with a token comes from 20757.
            case R.id.tvSendCode:
                //获取验证码
                if (mCountDown > 0) {
                    return;
                }
                baseViewModel.sendTransferCode(account.get(), "");

                break;
        }
    }


    /**
     * Call before any click or result handling, since those read deviceInfoBean. NVR and gun-ball
     * devices both load their children from DeviceListController, but only gun-ball sets
     * isGunBall; any other type gets an empty list.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            deviceInfoBeans = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
        } else if (DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
            isGunBall = true;
            deviceInfoBeans = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
        } else {
            deviceInfoBeans = new ArrayList<>();
        }
    }


    /**
     * Bus messages arrive keyed by msg.what; for the result codes, arg1 0 marks success, while
     * 65593 and 65592 carry a dialog id in arg1. The method always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20755:
                // A 20755 success opens the picture verification overlay, the same one shown after
                // error 1057 when imageInfo is already cached.
                if (msg.arg1 == 0) {
                    createVerificationCodeFragment(TAG, "transfer_device");
                }
                break;
            case 20757: {
                //带验证 token 重新发送验证码
                VerificationCodeTokenInfoBean tokenInfoBean = (VerificationCodeTokenInfoBean) msg.obj;
                // Saved so that the resends after binding (20828, 65545) reuse the same token.
                accessToken = tokenInfoBean.getToken();
                baseViewModel.sendTransferCode(account.get(), tokenInfoBean.getToken());
                break;
            }
            case 20828: {
                // obj is the rename request's Bundle; the code is resent with the last verification token.
                ((MainAcitivty) mActivity).cancleLoadDialog(20876);
                mActivity.onBackPressed();
                baseViewModel.sendTransferCode(account.get(), accessToken);
                break;
            }
            // The target must be a different user with a non-empty identityId before the code step
            // opens; otherwise a toast explains why, and a null result or body changes nothing.
            case 65816:
                Bundle bundleQueryAccount = (Bundle) msg.obj;
                if (msg.arg1 == 0) {
                    HttpResultQueryAccount httpResultQueryAccount = bundleQueryAccount.getParcelable("success_msg");
                    if (httpResultQueryAccount != null && httpResultQueryAccount.getBody() != null) {
                        if (httpResultQueryAccount.getBody().getUserId().equals(UserInfoController.getInstance().getUserInfoBean().getUserId())) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_do_not_enter_your_own_account));
                        } else {
                            if (!TextUtils.isEmpty(httpResultQueryAccount.getBody().getIdentityId())) {
                                state = SEND_CODE;
                                setCalibrationView();
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.http_error_code_1008));
                            }
                        }
                    }
                } else {
                    String errorMsg = bundleQueryAccount.getString("error_msg");
                    ToastUtils.getToastUtils().showToast(mActivity, errorMsg);
                }
                break;
            // On success the countdown stops and the chain starts at restoreDefault; for a
            // gun-ball device this reads deviceInfoBeans.get(0), so its child list must not be
            // empty.
            case 20874:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    transferToken = (String) msg.obj;
                    state = TRANSFER;
                    setCalibrationView();
                    handler.removeCallbacksAndMessages(null);
                    baseViewModel.restoreDefault(isGunBall ? deviceInfoBeans.get(0).getDeviceId() : deviceInfoBean.getDeviceId(), isGunBall);
                } else {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AliyunRequestHelper.showToast(mActivity, R.string.verification_code_verification_failed, toastUtils, mActivity);
                }
                break;
            case 20873:
                Bundle bundleSendTrn = (Bundle) msg.obj;
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    // 60 * 3 = 180: ticks then show 179 down to 0, one a second, and the 181st
                    // tick restores the send label.
                    mCountDown = 60 * 3;
                    handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
                } else {
                    int errorCode = bundleSendTrn.getInt("error_code");
                    String errorMessage = bundleSendTrn.getString("error_msg");
                    // Error 1057 asks for picture verification: if shared preferences hold no
                    // "imageInfo" it is fetched first, otherwise the overlay opens at once.
                    if (errorCode == 1057) {
                        String json = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        if (TextUtils.isEmpty(json)) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            createVerificationCodeFragment(TAG, "transfer_device");
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, errorMessage);
                    }
                }
                break;
            // 65599, 65597 and 65546 are recorded as RESTORE, DELETE and DELETE_ALY on failure.
            // Each success issues the next request, ending in deviceTransfer. Each failure closes
            // dialog 20875 and shows FAILED.
            case 65599:
                if (msg.arg1 == 0) {
                    baseViewModel.deleteDeviceToOurService(deviceInfoBean.getDeviceId());
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(20875);
                    state = FAILED;
                    failedType = RESTORE;
                    setCalibrationView();
                    if (isTransfer) {
                        createDialogFragment(0);
                    }
                }
                break;
            case 65597:
                if (msg.arg1 == 0) {
                    baseViewModel.deleteDevice(deviceInfoBean.getDeviceId());
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(20875);
                    state = FAILED;
                    failedType = DELETE;
                    setCalibrationView();
                    if (isTransfer) {
                        createDialogFragment(0);
                    }
                }
                break;
            case 65546:
                if (msg.arg1 == 0) {
                    // Before the transfer request, the device's alarms and its entry in
                    // DeviceListController are dropped locally.
                    AlarmController.getInstance().deviceDelete(deviceInfoBean.getDeviceId());
                    DeviceListController.getInstance().removeDeviceInfoBean(deviceInfoBean.getDeviceId());
                    baseViewModel.deviceTransfer(account.get(), transferToken, deviceInfoBean, deviceInfoBeans);
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(20875);
                    state = FAILED;
                    failedType = DELETE_ALY;
                    setCalibrationView();
                    if (isTransfer) {
                        createDialogFragment(0);
                    }
                }
                break;
            // iotId starts as the device's own id and is replaced by an "iotId" field in the
            // response data when present. The list screen gets arg1 1 for non-NVR and 0 for NVR
            // devices. A failed bind shows FAILED and the bind retry dialog (type 1) whatever
            // isTransfer holds, leaving failedType as it was.
            case 20876:
                if (msg.arg1 == 0) {
                    // Sends MainAcitivty 65593 with arg1 20876, the same pairing this fragment
                    // itself handles as closing the load dialog of that id.
                    LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20876, 0));
                    Bundle bundle = (Bundle) msg.obj;
                    String iotId = deviceInfoBean.deviceId;
                    AliyunIoTResponse aliyunIoTResponse = bundle.getParcelable("success_msg");
                    if (aliyunIoTResponse != null && !TextUtils.isEmpty(aliyunIoTResponse.getData())) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(aliyunIoTResponse.getData(), JsonObject.class);
                        if (jsonObject.has("iotId")) {
                            iotId = jsonObject.get("iotId").getAsString();
                        }
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, msg.what, !DevicePkTypeUtil.isNvrDevice(deviceInfoBean.getProductKey()) ? 1 : 0, 0, deviceInfoBean));
                    // With a nickname, the name is written under the resolved iotId and the page
                    // stays until that result arrives; without one the dialog closes and the page
                    // pops.
                    if (!TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                        baseViewModel.editName(iotId, deviceInfoBean.getDeviceNickName());
                    } else {
                        ((MainAcitivty) mActivity).cancleLoadDialog(20876);
                        mActivity.onBackPressed();
                    }
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(20876);
                    state = FAILED;
                    setCalibrationView();
                    createDialogFragment(1);
                }
                break;
            // On both outcomes it closes dialog 20876, pops the page and resends the code with
            // accessToken; only success also stores the nickname through setNickName.
            case 65545:
                if (msg.arg1 == 0) {
                    baseViewModel.setNickName(deviceInfoBean.getDeviceId(), deviceInfoBean.getDeviceNickName());
                    ((MainAcitivty) mActivity).cancleLoadDialog(20876);
                    mActivity.onBackPressed();
                    baseViewModel.sendTransferCode(account.get(), accessToken);
                } else {
                    ((MainAcitivty) mActivity).cancleLoadDialog(20876);
                    mActivity.onBackPressed();
                    baseViewModel.sendTransferCode(account.get(), accessToken);
                }
                break;
            // Success counts only when the list under "success_msg" holds at least one device; a
            // missing or empty list is handled like an error. The local list hides the field of
            // the same name.
            case 20875:
                ((MainAcitivty) mActivity).cancleLoadDialog(20875);
                if (msg.arg1 == 0) {
                    Bundle bundleTransfer = (Bundle) msg.obj;
                    ArrayList<DeviceInfoBean> deviceInfoBeans = bundleTransfer.getParcelableArrayList("success_msg");
                    if (deviceInfoBeans != null && deviceInfoBeans.size() > 0) {
                        state = SUCCESS;
                        isTransfer = false;
                        setCalibrationView();
                    } else {
                        state = FAILED;
                        failedType = DEVICE_TRANSFER;
                        setCalibrationView();
                        if (isTransfer) {
                            createDialogFragment(0);
                        }
                    }
                } else {
                    state = FAILED;
                    failedType = DEVICE_TRANSFER;
                    setCalibrationView();
                    if (isTransfer) {
                        createDialogFragment(0);
                    }
                }
                break;
            // 65593 and 65592 let other screens close or open a load dialog whose id is in arg1.
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
        }
        return false;
    }

    /**
     * Opens the picture verification screen over R.id.fl, passing TAG as its origin and
     * "transfer_device" as its type.
     */
    private void createVerificationCodeFragment(String from, String type) {
        VerificationCodeFragment verificationCodeFragment = new VerificationCodeFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(verificationCodeFragment)) {
            verificationCodeFragment.setInit(from, type);
            addNoAnimFragment(verificationCodeFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    /**
     * Built without a looper argument, so it runs on the looper of the thread that creates the
     * fragment; each tick schedules the next until mCountDown runs out.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                // Post-decrement tests the old value: with 1 left the label shows (0), and the
                // next tick finds 0, drops it to -1 and the else branch resets it to 0.
                if (mCountDown-- > 0) {
                    String content = mActivity.getResources().getString(R.string.send_resend) + "(" + mCountDown + ")";
                    getViewDataBinding().tvSendCode.setText(content);
                    getViewDataBinding().tvSendCode.setTextColor(getResources().getColor(R.color.color_85));
                    getViewDataBinding().tvSendCode.setTextSize(15);
                    handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
                } else {
                    mCountDown = 0;
                    getViewDataBinding().tvSendCode.setText(mActivity.getResources().getString(R.string.send_verification_code));
                    getViewDataBinding().tvSendCode.setTextColor(getResources().getColor(R.color.base_blue));
                    getViewDataBinding().tvSendCode.setTextSize(17);
                }
            }
        }
    };

    /**
     * type 0 offers a transfer retry and 1 a bind retry, and type is also passed as from. Choice 1
     * rebinds; any other choice restarts the whole chain from restoreDefault with isTransfer set,
     * whatever failedType holds. The dialog comes from getInstance and is sized by the dp_280 and
     * dp_176 dimensions.
     */
    public void createDialogFragment(int type) {
        String msgTitle = getResources().getString(type == 0 ? R.string.transfer_again : R.string.binding_resend);
        String name = getResources().getString(type == 0 ? R.string.transfer_failed_resend : R.string.binding_failed_resend);
        HasTitleBlueWhiteDialogFragment mHasTitleBlueWhiteDialogFragment = HasTitleBlueWhiteDialogFragment.getInstance();
        if (!FragmentCheckUtil.fragmentIsAdd(mHasTitleBlueWhiteDialogFragment)) {
            String cancle = getResources().getString(R.string.retry);
            int[] adS = new int[2];
            adS[0] = getResources().getDimensionPixelSize(R.dimen.dp_280);
            adS[1] = getResources().getDimensionPixelSize(R.dimen.dp_176);
            mHasTitleBlueWhiteDialogFragment.setInit(msgTitle, name, cancle, adS, type, new HasTitleBlueWhiteDialogFragment.SelectResult() {

                @Override
                public void typeSelectResult(int postion, int from, String name) {
                    if (postion == 1) {
                        baseViewModel.bindDevice(deviceInfoBean.productKey, deviceInfoBean.deviceName);
                    } else {
                        isTransfer = true;
                        baseViewModel.restoreDefault(isGunBall ? deviceInfoBeans.get(0).getDeviceId() : deviceInfoBean.getDeviceId(), isGunBall);
                    }
                }
            });
            addNoAnimFragment(mHasTitleBlueWhiteDialogFragment, R.id.fl, HasTitleBlueWhiteDialogFragment.TAG);
        }
    }

    /**
     * Unregistering keeps bus messages from reaching this fragment once its views are gone, and
     * clearing the handler stops countdown ticks that would touch the binding.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        handler.removeCallbacksAndMessages(null);
        deviceInfoBean = null;
        deviceInfoBeans = null;
        mCountDown = 0;
        super.onDestroyView();
    }

    /**
     * A child screen in R.id.fl, such as the verification overlay or retry dialog, is closed first
     * and the back press consumed; returning false leaves the press to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    /**
     * Hides every panel and resets the main button to a visible Next, then shows only what the
     * current state needs, so call it after each change to state. FAILED hides Next and shows the
     * bind and retry buttons.
     */
    public void setCalibrationView() {
        getViewDataBinding().clExplain.setVisibility(View.GONE);
        getViewDataBinding().clAccount.setVisibility(View.GONE);
        getViewDataBinding().clVerificationCode.setVisibility(View.GONE);

        getViewDataBinding().clDeviceTransfer.setVisibility(View.GONE);
        getViewDataBinding().clTransfer.setVisibility(View.GONE);
        getViewDataBinding().tvButton.setVisibility(View.VISIBLE);
        getViewDataBinding().tvButton.setText(getResources().getString(R.string.next));
        getViewDataBinding().tvBinding.setVisibility(View.GONE);
        getViewDataBinding().tvTransferAgain.setVisibility(View.GONE);
        getViewDataBinding().title.getBack().setVisibility(View.VISIBLE);


        if (state == INIT) {
            getViewDataBinding().clExplain.setVisibility(View.VISIBLE);
        }

        if (state == ENTER_ACCOUNT) {
            getViewDataBinding().clAccount.setVisibility(View.VISIBLE);
        }

        if (state == SEND_CODE) {
            getViewDataBinding().clVerificationCode.setVisibility(View.VISIBLE);
        }

        if (state == TRANSFER) {
            getViewDataBinding().clDeviceTransfer.setVisibility(View.VISIBLE);
            getViewDataBinding().title.getBack().setVisibility(View.GONE);
        }

        if (state == SUCCESS) {
            getViewDataBinding().clTransfer.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTransfer.setText(getResources().getString(R.string.transfer_success));
            getViewDataBinding().ivTransfer.setImageResource(R.mipmap.disk_format_end);
            getViewDataBinding().tvButton.setText(getResources().getString(R.string.complete));
        }

        if (state == FAILED) {
            getViewDataBinding().clTransfer.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTransfer.setText(getResources().getString(R.string.transfer_failed));
            getViewDataBinding().ivTransfer.setImageResource(R.mipmap.img_operation_failed);
            getViewDataBinding().tvButton.setVisibility(View.GONE);
            getViewDataBinding().tvBinding.setVisibility(View.VISIBLE);
            getViewDataBinding().tvTransferAgain.setVisibility(View.VISIBLE);
        }

    }

}
