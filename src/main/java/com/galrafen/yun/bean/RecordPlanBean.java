package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public class RecordPlanBean implements Parcelable {
    @SerializedName("RecordMode")
    private int recordMode;
    @SerializedName("RecordSchedMap")
    private Map<Integer, List<RecordPlanTime>> recordSchedMap;
    @SerializedName("PreRecordTime")
    private int preRecordTime;
    @SerializedName("RecordTime")
    private int recordTime;
    @SerializedName("RecordSched")
    private String recordSched;
    @SerializedName("Iotid")
    private String iotid;

    public int getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public Map<Integer, List<RecordPlanTime>> getRecordSchedMap() {
        return recordSchedMap;
    }

    public int getPreRecordTime() {
        return preRecordTime;
    }

    public void setPreRecordTime(int preRecordTime) {
        this.preRecordTime = preRecordTime;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(int recordTime) {
        this.recordTime = recordTime;
    }

    public String getRecordSched() {
        return recordSched;
    }

    public void setRecordSched(String recordSched) {
        this.recordSched = recordSched;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public RecordPlanBean() {
    }

    protected RecordPlanBean(Parcel in) {
        recordMode = in.readInt();
        recordSchedMap = (Map<Integer, List<RecordPlanTime>>) in.readValue(getClass().getClassLoader());
        preRecordTime = in.readInt();
        recordTime = in.readInt();
        recordSched = in.readString();
        iotid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recordMode);
        dest.writeValue(recordSchedMap);
        dest.writeInt(preRecordTime);
        dest.writeInt(recordTime);
        dest.writeString(recordSched);
        dest.writeString(iotid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecordPlanBean> CREATOR = new Creator<RecordPlanBean>() {
        @Override
        public RecordPlanBean createFromParcel(Parcel in) {
            return new RecordPlanBean(in);
        }

        @Override
        public RecordPlanBean[] newArray(int size) {
            return new RecordPlanBean[size];
        }
    };
}
