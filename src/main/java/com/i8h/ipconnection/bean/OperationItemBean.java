package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;

public class OperationItemBean {
    private String type;
    @SerializedName("Icon")
    private int icon;
    private int context;

    public String getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getContext() {
        return context;
    }

    public void setContext(int context) {
        this.context = context;
    }
}
