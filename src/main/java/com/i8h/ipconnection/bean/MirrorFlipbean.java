/*
 * Wraps one int, MinorMode, and passes it between Android components as a Parcelable by writing
 * and reading that single int. The no-arg constructor leaves the value at 0.
 */
package com.i8h.ipconnection.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MirrorFlipbean implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.MinorMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MirrorFlipbean> CREATOR = new Creator<MirrorFlipbean>() {
        @Override
        public MirrorFlipbean createFromParcel(Parcel source) {
            return new MirrorFlipbean(source);
        }

        @Override
        public MirrorFlipbean[] newArray(int size) {
            return new MirrorFlipbean[size];
        }
    };


    /**
     * This is the only value in the parcel. Any new field must be added to writeToParcel and to
     * the Parcel constructor in the same order.
     */
    private int MinorMode;

    public MirrorFlipbean(Parcel in) {
        this.MinorMode = in.readInt();
    }

    public MirrorFlipbean() {
    }

    public int getMinorMode() {
        return MinorMode;
    }

    public void setMinorMode(int minorMode) {
        MinorMode = minorMode;
    }

}
