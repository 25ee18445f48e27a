/*
 * Holds the state of the network detection screen: the current connection info and the accumulated
 * result of one detection task run by NetDetectTaskManager. getTaskInfo resets the shared
 * AllDetectResultInfo, starts a task, tags the info with the returned task id and registers a
 * callback. That callback merges partial and final results into the info and posts the same object
 * to the LiveData each time. Callbacks carrying a different task id are dropped, so an earlier run
 * cannot overwrite a newer one. startQueryNetInfo fills the separate NetInfo LiveData
 * synchronously and falls back to the "other" network type on any exception.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.aiot.lv.netdetect.NetDetectTaskManager;
import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.omp.LvError;
import com.aliyun.aiot.lv.netdetect.beans.omp.NetInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.TaskResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.TaskResultInfo;
import com.aliyun.aiot.lv.netdetect.ui.result.AllDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.utils.network.NetType;

import java.lang.ref.WeakReference;

public class AllDetectViewModel extends AndroidViewModel {
    private MutableLiveData<NetInfo> netInfoLiveData;
    /**
     * The callback is created once and reused across runs. The manager gets only a weak reference
     * to it, so this field is what keeps it reachable.
     */
    private NetDetectTaskManager.TaskCallBack taskCallBack;
    private MutableLiveData<AllDetectResultInfo> allDetectInfoLiveData = new MutableLiveData<>();
    /**
     * A single mutable result object is reused by every run, and observers receive this same
     * instance on every post.
     */
    private AllDetectResultInfo taskInfo;
    private Application application;
    public AllDetectViewModel(@NonNull Application application) {
        super(application);
        this.application=application;
    }

    @Override
    public void onCleared() {

    }

    public void cancelTask() {
        NetDetectTaskManager.getInstance().stopTask();
    }

    /**
     * 启动获取网络质量
     */
    @RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION})
    public void startQueryNetInfo() {
        try {
            // setValue must be called on the main thread, so this method has to be called there
            // too.
            getNetInfo().setValue(NetDetectTaskManager.getInstance().getConnectNetInfo(application));
        } catch (Exception e) {
            e.printStackTrace();
            getNetInfo().setValue(new NetInfo(NetType.TYPE_OTHER.getName(), NetType.TYPE_OTHER.getDisplayName(application), null));
        }
    }

    public MutableLiveData<NetInfo> getNetInfo() {
        if (netInfoLiveData == null) {
            netInfoLiveData = new MutableLiveData<>();
        }
        return netInfoLiveData;
    }

    public MutableLiveData<AllDetectResultInfo> getAllDetectInfoLiveData() {
        return allDetectInfoLiveData;
    }

    /**
     * Each call clears the info and starts a new detection task through the manager.
     */
    public MutableLiveData<AllDetectResultInfo> getTaskInfo() {
        if (taskInfo == null) {
            taskInfo = new AllDetectResultInfo();
        } else {
            // On later calls the previous run's values are cleared in place.
            taskInfo.reset();
        }
        if (taskCallBack == null) {
            taskCallBack = new NetDetectTaskManager.TaskCallBack() {
                @Override
                public void onComplete(TaskResultInfo taskResultInfo) {
                    String.format("onComplete,preTaskId:%s\n%s", taskInfo.getTaskId(), taskResultInfo);
                    // Results tagged with any id other than the one stored at start are ignored,
                    // for example a late completion from an earlier run.
                    if (!taskInfo.getTaskId().equals(taskResultInfo.getTaskId()))
                        return;
                    taskInfo.setTaskRunning(false);
                    applyTaskResult(taskResultInfo);
                    // postValue works from any thread, unlike setValue.
                    allDetectInfoLiveData.postValue(taskInfo);
                }

                @Override
                public void onPartialComplete(TaskResultInfo taskResultInfo) {
                    String.format("onPartialComplete,preTaskId:%s\n%s", taskInfo.getTaskId(), taskResultInfo);
                    if (!taskInfo.getTaskId().equals(taskResultInfo.getTaskId()))
                        return;
                    applyTaskResult(taskResultInfo);
                    allDetectInfoLiveData.postValue(taskInfo);
                }
            };
        }//end if callback==null
        // The returned id is stored next and is what both callbacks compare against.
        String taskId = NetDetectTaskManager.getInstance().startTask(application, new WeakReference<>(taskCallBack));
        String.format("taskId:%s\t%s", taskId, taskInfo.getTaskId());
        taskInfo.setTaskId(taskId);
        taskInfo.setTaskRunning(true);
        allDetectInfoLiveData.postValue(taskInfo);
        return allDetectInfoLiveData;
    }

    /**
     * Merges one result into taskInfo. Nullable flags and times are copied only when present, so a
     * partial result keeps the values from earlier partials. The texts for getErrorOmp and
     * getErrorTmp are set unconditionally, so a later result without that error clears them to
     * null.
     */
    private void applyTaskResult(TaskResultInfo taskResultInfo) {
        taskInfo.setTaskId(taskResultInfo.getTaskId());
        TaskResult taskResult = taskResultInfo.getTaskResult();
        Boolean getNetInfoFailed = taskResult.getGetNetInfoFailed();
        if (getNetInfoFailed != null) {
            taskInfo.setNetInfoFailed(getNetInfoFailed);
        }
        // The extra texts are set only on failure and never cleared here.
        if (isTrue(getNetInfoFailed)) {
            taskInfo.setExtraInfo(errorText(taskResult.getErrorGetNetInfo()));
        }
        Boolean getDevInfoFailed = taskResult.getGetDevInfoFailed();
        if (getDevInfoFailed != null) {
            taskInfo.setDevInfoFailed(getDevInfoFailed);
        }
        if (isTrue(getDevInfoFailed)) {
            taskInfo.setExtraTips(errorText(taskResult.getErrorGetDevInfo()));
        }
        if (taskResult.getPingLivingSuc() != null) {
            taskInfo.setPingLivingSuc(taskResult.getPingLivingSuc());
        }
        if (taskResult.getPingCloudVodSuc() != null) {
            taskInfo.setPingCloudVodSuc(taskResult.getPingCloudVodSuc());
        }
        if (taskResult.getPingVodSuc() != null) {
            taskInfo.setPingVodSuc(taskResult.getPingVodSuc());
        }

        if (taskResult.getTelnetLivingSuc() != null) {
            taskInfo.setTelnetLivingSuc(taskResult.getTelnetLivingSuc());
        }
        if (taskResult.getTelnetCloudVodSuc() != null) {
            taskInfo.setTelnetCloudVodSuc(taskResult.getTelnetCloudVodSuc());
        }
        if (taskResult.getTelnetVodSuc() != null) {
            taskInfo.setTelnetVodSuc(taskResult.getTelnetVodSuc());
        }

        if (taskResult.getMtu() != null) {
            taskInfo.setMtu(taskResult.getMtu());
        }

        if (taskResult.getOmpCostTime() != null) {
            taskInfo.setOmpCostTime(taskResult.getOmpCostTime());
        }
        taskInfo.setNetInfo(errorText(taskResult.getErrorOmp()));


        if (taskResult.getTmpCostTime() != null) {
            taskInfo.setTmpCostTime(taskResult.getTmpCostTime());
        }
        taskInfo.setDevInfo(errorText(taskResult.getErrorTmp()));

        // Accessibility is computed only once all six ping and telnet flags are known; until then
        // the previous value stays.
        if (taskResult.getPingLivingSuc() != null
                && taskResult.getPingCloudVodSuc() != null
                && taskResult.getPingVodSuc() != null
                && taskResult.getTelnetLivingSuc() != null
                && taskResult.getTelnetCloudVodSuc() != null
                && taskResult.getTelnetVodSuc() != null
        ) {
            int failedNums = 0;
            if (!taskResult.getPingLivingSuc())
                ++failedNums;
            if (!taskResult.getPingCloudVodSuc())
                ++failedNums;
            if (!taskResult.getPingVodSuc())
                ++failedNums;
            if (!taskResult.getTelnetLivingSuc())
                ++failedNums;
            if (!taskResult.getTelnetCloudVodSuc())
                ++failedNums;
            if (!taskResult.getTelnetVodSuc())
                ++failedNums;
            // For example, six false flags give -1, none give 1, and two false flags, such as both
            // Vod pings, give 0.
            if (failedNums == 6) {
                taskInfo.setNetAccessible(-1);
            } else if (failedNums == 0) {
                taskInfo.setNetAccessible(1);
            } else {
                taskInfo.setNetAccessible(0);
            }
        }
    }

    /**
     * Null counts as false, which avoids unboxing a null Boolean.
     */
    private boolean isTrue(Boolean bool) {
        return bool != null && bool;

    }

    /**
     * Returns null when there is no error and an empty string when there is no application
     * context.
     */
    private String errorText(LvError error) {
        if (error == null)
            return null;
        String errorMsg = error.getMsg();
        int errorCode = error.getErrorCode();
        Context context = getApplication();
        if (context == null)
            return "";
        // A lookup failure with error code -1 gets a dedicated connect-failure text, and every
        // other error fills a template with its code and message.
        if (errorCode == -1 && !TextUtils.isEmpty(errorMsg) && errorMsg.endsWith("No address associated with hostname")) {
            return context.getString(R.string.lv_task_connect_fail);
        }
        return context.getString(R.string.lv_task_reg_error, errorCode, errorMsg);
    }
}
