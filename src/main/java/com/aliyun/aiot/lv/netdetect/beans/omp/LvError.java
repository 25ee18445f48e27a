/*
 * An error code and its message, fixed at construction. toString prints both, with the message in
 * quotes.
 */
package com.aliyun.aiot.lv.netdetect.beans.omp;

public class LvError {
    private int errorCode;
    private String msg;

    public LvError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "LvError{errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
