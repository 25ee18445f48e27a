/*
 * Holds one chunk of playback audio: its bytes, their count and the audio type under the AudioType
 * key. All three are read-only here.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class PlaybackAudioBean {
    private int byteSize;
    private byte[] audioContent;
    @SerializedName("AudioType")
    private String audioType;

    public int getByteSize() {
        return byteSize;
    }

    public byte[] getAudioContent() {
        return audioContent;
    }

    public String getAudioType() {
        return audioType;
    }
}
