/*
 * Carries one read-only token string and moves it between Android components as a Parcelable. The
 * class itself assigns the token only in the parcel constructor.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VerificationCodeTokenInfoBean implements Parcelable {
    private String token;

    public String getToken() {
        return token;
    }

    public VerificationCodeTokenInfoBean() {
    }

    protected VerificationCodeTokenInfoBean(Parcel in) {
        // readString restores a null token as null, matching writeString in writeToParcel.
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerificationCodeTokenInfoBean> CREATOR = new Creator<VerificationCodeTokenInfoBean>() {
        @Override
        public VerificationCodeTokenInfoBean createFromParcel(Parcel in) {
            return new VerificationCodeTokenInfoBean(in);
        }

        @Override
        public VerificationCodeTokenInfoBean[] newArray(int size) {
            return new VerificationCodeTokenInfoBean[size];
        }
    };
}
