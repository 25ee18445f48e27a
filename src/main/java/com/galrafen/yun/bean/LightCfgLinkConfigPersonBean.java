package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A person-detection link (LinkType 1 audio, 2 light, 3 linkage): the same time fields as the other links. */
public class LightCfgLinkConfigPersonBean extends LinkBaseConfigBean implements Parcelable {

    public LightCfgLinkConfigPersonBean() {
    }

    /** The light link keeps its periods in AlarmTime as the others do. */
    public void parseRecordSched() {
        parseArray();
    }

    protected LightCfgLinkConfigPersonBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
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
