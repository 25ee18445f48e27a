/*
 * Extends the shared link settings with audio alarm settings: an enable flag, a selected audio, an
 * alarm mode and a play count. Parceling writes the base class's fields first and then these four
 * ints, and reading follows the same order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import com.google.gson.annotations.SerializedName;

public class AudioCfgLinkConfigBean extends LinkBaseConfigBean {
    @SerializedName("Enable")
    private int enable;
    public int AudioSelected;
    @SerializedName("AlarmMode")
    private int alarmMode;
    @SerializedName("PlayCount")
    private int playCount;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setAudioSelected(int AudioSelected) {
        this.AudioSelected = AudioSelected;
    }

    public int getAlarmMode() {
        return alarmMode;
    }

    public void setAlarmMode(int alarmMode) {
        this.alarmMode = alarmMode;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public AudioCfgLinkConfigBean() {
    }

    protected AudioCfgLinkConfigBean(Parcel in) {
        // This call must come first because the base writeToParcel writes its fields before this
        // class's four ints; reading in any other order would shift every value.
        super(in);
        enable = in.readInt();
        AudioSelected = in.readInt();
        alarmMode = in.readInt();
        playCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(enable);
        dest.writeInt(AudioSelected);
        dest.writeInt(alarmMode);
        dest.writeInt(playCount);
    }

    public static final Creator<AudioCfgLinkConfigBean> CREATOR = new Creator<AudioCfgLinkConfigBean>() {
        @Override
        public AudioCfgLinkConfigBean createFromParcel(Parcel in) {
            return new AudioCfgLinkConfigBean(in);
        }

        @Override
        public AudioCfgLinkConfigBean[] newArray(int size) {
            return new AudioCfgLinkConfigBean[size];
        }
    };
}
