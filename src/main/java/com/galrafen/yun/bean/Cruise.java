/*
 * Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every instance carries no data, whether parceled or not.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Cruise implements Parcelable {

    public Cruise() {
    }

    protected Cruise(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cruise> CREATOR = new Creator<Cruise>() {
        @Override
        public Cruise createFromParcel(Parcel in) {
            return new Cruise(in);
        }

        @Override
        public Cruise[] newArray(int size) {
            return new Cruise[size];
        }
    };
}
