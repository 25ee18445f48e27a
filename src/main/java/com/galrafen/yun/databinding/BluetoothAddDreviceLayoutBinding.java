/*
 * Gives typed access to the views of bluetooth_add_drevice_layout plus one observable layout
 * variable, time, an ObservableField of Integer. Callers set time through setTime, which a
 * subclass implements so that later changes inside the field reach the layout, while getTime
 * returns the stored field. The inflate and bind overloads each end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.RadarView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class BluetoothAddDreviceLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final View line;

    @NonNull
    public final RadarView radar;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final AppCompatTextView tv;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    /**
     * Returns whatever setTime last stored, or null if it was never set.
     */
    @Nullable
    public ObservableField<Integer> getTime() {
        return this.time;
    }

    /**
     * Implementations must store the field and register for its changes, so edits made after the
     * call still update the view.
     */
    public abstract void setTime(@Nullable ObservableField<Integer> time);

    public BluetoothAddDreviceLayoutBinding(Object _bindingComponent, View _root, FrameLayout fl,
            View line, RadarView radar, TitleViewForStandard title, AppCompatTextView tv,
            AppCompatTextView tv2, AppCompatTextView tv3) {
        // The 1 reserves a single observer slot, the one used for time.
        super(_bindingComponent, _root, 1);
        this.fl = fl;
        this.line = line;
        this.radar = radar;
        this.title = title;
        this.tv = tv;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }

    /**
     * Shared by getTime and the subclass's setTime and executeBindings; being public, writing it
     * directly skips the change registration that setTime does.
     */
    public ObservableField time;

    @NonNull
    public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (BluetoothAddDreviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_add_drevice_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BluetoothAddDreviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (BluetoothAddDreviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bluetooth_add_drevice_layout, null, false, component);
    }

    public static BluetoothAddDreviceLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BluetoothAddDreviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from bluetooth_add_drevice_layout, since
        // ViewDataBinding.bind looks up the binding by that layout id.
        return (BluetoothAddDreviceLayoutBinding) ViewDataBinding.bind(component, view, R.layout.bluetooth_add_drevice_layout);
    }
}
