package com.galrafen.yun.yuv;

import android.graphics.Bitmap;

import com.galrafen.yun.yuv.CoordinateTransformationUtil.drawType;

/**
 * A text label for the overlay renderers: the bitmap of the text drawn on the quad given by the vertices.
 */
public class TextBean extends LineBean {
    public Bitmap bitmap;

    public TextBean(drawType type, float[] vertices, int[] colors, Bitmap bitmap) {
        super(type, vertices, colors);
        this.bitmap = bitmap;
    }
}
