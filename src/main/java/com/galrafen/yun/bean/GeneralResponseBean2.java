/*
 * A field-less Parcelable: nothing is written or read, so a parcelled instance carries only its
 * class, and a Gson parse into it keeps no values from the JSON.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GeneralResponseBean2 implements Parcelable {

    public GeneralResponseBean2() {
    }

    /**
     * Reads nothing, in step with the empty writeToParcel below.
     */
    protected GeneralResponseBean2(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GeneralResponseBean2> CREATOR = new Creator<GeneralResponseBean2>() {
        @Override
        public GeneralResponseBean2 createFromParcel(Parcel in) {
            return new GeneralResponseBean2(in);
        }

        @Override
        public GeneralResponseBean2[] newArray(int size) {
            return new GeneralResponseBean2[size];
        }
    };
}
