/*
 * Abstract data-binding holder for the device_usage_scenarios_layout resource. It exposes the
 * layout's views as final fields and keeps one observable string model, whose wiring is left to a
 * subclass through setModel. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The short forms pass DataBindingUtil.getDefaultComponent() on to the deprecated forms
 * that take a component explicitly. The constructor only stores the views it is given, so the
 * subclass must resolve them from the view tree first.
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

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DeviceUsageScenariosLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final AppCompatImageView ivUsageScenarios;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final AppCompatTextView tvUsageScenarios;
    /**
     * Holds whatever setModel last stored; it is public and non-final, may be null, and getModel
     * returns it as is.
     */
    public ObservableField<String> mModel;
    public DeviceUsageScenariosLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout cl, FrameLayout fl, AppCompatImageView ivUsageScenarios,
      TitleViewForStandard title, AppCompatTextView tvUsageScenarios) {
        // The 1 is the number of observable fields the base class can hold listeners for; here
        // that is the single model slot.
        super(_bindingComponent, _root, 1);
        this.cl = cl;
        this.fl = fl;
        this.ivUsageScenarios = ivUsageScenarios;
        this.title = title;
        this.tvUsageScenarios = tvUsageScenarios;
    }

    /**
     * Left abstract so the subclass can register the field for change callbacks and mark its text
     * binding dirty; the subclass also writes mModel.
     */
    public abstract void setModel(@Nullable ObservableField<String> model);

    @Nullable
    public ObservableField<String> getModel() {
        return mModel;
    }

    @NonNull
    public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; the parent and attach choice pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceUsageScenariosLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // it, and the cast narrows that result to this type.
        return (DeviceUsageScenariosLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_usage_scenarios_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceUsageScenariosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // A null parent and false return the inflated root detached.
        return (DeviceUsageScenariosLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_usage_scenarios_layout, null, false, component);
    }

    @Deprecated
    public static DeviceUsageScenariosLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the base bind(Object, View, int) to get the binding for an existing view by layout
        // id instead of inflating.
        return (DeviceUsageScenariosLayoutBinding)bind(component, view, R.layout.device_usage_scenarios_layout);
    }
}
