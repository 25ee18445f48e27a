/*
 * Wraps a single int, netType, which Gson fills and which travels between components as a
 * Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NetDefaultConfigBean implements Parcelable {
    private int netType;

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public NetDefaultConfigBean() {
    }

    protected NetDefaultConfigBean(Parcel in) {
        // Reads the one int that writeToParcel writes.
        netType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(netType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NetDefaultConfigBean> CREATOR = new Creator<NetDefaultConfigBean>() {
        @Override
        public NetDefaultConfigBean createFromParcel(Parcel in) {
            return new NetDefaultConfigBean(in);
        }

        @Override
        public NetDefaultConfigBean[] newArray(int size) {
            return new NetDefaultConfigBean[size];
        }
    };
}
