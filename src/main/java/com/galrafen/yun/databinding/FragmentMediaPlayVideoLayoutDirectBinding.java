/*
 * Holds the thirty-four views of the direct video playback screen: playback controls, speed
 * controls, a month and day picker, a time rule, a list and the player layout. It also holds ten
 * observable variables that a subclass stores through abstract setters. The constructor only
 * stores the views, and the base keeps one observer slot for each variable.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForMediaPlay;
import com.galrafen.yun.view.timebar.TimeRuleView2;
import com.i8h.ipconnection.view.PlayLayout4Direct;

/**
 * Binding for R.layout.fragment_media_play_video_layout_direct: its views and variables; FragmentMediaPlayVideoLayoutDirectBindingImpl binds them.
 */
public abstract class FragmentMediaPlayVideoLayoutDirectBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout dayCl;
  @NonNull
  public final ImageView download;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final ImageView fullScreen;
  @NonNull
  public final ConstraintLayout functionCl;
  @NonNull
  public final ImageView im;
  @NonNull
  public final ImageView landscapeBack;
  @NonNull
  public final ImageView lastMonth;
  @NonNull
  public final ImageView monitorL;
  @NonNull
  public final ImageView monitorLand;
  @NonNull
  public final TextView monthDay;
  @NonNull
  public final ImageView nextMonth;
  /**
   * Typed as AppCompatImageView, unlike the other image fields, so code using pause gets that
   * class's methods.
   */
  @NonNull
  public final AppCompatImageView pause;
  @NonNull
  public final ImageView pause2;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final ImageView shotL;
  @NonNull
  public final ImageView shotLand;
  @NonNull
  public final ImageView showshot;
  /**
   * speed and speed2 are TextViews; the number behind them is the separate mSpeed variable.
   */
  @NonNull
  public final TextView speed;
  @NonNull
  public final TextView speed2;
  @NonNull
  public final ImageView speedAdd;
  @NonNull
  public final ImageView speedAdd2;
  @NonNull
  public final ImageView speedRemove;
  @NonNull
  public final ImageView speedRemove2;
  @NonNull
  public final TimeRuleView2 timeRule;
  @NonNull
  public final TitleViewForMediaPlay title;
  /**
   * v1 and v2 are plain Views, so only View methods are available on them.
   */
  @NonNull
  public final View v1;
  @NonNull
  public final View v2;
  /**
   * The player comes from the com.i8h.ipconnection package rather than the app's own view package.
   */
  @NonNull
  public final PlayLayout4Direct video;
  @NonNull
  public final ConstraintLayout videoCl;
  @NonNull
  public final ImageView videoL;
  @NonNull
  public final ImageView videoLand;
  @NonNull
  public final TextView videoTime;
  @NonNull
  public final ConstraintLayout videoType;

  /**
   * Four of the variables hold Booleans, five hold Integers and one holds a String.
   */
  @Nullable
  protected ObservableField<Boolean> mPause;
  @Nullable
  protected ObservableField<Boolean> mLandfunction;
  @Nullable
  protected ObservableField<String> mVideotype;
  @Nullable
  protected ObservableField<Boolean> mShowshot;
  /**
   * The date is held as three separate Integer fields, mYear, mMonth and mDay, each set by its own
   * setter.
   */
  @Nullable
  protected ObservableField<Integer> mMonth;
  @Nullable
  protected ObservableField<Boolean> mFullscreen;
  @Nullable
  protected ObservableField<Integer> mYear;
  @Nullable
  protected ObservableField<Integer> mSpeed;
  @Nullable
  protected ObservableField<Integer> mDay;
  /**
   * mVideotime is an Integer, while mVideotype is a String.
   */
  @Nullable
  protected ObservableField<Integer> mVideotime;

  /**
   * Eighteen parameters are plain ImageViews and several more share other types. A caller that
   * swaps two of them still compiles but stores the wrong view, so the order must follow the field
   * order exactly.
   */
  public FragmentMediaPlayVideoLayoutDirectBinding(Object bindingComponent,
      View root,
      ConstraintLayout dayCl,
      ImageView download,
      FrameLayout fl,
      ImageView fullScreen,
      ConstraintLayout functionCl,
      ImageView im,
      ImageView landscapeBack,
      ImageView lastMonth,
      ImageView monitorL,
      ImageView monitorLand,
      TextView monthDay,
      ImageView nextMonth,
      AppCompatImageView pause,
      ImageView pause2,
      RecyclerView rv,
      ImageView shotL,
      ImageView shotLand,
      ImageView showshot,
      TextView speed,
      TextView speed2,
      ImageView speedAdd,
      ImageView speedAdd2,
      ImageView speedRemove,
      ImageView speedRemove2,
      TimeRuleView2 timeRule,
      TitleViewForMediaPlay title,
      View v1,
      View v2,
      PlayLayout4Direct video,
      ConstraintLayout videoCl,
      ImageView videoL,
      ImageView videoLand,
      TextView videoTime,
      ConstraintLayout videoType) {
    // 10 reserves one observer slot for each of the ten variables declared above.
    super(bindingComponent, root, 10);
    this.dayCl = dayCl;
    this.download = download;
    this.fl = fl;
    this.fullScreen = fullScreen;
    this.functionCl = functionCl;
    this.im = im;
    this.landscapeBack = landscapeBack;
    this.lastMonth = lastMonth;
    this.monitorL = monitorL;
    this.monitorLand = monitorLand;
    this.monthDay = monthDay;
    this.nextMonth = nextMonth;
    this.pause = pause;
    this.pause2 = pause2;
    this.rv = rv;
    this.shotL = shotL;
    this.shotLand = shotLand;
    this.showshot = showshot;
    this.speed = speed;
    this.speed2 = speed2;
    this.speedAdd = speedAdd;
    this.speedAdd2 = speedAdd2;
    this.speedRemove = speedRemove;
    this.speedRemove2 = speedRemove2;
    this.timeRule = timeRule;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
    this.video = video;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.videoLand = videoLand;
    this.videoTime = videoTime;
    this.videoType = videoType;
  }

  /**
   * A subclass implements each setter and decides whether storing a value also registers it, sets
   * a dirty bit or requests a rebind.
   */
  public abstract void setPause(@Nullable ObservableField<Boolean> pause);
  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);
  public abstract void setVideotype(@Nullable ObservableField<String> videotype);
  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);
  public abstract void setMonth(@Nullable ObservableField<Integer> month);
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
  public abstract void setYear(@Nullable ObservableField<Integer> year);
  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);
  public abstract void setDay(@Nullable ObservableField<Integer> day);
  public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);
}
