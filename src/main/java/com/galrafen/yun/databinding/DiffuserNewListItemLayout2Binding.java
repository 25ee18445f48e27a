/*
 * Declares the typed binding for the diffuser list-item layout: two view fields, three bindable
 * variables (a channel-name field, a device bean and a show flag) and static factories that
 * inflate or bind that layout. The setters are abstract, so a subclass stores each variable and
 * schedules a rebind, while the getters here just return the m-fields. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.diffuser_new_list_item_layout2 and casts the result to this type.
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

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;

public abstract class DiffuserNewListItemLayout2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView im;

    @NonNull
    public final AppCompatTextView t2;

    /**
     * Set only through setChannelName. Read back by getChannelName and by the subclass when it
     * rebinds.
     */
    public ObservableField<String> mChannelName;

    public DeviceInfoBean mBean;

    public ObservableField<Boolean> mShow;

    public DiffuserNewListItemLayout2Binding(View _root, AppCompatImageView im, AppCompatTextView t2,
                                             Object _bindingComponent) {
        // The count 3 reserves one observable slot for each of the three variables that the
        // abstract setters take.
        super(_bindingComponent, _root, 3);
        this.im = im;
        this.t2 = t2;
    }

    public abstract void setChannelName(@Nullable ObservableField<String> channelName);

    @Nullable
    public ObservableField<String> getChannelName() {
        return mChannelName;
    }

    public abstract void setBean(@Nullable DeviceInfoBean bean);

    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }

    public abstract void setShow(@Nullable ObservableField<Boolean> show);

    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }

    @NonNull
    public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, so the parent and the
        // attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource resolves to a subclass of this type.
        return (DiffuserNewListItemLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_new_list_item_layout2,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DiffuserNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return (DiffuserNewListItemLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_new_list_item_layout2,
                null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout instead of creating a new one.
     */
    public static DiffuserNewListItemLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiffuserNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        return (DiffuserNewListItemLayout2Binding)ViewDataBinding.bind(component, view, R.layout.diffuser_new_list_item_layout2);
    }
}
