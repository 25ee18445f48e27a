/*
 * Maps one JSON entry with Title and AudioNo keys to a title and an audio number, both readable
 * and replaceable through the accessors.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class AlarmVoiceBean {
    @SerializedName("Title")
    private String title;
    @SerializedName("AudioNo")
    private int audioNo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAudioNo() {
        return audioNo;
    }

    public void setAudioNo(int audioNo) {
        this.audioNo = audioNo;
    }
}
