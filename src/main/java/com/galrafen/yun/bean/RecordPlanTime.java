/*
 * Holds one recording period as start and end hour and minute. It is observable for data binding
 * and Parcelable. Each setter stores its value and then calls notifyPropertyChanged with a
 * generated property id, so a layout bound to the matching @Bindable getter refreshes.
 * RecordPlanBean.parseSched fills the four fields through these setters.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class RecordPlanTime extends BaseObservable implements Parcelable {
    /**
     * No check keeps hours in 0-23 or minutes in 0-59, and any int is stored and parcelled as
     * given.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    @Bindable
    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
        // The id passed must be the one generated for this property; another id would refresh a
        // different binding and leave this one stale.
        notifyPropertyChanged(208);
    }

    @Bindable
    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
        notifyPropertyChanged(209);
    }

    @Bindable
    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
        notifyPropertyChanged(71);
    }

    @Bindable
    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
        notifyPropertyChanged(72);
    }

    public RecordPlanTime() {
    }

    /**
     * Reads the four ints in the order writeToParcel writes them: start hour, start minute, end
     * hour, end minute.
     */
    protected RecordPlanTime(Parcel in) {
        startHour = in.readInt();
        startMinute = in.readInt();
        endHour = in.readInt();
        endMinute = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startHour);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordPlanTime> CREATOR = new Creator<RecordPlanTime>() {
        @Override
        public RecordPlanTime createFromParcel(Parcel in) {
            return new RecordPlanTime(in);
        }

        @Override
        public RecordPlanTime[] newArray(int size) {
            return new RecordPlanTime[size];
        }
    };
}
