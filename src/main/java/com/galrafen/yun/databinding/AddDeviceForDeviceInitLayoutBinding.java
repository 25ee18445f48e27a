/*
 * Typed view holder for add_device_for_device_init_layout, exposing its image,
 * TitleViewForStandard title and three text views as final fields set once in the constructor.
 * Each static bind or inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The library builds the concrete subclass registered for
 * the layout, and the result is cast back to this abstract type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForDeviceInitLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    public AddDeviceForDeviceInitLayoutBinding(Object _bindingComponent, View _root,
            ImageView image, TitleViewForStandard title, TextView tv1,
            TextView tv2, TextView tv3) {
        // The 0 tells ViewDataBinding there are no observable local fields to register listeners
        // for.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    public static AddDeviceForDeviceInitLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDeviceForDeviceInitLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDeviceForDeviceInitLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding the library maps to this layout id for the view; the cast assumes it
        // belongs to this layout.
        return (AddDeviceForDeviceInitLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_device_init_layout);
    }

    @NonNull
    public static AddDeviceForDeviceInitLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceForDeviceInitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AddDeviceForDeviceInitLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_device_init_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceForDeviceInitLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root view is detached and the caller
        // must add it somewhere.
        return (AddDeviceForDeviceInitLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_device_init_layout, null, false, component);
    }
}
