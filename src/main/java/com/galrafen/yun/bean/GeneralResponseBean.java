/*
 * An empty Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * an instance round-trips as a fresh object and only its type carries meaning.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralResponseBean implements Parcelable {

    public GeneralResponseBean() {
    }

    /**
     * Must read nothing, matching the empty writeToParcel.
     */
    protected GeneralResponseBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeneralResponseBean> CREATOR = new Creator<GeneralResponseBean>() {
        @Override
        public GeneralResponseBean createFromParcel(Parcel in) {
            return new GeneralResponseBean(in);
        }

        @Override
        public GeneralResponseBean[] newArray(int size) {
            return new GeneralResponseBean[size];
        }
    };
}
