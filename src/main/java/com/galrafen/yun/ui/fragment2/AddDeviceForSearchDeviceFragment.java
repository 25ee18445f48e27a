/*
 * Searches the local network for devices with SearchAPI and binds each new one through the view
 * model, showing progress and status text as it goes. startSearch waits 500 ms, searches for 10 s,
 * then either reports that nothing was found or calls addDevice. SearchCallBack hands each result
 * to mSearchHandler, which removes duplicates into mDevLists. Bind replies return through
 * handleMessage and raise the success count. A once-a-second tick moves the progress bar toward
 * 100, and reaching 100 during adding ends the run with a failure or success dialog. nowStatus
 * blocks leaving the screen while a run is active, and the retry button resets all state and
 * searches again.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.google.gson.Gson;
import com.p2p.cloudclientsdk.SearchAPI;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AliyunDeviceBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.SearchDeviceInfoBean;
import com.galrafen.yun.bean.SearchDnBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.AddDeviceForSearchDeviceLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.ui.dialog.ContextDialogFragment;
import com.galrafen.yun.ui.dialog.ContextDialogFragment2;
import com.galrafen.yun.util.DeviceQrUtil2;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.AddDeviceForSearchDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceForSearchDeviceFragment extends BaseViewModelFragment<AddDeviceForSearchDeviceViewModel, AddDeviceForSearchDeviceLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDialogFragment2.Click {
    public static final String TAG = "AddForSearchDevice";
    Gson mGson = new Gson();
    private ObservableField<Integer> schedule;
    private ObservableField<Boolean> sureShow;
    private ObservableField<String> status;


    private final int SCHEDULE_TYPE = 1;
    private int addDevice = 0;
    private int searchDevice = 0;
    /**
     * Only code on the main looper reads or changes this list, because SearchCallBack passes each
     * bean through mSearchHandler instead of adding it directly.
     */
    List<SearchDeviceInfoBean> mDevLists = new ArrayList<>();
    /**
     * Bound to the main looper, so every tick, search result and delayed runnable here runs on the
     * UI thread; onDestroyView clears all of them.
     */
    Handler mSearchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each tick adds 3 and caps the value at 100, e.g. 97 becomes 100 and not 100
                    // or more; starting from 0, the 34th tick reaches 100, about 34 s after the
                    // run starts.
                    setSchedule(schedule.get() >= 100 ? 100 : ((schedule.get() + 3) > 100 ? 100 : (schedule.get() + 3)));
                    if (schedule.get() == 100) {
                        // addDevice counts bind replies that carried data, so 0 at the cap means
                        // no bind succeeded and a retry dialog (select 0) is shown instead of the
                        // success dialog (select 1).
                        if (nowStatus == Status.ADDDEVICE && addDevice == 0) {
                            String temp = mActivity.getResources().getString(R.string.automatic_addition_failed_please_confirm_whether_device_works_abnormally);
                            creatDialog(0, temp);
                            setStatus(temp);
                            nowStatus = Status.NONE;
                        } else if (nowStatus == Status.ADDDEVICE && addDevice > 0) {
                            String temp = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
                            temp = temp.replace("%d", "" + getAddDevice());
                            nowStatus = Status.NONE;
                            creatDialog2(1, temp);
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        }
                    } else {
                        // Below 100 the next tick is scheduled, so the chain runs until the cap;
                        // at 100 with nowStatus NONE, nothing happens and the ticks stop.
                        updataPro();
                    }
                    break;
                case 111:
                    String temp = mActivity.getResources().getString(R.string.devices_have_been_searched_ready_added_automatically);
                    // The displayed count goes up for every result message, including duplicates
                    // and entries dropped by the filter below, so it can be higher than
                    // mDevLists.size().
                    setSearchDevice(getSearchDevice() + 1);
                    temp = temp.replace("%d", "" + getSearchDevice());
                    setStatus(temp);
                    SearchDeviceInfoBean mSearchDeviceInfoBean = (SearchDeviceInfoBean) msg.obj;
                    // Keeps only entries with a name, a product key and a valid serial that are
                    // not already in the device list or in mDevLists. Devices are matched by
                    // device name only.
                    if (mSearchDeviceInfoBean != null && !TextUtils.isEmpty(mSearchDeviceInfoBean.getDeviceName()) && !TextUtils.isEmpty(mSearchDeviceInfoBean.getProductKey()) && DeviceQrUtil2.checkIsSerialNo(mSearchDeviceInfoBean.getSerialNo())) {
                        boolean isHave = false;
                        for (DeviceInfoBean mDeviceInfoBean : DeviceListController.getInstance().getDeviceList()) {
                            if (mDeviceInfoBean.getDeviceName().equals(mSearchDeviceInfoBean.getDeviceName())) {
                                isHave = true;
                                break;
                            }
                        }
                        for (SearchDeviceInfoBean mFoundBean : mDevLists) {
                            if (mSearchDeviceInfoBean.getDeviceName().equals(mFoundBean.getDeviceName())) {
                                isHave = true;
                                break;
                            }
                        }
                        if (!isHave) {
                            mDevLists.add(mSearchDeviceInfoBean);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_search_device_layout;
    }


    /**
     * SEARCH covers the scan window, ADDDEVICE lasts from sending the bind requests until progress
     * reaches 100, and NONE means idle; back navigation is only allowed in NONE.
     */
    public enum Status {
        SEARCH,
        ADDDEVICE,
        NONE
    }

    Status nowStatus = Status.NONE;
    /**
     * Network type given to every device this screen binds.
     */
    private final String DEFALTP2PTYPE = "NET_CELLULAR";

    @Override
    public Class<AddDeviceForSearchDeviceViewModel> getModelClass() {
        return AddDeviceForSearchDeviceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        // Must come before StartSearch; it is balanced by SearchAPI.Uninit in onDestroyView.
        SearchAPI.Init();
        mDevLists.clear();
        nowStatus = Status.NONE;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        setAddDevice(0);
        setSearchDevice(0);
        getViewDataBinding().ratingBar.start();
        getViewDataBinding().title.setTitle(mActivity.getResources().getString(R.string.add_device));
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sure.setOnClickListener(this);
        // The observables are created before startSearch because startSearch and the handler call
        // the setters, which dereference them straight away.
        sureShow = new ObservableField<>(false);
        schedule = new ObservableField<>(0);
        status = new ObservableField<>("");
        getViewDataBinding().setSchedule(schedule);
        getViewDataBinding().setSureshow(sureShow);
        getViewDataBinding().setStatus(status);
        startSearch();

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // While a search or add is running, back only shows a wait toast.
                if (nowStatus != Status.NONE) {
                    AliyunRequestHelper.showToast(mActivity, R.string.automatically_searching_adding_devices_please_be_patient, ToastUtils.getToastUtils(), mActivity);
                } else {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }

                break;
            case R.id.sure:
                // Retry returns every counter, the progress bar and the list to their starting
                // state before a new scan, so results from the previous run are not counted again.
                mDevLists.clear();
                nowStatus = Status.NONE;
                setAddDevice(0);
                setSearchDevice(0);
                setSchedule(0);
                setSureShow(false);
                startSearch();
                break;
            default:
                break;

        }

    }

    private void startSearch() {
        nowStatus = Status.SEARCH;
        updataPro();
        // Two nested delays: the scan starts after 500 ms and stops 10000 ms later, so results are
        // only collected in that window.
        mSearchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchAPI.StartSearch(38001, AddDeviceForSearchDeviceFragment.this);
                mSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SearchAPI.StopSearch();
                        // At stop time the progress is near 30 (about ten ticks of 3), so the
                        // adding phase uses the rest of the climb to 100.
                        if (mDevLists.size() > 0) {
                            String temp = mActivity.getResources().getString(R.string.devices_have_been_searched_being_added_automatically);
                            temp = temp.replace("%d", "" + mDevLists.size());
                            setStatus(temp);
                            addDevice();
                        } else {
                            String temp = mActivity.getResources().getString(R.string.failed_search_device_please_confirm_device_connected_router_normally);
                            setStatus(temp);
                            creatDialog(0, temp);
                            // Removing pending ticks and forcing 100 ends the progress chain, so
                            // no dialog comes from the tick handler in this case.
                            mSearchHandler.removeMessages(1);
                            setSearchDevice(0);
                            setSchedule(100);
                            nowStatus = Status.NONE;
                        }
                    }
                }, 10000);
            }
        }, 500);
        // Runs at once, before the 500 ms delay, so the status shows a count of zero while the
        // scan has not yet started.
        String temp = mActivity.getResources().getString(R.string.devices_have_been_searched_ready_added_automatically);
        temp = temp.replace("%d", "0");
        setStatus(temp);

    }

    /**
     * Sends one bind request per collected device, all sharing reply code 65856, without waiting
     * for replies; the final result is decided later by the progress tick, not by counting the
     * replies.
     */
    final void addDevice() {
        nowStatus = Status.ADDDEVICE;
        String temp = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
        temp = temp.replace("%d", "0");
        setStatus(temp);
        AliyunDeviceBean aliyunDeviceBean;
        for (int i = 0; i < mDevLists.size(); i++) {
            SearchDeviceInfoBean mSearchDeviceInfoBean = mDevLists.get(i);
            aliyunDeviceBean = new AliyunDeviceBean();
            aliyunDeviceBean.dn = mSearchDeviceInfoBean.getDeviceName();
            aliyunDeviceBean.pk = mSearchDeviceInfoBean.getProductKey();
            aliyunDeviceBean.netType = DEFALTP2PTYPE;
            // Devices are keyed only by name and product key here; the serial checked during
            // filtering is not sent.
            baseViewModel.bindDevice4Search(aliyunDeviceBean, "", 65856);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65856: {
                SearchDnBean data = (SearchDnBean) msg.obj;
                // A reply with null data does not count, so a failed bind lowers the total that
                // the success dialog reports.
                if (data != null) {
                    setAddDevice(getAddDevice() + 1);
                    String temp = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
                    temp = temp.replace("%d", "" + getAddDevice());
                    setStatus(temp);
                }
            }
            break;
            default:
                break;
        }
        return false;
    }

    // Called back by SearchAPI with each found device as JSON
    public void SearchCallBack(byte[] bytes, int size, Object userData) {

        // Decodes the whole array with the platform default charset and parses it as JSON into a
        // SearchDeviceInfoBean.
        String deviceInfo = new String(bytes);
        SearchDeviceInfoBean bean = mGson.fromJson(deviceInfo, SearchDeviceInfoBean.class);
        if (bean != null) {
            int types = bean.getBusinessModel();
            // Results whose business model is 1 are dropped before they reach the handler.
            if (types != 1) {
                Message msg = mSearchHandler.obtainMessage();
                msg.obj = bean;
                msg.what = 111;
                mSearchHandler.sendMessage(msg);
            }
        }
    }

    private void updataPro() {
        // Each call queues exactly one tick 1 s later; the tick handler queues the next, so
        // calling this twice would run two chains and double the speed.
        mSearchHandler.sendMessageDelayed(Message.obtain(null, 1), 1000);
    }

    @Override
    public void selectFalse(int select) {
        // Cancel on either dialog leaves through the activity's back handling.
        mActivity.onBackPressed();
    }


    @Override
    public void selectTrue(int select) {
        // Select 0 comes from the failure dialogs: the dialog is removed and a retry click is
        // simulated; select 1, the success dialog, leaves the screen.
        if (select == 0) {
            removeNoAnimFragment(R.id.fl);
            onSingleClick(getViewDataBinding().sure);
        } else
            mActivity.onBackPressed();


    }

    public int getSearchDevice() {
        return searchDevice;
    }

    public int getAddDevice() {
        return addDevice;
    }


    /**
     * notifyChange is called explicitly because ObservableField.set only notifies when the stored
     * reference changes, so setting an equal value would not refresh the layout.
     */
    public void setStatus(String value) {
        status.set(value);
        status.notifyChange();
    }

    public void setSchedule(Integer schedule) {
        this.schedule.set(schedule);
        this.schedule.notifyChange();
    }

    public void setSureShow(Boolean sureShow) {
        this.sureShow.set(sureShow);
        this.sureShow.notifyChange();
    }

    public void setAddDevice(int addDevice) {
        this.addDevice = addDevice;
    }

    public void setSearchDevice(int searchDevice) {
        this.searchDevice = searchDevice;
    }

    @Override
    public void onDestroyView() {
        if(baseViewModel!=null) baseViewModel.clearDataFor0nDestroyView();
        SearchAPI.Uninit();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Removing every pending message and runnable keeps the delayed start and stop runnables
        // from calling SearchAPI or using mActivity after the view is gone.
        mSearchHandler.removeCallbacksAndMessages(null);
        if (nowStatus == Status.SEARCH) SearchAPI.StopSearch();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press is consumed in every case; the fragments are
        // removed after a 200 ms delay posted to the same handler.
        if (nowStatus != Status.NONE) {
            AliyunRequestHelper.showToast(mActivity, R.string.automatically_searching_adding_devices_please_be_patient, ToastUtils.getToastUtils(), mActivity);
        } else {
            mSearchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                }
            }, 200);
        }
        return true;
    }

    /**
     * A two-button dialog (cancel and retry) of 260 by 150 dp, placed in R.id.fl without
     * animation; the select value comes back in selectTrue and selectFalse.
     */
    final void creatDialog(int select, String temp) {
        ContextDialogFragment2 CommentDialogFragment = ContextDialogFragment2.getInstance();
        int[] size = new int[2];
        size[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        size[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150);
        CommentDialogFragment.setInitLeftRight(mActivity.getResources().getString(R.string.cancle), mActivity.getResources().getString(R.string.retry));
        CommentDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(temp), size, true, true, false, this, select);
        addNoAnimFragment(CommentDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }


    /**
     * A taller-less 260 by 120 dp dialog without the cancel and retry labels, used only for the
     * success result with select 1.
     */
    private void creatDialog2(int select, String temp) {
        ContextDialogFragment2 CommentDialogFragment = ContextDialogFragment2.getInstance();
        int[] size = new int[2];
        size[0] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260);
        size[1] = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        CommentDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(temp), size, false, true, false, this, select);
        addNoAnimFragment(CommentDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }
}
