/*
 * Runs the reset-password screen: the user enters an account, a new password and a verification
 * code. Clicks start a code request or a reset through the shared view model. Results come back as
 * integer-coded messages to handleMessage, which also opens and closes the activity's loading
 * dialog. A Handler ticks a per-second countdown held in mCountDown; it relabels the code button
 * and blocks repeat requests while it runs. The login type must be set through setType before init
 * runs, because init copies it into the binding.
 */
package com.galrafen.yun.ui.fragment2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.ForgotPasswordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.viewmodel.AccountPasswordViewModel;

public class ForgotPasswordFragment extends BaseViewModelFragment<AccountPasswordViewModel, ForgotPasswordLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    public final static String TAG = "ForgotPasswordFragment";

    /**
     * Two-way fields bound into the layout by init; the methods read them back with get().trim(),
     * so init must run before any click handling.
     */
    private ObservableField<String> account;
    private ObservableField<String> password;
    private ObservableField<String> verification;
    private ObservableField<Boolean> showPassword;

    /**
     * Single reused verification-code overlay, created on first need and only added when not
     * already attached.
     */
    private VerificationCodeFragment sureCancleDialogFragment;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    /**
     * Seconds left before another code may be requested: 120 after a request, then counted down by
     * handler; values above zero block getVerificationCode.
     */
    private int mCountDown;
    private ObservableField mType;

    @Override
    public int getLayoutId() {
        return R.layout.forgot_password_layout;
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Uses the parent fragment as the store owner, so this screen's AccountPasswordViewModel
        // lives in the parent's store, not its own.
        return this.getParentFragment();
    }

    @Override
    public boolean handleMessage(Message msgObj) {
        // Each result message first closes the loading dialog that was opened with the same tag in
        // arg1 (65549 or 65541), so every show has a matching close.
        switch (msgObj.what) {
            case 20755: // 弹出验证码输入框
                if (msgObj.arg1 == 0) {
                    creatVerificationCodeFragment(TAG, "reset_pswd");
                }
                break;
            case 65549: //获取验证码完成
                handleMessage(Message.obtain(null, 65593, 65549, 0));
                // An arg1 of 1 while a countdown runs cancels pending ticks and sends one
                // immediate tick with mCountDown at 0: 0 > 0 fails, so the button label is
                // restored and further requests are unblocked.
                if (msgObj.arg1 == 1 && mCountDown != 0) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // For arg2 0x421 the code prompt is opened only once image info is stored
                    // under "imageInfo"; otherwise the view model is asked to fetch it first.
                    if (msgObj.arg2 == 0x421) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment(TAG, "reset_pswd");
                        }
                    } else {
                        if (msgObj.obj instanceof String) {
                            ToastUtils.getToastUtils().showToast(mActivity, (String) msgObj.obj);
                        }
                    }
                } else if (msgObj.arg1 == 0 && msgObj.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msgObj.obj);
                }
                break;
            case 65541: // 重置密码完成
                handleMessage(Message.obtain(null, 65593, 65541, 0));
                if (msgObj.arg1 != 0) {

                    if (msgObj.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msgObj.obj);
                    }
                } else {
                    if (msgObj.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msgObj.obj);
                    }
                    // On the arg1 == 0 path the current login type is passed back to a parent
                    // LoginFragment before leaving the screen.
                    Fragment fragment = getParentFragment();
                    if (fragment instanceof LoginFragment) {
                        ((LoginFragment) fragment).setType(type);
                    }
                    if (mActivity != null) {
                        mActivity.onBackPressed();
                    }
                }
                break;
            case 65592: // 显示加载框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msgObj.arg1);
                break;
            case 20757:
                getVerificationCode();
                break;

            case 65593: // 关闭加载框
                ((MainAcitivty) mActivity).cancleLoadDialog(msgObj.arg1);
                break;
        }
        return false;
    }

    @Override
    public void init() {
        // Registers under TAG for bus callbacks; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCountDown = 0;
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        // Copies type once, so a later setType does not reach the binding.
        mType = new ObservableField(type);
        getViewDataBinding().setType(mType);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setPassword(password);
        showPassword = new ObservableField<>(false);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // A fragment in container R.id.fl is the verification overlay; removing it consumes the
        // back press, so only the overlay closes and this screen stays.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);

            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        // Drops pending countdown ticks, since the tick handler writes to the view binding.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                // Toggles the visibility flag, then switches the input type to match and puts the
                // cursor back at the end of the current password text.
                setshowPassword(!showPassword.get());
                if (showPassword.get()) {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    getViewDataBinding().loginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.complete:
                resetPassword();
                break;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears the inputs after the framework restores view state, so restored text is not shown
        // again.
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    /**
     * 校验账号、密码和验证码
     */
    private String checkLoginInfo(String account, String pswd, String verification) {
        // Returns the message for the first failed check, in a fixed order: account, password
        // presence, length 6 to 16 inclusive (a 5-character password fails), code, then account
        // format. An empty string means every check passed. A true result from the Utils check
        // methods counts as a rejection.
        String checkEmtry;
        if (TextUtils.isEmpty(account)) {
            checkEmtry = mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(pswd)) {
            checkEmtry = mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (pswd.length() < 6 || pswd.length() > 16) {
            checkEmtry = mActivity.getResources().getString(R.string.password_formal_error);
        } else if (TextUtils.isEmpty(verification)) {
            checkEmtry = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            checkEmtry = mActivity.getResources().getString(R.string.please_enter_email_address);
        } else if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            checkEmtry = mActivity.getResources().getString(R.string.please_enter_phone);
        } else {
            return "";
        }
        return checkEmtry;
    }

    /**
     * 创建验证码输入框
     */
    private void creatVerificationCodeFragment(String model, String type) {
        // Keeps a single overlay instance; the fragmentIsAdd check stops the same fragment from
        // being added twice.
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(model, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    /**
     * 设置显示密码
     */
    public void setshowPassword(boolean afterShow) {
        // set alone fires no callback when the value is unchanged; notifyChange makes the binding
        // refresh in every case.
        if (showPassword != null) {
            showPassword.set(afterShow);
            showPassword.notifyChange();
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String account = this.account.get().trim();
        // The format check runs before the countdown and empty-account checks, so a bad account
        // format shows its message even during a countdown.
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            AliyunRequestHelper.showToast(mActivity, R.string.please_enter_phone, ToastUtils.getToastUtils(), mActivity);
            return;
        } else if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            AliyunRequestHelper.showToast(mActivity, R.string.please_enter_email_address, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        if (mCountDown > 0) return;
        if (TextUtils.isEmpty(account)) { //账号不能为空
            AliyunRequestHelper.showToast(mActivity, R.string.account_cannot_empty, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // Only an accepted request shows the loading dialog tagged 65549 and starts the 120-second
        // countdown; the result comes back in case 65549.
        if (baseViewModel.getVerificationCode(account)) {
            handleMessage(Message.obtain(null, 65592, 65549, 0));
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.unknow_errror, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * 重新设置密码
     */

    private void resetPassword() {
        String account = this.account.get().trim();
        String pswd = password.get().trim();
        String verification = this.verification.get().trim();
        String checkEmpty;
        // Sends a request only when validation returns an empty string; the loading dialog tagged
        // 65541 is closed when that result message arrives.
        if (TextUtils.isEmpty(checkEmpty = checkLoginInfo(account, pswd, verification))) {
            if (baseViewModel.resetPassword(account, pswd, verification)) {
                handleMessage(Message.obtain(null, 65592, 65541, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, checkEmpty);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                // Post-decrement: at 120 the label shows "119s" and the next tick is queued; at 1
                // it shows "0s"; at 0 the label is restored and mCountDown ends at -1.
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                    sendCountDownMSG();
                } else {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    /**
     * 发送验证码倒计时消息
     */
    private void sendCountDownMSG() {
        // Queues the next countdown tick one second later; the chain ends when the handler finds
        // mCountDown at zero or below.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    /**
     * Login type compared against LoginFragment.PHONE_TYPE and EMAIL_TYPE to choose the account
     * format check; 0 until setType is called.
     */
    int type = 0;

    /**
     * 设置登录类型
     */
    public void setType(int type) {
        this.type = type;
    }
}
