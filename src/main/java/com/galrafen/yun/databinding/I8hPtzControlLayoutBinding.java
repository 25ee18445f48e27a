/*
 * Declares the binding of the i8h PTZ control screen: twenty-three views, all final and non-null,
 * and three observable variables with abstract setters. preset and speed hold Strings and type
 * holds a Boolean. The constructor only copies each view argument into its field, and a subclass
 * finds the views and implements the setters.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.PTZPositionView;

/**
 * Binding for R.layout.i8h_ptz_control_layout: the views I8hPtzControlFragment.java reads and its variables.
 */
public abstract class I8hPtzControlLayoutBinding extends ViewDataBinding {

  /**
   * back, fullScreen, imRight, touchView and yunService are typed as plain View. Any view class in
   * the layout fits, but only View methods are available without a cast.
   */
  @NonNull
  public final View back;
  @NonNull
  public final AppCompatImageView close;
  @NonNull
  public final AppCompatTextView delete;
  @NonNull
  public final ImageView diaphragmAdd;
  @NonNull
  public final ImageView diaphragmReduce;
  @NonNull
  public final AppCompatImageView dropdown;
  @NonNull
  public final ImageView focusAdd;
  @NonNull
  public final ImageView focusReduce;
  @NonNull
  public final View fullScreen;
  /**
   * gl1 is a ConstraintLayout Guideline, a positioning helper that draws nothing; it is exposed
   * like the other views.
   */
  @NonNull
  public final Guideline gl1;
  @NonNull
  public final View imRight;
  /**
   * presetEt is an EditText, so text typed into it is read from the view and not from the preset
   * variable.
   */
  @NonNull
  public final EditText presetEt;
  @NonNull
  public final ConstraintLayout presetEtCl;
  @NonNull
  public final AppCompatTextView presetModel;
  @NonNull
  public final PTZPositionView ptz;
  @NonNull
  public final AppCompatTextView ptzModel;
  @NonNull
  public final SeekBar seekbar;
  @NonNull
  public final AppCompatTextView set;
  @NonNull
  public final View touchView;
  @NonNull
  public final AppCompatTextView transfer;
  @NonNull
  public final View yunService;
  @NonNull
  public final ImageView zoomAdd;
  @NonNull
  public final ImageView zoomReduce;

  /**
   * Each variable field is null until its setter runs, so readers must check for null first.
   */
  @Nullable
  protected ObservableField<String> mPreset;
  @Nullable
  protected ObservableField<String> mSpeed;
  /**
   * A Boolean here, while the OSD binding declares its mType as an Integer.
   */
  @Nullable
  protected ObservableField<Boolean> mType;

  public I8hPtzControlLayoutBinding(Object bindingComponent, View root,
      View back,
      AppCompatImageView close,
      AppCompatTextView delete,
      ImageView diaphragmAdd,
      ImageView diaphragmReduce,
      AppCompatImageView dropdown,
      ImageView focusAdd,
      ImageView focusReduce,
      View fullScreen,
      Guideline gl1,
      View imRight,
      EditText presetEt,
      ConstraintLayout presetEtCl,
      AppCompatTextView presetModel,
      PTZPositionView ptz,
      AppCompatTextView ptzModel,
      SeekBar seekbar,
      AppCompatTextView set,
      View touchView,
      AppCompatTextView transfer,
      View yunService,
      ImageView zoomAdd,
      ImageView zoomReduce) {
    // 2 is the local-field count. The base class sizes its listener table from it, so a subclass
    // can register observables only at indexes 0 and 1.
    super(bindingComponent, root, 2);
    this.back = back;
    this.close = close;
    this.delete = delete;
    this.diaphragmAdd = diaphragmAdd;
    this.diaphragmReduce = diaphragmReduce;
    this.dropdown = dropdown;
    this.focusAdd = focusAdd;
    this.focusReduce = focusReduce;
    this.fullScreen = fullScreen;
    this.gl1 = gl1;
    this.imRight = imRight;
    this.presetEt = presetEt;
    this.presetEtCl = presetEtCl;
    this.presetModel = presetModel;
    this.ptz = ptz;
    this.ptzModel = ptzModel;
    this.seekbar = seekbar;
    this.set = set;
    this.touchView = touchView;
    this.transfer = transfer;
    this.yunService = yunService;
    this.zoomAdd = zoomAdd;
    this.zoomReduce = zoomReduce;
  }

  /**
   * Each setter takes the observable itself, or null, so a later set on that observable can be
   * followed by the subclass.
   */
  public abstract void setPreset(@Nullable ObservableField<String> preset);
  public abstract void setSpeed(@Nullable ObservableField<String> speed);
  public abstract void setType(@Nullable ObservableField<Boolean> type);
}
