/*
 * Mutable MTU result for one target IP under a task id. Each field is null until set.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class MTUDiagnosisResult {
    private String taskId;
    private String ip;
    /**
     * Boxed, so an unset MTU reads as null rather than 0, unlike the int in MtuResult.
     */
    private Integer mtu;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getMtu() {
        return mtu;
    }

    public void setMtu(Integer mtu) {
        this.mtu = mtu;
    }

    @Override
    public String toString() {
        return "MTUDiagnosisResult{" + "taskId=" + taskId + ", " + "ip=" + ip + ", " + "mtu=" + mtu + "}";
    }
}
