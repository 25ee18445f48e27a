/*
 * Replay envelope whose result type is fixed to the permission bean, so Gson can parse ResultData
 * into that class; it adds the device serial under SerialNo.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HSNReplayRequestBean extends I8HReplayRequsetBean<I8HDevicePermissionBean> {
    @SerializedName("SerialNo")
    private String serialNo;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
