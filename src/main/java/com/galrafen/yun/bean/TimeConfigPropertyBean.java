/*
 * Holds a device's clock settings: time zone offset, NTP and check flags, current time text, and
 * summer time begin, end, offset and flag. Each field has a getter and a setter, and the Parcel
 * form carries all eight fields.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeConfigPropertyBean implements Parcelable {
    /**
     * The flags are plain ints; this class gives no meaning to their values and checks no range.
     */
    private int timeZoneOffset;
    private int ntpEnable;
    private int checkIpcEnable;
    private int summerTimeEnable;
    private String curTime;
    private String summerBegin;
    private String summerEnd;
    private int summerTimeOffset;

    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public int getNtpEnable() {
        return ntpEnable;
    }

    public void setNtpEnable(int ntpEnable) {
        this.ntpEnable = ntpEnable;
    }

    public int getCheckIpcEnable() {
        return checkIpcEnable;
    }

    public void setCheckIpcEnable(int checkIpcEnable) {
        this.checkIpcEnable = checkIpcEnable;
    }

    public int getSummerTimeEnable() {
        return summerTimeEnable;
    }

    public void setSummerTimeEnable(int summerTimeEnable) {
        this.summerTimeEnable = summerTimeEnable;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getSummerBegin() {
        return summerBegin;
    }

    public void setSummerBegin(String summerBegin) {
        this.summerBegin = summerBegin;
    }

    public String getSummerEnd() {
        return summerEnd;
    }

    public void setSummerEnd(String summerEnd) {
        this.summerEnd = summerEnd;
    }

    public int getSummerTimeOffset() {
        return summerTimeOffset;
    }

    public void setSummerTimeOffset(int summerTimeOffset) {
        this.summerTimeOffset = summerTimeOffset;
    }

    public TimeConfigPropertyBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must go at the
     * same place in both methods.
     */
    protected TimeConfigPropertyBean(Parcel in) {
        timeZoneOffset = in.readInt();
        ntpEnable = in.readInt();
        checkIpcEnable = in.readInt();
        summerTimeEnable = in.readInt();
        // readString returns null when writeString wrote null, so unset text fields survive the
        // round trip.
        curTime = in.readString();
        summerBegin = in.readString();
        summerEnd = in.readString();
        summerTimeOffset = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the Parcel format: four ints, then three strings, then one int.
        dest.writeInt(timeZoneOffset);
        dest.writeInt(ntpEnable);
        dest.writeInt(checkIpcEnable);
        dest.writeInt(summerTimeEnable);
        dest.writeString(curTime);
        dest.writeString(summerBegin);
        dest.writeString(summerEnd);
        dest.writeInt(summerTimeOffset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance through the protected constructor; newArray only sizes an array of
     * nulls.
     */
    public static final Creator<TimeConfigPropertyBean> CREATOR = new Creator<TimeConfigPropertyBean>() {
        @Override
        public TimeConfigPropertyBean createFromParcel(Parcel in) {
            return new TimeConfigPropertyBean(in);
        }

        @Override
        public TimeConfigPropertyBean[] newArray(int size) {
            return new TimeConfigPropertyBean[size];
        }
    };
}
