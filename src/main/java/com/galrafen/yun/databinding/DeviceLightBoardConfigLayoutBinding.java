/*
 * Declares view handles and eleven bindable variables for the device_light_board_config_layout
 * layout, plus static factories that inflate or bind it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this abstract type. The result must therefore be a subclass implementing the eleven setters.
 * The constructor only stores the views it is given. The variables stay null until their setters
 * run, and the getters return them unchanged.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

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
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DeviceLightBoardConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView contrastTv;

  @NonNull
  public final AppCompatTextView contrastTv2;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final ConstraintLayout lightDayCl;

  @NonNull
  public final ConstraintLayout lightLuminance;

  @NonNull
  public final ConstraintLayout lightModelCl;

  @NonNull
  public final AppCompatTextView lightModelIm;

  @NonNull
  public final AppCompatTextView lightModelTv;

  @NonNull
  public final ConstraintLayout lightOpenCl;

  @NonNull
  public final AppCompatTextView lightOpenIm;

  @NonNull
  public final AppCompatTextView lightOpenTv;

  @NonNull
  public final SeekBar seekbarLightLuminance;

  @NonNull
  public final AppCompatTextView speed;

  @NonNull
  public final AppCompatTextView start1;

  @NonNull
  public final AppCompatTextView start2;

  @NonNull
  public final AppCompatTextView startTv1;

  @NonNull
  public final AppCompatTextView startTv2;

  @NonNull
  public final AppCompatTextView stop1;

  @NonNull
  public final AppCompatTextView stop2;

  @NonNull
  public final AppCompatTextView stopTv1;

  @NonNull
  public final AppCompatTextView stopTv2;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final NewMediaPlayLayout video;

  /**
   * The ten ObservableField variables use the raw type. Their getters give the element type, which
   * is Integer for all of them except modle, which is String.
   */
  public ObservableField type;

  public ObservableField daylight;

  public ObservableField modle;

  public ObservableField lightswitch;

  public ObservableField luminance;

  /**
   * The field is named speedValue because speed already names the AppCompatTextView field. The
   * accessors keep the names getSpeed and setSpeed.
   */
  public ObservableField speedValue;

  public ObservableField startdaytime;

  public ObservableField enddayTime;

  public ObservableField starttime;

  public ObservableField endTime;

  /**
   * This variable is a plain bean, not an ObservableField. It is null until setBean runs.
   */
  public DeviceInfoBean bean;

  /**
   * Assigns every view as given, with no lookup of its own. The fields are marked non-null, so the
   * caller must supply each one.
   */
  public DeviceLightBoardConfigLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView contrastTv, AppCompatTextView contrastTv2,
      FrameLayout fl, AppCompatImageView im, ConstraintLayout lightDayCl,
      ConstraintLayout lightLuminance, ConstraintLayout lightModelCl,
      AppCompatTextView lightModelIm, AppCompatTextView lightModelTv,
      ConstraintLayout lightOpenCl, AppCompatTextView lightOpenIm, AppCompatTextView lightOpenTv,
      SeekBar seekbarLightLuminance, AppCompatTextView speed, AppCompatTextView start1,
      AppCompatTextView start2, AppCompatTextView startTv1, AppCompatTextView startTv2,
      AppCompatTextView stop1, AppCompatTextView stop2, AppCompatTextView stopTv1,
      AppCompatTextView stopTv2, AppCompatTextView sure, ConstraintLayout time1,
      ConstraintLayout time2, TitleViewForStandard title, AppCompatTextView tv, View v1, View v2,
      NewMediaPlayLayout video) {
    // 11 sets how many local observable slots the implementing class can register through
    // updateRegistration, numbered from 0.
    super(_bindingComponent, _root, 11);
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
   * Inflates without a parent by delegating to the two-argument overload, which passes a null root
   * and attachToRoot false.
   */
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. With attachToRoot true the inflated tree is added to root. Otherwise root
   * only supplies layout parameters for the new root view.
   */
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. The non-deprecated overloads pass
    // DataBindingUtil.getDefaultComponent() here instead.
    return (DeviceLightBoardConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_light_board_config_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeviceLightBoardConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DeviceLightBoardConfigLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.device_light_board_config_layout, null, false, component);
  }

  /**
   * The view must be the root of an already inflated device_light_board_config_layout, since the
   * result is cast to this type.
   */
  public static DeviceLightBoardConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLightBoardConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeviceLightBoardConfigLayoutBinding)bind(component, view, R.layout.device_light_board_config_layout);
  }

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  @Nullable
  public ObservableField<Integer> getDaylight() {
    return daylight;
  }

  @Nullable
  public ObservableField<String> getModle() {
    return modle;
  }

  @Nullable
  public ObservableField<Integer> getLightswitch() {
    return lightswitch;
  }

  @Nullable
  public ObservableField<Integer> getLuminance() {
    return luminance;
  }

  /**
   * Returns speedValue. Because the accessor name and the field name differ, code that reads the
   * field directly must use speedValue.
   */
  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  @Nullable
  public ObservableField<Integer> getStartdaytime() {
    return startdaytime;
  }

  @Nullable
  public ObservableField<Integer> getEnddayTime() {
    return enddayTime;
  }

  @Nullable
  public ObservableField<Integer> getStarttime() {
    return starttime;
  }

  @Nullable
  public ObservableField<Integer> getEndTime() {
    return endTime;
  }

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  /**
   * The setters are abstract, so the subclass decides how each value reaches the views. Assigning
   * a public field directly skips whatever the setter does.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  public abstract void setDaylight(@Nullable ObservableField<Integer> daylight);

  public abstract void setModle(@Nullable ObservableField<String> modle);

  public abstract void setLightswitch(@Nullable ObservableField<Integer> lightswitch);

  public abstract void setLuminance(@Nullable ObservableField<Integer> luminance);

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  public abstract void setStartdaytime(@Nullable ObservableField<Integer> startdaytime);

  public abstract void setEnddayTime(@Nullable ObservableField<Integer> enddayTime);

  public abstract void setStarttime(@Nullable ObservableField<Integer> starttime);

  public abstract void setEndTime(@Nullable ObservableField<Integer> endTime);

  /**
   * This is the only setter that takes a bean instead of an ObservableField.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);
}
