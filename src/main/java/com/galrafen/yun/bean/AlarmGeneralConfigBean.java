/*
 * Holds a device's general alarm settings as Gson reads them from JSON, where each @SerializedName
 * key fills a plain field and AlarmIn is kept as a raw JsonElement. The AlarmInBean list that
 * getAlarmInBeanList returns stays null until parseArray has run on a bean that has AlarmIn. Only
 * a few settings have setters. The bean moves between Android components as a Parcelable that
 * carries the parsed list instead of the raw AlarmIn.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class AlarmGeneralConfigBean implements Parcelable {
    /** Read from AlarmIn by parseArray; the screen's own state, never sent. */
    private transient List<AlarmInBean> alarmInBeanList;
    @SerializedName("Enable")
    private int enable;
    /**
     * Gson skips transient fields, so this index is never read from or written to JSON. Only
     * parceling carries it.
     */
    private transient int selectedAlarmIn;
    @SerializedName("MinSize")
    private String minSize;
    @SerializedName("Sensitivity")
    private String sensitivity;
    @SerializedName("TargetTypePeople")
    private String targetTypePeople;
    @SerializedName("TargetTypeCar")
    private String targetTypeCar;
    @SerializedName("PersonTrack")
    private int personTrack;
    @SerializedName("RectOnVideo")
    private int rectOnVideo;
    @SerializedName("StayTime")
    private String stayTime;
    @SerializedName("AbsentTime")
    private String absentTime;
    @SerializedName("MinPresentNumber")
    private String minPresentNumber;
    @SerializedName("ParkingTime")
    private String parkingTime;
    @SerializedName("TrackZoom")
    private int trackZoom;

    /** The alarm inputs as the device sends them: an array (or its JSON text) of {Enable, No, Name, TriggerMode}. */
    @SerializedName("AlarmIn")
    private com.google.gson.JsonElement alarmIn;

    /** Reads AlarmIn into alarmInBeanList. */
    public void parseArray() {
        // Returns with the list untouched when the key is absent or JSON null. A bean rebuilt from
        // a Parcel has no alarmIn, so it keeps the list it arrived with.
        if (alarmIn == null || alarmIn.isJsonNull()) return;
        // A reply may send the array as a JSON string, such as a string holding '[{"No":1}]'. A
        // primitive is parsed as JSON text first, and a real array is used as it is. Text that is
        // not valid JSON makes parseString throw.
        com.google.gson.JsonElement list = alarmIn.isJsonPrimitive() ? com.google.gson.JsonParser.parseString(alarmIn.getAsString()) : alarmIn;
        // AlarmInBean's fields carry no @SerializedName, so UPPER_CAMEL_CASE is what maps the keys
        // Enable, No, Name and TriggerMode onto enable, no, name and triggerMode. A default Gson
        // would leave them at 0 or null.
        alarmInBeanList = new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE).create()
                .fromJson(list, new com.google.gson.reflect.TypeToken<List<AlarmInBean>>() {
                }.getType());
    }

    public List<AlarmInBean> getAlarmInBeanList() {
        return alarmInBeanList;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getSelectedAlarmIn() {
        return selectedAlarmIn;
    }

    public String getMinSize() {
        return minSize;
    }

    public String getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getTargetTypePeople() {
        return targetTypePeople;
    }

    public String getTargetTypeCar() {
        return targetTypeCar;
    }

    public int getPersonTrack() {
        return personTrack;
    }

    public void setPersonTrack(int personTrack) {
        this.personTrack = personTrack;
    }

    public int getRectOnVideo() {
        return rectOnVideo;
    }

    public void setRectOnVideo(int rectOnVideo) {
        this.rectOnVideo = rectOnVideo;
    }

    public String getStayTime() {
        return stayTime;
    }

    public String getAbsentTime() {
        return absentTime;
    }

    public String getMinPresentNumber() {
        return minPresentNumber;
    }

    public String getParkingTime() {
        return parkingTime;
    }

    public int getTrackZoom() {
        return trackZoom;
    }

    public void setTrackZoom(int trackZoom) {
        this.trackZoom = trackZoom;
    }

    /**
     * One alarm input. It is Serializable so that Parcel.writeValue can write each element of the
     * list.
     */
    public static class AlarmInBean implements Serializable {
        private int enable;
        private int no;
        private String name;
        private int triggerMode;

        public int getEnable() {
            return enable;
        }

        public int getNo() {
            return no;
        }

        public String getName() {
            return name;
        }

        public int getTriggerMode() {
            return triggerMode;
        }
    }

    public AlarmGeneralConfigBean() {
    }

    protected AlarmGeneralConfigBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes: the list, then each field in turn. A
        // change to one side must be mirrored on the other. The class loader lets readValue
        // resolve the list's element class.
        alarmInBeanList = (List<AlarmInBean>) in.readValue(getClass().getClassLoader());
        enable = in.readInt();
        selectedAlarmIn = in.readInt();
        minSize = in.readString();
        sensitivity = in.readString();
        targetTypePeople = in.readString();
        targetTypeCar = in.readString();
        personTrack = in.readInt();
        rectOnVideo = in.readInt();
        stayTime = in.readString();
        absentTime = in.readString();
        minPresentNumber = in.readString();
        parkingTime = in.readString();
        trackZoom = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parsed list, null included, with each AlarmInBean serialized. The raw alarmIn
        // element is not written.
        dest.writeValue(alarmInBeanList);
        dest.writeInt(enable);
        dest.writeInt(selectedAlarmIn);
        dest.writeString(minSize);
        dest.writeString(sensitivity);
        dest.writeString(targetTypePeople);
        dest.writeString(targetTypeCar);
        dest.writeInt(personTrack);
        dest.writeInt(rectOnVideo);
        dest.writeString(stayTime);
        dest.writeString(absentTime);
        dest.writeString(minPresentNumber);
        dest.writeString(parkingTime);
        dest.writeInt(trackZoom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the bean from a Parcel.
     */
    public static final Creator<AlarmGeneralConfigBean> CREATOR = new Creator<AlarmGeneralConfigBean>() {
        @Override
        public AlarmGeneralConfigBean createFromParcel(Parcel in) {
            return new AlarmGeneralConfigBean(in);
        }

        @Override
        public AlarmGeneralConfigBean[] newArray(int size) {
            return new AlarmGeneralConfigBean[size];
        }
    };
}
