/*
 * Lets the user edit either their nickname or their password on one screen, chosen by an edit type
 * that is set before the view is built. init shows the matching input block and title. The title's
 * right button runs editSure, which checks the input with checkNickname or checkPassword. If the
 * input passes, editSure hands the values to the parent fragment's request methods. When view
 * state is restored, the inputs are cleared, and in nickname mode the nickname is prefilled from
 * UserInfoController. setEditType must run before initCreat for the chosen mode to take effect.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleView;

public class UserInfomationEditFragment extends BaseFragment<UserInfomationFragment> implements View.OnClickListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.edit_user_nickname)
    EditText editUserNickname;
    @BindView(R.id.edit_user_nick_clear)
    ImageView editUserNickClear;
    @BindView(R.id.edit_user_nickname_cl)
    ConstraintLayout editUserNicknameCl;
    @BindView(R.id.edit_user_oldpassword)
    EditText editUserOldpassword;
    @BindView(R.id.edit_user_newpassword)
    EditText editUserNewpassword;
    @BindView(R.id.edit_user_sure_newpassword)
    EditText editUserSureNewpassword;
    @BindView(R.id.edit_user_password_cl)
    ConstraintLayout editUserPasswordCl;
    @BindView(R.id.edit_user_addre)
    EditText editUserAddre;
    @BindView(R.id.edit_user_address_cl)
    ConstraintLayout editUserAddressCl;

    /**
     * Holds one of the TYPE_EDIT_* constants. Both init and editSure read it, so it has to be set
     * through setEditType before the view is created.
     */
    private int nowEditType = 1;//记录当前编辑类型，1名称，2密码,3地址
    public static final String TAG = "UserInfomationEditFragment";
    public static final int TYPE_EDIT_NICKNAME = 1;
    public static final int TYPE_EDIT_PASSWORD = 2;
    public static final int TYPE_EDIT_ADDRESS = 3;

    public void setEditType(int nowEditType) {
        this.nowEditType = nowEditType;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId()==R.id.edit_user_nick_clear) {
            editUserNickname.getText().clear();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_edit_layout;
    }

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.font_base_color);
        init();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        // Goes back through the activity only when flagLeftClick() returns false; the base handler
        // runs in both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    private void init() {
        editUserNickClear.setOnClickListener(this);
        // The default case shares the nickname branch, so an unknown type such as 0 or 7 is
        // rewritten to TYPE_EDIT_NICKNAME, and editSure later treats it as a nickname edit.
        switch (nowEditType) {
            default:
            case TYPE_EDIT_NICKNAME:
                if (nowEditType != TYPE_EDIT_NICKNAME) {
                    nowEditType = TYPE_EDIT_NICKNAME;
                }
                title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.edit_nickname), mActivity.getResources().getString(R.string.light_bord_save), this);
                editUserNicknameCl.setVisibility(View.VISIBLE);
                editUserPasswordCl.setVisibility(View.GONE);
                break;
            case TYPE_EDIT_PASSWORD:
                title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.edit_password), mActivity.getResources().getString(R.string.complete), this);
                editUserNicknameCl.setVisibility(View.GONE);
                editUserPasswordCl.setVisibility(View.VISIBLE);
                break;
            case TYPE_EDIT_ADDRESS:
                // Address mode returns here without setting a title or any visibility, so the
                // address block is hidden below only for the nickname and password modes.
                return;
        }
        editUserAddressCl.setVisibility(View.GONE);

    }


    @Override
    public void rigthClick() {
        super.rigthClick();
        editSure();
    }

    //编辑完成
    private void editSure() {
        switch (nowEditType) {
            case TYPE_EDIT_NICKNAME:
                // Every space is stripped, not only those at the ends: " Bob Lee " becomes
                // "BobLee" before it is checked and sent.
                String ss = editUserNickname.getText().toString().replace(" ", "");
                if (checkNickname(ss)) {
                    requestNickName(ss);
                }
                break;
            case TYPE_EDIT_PASSWORD:
                String s1 = editUserOldpassword.getText().toString();
                String s2 = editUserNewpassword.getText().toString();
                String s3 = editUserSureNewpassword.getText().toString();
                if (checkPassword(s1, s2, s3)) {
                    // The confirmation value s3 is used only for checking; only the old and new
                    // passwords are forwarded.
                    requestPassword(s1, s2);
                }
                break;
            case TYPE_EDIT_ADDRESS:
                break;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after the framework has restored the inputs, so any restored text, passwords
        // included, is wiped and the fields start empty each time the view comes back.
        editUserOldpassword.getText().clear();
        editUserNewpassword.getText().clear();
        if (nowEditType == TYPE_EDIT_NICKNAME) {
            // In nickname mode the field is prefilled with the stored nickname, which
            // checkNickname rejects unless the user changes it.
            editUserNickname.setText(UserInfoController.getInstance().getUserInfoBean().getUserNick());
        } else {
            editUserNickname.getText().clear();
        }
        editUserSureNewpassword.getText().clear();
        editUserAddre.getText().clear();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus is taken from all five inputs so that none keeps it while the fragment is paused.
        editUserOldpassword.clearFocus();
        editUserNewpassword.clearFocus();
        editUserSureNewpassword.clearFocus();
        editUserNickname.clearFocus();
        editUserAddre.clearFocus();
    }

    private void request(String value, int type) {

    }

    private void requestNickName(String s) {
        getMyParentFragment().requestNickName( s);
    }

    private void requestPassword(String old, String nowPassword) {
        // Arguments go to the parent in the order new password, then old password.
        getMyParentFragment().requestPassword(nowPassword,old);
    }

    private void requestAddress(String s) {

    }

    private boolean checkNickname(String s) {
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        // The comparison with the stored nickname runs before the empty check. Missing user info
        // or a null stored nickname skips this comparison.
        if (userInfoBean != null && userInfoBean.getUserNick() != null && userInfoBean.getUserNick().equals(s)) {
            AliyunRequestHelper.showToast(mActivity, R.string.old_and_new_nicknames_match, ToastUtils.getToastUtils(), mActivity);
            return false;
        }
        if (TextUtils.isEmpty(s)) {
            AliyunRequestHelper.showToast(mActivity, R.string.please_enter_a_new_nickname, ToastUtils.getToastUtils(), mActivity);
            return false;
        }
        // The upper bound is read from the nickname_max_length integer resource. For example, with
        // a limit of 20, a 21-character name is rejected.
        int nickMaxLength = mActivity.getResources().getInteger(R.integer.nickname_max_length);
        if (s.length() > nickMaxLength) {
            AliyunRequestHelper.showToast(mActivity, R.string.nickname_cannot_be_longer_than_20, ToastUtils.getToastUtils(), mActivity);
            return false;
        }

        return true;

    }

    /**
     * The parameters are the old password, the new password and the confirmation. The checks stop
     * at the first failure and show a toast, in this order: old password empty, old length outside
     * 6 to 16 inclusive, new equal to old, new length outside 6 to 16, and finally confirmation
     * different from new. Example: old "abc123", new "abc1234", confirm "abc1234" passes, while
     * confirm "abc1235" fails only at the last check.
     */
    private boolean checkPassword(String s, String before, String after) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_enter_old_password));
            return false;
        }
        if (s.length() < 6 || s.length() > 16) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.current_password_length_6_16_digits));
            return false;
        }
        if (s.equals(before)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.old_and_new_passwords_match));
            return false;
        }
        if (before.length() < 6 || before.length() > 16) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.new_password_length_6_16_digits));
            return false;
        }
        if (!before.equals(after)) {
            AliyunRequestHelper.showToast(mActivity, R.string.new_password_not_match, ToastUtils.getToastUtils(), mActivity);
            return false;
        }
        return true;
    }

}
