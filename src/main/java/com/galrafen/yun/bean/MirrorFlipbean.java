/*
 * Carries no state: it exists only as a Parcelable type, and its parcel form is empty.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MirrorFlipbean implements Parcelable {

    public MirrorFlipbean() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. If a field is added, both methods must
     * read and write it in the same order.
     */
    protected MirrorFlipbean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MirrorFlipbean> CREATOR = new Creator<MirrorFlipbean>() {
        @Override
        public MirrorFlipbean createFromParcel(Parcel in) {
            return new MirrorFlipbean(in);
        }

        @Override
        public MirrorFlipbean[] newArray(int size) {
            return new MirrorFlipbean[size];
        }
    };
}
