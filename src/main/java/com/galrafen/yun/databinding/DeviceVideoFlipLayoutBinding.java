/*
 * Abstract binding for device_video_flip_layout. It exposes seven of the layout's views as final
 * fields and holds two observable integer variables, speed and model, which a subclass wires up
 * through the abstract setters. The getters return the public fields as last stored. The inflate
 * and bind overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which inflate or look up the layout by resource id and cast the result.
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

public abstract class DeviceVideoFlipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ConstraintLayout lightOpenCl;
    @NonNull
    public final ImageView lightOpenIm;
    @NonNull
    public final TextView lightOpenTv;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final NewMediaPlayLayout video;
    /**
     * Public and non-final, so any code may write them; each may be null, and the getters return
     * them unchanged.
     */
    public ObservableField<Integer> mSpeed;
    public ObservableField<Integer> mModel;
    /**
     * Here the root comes first and the binding component last, and the view parameters are not in
     * field order, so a caller must match this exact sequence.
     */
    public DeviceVideoFlipLayoutBinding(View _root, FrameLayout fl, ImageView lightOpenIm,
      TextView lightOpenTv, TextView speed, ConstraintLayout lightOpenCl, NewMediaPlayLayout video,
      TitleViewForStandard title, Object _bindingComponent) {
        // Two observable slots in the base class, matching speed and model.
        super(_bindingComponent, _root, 2);
        this.fl = fl;
        this.lightOpenCl = lightOpenCl;
        this.lightOpenIm = lightOpenIm;
        this.lightOpenTv = lightOpenTv;
        this.speed = speed;
        this.title = title;
        this.video = video;
    }

    /**
     * No body here; the subclass decides how a speed field reaches the views and whether it
     * listens for changes.
     */
    public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

    public abstract void setModel(@Nullable ObservableField<Integer> model);

    @Nullable
    public ObservableField<Integer> getSpeed() {
        return mSpeed;
    }

    @Nullable
    public ObservableField<Integer> getModel() {
        return mModel;
    }

    @NonNull
    public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; the parent and attach choice pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the two-argument component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceVideoFlipLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding made for it, and the cast
        // narrows it to this type.
        return (DeviceVideoFlipLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_video_flip_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // With a null parent and false, the root comes back detached.
        return (DeviceVideoFlipLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_video_flip_layout, null, false, component);
    }

    @Deprecated
    public static DeviceVideoFlipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the base bind(Object, View, int) to get the binding for an existing view by this
        // layout id.
        return (DeviceVideoFlipLayoutBinding)bind(component, view, R.layout.device_video_flip_layout);
    }
}
