/*
 * Holds one integer read from the JSON key ChargeState and carries it through a Parcel as a single
 * int. An absent key leaves the default 0, both after parsing and after unparceling.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ChargeStateBean implements Parcelable {
    @SerializedName("ChargeState")
    private int chargeState;

    public int getChargeState() {
        return chargeState;
    }

    public ChargeStateBean() {
    }

    /**
     * This int is the only value written, so the read order cannot drift.
     */
    protected ChargeStateBean(Parcel in) {
        chargeState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chargeState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChargeStateBean> CREATOR = new Creator<ChargeStateBean>() {
        @Override
        public ChargeStateBean createFromParcel(Parcel in) {
            return new ChargeStateBean(in);
        }

        @Override
        public ChargeStateBean[] newArray(int size) {
            return new ChargeStateBean[size];
        }
    };
}
