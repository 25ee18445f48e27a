/*
 * Gives typed access to a media play list item layout with an image view and a text view. It holds
 * three nullable variables: an I8HDeviceInfo bean and ObservableFields for a channel name and a
 * show flag. The static bind and inflate methods resolve
 * R.layout.i8h_media_play_new_list_item_layout2 through ViewDataBinding and cast the result to
 * this type. The abstract setters leave registration and rebinding to a subclass.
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

public abstract class I8hMediaPlayNewListItemLayout2Binding extends ViewDataBinding {
    public I8HDeviceInfo bean;
    /**
     * Stored raw; only its getter and setter type it as ObservableField<String>.
     */
    public ObservableField channelName;
    @NonNull
    public final AppCompatImageView im;
    /**
     * Stored raw; typed as ObservableField<Boolean> by getShow and setShow.
     */
    public ObservableField show;
    @NonNull
    public final AppCompatTextView t2;

    /**
     * Takes the view and its two children before the binding component, unlike the other bindings
     * in this package; the 3 reserves three observed-field slots.
     */
    public I8hMediaPlayNewListItemLayout2Binding(View view, AppCompatImageView im, AppCompatTextView t2, Object bindingComponent) {
        super(bindingComponent, view, 3);
        this.im = im;
        this.t2 = t2;
    }

    public static I8hMediaPlayNewListItemLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public I8HDeviceInfo getBean() {
        return this.bean;
    }

    @Nullable
    public ObservableField<String> getChannelName() {
        return this.channelName;
    }

    @Nullable
    public ObservableField<Boolean> getShow() {
        return this.show;
    }

    /**
     * Implementations store the bean and decide how it marks the item's views for refresh; null is
     * allowed.
     */
    public abstract void setBean(@Nullable I8HDeviceInfo i8HDeviceInfo);

    /**
     * Implementations should register the field as well as store it, so later set() calls on it
     * can trigger a rebind.
     */
    public abstract void setChannelName(@Nullable ObservableField<String> observableField);

    public abstract void setShow(@Nullable ObservableField<Boolean> observableField);

    @Deprecated
    public static I8hMediaPlayNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding mapped to this layout id is this class.
        return (I8hMediaPlayNewListItemLayout2Binding) ViewDataBinding.bind(component, view, R.layout.i8h_media_play_new_list_item_layout2);
    }

    @NonNull
    public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (I8hMediaPlayNewListItemLayout2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_media_play_new_list_item_layout2, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static I8hMediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so a parent's layout params are not applied to
        // the item root.
        return (I8hMediaPlayNewListItemLayout2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_media_play_new_list_item_layout2, null, false, component);
    }
}
