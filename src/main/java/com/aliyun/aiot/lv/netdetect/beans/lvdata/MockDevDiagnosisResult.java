/*
 * Mutable ids for one test-device run: the task, the device (iotId) and the request. Each is null
 * until set, and toString prints an unset id as "null".
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class MockDevDiagnosisResult {
    private String taskId;
    private String iotId;
    private String requestId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "MockDevDiagnosisResult{" + "taskId=" + taskId + ", " + "iotId=" + iotId + ", " + "requestId=" + requestId + "}";
    }
}
