/*
 * Holds one option shown when adding a device: a type, an icon, a title and a text, each with a
 * getter and setter.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class AddDeviceChooseBean {
    private int type;
    /**
     * Gson fills icon from the key "Icon"; the other fields use their own names.
     */
    @SerializedName("Icon")
    private int icon;
    private String title;
    private String context;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
