/*
 * Declares the typed view handle for the live preview layout. It keeps each inflated view of
 * R.layout.preview_layout in a public final field. It exposes three variables, two
 * ObservableField<Boolean> fields and a DeviceInfoBean, whose setters are abstract and left to a
 * subclass. Static inflate and bind methods produce instances through ViewDataBinding with that
 * layout id. Callers that inflate without a parent, or with attachToRoot false, must attach the
 * returned root themselves.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.view.IconTextView;
import com.galrafen.yun.view.PTZPositionView;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Each view field is assigned once in the constructor and holds the view passed for it. All of
 * them are declared non-null.
 */
public abstract class PreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView clarity;

  @NonNull
  public final IconTextView drive;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView focusAdd;

  @NonNull
  public final ConstraintLayout focusCl;

  @NonNull
  public final ImageView focusReduce;

  @NonNull
  public final AppCompatTextView focusTv;

  @NonNull
  public final ConstraintLayout functionCl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final IconTextView intercomRadio;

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
  public final ProgressBar progress;

  @NonNull
  public final IconTextView ptz;

  @NonNull
  public final PTZPositionView ptzPosition;

  @NonNull
  public final IconTextView shot;

  @NonNull
  public final IconTextView smartRlue;

  @NonNull
  public final IconTextView splitScreen;

  @NonNull
  public final IconTextView talk;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final IconTextView video;

  @NonNull
  public final ImageView zoomAdd;

  @NonNull
  public final ConstraintLayout zoomCl;

  @NonNull
  public final ImageView zoomReduce;

  @NonNull
  public final AppCompatTextView zoomTv;

  /**
   * Backs the showptz variable: getShowptz reads this field despite the different name.
   * fullscreenState plays the same role for getFullscreen.
   */
  public ObservableField<Boolean> showptzState;

  /**
   * The DeviceInfoBean read back by getBean. It stays null until a subclass setter assigns it.
   */
  public DeviceInfoBean bean;

  public ObservableField<Boolean> fullscreenState;

  public PreviewLayoutBinding(Object _bindingComponent, View _root,
      IconTextView clarity, IconTextView drive, FrameLayout fl, ImageView focusAdd,
      ConstraintLayout focusCl, ImageView focusReduce, AppCompatTextView focusTv,
      ConstraintLayout functionCl, Guideline gl, IconTextView intercomRadio, ConstraintLayout mediaPlay,
      ConstraintLayout mediaPlayLayoutLoding, IconTextView monitor, ImageView openList,
      IconTextView playback, ProgressBar progress, IconTextView ptz, PTZPositionView ptzPosition,
      IconTextView shot, IconTextView smartRlue, IconTextView splitScreen, IconTextView talk,
      TitleViewForStandard title, TextView tv, View v2, View v3, IconTextView video,
      ImageView zoomAdd, ConstraintLayout zoomCl, ImageView zoomReduce, AppCompatTextView zoomTv) {
    // Reserves three observable listener slots for the subclass's updateRegistration calls.
    super(_bindingComponent, _root, 3);
    this.clarity = clarity;
    this.drive = drive;
    this.fl = fl;
    this.focusAdd = focusAdd;
    this.focusCl = focusCl;
    this.focusReduce = focusReduce;
    this.focusTv = focusTv;
    this.functionCl = functionCl;
    this.gl = gl;
    this.intercomRadio = intercomRadio;
    this.mediaPlay = mediaPlay;
    this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
    this.monitor = monitor;
    this.openList = openList;
    this.playback = playback;
    this.progress = progress;
    this.ptz = ptz;
    this.ptzPosition = ptzPosition;
    this.shot = shot;
    this.smartRlue = smartRlue;
    this.splitScreen = splitScreen;
    this.talk = talk;
    this.title = title;
    this.tv = tv;
    this.v2 = v2;
    this.v3 = v3;
    this.video = video;
    this.zoomAdd = zoomAdd;
    this.zoomCl = zoomCl;
    this.zoomReduce = zoomReduce;
    this.zoomTv = zoomTv;
  }

  /**
   * Declared nullable, so callers may pass null. The implementation decides where the value is
   * stored and when views refresh.
   */
  public abstract void setShowptz(@Nullable ObservableField<Boolean> showptz);

  /**
   * Returns showptzState, the field behind this variable.
   */
  @Nullable
  public ObservableField<Boolean> getShowptz() {
    return showptzState;
  }

  /**
   * Takes a plain DeviceInfoBean rather than an ObservableField. Only the implementation decides
   * whether later changes inside the bean are watched.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  /**
   * Counterpart of setShowptz for the fullscreen variable. getFullscreen reads it back from
   * fullscreenState.
   */
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return fullscreenState;
  }

  /**
   * Uses the default component and no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent to use its layout params. With attachToRoot true, the root is also added to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a parent ends here with the preview_layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false, so nothing is attached.
    return ViewDataBinding.<PreviewLayoutBinding>inflateInternal(inflater, R.layout.preview_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from preview_layout, using the default component.
   */
  public static PreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can pick the binding for that layout, then casts the
    // result to this abstract type.
    return (PreviewLayoutBinding)bind(component, view, R.layout.preview_layout);
  }
}
