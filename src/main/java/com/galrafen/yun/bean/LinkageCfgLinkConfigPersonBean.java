package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkageCfgLinkConfigPersonBean implements Parcelable {

    public LinkageCfgLinkConfigPersonBean() {
    }

    protected LinkageCfgLinkConfigPersonBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LinkageCfgLinkConfigPersonBean> CREATOR = new Creator<LinkageCfgLinkConfigPersonBean>() {
        @Override
        public LinkageCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new LinkageCfgLinkConfigPersonBean(in);
        }

        @Override
        public LinkageCfgLinkConfigPersonBean[] newArray(int size) {
            return new LinkageCfgLinkConfigPersonBean[size];
        }
    };
}
