/*
 * Editable form of the Duration, EnableAudio and EnableLight settings for data binding. Each
 * setter stores its value and notifies observers, so bound views read the getter again. The class
 * is also Parcelable and writes the three ints in field order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.google.gson.annotations.SerializedName;

public class DriveSetBean extends BaseObservable implements Parcelable {
    @SerializedName("Duration")
    private int duration;
    @SerializedName("EnableAudio")
    private int enableAudio;
    @SerializedName("EnableLight")
    private int enableLight;

    @Bindable
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        // Observers receive this int as the id of the changed property, and each setter passes its
        // own id.
        notifyPropertyChanged(63);
    }

    @Bindable
    public int getEnableAudio() {
        return enableAudio;
    }

    public void setEnableAudio(int enableAudio) {
        this.enableAudio = enableAudio;
        notifyPropertyChanged(68);
    }

    @Bindable
    public int getEnableLight() {
        return enableLight;
    }

    public void setEnableLight(int enableLight) {
        this.enableLight = enableLight;
        notifyPropertyChanged(69);
    }

    public DriveSetBean() {
    }

    protected DriveSetBean(Parcel in) {
        // Reading from a Parcel sets the fields directly, so no change notifications are sent.
        duration = in.readInt();
        enableAudio = in.readInt();
        enableLight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order duration, audio, light must match the Parcel constructor.
        dest.writeInt(duration);
        dest.writeInt(enableAudio);
        dest.writeInt(enableLight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DriveSetBean> CREATOR = new Creator<DriveSetBean>() {
        @Override
        public DriveSetBean createFromParcel(Parcel in) {
            return new DriveSetBean(in);
        }

        @Override
        public DriveSetBean[] newArray(int size) {
            return new DriveSetBean[size];
        }
    };
}
