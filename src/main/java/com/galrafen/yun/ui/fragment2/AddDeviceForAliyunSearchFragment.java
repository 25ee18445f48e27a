/*
 * Searches the local network for devices and adds the ones the user picks. init prepares a
 * multicast lock, the search library, the bus registration and the list adapter, then calls
 * startSearch. startSearch runs the search behind a load dialog, and the dialog's dismiss() ends
 * it. SearchCallBack parses each reply and posts it to messageHandler on the main looper, which
 * adds a row per new device. addDevice sends one view-model request per row with status 1 and
 * counts them in addCount; handleMessage marks each result on its row and notifies the activity
 * and device list once the count reaches zero.
 */
package com.galrafen.yun.ui.fragment2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.p2p.cloudclientsdk.SearchAPI;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.AliyunSearchDeviceAdapter;
import com.galrafen.yun.bean.AddSearchDeviceResultBean;
import com.galrafen.yun.bean.AliyunSearchBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.SearchDeviceInfoBean;
import com.galrafen.yun.bean.StayAddBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AddDeviceAliyunSearchLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AddDeviceForAliyunSearchViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加WIFI设备 - 搜索添加
 */
public class AddDeviceForAliyunSearchFragment extends BaseViewModelFragment<AddDeviceForAliyunSearchViewModel, AddDeviceAliyunSearchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, AliyunSearchDeviceAdapter.Click, LoadDialog.LoadDialogListener {

    public static final String TAG = "AddDeviceAliyunSearch";
    private AliyunSearchDeviceAdapter aliyunSearchDeviceAdapter;
    private LoadDialog dialog;
    final int searchTime = 10;
    /**
     * Guards startSearch against overlapping runs: set true as soon as a search is scheduled, and
     * cleared by stopSearch and dismiss().
     */
    boolean isSearch = false;
    private WifiManager wifiManager;
    /**
     * Held only while a search runs: acquired in the delayed runnable of startSearch, released by
     * stopSearch or dismiss().
     */
    private WifiManager.MulticastLock wifiManagerMylock;
    /**
     * Bound to the layout; mirrors the adapter's select-all state through setSelectAll and
     * selectStatusChange.
     */
    ObservableField<Boolean> selectAll = new ObservableField<>();

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_device_aliyun_search_layout;
    }

    @Override
    public Class<AddDeviceForAliyunSearchViewModel> getModelClass() {
        return AddDeviceForAliyunSearchViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Runs on the main looper, so rows posted from SearchCallBack reach the adapter on the UI
     * thread.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    Object obj = msg.obj;
                    if (obj != null) {
                        SearchDeviceInfoBean searchDeviceInfoBean = (SearchDeviceInfoBean) msg.obj;
                        if (searchDeviceInfoBean != null) {
                            String deviceName = searchDeviceInfoBean.getDeviceName();
                            String productKey = searchDeviceInfoBean.getProductKey();
                            String serialNo = searchDeviceInfoBean.getSerialNo();
                            // Replies with an empty name or product key, or a serial rejected by
                            // DeviceQrUtil2.checkIsSerialNo, are dropped without a row.
                            if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(productKey) && DeviceQrUtil2.checkIsSerialNo(serialNo)) {
                                List<DeviceInfoBean> deviceInfoBeanList = DeviceListController.getInstance().getDeviceList();
                                // A found device whose name equals one already in
                                // DeviceListController's list or in a row gets no row at all.
                                for (DeviceInfoBean deviceInfoBean : deviceInfoBeanList) {
                                    if (deviceInfoBean.getDeviceName().equals(deviceName)) {
                                        return;
                                    }
                                }
                                // getList can be null before the adapter first receives data, so
                                // the row check is skipped then.
                                if (aliyunSearchDeviceAdapter.getList() != null) {
                                    for (AliyunSearchBean row : aliyunSearchDeviceAdapter.getList()) {
                                        if (deviceName.equals(row.getInfo().getDeviceName())) {
                                            return;
                                        }
                                    }
                                }
                                // New rows start at status 0; addDevice only acts on status 1 and
                                // onClickItem only on 2 or 3.
                                AliyunSearchBean aliyunSearchBean = new AliyunSearchBean(0, searchDeviceInfoBean);
                                aliyunSearchDeviceAdapter.addData(aliyunSearchBean);
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void init() {
        WifiManager wm = (WifiManager) SeeApplication.getMyApplication().getApContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager = wm;
        wifiManagerMylock = wifiManager.createMulticastLock("mylock1");
        SearchAPI.Init();
        setSelectAll(false);
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lan_search_added), mActivity.getResources().getString(R.string.add), this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().resetSearch.setOnClickListener(this);
        aliyunSearchDeviceAdapter = new AliyunSearchDeviceAdapter();
        getViewDataBinding().rv.setAdapter(aliyunSearchDeviceAdapter);
        aliyunSearchDeviceAdapter.setListener(this);
        isSearch = false;
        startSearch();
    }

    /**
     * Returns false without doing anything while a search is active, so reset_search leaves the
     * list alone. isSearch is set before the 300 ms delay ends, so a second tap inside that window
     * is also refused.
     */
    public boolean startSearch() {
        if (!isSearch) {
            getViewDataBinding().noData.setVisibility(View.GONE);
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!wifiManagerMylock.isHeld()) {
                        wifiManagerMylock.acquire();
                    }
                    // Each run starts from an empty list, so rows from the previous run are not
                    // kept.
                    aliyunSearchDeviceAdapter.setData(new ArrayList<>());
                    SearchAPI.StartSearch(38001, AddDeviceForAliyunSearchFragment.this);
                    // The dialog is not cancellable and this fragment is its listener, so when it
                    // closes its dismiss() stops the search.
                    showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);
                }
            }, 300);
            isSearch = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decodes the whole buffer with the platform default charset. Unparsable replies (null bean)
     * and replies with businessModel 1 are dropped; the rest go to messageHandler as code 111.
     */
    public void SearchCallBack(byte[] buf, int nLen, Object nUser) {
        String content = new String(buf);
        SearchDeviceInfoBean searchDeviceInfoBean = AppHelper.fromJsonString(content, SearchDeviceInfoBean.class);
        if (searchDeviceInfoBean != null) {
            int businessModel = searchDeviceInfoBean.getBusinessModel();
            if (businessModel != 1) {
                Message msg = Message.obtain();
                msg.obj = searchDeviceInfoBean;
                msg.what = 111;
                messageHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Code 65544 carries an add result: arg1 0 sets the row to status 2, anything else to status
     * 3. Code 20635 appends a ready-made row. Always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65544:
                if (msg.arg1 == 0) {
                    AddSearchDeviceResultBean deviceResult = (AddSearchDeviceResultBean) msg.obj;
                    aliyunSearchDeviceAdapter.refreshAddStatus(2, deviceResult);
                } else {
                    AddSearchDeviceResultBean deviceResult = (AddSearchDeviceResultBean) msg.obj;
                    aliyunSearchDeviceAdapter.refreshAddStatus(3, deviceResult);
                    //临时保存
                    StayAddBean stayAddBean = new StayAddBean(deviceResult.pk + deviceResult.dn, deviceResult.pk, deviceResult.dn, deviceResult.dn, 0);
                    stayAddBean.type = 1;
                    stayAddBean.setTimeLong(10 * 60 * 1000);
                    DeviceListController.getInstance().setStayAddBean(stayAddBean.id, stayAddBean);
                }
                // With three rows added, addCount is 3; the third result brings it to 0, and only
                // then are MainAcitivty and DeviceListNewFragment told.
                if (addCountReduce() <= 0) {
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 65544, 0));
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                }
                break;
            case 20635:
                if (aliyunSearchDeviceAdapter != null) {
                    // Unlike messageHandler, this path does not check for duplicate names.
                    AliyunSearchBean aliyunSearchBean = (AliyunSearchBean) msg.obj;
                    aliyunSearchDeviceAdapter.addData(aliyunSearchBean);
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.reset_search:
                // The list and select-all are only cleared when a new search was actually
                // scheduled.
                if (startSearch()) {
                    aliyunSearchDeviceAdapter.setData(new ArrayList<>());
                    setSelectAll(false);
                }
                break;
            case R.id.select_all:
                // Adapter statuses 2 and 1 only show a toast; any other value toggles selection.
                int listStatus1 = aliyunSearchDeviceAdapter.getListStatus();
                if (listStatus1 == 2) {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_confirm_whether_there_device_found, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                if (listStatus1 == 1) {
                    AliyunRequestHelper.showToast(mActivity, R.string.all_devices_have_added_no_device_select, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                // Both lines read the old selectAll value, so the adapter and the field end up
                // equal. Flipping the field first would make the second negation undo the first.
                aliyunSearchDeviceAdapter.setSelectAll(!selectAll.get());
                setSelectAll(!selectAll.get());
                break;
            case R.id.tv_right:
                int listStatus = aliyunSearchDeviceAdapter.getListStatus();
                if (listStatus == 2) {
                    AliyunRequestHelper.showToast(mActivity, R.string.please_confirm_whether_there_device_found, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                if (listStatus == 1) {
                    AliyunRequestHelper.showToast(mActivity, R.string.all_devices_have_added_no_device_add, ToastUtils.getToastUtils(), mActivity);
                    return;
                }
                addDevice();
                break;
        }
    }

    /**
     * Returns early when the adapter or its list is null. For each row with status 1 and a
     * non-empty name and product key, it starts one request and increments addCount. Only the
     * first such row sends 65592 to MainAcitivty. If no row qualifies, a toast is shown.
     */
    private void addDevice() {
        if (aliyunSearchDeviceAdapter == null || aliyunSearchDeviceAdapter.getList() == null) {
            return;
        }
        boolean haveDevice = false;
        boolean isFirst = false;
        for (AliyunSearchBean aliyunSearchBean : aliyunSearchDeviceAdapter.getList()) {
            if (aliyunSearchBean.getStatus() == 1 && aliyunSearchBean.getInfo() != null) {
                if (!TextUtils.isEmpty(aliyunSearchBean.getInfo().getDeviceName()) && !TextUtils.isEmpty(aliyunSearchBean.getInfo().getProductKey())) {
                    baseViewModel.addDevice(aliyunSearchBean.getInfo().getProductKey(), aliyunSearchBean.getInfo().getDeviceName());
                    addCountAdd();
                    haveDevice = true;
                    if (!isFirst) {
                        //显示加载动画
                        ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 65544, 0));
                        isFirst = true;
                    }
                }
            }
        }
        if (!haveDevice) {
            AliyunRequestHelper.showToast(mActivity, R.string.no_device_selected_or_no_device_to_add, ToastUtils.getToastUtils(), mActivity);
        }
    }

    /**
     * Number of add requests still waiting for a 65544 result. It is raised in addDevice and
     * lowered in handleMessage.
     */
    private int addCount = 0;

    public void addCountAdd() {
        addCount++;
    }

    public int addCountReduce() {
        addCount--;
        return addCount;
    }

    /**
     * Called from onDestroyView; a search ended by the load dialog is stopped in dismiss()
     * instead.
     */
    private void stopSearch() {
        if (wifiManagerMylock.isHeld()) {
            wifiManagerMylock.release();
        }
        SearchAPI.StopSearch();
        isSearch = false;
    }

    @Override
    public void onClickItem(AliyunSearchBean info) {
        // Rows in status 0 or 1 ignore clicks; only finished adds open the result view.
        if (info.getStatus() == 2 || info.getStatus() == 3) {
            //创建带结果信息的Fragment
            creatISeeFragment(info);
        }
    }

    /**
     * A success (status 2) hides the content text, while a failure shows the error string. The
     * result view goes into container R.id.fl without animation.
     */
    private void creatISeeFragment(AliyunSearchBean info) {
        String title = "";
        String content = "";
        ISeeFragment.Show show = ISeeFragment.Show.SHOW_TITLE_CONTENT;
        if (info.getStatus() == 2) {
            title = mActivity.getResources().getString(R.string.added_successfully);
            content = info.getErrorString();
            show = ISeeFragment.Show.SHOW_TITLE_HIDE_CONTENT;
        } else {
            title = mActivity.getResources().getString(R.string.added_failed);
            content = info.getErrorString();
            show = ISeeFragment.Show.SHOW_TITLE_CONTENT;
        }
        ISeeFragment iSeeFragment = ISeeFragment.getInstance(title, content, show);
        addNoAnimFragment(iSeeFragment, R.id.fl, "ISeeFragment");
    }

    @Override
    public boolean onBackPressed() {
        // A result view open in R.id.fl is closed first, and true consumes the back press;
        // otherwise false leaves it to the host.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        // Removing pending callbacks also drops a startSearch runnable still waiting out its 300
        // ms delay. Without this, it could acquire the lock and start a search after teardown.
        messageHandler.removeCallbacksAndMessages(null);
        stopSearch();
        SearchAPI.Uninit();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }


    @Override
    public void selectStatusChange(boolean selectAll) {
        setSelectAll(selectAll);
    }

    public void setSelectAll(Boolean selectAll) {
        this.selectAll.set(selectAll);
    }
    //============================= loadDialog  ============================

    public void showLoadDialog(String message, int time, boolean canCancel) {
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, message, time);
            dialog.setCancelable(canCancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        // Ends the search like stopSearch does, without uninitialising SearchAPI. It warns when no
        // rows were found and clears isSearch so reset_search can start again.
        if (wifiManagerMylock.isHeld()) {
            wifiManagerMylock.release();
        }
        SearchAPI.StopSearch();
        if (aliyunSearchDeviceAdapter.getList() == null || aliyunSearchDeviceAdapter.getList().size() == 0) {
            AliyunRequestHelper.showToast(mActivity, R.string.no_device_found_lan_please_search_again, ToastUtils.getToastUtils(), mActivity);
        }
        isSearch = false;
    }
}
