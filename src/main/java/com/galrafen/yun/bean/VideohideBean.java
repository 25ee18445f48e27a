/*
 * A Parcelable with no fields: writing adds nothing to the parcel and reading consumes nothing, so
 * every instance round-trips as an equivalent empty object.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideohideBean implements Parcelable {

    public VideohideBean() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel.
     */
    protected VideohideBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideohideBean> CREATOR = new Creator<VideohideBean>() {
        @Override
        public VideohideBean createFromParcel(Parcel in) {
            return new VideohideBean(in);
        }

        @Override
        public VideohideBean[] newArray(int size) {
            return new VideohideBean[size];
        }
    };
}
