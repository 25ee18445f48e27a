/*
 * Carries the same six JSON keys as TransControlV2Bean: TransType, Opt, TransUrl, PayloadType,
 * PayloadLen and Payload. It exposes setters only, so its values can be written but not read back
 * through methods.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class TransControlV2NVRBean {
    @SerializedName("TransType")
    private int transType;
    @SerializedName("Opt")
    private int opt;
    @SerializedName("TransUrl")
    private String transUrl;
    @SerializedName("PayloadType")
    private int payloadType;
    @SerializedName("PayloadLen")
    private int payloadLen;
    @SerializedName("Payload")
    private String payload;

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setTransUrl(String transUrl) {
        this.transUrl = transUrl;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    /**
     * PayloadLen is stored as given; it is not computed from the payload string.
     */
    public void setPayloadLen(int payloadLen) {
        this.payloadLen = payloadLen;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
