/*
 * Gives typed access to the views of bluetooth_add_device_layout and offers static ways to build
 * that access. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload in ViewDataBinding.bind, all keyed by R.layout.bluetooth_add_device_layout. The shorter
 * overloads fill in DataBindingUtil's default component and pass on to the longer ones. The view
 * fields are set once in the constructor and stay fixed, and this type declares no layout
 * variables to observe.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Abstract, so an instance comes from the inflate or bind helpers or from a subclass constructor
 * that supplies every view.
 */
public abstract class BluetoothAddDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ConstraintLayout icon;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final AppCompatTextView tv;

    public BluetoothAddDeviceLayoutBinding(Object _bindingComponent, View _root, FrameLayout fl,
            ConstraintLayout icon, AppCompatImageView image, View line, RecyclerView rv,
            TitleViewForStandard title, AppCompatTextView tv) {
        // The 0 is the count of observable fields this binding listens to; with no variables
        // declared here, none are reserved.
        super(_bindingComponent, _root, 0);
        this.fl = fl;
        this.icon = icon;
        this.image = image;
        this.line = line;
        this.rv = rv;
        this.title = title;
        this.tv = tv;
    }

    @NonNull
    public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToRoot
        // false, so the caller must place the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root. The cast holds only if the binding built for this layout id is of
        // this type.
        return (BluetoothAddDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_add_device_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BluetoothAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BluetoothAddDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_add_device_layout, null, false, component);
    }

    public static BluetoothAddDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BluetoothAddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from bluetooth_add_device_layout, since
        // ViewDataBinding.bind looks up the binding by that layout id.
        return (BluetoothAddDeviceLayoutBinding) ViewDataBinding.bind(component, view, R.layout.bluetooth_add_device_layout);
    }
}
