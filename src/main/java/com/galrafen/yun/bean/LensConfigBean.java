package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LensConfigBean implements Parcelable {

    public LensConfigBean() {
    }

    protected LensConfigBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LensConfigBean> CREATOR = new Creator<LensConfigBean>() {
        @Override
        public LensConfigBean createFromParcel(Parcel in) {
            return new LensConfigBean(in);
        }

        @Override
        public LensConfigBean[] newArray(int size) {
            return new LensConfigBean[size];
        }
    };
}
