package com.i8h.ipconnection.bean;

public class I8HSNReplayRequestBean {
    private long userHandler;
    private String serialNo;
    private String context;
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
