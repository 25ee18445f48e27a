package com.aliyun.aiot.lv.netdetect.beans.mtu;

/**
 * One MTU probe: its target and the MTU found.
 */
public class MtuRecord {
    private MtuParams request;
    private MtuResult result;

    public void setRequest(MtuParams request) {
        this.request = request;
    }

    public MtuResult getMtuResult() {
        return result;
    }

    public void setResult(MtuResult result) {
        this.result = result;
    }
}
