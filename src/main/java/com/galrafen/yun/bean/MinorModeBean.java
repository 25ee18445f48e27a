/*
 * Holds the current minor mode and the list of supported modes, read from the JSON keys MinorMode
 * and SupportMinors, and passes them between components as a Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class MinorModeBean implements Parcelable {
    @SerializedName("MinorMode")
    private int minorMode;
    @SerializedName("SupportMinors")
    private ArrayList<Integer> supportMinors;

    public int getMinorMode() {
        return minorMode;
    }

    public void setMinorMode(int minorMode) {
        this.minorMode = minorMode;
    }

    public ArrayList<Integer> getSupportMinors() {
        return supportMinors;
    }

    public void setSupportMinors(ArrayList<Integer> supportMinors) {
        // Stores the list reference itself, so later edits to it by the caller show through
        // getSupportMinors.
        this.supportMinors = supportMinors;
    }

    public MinorModeBean() {
    }

    protected MinorModeBean(Parcel in) {
        minorMode = in.readInt();
        // readValue rebuilds the list that writeValue stored, or returns null if null was stored.
        // It must come after minorMode, matching the write order.
        supportMinors = (ArrayList<Integer>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minorMode);
        dest.writeValue(supportMinors);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MinorModeBean> CREATOR = new Creator<MinorModeBean>() {
        @Override
        public MinorModeBean createFromParcel(Parcel in) {
            return new MinorModeBean(in);
        }

        @Override
        public MinorModeBean[] newArray(int size) {
            return new MinorModeBean[size];
        }
    };
}
