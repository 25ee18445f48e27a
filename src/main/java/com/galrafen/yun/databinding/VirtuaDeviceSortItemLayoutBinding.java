/*
 * Exposes the views of virtua_device_sort_item_layout together with two variables: a
 * DeviceInfoBean and an ObservableField of Integer. The inflate and bind factories create or wrap
 * the binding. A concrete subclass fills the view fields, and its setBean and setS store their
 * values in bean and sortIndex. getBean and getS read those fields back, so the value set through
 * setS is returned from the sortIndex field.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;

public abstract class VirtuaDeviceSortItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatTextView deviceName;

    @NonNull
    public final AppCompatTextView deviceNo;

    @NonNull
    public final AppCompatImageView ivSort;

    /**
     * Holds the last value passed to setBean; it is null until setBean runs.
     */
    public DeviceInfoBean bean;

    /**
     * Holds the field passed to setS, and getS returns it.
     */
    public ObservableField sortIndex;

    public VirtuaDeviceSortItemLayoutBinding(Object _bindingComponent, View _root,
        ConstraintLayout cl, AppCompatTextView deviceName, AppCompatTextView deviceNo,
        AppCompatImageView ivSort) {
        // Reserves 2 observable slots, which the subclass uses for the sort field and the bean so
        // that changes inside either one trigger a rebind.
        super(_bindingComponent, _root, 2);
        this.cl = cl;
        this.deviceName = deviceName;
        this.deviceNo = deviceNo;
        this.ivSort = ivSort;
    }

    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding, adding the root
        // view to root when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_sort_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceSortItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_sort_item_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout.
     */
    public static VirtuaDeviceSortItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VirtuaDeviceSortItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (VirtuaDeviceSortItemLayoutBinding) ViewDataBinding.bind(component, view,R.layout.virtua_device_sort_item_layout);
    }

    public abstract void setBean(@Nullable DeviceInfoBean bean);

    @Nullable
    public DeviceInfoBean getBean() {
        return this.bean;
    }

    /**
     * Implementations register the field for change callbacks and schedule a rebind, so later set
     * calls on the field refresh the row.
     */
    public abstract void setS(@Nullable ObservableField<Integer> s);

    @Nullable
    public ObservableField<Integer> getS() {
        return this.sortIndex;
    }
}
