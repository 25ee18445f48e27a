package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginThirdParty implements Parcelable {
    private int status;
    private String account;
    private String openId;

    public int getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    public String getOpenId() {
        return openId;
    }

    public LoginThirdParty() {
    }

    protected LoginThirdParty(Parcel in) {
        status = in.readInt();
        account = in.readString();
        openId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(account);
        dest.writeString(openId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginThirdParty> CREATOR = new Creator<LoginThirdParty>() {
        @Override
        public LoginThirdParty createFromParcel(Parcel in) {
            return new LoginThirdParty(in);
        }

        @Override
        public LoginThirdParty[] newArray(int size) {
            return new LoginThirdParty[size];
        }
    };
}
