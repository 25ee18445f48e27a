/*
 * Shows the progress of formatting one disk of an I8H device, picked by the device info and disk
 * number passed to initData. Two main-looper handlers run loops one second apart:
 * diskProgressHandler asks the view model for the real progress each time UpdateStatus posts to
 * it, and progressTickHandler raises a shown percentage by 2 until it reaches 99. handleMessage
 * reads the replies: a progress of 100 shows success, stops the ticks and reboots the device, a
 * lower value schedules the next poll, and failed polls are retried up to maxCount times before a
 * failure status is shown. The isBack flag turns the first back press into a warning toast, and
 * after success leaving clears the activity's fragments through IpConnectionActivity.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HDiskFormatViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DiskFormatProgress4NVRBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hDiskFormatLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

import java.util.List;

public class I8HDiskFormatFragment extends BaseViewModelFragment<I8HDiskFormatViewModel, I8hDiskFormatLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8HDiskFormatFragment";
    private I8HDeviceInfo deviceInfoBean = null;
    /**
     * Text such as "37%"; the tick handler parses it back to a number, so it must keep that
     * digits-plus-percent form.
     */
    private ObservableField<String> progress;
    private ObservableField<Boolean> showProgress;
    private ObservableField<String> status;
    /**
     * Counts consecutive failed polls; any reply that carries progress resets it to 0.
     */
    private int failcount = 0;
    private static final int maxCount = 10;
    private int count = 0;
    /**
     * Disk number matched against getDiskNo in the per-disk progress list.
     */
    private int mHDNO = 0;
    /**
     * While true, the next back press is swallowed with a warning toast; success and final failure
     * set it to false.
     */
    private boolean isBack = true;

    public void initData(I8HDeviceInfo bean, int HDNO) {
        deviceInfoBean = bean;
        mHDNO = HDNO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_disk_format_layout;
    }

    @Override
    public Class<I8HDiskFormatViewModel> getModelClass() {
        return I8HDiskFormatViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public final void init() {
        // The observable fields are created here and the setters use them, so setProgress,
        // setShowProgress and setStatus are not usable before init.
        failcount = 0;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        showProgress = new ObservableField<>(true);
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setShowProgress(showProgress);
        getViewDataBinding().setStatus(status);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.disk_format), this);
        // Starts both loops: the first poll and the first tick each fire after one second.
        UpdateStatus();
        updataProgress();
        isBack = true;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // The back button leaves through the activity's fragment clearing once the status text
        // matches the success string, and otherwise acts like a normal back press.
        if (v.getId() == R.id.back) {
            String status = this.status.get();
            if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.disk_formatted_successfully, status)) {
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
            } else {

                mActivity.onBackPressed();
            }
        }

    }


    @Override
    public boolean onBackPressed() {
        // The first press only warns; after that, success clears fragments, and otherwise false is
        // returned so the press is not consumed.
        if (isBack) {
            AppHelper.showToastResource(R.string.press_again_exit, ToastUtils.getToastUtils(), AApplication.getInstance());
            isBack = false;
            return true;
        } else {
            String status = this.status.get();
            if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.disk_formatted_successfully, status)) {
                ((IpConnectionActivity) mActivity).removeListNoBaseAllFragment();
                return true;
            } else {
                return isBack;
            }
        }
    }

    // Advances the shown progress by 2% every second, capped at 99%.
    public final Handler progressTickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // From "36%" the next value is 38; from "98%" it would be 100, which is pinned to 99
            // so the tick alone never shows completion.
            int p = Integer.parseInt(progress.get().replace("%", "")) + 2;
            if (p >= 100)
                p = 99;
            setProgress(p + "%");
            // The binding is checked before the circle is updated.
            if (getViewDataBinding() != null)
                getViewDataBinding().circle.setProgress(p, false);
            // Posts the next tick, so the loop runs until its messages are removed.
            updataProgress();
        }
    };

    /**
     * Stops the shown ticks; no new poll is posted here, so polling also ends.
     */
    private void setResultSuccess() {
        setShowProgress(false);
        setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
        baseViewModel.deviceReboot(deviceInfoBean);
        isBack = false;
        if (progressTickHandler != null) {
            progressTickHandler.removeCallbacksAndMessages(null);
        }
    }

    private void setResultFailed() {
        // With maxCount 10, failures one to ten each schedule another poll, and the eleventh
        // failure in a row shows the failure status.
        if (failcount < maxCount) {
            failcount++;
            UpdateStatus();
        } else {
            setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
            AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
            isBack = false;
            // Stops the ticks; no poll is posted on this path, so polling ends as well.
            progressTickHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20784:
                if (msg.arg1 == 0) {
                    List<DiskFormatProgressBean.DataBean.ProgressListBean> progressList;
                    // Assumes the reply object is an I8HSettingsRequestBean whose result is a
                    // DiskFormatProgressBean.DataBean with one entry per disk.
                    DiskFormatProgressBean.DataBean bean = (DiskFormatProgressBean.DataBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    if (bean != null && bean.getProgressList() != null) {
                        progressList = bean.getProgressList();
                    } else {
                        // A reply with no data or no progress list is treated as a final failure,
                        // not a retry.
                        setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                        AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                        isBack = false;
                        progressTickHandler.removeCallbacksAndMessages(null);
                        return false;
                    }
                    for (int i = 0; i < progressList.size(); i++) {
                        // Only the entry for mHDNO counts, and only that entry schedules the next
                        // poll.
                        if (progressList.get(i).getDiskNo() == mHDNO) {
                            int p = progressList.get(i).getDiskProgress();
                            failcount = 0;
                            if (p == 100) {
                                setResultSuccess();
                            } else {
                                UpdateStatus();
                                setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                            }
                        }
                    }
                } else {
                    setResultFailed();
                }
                break;
            case 20785:
                if (msg.arg1 == 0) {
                    // This reply carries a single current-disk progress, so no disk number is
                    // checked.
                    DiskFormatProgress4NVRBean bean = (DiskFormatProgress4NVRBean) ((I8HSettingsRequestBean) msg.obj).getResultData();
                    new Gson().toJson(bean);
                    if (bean != null && bean.getData() != null) {
                        int p = bean.getData().getCurFormatDiskProgress();
                        failcount = 0;
                        if (p == 100) {
                            setResultSuccess();
                        } else {
                            UpdateStatus();
                            setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                        }
                    } else {
                        setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                        AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(), AApplication.getInstance());
                        isBack = false;
                        progressTickHandler.removeCallbacksAndMessages(null);
                    }
                } else {
                    setResultFailed();
                }
                break;
            case 20786:
                // Reboot is requested only after success; only its failure is reported.
                if (msg.arg1 != 0) {
                    AppHelper.showToastResource(R.string.device_reboot_failed, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                break;
        }
        // Always returns false, whether or not the message was handled.
        return false;
    }


    @Override
    public void onDestroyView() {
        // Leaves the bus, lets the view model clear its data, and removes pending messages from
        // both handlers so neither a poll nor a tick runs after the view is gone.
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        BaseFragmentViewModel viewModel = this.baseViewModel;
        if (viewModel != null)
            ((I8HDiskFormatViewModel) viewModel).clearDataFor0nDestroyView();
        if (diskProgressHandler != null) {
            diskProgressHandler.removeCallbacksAndMessages(null);
        }
        if (progressTickHandler != null) {
            progressTickHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * notifyChange is called after set so the binding refreshes even when the value is unchanged;
     * the same holds for the next two setters.
     */
    public void setProgress(String progress) {
        this.progress.set(progress);
        this.progress.notifyChange();
    }


    public void setShowProgress(Boolean showProgress) {
        this.showProgress.set(showProgress);
        this.showProgress.notifyChange();
    }


    public void setStatus(String status) {
        this.status.set(status);
        this.status.notifyChange();
    }


    /**
     * Schedules one poll after a second; each reply that is not final calls this again, which
     * makes the polling loop.
     */
    private void UpdateStatus() {
        diskProgressHandler.sendEmptyMessageDelayed(0, 1000);
    }

    // Queries the device for the formatting progress.
    public final Handler diskProgressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Sends one request per message; whether another follows is decided in handleMessage
            // when the reply arrives.
            baseViewModel.getDiskProgress(deviceInfoBean);
        }
    };

    /**
     * Posts a single tick after a second; the tick handler posts the next one itself.
     */
    public void updataProgress() {
        progressTickHandler.sendEmptyMessageDelayed(0, 1000);
    }
}
