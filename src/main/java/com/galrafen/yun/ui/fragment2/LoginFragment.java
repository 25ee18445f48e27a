/*
 * Drives the account-and-password login screen and the other ways to sign in that it offers: a
 * one-tap phone number authorization page, a WeChat code exchange, and verification-code login in
 * a child fragment. init builds the observable fields, binds them to one of two layouts chosen by
 * screen size, and pre-fills the last saved account. Button taps go through onSingleClick, which
 * validates input and starts a view-model call. Results come back as message codes through
 * handleMessage, which toggles the loading dialog and moves on to the home page, a bind-account
 * screen or an error toast. Register, forgot-password, country-selection and bind screens are
 * stacked as child fragments in R.id.fl, and onBackPressed unwinds them.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.TextAdapter;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.CustomVersionFeaturesBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.bean.ShowOtherLoginBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.WeixinController;
import com.galrafen.yun.databinding.LoginLayoutBinding;
import com.galrafen.yun.databinding.LoginLittelLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.MatchesUtil;
import com.galrafen.yun.util.ScreenUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.OneClickCustomXmlConfig;
import com.galrafen.yun.viewmodel.AccountPasswordViewModel;

import common.ListUtils;

import java.util.List;

public class LoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, ViewDataBinding> implements LiveDataBusController.LiveDataBusCallBack, TextAdapter.onClick {

    /**
     * Value of type when the account field expects a phone number; checkAccountPassword treats
     * type 0 the same way.
     */
    public static int PHONE_TYPE = 0;
    /**
     * Value of type when the account field expects an email address; checkAccountPassword then
     * requires an '@' in the account.
     */
    public static int EMAIL_TYPE = 1;
    /**
     * Values for formType. FROM_WITHOUTPASSWORDFRAGMENT_TYPE makes init pre-fill the saved
     * password, and onDestroyView sets it back to FROM_OTHER_TYPE.
     */
    public static int FROM_OTHER_TYPE = 0, FROM_WITHOUTPASSWORDFRAGMENT_TYPE = 1;
    /**
     * Key used both to register and to unregister this fragment on LiveDataBusController, so the
     * two calls must keep using the same value.
     */
    public static final String TAG = "LoginFragment";
    /**
     * Set only by getLayoutId and read by every binding cast in the class; true means the binding
     * is LoginLittelLayoutBinding, false means LoginLayoutBinding.
     */
    boolean isLitter = false;
    /**
     * Either PHONE_TYPE or EMAIL_TYPE. It stays null until init runs, which is why every setter
     * below checks for null.
     */
    private ObservableField<Integer> type;
    private ObservableField<String> account, password;
    private ObservableField<Boolean> agree, showPassword;
    /**
     * Raw ObservableField bound to the no-network indicator; it is created as Boolean false in
     * init and written only through setShowNoNetWork.
     */
    private ObservableField showNoNetWork;
    /**
     * Holds the agreement sentence with both placeholders already filled in; checkAccountPassword
     * appends it to the "please tick" error text.
     */
    private String agreePrivacyPolicy;

    private SelectCountryFragment selectCountryFragment;

    private RegisterAccountFragment registerAccountFragment;
    private ForgetPasswordTypeSelectionFragment forgetPasswordTypeSelectionFragment;

    private RegisterTypeSelectionFragment registerTypeSelectionFragment;
    private OtherLoginBindAccountFragment mOtherLoginBindAccountFragment;
    private ForgotPasswordFragment forgotPasswordFragment;
    private PhoneLoginFragment mPhoneLoginFragment;

    /**
     * Replaced on each one-tap attempt by sdkInit and oneKeyLogin. closeLoginPage does nothing
     * while this is null.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private OneClickCustomXmlConfig mUIConfig;

    /**
     * Built once by creatPopup and reused; onItemClick dismisses it after an entry is picked.
     */
    private PopupWindow mPopupWindow;

    private TextAdapter textAdapter;
    /**
     * Read by init to decide whether to pre-fill the saved password. Callers must set it before
     * the view is created for it to have an effect.
     */
    private int formType = FROM_OTHER_TYPE;

    /**
     * Runs after the layout is inflated. It reads isLitter, which only getLayoutId sets, so
     * getLayoutId must already have run or the binding casts will not match the inflated layout.
     * The order inside matters: the observables must exist before the bindings receive them, and
     * setType clears account and password, so the saved account and password are applied after it.
     */
    @Override
    public void init() {
        // Registers with the bus under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);

        // The starting input mode is email (1) when UPDATA_FOR_GOOGLE is set and phone (0)
        // otherwise.
        type = new ObservableField<>(StringConstantResource.UPDATA_FOR_GOOGLE ? 1 : 0);
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        agree = new ObservableField<>(false);
        showPassword = new ObservableField<>(false);
        showNoNetWork = new ObservableField<>(false);
        // A new view starts with no one-tap page open, so a tap on the one-tap button opens it
        // again.
        isOpenLoginPage = false;

        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String welcome = mActivity.getResources().getString(R.string.welcome_to);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // The index of "%d" is taken before any replacement. The spans below are therefore only
        // correct if "%d" comes before "%s" in the template, and "%s" must be the last thing in
        // it. Example: template "Agree %d and %s" gives index 6; with "Terms" and "Policy" the
        // text becomes "Agree Terms and Policy", and the spans cover 6..11 and 16..22.
        int userAgreementIndex = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicy);
        // The span built here covers the user-agreement words, and creatShowWebFragment2 opens the
        // user-agreement page.
        ClickableSpan privacyPolicyCs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }

        };

        ClickableSpan userAgreementCs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }

        };

        // Each range gets both a clickable span and a colour span. setMovementMethod on the
        // TextView is what makes the clickable spans react to taps.
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(privacyPolicyCs, userAgreementIndex, userAgreementIndex + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, userAgreementIndex, userAgreementIndex + userAgreement.length(), R.color.base_blue);
        // This range is counted back from the end of the text by the length of the privacy-policy
        // string. It opens creatShowWebFragment, which loads the privacy URL.
        spannableString.setSpan(userAgreementCs, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);

        // The password set here is cleared again by setType further down and then reapplied, so
        // this step only matters for the moment before that.
        if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
            setPassword(SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password", ""));
        }
        //获取国家列表
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            // Stores the list in the view model so that case 20601 of handleMessage can use it
            // without asking the SDK again. Failures are ignored, and case 20601 fetches the list
            // again if it is still null.
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                if (baseViewModel != null) {
                    baseViewModel.setCountryList(list);
                }
            }

            @Override
            public void onFail(String s, int i, String msg) {
            }
        });

        // Both branches do the same work on the two layout bindings. Any new view or listener has
        // to be added to both of them.
        if (isLitter) {
            ((LoginLittelLayoutBinding) getViewDataBinding()).setType(type);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setAccount(account);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setPassword(password);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setAgree(agree);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setShowNoNetWork(showNoNetWork);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setShowPassword(showPassword);
            ((LoginLittelLayoutBinding) getViewDataBinding()).setShowOtherLogin(isShowOtherLogin());
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginEmail.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginPhone.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).login.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherWx.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherOneClick.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherVerificationCode.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherWxIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherOneClickIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).loginOtherVerificationCodeIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).forgetPassword.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).register.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).agreeIm.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).wifiConnection.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).connection.setOnClickListener(this);
            // Shows or hides the direct-connect and Wi-Fi-connect buttons to match the
            // custom-version features.
            resetConnctionLayout(((LoginLittelLayoutBinding) getViewDataBinding()).connection, ((LoginLittelLayoutBinding) getViewDataBinding()).wifiConnection);
            ((LoginLittelLayoutBinding) getViewDataBinding()).showHidePassword.setOnClickListener(this);
            ((LoginLittelLayoutBinding) getViewDataBinding()).agree.setText(spannableString);
            ((LoginLittelLayoutBinding) getViewDataBinding()).agree.setMovementMethod(LinkMovementMethod.getInstance());
            // creatPopup only builds the popup once, so calling it on every init is harmless.
            creatPopup();
            ((LoginLittelLayoutBinding) getViewDataBinding()).login.clearFocus();
            // The saved value is a comma-separated list, and only the first entry is used to
            // pre-fill the field.
            String text = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
            // split never returns an empty array for a non-null string; an empty saved value gives
            // [""], so the field ends up in phone mode with an empty account.
            String[] text_ = text.split(",");
            if (text_.length > 0) {
                // An '@' switches to email mode, anything else to phone mode. setType wipes
                // account and password, so it must run before setAccount.
                if (text_[0].contains("@")) {
                    setType(1);
                } else {
                    setType(0);
                }
                setAccount(text_[0]);
                if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
                    setPassword(SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password", ""));
                }

            }
        } else {
            ((LoginLayoutBinding) getViewDataBinding()).setType(type);
            ((LoginLayoutBinding) getViewDataBinding()).setAccount(account);
            ((LoginLayoutBinding) getViewDataBinding()).setPassword(password);
            ((LoginLayoutBinding) getViewDataBinding()).setAgree(agree);
            ((LoginLayoutBinding) getViewDataBinding()).setShowNoNetWork(showNoNetWork);
            ((LoginLayoutBinding) getViewDataBinding()).setShowPassword(showPassword);
            ((LoginLayoutBinding) getViewDataBinding()).setShowOtherLogin(isShowOtherLogin());
            ((LoginLayoutBinding) getViewDataBinding()).loginEmail.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginPhone.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).login.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherWx.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherOneClick.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherVerificationCode.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherWxIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherOneClickIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).loginOtherVerificationCodeIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).forgetPassword.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).wifiConnection.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).connection.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).register.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).agreeIm.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).showHidePassword.setOnClickListener(this);
            ((LoginLayoutBinding) getViewDataBinding()).agree.setText(spannableString);
            ((LoginLayoutBinding) getViewDataBinding()).agree.setMovementMethod(LinkMovementMethod.getInstance());
            // Same step as in the small layout branch.
            resetConnctionLayout(((LoginLayoutBinding) getViewDataBinding()).connection, ((LoginLayoutBinding) getViewDataBinding()).wifiConnection);

            creatPopup();
            ((LoginLayoutBinding) getViewDataBinding()).loginName.clearFocus();
            // Same account pre-fill as in the small layout branch.
            String text = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
            String[] text_ = text.split(",");
            if (text_.length > 0) {
                if (text_[0].contains("@")) {
                    setType(1);
                } else {
                    setType(0);
                }
                setAccount(text_[0]);
                if (getFormType() == FROM_WITHOUTPASSWORDFRAGMENT_TYPE) {
                    setPassword(SharedPreferencesUtils.getSharedPreferencesDataString("user_password", "password", ""));
                }

            }
        }
        ((MainAcitivty) mActivity).checkVersionForChangeState();
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Routes result and command messages. The same codes are also produced from inside this class
     * by calling handleMessage directly. It always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // A country region has to be set before the login call. The cached list is used when
            // present; otherwise it is fetched, and the result is posted to the main looper so
            // that the login and the toast run on the UI thread.
            case 20601:
                // a country must be set before logging in
                List<IoTSmart.Country> list = baseViewModel.getmCountryList();
                // setCountryLogin selects the region and calls login from the SDK callback.
                if (list != null) {
                    setCountryLogin(list);
                } else {
                    IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                        @Override
                        public void onSucess(List<IoTSmart.Country> list) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    setCountryLogin(list);
                                }
                            });
                        }

                        @Override
                        public void onFail(String deviceId, int i, String msg) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    AppHelper.showToast(R.string.data_error, ToastUtils.getToastUtils(), AApplication.getInstance());
                                }
                            });
                        }
                    });

                }
                break;
            // Result of a login. The loading dialog is always dismissed first, and arg1 == 0 is
            // the success path.
            case 65538:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    // If the account that just logged in differs from the first saved account, the
                    // stored notice_num counter is reset to 0.
                    String account1 = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
                    if (account1 != "") {
                        String[] account_ = account1.split(",");
                        String accountOld = account_[0];
                        if (!account.get().trim().equals(accountOld)) {
                            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                        }
                    }
                    // Closes any one-tap authorization page before switching to the home page
                    // fragment.
                    closeLoginPage();
                    ((MainAcitivty) mActivity).replaceHomePageFragment();
                } else {
                    // On failure the view model's account is cleared, the message is shown if it
                    // is a String, and this fragment is removed from R.id.fl.
                    baseViewModel.clearAccount();
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                    closeLoginPage();
                    removeListFragment(TAG, R.id.fl);
                }
                break;
            // A second success path that also dismisses the dialog and resets notice_num on an
            // account change. It does not close the one-tap page, and it does nothing on failure.
            case 20561:
                ((MainAcitivty) mActivity).cancleLoadDialog();
                if (msg.arg1 == 0) {
                    String account1 = SharedPreferencesUtils.getSharedPreferencesDataString("user_account", "account");
                    if (account1 != "") {
                        String[] account_ = account1.split(",");
                        String accountOld = account_[0];
                        if (!account.get().trim().equals(accountOld)) {
                            SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                        }
                    }
                    ((MainAcitivty) mActivity).replaceHomePageFragment();
                }
                break;
            // msg.obj carries the code string. The loading dialog is shown tagged 65721 only when
            // loginThirdParty accepts the request, and case 65721 later cancels it with the same
            // tag.
            case 20560:
                // WeChat authorization code received
                if (msg.arg1 == 0 && !TextUtils.isEmpty((String) msg.obj)) {
                    if (baseViewModel != null) {
                        if (baseViewModel.loginThirdParty((String) msg.obj, "wechat", WeixinController.APP_ID)) {
                            handleMessage(Message.obtain(null, 65592, 65721, 0));
                        }
                    }
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.login_fail, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            // arg2 == 1 means the third-party account needs binding. The dialog is cancelled and
            // the bind screen opens with the returned LoginThirdParty. Success with any other arg2
            // leaves the dialog showing.
            case 65721:
                // third-party login result
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 1) {
                        handleMessage(Message.obtain(null, 65593, 65721, 0));
                        LoginThirdParty loginThirdParty = (LoginThirdParty) msg.obj;
                        creatOtherLoginBindAccountFragment(loginThirdParty, "wechat");
                    }
                } else {
                    handleMessage(Message.obtain(null, 65593, 65721, 0));
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            // Closes the one-tap authorization page.
            case 20627:
                closeLoginPage();
                break;
            // arg1 is a tag passed to creatLoadDialog. Callers use 65549 for password login, 65538
            // for loginForAliyun and 65721 for WeChat.
            case 65592:
                // show loading dialog
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // Cancels the dialog created with the same arg1 tag.
            case 65593:
                // hide loading dialog
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Re-reads the custom-version features and updates the other-login options and the
            // connection buttons on whichever binding is active.
            case 20771:
                // refresh the login options of the custom version
                if (isLitter) {
                    ((LoginLittelLayoutBinding) getViewDataBinding()).setShowOtherLogin(isShowOtherLogin());
                    resetConnctionLayout(((LoginLittelLayoutBinding) getViewDataBinding()).connection, ((LoginLittelLayoutBinding) getViewDataBinding()).wifiConnection);
                } else {
                    ((LoginLayoutBinding) getViewDataBinding()).setShowOtherLogin(isShowOtherLogin());
                    resetConnctionLayout(((LoginLayoutBinding) getViewDataBinding()).connection, ((LoginLayoutBinding) getViewDataBinding()).wifiConnection);
                }

                break;
        }
        return false;
    }

    /**
     * Handles taps on every view registered in init. Both the text and image variants of each
     * login option lead to the same case.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.connection:
                toI8hActivity();
                break;
            case R.id.forget_password:
                creatChooseForgetPasswordTypeFragment();
                break;
            case R.id.login_phone:
                setType(0);
                break;
            case R.id.register:
                // A Simplified Chinese locale first opens a chooser for the registration type.
                // Every other locale goes straight to email registration.
                if (LanguageUtil.getSimplifiedChinese()) {
                    creatChooseReggisterTypeFragment();
                } else {
                    creatRegister(EMAIL_TYPE);
                }
                break;
            // Changing the input type moves the cursor, so it is put back at the end afterwards.
            // password.get() is never null here because init sets it to "".
            case R.id.show_hidePassword:
                setshowPassword(!showPassword.get());
                if (isLitter) {
                    if (showPassword.get()) {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    // keep the cursor at the end after switching
                    ((LoginLittelLayoutBinding) getViewDataBinding()).loginPassword.setSelection(password.get().length());
                } else {
                    if (showPassword.get()) {
                        ((LoginLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        ((LoginLayoutBinding) getViewDataBinding()).loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    // keep the cursor at the end after switching
                    ((LoginLayoutBinding) getViewDataBinding()).loginPassword.setSelection(password.get().length());
                }
                break;
            case R.id.wifi_connection:
                toI8hWifiActivity();
                break;
            case R.id.login:
                // The agreement check happens before validation. Without it, checkAccountPassword
                // would still return the "please tick" text, but the agreement views would not
                // shake.
                if (!agree.get()) {
                    // shake the agreement hint
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    if (isLitter) {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).agree.startAnimation(shakeAnimation);
                        ((LoginLittelLayoutBinding) getViewDataBinding()).agreeIm.startAnimation(shakeAnimation);
                    } else {
                        ((LoginLayoutBinding) getViewDataBinding()).agree.startAnimation(shakeAnimation);
                        ((LoginLayoutBinding) getViewDataBinding()).agreeIm.startAnimation(shakeAnimation);
                    }
                    AliyunRequestHelper.showToast(mActivity, R.string.user_agreement_not_agreed, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                // An empty string from checkAccountPassword means the input is valid; any other
                // value is the message to show.
                String msg = checkAccountPassword();
                if (TextUtils.isEmpty(msg)) {
                    // The loading dialog is shown only when the view model accepts the login
                    // request. The result later arrives as message 65538 or 20561.
                    if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                        handleMessage(Message.obtain(null, 65592, 65549, 0));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, msg);
                }
                break;
            case R.id.login_email:
                setType(1);
                break;
            case R.id.login_other_one_click:
            case R.id.login_other_one_click_im:
                // Prevents a second authorization page while one is open. The flag is cleared only
                // by closeLoginPage.
                if (!isOpenLoginPage) {
                    initOneClick();
                }
                break;
            case R.id.login_other_verification_code:
            case R.id.login_other_verification_code_im:
                creatPhoneLoginFragment();
                break;
            // Requires agreement first, like the password login. getWeChatCode is only called when
            // the WeChat app is installed; the code it yields arrives as message 20560.
            case R.id.login_other_wx:
            case R.id.login_other_wx_im:
                if (!agree.get()) {
                    // shake the agreement hint
                    Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    if (isLitter) {
                        ((LoginLittelLayoutBinding) getViewDataBinding()).agree.startAnimation(shakeAnimation);
                        ((LoginLittelLayoutBinding) getViewDataBinding()).agreeIm.startAnimation(shakeAnimation);
                    } else {
                        ((LoginLayoutBinding) getViewDataBinding()).agree.startAnimation(shakeAnimation);
                        ((LoginLayoutBinding) getViewDataBinding()).agreeIm.startAnimation(shakeAnimation);
                    }
                    AliyunRequestHelper.showToast(mActivity, R.string.user_agreement_not_agreed, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                if (WeixinController.getInstance().isWXAppInstalled()) {
                    WeixinController.getInstance().getWeChatCode();
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_confirm_whether_wechat_installed_phone, ToastUtils.getToastUtils(), mActivity);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * The chooser is created once and reused; it is added to R.id.fl with a slide-down animation
     * only if it is not already attached.
     */
    private void creatChooseForgetPasswordTypeFragment() {
        if (forgetPasswordTypeSelectionFragment == null) {
            forgetPasswordTypeSelectionFragment = new ForgetPasswordTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(forgetPasswordTypeSelectionFragment)) {
            addFragment(forgetPasswordTypeSelectionFragment, R.id.fl, "ForgetPasswordTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Reuses the register fragment. The type is set only when the fragment is about to be added,
     * so a fragment that is already showing keeps its current type.
     */
    private void creatRegister(int type) {
        if (registerAccountFragment == null) {
            registerAccountFragment = new RegisterAccountFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setType(type);
            addFragment(registerAccountFragment, R.id.fl, "RegisterAccountFragment");
        }
    }

    /**
     * Same reuse pattern for the forgot-password fragment, which setForgetType opens after the
     * chooser is popped.
     */
    private void creatForgetPassword(int type) {
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = new ForgotPasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(forgotPasswordFragment)) {
            forgotPasswordFragment.setType(type);
            addFragment(forgotPasswordFragment, R.id.fl, "ForgotPasswordFragment");
        }
    }

    private void creatPhoneLoginFragment() {
        if (mPhoneLoginFragment == null) {
            mPhoneLoginFragment = new PhoneLoginFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mPhoneLoginFragment)) {
            addFragment(mPhoneLoginFragment, R.id.fl, "RegisterAccountFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * A new instance is made on every call, so the picker starts fresh each time. The type is
     * passed through so setCountry can route the chosen country.
     */
    private void creatCountry(int type) {
        selectCountryFragment = new SelectCountryFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(selectCountryFragment)) {
            selectCountryFragment.setType(type);
            addFragment(selectCountryFragment, R.id.fl, "SelectCountryFragment");
        }
    }

    /**
     * A new bind fragment is made on every call and filled with the third-party login result and
     * provider name before it is added.
     */
    private void creatOtherLoginBindAccountFragment(LoginThirdParty loginThirdParty, String type) {
        mOtherLoginBindAccountFragment = new OtherLoginBindAccountFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mOtherLoginBindAccountFragment)) {
            mOtherLoginBindAccountFragment.setInitData(loginThirdParty, type);
            addFragment(mOtherLoginBindAccountFragment, R.id.fl, "OtherLoginBindAccountFragment");
        }
    }

    private void creatChooseReggisterTypeFragment() {
        if (registerTypeSelectionFragment == null) {
            registerTypeSelectionFragment = new RegisterTypeSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerTypeSelectionFragment)) {
            addFragment(registerTypeSelectionFragment, R.id.fl, "RegisterAccountFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Returns the first problem found, in this order: agreement, empty account, account format for
     * the current type, empty password, and a password length from 6 to 16 inclusive. Examples:
     * "abc12" (length 5) fails the length check, while "abc123" (6) and a 16-character password
     * pass.
     */
    private String checkAccountPassword() {
        String accountText = account.get();
        String passwordText = password.get();
        String error = "";
        // This message combines the localized "please tick" text with the full agreement sentence.
        if (!agree.get()) {
            error = SeeApplication.getResourcesContext().getResources().getString(R.string.please_tick);
            error = error + agreePrivacyPolicy;
        } else {
            if (TextUtils.isEmpty(accountText)) {
                error = AliyunRequestHelper.getString(R.string.account_cannot_empty);
            } else if (type.get() == 0 && !MatchesUtil.isDigit(account.get())) {
                error = AliyunRequestHelper.getString(R.string.http_error_code_1004);
            } else if (type.get() == 1 && !account.get().contains("@")) {
                error = AliyunRequestHelper.getString(R.string.http_error_code_1003);
            } else if (TextUtils.isEmpty(passwordText)) {
                error = AliyunRequestHelper.getString(R.string.password_cannot_empty);
            } else if (!(passwordText.length() >= 6 && passwordText.length() <= 16)) {
                error = AliyunRequestHelper.getString(R.string.password_in_6_to_16);
            }
        }
        return error;
    }

    /**
     * Picks the layout and sets isLitter as a side effect, which init depends on. Example:
     * 1080x1920 uses the small layout, while 1440x2560 or 1080x2340 (height over 1920) use the
     * normal one.
     */
    @Override
    public int getLayoutId() {
        int height = ScreenUtil.getSrceenHeight(mActivity);
        int width = ScreenUtil.getSrceenWidth(mActivity);
        if (height <= 1920 && width <= 1080) {
            isLitter = true;
            return R.layout.login_littel_layout;
        }
        isLitter = false;
        return R.layout.login_layout;
    }

    /**
     * Opens WebViewActivity with type 2, the privacy-policy title and the privacy URL, passed
     * through Utils.userAgreementAndPrivacyCN_TW.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = ListUtils.createBundle("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Same as creatShowWebFragment but with the user-agreement title and URL.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = ListUtils.createBundle("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces the bound
     * views to refresh even if the value is the same. Calls made before init are ignored.
     */
    public void setShowNoNetWork(boolean networkState) {
        if (showNoNetWork != null) {
            showNoNetWork.set(networkState);
            showNoNetWork.notifyChange();
        }
    }

    /**
     * Called with the inverse of the current value on each tap of the agreement icon.
     */
    public void setAgree(boolean mAgree) {
        if (agree != null) {
            agree.set(mAgree);
            agree.notifyChange();
        }
    }

    /**
     * Switching between phone and email always empties both account and password, so anything that
     * should stay in those fields must be set after this call.
     */
    public void setType(int type_) {
        if (type != null) {
            type.set(type_);
            type.notifyChange();
            // Must come after type.set so the cleared fields belong to the new mode.
            setAccount("");
            setPassword("");
        }
    }

    public void setshowPassword(boolean showPassword_) {
        if (showPassword != null) {
            showPassword.set(showPassword_);
            showPassword.notifyChange();
        }
    }

    public void setPassword(String password_) {
        if (password != null) {
            password.set(password_);
            password.notifyChange();
        }
    }

    public void setAccount(String account_) {
        if (account != null) {
            account.set(account_);
            account.notifyChange();
        }
    }

    /**
     * When the features disable other login entirely, all three options are off, whatever the
     * individual flags say. Otherwise each option follows its own flag.
     */
    private ShowOtherLoginBean isShowOtherLogin() {
        CustomVersionFeaturesBean customVersionFeaturesBean = CustomVersionFeaturesController.getInstance().getFeatures();
        if (customVersionFeaturesBean.isHasOtherLogin()) {
            return new ShowOtherLoginBean(customVersionFeaturesBean.isHasLoginWechat(), customVersionFeaturesBean.isHasLoginOneTouch(), customVersionFeaturesBean.isHasLoginVerifyCode());
        } else {
            return new ShowOtherLoginBean(false, false, false);
        }
    }

    /**
     * Pops the current child fragment, which is the registration-type chooser, and opens the
     * country picker with the chosen type.
     */
    public void setRegisterType(int type) {
        mActivity.onBackPressed();
        creatCountry(type);
    }


    /**
     * Each button's visibility follows its own custom-version feature flag and is re-applied on
     * message 20771.
     */
    private void resetConnctionLayout(AppCompatTextView connection, AppCompatTextView wifiConnection) {
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasDirectConnect()) {
            connection.setVisibility(View.VISIBLE);
        } else {
            connection.setVisibility(View.GONE);
        }
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasWifiDirectConnect()) {
            wifiConnection.setVisibility(View.VISIBLE);
        } else {
            wifiConnection.setVisibility(View.GONE);
        }
    }

    // sets the USA or CN region, then logs in
    private void setCountryLogin(List<IoTSmart.Country> list) {
        // The US region is used only for a non-phone account when the language is not CN. A phone
        // account always uses CN, for example. Each list entry with a matching domainAbbreviation
        // triggers setCountry, and each callback calls login.
        if (type.get() != PHONE_TYPE && !LanguageUtil.getLanguageToCN_EN2().equals("CN")) {
            for (IoTSmart.Country country : list) {
                if (country.domainAbbreviation.equals("USA")) {
                    // The login request and loading dialog are issued from the setCountry
                    // callback, after the region has been applied.
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean success) {
                            if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                                handleMessage(Message.obtain(null, 65592, 65549, 0));
                            }
                        }
                    });
                }
            }
        } else {
            for (IoTSmart.Country country : list) {
                if (country.domainAbbreviation.equals("CN")) {
                    IoTSmart.setCountry(country, new IoTSmart.ICountrySetCallBack() {
                        @Override
                        public void onCountrySet(boolean success) {
                            if (baseViewModel.login(account.get().toString(), password.get().toString())) {
                                handleMessage(Message.obtain(null, 65592, 65549, 0));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Public entry point that opens a new country picker for the given type.
     */
    public void showCountry(int type) {
        creatCountry(type);
    }

    /**
     * Receives the country picked in SelectCountryFragment. If the register or phone login screen
     * is attached, the country goes there and back press closes the picker. Otherwise registration
     * opens directly with the country, and there is no back press because the picker was opened
     * without going through a chooser.
     */
    public void setCountry(IoTSmart.Country country, int type) {
        if (FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setCountry(country);
        } else if (FragmentCheckUtil.fragmentIsAdd(mPhoneLoginFragment)) {
            mPhoneLoginFragment.setCountry(country);
        } else {
            // Returns early so that onBackPressed does not remove the register fragment that was
            // just added.
            creatRegister(type, country);
            return;
        }
        mActivity.onBackPressed();
    }

    /**
     * Overload that also passes the chosen country to the reused register fragment before adding
     * it.
     */
    private void creatRegister(int type, IoTSmart.Country country) {
        if (registerAccountFragment == null) {
            registerAccountFragment = new RegisterAccountFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(registerAccountFragment)) {
            registerAccountFragment.setType(type);
            registerAccountFragment.setCountry(country);
            addFragment(registerAccountFragment, R.id.fl, "RegisterAccountFragment");
        }
    }

    /**
     * Pops the forgot-password type chooser, then opens the forgot-password form for the chosen
     * type.
     */
    public void setForgetType(int type) {
        mActivity.onBackPressed();
        creatForgetPassword(type);
    }

    /**
     * The direct-connect screens are started by the host activity, which must be a MainAcitivty.
     */
    private void toI8hActivity() {
        ((MainAcitivty) mActivity).toI8hActivity();
    }

    private void toI8hWifiActivity() {
        ((MainAcitivty) mActivity).toI8hWifActivity();
    }


    /////////////////////////////oneKeyLogin

    public void getLoginToken(int timeout) {
        // Needs mPhoneNumberAuthHelper to be set, which sdkInit and oneKeyLogin do. oneKeyLogin
        // passes 5000 as the timeout.
        mPhoneNumberAuthHelper.getLoginToken(mActivity, timeout);
    }

    /**
     * True from initOneClick until closeLoginPage, and used to block a second authorization page.
     */
    boolean isOpenLoginPage = false;

    /**
     * The order is required: sdkInit creates the listener and the helper, OneClickCustomXmlConfig
     * needs that helper, and oneKeyLogin then uses the config to build and open the authorization
     * page.
     */
    public void initOneClick() {
        sdkInit("YOUR_AUTH_SDK_INFO");
        mUIConfig = new OneClickCustomXmlConfig(mActivity, mPhoneNumberAuthHelper);
        oneKeyLogin();
        isOpenLoginPage = true;
    }

    private void oneKeyLogin() {
        // Gets the helper again with the listener that sdkInit created, so the token callbacks
        // reach this fragment.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mActivity, mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        // After this call the authorization page is not closed by the library on cancel.
        // closeLoginPage, which runs on failure and on message 20627, closes it instead.
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        //启动授权页
        getLoginToken(5000);
    }

    /**
     * Builds the token listener before getting the helper instance, because getInstance takes the
     * listener. It then turns on SDK logging and sets the auth info string.
     */
    public void sdkInit(String mAuthSdkInfo) {
        // The success callback parses the JSON result and passes the token to loginForOneClick
        // only when the code is 600000; other codes do nothing here. Parse errors are only
        // printed.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                    } else {

                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        loginForOneClick(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Hides the loading view. For codes 600008 and 600007 it shows the library's own
            // message; any other code shows the localized failure text followed by ":" and the
            // code. It closes the authorization page on every path, including a parse exception.
            @Override
            public void onTokenFailed(String s) {
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if (tokenRet.getCode().equals("600008") || tokenRet.getCode().equals("600007")) {
                        ToastUtils.getToastUtils().showToast(mActivity, tokenRet.getMsg());
                    } else {
                        String error = mActivity.getResources().getString(R.string.one_click_login_authorization_failed) + ":" + tokenRet.getCode();
                        ToastUtils.getToastUtils().showToast(mActivity, error);
                    }
                    mPhoneNumberAuthHelper.hideLoginLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeLoginPage();
            }
        };
        // The helper is a shared instance fetched with the new listener, and oneKeyLogin fetches
        // it again.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mActivity, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(mAuthSdkInfo);
    }

    /**
     * Shows the loading dialog tagged 65538 only when the view model accepts the request.
     */
    public void loginForAliyun(AuthCodeBean authCodeBean) {
        if (baseViewModel.loginForAliyun(authCodeBean)) {
            handleMessage(Message.obtain(null, 65592, 65538, 0));
        }
    }

    /**
     * Sends the one-tap token to the view model. This method shows no loading dialog.
     */
    public void loginForOneClick(String token) {
        baseViewModel.oneClickLogin(token);
    }

    /**
     * Clears isOpenLoginPage, closes the authorization page and detaches the listener. When no
     * helper has been created yet, nothing happens, including the flag reset.
     */
    public void closeLoginPage() {
        if (mPhoneNumberAuthHelper != null) {
            isOpenLoginPage = false;
            mPhoneNumberAuthHelper.quitLoginPage();
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    /**
     * The view model takes the code first and the app id second, the reverse of this method's
     * parameter order.
     */
    public void loginWithoutPassword(String authAppId, String code) {
        baseViewModel.withoutCodeLogin(code, authAppId);
    }

    /**
     * Handles back while a child screen sits in R.id.fl. The registration-type and
     * forgot-password-type choosers are removed with the slide animation. Any other child handles
     * back itself first and is removed only if it returns false. It returns true whenever a child
     * exists, and false leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof RegisterTypeSelectionFragment || fragment instanceof ForgetPasswordTypeSelectionFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
                return true;
            }
            // The child is cast to BaseFragment, so every fragment placed in R.id.fl must extend
            // it.
            if (!((BaseFragment) fragment).onBackPressed()) {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    /**
     * The popup is built only once: a fixed-size, outside-dismissable window with a vertical
     * RecyclerView and dividers. It uses TextAdapter, which sends item taps back to onItemClick.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View popupView = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(popupView);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.account_popu_h));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.account_popu_w));
            // Lets a touch outside the popup dismiss it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setElevation(100f);
            // 初始化控件
            RecyclerView rl = popupView.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
            rl.addItemDecoration(itemDecoration);
            rl.setLayoutManager(linearLayoutManager);
            // This fragment is the adapter's listener, so picking an entry fills the account
            // field.
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            rl.setAdapter(textAdapter);
        }
    }

    /**
     * Puts the picked name into the account field and closes the popup. Any exception from dismiss
     * is swallowed.
     */
    @Override
    public void onItemClick(String name, int type, int position) {
        setAccount(name);
        // Only the account is set here, so the current type and password are left as they are.
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Returns FROM_OTHER_TYPE unless setFormType was called since the last onDestroyView.
     */
    public int getFormType() {
        return formType;
    }

    /**
     * Takes FROM_OTHER_TYPE or FROM_WITHOUTPASSWORDFRAGMENT_TYPE. It must be set before init runs
     * to change the password pre-fill.
     */
    public void setFormType(int fromThisAccountNoLoginFragmentType) {
        this.formType = fromThisAccountNoLoginFragmentType;
    }

    /**
     * Resets formType so the next view does not pre-fill the password unless asked again, then
     * drops the bus registration made in init.
     */
    @Override
    public void onDestroyView() {
        setFormType(LoginFragment.FROM_OTHER_TYPE);
        // Removes the registration with the same TAG and callback that init registered.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }


}
