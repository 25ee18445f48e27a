package com.galrafen.yun.bean.struct;

public class RectParam {
    public String x;
    public String y;
    public String w;
    public String h;
}
