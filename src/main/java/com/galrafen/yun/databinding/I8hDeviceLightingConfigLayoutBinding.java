/*
 * Abstract base for a layout binding that holds thirty view references and eleven ObservableField
 * variables. The views are final and assigned once by the constructor. The variables are public,
 * non-final fields that start null; each has a getter that returns the field and an abstract
 * setter left to a subclass. The count of 11 passed to ViewDataBinding matches the number of
 * variables, which gives each one a local field id for observation. The static inflate and bind
 * overloads default the binding component and all target the same layout resource.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hDeviceLightingConfigLayoutBinding extends ViewDataBinding {
  /**
   * Each variable field stays null until a setter or a direct assignment fills it, so code reading
   * the getters must handle null.
   */
  public ObservableField<Integer> daylight;

  public ObservableField<Integer> endTime;

  public ObservableField<Integer> enddayTime;

  @NonNull
  public final TextView contrastTv;

  @NonNull
  public final TextView contrastTv2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ConstraintLayout lightDayCl;

  @NonNull
  public final ConstraintLayout lightLuminance;

  @NonNull
  public final ConstraintLayout lightModelCl;

  @NonNull
  public final ImageView lightModelIm;

  @NonNull
  public final TextView lightModelTv;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final ImageView lightOpenIm;

  @NonNull
  public final TextView lightOpenTv;

  /**
   * Unlike the view fields, these variables are declared without final, so they can be reassigned
   * at any time.
   */
  public ObservableField<Integer> lightConfigType;

  public ObservableField<Integer> lightswitch;

  public ObservableField<Integer> luminance;

  public ObservableField<String> modle;

  @NonNull
  public final SeekBar seekbarLightLuminance;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView startTv1;

  @NonNull
  public final TextView startTv2;

  /**
   * Stored as speedValue because the name speed is already used by a TextView field; getSpeed and
   * setSpeed expose it under the name speed.
   */
  public ObservableField<Integer> speedValue;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stopTv1;

  @NonNull
  public final TextView stopTv2;

  @NonNull
  public final TextView sure;

  public ObservableField<Integer> startdaytime;

  public ObservableField<Integer> starttime;

  public ObservableField<Integer> type;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final I8hPlayLayout video;

  /**
   * Takes the thirty views in alphabetical field order; a caller passing slots in any other order
   * would bind the wrong views.
   */
  public I8hDeviceLightingConfigLayoutBinding(Object _bindingComponent, View _root,
      TextView contrastTv, TextView contrastTv2, FrameLayout fl, ImageView im,
      ConstraintLayout lightDayCl, ConstraintLayout lightLuminance,
      ConstraintLayout lightModelCl, ImageView lightModelIm, TextView lightModelTv,
      ConstraintLayout lightOpenCl, ImageView lightOpenIm, TextView lightOpenTv,
      SeekBar seekbarLightLuminance, TextView speed, TextView start1, TextView start2,
      TextView startTv1, TextView startTv2, TextView stop1, TextView stop2, TextView stopTv1,
      TextView stopTv2, TextView sure, ConstraintLayout time1, ConstraintLayout time2,
      TitleViewForStandard title, TextView tv, View v1, View v2, I8hPlayLayout video) {
    // 11 is the number of ObservableField variables declared here (daylight, endTime, enddayTime,
    // lightConfigType, lightswitch, luminance, modle, speedValue, startdaytime, starttime, type),
    // so adding or removing a variable must keep this count in step.
    super(_bindingComponent, _root, 11);
    // Only views are assigned; every variable field is left null at construction.
    this.contrastTv = contrastTv;
    this.contrastTv2 = contrastTv2;
    this.fl = fl;
    this.im = im;
    this.lightDayCl = lightDayCl;
    this.lightLuminance = lightLuminance;
    this.lightModelCl = lightModelCl;
    this.lightModelIm = lightModelIm;
    this.lightModelTv = lightModelTv;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.seekbarLightLuminance = seekbarLightLuminance;
    this.speed = speed;
    this.start1 = start1;
    this.start2 = start2;
    this.startTv1 = startTv1;
    this.startTv2 = startTv2;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stopTv1 = stopTv1;
    this.stopTv2 = stopTv2;
    this.sure = sure;
    this.time1 = time1;
    this.time2 = time2;
    this.title = title;
    this.tv = tv;
    this.v1 = v1;
    this.v2 = v2;
    this.video = video;
  }

  /**
   * Returns the field as is: null before any assignment, with no observable created on demand.
   */
  @Nullable
  public ObservableField<Integer> getDaylight() {
    return daylight;
  }

  /**
   * Each setter is abstract, so the subclass alone decides how a new value is stored and observed;
   * the getters only read the fields.
   */
  public abstract void setDaylight(@Nullable ObservableField<Integer> daylight);

  @Nullable
  public ObservableField<Integer> getEndTime() {
    return endTime;
  }

  public abstract void setEndTime(@Nullable ObservableField<Integer> endTime);

  @Nullable
  public ObservableField<Integer> getEnddayTime() {
    return enddayTime;
  }

  public abstract void setEnddayTime(@Nullable ObservableField<Integer> enddayTime);

  @Nullable
  public ObservableField<Integer> getLightConfigType() {
    return lightConfigType;
  }

  public abstract void setLightConfigType(@Nullable ObservableField<Integer> lightConfigType);

  @Nullable
  public ObservableField<Integer> getLightswitch() {
    return lightswitch;
  }

  public abstract void setLightswitch(@Nullable ObservableField<Integer> lightswitch);

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return luminance;
  }

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  @Nullable
  public ObservableField<String> getModle() {
    return modle;
  }

  public abstract void setModle(@Nullable ObservableField<String> modle);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    // Returns speedValue, not the speed TextView.
    return speedValue;
  }

  /**
   * Paired with getSpeed, which reads speedValue.
   */
  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getStartdaytime() {
    return startdaytime;
  }

  public abstract void setStartdaytime(@Nullable ObservableField<Integer> startdaytime);

  @Nullable
  public ObservableField<Integer> getStarttime() {
    return starttime;
  }

  public abstract void setStarttime(@Nullable ObservableField<Integer> starttime);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @NonNull
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<I8hDeviceLightingConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_lighting_config_layout, null, false, component);
  }

  @NonNull
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceLightingConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent and attachToParent false, the root takes layout params from the parent without
    // being added to it.
    return ViewDataBinding.<I8hDeviceLightingConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_device_lighting_config_layout, parent, attachToParent, component);
  }

  public static I8hDeviceLightingConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceLightingConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass finds or creates the binding for this layout id; the cast holds only for
    // views inflated from it.
    return (I8hDeviceLightingConfigLayoutBinding)bind(component, view, R.layout.i8h_device_lighting_config_layout);
  }
}
