/*
 * Gson-mapped pair of ints from the keys "Enable" and "RemainTime", exposed read-only through
 * getters and carried through a Parcel as two ints.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class OneKeyDriveBean implements Parcelable {
    @SerializedName("Enable")
    private int enable;
    @SerializedName("RemainTime")
    private int remainTime;

    public int getEnable() {
        return enable;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public OneKeyDriveBean() {
    }

    /**
     * Reads enable and then remainTime, the order writeToParcel writes them; swapping either side
     * would swap the values. A key absent from the JSON leaves its field 0.
     */
    protected OneKeyDriveBean(Parcel in) {
        enable = in.readInt();
        remainTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enable);
        dest.writeInt(remainTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OneKeyDriveBean> CREATOR = new Creator<OneKeyDriveBean>() {
        @Override
        public OneKeyDriveBean createFromParcel(Parcel in) {
            return new OneKeyDriveBean(in);
        }

        @Override
        public OneKeyDriveBean[] newArray(int size) {
            return new OneKeyDriveBean[size];
        }
    };
}
