/*
 * Declares the binding for media_play_new_gun_ball_layout, whose views include two
 * NewMediaPlayLayout views and a PTZPositionView2. It exposes 28 view references, fixed at
 * construction, and eight variables: seven ObservableField values plus a DeviceInfoBean. Every
 * variable setter is abstract, so a subclass decides how values reach the views, while the getters
 * here only read the fields. The static inflate and bind helpers create the binding from this
 * layout's id or attach it to a view that already exists.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PTZPositionView2;

public abstract class MediaPlayNewGunBallLayoutBinding extends ViewDataBinding {
  /**
   * View references are final and set once in the constructor, so none of them can be replaced
   * later.
   */
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final AppCompatImageView clarityL;

  @NonNull
  public final AppCompatTextView flow;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatImageView ivBallMove;

  @NonNull
  public final AppCompatImageView landscapeBack;

  @NonNull
  public final PTZPositionView2 landscapePtz;

  @NonNull
  public final LinearLayout llBallMove;

  @NonNull
  public final ConstraintLayout mediaPlayCl;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo1;

  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo2;

  @NonNull
  public final AppCompatImageView monitorL;

  @NonNull
  public final AppCompatTextView operator;

  @NonNull
  public final AppCompatImageView picInPicL;

  @NonNull
  public final AppCompatImageView picInPicL2;

  @NonNull
  public final AppCompatImageView ptzL;

  @NonNull
  public final AppCompatImageView shotL;

  @NonNull
  public final AppCompatImageView showshot;

  @NonNull
  public final AppCompatImageView signal;

  @NonNull
  public final AppCompatImageView talkL;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tvRemind;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final AppCompatImageView videoL;

  @NonNull
  public final AppCompatTextView yunService;

  /**
   * The variable fields are public and nothing in this class writes them, so each stays null until
   * assigned; any code that reads them directly must handle null.
   */
  public ObservableField<Boolean> mFullscreen;

  public ObservableField<Boolean> mLandfunction;

  public ObservableField<Boolean> mPicInPicShow;

  public ObservableField<Boolean> mPtzShow;

  /**
   * Unlike the Boolean fields, speed holds an Integer, and a null value inside it cannot be
   * unboxed to int without a check.
   */
  public ObservableField<Integer> mSpeed;

  public ObservableField<Boolean> mShowshot;

  /**
   * dirvecount holds a String, so it is the one variable here that may carry text rather than a
   * flag or a number.
   */
  public ObservableField<String> mDirvecount;

  /**
   * The bean is a plain DeviceInfoBean and not an ObservableField, unlike the other seven
   * variables.
   */
  public DeviceInfoBean mBean;

  public MediaPlayNewGunBallLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout bottomCl, AppCompatImageView clarityL, AppCompatTextView flow,
      AppCompatImageView fullScreen, AppCompatImageView im, AppCompatImageView ivBallMove,
      AppCompatImageView landscapeBack, PTZPositionView2 landscapePtz, LinearLayout llBallMove,
      ConstraintLayout mediaPlayCl, NewMediaPlayLayout mediaplaylayoutvideo1,
      NewMediaPlayLayout mediaplaylayoutvideo2, AppCompatImageView monitorL,
      AppCompatTextView operator, AppCompatImageView picInPicL, AppCompatImageView picInPicL2,
      AppCompatImageView ptzL, AppCompatImageView shotL, AppCompatImageView showshot,
      AppCompatImageView signal, AppCompatImageView talkL, ConstraintLayout topCl, AppCompatTextView tv,
      AppCompatTextView tv2, AppCompatTextView tvRemind, ConstraintLayout videoCl,
      AppCompatImageView videoL, AppCompatTextView yunService) {
    // The 8 reserves eight observable registration slots, the same count as the variables declared
    // above.
    super(_bindingComponent, _root, 8);
    // Assigns each view in parameter order; swapping two arguments of the same type, such as the
    // two NewMediaPlayLayout views or any of the AppCompatImageViews, would still build but would
    // bind the wrong views.
    this.bottomCl = bottomCl;
    this.clarityL = clarityL;
    this.flow = flow;
    this.fullScreen = fullScreen;
    this.im = im;
    this.ivBallMove = ivBallMove;
    this.landscapeBack = landscapeBack;
    this.landscapePtz = landscapePtz;
    this.llBallMove = llBallMove;
    this.mediaPlayCl = mediaPlayCl;
    this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
    this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
    this.monitorL = monitorL;
    this.operator = operator;
    this.picInPicL = picInPicL;
    this.picInPicL2 = picInPicL2;
    this.ptzL = ptzL;
    this.shotL = shotL;
    this.showshot = showshot;
    this.signal = signal;
    this.talkL = talkL;
    this.topCl = topCl;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvRemind = tvRemind;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.yunService = yunService;
  }

  /**
   * A getter shows a new value only after the subclass setter has stored it in the field, because
   * the getter does nothing but return that field.
   */
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  /**
   * Both the returned field and the Boolean inside it may be null, so callers need a null check
   * before unboxing.
   */
  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return mFullscreen;
  }

  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

  @Nullable
  public ObservableField<Boolean> getLandfunction() {
    return mLandfunction;
  }

  public abstract void setPicInPicShow(@Nullable ObservableField<Boolean> picInPicShow);

  @Nullable
  public ObservableField<Boolean> getPicInPicShow() {
    return mPicInPicShow;
  }

  public abstract void setPtzShow(@Nullable ObservableField<Boolean> ptzShow);

  @Nullable
  public ObservableField<Boolean> getPtzShow() {
    return mPtzShow;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return mSpeed;
  }

  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return mShowshot;
  }

  public abstract void setDirvecount(@Nullable ObservableField<String> dirvecount);

  @Nullable
  public ObservableField<String> getDirvecount() {
    return mDirvecount;
  }

  /**
   * Setting the bean goes through the subclass like the other variables; getBean returns null
   * until then.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return mBean;
  }

  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies the layout parameters
    // and receives the view when attachToRoot is true.
    return ViewDataBinding.<MediaPlayNewGunBallLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_gun_ball_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MediaPlayNewGunBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<MediaPlayNewGunBallLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_gun_ball_layout, null, false, component);
  }

  public static MediaPlayNewGunBallLayoutBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayNewGunBallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaPlayNewGunBallLayoutBinding)bind(component, view, R.layout.media_play_new_gun_ball_layout);
  }
}
