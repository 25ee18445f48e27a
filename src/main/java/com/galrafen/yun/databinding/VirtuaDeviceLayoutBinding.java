/*
 * Exposes the views of virtua_device_layout as a typed binding with four view fields, add, addLy,
 * rv and tv1, and no data variables. The static inflate methods create the binding through
 * ViewDataBinding, and the bind methods wrap a view that was already inflated from this layout.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public abstract class VirtuaDeviceLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView add;

    @NonNull
    public final ConstraintLayout addLy;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatTextView tv1;

    public VirtuaDeviceLayoutBinding(Object _bindingComponent, View _root,
        AppCompatImageView add, ConstraintLayout addLy, RecyclerView rv, AppCompatTextView tv1) {
        // Registers 0 observable local fields, because this binding has no variables to watch.
        super(_bindingComponent, _root, 0);
        this.add = add;
        this.addLy = addLy;
        this.rv = rv;
        this.tv1 = tv1;
    }

    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and leaves attaching
        // the root view to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; when attachToRoot is true
        // it also adds the root view to root.
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Behaves the same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_layout, null, false, component);
    }

    public static VirtuaDeviceLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from virtua_device_layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VirtuaDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding returned for this layout id to be a
        // VirtuaDeviceLayoutBinding.
        return (VirtuaDeviceLayoutBinding) ViewDataBinding.bind(component, view,R.layout.virtua_device_layout);
    }
}
