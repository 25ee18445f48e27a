/*
 * Holds the four picture settings of a video image under the keys Brigthness, Contrast, Hue and
 * Saturation.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HVideoeffectBean {
    @SerializedName("Brigthness")
    private int brigthness;
    @SerializedName("Contrast")
    private int contrast;
    @SerializedName("Hue")
    private int hue;
    @SerializedName("Saturation")
    private int saturation;

    /**
     * Parameters run brightness, contrast, saturation, hue, which is not the field order. For
     * example, new I8HVideoeffectBean(50, 40, 60, 30) sets saturation to 60 and hue to 30.
     */
    public I8HVideoeffectBean(int brigthness, int contrast, int saturation, int hue) {
        this.brigthness = brigthness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.hue = hue;
    }

    public int getBrigthness() {
        return brigthness;
    }

    public int getContrast() {
        return contrast;
    }

    public int getHue() {
        return hue;
    }

    public int getSaturation() {
        return saturation;
    }
}
