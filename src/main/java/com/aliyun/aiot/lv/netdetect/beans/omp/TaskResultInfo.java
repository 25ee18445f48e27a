/*
 * Pairs a task id with its TaskResult in a plain mutable holder; both fields start null until set,
 * and toString prints them in that order.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

public class TaskResultInfo {
    private String taskId;
    private TaskResult taskResult;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public TaskResult getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(TaskResult taskResult) {
        this.taskResult = taskResult;
    }

    @Override
    public String toString() {
        return "TaskResultInfo{" + "taskId=" + taskId + ", " + "taskResult=" + taskResult + "}";
    }
}
