/*
 * Shows the current user's share rule for a device: the device name, allowed weekdays, granted
 * permissions and time ranges. setDeviceInfoBean must be called before init; otherwise the view is
 * left unfilled. init looks up the rule by device id and current user id, and parseInit writes
 * each part into its text view. Tapping the channel row opens the channel list for the same rule
 * and device. That row is hidden for device kinds that do not list channels.
 */
package com.galrafen.yun.ui.fragment2;

import android.text.TextUtils;
import android.view.View;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.databinding.ShareSharerRuleShowLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.view.TitleViewForStandard;

public class SharerRuleFragment extends BaseFragment<ShareSharerRuleShowLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceShareFragment";
    private DeviceInfoBean mDeviceInfoBean;
    private ShareRuleHasPowerBean shareRule;

    @Override
    public int getLayoutId() {
        return R.layout.share_sharer_rule_show_layout;
    }

    @Override
    public void init() {
        // Without a device nothing is bound, including the title click handler.
        if (mDeviceInfoBean != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
            getViewDataBinding().shareDeviceLayoutTitle.setInit(mActivity.getResources().getString(R.string.device_share), this);
            getViewDataBinding().shareDeviceLayoutDeviceName.setText(mActivity.getResources().getString(R.string.now_device) + ":" +
                    (TextUtils.isEmpty(mDeviceInfoBean.getDeviceNickName()) ? mDeviceInfoBean.getDeviceName() : mDeviceInfoBean.deviceNickName));
            // Hides the channel row for a non-zero list type, an "HVR" device type, or a gun-ball
            // device.
            if (mDeviceInfoBean.getDeviceListType() != 0
                    || getDeviceType().equals("HVR") || DevicePkTypeUtil.isGunBall(mDeviceInfoBean)) {
                getViewDataBinding().shareDeviceLayoutClCh.setVisibility(View.GONE);
                getViewDataBinding().shareDeviceLayoutLine4.setVisibility(View.GONE);
            } else {
                getViewDataBinding().shareDeviceLayoutClCh.setVisibility(View.VISIBLE);
                getViewDataBinding().shareDeviceLayoutLine4.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().shareDeviceLayoutClCh.setOnClickListener(this);
            // The rule is specific to the logged-in user; when there is no rule the text fields
            // keep their layout defaults.
            shareRule = DeviceListController.getInstance().getShareRule(mDeviceInfoBean.getDeviceId(),
                    UserInfoController.getInstance().getUserInfoBean().getUserId());
            if (shareRule != null) {
                parseInit(shareRule);
            }
        }
    }

    public String getDeviceType() {
        // Returns "" rather than null, so the equals check in init works for devices without
        // properties.
        return mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null ? mDeviceInfoBean.getDevicePropertyBean().getDevType() : "";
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
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share_device_layout_cl_ch:
                // A missing rule or device makes the tap do nothing.
                if (shareRule != null && mDeviceInfoBean != null) {
                    ((MainAcitivty) mActivity).creatShareShowChannelFragment(shareRule, mDeviceInfoBean);
                }
                break;

        }
    }

    /**
     * Each field is written only when present: weekdays and power must be positive, and the time
     * list must be non-empty. A rule with week 0 leaves the weekday text as laid out.
     */
    private void parseInit(ShareRuleHasPowerBean shareRule) {
        if (shareRule.rule.week > 0) {
            String weekByInt = ShareWeekAndContentUtils.intToWeek(ShareWeekAndContentUtils.differentDates(shareRule));
            getViewDataBinding().shareDeviceLayoutShareTimeContext.setText(weekByInt);

        }
        if (shareRule.power > 0) {
            String powerByInt = ShareWeekAndContentUtils.intToPower(shareRule.power, mDeviceInfoBean);
            getViewDataBinding().shareDeviceLayoutShareContext.setText(powerByInt);

        }
        if (shareRule.rule.time.size() > 0) {
            String statrByInt = ShareWeekAndContentUtils.intToStartStopTime(shareRule.rule.time);
            getViewDataBinding().shareDeviceLayoutShareTimeQuantum.setText(statrByInt);
        }
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }


}
