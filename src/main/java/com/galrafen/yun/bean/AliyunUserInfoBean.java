/*
 * Holds a user's nickname and app key, which Gson reads from and writes to the JSON keys NickName
 * and CreateAppKey; either stays null when its key is missing.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class AliyunUserInfoBean {
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("CreateAppKey")
    private String createAppKey;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateAppKey() {
        return createAppKey;
    }

    public void setCreateAppKey(String createAppKey) {
        this.createAppKey = createAppKey;
    }
}
