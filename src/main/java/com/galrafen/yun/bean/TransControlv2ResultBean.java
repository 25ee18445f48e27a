/*
 * Read-only result parsed by Gson: an integer ResultCode and a Payload string, where absent keys
 * leave 0 and null.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class TransControlv2ResultBean {
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("Payload")
    private String payload;

    public int getResultCode() {
        return resultCode;
    }

    public String getPayload() {
        return payload;
    }
}
