/*
 * Code and value pair under the JSON keys Code and Value, set by the constructor and exposed only
 * through getters.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class TypeSelectBean {
    @SerializedName("Code")
    private int code;
    @SerializedName("Value")
    private String value;

    public TypeSelectBean(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
