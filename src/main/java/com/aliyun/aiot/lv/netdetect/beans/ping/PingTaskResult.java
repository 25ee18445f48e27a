/*
 * Holds the parsed outcome of one ping run: a success flag, sent and received packet counts, the
 * loss rate, four round-trip statistics and the raw output text. The counts start at -1, which
 * marks a count that was never set as distinct from a real 0. Success, loss and the round-trip
 * values are boxed types that stay null until set. Transmitted and mDevRTT have setters but no
 * getters, so they can be read only through toString.
 */
package com.aliyun.aiot.lv.netdetect.beans.ping;

public class PingTaskResult {
    /**
     * 是否成功
     */
    private Boolean isSuc;
    /**
     * 已发送的包
     */
    private int transmitted = -1;
    /**
     * 已接受的包
     */
    private int received = -1;
    /**
     * 丢包率
     */
    private Float packetLoss;
    /**
     * Boxed round-trip values, so null means none was set, which differs from a measured 0.
     */
    private Double minRTT;
    private Double avgRTT;
    private Double maxRTT;
    private Double mDevRTT;
    private String originalResult;

    public Double getAvgRTT() {
        return avgRTT;
    }

    public Double getMinRTT() {
        return minRTT;
    }

    public Double getMaxRTT() {
        return maxRTT;
    }

    public String getOriginalResult() {
        return originalResult;
    }

    @Override
    public String toString() {
        return "PingTaskResult{" +
                "isSuc=" + isSuc +
                ", transmitted=" + transmitted +
                ", received=" + received +
                ", packetLoss=" + packetLoss +
                ", minRTT=" + minRTT +
                ", avgRTT=" + avgRTT +
                ", maxRTT=" + maxRTT +
                ", mDevRTT=" + mDevRTT +
                ", originalResult='" + originalResult + '\'' +
                '}';
    }

    public void setReceived(int received) {
        this.received = received;
    }

    public void setMaxRTT(Double maxRTT) {
        this.maxRTT = maxRTT;
    }

    public void setTransmitted(int transmitted) {
        this.transmitted = transmitted;
    }

    public void setMinRTT(Double minRTT) {
        this.minRTT = minRTT;
    }

    public void setIsSuc(Boolean suc) {
        isSuc = suc;
    }

    public void setMDevRTT(Double mDevRTT) {
        this.mDevRTT = mDevRTT;
    }

    public void setAvgRTT(Double avgRTT) {
        this.avgRTT = avgRTT;
    }

    public void setPacketLoss(Float packetLoss) {
        this.packetLoss = packetLoss;
    }

    public void setOriginalResult(String originalResult) {
        this.originalResult = originalResult;
    }

    /**
     * Returns the boxed flag, which is null until setIsSuc is called, so unboxing it into a
     * boolean before then throws NullPointerException.
     */
    public Boolean isSuc() {
        return isSuc;
    }

    public Float getPacketLoss() {
        return packetLoss;
    }

    public int getReceived() {
        return received;
    }
}
