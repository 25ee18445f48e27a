/*
 * Exposes the views of the virtua_device_item_layout row and its VirtuaDeviceBean variable as one
 * typed binding. The static inflate methods create the binding through ViewDataBinding, and the
 * bind methods wrap a view that already exists. A concrete subclass fills the view fields and
 * implements setBean. Callers inflate or bind first and then call setBean, which stores the bean
 * in the bean field that getBean reads back.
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

import com.galrafen.yun.R;
import com.galrafen.yun.bean.VirtuaDeviceBean;

public abstract class VirtuaDeviceItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView im;

    @NonNull
    public final AppCompatImageView im2;

    /**
     * Holds the last value passed to setBean. Only the subclass writes it and getBean only reads
     * it, so it stays null until setBean runs.
     */
    public VirtuaDeviceBean bean;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView set;

    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    public VirtuaDeviceItemLayoutBinding(Object _bindingComponent, View _root,
        AppCompatImageView im, AppCompatImageView im2, ConstraintLayout root, AppCompatImageView set,
        AppCompatTextView tv1, AppCompatTextView tv2) {
        // The third argument 0 tells ViewDataBinding that this layout registers no observable
        // local fields. Changes inside the bean are therefore not watched, and only a new setBean
        // call refreshes the row.
        super(_bindingComponent, _root, 0);
        this.im = im;
        this.im2 = im2;
        this.root = root;
        this.set = set;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the component overload, which inflates with no parent and without attaching, so
        // the caller must add the returned root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding; with attachToRoot
        // true the root view is also added to the given parent.
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_item_layout, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from virtua_device_item_layout rather than inflating
     * a new one.
     */
    public static VirtuaDeviceItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VirtuaDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VirtuaDeviceItemLayoutBinding) ViewDataBinding.bind(component, view,R.layout.virtua_device_item_layout);
    }

    /**
     * Implementations store the bean and schedule a rebind, and the row's two texts are derived
     * from the stored bean.
     */
    public abstract void setBean(@Nullable VirtuaDeviceBean bean);

    @Nullable
    public VirtuaDeviceBean getBean() {
        return this.bean;
    }
}
