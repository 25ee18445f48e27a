/*
 * Identifies a shared channel by its channel number, with the iotId and name of the device it
 * belongs to. It is Parcelable and sorts by channel number.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareChBean implements Comparable<ShareChBean>, Parcelable {
    private int ch;
    private String iotId;
    private String deviceName;

    public int getCh() {
        return ch;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public int compareTo(ShareChBean o) {
        // Integer.compare avoids the overflow that subtracting ch values could cause. For example,
        // channels 3, 1, 2 sort to 1, 2, 3, and entries with the same channel compare as equal
        // whatever their device.
        return Integer.compare(ch, o.ch);
    }

    public ShareChBean() {
    }

    /**
     * The order int, string, string must match writeToParcel.
     */
    protected ShareChBean(Parcel in) {
        ch = in.readInt();
        iotId = in.readString();
        deviceName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ch);
        dest.writeString(iotId);
        dest.writeString(deviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareChBean> CREATOR = new Creator<ShareChBean>() {
        @Override
        public ShareChBean createFromParcel(Parcel in) {
            return new ShareChBean(in);
        }

        @Override
        public ShareChBean[] newArray(int size) {
            return new ShareChBean[size];
        }
    };
}
