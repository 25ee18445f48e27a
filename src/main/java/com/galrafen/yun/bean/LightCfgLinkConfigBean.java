package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class LightCfgLinkConfigBean extends LinkBaseConfigBean {
    @SerializedName("Enable")
    private int enable;
    @SerializedName("AlarmMode")
    private int alarmMode;
    @SerializedName("Duration")
    private int duration;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
