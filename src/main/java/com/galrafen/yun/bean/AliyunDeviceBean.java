/*
 * Holds one device's string fields and passes them between Android components as a Parcelable,
 * writing five of them to a Parcel and reading them back in one fixed order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AliyunDeviceBean implements Parcelable {
    public String pk;
    public String dn;
    public String token;
    public String iotId;
    public String netType;

    /**
     * Left out of writeToParcel and the Parcel constructor, so a copy rebuilt from a Parcel has sn
     * null.
     */
    public String sn;

    /**
     * Reads in the exact order writeToParcel writes; reordering either side puts values into the
     * wrong fields.
     */
    public AliyunDeviceBean(Parcel in) {
        pk = in.readString();
        dn = in.readString();
        token = in.readString();
        iotId = in.readString();
        netType = in.readString();
    }

    public AliyunDeviceBean() {
    }

    /**
     * Android reads this static field to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<AliyunDeviceBean> CREATOR = new Creator<AliyunDeviceBean>() {
        @Override
        public AliyunDeviceBean createFromParcel(Parcel in) {
            return new AliyunDeviceBean(in);
        }

        @Override
        public AliyunDeviceBean[] newArray(int size) {
            return new AliyunDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pk);
        dest.writeString(dn);
        dest.writeString(token);
        dest.writeString(iotId);
        dest.writeString(netType);
    }
}
