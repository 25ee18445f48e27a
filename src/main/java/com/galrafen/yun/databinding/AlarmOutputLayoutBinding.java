/*
 * Declares the single TextView and the observable integer switch variable of alarm_output_layout.
 * It also provides static factories that inflate the layout or wrap an existing view and return
 * its binding; the concrete subclass registers the variable and draws from it.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class AlarmOutputLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;
    /**
     * Set by the subclass's setSwich; it is null until then, and getSwich returns it unchanged.
     */
    public androidx.databinding.ObservableField<java.lang.Integer> mSwich;
    public AlarmOutputLayoutBinding(Object _bindingComponent, View _root
        , TextView tv
    ) {
        // One observable slot, used by the switch field.
        super(_bindingComponent, _root, 1);
        this.tv = tv;
    }
    public abstract void setSwich(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Swich);
    @Nullable
    public ObservableField<Integer> getSwich() {
        return mSwich;
    }

    @NonNull
    public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; the deprecated overloads take the component
        // explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlarmOutputLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.alarm_output_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AlarmOutputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AlarmOutputLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.alarm_output_layout, null, false, component);
    }
    public static AlarmOutputLayoutBinding bind(@NonNull View view)  {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmOutputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (AlarmOutputLayoutBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.alarm_output_layout);
    }
}
