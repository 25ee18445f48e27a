/*
 * Shows the account-cancellation notice with a title bar whose back leaves the screen and whose
 * confirm opens a second confirmation dialog.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.AccountCancellationLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardKindTipsDialogFragment;

/**
 * Account cancellation notice, opened from personal settings (UserInfomationFragment). Its confirm asks once more;
 * the answer goes to UserInfomationFragment.selectSure(R.id.user_info_layout_edit_unaccount), which refuses while
 * devices are bound and otherwise cancels the account.
 */
public class AccountCancellationFragment extends BaseFragment<AccountCancellationLayoutBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.account_cancellation_layout;
    }

    @Override
    public void init() {
        // The title's right-hand text is the confirm action, and its clicks come back to
        // onSingleClick as tv_right.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.account_cancellation),
                mActivity.getResources().getString(R.string.sure), this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // The dialog is hosted by the parent's child fragment manager, so the parent, not
                // this screen, receives the answer; without a parent, confirm does nothing.
                Fragment parent = getParentFragment();
                if (parent != null) {
                    StandardKindTipsDialogFragment<String> dialog = new StandardKindTipsDialogFragment<>();
                    // The view id is passed as the dialog's type, the key the parent matches when
                    // the answer comes back.
                    dialog.initContent(mActivity.getResources().getString(R.string.account_cancellation_confirm), R.id.user_info_layout_edit_unaccount);
                    dialog.show(parent.getChildFragmentManager(), "StandardKindTipsDialogFragment");
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
