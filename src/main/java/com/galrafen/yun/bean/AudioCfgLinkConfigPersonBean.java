/*
 * Gives the shared link settings their own Parcelable type: it adds no fields, so its parcel holds
 * exactly what the base class writes, and its CREATOR makes a read return this subclass rather
 * than the base.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A person-detection link (LinkType 1 audio, 2 light, 3 linkage): the same time fields as the other links. */
public class AudioCfgLinkConfigPersonBean extends LinkBaseConfigBean implements Parcelable {

    public AudioCfgLinkConfigPersonBean() {
    }

    protected AudioCfgLinkConfigPersonBean(Parcel in) {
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

    public static final Creator<AudioCfgLinkConfigPersonBean> CREATOR = new Creator<AudioCfgLinkConfigPersonBean>() {
        @Override
        public AudioCfgLinkConfigPersonBean createFromParcel(Parcel in) {
            return new AudioCfgLinkConfigPersonBean(in);
        }

        @Override
        public AudioCfgLinkConfigPersonBean[] newArray(int size) {
            return new AudioCfgLinkConfigPersonBean[size];
        }
    };

    /**
     * A nested id and name pair with getters only; nothing in this class creates or fills one.
     */
    public static class Audio {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
