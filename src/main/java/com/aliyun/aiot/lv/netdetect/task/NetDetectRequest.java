/*
 * Polls the cloud for the outcome of one device network-detection task and reports it once to a
 * Listener. A caller obtains a pooled request, sets a listener, then starts it with
 * cancelAndQueryStatus (query now) or cancelAndScheduleRetry (query after delayMillis); both set
 * FLAG_DONE, so a request starts only once. queryStatus calls LVAPIClient.getNetworkDetect, and
 * the response feeds the shared Callback. RUNNING results and failed calls re-post a QueryRunnable
 * on the main-thread handler within their retry limits, while final outcomes go to notifySuccess
 * or notifyResult. Both notify methods recycle the request into a pool of at most ten, so a
 * request must not be used after its result is delivered.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetDetectRequest {
    private static final String TAG = "DevNetDetectQueryTask";

    /**
     * Guards sPool and poolCount.
     */
    public static final Object POOL_LOCK = new Object();

    public interface Listener {
        boolean isCanceled(String productKey);

        void onSuccess(int networkDetectType, String networkDetectTaskId, JSONObject detectResult);

        void onError(int networkDetectType, String networkDetectTaskId, int errorCode, String errorMsg);
    }

    public interface Callback {
        void onResult(JSONObject res);

        void onFailure(Map<String, Object> detectResult, int errorCode, String errorMsg);
    }

    /**
     * Bound to the main looper, so every scheduled query starts on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int delayMillis = 5000;     // 网络检测查询 间隔毫秒

    private Listener listener;
    private Callback callback;

    private String productKey;
    private String iotId;
    private int networkDetectType;
    private String networkDetectTaskId;

    private int runningCount;      // 设备探测进行中 重试次数：该次数满了需要中断查询
    private int retryCount;     // 接口调用出错 异步重试次数 用于网络出错的重试

    /**
     * Head of a singly linked free list threaded through next; poolCount tracks its length and
     * never exceeds 10.
     */
    private static NetDetectRequest sPool;
    private static int poolCount = 0;
    /**
     * Indicates that we should be done with this request
     */
    static final int FLAG_DONE = 1 << 0;
    /**
     * The state of the request; {@link #FLAG_DONE} once it has been started or recycled.
     */
    int state;

    /**
     * The next free request in a pool
     */
    NetDetectRequest next;


    private NetDetectRequest(String productKey,
                             String iotId,
                             int networkDetectType,
                             String networkDetectTaskId) {
        this.productKey = productKey;
        this.iotId = iotId;
        this.networkDetectType = networkDetectType;
        this.networkDetectTaskId = networkDetectTaskId;

        // The callback refers to NetDetectRequest.this, so it is built once here and survives
        // recycling and reuse.
        initCallback();
    }

    /**
     * Reuses the head of the free list when there is one, clearing state so the request can be
     * started again; otherwise a new request is constructed outside the lock. Counters and the
     * listener were already reset by recycle.
     */
    public static NetDetectRequest obtain(String productKey, String iotId,
                                          int networkDetectType, String networkDetectTaskId) {
        synchronized (POOL_LOCK) {
            if (sPool != null) {
                // Take next request from pool if possible
                NetDetectRequest request = sPool;
                sPool = request.next;
                request.next = null;
                request.state = 0;     // 重置为0
                poolCount--;
                request.iotId = iotId;
                request.productKey = productKey;
                request.networkDetectType = networkDetectType;
                request.networkDetectTaskId = networkDetectTaskId;
                return request;
            }
        }
        return new NetDetectRequest(productKey, iotId, networkDetectType, networkDetectTaskId);
    }

    /**
     * Resets per-task fields and counters and drops the listener. The request then returns to the
     * pool unless ten are already pooled, in which case it is left for garbage collection. state
     * becomes FLAG_DONE, so a recycled request cannot be started until obtain clears it.
     * productKey is kept until obtain overwrites it.
     */
    public void recycle() {
        state = FLAG_DONE;
        iotId = null;
        networkDetectType = 0;
        networkDetectTaskId = null;
        runningCount = 0;
        retryCount = 0;
        listener = null;

        synchronized (POOL_LOCK) {
            if (poolCount < 10) {
                next = sPool;
                sPool = this;
                poolCount++;
            }
        }
    }

    public NetDetectRequest setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Marks the request as done so it is not started again.
     */
    public void cancel() {
        // Sets only the done bit; queries already scheduled or in flight are not stopped.
        state |= FLAG_DONE;
    }

    public boolean isDone() {
        return (state & FLAG_DONE) == FLAG_DONE;
    }

    /**
     * Starts polling after delayMillis; does nothing if the request was already started or
     * recycled.
     */
    public void cancelAndScheduleRetry() {
        if (isDone()) {
            return;
        }
        cancel();
        scheduleRetry();
    }

    /**
     * Starts polling immediately; does nothing if the request was already started or recycled.
     */
    public void cancelAndQueryStatus() {
        if (isDone()) {
            return;
        }
        cancel();
        queryStatus();
    }

    /**
     * The listener decides cancellation per product key; with no listener the request is never
     * treated as canceled.
     */
    private boolean isCanceled() {
        return listener != null && listener.isCanceled(productKey);
    }

    private void queryStatus() {
        // 查询任务状态之场 要检测一次是否需要取消
        if (isCanceled()) {
            // The params are built from this request's own type and task id, so notifyResult's
            // match check passes and the cancel is reported without any network call.
            Map<String, Object> params = new HashMap<>();
            params.put("networkDetectType", networkDetectType);
            params.put("networkDetectTaskId", networkDetectTaskId);

            // 1073741888 is 0x40000040, carrying the same 0x40000000 bit that onFailure sets on
            // cloud error codes.
            notifyResult(params, 1073741888, "task canceled");
        } else {
            // API failures reach Callback.onFailure with code 0 and the exception message. A
            // non-200 code arrives with the localized message, or the plain one when that is
            // empty, and a 200 without JSONObject data arrives as "data is empty".
            LVAPIClient.getInstance().getNetworkDetect(
                    iotId,
                    networkDetectType,
                    networkDetectTaskId,
                    new IoTCallback() {


                        @Override
                        public void onFailure(IoTRequest ioTRequest, Exception e) {
                            getCallback(NetDetectRequest.this).onFailure(ioTRequest.getParams(), 0,
                                    e != null ? e.getMessage() : "interface invoke fail");
                        }

                        @Override
                        public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                            int code = response.getCode();
                            if (code == 200) {
                                Object obj = response.getData();
                                ALog.w(TAG, obj != null ? obj.toString() : "data is null");
                                if (obj instanceof JSONObject) {
                                    JSONObject data = (JSONObject) obj;
                                    getCallback(NetDetectRequest.this).onResult(data);
                                } else {
                                    getCallback(NetDetectRequest.this).onFailure(ioTRequest.getParams(), code, "data is empty");
                                }
                            } else {
                                String msg = response.getLocalizedMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = response.getMessage();
                                }
                                getCallback(NetDetectRequest.this).onFailure(ioTRequest.getParams(), code, msg);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Posts one query after delayMillis on the main handler, adding a new QueryRunnable on each
     * call.
     */
    private void scheduleRetry() {
        handler.removeCallbacks(new QueryRunnable(this, 0));
        handler.postDelayed(new QueryRunnable(this, 1), delayMillis);
    }

    private void initCallback() {
        // Handles every query result: each branch either re-posts a query or delivers a final
        // outcome, which recycles the request.
        callback = new Callback() {
            @Override
            public void onResult(JSONObject res) {
                // 查询结果后 要检测一次是否需要取消
                if (isCanceled()) {
                    // The params carry the response's own type and task id, so notifyResult
                    // reports only when they match this request.
                    Map<String, Object> params = new HashMap<>();
                    params.put("networkDetectType", res.optInt("networkDetectType"));
                    params.put("networkDetectTaskId", res.optString("networkDetectTaskId"));

                    notifyResult(params, 1073741888, "task canceled");
                    return;
                }

                String resultStatus = res.optString("status");
                switch (resultStatus) {
                    case "SUCCESS":
                        int networkDetectType = res.optInt("networkDetectType");
                        // "result" is removed before delivery, and type 4 reports also have their
                        // bandwidth speed arrays trimmed.
                        res.remove("result");
                        if (4 == networkDetectType) {
                            trimBandwidthResult(res);
                        }

                        deliverSuccess(NetDetectRequest.this, res);
                        break;
                    case "FAIL":
                        Map<String, Object> map = new HashMap<>();
                        map.put("networkDetectType", res.optInt("networkDetectType"));
                        map.put("networkDetectTaskId", res.optString("networkDetectTaskId"));
                        // For FAIL, the "result" field becomes the error message, defaulting to
                        // "FAIL"; the code 1073741856 is 0x40000020.
                        String detailErrorMsg = res.optString("result", "FAIL");

                        deliverResult(NetDetectRequest.this, map,
                                1073741856,
                                detailErrorMsg);
                        break;
                    case "RUNNING":
                        // 设备探测进行中，反复查询到一定次数后也需要中断
                        if (nextRunningCount(NetDetectRequest.this) < 10) {
                            NetDetectRequest.scheduleRetry(NetDetectRequest.this);
                        } else {
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("networkDetectType", res.optInt("networkDetectType"));
                            map2.put("networkDetectTaskId", res.optString("networkDetectTaskId"));
                            deliverResult(NetDetectRequest.this, map2,
                                    1073741840,
                                    "device still running");
                        }
                        break;
                }
            }

            @Override
            public void onFailure(Map<String, Object> data, int errorCode, String message) {
                if (isCanceled()) {
                    deliverResult(NetDetectRequest.this, data,
                            1073741888, "task canceled");
                    return;
                }

                // A message starting "Unable to resolve host" ends the task at once with
                // 1073741952 (0x40000080) and no retry.
                if (!TextUtils.isEmpty(message)
                        && message.startsWith("Unable to resolve host")) {
                    deliverResult(NetDetectRequest.this, data,
                            1073741952,
                            "wireless internet access");
                    return;
                }

                // 查询网络间断，或者云端查询接口出错，最多重试一次
                if (nextRetryCount(NetDetectRequest.this) < 2) {
                    scheduleRetry(NetDetectRequest.this);
                } else {
                    deliverResult(NetDetectRequest.this, data,
                            errorCode | 0x40000000, message);
                    return;
                }
            }
        };
    }


    /**
     * These static entry points let QueryRunnable and the anonymous callback drive this request's
     * private steps and counters.
     */
    public static boolean checkCanceled(NetDetectRequest request) {
        if (request.isCanceled()) {
            return true;
        } else {
            return false;
        }
    }

    public static void runQuery(NetDetectRequest request) {
        request.queryStatus();
    }

    public static void scheduleRetry(NetDetectRequest request) {
        request.scheduleRetry();
    }

    public static void deliverResult(NetDetectRequest request, Map detectResult,
                                     int errorCode, String errorMsg) {
        request.notifyResult(detectResult, errorCode, errorMsg);
    }

    public static void deliverSuccess(NetDetectRequest request, JSONObject result) {
        request.notifySuccess(result);
    }

    public static void trimBandwidthResult(NetDetectRequest request, JSONObject result) {
        request.trimBandwidthResult(result);
    }

    public static Callback getCallback(NetDetectRequest request) {
        return request.callback;
    }

    /**
     * Pre-increment: the first call returns 1.
     */
    public static int nextRunningCount(NetDetectRequest request) {
        return ++request.runningCount;
    }

    public static int nextRetryCount(NetDetectRequest request) {
        return ++request.retryCount;
    }

    /**
     * The listener is called only when the result's type and task id equal this request's; either
     * way the request is recycled. A missing task id reads as "" and so does not match a non-empty
     * id.
     */
    private void notifySuccess(JSONObject result) {
        if (listener == null) {
            recycle();
            return;
        }

        String taskId = result.optString("networkDetectTaskId");
        int type = result.optInt("networkDetectType");

        if (type == networkDetectType && taskId.equals(networkDetectTaskId)) {
            listener.onSuccess(type, taskId, result);
        }
        recycle();
    }

    /**
     * A null detectResult or a type or task-id mismatch skips the listener but still recycles.
     * getStringParam returns "" for missing values, so equals is not called on null there.
     */
    private void notifyResult(Map<String, Object> detectResult, int errorCode, String errorMsg) {
        if (listener == null) {
            recycle();
            return;
        }

        if (detectResult != null) {
            int type = getIntParam(detectResult, "networkDetectType");
            String taskId = getStringParam(detectResult, "networkDetectTaskId");

            if (type == networkDetectType && taskId.equals(networkDetectTaskId)) {
                listener.onError(networkDetectType, networkDetectTaskId, errorCode, errorMsg);
            }
        }
        recycle();
    }

    /**
     * Accepts an Integer or a digits-only String: "4" gives 4, while "-4" gives 0 because the
     * minus sign is not a digit; any other value gives 0.
     */
    private int getIntParam(Map<String, Object> params, String name) {
        if (params == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        Object value = params.get(name);
        if (value instanceof Integer) {
            return (int) value;
        } else if (value instanceof String) {
            String str = (String) value;
            if (TextUtils.isDigitsOnly(str)) {
                return Integer.parseInt(str);
            }
        }
        return 0;
    }


    /**
     * Non-String values, including numbers, give "".
     */
    private String getStringParam(Map<String, Object> params, String name) {
        if (params == null || TextUtils.isEmpty(name)) {
            return "";
        }
        Object value = params.get(name);
        if (value instanceof String) {
            return (String) value;
        }
        return "";
    }


    /**
     * A report without bandwidthResult is left unchanged.
     */
    private void trimBandwidthResult(JSONObject reportObj) {
        JSONObject bwObj = reportObj.optJSONObject("bandwidthResult");
        if (bwObj == null) {
            return;
        }

        trimSpeedArray(bwObj, "uploadSpeed");
        trimSpeedArray(bwObj, "downloadSpeed");
    }

    /**
     * Drops the first and last samples when there are more than two, so [a, b, c, d] becomes [b,
     * c]; arrays of two or fewer stay as they are.
     */
    private void trimSpeedArray(JSONObject bwObj, String speedKey) {
        JSONArray usArr = bwObj.optJSONArray(speedKey);
        if (usArr != null && usArr.length() > 2) {
            usArr.remove(usArr.length() - 1);
            usArr.remove(0);
        }
    }
}
