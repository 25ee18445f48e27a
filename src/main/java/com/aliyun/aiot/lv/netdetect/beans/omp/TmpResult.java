/*
 * Holds the outcome of one check, labelled TMP in its text form, with the same five fields and
 * accessors as OmpResult. Only Java's defaults apply, so success is false and code and costTime
 * are 0 until they are set.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

public class TmpResult {
    private int code;
    private long costTime;
    private String requestId;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public long getCostTime() {
        return costTime;
    }

    @Override
    public String toString() {
        // The text is labelled TMPDetectResult rather than with the class name, and the success
        // field is printed under the key isSuccess.
        return "TMPDetectResult{" +
                "isSuccess=" + success +
                ", code=" + code +
                ", costTime=" + costTime +
                ", requestId='" + requestId + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isSuccess() {
        return success;
    }
}
