/*
 * Declares the typed view handles of the gun-and-ball preview screen and two observable flags: one
 * for fullscreen and one for PTZ display. A concrete subclass finds the views in the inflated tree
 * and passes them to the constructor in a fixed order. After that, every handle is final and is
 * never reassigned. The flags live in protected fields that only the subclass's setters fill in,
 * so code that reads them must allow for null until a setter has run.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.IconTextView;
import com.galrafen.yun.view.PTZPositionView;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.preview_gun_ball_layout: the views PreviewGunBallFragment.java reads and its variables.
 */
public abstract class PreviewGunBallLayoutBinding extends ViewDataBinding {

  @NonNull
  public final IconTextView calibration;
  /**
   * Typed as a plain View, so the layout may use any view class for this element without changing
   * the binding.
   */
  @NonNull
  public final View clPtz;
  @NonNull
  public final IconTextView clarity;
  @NonNull
  public final IconTextView drive;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final ImageView focusAdd;
  @NonNull
  public final ImageView focusReduce;
  /**
   * The two guidelines are exposed like the other views, although they only position other
   * elements and draw nothing.
   */
  @NonNull
  public final Guideline gl;
  @NonNull
  public final Guideline gl2;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ConstraintLayout mediaPlay;
  @NonNull
  public final ConstraintLayout mediaPlayLayoutLoding;
  @NonNull
  public final IconTextView monitor;
  @NonNull
  public final ImageView openList;
  @NonNull
  public final IconTextView playback;
  @NonNull
  public final IconTextView ptz;
  @NonNull
  public final PTZPositionView ptzPosition;
  @NonNull
  public final IconTextView shot;
  @NonNull
  public final IconTextView smartRlue;
  @NonNull
  public final IconTextView talk;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final IconTextView video;
  @NonNull
  public final ImageView zoomAdd;
  @NonNull
  public final ImageView zoomReduce;

  /**
   * Null until setFullscreen runs, and the Boolean inside the field may itself be null, so readers
   * must check both levels.
   */
  @Nullable
  protected ObservableField<Boolean> mFullscreen;
  @Nullable
  protected ObservableField<Boolean> mShowPtz;

  /**
   * The parameter order is a contract with the subclass, which casts array slots 1 to 24 and
   * passes them in exactly this sequence; reordering either side silently swaps views.
   */
  public PreviewGunBallLayoutBinding(Object bindingComponent, View root,
      IconTextView calibration,
      View clPtz,
      IconTextView clarity,
      IconTextView drive,
      FrameLayout fl,
      ImageView focusAdd,
      ImageView focusReduce,
      Guideline gl,
      Guideline gl2,
      ImageView ivClose,
      ConstraintLayout mediaPlay,
      ConstraintLayout mediaPlayLayoutLoding,
      IconTextView monitor,
      ImageView openList,
      IconTextView playback,
      IconTextView ptz,
      PTZPositionView ptzPosition,
      IconTextView shot,
      IconTextView smartRlue,
      IconTextView talk,
      TitleViewForStandard title,
      IconTextView video,
      ImageView zoomAdd,
      ImageView zoomReduce) {
    // The third argument tells ViewDataBinding how many observable fields to track; zero means
    // changes inside mFullscreen or mShowPtz never reach the binding through field listeners.
    super(bindingComponent, root, 0);
    this.calibration = calibration;
    this.clPtz = clPtz;
    this.clarity = clarity;
    this.drive = drive;
    this.fl = fl;
    this.focusAdd = focusAdd;
    this.focusReduce = focusReduce;
    this.gl = gl;
    this.gl2 = gl2;
    this.ivClose = ivClose;
    this.mediaPlay = mediaPlay;
    this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
    this.monitor = monitor;
    this.openList = openList;
    this.playback = playback;
    this.ptz = ptz;
    this.ptzPosition = ptzPosition;
    this.shot = shot;
    this.smartRlue = smartRlue;
    this.talk = talk;
    this.title = title;
    this.video = video;
    this.zoomAdd = zoomAdd;
    this.zoomReduce = zoomReduce;
  }

  /**
   * Both setters are abstract so that the subclass decides whether a new value notifies listeners
   * or schedules a rebind.
   */
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
  public abstract void setShowPtz(@Nullable ObservableField<Boolean> showPtz);
}
