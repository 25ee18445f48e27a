/*
 * Exposes the views of virtua_device_sort_layout as a typed binding with no data variables: a
 * RecyclerView in rv, the sure text view and a TitleViewForStandard in title. The static inflate
 * methods create the binding through ViewDataBinding.inflateInternal, and the bind methods wrap a
 * view that was already inflated from that layout.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class VirtuaDeviceSortLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final AppCompatTextView sure;

    @NonNull
    public final TitleViewForStandard title;

    public VirtuaDeviceSortLayoutBinding(Object _bindingComponent, View _root,
        RecyclerView rv, AppCompatTextView sure, TitleViewForStandard title) {
        // Registers no observable local fields, because this binding has no variables to watch.
        super(_bindingComponent, _root, 0);
        this.rv = rv;
        this.sure = sure;
        this.title = title;
    }

    @NonNull
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to an inflate with no parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; when attachToRoot is true
        // it also adds the root view to root.
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_sort_layout, root, attachToRoot, component);
    }

    @NonNull
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Behaves the same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VirtuaDeviceSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater,R.layout.virtua_device_sort_layout, null, false, component);
    }

    public static VirtuaDeviceSortLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VirtuaDeviceSortLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view to this layout's binding type.
        return (VirtuaDeviceSortLayoutBinding) ViewDataBinding.bind(component, view,R.layout.virtua_device_sort_layout);
    }
}
