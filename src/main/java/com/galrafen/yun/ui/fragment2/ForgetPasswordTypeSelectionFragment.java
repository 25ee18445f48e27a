/*
 * Lets the user pick email or phone for password recovery, or cancel. A pick is reported to the
 * parent fragment through setForgetType when that parent is a LoginFragment. Cancel goes through
 * the activity's back handling.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ForgetPasswordTypeSelectionLayoutBinding;

public class ForgetPasswordTypeSelectionFragment extends BaseFragment<ForgetPasswordTypeSelectionLayoutBinding> {
    public static final String TAG = "ForgetPasswordTypeSelectionFragment";

    @Override
    public int getLayoutId() {
        return R.layout.forget_password_type_selection_layout;
    }

    @Override
    public void init() {
        // All three choices use this fragment as the click listener, so taps arrive in
        // onSingleClick.
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().registerEmail.setOnClickListener(this);
        getViewDataBinding().registerPhone.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.register_email:
                Fragment fragment = getParentFragment();
                // Under any parent other than LoginFragment the tap is ignored.
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).setForgetType(LoginFragment.EMAIL_TYPE);
                }
                break;
            case R.id.register_phone:
                Fragment fragment2 = getParentFragment();
                if (fragment2 instanceof LoginFragment) {
                    ((LoginFragment) fragment2).setForgetType(LoginFragment.PHONE_TYPE);
                }
                break;
        }
    }
}
