/*
 * Lists a device's "about" items in a RecyclerView and lets the user copy identifier entries to
 * the clipboard. The item list must be supplied through setData before init runs. init creates the
 * adapter, hands it the list, or shows a data-error toast when none was set, and registers this
 * fragment for item callbacks. Of the adapter callbacks, only the image click does anything.
 */
package com.galrafen.yun.ui.fragment2;

import android.view.View;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DevcieBaseInfoAdapter;
import com.galrafen.yun.bean.AboutDeviceItemBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.databinding.DevcieBaseInfoLayoutBinding;
import com.galrafen.yun.util.ClipboardManagerUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

import java.util.List;

public class DevcieBaseInfoFragment extends BaseFragment<DevcieBaseInfoLayoutBinding> implements TitleViewForStandard.TitleClick, DevcieBaseInfoAdapter.Click {
    public static final String TAG = "DevcieBaseInfoFragment";
    /**
     * Items shown by the adapter; this stays null until setData is called, and init treats null as
     * a data error.
     */
    List<AboutDeviceItemBean> creatAboutDeviceItemBean;
    DeviceInfoBean deviceInfoBean = null;

    @Override
    public void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.about_device), this);
        DevcieBaseInfoAdapter devcieBaseInfoAdapter = new DevcieBaseInfoAdapter();
        getViewDataBinding().rv.setAdapter(devcieBaseInfoAdapter);
        if (creatAboutDeviceItemBean != null) {
            devcieBaseInfoAdapter.setData(creatAboutDeviceItemBean);
        } else {
            AliyunRequestHelper.showToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
        // The listener is set even when no data was given, so callbacks reach this fragment either
        // way.
        devcieBaseInfoAdapter.setListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.devcie_base_info_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;

        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void setData(List<AboutDeviceItemBean> creatAboutDeviceItemBean) {
        this.creatAboutDeviceItemBean = creatAboutDeviceItemBean;
    }

    public void setInfo(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onItemClick(AboutDeviceItemBean aboutDeviceItemBean, int pos) {

    }

    @Override
    public void onSwitchClick(AboutDeviceItemBean aboutDeviceItemBean, int pos) {

    }

    @Override
    public void onImClick(AboutDeviceItemBean aboutDeviceItemBean, int pos) {
        // Only CCID, serial number, device ID and IMEI rows can be copied; other types ignore the
        // tap. The copied text is the item's getContext value, and each type gets its own toast,
        // with IMEI falling through to the generic copy-success message.
        if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.ccid
                || aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn
                || aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.deviceid
                || aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.imei) {
            ClipboardManagerUtil.copy(aboutDeviceItemBean.getContext());
            if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.ccid) {
                AliyunRequestHelper.showToast(mActivity, R.string.iccid_copied, ToastUtils.getToastUtils(), mActivity);
            } else if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.device_sn) {
                AliyunRequestHelper.showToast(mActivity, R.string.device_serial_number_copied, ToastUtils.getToastUtils(), mActivity);
            } else if (aboutDeviceItemBean.getType() == DeviceSetFragmentHelp.AboutDeviceType.deviceid) {
                AliyunRequestHelper.showToast(mActivity, R.string.device_cloud_id_copied, ToastUtils.getToastUtils(), mActivity);
            } else {
                AliyunRequestHelper.showToast(mActivity, R.string.copy_success, ToastUtils.getToastUtils(), mActivity);
            }
        }
    }
}
