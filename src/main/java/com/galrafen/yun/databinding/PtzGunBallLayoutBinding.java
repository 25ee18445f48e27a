/*
 * Declares typed view references for the ptz_gun_ball_layout layout, along with static factories
 * that inflate or bind it. Each factory defers to ViewDataBinding with that layout resource. The
 * data-binding mapper then builds the concrete subclass, which hands the found views to the
 * constructor, and the final fields are set once there.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.PTZPositionView;

public abstract class PtzGunBallLayoutBinding extends ViewDataBinding {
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
  public final AppCompatImageView ivClose;

  @NonNull
  public final PTZPositionView ptzPosition;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final AppCompatImageView zoomAdd;

  @NonNull
  public final ConstraintLayout zoomCl;

  @NonNull
  public final AppCompatImageView zoomReduce;

  @NonNull
  public final AppCompatTextView zoomTv;

  /**
   * Each parameter becomes the like-named final field. The subclass decides which bindings slot
   * feeds each one.
   */
  public PtzGunBallLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView focusAdd,
      ConstraintLayout focusCl, AppCompatImageView focusReduce, AppCompatTextView focusTv,
      Guideline gl, AppCompatImageView ivClose, PTZPositionView ptzPosition, View v2, View v3,
      AppCompatImageView zoomAdd, ConstraintLayout zoomCl, AppCompatImageView zoomReduce,
      AppCompatTextView zoomTv) {
    // The 0 tells the base class that this layout registers no observable fields.
    super(_bindingComponent, _root, 0);
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.focusTv = focusTv;
    this.gl = gl;
    this.ivClose = ivClose;
    this.ptzPosition = ptzPosition;
    this.v2 = v2;
    this.v3 = v3;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
    this.zoomTv = zoomTv;
  }

  /**
   * Uses the default binding component. As with LayoutInflater, root supplies layout params and is
   * the parent only when attachToRoot is true.
   */
  @NonNull
  public static PtzGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding the mapper creates for it. The
    // cast holds because the mapper pairs this layout with a subclass of this type.
    return (PtzGunBallLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ptz_gun_ball_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PtzGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are not applied until the view is
    // added to one.
    return (PtzGunBallLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ptz_gun_ball_layout, null, false, component);
  }

  public static PtzGunBallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtzGunBallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from ptz_gun_ball_layout; views from any other layout
    // do not map to this type.
    return (PtzGunBallLayoutBinding) ViewDataBinding.bind(component, view, R.layout.ptz_gun_ball_layout);
  }
}
