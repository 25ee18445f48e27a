/*
 * Typed view holder for add_device_for_options_layout, giving direct access to a FrameLayout, a
 * RecyclerView and a TitleViewForStandard. The static bind and inflate overloads resolve the
 * layout id through ViewDataBinding.bind or ViewDataBinding.inflateInternal and cast the result to
 * this type. When no component is passed, they default it to
 * DataBindingUtil.getDefaultComponent(). No observable fields are tracked, so the views change
 * only through direct calls on them.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForOptionsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * Unlike the sibling bindings, root comes first and the binding component last. Subclasses
     * must pass arguments in this order, and the constructor reorders them for ViewDataBinding.
     */
    public AddDeviceForOptionsLayoutBinding(View _root, FrameLayout fl, RecyclerView recycler,
            TitleViewForStandard title, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.fl = fl;
        this.recycler = recycler;
        this.title = title;
    }

    public static AddDeviceForOptionsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDeviceForOptionsLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDeviceForOptionsLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (AddDeviceForOptionsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_options_layout);
    }

    @NonNull
    public static AddDeviceForOptionsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot true adds the inflated layout to
        // root; false only uses root for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceForOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AddDeviceForOptionsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_options_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceForOptionsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AddDeviceForOptionsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_options_layout, null, false, component);
    }
}
