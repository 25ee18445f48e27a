/*
 * Holds typed references to the alarm_push_switch_layout views, a ConstraintLayout and a title,
 * plus the bean variable, an ObservableField of Integer. The static bind and inflate overloads
 * fill in the default component when none is given and pass this layout id to ViewDataBinding.
 * setBean is left to the concrete class, which registers the field so later changes reach the
 * views. getBean returns whatever was last stored, or null before any set.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AlarmPushSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw-typed storage behind getBean; only setBean in the concrete class writes it.
   */
  public ObservableField mBean;

  public AlarmPushSwitchLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout soundAlarmCl, TitleViewForStandard title) {
    // The 1 reserves one observed-field slot, which the concrete class uses for bean at index 0.
    super(_bindingComponent, _root, 1);
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
  }

  public abstract void setBean(@Nullable ObservableField<Integer> bean);

  @Nullable
  public ObservableField<Integer> getBean() {
    return mBean;
  }

  public static AlarmPushSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the layout id so the base class can produce the matching binding for an
    // already inflated view.
    return (AlarmPushSwitchLayoutBinding)bind(component, view, R.layout.alarm_push_switch_layout);
  }

  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlarmPushSwitchLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmPushSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AlarmPushSwitchLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_switch_layout, null, false, component);
  }
}
