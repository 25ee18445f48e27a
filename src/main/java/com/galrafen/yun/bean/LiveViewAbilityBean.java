package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveViewAbilityBean implements Parcelable {

    public LiveViewAbilityBean() {
    }

    protected LiveViewAbilityBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveViewAbilityBean> CREATOR = new Creator<LiveViewAbilityBean>() {
        @Override
        public LiveViewAbilityBean createFromParcel(Parcel in) {
            return new LiveViewAbilityBean(in);
        }

        @Override
        public LiveViewAbilityBean[] newArray(int size) {
            return new LiveViewAbilityBean[size];
        }
    };
}
