/*
 * Collects a user name and password, lets the user toggle masking, and hands both values to a
 * parent LanSearchAdddDeviceFragment when confirmed. init recreates and binds all three observable
 * fields, so each new view starts with empty text and showPassword false. Clicks on root, cancle,
 * show_hidePassword and sure are routed to onSingleClick.
 */
package com.i8h.ipconnection.ui;

import android.text.InputType;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.SearchEditPasswordLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

public class SearchEditPasswordFragment extends BaseFragment<SearchEditPasswordLayoutBinding> {

    public static final String TAG = "SearchEditPasswordFragment";

    private ObservableField<String> userName;
    private ObservableField<String> password;
    private ObservableField<Boolean> showPassword;


    @Override
    public int getLayoutId() {
        return R.layout.search_edit_password_layout;
    }

    @Override
    public final void init() {
        userName = new ObservableField<>("");
        password = new ObservableField<>("");
        showPassword = new ObservableField<>(false);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setUserName(userName);
        getViewDataBinding().setShowPassword(showPassword);


        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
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
            case R.id.root:
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                // The new state is the inverse of the current one, so each tap flips between plain
                // and masked text.
                boolean show = !showPassword.get();
                if (showPassword != null) {
                    showPassword.set(show);
                    showPassword.notifyChange();
                }
                // TYPE_CLASS_TEXT alone shows the characters; adding TYPE_TEXT_VARIATION_PASSWORD
                // masks them.
                if (showPassword.get()) {
                    getViewDataBinding().password.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    getViewDataBinding().password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the caret, so it is put back after the last
                // character, for example at index 6 for a six-character password.
                getViewDataBinding().password.setSelection(password.get().length());
                break;
            case R.id.sure:
                Fragment fragment = getParentFragment();
                // The values are not checked, so empty strings are passed on; if the parent is any
                // other fragment nothing is saved, but the fragment still closes below.
                if (fragment instanceof LanSearchAdddDeviceFragment) {
                    ((LanSearchAdddDeviceFragment) fragment).changeUserNamePassword(userName.get(), password.get());
                }
                mActivity.onBackPressed();
                break;
        }
    }
}
