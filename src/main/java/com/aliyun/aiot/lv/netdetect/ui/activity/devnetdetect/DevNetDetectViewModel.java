/*
 * Runs a device network diagnosis and exposes each stage through LiveData. checkDeviceOnline leads
 * into checkDetectSupport, and startDetectTask then asks DevNetDetectManager to run a group of
 * detection types; its callback saves each subtask result through DevNetRepository on the IO
 * scheduler while posting assembled results. loadHistory instead rebuilds a stored group from the
 * database and asks the manager to resume subtasks whose stored state was not kept. Both paths
 * share the progress counters, which a one-second main-thread timer raises by one and each
 * reported subtask jumps forward, and every Rx subscription goes into one CompositeDisposable
 * cleared in onCleared.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.aiot.lv.netdetect.DevNetDetectManager;
import com.aliyun.aiot.lv.netdetect.beans.omp.LvError;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetTaskState;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.repository.DevNetRepository;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetDatabase;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupTask;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetGroupEntity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetSubTask;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.alink.linksdk.tools.ALog;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DevNetDetectViewModel extends AndroidViewModel {

    private static final String TAG = "DevNetDetectViewModel";

    /**
     * Id of the group task started last. The same taskCallback object is reused across tasks, and
     * it drops any callback whose task id differs from this one, so reports from earlier tasks are
     * ignored.
     */
    private String taskId;
    /**
     * Kept with taskTypes so onFail can save the group record again with its error code.
     */
    private String taskIotId;
    private List<Integer> taskTypes;
    /**
     * Only ever posted false by checkDeviceOnline; when the device is online, observers hear from
     * the support check that follows instead.
     */
    public MutableLiveData<Boolean> deviceOnline = new MutableLiveData<>();
    //网络诊断功能是否开放
    public MutableLiveData<Boolean> supportLiveData = new MutableLiveData<>();
    public MutableLiveData<LvError> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<DevNetDetectResultInfo> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<DevNetDetectResultInfo> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> finishedLiveData = new MutableLiveData<>();

    public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    private DevNetDetectManager.DevNetDetectCallback taskCallback;

    private DevNetDetectManager.DevNetDetectCallback historyCallback;
    private DevNetRepository taskDao;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bound to the main looper, so progressTimer always runs on the UI thread whichever thread
     * starts it.
     */
    private final Handler mainHandler;

    /**
     * progress is the shown value, targetProgress is the ceiling the timer may climb to, and
     * progressStep is the share of 100 that one subtask is worth. With 3 types the step is 33 and
     * the target starts at 33. After the first report progress jumps to 33 and the target becomes
     * 66; after the third report both sit at 99.
     */
    private int progress = 0;
    private int progressStep;
    private int targetProgress = 0;

    //每秒增长1%
    private final Runnable progressTimer = new Runnable() {
        @Override
        public void run() {
            // Once progress reaches 99 the runnable stops rescheduling itself, so the timer never
            // shows 100. Below 99 it keeps polling every second, even while progress waits at
            // targetProgress for the next report.
            if (progress < 99) {
                if (progress < targetProgress) {
                    progress++;
                    progressLiveData.postValue(progress);
                }
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    public DevNetDetectViewModel(@NonNull Application application) {
        super(application);
        // If the database cannot be opened, the exception is only logged, construction still
        // completes, and taskDao stays null.
        try {
            DevNetDatabase dknownDatabase = DevNetDatabase.getInstance(application);
            taskDao = new DevNetRepository(dknownDatabase.devNetDao());
        } catch (Exception exception) {
            exception.printStackTrace();
            com.aliyun.iot.aep.sdk.log.ALog.e(TAG, exception.toString());
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void checkDeviceOnline(String iotId) {
        DevNetDetectManager.getInstance().checkDevStatus(iotId, new DevNetDetectManager.DevStatusCallback() {
            @Override
            public void onSuccess(int onlineStatus) {
                //1: 在线
                if (onlineStatus == 1) {
                    // An online device is not posted to deviceOnline; the flow moves straight to
                    // the support check.
                    checkDetectSupport(iotId);
                } else {
                    deviceOnline.postValue(false);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                deviceOnline.postValue(false);
            }
        });
    }


    public void checkDetectSupport(String iotId) {
        DevNetDetectManager.getInstance().checkDevNetDetectSupport(iotId, new DevNetDetectManager.DevSupportCallback() {
            @Override
            public void onSuccess(boolean aBoolean) {
                supportLiveData.postValue(aBoolean);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A failed support query is posted as true, the same value a supported device
                // gets.
                supportLiveData.postValue(true);
            }
        });
    }

    private void resetProgress() {
        // Jumps the shown value up to the current ceiling when a subtask reports, even if the
        // timer had not yet climbed that far.
        progress = targetProgress;
        progressLiveData.postValue(progress);
    }

    //任务完成时的进度为当前进度+1个进度
    private void increaseTargetProgress() {
        // With 7 types the step is 14, and after the seventh report the ceiling would be 112, so
        // it is clamped to 99.
        targetProgress += progressStep;
        targetProgress = Math.min(targetProgress, 99);
    }

    //指定任务总进度设置每次进度增加值
    private void setTargetProgress(int count) {
        // count must be positive, because 0 would throw ArithmeticException; both callers pass the
        // size of a non-empty list. The first ceiling is one step, so the timer climbs toward it
        // before any subtask reports.
        progressStep = 100 / count;
        targetProgress = progressStep;
        progress = 0;
    }

    private void startProgressTimer() {
        // Removing the runnable first keeps a single timer chain alive; without it the climb rate
        // would double.
        mainHandler.removeCallbacks(progressTimer);
        mainHandler.post(progressTimer);
    }

    private void stopProgressTimer() {
        mainHandler.removeCallbacks(progressTimer);
    }

    public String startDetectTask(String iotId, List<Integer> types) {
        // Created once and reused for every later task, which is why each method compares task ids
        // before acting.
        if (taskCallback == null) {
            taskCallback = new DevNetDetectManager.DevNetDetectCallback() {
                /**
                 * 随着任务不断进行,诊断结果不断更新回调，LiveData将触发
                 *
                 * @param taskState 此次回调发生时的任务状态,参见DevNetTaskState
                 * @param curTaskInfo 每次触发回调的单项任务的结果(如果有)
                 * @param assembledResult 每次触发回调的诊断结果,内含此次回调前任务的组装结果
                 */
                @Override
                public void onRunning(int taskState, DevNetBaseResult curTaskInfo, DevNetDetectResultInfo assembledResult) {
                    com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "DevNetDetectCallback,onRunning: hashCode:" + DevNetDetectViewModel.this.hashCode() + "\ttaskState:" + taskState + "\tcurTaskInfo:" + curTaskInfo);
                    // Reports for any task other than the one started last are ignored.
                    if (!Objects.equals(DevNetDetectViewModel.this.taskId, assembledResult.getTaskId())) {
                        return;
                    }
                    // Every accepted report is saved, including those with state 0, but only
                    // non-zero states update the result LiveData and advance progress.
                    submitResultRecord(curTaskInfo, assembledResult);
                    if (taskState != 0) {
                        resultLiveData.postValue(assembledResult);
                        resetProgress();
                        increaseTargetProgress();
                    }
                }

                /**
                 * 在开始任务后，当且仅当任务组执行结束或失败时回调;
                 * @param taskId  taskId
                 * @param errCode 错误码
                 * @param errMsg  错误信息
                 */
                @Override
                public void onFail(String taskId, int errCode, String errMsg) {
                    com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "DevNetDetectCallback,onFail,taskId:" + taskId + "\terrCode:" + errCode + "\terrMsg:" + errMsg);
                    if (!Objects.equals(DevNetDetectViewModel.this.taskId, taskId)) {
                        return;
                    }
                    errorLiveData.postValue(new LvError(errCode, errMsg));
                    // Saves the group record a second time, now with errCode, using the iotId and
                    // types stored when the task started.
                    scheduleTaskRecord(taskIotId, taskId, taskTypes, errCode);
                }

                /**
                 * 在开始任务后，当且仅当任务组执行结束时回调;
                 * @param detectResultInfo 最终任务的检测结果
                 */
                @Override
                public void onComplete(DevNetDetectResultInfo detectResultInfo) {
                    com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "DevNetDetectCallback,onComplete: detectResultInfo:" + detectResultInfo);
                    if (!Objects.equals(DevNetDetectViewModel.this.taskId, detectResultInfo.getTaskId())) {
                        return;
                    }
                    // Progress is not set to 100 here; the timer simply stops at whatever value it
                    // reached.
                    finishedLiveData.postValue(true);
                    stopProgressTimer();
                }
            };
        }
        // taskId, iotId and types are stored only after startTask returns, and the callback's id
        // checks compare against them.
        String taskId = DevNetDetectManager.getInstance().startTask(iotId, types, taskCallback);
        this.taskId = taskId;
        this.taskIotId = iotId;
        this.taskTypes = types;
        insertTaskRecord(iotId, taskId, types);
        // A null or empty type list starts no progress timer, which also keeps setTargetProgress
        // from dividing by zero.
        if (types != null && types.size() > 0) {
            setTargetProgress(types.size());
            startProgressTimer();
        }
        return taskId;
    }

    private void insertTaskRecord(String iotId, String taskId, List<Integer> types) {
        // A null errCode marks the group as not failed; handleQueryDetail later treats any
        // non-null code as a failed group.
        scheduleTaskRecord(iotId, taskId, types, null);
    }

    private void scheduleTaskRecord(String iotId, String taskId, List<Integer> types, Integer errCode) {
        // The save runs on the IO scheduler. Completion and errors arrive on the main thread,
        // where id 0 of the action and of the consumer only logs.
        Disposable subscribe = Completable.fromCallable(() -> saveTaskRecord(iotId, taskId, types, errCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelCompleteAction(0),
                        new ViewModelErrorConsumer(0));
        disposables.add(subscribe);
    }


    private DevNetSubTask findRecordByType(List<DevNetSubTask> tasks, int type) {
        // Returns the first stored subtask whose type matches. It returns null when the list is
        // null or has no match, and later entries of the same type are ignored.
        if (tasks == null) {
            return null;
        }
        for (DevNetSubTask temp : tasks) {
            if (temp.getNetworkDetectType() == type) {
                return temp;
            }
        }
        return null;
    }

    //查询数据库的某次任务的任务结果做对应展示
    private void handleQueryDetail(DevNetGroupEntity entity) {
        com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "queryGroupTasksDetail," + entity.toString());
        Integer groupTaskErrorCode = entity.group.getErrorCode();
        // A failed group is reported with a fixed message, and no result is rebuilt, so no
        // subtasks are resumed.
        if (groupTaskErrorCode != null) {
            errorLiveData.postValue(new LvError(groupTaskErrorCode, "error data from db"));
        } else {
            processQueryRecords(entity);
        }
    }

    public void loadHistory(String iotId, String groupTaskId) {
        // The entity reaches handleQueryDetail on the main thread through ViewModelResultConsumer
        // id 0. Query errors go to ViewModelErrorConsumer id 1, whose handler is empty, so they
        // are dropped without logging.
        Disposable subscribe = taskDao.queryHistory(iotId, groupTaskId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelResultConsumer(this, 0), new ViewModelErrorConsumer(1));
        disposables.add(subscribe);
    }

    private void processQueryRecords(DevNetGroupEntity dknownGroupWithTasks) {
        DevNetDetectResultInfo result = new DevNetDetectResultInfo();
        DevNetGroupTask group = dknownGroupWithTasks.group;
        result.setTaskId(group.getGroupTaskId());
        result.setIotId(group.getIotId());
        List<Integer> detectTypes = group.getDetectTypes();
        result.setPendingDetectTypes(detectTypes);
        List<DevNetSubTask> subTasks = dknownGroupWithTasks.subTasks;
        List<Pair<String, Integer>> needRessumeTasks = new ArrayList<>();
        for (Integer type : detectTypes) {
            DevNetBaseResult dts = result.createLoadingStateTask(type);
            int state;
            DevNetSubTask sub = findRecordByType(subTasks, type);
            if (sub != null) {
                dts.setNetworkDetectTaskId(sub.getNetworkDetectTaskId());
                Integer dataState = sub.getState();
                // A stored subtask with no state is skipped, leaving its entry as
                // createLoadingStateTask made it.
                if (dataState == null) {
                    continue;
                } else if (DevNetTaskState.isStateFailCreate(dataState) || 1073741856 == dataState) {
                    state = dataState;
                } else {
                    state = 0;
                    needRessumeTasks.add(Pair.create(sub.getNetworkDetectTaskId(), sub.getNetworkDetectType()));
                }
            } else {//db还没存
                // These entries are not resumed.
                state = 65536;
            }
            dts.setState(state);
        }
        historyLiveData.postValue(result);
        if (needRessumeTasks.size() == 0) {
            finishedLiveData.postValue(true);
        } else {
            if (historyCallback == null) {
                // Unlike taskCallback, this callback has no task id check and saves nothing to the
                // database. It only forwards results, errors and completion to the shared LiveData
                // and progress.
                historyCallback = new DevNetDetectManager.DevNetDetectCallback() {
                    /**
                     * 随着任务不断进行,诊断结果不断更新回调
                     *
                     * @param taskState 此次回调发生时的任务状态,参见DevNetTaskState
                     * @param curTaskInfo 每次触发回调的单项任务的结果(如果有)
                     * @param assembledResult 每次触发回调的诊断结果,内含此次回调前任务的组装结果
                     */
                    @Override
                    public void onRunning(int taskState, DevNetBaseResult curTaskInfo, DevNetDetectResultInfo assembledResult) {
                        com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "devNetHistoryDetectCallback,onRunning: hashCode:" + DevNetDetectViewModel.this.hashCode() + "\ttaskState:" + taskState + "\tcurTaskInfo:" + curTaskInfo);
                        if (taskState != 0) {
                            resultLiveData.postValue(assembledResult);
                            resetProgress();
                            increaseTargetProgress();
                        }
                    }

                    /**
                     * 在开始任务后，当且仅当任务组执行结束或失败时回调;
                     * @param taskId  taskId
                     * @param errCode 错误码
                     * @param errMsg  错误信息
                     */
                    @Override
                    public void onFail(String taskId, int errCode, String errMsg) {
                        com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "devNetHistoryDetectCallback,onFail,taskId:" + taskId + "\terrCode:" + errCode + "\terrMsg:" + errMsg);
                        errorLiveData.postValue(new LvError(errCode, errMsg));
                    }

                    /**
                     * 在开始任务后，当且仅当任务组执行结束时回调;
                     *
                     * @param detectResultInfo 最终任务的检测结果
                     */
                    @Override
                    public void onComplete(DevNetDetectResultInfo detectResultInfo) {
                        com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "devNetHistoryDetectCallback,onComplete: detectResultInfo:" + detectResultInfo);
                        finishedLiveData.postValue(true);
                        stopProgressTimer();
                    }
                };
            }
            DevNetDetectManager.getInstance().queryTaskResults(group.getIotId(), group.getGroupTaskId(), needRessumeTasks, historyCallback);
            // Progress is spread over the resumed subtasks only, so two resumed out of five types
            // gives a step of 50.
            setTargetProgress(needRessumeTasks.size());
            startProgressTimer();
        }
    }

    public void cancelDetectTask(String taskId) {
        DevNetDetectManager.getInstance().cancelTask(taskId);
        stopProgressTimer();
    }

    private static void onGroupInsertError(Throwable throwable) {
        ALog.w(TAG, "insertGroupTask fail," + throwable);
    }

    private static void onInsertComplete() {
        ALog.w(TAG, "insertGroupTask");
    }

    /**
     * Returns Void so it can serve as the Callable behind Completable.fromCallable. It runs on the
     * IO scheduler and stamps the record with the current time in the pattern yyyy-MM-dd HH:mm:ss.
     */
    private Void saveTaskRecord(String iotId, String taskId, List<Integer> types, Integer errCode) {
        taskDao.saveGroupTask(iotId, taskId, types, errCode,
                StringUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        return null;
    }

    private static void onResultInsertError(Throwable throwable) {
        ALog.w(TAG, "insertGroupTask fail," + throwable);
    }

    private static void onHistoryInsertComplete() {
        ALog.w(TAG, "insertGroupTask");
    }

    /**
     * Errors from loadHistory end here without being logged.
     */
    private static void onIgnoredError(Throwable throwable) {

    }

    /**
     * These public static bridges let ViewModelCompleteAction, ViewModelErrorConsumer and
     * ViewModelResultConsumer reach the private handlers.
     */
    public static void dispatchResultInsertError(Throwable throwable) {
        onResultInsertError(throwable);
    }

    public static void dispatchIgnoredError(Throwable throwable) {
        onIgnoredError(throwable);
    }

    public static void dispatchGroupInsertError(Throwable throwable) {
        onGroupInsertError(throwable);
    }

    public static void dispatchInsertComplete() {
        onInsertComplete();
    }

    public static void dispatchHistoryInsertComplete() {
        onHistoryInsertComplete();
    }

    public static void dispatchQueryDetail(DevNetDetectViewModel viewModel, DevNetGroupEntity entity) {
        viewModel.handleQueryDetail(entity);
    }

    private Void saveResultRecord(DevNetDetectResultInfo assembledResult, DevNetBaseResult curTaskInfo) {
        // Keyed by the group task id from the assembled result plus the subtask's type and id, and
        // stored with its state and error message.
        taskDao.saveSubTask(assembledResult.getTaskId(), curTaskInfo.getNetworkDetectType(), curTaskInfo.getNetworkDetectTaskId(),
                curTaskInfo.getState(), curTaskInfo.getErrorMsg(),
                StringUtil.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        return null;
    }


    /**
     * Completion goes to ViewModelCompleteAction id 1 and errors to ViewModelErrorConsumer id 2,
     * and both only log.
     */
    private void submitResultRecord(DevNetBaseResult curTaskInfo, DevNetDetectResultInfo assembledResult) {
        Disposable disposable = Completable.fromCallable(() -> saveResultRecord(assembledResult, curTaskInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelCompleteAction(1),
                        new ViewModelErrorConsumer(2));
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        com.aliyun.iot.aep.sdk.log.ALog.w(TAG, "onClear");
        // Disposes pending database saves and queries, and removes the queued timer runnable.
        disposables.clear();
        stopProgressTimer();
    }
}
