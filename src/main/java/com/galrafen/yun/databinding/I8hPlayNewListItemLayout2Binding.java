/*
 * Declares the binding for the i8h_play_new_list_item_layout2 layout: it holds the three variables
 * and the two views a concrete subclass fills in. Its static inflate and bind methods all resolve
 * through ViewDataBinding to that one layout id. The setters are abstract, so registration and
 * dirty tracking live in the subclass.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;

public abstract class I8hPlayNewListItemLayout2Binding extends ViewDataBinding {

    // variables
    public ObservableField channelName;
    public I8HDeviceInfo bean;
    public ObservableField show;

    // bindings
    @NonNull
    public final AppCompatImageView im;
    @NonNull
    public final AppCompatTextView t2;
    // variable setters
    public abstract void setChannelName(@Nullable ObservableField<String> ChannelName);
    public abstract void setBean(@Nullable I8HDeviceInfo Bean);
    public abstract void setShow(@Nullable ObservableField<Boolean> Show);

    public I8hPlayNewListItemLayout2Binding(View _root, AppCompatImageView im, AppCompatTextView t2, Object _bindingComponent) {
        // 3 is the number of observable slots, one per variable, matching the registration indexes
        // 0 to 2 the subclass setters use.
        super(_bindingComponent, _root, 3);
        this.im = im;
        this.t2 = t2;
    }

    @Nullable
    public ObservableField<String> getChannelName() {
        return channelName;
    }
    @Nullable
    public I8HDeviceInfo getBean() {
        return bean;
    }
    @Nullable
    public ObservableField<Boolean> getShow() {
        return show;
    }

    @NonNull
    public static I8hPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default binding component to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static I8hPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static I8hPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and builds its binding; parent and attachToParent
        // behave as in LayoutInflater.inflate.
        return ViewDataBinding.<I8hPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.i8h_play_new_list_item_layout2, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static I8hPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<I8hPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.i8h_play_new_list_item_layout2, null, false, bindingComponent);
    }
    public static I8hPlayNewListItemLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static I8hPlayNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout, because the binding is looked up by layout id;
        // the result is then cast to this type.
        return (I8hPlayNewListItemLayout2Binding) ViewDataBinding.bind(bindingComponent, view, R.layout.i8h_play_new_list_item_layout2);
    }
}
