/*
 * Holds one row of a device-about list: a title, a text, a row type, a right-side image resource
 * id and an int switch state. It extends BaseObservable so data binding can observe it. Only
 * setSwitchState raises a change, so edits to the other fields reach bound views only on a fresh
 * bind.
 */
package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.galrafen.yun.viewhelp.DeviceSetFragmentHelp;

public class AboutDeviceItemBean extends BaseObservable {
    private String title;
    private String context;
    private DeviceSetFragmentHelp.AboutDeviceType type;
    private int rightImage;
    @Bindable
    private int switchState;

    public AboutDeviceItemBean(String title, String context, DeviceSetFragmentHelp.AboutDeviceType type, int rightImage, int switchState) {
        this.title = title;
        this.context = context;
        this.type = type;
        this.rightImage = rightImage;
        this.switchState = switchState;
    }

    public String getContext() {
        return context;
    }

    public int getRightImage() {
        return rightImage;
    }

    public int getSwitchState() {
        return switchState;
    }

    public String getTitle() {
        return title;
    }

    public DeviceSetFragmentHelp.AboutDeviceType getType() {
        return type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
        // Raises a change for the fixed property id given here, so views bound to that id re-read
        // the switch state.
        notifyPropertyChanged(223);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DeviceSetFragmentHelp.AboutDeviceType type) {
        this.type = type;
    }
}
