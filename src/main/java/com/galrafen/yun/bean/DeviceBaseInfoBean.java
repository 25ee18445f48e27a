/*
 * A Parcelable with no fields: writing puts nothing into the parcel and reading takes nothing out.
 * Any field added here must be written in writeToParcel and read at the same place in the Parcel
 * constructor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBaseInfoBean implements Parcelable {

    public DeviceBaseInfoBean() {
    }

    protected DeviceBaseInfoBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceBaseInfoBean> CREATOR = new Creator<DeviceBaseInfoBean>() {
        @Override
        public DeviceBaseInfoBean createFromParcel(Parcel in) {
            return new DeviceBaseInfoBean(in);
        }

        @Override
        public DeviceBaseInfoBean[] newArray(int size) {
            return new DeviceBaseInfoBean[size];
        }
    };
}
