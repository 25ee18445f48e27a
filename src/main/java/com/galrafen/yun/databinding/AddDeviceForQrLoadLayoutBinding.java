/*
 * Typed view holder for add_device_for_qr_load_layout, holding text views named tv and tv2, a
 * progress text view, a RadarView and a TitleViewForStandard as final fields. Each static bind or
 * inflate overload passes this layout id to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal and casts the result to this type. When no component is given,
 * it uses DataBindingUtil.getDefaultComponent().
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.RadarView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForQrLoadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView progress;

    @NonNull
    public final RadarView radar;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    public AddDeviceForQrLoadLayoutBinding(Object _bindingComponent, View _root,
            TextView progress, RadarView radar, TitleViewForStandard title,
            TextView tv, TextView tv2) {
        // 0 observable local fields, so ViewDataBinding registers no listeners for this layout.
        super(_bindingComponent, _root, 0);
        this.progress = progress;
        this.radar = radar;
        this.title = title;
        this.tv = tv;
        this.tv2 = tv2;
    }

    public static AddDeviceForQrLoadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDeviceForQrLoadLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDeviceForQrLoadLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding mapped to this layout id for an already inflated view; the cast
        // assumes the view comes from this layout.
        return (AddDeviceForQrLoadLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_qr_load_layout);
    }

    @NonNull
    public static AddDeviceForQrLoadLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new layout to root; false returns it detached, with root only
        // supplying layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceForQrLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AddDeviceForQrLoadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_qr_load_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceForQrLoadLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view itself.
        return (AddDeviceForQrLoadLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_qr_load_layout, null, false, component);
    }
}
