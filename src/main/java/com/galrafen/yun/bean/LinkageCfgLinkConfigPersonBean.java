/*
 * Wraps the base link fields under a separate type and adds no state of its own, so its Gson form
 * and parcel form are exactly those of the base class.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A person-detection link (LinkType 1 audio, 2 light, 3 linkage): the same time fields as the other links. */
public class LinkageCfgLinkConfigPersonBean extends LinkBaseConfigBean implements Parcelable {

    public LinkageCfgLinkConfigPersonBean() {
    }

    protected LinkageCfgLinkConfigPersonBean(Parcel in) {
        // Nothing is read beyond the base fields, which keeps this constructor in step with
        // writeToParcel below.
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
