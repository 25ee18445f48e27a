/*
 * Lists the channels (child devices) of a shared device and marks those the share rule grants.
 * setInit must supply the rule and device before init runs. init then fetches the child devices
 * and, if there are any, creatWeekItem builds one adapter item per child. It sets the select-all
 * flag when every child is granted. The select-all control is hidden, so the screen only displays
 * the selection.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import androidx.databinding.ObservableField;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.ShareDeviceForChannelAdapter;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.ShareAdapterItemBean;
import com.galrafen.yun.bean.ShareChBean;
import com.galrafen.yun.bean.ShareRuleHasPowerBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.databinding.ShareDeviceForChannelLayoutBinding;
import com.galrafen.yun.util.Utils;
import com.galrafen.yun.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ShareRuleForChannelFragment extends BaseFragment<ShareDeviceForChannelLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceForChannelFragment";
    DeviceInfoBean deviceInfo;
    private ShareDeviceForChannelAdapter shareDeviceForChannelAdapter;
    private List<DeviceInfoBean> childDeviceInfoBean;
    ShareRuleHasPowerBean shareRule = null;

    /**
     * Bound to the layout; created in init before any item building, because setSelectAll writes
     * to it.
     */
    ObservableField<Boolean> selectAll = null;


    /**
     * A child is selected when any ShareChBean in shareRule.sharelist has an iotId equal to its
     * deviceId. With children A and B and a sharelist holding only A, A is selected, B is not, and
     * selectAll stays false. Requires a non-null shareRule; a null sharelist leaves every child
     * unselected.
     */
    private List<ShareAdapterItemBean> creatWeekItem() {
        List<ShareAdapterItemBean> shareAdapterItemBeans = new ArrayList<ShareAdapterItemBean>();
        if (null != childDeviceInfoBean) {
            boolean isAllSelect = true;
            for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                boolean isSelect = false;
                DeviceInfoBean deviceInfoBean = childDeviceInfoBean.get(i);
                List<ShareChBean> sharelist = shareRule.sharelist;
                if (sharelist != null) {
                    for (ShareChBean chBean : sharelist) {
                        if (chBean.getIotId().equals(deviceInfoBean.deviceId)) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (!isSelect) {
                    isAllSelect = false;
                }
                ShareAdapterItemBean item = new ShareAdapterItemBean(Utils.childDeviceInfoBeanName(deviceInfoBean.getDeviceName()), isSelect
                        , 3);
                item.setDeviceId(deviceInfoBean.deviceId);
                shareAdapterItemBeans.add(item);
            }
            // Only ever sets the flag to true; a partial selection leaves the earlier value, false
            // from init.
            if (isAllSelect) {
                setSelectAll(true);
            }
        }
        return shareAdapterItemBeans;
    }

    private void parseChannel() {
        List<ShareAdapterItemBean> shareAdapterItemBeans = creatWeekItem();
        shareDeviceForChannelAdapter.setData(shareAdapterItemBeans);

    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_channel_layout;
    }

    @Override
    public void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_channel), this);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        selectAll = new ObservableField<>(false);
        getViewDataBinding().setSelect(selectAll);
        getViewDataBinding().selectAllTime.setVisibility(View.GONE);

        shareDeviceForChannelAdapter = new ShareDeviceForChannelAdapter();
        getViewDataBinding().rv.setAdapter(shareDeviceForChannelAdapter);

        // deviceInfo comes from setInit; with no or zero children the adapter stays empty.
        childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(deviceInfo.getDeviceId());
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() != 0) {
            parseChannel();
        }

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
        }
    }

    /**
     * Must be called before init, which reads both fields.
     */
    public void setInit(ShareRuleHasPowerBean shareRule, DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
        this.shareRule = shareRule;
    }

    /**
     * A null argument is ignored. notifyChange forces a rebind even when the value is already
     * equal.
     */
    public void setSelectAll(Boolean selectAll) {
        if (selectAll != null) {
            this.selectAll.set(selectAll);
            this.selectAll.notifyChange();
        }
    }


}
