package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MotionDetectionBean implements Parcelable {

    public MotionDetectionBean() {
    }

    protected MotionDetectionBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MotionDetectionBean> CREATOR = new Creator<MotionDetectionBean>() {
        @Override
        public MotionDetectionBean createFromParcel(Parcel in) {
            return new MotionDetectionBean(in);
        }

        @Override
        public MotionDetectionBean[] newArray(int size) {
            return new MotionDetectionBean[size];
        }
    };
}
