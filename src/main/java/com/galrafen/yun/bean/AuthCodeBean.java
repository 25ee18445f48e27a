/*
 * Holds seven strings: auth code, location, user id, token, server site, account and identity id,
 * each with a getter and a setter. It is Parcelable so it can pass between Android components, and
 * writeToParcel and the parcel constructor handle the seven strings in one fixed order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthCodeBean implements Parcelable {
    private String authCode;
    private String location;
    private String userId;
    private String token;
    private String serverSite;
    private String account;
    private String identityId;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getServerSite() {
        return serverSite;
    }

    public void setServerSite(String serverSite) {
        this.serverSite = serverSite;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    /**
     * Leaves all seven fields null until the setters or a deserializer fill them.
     */
    public AuthCodeBean() {
    }

    protected AuthCodeBean(Parcel in) {
        // These reads mirror writeToParcel one for one; because all seven values are strings, a
        // swapped pair would not fail but would put each value in the other field.
        authCode = in.readString();
        location = in.readString();
        userId = in.readString();
        token = in.readString();
        serverSite = in.readString();
        account = in.readString();
        identityId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip unchanged.
        dest.writeString(authCode);
        dest.writeString(location);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(serverSite);
        dest.writeString(account);
        dest.writeString(identityId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthCodeBean> CREATOR = new Creator<AuthCodeBean>() {
        @Override
        public AuthCodeBean createFromParcel(Parcel in) {
            return new AuthCodeBean(in);
        }

        @Override
        public AuthCodeBean[] newArray(int size) {
            return new AuthCodeBean[size];
        }
    };
}
