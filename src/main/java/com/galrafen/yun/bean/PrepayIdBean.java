/*
 * Parcelable type with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each unparcelled instance is new and empty.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepayIdBean implements Parcelable {

    public PrepayIdBean() {
    }

    protected PrepayIdBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrepayIdBean> CREATOR = new Creator<PrepayIdBean>() {
        @Override
        public PrepayIdBean createFromParcel(Parcel in) {
            return new PrepayIdBean(in);
        }

        @Override
        public PrepayIdBean[] newArray(int size) {
            return new PrepayIdBean[size];
        }
    };
}
