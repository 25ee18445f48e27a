/*
 * Holds the target and timeout for a telnet check: an IP string, a port that is 0 until set, and a
 * timeout in milliseconds.
 */
package com.aliyun.aiot.lv.netdetect.beans.telnet;

public class TelnetParams {
    private String ip;
    private int port;
    /**
     * 默认3s
     */
    private int timeoutInMilliseconds = 3000;

    public String getIp() {
        return ip;
    }

    @Override
    public String toString() {
        return "TelnetParams{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", timeoutInMilliseconds=" + timeoutInMilliseconds +
                '}';
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getTimeoutInMilliseconds() {
        return timeoutInMilliseconds;
    }

    public int getPort() {
        return port;
    }
}
