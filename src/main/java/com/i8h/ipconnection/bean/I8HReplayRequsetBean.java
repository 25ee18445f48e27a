package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HReplayRequsetBean {
    private int channel;
    private String context;
    private Boolean resultData;
    @SerializedName("Time")
    private int time;
    private long userHandler;
    private String requstData;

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

    public Boolean getResultData() {
        return resultData;
    }

    public void setResultData(Boolean resultData) {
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

    public String getRequstData() {
        return requstData;
    }
}
