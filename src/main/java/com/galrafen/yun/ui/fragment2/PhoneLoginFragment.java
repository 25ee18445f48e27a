/*
 * Drives a phone-number login page: the user picks a country, requests an SMS code, ticks the
 * agreement and submits, and AccountPasswordViewModel makes the calls. Results come back through
 * handleMessage, since init registers this fragment with LiveDataBusController under
 * "RegisterAccountFragment". There it shows or dismisses the activity's loading dialog, toasts
 * messages and can open VerificationCodeFragment. A Handler runs a 120-second resend countdown in
 * mCountDown, which getVerificationCode and the result handling also read. The country list is
 * fetched asynchronously at init and defaults to the "CN" entry, with a local list as fallback
 * after a confirmed failure.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PhoneLoginLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextDialogFragment2;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.viewmodel.AccountPasswordViewModel;

import java.util.List;

public class PhoneLoginFragment extends BaseViewModelFragment<AccountPasswordViewModel, PhoneLoginLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment.Click, ContextDialogFragment2.Click {
    public static final String TAG = "RegisterAccountFragment";
    private ObservableField<String> account;
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    private ObservableField<String> verification;
    private ObservableField<Boolean> agree;

    private String agreePrivacyPolicy;

    /**
     * Seconds left before another code may be requested: 0 before any request, positive while
     * counting, and -1 once the countdown has run out, because the handler decrements inside its
     * test.
     */
    private int mCountDown;
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;
    /**
     * Local fallback list from Utils.getCountryList; set only after the user confirms the
     * country-failure dialog, and cleared in onDestroyView.
     */
    List<IoTSmart.Country> mLocationList;

    public PhoneLoginFragment() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == GET_VERIFICATION_CODE_COUNT_DOWN) {
                    // Post-decrement: from 120 the first tick shows "119s"; at 1 a tick shows "0s"
                    // and schedules one more, which finds 0, leaves mCountDown at -1 and restores
                    // the button label.
                    if (mCountDown-- > 0) {
                        getViewDataBinding().getVerificationCode.setText(mCountDown + "s");
                        sendCountDownMSG();
                    } else {
                        getViewDataBinding().getVerificationCode.setText(mActivity.getResources().getString(R.string.get_verification_code));
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_login_layout;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Runs after the framework restores view state, so clearing here discards any restored
        // phone number and code.
        super.onViewStateRestored(savedInstanceState);
        getViewDataBinding().loginName.setText("");
        getViewDataBinding().verificationCode.setText("");
    }

    @Override
    public void init() {
        // The key must match the one passed to removeRegister in onDestroyView; this fragment is
        // registered as the bus callback.
        LiveDataBusController.getInstance().addRegister("RegisterAccountFragment", this, null);
        mCountDown = 0;
        account = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setAgree(agree);
        getViewDataBinding().setCountry(country);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().countryCode.setOnClickListener(this);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // The "%d" position is taken before replacing, so it marks where the user-agreement text
        // starts; this holds only if "%d" comes before "%s" in the template. The privacy span
        // assumes the privacy text ends the string. Example: "Agree %d and %s" with "Terms" and
        // "Privacy" gives index 6, a span over 6–11 and one over 16–23 of the 23-character result.
        int index = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicy);
        ClickableSpan spanSKU = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan spanService = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(spanSKU, index, index + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, index, index + userAgreement.length(), R.color.base_blue);
        spannableString.setSpan(spanService, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
        getCountryList();
    }


    @Override
    public void onSingleClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            mActivity.onBackPressed();
        }else if ( i == R.id.get_verification_code){
            getVerificationCode();
        }else if (i == R.id.complete) {
            register();
        }else if(i == R.id.agree_im){
            setAgree(!agree.get());
        } else if (i == R.id.country || i == R.id.country_code){
            // Country choice goes to the parent's showCountry with PHONE_TYPE; if the parent is
            // not a LoginFragment the tap does nothing.
            Fragment fragment = getParentFragment();
            if (fragment instanceof LoginFragment){
                ((LoginFragment)fragment).showCountry(LoginFragment.PHONE_TYPE);
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Dispatches bus results by their what code. Every path returns false, and only a break out of
     * the switch reaches the call that opens VerificationCodeFragment with this TAG and "login".
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Code 20755 with arg1 0 opens the verification-code fragment; any other arg1 is
            // ignored.
            case 20755:
                if (msg.arg1 == 0) {
                    break;
                }
                return false;
            case 20757:
                // Code 20757 repeats the SMS request, which needs a selected country.
                requestCode();
                return false;
            case 65539:
                // Dismisses the loading dialog that requestCode opened with arg1 65539 before
                // reading the result.
                handleMessage(Message.obtain(null, 65593, 65539, 0));
                // With arg1 1 and a nonzero mCountDown, pending ticks are dropped and mCountDown
                // is zeroed, so the immediate tick restores the button label and leaves -1,
                // allowing a new request.
                if (msg.arg1 == 1 && mCountDown != 0) {
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(GET_VERIFICATION_CODE_COUNT_DOWN);
                    // For arg2 1057 a stored "imageInfo" preference breaks out to the
                    // verification-code fragment; an empty one asks the view model for the image
                    // info instead.
                    if (msg.arg2 == 1057) {
                        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
                        if (TextUtils.isEmpty(imageInfo)) {
                            baseViewModel.getVerificationImageInfo();
                            return false;
                        }
                        break;
                    } else if (!(msg.obj instanceof String)) {
                        return false;
                    }
                } else if (msg.arg1 != 0 || !(msg.obj instanceof String)) {
                    return false;
                }
                ToastUtils.getToastUtils().showToast(mActivity, ((String) msg.obj));
                return false;
            case 65540:
                // arg1 0 shows the loading dialog; any other arg1 first dismisses the loading
                // keyed 65540 and toasts a String payload, then passes that arg1 to
                // creatLoadDialog.
                if (msg.arg1 == 0) {
                    ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                    return false;
                }
                handleMessage(Message.obtain(null, 65593, 65540, 0));
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(mActivity, ((String) msg.obj));
                }
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65592:
                // show the loading dialog
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                return false;
            case 65593:
                // dismiss the loading dialog
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                return false;
            default:
                return false;
        }
        creatVerificationCodeFragment(TAG, "login");
        return false;
    }

    /**
     * Returns an empty string when the input passes, otherwise the message to show. Checks run as
     * empty account, empty code, then phone format, so only the first failure is reported; a true
     * from Utils.checkAccountPhone counts as a bad number.
     */
    private String checkLoginInfo(String account, String verification) {
        if (TextUtils.isEmpty(account)) {
            return mActivity.getResources().getString(R.string.account_cannot_empty);
        } else if (TextUtils.isEmpty(verification)) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        } else if (Utils.checkAccountPhone(account)) {
            return mActivity.getResources().getString(R.string.please_enter_phone);
        }
        return "";
    }

    /**
     * Checks the phone number, then silently ignores taps while a countdown is running, then
     * requires a country. Code "86" requests at once; other codes first show the
     * carrier-restriction dialog, whose confirmation (type 1) reaches requestCode through
     * selectTrue.
     */
    private void getVerificationCode() {
        String account = this.account.get().trim();
        if (Utils.checkAccountPhone(account)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_enter_phone));
            return;
        }
        if (mCountDown > 0) {
            return;
        }
        if (!TextUtils.isEmpty(account)) {
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            if ("86".equals(country.get().code)) {
                requestCode();
            } else {
                creatSureCancleDialog2(mActivity.getResources().getString(R.string.carrier_restrictions), 1);
            }

        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_cannot_empty));
        }
    }

    /**
     * Agreement is checked before any field; the loading dialog keyed 20630 appears only when
     * loginForPhone returns true.
     */
    private void register() {
        if (!agree.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.user_agreement_not_agreed));
            return;
        }
        String account = this.account.get().trim();
        String verification = this.verification.get().trim();
        String result = checkLoginInfo(account, verification);
        if (TextUtils.isEmpty(result)) {
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            if (baseViewModel.loginForPhone(account, verification, country.get().code, country.get().domainAbbreviation)) {
                handleMessage(Message.obtain(null, 65592, 20630, 0));
            }
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, result);
        }
    }

    /**
     * Needs a non-null country. A true return starts the 120-second countdown with its first tick
     * a second later; false shows a generic error and leaves mCountDown unchanged.
     */
    private void requestCode() {
        if (baseViewModel.getVerificationCodeForLogin(account.get().trim(), country.get().code, country.get().domainAbbreviation)) {
            handleMessage(Message.obtain(null, 65592, 65539, 0));
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.unknow_errror));
        }
    }

    private VerificationCodeFragment sureCancleDialogFragment;

    /**
     * One instance is reused and added only when not already attached, so repeated results never
     * stack copies; setInit refreshes its tag and type each time.
     */
    private void creatVerificationCodeFragment(String tag, String type) {
        if (null == sureCancleDialogFragment) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(tag, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    /**
     * Opens the privacy policy in WebViewActivity for the privacy span; creatShowWebFragment2 does
     * the same with the user-agreement URL.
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

    /**
     * The callback is asynchronous. A failure falls back to mLocationList if present; otherwise it
     * shows the type-0 dialog, which lets selectTrue load the local list and retry.
     */
    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                initCountry(list);
            }

            @Override
            public void onFail(String s, int i, String s1) {
                if (mLocationList != null) {
                    initCountry(mLocationList);
                    return;
                }
                creatSureCancleDialog4(mActivity.getResources().getString(R.string.account_get_country_fail), 0);
            }
        });
    }

    /**
     * Takes the first entry whose domainAbbreviation is "CN"; if none matches, country keeps its
     * previous value.
     */
    private void initCountry(List<IoTSmart.Country> list) {
        for (IoTSmart.Country country : list) {
            if ("CN".equals(country.domainAbbreviation)) {
                setCountry(country);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        mLocationList = null;
        // Dropping pending ticks keeps the countdown from updating the binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister("RegisterAccountFragment", this, null);
        super.onDestroyView();
    }


    Handler handler;

    private void sendCountDownMSG() {
        handler.sendEmptyMessageDelayed(GET_VERIFICATION_CODE_COUNT_DOWN, 1000);
    }

    /**
     * Builds a new ContextDialogFragment on each call, and differs from creatSureCancleDialog2
     * only in the fourth setInit argument.
     */
    public void creatSureCancleDialog(String context, int type) {
        ContextDialogFragment contextDialogFragment = new ContextDialogFragment();
        int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        contextDialogFragment.setInit("", new SpannableString(context), size, true, false, false, this, type);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    public void creatSureCancleDialog2(String context, int type) {
        ContextDialogFragment contextDialogFragment = new ContextDialogFragment();
        int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        contextDialogFragment.setInit("", new SpannableString(context), size, false, false, false, this, type);
        addNoAnimFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }


    private ContextDialogFragment2 getCountry;

    /**
     * Reuses one ContextDialogFragment2 and skips adding it while it is attached, so repeated
     * fetch failures show a single dialog.
     */
    public void creatSureCancleDialog4(String context, int type) {
        if (null == getCountry) {
            getCountry = new ContextDialogFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(getCountry)) {
            int[] size = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
            getCountry.setInit("", new SpannableString(context), size, false, false, false, this, type);
            addNoAnimFragment(getCountry, R.id.fl, ContextDialogFragment2.TAG);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Removes whatever fragment sits in fl, whether a dialog or the code fragment, and
        // consumes the press; with fl empty the press is not consumed.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void selectFalse(int type) {

    }

    @Override
    public void selectTrue(int type) {
        // Type 0 comes from the country-failure dialog: the local list is stored so the retried
        // fetch can fall back to it, then the activity's back press runs. Type 1 comes from the
        // carrier-restriction dialog.
        if (type == 0) {
            mLocationList = Utils.getCountryList(mActivity);
            getCountryList();
            mActivity.onBackPressed();
        } else if (type == 1) {
            requestCode();
        }
    }

    public void setAgree(boolean agree) {
        // agree is created only in init, so earlier calls are ignored; notifyChange refreshes
        // bound views even when the value is unchanged.
        if (null != this.agree) {
            this.agree.set(agree);
            this.agree.notifyChange();
        }
    }

    public void setCountry(IoTSmart.Country country) {
        // country is created at declaration, so this also works before init.
        this.country.set(country);
        this.country.notifyChange();
    }

    @Override
    public Class<AccountPasswordViewModel> getModelClass() {
        return AccountPasswordViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Supplies the parent fragment as the store owner for AccountPasswordViewModel;
        // getParentFragment returns null when this fragment is not nested.
        return getParentFragment();
    }
}
