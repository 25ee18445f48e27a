/*
 * Declares the view fields and the four observable variables of the ptz_view_layout binding, plus
 * the static entry points that inflate or bind that layout. Each view field is set once in the
 * constructor from the arguments a subclass passes, so their order must match the subclass casts.
 * The variable setters are abstract: a subclass stores the value in the matching public field and
 * schedules a rebind, while the getters here read those fields back. The inflate and bind helpers
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.PTZPositionView;

public abstract class PtzViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView diaphragm;

  @NonNull
  public final AppCompatImageView diaphragmAdd;

  @NonNull
  public final ConstraintLayout diaphragmCl;

  @NonNull
  public final AppCompatImageView diaphragmReduce;

  @NonNull
  public final AppCompatTextView diaphragmTv;

  @NonNull
  public final AppCompatImageView dropdown;

  @NonNull
  public final AppCompatTextView focus;

  @NonNull
  public final AppCompatImageView focusAdd;

  @NonNull
  public final ConstraintLayout focusCl;

  @NonNull
  public final AppCompatImageView focusReduce;

  @NonNull
  public final AppCompatTextView focusTv;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final EditText presetEt;

  @NonNull
  public final ConstraintLayout presetEtCl;

  @NonNull
  public final PTZPositionView ptz;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatTextView set;

  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final AppCompatTextView transfer;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final AppCompatTextView zoom;

  @NonNull
  public final AppCompatImageView zoomAdd;

  @NonNull
  public final ConstraintLayout zoomCl;

  @NonNull
  public final AppCompatImageView zoomReduce;

  @NonNull
  public final AppCompatTextView zoomTv;

  /**
   * Observable variables read when bindings run; each stays null until its setter is called.
   */
  public ObservableField<Boolean> wifi;

  public ObservableField<String> preset;

  public ObservableField<Integer> type;

  /**
   * The name speed already belongs to a text view field, so the speed variable lives here and
   * getSpeed() returns it.
   */
  public ObservableField<Integer> speedValue;

  /**
   * Parameters run alphabetically by view name and must match the order of the subclass casts;
   * swapping two views of the same type still compiles but binds the wrong view.
   */
  public PtzViewLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView delete, AppCompatTextView diaphragm, AppCompatImageView diaphragmAdd,
      ConstraintLayout diaphragmCl, AppCompatImageView diaphragmReduce,
      AppCompatTextView diaphragmTv, AppCompatImageView dropdown, AppCompatTextView focus,
      AppCompatImageView focusAdd, ConstraintLayout focusCl, AppCompatImageView focusReduce,
      AppCompatTextView focusTv, Guideline gl, EditText presetEt, ConstraintLayout presetEtCl,
      PTZPositionView ptz, SeekBar seekbar, AppCompatTextView set, AppCompatTextView speed,
      AppCompatTextView transfer, AppCompatTextView tv, View v1, View v2, View v3, View v4, View v5,
      View v6, AppCompatTextView zoom, AppCompatImageView zoomAdd, ConstraintLayout zoomCl,
      AppCompatImageView zoomReduce, AppCompatTextView zoomTv) {
    // 4 is the count of local observable slots, one each for wifi, preset, type and speed,
    // matching ids 0 to 3 used with updateRegistration() in the subclass.
    super(_bindingComponent, _root, 4);
    this.delete = delete;
    this.diaphragm = diaphragm;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmCl = diaphragmCl;
    this.diaphragmReduce = diaphragmReduce;
    this.diaphragmTv = diaphragmTv;
    this.dropdown = dropdown;
    this.focus = focus;
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.focusTv = focusTv;
    this.gl = gl;
    this.presetEt = presetEt;
    this.presetEtCl = presetEtCl;
    this.ptz = ptz;
    this.seekbar = seekbar;
    this.set = set;
    this.speed = speed;
    this.transfer = transfer;
    this.tv = tv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.zoom = zoom;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
    this.zoomTv = zoomTv;
  }

  public abstract void setWifi(@Nullable ObservableField<Boolean> wifi);

  @Nullable
  public ObservableField<Boolean> getWifi() {
    return wifi;
  }

  public abstract void setPreset(@Nullable ObservableField<String> preset);

  @Nullable
  public ObservableField<String> getPreset() {
    return preset;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate(); with attachToRoot false the inflated
   * root is not added to the parent.
   */
  @NonNull
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from ptz_view_layout instead of inflating a new one.
   */
  public static PtzViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding for the layout id; the cast relies on that binding being a
    // PtzViewLayoutBinding.
    return (PtzViewLayoutBinding) ViewDataBinding.inflateInternal
        (inflater, com.galrafen.yun.R.layout.ptz_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PtzViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PtzViewLayoutBinding) ViewDataBinding.inflateInternal
        (inflater, com.galrafen.yun.R.layout.ptz_view_layout, null, false, component);
  }

  @Deprecated
  public static PtzViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here must be ptz_view_layout for the cast to hold.
    return (PtzViewLayoutBinding)ViewDataBinding.bind(component, view, com.galrafen.yun.R.layout.ptz_view_layout);
  }
}
