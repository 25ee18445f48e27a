/*
 * Shows a picker of a device's channels from which the user chooses one or more channels for
 * talkback. The caller must call setData before the view is built, because init reads the list,
 * the supported channels and the device bean to fill the adapter. init also asks the view model to
 * refresh the device's properties. Updates from the bus reach handleMessage, which passes online
 * states and channel info to the adapter. On confirm, the sorted channel numbers go to the parent
 * PreviewFragment, which removes this picker and starts talkback with them.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.DiffuserChannelListAdapter;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DiffuserChannelListLayoutBinding;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.PreviewChannelListViewModel;

import java.util.Collections;
import java.util.List;

public class DiffuserChannelListFragment extends BaseViewModelFragment<PreviewChannelListViewModel, DiffuserChannelListLayoutBinding> implements DiffuserChannelListAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "DiffuserChannelListFragment";
    /**
     * Device rows and supported channel numbers, both set by setData and only read in init, so
     * later setData calls do not reach an adapter that is already built.
     */
    private List<DeviceInfoBean> list;
    private List<Integer> supportList;
    private DiffuserChannelListAdapter previewChannelListAdapter;
    /**
     * When null, init shows a data-error toast and skips online states, the property refresh and
     * channel info, and handleMessage ignores status updates.
     */
    DeviceInfoBean mDeviceInfoBean;
    /**
     * Can be set before init, which applies it to the new adapter. Once the adapter exists,
     * setChannelListInfoBean forwards it directly.
     */
    ChannelListInfoBean mChannelListInfoBean;
    /**
     * Drives the "select all" state bound into the layout. It stays null until init calls
     * setSelect(false), and the toggle at the select button unboxes it, so it must be set before
     * any click.
     */
    ObservableField<Boolean> select = new ObservableField<>();

    @Override
    public int getLayoutId() {
        return R.layout.diffuser_channel_list_layout;
    }

    @Override
    public Class<PreviewChannelListViewModel> getModelClass() {
        return PreviewChannelListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void init() {
        // Registered under the channel PreviewChannelListViewModel posts to (this screen and
        // PreviewChannelListFragment never show together). It is removed under the same name in onDestroyView.
        LiveDataBusController.getInstance().addRegister("PreviewChannelListFragment", this, null);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().select.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        setSelect(false);
        getViewDataBinding().setSelect(select);

        previewChannelListAdapter = new DiffuserChannelListAdapter();
        getViewDataBinding().rv.setAdapter(previewChannelListAdapter);
        previewChannelListAdapter.setListener(this);
        previewChannelListAdapter.setData(list);
        previewChannelListAdapter.setsupportList(supportList);
        if (mDeviceInfoBean != null) {
            // Online states are applied only when the device reports a non-empty channel status
            // list, so the adapter keeps its defaults otherwise.
            if (mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList() != null && mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
                previewChannelListAdapter.setOnline(mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList());
            }

            updateDevicePropertyBean();
            if (mChannelListInfoBean != null) {
                previewChannelListAdapter.setChannelListInfoBean(mChannelListInfoBean);
            }
        } else {
            AliyunRequestHelper.showResourceToast(mActivity, R.string.data_error, ToastUtils.getToastUtils(), mActivity);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root2:
                mActivity.onBackPressed();
                break;
            case R.id.select:
                // Flips the flag and applies it to every row. For example, false becomes true and
                // every channel is selected.
                setSelect(!select.get());
                previewChannelListAdapter.setSelectAll(select.get());
                break;
            case R.id.sure:
                if (previewChannelListAdapter != null) {
                    List<Integer> select = previewChannelListAdapter.getSelect();
                    if (select == null || select.size() == 0) {
                        AliyunRequestHelper.showResourceToast(mActivity, R.string.please_select_channel, ToastUtils.getToastUtils(), mActivity);
                        return;
                    }
                    // Sorts the chosen channels in ascending order, so picks made as 3 then 1 are
                    // sent as 1, 3.
                    Collections.sort(select);
                    // The parent is read before leaving this screen, because once this fragment is
                    // removed it may no longer have a parent. The picker closes itself (the activity's
                    // back would first close a permission panel shown over it).
                    Fragment parentFragment = getParentFragment();
                    // When the parent is not a PreviewFragment, nothing happens and the picker
                    // stays open.
                    if (parentFragment instanceof PreviewFragment) {
                        PreviewFragment previewFragment = (PreviewFragment) parentFragment;
                        previewFragment.removeFragment(this, R.anim.slide_down_in, R.anim.slide_down_out);
                        previewFragment.prepareTalkBack(select);
                    }
                }
                break;
        }
    }

    public void setData(List<DeviceInfoBean> list, List<Integer> supportList, DeviceInfoBean mDeviceInfoBean) {
        this.list = list;
        this.supportList = supportList;
        this.mDeviceInfoBean = mDeviceInfoBean;
    }

    @Override
    public String itemClick(DeviceInfoBean deviceInfoBean, int position) {
        // After each row tap the flag is recomputed from the adapter, so the select-all toggle
        // follows individual picks.
        setSelect(previewChannelListAdapter.isSelect());
        return "";
    }

    /**
     * set alone notifies only when the value changes. notifyChange forces the binding to refresh
     * even when the same value is set again.
     */
    public void setSelect(Boolean b) {
        this.select.set(b);
        this.select.notifyChange();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Always returns false for every message.
        switch (msg.what) {
            // channel online states of the device were updated
            case 65568:
                // Reads the status list from the stored bean rather than from the message, so it
                // relies on that same bean object having been updated.
                if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList() != null && mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
                    previewChannelListAdapter.setOnline(mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList());
                }
                break;
            // channel list info arrived
            case 65586:
                if (msg.obj instanceof ChannelListInfoBean) {
                    previewChannelListAdapter.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters under the same name used in init before the view is torn down, so no later
        // bus message reaches an adapter that is gone.
        LiveDataBusController.getInstance().removeRegister("PreviewChannelListFragment", this, null);
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        super.onDestroyView();
    }

    public void setChannelListInfoBean(ChannelListInfoBean mChannelListInfoBean) {
        this.mChannelListInfoBean = mChannelListInfoBean;
        if (previewChannelListAdapter != null) {
            previewChannelListAdapter.setChannelListInfoBean(mChannelListInfoBean);
        }
    }

    /**
     * Redraws every row, for callers that changed the shared device list objects in place.
     */
    public void updataAdapter() {
        if (previewChannelListAdapter != null) {
            previewChannelListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only from init inside the null check on mDeviceInfoBean, which getDeviceId needs.
     */
    private void updateDevicePropertyBean() {
        if (baseViewModel != null) {
            baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
        }
    }


}
