/*
 * Holds four boxed Float values, x, y, w and h, which Gson reads and writes under those names.
 */
package com.galrafen.yun.bean;

public class MinionsRegionBean {
    /**
     * Boxed, so each getter returns null until its value is set. Unboxing that null into a float
     * throws.
     */
    private Float x;
    private Float y;
    private Float w;
    private Float h;

    public Float getX() {
        return x;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public Float getY() {
        return y;
    }

    public void setY(Float y) {
        this.y = y;
    }

    public Float getW() {
        return w;
    }

    public void setW(Float w) {
        this.w = w;
    }

    public Float getH() {
        return h;
    }

    public void setH(Float h) {
        this.h = h;
    }
}
