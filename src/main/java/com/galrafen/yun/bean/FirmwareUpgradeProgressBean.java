package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class FirmwareUpgradeProgressBean implements Parcelable {
    private int status;
    @SerializedName("ResultCode")
    private String resultCode;
    private String progress;

    public int getStatus() {
        return status;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getProgress() {
        return progress;
    }

    public FirmwareUpgradeProgressBean() {
    }

    protected FirmwareUpgradeProgressBean(Parcel in) {
        status = in.readInt();
        resultCode = in.readString();
        progress = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(resultCode);
        dest.writeString(progress);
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
