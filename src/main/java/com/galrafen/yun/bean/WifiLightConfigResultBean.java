/*
 * Holds a Wi-Fi device's light settings: the supported mode names, the current mode, and control,
 * brightness, on time and off time. The last four are boxed Integers, so a key missing from the
 * JSON stays null instead of becoming 0. Setters change every value except the mode list. The
 * Parcelable code writes each Integer with writeValue, which keeps null distinct from zero across
 * a parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WifiLightConfigResultBean implements Parcelable {
    @SerializedName("ModeSupportList")
    private List<String> modeSupportList;
    @SerializedName("Mode")
    private String mode;
    @SerializedName("Control")
    private Integer control;
    @SerializedName("Brightness")
    private Integer brightness;
    @SerializedName("LightOnTime")
    private Integer lightOnTime;
    @SerializedName("LightOffTime")
    private Integer lightOffTime;

    public List<String> getModeSupportList() {
        return modeSupportList;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Integer getControl() {
        return control;
    }

    public void setControl(Integer control) {
        this.control = control;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public Integer getLightOnTime() {
        return lightOnTime;
    }

    public void setLightOnTime(Integer lightOnTime) {
        this.lightOnTime = lightOnTime;
    }

    public Integer getLightOffTime() {
        return lightOffTime;
    }

    public void setLightOffTime(Integer lightOffTime) {
        this.lightOffTime = lightOffTime;
    }

    public WifiLightConfigResultBean() {
    }

    protected WifiLightConfigResultBean(Parcel in) {
        // createStringArrayList pairs with writeStringList; a null list is written with a length
        // of -1 and read back as null. All six reads must stay in the order of the six writes.
        modeSupportList = in.createStringArrayList();
        mode = in.readString();
        // readValue with Integer's class loader returns the boxed value, or null when null was
        // written. This restores exactly what writeValue stored.
        control = (Integer) in.readValue(Integer.class.getClassLoader());
        brightness = (Integer) in.readValue(Integer.class.getClassLoader());
        lightOnTime = (Integer) in.readValue(Integer.class.getClassLoader());
        lightOffTime = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(modeSupportList);
        dest.writeString(mode);
        dest.writeValue(control);
        dest.writeValue(brightness);
        dest.writeValue(lightOnTime);
        dest.writeValue(lightOffTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WifiLightConfigResultBean> CREATOR = new Creator<WifiLightConfigResultBean>() {
        @Override
        public WifiLightConfigResultBean createFromParcel(Parcel in) {
            return new WifiLightConfigResultBean(in);
        }

        @Override
        public WifiLightConfigResultBean[] newArray(int size) {
            return new WifiLightConfigResultBean[size];
        }
    };
}
