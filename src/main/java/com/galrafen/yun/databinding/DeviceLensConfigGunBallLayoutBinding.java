/*
 * Inflates or binds the gun-ball lens configuration layout and exposes its views as final,
 * non-null fields. It also holds seven ObservableField<Integer> values that the screen shows as
 * text. The constructor receives every view already resolved from the hierarchy, and the static
 * inflate and bind overloads resolve them through ViewDataBinding using this layout's resource id.
 * The getters only return the stored fields, while the abstract setters leave listener
 * registration, dirty marking and rebinding to a subclass such as
 * DeviceLensConfigGunBallLayoutBindingImpl.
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

/**
 * Abstract because every setter must register a change listener and schedule a rebind, which the
 * base class cannot do without the subclass's dirty-flag bookkeeping.
 */
public abstract class DeviceLensConfigGunBallLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once in the constructor and is never reassigned, so
     * callers can cache these references for the life of the binding.
     */
    @NonNull
    public final ConstraintLayout clBacklightMode;
    @NonNull
    public final ConstraintLayout clIRCUTTrigger;
    @NonNull
    public final ConstraintLayout clMirrorMode;
    @NonNull
    public final ConstraintLayout clWideDynamicLevel;
    @NonNull
    public final ConstraintLayout clWideDynamicMode;
    @NonNull
    public final ConstraintLayout deviceNameCl;
    @NonNull
    public final AppCompatImageView deviceNameIm;
    @NonNull
    public final AppCompatTextView deviceNameTv;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final AppCompatImageView ivBacklightMode;
    @NonNull
    public final AppCompatImageView ivIRCUTTrigger;
    @NonNull
    public final AppCompatImageView ivMirrorMode;
    @NonNull
    public final AppCompatImageView ivWideDynamicLevel;
    @NonNull
    public final AppCompatImageView ivWideDynamicMode;
    @NonNull
    public final AppCompatTextView save;
    @NonNull
    public final AppCompatTextView speed;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final AppCompatTextView tvBacklightMode;
    @NonNull
    public final AppCompatTextView tvIRCUTTrigger;
    @NonNull
    public final AppCompatTextView tvMirrorMode;
    @NonNull
    public final AppCompatTextView tvWideDynamicLevel;
    @NonNull
    public final AppCompatTextView tvWideDynamicMode;
    @NonNull
    public final NewMediaPlayLayout video;
    /**
     * These seven fields are public, so code can assign them directly. That skips the listener
     * registration and dirty bit that the setters perform. The views then keep their old text
     * until that field's bit is set some other way or the whole binding is invalidated.
     */
    public ObservableField<Integer> dynamicModeValue;
    public ObservableField<Integer> dynamicLevelValue;
    public ObservableField<Integer> triggerValue;
    public ObservableField<Integer> speedValue;
    public ObservableField<Integer> typeValue;
    public ObservableField<Integer> backlightValue;
    public ObservableField<Integer> mirrorValue;

    public DeviceLensConfigGunBallLayoutBinding(Object _bindingComponent, View _root
            , ConstraintLayout clBacklightMode
            , ConstraintLayout clIRCUTTrigger
            , ConstraintLayout clMirrorMode
            , ConstraintLayout clWideDynamicLevel
            , ConstraintLayout clWideDynamicMode
            , ConstraintLayout deviceNameCl
            , AppCompatImageView deviceNameIm
            , AppCompatTextView deviceNameTv
            , FrameLayout fl
            , AppCompatImageView ivBacklightMode
            , AppCompatImageView ivIRCUTTrigger
            , AppCompatImageView ivMirrorMode
            , AppCompatImageView ivWideDynamicLevel
            , AppCompatImageView ivWideDynamicMode
            , AppCompatTextView save
            , AppCompatTextView speed
            , TitleViewForStandard title
            , AppCompatTextView tvBacklightMode
            , AppCompatTextView tvIRCUTTrigger
            , AppCompatTextView tvMirrorMode
            , AppCompatTextView tvWideDynamicLevel
            , AppCompatTextView tvWideDynamicMode
            , NewMediaPlayLayout video
    ) {
        // The 7 is the number of local observable field ids, 0 to 6. The subclass uses exactly
        // those ids in its updateRegistration calls, so adding an observable field means raising
        // this count.
        super(_bindingComponent, _root, 7);
        this.clBacklightMode = clBacklightMode;
        this.clIRCUTTrigger = clIRCUTTrigger;
        this.clMirrorMode = clMirrorMode;
        this.clWideDynamicLevel = clWideDynamicLevel;
        this.clWideDynamicMode = clWideDynamicMode;
        this.deviceNameCl = deviceNameCl;
        this.deviceNameIm = deviceNameIm;
        this.deviceNameTv = deviceNameTv;
        this.fl = fl;
        this.ivBacklightMode = ivBacklightMode;
        this.ivIRCUTTrigger = ivIRCUTTrigger;
        this.ivMirrorMode = ivMirrorMode;
        this.ivWideDynamicLevel = ivWideDynamicLevel;
        this.ivWideDynamicMode = ivWideDynamicMode;
        this.save = save;
        this.speed = speed;
        this.title = title;
        this.tvBacklightMode = tvBacklightMode;
        this.tvIRCUTTrigger = tvIRCUTTrigger;
        this.tvMirrorMode = tvMirrorMode;
        this.tvWideDynamicLevel = tvWideDynamicLevel;
        this.tvWideDynamicMode = tvWideDynamicMode;
        this.video = video;
    }

    /**
     * Returns null until setDynamicMode is called with a field, and again after it is called with
     * null. The same holds for every getter below.
     */
    @Nullable
    public ObservableField<Integer> getDynamicMode() {
        return dynamicModeValue;
    }

    /**
     * Implementations must attach a listener to the new field and detach it from the old one, so
     * that later set() calls on the field refresh the bound text.
     */
    public abstract void setDynamicMode(@Nullable ObservableField<Integer> dynamicModeValue);

    @Nullable
    public ObservableField<Integer> getDynamicLevel() {
        return dynamicLevelValue;
    }

    public abstract void setDynamicLevel(@Nullable ObservableField<Integer> dynamicLevelValue);

    @Nullable
    public ObservableField<Integer> getTrigger() {
        return triggerValue;
    }

    public abstract void setTrigger(@Nullable ObservableField<Integer> triggerValue);

    @Nullable
    public ObservableField<Integer> getSpeed() {
        return speedValue;
    }

    public abstract void setSpeed(@Nullable ObservableField<Integer> speedValue);

    @Nullable
    public ObservableField<Integer> getType() {
        return typeValue;
    }

    public abstract void setType(@Nullable ObservableField<Integer> typeValue);

    @Nullable
    public ObservableField<Integer> getBacklight() {
        return backlightValue;
    }

    public abstract void setBacklight(@Nullable ObservableField<Integer> backlightValue);

    @Nullable
    public ObservableField<Integer> getMirror() {
        return mirrorValue;
    }

    public abstract void setMirror(@Nullable ObservableField<Integer> mirrorValue);

    /**
     * Uses DataBindingUtil's default component, so any binding adapters that need a custom
     * component are not available through this overload.
     */
    @NonNull
    public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the returned root view to
        // a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of this layout. Otherwise the cast in the two-argument
     * bind fails or no binding is found.
     */
    public static DeviceLensConfigGunBallLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to a subclass of this binding type.
        return (DeviceLensConfigGunBallLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lens_config_gun_ball_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceLensConfigGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the inflater cannot resolve the root element's layout parameters
        // against a container. The root's own layout attributes are therefore not applied until it
        // is added to a parent.
        return (DeviceLensConfigGunBallLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lens_config_gun_ball_layout, null, false, component);
    }

    @Deprecated
    public static DeviceLensConfigGunBallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view hierarchy that was already inflated instead of inflating a new one; the
        // component is passed through to ViewDataBinding unchanged.
        return (DeviceLensConfigGunBallLayoutBinding) ViewDataBinding.bind(component, view, R.layout.device_lens_config_gun_ball_layout);
    }
}
