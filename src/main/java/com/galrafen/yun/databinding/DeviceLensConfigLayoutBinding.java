/*
 * Declares the typed view handles and the six observable variables for the
 * device_lens_config_layout layout, along with the static factories that build a binding for it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, then casts the result to this abstract type. The result must therefore be a
 * subclass that implements the six setters. Views are captured once and are final. The variable
 * fields stay null until a setter runs, which is why every getter is nullable.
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

public abstract class DeviceLensConfigLayoutBinding extends ViewDataBinding {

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
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBacklightMode;

  @NonNull
  public final ImageView ivIRCUTTrigger;

  @NonNull
  public final ImageView ivMirrorMode;

  @NonNull
  public final ImageView ivWideDynamicLevel;

  @NonNull
  public final ImageView ivWideDynamicMode;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tvBacklightMode;

  @NonNull
  public final TextView tvIRCUTTrigger;

  @NonNull
  public final TextView tvMirrorMode;

  @NonNull
  public final TextView tvWideDynamicLevel;

  @NonNull
  public final TextView tvWideDynamicMode;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * The variable fields use the raw ObservableField type. The getters below return them as
   * ObservableField<String>, except mSpeed, which is returned as ObservableField<Integer>.
   */
  public ObservableField mDynamicMode;

  public ObservableField mDynamicLevel;

  public ObservableField trigger;

  /**
   * The field is named mSpeed because the name speed is already taken by the TextView above.
   * getSpeed and setSpeed keep the plain name.
   */
  public ObservableField mSpeed;

  public ObservableField backlight;

  public ObservableField mirror;

  /**
   * Stores each view exactly as passed and does no lookup of its own. The fields are marked
   * non-null, so the caller must supply every view. DeviceLensConfigLayoutBindingImpl fills them
   * from its bindings array.
   */
  public DeviceLensConfigLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clBacklightMode, ConstraintLayout clIRCUTTrigger,
      ConstraintLayout clMirrorMode, ConstraintLayout clWideDynamicLevel,
      ConstraintLayout clWideDynamicMode, FrameLayout fl, ImageView ivBacklightMode,
      ImageView ivIRCUTTrigger, ImageView ivMirrorMode, ImageView ivWideDynamicLevel,
      ImageView ivWideDynamicMode, TextView save, TextView speed, TitleViewForStandard title,
      TextView tvBacklightMode, TextView tvIRCUTTrigger, TextView tvMirrorMode,
      TextView tvWideDynamicLevel, TextView tvWideDynamicMode, NewMediaPlayLayout video) {
    // 6 is the number of observed variable slots. It matches the local field ids 0 to 5 that the
    // implementing class dispatches in onFieldChange, one for each ObservableField variable.
    super(_bindingComponent, _root, 6);
    this.clBacklightMode = clBacklightMode;
    this.clIRCUTTrigger = clIRCUTTrigger;
    this.clMirrorMode = clMirrorMode;
    this.clWideDynamicLevel = clWideDynamicLevel;
    this.clWideDynamicMode = clWideDynamicMode;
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
   * Inflates without a parent by going through the two-argument overload below, which passes a
   * null root and attachToRoot false. The returned root view is therefore not attached anywhere.
   */
  @NonNull
  public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. With attachToRoot true the inflated tree is added to root. With false, root
   * only supplies layout parameters for the new root view.
   */
  @NonNull
  public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeviceLensConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lens_config_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceLensConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceLensConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_lens_config_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from device_lens_config_layout. The result is cast to this type,
   * so the view must come from that layout.
   */
  public static DeviceLensConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLensConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceLensConfigLayoutBinding)bind(component, view, R.layout.device_lens_config_layout);
  }

  @Nullable
  public ObservableField<String> getBacklight() {
    return backlight;
  }

  @Nullable
  public ObservableField<String> getDynamicLevel() {
    return mDynamicLevel;
  }

  @Nullable
  public ObservableField<String> getDynamicMode() {
    return mDynamicMode;
  }

  @Nullable
  public ObservableField<String> getMirror() {
    return mirror;
  }

  /**
   * This is the only Integer variable. DeviceLensConfigLayoutBindingImpl converts it to text with
   * PlayLayoutUtils.calculateInternetSpeed before showing it in the speed view.
   */
  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  @Nullable
  public ObservableField<String> getTrigger() {
    return trigger;
  }

  /**
   * In DeviceLensConfigLayoutBindingImpl each setter registers the field for change callbacks,
   * stores it, marks it dirty and schedules a rebind. Writing the public field directly does none
   * of that, so the views would not follow it.
   */
  public abstract void setBacklight(@Nullable ObservableField<String> backlight);

  public abstract void setDynamicLevel(@Nullable ObservableField<String> dynamicLevel);

  public abstract void setDynamicMode(@Nullable ObservableField<String> dynamicMode);

  public abstract void setMirror(@Nullable ObservableField<String> mirror);

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  public abstract void setTrigger(@Nullable ObservableField<String> trigger);
}
