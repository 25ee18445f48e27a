package com.aliyun.aiot.lv.networkutils.beans;

/**
 * Options of one ping run. mtuDiscovery: 0 forbids fragmenting (the DF bit is set), 1 fragments
 * only where needed, 2 always allows fragmenting; any other value leaves the system default.
 */
public class PingParams {
    private String dest;
    private int count;
    private int size;
    private int timeout;
    private int mtuDiscovery = -1;

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMtuDiscovery() {
        return mtuDiscovery;
    }

    public void setMtuDiscovery(int mtuDiscovery) {
        this.mtuDiscovery = mtuDiscovery;
    }

    @Override
    public String toString() {
        return "PingParams{" + "dest=" + dest + ", " + "count=" + count + ", " + "size=" + size + ", " + "timeout=" + timeout + ", " + "mtuDiscovery=" + mtuDiscovery + "}";
    }
}
