package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LightCfgLinkConfigBean {
    @SerializedName("WeekList")
    private List<Integer> weekList;
    private List<RecordPlanTime> mRecordSchedMap;
    @SerializedName("Enable")
    private int enable;
    @SerializedName("AlarmMode")
    private int alarmMode;
    @SerializedName("Duration")
    private int duration;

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
