/*
 * Gives typed access to the single text view, name, in bluetooth_item_layout and builds that
 * access through inflate and bind helpers keyed by R.layout.bluetooth_item_layout. The overloads
 * without a component use DataBindingUtil's default component; the deprecated ones take it
 * explicitly.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class BluetoothItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView name;

    public BluetoothItemLayoutBinding(Object _bindingComponent, View _root, AppCompatTextView name) {
        // Zero observed fields, since this binding declares no variables to watch.
        super(_bindingComponent, _root, 0);
        this.name = name;
    }

    @NonNull
    public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view; with true, the inflated view is added to root.
        return (BluetoothItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BluetoothItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BluetoothItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_item_layout, null, false, component);
    }

    public static BluetoothItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BluetoothItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from bluetooth_item_layout, since ViewDataBinding.bind
        // looks up the binding by that layout id.
        return (BluetoothItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.bluetooth_item_layout);
    }
}
