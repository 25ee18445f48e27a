package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.galrafen.yun.R;
import com.galrafen.yun.databinding.SearchEditIpLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.Utils;

/**
 * Edits the IP, subnet mask and gateway of the first network entry of a searched device.
 */
public class SearchEditIpFragment extends BaseFragment<SearchEditIpLayoutBinding> {

    public static final String TAG = "SearchEditIpFragment";

    private ObservableField<String> ip;
    private ObservableField<String> net;
    private ObservableField<String> gat;
    private IPConnnectionSearchBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.search_edit_ip_layout;
    }

    @Override
    public final void init() {
        // setIPConnnectionSearchBean should be called before the view is set up, with at least one
        // entry in getNetInfos(). Only index 0 is read or written. If the fragment is recreated
        // without a bean, the fields start empty and nothing is stored.
        ip = new ObservableField<>(bean == null ? "" : bean.getNetInfos().get(0).getLocalIP());
        net = new ObservableField<>(bean == null ? "" : bean.getNetInfos().get(0).getNetmask());
        gat = new ObservableField<>(bean == null ? "" : bean.getNetInfos().get(0).getGateway());

        getViewDataBinding().setIp(ip);
        getViewDataBinding().setNet(net);
        getViewDataBinding().setGat(gat);

        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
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
            // Background tap and cancel both close the fragment without touching the bean.
            case R.id.root:
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.sure:
                Fragment fragment = getParentFragment();
                // Each field uses the same address check. The first failure shows its message and
                // keeps the fragment open, so nothing is written unless all three pass.
                if (!Utils.validateIPAddress(ip.get())) {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_enter_the_correct_ip_address, ToastUtils.getToastUtils(), mActivity);
                    return;
                }

                if (!Utils.validateIPAddress(net.get())) {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_enter_the_correct_subnet_mask, ToastUtils.getToastUtils(), mActivity);
                    return;
                }

                if (!Utils.validateIPAddress(gat.get())) {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_enter_the_correct_gateway_address, ToastUtils.getToastUtils(), mActivity);
                    return;
                }

                // The bean passed in is changed in place, and changeIp is called only when a bean
                // was set and the parent is LanSearchAdddDeviceFragment. Otherwise the fragment
                // still closes, but nothing is stored.
                if (fragment instanceof LanSearchAdddDeviceFragment && bean != null) {
                    bean.getNetInfos().get(0).setLocalIP(ip.get());
                    bean.getNetInfos().get(0).setNetmask(net.get());
                    bean.getNetInfos().get(0).setGateway(gat.get());
                    ((LanSearchAdddDeviceFragment) fragment).changeIp(bean);
                }
                mActivity.onBackPressed();
                break;
        }
    }

    public void setIPConnnectionSearchBean(IPConnnectionSearchBean bean) {
        this.bean = bean;
    }
}
