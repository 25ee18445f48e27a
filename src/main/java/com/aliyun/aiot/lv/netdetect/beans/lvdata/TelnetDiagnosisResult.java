/*
 * Mutable result of one port check under a task: the ip, its type and the port. The strings start
 * as null.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class TelnetDiagnosisResult {
    private String taskId;
    private String ip;
    private String type;
    /**
     * A primitive int, so an unset port reads and prints as 0, never null.
     */
    private int port;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "TelnetDiagnosisResult{" + "taskId=" + taskId + ", " + "ip=" + ip + ", " + "type=" + type + ", " + "port=" + port + "}";
    }
}
