/*
 * Declares the views and five integer observables for a screen that holds four SeekBar-and-text
 * groups, a title view and a play layout, and provides the ways to get a binding for its layout.
 * The constructor fills each view field once, and those fields are final. The variables are
 * written only through the abstract setters of a subclass and read back through the getters. All
 * inflate overloads and both bind methods resolve to the same layout resource, using the default
 * binding component unless one is passed in.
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

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hPreviewImageConfigLayoutBinding extends ViewDataBinding {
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
  public final I8hPlayLayout video;

  /**
   * Five observable integers. Because the setters are abstract, whether setting one registers an
   * observer or triggers a rebind depends on the subclass.
   */
  public ObservableField<Integer> mChroma;

  public ObservableField<Integer> mContrast;

  public ObservableField<Integer> mLuminance;

  public ObservableField<Integer> mSaturability;

  public ObservableField<Integer> mSpeed;

  public I8hPreviewImageConfigLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout chromaCl, TextView chromaTv, TextView chromaTv2,
      ConstraintLayout contrastCl, TextView contrastTv, TextView contrastTv2,
      ConstraintLayout luminanceCl, TextView luminanceTv, TextView luminanceTv2,
      TextView restoreDefault, ConstraintLayout root, ConstraintLayout root2,
      ConstraintLayout saturabilityCl, TextView saturabilityTv, TextView saturabilityTv2,
      SeekBar seekbarChroma, SeekBar seekbarContrast, SeekBar seekbarLuminance,
      SeekBar seekbarSaturability, TextView speed, TitleViewForStandard title,
      I8hPlayLayout video) {
    // 5 reserves one local observer slot for each of the five variables, for use in the subclass's
    // registrations.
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
   * Each setter decides how a new value reaches the views. Each getter only returns what the
   * subclass stored in the matching m field, which is null before any set.
   */
  public abstract void setChroma(@Nullable ObservableField<Integer> chroma);

  @Nullable
  public ObservableField<Integer> getChroma() {
    return mChroma;
  }

  public abstract void setContrast(@Nullable ObservableField<Integer> contrast);

  @Nullable
  public ObservableField<Integer> getContrast() {
    return mContrast;
  }

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return mLuminance;
  }

  public abstract void setSaturability(@Nullable ObservableField<Integer> saturability);

  @Nullable
  public ObservableField<Integer> getSaturability() {
    return mSaturability;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next one. With attachToRoot true, the inflated view
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.i8h_preview_image_config_layout, root, attachToRoot, component);
  }

  /**
   * Like the overload above, but with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static I8hPreviewImageConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<I8hPreviewImageConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_preview_image_config_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static I8hPreviewImageConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hPreviewImageConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, since ViewDataBinding.bind chooses the
    // binding class from the layout id passed here.
    return (I8hPreviewImageConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_preview_image_config_layout);
  }
}
