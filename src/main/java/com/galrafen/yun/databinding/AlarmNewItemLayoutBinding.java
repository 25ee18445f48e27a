/*
 * Declares the view references and bindable variables of the alarm_new_item_layout row, and the
 * static factories that inflate it or wrap an existing view. A concrete subclass implements the
 * setters and the update logic. Each factory returns the binding that the data binding library
 * produces for that layout resource.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.PushMessageBean;

public abstract class AlarmNewItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView im;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView read;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView select;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView type;
    /**
     * Public so the subclass can assign it in setEdit; getEdit returns it unchanged and it stays
     * null until a setter runs.
     */
    public androidx.databinding.ObservableField<java.lang.Boolean> mEdit;
    /**
     * Set by setInfo in the subclass; it is read by value on each rebind and not observed for
     * changes.
     */
    public PushMessageBean mInfo;
    public AlarmNewItemLayoutBinding(Object _bindingComponent, View _root
        , ImageView im, TextView name, ImageView play, ImageView read, ConstraintLayout root
        , ImageView select, TextView time, TextView type
    ) {
        // 1 is the count of observable slots: only the edit field is watched, not info.
        super(_bindingComponent, _root, 1);
        this.im = im;
        this.name = name;
        this.play = play;
        this.read = read;
        this.root = root;
        this.select = select;
        this.time = time;
        this.type = type;
    }
    public abstract void setEdit(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Edit);
    @Nullable
    public ObservableField<Boolean> getEdit() {
        return mEdit;
    }

    public abstract void setInfo(@Nullable PushMessageBean Info);
    @Nullable
    public PushMessageBean getInfo() {
        return mInfo;
    }

    @NonNull
    public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default DataBindingComponent; attachToRoot decides whether
        // the inflated row is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which is why the cast to
        // this type holds for this layout resource.
        return (AlarmNewItemLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.alarm_new_item_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AlarmNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AlarmNewItemLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.alarm_new_item_layout, null, false, component);
    }
    public static AlarmNewItemLayoutBinding bind(@NonNull View view)  {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmNewItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmNewItemLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.alarm_new_item_layout);
    }
}
