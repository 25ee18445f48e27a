package com.galrafen.yun.bean;

public class DeviceSetItemBean {
    private String type;
    private int icon;
    private CharSequence name;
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
