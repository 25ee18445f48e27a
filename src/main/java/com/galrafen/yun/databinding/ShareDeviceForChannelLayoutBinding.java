package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Holds the views of share_device_for_channel_layout plus the select field.
 * ShareDeviceForChannelLayoutBindingImpl supplies setSelect and the binding logic.
 */
public abstract class ShareDeviceForChannelLayoutBinding extends ViewDataBinding {

    /**
     * The parameter order must match the casts in the subclass constructor. Each view goes
     * unchanged into a final field.
     */
    public ShareDeviceForChannelLayoutBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rv, androidx.constraintlayout.widget.ConstraintLayout selectAllTime
        , com.galrafen.yun.view.TitleViewForStandard title, android.view.View v1
        , android.view.View v2) {
        super(_bindingComponent, _root, 1);
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.title = title;
        this.v1 = v1;
        this.v2 = v2;
    }
    // variables
    public androidx.databinding.ObservableField<java.lang.Boolean> select;
    /**
     * This may return null until setSelect has been called with a field.
     */
    @Nullable
    public androidx.databinding.ObservableField<java.lang.Boolean> getSelect() {
        return select;
    }
    //getters and abstract setters
    public abstract void setSelect(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Select);
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout selectAllTime;
    @NonNull
    public final com.galrafen.yun.view.TitleViewForStandard title;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.view.View v2;
    //Static Methods
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @return a binding to the view hierarchy represented by the layout.
     */
    @NonNull
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, attaching nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @param parent optional view to be the parent of the generated hierarchy if and only if
     *     <code>attachToParent</code> is true.
     * @return a binding to the view hierarchy represented by the layout.
     */
    @NonNull
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is attached to only when attachToParent is true.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @return a binding to the view hierarchy represented by the layout.
     */
    @Deprecated
    @NonNull
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ShareDeviceForChannelLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_channel_layout, null, false, component));
    }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it.
     *
     * @param parent optional view to be the parent of the generated hierarchy if and only if
     *     <code>attachToParent</code> is true.
     * @return a binding to the view hierarchy represented by the layout.
     */
    @Deprecated
    @NonNull
    public static ShareDeviceForChannelLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout id is fixed to share_device_for_channel_layout. Any result other than this
        // type or null fails the cast.
        return ((ShareDeviceForChannelLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_channel_layout, parent, attachToParent, component));
    }
    /**
     * For a view already inflated from share_device_for_channel_layout. Uses the default
     * component.
     */
    public static ShareDeviceForChannelLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareDeviceForChannelLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return ((ShareDeviceForChannelLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_for_channel_layout));
    }
}
