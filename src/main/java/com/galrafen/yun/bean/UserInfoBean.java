/*
 * Holds eight user-related strings (avatar URL, nickname, id, token, server site, account, an app
 * key and identity) and moves them between Android components as a Parcelable. Two copy methods
 * fill it from share records, overwriting the id and identity (and, in one of them, the account)
 * and leaving the rest as they were. The parcel constructor reads the strings in the exact order
 * writeToParcel writes them; any mismatch would shift every later value into the wrong field.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    private String userAvatarUrl;
    private String userNick;
    /**
     * userId, token, serverSite and account are public as well as having getters and setters, so
     * code may change them directly.
     */
    public String userId;
    public String token;
    public String serverSite;
    public String account;
    /**
     * The app key has a setter but no getter; apart from that setter, only the parcel methods
     * touch it.
     */
    private String aliyunAppKey;
    private String identity;

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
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

    public void setAliyunAppKey(String aliyunAppKey) {
        this.aliyunAppKey = aliyunAppKey;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Copies share id and identity from a device share record, leaving avatar, nickname, token,
     * server site, account and app key as they were. A reused instance therefore keeps those
     * earlier values.
     */
    public void ourDeviceInfoBeanToUserInfoBean(OurDeviceInfoBean.ShareInfoBean shareInfoBean) {
        userId = shareInfoBean.getShareId();
        identity = shareInfoBean.getShareIdentity();
    }

    /**
     * Same as the method above, but also takes the account from the share-list entry.
     */
    public void shareInfoToUserInfoBean(HttpResultShareUserListBean.BodyBean bodyBean) {
        userId = bodyBean.getShareId();
        identity = bodyBean.getShareIdentity();
        account = bodyBean.getAccount();
    }

    public UserInfoBean() {
    }

    /**
     * readString returns null wherever writeString wrote null, so unset fields survive the round
     * trip as null.
     */
    protected UserInfoBean(Parcel in) {
        userAvatarUrl = in.readString();
        userNick = in.readString();
        userId = in.readString();
        token = in.readString();
        serverSite = in.readString();
        account = in.readString();
        aliyunAppKey = in.readString();
        identity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userAvatarUrl);
        dest.writeString(userNick);
        dest.writeString(userId);
        dest.writeString(token);
        dest.writeString(serverSite);
        dest.writeString(account);
        dest.writeString(aliyunAppKey);
        dest.writeString(identity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
