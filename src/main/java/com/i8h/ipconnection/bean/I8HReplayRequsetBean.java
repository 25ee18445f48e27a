/*
 * Envelope for a playback request and its reply: session handle, channel, time, context string,
 * outgoing data and typed result data, each under the capitalized key its annotation gives.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

/**
 * T is erased at run time, so parsing through this raw class gives generic maps for ResultData.
 * Parse with a TypeToken or a subclass that fixes T.
 */
public class I8HReplayRequsetBean<T> {
    @SerializedName("Channel")
    private int channel;
    @SerializedName("Context")
    private String context;
    @SerializedName("ResultData")
    private T resultData;
    @SerializedName("Time")
    private int time;
    @SerializedName("UserHandler")
    private long userHandler;
    /**
     * Outgoing payload of any type; Gson serializes it by its runtime class under the key
     * RequstData, spelled exactly as annotated.
     */
    @SerializedName("RequstData")
    private Object requstData;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public long getUserHandler() {
        return userHandler;
    }

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public Object getRequstData() {
        return requstData;
    }

    public void setRequstData(Object requstData) {
        this.requstData = requstData;
    }
}
