/*
 * Carries one purchase URL string through a Parcel so it can be handed to another component; the
 * field is public and has no accessor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class H5PayURL implements Parcelable {
    public String purchaseUrl;

    public H5PayURL() {
    }

    protected H5PayURL(Parcel in) {
        // readString returns null when a null URL was written, so readers must check before using
        // it.
        purchaseUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(purchaseUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<H5PayURL> CREATOR = new Creator<H5PayURL>() {
        @Override
        public H5PayURL createFromParcel(Parcel in) {
            return new H5PayURL(in);
        }

        @Override
        public H5PayURL[] newArray(int size) {
            return new H5PayURL[size];
        }
    };
}
