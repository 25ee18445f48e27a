/*
 * Read-only Parcelable Gson model of a reply that holds Duration, EnableAudio, EnableLight and
 * ResultCode as ints, with no setters.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class DriveConfigBallBean implements Parcelable {
    @SerializedName("Duration")
    private int duration;
    /**
     * Kept as an int rather than a boolean, so the value stays exactly as the JSON sends it.
     */
    @SerializedName("EnableAudio")
    private int enableAudio;
    @SerializedName("EnableLight")
    private int enableLight;
    @SerializedName("ResultCode")
    private int resultCode;

    public int getDuration() {
        return duration;
    }

    public int getEnableAudio() {
        return enableAudio;
    }

    public int getEnableLight() {
        return enableLight;
    }

    public int getResultCode() {
        return resultCode;
    }

    public DriveConfigBallBean() {
    }

    protected DriveConfigBallBean(Parcel in) {
        // Reads the four ints in the order writeToParcel writes them; that order is the only thing
        // tying each value to its field.
        duration = in.readInt();
        enableAudio = in.readInt();
        enableLight = in.readInt();
        resultCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor above.
        dest.writeInt(duration);
        dest.writeInt(enableAudio);
        dest.writeInt(enableLight);
        dest.writeInt(resultCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds the object from a Parcel through this CREATOR.
     */
    public static final Creator<DriveConfigBallBean> CREATOR = new Creator<DriveConfigBallBean>() {
        @Override
        public DriveConfigBallBean createFromParcel(Parcel in) {
            return new DriveConfigBallBean(in);
        }

        @Override
        public DriveConfigBallBean[] newArray(int size) {
            return new DriveConfigBallBean[size];
        }
    };
}
