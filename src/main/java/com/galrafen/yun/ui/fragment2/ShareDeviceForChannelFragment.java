/*
 * Lets the user pick which child channels of the current device a share covers, then passes the
 * result to the parent ShareDeviceFragment. init sets up the title bar and adapter, loads the
 * child devices of the parent's device from DeviceListController and builds one selectable row per
 * child. In edit mode, rows already in the rule's share list start ticked. The select-all control
 * and row clicks keep the bound selectAll flag in step with the rows. Tapping complete turns the
 * ticked rows into ShareChBean entries on the rule, then either creates a share or converts the
 * rule to GMT once and edits the existing share.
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
import com.galrafen.yun.databinding.ShareDeviceForChannelLayoutBinding;
import com.galrafen.yun.util.TimeZoneUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareDeviceForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements TitleViewForStandard.TitleClick, ShareDeviceForChannelAdapter.ItemClick {
    public final static String TAG = "ShareDeviceForChannelFragment";
    /**
     * A value of 1 routes completion to creatShareNewType and makes every row start unticked; any
     * other value routes to editShare after the GMT conversion.
     */
    private int type = 1;
    private List<DeviceInfoBean> childDeviceInfoBean;
    private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;

    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;
    /**
     * Set once the rule's week and times have been shifted to GMT, so a second tap on complete
     * does not shift them again; setInit clears it for the next rule.
     */
    private boolean ruleConvertedToGMT = false;

    /**
     * Created and bound in init, so it is null until init has run; the click handlers and
     * setSelectAll assume it exists.
     */
    ObservableField<Boolean> selectAll = null;

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Toggles both the flag and every row together, so the header state and the list never
            // disagree after this branch.
            case R.id.select_all_time:
                if (selectAll.get()) {
                    setSelectAll(false);
                    weekSelectAll(false);
                } else {
                    setSelectAll(true);
                    weekSelectAll(true);
                }
                break;
            case R.id.tv_right:
                // Collects one ShareChBean for each ticked row, in adapter order.
                ArrayList<ShareChBean> selectlist = new ArrayList<>();
                List<ShareAdapterItemBean> boolList = shareDeviceForChannelAdapter.getList();
                for (int i = 0; i < boolList.size(); i++) {
                    if (boolList.get(i).isIsselect()) {
                        ShareChBean shareChBean = new ShareChBean();
                        ShareAdapterItemBean shareAdapterItemBean = boolList.get(i);
                        // The channel number comes from the title with "CH" removed, e.g. "CH3"
                        // gives 3; any other leftover text makes parseInt throw
                        // NumberFormatException.
                        shareChBean.setCh(Integer.parseInt(shareAdapterItemBean.getTitle().replace("CH", "")));
                        shareChBean.setIotId(boolList.get(i).getDeviceId());
                        shareChBean.setDeviceName(shareAdapterItemBean.getTitle());
                        selectlist.add(shareChBean);
                    }
                }
                // An empty selection only shows a toast and leaves the rule untouched.
                if (selectlist.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.please_select_channel_share));
                } else {

                    //删除回传
                    ArrayList<String> removeChs = getRemoveCh(selectlist, shareRule.sharelist);

                    shareRule.setSharelist(selectlist);
                    if (type != 1) {
                        // The shared rule is converted only once, even if complete is tapped again.
                        if (!ruleConvertedToGMT) {
                            ruleConvertedToGMT = true;
                            // GMT offset goes into the high 16 bits of week
                            shareRule.rule.week = ((int) (TimeZoneUtil.localTimeToGMTHour() * 100.0) << 16) + shareRule.rule.week;
                            for (ShareTimeBean time : shareRule.rule.time) {
                                // The loop stops at the first slot whose start and end both match
                                // the zero_hour string; that slot and all later slots keep their
                                // local times.
                                if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.zero_hour, time.start) && AliyunRequestHelper.isStatusMatching(mActivity, R.string.zero_hour, time.end)) {
                                    break;
                                }
                                time.start = TimeZoneUtil.localTimeToGMT(time.start);
                                time.end = TimeZoneUtil.localTimeToGMT(time.end);
                            }
                        }
                        ((ShareDeviceFragment) getParentFragment()).editShare(user, shareRule, removeChs);
                    } else {
                        ((ShareDeviceFragment) getParentFragment()).creatShareNewType(shareRule);
                    }
                }
                break;
        }
    }

    //获取当前被删除的channel
    private ArrayList<String> getRemoveCh(List<ShareChBean> checkedCh, List<ShareChBean> originCh) {
        ArrayList<String> removeChs = new ArrayList<>();
        if(checkedCh == null || originCh == null) {
            return removeChs;
        }
        for (ShareChBean checked : originCh) {
            boolean isRemove = true;
            for (ShareChBean cache : checkedCh) {
                if (cache.getIotId().equals(checked.getIotId())) {
                    isRemove = false;
                    break;
                }
            }
            if (isRemove) {
                removeChs.add(checked.getIotId());
            }
        }
        return removeChs;
    }

    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> list = new ArrayList<>();
        // Starts true and turns false at the first child not in the share list; it is only used to
        // switch select-all on in edit mode.
        boolean select = true;
        if (childDeviceInfoBean != null) {
            // In create mode, or with no existing share list, every child gets an unticked row and
            // the select-all flag is left as it was.
            if (type == 1 || shareRule == null || shareRule.sharelist == null || shareRule.sharelist.size() == 0) {
                for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                    DeviceInfoBean deviceInfoBean = childDeviceInfoBean.get(i);
                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(deviceInfoBean.getDeviceName())
                            , false, 3);
                    shareAdapterItemBean.setDeviceId(deviceInfoBean.deviceId);
                    list.add(shareAdapterItemBean);
                }
            } else {
                for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                    boolean isSelect = false;
                    DeviceInfoBean deviceInfoBean = childDeviceInfoBean.get(i);
                    for (ShareChBean shareChBean : shareRule.sharelist) {
                        // A child counts as shared when its deviceId equals the IotId of any entry
                        // in the rule's share list.
                        if (shareChBean.getIotId().equals(deviceInfoBean.deviceId)) {
                            isSelect = true;
                            break;
                        }
                    }
                    if (!isSelect) {
                        select = false;//如果有一个没有被选中记录，就是没有全选中
                    }
                    ShareAdapterItemBean shareAdapterItemBean = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(deviceInfoBean.getDeviceName())
                            , isSelect, 3);
                    shareAdapterItemBean.setDeviceId(deviceInfoBean.deviceId);
                    list.add(shareAdapterItemBean);
                }
                // Only ever sets the flag to true; otherwise it keeps the false value set in init.
                if (select) {
                    setSelectAll(true);
                }
            }
        }
        return list;
    }


    @Override
    public void onFastClick(View v) {
    }


    /**
     * Stores the mode, user and rule that creatWeekItem and the complete handler read later.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
        // Reset so that a newly supplied rule is converted to GMT again on its first completion.
        this.ruleConvertedToGMT = false;
    }

    private void parseChannel() {
        List<ShareAdapterItemBean> list = creatWeekItem();
        shareDeviceForChannelAdapter.setData(list);
    }


    /**
     * A null argument is ignored. notifyChange forces the binding to refresh even when the value
     * did not change.
     */
    public void setSelectAll(Boolean selectAll) {
        if (selectAll != null) {
            this.selectAll.set(selectAll);
            this.selectAll.notifyChange();
        }
    }

    /**
     * Sets every row to b and redraws the list; it does nothing if the adapter or its list is
     * missing.
     */
    private void weekSelectAll(boolean b) {
        if (shareDeviceForChannelAdapter != null) {
            List<ShareAdapterItemBean> list = shareDeviceForChannelAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ShareAdapterItemBean switchPopupBean = list.get(i);
                    switchPopupBean.setIsselect(b);
                }
                shareDeviceForChannelAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void OnItemClick(ShareAdapterItemBean bean, int position) {
        boolean isSelectAll = true;
        List<ShareAdapterItemBean> boolList = shareDeviceForChannelAdapter.getList();
        for (int i = 0; i < boolList.size(); i++) {
            ShareAdapterItemBean adapterItemBean = boolList.get(i);
            if (!adapterItemBean.isIsselect()) {
                isSelectAll = false;
                break;
            }
        }
        setSelectAll(isSelectAll);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_channel_layout;
    }


    @Override
    public void init() {
        // The right-hand title button is the complete action handled as tv_right in onSingleClick.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel),
                mActivity.getResources().getString(R.string.complete), this);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        // Must exist before parseChannel runs, because creatWeekItem may call setSelectAll.
        selectAll = new ObservableField<>();
        selectAll.set(false);
        getViewDataBinding().setSelect(selectAll);

        shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
        shareDeviceForChannelAdapter.setListener(this);
        getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);

        // The parent must be a ShareDeviceFragment; the cast throws ClassCastException otherwise.
        DeviceInfoBean deviceInfoBean = ((ShareDeviceFragment) getParentFragment()).getDeviceInfoBean();
        childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfoBean.getDeviceId());
        // With no child devices no rows are built, so tapping complete only shows the
        // select-channel toast.
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() != 0) {
            parseChannel();
        }
    }
}
