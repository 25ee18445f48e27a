/*
 * Holds typed references to the views of the add_device_share_layout resource: an ImageView, an
 * EditText, a TitleViewForStandard and a TextView. It also holds one bindable variable, an
 * ObservableField of String kept in the context field. The static bind and inflate overloads all
 * resolve to ViewDataBinding.bind or inflateInternal with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given. The variable is set through
 * the abstract setContext, which the subclass implements to register for changes and schedule a
 * rebind; getContext only returns the stored field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceShareLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clean;

    @NonNull
    public final EditText et;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tv;

    // variables
    public ObservableField context;

    public AddDeviceShareLayoutBinding(Object _bindingComponent, View _root,
        ImageView clean,
        EditText et,
        TitleViewForStandard title,
        TextView tv) {
        // The 1 reserves one observable-field slot, which the subclass uses as slot 0 for context.
        super(_bindingComponent, _root, 1);
        this.clean = clean;
        this.et = et;
        this.title = title;
        this.tv = tv;
    }

    public static AddDeviceShareLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddDeviceShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first in this call, then the view, and the result is cast to this
        // type.
        return (AddDeviceShareLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_share_layout);
    }

    @NonNull
    public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Any parent is used as LayoutInflater uses it; the cast assumes this layout id maps to
        // this binding type.
        return (AddDeviceShareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_share_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddDeviceShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (AddDeviceShareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_share_layout, null, false, component);
    }

    /**
     * Implementations must also register the field, so that later set calls on it lead to a
     * rebind.
     */
    public abstract void setContext(@Nullable ObservableField<String> context);

    @Nullable
    public ObservableField<String> getContext() {
        // Returns null until setContext has been given a field.
        return context;
    }
}
