/*
 * Runs one network diagnosis at a time by binding a simulated test device, then starting two
 * background queries against it: a live-stream query through OmpTaskExecutor and a cloud query
 * through CloudQueryTask. Each query result becomes a record in the shared DevInfoResult, and
 * dispatchResult reports that object to the stored TaskCallback after every record. All
 * asynchronous callbacks compare their captured task id with currentTaskId, so results of a
 * cancelled or replaced diagnosis are dropped. The device outcome and each non-cancelled query
 * result are also sent through DiagnosisUploader. startLvTask begins a run, and cancelLvTask
 * clears the id so later results are ignored.
 */
package com.aliyun.aiot.lv.netdetect;

import android.content.Context;

import androidx.annotation.NonNull;

import com.aliyun.aiot.lv.netdetect.api.ClientManager;
import com.aliyun.aiot.lv.netdetect.beans.omp.DevInfoResult;
import com.aliyun.aiot.lv.netdetect.beans.omp.DeviceInfo2;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.DiagnosisInfo;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.MockDevDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.OMPDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.TMPDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvndbyte.LiveStreamParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.OmpResult;
import com.aliyun.aiot.lv.netdetect.beans.lvndbyte.OmpTaskRecord;
import com.aliyun.aiot.lv.netdetect.beans.lvndgoto.CloudQueryParams;
import com.aliyun.aiot.lv.netdetect.beans.omp.TmpResult;
import com.aliyun.aiot.lv.netdetect.beans.lvndgoto.TmpTaskRecord;
import com.aliyun.aiot.lv.netdetect.task.CloudQueryTask;
import com.aliyun.aiot.lv.netdetect.OmpTaskExecutor;
import com.aliyun.aiot.lv.netdetect.task.async.BackgroundTask;
import com.aliyun.aiot.lv.netdetect.utils.DiagnosisUploader;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LvTaskManager {

    /**
     * Label passed to LogUtil.d on every log line of this class.
     */
    private final String tag = "LvTasks";

    /**
     * Id of the diagnosis in progress. It is null after cancelLvTask or a device error, which
     * makes isCurrentTask false for every pending callback.
     */
    private String currentTaskId;

    /**
     * Result object for the current diagnosis. It is replaced on each startLvTask, collects the
     * records of both queries and is what the callback receives.
     */
    private DevInfoResult taskInfo;
    //background running tasks
    private List<BackgroundTask> runningTasks = Collections.synchronizedList(new LinkedList<BackgroundTask>());

    /**
     * Latest callback given to startLvTask. The bind callbacks read this field rather than their
     * captured parameter, so results reach the newest caller.
     */
    private LvTaskManager.TaskCallback  callback;

    /**
     * True while a device bind is pending. A second startLvTask in that window only swaps id,
     * callback and taskInfo, and relies on the pending bind to start queries for the new id.
     */
    private boolean devStarting = false;

    public LvTaskManager() {

    }

    public static LvTaskManager getInstance() {
        return LvTaskManager.InstanceHolder.getInstance();
    }

    public static class InstanceHolder{
        /**
         * Created once, when InstanceHolder is first loaded by getInstance, which the JVM's class
         * initialisation guarantees.
         */
        private static final LvTaskManager instance = new LvTaskManager();
        public static LvTaskManager getInstance() {
            return instance;
        }
    }

    public void startLvTask(@NonNull Context context, final String taskId, @NonNull final LvTaskManager.TaskCallback callback) {
        LogUtil.d(tag, "startLvTask   taskId:"+taskId);
        // Stops queries of an earlier diagnosis before its id and result object are replaced.
        if (runningTasks != null && runningTasks.size() > 0) {
            LogUtil.d(tag, "startLvTask    have task running");
            cancelRunningTasks();
        }
        this.callback = callback;
        ClientManager.getInstance().init(context);
        currentTaskId = taskId;
        taskInfo = new DevInfoResult();
        taskInfo.setTaskId(taskId);
        // A bind is already in flight; its onDeviceBound reads currentTaskId when it fires, so the
        // new id still gets its queries.
        if (devStarting) {
            LogUtil.d(tag, "startLvTask    isStartingDev true");
            return;
        }
        devStarting = true;
        //start MockDev
        SoftMockDevManager.getInstance().bindTestDev(context, new SoftMockDevManager.DeviceCallback() {
            @Override
            public void onDeviceBound(DeviceInfo2 device, String requestId, int code, String message) {
                LogUtil.d(tag, "startMockDev  onSuccess   taskId:"+taskId+"   "+callback.hashCode());
                devStarting = false;
                // The result object is refreshed first, because the cancel check below returns
                // early without touching anything else.
                taskInfo.refresh();
                // Null means cancelLvTask or a device error ran during the bind, so the bound
                // device is released instead of being used.
                if (currentTaskId == null) {
                    LogUtil.d(tag, "startLvTask    curTaskId == null");
                    SoftMockDevManager.getInstance().unbindTestDev(null);
                    return;
                }
                uploadMockDevResult(currentTaskId, device.getIotId(), requestId, code, message);
                // Uses currentTaskId rather than the captured taskId, since startLvTask may have
                // replaced it while binding.
                startOmpTask(currentTaskId, device.getIotId(), LvTaskManager.this.callback);
                startTmpTask(currentTaskId, device.getIotId(), LvTaskManager.this.callback);
            }

            @Override
            public void onDeviceError(String requestId, int code, String message) {
                LogUtil.d(tag, "startMockDev onFailed");
                devStarting = false;
                // The id is copied before being cleared so the upload still carries it, while
                // clearing it turns any later callback for this id into a no-op.
                String runningTaskId = currentTaskId;
                if (runningTaskId == null) {
                    return;
                }
                currentTaskId = null;
                taskInfo.setError(code, message);
                uploadMockDevResult(runningTaskId, "", requestId, code, message);
                // Device failure is reported through onSuccess, with the code and message stored
                // in taskInfo.
                LvTaskManager.this.callback.onSuccess(taskInfo);
            }
        });
    }

    /**
     * 取消当前诊断任务，调用该方法后，诊断任务的回调不会被触发
     */
    public void cancelLvTask() {
        LogUtil.d(tag, "cancelLvTask!!!");
        // Running queries are cancelled before the id is cleared, and devStarting is reset so the
        // next startLvTask binds a device again.
        cancelRunningTasks();
        SoftMockDevManager.getInstance().unbindTestDev(null);
        currentTaskId = null;
        devStarting = false;
    }

    /**
     * Receives the task info of a diagnosis task.
     */
    public interface TaskCallback {
        /**
         * Called when the task info is completed or ready, and when the test device cannot be started.
         * @param taskInfo result of the diagnosis task
         */
        void onSuccess(DevInfoResult taskInfo);

        /**
         * Called when a task result arrives while the task info is not yet ready.
         * @param taskInfo result of the diagnosis task
         */
        void onFailure(DevInfoResult taskInfo);
    }

    private void startOmpTask(final String taskId, final String iotId, final LvTaskManager.TaskCallback callback) {
        LogUtil.d(tag, "startOMPTask   taskId:"+taskId);
        LiveStreamParams params = new LiveStreamParams();
        params.setIotId(iotId);
        runOmpTask(taskId, params, callback);
    }

    private void startTmpTask(final String taskId, final String iotId, final LvTaskManager.TaskCallback callback) {
        LogUtil.d(tag, "startTMPTask   taskId:"+taskId);
        CloudQueryParams params = new CloudQueryParams();
        params.setIotId(iotId);
        runTmpTask(taskId, params, callback);
    }

    private void uploadOmpResult(String taskId, LiveStreamParams params, OmpResult ompResult) {
        OMPDiagnosisResult result = new OMPDiagnosisResult();
        result.setTaskId(taskId);
        result.setIotId(params.getIotId());
        result.setRequestId(ompResult.getRequestId());
        int code = ompResult.getCode();
        if (code == 200) {
            result.setCost(ompResult.getCostTime());
        }
        String message = (StringUtil.isNullOrEmpty(ompResult.getMessage()) ? "" : ompResult.getMessage());
        DiagnosisUploader.getInstance().upload(DiagnosisInfo.builder().version("1.0.0").method("apiDiagnosis")
                .code(code).message(message).params(result).build());
    }

    private void uploadTmpResult(String taskId, CloudQueryParams params, TmpResult tmpResult) {
        TMPDiagnosisResult result = new TMPDiagnosisResult();
        result.setTaskId(taskId);
        result.setIotId(params.getIotId());
        result.setRequestId(tmpResult.getRequestId());
        int code = tmpResult.getCode();
        if (code == 200) {
            result.setCost(tmpResult.getCostTime());
        }
        String message = (StringUtil.isNullOrEmpty(tmpResult.getMessage()) ? "" : tmpResult.getMessage());
        LogUtil.d(tag, "uploadTMPDiagnosis:" + result.toString());
        DiagnosisUploader.getInstance().upload(DiagnosisInfo.builder().version("1.0.0").method("mqttDiagnosis")
                .code(code).message(message).params(result).build());
    }

    private void runOmpTask(final String taskId, final LiveStreamParams params, @NonNull final LvTaskManager.TaskCallback callback) {
        final OmpTaskExecutor task = new OmpTaskExecutor();
        // A diagnosis cancelled before this point starts no query and registers nothing in
        // runningTasks.
        if (!isCurrentTask(taskId)) {
            LogUtil.d(tag, "omp task cancel");
            return;
        }
        addRunningTask(taskId, task);
        task.queryLiveStream(params, new BackgroundTask.ResultCallback<OmpResult>() {
            @Override
            public void onCancel() {
                LogUtil.d(tag, "omp iotId:"+params.getIotId()+"   onCancelled");
                // The finished task leaves runningTasks before the id check, so stale tasks are
                // removed too.
                canRunTask(task);
                if (!isCurrentTask(taskId)) {
                    return;
                }
                // A cancelled query is recorded as an unsuccessful result and, unlike onResult, is
                // not uploaded.
                OmpResult ompResult = new OmpResult();
                ompResult.setSuccess(false);
                OmpTaskRecord record = new OmpTaskRecord();
                record.setParams(params);
                record.setResult(ompResult);
                taskInfo.addRecord(record);
                dispatchResult();
            }

            @Override
            public void onResult(OmpResult ompResult) {
                LogUtil.d(tag, "omp iotId:"+params.getIotId()+"   result:"+ompResult.toString());
                canRunTask(task);
                if (!isCurrentTask(taskId)) {
                    return;
                }
                OmpTaskRecord record = new OmpTaskRecord();
                record.setParams(params);
                record.setResult(ompResult);
                // The upload happens before the record is added and dispatched, so it is sent even
                // if the callback then throws.
                uploadOmpResult(taskId, params, ompResult);
                taskInfo.addRecord(record);
                dispatchResult();
            }
        });
    }

    private void runTmpTask(final String taskId, final CloudQueryParams params, @NonNull final LvTaskManager.TaskCallback callback) {
        final CloudQueryTask task = new CloudQueryTask();
        // Same flow as runOmpTask, but records a TmpTaskRecord and uploads under the
        // "mqttDiagnosis" method.
        if (!isCurrentTask(taskId)) {
            LogUtil.d(tag, "tmp task cancel");
            return;
        }
        addRunningTask(taskId, task);
        task.execute(params, new BackgroundTask.ResultCallback<TmpResult>() {
            @Override
            public void onCancel() {
                LogUtil.d(tag, "tmp iotId:"+params.getIotId()+"   onCancelled");
                canRunTask(task);
                if (!isCurrentTask(taskId)) {
                    return;
                }
                TmpResult tmpResult = new TmpResult();
                tmpResult.setSuccess(false);
                TmpTaskRecord record = new TmpTaskRecord();
                record.setParams(params);
                record.setResult(tmpResult);
                taskInfo.addRecord(record);
                dispatchResult();
            }

            @Override
            public void onResult(TmpResult tmpResult) {
                LogUtil.d(tag, "tmp iotId:"+params.getIotId()+"   result:"+tmpResult.toString());
                canRunTask(task);
                if (!isCurrentTask(taskId)) {
                    return;
                }
                TmpTaskRecord record = new TmpTaskRecord();
                record.setParams(params);
                record.setResult(tmpResult);
                uploadTmpResult(taskId, params, tmpResult);
                taskInfo.addRecord(record);
                dispatchResult();
            }
        });
    }

    /**
     * Reports the device bind outcome. On error iotId is passed as an empty string, and a null or
     * empty message is sent as "".
     */
    private void uploadMockDevResult(String taskId, String iotId, String requestId, int code, String message) {
        MockDevDiagnosisResult result = new MockDevDiagnosisResult();
        result.setTaskId(taskId);
        result.setIotId(iotId);
        result.setRequestId(requestId);
        message = (StringUtil.isNullOrEmpty(message) ? "" : message);
        DiagnosisUploader.getInstance().upload(DiagnosisInfo.builder().version("1.0.0").method("mockDevDiagnosis")
                .code(code).message(message).params(result).build());
    }

    private boolean isTaskReady() {
        // Ready once taskInfo holds both an iotId and a productKey; a null in either gives false.
        return !(taskInfo.getIotId() == null || taskInfo.getProductKey() == null) ;
    }

    // removes a finished task from the running list
    private boolean canRunTask(BackgroundTask task) {
        // Returns true when the list is empty or lacks the task, else the result of remove.
        // Callers ignore the value.
        if (runningTasks == null || runningTasks.size() == 0) {
            return true;
        }
        if (runningTasks.contains(task)) {
            return runningTasks.remove(task);
        }
        return true;
    }

    private void cancelRunningTasks() {
        if (runningTasks == null || runningTasks.size() == 0) {
            return;
        }
        // Indexed walk that skips null entries and tasks that are no longer running, cancelling
        // only active ones.
        for (int i = 0; i < runningTasks.size(); i++){
            if (runningTasks.get(i) == null || !runningTasks.get(i).isRunning()) {
                continue;
            }
            runningTasks.get(i).cancel();
        }
    }

    private boolean isCurrentTask(String taskId) {
        // False whenever currentTaskId is null. taskId itself must be non-null or equals cannot be
        // called.
        return taskId.equals(currentTaskId);
    }

    private boolean addRunningTask(String taskId, BackgroundTask task) {
        // Recreates the list if it was ever null, keeping it synchronized like the field
        // initializer.
        if (runningTasks == null) {
            runningTasks = Collections.synchronizedList(new LinkedList<BackgroundTask>());
        }
        if (!isCurrentTask(taskId)) {
            return false;
        }
        return runningTasks.add(task);
    }

    private void dispatchResult() {
        // A completed result is reported through onSuccess and returns without releasing the test
        // device.
        if (taskInfo.isCompleted()) {
            callback.onSuccess(taskInfo);
            return;
        }
        if (callback != null) {
            // Callers reach here only after their own id check passed, so currentTaskId is
            // non-null at this point.
            if (!isCurrentTask(currentTaskId)) {
                return;
            }
            // Example: the first record arrives while taskInfo's iotId is still null, so onFailure
            // fires. A later record with iotId and productKey both set triggers onSuccess and
            // unbinds the device.
            if (isTaskReady()) {
                callback.onSuccess(taskInfo);
                SoftMockDevManager.getInstance().unbindTestDev(null);
            } else {
                callback.onFailure(taskInfo);
            }
        }
    }

}
