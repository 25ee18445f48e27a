/*
 * Declares the binding for share_device_layout. It holds the six views the layout exposes and the
 * ObservableField<String> variable, while a subclass implements setStr and the binding work. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id,
 * using DataBindingUtil's default component when none is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class ShareDeviceLayoutBinding extends ViewDataBinding {
    /**
     * Public and raw-typed, it is assigned by the subclass's setStr and read back unchecked by
     * getStr as ObservableField<String>.
     */
    public ObservableField mStr;
    @NonNull
    public final TextView addShare;
    @NonNull
    public final TextView deleteAll;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;

    /**
     * The 1 passed to super reserves one observable slot, local field id 0, which the subclass
     * uses to listen to the String field.
     */
    public ShareDeviceLayoutBinding(Object _bindingComponent, View _root, TextView addShare, TextView deleteAll,
        FrameLayout fl, RecyclerView rv, TitleViewForStandard title, TextView tv) {
        super(_bindingComponent, _root, 1);
        this.addShare = addShare;
        this.deleteAll = deleteAll;
        this.fl = fl;
        this.rv = rv;
        this.title = title;
        this.tv = tv;
    }

    public abstract void setStr(@Nullable ObservableField<String> str);

    @Nullable
    public ObservableField<String> getStr() {
        return mStr;
    }

    /**
     * With attachToRoot false the caller must add the returned root to the parent; root still
     * supplies its layout parameters.
     */
    @NonNull
    public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static ShareDeviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShareDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ShareDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_layout, null, false, component);
    }

    @Deprecated
    public static ShareDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShareDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_layout);
    }
}
