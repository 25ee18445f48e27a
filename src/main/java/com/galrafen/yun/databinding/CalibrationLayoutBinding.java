/*
 * Holds thirteen calibration views as public final fields, including a PTZPositionView and three
 * plain View fields. The subclass finds them and passes them in the constructor's fixed order.
 * There are no data variables and no setters.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.PTZPositionView;

/**
 * Binding for R.layout.calibration_layout: the views CalibrationFragment.java reads.
 */
public abstract class CalibrationLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clPointPosition2;
  @NonNull
  public final ConstraintLayout clPointPosition3;
  @NonNull
  public final Guideline gl;
  @NonNull
  public final ImageView ivHelp;
  @NonNull
  public final ImageView ivPoint2;
  @NonNull
  public final ImageView ivPoint3;
  @NonNull
  public final ConstraintLayout ivPosition1;
  @NonNull
  public final PTZPositionView ptz;
  @NonNull
  public final TextView tvAddCalibration;
  @NonNull
  public final TextView tvExitCalibration;
  @NonNull
  public final View vBack;
  @NonNull
  public final View vSet;
  @NonNull
  public final View view;

  /**
   * ivHelp, ivPoint2 and ivPoint3 are adjacent ImageView parameters, as are vBack, vSet and view
   * among the View ones. Swapping them still compiles but wires the wrong view to a field.
   */
  public CalibrationLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout clPointPosition2,
      ConstraintLayout clPointPosition3,
      Guideline gl,
      ImageView ivHelp,
      ImageView ivPoint2,
      ImageView ivPoint3,
      ConstraintLayout ivPosition1,
      PTZPositionView ptz,
      TextView tvAddCalibration,
      TextView tvExitCalibration,
      View vBack,
      View vSet,
      View view) {
    // Zero observable slots, matching the absence of variables; adding one would need a matching
    // count here.
    super(bindingComponent, root, 0);
    this.clPointPosition2 = clPointPosition2;
    this.clPointPosition3 = clPointPosition3;
    this.gl = gl;
    this.ivHelp = ivHelp;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPosition1 = ivPosition1;
    this.ptz = ptz;
    this.tvAddCalibration = tvAddCalibration;
    this.tvExitCalibration = tvExitCalibration;
    this.vBack = vBack;
    this.vSet = vSet;
    this.view = view;
  }
}
