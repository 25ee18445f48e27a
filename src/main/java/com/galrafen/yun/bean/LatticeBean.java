package com.galrafen.yun.bean;

import android.graphics.Bitmap;
import android.graphics.Color;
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
        // The lattice: one bit a pixel, high bit first, 8 pixels a byte (the width is padded to 8); set where text was drawn.
        b = new byte[width / 8 * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(bmp.getPixel(x, y)) != 0) b[y * (width / 8) + x / 8] |= (byte) (0x80 >> (x % 8));
            }
        }
    }

    public byte[] getB() {
        return b;
    }

    public Bitmap getBmp() {
        return bmp;
    }
}
