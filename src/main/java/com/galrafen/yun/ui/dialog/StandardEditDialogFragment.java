/*
 * Shows a single-line edit dialog whose title, prefilled text or hint, and button labels come from
 * initData. initData must run before the view is built, because initCreat reads those fields. A
 * type code chosen by the caller picks both the layout tweaks in initCreat and the checks run on
 * confirm: types 1 and 11 take short numbers, type 15 takes 0 to 65535, and other types take any
 * non-empty text. On a valid confirm, the trimmed text goes to a PresetFragment parent through
 * editChange2, along with the same type code. Clicks route through onSingleClick, where a case
 * that breaks closes the dialog and a case that returns leaves it open.
 */
package com.galrafen.yun.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.activity.WelcomeActivity;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment2.PresetFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

/**
 * T is a payload the caller can attach with setT and read back with getT; nothing in this class
 * reads it.
 */
public class StandardEditDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = "StandardEditDialogFragment";
    String content = "";
    @BindView(R.id.dialog_edittext_cancle)
    TextView mCancleTextView;
    @BindView(R.id.dialog_edittext_clear)
    ImageView mClearImageView;
    @BindView(R.id.dialog_edittext_edit)
    EditText mNameEditText;
    @BindView(R.id.dialog_edittext_sure)
    TextView mSureTextView;
    @BindView(R.id.dialog_edittext_title)
    TextView mTitleTextView;
    /**
     * Set by hideCanle and cleared in onDestroyView, so it applies to one showing of the view
     * only.
     */
    private boolean hideCancle;
    /**
     * When true, the dialog ignores outside touches and swallows every key, so only its own
     * buttons close it.
     */
    private boolean mOutSide;
    private T t;

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View v) {
        // Each branch that breaks falls through to dismissAllowingStateLoss at the end; each
        // return keeps the dialog showing so the user can correct the input.
        switch (v.getId()) {
            case R.id.dialog_edittext_cancle:
                // The host activity's select() is called only when the dialog was shown directly
                // from an activity, with no parent fragment; the dialog then closes either way.
                if (getParentFragment() == null) {
                    if (mActivity instanceof WelcomeActivity) {
                        ((WelcomeActivity) mActivity).select();
                    } else if (mActivity instanceof MainAcitivty) {
                        ((MainAcitivty) mActivity).select();
                    }
                }
                break;
            case R.id.dialog_edittext_clear:
                // Emptying the text also fires the watcher, which hides the clear icon.
                mNameEditText.setText("");
                return;
            case R.id.dialog_edittext_sure:
                // Surrounding spaces are dropped before any check, so " 12 " is handled as "12".
                String s = mNameEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    if (type == 11) {
                        // The length cap runs before parsing; with at most 4 characters,
                        // Integer.valueOf cannot leave int range.
                        if (s.length() > 4) {
                            AppHelper.showToastResource(R.string.face_available_page, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        // The accepted range is 1 to mMaxNum inclusive; with mMaxNum 20, "20"
                        // passes, while "0" or "21" shows the page message.
                        if (!Utils.isInteger(s)) {
                            AppHelper.showToastResource(R.string.please_input_number, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        } else if (Integer.valueOf(s) > mMaxNum || Integer.valueOf(s) <= 0) {
                            AppHelper.showToastResource(R.string.face_available_page, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                    }
                    if (type == 1) {
                        // Example: "101" passes the length check but fails the above-100 test and
                        // shows the same message; "100" is accepted.
                        if (s.length() > 4) {
                            AppHelper.showToastResource(R.string.face_similar_can_not_up_100, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        if (!Utils.isInteger(s)) {
                            AppHelper.showToastResource(R.string.please_input_number, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        } else if (Integer.valueOf(s) > 100) {
                            AppHelper.showToastResource(R.string.face_similar_can_not_up_100, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        } else if (Integer.valueOf(s) < 0) {
                            return;
                        }
                    }

                    if (type == 15) {
                        // Eight characters at most keeps the parse within int range, after which
                        // anything above 65535, such as "70000", is refused.
                        if (s.length() > 8) {
                            AppHelper.showToastResource(R.string.face_lib_string48, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        }
                        if (!Utils.isInteger(s)) {
                            AppHelper.showToastResource(R.string.please_input_number, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        } else if (Integer.valueOf(s) > 65535) {
                            AppHelper.showToastResource(R.string.face_lib_string48, ToastUtils.getToastUtils(), AApplication.getInstance());
                            return;
                        } else if (Integer.valueOf(s) < 0) {
                            return;
                        }
                    }

                    Fragment fragment = getParentFragment();
                    if (fragment instanceof PresetFragment) {
                        PresetFragment parent = (PresetFragment) fragment;
                        // A name the parent already has keeps the dialog open with no message;
                        // otherwise the parent receives the text and the type code.
                        if (!parent.isSameName(s)) {
                            parent.editChange2(s, type);
                        } else {
                            return;
                        }
                    }
                    // Also reached when the parent is not a PresetFragment, so the dialog closes
                    // without passing the text anywhere.
                    break;
                } else {
                    AppHelper.showToastResource(R.string.can_not_empty, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
            // Clicks from other views are ignored and leave the dialog open.
            default:
                return;
        }
        dismissAllowingStateLoss();
    }

    @Override
    public int[] getDialogWH() {
        // Width and height in pixels, width first, read from dimension resources.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_w), mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edittext;
    }

    public void hideCanle() {
        hideCancle = true;
    }

    @Override
    public void initCreat() {
        // Turning off outside-touch cancel pairs with onKey, which blocks keys under the same
        // flag.
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (hideCancle) {
            mCancleTextView.setVisibility(View.GONE);
        }
        // The dialog itself is the click listener, so all three views reach onSingleClick.
        mSureTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
        mClearImageView.setOnClickListener(this);
        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the clear icon visible only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    mClearImageView.setVisibility(View.VISIBLE);
                } else {
                    mClearImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Type 8 shows mName as a hint, leaves the field empty and uses custom button labels;
        // types 1 and 11 prefill mName and open a number keyboard; every other type just prefills
        // mName.
        if (type != 1) {
            if (type == 8) {
                mTitleTextView.setText(mTitle);
                mNameEditText.setHint(mName);
                mSureTextView.setText(mRight);
                mCancleTextView.setText(mLeft);
            } else if (type == 11) {
                mTitleTextView.setText(mTitle);
                mNameEditText.setText(mName);
                mNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                mTitleTextView.setText(mTitle);
                mNameEditText.setText(mName);
            }
        } else {
            mTitleTextView.setText(mTitle);
            mNameEditText.setText(mName);
            mNameEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Sets the clear icon from the field's text. Later edits are tracked by the watcher above.
        if (!TextUtils.isEmpty(mNameEditText.getText())) {
            mClearImageView.setVisibility(View.VISIBLE);
        } else {
            mClearImageView.setVisibility(View.GONE);
        }
    }

    String mTitle = "";
    String mName = "";
    String mLeft = "";
    String mRight = "";
    int type = 0, mMaxNum = 0;

    /**
     * Only stores the values; initCreat applies them when it builds the view, and onSingleClick
     * reads type and maxNum on confirm, with maxNum used only by type 11.
     */
    public void initData(String title, String name, int type, String left, String right, int maxNum) {
        mTitle = title;
        mName = name;

        this.type = type;
        mLeft = left;
        mRight = right;
        mMaxNum = maxNum;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dims the content behind the dialog to half strength; the dialog's window exists by this
        // point.
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so the standard dialog frame is kept while the app's dialog
        // theme is applied.
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the hidden-cancel flag, so a reused instance shows the cancel button again unless
        // hideCanle is called before the next show.
        hideCancle = false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mOutSide) {
            // Returning true consumes the event, so the back key cannot dismiss the dialog while
            // mOutSide is set.
            return true;
        }
        return super.onKey(dialog, keyCode, event);
    }

    public void setOutSide(boolean outSide) {
        mOutSide = outSide;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
