/*
 * Tells a bound login layout which other sign-in options to show. The three flags are fixed at
 * construction and exposed through @Bindable getters, with no setters or change notifications.
 */
package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class ShowOtherLoginBean extends BaseObservable {
    private boolean showWX;
    private boolean showOneClick;
    private boolean showPhone;

    public ShowOtherLoginBean(boolean showWX, boolean showOneClick, boolean showPhone) {
        this.showWX = showWX;
        this.showOneClick = showOneClick;
        this.showPhone = showPhone;
    }

    @Bindable
    public boolean isShowWX() {
        return showWX;
    }

    @Bindable
    public boolean isShowOneClick() {
        return showOneClick;
    }

    @Bindable
    public boolean isShowPhone() {
        return showPhone;
    }
}
