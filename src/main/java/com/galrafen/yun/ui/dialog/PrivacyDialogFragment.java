/*
 * initCreat fills the title with a text built by getPrivacyText, whose two linked parts open web
 * pages through WelcomeActivity, and turns on link taps. Agree records the consent, closes the box
 * and calls WelcomeActivity.init. Refuse and Back both go through refuse, which closes the box and
 * calls privacyCancle. setCancelable(false) stops Back and outside taps from closing the box on
 * their own, and onKey maps Back to refuse.
 */
package com.galrafen.yun.ui.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.PreferenceController;
import com.galrafen.yun.ui.activity.WelcomeActivity;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.util.SpanUtil;

import butterknife.BindView;

/**
 * First-run consent of WelcomeActivity: the user agreement and privacy policy (each opens its page) with agree and
 * refuse. Agree stores the consent in " first_time0413" and starts the app (WelcomeActivity.init); refuse or Back
 * ends it (privacyCancle).
 */
public class PrivacyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.big_dialog_layout_sure)
    TextView sure;
    @BindView(R.id.big_dialog_layout_cancel)
    TextView cancle;
    @BindView(R.id.sharing_permission_description_title)
    TextView title;
    @BindView(R.id.sharing_permission_description_log)
    TextView content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
        // Without this the box could close with neither init nor privacyCancle called.
        setCancelable(false);
    }

    @Override
    public int[] getDialogWH() {
        return new int[]{AppHelper.getDimensionSize(R.dimen.encode_set_dialog_fragment_w), AppHelper.getDimensionSize(R.dimen.dp_315)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_big_layout;
    }

    @Override
    public void initCreat() {
        title.setText(R.string.privacy_policy);
        content.setText(getPrivacyText());
        // Required for the ClickableSpans to receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    /**
     * agree_privacy_policy_see with the user agreement at %d and the privacy policy at %s, each a link to its page.
     */
    private SpannableString getPrivacyText() {
        String template = mActivity.getResources().getString(R.string.agree_privacy_policy_see);
        String userAgreement = mActivity.getResources().getString(R.string.user_agreement);
        String privacyPolicy = mActivity.getResources().getString(R.string.privacy_policy);
        // Placeholder positions in the template, -1 when one is absent.
        int d = template.indexOf("%d");
        int s = template.indexOf("%s");
        String text = template.replace("%d", userAgreement).replace("%s", privacyPolicy);
        // Each start moves by the length change of the placeholder in front of it.
        int userAgreementIndex = d < 0 ? -1 : (s >= 0 && s < d ? d + privacyPolicy.length() - 2 : d);
        // Example: template "See %d and %s" gives d 4 and s 11. With a 9-char agreement and a
        // 14-char policy, the agreement starts at 4. The policy starts at 11 + 9 − 2 = 18, just
        // after "See ", the agreement and " and ".
        int privacyIndex = s < 0 ? -1 : (d >= 0 && d < s ? s + userAgreement.length() - 2 : s);
        SpannableString spannableString = new SpannableString(text);
        // An index of -1 means that placeholder was missing, and that part gets no link.
        if (userAgreementIndex >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The tap opens a page only when the host is WelcomeActivity; anywhere else it
                    // does nothing.
                    if (mActivity instanceof WelcomeActivity) {
                        ((WelcomeActivity) mActivity).creatShowWebFragment2();
                    }
                }
            }, userAgreementIndex, userAgreementIndex + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same range is also coloured base_blue; the returned string is the one kept and
            // returned.
            spannableString = SpanUtil.getSpannableStringColor(spannableString, userAgreementIndex, userAgreementIndex + userAgreement.length(), R.color.base_blue);
        }
        if (privacyIndex >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The policy part opens creatShowWebFragment, the agreement part
                    // creatShowWebFragment2.
                    if (mActivity instanceof WelcomeActivity) {
                        ((WelcomeActivity) mActivity).creatShowWebFragment();
                    }
                }
            }, privacyIndex, privacyIndex + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString = SpanUtil.getSpannableStringColor(spannableString, privacyIndex, privacyIndex + privacyPolicy.length(), R.color.base_blue);
        }
        return spannableString;
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.big_dialog_layout_sure) {
            SharedPreferences preferences = PreferenceController.getSharedPreferences(" first_time0413");
            // Setting KEY_FIRST_TIME to true in that preference file records consent; apply writes
            // it in the background.
            preferences.edit().putBoolean(PreferenceController.KEY_FIRST_TIME, true).apply();
            // The box closes first, then the start-up in WelcomeActivity.init runs; any other host
            // only closes the box.
            dismissAllowingStateLoss();
            if (mActivity instanceof WelcomeActivity) {
                ((WelcomeActivity) mActivity).init();
            }
        } else if (id == R.id.big_dialog_layout_cancel) {
            refuse();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of Back refuses, so one press calls refuse once; Back's press and all
        // other keys go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            refuse();
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    private void refuse() {
        dismissAllowingStateLoss();
        if (mActivity instanceof WelcomeActivity) {
            ((WelcomeActivity) mActivity).privacyCancle();
        }
    }
}
