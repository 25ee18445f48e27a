/*
 * Holds seven strings named account, oauth, burn, h5, 4g, oss and appShare, each with a getter
 * only; in this class only the parcel constructor assigns them, in the same order writeToParcel
 * writes them.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseUrlBean implements Parcelable {
    private String account;
    private String oauth;
    private String burn;
    private String h5;
    /**
     * A Java name cannot start with a digit, so the value is kept as _4g and read through get4g.
     */
    private String _4g;
    private String oss;
    private String appShare;

    public String getAccount() {
        return account;
    }

    public String getOauth() {
        return oauth;
    }

    public String getBurn() {
        return burn;
    }

    public String getH5() {
        return h5;
    }

    public String get4g() {
        return _4g;
    }

    public String getOss() {
        return oss;
    }

    public String getAppShare() {
        return appShare;
    }

    public BaseUrlBean() {
    }

    /**
     * The order must mirror writeToParcel; because all the values are strings, a mismatch would
     * not throw but would move values between fields.
     */
    protected BaseUrlBean(Parcel in) {
        account = in.readString();
        oauth = in.readString();
        burn = in.readString();
        h5 = in.readString();
        _4g = in.readString();
        oss = in.readString();
        appShare = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(oauth);
        dest.writeString(burn);
        dest.writeString(h5);
        dest.writeString(_4g);
        dest.writeString(oss);
        dest.writeString(appShare);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseUrlBean> CREATOR = new Creator<BaseUrlBean>() {
        @Override
        public BaseUrlBean createFromParcel(Parcel in) {
            return new BaseUrlBean(in);
        }

        @Override
        public BaseUrlBean[] newArray(int size) {
            return new BaseUrlBean[size];
        }
    };
}
