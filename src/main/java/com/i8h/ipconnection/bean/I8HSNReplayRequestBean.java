package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class I8HSNReplayRequestBean extends I8HReplayRequsetBean {
    @SerializedName("UserHandler")
    private long userHandler;
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("Context")
    private String context;
    @SerializedName("ResultData")
    private I8HDevicePermissionBean resultData;

    public void setUserHandler(long userHandler) {
        this.userHandler = userHandler;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public I8HDevicePermissionBean getResultData() {
        return resultData;
    }
}
