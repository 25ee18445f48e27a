/*
 * Declares the views and factory methods of a data binding for a light-strategy screen: title,
 * video layout, frame, a strategy icon, label and container, and a speed text. Its two observable
 * variables, model and speedValue, are changed through abstract setters that a concrete subclass
 * supplies. The inflate and bind helpers create a binding for the device_light_strategy_layout
 * resource or attach one to an existing view.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DeviceLightStrategyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLightStrategy;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivLightStrategy;

    /**
     * Not final and not set by the constructor, so it reads as null until an implementation of
     * setModel stores a value.
     */
    @Nullable
    public ObservableField<String> model;

    /**
     * Kept apart from the speed TextView field. getSpeed returns this field.
     */
    @Nullable
    public ObservableField<Integer> speedValue;

    @NonNull
    public final TextView speed;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tvLightStrategy;

    @NonNull
    public final NewMediaPlayLayout video;

    public DeviceLightStrategyLayoutBinding(View _root, FrameLayout fl, ImageView ivLightStrategy, TextView speed, TextView tvLightStrategy, ConstraintLayout clLightStrategy, NewMediaPlayLayout video, TitleViewForStandard title, Object _bindingComponent) {
        // The 2 is the number of observable slots the base class reserves, one each for model and
        // speed.
        super(_bindingComponent, _root, 2);
        this.clLightStrategy = clLightStrategy;
        this.fl = fl;
        this.ivLightStrategy = ivLightStrategy;
        this.speed = speed;
        this.title = title;
        this.tvLightStrategy = tvLightStrategy;
        this.video = video;
    }

    public abstract void setModel(@Nullable ObservableField<String> model);

    @Nullable
    public ObservableField<String> getModel() {
        return model;
    }

    /**
     * The parameter is named speed, but getSpeed reads the value back from speedValue.
     */
    public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

    @Nullable
    public ObservableField<Integer> getSpeed() {
        return speedValue;
    }

    @NonNull
    public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DeviceLightStrategyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_light_strategy_layout, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DeviceLightStrategyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new views are added to root; with it false, root is used
        // only for layout parameters.
        return (DeviceLightStrategyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_light_strategy_layout, root, attachToRoot, bindingComponent);
    }

    public static DeviceLightStrategyLayoutBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceLightStrategyLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DeviceLightStrategyLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.device_light_strategy_layout);
    }
}
