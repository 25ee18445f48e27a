/*
 * Holds one function button: its operation type plus the icon and text resource ids that
 * createOperationItemBean copies from that type's enum constant. Only icon has a JSON key, Icon.
 */
package com.i8h.ipconnection.bean;

import com.google.gson.annotations.SerializedName;
import com.i8h.ipconnection.help.I8HDeviceOperationHelp;

public class OperationItemBean {
    private I8HDeviceOperationHelp.OperationEnum type;
    @SerializedName("Icon")
    private int icon;
    private int context;

    public I8HDeviceOperationHelp.OperationEnum getType() {
        return type;
    }

    public void setType(I8HDeviceOperationHelp.OperationEnum type) {
        this.type = type;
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
