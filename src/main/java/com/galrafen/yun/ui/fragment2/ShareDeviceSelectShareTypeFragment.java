/*
 * Lets the user pick how to share a device: with a friend account, by QR code or by link, plus
 * three buttons that open explanation dialogs. The parent ShareDeviceFragment supplies a
 * ShareRuleHasPowerBean through the setter before init runs. Each choice is handed back to that
 * parent, which builds the next step. The friend option is refused for an NVR device with more
 * than 16 children. The link option is hidden when the custom features flag for link sharing is
 * off.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.CustomVersionFeaturesController;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.databinding.ShareDeviceSelectShareTypeLayoutBinding;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ShowLoadWindowUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceSelectShareTypeFragment extends BaseFragment<ShareDeviceSelectShareTypeLayoutBinding> implements TitleViewForStandard.TitleClick {

    public static final String TAG = "ShareDeviceSelectShareTypeFragment";

    /**
     * Permission data from the parent, passed unchanged to creatShareToFriendFragment or
     * creatRule. While it is null, init attaches no click listeners, so every button except the
     * title does nothing.
     */
    ShareRuleHasPowerBean shareRuleHasPowerBean = null;

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        // Every branch that talks to the parent first checks that the parent is a
        // ShareDeviceFragment. If the fragment is hosted anywhere else, those clicks do nothing.
        switch (view.getId()) {
            case R.id.back: {
                mActivity.onBackPressed();
            }
            break;
            // Cancel asks the parent to remove whatever child fragment sits in the R.id.fl
            // container, which closes this chooser.
            case R.id.share_cancle: {
                Fragment f = getParentFragment();
                if (f instanceof ShareDeviceFragment) {
                    ((ShareDeviceFragment) f).removeListFragment(R.id.fl);
                }
            }
            break;
            // The three info buttons work the same way: each shows a message dialog with its own
            // title and body strings. The dialog button's listener only dismisses the dialog.
            case R.id.share_choose_wen1: {
                ShowLoadWindowUtil.showMsg(mActivity, mActivity.getResources().getString(R.string.friends_share_mode),
                        mActivity.getResources().getString(R.string.share_choose5),
                        true,
                        mActivity.getResources().getString(R.string.string_privary_read),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });

            }
            break;
            case R.id.share_choose_wen2: {
                ShowLoadWindowUtil.showMsg(mActivity,
                        mActivity.getResources().getString(R.string.qr_code_sharing_mode),
                        mActivity.getResources().getString(R.string.share_choose6),
                        true,
                        mActivity.getResources().getString(R.string.string_privary_read),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });

            }
            break;
            case R.id.share_choose_wen3: {
                ShowLoadWindowUtil.showMsg(mActivity,
                        mActivity.getResources().getString(R.string.url_sharing_mode),
                        mActivity.getResources().getString(R.string.generate_device_sharing_link_send_friends_via_wechat_qq_etc),
                        true,
                        mActivity.getResources().getString(R.string.string_privary_read),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                            }
                        });

            }
            break;
            case R.id.share_friend: {
                Fragment f = getParentFragment();
                // Stays null if the parent is not a ShareDeviceFragment or has no device, and a
                // null device falls through to the refusal toast below.
                DeviceInfoBean alarmDeviceBean = null;
                if (f instanceof ShareDeviceFragment) {
                    alarmDeviceBean = ((ShareDeviceFragment) f).getDeviceInfoBean();
                }
                // Friend sharing continues for any non-NVR device, or for an NVR with no child
                // list or at most 16 children. Example: an NVR with 16 children goes on to
                // creatShareToFriendFragment, while one with 17 shows the toast.
                if (alarmDeviceBean != null && (!DevicePkTypeUtil.isNvrDevice(alarmDeviceBean)
                        || DeviceListController.getInstance().getDeviceChild(alarmDeviceBean.getDeviceId()) == null
                        || DeviceListController.getInstance().getDeviceChild(alarmDeviceBean.getDeviceId()).size() <= 16)) {
                    f = getParentFragment();
                    if (f instanceof ShareDeviceFragment) {
                        ((ShareDeviceFragment) f).creatShareToFriendFragment(shareRuleHasPowerBean);
                    }
                } else {
                    ToastUtils toastUtils = ToastUtils.getToastUtils();
                    AliyunRequestHelper.showToast(mActivity, R.string.share_can_not_over_64, toastUtils, mActivity);
                }
            }
            break;
            case R.id.share_qr:
            // QR and link share one path and differ only in the share type set before the rule is
            // built.
            case R.id.share_url: {
                Fragment f = getParentFragment();
                if (f instanceof ShareDeviceFragment) {
                    // The type is set before creatRule so the parent already has it when the rule
                    // is created: 3 for a link, 1 for a QR code.
                    if (view.getId() == R.id.share_url) {
                        ((ShareDeviceFragment) f).setShareType(3);
                    } else if (view.getId() == R.id.share_qr) {
                        ((ShareDeviceFragment) f).setShareType(1);
                    }
                    ((ShareDeviceFragment) f).creatRule(shareRuleHasPowerBean);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_select_share_type_layout;
    }


    @Override
    public void init() {

        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_model), this);

        if (shareRuleHasPowerBean != null) {
            getViewDataBinding().shareQr.setOnClickListener(this);
            getViewDataBinding().shareFriend.setOnClickListener(this);
            getViewDataBinding().shareUrl.setOnClickListener(this);
            getViewDataBinding().shareCancle.setOnClickListener(this);
            getViewDataBinding().shareChooseWen1.setOnClickListener(this);
            getViewDataBinding().shareChooseWen2.setOnClickListener(this);
            getViewDataBinding().shareChooseWen3.setOnClickListener(this);
        }
        // This runs whether or not the bean is set, so the link button is hidden whenever link
        // sharing is off.
        if (!CustomVersionFeaturesController.getInstance().getFeatures().isHasLinkShare()) {
            getViewDataBinding().shareUrl.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every call, so this fragment never takes over back handling.
        return false;
    }


    /**
     * Must be called before init, because init reads the field to decide whether to wire the
     * buttons.
     */
    public void setShareRuleHasPowerBean(ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.shareRuleHasPowerBean = shareRuleHasPowerBean;
    }

    public ShareRuleHasPowerBean getShareRuleHasPowerBean() {
        return shareRuleHasPowerBean;
    }


}
