/*
 * Mutable result of one ping under a task: the target ip and its type, the round-trip figures, the
 * loss, and the raw text. Every field can be null until set.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class PingDiagnosisResult {
    private String taskId;
    private String ip;
    private String type;
    /**
     * RTT has no toString of its own, so toString prints this field in Object's default class@hash
     * form, not its values.
     */
    private RTT rtt;
    /**
     * Boxed, so a missing loss is null rather than 0.
     */
    private Float loss;
    /**
     * Kept beside the parsed rtt and loss; nothing here checks that they agree.
     */
    private String originalResult;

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

    public RTT getRtt() {
        return rtt;
    }

    public void setRtt(RTT rtt) {
        this.rtt = rtt;
    }

    public Float getLoss() {
        return loss;
    }

    public void setLoss(Float loss) {
        this.loss = loss;
    }

    public String getOriginalResult() {
        return originalResult;
    }

    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    @Override
    public String toString() {
        return "PingDiagnosisResult{" + "taskId=" + taskId + ", " + "ip=" + ip + ", " + "type=" + type + ", " + "rtt=" + rtt + ", " + "loss=" + loss + ", " + "originalResult=" + originalResult + "}";
    }
}
