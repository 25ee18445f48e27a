/*
 * Holds four integers (Brigthness, Contrast, Hue and Saturation), each with a getter and a setter,
 * and moves them between Android components as a Parcelable.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class VideoeffectBean implements Parcelable {
    /**
     * The JSON key is spelled Brigthness, the same as the field; a key spelled any other way would
     * not bind to it.
     */
    @SerializedName("Brigthness")
    private int brigthness;
    @SerializedName("Contrast")
    private int contrast;
    @SerializedName("Hue")
    private int hue;
    @SerializedName("Saturation")
    private int saturation;

    /**
     * Arguments run brigthness, hue, contrast, saturation, which is neither the field order nor
     * the parcel order. For example, new VideoeffectBean(50, 10, 60, 70) sets hue to 10 and
     * contrast to 60.
     */
    public VideoeffectBean(int brigthness, int hue, int contrast, int saturation) {
        this.brigthness = brigthness;
        this.hue = hue;
        this.contrast = contrast;
        this.saturation = saturation;
    }

    public int getBrigthness() {
        return brigthness;
    }

    public void setBrigthness(int brigthness) {
        this.brigthness = brigthness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public VideoeffectBean() {
    }

    /**
     * Reads brigthness, contrast, hue and saturation, the exact order writeToParcel uses; for the
     * instance above, the parcel holds 50, 60, 10, 70.
     */
    protected VideoeffectBean(Parcel in) {
        brigthness = in.readInt();
        contrast = in.readInt();
        hue = in.readInt();
        saturation = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(brigthness);
        dest.writeInt(contrast);
        dest.writeInt(hue);
        dest.writeInt(saturation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoeffectBean> CREATOR = new Creator<VideoeffectBean>() {
        @Override
        public VideoeffectBean createFromParcel(Parcel in) {
            return new VideoeffectBean(in);
        }

        @Override
        public VideoeffectBean[] newArray(int size) {
            return new VideoeffectBean[size];
        }
    };
}
