package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AutomaticMaintenanceBean implements Parcelable {
    private String autoRebootMode;
    private List<String> dayList;
    private int dayTime;
    private int weekTime;
    private int monTime;

    public String getAutoRebootMode() {
        return autoRebootMode;
    }

    public List<String> getDayList() {
        return dayList;
    }

    public int getDayTime() {
        return dayTime;
    }

    public int getWeekTime() {
        return weekTime;
    }

    public int getMonTime() {
        return monTime;
    }

    public AutomaticMaintenanceBean() {
    }

    protected AutomaticMaintenanceBean(Parcel in) {
        autoRebootMode = in.readString();
        dayList = in.createStringArrayList();
        dayTime = in.readInt();
        weekTime = in.readInt();
        monTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(autoRebootMode);
        dest.writeStringList(dayList);
        dest.writeInt(dayTime);
        dest.writeInt(weekTime);
        dest.writeInt(monTime);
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
