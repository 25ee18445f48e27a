/*
 * Registers with LiveDataBusController under TAG in initCreat and unregisters in onDestroyView, so
 * bus messages reach it only while its view exists. initCreat wires every row to this fragment,
 * and onSingleClick maps each row id to the MainAcitivty method that opens the matching screen.
 * The user block is filled from UserInfoController at start and again on message 69633. The host
 * must be a MainAcitivty, because clicks and changeStatusColor cast mActivity to it.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.GlideUtils;

/**
 * The "My" tab, last page of the home pager: the signed-in user (avatar, nickname, account) and the rows that open
 * personal settings, messages, system notices, notification settings, help, feedback, about, cache, local settings, tools and the video tutorial.
 * A changed profile arrives as bus message 69633.
 */
public class PersonalCenterFragment extends BaseFragment implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "PersonalCenterFragment";

    @BindView(R.id.personal_center_avatar)
    ImageView avatar;
    @BindView(R.id.personal_center_nick_name)
    TextView nickName;
    @BindView(R.id.personal_center_account)
    TextView account;
    @BindView(R.id.personal_center_user_info)
    View userInfo;
    @BindView(R.id.personal_center_message)
    View message;
    @BindView(R.id.personal_center_help)
    View help;
    @BindView(R.id.personal_center_feedback)
    View feedback;
    @BindView(R.id.personal_center_about)
    View about;
    @BindView(R.id.personal_center_cache)
    View cache;
    @BindView(R.id.personal_center_local_config)
    View localConfig;
    @BindView(R.id.personal_center_tool)
    View tool;
    @BindView(R.id.personal_center_demo)
    View demo;
    @BindView(R.id.personal_center_system_msg)
    View systemMsg;
    @BindView(R.id.personal_center_notification)
    View notification;

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_layout;
    }

    @Override
    public void initCreat() {
        // The registration lasts until onDestroyView removes it under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        userInfo.setOnClickListener(this);
        message.setOnClickListener(this);
        help.setOnClickListener(this);
        feedback.setOnClickListener(this);
        about.setOnClickListener(this);
        cache.setOnClickListener(this);
        localConfig.setOnClickListener(this);
        tool.setOnClickListener(this);
        demo.setOnClickListener(this);
        systemMsg.setOnClickListener(this);
        notification.setOnClickListener(this);
        // First fill, from the profile UserInfoController already holds.
        showUserInfo();
    }

    /**
     * The nickname falls back to the account when empty, and the avatar to the launcher icon when
     * there is no URL. Example: a user with no nickname and account 1234 shows 1234 on both lines.
     */
    private void showUserInfo() {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // A null nickName means the bound views are not there, so a message arriving at that
        // moment changes nothing.
        if (user == null || nickName == null) {
            return;
        }
        nickName.setText(TextUtils.isEmpty(user.getUserNick()) ? user.getAccount() : user.getUserNick());
        account.setText(user.getAccount());
        // The icon id is cast to Object so that both branches share one argument type; either
        // image is loaded with a circle crop.
        GlideUtils.loadImage(mActivity, TextUtils.isEmpty(user.getUserAvatarUrl()) ? (Object) Integer.valueOf(R.mipmap.ic_launcher) : user.getUserAvatarUrl(),
                GlideUtils.creatRequestCircleCropOptions(), avatar);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only 69633 is handled; the profile is read again from UserInfoController, not from the
        // message.
        if (msg.what == 69633) {
            showUserInfo();
        }
        return false;
    }

    /** Confirmation of a StandardDialogFragment opened over this page; this page opens none. */
    public void selectSure(int type) {
    }

    public void changeStatusColor() {
        // Skipped when the fragment has no activity.
        if (mActivity != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    @Override
    public void onSingleClick(View v) {
        MainAcitivty activity = (MainAcitivty) mActivity;
        switch (v.getId()) {
            case R.id.personal_center_user_info:
                activity.creatUserInfoFragment();
                break;
            case R.id.personal_center_message:
                activity.creatMessageCenterFragment();
                break;
            case R.id.personal_center_system_msg:
                activity.creatSystemNotificationFragment();
                break;
            case R.id.personal_center_notification:
                activity.creatNotificationFragment();
                break;
            case R.id.personal_center_help:
                // The help screen gets its page address from the Retrofit singleton's help URL.
                activity.creatHelpFragment(Retrofit.getInstence().getHelpUrl());
                break;
            case R.id.personal_center_feedback:
                activity.creatFeedbackChooseFragment();
                break;
            case R.id.personal_center_about:
                activity.creatAboutFragment();
                break;
            case R.id.personal_center_cache:
                activity.creatCacheFragment();
                break;
            case R.id.personal_center_local_config:
                activity.creatLocatFragment();
                break;
            case R.id.personal_center_tool:
                activity.creatToolFragment();
                break;
            case R.id.personal_center_demo:
                activity.creatDemoFragment();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Removed under the same TAG used in initCreat, before the base class tears down the view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
