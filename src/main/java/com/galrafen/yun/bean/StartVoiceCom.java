/*
 * Holds a user id, channel, audio type and callback, all fixed at construction, plus a result that
 * stays 0 until setResult is called.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class StartVoiceCom {
    private long result;
    private int channel;
    private long userId;
    /**
     * Only audioType and callBack carry Gson key names.
     */
    @SerializedName("AudioType")
    private int audioType;
    @SerializedName("CallBack")
    private Object callBack;

    public StartVoiceCom(long userId, int channel, int audioType, Object callBack) {
        this.userId = userId;
        this.channel = channel;
        this.audioType = audioType;
        this.callBack = callBack;
    }

    public long getResult() {
        return result;
    }

    /**
     * The only field that can change after construction.
     */
    public void setResult(long result) {
        this.result = result;
    }

    public int getChannel() {
        return channel;
    }

    public long getUserId() {
        return userId;
    }

    public int getAudioType() {
        return audioType;
    }

    public Object getCallBack() {
        return callBack;
    }
}
