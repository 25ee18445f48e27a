/*
 * Carries a device's audio input and output volumes and a result code under Gson key names, and
 * passes them between Android components as a Parcel.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class SoundConfigBallBean implements Parcelable {
    @SerializedName("AudioInVol")
    private Integer audioInVol;
    @SerializedName("AudioOutVol")
    private Integer audioOutVol;
    @SerializedName("ResultCode")
    private int resultCode;

    public Integer getAudioInVol() {
        return audioInVol;
    }

    public Integer getAudioOutVol() {
        return audioOutVol;
    }

    public int getResultCode() {
        return resultCode;
    }

    public SoundConfigBallBean() {
    }

    protected SoundConfigBallBean(Parcel in) {
        // Reads in the same order writeToParcel writes. The volumes use readValue so a missing
        // volume stays null, while the int result code defaults to 0.
        audioInVol = (Integer) in.readValue(Integer.class.getClassLoader());
        audioOutVol = (Integer) in.readValue(Integer.class.getClassLoader());
        resultCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(audioInVol);
        dest.writeValue(audioOutVol);
        dest.writeInt(resultCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from a Parcel through the protected constructor.
     */
    public static final Creator<SoundConfigBallBean> CREATOR = new Creator<SoundConfigBallBean>() {
        @Override
        public SoundConfigBallBean createFromParcel(Parcel in) {
            return new SoundConfigBallBean(in);
        }

        @Override
        public SoundConfigBallBean[] newArray(int size) {
            return new SoundConfigBallBean[size];
        }
    };
}
