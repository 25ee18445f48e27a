package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceSetItemBean {
    @SerializedName("Type")
    private String type;
    @SerializedName("Icon")
    private int icon;
    @SerializedName("Name")
    private CharSequence name;
    @SerializedName("ShowRedPoint")
    private boolean showRedPoint;

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public CharSequence getName() {
        return name;
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
