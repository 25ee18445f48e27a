package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class AudioCfgLinkConfigBean extends LinkBaseConfigBean {
    @SerializedName("Enable")
    private int enable;
    public int AudioSelected;
    @SerializedName("AlarmMode")
    private int alarmMode;
    @SerializedName("PlayCount")
    private int playCount;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setAudioSelected(int AudioSelected) {
        this.AudioSelected = AudioSelected;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
