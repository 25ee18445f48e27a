/*
 * Carries the answer to a third-party sign-in: a status, the linked account and open id, and the
 * session fields that creatAuthCodeBean passes on as an AuthCodeBean. Instances travel between
 * screens as a Parcelable, and the Parcel constructor and writeToParcel handle all eight fields in
 * one fixed order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginThirdParty implements Parcelable {
    private int status;
    private String account;
    private String openId;
    /** When the third-party account is already bound (status not 1): the login, as a password login answers it. */
    private String authCode;
    private String userId;
    private String token;
    private String serverSite;
    private String identityId;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * Copies six fields into a new AuthCodeBean, leaving out status and openId. Fields that were
     * never set pass on as null.
     */
    public AuthCodeBean creatAuthCodeBean() {
        AuthCodeBean bean = new AuthCodeBean();
        bean.setAuthCode(authCode);
        bean.setUserId(userId);
        bean.setToken(token);
        bean.setServerSite(serverSite);
        bean.setAccount(account);
        bean.setIdentityId(identityId);
        return bean;
    }

    public int getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Used when the fields are filled one by one through the setters.
     */
    public LoginThirdParty() {
    }

    /**
     * Reads in the order writeToParcel writes: status as an int, then seven strings. Any change to
     * one side must be mirrored on the other.
     */
    protected LoginThirdParty(Parcel in) {
        status = in.readInt();
        account = in.readString();
        openId = in.readString();
        authCode = in.readString();
        userId = in.readString();
        token = in.readString();
        serverSite = in.readString();
        identityId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString keep null strings null, so unset session fields survive the
        // round trip.
        dest.writeInt(status);
        dest.writeString(account);
        dest.writeString(openId);
        dest.writeString(authCode);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(serverSite);
        dest.writeString(identityId);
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
