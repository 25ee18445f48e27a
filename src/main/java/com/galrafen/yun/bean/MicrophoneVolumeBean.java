/*
 * Holds a device's audio settings as the JSON keys AudioSource, AudioEncFormat, AudioEnable,
 * FrameLen, AudioInVol and AudioOutVol give them, and carries them between components as a
 * Parcelable. Four fields are text. The two volumes are boxed Integers, so a volume missing from
 * the JSON stays null rather than becoming 0. The Parcel constructor reads the six fields in the
 * order writeToParcel writes them.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class MicrophoneVolumeBean implements Parcelable {
    @SerializedName("AudioSource")
    private String audioSource;
    @SerializedName("AudioEncFormat")
    private String audioEncFormat;
    @SerializedName("AudioEnable")
    private String audioEnable;
    @SerializedName("FrameLen")
    private String frameLen;
    @SerializedName("AudioInVol")
    private Integer audioInVol;
    @SerializedName("AudioOutVol")
    private Integer audioOutVol;

    public String getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(String audioSource) {
        this.audioSource = audioSource;
    }

    public String getAudioEncFormat() {
        return audioEncFormat;
    }

    public void setAudioEncFormat(String audioEncFormat) {
        this.audioEncFormat = audioEncFormat;
    }

    public String getAudioEnable() {
        return audioEnable;
    }

    public void setAudioEnable(String audioEnable) {
        this.audioEnable = audioEnable;
    }

    public String getFrameLen() {
        return frameLen;
    }

    public void setFrameLen(String frameLen) {
        this.frameLen = frameLen;
    }

    public Integer getAudioInVol() {
        return audioInVol;
    }

    public void setAudioInVol(Integer audioInVol) {
        this.audioInVol = audioInVol;
    }

    public Integer getAudioOutVol() {
        return audioOutVol;
    }

    public void setAudioOutVol(Integer audioOutVol) {
        this.audioOutVol = audioOutVol;
    }

    public MicrophoneVolumeBean() {
    }

    protected MicrophoneVolumeBean(Parcel in) {
        audioSource = in.readString();
        audioEncFormat = in.readString();
        audioEnable = in.readString();
        frameLen = in.readString();
        // readValue returns null when writeValue stored null. That is why the volumes go through
        // writeValue and readValue rather than writeInt and readInt.
        audioInVol = (Integer) in.readValue(Integer.class.getClassLoader());
        audioOutVol = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is four strings, then the two volumes, and it must match the Parcel
        // constructor exactly.
        dest.writeString(audioSource);
        dest.writeString(audioEncFormat);
        dest.writeString(audioEnable);
        dest.writeString(frameLen);
        dest.writeValue(audioInVol);
        dest.writeValue(audioOutVol);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MicrophoneVolumeBean> CREATOR = new Creator<MicrophoneVolumeBean>() {
        @Override
        public MicrophoneVolumeBean createFromParcel(Parcel in) {
            return new MicrophoneVolumeBean(in);
        }

        @Override
        public MicrophoneVolumeBean[] newArray(int size) {
            return new MicrophoneVolumeBean[size];
        }
    };
}
