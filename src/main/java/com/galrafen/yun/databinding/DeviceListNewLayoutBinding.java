/*
 * Declares the typed view holder for the device list layout. It keeps final references to the
 * list, the refresh container, the title, the empty-state views and the type labels, plus four
 * observable inputs that the concrete subclass turns into colours and visibilities. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.device_list_new_layout and casts the result to this type. Callers pass the inputs
 * through the abstract setters and read them back through the getters. The getters return null
 * until a setter has run.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForDevice;

public abstract class DeviceListNewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView deviceCustom;

    @NonNull
    public final AppCompatTextView deviceIpc;

    @NonNull
    public final AppCompatTextView deviceNvr;

    @NonNull
    public final ConstraintLayout deviceType;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ConstraintLayout noData;

    @NonNull
    public final AppCompatImageView noDataIm;

    @NonNull
    public final AppCompatTextView retryGetList;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout sl;

    @NonNull
    public final TitleViewForDevice title;

    @NonNull
    public final AppCompatTextView tvToBeAdded;

    @NonNull
    public final FrameLayout virtuaDeviceFl;

    /**
     * The subclass setter stores these fields, and the getters below return them unchanged, so
     * null means nothing was set or null was passed.
     */
    public ObservableField<Boolean> mHasCustomizeType;

    /**
     * The subclass reads 0, 1, 2 and 3 as highlighting deviceIpc, deviceNvr, deviceCustom and
     * tvToBeAdded. A null field or a null value counts as 0.
     */
    public ObservableField<Integer> mSelectType;

    public ObservableField<Boolean> mHasNvrType;

    public ObservableField<Boolean> mHasIpcType;

    public DeviceListNewLayoutBinding(Object _bindingComponent, View _root,
            AppCompatTextView deviceCustom, AppCompatTextView deviceIpc, AppCompatTextView deviceNvr,
            ConstraintLayout deviceType, FrameLayout fl, ConstraintLayout noData, AppCompatImageView noDataIm,
            AppCompatTextView retryGetList, RecyclerView rv, SwipeRefreshLayout sl, TitleViewForDevice title,
            AppCompatTextView tvToBeAdded, FrameLayout virtuaDeviceFl) {
        // The 4 sets how many observable slots the base class tracks, and the subclass registers
        // its four fields under local ids 0 to 3.
        super(_bindingComponent, _root, 4);
        this.deviceCustom = deviceCustom;
        this.deviceIpc = deviceIpc;
        this.deviceNvr = deviceNvr;
        this.deviceType = deviceType;
        this.fl = fl;
        this.noData = noData;
        this.noDataIm = noDataIm;
        this.retryGetList = retryGetList;
        this.rv = rv;
        this.sl = sl;
        this.title = title;
        this.tvToBeAdded = tvToBeAdded;
        this.virtuaDeviceFl = virtuaDeviceFl;
    }

    /**
     * The subclass setter also registers the field for change events, so later set() calls on that
     * field refresh the views without calling the setter again.
     */
    public abstract void setHasCustomizeType(@Nullable ObservableField<Boolean> hasCustomizeType);

    @Nullable
    public ObservableField<Boolean> getHasCustomizeType() {
        return mHasCustomizeType;
    }

    public abstract void setSelectType(@Nullable ObservableField<Integer> selectType);

    @Nullable
    public ObservableField<Integer> getSelectType() {
        return mSelectType;
    }

    public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

    @Nullable
    public ObservableField<Boolean> getHasNvrType() {
        return mHasNvrType;
    }

    public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

    @Nullable
    public ObservableField<Boolean> getHasIpcType() {
        return mHasIpcType;
    }

    @NonNull
    public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the deprecated overload, which inflates with no parent
        // and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A non-null root supplies layout parameters for the inflated root view and receives it
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the data binding mapper yields a DeviceListNewLayoutBinding for
        // this layout id.
        return (DeviceListNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_new_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceListNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DeviceListNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_list_new_layout, null, false, component);
    }

    public static DeviceListNewLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, so the view must
        // be the root of device_list_new_layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceListNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so bind and inflate yield the same concrete class.
        return (DeviceListNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_list_new_layout);
    }
}
