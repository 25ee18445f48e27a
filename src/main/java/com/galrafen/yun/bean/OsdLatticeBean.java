/*
 * Parcelable with no fields: nothing is written and nothing is read, so unparcelling gives a
 * fresh, empty object. Any field added later has to be written in writeToParcel and read in the
 * same order in the Parcel constructor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OsdLatticeBean implements Parcelable {

    public OsdLatticeBean() {
    }

    protected OsdLatticeBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OsdLatticeBean> CREATOR = new Creator<OsdLatticeBean>() {
        @Override
        public OsdLatticeBean createFromParcel(Parcel in) {
            return new OsdLatticeBean(in);
        }

        @Override
        public OsdLatticeBean[] newArray(int size) {
            return new OsdLatticeBean[size];
        }
    };
}
