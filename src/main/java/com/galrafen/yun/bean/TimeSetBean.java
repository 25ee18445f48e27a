/*
 * Holds a device's time settings and converts between the Time text and milliseconds. parseTime
 * reads Time into millisecond, and assembleTime writes milliseconds back into Time while keeping
 * whatever followed the first 19 characters. Both use a yyyy-MM-ddTHH:mm:ss pattern in the phone's
 * default time zone. The Parcel form carries all seven fields.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeSetBean implements Parcelable {
    @SerializedName("Millisecond")
    private long millisecond;
    @SerializedName("EnableNTP")
    private int enableNTP;
    @SerializedName("NTPServer")
    private String nTPServer;
    @SerializedName("TimeZone")
    private Integer timeZone;
    @SerializedName("Offset")
    private String offset;
    @SerializedName("TimeInterval")
    private int timeInterval;
    @SerializedName("Time")
    private String time;

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public int getEnableNTP() {
        return enableNTP;
    }

    public void setEnableNTP(int enableNTP) {
        this.enableNTP = enableNTP;
    }

    public String getNTPServer() {
        return nTPServer;
    }

    public void setNTPServer(String nTPServer) {
        this.nTPServer = nTPServer;
    }

    public Integer getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(Integer timeZone) {
        this.timeZone = timeZone;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void parseTime() {
        // A Time made only of digits is taken as milliseconds, so "12345" gives 12345. More digits
        // than a long can hold make parseLong throw, and nothing here catches it.
        if (time != null && time.matches("\\d+")) {
            millisecond = Long.parseLong(time);
            return;
        }
        // A null Time, or one shorter than the 19 characters of the pattern, leaves millisecond as
        // it was.
        if (time == null || time.length() < 19) {
            return;
        }
        try {
            // Only the first 19 characters are parsed, so a trailing zone such as +08:00 is
            // ignored and the time is read in the default zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(time.substring(0, 19));
            millisecond = date.getTime();
        } catch (ParseException e) {
            // Unparsable text resets millisecond to 0 instead of keeping the old value.
            millisecond = 0;
        }
    }

    public String assembleTime(long millisecond) {
        // A suffix after character 19, such as Z or +08:00, is kept and appended unchanged; a text
        // of 19 or fewer characters gets no suffix.
        String zone = time != null && time.length() > 19 ? time.substring(19) : "";
        time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date(millisecond)) + zone;
        return time;
    }

    public TimeSetBean() {
    }

    protected TimeSetBean(Parcel in) {
        millisecond = in.readLong();
        enableNTP = in.readInt();
        nTPServer = in.readString();
        // timeZone uses readValue so that null survives; the order must match writeToParcel.
        timeZone = (Integer) in.readValue(Integer.class.getClassLoader());
        offset = in.readString();
        timeInterval = in.readInt();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(millisecond);
        dest.writeInt(enableNTP);
        dest.writeString(nTPServer);
        dest.writeValue(timeZone);
        dest.writeString(offset);
        dest.writeInt(timeInterval);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeSetBean> CREATOR = new Creator<TimeSetBean>() {
        @Override
        public TimeSetBean createFromParcel(Parcel in) {
            return new TimeSetBean(in);
        }

        @Override
        public TimeSetBean[] newArray(int size) {
            return new TimeSetBean[size];
        }
    };
}
