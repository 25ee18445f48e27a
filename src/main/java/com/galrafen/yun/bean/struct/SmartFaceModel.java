/*
 * Holds one face result: a RectParam, version, temperature-valid flag, liveness, emask, and two
 * temperature values kept as strings. It has only getters and no constructor that takes values, so
 * no code in this class sets its fields, and each getter returns the field as stored.
 */
package com.galrafen.yun.bean.struct;

public class SmartFaceModel {
    private RectParam rectParam;
    private int dwVersion;
    private int temp_valid;
    private int liveness;
    private String temp;
    private String max_temp;
    private int emask;

    public RectParam getRectParam() {
        return rectParam;
    }

    public int getDwVersion() {
        return dwVersion;
    }

    public int getTemp_valid() {
        return temp_valid;
    }

    public int getLiveness() {
        return liveness;
    }

    public String getTemp() {
        return temp;
    }

    public String getMax_temp() {
        return max_temp;
    }

    public int getEmask() {
        return emask;
    }
}
