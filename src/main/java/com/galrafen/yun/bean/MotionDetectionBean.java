package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MotionDetectionBean implements Parcelable {

    /** As the device sends them: the arming plan (7 days x 8 x {startHour, startMinute, endHour, endMinute}) and the motion grid, as JSON texts. */
    @com.google.gson.annotations.SerializedName("AlarmTime")
    private String alarmTime;
    @com.google.gson.annotations.SerializedName("MotionScope")
    private String motionScope;
    private java.util.Map<Integer, java.util.List<RecordPlanTime>> alarmTimeMap;
    private java.util.List<String> motionScopeList;

    public MotionDetectionBean() {
    }

    /** Reads AlarmTime into the periods of each day, as the record plans are read. */
    public void parseAlarmTime() {
        RecordPlanBean plan = new RecordPlanBean();
        plan.setRecordSched(alarmTime);
        plan.parseRecordSched();
        alarmTimeMap = plan.getRecordSchedMap();
    }

    /** Reads MotionScope into its rows. */
    public void parseMotionScope() {
        motionScopeList = new java.util.ArrayList<>();
        if (motionScope == null || motionScope.isEmpty()) return;
        for (com.google.gson.JsonElement row : com.google.gson.JsonParser.parseString(motionScope).getAsJsonArray()) {
            motionScopeList.add(row.isJsonPrimitive() ? row.getAsString() : row.toString());
        }
    }

    protected MotionDetectionBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MotionDetectionBean> CREATOR = new Creator<MotionDetectionBean>() {
        @Override
        public MotionDetectionBean createFromParcel(Parcel in) {
            return new MotionDetectionBean(in);
        }

        @Override
        public MotionDetectionBean[] newArray(int size) {
            return new MotionDetectionBean[size];
        }
    };
}
