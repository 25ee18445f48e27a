/*
 * Shows the registration consent screen: a sentence from a string resource in which the user
 * agreement and privacy policy names become blue, tappable links, plus refuse and agree buttons.
 * init formats the text and attaches the spans, and each link opens WebViewActivity through one of
 * the two launcher methods with a title and a URL taken from Retrofit.getInstence() and passed
 * through Utils.userAgreementAndPrivacyCN_TW. Refuse calls SeeApplication.over(), and agree is
 * forwarded to the parent only when it is a RegisterAccountFragment.
 */
package com.galrafen.yun.ui.fragment2;

import helper.ListUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.RegisterAgreePrivacyLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.WebViewActivity;
import com.galrafen.yun.util.SpanUtil;
import com.galrafen.yun.util.Utils;

public class RegisterAgreePrivacyFragment extends BaseFragment<RegisterAgreePrivacyLayoutBinding> {

    public static final String TAG = "RegisterAgreePrivacyFragment";
    /**
     * Holds the consent sentence after both placeholders are replaced; its final length is used to
     * place the privacy link.
     */
    private String agreePrivacyPolicy;


    @Override
    public int getLayoutId() {
        return R.layout.register_agree_privacy_layout;
    }


    /**
     * Opens the privacy policy page; it uses the same type 2 and extra keys as
     * creatShowWebFragment2 and differs only in the title and the URL source.
     */
    public void creatShowWebFragment() {
        Intent intent = new Intent();
        Bundle bundle = ListUtils.bundleOfInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));//标题
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getPrivacyUrl()));//地址
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Opens the user agreement page; the first link in init calls this.
     */
    public void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = ListUtils.bundleOfInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));//标题
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(Retrofit.getInstence().getUserAgreementUrl()));//地址
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);

    }

    @Override
    public void init() {
        getViewDataBinding().refuse.setOnClickListener(this);
        getViewDataBinding().argee.setOnClickListener(this);
        agreePrivacyPolicy = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String privacyPolicyName = mActivity.getResources().getString(R.string.privacy_policy);
        String userAgreementName = mActivity.getResources().getString(R.string.user_agreement);
        int start;
        // The start index is read before any replacement, so the user agreement name lands exactly
        // where "%d" was only if "%d" comes before "%s" in the resource.
        start = agreePrivacyPolicy.indexOf("%d");
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%d", userAgreementName);
        agreePrivacyPolicy = agreePrivacyPolicy.replace("%s", privacyPolicyName);
        ClickableSpan CityClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment2();
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                creatShowWebFragment();
            }
        };
        // Example: "Agree %d and %s" with names "Terms" and "Privacy" gives start 6 and the text
        // "Agree Terms and Privacy" (23 chars), so the first link covers 6 to 11 and the second
        // covers 16 to 23.
        SpannableString spannableString = new SpannableString(agreePrivacyPolicy);
        spannableString.setSpan(CityClickableSpan, start, start + userAgreementName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableStringColor = SpanUtil.getSpannableStringColor(spannableString, start, start + userAgreementName.length(), R.color.base_blue);
        // The privacy link always covers the last privacyPolicyName.length() characters, so the
        // resource text must end with "%s".
        spannableStringColor.setSpan(privacyClickableSpan, agreePrivacyPolicy.length() - privacyPolicyName.length(), agreePrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableStringColor2 = SpanUtil.getSpannableStringColor(spannableStringColor, agreePrivacyPolicy.length() - privacyPolicyName.length(), agreePrivacyPolicy.length(), R.color.base_blue);
        getViewDataBinding().agree.setText(spannableStringColor2);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        getViewDataBinding().agree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.refuse:
                SeeApplication.over();
                break;
            case R.id.argee:
                Fragment parentFragment = getParentFragment();
                // Agreement is forwarded only when the parent is a RegisterAccountFragment; with
                // any other parent the tap does nothing.
                if (parentFragment instanceof RegisterAccountFragment)
                    ((RegisterAccountFragment) parentFragment).argee();
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so back handling is left to the host.
        return false;
    }
}
