package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AudioCfgLinkConfigBean {
    @SerializedName("WeekList")
    private List<Integer> weekList;
    private List<RecordPlanTime> mRecordSchedMap;
    @SerializedName("Enable")
    private int enable;
    public int AudioSelected;
    @SerializedName("AlarmMode")
    private int alarmMode;
    @SerializedName("PlayCount")
    private int playCount;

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
