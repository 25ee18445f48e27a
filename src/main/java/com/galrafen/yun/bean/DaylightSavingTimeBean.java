/*
 * Gson and Parcel model of a daylight-saving rule: offset, enable and type integers plus start and
 * stop points. Each point stores its moment twice, as six int fields and as two six-digit strings,
 * MonthWeekDay and Time. parseMonthWeekDay and parseTime fill the ints from the strings, and
 * formatMonthWeekDay and formatTime rebuild the strings from the ints, so callers must run the
 * matching pair after changing one side. Only the string fields and the outer fields carry
 * @Expose; this matters only to a Gson instance built to exclude unexposed fields.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.Locale;

public class DaylightSavingTimeBean implements Parcelable {
    @Expose
    @SerializedName("Offset")
    private int offset;
    @Expose
    @SerializedName("StartDay")
    private DayBean startDay;
    @Expose
    @SerializedName("StopDay")
    private DayBean stopDay;
    @Expose
    @SerializedName("Enable")
    private int enable;
    @Expose
    @SerializedName("Type")
    private int type;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public DayBean getStartDay() {
        return startDay;
    }

    public void setStartDay(DayBean startDay) {
        this.startDay = startDay;
    }

    public DayBean getStopDay() {
        return stopDay;
    }

    public void setStopDay(DayBean stopDay) {
        this.stopDay = stopDay;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DaylightSavingTimeBean() {
    }

    protected DaylightSavingTimeBean(Parcel in) {
        offset = in.readInt();
        // Read with this class's loader, so the nested values come back as DayBean, or as null
        // where null was written. The order must match writeToParcel.
        startDay = (DayBean) in.readValue(getClass().getClassLoader());
        stopDay = (DayBean) in.readValue(getClass().getClassLoader());
        enable = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offset);
        dest.writeValue(startDay);
        dest.writeValue(stopDay);
        dest.writeInt(enable);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DaylightSavingTimeBean> CREATOR = new Creator<DaylightSavingTimeBean>() {
        @Override
        public DaylightSavingTimeBean createFromParcel(Parcel in) {
            return new DaylightSavingTimeBean(in);
        }

        @Override
        public DaylightSavingTimeBean[] newArray(int size) {
            return new DaylightSavingTimeBean[size];
        }
    };

    public static class DayBean implements Parcelable {
        /**
         * The int fields hold month and week zero-based, and day, hour, minute and second as
         * written. See parseMonthWeekDay for the shift.
         */
        @SerializedName("Month")
        private int month;
        @SerializedName("Week")
        private int week;
        @SerializedName("Day")
        private int day;
        @SerializedName("Hour")
        private int hour;
        @SerializedName("Minute")
        private int minute;
        @SerializedName("Second")
        private int second;
        @Expose
        @SerializedName("MonthWeekDay")
        private String monthWeekDay;
        @Expose
        @SerializedName("Time")
        private String time;

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public String getMonthWeekDay() {
            return monthWeekDay;
        }

        public void setMonthWeekDay(String monthWeekDay) {
            this.monthWeekDay = monthWeekDay;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Reads the two characters at start as an int. Null text, text shorter than start + 2, or
         * non-numeric characters all give 0 instead of throwing. For "235930" with start 2, it
         * returns 59.
         */
        private static int part(String text, int start) {
            if (text == null || text.length() < start + 2) {
                return 0;
            }
            try {
                return Integer.parseInt(text.substring(start, start + 2));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void parseMonthWeekDay() {
            // Month and week are stored one lower than written, so "110205" gives month 10, week 1
            // and day 5. A missing or unreadable string gives month -1 and week -1, because part
            // returns 0.
            month = part(monthWeekDay, 0) - 1;
            week = part(monthWeekDay, 2) - 1;
            day = part(monthWeekDay, 4);
        }

        public void parseTime() {
            // Plain two-digit fields with no shift: "235930" gives hour 23, minute 59 and second
            // 30. Unreadable parts become 0.
            hour = part(time, 0);
            minute = part(time, 2);
            second = part(time, 4);
        }

        public void formatMonthWeekDay() {
            // Adds one back to month and week, so formatting after parseMonthWeekDay reproduces
            // the string: month 10, week 1, day 5 becomes "110205". Locale.ENGLISH keeps ASCII
            // digits whatever the device language. Values of 100 or more widen the string beyond
            // six characters.
            monthWeekDay = String.format(Locale.ENGLISH, "%02d%02d%02d", month + 1, week + 1, day);
        }

        public void formatTime() {
            // Zero-pads each part to two digits. For example, hour 7, minute 5, second 0 gives
            // "070500", which parseTime reads back unchanged.
            time = String.format(Locale.ENGLISH, "%02d%02d%02d", hour, minute, second);
        }

        public DayBean() {
        }

        /**
         * Reads six ints, then two strings, the same order writeToParcel uses. Both forms travel,
         * so a parceled copy keeps any difference between them.
         */
        protected DayBean(Parcel in) {
            month = in.readInt();
            week = in.readInt();
            day = in.readInt();
            hour = in.readInt();
            minute = in.readInt();
            second = in.readInt();
            monthWeekDay = in.readString();
            time = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(month);
            dest.writeInt(week);
            dest.writeInt(day);
            dest.writeInt(hour);
            dest.writeInt(minute);
            dest.writeInt(second);
            dest.writeString(monthWeekDay);
            dest.writeString(time);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DayBean> CREATOR = new Creator<DayBean>() {
            @Override
            public DayBean createFromParcel(Parcel in) {
                return new DayBean(in);
            }

            @Override
            public DayBean[] newArray(int size) {
                return new DayBean[size];
            }
        };
    }
}
