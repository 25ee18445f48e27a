/*
 * Holds the result code, upgrade status and upgrade percent that Gson reads from the JSON keys
 * named in the annotations, and carries them between Android components as a Parcelable. All three
 * are boxed Integers, so a key missing from the response leaves its field null rather than 0, and
 * getters can return null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class FirmwareChildProgressBean implements Parcelable {
    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("UpgradeStatus")
    private Integer upgradeStatus;
    @SerializedName("UpgradePercent")
    private Integer upgradePercent;

    public Integer getResultCode() {
        return resultCode;
    }

    public Integer getUpgradeStatus() {
        return upgradeStatus;
    }

    public Integer getUpgradePercent() {
        return upgradePercent;
    }

    public FirmwareChildProgressBean() {
    }

    protected FirmwareChildProgressBean(Parcel in) {
        // Each readValue must follow the order of the writeValue calls in writeToParcel; swapping
        // two lines would silently put the status into the result code, because a Parcel stores
        // values by position and not by name.
        resultCode = (Integer) in.readValue(Integer.class.getClassLoader());
        upgradeStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        upgradePercent = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(resultCode);
        dest.writeValue(upgradeStatus);
        dest.writeValue(upgradePercent);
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
