/*
 * Round-trip figures fixed at construction, with only getters. The constructor does not check that
 * min <= avg <= max.
 */
package com.aliyun.aiot.lv.netdetect.beans.lvdata;

public class RTT {
    private double min;
    private double max;
    private double avg;
    private String raw;

    public RTT(double min, double max, double avg, String raw) {
        this.min = min;
        this.max = max;
        this.avg = avg;
        this.raw = raw;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getAvg() {
        return avg;
    }

    public String getRaw() {
        return raw;
    }
}
