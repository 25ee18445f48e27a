package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AutomaticMaintenanceBean implements Parcelable {
    private int autoRebootMode;
    private List<Integer> dayList;
    private int dayTime;
    private int weekTime;
    private int monTime;
    @SerializedName("WeekList")
    private List<Integer> weekList;
    private List<Integer> monList;

    public int getAutoRebootMode() {
        return autoRebootMode;
    }

    public void setAutoRebootMode(int autoRebootMode) {
        this.autoRebootMode = autoRebootMode;
    }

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
