/*
 * Target of one ping run. Only ip has a setter, so count 4, size 56, timeout 10 and mtuDiscovery
 * -1 stay as initialized for every instance. Their units are not fixed here, and toString prints
 * all five fields.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvndcase;

public class PingRequest {
    private String ip;
    private int count = 4;
    private int size = 56;
    private int timeout = 10;
    private int mtuDiscovery = -1;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getCount() {
        return count;
    }

    public int getSize() {
        return size;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getMtuDiscovery() {
        return mtuDiscovery;
    }

    @Override
    public String toString() {
        return "PingRequest{" + "ip=" + ip + ", " + "count=" + count + ", " + "size=" + size + ", " + "timeout=" + timeout + ", " + "mtuDiscovery=" + mtuDiscovery + "}";
    }
}
