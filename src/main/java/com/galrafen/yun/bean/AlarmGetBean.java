/*
 * Carries no data: its Parcelable methods write and read nothing, so a parceled copy is just a new
 * empty instance.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmGetBean implements Parcelable {

    public AlarmGetBean() {
    }

    protected AlarmGetBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to recreate the empty instance on the receiving side.
     */
    public static final Creator<AlarmGetBean> CREATOR = new Creator<AlarmGetBean>() {
        @Override
        public AlarmGetBean createFromParcel(Parcel in) {
            return new AlarmGetBean(in);
        }

        @Override
        public AlarmGetBean[] newArray(int size) {
            return new AlarmGetBean[size];
        }
    };
}
