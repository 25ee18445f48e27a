package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HPtzControlBean {
    private String userId;
    private String channel;
    @SerializedName("Command")
    private String command;
    private String stop;
    private String speed;

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCommand() {
        return command;
    }

    public String getStop() {
        return stop;
    }

    public String getSpeed() {
        return speed;
    }
}
