/*
 * Mutable result of one thing-service run on the test device: the task, device and request ids,
 * plus a cost. Every field is a nullable reference, and toString prints unset ones as "null".
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class TMPDiagnosisResult {
    private String taskId;
    private String iotId;
    private String requestId;
    /**
     * Boxed, so an unset cost is null rather than 0; the unit is not fixed here.
     */
    private Long cost;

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

    public Long getCost() {
        return cost;
    }

    public void setCost(Long cost) {
        this.cost = cost;
    }

    @Override
    public String toString() {
        return "TMPDiagnosisResult{" + "taskId=" + taskId + ", " + "iotId=" + iotId + ", " + "requestId=" + requestId + ", " + "cost=" + cost + "}";
    }
}
