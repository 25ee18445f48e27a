/*
 * Write-only Gson body with Ch, Dev and Type integers and a Data field holding a JsonObject, which
 * Gson embeds as a nested object rather than a string.
 */
package com.galrafen.yun.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class TransControlV2DataBean {
    @SerializedName("Ch")
    private int ch;
    @SerializedName("Dev")
    private int dev;
    @SerializedName("Type")
    private int type;
    @SerializedName("Data")
    private JsonObject data;

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setDev(int dev) {
        this.dev = dev;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
