package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class LinkBaseConfigBean implements Parcelable {
    @SerializedName("WeekList")
    private List<Integer> weekList;
    private List<RecordPlanTime> mRecordSchedMap;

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
