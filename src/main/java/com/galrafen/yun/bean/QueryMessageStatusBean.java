/*
 * An empty Parcelable with no fields: its parcel constructor and writeToParcel read and write
 * nothing, so an instance carries only its type across a parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryMessageStatusBean implements Parcelable {

    public QueryMessageStatusBean() {
    }

    protected QueryMessageStatusBean(Parcel in) {
    }

    /**
     * Anything added here must be read back, in the same order, by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QueryMessageStatusBean> CREATOR = new Creator<QueryMessageStatusBean>() {
        @Override
        public QueryMessageStatusBean createFromParcel(Parcel in) {
            return new QueryMessageStatusBean(in);
        }

        @Override
        public QueryMessageStatusBean[] newArray(int size) {
            return new QueryMessageStatusBean[size];
        }
    };
}
