/*
 * Holds an icon resource id, a status, a title and a type for an account-binding row, each
 * observable through data binding. The constructor goes through the setters, so each field raises
 * its own change with a fixed property id, even before any view is bound.
 */
package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class AccountBindingBean extends BaseObservable {
    @Bindable
    int icon;
    @Bindable
    int status;
    @Bindable
    String title;
    @Bindable
    String type;
public AccountBindingBean(int icon, String title, int status, String type){
    setIcon(icon);
    setType(type);
    setStatus(status);
    setTitle(title);

}

    public int getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Each setter stores the value before notifying, so listeners that read back get the new
     * value.
     */
    public void setIcon(int icon) {
        this.icon = icon;
        notifyPropertyChanged(89);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(213);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(240);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(250);
    }
}
