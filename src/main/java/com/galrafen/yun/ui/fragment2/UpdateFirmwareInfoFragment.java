/*
 * Shows a pending firmware upgrade for one device (current version, new version and change log)
 * and drives the upgrade and its progress polling. Tapping the start view sends a request through
 * the view model. For a main device whose list type is 0, a disk query goes first. Other main
 * devices go straight to an upgrade check, and a sub device sends a start request. Replies reach
 * handleMessage keyed by message.what. An accepted start adds the progress child fragment and
 * begins polling, and updataFirmwareUpgrade turns each progress reply into a status text and
 * schedules the next poll every 3 seconds until success shows the result fragment or an error ends
 * it. setInitData must run before init and before any tap, and the status field decides what back
 * does.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.gson.Gson;
import com.galrafen.yun.R;
import com.galrafen.yun.adapter.UpdateFirmwareInfoAdapter;
import com.galrafen.yun.bean.AlarmMessageBean;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.Disk4NVRParam;
import com.galrafen.yun.bean.FirmwareChildProgressBean;
import com.galrafen.yun.bean.FirmwareUpgradeBean;
import com.galrafen.yun.bean.FirmwareUpgradeCheckBean;
import com.galrafen.yun.bean.FirmwareUpgradeProgressBean;
import com.galrafen.yun.controller.DeviceListController;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.UpdateFirmwareInfoLayoutBinding;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.activity.MainAcitivty;
import com.galrafen.yun.util.DevicePkTypeUtil;
import com.galrafen.yun.util.FragmentCheckUtil;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewmodel.UpdateFirmwareInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateFirmwareInfoFragment extends BaseViewModelFragment<UpdateFirmwareInfoViewModel, UpdateFirmwareInfoLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Also the key under which init registers this fragment with LiveDataBusController and
     * onDestroyView unregisters it.
     */
    public static final String TAG = "UpdateFirmwareInfo";

    /**
     * Chooses the request the poll handler sends and the status table updataFirmwareUpgrade reads:
     * MAIN_TYPE polls main upgrade progress, SUB_TYPE polls child upgrade progress.
     */
    public enum DeviceType {
        MAIN_TYPE,
        SUB_TYPE,
    }

    /**
     * Phase of the screen: LOGS while the description shows, UPDATAING once the progress fragment
     * is added, UPDATA_END after the result fragment, ERROR after a failure or the retry limit;
     * onBackPressed branches on it.
     */
    public enum FirmwareUpgradeStatus {
        LOGS,
        UPDATAING,
        UPDATA_END,
        ERROR,
    }

    /**
     * Stays MAIN_TYPE unless setInitData passes another type.
     */
    private DeviceType type = DeviceType.MAIN_TYPE;

    /**
     * Device being upgraded, set by setInitData; its id goes into every request, and the start and
     * progress paths read it without a null check, so it must be set before the start view is
     * tapped.
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Current version text, built and bound to the layout in init.
     */
    private ObservableField<String> nowVersion;

    /**
     * New version text, built from the bean's version and build date in init.
     */
    private ObservableField<String> newVersion;

    /**
     * Lists the entries of the bean's log list, which init makes non-empty.
     */
    private UpdateFirmwareInfoAdapter updateFirmwareInfoAdapter;

    /**
     * Created on first use by creatFirmwareUpgradeProgerssFragment and reused after that; every
     * status text and error text is written to it through setTitleProgress.
     */
    private UpdateFirmwareProgerssFragment updateFirmwareProgerssFragment;

    /**
     * Created on first success and swapped into R.id.fl; its presence tells back handling that the
     * upgrade finished.
     */
    private UpdateFirmwareResultFragment updateFirmwareResultFragment;

    /**
     * New-firmware description (version, build date, file size, md5, uri, log list); the empty
     * default is replaced by whatever setInitData passes.
     */
    private FirmwareUpgradeBean bean = new FirmwareUpgradeBean();

    /**
     * Set by the start, success and error paths below and read by onBackPressed.
     */
    FirmwareUpgradeStatus status = FirmwareUpgradeStatus.LOGS;

    /**
     * During UPDATAING, the first back press only shows a wait toast and clears this; the next one
     * is let through. Each new progress fragment rearms it.
     */
    boolean exit = true;

    /**
     * Every path returns false. For the progress codes, arg1 of 1 marks a failed request and
     * anything else a reply; the start and check codes act only when arg1 is 0.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 6205: {
                // Offline reply: tells the user and closes the loading dialog, which needs the
                // host to be MainAcitivty.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
                ((MainAcitivty) mActivity).cancleLoadDialog();
                break;
            }
            // Answer to the sub-device start request: result code 0 adds the progress fragment and
            // sends the first child progress request at once; any other code only shows a toast.
            case 20584:
                if (message.arg1 == 0) {
                    if (((FirmwareChildProgressBean) message.obj).getResultCode() != 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_call_abnormal));
                    } else {
                        creatFirmwareUpgradeProgerssFragment();
                        deviceFirmwareChildUpgradeProgress(mDeviceInfoBean);
                    }
                }
                break;
            // Child progress reply. A failed request increments the shared failure count; counts 1
            // to 5 retry after 3 s, and the sixth consecutive failure (count 6 > 5) stops polling,
            // resets the count and shows the exception text.
            case 20585: {
                if (message.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status = FirmwareUpgradeStatus.ERROR;
                        if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment)) {
                            updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception), -1);
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception));
                    } else {
                        delayToSend();
                    }
                } else {
                    FirmwareChildProgressBean bean = (FirmwareChildProgressBean) message.obj;
                    // A reply missing any of status, result code or percent counts as a failure.
                    // Like the other failure branches, this one resets the count when it gives up.
                    if (bean == null || bean.getUpgradeStatus() == null || bean.getResultCode() == null || bean.getUpgradePercent() == null) {
                        deviceFirmwareUpgradeProgressFailCount++;
                        if (deviceFirmwareUpgradeProgressFailCount > 5) {
                            deviceFirmwareUpgradeProgressFailCount = 0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            status = FirmwareUpgradeStatus.ERROR;
                            if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment)) {
                                updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.network_connection_timeout), -1);
                            }
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.network_connection_timeout));
                        } else {
                            delayToSend();
                        }
                    } else {
                        // A complete reply resets the count, so only consecutive failures reach
                        // the limit.
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        // Child statuses above 7 are failures; getChildErrorMessage has texts for
                        // 8 to 12, so status 10 shows the exception text plus ":" and the
                        // download-failed text, while 13 shows only the exception text.
                        if (bean.getUpgradeStatus() > 7) {
                            deviceFirmwareUpgradeProgressFailCount = 0;
                            mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                            status = FirmwareUpgradeStatus.ERROR;
                            String errorMessage = getChildErrorMessage(bean.getUpgradeStatus());
                            if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment)) {
                                updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception) + (TextUtils.isEmpty(errorMessage) ? "" : ":" + errorMessage), -1);
                            }

                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.channel_firmware_upgrade_exception) + ((TextUtils.isEmpty(errorMessage) ? "" : ":" + errorMessage)));
                            return false;
                        }
                        // Statuses 0 to 7 go on to updataFirmwareUpgrade, which either schedules
                        // the next poll or finishes.
                        updataFirmwareUpgrade(bean.getResultCode(), bean.getUpgradeStatus(), bean.getUpgradePercent());
                    }
                }
            }
            break;
            // Answer to the main upgrade check: 0 adds the progress fragment and polls at once, 23
            // reports an upgrade already running, and any other code is appended to the error
            // text, so code 5 ends the toast with "5".
            case 65636:
                if (message.arg1 == 0) {
                    FirmwareUpgradeCheckBean bean = (FirmwareUpgradeCheckBean) message.obj;
                    int resultCode = bean.getResultCode();
                    if (resultCode == 0) {
                        creatFirmwareUpgradeProgerssFragment();
                        deviceFirmwareUpgradeProgress(mDeviceInfoBean);
                    } else if (resultCode == 23) {
                        ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001) + "" + SeeApplication.getResourcesContext().getResources().getString(R.string.error_code) + String.valueOf(resultCode));
                    }
                }
                break;
            // Main progress reply, with the same failure counting and limit as the child branch
            // but the main exception text.
            case 65637: {
                if (message.arg1 == 1) {
                    deviceFirmwareUpgradeProgressFailCount++;
                    if (deviceFirmwareUpgradeProgressFailCount > 5) {
                        deviceFirmwareUpgradeProgressFailCount = 0;
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status = FirmwareUpgradeStatus.ERROR;
                        if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment)) {
                            updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.firmware_upgrade_exception), -1);
                        }
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_exception));
                    } else {
                        delayToSend();
                    }
                } else {
                    // A reply resets the failure count, so the limit counts only consecutive
                    // failures.
                    deviceFirmwareUpgradeProgressFailCount = 0;
                    FirmwareUpgradeProgressBean bean = (FirmwareUpgradeProgressBean) message.obj;
                    // Statuses 1 and 8 end the main upgrade with an error text from
                    // getErrorMessage. No further poll is scheduled here, the handler queue is
                    // cleared and status is set to ERROR.
                    if (bean.getStatus() == 1 || bean.getStatus() == 8) {
                        mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                        status = FirmwareUpgradeStatus.ERROR;
                        String errorMessage = getErrorMessage(bean.getStatus());
                        if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment)) {
                            updateFirmwareProgerssFragment.setTitleProgress(mActivity.getResources().getString(R.string.firmware_upgrade_exception) + (TextUtils.isEmpty (errorMessage) ? "" : ":" + errorMessage), -1);
                        }

                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_exception) + ((TextUtils.isEmpty(errorMessage) ? "" : ":" + errorMessage)));
                        return false;
                    }
                    // Status 2 counts as finished: it is passed on as result 0, status 7, percent
                    // 100, which takes the success path in updataFirmwareUpgrade.
                    if (bean.getStatus() == 2) {
                        updataFirmwareUpgrade(0, 7, 100);
                        return false;
                    }
                    // Other statuses go through with the device's own result code and progress.
                    updataFirmwareUpgrade(bean.getResultCode(), bean.getStatus(), bean.getProgress());
                }
            }
            break;
            // Disk info reply for the query getDiskInfoForUpdata sends; a failed request or
            // missing data or disk list ends silently, with no toast and no check.
            case 65685: {
                if (message.arg1 != 0) {
                    break;
                }
                Disk4NVRParam bean = (Disk4NVRParam) message.obj;
                if (bean == null || bean.getData() == null) {
                    break;
                }
                if (bean.getData() == null || bean.getData().getHDInfoList() == null) {
                    break;
                }
                List<Disk4NVRParam.DataBean.HDInfoListBean> beans = bean.getData().getHDInfoList();
                // 遍历硬盘列表，有一个可用就行
                for (int i = 0; i < beans.size(); i++) {
                    // A capacity above 0 counts as an installed disk; the first one starts the
                    // upgrade check with the stored bean's fields (this.bean, since a local named
                    // bean hides the field) and returns before the toast.
                    if (beans.get(i).getCapacity() > 0) {
                        deviceFirmwareUpgradeCheck(mDeviceInfoBean, this.bean.getVersion(), this.bean.getBuildDate(),
                                this.bean.getFileSize(), this.bean.getMd5(), this.bean.getUri());
                        return false;
                    }
                }
                // Reached when the disk list is empty or every capacity is 0.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_check_hard_disk_installed));
            }
            break;
        }
        return false;
    }

    /**
     * Text for the main failure statuses: 1 is not supported, 8 is a failed upgrade; any other
     * status gives an empty string, which callers treat as no detail.
     */
    private String getErrorMessage(Integer status) {
        String message = "";
        switch (status) {
            case 1:
                message = mActivity.getResources().getString(R.string.upgrade_not_supported);
                break;
            case 8:
                message = mActivity.getResources().getString(R.string.upgrade_fail);
                break;
        }
        return message;
    }

    /**
     * Text for child failure statuses 8 to 12; any other status gives an empty string, so callers
     * add no ":" detail.
     */
    private String getChildErrorMessage(Integer status) {
        String message = "";
        switch (status) {
            case 8:
                message = mActivity.getResources().getString(R.string.hard_drive_not_detected);
                break;
            case 9:
                message = mActivity.getResources().getString(R.string.upgrade_failed_please_try_again);
                break;
            case 10:
                message = mActivity.getResources().getString(R.string.download_failed);
                break;
            case 11:
                message = mActivity.getResources().getString(R.string.upgrade_file_mismatch);
                break;
            case 12:
                message = mActivity.getResources().getString(R.string.upgrade_failed_with_unknown_error);
                break;
        }
        return message;
    }

    int deviceFirmwareUpgradeProgressSleepTime = 3000;

    /**
     * Consecutive failed or incomplete progress replies, shared by the main and child branches;
     * reset on a good reply and when the limit is hit.
     */
    int deviceFirmwareUpgradeProgressFailCount = 0;

    /**
     * Acts only when resultCode is 0. Each listed status writes a title to the progress fragment
     * and calls delayToSend. A nonzero result, an unlisted status or a missing progress fragment
     * schedules no next poll, so polling stops there.
     */
    private void updataFirmwareUpgrade(int resultCode, int upgradeStatus, int upgradePercent) {
        if (resultCode == 0) {
            if (type == DeviceType.MAIN_TYPE) {
                // Main statuses: 0 preparing, 3 checking, 4 downloading, 5 checking md5, 6 and 7
                // upgrading.
                switch (upgradeStatus) {
                    case 0:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_prepare));
                        delayToSend();
                        //准备中
                        break;
                    case 3:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_check));
                        //检查中
                        delayToSend();
                        break;
                    case 4:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_dowloading));
                        //下载固件中
                        delayToSend();
                        break;
                    case 5:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_check_md5));
                        //校验Md5中
                        delayToSend();
                        break;
                    // Below 100 percent this keeps polling. At 100 it clears pending polls, shows
                    // the done text with progress -2, clears the device's upgrade flag, swaps in
                    // the result fragment and sends message 65707 to the bus key
                    // "DeviceListNewFragment".
                    case 6:
                    case 7:
                        if (updateFirmwareProgerssFragment != null) {
                            if (upgradePercent < 100) {
                                updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                                delayToSend();
                            } else {
                                mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                                if (updateFirmwareProgerssFragment != null) {
                                    updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_over), -2);
                                }
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                                if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null) {
                                    mDeviceInfoBean.getDevicePropertyBean().setUpgradeStatus(false);
                                }
                                creatFirmwareUpgradeSuccessFragment();
                                LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment",Message.obtain(null, 65707));
                            }
                            //升级中
                        }
                        break;
                }
            } else {
                // Child statuses 0 to 6 each show a step text and poll again; 7 finishes at 100
                // percent like the main branch, without the bus message.
                switch (upgradeStatus) {
                    case 0:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_child_checking));
                        //检查中
                        delayToSend();
                        break;
                    case 1:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.start_downloading_upgrade_package));
                        //开始下载升级包
                        delayToSend();
                        break;
                    case 2:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.downloading_upgrade_package));
                        //下载中
                        delayToSend();
                        break;
                    case 3:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.download_successful));
                        //下载完成
                        delayToSend();
                        break;
                    case 4:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.ready_upgrade));
                        //准备升级
                        delayToSend();
                        break;
                    case 5:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.start_upgrade));
                        //正在开始升级
                        delayToSend();
                        break;
                    case 6:
                        if (updateFirmwareProgerssFragment == null) {
                            return;
                        }
                        updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.during_upgrade));
                        //总控升级中
                        delayToSend();
                        break;
                    case 7:
                        if (updateFirmwareProgerssFragment != null) {
                            if (upgradePercent < 100) {
                                updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_uping));
                                delayToSend();
                            } else {
                                mUpdataFirmwareHandler.removeCallbacksAndMessages(null);
                                if (updateFirmwareProgerssFragment != null) {
                                    updateFirmwareProgerssFragment.setTitleProgress(SeeApplication.getResourcesContext().getResources().getString(R.string.firmware_upgrade_up_over), -2);
                                }
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_up_over));
                                if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null) {
                                    mDeviceInfoBean.getDevicePropertyBean().setUpgradeStatus(false);
                                }
                                creatFirmwareUpgradeSuccessFragment();
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Posts one empty message (what 0) after 3000 ms. Each reply path calls this at most once, so
     * there is one pending poll at a time, and removeCallbacksAndMessages(null) cancels it when
     * polling stops.
     */
    public void delayToSend() {
        mUpdataFirmwareHandler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Enters UPDATAING and rearms the back guard before adding the progress fragment into R.id.fl.
     * The added check keeps a second accepted start from adding it twice.
     */
    private void creatFirmwareUpgradeProgerssFragment() {
        status = FirmwareUpgradeStatus.UPDATAING;
        exit = true;
        if (updateFirmwareProgerssFragment == null) {
            updateFirmwareProgerssFragment = new UpdateFirmwareProgerssFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareProgerssFragment)) {
            addFragment(updateFirmwareProgerssFragment, R.id.fl, "UpdateFirmwareProgerssFragment");
        }
    }

    /**
     * Sets UPDATA_END so back takes the finished branch, then replaces the content of R.id.fl with
     * the result fragment if it is not already added.
     */
    private void creatFirmwareUpgradeSuccessFragment() {
        status = FirmwareUpgradeStatus.UPDATA_END;
        if (updateFirmwareResultFragment == null) {
            updateFirmwareResultFragment = new UpdateFirmwareResultFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment)) {
            replaceFragment(updateFirmwareResultFragment, R.id.fl, "UpdateFirmwareResultFragment");
        }
    }

    /**
     * Forwards the new firmware's fields with the device id to the view model.
     */
    public void deviceFirmwareUpgradeCheck(DeviceInfoBean deviceInfoBean, String version, String buildDate, int fileSize, String md5, String uri) {
        baseViewModel.deviceFirmwareUpgradeCheck(deviceInfoBean.getDeviceId(), version, buildDate, fileSize, md5, uri);
    }

    /**
     * List type 0 checks disks first, and the 65685 reply then uses the bean field. Other devices
     * check right away with the passed bean.
     */
    public void firmwareUpgrade(FirmwareUpgradeBean bean) {
        if (mDeviceInfoBean.getDeviceListType() == 0) {
            getDiskInfoForUpdata();
        } else {
            deviceFirmwareUpgradeCheck(mDeviceInfoBean, bean.getVersion(), bean.getBuildDate(), bean.getFileSize(), bean.getMd5(), bean.getUri());
        }
    }

    /**
     * Sub-device start; does nothing when the view model is not set.
     */
    public void firmwareUpgradeChild() {
        if (baseViewModel != null) {
            baseViewModel.firmwareUpgradeStart(mDeviceInfoBean.getDeviceId());
        }
    }

    /**
     * Sends one main progress request; called for the first poll and by the poll handler.
     */
    private void deviceFirmwareUpgradeProgress(DeviceInfoBean deviceInfoBean) {
        baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.getDeviceId());
    }

    /**
     * Sends one child progress request; called for the first poll and by the poll handler.
     */
    private void deviceFirmwareChildUpgradeProgress(DeviceInfoBean deviceInfoBean) {
        baseViewModel.deviceFirmwareChildUpgradeProgress(deviceInfoBean.getDeviceId());
    }

    /**
     * True means the press was handled here. ERROR removes whatever is in R.id.fl and returns to
     * the description. UPDATAING swallows only the first press. A finished main upgrade clears the
     * activity's fragments. Other cases, such as LOGS or a finished sub device, pass the press on.
     */
    @Override
    public boolean onBackPressed() {
        if (status == FirmwareUpgradeStatus.ERROR) {
            if (getFragment(R.id.fl) != null) {
                removeFragment(R.id.fl);
                return true;
            } else {
                return false;
            }
        } else if (status == FirmwareUpgradeStatus.UPDATAING) {
            if (exit) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.firmware_upgrade_waiting));
                exit = false;
                return true;
            } else {
                return false;
            }

        } else if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment) && type == DeviceType.MAIN_TYPE) {
            ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the main thread and ignores msg.what; each message sends one progress request for
     * the current type.
     */
    Handler mUpdataFirmwareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (type == DeviceType.MAIN_TYPE) {
                deviceFirmwareUpgradeProgress(mDeviceInfoBean);
            } else {
                deviceFirmwareChildUpgradeProgress(mDeviceInfoBean);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_info_layout;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public Class<UpdateFirmwareInfoViewModel> getModelClass() {
        return UpdateFirmwareInfoViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Registers for bus messages and makes sure the log list is not null and holds at least one
     * entry, adding a level-1 default entry when empty. It then binds both version texts, the log
     * adapter, the title and the start view's click. Running again resets the phase to LOGS.
     */
    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        List<FirmwareUpgradeBean.LogListBean> logListBeans = bean.getLogList();
        if (logListBeans == null) {
            logListBeans = new ArrayList<>();
            bean.setLogList(logListBeans);
        }
        if (logListBeans.size() == 0) {
            // 这个是默认升级描述，固定  修复已知问题，提升使用体验
            FirmwareUpgradeBean.LogListBean listBean = new FirmwareUpgradeBean.LogListBean();
            listBean.setLog(SeeApplication.getResourcesContext().getResources().getString(R.string.fix_known_problems_improve_user_experience));
            listBean.setLevel(1);
            logListBeans.add(listBean);
        }
        // Current version is the device's own version and build date joined by a space. Without
        // them it comes from the father device when that one is a gun-ball type, and otherwise it
        // is empty.
        if (mDeviceInfoBean != null && mDeviceInfoBean.getDevicePropertyBean() != null) {
            nowVersion = new ObservableField<>(mDeviceInfoBean.getDevicePropertyBean().getDevVersion() + " " + mDeviceInfoBean.getDevicePropertyBean().getBuildDate());
            getViewDataBinding().setNowVersion(nowVersion);
        } else if (mDeviceInfoBean != null && !TextUtils.isEmpty(mDeviceInfoBean.getFatherDeviceId())) {
            if (DevicePkTypeUtil.isGunBall(DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId()))) {
                DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean(mDeviceInfoBean.getFatherDeviceId());
                if (deviceInfoBean.getDevicePropertyBean() != null) {
                    nowVersion = new ObservableField<>(deviceInfoBean.getDevicePropertyBean().getDevVersion() + " " + deviceInfoBean.getDevicePropertyBean().getBuildDate());
                    getViewDataBinding().setNowVersion(nowVersion);
                }
            } else {
                nowVersion = new ObservableField<>("");
                getViewDataBinding().setNowVersion(nowVersion);
            }
        } else {
            nowVersion = new ObservableField<>("");
            getViewDataBinding().setNowVersion(nowVersion);
        }

        // Joins version and build date with one space; a null bean gives a single space.
        if (bean != null) {
            newVersion = new ObservableField<>(bean.getVersion() + " " + bean.getBuildDate());
        } else {
            newVersion = new ObservableField<>(" ");
        }
        getViewDataBinding().setNewVersion(newVersion);
        updateFirmwareInfoAdapter = new UpdateFirmwareInfoAdapter();
        updateFirmwareInfoAdapter.setData(logListBeans);
        getViewDataBinding().rv.setAdapter(updateFirmwareInfoAdapter);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.firmware_upgrade_title_up), this);
        getViewDataBinding().tv.setOnClickListener(this);
        status = FirmwareUpgradeStatus.LOGS;
    }

    /**
     * Stores the references given, without copying; must run before init, which reads all three
     * fields.
     */
    public void setInitData(FirmwareUpgradeBean bean, DeviceInfoBean deviceInfoBean, DeviceType type) {
        this.bean = bean;
        this.mDeviceInfoBean = deviceInfoBean;
        this.type = type;
    }

    /**
     * Mirrors the registration made in init under the same TAG.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Back after a finished main upgrade clears the activity's fragments, and otherwise goes to
     * the activity's back handling. The start view runs the main or the sub-device path by type.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (FragmentCheckUtil.fragmentIsAdd(updateFirmwareResultFragment) && type == DeviceType.MAIN_TYPE) {
                    ((MainAcitivty) mActivity).removeListNoBaseAllFragment();
                } else {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.tv:
                if (type == DeviceType.MAIN_TYPE) {
                    firmwareUpgrade(bean);
                } else {
                    firmwareUpgradeChild();
                }
                break;
        }
    }

    /**
     * Builds a JSON object with Type 1, Dev 0, Ch 1 and an empty AlarmMessageBean as Data, then
     * sends it as the "frmGetHDInfo" command with its string length; nothing is sent when the view
     * model is not set.
     */
    public void getDiskInfoForUpdata() {
        if (baseViewModel != null) {
            Gson gson = new Gson();
            HashMap map = new HashMap();
            map.put("Type", 1);
            map.put("Dev", 0);
            map.put("Ch", 1);
            AlarmMessageBean alarmMessageBean = new AlarmMessageBean();
            map.put("Data", alarmMessageBean);
            String json = gson.toJson(map);
            baseViewModel.getDiskInfoForUpdata(mDeviceInfoBean.getDeviceId(), "frmGetHDInfo", json, json.length());
        }
    }
}
