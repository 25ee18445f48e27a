/*
 * Lets the user choose which permissions a share grants, keeping them as an integer mask in the
 * bound permission field. init sets the title and the starting mask: the rule's power when
 * editing, 1 when creating. It then builds the permission rows, ticked from
 * ShareWeekAndContentUtils checks on the rule in edit mode, or with only the first row ticked in
 * create mode. Row clicks add or subtract a fixed value per row position, and the select-all
 * control switches the mask between 9 and 255. On complete, create mode stores the mask and moves
 * on to channel selection or share creation, depending on the device type. Edit mode converts the
 * rule to GMT once and calls editShare.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.ShareDeviceForChannelAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareAdapterItemBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.bean.ShareTimeBean;
import com.galrafen.yun.bean.UserInfoBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.databinding.ShareDeviceForContextLayoutBinding;
import com.galrafen.yun.ui.dialog.SharePermissionDescribeDialogFragment;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ShareWeekAndContentUtils;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareDeviceForContextFragment extends BaseFragment<ShareDeviceForContextLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {
    public final static String TAG = "ShareDeviceForContextFragment";
    /**
     * A value of 1 selects the create flow for the title, the starting mask, the initial row ticks
     * and completion; any other value with a rule present selects the edit flow.
     */
    private int type = 1;
    /**
     * Holds the permission mask and is bound to the layout; it is created in init, so it is null
     * before then.
     */
    private ObservableField<Integer> permission;
    private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;

    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;
    /**
     * Remembers which rule object has already been shifted to GMT, compared by reference. Repeated
     * taps on the same rule skip the conversion, while a different rule passed to setInit is
     * converted on its first completion.
     */
    private ShareRuleHasPowerBean convertedRule = null;

    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> list = new ArrayList<>();
        String[] content_arr = mActivity.getResources().getStringArray(R.array.share_device_context_type);
        // Edit mode: each row's tick is derived from the rule's stored power.
        if (type != 1 && shareRule != null) {
            for (int i = 0; i < content_arr.length; i++) {
                boolean isSelect = false;
                switch (i) {
                    case 0:
                        // In this method, a row is ticked when its ShareWeekAndContentUtils check
                        // returns a negative value.
                        if (ShareWeekAndContentUtils.hasVideo(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 1:
                        if (ShareWeekAndContentUtils.hasVideoControl(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 2:
                        if (ShareWeekAndContentUtils.hasDeviceSet(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                    // Array index 3 never produces a row, so rows after the third sit one position
                    // lower than their array index; for example, array index 4 is shown at
                    // position 3.
                    case 3:
                        break;
                    case 4:
                        if (ShareWeekAndContentUtils.hasPushAlarm(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 5:
                        if (ShareWeekAndContentUtils.hasAIConfiguration(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 6:
                        if (ShareWeekAndContentUtils.hasRecord(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                    case 7:
                        if (ShareWeekAndContentUtils.hasCloudReplay(shareRule.power) < 0) {
                            isSelect = true;
                        }
                        break;
                }
                if (i != 3) {
                    list.add(new ShareAdapterItemBean(content_arr[i], isSelect, 2));
                }
            }
        } else {
            for (int i = 0; i < content_arr.length; i++) {
                // The first row is always ticked in create mode, matching the starting mask of 1,
                // which is the value OnItemClick adds or subtracts for position 0.
                if (i == 0) {
                    list.add(new ShareAdapterItemBean(content_arr[i], true, 2));
                } else {
                    if (i != 3) {
                        // For a device where DevicePkTypeUtil.isWIFI holds, the row for array
                        // index 5 shows the alarm_config_permisson text instead of the array
                        // entry.
                        if (i == 5) {
                            String name = DevicePkTypeUtil.isWIFI(((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean()) ?
                                    AliyunRequestHelper.getString(R.string.alarm_config_permisson) : content_arr[i];
                            list.add(new ShareAdapterItemBean(name, false, 2));
                        } else {
                            list.add(new ShareAdapterItemBean(content_arr[i], false, 2));
                        }
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.share_device_for_share_layout_tv://权限对应功能
                SharePermissionDescribeDialogFragment sharePermissionDescribeDialogFragment = new SharePermissionDescribeDialogFragment();
                sharePermissionDescribeDialogFragment.setTransparentBg(true);
                sharePermissionDescribeDialogFragment.setDeviceInfoBean(((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean());
                sharePermissionDescribeDialogFragment.show(getChildFragmentManager(), "SharePermissionDescribeDialogFragment");
                break;

            case R.id.select_all_time:
                // If hasAllPermissionBoolean holds for the current mask, the mask becomes 9 and
                // every row except the first is unticked; otherwise the mask becomes 255 and every
                // row is ticked.
                if (ShareWeekAndContentUtils.hasAllPermissionBoolean(permission.get())) {
                    setPermission(9);
                    weekSelectAll(false);
                } else {
                    setPermission(255);
                    weekSelectAll(true);
                }
                break;
            case R.id.tv_right:
                if (type == 1) {
                    // Create mode: the mask is written into the rule before any of the branches
                    // below hand the rule on.
                    shareRule.power = permission.get();

                    DeviceInfoBean deviceInfoBean = ((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean();
                    // For an NVR device the rule goes to the channel fragment with type 1, and the
                    // method returns without calling creatShareNewType.
                    if (deviceInfoBean != null && DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                        ((ShareDeviceFragment) getParentFragment()).creatShareNewChannelFragment(1, user, shareRule);
                        return;
                    }

                    //枪球默认选择本身数据
                    if (deviceInfoBean != null && DevicePkTypeUtil.isGunBall(deviceInfoBean)) {
                        // For devices where isGunBall holds, every child channel is added to the
                        // share list without asking the user.
                        ArrayList<ShareChBean> selectlist = new ArrayList<>();
                        List<DeviceInfoBean> childDeviceInfoBeans = DeviceListController.getInstance()
                                .getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
                        for (int i = 0; i < childDeviceInfoBeans.size(); i++) {

                            DeviceInfoBean infoBean = childDeviceInfoBeans.get(i);

                            ShareChBean shareChBean = new ShareChBean();
                            // The channel number is the text after "CH" in the device name, e.g.
                            // "xCH2" gives 2. A name without "CH" makes index 1 throw
                            // ArrayIndexOutOfBoundsException.
                            shareChBean.setCh(Integer.parseInt(infoBean.deviceName.split("CH")[1]));
                            shareChBean.setIotId(childDeviceInfoBeans.get(i).getDeviceId());
                            shareChBean.setDeviceName(infoBean.deviceName);
                            selectlist.add(shareChBean);
                        }
                        shareRule.setSharelist(selectlist);
                    }
                    ((ShareDeviceFragment) getParentFragment()).creatShareNewType(shareRule);
                } else {
                    if (shareRule != null) {
                        shareRule.power = permission.get();
                        // Converts only when this rule object has not been converted before; the
                        // power update above still runs on every tap.
                        if (convertedRule != shareRule) {
                            convertedRule = shareRule;
                            // GMT offset goes into the high 16 bits of week
                            shareRule.rule.week = ((int) (TimeZoneUtil.localTimeToGMTHour() * 100.0) << 16) + shareRule.rule.week;
                            for (ShareTimeBean time : shareRule.rule.time) {
                                // Stops at the first slot whose start and end both match the
                                // zero_hour string; later slots stay in local time.
                                if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.zero_hour, time.start) && AliyunRequestHelper.isStatusMatching(mActivity, R.string.zero_hour, time.end)) {
                                    break;
                                }
                                time.start = TimeZoneUtil.localTimeToGMT(time.start);
                                time.end = TimeZoneUtil.localTimeToGMT(time.end);
                            }
                        }
                        ((ShareDeviceFragment) getParentFragment()).editShare(user, shareRule);
                    } else {
                        // Edit mode without a rule only shows the data-error toast.
                        AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
                    }
                }
                break;
        }
    }


    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    private void parsePower() {
        List<ShareAdapterItemBean> list = creatWeekItem();
        shareDeviceForChannelAdapter.setData(list);
    }

    public void setPermission(int permission) {
        // notifyChange makes the binding refresh even when the value set equals the old one.
        this.permission.set(permission);
        this.permission.notifyChange();
    }

    private void weekSelectAll(boolean b) {
        if (shareDeviceForChannelAdapter != null) {
            List<ShareAdapterItemBean> list = shareDeviceForChannelAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ShareAdapterItemBean switchPopupBean = list.get(i);
                    // The first row is kept ticked whatever b is, so select-all never clears it.
                    if (i == 0) {
                        switchPopupBean.setIsselect(true);
                    } else {
                        switchPopupBean.setIsselect(b);
                    }
                }
                shareDeviceForChannelAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        // Adds the row's value when the row is now ticked and subtracts it when unticked. For
        // example, a mask of 1 with position 1 ticked becomes 1 + 0x04 = 5, and unticking it
        // returns to 1.
        int permissionData = 0;
        if (bean.isIsselect()) {
            switch (position) {
                case 0:
                    permissionData = permission.get() + 0x01;
                    break;
                case 1:
                    permissionData = permission.get() + 0x04;
                    break;
                case 2:
                    permissionData = permission.get() + 0x20;
                    break;
                case 3:
                    permissionData = permission.get() + 0x10;
                    break;
                case 4:
                    permissionData = permission.get() + 0x40;
                    break;
                case 5:
                    permissionData = permission.get() + 0x02;
                    break;
                case 6:
                    permissionData = permission.get() + 0x80;
                    break;
                // Positions 7 and above leave the mask unchanged.
                default:
                    return;
            }
        } else {
            switch (position) {
                case 0:
                    permissionData = permission.get() - 0x01;
                    break;
                case 1:
                    permissionData = permission.get() - 0x04;
                    break;
                case 2:
                    permissionData = permission.get() - 0x20;
                    break;
                case 3:
                    permissionData = permission.get() - 0x10;
                    break;
                case 4:
                    permissionData = permission.get() - 0x40;
                    break;
                case 5:
                    permissionData = permission.get() - 0x02;
                    break;
                case 6:
                    permissionData = permission.get() - 0x80;
                    break;
                default:
                    return;
            }
        }
        setPermission(permissionData);
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_context_layout;
    }


    @Override
    public void init() {
        // Edit mode needs both a non-1 type and a rule; otherwise the create title and a starting
        // mask of 1 are used.
        if (type != 1 && shareRule != null) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_rule),
                    mActivity.getResources().getString(R.string.complete), this);
            permission = new ObservableField<Integer>(shareRule.power);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_rule),
                    mActivity.getResources().getString(R.string.next), this);
            permission = new ObservableField<Integer>(1);
        }
        getViewDataBinding().setPermission(permission);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        getViewDataBinding().shareDeviceForShareLayoutTv.setOnClickListener(this);

        shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
        shareDeviceForChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);

        // Built last, because creatWeekItem reads type, shareRule and the parent's device, and row
        // clicks need permission to exist.
        parsePower();
    }
}
