/*
 * Wraps a "Data" object that holds an action type and a three-level nested list of integers under
 * "AlarmTime". Gson fills it, and it travels between components as a Parcelable. The outer bean
 * parcels its DataBean with writeValue, which stores it as a Parcelable. The inner bean parcels
 * its nested list the same way. No getter for the action type exists, so only Gson, a parcel or
 * the setter gives it a value.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class VoiceLinkTimeBean implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public VoiceLinkTimeBean() {
    }

    protected VoiceLinkTimeBean(Parcel in) {
        // readValue rebuilds the DataBean through its CREATOR, using this class's class loader. A
        // null data is written as a null marker and comes back as null.
        data = (DataBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoiceLinkTimeBean> CREATOR = new Creator<VoiceLinkTimeBean>() {
        @Override
        public VoiceLinkTimeBean createFromParcel(Parcel in) {
            return new VoiceLinkTimeBean(in);
        }

        @Override
        public VoiceLinkTimeBean[] newArray(int size) {
            return new VoiceLinkTimeBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("ActionType")
        private int actionType;
        @SerializedName("AlarmTime")
        private List<List<List<Integer>>> alarmTime;

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public List<List<List<Integer>>> getAlarmTime() {
            return alarmTime;
        }

        public void setAlarmTime(List<List<List<Integer>>> alarmTime) {
            this.alarmTime = alarmTime;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            actionType = in.readInt();
            // Keeps the write order: the int first, then the nested list. readValue rebuilds each
            // list level from what writeValue stored, so the unchecked cast matches what
            // writeToParcel wrote.
            alarmTime = (List<List<List<Integer>>>) in.readValue(getClass().getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(actionType);
            dest.writeValue(alarmTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
