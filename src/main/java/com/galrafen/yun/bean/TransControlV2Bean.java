/*
 * Collects six Gson-keyed values set by callers (TransType, Opt, PayloadType, PayloadLen, Payload
 * and TransUrl) for serialization to JSON; of these, only Payload can be read back. Nothing here
 * derives PayloadLen from Payload, so each holds exactly what its setter was given.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class TransControlV2Bean {
    @SerializedName("TransType")
    private int transType;
    @SerializedName("Opt")
    private int opt;
    @SerializedName("PayloadType")
    private int payloadType;
    @SerializedName("PayloadLen")
    private int payloadLen;
    @SerializedName("Payload")
    private String payload;
    @SerializedName("TransUrl")
    private String transUrl;

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public void setPayloadLen(int payloadLen) {
        this.payloadLen = payloadLen;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setTransUrl(String transUrl) {
        this.transUrl = transUrl;
    }
}
