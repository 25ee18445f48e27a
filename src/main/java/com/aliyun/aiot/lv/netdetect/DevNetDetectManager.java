/*
 * Runs network connectivity detections for a device identified by iotId and reports progress to a
 * caller-supplied callback on the Android main thread. startTask registers a random task id in
 * runningTasks and checks support through LVAPIClient. It then creates one remote detection per
 * requested type and hands each returned detection id to a NetDetectRequest. queryTaskResults
 * instead resumes requests for detection ids the caller already holds. Every per-type success or
 * error is folded into one shared DevNetDetectResultInfo and published through publishResult,
 * which emits onRunning and, once all types are done, onComplete before dropping the task id.
 * Removing an id from runningTasks makes later request listeners report themselves canceled.
 */
package com.aliyun.aiot.lv.netdetect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.aliyun.aiot.lv.netdetect.api.ClientManager;
import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.task.NetDetectRequest;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DevNetDetectManager {

    /**
     * Ids of active tasks. startTask and queryTaskResults add them; completion, postFail or
     * cancelTask removes them. The synchronized wrapper makes each single add, remove or contains
     * call atomic.
     */
    private final Set<String> runningTasks = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Every DevNetDetectCallback notification is posted through this handler, so it runs on the
     * main thread in the order it was posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Private, so the only instance is the one built in SingletonHolder.
     */
    private DevNetDetectManager() {

    }

    /**
     * Result of checkDevStatus: onSuccess gets the status field from the response data, and onFail
     * gets the code and message chosen by parseDevStatus.
     */
    public interface DevStatusCallback {
        void onFail(int code, String message);

        void onSuccess(int status);
    }

    /**
     * Receives the outcome of one createNetworkDetect call: either the remote detection id for a
     * type or an error for that type.
     */
    public interface TaskCallback {
        void onError(int type, int code, String errMsg);

        void onTaskId(int type, String networkDetectTaskId);
    }

    public interface DevSupportCallback {

        void onFail(int code, String errMsg);

        void onSuccess(boolean support);
    }

    /**
     * Caller-facing progress callback. The manager holds it only through a WeakReference, so the
     * caller must keep its own reference or notifications are dropped.
     */
    public interface DevNetDetectCallback {

        void onComplete(DevNetDetectResultInfo resultInfo);

        void onRunning(int runningState, DevNetBaseResult item, DevNetDetectResultInfo resultInfo);

        void onFail(String taskId, int code, String errMsg);

    }

    public static DevNetDetectManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Returns null both when no reference was given and when the referent has been
     * garbage-collected, so the notify methods skip silently in either case.
     */
    private DevNetDetectCallback getCallback(final WeakReference<DevNetDetectCallback> weakReference) {
        if (weakReference != null) {
            DevNetDetectCallback devNetDetectCallback = weakReference.get();
            if (devNetDetectCallback != null) {
                return devNetDetectCallback;
            }
        }
        return null;
    }

    /**
     * Called after every per-type update. When allTaskComplete reports true, completion is posted
     * and the task id removed, which turns isCanceled true for any request still consulting it.
     * This runs on the thread that delivered the update, not the main thread.
     */
    private void finishIfComplete(DevNetDetectResultInfo resultInfo,
                                  final WeakReference<DevNetDetectCallback> weakReference) {
        if (resultInfo == null) {
            return;
        }
        if (resultInfo.allTaskComplete()) {
            postComplete(resultInfo, weakReference);
            removeRunningTask(resultInfo.getTaskId());
        }
    }

    /**
     * Traces: success=false gives onFail(128, "network error"); a null or empty result gives
     * onFail(0, "data is empty"); {"code":200,"data":{"status":1}} gives onSuccess(1);
     * {"code":200,"data":{}} gives onFail(200, "data is empty"); text that is not JSON gives
     * onFail(0, parser message).
     */
    private static void parseDevStatus(DevStatusCallback callback, boolean success, Object result) {
        if (success) {
            String msg = "data is empty";
            if (result != null && !String.valueOf(result).equals("")) {
                String devStatus = result.toString();
                try {
                    JSONObject resp = new JSONObject(devStatus);
                    // A missing code counts as 0, which then reaches onFail as the code.
                    int code = resp.has("code") ? resp.getInt("code") : 0;
                    if (code == 200 && resp.has("data")) {
                        JSONObject data = resp.getJSONObject("data");
                        if (data.has("status")) {
                            int status = data.getInt("status");
                            ALog.w("DevNetDetectManager", "checkDevStatus:" + status);
                            callback.onSuccess(status);
                            return;
                        }
                    }
                    callback.onFail(code, msg);
                    return;
                } catch (Exception ex) {
                    msg = ex.getMessage();
                }
            }
            callback.onFail(0, msg);
        } else {
            callback.onFail(128, "network error");
        }
    }

    /**
     * Returns true only if the id was present, so a second cancel, or a cancel after completion,
     * returns false.
     */
    private boolean removeRunningTask(String taskId) {
        return runningTasks.remove(taskId);
    }

    private void addRunningTask(String taskId) {
        runningTasks.add(taskId);
    }

    /**
     * Null or empty ids are never running, so a listener asked about such an id reports itself
     * canceled.
     */
    public boolean isTaskRunning(String taskId) {
        return !TextUtils.isEmpty(taskId) && runningTasks.contains(taskId);
    }

    private boolean isNotRunning(String taskId) {
        return !isTaskRunning(taskId);
    }

    // 只保留非0且为2的幂的检测类型
    private boolean filterValidTypes(List<Integer> types) {
        // Edits the caller's list in place. The list must therefore be modifiable, since an
        // Arrays.asList list throws UnsupportedOperationException on remove, and startTask later
        // iterates this same filtered list. Null or empty input returns false without touching
        // anything.
        if (types != null && types.size() != 0) {
            Iterator<Integer> iterator = types.iterator();
            while (iterator.hasNext()) {
                int type = iterator.next();
                // Subtraction binds tighter than &, so this is (type-1)&type, which is zero only
                // when at most one bit is set. For example, 4 gives 3&4=0 and is kept, while 6
                // gives 5&6=4 and is removed. 0 passes the mask test, so it needs the explicit
                // check.
                if ((type - 1 & type) != 0 || type == 0) {
                    iterator.remove();
                }
            }
            return types.size() > 0;
        }
        return false;
    }

    // 只保留任务id非空且类型非0且为2的幂的项
    private boolean filterValidPairs(List<Pair<String, Integer>> taskIds) {
        // Same in-place filtering as filterValidTypes, also dropping pairs with an empty detection
        // id or a null type; returns false if nothing survives.
        if (taskIds != null && taskIds.size() != 0) {
            Iterator<Pair<String, Integer>> iterator = taskIds.iterator();
            while (iterator.hasNext()) {
                Pair<String, Integer> pair = iterator.next();
                if (TextUtils.isEmpty(pair.first) || pair.second == null || ((pair.second - 1 & pair.second) != 0 || pair.second == 0)) {
                    iterator.remove();
                }
            }
            return taskIds.size() > 0;
        }
        return false;
    }

    /**
     * 停止运行中的连通性检测任务
     *
     * @param taskId 任务id
     * @return 是否成功
     */
    public boolean cancelTask(String taskId) {
        // Only removes the id; nothing is posted to the callback. Requests in flight see the
        // removal through isCanceled, and startDetectTasks returns early if it runs afterwards.
        return removeRunningTask(taskId);
    }

    /**
     * 检查设备是否支持连通性检测
     *
     * @param iotId    设备iotId
     * @param callback 回调
     */
    public void checkDevNetDetectSupport(String iotId, final DevSupportCallback callback) {
        // Without a callback the request is not sent at all.
        if (callback == null) {
            return;
        }
        final int errorUnknown = 0;
        LVAPIClient.getInstance().checkNetworkDetect(iotId, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // Transport failures carry code 0 and the exception text.
                callback.onFail(errorUnknown, e != null ? e.getMessage() : "interface invoke fail");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                int code = ioTResponse.getCode();
                if (code == 200) {
                    Object data = ioTResponse.getData();
                    // Only code 200 with a JSONObject body can succeed. getBoolean throws when
                    // networkDetectSupport is missing or not boolean, and that is reported as
                    // onFail with code 200.
                    if (data instanceof JSONObject) {
                        try {
                            boolean networkDetectSupport = ((JSONObject) data).getBoolean("networkDetectSupport");
                            callback.onSuccess(networkDetectSupport);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFail(code, e.getMessage());
                            return;
                        }
                    } else {
                        callback.onFail(code, "data is empty");
                        return;
                    }
                }
                // Non-200 responses prefer the localized message and fall back to the plain
                // message when it is empty.
                String localizedMsg = ioTResponse.getLocalizedMsg();
                callback.onFail(code, TextUtils.isEmpty(localizedMsg) ? ioTResponse.getMessage() : localizedMsg);
            }
        });
    }

    /**
     * 查询设备状态
     *
     * @param iotId    设备iotId
     * @param callback 回调
     */
    public void checkDevStatus(String iotId, final DevStatusCallback callback) {
        if (callback == null) return;
        // Delegates to the per-device client from ClientManager; the lambda forwards its success
        // flag and raw result to parseDevStatus.
        ClientManager.getInstance().getClient(iotId).getStatus((success, result) -> parseDevStatus(callback, success, result));
    }

    /**
     * 查询指定连通性检测任务的结果
     *
     * @param iotId    设备iotId
     * @param taskId   任务id
     * @param taskIds  要查询的具体任务（任务id与具体任务类型）
     * @param callback 回调
     */
    public void queryTaskResults(String iotId, String taskId, List<Pair<String, Integer>> taskIds,
                                 DevNetDetectCallback callback) {
        if (callback == null) {
            return;
        }
        // Invalid input fails synchronously on the caller's thread, unlike startTask, and the task
        // id is never registered. filterValidPairs has already removed invalid pairs from the
        // caller's list.
        if (TextUtils.isEmpty(iotId) || !filterValidPairs(taskIds)) {
            callback.onFail(taskId, 65538, "params error");
            return;
        }
        final WeakReference<DevNetDetectCallback> weakReference = new WeakReference<>(callback);
        // The caller chooses taskId here, so cancelTask(taskId) stops these queries, and reusing
        // an id that is already running shares its entry in runningTasks.
        addRunningTask(taskId);
        final DevNetDetectResultInfo resultInfo = new DevNetDetectResultInfo();
        resultInfo.setTaskId(taskId);
        resultInfo.setIotId(iotId);
        // One listener serves every queried type; it writes into the shared resultInfo and
        // publishes each update.
        final NetDetectRequest.Listener resultListener = new NetDetectRequest.Listener() {

            @Override
            public void onError(int networkDetectType, String networkDetectTaskId, int code, String errMsg) {
                ALog.e("DevNetDetectManager", String.format(Locale.getDefault(), "networkDetectType:%d\t" +
                        "networkDetectTaskId:%s\t" +
                        "code:%d\terrMsg:%s", networkDetectType, networkDetectTaskId, code, errMsg));
                DevNetBaseResult item = resultInfo.updateTaskError(networkDetectType, code, errMsg);
                publishResult(item, resultInfo, weakReference);
            }

            @Override
            public void onSuccess(int networkDetectType, String networkDetectTaskId, JSONObject result) {
                ALog.w("DevNetDetectManager", String.format(Locale.getDefault(), "networkDetectType:%d\t" +
                        "networkDetectTaskId:%s\t" +
                        "data:%s", networkDetectType, networkDetectTaskId, result.toString()));
                DevNetBaseResult item = resultInfo.updateTaskSuccess(networkDetectType, networkDetectTaskId, result);
                publishResult(item, resultInfo, weakReference);
            }

            // A request counts as canceled once the task id leaves runningTasks, whether through
            // cancelTask or through completion.
            @Override
            public boolean isCanceled(String taskId) {
                return isNotRunning(taskId);
            }
        };

        // Every queried type is registered before any request goes out, so completion is judged
        // against the full set.
        List<Integer> types = new ArrayList<>();
        for (Pair<String, Integer> pair : taskIds) {
            types.add(pair.second);
        }
        resultInfo.setPendingDetectTypes(types);

        for (Pair<String, Integer> pair : taskIds) {
            Integer type = pair.second;
            String networkDetectTaskId = pair.first;
            // Each type starts in the loading state with its known detection id, then
            // cancelAndQueryStatus is issued on the request obtained for that type.
            resultInfo.createLoadingStateTask(type).setNetworkDetectTaskId(networkDetectTaskId);
            NetDetectRequest.obtain(taskId, iotId, type,
                    networkDetectTaskId)
                    .setListener(resultListener).cancelAndQueryStatus();
        }
    }

    /**
     * Posts onFail to the main thread and, when a task id is given, unregisters it at once. The
     * startTask parameter-error path passes null because nothing was registered yet.
     */
    private void postFail(String taskId, int code, String msg,
                          final WeakReference<DevNetDetectCallback> weakReference) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyFail(weakReference, taskId, code, msg);
            }
        });
        if (taskId != null) {
            removeRunningTask(taskId);
        }
    }

    private void postComplete(DevNetDetectResultInfo resultInfo,
                              final WeakReference<DevNetDetectCallback> weakReference) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyComplete(weakReference, resultInfo);
            }
        });
    }

    /**
     * Asks the backend to create one detection of the given type. A non-empty networkDetectTaskId
     * in a 200 JSONObject body goes to onTaskId. Everything else goes to onError, with code 0 for
     * a transport failure and the response code otherwise.
     */
    private void createNetworkDetect(final String iotId, final int type, final TaskCallback callback) {
        if (callback == null) {
            return;
        }
        final int codeError = 0;
        LVAPIClient.getInstance().createNetworkDetect(iotId, type, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                callback.onError(type, codeError, e != null ? e.getMessage() : "interface invoke fail");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                int code = ioTResponse.getCode();
                if (code == 200) {
                    Object tempData = ioTResponse.getData();
                    if (tempData instanceof JSONObject) {
                        // optString yields an empty string for a missing key, so a 200 response
                        // without the id falls through to the "data is empty" error.
                        String networkDetectTaskId = ((JSONObject) tempData).optString("networkDetectTaskId");
                        if (!TextUtils.isEmpty(networkDetectTaskId)) {
                            callback.onTaskId(type, networkDetectTaskId);
                            return;
                        }
                    }
                    callback.onError(type, code, "data is empty");
                } else {
                    String localizedMsg = ioTResponse.getLocalizedMsg();
                    callback.onError(type, code, TextUtils.isEmpty(localizedMsg) ? ioTResponse.getMessage() : localizedMsg);
                }
            }
        });
    }

    /**
     * Drops the update if the callback is gone or either argument is null. The running state
     * passed on is read from the item when the post runs on the main thread.
     */
    private void notifyRunning(WeakReference<DevNetDetectCallback> weakReference, DevNetBaseResult item, DevNetDetectResultInfo resultInfo) {
        DevNetDetectCallback callback = getCallback(weakReference);
        if (callback != null && item != null && resultInfo != null) {
            callback.onRunning(item.getState(), item, resultInfo);
        }
    }

    private void notifyFail(WeakReference<DevNetDetectCallback> weakReference, String taskId, int code, String errMsg) {
        DevNetDetectCallback callback = getCallback(weakReference);
        if (callback != null) {
            callback.onFail(taskId, code, errMsg);
        }
    }

    private void notifyComplete(WeakReference<DevNetDetectCallback> weakReference, DevNetDetectResultInfo resultInfo) {
        DevNetDetectCallback callback = getCallback(weakReference);
        if (callback != null) {
            callback.onComplete(resultInfo);
        }
    }

    /**
     * Posts onRunning first and only then checks completion, so on the main thread the final
     * item's onRunning arrives before the onComplete it triggers; both go through the same
     * handler.
     */
    private void publishResult(final DevNetBaseResult item, final DevNetDetectResultInfo resultInfo,
                               final WeakReference<DevNetDetectCallback> weakReference) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyRunning(weakReference, item, resultInfo);
            }
        });
        finishIfComplete(resultInfo, weakReference);
    }

    private void startDetectTasks(String taskId, String iotId, List<Integer> types,
                                  final WeakReference<DevNetDetectCallback> weakReference) {
        // A cancel between startTask and the support response stops here, before any detection is
        // created.
        if (isNotRunning(taskId)) {
            return;
        }
        final DevNetDetectResultInfo resultInfo = new DevNetDetectResultInfo();
        resultInfo.setTaskId(taskId);
        resultInfo.setIotId(iotId);
        // Every type is registered as pending before any creation request is sent, as in
        // queryTaskResults.
        resultInfo.setPendingDetectTypes(types);

        final TaskCallback callback = new TaskCallback() {

            @Override
            public void onError(int type, int errorCode, String errMsg) {
                // Creation errors get 0x10000 ORed into the code, so 500 becomes 66036 (0x101F4).
                // startTask applies the same marking to support-check failures.
                DevNetBaseResult item = resultInfo.updateTaskError(type, errorCode | 0x10000, errMsg);
                publishResult(item, resultInfo, weakReference);
            }

            @Override
            public void onTaskId(int type, String networkDetectTaskId) {
                // The new detection id is published as a progress update before any request is
                // made for it.
                DevNetBaseResult item = resultInfo.updateTaskId(type, networkDetectTaskId);
                publishResult(item, resultInfo, weakReference);
                // Checked again because the task may have been canceled or completed while the
                // creation call was in flight; in that case no request is obtained.
                if (isNotRunning(taskId)) {
                    return;
                }

                NetDetectRequest.Listener listener = new NetDetectRequest.Listener() {

                    @Override
                    public void onError(int networkDetectType, String networkDetectTaskId, int code, String errMsg) {
                        ALog.e("DevNetDetectManager", String.format(Locale.getDefault(), "networkDetectType:%d\t" +
                                "networkDetectTaskId:%s\t" +
                                "code:%d\terrMsg:%s", networkDetectType, networkDetectTaskId, code, errMsg));
                        DevNetBaseResult item = resultInfo.updateTaskError(networkDetectType, code, errMsg);
                        publishResult(item, resultInfo, weakReference);
                    }

                    @Override
                    public void onSuccess(int networkDetectType, String networkDetectTaskId, JSONObject result) {
                        ALog.w("DevNetDetectManager", String.format(Locale.getDefault(), "networkDetectType:%d\t" +
                                "networkDetectTaskId:%s\t" +
                                "data:%s", networkDetectType, networkDetectTaskId, result.toString()));
                        DevNetBaseResult item = resultInfo.updateTaskSuccess(networkDetectType, networkDetectTaskId, result);
                        publishResult(item, resultInfo, weakReference);
                    }

                    @Override
                    public boolean isCanceled(String taskId) {
                        return isNotRunning(taskId);
                    }
                };

                // Unlike queryTaskResults, this path calls cancelAndScheduleRetry on the obtained
                // request.
                NetDetectRequest.obtain(taskId, iotId, type, networkDetectTaskId)
                        .setListener(listener).cancelAndScheduleRetry();
            }
        };

        // Each type gets a loading entry and its own creation call, and the single TaskCallback
        // above handles the responses per type.
        for (Integer type : types) {
            resultInfo.createLoadingStateTask(type);
            createNetworkDetect(iotId, type, callback);
        }
    }

    /**
     * 开始指定类型的连通性检测
     *
     * @param iotId    设备iotId
     * @param types    指定检测类型
     * @param callback 回调
     * @return 任务id，参考 {@link #cancelTask(String)}
     */
    public String startTask(String iotId, List<Integer> types, DevNetDetectCallback callback) {
        // The weak reference is built before validation so that even the parameter error is
        // delivered through the main-thread path.
        final WeakReference<DevNetDetectCallback> weakReference = new WeakReference<>(callback);
        // filterValidTypes strips invalid types from the caller's list. If none remain, the call
        // fails with 65538 and returns an empty id.
        if (TextUtils.isEmpty(iotId) || !filterValidTypes(types)) {
            postFail(null, 65538, "params error", weakReference);
            return "";
        }
        final String taskId = UUID.randomUUID().toString();
        // Registered before the support check, so cancelTask works with the returned id at once.
        addRunningTask(taskId);
        checkDevNetDetectSupport(iotId, new DevSupportCallback() {

            @Override
            public void onSuccess(boolean support) {
                if (support) {
                    startDetectTasks(taskId, iotId, types, weakReference);
                } else {
                    postFail(taskId, 65540, "device not support", weakReference);
                }
            }

            @Override
            public void onFail(int code, String errMsg) {
                // Support-check failures get 0x10000 ORed in: code 0 from a transport failure
                // becomes 65536, and code 200 becomes 65736.
                postFail(taskId, code | 0x10000, errMsg, weakReference);
            }
        });
        // Returned before any network result; outcomes arrive only through the callback.
        return taskId;
    }

    /**
     * Holder class: INSTANCE is built when the class is first initialized, which the JVM performs
     * once and thread-safely.
     */
    public static class SingletonHolder {

        private static final DevNetDetectManager INSTANCE = new DevNetDetectManager();

        public static DevNetDetectManager get() {
            return INSTANCE;
        }

    }

    /**
     * Static entry that lets code holding a manager feed a result into the same
     * publish-and-complete path that internal updates use.
     */
    public static void dispatchResult(DevNetDetectManager manager, DevNetBaseResult item,
                                      DevNetDetectResultInfo resultInfo, WeakReference<DevNetDetectCallback> reference) {
        manager.publishResult(item, resultInfo, reference);
    }
}
