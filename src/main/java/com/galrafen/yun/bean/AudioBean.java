/*
 * Wraps a device's audio output volume in a Data object, as Gson reads it from the JSON key Data
 * and its AudioOutVol field. Both classes are Parcelable: the outer one writes the inner one
 * through writeValue, which stores the inner class name with its one int, so the inner CREATOR can
 * rebuild it on read.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class AudioBean implements Parcelable {
    @SerializedName("Data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public AudioBean() {
    }

    protected AudioBean(Parcel in) {
        // readValue needs a class loader that can find DataBean to turn the stored class name back
        // into an instance; a null data written out comes back as null.
        data = (DataBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        @SerializedName("AudioOutVol")
        private int audioOutVol;

        public int getAudioOutVol() {
            return audioOutVol;
        }

        public void setAudioOutVol(int audioOutVol) {
            this.audioOutVol = audioOutVol;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            // Reads the single int that writeToParcel below writes; a field added later must be
            // written and read in the same order.
            audioOutVol = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(audioOutVol);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
