/*
 * Binds a third-party login, set through setInitData, to a phone or email account confirmed by a
 * verification code, then passes the resulting auth code to the parent LoginFragment. init wires
 * the data-bound fields, builds the agreement text with two links and loads the country list,
 * keeping only the "CN" entry. Code and bind requests go through the view model. When a request
 * starts, the code notifies MainAcitivty with 65592 and the request's message id, and
 * handleMessage sends 65593 with the same id when the reply arrives. A Handler ticks a 120-second
 * resend countdown in mCountDown, and child dialogs share the R.id.fl container, which
 * onBackPressed clears first.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import helper.ListUtils;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AuthCodeBean;
import com.galrafen.yun.bean.LoginThirdParty;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.OtherLoginBindAccountLayoutBinding;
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
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.OtherLoginBindAccountViewModel;

import java.util.List;

public class OtherLoginBindAccountFragment extends BaseViewModelFragment<OtherLoginBindAccountViewModel, OtherLoginBindAccountLayoutBinding> implements TitleViewForStandard.TitleClick, ContextDialogFragment.Click
        , LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment2.Click {
    public static final String TAG = "OtherLoginBindAccountFragment";
    /**
     * Stays null until setInitData runs; bindAccount does nothing while it is null.
     */
    private LoginThirdParty user = null;
    private ObservableField<String> account;
    private ObservableField<String> verification;
    private ObservableField<Boolean> agree;
    /**
     * Fallback list loaded from Utils.getCountryList after the user confirms the retry dialog; the
     * failure path of getCountryList uses it when it is set.
     */
    List<IoTSmart.Country> mLocationList;
    /**
     * Sent unchanged with the bind request; empty until setInitData runs.
     */
    private String loginType = "";
    private String agreePrivacyPolicy;
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    /**
     * Seconds left before another code can be requested. A value above zero blocks
     * getVerificationCode, and a finished run leaves it at -1.
     */
    private int mCountDown;
    /**
     * Single image-verification fragment, reused so repeated triggers never add a second copy.
     */
    private VerificationCodeFragment sureCancleDialogFragment;
    /**
     * Single retry dialog for a failed country load, reused in the same way.
     */
    private ContextDialogFragment2 getCountry;
    /**
     * Message id for countdown ticks; sendCountDownMSG posts the literal 1, which matches it.
     */
    private final int GET_VERIFICATION_CODE_COUNT_DOWN = 1;

    @Override
    public int getLayoutId() {
        return R.layout.other_login_bind_account_layout;
    }

    @Override
    public Class<OtherLoginBindAccountViewModel> getModelClass() {
        return OtherLoginBindAccountViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        LiveDataBusController.getInstance().addRegister("OtherLoginBindAccountFragment", this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.explain_account_bound), this);
        getViewDataBinding().getVerificationCode.setOnClickListener(this);
        account = new ObservableField<>("");
        verification = new ObservableField<>("");
        agree = new ObservableField<>(false);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().agreeIm.setOnClickListener(this);
        getViewDataBinding().country.setOnClickListener(this);
        getViewDataBinding().setAccount(account);
        getViewDataBinding().setCountry(country);
        getViewDataBinding().setVerification(verification);
        getViewDataBinding().setAgree(agree);

        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        // The index is taken before any replacement and still holds afterwards, because text
        // before "%d" is unchanged while "%s" comes after it. The resource must contain "%d", or
        // the span start would be -1.
        int userAgreementIndex = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreement);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicy);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(clickableSpan, userAgreementIndex, userAgreementIndex + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, userAgreementIndex, userAgreementIndex + userAgreement.length(), R.color.base_blue);
        // The privacy link covers the last privacyPolicy.length() characters, so "%s" must end the
        // resource. Example: "Agree %d and %s" with "Terms" and "Privacy" gives "Agree Terms and
        // Privacy", index 6, and links on 6..11 and 16..23.
        spannableString.setSpan(clickableSpan2, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString = SpanUtil.getSpannableStringColor(spannableString, agreePrivacyPolicy.length() - privacyPolicy.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(spannableString);
        // LinkMovementMethod is what lets the two ClickableSpans receive taps.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
        getCountryList();
    }

    /**
     * Opens the privacy policy page through the span on "%s"; creatShowWebFragment2 does the same
     * for the user agreement through the span on "%d".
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

    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = ListUtils.createBundle("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Reply to a code request. 65593 with 20624 goes to the activity first, pairing the
            // 65592 sent when the request began.
            case 20624:
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20624, 0));
                // arg1 == 1 while the countdown runs cancels it: pending ticks are removed,
                // mCountDown is set to 0, and the immediate tick finds 0, drops it to -1 and
                // restores the button label so the user can ask again.
                if (msg.arg1 == 1 && mCountDown != 0) {//验证码倒计时未结束
                    handler.removeCallbacksAndMessages(null);
                    mCountDown = 0;
                    handler.sendEmptyMessage(1);
                    // When arg2 is 1057, the image check runs instead of a toast. Without stored
                    // "imageInfo" the view model fetches it first; otherwise the image fragment
                    // opens.
                    if (msg.arg2 == 1057) {
                        if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo"))) {
                            baseViewModel.getVerificationImageInfo();
                            return false;
                        }
                        creatVerificationCodeFragment("OtherLoginBindAccountFragment", "register");
                        return false;
                    }
                    if (!(msg.obj instanceof String)) {
                        return false;
                    }
                } else if (msg.arg1 != 0 || !(msg.obj instanceof String)) {
                    return false;
                }
                ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                break;
            // Reply to a bind request. On arg1 == 0, an AuthCodeBean goes to loginForAliyun only
            // when the parent is a LoginFragment; any other arg1 shows obj as the message text.
            case 20625:
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20625, 0));
                if (msg.arg1 == 0) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof LoginFragment) {
                        if (msg.obj instanceof AuthCodeBean) {
                            ((LoginFragment) parentFragment).loginForAliyun((AuthCodeBean) msg.obj);
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            case 20755://弹出图形验证码
                // Only arg1 == 0 opens the image check.
                if (msg.arg1 != 0) {
                    return false;
                }
                creatVerificationCodeFragment("OtherLoginBindAccountFragment", "register");
                break;
            case 20757://重新获取验证码
                getVerificationCode();
                break;

        }
        // Every case returns false.
        return false;
    }

    /**
     * 绑定账号
     */
    private void bindAccount() {
        // Checks run in order: user set, agreement ticked, account and code non-empty, country
        // loaded. The first failure shows its toast and stops, except a null user, which returns
        // silently.
        if (user != null) {
            if (agree.get()) {
                String account = this.account.get().trim();
                String verification = this.verification.get().trim();
                String tips = checkLoginInfo(account, verification);
                if (TextUtils.isEmpty(tips)) {
                    if (country.get() == null) {
                        AliyunRequestHelper.showToast(mActivity, R.string.account_get_country_fail, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                    // Only a request the view model accepts notifies the activity with 65592 and
                    // 20625; the outcome arrives later as message 20625.
                    if (baseViewModel.bindAccount(account, verification,
                            country.get().code, country.get().domainAbbreviation,
                            loginType, user.getOpenId())) {
                        ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 20625, 0));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, tips);
                }
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.user_agreement_not_agreed, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // A child in R.id.fl, such as the image check or a dialog, is closed first and the back
        // press is consumed; otherwise false lets the caller handle it.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    /**
     * Returns an empty string when both fields are filled, else the message for the first empty
     * one; when both are empty, the phone message is returned.
     */
    private String checkLoginInfo(String phone, String verify) {
        if (TextUtils.isEmpty(phone)) {
            return mActivity.getResources().getString(R.string.please_enter_your_phone_number_email_address);
        }
        if (TextUtils.isEmpty(verify)) {
            return mActivity.getResources().getString(R.string.verification_code_cannot_empty);
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // Dropping the fallback list means a new view fetches countries from the start.
        mLocationList = null;
        LiveDataBusController.getInstance().removeRegister("OtherLoginBindAccountFragment", this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.get_verification_code:
                getVerificationCode();
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.complete:
                bindAccount();
                break;
            case R.id.agree_im://用户协议选择
                // Toggles the bound flag that bindAccount checks before sending.
                setAgree(!agree.get());

                break;
            case R.id.country:
                // initCountry fixes the country to CN, so tapping this field only shows that
                // notice.
                AliyunRequestHelper.showToast(mActivity, R.string.only_accounts_mainland_china, ToastUtils.getToastUtils(), mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * 检查图形验证码
     */
    private void creatVerificationCodeFragment(String activityTag, String type) {
        // Reused instance; setInit and add run only when it is not already added, so the container
        // never holds two copies.
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new VerificationCodeFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            sureCancleDialogFragment.setInit(activityTag, type);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, VerificationCodeFragment.TAG);
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        String account = this.account.get().trim();
        if (TextUtils.isEmpty(account)) {
            AliyunRequestHelper.showToast(mActivity, R.string.please_enter_your_phone_number_email_address, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // A running countdown blocks the request silently, without a toast.
        if (mCountDown > 0) {
            return;
        }
        if (country.get() == null) {
            AliyunRequestHelper.showToast(mActivity, R.string.account_get_country_fail, ToastUtils.getToastUtils(), mActivity);
            return;
        }
        // The type sent here is always "wechat", whatever loginType holds.
        if (baseViewModel.getVerificationCodeForRegister(account, country.get().code, country.get().domainAbbreviation, "wechat")) {
            ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 20624, 0));
            // 120 seconds. The first tick comes one second later, so the label reads 119s first.
            mCountDown = 120;
            sendCountDownMSG();
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.unknow_errror, ToastUtils.getToastUtils(), mActivity);
        }
    }

    private void getCountryList() {
        // onFail falls back to mLocationList when the retry dialog has loaded it; otherwise it
        // shows that dialog with type 0, which selectTrue handles.
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                                    @Override
                                    public void onFail(String s, int i, String s1) {
                                        if (mLocationList != null) {
                                            initCountry(mLocationList);
                                        } else {
                                            creatSureCancleDialog4(mActivity.getResources().getString(R.string.account_get_country_fail), 0);
                                        }
                                    }

                                    @Override
                                    public void onSucess(List<IoTSmart.Country> list) {
                                        initCountry(list);
                                    }
                                }
        );
    }

    private void initCountry(List<IoTSmart.Country> list) {
        // The first "CN" entry wins. With none, country stays null and both requests stop at the
        // country-failure toast.
        for (IoTSmart.Country item : list) {
            if ("CN".equals(item.domainAbbreviation)) {
                setCountry(item);
                return;
            }
        }
    }

    /**
     * Created without a Looper, so ticks run on the looper of the thread that builds the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case GET_VERIFICATION_CODE_COUNT_DOWN:
                    // Post-decrement: a tick at 1 shows "0s" and schedules one more, and the tick
                    // at 0 leaves -1 and restores the label. A run therefore shows 119s down to
                    // 0s.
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

    private void sendCountDownMSG() {
        // Each tick reschedules itself one second out until mCountDown runs out.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void creatSureCancleDialog(String content, int type) {
        ContextDialogFragment sureCancleDialogFragment = new ContextDialogFragment();
        int[] windowsSize = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialogFragment.setInit("", new SpannableString(content), windowsSize, true, false, false, this, type);
        addNoAnimFragment(sureCancleDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }
    public void creatSureCancleDialog4(String content, int type) {
        // Kept as one instance and skipped when already shown, so repeated failures don't stack
        // dialogs.
        if (getCountry == null){
            getCountry = new ContextDialogFragment2();
        }
        if (FragmentCheckUtil.fragmentIsAdd(getCountry)) {
            return;
        }
        int[] windowsSize = new int[]{
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260),
                mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        getCountry.setInit("", new SpannableString(content), windowsSize, false, false, false, this, type);
        addNoAnimFragment(getCountry, R.id.fl, ContextDialogFragment2.TAG);
    }

    @Override
    public void selectTrue(int type) {
        // Type 0 is the country-retry dialog. The local list is stored first so that a second
        // remote failure can use it, then the fetch retries and the activity's back handling runs.
        if (type == 0) {
            mLocationList = Utils.getCountryList(mActivity);
            getCountryList();
            mActivity.onBackPressed();
        }
    }

    @Override
    public void selectFalse(int type) {

    }

    /**
     * Must be called before the user taps complete; bindAccount sends the user's openId and passes
     * type as the login type.
     */
    public void setInitData(LoginThirdParty user, String type) {
        this.user = user;
        this.loginType = type;
    }

    public void setAgree(boolean agree) {
        // agree is created in init, so calls made before then are ignored.
        if (this.agree != null) {
            this.agree.set(agree);
            // ObservableField.set notifies only when the value changes; notifyChange forces bound
            // views to refresh anyway.
            this.agree.notifyChange();
        }
    }

    /**
     * Called from initCountry with the CN entry; as in setAgree, the explicit notifyChange makes
     * the bound country view refresh.
     */
    public void setCountry(IoTSmart.Country country) {
        this.country.set(country);
        this.country.notifyChange();
    }
}
