/*
 * Mutable pair of float coordinates, readable and writable both through the public fields and
 * through the getters and setters, which touch the same values.
 */
package com.galrafen.yun.bean;

public class PointParam {
    public float x;
    public float y;

    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
