/*
 * Mutable holder for two separate completion flags and a TaskResultInfo. Both flags start false
 * and the result info starts null until the setters run. Nothing links the flags to the result, so
 * callers set each one themselves.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

public class TaskState {
    private boolean netDone;
    private boolean devDone;
    private TaskResultInfo resultInfo;

    public boolean isNetDone() {
        return netDone;
    }

    public void setNetDone(boolean netDone) {
        this.netDone = netDone;
    }

    public boolean isDevDone() {
        return devDone;
    }

    public void setDevDone(boolean devDone) {
        this.devDone = devDone;
    }

    public TaskResultInfo getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(TaskResultInfo resultInfo) {
        this.resultInfo = resultInfo;
    }

    @Override
    public String toString() {
        return "TaskState{" + "netDone=" + netDone + ", " + "devDone=" + devDone + ", " + "resultInfo=" + resultInfo + "}";
    }
}
