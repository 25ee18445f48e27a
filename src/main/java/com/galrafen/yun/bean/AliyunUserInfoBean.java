package com.galrafen.yun.bean;

public class AliyunUserInfoBean {
    private String nickName;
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
