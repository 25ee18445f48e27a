package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LinkageCfgLinkConfigBean extends LinkBaseConfigBean {
    public int Preset;
    @SerializedName("AlarmMode")
    private int alarmMode;
    public int PresetNo;
    public List<Integer> alarmOutList;

    public void setPreset(int Preset) {
        this.Preset = Preset;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public void setPresetNo(int PresetNo) {
        this.PresetNo = PresetNo;
    }
}
