package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class ShareRuleBean implements Parcelable {
    public ArrayList<ShareTimeBean> time;
    public int week;
    public double weekTimeZone;

    public void settime(ArrayList<ShareTimeBean> time) {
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

    /**
     * The server keeps the share windows in GMT "HH:mm": turns them into local time. The all-day
     * pair 00:00-00:00 is saved unconverted, so it stops the loop as it stops the save's.
     */
    public void correctTimeZone() {
        if (time == null) return;
        for (ShareTimeBean bean : time) {
            if ("00:00".equals(bean.start) && "00:00".equals(bean.end)) break;
            bean.start = com.galrafen.yun.util.TimeZoneUtil.GMTTolocalTime(bean.start);
            bean.end = com.galrafen.yun.util.TimeZoneUtil.GMTTolocalTime(bean.end);
        }
    }

    /**
     * The share screens store week as (offset hours * 100) << 16 plus the weekday bits: splits the
     * offset into weekTimeZone and leaves the bits in week.
     */
    public void correctWeekTimeZone() {
        if ((week & ~0xFFFF) != 0) {
            weekTimeZone = (week >> 16) / 100.0;
            week = week & 0xFFFF;
        }
    }

    protected ShareRuleBean(Parcel in) {
        time = (ArrayList<ShareTimeBean>) in.readValue(getClass().getClassLoader());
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
