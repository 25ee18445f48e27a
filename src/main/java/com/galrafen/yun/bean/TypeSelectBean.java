package com.galrafen.yun.bean;

public class TypeSelectBean {
    private int code;
    private String value;

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
