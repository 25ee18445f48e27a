/*
 * Fills the failure screen from values set before its view is built. The main line is the
 * response's localized message, or a generic failure string when no response was given. The
 * account line appears only when a bound account was given. The sure button goes back.
 */
package com.galrafen.yun.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunIoTResponse;
import com.galrafen.yun.ui.base.BaseFragment;

/**
 * 添加失败结果: the bind's error text and, when the device is bound to another account, that
 * account and its vendor (own server 1048658).
 */
public class AddDeviceFailResultFragment extends BaseFragment {
    private AliyunIoTResponse errorMsg;
    /**
     * Empty by default, which leaves the account line unset and drops the vendor part.
     */
    private String bindUserAccount = "";
    private String bindUsrVendor = "";
    private int type;

    public void setErrorMsg(AliyunIoTResponse errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setBindUserAccount(String bindUserAccount) {
        this.bindUserAccount = bindUserAccount;
    }

    public void setBindUsrVendor(String bindUsrVendor) {
        this.bindUsrVendor = bindUsrVendor;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_fail_result_layout;
    }

    @Override
    public void initCreat() {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv)).setText(errorMsg == null ? getString(R.string.add_device_fail) : errorMsg.getLocalizedMsg());
        // Example: account 1234 with vendor X reads as the bound-account text, then ": 1234 (X)".
        // Without a vendor the brackets are left out.
        if (!TextUtils.isEmpty(bindUserAccount)) {
            ((TextView) view.findViewById(R.id.tv2)).setText(getString(R.string.explain_account_bound) + ": " + bindUserAccount
                    + (TextUtils.isEmpty(bindUsrVendor) ? "" : " (" + bindUsrVendor + ")"));
        }
        view.findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.sure) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
