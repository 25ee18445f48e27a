package com.galrafen.yun.yuv;

/**
 * Text to be turned into a bitmap by CoordinateTransformationUtil.creatBitmap.
 */
public class GLText {
    public String text;
    public int color;
    public int textSize;
    public int backgroundColor;

    public GLText(String text, int color, int textSize, int backgroundColor) {
        this.text = text;
        this.color = color;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
    }
}
