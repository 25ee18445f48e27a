/*
 * Declares the binding for the ptz control layout. It holds public references to the layout's
 * views, from the preset, speed and mode text views to the zoom, focus and diaphragm panels with
 * their add and reduce buttons, and four observable variables: preset text, speed, type and wifi.
 * The getters return those fields, while the setters are abstract and left to a concrete binding,
 * which can watch the variables through the four observable slots given to the superclass
 * constructor. Static inflate and bind factories reach the layout through ViewDataBinding and use
 * DataBindingUtil's default component unless one is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.galrafen.yun.R;
import com.galrafen.yun.view.PTZPositionView;

public abstract class PtzControlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final AppCompatImageView close;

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
  public final FrameLayout fl;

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
  public final View fullScreen;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final View imRight;

  @NonNull
  public final EditText presetEt;

  @NonNull
  public final ConstraintLayout presetEtCl;

  @NonNull
  public final AppCompatTextView presetModel;

  @NonNull
  public final ConstraintLayout presetModelNoWifi;

  @NonNull
  public final PTZPositionView ptz;

  @NonNull
  public final AppCompatTextView ptzModel;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatTextView set;

  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final View touchView;

  @NonNull
  public final AppCompatTextView trajectoryModel;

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
  public final View yunService;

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
   * The four variable fields are declared without a type argument; each getter exposes its field
   * under the type its setter takes.
   */
  public ObservableField preset;

  /**
   * Named speedField because speed already names the text view field; getSpeed reads this field.
   */
  public ObservableField speedField;

  public ObservableField type;

  public ObservableField wifi;

  /**
   * Stores each view exactly as passed. Many parameters share a type, so passing two of them in
   * swapped order would still compile and bind the wrong views.
   */
  public PtzControlLayoutBinding(Object _bindingComponent, View _root,
      View back, AppCompatImageView close, AppCompatTextView delete, AppCompatTextView diaphragm,
      AppCompatImageView diaphragmAdd, ConstraintLayout diaphragmCl,
      AppCompatImageView diaphragmReduce, AppCompatTextView diaphragmTv,
      AppCompatImageView dropdown, FrameLayout fl, AppCompatTextView focus,
      AppCompatImageView focusAdd, ConstraintLayout focusCl, AppCompatImageView focusReduce,
      AppCompatTextView focusTv, View fullScreen, Guideline gl, Guideline gl1, View imRight,
      EditText presetEt, ConstraintLayout presetEtCl, AppCompatTextView presetModel,
      ConstraintLayout presetModelNoWifi, PTZPositionView ptz, AppCompatTextView ptzModel,
      SeekBar seekbar, AppCompatTextView set, AppCompatTextView speed, ConstraintLayout titleCl,
      View touchView, AppCompatTextView trajectoryModel, AppCompatTextView transfer,
      AppCompatTextView tv, View v1, View v2, View v3, View v4, View v5, View v6, View yunService,
      AppCompatTextView zoom, AppCompatImageView zoomAdd, ConstraintLayout zoomCl,
      AppCompatImageView zoomReduce, AppCompatTextView zoomTv) {
    // Reserves four observable slots, matching the four variables declared above.
    super(_bindingComponent, _root, 4);
    this.back = back;
    this.close = close;
    this.delete = delete;
    this.diaphragm = diaphragm;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmCl = diaphragmCl;
    this.diaphragmReduce = diaphragmReduce;
    this.diaphragmTv = diaphragmTv;
    this.dropdown = dropdown;
    this.fl = fl;
    this.focus = focus;
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.focusTv = focusTv;
    this.fullScreen = fullScreen;
    this.gl = gl;
    this.gl1 = gl1;
    this.imRight = imRight;
    this.presetEt = presetEt;
    this.presetEtCl = presetEtCl;
    this.presetModel = presetModel;
    this.presetModelNoWifi = presetModelNoWifi;
    this.ptz = ptz;
    this.ptzModel = ptzModel;
    this.seekbar = seekbar;
    this.set = set;
    this.speed = speed;
    this.titleCl = titleCl;
    this.touchView = touchView;
    this.trajectoryModel = trajectoryModel;
    this.transfer = transfer;
    this.tv = tv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.yunService = yunService;
    this.zoom = zoom;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
    this.zoomTv = zoomTv;
  }

  /**
   * Abstract: storing the value, registering it for change events and scheduling a rebind are left
   * to the concrete binding.
   */
  public abstract void setPreset(@Nullable ObservableField<String> preset);

  @Nullable
  public ObservableField<String> getPreset() {
    // Null until a value has been stored in preset; nothing in this class assigns it.
    return preset;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    // Returns the variable field, not the speed text view.
    return speedField;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    // Null until a value has been stored; nothing in this class assigns it.
    return type;
  }

  public abstract void setWifi(@Nullable ObservableField<Boolean> wifi);

  @Nullable
  public ObservableField<Boolean> getWifi() {
    // Null until a value has been stored; nothing in this class assigns it.
    return wifi;
  }

  @NonNull
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the optional parent; with attachToRoot false it only supplies layout parameters to
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ptz_control_layout through ViewDataBinding, which returns the binding
    // registered for that layout.
    return ViewDataBinding.<PtzControlLayoutBinding>inflateInternal(inflater, R.layout.ptz_control_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PtzControlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<PtzControlLayoutBinding>inflateInternal(inflater, R.layout.ptz_control_layout, null, false, component);
  }

  public static PtzControlLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtzControlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding returned for this layout id to be a PtzControlLayoutBinding.
    return (PtzControlLayoutBinding)ViewDataBinding.bind(component, view, R.layout.ptz_control_layout);
  }
}
