/*
 * Gives typed access to the views of the receive-alarm switch layout and holds its one bound
 * value, an ObservableField<Integer>. Callers get an instance from inflate, which builds the
 * layout, or from bind, which wraps a view tree already built from it. They then pass the value to
 * setBean, which ReceiveAlarmSwitchLayoutBindingImpl implements to watch the field and redraw the
 * switch image.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class ReceiveAlarmSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView goto1;

  @NonNull
  public final ConstraintLayout soundAlarmCl;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  /**
   * Raw-typed; the subclass's setBean writes it and getBean returns it, so it stays null until a
   * bean is set.
   */
  public ObservableField mBean;

  public ReceiveAlarmSwitchLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout cl, AppCompatTextView goto1,
      ConstraintLayout soundAlarmCl, TitleViewForStandard title, TextView tv) {
    // The 1 reserves one observed-field slot in the base class, the slot 0 that setBean registers
    // the bean in.
    super(_bindingComponent, _root, 1);
    this.cl = cl;
    this.goto1 = goto1;
    this.soundAlarmCl = soundAlarmCl;
    this.title = title;
    this.tv = tv;
  }

  public abstract void setBean(@Nullable ObservableField<Integer> bean);

  @Nullable
  public ObservableField<Integer> getBean() {
    return mBean;
  }

  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one; the four-argument overload does
    // the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return (ReceiveAlarmSwitchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.receive_alarm_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReceiveAlarmSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return (ReceiveAlarmSwitchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.receive_alarm_switch_layout, null, false, component);
  }

  public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveAlarmSwitchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of inflating a new one; the view must come from
    // receive_alarm_switch_layout.
    return (ReceiveAlarmSwitchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.receive_alarm_switch_layout);
  }
}
