package com.galrafen.yun.bean;

public class ShareAdapterItemBean {
    private String deviceId;
    private int type;
    private boolean isselect;
    private String title;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getType() {
        return type;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getTitle() {
        return title;
    }
}
