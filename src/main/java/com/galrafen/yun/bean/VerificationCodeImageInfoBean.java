/*
 * Carries two read-only strings, hash and url, and moves them between Android components as a
 * Parcelable. With no setters, this class assigns them only in the parcel constructor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerificationCodeImageInfoBean implements Parcelable {
    private String hash;
    private String url;

    public String getHash() {
        return hash;
    }

    public String getUrl() {
        return url;
    }

    public VerificationCodeImageInfoBean() {
    }

    protected VerificationCodeImageInfoBean(Parcel in) {
        // Reads hash and then url, the order writeToParcel uses.
        hash = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hash);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerificationCodeImageInfoBean> CREATOR = new Creator<VerificationCodeImageInfoBean>() {
        @Override
        public VerificationCodeImageInfoBean createFromParcel(Parcel in) {
            return new VerificationCodeImageInfoBean(in);
        }

        @Override
        public VerificationCodeImageInfoBean[] newArray(int size) {
            return new VerificationCodeImageInfoBean[size];
        }
    };
}
