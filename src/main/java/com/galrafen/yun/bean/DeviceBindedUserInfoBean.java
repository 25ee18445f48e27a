/*
 * Holds the account and vendor strings of a user bound to a device, and moves them through a
 * Parcel as two strings.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceBindedUserInfoBean implements Parcelable {
    private String account;
    private String vendor;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public DeviceBindedUserInfoBean() {
    }

    protected DeviceBindedUserInfoBean(Parcel in) {
        // Reads account first and then vendor, matching the write order. Swapping either side
        // would silently exchange the two values; null strings come back as null.
        account = in.readString();
        vendor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(vendor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceBindedUserInfoBean> CREATOR = new Creator<DeviceBindedUserInfoBean>() {
        @Override
        public DeviceBindedUserInfoBean createFromParcel(Parcel in) {
            return new DeviceBindedUserInfoBean(in);
        }

        @Override
        public DeviceBindedUserInfoBean[] newArray(int size) {
            return new DeviceBindedUserInfoBean[size];
        }
    };
}
