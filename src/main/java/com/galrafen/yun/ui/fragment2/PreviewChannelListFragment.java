/*
 * Shows a list of devices or NVR channels over the live view or playback and hands a tapped entry
 * to whichever parent hosts it. The owner calls setData, and optionally setSelectData and
 * setChannelListInfoBean, before the view is built, because init creates the adapter from those
 * fields. Later setter calls, updataAdapter and bus messages sent to TAG update that adapter.
 * onDestroyView unregisters from the bus and clears the view model's data.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.PreviewChannelListAdapter;
import com.galrafen.yun.bean.ChannelListInfoBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.PreviewChannelListLayoutBinding;
import com.galrafen.yun.viewmodel.PreviewChannelListViewModel;

import java.util.List;
import java.util.Map;

/**
 * The channel (or device) list over the live view and the playback: tapping an entry makes the parent play it.
 */
public class PreviewChannelListFragment extends BaseViewModelFragment<PreviewChannelListViewModel, PreviewChannelListLayoutBinding> implements PreviewChannelListAdapter.ItemClick, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "PreviewChannelListFragment";
    /**
     * The adapter's rows; set only by setData and read only in init, so it must be set before the
     * view is created.
     */
    private List<DeviceInfoBean> list;
    /**
     * The device whose channel statuses mark rows online and whose id is used to refresh its
     * properties; may be null, which skips both.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Passed to the adapter once in init; the values are listed on setData.
     */
    private int type;
    /**
     * Kept so that a selection given before init still reaches the adapter when it is created.
     */
    private Map<String, Integer> selectMap;
    private ChannelListInfoBean mChannelListInfoBean;
    private PreviewChannelListAdapter previewChannelListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.preview_channel_list_layout;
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
        // Registering under TAG lets bus messages sent to this tag reach handleMessage;
        // onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The close button and root2 both lead to onSingleClick, which closes the list.
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().root2.setOnClickListener(this);
        previewChannelListAdapter = new PreviewChannelListAdapter();
        previewChannelListAdapter.setType(type);
        previewChannelListAdapter.setSelect(selectMap);
        getViewDataBinding().rv.setAdapter(previewChannelListAdapter);
        previewChannelListAdapter.setListener(this);
        previewChannelListAdapter.setData(list);
        if (mChannelListInfoBean != null) {
            previewChannelListAdapter.setChannelListInfoBean(mChannelListInfoBean);
        }
        // Any statuses the bean already holds are applied first, then the view model is asked to
        // refresh the device property; setOnline only reads what the bean holds when it is called.
        if (mDeviceInfoBean != null) {
            setOnline();
            if (baseViewModel != null) {
                baseViewModel.updateDevicePropertyBean(mDeviceInfoBean.getDeviceId());
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.close_list:
            case R.id.root2:
                // Closing goes through the activity's back handling; this fragment's own
                // onBackPressed returns false, so it never consumes it.
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * @param type 0 single devices, 1 NVR channels, 2 virtual device group
     */
    public void setData(List<DeviceInfoBean> list, DeviceInfoBean mDeviceInfoBean, int type) {
        this.list = list;
        this.mDeviceInfoBean = mDeviceInfoBean;
        this.type = type;
    }

    public void setSelectData(Map<String, Integer> selectMap) {
        this.selectMap = selectMap;
        // Before init the adapter is null, so the map is only stored and picked up by init.
        if (previewChannelListAdapter != null) {
            previewChannelListAdapter.setSelect(selectMap);
            previewChannelListAdapter.notifyDataSetChanged();
        }
    }

    public void setChannelListInfoBean(ChannelListInfoBean mChannelListInfoBean) {
        this.mChannelListInfoBean = mChannelListInfoBean;
        // A null bean is still stored, which makes init skip it, but it never clears what the
        // adapter already holds.
        if (previewChannelListAdapter != null && mChannelListInfoBean != null) {
            previewChannelListAdapter.setChannelListInfoBean(mChannelListInfoBean);
        }
    }

    public void updataAdapter() {
        if (previewChannelListAdapter != null) {
            setOnline();
            previewChannelListAdapter.notifyDataSetChanged();
        }
    }

    private void setOnline() {
        // Statuses are pushed only when the list exists and is non-empty; otherwise the adapter
        // keeps its earlier online marks.
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null && mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList() != null && mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList().size() > 0) {
            previewChannelListAdapter.setOnline(mDeviceInfoBean.getDevicePropertyBean().getChannelStatusBeanList());
        }
    }

    /**
     * Hands the tapped entry to the parent screen, which plays it in the selected pane.
     *
     * @return the id of the device it replaces, or "" when nothing changed
     */
    @Override
    public String itemClick(DeviceInfoBean bean, int index) {
        // The parent's type picks the target: PreviewFragment plays the bean in its currently
        // selected pane, RemoteRecordBaseFragment takes the bean alone, and any other parent
        // leaves the result "".
        Fragment parent = getParentFragment();
        String lastIotId = "";
        if (parent instanceof PreviewFragment) {
            PreviewFragment previewFragment = (PreviewFragment) parent;
            lastIotId = previewFragment.changePlaySrc(bean, previewFragment.getNowSelectIndex());
        } else if (parent instanceof RemoteRecordBaseFragment) {
            lastIotId = ((RemoteRecordBaseFragment) parent).changePlaySrc(bean);
        }
        return lastIotId;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The adapter check matters because setOnline calls the adapter without checking it.
            case 65568:
                if (previewChannelListAdapter != null)
                    setOnline();
                break;
            case 65586:
                // Message 65586 carries a ChannelListInfoBean in obj; any other payload is
                // ignored.
                if (msg.obj instanceof ChannelListInfoBean && previewChannelListAdapter != null) {
                    previewChannelListAdapter.setChannelListInfoBean((ChannelListInfoBean) msg.obj);
                }
                break;
        }
        // Returns false for every message, handled or not.
        return false;
    }

    @Override
    public void onDestroyView() {
        // The bus registration is removed before super so no message arrives once the binding is
        // gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        super.onDestroyView();
    }
}
