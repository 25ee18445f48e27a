/*
 * Target of one MTU probe. Only ip can be set, so every instance keeps mtu 1500, minMtu 2 and
 * timeout 10, and nothing checks that minMtu stays below mtu.
 */
package com.aliyun.aiot.lv.netdetect.beans.mtu;

public class MtuParams {
    private String ip;
    private int mtu = 1500;
    private int minMtu = 2;
    private int timeout = 10;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getMtu() {
        return mtu;
    }

    public int getMinMtu() {
        return minMtu;
    }

    public int getTimeout() {
        return timeout;
    }

    @Override
    public String toString() {
        return "MtuParams{" + "ip=" + ip + ", " + "mtu=" + mtu + ", " + "minMtu=" + minMtu + ", " + "timeout=" + timeout + "}";
    }
}
