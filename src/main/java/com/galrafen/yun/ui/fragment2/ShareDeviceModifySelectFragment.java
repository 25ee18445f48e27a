/*
 * Shows the choices for changing an existing share: its time, its rule and, when
 * DevicePkTypeUtil.isNvrDevice accepts the parent's device, its channel. init caches the parent as
 * a ShareDeviceFragment, so any other host throws ClassCastException. Each choice hands the user
 * and rule stored by setInit to the matching parent method, so setInit must be called before a
 * choice is tapped. Back presses are not consumed, so the host handles them.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.databinding.ShareDeviceModifySelectLayoutBinding;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceModifySelectFragment extends BaseFragment<ShareDeviceModifySelectLayoutBinding> implements TitleViewForStandard.TitleClick {

    public final static String TAG = "ShareDeviceModifySelectFragment";
    UserInfoBean user = null;
    private ShareDeviceFragment parentFragment;
    ShareRuleHasPowerBean shareRule = null;

    @Override
    public int getLayoutId() {
        return R.layout.share_device_modify_select_layout;
    }

    @Override
    public void init() {
        parentFragment = (ShareDeviceFragment) getParentFragment();
        getViewDataBinding().title.setInit(
                mActivity.getResources().getString(R.string.device_share), this);
        getViewDataBinding().time.setOnClickListener(this);
        getViewDataBinding().rule.setOnClickListener(this);
        getViewDataBinding().channel.setOnClickListener(this);
        DeviceInfoBean deviceInfoBean = parentFragment.getDeviceInfoBean();
        if (deviceInfoBean != null) {
            // The channel entry is made visible only for devices that isNvrDevice accepts, and
            // only when the parent has device info. Otherwise it keeps the visibility the layout
            // gives it.
            if (DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                getViewDataBinding().channel.setVisibility(View.VISIBLE);
            }
        }
    }


    public void setInit(UserInfoBean user, ShareRuleHasPowerBean shareRuleHasPowerBean) {
        this.user = user;
        this.shareRule = shareRuleHasPowerBean;
    }


    @Override
    public boolean onBackPressed() {
        // Returns false so that the host performs the default back handling.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.channel:
                if (parentFragment != null) {
                    parentFragment.editChannel(user, shareRule);
                }
                break;
            case R.id.time:
                if (parentFragment != null) {
                    parentFragment.editTime(user, shareRule);
                }
                break;
            case R.id.rule:
                if (parentFragment != null) {
                    parentFragment.editRule(user, shareRule);
                }
                break;
            default:
                break;
        }
    }
}
