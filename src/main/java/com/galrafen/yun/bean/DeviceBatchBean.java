/*
 * Wraps one string-to-string HashMap so it can be passed around as a Parcelable. setMap stores the
 * map by reference and getMap returns that same map.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class DeviceBatchBean implements Parcelable {
    private HashMap<String,String> map;

    public HashMap<String,String> getMap() {
        return map;
    }

    public void setMap(HashMap<String,String> map) {
        this.map = map;
    }

    public DeviceBatchBean() {
    }

    protected DeviceBatchBean(Parcel in) {
        // writeValue stores the map as a generic map and readValue rebuilds it as a HashMap, which
        // is what lets the unchecked cast succeed; a null map comes back as null.
        map = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceBatchBean> CREATOR = new Creator<DeviceBatchBean>() {
        @Override
        public DeviceBatchBean createFromParcel(Parcel in) {
            return new DeviceBatchBean(in);
        }

        @Override
        public DeviceBatchBean[] newArray(int size) {
            return new DeviceBatchBean[size];
        }
    };
}
