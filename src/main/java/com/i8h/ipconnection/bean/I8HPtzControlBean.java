/*
 * Describes one PTZ command for a channel of a session. Command and Stop serialize under
 * capitalized keys. userId, channel and speed have no annotation, so Gson uses the field names
 * themselves as keys.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HPtzControlBean {
    private long userId;
    private int channel;
    @SerializedName("Command")
    private int command;
    @SerializedName("Stop")
    private int stop;
    private int speed;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
