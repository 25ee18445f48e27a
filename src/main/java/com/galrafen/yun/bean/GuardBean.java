/*
 * Holds a preset number and a reset time under the JSON keys PresetNo and ResetTime, with setters
 * so callers can change both before use, and copies them as two ints through a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class GuardBean implements Parcelable {
    @SerializedName("PresetNo")
    private int presetNo;
    @SerializedName("ResetTime")
    private int resetTime;

    public int getPresetNo() {
        return presetNo;
    }

    public void setPresetNo(int presetNo) {
        this.presetNo = presetNo;
    }

    public int getResetTime() {
        return resetTime;
    }

    public void setResetTime(int resetTime) {
        this.resetTime = resetTime;
    }

    public GuardBean() {
    }

    protected GuardBean(Parcel in) {
        // presetNo first, then resetTime, the order writeToParcel uses; both stay 0 when Gson
        // finds no matching key or a caller never sets them.
        presetNo = in.readInt();
        resetTime = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(presetNo);
        dest.writeInt(resetTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
        @Override
        public GuardBean createFromParcel(Parcel in) {
            return new GuardBean(in);
        }

        @Override
        public GuardBean[] newArray(int size) {
            return new GuardBean[size];
        }
    };
}
