/*
 * Fieldless Parcelable. The Creator rebuilds an empty instance without consuming any bytes,
 * because writeToParcel adds none to the Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CruiseListBean implements Parcelable {

    public CruiseListBean() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. Any field added later must be added to both
     * methods.
     */
    protected CruiseListBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CruiseListBean> CREATOR = new Creator<CruiseListBean>() {
        @Override
        public CruiseListBean createFromParcel(Parcel in) {
            return new CruiseListBean(in);
        }

        @Override
        public CruiseListBean[] newArray(int size) {
            return new CruiseListBean[size];
        }
    };
}
