/*
 * Runs the change-password screen: the account is prefilled from UserInfoController, an SMS code
 * is requested with a 120-second countdown on its button, and two matching new passwords plus the
 * code are submitted through ChangePasswordViewModel. Replies arrive as Message objects in
 * handleMessage through the LiveDataBusController registration made in init and removed in
 * onDestroyView. The what value picks the action and arg1 carries the outcome. Loading dialogs on
 * the host MainAcitivty are opened and closed by calling handleMessage again with 65592 or 65593,
 * keyed by the request's what value. Some replies add a VerificationCodeFragment into R.id.fl, and
 * back presses close it first.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.ChangePasswordLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.ChangePasswordViewModel;

public class ChangePasswordFragment extends BaseViewModelFragment<ChangePasswordViewModel, ChangePasswordLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "ChangePasswordFragment";

    /**
     * The ObservableFields are created in init and handed to the layout binding; resetPassword and
     * getVerificationCode read the typed values from them.
     */
    private ObservableField<String> account;
    private ObservableField<String> password, password2;
    private ObservableField<Boolean> passwordShow, password2Show;
    private ObservableField<String> verification;

    /**
     * Seconds left before another code may be requested; any value above zero blocks
     * getVerificationCode.
     */
    private int mCountDown;//倒计时

    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;//获取验证码计时器
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_VERIFICATION_CODE_COUNT_DOWN:
                    // Post-decrement means a tick with 120 shows "119s" and schedules the next
                    // tick. The tick that finds 0 restores the button label, stops rescheduling
                    // and leaves the counter at -1.
                    if (mCountDown-- > 0) {
                        getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                        sendCountDownMSG();
                    } else {
                        getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                    }
                    break;
            }
        }
    };
    private VerificationCodeFragment sureCancleDialogFragment;


    @Override
    public int getLayoutId() {
        return R.layout.change_password_layout;
    }

    @Override
    public Class<ChangePasswordViewModel> getModelClass() {
        return ChangePasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 is the what value of the request, such as 65541 or 65549, passed on so the open
            // and close calls refer to the same request.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65541://修改密码
                // arg1 0 calls the activity's exitLogin with 65604. Any other value closes the
                // 65541 loading dialog and shows the message text, if one was sent.
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).exitLogin(65604);
                } else {
                    handleMessage(Message.obtain(null, 65593, 65541, 0));
                    if (msg.obj instanceof String)
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 20755:
                // Only arg1 0 opens the verification fragment with type "reset_pswd".
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment("ChangePasswordFragment", "reset_pswd");
                }
                break;
            case 20757:
                getVerificationCode();
                break;
            case 65549://获取手机验证码
                // The 65549 loading dialog is closed first, whatever the outcome.
                handleMessage(Message.obtain(null, 65593, 65549, 0));
                // On arg1 1 during a countdown, pending ticks are cleared and one tick is sent at
                // once with the counter at 0, which resets the button label right away.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // For arg2 1057, a saved "imageInfo" preference opens the verification
                    // fragment directly; without one, the view model is asked for the image info
                    // first.
                    if (msg.arg2 == 1057) {
                        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        if (TextUtils.isEmpty(imageInfo))
                            baseViewModel.getVerificationImageInfo();
                        else
                            creatVerificationCodeFragment("ChangePasswordFragment", "reset_pswd");
                    } else if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                } else if (msg.arg1 == 0) {
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void init() {
        // Registered under TAG; onDestroyView removes the same TAG, so replies reach this fragment
        // only while its view exists.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        mCountDown = 0;

        account = new ObservableField<>("");
        verification = new ObservableField<>("");
        password = new ObservableField<>("");
        password2 = new ObservableField<>("");
        passwordShow = new ObservableField<>(false);
        password2Show = new ObservableField<>(false);

        getViewDataBinding().setAccount(account);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setPassword2(password2);
        getViewDataBinding().setShowPassword(passwordShow);
        getViewDataBinding().setShowPassword2(password2Show);

        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().showHidePassword2.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);

        // With no user info bean, the account stays empty and code requests are refused with the
        // empty-account toast.
        if (UserInfoController.getInstance().getUserInfoBean() != null)
            setAccount(UserInfoController.getInstance().getUserInfoBean().getAccount());
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.edit_password), this);
    }

    @Override
    public boolean onBackPressed() {
        // A fragment in R.id.fl, such as the verification fragment, is removed first and the back
        // press is consumed. Otherwise false is returned.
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
        // Clears pending countdown ticks, so no tick touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                // The value is flipped first and then read back, so the input type matches the new
                // state; the cursor is then moved to the end of the text.
                setPasswordShow(!passwordShow.get());
                //输入不显示密码
                if (!passwordShow.get()) {
                    getViewDataBinding().loginPassword.setInputType(0x00000081);
                    //输入显示密码
                } else {
                    getViewDataBinding().loginPassword.setInputType(0x00000090);
                }
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.show_hidePassword2:
                setPassword2Show(!password2Show.get());
                //输入不显示密码
                if (!password2Show.get()) {
                    getViewDataBinding().loginPassword2.setInputType(0x00000081);
                    //输入显示密码
                } else {
                    getViewDataBinding().loginPassword2.setInputType(0x00000090);
                }
                getViewDataBinding().loginPassword2.setSelection(password2.get().length());
                break;
            case R.id.get_verification_code://获取验证码
                getVerificationCode();
                break;
            case R.id.complete:
                resetPassword();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    private void resetPassword() {
        String s = checkLoginInfo(password.get(), password2.get(), verification.get());
        if (TextUtils.isEmpty(s)) {
            // password2 is passed, which equals password once checkLoginInfo passes. The loading
            // dialog opens only when the view model reports the request as sent.
            if(baseViewModel.resetPassword(account.get(), password2.get(), verification.get()))
                handleMessage(Message.obtain(null, 65592, 65541, 0));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, s);
        }
    }

    private void getVerificationCode() {
        // The account is trimmed here, so " 1381 " is sent as "1381". Taps during a countdown
        // return before any toast or request.
        String account = this.account.get().trim();
        if (mCountDown > 0)
            return;
        if (TextUtils.isEmpty(account))
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        else if (baseViewModel.getVerificationCode(account)) {
            handleMessage(Message.obtain(null, 65592, 65549, 0));
            // Opens the loading dialog, then starts the countdown at 120 with its first tick one
            // second later.
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    //校验密码和验证码,返回错误提示,无误时返回空串
    private String checkLoginInfo(String password, String password2, String verification) {
        // Checks run in order and the first failure wins: empty password, mismatch, length outside
        // 6 to 16 inclusive, then empty code. Matching "abc12" has 5 characters and gets the
        // format error; matching "abc123" passes the length check.
        String error = "";
        if (TextUtils.isEmpty(password)) {
            error = mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (!password.equals(password2)) {
            error = mActivity.getResources().getString(R.string.new_password_not_match);
        } else if (password.length() < 6 || password.length() > 16) {
            error = mActivity.getResources().getString(R.string.password_formal_error);
        } else if (TextUtils.isEmpty(verification)) {
            error = mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        }
        return error;
    }


    /*弹出短信,图片验证码*/
    private void creatVerificationCodeFragment(String fragmentTAG, String phoneVerificationCodeType) {
        // One instance is kept and reused. It is initialised and added only when it is not already
        // added, so repeated replies do not stack copies in R.id.fl.
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(fragmentTAG, phoneVerificationCodeType);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    private void sendCountDownMSG() {
        // Each tick schedules the next one second later, so the label counts down once per second.
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }


    public void setAccount(String account) {
        // The setters do nothing before init has created the fields, so a value set earlier is
        // lost.
        if (this.account != null) {
            this.account.set(account);
        }
    }

    public void setPassword(String password) {
        if (this.password != null) {
            this.password.set(password);
        }
    }

    public void setPassword2(String password2) {
        if (this.password2 != null) {
            this.password2.set(password2);
        }
    }

    public void setPassword2Show(boolean password2Show) {
        if (this.password2Show != null) {
            this.password2Show.set(password2Show);
        }
    }

    public void setPasswordShow(boolean passwordShow) {
        if (this.passwordShow != null) {
            this.passwordShow.set(passwordShow);
        }
    }

    public void setVerification(String verification) {
        if (this.verification != null) {
            this.verification.set(verification);
        }
    }
}
