/*
 * Declares the typed view handle for the preview image configuration layout. The constructor takes
 * each view found in the inflated hierarchy and keeps it in a public final field. Five
 * ObservableField<Integer> variables (luminance, speed, contrast, chroma, saturability) are read
 * through getters, while their setters are abstract and left to a subclass. Instances come from
 * the static inflate and bind methods, which all end in ViewDataBinding with
 * R.layout.preview_image_config_layout. Callers then assign the variables, and the subclass turns
 * them into text.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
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

/**
 * Holds a non-null reference to each mapped view, so callers reach views without findViewById. No
 * view field changes after construction.
 */
public abstract class PreviewImageConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chromaCl;

  @NonNull
  public final TextView chromaTv;

  @NonNull
  public final TextView chromaTv2;

  @NonNull
  public final ConstraintLayout contrastCl;

  @NonNull
  public final TextView contrastTv;

  @NonNull
  public final TextView contrastTv2;

  @NonNull
  public final ConstraintLayout luminanceCl;

  @NonNull
  public final TextView luminanceTv;

  @NonNull
  public final TextView luminanceTv2;

  @NonNull
  public final TextView restoreDefault;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final ConstraintLayout saturabilityCl;

  @NonNull
  public final TextView saturabilityTv;

  @NonNull
  public final TextView saturabilityTv2;

  @NonNull
  public final SeekBar seekbarChroma;

  @NonNull
  public final SeekBar seekbarContrast;

  @NonNull
  public final SeekBar seekbarLuminance;

  @NonNull
  public final SeekBar seekbarSaturability;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * Current luminance source, null until setLuminance assigns it. The same holds for the four
   * ObservableField fields below, which the abstract setters are the place to assign.
   */
  public ObservableField<Integer> mLuminance;

  public ObservableField<Integer> mSpeed;

  public ObservableField<Integer> mContrast;

  public ObservableField<Integer> mChroma;

  public ObservableField<Integer> mSaturability;

  public PreviewImageConfigLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout chromaCl, TextView chromaTv, TextView chromaTv2, ConstraintLayout contrastCl,
      TextView contrastTv, TextView contrastTv2, ConstraintLayout luminanceCl, TextView luminanceTv,
      TextView luminanceTv2, TextView restoreDefault, ConstraintLayout root, ConstraintLayout root2,
      ConstraintLayout saturabilityCl, TextView saturabilityTv, TextView saturabilityTv2,
      SeekBar seekbarChroma, SeekBar seekbarContrast, SeekBar seekbarLuminance, SeekBar seekbarSaturability,
      TextView speed, TitleViewForStandard title, NewMediaPlayLayout video) {
    // The 5 is the number of observable listener slots reserved. It must cover the indices a
    // subclass passes to updateRegistration, which for the five Integer fields are 0 through 4.
    super(_bindingComponent, _root, 5);
    this.chromaCl = chromaCl;
    this.chromaTv = chromaTv;
    this.chromaTv2 = chromaTv2;
    this.contrastCl = contrastCl;
    this.contrastTv = contrastTv;
    this.contrastTv2 = contrastTv2;
    this.luminanceCl = luminanceCl;
    this.luminanceTv = luminanceTv;
    this.luminanceTv2 = luminanceTv2;
    this.restoreDefault = restoreDefault;
    this.root = root;
    this.root2 = root2;
    this.saturabilityCl = saturabilityCl;
    this.saturabilityTv = saturabilityTv;
    this.saturabilityTv2 = saturabilityTv2;
    this.seekbarChroma = seekbarChroma;
    this.seekbarContrast = seekbarContrast;
    this.seekbarLuminance = seekbarLuminance;
    this.seekbarSaturability = seekbarSaturability;
    this.speed = speed;
    this.title = title;
    this.video = video;
  }

  /**
   * Declared nullable, so callers may pass null to clear the variable. The implementation decides
   * how the change reaches the views.
   */
  public abstract void setLuminance(@Nullable ObservableField<Integer> Luminance);

  /**
   * Returns whatever was last stored in mLuminance, or null if nothing was. The other four getters
   * behave the same for their own fields.
   */
  @Nullable
  public ObservableField<Integer> getLuminance() {
    return mLuminance;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  public abstract void setContrast(@Nullable ObservableField<Integer> contrast);

  @Nullable
  public ObservableField<Integer> getContrast() {
    return mContrast;
  }

  public abstract void setChroma(@Nullable ObservableField<Integer> chroma);

  @Nullable
  public ObservableField<Integer> getChroma() {
    return mChroma;
  }

  public abstract void setSaturability(@Nullable ObservableField<Integer> Saturability);

  @Nullable
  public ObservableField<Integer> getSaturability() {
    return mSaturability;
  }

  /**
   * Uses the process-wide default binding component and no parent. The returned root is therefore
   * not attached anywhere, and it gets no layout params from a parent.
   */
  @NonNull
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass a parent so its layout params are used. With attachToRoot true, the inflated root is also
   * added to that parent.
   */
  @NonNull
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component. The parent-taking inflate overloads funnel here, and the others
    // use the no-parent version below.
    return ViewDataBinding.inflateInternal(inflater, R.layout.preview_image_config_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with a null parent and attachToRoot false, so the caller must add the
    // returned root to a hierarchy.
    return ViewDataBinding.<PreviewImageConfigLayoutBinding>inflateInternal(inflater, R.layout.preview_image_config_layout, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from preview_image_config_layout, using the default
   * component.
   */
  public static PreviewImageConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewImageConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can pick the binding for that layout, then casts the
    // result to this abstract type.
    return (PreviewImageConfigLayoutBinding)bind(component, view, R.layout.preview_image_config_layout);
  }
}
