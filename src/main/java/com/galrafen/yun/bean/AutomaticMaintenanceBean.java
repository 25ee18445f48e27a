/*
 * Holds a device's automatic reboot schedule: a mode, a time for each schedule kind, and the day,
 * week and month lists, read and written as JSON by Gson. Before a write, setSure pads or trims
 * the lists to fixed sizes and turns missing or null entries into 0. The object is also Parcelable
 * and carries the lists through writeValue, so null lists stay null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AutomaticMaintenanceBean implements Parcelable {
    /** The AutoReboot fields the device reads and writes; the view model sends only these (@Expose). */
    @Expose
    @SerializedName("AutoRebootMode")
    private int autoRebootMode;
    @Expose
    @SerializedName("DayList")
    private List<Integer> dayList;
    @Expose
    @SerializedName("DayTime")
    private int dayTime;
    @Expose
    @SerializedName("WeekTime")
    private int weekTime;
    @Expose
    @SerializedName("MonTime")
    private int monTime;
    @Expose
    @SerializedName("WeekList")
    private List<Integer> weekList;
    @Expose
    @SerializedName("MonList")
    private List<Integer> monList;

    /**
     * Makes sure the lists have the sizes the device expects before a write: DayList 5 entries
     * (year, month, day, hour, minute), WeekList 7 flags (Sunday first) and MonList 31 flags.
     */
    public void setSure() {
        // Each call replaces the field with a new list, so a list obtained earlier from getDayList
        // no longer belongs to this object.
        dayList = fill(dayList, 5);
        weekList = fill(weekList, 7);
        monList = fill(monList, 31);
    }

    /**
     * Copies list into a new list of exactly size entries: positions past the end of list, null
     * entries and a null list all give 0, and extra entries are dropped. For example, [3, null]
     * with size 5 gives [3, 0, 0, 0, 0], and an 8-entry list with size 7 keeps its first 7.
     */
    private static List<Integer> fill(List<Integer> list, int size) {
        List<Integer> result = new java.util.ArrayList<>();
        for (int i = 0; i < size; i++) {
            Integer value = list != null && i < list.size() ? list.get(i) : null;
            result.add(value == null ? 0 : value);
        }
        return result;
    }

    public int getAutoRebootMode() {
        return autoRebootMode;
    }

    public void setAutoRebootMode(int autoRebootMode) {
        this.autoRebootMode = autoRebootMode;
    }

    /**
     * Returns the field itself, which is null until Gson, a parcel or setSure fills it; changes
     * made through it change this object.
     */
    public List<Integer> getDayList() {
        return dayList;
    }

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public int getWeekTime() {
        return weekTime;
    }

    public void setWeekTime(int weekTime) {
        this.weekTime = weekTime;
    }

    public int getMonTime() {
        return monTime;
    }

    public void setMonTime(int monTime) {
        this.monTime = monTime;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public List<Integer> getMonList() {
        return monList;
    }

    public AutomaticMaintenanceBean() {
    }

    protected AutomaticMaintenanceBean(Parcel in) {
        autoRebootMode = in.readInt();
        // readValue rebuilds a list written by writeValue as an ArrayList of its Integer entries,
        // and a null list as null; the unchecked cast relies on that.
        dayList = (List<Integer>) in.readValue(getClass().getClassLoader());
        dayTime = in.readInt();
        weekTime = in.readInt();
        monTime = in.readInt();
        weekList = (List<Integer>) in.readValue(getClass().getClassLoader());
        monList = (List<Integer>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(autoRebootMode);
        dest.writeValue(dayList);
        dest.writeInt(dayTime);
        dest.writeInt(weekTime);
        dest.writeInt(monTime);
        dest.writeValue(weekList);
        dest.writeValue(monList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutomaticMaintenanceBean> CREATOR = new Creator<AutomaticMaintenanceBean>() {
        @Override
        public AutomaticMaintenanceBean createFromParcel(Parcel in) {
            return new AutomaticMaintenanceBean(in);
        }

        @Override
        public AutomaticMaintenanceBean[] newArray(int size) {
            return new AutomaticMaintenanceBean[size];
        }
    };
}
