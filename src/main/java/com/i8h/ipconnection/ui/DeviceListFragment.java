/*
 * Shows the direct-connection device list, split into an IPC tab and an NVR tab, with
 * pull-to-refresh and name search in the title bar. init wires the title, refresh layout, tab
 * buttons and adapter, then calls onRefresh to ask the shared IPDirectConnectionController to
 * query stored devices. The list is redrawn in handleMessage when bus codes 65701 or 65728 arrive.
 * Those codes also drive the choice of tab through the selectType field, which is true for IPC and
 * false for NVR. Searching, switching tabs and bus updates all go through setAdapterData or
 * searchDeviceList, so the adapter always shows the selected type, sorted.
 */
package com.i8h.ipconnection.ui;

import android.content.res.Configuration;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.DeviceListViewModel;
import com.i8h.ipconnection.adapter.DeviceListAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8HPermissionUtils;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.databinding.I8hDeviceListLayoutBinding;
import com.galrafen.yun.ui.dialog.StandardInterfaceDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.util.WifiUtil;
import com.galrafen.yun.view.TitleViewForSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceListFragment extends BaseViewModelFragment<DeviceListViewModel, I8hDeviceListLayoutBinding> implements TitleViewForSearch.TitleClick, SwipeRefreshLayout.OnRefreshListener, TextWatcher, LiveDataBusController.LiveDataBusCallBack, DeviceListAdapter.itemClick, StandardInterfaceDialogFragment.SelectResult {

    public static final String TAG = "I8H_DeviceListFragment";

    private DeviceListAdapter deviceListAdapter;

    /**
     * Shows a dialog with no cancel button. The type passed here comes back to selectResult, so
     * type 2 asks whether to open the system Wi-Fi settings.
     */
    private void creatDialog2(int type, String str) {
        StandardInterfaceDialogFragment dialogFragment = new StandardInterfaceDialogFragment();
        dialogFragment.hideCanle();
        dialogFragment.initContent(str, type, false);
        dialogFragment.setInterface(this);
        dialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    @Override
    public void selectResult(boolean result, int type) {
        // Only type 2 is handled, and only on a positive answer while the fragment still has an
        // activity.
        switch (type) {
            case 2://跳转wifi
                if (result && mActivity != null)
                    WifiUtil.openSystemWifi(mActivity);
                break;
        }
    }


    @Override
    public void onClick(View view, I8HDeviceInfo device) {
        switch (view.getId()) {
            case R.id.view_help: {
                ((IpConnectionActivity) mActivity).creatDeviceOfflineHelpFragment();
                break;
            }
            case R.id.tv_re_add: {
                ((IpConnectionActivity) mActivity).creatI8hAddDeviceFragment(device);
                break;
            }
            // Both play buttons take the same path. A device whose login state is not 1 only gets
            // an offline toast, and playback also needs the permission check to pass.
            case R.id.play: {
                if (device.getIsLogin() != 1) {
                    AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                if (I8HPermissionUtils.checkPermissionIsOk(device)) {
                    enterMediaPlay(device);
                }
                break;
            }
            case R.id.play2: {
                if (device.getIsLogin() != 1) {
                    AppHelper.showToastResource(R.string.device_offline, ToastUtils.getToastUtils(), AApplication.getInstance());
                    return;
                }
                if (I8HPermissionUtils.checkPermissionIsOk(device)) {
                    enterMediaPlay(device);
                }
                break;
            }
            case R.id.set: {
                ((IpConnectionActivity) mActivity).creatDeviceSetFragment(device);
                break;
            }
        }
    }

    /**
     * For an IPC device, the player gets every IPC from the controller, sorted, so it can move
     * between cameras. For any other type the list stays empty and only the tapped device is
     * passed.
     */
    private void enterMediaPlay(I8HDeviceInfo device) {
        //需要播放的设备列表
        ArrayList<I8HDeviceInfo> deviceUID = new ArrayList<>();
        I8HDeviceInfo.I8HDeviceType type= device.getDeviceType();
        if (type==I8HDeviceInfo.I8HDeviceType.IPC){
            deviceUID.addAll(IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC));
            Collections.sort(deviceUID);
        }
        ((IpConnectionActivity) mActivity).enterNewMediaPlay(device, deviceUID);
    }

    /**
     * Bound to the layout in init and null until then, so the setters below must not run before
     * init.
     */
    private ObservableField<Boolean> hasIpcType;
    private ObservableField<Boolean> hasNvrType;
    private ObservableField<Boolean> selectType;

    private List<I8HDeviceInfo> mList;

    /**
     * notifyChange forces an update even when the value is unchanged, because ObservableField.set
     * notifies only on a change.
     */
    public void setHasIpcType(Boolean hasDevice) {
        hasIpcType.set(hasDevice);
        hasIpcType.notifyChange();
    }

    public void setHasNvrType(Boolean hasDevice) {
        hasNvrType.set(hasDevice);
        hasNvrType.notifyChange();
    }

    public void setSelectType(Boolean selectDevice) {
        selectType.set(selectDevice);
        selectType.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_list_layout;
    }

    @Override
    public Class<DeviceListViewModel> getModelClass() {
        return DeviceListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * The bus registration here is undone in onDestroyView under the same TAG. The three
     * observable fields are created before they are bound. The IPC tab is chosen first, and the
     * list stays empty until the query started by onRefresh reports back.
     */
    @Override
    public final void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((IpConnectionActivity) mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        getViewDataBinding().noDataIm.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        selectType = new ObservableField<>(true);
        hasIpcType = new ObservableField<>(getHasIpcType());
        hasNvrType = new ObservableField<>(getHasNvrType());
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setSelectType(selectType);
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setListener(this);
        getViewDataBinding().tv.setAdapter(deviceListAdapter);
        onRefresh();
    }

    /**
     * True when the controller holds at least one IPC device; recomputed on each call rather than
     * cached.
     */
    private Boolean getHasIpcType() {
        int ipcCount = IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC).size();
        if (ipcCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    private Boolean getHasNvrType() {
        int nvrCount = IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.NVR).size();
        if (nvrCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * An empty query shows the whole list sorted, and a null list is passed to the adapter as is.
     * Otherwise the names are matched with a case-sensitive contains, so query "Cam" keeps
     * "FrontCam" but not "frontcam". Devices with empty names never match, and with a null list
     * nothing changes.
     */
    private void searchDeviceList(String device, ArrayList<I8HDeviceInfo> deviceInfoList) {
        if (TextUtils.isEmpty(device)) {
            if (deviceInfoList != null) {
                Collections.sort(deviceInfoList);
            }
            deviceListAdapter.setData(deviceInfoList);
            return;
        }
        if (deviceInfoList == null) return;
        ArrayList<I8HDeviceInfo> l = new ArrayList<>();
        for (I8HDeviceInfo o : deviceInfoList) {
            String name = o.getDeviceName();
            if (!TextUtils.isEmpty(name)) {
                if (name.contains(device)) {
                    l.add(o);
                }

            }
        }
        Collections.sort(l);
        deviceListAdapter.setData(l);


    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void afterTextChanged(Editable s) {
        String edit = s.toString();
        // Each edit filters the device type of the selected tab again, reading the list fresh from
        // the controller.
        searchDeviceList(edit, IPDirectConnectionController.getInstance().getDeviceList(selectType.get() ? I8HDeviceInfo.I8HDeviceType.IPC : I8HDeviceInfo.I8HDeviceType.NVR));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65666: {
                // refresh the list only in portrait
                if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (deviceListAdapter != null) {
                        deviceListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 65701:
            case 65728: {
                // A result with arg2 of -1 skips the spinner and tab handling but still reloads
                // the list.
                if (msg.arg2 != -1) {
                    // Ends a pull-to-refresh and clears the search text, so the refreshed list is
                    // not filtered by an old query.
                    if (getViewDataBinding().sl.isRefreshing()) {
                        getViewDataBinding().sl.setRefreshing(false);
                        getViewDataBinding().title.setEdit("");
                    }
                    // Chooses the tab: only NVRs present selects NVR, both present keeps the
                    // current tab, and any other case, including no devices at all, selects IPC.
                    if (!getHasIpcType() && getHasNvrType()) {
                        setSelectType(false);
                    } else if (getHasIpcType() && getHasNvrType()) {
                        if (selectType.get()) {
                            setSelectType(true);
                        }
                    } else {
                        setSelectType(true);
                    }
                }
                setAdapterData();
                break;
            }
        }
        return false;
    }

    /**
     * Updates the tab visibility flags first, then fills the adapter for the selected type. In
     * search mode the current query is applied; otherwise the sorted list is kept in mList. In
     * both branches the empty-state view is shown when the adapter ends up with zero items.
     */
    private void setAdapterData() {
        setHasIpcType(getHasIpcType());
        setHasNvrType(getHasNvrType());
        if (getViewDataBinding().title.getIsSearch()) {
            searchDeviceList(getViewDataBinding().title.getEdit(), IPDirectConnectionController.getInstance().getDeviceList(selectType.get() ? I8HDeviceInfo.I8HDeviceType.IPC : I8HDeviceInfo.I8HDeviceType.NVR));
            getViewDataBinding().noData.setVisibility((deviceListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
        } else {
            ArrayList<I8HDeviceInfo> deviceList = IPDirectConnectionController.getInstance().getDeviceList(selectType.get() ? I8HDeviceInfo.I8HDeviceType.IPC : I8HDeviceInfo.I8HDeviceType.NVR);
            Collections.sort(deviceList);
            mList = deviceList;
            deviceListAdapter.setData(deviceList);
            getViewDataBinding().noData.setVisibility((deviceListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
        }
    }

    @Override
    public void onRefresh() {
        // Starts the query with argument "0". The refresh spinner is stopped later in
        // handleMessage, not here.
        IPDirectConnectionController.getInstance().querySqlI8HDeviceInfo("0");
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.to_p2p: {
                ((IpConnectionActivity) mActivity).toP2p();
                break;
            }
            case R.id.add_device: {
                ((IpConnectionActivity) mActivity).creatAddDeviceFragment();
                break;
            }
            case R.id.search_device: {
                getViewDataBinding().title.changeIsSearch();
                break;
            }
            case R.id.clear: {
                getViewDataBinding().title.setEdit("");
                break;
            }
            case R.id.cancle: {
                getViewDataBinding().title.setEdit("");
                hideSoftInput();
                getViewDataBinding().title.changeIsSearch();
                break;
            }
            // Both tab buttons reload only when the tab actually changes, so tapping the tab
            // already selected does nothing.
            case R.id.device_ipc: {
                if (!selectType.get()) {
                    setSelectType(true);
                    setAdapterData();
                }
                break;
            }
            case R.id.device_nvr: {
                if (selectType.get()) {
                    setSelectType(false);
                    setAdapterData();
                }
                break;
            }
            // The empty-state image reuses the click of the title's add-device view instead of
            // opening the add screen directly.
            case R.id.no_data_im: {
                getViewDataBinding().title.getAddDevice().performClick();
                break;
            }
        }
    }

}
