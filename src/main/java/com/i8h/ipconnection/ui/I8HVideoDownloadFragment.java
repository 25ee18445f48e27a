/*
 * Lets the user pick a start and end time on one day, asks the view model to download that range
 * of recorded video from a device, and follows the download until it completes, fails or is
 * stopped. startDownload turns the chosen times into UTC using offSetTime, builds the target path
 * and calls downloadFile. Replies come back through the LiveDataBus into handleMessage as codes
 * 20809 (start), 20810 (stop) and 20811 (progress query). Two main-looper handlers drive the
 * screen: progressHandler moves a displayed percentage, and statusHandler polls the real progress.
 * mDownloadState and isBack are shared by the click and message paths and decide what the button
 * does and whether the file is kept on leaving.
 */
package com.i8h.ipconnection.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.i8h.ipconnection.ViewModel.I8HVideoDownloadViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;
import com.i8h.ipconnection.util.SaveUtils;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.DownloadVideoBean;
import com.galrafen.yun.controller.AppHelper;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.I8hVideoDownloadLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.dialog.TimeSelectDialogFragment;
import com.galrafen.yun.ui.fragment2.BaseViewModelFragment;
import com.galrafen.yun.util.CacheUtil;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.TimeUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.LoadDialog;
import com.galrafen.yun.view.TitleViewForStandard;

import java.text.ParseException;

public class I8HVideoDownloadFragment extends BaseViewModelFragment<I8HVideoDownloadViewModel, I8hVideoDownloadLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, LoadDialog.LoadDialogListener {
    /**
     * Supplied by setDeviceInfo and read by startDownload for the serial number and channel, so it
     * must be set before the download button is pressed.
     */
    private I8HDeviceInfo deviceInfoBean = null;
    /**
     * Set from a successful 20809 reply; its file handle is needed for every progress query and
     * for stopping, so both are skipped while it is null.
     */
    private DownloadVideoBean mVideoBean = null;
    /**
     * Key used with addRegister in init and removeRegister in onDestroyView.
     */
    public static final String TAG = "I8HDiskFormatFragment";
    /**
     * mDownloadState holds one of these four values, and updateStatus maps each one to the button
     * text, status text and visible panel.
     */
    public static final int NO_START = 0;
    public static final int IN_PROGRESS = 1;

    public static final int COMPLETE = 2;
    public static final int FAIL = 3;

    private int mDownloadState = NO_START;
    /**
     * Counts consecutive failed progress replies; any successful 20811 reply resets it to zero.
     */
    private int failCount = 0;
    /**
     * True means the partial file is to be discarded: back deletes it, and a stop reply is treated
     * as a cancel. A successful start reply sets it to false, so back saves the file to the album
     * instead.
     */
    private boolean isBack = true;
    @Override
    public int getLayoutId() {
        return R.layout.i8h_video_download_layout;
    }

    @Override
    public Class<I8HVideoDownloadViewModel> getModelClass() {
        return I8HVideoDownloadViewModel.class;
    }

    private LoadDialog dialog;
    /**
     * Delay before each progress query. startDownload overwrites it before any query is scheduled,
     * so the 3000 default is not used by the polling path.
     */
    private long delayMillis = 3000;


    /**
     * Returns true whenever any child fragment is in R.id.fl, but removes it only when it is the
     * time picker; false lets the host handle back.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment == null) {
            return false;
        }
        if (fragment instanceof TimeSelectDialogFragment) {
            removeNoAnimFragment("TimeSelectDialogFragment");
        }
        return true;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public void onFastClick(View v) {

    }


    private String dateDay;

    /**
     * Day text that startDownload puts before each "HH:mm:00" time. If TimeUtils cannot parse the
     * result, a ParseException shows a toast and no download starts.
     */
    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    /**
     * Listener callback for LoadDialog: shows the saved toast and leaves the screen.
     */
    @Override
    public void dismiss() {
        AppHelper.showToastResource(R.string.downloaded_video_file_saved_album, ToastUtils.getToastUtils(), AApplication.getInstance());
        mActivity.onBackPressed();
    }

    /**
     * Time-zone offset in minutes, turned into a zone string by offsetTimeToZone. The default -1
     * would give "GMT-0:01".
     */
    public long offSetTime = -1;


    public void setOffSetTime(long offSetTime) {
        this.offSetTime = offSetTime;
    }


    /**
     * 偏移时间转时区
     *
     * @param offsetLong 时区差(分钟 正数为东时区,负数为西时区)
     * @return zone 时区
     */
    private String offsetTimeToZone(long offsetLong) {
        // Hours are not padded and minutes are padded to two digits: 330 gives "GMT+5:30", 65
        // gives "GMT+1:05" and -90 gives "GMT-1:30".
        String zone;
        zone = "GMT";
        long absOffset = Math.abs(offsetLong);
        if (offsetLong >= 0) {
            zone += "+" + (absOffset / 60);
        } else {
            zone += "-" + (absOffset / 60);
        }
        zone += ":";
        if (absOffset % 60 >= 10) {
            zone += (absOffset % 60);
        } else {
            zone += "0" + (absOffset % 60);
        }
        return zone;
    }

    private String dstFileName;

    private void startDownload() {
        // Returns while the storage permissions are not granted; the state stays NO_START, so
        // pressing the button again retries.
        if (!((IpConnectionActivity) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        // Each time is built as "HH:mm:00" from the two text fields of its picker row.
        String chiocedTime1 = getViewDataBinding().start1.getText().toString().trim() + ":" + getViewDataBinding().start2.getText().toString().trim() + ":00";
        String chiocedTime2 = getViewDataBinding().stop1.getText().toString().trim() + ":" + getViewDataBinding().stop2.getText().toString().trim() + ":00";
        try {
            // 计算时间差。
            long timeDifference = TimeUtils.CalculateTimeDifference(dateDay + " " + chiocedTime2, dateDay + " " + chiocedTime1);
            // The end time is passed first, so zero or less means the end is not after the start.
            if (timeDifference <= 0) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.face_lib_string49));
                return;
            } else if (timeDifference > 3600) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.time_interval_not_exceeding_one_hour));
                return;
            } else if (timeDifference <= 10 * 60) {
                delayMillis = 5000;
            } else if (timeDifference <= 50 * 60 * 60) {
                delayMillis = 10000;
            } else {
                delayMillis = 20000;
            }

            // Both times are parsed in the device's zone, then multiplied by 1000 and formatted at
            // GMT0. For example, 01:00 at offset 480 becomes 17:00:00 on the previous day, so
            // startDate also moves back. Only the start date is sent, and the end time is sent
            // without its own date.
            long startTime = TimeUtils.dateToMillisecondv2(dateDay + " " + chiocedTime1, offsetTimeToZone(offSetTime));

            long endTime = TimeUtils.dateToMillisecondv2(dateDay + " " + chiocedTime2, offsetTimeToZone(offSetTime));
            String startTimeStrOs = TimeUtils.millisecondToTime(startTime * 1000, "GMT0:00");
            String endTimeStrOs = TimeUtils.millisecondToTime(endTime * 1000, "GMT0:00");
            String startDate = startTimeStrOs.split(" ")[0];
            String startTimeStrOs1 = startTimeStrOs.split(" ")[1];
            String endTimeStrOs1 = endTimeStrOs.split(" ")[1];
            //存储文件路径
            dstFileName = FileNameUtils.getDownloadPathName(deviceInfoBean.getSerialNo(), deviceInfoBean.getChannelNO() == -1 ? 1 : deviceInfoBean.getChannelNO(), startTimeStrOs1);
            if (TextUtils.isEmpty(dstFileName)) {
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.file_path_error));
                return;
            }
            // The reply to this request comes back to handleMessage as code 20809.
            baseViewModel.downloadFile(deviceInfoBean, new DownloadVideoBean(startDate, startTimeStrOs1, endTimeStrOs1, dstFileName));
        } catch (ParseException e) {
            AppHelper.showToastResource(R.string.abnormal_time_selection, ToastUtils.getToastUtils(), AApplication.getInstance());
        }

    }

    public void setDeviceInfo(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // isBack true deletes any partial file. Otherwise the file is saved to the album
                // and a toast confirms it.
                if (isBack) {
                    if (!TextUtils.isEmpty(dstFileName)) {
                        CacheUtil.deleteFile(dstFileName);
                        dstFileName = "";
                    }
                } else {
                    if (!TextUtils.isEmpty(dstFileName)) {
                        SaveUtils.saveVideoToAlbum(mActivity, dstFileName);
                        dstFileName = "";
                    }
                    AppHelper.showToastResource(R.string.downloaded_video_file_saved_album, ToastUtils.getToastUtils(), AApplication.getInstance());
                }
                mActivity.onBackPressed();
                break;
            case R.id.time1:
                // 选择开始时间
                String chioseTime1 = getViewDataBinding().start1.getText().toString().trim() + ":" + getViewDataBinding().start2.getText().toString().trim();
                // The picker opens on the time shown in that row; the row's view id is passed so
                // setChioseTime can write the result back.
                showTimeChoiceFragment(v.getId(), chioseTime1);
                break;
            case R.id.time2:
                // 选择结束时间
                String chioseTime2 = getViewDataBinding().stop1.getText().toString().trim() + ":" + getViewDataBinding().stop2.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), chioseTime2);
                break;
            case R.id.tv_download:
                // The button acts on mDownloadState: NO_START starts, IN_PROGRESS stops, COMPLETE
                // saves and leaves, and FAIL returns to the time picker.
                if (mDownloadState == NO_START) {//开始下载
                    startDownload();
                } else if (mDownloadState == IN_PROGRESS) {//停止下载
                    // A stop is ignored until the start reply has provided the file handle.
                    if (mVideoBean == null) {
                        return;
                    }
                    // Marks the stop as a cancel, so the 20810 reply deletes the file and leaves
                    // the screen.
                    isBack = true;
                    baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
                } else if (mDownloadState == FAIL || mDownloadState == COMPLETE) {//失败重试或完成
                    if (mDownloadState == COMPLETE) {
                        // The finished file is saved to the album before leaving; dstFileName
                        // still holds the path from startDownload.
                        SaveUtils.saveVideoToAlbum(mActivity, dstFileName);
                        AppHelper.showToastResource(R.string.downloaded_video_file_saved_album, ToastUtils.getToastUtils(), AApplication.getInstance());
                        mActivity.onBackPressed();
                        return;
                    }
                    // A retry resets to NO_START and clears the progress, which shows the time
                    // range again. The user must press the button once more to start.
                    mDownloadState = NO_START;
                    setProgress("0%");
                    getViewDataBinding().circle.setProgress(0, false);
                    updateStatus();
                }

                break;
        }
    }

    @Override
    public final void init() {
        // Each ObservableField is created before it is bound, because the setters below
        // dereference them. The default range 00:00–23:59 is 86340 apart, above 3600, so the user
        // has to narrow it before a download is accepted.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.download_files), this);
        btStr = new ObservableField<>(mActivity.getResources().getString(R.string.download));
        showProgress = new ObservableField<>(true);
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().clTiming.setVisibility(View.VISIBLE);
        getViewDataBinding().clProgress.setVisibility(View.GONE);
        getViewDataBinding().start1.setText("00");
        getViewDataBinding().start2.setText("00");
        getViewDataBinding().stop1.setText("23");
        getViewDataBinding().stop2.setText("59");
        getViewDataBinding().setBtStr(btStr);
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setShowProgress(showProgress);
        getViewDataBinding().setStatus(status);
        getViewDataBinding().time1.setOnClickListener(this);
        getViewDataBinding().time2.setOnClickListener(this);
        getViewDataBinding().tvDownload.setOnClickListener(this);

    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Start reply. The code is forwarded to IpConnectionActivity as 65593 with arg1 set to
            // 20809. On success both timers start: the displayed percentage after 2000 ms and the
            // first real poll after delayMillis.
            case 20809: {
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    isBack = false;
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    mVideoBean = (DownloadVideoBean) bean.getResultData();
                    mDownloadState = IN_PROGRESS;//正在下载
                    updateProgress();
                    getStatus();
                } else {
                    mDownloadState = FAIL;//失败
                    isBack = true;
                }
                updateStatus();
                break;
            }
            // Stop reply. Both timers are cancelled first so neither fires afterwards. With isBack
            // true, the partial file is deleted, the screen is left and I8HPlayBackFragment gets
            // 20814. Otherwise the stop followed 100% progress, so the state becomes COMPLETE. A
            // non-zero arg1 changes nothing.
            case 20810: {
                if (msg.arg1 == 0) {
                    if (progressHandler != null) {
                        progressHandler.removeCallbacksAndMessages(null);
                    }

                    if (statusHandler != null) {
                        statusHandler.removeCallbacksAndMessages(null);
                    }
                    if (isBack) {
                        if (!TextUtils.isEmpty(dstFileName)) {
                            CacheUtil.deleteFile(dstFileName);
                        }
                        mActivity.onBackPressed();
                        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment", Message.obtain(null, 20814, 0, 0));
                        return false;
                    }
                    mDownloadState = COMPLETE;//完成
                    updateStatus();
                }
                break;
            }
            // Progress reply. The value is only compared with 100 and never displayed; the shown
            // percentage comes from progressHandler. At 100 the stop request is sent, and because
            // isBack is false its reply marks COMPLETE. Below 100 the next poll is scheduled.
            case 20811: {
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    int progress = (Integer) bean.getResultData();
                    failCount = 0;//重置失败次数
                    if (progress == 100) {
                        //关闭定时器
                        if (progressHandler != null) {
                            progressHandler.removeCallbacksAndMessages(null);
                        }

                        if (statusHandler != null) {
                            statusHandler.removeCallbacksAndMessages(null);
                        }
                        baseViewModel.stopDownloadFile(mVideoBean.getFileHandle());
                    } else {
                        getStatus();
                    }
                } else {
                    setResultFailed();
                }
                break;
            }
        }

        // Always returns false, including after the early return in the stop branch.
        return false;
    }

    /**
     * The four ObservableFields are created in init and bound to the layout there.
     */
    private ObservableField<String> status;

    /**
     * 当前文件下载进度
     */
    private ObservableField<String> progress;
    /**
     * 当按钮文字
     */
    private ObservableField<String> btStr;

    /**
     * 是否显示进度
     */
    private ObservableField<Boolean> showProgress;

    public void setBtStr(String btStr) {
        // ObservableField.set notifies only when the value changes, so notifyChange forces a
        // rebind even when the same value is set again; the other setters do the same.
        this.btStr.set(btStr);
        this.btStr.notifyChange();
    }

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

    @Override
    public void onDestroyView() {
        // Tells I8HPlayBackFragment (20814), unregisters from the bus and cancels both handlers,
        // so no delayed message touches the views after they are gone.
        super.onDestroyView();
        LiveDataBusController.getInstance().sendBusMessage("I8HPlayBackFragment", Message.obtain(null, 20814, 0, 0));
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (statusHandler != null) {
            statusHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
    }

    private void showTimeChoiceFragment(int type, String chiocedTime) {
        TimeSelectDialogFragment timeSelectDialogFragment = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(timeSelectDialogFragment)) {
            // The "HH:mm" text is split into hour and minute, so a row without a colon or with
            // non-digits would throw here.
            String[] sp = chiocedTime.split(":");
            timeSelectDialogFragment.setHourMinute(Integer.parseInt(sp[0]), Integer.parseInt(sp[1]));
            timeSelectDialogFragment.setFromType(type);
            addNoAnimFragment(timeSelectDialogFragment, R.id.fl, "TimeSelectDialogFragment");
        }
    }

    public void setChioseTime(int type, int hour, int min) {
        switch (type) {
            case R.id.time1:
                // Values below 10 get a leading zero: hour 7 and minute 5 become "07" and "05".
                getViewDataBinding().start1.setText((hour < 10 ? "0" : "") + hour + "");
                getViewDataBinding().start2.setText((min < 10 ? "0" : "") + min + "");
                break;
            case R.id.time2:
                getViewDataBinding().stop1.setText((hour < 10 ? "0" : "") + hour + "");
                getViewDataBinding().stop2.setText((min < 10 ? "0" : "") + min + "");
                break;
        }
    }


    public void showLoadDialog(String str, int time, boolean isShow) {
        // The dialog is built only on the first call; later calls reuse its first text, time and
        // cancelable flag and only show it again.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, str, time);
            dialog.setCancelable(isShow);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int progressInt = Integer.parseInt(progress.get().replace("%", "")) + 2;
            if (progressInt >= 100) {
                progressInt = 99;
            }
            setProgress("" + progressInt + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(progressInt, false);
            }
            updateProgress();
        }
    };


    @SuppressLint("HandlerLeak")
    public final Handler statusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mVideoBean == null) {
                return;
            }
            baseViewModel.getDownloadProgress(mVideoBean.getFileHandle());
        }
    };


    public void updateProgress() {
        // Schedules the next step of the progressHandler loop.
        progressHandler.sendEmptyMessageDelayed(0, 2000);
    }

    private void getStatus() {
        // Schedules one progress query after the delay chosen in startDownload.
        statusHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * 10次查询失败
     */
    private void setResultFailed() {
        // Failures 1 to 10 each schedule another query after delayMillis. The 11th consecutive
        // failure stops the displayed progress, sets FAIL and sets isBack so leaving deletes the
        // file.
        if (failCount < 10) {
            failCount++;
            getStatus();
        } else {
            progressHandler.removeCallbacksAndMessages(null);
            mDownloadState = FAIL;//失败
            updateStatus();
            isBack = true;
        }
    }

    private void updateStatus() {
        // The progress panel is shown by default and only NO_START brings the time range back.
        // COMPLETE and FAIL also swap the result image.
        getViewDataBinding().clTiming.setVisibility(View.GONE);
        getViewDataBinding().clProgress.setVisibility(View.VISIBLE);
        switch (mDownloadState) {
            case NO_START:
                setBtStr(mActivity.getResources().getString(R.string.download));
                setStatus(mActivity.getResources().getString(R.string.file_downloading));
                getViewDataBinding().clTiming.setVisibility(View.VISIBLE);
                getViewDataBinding().clProgress.setVisibility(View.GONE);
                setShowProgress(false);
                break;
            case IN_PROGRESS:
                setBtStr(mActivity.getResources().getString(R.string.light_cofig_close));
                setStatus(mActivity.getResources().getString(R.string.file_downloading));
                setShowProgress(true);
                break;
            case COMPLETE:
                setBtStr(mActivity.getResources().getString(R.string.complete));
                setStatus(mActivity.getResources().getString(R.string.download_successful));
                setShowProgress(false);
                getViewDataBinding().ivImg.setBackgroundResource(R.mipmap.disk_format_end);
                break;
            case FAIL:
                setBtStr(mActivity.getResources().getString(R.string.retry));
                setStatus(mActivity.getResources().getString(R.string.download_failed));
                setShowProgress(false);
                getViewDataBinding().ivImg.setBackgroundResource(R.mipmap.img_operation_failed);
                break;
        }
    }

}
