/*
 * Describes one row of a device settings list: its type, icon resource, label and red-point flag.
 * Every constructor funnels into the three-argument one, which sets name, type and icon.
 */
package com.galrafen.yun.bean;

import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;
import com.google.gson.annotations.SerializedName;

public class DeviceSetItemBean {
    @SerializedName("Type")
    private DeviceSetFragmentHelp.BaseType type;
    @SerializedName("Icon")
    private int icon;
    /**
     * Kept as a CharSequence so styled text can be passed in; getName flattens it to a String.
     */
    @SerializedName("Name")
    private CharSequence name;
    @SerializedName("ShowRedPoint")
    private boolean showRedPoint;

    public DeviceSetItemBean(CharSequence name, DeviceSetFragmentHelp.BaseType type, int icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public DeviceSetItemBean(CharSequence name, DeviceSetFragmentHelp.BaseType type, int icon, boolean showRedPoint) {
        this(name, type, icon);
        this.showRedPoint = showRedPoint;
    }

    /** An item built from a device-setting key (DeviceSetFragmentHelp); the key itself only names the entry. */
    public DeviceSetItemBean(String key, DeviceSetFragmentHelp.BaseType type, int icon, CharSequence name) {
        // Delegates with name, type and icon only, so key is not stored in any field.
        this(name, type, icon);
    }

    public DeviceSetItemBean(String key, DeviceSetFragmentHelp.BaseType type, int icon, CharSequence name, boolean showRedPoint) {
        // Same as the constructor above, but it also sets showRedPoint through the four-argument
        // constructor.
        this(name, type, icon, showRedPoint);
    }

    public DeviceSetFragmentHelp.BaseType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        // A null name stays null rather than becoming the text "null".
        return name == null ? null : name.toString();
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }
}
