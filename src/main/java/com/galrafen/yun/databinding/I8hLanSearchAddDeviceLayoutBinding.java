/*
 * Gives typed access to the views of the LAN search add-device layout and holds two nullable
 * ObservableField<Boolean> variables, one for select-all and one for tvShow. The static bind and
 * inflate methods resolve R.layout.i8h_lan_search_add_device_layout through ViewDataBinding and
 * cast the result to this type. The default-component overloads delegate to the component ones.
 * The abstract setters leave observer registration and rebinding to a subclass.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hLanSearchAddDeviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout edits;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ConstraintLayout resetSearch;
    @NonNull
    public final RecyclerView rl;
    @NonNull
    public final ConstraintLayout selectAll;
    /**
     * Backs getSelectAll: the field is stored raw but exposed as ObservableField<Boolean>, and
     * setSelectAll is its typed writer.
     */
    public ObservableField selectAllField;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Backs getTvShow and is written through setTvShow with the same raw-to-Boolean typing.
     */
    public ObservableField tvShow;

    public I8hLanSearchAddDeviceLayoutBinding(Object bindingComponent, View view, ConstraintLayout edits, FrameLayout fl, ConstraintLayout resetSearch, RecyclerView rl, ConstraintLayout selectAll, TitleViewForStandard title) {
        // Reserves two observed slots, one for each ObservableField variable.
        super(bindingComponent, view, 2);
        this.edits = edits;
        this.fl = fl;
        this.resetSearch = resetSearch;
        this.rl = rl;
        this.selectAll = selectAll;
        this.title = title;
    }

    public static I8hLanSearchAddDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever the setter stored, or null before any call.
     */
    @Nullable
    public ObservableField<Boolean> getSelectAll() {
        return this.selectAllField;
    }

    @Nullable
    public ObservableField<Boolean> getTvShow() {
        return this.tvShow;
    }

    /**
     * Implementations must register the field as well as store it, so later set() calls on it
     * trigger a rebind and not only the first assignment.
     */
    public abstract void setSelectAll(@Nullable ObservableField<Boolean> observableField);

    public abstract void setTvShow(@Nullable ObservableField<Boolean> observableField);

    @Deprecated
    public static I8hLanSearchAddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding mapped to this layout id is this class.
        return (I8hLanSearchAddDeviceLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_lan_search_add_device_layout);
    }

    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (I8hLanSearchAddDeviceLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_lan_search_add_device_layout, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static I8hLanSearchAddDeviceLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so a parent's layout params are not applied to
        // the root.
        return (I8hLanSearchAddDeviceLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i8h_lan_search_add_device_layout, null, false, component);
    }
}
