/*
 * One share time window held as start and end text, in the "HH:mm" form that ShareRuleBean
 * converts between GMT and local time. It is Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareTimeBean implements Parcelable {
    public String start;
    public String end;

    public void setstart(String start) {
        this.start = start;
    }

    public void setend(String end) {
        this.end = end;
    }

    public ShareTimeBean() {
    }

    /**
     * Start is read before end, as written, and swapping either side would swap the window's ends.
     */
    protected ShareTimeBean(Parcel in) {
        start = in.readString();
        end = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(start);
        dest.writeString(end);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareTimeBean> CREATOR = new Creator<ShareTimeBean>() {
        @Override
        public ShareTimeBean createFromParcel(Parcel in) {
            return new ShareTimeBean(in);
        }

        @Override
        public ShareTimeBean[] newArray(int size) {
            return new ShareTimeBean[size];
        }
    };
}
