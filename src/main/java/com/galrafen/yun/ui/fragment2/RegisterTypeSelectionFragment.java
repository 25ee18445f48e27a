/*
 * Lets the user pick phone or email registration and passes the choice to a parent LoginFragment
 * through setRegisterType; with any other parent those two buttons do nothing. Cancel hands off to
 * the activity's back handling. The fragment also registers with LiveDataBusController under TAG,
 * and a message with what 20614 sets locationIsRefuse.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.RegisterTypeSelectionLayoutBinding;

/**
 * 选择注册方式
 */
public class RegisterTypeSelectionFragment extends BaseFragment<RegisterTypeSelectionLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {

    public static final String TAG = "RegisterTypeSelectionFragment";
    /**
     * Reset to false on each init, so a value set for an earlier view does not carry over.
     */
    private boolean locationIsRefuse = false;//记录定位是否拒绝

    @Override
    public int getLayoutId() {
        return R.layout.register_type_selection_layout;
    }

    @Override
    public void init() {
        // Registration is keyed by TAG, and bus messages for that key arrive in handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        locationIsRefuse = false;
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().registerEmail.setOnClickListener(this);
        getViewDataBinding().registerPhone.setOnClickListener(this);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.register_phone:
                Fragment fragment2 = getParentFragment();
                if (fragment2 instanceof LoginFragment)
                    ((LoginFragment) fragment2).setRegisterType(LoginFragment.PHONE_TYPE);
                break;
            case R.id.register_email:
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginFragment)
                    ((LoginFragment) fragment).setRegisterType(LoginFragment.EMAIL_TYPE);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20614:
                locationIsRefuse = true;
                break;

        }
        // Returns false for every message, including 20614.
        return false;
    }
}
