package com.galrafen.yun.bean.struct;

public class PointParam {
    public Float x;
    public float y;
}
