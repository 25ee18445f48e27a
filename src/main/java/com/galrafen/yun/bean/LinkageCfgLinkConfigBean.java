package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LinkageCfgLinkConfigBean {
    @SerializedName("WeekList")
    private List<Integer> weekList;
    private List<RecordPlanTime> mRecordSchedMap;
    public int Preset;
    @SerializedName("AlarmMode")
    private int alarmMode;
    public int PresetNo;
    public List<Integer> alarmOutList;

    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    public List<RecordPlanTime> getmRecordSchedMap() {
        return mRecordSchedMap;
    }

    public void setmRecordSchedMap(List<RecordPlanTime> mRecordSchedMap) {
        this.mRecordSchedMap = mRecordSchedMap;
    }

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
