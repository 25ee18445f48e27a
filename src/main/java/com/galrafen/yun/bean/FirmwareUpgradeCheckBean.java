/*
 * Carries only the ResultCode of an upgrade check, read by Gson and passed between components as a
 * Parcelable; a response without that key leaves the code at 0.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class FirmwareUpgradeCheckBean implements Parcelable {
    @SerializedName("ResultCode")
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public FirmwareUpgradeCheckBean() {
    }

    protected FirmwareUpgradeCheckBean(Parcel in) {
        // A single int read, mirroring the single writeInt in writeToParcel.
        resultCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmwareUpgradeCheckBean> CREATOR = new Creator<FirmwareUpgradeCheckBean>() {
        @Override
        public FirmwareUpgradeCheckBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeCheckBean(in);
        }

        @Override
        public FirmwareUpgradeCheckBean[] newArray(int size) {
            return new FirmwareUpgradeCheckBean[size];
        }
    };
}
