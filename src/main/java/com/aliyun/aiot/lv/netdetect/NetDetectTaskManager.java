/*
 * Runs one network detection task group by starting two detections side by side and merging both
 * results into a single TaskResultInfo held by a shared TaskState. One is a network diagnosis of
 * ping, telnet and MTU that can report many progress results; the other is a device info task that
 * reports once. startTask makes a UUID id, stores it as the current id, builds the state and posts
 * runTask to the main looper. Each listener drops results whose id is not the current one, merges
 * the rest through the synchronized update methods, then tells the weakly held caller onComplete
 * once both done flags are set, otherwise onPartialComplete.
 */
package com.aliyun.aiot.lv.netdetect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresPermission;

import com.aliyun.aiot.lv.netdetect.beans.omp.DevInfoResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.DiagnosisTaskInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.LvError;
import com.aliyun.aiot.lv.netdetect.beans.omp.NetInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.NetInfoResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.PingInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.TaskResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.TaskResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.TaskState;
import com.aliyun.aiot.lv.netdetect.beans.omp.TelnetInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.TmpResult;
import com.aliyun.aiot.lv.netdetect.utils.network.NetType;
import com.aliyun.aiot.lv.netdetect.utils.network.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class NetDetectTaskManager {

    /**
     * The instance is created when this holder class is first initialised, which getInstance
     * triggers on first use.
     */
    public static class InstanceHolder {
        private static NetDetectTaskManager INSTANCE = new NetDetectTaskManager();

        public static NetDetectTaskManager get() {
            return INSTANCE;
        }
    }

    private final String TAG = "NetDetectTaskManager";

    public interface TaskCallBack {
        void onComplete(TaskResultInfo resultInfo);
        void onPartialComplete(TaskResultInfo resultInfo);
    }

    private NetDetectTaskManager() {}
    /**
     * Holds the id of the latest startTask and is compared with each incoming result's id; it is
     * null before the first start and after stopTask.
     */
    private String currentTaskId;
    /**
     * Returns null both for a missing reference and for a callback that has been
     * garbage-collected, and notifyCallBack treats null as nobody to notify, so a caller that
     * drops its listener silently stops receiving results.
     */
    private TaskCallBack resolveCallBack(WeakReference<TaskCallBack> taskCallBack) {
        if (taskCallBack != null) {
            TaskCallBack cb = taskCallBack.get();
            if (cb != null) {
                return cb;
            }
        }
        return null;
    }

    /**
     * get current task group id
     *
     * @return current taskGroupId
     */
    private String getTaskId() {
        return currentTaskId;
    }

    /**
     * 根据网络信息检测结果更新整体结果集
     *
     * @param result 整体结果集
     * @param netInfoResult  网络信息检测结果
     */
    private synchronized void updateNetInfo(TaskResultInfo result, NetInfoResult netInfoResult) {

        // Reports for another task group are ignored; result's id is always set by startTask, so
        // the left-hand side is never null here.
        if (!result.getTaskId().equals(netInfoResult.getTaskId())) {
            return;
        }

        TaskResult taskResult = result.getTaskResult();
        // Each report overwrites the failure flag, so the latest report decides it.
        taskResult.setGetNetInfoFailed(netInfoResult.isGetNetInfoFailed());
        if (!netInfoResult.isGetNetInfoFailed()) {

            // reset error code first
            taskResult.clearErrorGetNetInfo();
            // Ping结果
            if (netInfoResult.getPingRecords() != null) {
                for (PingInfo.PingRecord r : netInfoResult.getPingRecords()) {
                    // 检查Ping返回结果
                    Boolean isPingSuc = r.getResult().isSuc() && r.getResult().getReceived() > 0 ? true : false;
                    // Ping Living域名
                    if (r.getTarget().getIp().equals(netInfoResult.getTestServer().getLiving())) {
                        taskResult.setPingLivingSuc(isPingSuc);
                    } else  if (r.getTarget().getIp().equals(netInfoResult.getTestServer().getVod())) {
                        taskResult.setPingVodSuc(isPingSuc);
                    } else  if (r.getTarget().getIp().equals(netInfoResult.getTestServer().getCloudVod())) {
                        taskResult.setPingCloudVodSuc(isPingSuc);
                    }
                }
            }

            // Telnet结果
            if (netInfoResult.getTelnetRecords() != null) {
                for (TelnetInfo.TelnetRecord r : netInfoResult.getTelnetRecords()) {
                    // 检查Telnet返回结果
                    Boolean isTelnetSuc = r.getResult().isSuccess();
                    // Telnet Living域名
                    if (r.getTarget().getIp().equals(netInfoResult.getTestServer().getLiving())) {
                        taskResult.setTelnetLivingSuc(isTelnetSuc);
                    } else if (r.getTarget().getIp().equals(netInfoResult.getTestServer().getVod())) {
                        taskResult.setTelnetVodSuc(isTelnetSuc);
                    } else  if (r.getTarget().getIp().equals(netInfoResult.getTestServer().getCloudVod())) {
                        taskResult.setTelnetCloudVodSuc(isTelnetSuc);
                    }
                }
            }

            // 更新Mtu检测结果
            if (netInfoResult.getMtuInfo() != null) {
                // Set only when MTU info is present, so a report without it keeps the MTU from an
                // earlier report.
                taskResult.setMtu(new Long(netInfoResult.getMtuInfo().getMtuResult().getMtu()));
            }
        } else {
            // 网络信息检测失败
            taskResult.setErrorGetNetInfo(netInfoResult.getError());
        }
    }

    /**
     * 根据设备信息检测结果更新整体结果集
     *
     * @param result 整体结果集
     * @param devInfoResult 设备信息检测结果
     */
    private synchronized void updateDevInfo(TaskResultInfo result, DevInfoResult devInfoResult) {

        // Same filter as for network results: a device report from another task group changes
        // nothing.
        if (!result.getTaskId().equals(devInfoResult.getTaskId())) {
            return;
        }

        TaskResult taskResult = result.getTaskResult();
        taskResult.setGetDevInfoFailed(devInfoResult.isGetDevInfoFailed());
        if (!devInfoResult.isGetDevInfoFailed()) {

            // reset error code first
            taskResult.clearErrorGetDevInfo();
            // LvND ompResult 结果
            if (devInfoResult.getOmpResult() != null) {
                OmpResult ompResult = devInfoResult.getOmpResult().getResult();
                // On success the cost time is stored; on failure the cost time becomes -1 and the
                // code and message are kept as the OMP error.
                if (ompResult.isSuccess()) {
                    taskResult.setOmpCostTime(devInfoResult.getOmpResult().getResult().getCostTime());
                } else {
                    taskResult.setOmpCostTime(-1L);
                    taskResult.setErrorOmp(new LvError(ompResult.getCode(), ompResult.getMessage()));
                }
            }
            // LvND tmpResult 结果
            if (devInfoResult.getTmpResult() != null) {
                TmpResult tmpResult = devInfoResult.getTmpResult().getResult();
                // Mirrors the OMP handling: a failed TMP check stores -1 as its cost time together
                // with its error.
                if (tmpResult.isSuccess()) {
                    taskResult.setTmpCostTime(devInfoResult.getTmpResult().getResult().getCostTime());
                } else {
                    taskResult.setTmpCostTime(-1L);
                    taskResult.setErrorTmp(new LvError(tmpResult.getCode(), tmpResult.getMessage()));
                }
            }
        } else {
            // 设备信息检测失败
            taskResult.setErrorGetDevInfo(devInfoResult.getError());
        }
    }

    /**
     * 检测结果回调
     *
     * @param taskState 检测结果集管理类
     * @param taskCallBack 回调接口
     */
    private void notifyCallBack(TaskState taskState, TaskCallBack taskCallBack) {
        // With no live callback nothing is sent, but the merged results stay in taskState for
        // later notifications.
        if (taskCallBack == null) {
            return;
        }
        // Full completion needs both flags, and device onFailure never sets devDone, so after a
        // device failure every notification is partial.
        if (taskState.isNetDone() && taskState.isDevDone()) {
            // 网络和设备信息检测均完成
            taskCallBack.onComplete(taskState.getResultInfo());
        } else {
            // 网络或设备信息检测部分完成
            taskCallBack.onPartialComplete(taskState.getResultInfo());
        }
    }

    /**
     * Both detections share taskState and merge into the same TaskResultInfo; the network listener
     * may fire many times, the device listener once.
     */
    private void runTask(String taskGroupId, TaskState taskState, WeakReference<TaskCallBack> taskCallBack, Context appContext) {
        // start LV net detect task, note dev info detect only one result, net detect may contains many results
        NetDiagnosisTask.getInstance().startDiagnosis(taskGroupId, new NetDiagnosisTask.DiagnosisListener() {
            // callback from netdiagnosis
            // progress not necessary final result
            @Override
            public void onProgress(DiagnosisTaskInfo netInfoResult) {
                // Drops progress from another task group; while no id is set, as after stopTask,
                // the check is skipped and every result is merged.
                if (NetDetectTaskManager.this.getTaskId() != null && !netInfoResult.getTaskId().equals(NetDetectTaskManager.this.getTaskId())) {
                    return;
                }
                // 更新网络信息检测结果
                updateNetInfo(taskState.getResultInfo(), netInfoResult);
                // 获取部分结果后通知回调处理
                notifyCallBack(taskState, resolveCallBack(taskCallBack));
            }

            // callback from netdiagnosis
            // complete it is final result
            @Override
            public void onComplete(DiagnosisTaskInfo netInfoResult) {
                if (NetDetectTaskManager.this.getTaskId() != null && !netInfoResult.getTaskId().equals(NetDetectTaskManager.this.getTaskId())) {
                    return;
                }
                // 更新网络信息检测结果
                updateNetInfo(taskState.getResultInfo(), netInfoResult);
                // set net info get
                taskState.setNetDone(true);
                // 通知回调处理
                notifyCallBack(taskState, resolveCallBack(taskCallBack));
            }
        }); // end start netdiagnosis task

        // start LV dev info detect task, note dev info detect only one result, net detect may contains many results
        LvTaskManager.getInstance().startLvTask(appContext, taskGroupId, new LvTaskManager.TaskCallback() {
            // callback from LvTask manager
            // is final result
            @Override
            public void onSuccess(DevInfoResult devInfoResult) {
                // Same id filter as the network listener: with an id set, only results for the
                // current group pass.
                if (NetDetectTaskManager.this.getTaskId() != null && !devInfoResult.getTaskId().equals(NetDetectTaskManager.this.getTaskId())) {
                    return;
                }

                // 更新设备信息检测结果
                updateDevInfo(taskState.getResultInfo(), devInfoResult);
                // set dev info get
                taskState.setDevDone(true);
                // 通知回调处理
                notifyCallBack(taskState, resolveCallBack(taskCallBack));
            }

            // callback from LvTask manager
            // is final result
            @Override
            public void onFailure(DevInfoResult devInfoResult) {
                // A device failure merges its error but leaves devDone false.
                if (NetDetectTaskManager.this.getTaskId() != null && !devInfoResult.getTaskId().equals(NetDetectTaskManager.this.getTaskId())) {
                    return;
                }
                // 更新设备信息检测结果
                updateDevInfo(taskState.getResultInfo(), devInfoResult);
                // 通知回调处理
                notifyCallBack(taskState, resolveCallBack(taskCallBack));
            }
        });
    }

    /**
     * 获取单例
     * @return 单例
     */
    public static NetDetectTaskManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 获取当前手机网络运营商信息
     * @param context Context
     * @return 当前联网信息
     */
    @RequiresPermission(allOf = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION"
    })
    public NetInfo getConnectNetInfo(Context context) {
        // null safe
        if (context == null) {
            // A null context gives null instead of a NetInfo.
            return null;
        }
        // get current net type
        NetType netType = NetworkUtils.getNetworkType(context);
        // Starts empty and is replaced on both branches below.
        String carrierName = "";
        // case of mobile
        if (netType == NetType.TYPE_2G || netType == NetType.TYPE_3G
                || netType == NetType.TYPE_4G || netType == NetType.TYPE_5G) {
            carrierName = NetworkUtils.getSimOperatorDisplayName(context);
            return new NetInfo(netType.getName(), netType.getOperator(context), carrierName);
        } else {
            // case of wifi
            carrierName = NetworkUtils.getWifiSsid(context);
            return new NetInfo(netType.getName(), netType.getOperator(context), carrierName);
        }
    }

    /**
     * 开始网络检测任务
     *
     * @param context Context
     * @param taskCallBack 任务回调接口
     * @return taskGroupId
     */
    public String startTask(final Context context, WeakReference<TaskCallBack> taskCallBack) {

        // generate task group id
        String taskGroupId = UUID.randomUUID().toString();
        // Replacing the id before posting means results still arriving from any earlier group are
        // dropped from now on.
        currentTaskId = taskGroupId;

        // create task state
        final TaskState state = new TaskState();
        // init state
        state.setDevDone(false);
        state.setNetDone(false);
        TaskResultInfo resultInfo = new TaskResultInfo();
        state.setResultInfo(resultInfo);
        // This id is what the update methods compare incoming results against.
        resultInfo.setTaskId(taskGroupId);
        resultInfo.setTaskResult(new TaskResult());

        // runTask is posted to the main looper, so both detections start on the main thread after
        // this method returns, while the returned id is usable at once.
        new Handler(Looper.getMainLooper()).post(() -> NetDetectTaskManager.this.runTask(taskGroupId, state, taskCallBack, context));

        return taskGroupId;
    }

    /**
     * stop net detect task
     */
    public void stopTask() {
        // The diagnosis task's processPending and the device task's cancel run only while a task
        // id is set.
        if (currentTaskId != null) {
            NetDiagnosisTask.getInstance().processPending();
            LvTaskManager.getInstance().cancelLvTask();
        }
        // Clearing the id also turns off the listeners' id filter, as their checks require a
        // non-null id.
        currentTaskId = null;
    }
}
