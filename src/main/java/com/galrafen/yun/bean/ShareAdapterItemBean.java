/*
 * One row of a share list: a title, a type and a selected flag, which is the only value besides
 * the optional device id that can change after construction.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class ShareAdapterItemBean {
    private String deviceId;
    private int type;
    /**
     * The key "Isselect" is what Gson uses when it reads or writes this field.
     */
    @SerializedName("Isselect")
    private boolean isselect;
    private String title;

    public ShareAdapterItemBean(String title, boolean isselect, int type) {
        this.title = title;
        this.isselect = isselect;
        this.type = type;
    }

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
