/*
 * Declares the views and observable variables of R.layout.device_osd_config_gun_ball_layout. The
 * 55 views are handed in once through the constructor and kept as public final fields. Each of the
 * 15 ObservableField variables lives in a protected field and is set through an abstract setter
 * left to a subclass. Passing 15 to ViewDataBinding reserves one observable slot per variable, so
 * a subclass can register each holder and react when its value changes through
 * ObservableField.set(), not only when a setter runs.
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

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.device_osd_config_gun_ball_layout: its views and variables; DeviceOsdConfigGunBallLayoutBindingImpl binds them.
 */
public abstract class DeviceOsdConfigGunBallLayoutBinding extends ViewDataBinding {

  /**
   * The contextContext views come in three sets of a layout, an image and a text view sharing a
   * suffix (none, 1, 2). Keep the suffixes aligned across all three kinds when adding or removing
   * a set.
   */
  @NonNull
  public final ConstraintLayout contextContextCl;
  @NonNull
  public final ConstraintLayout contextContextCl1;
  @NonNull
  public final ConstraintLayout contextContextCl2;
  @NonNull
  public final ConstraintLayout contextContextEnableCl;
  @NonNull
  public final AppCompatImageView contextContextIm;
  @NonNull
  public final AppCompatImageView contextContextIm1;
  @NonNull
  public final AppCompatImageView contextContextIm2;
  @NonNull
  public final AppCompatTextView contextContextTv;
  @NonNull
  public final AppCompatTextView contextContextTv1;
  @NonNull
  public final AppCompatTextView contextContextTv2;
  /**
   * Four corner text views, declared in the same order as the timeLeftDown to timeRightUp group
   * below.
   */
  @NonNull
  public final AppCompatTextView contextLeftDown;
  @NonNull
  public final AppCompatTextView contextLeftUp;
  @NonNull
  public final AppCompatTextView contextRightDown;
  @NonNull
  public final AppCompatTextView contextRightUp;
  @NonNull
  public final ConstraintLayout contextShowCl;
  @NonNull
  public final AppCompatImageView contextShowIm;
  @NonNull
  public final AppCompatTextView contextShowTv;
  @NonNull
  public final ConstraintLayout contextWhereCl;
  @NonNull
  public final AppCompatTextView ctv;
  @NonNull
  public final AppCompatTextView ctv1;
  @NonNull
  public final AppCompatTextView ctv2;
  /**
   * The deviceNameCl, deviceNameIm and deviceNameTv views exist only in this binding, because
   * DeviceOsdConfigLayoutBinding has no device-name views.
   */
  @NonNull
  public final ConstraintLayout deviceNameCl;
  @NonNull
  public final AppCompatImageView deviceNameIm;
  @NonNull
  public final AppCompatTextView deviceNameTv;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final AppCompatImageView i;
  @NonNull
  public final AppCompatImageView im;
  @NonNull
  public final ConstraintLayout osdContextBody;
  @NonNull
  public final AppCompatTextView osdContextTitle;
  @NonNull
  public final ConstraintLayout osdFontBody;
  @NonNull
  public final ConstraintLayout osdFontCl;
  @NonNull
  public final ConstraintLayout osdFontSubCl;
  @NonNull
  public final AppCompatImageView osdFontSubIm;
  @NonNull
  public final AppCompatTextView osdFontSubTv;
  @NonNull
  public final AppCompatTextView osdFontTitle;
  @NonNull
  public final AppCompatImageView osdMainIm;
  @NonNull
  public final AppCompatTextView osdMainTv;
  @NonNull
  public final ConstraintLayout osdTimeBody;
  @NonNull
  public final AppCompatTextView osdTimeTitle;
  @NonNull
  public final ConstraintLayout timeEnableCl;
  @NonNull
  public final ConstraintLayout timeFormatCl;
  @NonNull
  public final AppCompatImageView timeFormatIm;
  @NonNull
  public final AppCompatTextView timeFormatTv;
  @NonNull
  public final AppCompatTextView timeLeftDown;
  @NonNull
  public final AppCompatTextView timeLeftUp;
  @NonNull
  public final AppCompatTextView timeRightDown;
  @NonNull
  public final AppCompatTextView timeRightUp;
  @NonNull
  public final ConstraintLayout timeShowCl;
  @NonNull
  public final ConstraintLayout timeShowFormatCl;
  @NonNull
  public final AppCompatImageView timeShowFormatClIm;
  @NonNull
  public final AppCompatTextView timeShowFormatClTv;
  @NonNull
  public final ConstraintLayout timeWhereCl;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final AppCompatTextView tv;
  @NonNull
  public final View v1;

  /**
   * Each variable stays null until its setter is called. Even after that, ObservableField.get()
   * can return null if no value has been set on the holder.
   */
  @Nullable
  protected ObservableField<Integer> timeShowFormatField;
  @Nullable
  protected ObservableField<Integer> typeField;
  @Nullable
  protected ObservableField<Integer> timeEnableField;
  @Nullable
  protected ObservableField<Integer> mainStreamFontField;
  @Nullable
  protected ObservableField<Integer> timeWhereField;
  /**
   * The three contextContext variables hold String values, and the other twelve hold Integer
   * values.
   */
  @Nullable
  protected ObservableField<String> contextContext1Field;
  @Nullable
  protected ObservableField<Integer> timeShowField;
  @Nullable
  protected ObservableField<String> contextContext2Field;
  @Nullable
  protected ObservableField<Integer> subStreamFontField;
  @Nullable
  protected ObservableField<Integer> timeFormatField;
  @Nullable
  protected ObservableField<Integer> contextWhereField;
  @Nullable
  protected ObservableField<Integer> contextShowField;
  @Nullable
  protected ObservableField<String> contextContextField;
  /**
   * This is the one variable with no counterpart in DeviceOsdConfigLayoutBinding, which accounts
   * for its 14 variables against the 15 here.
   */
  @Nullable
  protected ObservableField<Integer> deviceTypeField;
  @Nullable
  protected ObservableField<Integer> titleEnableField;

  /**
   * Arguments arrive in the order in which the subclass casts its binding array. Inserting or
   * moving a view parameter needs the same change at every call site and in the field assignments
   * below.
   */
  public DeviceOsdConfigGunBallLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout contextContextCl,
      ConstraintLayout contextContextCl1,
      ConstraintLayout contextContextCl2,
      ConstraintLayout contextContextEnableCl,
      AppCompatImageView contextContextIm,
      AppCompatImageView contextContextIm1,
      AppCompatImageView contextContextIm2,
      AppCompatTextView contextContextTv,
      AppCompatTextView contextContextTv1,
      AppCompatTextView contextContextTv2,
      AppCompatTextView contextLeftDown,
      AppCompatTextView contextLeftUp,
      AppCompatTextView contextRightDown,
      AppCompatTextView contextRightUp,
      ConstraintLayout contextShowCl,
      AppCompatImageView contextShowIm,
      AppCompatTextView contextShowTv,
      ConstraintLayout contextWhereCl,
      AppCompatTextView ctv,
      AppCompatTextView ctv1,
      AppCompatTextView ctv2,
      ConstraintLayout deviceNameCl,
      AppCompatImageView deviceNameIm,
      AppCompatTextView deviceNameTv,
      FrameLayout fl,
      AppCompatImageView i,
      AppCompatImageView im,
      ConstraintLayout osdContextBody,
      AppCompatTextView osdContextTitle,
      ConstraintLayout osdFontBody,
      ConstraintLayout osdFontCl,
      ConstraintLayout osdFontSubCl,
      AppCompatImageView osdFontSubIm,
      AppCompatTextView osdFontSubTv,
      AppCompatTextView osdFontTitle,
      AppCompatImageView osdMainIm,
      AppCompatTextView osdMainTv,
      ConstraintLayout osdTimeBody,
      AppCompatTextView osdTimeTitle,
      ConstraintLayout timeEnableCl,
      ConstraintLayout timeFormatCl,
      AppCompatImageView timeFormatIm,
      AppCompatTextView timeFormatTv,
      AppCompatTextView timeLeftDown,
      AppCompatTextView timeLeftUp,
      AppCompatTextView timeRightDown,
      AppCompatTextView timeRightUp,
      ConstraintLayout timeShowCl,
      ConstraintLayout timeShowFormatCl,
      AppCompatImageView timeShowFormatClIm,
      AppCompatTextView timeShowFormatClTv,
      ConstraintLayout timeWhereCl,
      TitleViewForStandard title,
      AppCompatTextView tv,
      View v1) {
    // The third argument sets how many observable slots ViewDataBinding allocates. Adding an
    // observed variable without raising it leaves the new field without a slot.
    super(bindingComponent, root, 15);
    this.contextContextCl = contextContextCl;
    this.contextContextCl1 = contextContextCl1;
    this.contextContextCl2 = contextContextCl2;
    this.contextContextEnableCl = contextContextEnableCl;
    this.contextContextIm = contextContextIm;
    this.contextContextIm1 = contextContextIm1;
    this.contextContextIm2 = contextContextIm2;
    this.contextContextTv = contextContextTv;
    this.contextContextTv1 = contextContextTv1;
    this.contextContextTv2 = contextContextTv2;
    this.contextLeftDown = contextLeftDown;
    this.contextLeftUp = contextLeftUp;
    this.contextRightDown = contextRightDown;
    this.contextRightUp = contextRightUp;
    this.contextShowCl = contextShowCl;
    this.contextShowIm = contextShowIm;
    this.contextShowTv = contextShowTv;
    this.contextWhereCl = contextWhereCl;
    this.ctv = ctv;
    this.ctv1 = ctv1;
    this.ctv2 = ctv2;
    this.deviceNameCl = deviceNameCl;
    this.deviceNameIm = deviceNameIm;
    this.deviceNameTv = deviceNameTv;
    this.fl = fl;
    this.i = i;
    this.im = im;
    this.osdContextBody = osdContextBody;
    this.osdContextTitle = osdContextTitle;
    this.osdFontBody = osdFontBody;
    this.osdFontCl = osdFontCl;
    this.osdFontSubCl = osdFontSubCl;
    this.osdFontSubIm = osdFontSubIm;
    this.osdFontSubTv = osdFontSubTv;
    this.osdFontTitle = osdFontTitle;
    this.osdMainIm = osdMainIm;
    this.osdMainTv = osdMainTv;
    this.osdTimeBody = osdTimeBody;
    this.osdTimeTitle = osdTimeTitle;
    this.timeEnableCl = timeEnableCl;
    this.timeFormatCl = timeFormatCl;
    this.timeFormatIm = timeFormatIm;
    this.timeFormatTv = timeFormatTv;
    this.timeLeftDown = timeLeftDown;
    this.timeLeftUp = timeLeftUp;
    this.timeRightDown = timeRightDown;
    this.timeRightUp = timeRightUp;
    this.timeShowCl = timeShowCl;
    this.timeShowFormatCl = timeShowFormatCl;
    this.timeShowFormatClIm = timeShowFormatClIm;
    this.timeShowFormatClTv = timeShowFormatClTv;
    this.timeWhereCl = timeWhereCl;
    this.title = title;
    this.tv = tv;
    this.v1 = v1;
  }

  /**
   * Takes the holder itself, not a value, so later values can be pushed through set() on the same
   * holder without calling this again.
   */
  public abstract void setTimeshowformat(@Nullable ObservableField<Integer> timeshowformat);
  public abstract void setType(@Nullable ObservableField<Integer> type);
  /**
   * Setter names follow the layout's variable names, both the camel-case ones and the
   * all-lowercase ones such as this one. Renaming a setter therefore means renaming the layout
   * variable too.
   */
  public abstract void setTimeenble(@Nullable ObservableField<Integer> timeenble);
  public abstract void setMainStreamFont(@Nullable ObservableField<Integer> mainStreamFont);
  public abstract void setTimewhere(@Nullable ObservableField<Integer> timewhere);
  public abstract void setContextcontext1(@Nullable ObservableField<String> contextcontext1);
  public abstract void setTimeshow(@Nullable ObservableField<Integer> timeshow);
  public abstract void setContextcontext2(@Nullable ObservableField<String> contextcontext2);
  public abstract void setSubStreamFont(@Nullable ObservableField<Integer> subStreamFont);
  public abstract void setTimeformat(@Nullable ObservableField<Integer> timeformat);
  public abstract void setContextwhere(@Nullable ObservableField<Integer> contextwhere);
  public abstract void setContextshow(@Nullable ObservableField<Integer> contextshow);
  public abstract void setContextcontext(@Nullable ObservableField<String> contextcontext);
  /**
   * Only this binding declares setDeviceType, so code shared with DeviceOsdConfigLayoutBinding
   * cannot call it through a common type.
   */
  public abstract void setDeviceType(@Nullable ObservableField<Integer> deviceType);
  public abstract void setTitleenble(@Nullable ObservableField<Integer> titleenble);
}
