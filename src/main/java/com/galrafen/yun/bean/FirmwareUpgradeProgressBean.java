/*
 * Reports an ongoing upgrade as a status, a result code and a progress value, filled by Gson from
 * the annotated JSON keys and copied through a Parcel as three ints. These are primitives, so a
 * missing key shows up as 0, not null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class FirmwareUpgradeProgressBean implements Parcelable {
    @SerializedName("Status")
    private int status;
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("Progress")
    private int progress;

    public int getStatus() {
        return status;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getProgress() {
        return progress;
    }

    public FirmwareUpgradeProgressBean() {
    }

    protected FirmwareUpgradeProgressBean(Parcel in) {
        // Status, resultCode, progress: this order has to match writeToParcel exactly, since a
        // Parcel stores values by position, not by name.
        status = in.readInt();
        resultCode = in.readInt();
        progress = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(resultCode);
        dest.writeInt(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmwareUpgradeProgressBean> CREATOR = new Creator<FirmwareUpgradeProgressBean>() {
        @Override
        public FirmwareUpgradeProgressBean createFromParcel(Parcel in) {
            return new FirmwareUpgradeProgressBean(in);
        }

        @Override
        public FirmwareUpgradeProgressBean[] newArray(int size) {
            return new FirmwareUpgradeProgressBean[size];
        }
    };
}
