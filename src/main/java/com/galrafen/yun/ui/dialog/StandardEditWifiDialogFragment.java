/*
 * Shows a password entry dialog for a Wi-Fi setting, where the user types a value and can toggle
 * it between masked and plain text. On confirm, a non-empty value of at most 40 characters is
 * handed to a WifiModifyFragment parent through editChange2. initData supplies only the title.
 * initCreat wires the buttons and the watcher that shows the clear icon while there is text. A
 * click case that breaks closes the dialog, and one that returns keeps it open.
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

import com.galrafen.yun.R;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment.WifiModifyFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

import java.util.ArrayList;

/**
 * T is a payload stored by setT and returned by getT; the class itself never reads it.
 */
public class StandardEditWifiDialogFragment<T> extends BaseDialogFragment {
    public static final String TAG = "StandardEditWifiDialogFragment";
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
    @BindView(R.id.dialog_edittext_show)
    ImageView mShowImageView;
    private boolean hideCancle;
    private boolean mOutSide;
    private T t;

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Cancel simply breaks to the shared dismiss call and notifies no one.
            case R.id.dialog_edittext_cancle:
                break;
            case R.id.dialog_edittext_clear:
                mNameEditText.setText("");
                return;
            case R.id.dialog_edittext_show:
                // The assignment flips isShowPassword and the if tests the new value, so the first
                // tap shows the text and the next one masks it again.
                if (isShowPassword = !isShowPassword) {
                    mShowImageView.setBackgroundResource(R.mipmap.show_password);
                    mNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mShowImageView.setBackgroundResource(R.mipmap.hide_password);
                    mNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // text.
                mNameEditText.setSelection(mNameEditText.getText().length());
                return;
            case R.id.dialog_edittext_sure:
                ArrayList<View> views = new ArrayList<>();
                views.add(mNameEditText);
                // The keyboard is hidden before validation, so it also closes when the value is
                // refused.
                Utils.hideSoftKeyboard(mActivity, views);
                String s = mNameEditText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.can_not_empty));
                } else if (s.length() <= 40) {
                    Fragment fragment = getParentFragment();
                    // If the parent is not a WifiModifyFragment, the value is dropped and the
                    // dialog still closes.
                    if (fragment instanceof WifiModifyFragment) {
                        WifiModifyFragment parent = (WifiModifyFragment) fragment;
                        parent.editChange2(s);
                    }
                    break;
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.face_lib_string34));
                }
                return;
            default:
                return;
        }
        dismissAllowingStateLoss();

    }

    @Override
    public int[] getDialogWH() {
        // Width and height in pixels, width first, from dimension resources.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_w), mActivity.getResources().getDimensionPixelSize(R.dimen.account_popu_w)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_editwifi;
    }

    public void hideCanle() {
        hideCancle = true;
    }

    @Override
    public void initCreat() {
        // Outside-touch cancel is disabled under the same flag that makes onKey swallow keys.
        if (mOutSide) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        if (hideCancle) {
            mCancleTextView.setVisibility(View.GONE);
        }
        mSureTextView.setOnClickListener(this);
        mCancleTextView.setOnClickListener(this);
        mClearImageView.setOnClickListener(this);
        mShowImageView.setOnClickListener(this);
        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // The starting state of the clear icon follows mName rather than the field's text; the
        // watcher handles later edits.
        if (!TextUtils.isEmpty(mName)) {
            mClearImageView.setVisibility(View.VISIBLE);
        } else {
            mClearImageView.setVisibility(View.GONE);
        }
        mTitleTextView.setText(mTitle);
    }

    String mTitle = "";
    String mName = "";
    /**
     * Starts false, so the first tap on the show icon switches the field to visible text.
     */
    boolean isShowPassword = false;

    /**
     * Only the title is stored here; initCreat applies it when the view is built.
     */
    public void initData(String title) {
        mTitle = title;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setDimAmount(0.5f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the flag, so a reused instance shows the cancel button unless hideCanle is called
        // again.
        hideCancle = false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (mOutSide) {
            // Consuming every key, including back, leaves the dialog's buttons as the only way to
            // close it.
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
