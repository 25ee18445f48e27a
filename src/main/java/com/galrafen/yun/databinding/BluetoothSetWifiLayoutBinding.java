/*
 * Gives typed access to the views of bluetooth_set_wifi__layout and to two observable layout
 * variables, name and password, each an ObservableField of String. The abstract setters leave it
 * to a subclass to store each field and observe it, while the getters return whatever was stored.
 * Views are fixed in the constructor, but the two variable fields are public and can be
 * reassigned. The inflate and bind helpers all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id, using DataBindingUtil's default component unless one
 * is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class BluetoothSetWifiLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View addDeviceSetWifiLayoutLine2;

    @NonNull
    public final View addDeviceSetWifiLayoutLine3;

    @NonNull
    public final TextView addDeviceSetWifiLayoutNext;

    @NonNull
    public final TitleViewForStandard addDeviceSetWifiLayoutTitle;

    @NonNull
    public final EditText addDeviceSetWifiLayoutWifiName;

    @NonNull
    public final AppCompatImageView addDeviceSetWifiLayoutWifiNameIm;

    @NonNull
    public final EditText addDeviceSetWifiLayoutWifiPassword;

    @NonNull
    public final ImageView addDeviceSetWifiLayoutWifiPasswordIm;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatImageView wifi;

    /**
     * Returns the field last stored for name, or null if none was set.
     */
    @Nullable
    public ObservableField<String> getName() {
        return this.name;
    }

    /**
     * Implementations store the passed field and observe it, so later changes to its value can
     * update the layout.
     */
    public abstract void setName(@Nullable ObservableField<String> name);

    @Nullable
    public ObservableField<String> getPassword() {
        // Returns the field last stored for password, or null if none was set.
        return this.password;
    }

    /**
     * Same contract as setName, applied to the password field.
     */
    public abstract void setPassword(@Nullable ObservableField<String> password);

    public BluetoothSetWifiLayoutBinding(Object _bindingComponent, View _root,
            View addDeviceSetWifiLayoutLine2, View addDeviceSetWifiLayoutLine3,
            TextView addDeviceSetWifiLayoutNext, TitleViewForStandard addDeviceSetWifiLayoutTitle,
            EditText addDeviceSetWifiLayoutWifiName,
            AppCompatImageView addDeviceSetWifiLayoutWifiNameIm,
            EditText addDeviceSetWifiLayoutWifiPassword, ImageView addDeviceSetWifiLayoutWifiPasswordIm,
            ConstraintLayout cl1, AppCompatTextView tv1, AppCompatImageView wifi) {
        // 2 reserves one observer slot each for name and password.
        super(_bindingComponent, _root, 2);
        this.addDeviceSetWifiLayoutLine2 = addDeviceSetWifiLayoutLine2;
        this.addDeviceSetWifiLayoutLine3 = addDeviceSetWifiLayoutLine3;
        this.addDeviceSetWifiLayoutNext = addDeviceSetWifiLayoutNext;
        this.addDeviceSetWifiLayoutTitle = addDeviceSetWifiLayoutTitle;
        this.addDeviceSetWifiLayoutWifiName = addDeviceSetWifiLayoutWifiName;
        this.addDeviceSetWifiLayoutWifiNameIm = addDeviceSetWifiLayoutWifiNameIm;
        this.addDeviceSetWifiLayoutWifiPassword = addDeviceSetWifiLayoutWifiPassword;
        this.addDeviceSetWifiLayoutWifiPasswordIm = addDeviceSetWifiLayoutWifiPasswordIm;
        this.cl1 = cl1;
        this.tv1 = tv1;
        this.wifi = wifi;
    }

    /**
     * Read by getName; assigning it directly bypasses setName and whatever observing that
     * performs.
     */
    public ObservableField name;

    /**
     * Read by getPassword; assigning it directly bypasses setPassword.
     */
    public ObservableField password;

    @NonNull
    public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (BluetoothSetWifiLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_set_wifi__layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BluetoothSetWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above with no parent, so the returned root is unattached.
        return (BluetoothSetWifiLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_set_wifi__layout, null, false, component);
    }

    public static BluetoothSetWifiLayoutBinding bind(@NonNull View view) {
        // Uses the default component for the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BluetoothSetWifiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from bluetooth_set_wifi__layout, since
        // ViewDataBinding.bind looks up the binding by that layout id.
        return (BluetoothSetWifiLayoutBinding) ViewDataBinding.bind(component, view, R.layout.bluetooth_set_wifi__layout);
    }
}
