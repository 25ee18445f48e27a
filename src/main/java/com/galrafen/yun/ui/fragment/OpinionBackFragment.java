/*
 * Sends the trimmed feedback text and contact through OpinionBackPersenter, together with the kind
 * read back from the choose screen. handleMessage reacts to three messages: 65592 and 65593 open
 * and close the activity's loading dialog, keyed by arg1, and 65564 closes screens on success. An
 * empty text is stopped with a toast before any request is made.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.presenter.OpinionBackPersenter;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BasePresenterFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

/**
 * Feedback, second step: the text and a contact, sent with the kind chosen on OpinionBackChooseFragment (65564).
 * The presenter shows the result; on success both feedback screens close.
 */
public class OpinionBackFragment extends BasePresenterFragment<OpinionBackPersenter> {
    public static final String TAG = "OpinionBackFragment";

    @BindView(R.id.opinion_back_title)
    TitleView title;
    @BindView(R.id.opinion_back_content)
    EditText content;
    @BindView(R.id.opinion_back_contact)
    EditText contact;
    @BindView(R.id.opinion_back_submit)
    TextView submit;

    @Override
    public OpinionBackPersenter creatPersenter() {
        return new OpinionBackPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.opinion_back_layout;
    }

    @Override
    public void initCreat() {
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.feedback), this);
        submit.setOnClickListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65564:
                // arg1 0 means success: the two back presses close this screen and then the choose
                // screen. Any other result keeps the user here to try again.
                if (msg.arg1 == 0) {
                    mActivity.onBackPressed();
                    mActivity.onBackPressed();
                }
                break;
        }
        return false;
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.opinion_back_submit) {
            String text = content.getText().toString().trim();
            // The text is trimmed first, so text made only of whitespace counts as empty.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.feedback_content_cannot_empty));
                return;
            }
            Fragment choose = ((MainAcitivty) mActivity).getFragment(OpinionBackChooseFragment.TAG);
            // Kind 0 is sent when the choose screen can no longer be found.
            int type = choose instanceof OpinionBackChooseFragment ? ((OpinionBackChooseFragment) choose).getOpinionType() : 0;
            // The contact is only trimmed and may be sent empty.
            mPersenter.sendFeedbackInfo(text, contact.getText().toString().trim(), "", String.valueOf(type));
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
