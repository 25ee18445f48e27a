package com.galrafen.yun.yuv;

import com.galrafen.yun.yuv.CoordinateTransformationUtil.drawType;

/**
 * One shape for the overlay renderers: the GL vertices (x,y pairs in -1..1) and an RGB colour (0..255 each).
 */
public class LineBean {
    public drawType type;
    public float[] vertices;
    public int[] colors;

    public LineBean(drawType type, float[] vertices, int[] colors) {
        this.type = type;
        this.vertices = vertices;
        this.colors = colors;
    }
}
