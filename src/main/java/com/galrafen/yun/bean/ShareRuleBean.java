package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShareRuleBean implements Parcelable {
    public List<ShareTimeBean> time;
    public int week;
    public double weekTimeZone;

    public void settime(List<ShareTimeBean> time) {
        this.time = time;
    }

    public void setweek(int week) {
        this.week = week;
    }

    public void setweekTimeZone(double weekTimeZone) {
        this.weekTimeZone = weekTimeZone;
    }

    public ShareRuleBean() {
    }

    protected ShareRuleBean(Parcel in) {
        time = (List<ShareTimeBean>) in.readValue(getClass().getClassLoader());
        week = in.readInt();
        weekTimeZone = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(time);
        dest.writeInt(week);
        dest.writeDouble(weekTimeZone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareRuleBean> CREATOR = new Creator<ShareRuleBean>() {
        @Override
        public ShareRuleBean createFromParcel(Parcel in) {
            return new ShareRuleBean(in);
        }

        @Override
        public ShareRuleBean[] newArray(int size) {
            return new ShareRuleBean[size];
        }
    };
}
