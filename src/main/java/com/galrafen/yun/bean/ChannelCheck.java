/*
 * Pairs a channel number with a true or false flag, which Gson binds to the JSON keys Channel and
 * Flag; unlike most of its neighbours, it is not Parcelable.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelCheck {
    @SerializedName("Channel")
    private int channel;
    @SerializedName("Flag")
    private boolean flag;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
