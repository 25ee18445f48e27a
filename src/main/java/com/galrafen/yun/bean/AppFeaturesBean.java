/*
 * A Parcelable with no fields: writeToParcel puts nothing into the parcel and the parcel
 * constructor reads nothing back, so a round trip yields a fresh empty instance and only its type
 * carries over.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppFeaturesBean implements Parcelable {

    public AppFeaturesBean() {
    }

    protected AppFeaturesBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppFeaturesBean> CREATOR = new Creator<AppFeaturesBean>() {
        @Override
        public AppFeaturesBean createFromParcel(Parcel in) {
            return new AppFeaturesBean(in);
        }

        @Override
        public AppFeaturesBean[] newArray(int size) {
            return new AppFeaturesBean[size];
        }
    };
}
