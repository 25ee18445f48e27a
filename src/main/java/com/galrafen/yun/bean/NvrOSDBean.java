/*
 * Parcelable type with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a trip through a Parcel yields a new, empty instance.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NvrOSDBean implements Parcelable {

    public NvrOSDBean() {
    }

    protected NvrOSDBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
     * static and final.
     */
    public static final Creator<NvrOSDBean> CREATOR = new Creator<NvrOSDBean>() {
        @Override
        public NvrOSDBean createFromParcel(Parcel in) {
            return new NvrOSDBean(in);
        }

        @Override
        public NvrOSDBean[] newArray(int size) {
            return new NvrOSDBean[size];
        }
    };
}
