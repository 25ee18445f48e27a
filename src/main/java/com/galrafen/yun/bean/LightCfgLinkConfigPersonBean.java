package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LightCfgLinkConfigPersonBean implements Parcelable {

    public LightCfgLinkConfigPersonBean() {
    }

    protected LightCfgLinkConfigPersonBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LightCfgLinkConfigPersonBean> CREATOR = new Creator<LightCfgLinkConfigPersonBean>() {
        @Override
        public LightCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new LightCfgLinkConfigPersonBean(in);
        }

        @Override
        public LightCfgLinkConfigPersonBean[] newArray(int size) {
            return new LightCfgLinkConfigPersonBean[size];
        }
    };
}
