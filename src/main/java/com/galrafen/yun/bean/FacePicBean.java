/*
 * Parcelable with no fields: writing puts no bytes in the Parcel and reading takes none, so each
 * round trip yields a new empty instance.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FacePicBean implements Parcelable {

    public FacePicBean() {
    }

    protected FacePicBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this CREATOR to rebuild the type from a Parcel.
     */
    public static final Creator<FacePicBean> CREATOR = new Creator<FacePicBean>() {
        @Override
        public FacePicBean createFromParcel(Parcel in) {
            return new FacePicBean(in);
        }

        @Override
        public FacePicBean[] newArray(int size) {
            return new FacePicBean[size];
        }
    };
}
