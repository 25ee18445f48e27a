package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class FirmwareChildProgressBean implements Parcelable {
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("UpgradeStatus")
    private int upgradeStatus;
    @SerializedName("UpgradePercent")
    private int upgradePercent;

    public int getResultCode() {
        return resultCode;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public int getUpgradePercent() {
        return upgradePercent;
    }

    public FirmwareChildProgressBean() {
    }

    protected FirmwareChildProgressBean(Parcel in) {
        resultCode = in.readInt();
        upgradeStatus = in.readInt();
        upgradePercent = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(upgradeStatus);
        dest.writeInt(upgradePercent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmwareChildProgressBean> CREATOR = new Creator<FirmwareChildProgressBean>() {
        @Override
        public FirmwareChildProgressBean createFromParcel(Parcel in) {
            return new FirmwareChildProgressBean(in);
        }

        @Override
        public FirmwareChildProgressBean[] newArray(int size) {
            return new FirmwareChildProgressBean[size];
        }
    };
}
