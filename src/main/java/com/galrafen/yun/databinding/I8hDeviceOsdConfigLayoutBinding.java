/*
 * Declares the binding of the i8h device OSD configuration screen: fifty-one views, all final and
 * non-null, and fourteen observable variables, each with an abstract setter. The constructor
 * copies every view argument into the field of the same name, and a subclass finds the views and
 * implements the setters. Three variables hold Strings and eleven hold Integers. Each setter takes
 * the ObservableField itself rather than its current value, so the subclass can follow later
 * changes.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.i8h_device_osd_config_layout: its views and variables; I8hDeviceOsdConfigLayoutBindingImpl binds them.
 */
public abstract class I8hDeviceOsdConfigLayoutBinding extends ViewDataBinding {

  /**
   * A subclass passes the found views by position, so a new view must go at the same place in that
   * call as in the constructor's parameter list, or views land in the wrong fields.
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
  public final ImageView contextContextIm;
  @NonNull
  public final ImageView contextContextIm1;
  @NonNull
  public final ImageView contextContextIm2;
  @NonNull
  public final TextView contextContextTv;
  @NonNull
  public final TextView contextContextTv1;
  @NonNull
  public final TextView contextContextTv2;
  /**
   * The four corner views of the context section are separate TextViews; the time section has its
   * own four, from timeLeftDown to timeRightUp.
   */
  @NonNull
  public final TextView contextLeftDown;
  @NonNull
  public final TextView contextLeftUp;
  @NonNull
  public final TextView contextRightDown;
  @NonNull
  public final TextView contextRightUp;
  @NonNull
  public final ConstraintLayout contextShowCl;
  @NonNull
  public final ImageView contextShowIm;
  @NonNull
  public final TextView contextShowTv;
  @NonNull
  public final ConstraintLayout contextWhereCl;
  @NonNull
  public final TextView ctv;
  @NonNull
  public final TextView ctv1;
  @NonNull
  public final TextView ctv2;
  @NonNull
  public final FrameLayout fl;
  /**
   * timeEnableIm sits between fl and im, away from the other time views, in the fields, the
   * parameters and the assignments alike, and a subclass must pass it in that slot.
   */
  @NonNull
  public final ImageView timeEnableIm;
  @NonNull
  public final ImageView im;
  @NonNull
  public final ConstraintLayout osdContextBody;
  @NonNull
  public final TextView osdContextTitle;
  @NonNull
  public final ConstraintLayout osdFontBody;
  @NonNull
  public final ConstraintLayout osdFontCl;
  @NonNull
  public final ConstraintLayout osdFontSubCl;
  @NonNull
  public final ImageView osdFontSubIm;
  @NonNull
  public final TextView osdFontSubTv;
  @NonNull
  public final TextView osdFontTitle;
  @NonNull
  public final ImageView osdMainIm;
  @NonNull
  public final TextView osdMainTv;
  @NonNull
  public final ConstraintLayout osdTimeBody;
  @NonNull
  public final TextView osdTimeTitle;
  @NonNull
  public final ConstraintLayout timeEnableCl;
  @NonNull
  public final ConstraintLayout timeFormatCl;
  @NonNull
  public final ImageView timeFormatIm;
  @NonNull
  public final TextView timeFormatTv;
  @NonNull
  public final TextView timeLeftDown;
  @NonNull
  public final TextView timeLeftUp;
  @NonNull
  public final TextView timeRightDown;
  @NonNull
  public final TextView timeRightUp;
  @NonNull
  public final ConstraintLayout timeShowCl;
  @NonNull
  public final ConstraintLayout timeShowFormatCl;
  @NonNull
  public final ImageView timeShowFormatClIm;
  @NonNull
  public final TextView timeShowFormatClTv;
  @NonNull
  public final ConstraintLayout timeWhereCl;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final TextView tv;

  /**
   * The variable fields are protected so a subclass can read them while binding; each one is null
   * until its setter runs, so readers must check for null.
   */
  @Nullable
  protected ObservableField<String> mContextcontext;
  @Nullable
  protected ObservableField<String> mContextcontext1;
  @Nullable
  protected ObservableField<String> mContextcontext2;
  /**
   * These hold boxed Integers, so the value inside a field can itself be null even when the field
   * is set.
   */
  @Nullable
  protected ObservableField<Integer> mContextshow;
  @Nullable
  protected ObservableField<Integer> mContextwhere;
  @Nullable
  protected ObservableField<Integer> mMainStreamFont;
  @Nullable
  protected ObservableField<Integer> mSubStreamFont;
  /**
   * The setter names follow these field names letter for letter: setTimeenble and setTitleenble.
   */
  @Nullable
  protected ObservableField<Integer> mTimeenble;
  @Nullable
  protected ObservableField<Integer> mTimeformat;
  @Nullable
  protected ObservableField<Integer> mTimeshow;
  @Nullable
  protected ObservableField<Integer> mTimeshowformat;
  @Nullable
  protected ObservableField<Integer> mTimewhere;
  @Nullable
  protected ObservableField<Integer> mTitleenble;
  /**
   * mType holds an Integer here, while the PTZ control binding declares its mType as a Boolean.
   */
  @Nullable
  protected ObservableField<Integer> mType;

  public I8hDeviceOsdConfigLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout contextContextCl,
      ConstraintLayout contextContextCl1,
      ConstraintLayout contextContextCl2,
      ConstraintLayout contextContextEnableCl,
      ImageView contextContextIm,
      ImageView contextContextIm1,
      ImageView contextContextIm2,
      TextView contextContextTv,
      TextView contextContextTv1,
      TextView contextContextTv2,
      TextView contextLeftDown,
      TextView contextLeftUp,
      TextView contextRightDown,
      TextView contextRightUp,
      ConstraintLayout contextShowCl,
      ImageView contextShowIm,
      TextView contextShowTv,
      ConstraintLayout contextWhereCl,
      TextView ctv,
      TextView ctv1,
      TextView ctv2,
      FrameLayout fl,
      ImageView timeEnableIm,
      ImageView im,
      ConstraintLayout osdContextBody,
      TextView osdContextTitle,
      ConstraintLayout osdFontBody,
      ConstraintLayout osdFontCl,
      ConstraintLayout osdFontSubCl,
      ImageView osdFontSubIm,
      TextView osdFontSubTv,
      TextView osdFontTitle,
      ImageView osdMainIm,
      TextView osdMainTv,
      ConstraintLayout osdTimeBody,
      TextView osdTimeTitle,
      ConstraintLayout timeEnableCl,
      ConstraintLayout timeFormatCl,
      ImageView timeFormatIm,
      TextView timeFormatTv,
      TextView timeLeftDown,
      TextView timeLeftUp,
      TextView timeRightDown,
      TextView timeRightUp,
      ConstraintLayout timeShowCl,
      ConstraintLayout timeShowFormatCl,
      ImageView timeShowFormatClIm,
      TextView timeShowFormatClTv,
      ConstraintLayout timeWhereCl,
      TitleViewForStandard title,
      TextView tv) {
    // 14 local fields, one for each ObservableField variable. The base class keeps that many
    // listener slots, so a subclass registers its observables at indexes 0 to 13.
    super(bindingComponent, root, 14);
    // Each assignment copies the argument of the same name, so it is the parameter order that
    // decides which found view ends up in which field.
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
    this.fl = fl;
    this.timeEnableIm = timeEnableIm;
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
  }

  /**
   * Each setter stands for one layout variable and accepts null, as annotated; the subclass
   * supplies the body.
   */
  public abstract void setContextcontext(@Nullable ObservableField<String> contextcontext);
  public abstract void setContextcontext1(@Nullable ObservableField<String> contextcontext1);
  public abstract void setContextcontext2(@Nullable ObservableField<String> contextcontext2);
  public abstract void setContextshow(@Nullable ObservableField<Integer> contextshow);
  public abstract void setContextwhere(@Nullable ObservableField<Integer> contextwhere);
  public abstract void setMainStreamFont(@Nullable ObservableField<Integer> mainStreamFont);
  public abstract void setSubStreamFont(@Nullable ObservableField<Integer> subStreamFont);
  public abstract void setTimeenble(@Nullable ObservableField<Integer> timeenble);
  public abstract void setTimeformat(@Nullable ObservableField<Integer> timeformat);
  public abstract void setTimeshow(@Nullable ObservableField<Integer> timeshow);
  public abstract void setTimeshowformat(@Nullable ObservableField<Integer> timeshowformat);
  public abstract void setTimewhere(@Nullable ObservableField<Integer> timewhere);
  public abstract void setTitleenble(@Nullable ObservableField<Integer> titleenble);
  public abstract void setType(@Nullable ObservableField<Integer> type);
}
