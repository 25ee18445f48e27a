/*
 * Holds thirty-five views, among them two NewMediaPlayLayout2 players and a TimeRuleView2, as
 * public final fields. It also holds ten nullable observable variables: five Boolean, four Integer
 * and one Float. A subclass finds the views, passes them to the constructor in its fixed parameter
 * order, and implements the ten abstract setters. The ten given to ViewDataBinding matches the ten
 * variables, one observable slot each.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.IconTextView;
import com.galrafen.yun.view.NewMediaPlayLayout2;
import com.galrafen.yun.view.timebar.TimeRuleView2;

/**
 * Binding for R.layout.ball_remote_record_layout: its views and variables; BallRemoteRecordLayoutBindingImpl binds them.
 */
public abstract class BallRemoteRecordLayoutBinding extends ViewDataBinding {

  /**
   * Every view field is final and assigned once in the constructor, so each points at the same
   * inflated view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clVideoOperation;
  @NonNull
  public final ConstraintLayout dayCl;
  @NonNull
  public final FrameLayout flS;
  @NonNull
  public final AppCompatImageView fullScreen;
  @NonNull
  public final ConstraintLayout function;
  @NonNull
  public final ConstraintLayout functionCl;
  @NonNull
  public final AppCompatImageView ivPicInPic;
  @NonNull
  public final AppCompatImageView ivPicInPic2;
  @NonNull
  public final AppCompatImageView landscapeBack;
  @NonNull
  public final AppCompatImageView lastMonth;
  @NonNull
  public final IconTextView monitorL;
  @NonNull
  public final AppCompatImageView monitorLand;
  @NonNull
  public final AppCompatTextView monthDay;
  @NonNull
  public final AppCompatImageView nextMonth;
  @NonNull
  public final AppCompatImageView pause;
  @NonNull
  public final AppCompatImageView pause2;
  @NonNull
  public final IconTextView shotL;
  @NonNull
  public final AppCompatImageView shotLand;
  @NonNull
  public final AppCompatImageView showshot;
  @NonNull
  public final AppCompatTextView speed2;
  @NonNull
  public final AppCompatImageView speedAdd2;
  @NonNull
  public final IconTextView speedL;
  @NonNull
  public final AppCompatImageView speedRemove2;
  /**
   * It is the only parameter of type TimeRuleView2, so mixing it up with another parameter would
   * not compile.
   */
  @NonNull
  public final TimeRuleView2 timeRule;
  @NonNull
  public final View v1;
  @NonNull
  public final View v2;
  @NonNull
  public final View vBlack;
  @NonNull
  public final View vWhite;
  /**
   * video and video2 share a type and sit next to each other in the constructor, so their order
   * alone decides which player each field names.
   */
  @NonNull
  public final NewMediaPlayLayout2 video;
  @NonNull
  public final NewMediaPlayLayout2 video2;
  @NonNull
  public final ConstraintLayout videoCl;
  @NonNull
  public final IconTextView videoL;
  @NonNull
  public final AppCompatImageView videoLand;
  @NonNull
  public final AppCompatImageView videoPause;
  @NonNull
  public final AppCompatTextView videoTime;

  /**
   * Each is null until its setter runs, and the wrapped value may be null too, so an unboxing read
   * must check both levels.
   */
  @Nullable
  protected ObservableField<Boolean> mPause;
  @Nullable
  protected ObservableField<Boolean> mLandfunction;
  @Nullable
  protected ObservableField<Boolean> mShowshot;
  @Nullable
  protected ObservableField<Integer> mMonth;
  @Nullable
  protected ObservableField<Boolean> mFullscreen;
  @Nullable
  protected ObservableField<Integer> mYear;
  /**
   * The only Float variable; its setter takes ObservableField<Float>, so a Double or Integer value
   * must be converted first.
   */
  @Nullable
  protected ObservableField<Float> mSpeed;
  @Nullable
  protected ObservableField<Integer> mDay;
  @Nullable
  protected ObservableField<Integer> mVideotime;
  @Nullable
  protected ObservableField<Boolean> mShowBlack;

  /**
   * Many parameters share a type, such as the AppCompatImageView ones. Passing two in the wrong
   * order still compiles but wires a view to the wrong field, so the subclass must follow this
   * exact order.
   */
  public BallRemoteRecordLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout clVideoOperation,
      ConstraintLayout dayCl,
      FrameLayout flS,
      AppCompatImageView fullScreen,
      ConstraintLayout function,
      ConstraintLayout functionCl,
      AppCompatImageView ivPicInPic,
      AppCompatImageView ivPicInPic2,
      AppCompatImageView landscapeBack,
      AppCompatImageView lastMonth,
      IconTextView monitorL,
      AppCompatImageView monitorLand,
      AppCompatTextView monthDay,
      AppCompatImageView nextMonth,
      AppCompatImageView pause,
      AppCompatImageView pause2,
      IconTextView shotL,
      AppCompatImageView shotLand,
      AppCompatImageView showshot,
      AppCompatTextView speed2,
      AppCompatImageView speedAdd2,
      IconTextView speedL,
      AppCompatImageView speedRemove2,
      TimeRuleView2 timeRule,
      View v1,
      View v2,
      View vBlack,
      View vWhite,
      NewMediaPlayLayout2 video,
      NewMediaPlayLayout2 video2,
      ConstraintLayout videoCl,
      IconTextView videoL,
      AppCompatImageView videoLand,
      AppCompatImageView videoPause,
      AppCompatTextView videoTime) {
    // Ten observable slots, one for each variable field; the count must change along with the
    // variables.
    super(bindingComponent, root, 10);
    this.clVideoOperation = clVideoOperation;
    this.dayCl = dayCl;
    this.flS = flS;
    this.fullScreen = fullScreen;
    this.function = function;
    this.functionCl = functionCl;
    this.ivPicInPic = ivPicInPic;
    this.ivPicInPic2 = ivPicInPic2;
    this.landscapeBack = landscapeBack;
    this.lastMonth = lastMonth;
    this.monitorL = monitorL;
    this.monitorLand = monitorLand;
    this.monthDay = monthDay;
    this.nextMonth = nextMonth;
    this.pause = pause;
    this.pause2 = pause2;
    this.shotL = shotL;
    this.shotLand = shotLand;
    this.showshot = showshot;
    this.speed2 = speed2;
    this.speedAdd2 = speedAdd2;
    this.speedL = speedL;
    this.speedRemove2 = speedRemove2;
    this.timeRule = timeRule;
    this.v1 = v1;
    this.v2 = v2;
    this.vBlack = vBlack;
    this.vWhite = vWhite;
    this.video = video;
    this.video2 = video2;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.videoLand = videoLand;
    this.videoPause = videoPause;
    this.videoTime = videoTime;
  }

  /**
   * Abstract; each setter accepts null, and the subclass decides how the observable reaches the
   * views.
   */
  public abstract void setPause(@Nullable ObservableField<Boolean> pause);
  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);
  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);
  public abstract void setMonth(@Nullable ObservableField<Integer> month);
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
  /**
   * setYear, setMonth and setDay each take their own observable; nothing here ties the three
   * together or checks their ranges.
   */
  public abstract void setYear(@Nullable ObservableField<Integer> year);
  public abstract void setSpeed(@Nullable ObservableField<Float> speed);
  public abstract void setDay(@Nullable ObservableField<Integer> day);
  public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);
  public abstract void setShowBlack(@Nullable ObservableField<Boolean> showBlack);
}
