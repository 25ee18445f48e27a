/*
 * Four public float fields with no constructor, so each starts at 0.
 */
package com.galrafen.yun.bean.struct;

public class RectParam {
    public float x;
    public float y;
    public float w;
    public float h;
}
