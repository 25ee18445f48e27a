/*
 * Fills the protected fields of NetInfoResult directly, so code that reads the base type sees the
 * same data. The ping and port setters store one list reference in two places: in this class's
 * typed field and in the base's wildcard field. The MTU accessors read and write the base's
 * mtuInfo. The server error methods set or clear the failure flag, the server flag and the error
 * together.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

import com.aliyun.aiot.lv.netdetect.beans.lvndcase.PingRecord;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuRecord;
import com.aliyun.aiot.lv.netdetect.beans.telnet.TelnetRecord;

import java.util.List;

/**
 * The network part of a detection group as NetDiagnosisTask fills it in. A field still null
 * means its check has not reported yet.
 */
public class DiagnosisTaskInfo extends NetInfoResult {
    private boolean serverError;
    private List<PingRecord> pingResults;
    private List<TelnetRecord> telnetResults;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setServerError(int code, String msg) {
        serverError = true;
        // Both flags and the error change together here and in setServerSuccess, so
        // isGetNetInfoFailed and hasServerError stay in step.
        getNetInfoFailed = true;
        error = new LvError(code, msg);
    }

    public void setServerSuccess() {
        serverError = false;
        getNetInfoFailed = false;
        error = null;
    }

    public boolean hasServerError() {
        return serverError;
    }

    public void setTestServer(TestServerInfo testServer) {
        this.testServer = testServer;
    }

    public List<PingRecord> getPingResults() {
        return pingResults;
    }

    public void setPingResults(List<PingRecord> pingResults) {
        this.pingResults = pingResults;
        // Both fields hold the same list object, so a change made through either getter shows in
        // the other.
        this.pingRecords = pingResults;
    }

    public List<TelnetRecord> getTelnetResults() {
        return telnetResults;
    }

    public void setTelnetResults(List<TelnetRecord> telnetResults) {
        this.telnetResults = telnetResults;
        // The same list goes into both fields, as with the ping records.
        this.telnetRecords = telnetResults;
    }

    public MtuRecord getMtuResult() {
        return mtuInfo;
    }

    public void setMtuResult(MtuRecord mtuResult) {
        this.mtuInfo = mtuResult;
    }
}
