/*
 * Two public float fields, given by the constructor and open to change afterwards.
 */
package com.galrafen.yun.bean.struct;

public class PointParam {
    public float x;
    public float y;

    public PointParam(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
