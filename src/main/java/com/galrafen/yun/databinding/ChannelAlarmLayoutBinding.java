/*
 * Declares the views and bound variables of the channel alarm screen, along with the factories
 * that create its binding. inflate() builds the views from R.layout.channel_alarm_layout and
 * bind() attaches to an existing view, both through ViewDataBinding. The constructor only stores
 * the seventeen view references it receives. The three variables, parameterBean, numberChannel and
 * numberAlarm, are set through abstract setters that a subclass implements, and they are read back
 * by plain getters.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class ChannelAlarmLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alarmEidt;

  @NonNull
  public final AppCompatImageView alarmLevelIm;

  @NonNull
  public final ConstraintLayout alarmLevelLy;

  @NonNull
  public final AppCompatTextView alarmLevelText;

  @NonNull
  public final ConstraintLayout alarmLy;

  @NonNull
  public final ConstraintLayout alarmNumberLy;

  @NonNull
  public final AppCompatTextView alarmNumberText;

  @NonNull
  public final AppCompatImageView clientEidt;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final View line1;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatImageView videoChannelLevelIm;

  @NonNull
  public final ConstraintLayout videoChannelLevelLy;

  @NonNull
  public final AppCompatTextView videoChannelLevelText;

  @NonNull
  public final ConstraintLayout videoChannelLy;

  @NonNull
  public final ConstraintLayout videoChannelNumberLy;

  @NonNull
  public final AppCompatTextView videoChannelNumberText;

  @Nullable
  public GB28181ParameterBean parameterBean;

  /**
   * Both observable fields are declared raw, while their setters and getters use
   * ObservableField<Integer>, so the getters return them through an unchecked conversion.
   */
  @Nullable
  public ObservableField numberChannel;

  @Nullable
  public ObservableField numberAlarm;

  public ChannelAlarmLayoutBinding(Object _bindingComponent, View _root,
      AppCompatImageView alarmEidt, AppCompatImageView alarmLevelIm,
      ConstraintLayout alarmLevelLy, AppCompatTextView alarmLevelText,
      ConstraintLayout alarmLy, ConstraintLayout alarmNumberLy,
      AppCompatTextView alarmNumberText, AppCompatImageView clientEidt,
      FrameLayout editFl, View line1, TitleViewForStandard title,
      AppCompatImageView videoChannelLevelIm, ConstraintLayout videoChannelLevelLy,
      AppCompatTextView videoChannelLevelText, ConstraintLayout videoChannelLy,
      ConstraintLayout videoChannelNumberLy, AppCompatTextView videoChannelNumberText) {
    // The 3 tells ViewDataBinding how many local observable slots to reserve for the subclass to
    // register.
    super(_bindingComponent, _root, 3);
    this.alarmEidt = alarmEidt;
    this.alarmLevelIm = alarmLevelIm;
    this.alarmLevelLy = alarmLevelLy;
    this.alarmLevelText = alarmLevelText;
    this.alarmLy = alarmLy;
    this.alarmNumberLy = alarmNumberLy;
    this.alarmNumberText = alarmNumberText;
    this.clientEidt = clientEidt;
    this.editFl = editFl;
    this.line1 = line1;
    this.title = title;
    this.videoChannelLevelIm = videoChannelLevelIm;
    this.videoChannelLevelLy = videoChannelLevelLy;
    this.videoChannelLevelText = videoChannelLevelText;
    this.videoChannelLy = videoChannelLy;
    this.videoChannelNumberLy = videoChannelNumberLy;
    this.videoChannelNumberText = videoChannelNumberText;
  }

  /**
   * Implemented by the subclass; getParameterBean returns whatever that implementation stored in
   * the field.
   */
  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

  @Nullable
  public GB28181ParameterBean getParameterBean() {
    return parameterBean;
  }

  public abstract void setNumberChannel(@Nullable ObservableField<Integer> numberChannel);

  @Nullable
  public ObservableField<Integer> getNumberChannel() {
    return numberChannel;
  }

  public abstract void setNumberAlarm(@Nullable ObservableField<Integer> numberAlarm);

  @Nullable
  public ObservableField<Integer> getNumberAlarm() {
    return numberAlarm;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set.
   */
  @NonNull
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated from this layout, again with the default component.
   */
  public static ChannelAlarmLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take the component explicitly; inflateInternal inflates the layout and
   * returns its binding.
   */
  @Deprecated
  @NonNull
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChannelAlarmLayoutBinding>inflateInternal(inflater, R.layout.channel_alarm_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChannelAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied to
    // the root.
    return ViewDataBinding.<ChannelAlarmLayoutBinding>inflateInternal(inflater, R.layout.channel_alarm_layout, null, false, component);
  }

  @Deprecated
  public static ChannelAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, which is cast here to this type.
    return (ChannelAlarmLayoutBinding) ViewDataBinding.bind(component, view, R.layout.channel_alarm_layout);
  }
}
