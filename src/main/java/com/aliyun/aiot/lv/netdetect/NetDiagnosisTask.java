/*
 * Runs one network diagnosis at a time through a single shared instance. It asks LVAPIClient for a
 * test server, then starts ping, telnet and MTU checks against that server's domains, and it
 * reports each outcome through DiagnosisReporter. Results are gathered into a DiagnosisTaskInfo
 * that is passed to a DiagnosisListener. The instance keeps the state of the current run: taskId,
 * taskInfo, testServer, the result lists and pendingTasks. Each callback compares the id it
 * captured with the current taskId, so callbacks from an older run return without writing
 * anything. The listener gets onProgress until the server, ping, telnet and MTU slots are all
 * filled, then onComplete; a server error goes straight to onComplete.
 */
package com.aliyun.aiot.lv.netdetect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.aiot.lv.netdetect.api.LVAPIClient;
import com.aliyun.aiot.lv.netdetect.beans.omp.DiagnosisTaskInfo;
import com.aliyun.aiot.lv.netdetect.beans.omp.TestServerInfo;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.DiagnosisInfo;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.GetTestServerDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.MTUDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.PingDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.RTT;
import com.aliyun.aiot.lv.netdetect.beans.lvdata.TelnetDiagnosisResult;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuParams;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuRecord;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuResult;
import com.aliyun.aiot.lv.netdetect.beans.lvndcase.PingRecord;
import com.aliyun.aiot.lv.netdetect.beans.lvndcase.PingRequest;
import com.aliyun.aiot.lv.netdetect.beans.ping.PingResult;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetParams;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetRecord;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetResult;
import com.aliyun.aiot.lv.netdetect.task.MtuDetectTask;
import com.aliyun.aiot.lv.netdetect.task.PingTask;
import com.aliyun.aiot.lv.netdetect.task.TelnetTask;
import com.aliyun.aiot.lv.netdetect.task.async.AsyncWorker;
import com.aliyun.aiot.lv.netdetect.task.async.BackgroundTask;
import com.aliyun.aiot.lv.netdetect.task.async.CancellableTask;
import com.aliyun.aiot.lv.netdetect.utils.DiagnosisReporter;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.StringUtil;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NetDiagnosisTask {

    /**
     * Maps a missing RTT figure to -1 so every field of the RTT built in reportPingDiagnosis gets
     * a number. For example, a null minimum becomes -1.0, while 12.5 passes through unchanged.
     */
    private double toDouble(Double d) {
        if (d == null) {
            return -1;
        }
        return d;
    }
    
    /**
     * Holds the results of the current run and is replaced by startDiagnosis. Callbacks fill its
     * slots under lock, and it is the object handed to the listener.
     */
    private DiagnosisTaskInfo taskInfo;
    /**
     * Set by the last valid server reply; resolveType compares probe addresses against its three
     * domains.
     */
    private TestServerInfo testServer;
    /**
     * Ping records of the current run; the list is passed to taskInfo only once it holds three
     * entries.
     */
    private List<PingRecord> pingResults = new LinkedList<>();
    private List<TelnetRecord> telnetResults = new LinkedList<>();
    private DiagnosisListener listener;
    /**
     * Id of the most recent run; captured ids are compared with it, so after a newer
     * startDiagnosis the older callbacks return early.
     */
    private String taskId;
    /**
     * Tasks started and not yet removed. The synchronized wrapper makes a single add, remove or
     * contains atomic, but iteration still needs the list's own monitor, as done in
     * cancelPendingTasks.
     */
    private List<CancellableTask> pendingTasks = Collections.synchronizedList(new LinkedList<CancellableTask>());
    /**
     * Guards the appends to the result lists, the size checks and the taskInfo writes with their
     * notify. Without it, two callbacks could both see a count of three, or a listener could read
     * taskInfo halfway through an update.
     */
    private Object lock = new Object();
    
    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which happens
     * on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final NetDiagnosisTask INSTANCE = new NetDiagnosisTask();
        
        public static NetDiagnosisTask getInstance() {
            return INSTANCE;
        }
    }
    
    private NetDiagnosisTask() {
    }

    public static NetDiagnosisTask getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Copies the list under its monitor and cancels from the copy, so a callback removing itself
     * during cancel cannot change the list being iterated. Only tasks still running are cancelled;
     * entries leave the list through removePending in the callbacks, not here.
     */
    private void cancelPendingTasks() {
        if (pendingTasks == null || pendingTasks.size() == 0) {
            return;
        }
        
        List<CancellableTask> snapshot;
        synchronized (pendingTasks) {
            snapshot = new LinkedList<>(pendingTasks);
        }
        for (CancellableTask task : snapshot) {
            if (task != null && task.isRunning()) {
                task.cancel();
            }
        }
    }
    
    /**
     * Cancels every running pending task without starting a new run; the existing taskInfo is left
     * as it is.
     */
    public void processPending() {
        cancelPendingTasks();
    }
    
    /**
     * 诊断进度及完成回调
     */
    public interface DiagnosisListener {
        /**
         *
         * @param taskInfo 当前任务的各项结果，某项结果因为没有执行为null
         */
        void onProgress(DiagnosisTaskInfo taskInfo);

        /**
         *
         * @param taskInfo 当前任务的各项结果，某项结果因为没有执行为null
         */
        void onComplete(DiagnosisTaskInfo taskInfo);
    }

    /**
     * 启动诊断任务
     * @param listener 任务进度及完成回调
     */
    public void startDiagnosis(final String taskId, DiagnosisListener listener) {
        // The new id is stored before the old tasks are cancelled, so when the ids differ, the
        // previous run's onCancel callbacks fail matchesTaskId and leave the new taskInfo alone.
        this.taskId = taskId;
        this.listener = listener;

        if (pendingTasks != null && pendingTasks.size() > 0) {
            cancelPendingTasks();
        }

        // A fresh info object with only the id set; its server, ping, telnet and MTU slots start
        // empty, which isTaskInfoComplete reads as unfinished.
        taskInfo = new DiagnosisTaskInfo();
        taskInfo.setTaskId(taskId);

        LVAPIClient.getInstance().getTestServer(new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A transport failure is recorded with code 0, since there is no response code.
                // Unlike the other error paths, it is reported only when the run is still current.
                LogUtil.d("NetTasks", "getTestServer  onFailure   e:" + e.toString());
                String msg = e.getMessage();
                if (!matchesTaskId(taskId)) {
                    return;
                }

                taskInfo.setServerError(0, msg);
                taskInfo.setTestServer((TestServerInfo) null);

                reportServerQuery(taskId, request != null ? request.getId() : "", 0, msg);
                notifyListener();
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                LogUtil.d("NetTasks", "getTestServer  onResponse " + JSON.toJSONString(ioTResponse));
                // A null response, a non-200 code and missing data are all handled alike. When the
                // response is null, the code falls back to 0 and the message to "". The query is
                // reported even if the run was superseded; the taskInfo update is not.
                if (ioTResponse == null || ioTResponse.getCode() != 200 || ioTResponse.getData() == null) {
                    int code = ioTResponse != null ? ioTResponse.getCode() : 0;
                    String msg = ioTResponse != null ? ioTResponse.getMessage() : "";

                    reportServerQuery(taskId, request != null ? request.getId() : "", code, msg);

                    if (!matchesTaskId(taskId)) {
                        return;
                    }
                    taskInfo.setServerError(code, msg);
                    taskInfo.setTestServer((TestServerInfo) null);
                    notifyListener();
                    return;
                }
                JSONObject server = JSON.parseObject(String.valueOf(ioTResponse.getData()));
                LogUtil.d("NetTasks", "getTestServer  onResponse   ioTResponse:" + server.toJSONString());
                // All six keys must be present. If one is missing, the reply is treated as a
                // server error carrying the response's own code and message, for example 200 with
                // the server's message.
                if (!server.containsKey("streamingDomain") || !server.containsKey("streamingPort") ||
                        !server.containsKey("cloudFileVodDomain") || !server.containsKey("cloudFileVodPort") ||
                        !server.containsKey("localFileVodDomain") || !server.containsKey("localFileVodPort")) {
                    int code = ioTResponse != null ? ioTResponse.getCode() : 0;
                    String msg = ioTResponse != null ? ioTResponse.getMessage() : "";
                    reportServerQuery(taskId, request != null ? request.getId() : "", code, msg);

                    if (!matchesTaskId(taskId)) {
                        return;
                    }
                    taskInfo.setServerError(code, msg);
                    taskInfo.setTestServer((TestServerInfo) null);

                    notifyListener();
                    return;
                }

                if (!matchesTaskId(taskId)) {
                    return;
                }
                testServer = new TestServerInfo();
                testServer.setStreamingDomain(server.getString("streamingDomain"));
                // fastjson's getIntValue yields 0 when a port value is null, so a present but null
                // port ends up as port 0.
                testServer.setStreamingPort(server.getIntValue("streamingPort"));
                testServer.setCloudFileVodDomain(server.getString("cloudFileVodDomain"));
                testServer.setCloudFileVodPort(server.getIntValue("cloudFileVodPort"));
                testServer.setLocalFileVodDomain(server.getString("localFileVodDomain"));
                testServer.setLocalFileVodPort(server.getIntValue("localFileVodPort"));

                taskInfo.setServerSuccess();
                taskInfo.setTestServer(testServer);

                reportServerQuery(taskId, ioTResponse.getId(), ioTResponse.getCode(), ioTResponse.getMessage());

                // The run is checked again after the report call. The three checks are then
                // started one after another without waiting, and their results come back through
                // callbacks in any order.
                if (!matchesTaskId(taskId)) {
                    return;
                }
                startPingTest(taskId, testServer);
                startTelnetTest(taskId, testServer);
                startMtuTest(taskId, testServer);
            }
        });
    }

    /**
     * True only when the given id equals the current run's id; every callback uses this to drop
     * results from older runs.
     */
    private boolean matchesTaskId(String taskId) {
        return taskId.equals(this.taskId);
    }

    /**
     * Returns true when the task is not in the list, so removing a task that is already gone
     * counts as success.
     */
    private boolean removePending(CancellableTask task) {
        if (pendingTasks != null && pendingTasks.size() != 0 && pendingTasks.contains(task)) {
            return pendingTasks.remove(task);
        }
        return true;
    }

    /**
     * Recreates the list if it is null. Returns false without adding when the given run is no
     * longer current.
     */
    private boolean addPending(String taskId, CancellableTask task) {
        if (pendingTasks == null) {
            pendingTasks = Collections.synchronizedList(new LinkedList<CancellableTask>());
        }
        if (!matchesTaskId(taskId)) {
            return false;
        }
        return pendingTasks.add(task);
    }

    /**
     * The MTU probe targets only the streaming domain, so the run has exactly one MTU record.
     */
    private void startMtuTest(final String taskId, TestServerInfo testServer) {
        MtuParams mtuParams = new MtuParams();
        mtuParams.setIp(testServer.getStreamingDomain());

        runMtuTask(taskId, mtuParams);
    }

    private void startPingTest(String taskId, TestServerInfo testServer) {
        // A new list per run, so the count of three counts only this run's pings.
        pingResults = new LinkedList<>();

        PingRequest pingRequest = new PingRequest();
        pingRequest.setIp(testServer.getStreamingDomain());
        runPingTask(taskId, pingRequest);

        pingRequest = new PingRequest();
        pingRequest.setIp(testServer.getCloudFileVodDomain());
        runPingTask(taskId, pingRequest);

        pingRequest = new PingRequest();
        pingRequest.setIp(testServer.getLocalFileVodDomain());
        runPingTask(taskId, pingRequest);
    }

    private void startTelnetTest(String taskId, TestServerInfo testServer) {
        telnetResults = new LinkedList<>();

        TelnetParams telnetRequest = new TelnetParams();
        telnetRequest.setIp(testServer.getStreamingDomain());
        telnetRequest.setPort(testServer.getStreamingPort());
        runTelnetTask(taskId, telnetRequest);

        telnetRequest = new TelnetParams();
        telnetRequest.setIp(testServer.getCloudFileVodDomain());
        telnetRequest.setPort(testServer.getCloudFileVodPort());
        runTelnetTask(taskId, telnetRequest);

        telnetRequest = new TelnetParams();
        telnetRequest.setIp(testServer.getLocalFileVodDomain());
        telnetRequest.setPort(testServer.getLocalFileVodPort());
        runTelnetTask(taskId, telnetRequest);
    }

    /**
     * Both outcomes fill the single MTU slot so the run can reach completion. A cancel stores a
     * placeholder without reporting, while a result is reported first and then stored.
     */
    private void runMtuTask(final String taskId, final MtuParams mtuRequest) {
        if (!matchesTaskId(taskId)) {
            return;
        }

        final MtuDetectTask mtuTask = new MtuDetectTask();
        addPending(taskId, mtuTask);
        mtuTask.execute(mtuRequest, new BackgroundTask.ResultCallback<MtuResult>() {
            @Override
            public void onCancel() {
                mtuRequest.getIp();
                removePending(mtuTask);

                if (!matchesTaskId(taskId)) {
                    return;
                }
                MtuRecord record = new MtuRecord();
                MtuResult diagnosisResult = new MtuResult();
                // -1 is the value reportMtuResult treats as a failed measurement, so the
                // placeholder reads as a failure.
                diagnosisResult.setMtu(-1);
                record.setRequest(mtuRequest);
                record.setResult(diagnosisResult);
                synchronized (lock) {
                    taskInfo.setMtuResult(record);
                    notifyListener();
                }
            }

            @Override
            public void onResult(MtuResult result) {
                mtuRequest.getIp();
                result.getMtu();
                removePending(mtuTask);
                if (!matchesTaskId(taskId)) {
                    return;
                }

                MtuRecord record = new MtuRecord();
                record.setRequest(mtuRequest);
                record.setResult(result);
                reportMtuResult(mtuRequest, result);

                synchronized (lock) {
                    taskInfo.setMtuResult(record);
                    notifyListener();
                }

            }
        });
    }

    /**
     * Each of the three pings adds exactly one record, whether it finishes or is cancelled, which
     * is what lets the count reach three.
     */
    private void runPingTask(final String taskId, final PingRequest request) {
        if (!matchesTaskId(taskId)) {
            return;
        }

        final PingTask pingTask = new PingTask();
        addPending(taskId, pingTask);
        pingTask.execute(request, new BackgroundTask.ResultCallback<PingResult>() {
            @Override
            public void onCancel() {
                removePending(pingTask);
                if (!matchesTaskId(taskId)) {
                    return;
                }
                PingRecord record = new PingRecord();
                PingResult result = new PingResult();
                // A cancelled ping is stored as a failed record but is not sent to
                // DiagnosisReporter.
                result.setIsSuc(Boolean.FALSE);
                record.setRequest(request);
                record.setResult(result);
                synchronized (lock) {
                    pingResults.add(record);
                    // 三个服务器的结果都到齐后再通知
                    if (pingResults.size() == 3) {
                        taskInfo.setPingResults(pingResults);
                        notifyListener();
                    }
                }
            }

            @Override
            public void onResult(PingResult result) {
                removePending(pingTask);
                if (!matchesTaskId(taskId)) {
                    return;
                }
                PingRecord record = new PingRecord();
                record.setRequest(request);
                record.setResult(result);

                result.toString();

                reportPingDiagnosis(request, result);

                synchronized (lock) {
                    pingResults.add(record);
                    // With two results in, the ping slot stays null and the listener sees only the
                    // progress of other checks. The third record hands the whole list over and
                    // triggers a notification.
                    if (pingResults.size() == 3) {
                        taskInfo.setPingResults(pingResults);
                        notifyListener();
                    }
                }
            }
        });
    }

    private void runTelnetTask(final String taskId, final TelnetParams request) {
        if (!matchesTaskId(taskId)) {
            return;
        }

        final TelnetTask task = new TelnetTask();
        addPending(taskId, task);
        // Telnet goes through AsyncWorker.Callback2 instead of BackgroundTask.ResultCallback, but
        // it follows the same onCancel/onResult pattern and counting as ping.
        task.execute(request, new AsyncWorker.Callback2<TelnetResult>() {
            @Override
            public void onCancel() {
                request.getIp();
                request.getPort();
                removePending(task);
                if (!matchesTaskId(taskId)) {
                    return;
                }
                TelnetRecord record = new TelnetRecord();
                TelnetResult result = new TelnetResult();
                // A cancelled connection attempt counts as a failure, so the telnet count of three
                // can still complete.
                result.setSuccess(Boolean.FALSE);
                record.setRequest(request);
                record.setResult(result);
                synchronized (lock) {
                    telnetResults.add(record);
                    // 三个服务器的结果都到齐后再通知
                    if (telnetResults.size() == 3) {
                        taskInfo.setTelnetResults(telnetResults);
                        notifyListener();
                    }
                }
            }

            @Override
            public void onResult(TelnetResult result) {
                request.getIp();
                request.getPort();
                result.isSuccess();
                removePending(task);
                if (!matchesTaskId(taskId)) {
                    return;
                }

                TelnetRecord record = new TelnetRecord();
                record.setRequest(request);
                record.setResult(result);
                reportTelnetDiagnosis(request, result);

                synchronized (lock) {
                    telnetResults.add(record);
                    if (telnetResults.size() == 3) {
                        taskInfo.setTelnetResults(telnetResults);
                        notifyListener();
                    }
                }
            }
        });
    }

    private void reportTelnetDiagnosis(TelnetParams request, TelnetResult result) {
        TelnetDiagnosisResult diagnosisResult = new TelnetDiagnosisResult();
        // Uses the current taskId field; callbacks reach this method only after matching it, so it
        // equals the run's captured id.
        diagnosisResult.setTaskId(taskId);
        diagnosisResult.setIp(request.getIp());
        // The type is omitted when the address matches none of the three server domains.
        String type = resolveType(request.getIp());
        if (!StringUtil.isNullOrEmpty(type)) {
            diagnosisResult.setType(type);
        }
        diagnosisResult.setPort(request.getPort());
        int errorCode = 0;
        String errorMessage = "failed";
        // Code 200 with "success" when the connection succeeded; otherwise the defaults 0 and
        // "failed" stay.
        if (result.isSuccess()) {
            errorCode = 200;
            errorMessage = "success";
        }
        DiagnosisInfo info = DiagnosisInfo.builder()
                .version("1.0.0").method("portDiagnosis")
                .code(errorCode).message(errorMessage)
                .params(diagnosisResult).build();
        DiagnosisReporter.getInstance().report(info);
    }

    private void reportPingDiagnosis(PingRequest request, PingResult result) {
        PingDiagnosisResult pingResult = new PingDiagnosisResult();
        pingResult.setTaskId(taskId);
        pingResult.setIp(request.getIp());
        String type = resolveType(request.getIp());
        if (!StringUtil.isNullOrEmpty(type)) {
            pingResult.setType(type);
        }
        int errorCode = 0;
        String errorMessage = "failed";
        // RTT figures and loss are sent only for a successful ping; a failed ping sends just the
        // raw output.
        if (result.isSuc()) {
            errorCode = 200;
            errorMessage = "success";
            pingResult.setRtt(new RTT(toDouble(result.getMinRTT()),
                    toDouble(result.getMaxRTT()), toDouble(result.getAvgRTT()), result.getOriginalResult()));
            pingResult.setLoss(result.getPacketLoss());
        } else {
            pingResult.setOriginalResult(result.getOriginalResult());
        }
        DiagnosisInfo info = DiagnosisInfo.builder()
                .version("1.0.0").method("pingDiagnosis")
                .code(errorCode).message(errorMessage)
                .params(pingResult).build();
        DiagnosisReporter.getInstance().report(info);
    }

    private void reportServerQuery(String taskId, String requestId, int code, String msg) {
        GetTestServerDiagnosisResult result = new GetTestServerDiagnosisResult();
        result.setTaskId(taskId);
        result.setRequestId(requestId);
        // A null or empty message is sent as "", so the report always carries a string.
        String message = StringUtil.isNullOrEmpty(msg) ? "" : msg;
        DiagnosisInfo info = DiagnosisInfo.builder()
                .version("1.0.0").method("queryOperationServerDiagnosis")
                .code(code)
                .message(message)
                .params(result).build();
        DiagnosisReporter.getInstance().report(info);
    }

    private void reportMtuResult(MtuParams request, MtuResult result) {
        MTUDiagnosisResult mtuResult = new MTUDiagnosisResult();
        mtuResult.setTaskId(taskId);
        mtuResult.setIp(request.getIp());
        int errorCode = 0;
        String errorMessage = "failed";
        // An MTU of -1 means failure: the mtu field is left unset and the code stays 0 with
        // "failed".
        if (result.getMtu() != -1) {
            mtuResult.setMtu(result.getMtu());
            errorCode = 200;
            errorMessage = "success";
        }
        DiagnosisInfo info = DiagnosisInfo.builder()
                .version("1.0.0").method("mtuDiagnosis")
                .code(errorCode).message(errorMessage)
                .params(mtuResult).build();
        DiagnosisReporter.getInstance().report(info);
    }

    // 根据地址判断属于哪类测试服务器
    private String resolveType(String ip) {
        // Domains are checked in this order: streaming, then local, then cloud, and the first
        // match wins. For example, if the streaming and cloud domains are the same host, probes to
        // it are labelled "streaming". testServer is set here because reports run only after a
        // valid server reply.
        if (ip.equals(testServer.getStreamingDomain())) {
            return "streaming";
        } else if (ip.equals(testServer.getLocalFileVodDomain())) {
            return "localFileVod";
        } else if (ip.equals(testServer.getCloudFileVodDomain())) {
            return "cloudFileVod";
        } else {
            return "";
        }
    }

    /**
     * All four slots must be set. Ping and telnet get set only at their third record, so partial
     * results keep this false.
     */
    private boolean isTaskInfoComplete() {
        return taskInfo.getTestServer() != null && taskInfo.getPingResults() != null
                && taskInfo.getTelnetResults() != null && taskInfo.getMtuResult() != null;
    }

    private void notifyListener() {
        // A server error ends the run at once with onComplete, without the listener-null or
        // task-id checks done below; the probe checks never started on those paths.
        if (taskInfo.hasServerError()) {
            if (listener != null) {
                listener.onComplete(taskInfo);
            }
            return;
        }
        if (listener == null) {
            return;
        }
        if (!matchesTaskId(taskId)) {
            return;
        }

        // Each finished check calls this, so the earlier arrivals produce onProgress. For example,
        // MTU first and ping second each give onProgress, and the third telnet record then gives
        // onComplete.
        if (isTaskInfoComplete()) {
            listener.onComplete(taskInfo);
        } else {
            listener.onProgress(taskInfo);
        }
    }
}
