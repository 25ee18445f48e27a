/*
 * Tracks a disk format on a device until it finishes or fails, then sends a reboot command after
 * success. Two main-looper handlers run one-second loops: progressHandler raises a displayed
 * percentage by 2 on each tick but never past 99, and mHandler asks the view model for the real
 * progress using the NVR or the standard request. Replies come through the bus into handleMessage.
 * A reply at 100 marks success, sends the reboot and stops the tick loop; any other reading
 * schedules the next poll. Failed polls are counted by onProgressPollFailed until it gives up.
 * initData must come before init, because polling reads the device bean and the disk number.
 */
package com.galrafen.yun.ui.fragment2;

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
import com.galrafen.yun.R;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DiskFormatProgress4NVRBean;
import com.galrafen.yun.bean.DiskFormatProgressBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.DiskFormatLayoutBinding;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.DiskFormatViewModel;

import java.util.HashMap;
import java.util.List;

public class DiskFormatFragment extends BaseViewModelFragment<DiskFormatViewModel, DiskFormatLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {

    /**
     * Also used as the bus registration name, added in init and removed in onDestroyView.
     */
    public static final String TAG = "DiskInfoFormatFragment";
    private DeviceInfoBean deviceInfoBean = null;

    private ObservableField<Boolean> showProgress;
    private ObservableField<String> progress;
    private ObservableField<String> status;
    /**
     * Counts consecutive failed polls. Every matched progress reply resets it to 0, and so does
     * init.
     */
    private int failcount = 0;
    private int count = 0;
    /**
     * The disk whose entry is looked up in the standard progress list.
     */
    int mHDNO = 0;
    /**
     * True while the first back press should only warn. It becomes false after that warning, after
     * success and after giving up, so the next back press is not swallowed.
     */
    boolean isBack = true;

    @Override
    public int getLayoutId() {
        return R.layout.disk_format_layout;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // While formatting, the first back press only shows a toast and is consumed. The second
        // falls through and returns false, so the activity handles it.
        if (isBack) {
            AppHelper.showToastResource(R.string.press_again_exit, ToastUtils.getToastUtils(), AApplication.getInstance());
            isBack = false;
            return true;
        }
        String statusString = status.get();
        // After success, back clears the whole fragment stack instead of popping this screen.
        if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.disk_formatted_successfully, statusString)) {
            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
            return true;
        }
        return isBack;
    }

    @Override
    public void onSingleClick(View v) {
        if (R.id.back == v.getId()) {
            String statusString = status.get();
            // Same success rule as onBackPressed. Otherwise the title's back arrow goes through
            // the activity's normal back path.
            if (AliyunRequestHelper.isStatusMatching(mActivity, R.string.disk_formatted_successfully, statusString)) {
                ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
            } else {
                mActivity.onBackPressed();
            }
        }
    }

    @Override
    public Class<DiskFormatViewModel> getModelClass() {
        return DiskFormatViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void init() {
        failcount = 0;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The observables are rebuilt on every init, so a rebuilt view starts again at "0%" with
        // an empty status before the loops restart.
        showProgress = new ObservableField<>(true);
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setShowProgress(showProgress);
        getViewDataBinding().setStatus(status);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.disk_format), this);
        // Starts both loops, each first firing one second later.
        UpdateStatus();
        updataProgress();
        isBack = true;
    }


    public void initData(DeviceInfoBean deviceInfoBean, int HDNO) {
        this.deviceInfoBean = deviceInfoBean;
        this.mHDNO = HDNO;
    }


    @Override
    public void onDestroyView() {
        // Removing all queued messages from both handlers ends the self-rescheduling loops, which
        // would otherwise keep running after the view is gone.
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        if (mHandler != null) {//将所有的消息移除
            mHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {//将所有的消息移除
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Parses the text that setProgress stored, so progress must always hold a number
            // followed by "%". For example, "98%" becomes 100 and is clamped to 99, so the tick
            // alone never shows completion.
            int i = Integer.parseInt(progress.get().replace("%", ""));
            i += 2;
            if (i >= 100) {
                i = 99;
            }
            setProgress(i + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(i, false);
            }
            // Each tick queues the next one, so the loop runs until its messages are removed.
            updataProgress();
        }
    };


    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Picks the request by device type. Both send the same payload through different view
            // model calls.
            if (!DevicePkTypeUtil.isNvrDevice(deviceInfoBean)) {
                getDiskProgress();
            } else {
                getDiskNVRProgress();
            }
        }
    };

    /**
     * Sends the reboot request with the same payload shape as the progress requests. json.length()
     * counts UTF-16 chars.
     */
    public void deviceReboot() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Type", 1);
            hashMap.put("Dev", 0);
            hashMap.put("Ch", 1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            hashMap.put("Data", alarmMessageBean);
            String json = gson.toJson(hashMap);
            baseViewModel.deviceReboot(deviceInfoBean.getDeviceId(), "frmDeviceReboot", json, json.length());
        }
    }

    public void getDiskNVRProgress() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Type", 1);
            hashMap.put("Dev", 0);
            hashMap.put("Ch", 1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            hashMap.put("Data", alarmMessageBean);
            String json = gson.toJson(hashMap);
            baseViewModel.getDiskNVRProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", json, json.length());
        }
    }

    /**
     * Sends one standard progress request. Its reply or failure decides whether another is
     * scheduled.
     */
    public void getDiskProgress() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("Type", 1);
            hashMap.put("Dev", 0);
            hashMap.put("Ch", 1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            hashMap.put("Data", alarmMessageBean);
            String json = gson.toJson(hashMap);
            baseViewModel.getDiskProgress(deviceInfoBean.getDeviceId(), "frmGetHDFormatProgress", json, json.length());
        }
    }

    public void setProgress(String progress) {
        this.progress.set(progress);
        this.progress.notifyChange();
    }

    public void setShowProgress(Boolean showProgress) {
        this.showProgress.set(showProgress);
        this.showProgress.notifyChange();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // NVR disk format progress
            case 66310:
                // A non-zero arg1 counts as a failed poll, not as a final error.
                if (msg.arg1 == 0) {
                    if (msg.obj == null) {
                        onProgressPollFailed();
                        return false;
                    }
                    DiskFormatProgress4NVRBean bean = (DiskFormatProgress4NVRBean) msg.obj;
                    Gson gson = new Gson();
                    String s = gson.toJson(bean);
                    if (bean != null) {
                        if (null != bean.getData()) {
                            int progress = bean.getData().getCurFormatDiskProgress();
                            failcount = 0;
                            // Only exactly 100 ends the format. Any other reading, such as 40,
                            // shows the formatting status and polls again one second later.
                            if (progress == 100) {
                                setShowProgress(false);
                                setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
                                // After success, mHandler is not rescheduled, so polling ends. The
                                // reboot is sent once, and isBack is cleared so the next back
                                // press leaves the screen.
                                deviceReboot();
                                isBack = false;
                                if (progressHandler != null) {//清除 handler中 所有的 消息
                                    progressHandler.removeCallbacksAndMessages(null);
                                }
                            } else {
                                UpdateStatus();
                                setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                            }
                        } else {
                            onProgressPollFailed();
                        }
                    } else {
                        setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                        AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),
                                AApplication.getInstance());
                        isBack = false;
                    }
                } else {
                    onProgressPollFailed();
                }
                break;
            // disk format progress
            case 66306:
                if (msg.arg1 == 0) {
                    if (msg.obj == null) {
                        onProgressPollFailed();
                        return false;
                    }
                    DiskFormatProgressBean bean = (DiskFormatProgressBean) msg.obj;
                    if (bean != null) {
                        List<DiskFormatProgressBean.DataBean.ProgressListBean> progressList;
                        boolean matched = false;
                        if (bean.getData() != null && bean.getData() != null && bean.getData().getProgressList() != null) {
                            progressList = bean.getData().getProgressList();
                            for (int i = 0; i < progressList.size(); i++) {
                                // Only the entry for mHDNO counts. With mHDNO 1 and entries
                                // {0:100, 1:40}, the 40 is used and another poll follows.
                                if (progressList.get(i).getDiskNo() == mHDNO) {
                                    matched = true;
                                    failcount = 0;
                                    if (progressList.get(i).getDiskProgress() == 100) {
                                        setShowProgress(false);
                                        setStatus(mActivity.getResources().getString(R.string.disk_formatted_successfully));
                                        deviceReboot();
                                        isBack = false;
                                        if (progressHandler != null) {//清除 handler中 所有的 消息
                                            progressHandler.removeCallbacksAndMessages(null);
                                        }
                                    } else {
                                        UpdateStatus();
                                        setStatus(mActivity.getResources().getString(R.string.disk_formatting));
                                    }
                                }
                            }
                        }
                        // A reply with no entry for this disk counts as a failed poll.
                        if (!matched) {
                            onProgressPollFailed();
                        }
                    } else {
                        setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
                        AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),
                                AApplication.getInstance());
                        isBack = false;
                    }
                } else {
                    onProgressPollFailed();
                }
                break;
        }
        return false;
    }

    private void UpdateStatus() {
        // Queues one poll one second ahead. Polls chain through replies and failures rather than
        // running on a fixed timer.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void onProgressPollFailed() {
        // Retries while failcount is below 10. With failcount at 0 through 9 it increments and
        // polls again, so the eleventh straight failure gives up.
        if (failcount < 10) {
            failcount++;
            UpdateStatus();
        } else {
            setShowProgress(false);
            // Giving up freezes the displayed percentage and schedules no further poll, leaving
            // the failure status and toast.
            progressHandler.removeCallbacksAndMessages(null);
            setStatus(mActivity.getResources().getString(R.string.string_dev_diskformat6));
            AppHelper.showToastResource(R.string.string_dev_diskformat6, ToastUtils.getToastUtils(),
                    AApplication.getInstance());
            isBack = false;
        }
    }

    public void setStatus(String status) {
        this.status.set(status);
        this.status.notifyChange();
    }

    /**
     * Queues one fake progress tick one second ahead. It is called from init and from each tick.
     */
    public void updataProgress() {
        progressHandler.sendEmptyMessageDelayed(0, 1000);
    }

}
