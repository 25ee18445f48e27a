/*
 * Holds the recording segments listed for one device, keyed by its Iotid, as a list of
 * TimeListBean entries. Each entry has a begin time, an end time and a type. Both the list holder
 * and each entry are Parcelable, so the whole list can be passed between components. The outer
 * bean writes the id as a string and the list with writeValue.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AliyunRecordFileList implements Parcelable {
    @SerializedName("Iotid")
    private String iotid;
    @SerializedName("TimeList")
    private List<AliyunRecordFileList.TimeListBean> timeList;

    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public List<AliyunRecordFileList.TimeListBean> getTimeList() {
        return timeList;
    }

    public AliyunRecordFileList() {
    }

    protected AliyunRecordFileList(Parcel in) {
        iotid = in.readString();
        // The class loader lets readValue find TimeListBean's CREATOR for each element. A null
        // list comes back null.
        timeList = (List<AliyunRecordFileList.TimeListBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iotid);
        // writeValue writes the list element by element, each TimeListBean through its own
        // writeToParcel.
        dest.writeValue(timeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunRecordFileList> CREATOR = new Creator<AliyunRecordFileList>() {
        @Override
        public AliyunRecordFileList createFromParcel(Parcel in) {
            return new AliyunRecordFileList(in);
        }

        @Override
        public AliyunRecordFileList[] newArray(int size) {
            return new AliyunRecordFileList[size];
        }
    };

    /**
     * One segment. Its three ints are kept exactly as read from the JSON, with no conversion here.
     */
    public static class TimeListBean implements Parcelable {
        @SerializedName("BeginTime")
        private int beginTime;
        @SerializedName("EndTime")
        private int endTime;
        @SerializedName("Type")
        private int type;

        public int getBeginTime() {
            return beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getType() {
            return type;
        }

        public TimeListBean() {
        }

        protected TimeListBean(Parcel in) {
            // The order of beginTime, endTime and type must match writeToParcel.
            beginTime = in.readInt();
            endTime = in.readInt();
            type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(beginTime);
            dest.writeInt(endTime);
            dest.writeInt(type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TimeListBean> CREATOR = new Creator<TimeListBean>() {
            @Override
            public TimeListBean createFromParcel(Parcel in) {
                return new TimeListBean(in);
            }

            @Override
            public TimeListBean[] newArray(int size) {
                return new TimeListBean[size];
            }
        };
    }
}
