/*
 * Holds the weekday list and periods that LightCfgLinkConfigBean and LightCfgLinkConfigPersonBean
 * inherit along with the parcel layout. parseArray turns the raw AlarmTime rows into
 * RecordPlanTime periods; the person variant's parseRecordSched only calls it. Only weekList and
 * mRecordSchedMap go into the parcel, so the periods travel only once parseArray or the setter has
 * filled the list.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LinkBaseConfigBean implements Parcelable {
    @SerializedName("WeekList")
    private List<Integer> weekList;
    /**
     * Filled by parseArray or its setter, not from AlarmTime directly.
     */
    private List<RecordPlanTime> mRecordSchedMap;
    /** The arming periods as the device sends them: [startHour, startMinute, endHour, endMinute] each. */
    @SerializedName("AlarmTime")
    private List<List<Integer>> alarmTime;

    /** Turns AlarmTime into the periods the time screens edit; all-zero periods are empty. */
    public void parseArray() {
        // With no AlarmTime the method returns before replacing the list, so mRecordSchedMap keeps
        // its earlier value, such as one read from a parcel.
        if (alarmTime == null) return;
        mRecordSchedMap = new java.util.ArrayList<>();
        for (List<Integer> slot : alarmTime) {
            // Rows with fewer than four values are dropped, and values past the fourth are
            // ignored. For [[8,30,17,0],[0,0,0,0],[9]] only one period, 8:30 to 17:00, is kept.
            if (slot == null || slot.size() < 4) continue;
            if (slot.get(0) == 0 && slot.get(1) == 0 && slot.get(2) == 0 && slot.get(3) == 0) continue;
            RecordPlanTime time = new RecordPlanTime();
            time.setStartHour(slot.get(0));
            time.setStartMinute(slot.get(1));
            time.setEndHour(slot.get(2));
            time.setEndMinute(slot.get(3));
            mRecordSchedMap.add(time);
        }
    }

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

    public LinkBaseConfigBean() {
    }

    protected LinkBaseConfigBean(Parcel in) {
        weekList = (List<Integer>) in.readValue(getClass().getClassLoader());
        // alarmTime is not read here, so on a rebuilt copy parseArray returns at once and leaves
        // this parceled list in place.
        mRecordSchedMap = (List<RecordPlanTime>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(weekList);
        dest.writeValue(mRecordSchedMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkBaseConfigBean> CREATOR = new Creator<LinkBaseConfigBean>() {
        @Override
        public LinkBaseConfigBean createFromParcel(Parcel in) {
            return new LinkBaseConfigBean(in);
        }

        @Override
        public LinkBaseConfigBean[] newArray(int size) {
            return new LinkBaseConfigBean[size];
        }
    };
}
