/*
 * Declares the holder for the device operation item layout. It exposes only iconTextView and has
 * no bound variables. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.device_operation_item_layout and casts the result to this
 * type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.IconTextView;

public abstract class DeviceOperationItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView iconTextView;

    public DeviceOperationItemLayoutBinding(Object _bindingComponent, View _root,
            IconTextView iconTextView) {
        // Zero observable slots, because nothing in this layout registers for change events.
        super(_bindingComponent, _root, 0);
        this.iconTextView = iconTextView;
    }

    @NonNull
    public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout parameters and receives the view when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the mapper yields this type for the layout id.
        return (DeviceOperationItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_operation_item_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceOperationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (DeviceOperationItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_operation_item_layout, null, false, component);
    }

    public static DeviceOperationItemLayoutBinding bind(@NonNull View view) {
        // Wraps a root of device_operation_item_layout that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceOperationItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceOperationItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_operation_item_layout);
    }
}
