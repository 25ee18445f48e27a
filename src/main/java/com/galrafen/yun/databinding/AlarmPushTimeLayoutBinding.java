/*
 * Holds typed references to the alarm_push_time_layout views: a container, two text views, a
 * SeekBar and a title. It also holds an Integer ObservableField named bean. The static bind and
 * inflate overloads supply DataBindingUtil's default component when none is given, hand the layout
 * id to ViewDataBinding, and cast the result. setBean is implemented by the concrete class, which
 * keeps the SeekBar position and the micTv2 text in step with the field.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AlarmPushTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmTimeCl;

  @NonNull
  public final TextView micTv;

  @NonNull
  public final TextView micTv2;

  @NonNull
  public final SeekBar seekbarMic;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw-typed storage behind getBean; set only through setBean in the concrete class.
   */
  public ObservableField mBean;

  public AlarmPushTimeLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout alarmTimeCl, TextView micTv, TextView micTv2, SeekBar seekbarMic,
      TitleViewForStandard title) {
    // One observed-field slot, used for bean at index 0 by the concrete class.
    super(_bindingComponent, _root, 1);
    this.alarmTimeCl = alarmTimeCl;
    this.micTv = micTv;
    this.micTv2 = micTv2;
    this.seekbarMic = seekbarMic;
    this.title = title;
  }

  public abstract void setBean(@Nullable ObservableField<Integer> bean);

  @Nullable
  public ObservableField<Integer> getBean() {
    return mBean;
  }

  public static AlarmPushTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the base class so the returned binding matches
    // alarm_push_time_layout.
    return (AlarmPushTimeLayoutBinding)bind(component, view, R.layout.alarm_push_time_layout);
  }

  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root right away; with false, root
    // only supplies layout params.
    return (AlarmPushTimeLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_time_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmPushTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AlarmPushTimeLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_time_layout, null, false, component);
  }
}
