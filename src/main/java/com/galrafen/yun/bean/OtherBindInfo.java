/*
 * Holds one optional Integer, wechat, and carries it through a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OtherBindInfo implements Parcelable {
    /**
     * Integer, not int: writeValue/readValue keep a null value null across a Parcel, so a caller
     * can tell an absent value from 0.
     */
    private Integer wechat;

    public Integer getWechat() {
        return wechat;
    }

    public void setWechat(Integer wechat) {
        this.wechat = wechat;
    }

    public OtherBindInfo() {
    }

    protected OtherBindInfo(Parcel in) {
        wechat = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wechat);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherBindInfo> CREATOR = new Creator<OtherBindInfo>() {
        @Override
        public OtherBindInfo createFromParcel(Parcel in) {
            return new OtherBindInfo(in);
        }

        @Override
        public OtherBindInfo[] newArray(int size) {
            return new OtherBindInfo[size];
        }
    };
}
