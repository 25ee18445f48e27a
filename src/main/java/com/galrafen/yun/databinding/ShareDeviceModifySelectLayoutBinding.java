/*
 * Declares the binding for share_device_modify_select_layout. It exposes ten views by field (three
 * ConstraintLayouts, six ImageViews and a title view) and has no variables or expressions. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with this layout id,
 * supplying DataBindingUtil's default component when the caller passes none.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class ShareDeviceModifySelectLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout channel;
    @NonNull
    public final ImageView im;
    @NonNull
    public final ImageView im1;
    @NonNull
    public final ImageView im2;
    @NonNull
    public final ImageView im3;
    @NonNull
    public final ImageView im4;
    @NonNull
    public final ImageView im5;
    @NonNull
    public final ConstraintLayout rule;
    @NonNull
    public final ConstraintLayout time;
    @NonNull
    public final TitleViewForStandard title;

    /**
     * The 0 passed to super means no observable fields are tracked, which fits a binding with no
     * variables.
     */
    public ShareDeviceModifySelectLayoutBinding(Object _bindingComponent, View _root,
        ConstraintLayout channel, ImageView im, ImageView im1, ImageView im2, ImageView im3,
        ImageView im4, ImageView im5, ConstraintLayout rule, ConstraintLayout time,
        TitleViewForStandard title) {
        super(_bindingComponent, _root, 0);
        this.channel = channel;
        this.im = im;
        this.im1 = im1;
        this.im2 = im2;
        this.im3 = im3;
        this.im4 = im4;
        this.im5 = im5;
        this.rule = rule;
        this.time = time;
        this.title = title;
    }

    /**
     * Passing root with attachToRoot false still lets the parent's layout parameters apply to the
     * inflated root, without adding it.
     */
    @NonNull
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout parameters.
     */
    @NonNull
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout rather than creating a new one.
     */
    public static ShareDeviceModifySelectLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareDeviceModifySelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_modify_select_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ShareDeviceModifySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ShareDeviceModifySelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_modify_select_layout, null, false, component);
    }

    /**
     * The component is typed as Object and passed unchanged to the library.
     */
    @Deprecated
    public static ShareDeviceModifySelectLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ShareDeviceModifySelectLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_modify_select_layout);
    }
}
