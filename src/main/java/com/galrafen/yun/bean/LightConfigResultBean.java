/*
 * Holds a camera's light settings and a nested day-night block as read by Gson, and passes them
 * through Android parcels. The outer key DayNightMode holds an object whose own DayNightMode key
 * is a number, so the JSON looks like {"DayNightMode":{"DayNightMode":…,"DayStart":…}}. Both
 * classes use writeValue for the nested object, the string list and the nullable Integers, and
 * writeInt for plain ints. Each reads in the same order it writes.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LightConfigResultBean implements Parcelable {
    @SerializedName("DayNightMode")
    private DayNightMode dayNightMode;
    /**
     * The supported light names as strings. Parcel.readValue rebuilds a written List as an
     * ArrayList, which is why the cast in the parcel constructor holds.
     */
    @SerializedName("SupportLights")
    private ArrayList<String> supportLights;
    @SerializedName("LightType")
    private String lightType;
    @SerializedName("IcrLightMode")
    private int icrLightMode;
    @SerializedName("IcrLightAue")
    private int icrLightAue;
    /**
     * Has a setter but no getter. It still goes into the parcel as an int, and is 0 when its key
     * is absent.
     */
    @SerializedName("SupportTWDR")
    private int supportTWDR;

    public DayNightMode getDayNightMode() {
        return dayNightMode;
    }

    public void setDayNightMode(DayNightMode dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    public ArrayList<String> getSupportLights() {
        return supportLights;
    }

    public void setSupportLights(ArrayList<String> supportLights) {
        this.supportLights = supportLights;
    }

    public String getLightType() {
        return lightType;
    }

    public void setLightType(String lightType) {
        this.lightType = lightType;
    }

    public int getIcrLightMode() {
        return icrLightMode;
    }

    public void setIcrLightMode(int icrLightMode) {
        this.icrLightMode = icrLightMode;
    }

    public int getIcrLightAue() {
        return icrLightAue;
    }

    public void setIcrLightAue(int icrLightAue) {
        this.icrLightAue = icrLightAue;
    }

    public void setSupportTWDR(int supportTWDR) {
        this.supportTWDR = supportTWDR;
    }

    public LightConfigResultBean() {
    }

    protected LightConfigResultBean(Parcel in) {
        // Reads in write order: the nested DayNightMode through the class loader, then the list,
        // the string and the three ints. Reordering either side would shift every later value.
        dayNightMode = (DayNightMode) in.readValue(getClass().getClassLoader());
        supportLights = (ArrayList<String>) in.readValue(getClass().getClassLoader());
        lightType = in.readString();
        icrLightMode = in.readInt();
        icrLightAue = in.readInt();
        supportTWDR = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(dayNightMode);
        dest.writeValue(supportLights);
        dest.writeString(lightType);
        dest.writeInt(icrLightMode);
        dest.writeInt(icrLightAue);
        dest.writeInt(supportTWDR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightConfigResultBean> CREATOR = new Creator<LightConfigResultBean>() {
        @Override
        public LightConfigResultBean createFromParcel(Parcel in) {
            return new LightConfigResultBean(in);
        }

        @Override
        public LightConfigResultBean[] newArray(int size) {
            return new LightConfigResultBean[size];
        }
    };

    /**
     * The thresholds and the delay are plain ints and read 0 when missing. The mode and the day
     * start and end are Integer and stay null, so a missing DayStart differs from a DayStart of 0.
     */
    public static class DayNightMode implements Parcelable {
        @SerializedName("DayToNightThreshold")
        private int dayToNightThreshold;
        @SerializedName("NightToDayThreshold")
        private int nightToDayThreshold;
        @SerializedName("Delay")
        private int delay;
        /**
         * Uses the same JSON key as the outer field, but here the key maps to a number rather than
         * an object.
         */
        @SerializedName("DayNightMode")
        private Integer dayNightMode;
        @SerializedName("DayStart")
        private Integer dayStart;
        @SerializedName("DayEnd")
        private Integer dayEnd;

        public int getDayToNightThreshold() {
            return dayToNightThreshold;
        }

        public void setDayToNightThreshold(int dayToNightThreshold) {
            this.dayToNightThreshold = dayToNightThreshold;
        }

        public int getNightToDayThreshold() {
            return nightToDayThreshold;
        }

        public void setNightToDayThreshold(int nightToDayThreshold) {
            this.nightToDayThreshold = nightToDayThreshold;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public Integer getDayNightMode() {
            return dayNightMode;
        }

        public void setDayNightMode(Integer dayNightMode) {
            this.dayNightMode = dayNightMode;
        }

        public Integer getDayStart() {
            return dayStart;
        }

        public void setDayStart(Integer dayStart) {
            this.dayStart = dayStart;
        }

        public Integer getDayEnd() {
            return dayEnd;
        }

        public void setDayEnd(Integer dayEnd) {
            this.dayEnd = dayEnd;
        }

        public DayNightMode() {
        }

        protected DayNightMode(Parcel in) {
            dayToNightThreshold = in.readInt();
            nightToDayThreshold = in.readInt();
            delay = in.readInt();
            // readValue returns null for an Integer written as null, so absent values stay absent
            // after the parcel round trip.
            dayNightMode = (Integer) in.readValue(Integer.class.getClassLoader());
            dayStart = (Integer) in.readValue(Integer.class.getClassLoader());
            dayEnd = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dayToNightThreshold);
            dest.writeInt(nightToDayThreshold);
            dest.writeInt(delay);
            dest.writeValue(dayNightMode);
            dest.writeValue(dayStart);
            dest.writeValue(dayEnd);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets the outer readValue rebuild the nested DayNightMode by calling the protected
         * constructor.
         */
        public static final Creator<DayNightMode> CREATOR = new Creator<DayNightMode>() {
            @Override
            public DayNightMode createFromParcel(Parcel in) {
                return new DayNightMode(in);
            }

            @Override
            public DayNightMode[] newArray(int size) {
                return new DayNightMode[size];
            }
        };
    }
}
