/*
 * Holds five nullable lens settings and passes them through Android parcels. There are no setters
 * or getters, so the fields are set only by the parcel constructor or by reflection.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LensConfigBean implements Parcelable {
    private Integer MirrorMode, WDRMode, WDRLevel, BacklightMode, IRCutTrigger;

    public LensConfigBean() {
    }

    protected LensConfigBean(Parcel in) {
        // readValue needs no class loader to rebuild an Integer, so null is passed. A null setting
        // written by writeValue reads back as null, and the five reads follow the write order.
        MirrorMode = (Integer) in.readValue(null);
        WDRMode = (Integer) in.readValue(null);
        WDRLevel = (Integer) in.readValue(null);
        BacklightMode = (Integer) in.readValue(null);
        IRCutTrigger = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(MirrorMode);
        dest.writeValue(WDRMode);
        dest.writeValue(WDRLevel);
        dest.writeValue(BacklightMode);
        dest.writeValue(IRCutTrigger);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LensConfigBean> CREATOR = new Creator<LensConfigBean>() {
        @Override
        public LensConfigBean createFromParcel(Parcel in) {
            return new LensConfigBean(in);
        }

        @Override
        public LensConfigBean[] newArray(int size) {
            return new LensConfigBean[size];
        }
    };
}
