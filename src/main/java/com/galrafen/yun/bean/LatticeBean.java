package com.galrafen.yun.bean;

import android.graphics.Bitmap;
import com.google.gson.annotations.SerializedName;

public class LatticeBean {
    @SerializedName("B")
    private byte[] b;
    @SerializedName("Bmp")
    private Bitmap bmp;
    private int width;
    private int height;

    public LatticeBean(Bitmap bmp, int width, int height) {
        this.bmp = bmp;
        this.width = width;
        this.height = height;
    }

    public byte[] getB() {
        return b;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public static class BmpBean {
        private String width;
        private String height;

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }
}
