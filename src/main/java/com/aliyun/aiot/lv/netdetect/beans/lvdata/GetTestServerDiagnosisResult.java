/*
 * Mutable pair of the task id and request id from a test-server lookup. toString prints both in
 * key=value form and shows an unset id as "null".
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class GetTestServerDiagnosisResult {
    private String taskId;
    private String requestId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "GetTestServerDiagnosisResult{" + "taskId=" + taskId + ", " + "requestId=" + requestId + "}";
    }
}
