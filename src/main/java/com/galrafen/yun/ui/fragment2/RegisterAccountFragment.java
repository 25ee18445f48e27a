/*
 * Runs the account registration screen: it collects an account, password and verification code,
 * checks them, and asks the shared AccountPasswordViewModel to send a code or register. init binds
 * observable fields to the layout, registers with LiveDataBusController under
 * "RegisterAccountFragment" and builds the clickable agreement text; onDestroyView undoes the
 * registration and drops pending countdown messages. Results arrive in handleMessage: message
 * 65539 ends a code request and 65540 ends a registration, which on success logs in with the
 * returned email or phone. The fragment also calls handleMessage itself with 65592 and 65593 to
 * show and hide the activity's loading dialog. The selected country is shared by the code and
 * register paths, and both refuse to proceed while it is null.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RegisterAccountLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.LanguageUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.viewmodel.AccountPasswordViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAccountFragment extends BaseViewModelFragment<AccountPasswordViewModel, RegisterAccountLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click {
    public static final String TAG = "RegisterAccountFragment";
    /**
     * Holds the selected country. setHK, getCountryList or an outside setCountry call fills it,
     * and it stays null until one of them does. The field exists from construction, so setCountry
     * works even before init.
     */
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();


    /**
     * Returns the message for the first check that fails, in the order written, and returns an
     * empty string when all pass; callers test the result with TextUtils.isEmpty. The trimmed
     * password must have 6 to 16 characters inclusive, so 5 fails and 16 passes. The account
     * format is checked only after all three fields are non-empty.
     */
    private String checkLoginInfo(String account, String password, String verification) {
        if (TextUtils.isEmpty(account)) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(password)) {
            return mActivity.getResources().getString(R.string.password_cannot_empty);
        } else if (password.length() < 6 || password.length() > 16) {
            return mActivity.getResources().getString(R.string.password_formal_error);
        } else if (TextUtils.isEmpty(verification)) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(account)) {
            return mActivity.getResources().getString(R.string.please_enter_phone);
        } else if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(account)) {
            return mActivity.getResources().getString(R.string.please_enter_email_address);
        }
        return "";
    }

    /**
     * These three fields are trimmed before every use, so whitespace-only input counts as empty.
     */
    private ObservableField<String> account;//账号
    private ObservableField<String> password;//注册密码
    private ObservableField<String> verification;//验证码
    private ObservableField<Boolean> agree;
    /**
     * Message code for the countdown handler's one-second ticks.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;

    /**
     * Copies type once in init; a later setType changes type but not this bound value.
     */
    private ObservableField mType;
    private ObservableField<Boolean> showPassword;

    private String agreePrivacyPolicy;


    /**
     * Shows the consent screen in the R.id.fl container when registration is attempted without
     * agreement; argee() removes it by the same tag.
     */
    private void creatRegisterAgreePrivacyFragment() {
        RegisterAgreePrivacyFragment registerAccountFragment = new RegisterAgreePrivacyFragment();
        addFragment(registerAccountFragment, R.id.fl, "RegisterAgreePrivacyFragment");
    }

    /**
     * Compared against LoginFragment.PHONE_TYPE and EMAIL_TYPE; it must be set through setType
     * before init, because init copies it into mType.
     */
    int type;

    /**
     * Seconds left before another code may be requested; any value above 0 blocks
     * getVerificationCode.
     */
    private int mCountDown;

    private VerificationCodeFragment sureCancleDialogFragment;

    /**
     * Reuses one VerificationCodeFragment instance and adds it only when it is not already added,
     * so repeated triggers do not stack copies.
     */
    private void creatVerificationCodeFragment(String parentTag, String type) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(parentTag, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }

    }

    /**
     * Checks in order: account format for the current type, the running countdown, empty account,
     * then a missing country. A phone account whose country code is not "86" gets a confirm dialog
     * with request code 1, and selectTrue turns that confirmation into requestCode; every other
     * case requests at once.
     */
    private void getVerificationCode() {

        String userName = account.get().trim();
        if (type == LoginFragment.PHONE_TYPE && Utils.checkAccountPhone(userName)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;

        } else if (type == LoginFragment.EMAIL_TYPE && Utils.checkAccountEmail(userName)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_email_address));
            return;
        }

        // Silently ignores taps while a previous countdown is still running.
        if (mCountDown > 0) {
            return;
        }
        if (!TextUtils.isEmpty(userName)) {
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            if (type == LoginFragment.PHONE_TYPE && !"86".equals(country.get().code)) {
                creatSureCancleDialog2(mActivity.getResources().getString(R.string.carrier_restrictions), 1);
            } else {
                requestCode();
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    /**
     * Assumes country is set. When the view model accepts the request, it shows a loading dialog
     * keyed 65539 and starts a 120-second countdown; when the view model refuses, only an error
     * toast appears and no countdown starts.
     */
    private void requestCode() {
        if (baseViewModel.getVerificationCodeForRegister(account.get().trim(), country.get().code, country.get().domainAbbreviation)) {
            // arg1 65539 tags the loading dialog so the 65539 result case can cancel that same
            // dialog.
            handleMessage(Message.obtain(null, 65592, 65539, 0));//显示加载框
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }


    /**
     * Opens WebViewActivity on the privacy policy URL, passed through
     * Utils.userAgreementAndPrivacyCN_TW, with display type 2; creatShowWebFragment2 does the same
     * for the user agreement.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20755:
                // Only arg1 0 opens the code-entry fragment in register mode.
                if (msg.arg1 == 0) {
                    creatVerificationCodeFragment("RegisterAccountFragment", "register");
                }
                break;
            case 20757:
                requestCode();
                break;
            case 65539://获取验证码
                // Hides the loading dialog before the result is inspected, whatever the outcome.
                handleMessage(Message.obtain(null, 65593, 65539, 0));//隐藏加载框
                // arg1 1 is acted on only while a countdown is running; arg1 1 with mCountDown at
                // 0 does nothing.
                if (msg.arg1 == 1 && mCountDown != 0) {//关闭倒计时
                    // Drops pending ticks, then sends one tick at once. With mCountDown 0, that
                    // tick's post-decrement test fails and leaves -1, so the button label returns
                    // to "get verification code" and the next request is allowed.
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);

                    // With arg2 1057, it fetches image info through the view model when no
                    // "imageInfo" preference is stored, otherwise it opens the code-entry
                    // fragment, and it returns before any toast.
                    if (msg.arg2 == 1057) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                            baseViewModel.getVerificationImageInfo();
                        } else {
                            creatVerificationCodeFragment("RegisterAccountFragment", "register");
                        }
                        return false;
                    } else if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                } else if (msg.arg1 == 0 && msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // This case ends with a break, so it does not continue into case 65592.
            case 65540://注册
                // On success the account is read from the response JSON, with "email" taking
                // priority over "phone". The same country is then applied to IoTSmart, and a login
                // is issued with the stored password.
                if (msg.arg1 == 0) {
                    try {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.register) + SeeApplication.getResourcesContext().getResources().getString(R.string.success));

                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        String account = "";
                        if (jsonObject.has("email")) {
                            account = jsonObject.getString("email");
                        } else if (jsonObject.has("phone")) {
                            account = jsonObject.getString("phone");
                        }
                        // The password field is trimmed, matching the value register() sent.
                        String password = this.password.get().trim();
                        // The callback is empty, and the login below is issued without waiting for
                        // it.
                        IoTSmart.setCountry(country.get(), new IoTSmart.ICountrySetCallBack() {
                            @Override
                            public void onCountrySet(boolean b) {

                            }
                        });
                        // Logs in only when both values are non-empty and the view model accepts
                        // the call, then shows a loading dialog keyed 65538.
                        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password) && baseViewModel.login(account, password)) {
                            handleMessage(Message.obtain(null, 65592, 65538, 0));//显示加载框
                        }
                    } catch (JSONException e) {
                        // A malformed response only hides the registration loading dialog and
                        // prints the stack trace; no toast is shown.
                        handleMessage(Message.obtain(null, 65593, 65540, 0));//隐藏加载框
                        e.printStackTrace();
                    }

                } else {
                    handleMessage(Message.obtain(null, 65593, 65540, 0));//隐藏加载框
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    }
                }
                break;
            // arg1 is passed through as the dialog key, so show and hide calls must use matching
            // values; mActivity must be a MainAcitivty or the cast throws.
            case 65592://显示加载框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593://隐藏加载框
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }

        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Clears the three inputs after state restoration, so text the framework restored does not
        // reappear.
        super.onViewStateRestored(savedInstanceState);
        //清空editext
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().loginPassword.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_account_layout;
    }


    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Uses the parent fragment as the view model store owner, so the view model comes from the
        // parent's store instead of this fragment's.
        return this.getParentFragment();
    }

    @Override
    public void init() {

        // Registers for bus callbacks under the same tag that onDestroyView removes.
        LiveDataBusController.getInstance().addRegister("RegisterAccountFragment", this, null);
        // Outside simplified Chinese, the country is fixed to Hong Kong and both country pickers
        // are hidden.
        if (!LanguageUtil.getSimplifiedChinese()) {
            setHK();
            getViewDataBinding().country.setVisibility(View.GONE);
            getViewDataBinding().tv.setVisibility(View.GONE);
        }

        // Every field is recreated here, so a re-run init starts with empty input, no agreement
        // and no countdown.
        mCountDown = 0;
        account = new ObservableField<>("");
        password = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        mType = new ObservableField<>(type);
        showPassword = new ObservableField<>(false);

        getViewDataBinding().setType(mType);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setShowPassword(showPassword);
        getViewDataBinding().setVerification(verification);


        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);

        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().countryCode.setOnClickListener(this);


        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacyp = mActivity.getResources().getString(R.string.privacy_policy);
        String agreement = mActivity.getResources().getString(R.string.user_agreement);
        // startIndex is the position of "%d" in the template before replacement. It stays correct
        // afterwards only if "%s" comes later, since the later replacement cannot shift earlier
        // text. For example, "Agree %d and %s" gives 6, so the agreement span covers 6 to 6 plus
        // its length.
        int startIndex = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", agreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyp);


        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                creatShowWebFragment();
            }
        };

        SpannableString ss = new SpannableString(agreePrivacyPolicy);
        ss.setSpan(clickableSpan, startIndex, startIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击

        SpannableString s = SpanUtil.getSpannableStringColor(ss, startIndex, startIndex + agreement.length(), R.color.base_blue);//设置颜色
        // The privacy span is measured back from the end, which assumes "%s" closes the template.
        s.setSpan(clickableSpan2, agreePrivacyPolicy.length() - privacyp.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s = SpanUtil.getSpannableStringColor(s, agreePrivacyPolicy.length() - privacyp.length(), agreePrivacyPolicy.length(), R.color.base_blue);


        getViewDataBinding().agree.setText(s);//设置字符串
        // LinkMovementMethod is what sends taps on the text to the ClickableSpans; without it the
        // links would not respond.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());//设置点击
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.mActivity.onBackPressed();
                break;
            case R.id.get_verification_code://获取验证码

                getVerificationCode();
                break;
            case R.id.show_hidePassword:
                setshowPassword(!showPassword.get());
                // Visible mode uses plain text and hidden mode adds the password variation; the
                // selection call then keeps the cursor at the end of the text.
                getViewDataBinding().loginPassword.setInputType(showPassword.get() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                getViewDataBinding().loginPassword.setSelection(password.get().length());
                break;
            case R.id.complete://完成注册
                register();
                break;
            case R.id.agree_im:
                setAgree(!agree.get());
                break;
            case R.id.country:
            case R.id.country_code:
                // Opens the country picker only when the parent is a LoginFragment, passing the
                // account type; otherwise the tap does nothing.
                if (getParentFragment() instanceof LoginFragment)
                    ((LoginFragment) getParentFragment()).showCountry(type);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * On failure, only the simplified-Chinese UI offers a retry dialog with request code 0, which
     * calls back into this method through selectTrue. On success it takes the first "CN" country,
     * or "SG" outside simplified Chinese; if none matches, country keeps its value.
     */
    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onFail(String s, int i, String s1) {
                if (LanguageUtil.getSimplifiedChinese())
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.account_get_country_fail) + mActivity.getResources().getString(R.string.is_retry), 0);
            }

            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                for (IoTSmart.Country x : countryList
                ) {
                    if (LanguageUtil.getSimplifiedChinese()) {
                        if ("CN".equals(x.domainAbbreviation)) {
                            setCountry(x);
                            break;
                        }

                    } else {
                        if ("SG".equals(x.domainAbbreviation)) {
                            setCountry(x);
                            break;
                        }

                    }
                }
            }
        });
    }

    /**
     * Without agreement, it shows the consent screen and stops, and argee() later resumes it.
     * Otherwise the trimmed fields are validated, the country is checked, and the register request
     * is sent; the loading dialog keyed 65540 appears only when the view model accepts the
     * request.
     */
    private void register() {
        if (!agree.get()) {
            creatRegisterAgreePrivacyFragment();
            return;
        }
        String account = this.account.get().trim();
        String password = this.password.get().trim();
        String verification = this.verification.get().trim();

        String checkRejust = checkLoginInfo(account, password, verification);
        if (TextUtils.isEmpty(checkRejust)) {
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            if (baseViewModel.register(account, password, verification, country.get().code, country.get().domainAbbreviation)) {
                handleMessage(Message.obtain(null, 65592, 65540, 0));//显示加载框
            }
        } else
            ToastUtils.getToastUtils().showToast(mActivity, checkRejust);
    }

    /**
     * Uses post-decrement on each tick. From 120 the first tick shows "119s"; at 1 it shows "0s"
     * and schedules once more, and that last tick finds 0, restores the label and leaves
     * mCountDown at -1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                if (mCountDown-- > 0) {
                    getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                    sendCountDownMSG();
                } else {
                    getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                }
            }
        }
    };

    private void sendCountDownMSG() {
        // 1秒后刷新倒计时
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1_000L);
    }

    /**
     * Builds a fixed Hong Kong country and selects it without any lookup.
     */
    private void setHK() {
        IoTSmart.Country country = new IoTSmart.Country();
        country.code = "852";
        country.isoCode = "HKG";
        country.areaName = "Hong Kong";
        country.domainAbbreviation = "HK";
        country.pinyin = "ZhongGuoXiangGang";
        setCountry(country);
    }

    @Override
    public void onDestroyView() {
        // Restores the white status bar only in simplified Chinese, the mode in which init left
        // the blue color in place.
        if (LanguageUtil.getSimplifiedChinese())
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        hideSoftInput();
        // Drops queued ticks so none touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister("RegisterAccountFragment", this, null);
        super.onDestroyView();
    }

    /**
     * A call made before init is ignored because agree is still null. notifyChange forces the
     * binding to refresh even when the value has not changed.
     */
    public void setAgree(boolean agreest) {
        if (agree != null) {
            agree.set(agreest);
            agree.notifyChange();
        }
    }

    public void setCountry(IoTSmart.Country x) {
        country.set(x);
        country.notifyChange();
    }

    public void setshowPassword(boolean showPassword) {
        if (this.showPassword != null) {
            this.showPassword.set(showPassword);
            this.showPassword.notifyChange();
        }
    }

    /**
     * Removes the consent screen, marks agreement and retries register with the current input.
     */
    public void argee() {
        removeFragment("RegisterAgreePrivacyFragment");
        setAgree(true);
        register();
    }

    /**
     * Builds a 260 by 160 dp confirm dialog in R.id.fl whose confirmation returns requestCode to
     * selectTrue; creatSureCancleDialog2 differs only by passing false as setInit's fourth
     * argument.
     */
    public void creatSureCancleDialog(String Information, int requestCode) {
        ContextDialogFragment contextDialogFragment = new ContextDialogFragment();
        int[] sw = new int[2];
        sw[0] = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        sw[1] = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        contextDialogFragment.setInit("", new SpannableString(Information), sw, true, false, false, this, requestCode);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);

    }

    public void creatSureCancleDialog2(String Information, int requestCode) {
        ContextDialogFragment contextDialogFragment = new ContextDialogFragment();
        int[] sw = new int[2];
        sw[0] = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        sw[1] = this.mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
        contextDialogFragment.setInit("", new SpannableString(Information), sw, false, false, false, this, requestCode);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);

    }

    @Override
    public void selectTrue(int requestCode) {

        if (requestCode == 0) {
            getCountryList();
        } else if (requestCode == 1) {
            requestCode();
        }
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        } else {
            return false;
        }

    }
}
