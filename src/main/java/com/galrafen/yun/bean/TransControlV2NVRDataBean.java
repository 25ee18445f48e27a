/*
 * Write-only Gson body of ch, type, data (a JsonObject) and a Command string. Only command has an
 * explicit key, so the other three take their JSON keys from Gson's naming of the field names.
 */
package com.galrafen.yun.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class TransControlV2NVRDataBean {
    private int ch;
    @SerializedName("Command")
    private String command;
    private int type;
    private JsonObject data;

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
