/*
 * Gives typed access to the views of the permission_request_layout layout and holds one bindable
 * value, a nullable ObservableField of String in mContext. Callers get an instance from an inflate
 * overload or from bind on an existing root view. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated ones, which call into ViewDataBinding.
 * Subclasses implement setContext, which stores the value and schedules the text refresh.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class PermissionRequestLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancle;
    @NonNull
    public final ConstraintLayout dialogCl;
    @NonNull
    public final ConstraintLayout dialogClRoot;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView toOpen;
    /**
     * Raw-typed; getContext returns it as ObservableField<String> through an unchecked conversion,
     * and it stays null until a value is assigned.
     */
    public ObservableField mContext;

    public PermissionRequestLayoutBinding(Object _bindingComponent, View _root
        , AppCompatTextView cancle, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot
        , AppCompatTextView title, AppCompatTextView toOpen) {
        // The third argument reserves one observable registration slot, so a subclass can watch
        // exactly one field, under local id 0.
        super(_bindingComponent, _root, 1);
        this.cancle = cancle;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.title = title;
        this.toOpen = toOpen;
    }

    @NonNull
    public static PermissionRequestLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static PermissionRequestLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back detached and the
        // caller must add it to a view hierarchy.
        return ViewDataBinding.<PermissionRequestLayoutBinding>inflateInternal(inflater, R.layout.permission_request_layout, null, false, component);
    }

    @NonNull
    public static PermissionRequestLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static PermissionRequestLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root; the binding is returned
        // in both cases.
        return ViewDataBinding.<PermissionRequestLayoutBinding>inflateInternal(inflater, R.layout.permission_request_layout,
            root, attachToRoot, component);
    }

    public static PermissionRequestLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static PermissionRequestLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a permission_request_layout inflation; the result of
        // ViewDataBinding.bind is cast here without a type check.
        return (PermissionRequestLayoutBinding)ViewDataBinding.bind(component, view, R.layout.permission_request_layout);
    }

    @Nullable
    public ObservableField<String> getContext() {
        return mContext;
    }

    public abstract void setContext(@Nullable ObservableField<String> context);
}
