/*
 * A Parcelable with no fields: writeToParcel and the Parcel constructor do nothing, so passing an
 * instance between components transfers only its type.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GunBallOSDBean implements Parcelable {

    public GunBallOSDBean() {
    }

    /**
     * Empty to match writeToParcel; any added field needs a read here and a write there at the
     * same position.
     */
    protected GunBallOSDBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GunBallOSDBean> CREATOR = new Creator<GunBallOSDBean>() {
        @Override
        public GunBallOSDBean createFromParcel(Parcel in) {
            return new GunBallOSDBean(in);
        }

        @Override
        public GunBallOSDBean[] newArray(int size) {
            return new GunBallOSDBean[size];
        }
    };
}
