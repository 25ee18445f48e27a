/*
 * Abstract binding for device_video_flip_gunball_layout. It exposes ten of the layout's views as
 * final fields and holds three observable integer variables: type, speed and mirror. Each variable
 * has an abstract setter for the subclass to implement and a plain getter over its public field.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated overloads, which inflate or look up the layout by resource id and cast the
 * result to this type.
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
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DeviceVideoFlipGunballLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clMirrorMode;
    @NonNull
    public final ConstraintLayout deviceNameCl;
    @NonNull
    public final AppCompatImageView deviceNameIm;
    @NonNull
    public final AppCompatTextView deviceNameTv;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final AppCompatImageView ivMirrorMode;
    @NonNull
    public final AppCompatTextView speed;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final AppCompatTextView tvMirrorMode;
    @NonNull
    public final NewMediaPlayLayout video;
    /**
     * Public and written by the subclass setters; the getters return them unchanged, and each may
     * be null.
     */
    public ObservableField<Integer> mType;
    public ObservableField<Integer> mSpeed;
    public ObservableField<Integer> mMirror;
    /**
     * The views arrive already resolved; the constructor does no lookup and no null check.
     */
    public DeviceVideoFlipGunballLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clMirrorMode, ConstraintLayout deviceNameCl,
      AppCompatImageView deviceNameIm, AppCompatTextView deviceNameTv, FrameLayout fl,
      AppCompatImageView ivMirrorMode, AppCompatTextView speed, TitleViewForStandard title,
      AppCompatTextView tvMirrorMode, NewMediaPlayLayout video) {
        // Three is the number of observable slots the base class tracks, one each for type, speed
        // and mirror.
        super(_bindingComponent, _root, 3);
        this.clMirrorMode = clMirrorMode;
        this.deviceNameCl = deviceNameCl;
        this.deviceNameIm = deviceNameIm;
        this.deviceNameTv = deviceNameTv;
        this.fl = fl;
        this.ivMirrorMode = ivMirrorMode;
        this.speed = speed;
        this.title = title;
        this.tvMirrorMode = tvMirrorMode;
        this.video = video;
    }

    /**
     * The subclass setters register the field for change events and mark that field's own dirty
     * bit, so only the text that depends on it is computed again.
     */
    public abstract void setType(@Nullable ObservableField<Integer> type);

    public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

    public abstract void setMirror(@Nullable ObservableField<Integer> mirror);

    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }

    @Nullable
    public ObservableField<Integer> getSpeed() {
        return mSpeed;
    }

    @Nullable
    public ObservableField<Integer> getMirror() {
        return mMirror;
    }

    @NonNull
    public static DeviceVideoFlipGunballLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The caller chooses the parent and whether to attach; only the default component is added
        // here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, through the two-argument component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceVideoFlipGunballLayoutBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding made for it, and the cast
        // narrows it to this type.
        return (DeviceVideoFlipGunballLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_video_flip_gunball_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceVideoFlipGunballLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // With a null parent and false, the root comes back detached and no parent layout params
        // are applied.
        return (DeviceVideoFlipGunballLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_video_flip_gunball_layout, null, false, component);
    }

    @Deprecated
    public static DeviceVideoFlipGunballLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the base bind(Object, View, int), which resolves the binding for the view and this
        // layout id.
        return (DeviceVideoFlipGunballLayoutBinding)bind(component, view, R.layout.device_video_flip_gunball_layout);
    }
}
