package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class StartVoiceCom {
    private long result;
    private int channel;
    private String userId;
    @SerializedName("AudioType")
    private String audioType;
    @SerializedName("CallBack")
    private String callBack;

    public long getResult() {
        return result;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public int getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public String getAudioType() {
        return audioType;
    }

    public String getCallBack() {
        return callBack;
    }
}
