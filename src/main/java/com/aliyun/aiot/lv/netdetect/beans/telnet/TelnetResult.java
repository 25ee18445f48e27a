/*
 * Holds whether one port check succeeded; success stays false until setSuccess is called, and
 * toString prints it.
 */
package com.aliyun.aiot.lv.netdetect.beans.telnet;

public class TelnetResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "TelnetResult{" + "success=" + success + "}";
    }
}
