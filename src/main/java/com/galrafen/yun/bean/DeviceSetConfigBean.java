/*
 * Carries an array of config ability strings between Android components through a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceSetConfigBean implements Parcelable {
    private String[] configAbility;

    public String[] getConfigAbility() {
        return configAbility;
    }

    public DeviceSetConfigBean() {
    }

    protected DeviceSetConfigBean(Parcel in) {
        // readValue returns the array that writeValue wrote, or null if the field was null, so
        // this read must stay paired with writeToParcel.
        configAbility = (String[]) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(configAbility);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<DeviceSetConfigBean> CREATOR = new Creator<DeviceSetConfigBean>() {
        @Override
        public DeviceSetConfigBean createFromParcel(Parcel in) {
            return new DeviceSetConfigBean(in);
        }

        @Override
        public DeviceSetConfigBean[] newArray(int size) {
            return new DeviceSetConfigBean[size];
        }
    };
}
