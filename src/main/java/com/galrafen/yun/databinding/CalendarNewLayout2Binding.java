/*
 * Declares the view references and the time holder for the calendar_new_layout2 layout, plus
 * static factories that create a binding or attach one to existing views. Each inflate and bind
 * overload without a component argument forwards with DataBindingUtil.getDefaultComponent(). The
 * overloads that take a component cast what ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind returns for this layout id. setTime is left to a subclass, and getTime
 * returns the time field.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.calendarview2.CalendarView;

public abstract class CalendarNewLayout2Binding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarViewLayoutCalendarView;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout root2;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Raw ObservableField type. The subclass setter stores an ObservableField<String> here and
   * getTime hands it back unchecked; it is null until setTime is called.
   */
  public ObservableField time;

  public CalendarNewLayout2Binding(Object _bindingComponent, View _root,
      CalendarView calendarViewLayoutCalendarView, ImageView exit, ImageView last, ImageView next,
      ConstraintLayout root, ConstraintLayout root2, ScrollView sl, TextView tv, TextView tv1) {
    // The 1 is the number of observable slots this binding can register, matching slot 0 used for
    // time.
    super(_bindingComponent, _root, 1);
    this.calendarViewLayoutCalendarView = calendarViewLayoutCalendarView;
    this.exit = exit;
    this.last = last;
    this.next = next;
    this.root = root;
    this.root2 = root2;
    this.sl = sl;
    this.tv = tv;
    this.tv1 = tv1;
  }

  public abstract void setTime(@Nullable ObservableField<String> time);

  @Nullable
  public ObservableField<String> getTime() {
    return time;
  }

  /**
   * With no parent, the root view's layout params are not resolved against any container.
   */
  @NonNull
  public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return CalendarNewLayout2Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated views are added to root; the binding is returned either
   * way.
   */
  @NonNull
  public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return CalendarNewLayout2Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding class registered for
    // R.layout.calendar_new_layout2.
    return (CalendarNewLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_new_layout2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CalendarNewLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_new_layout2, null, false, component);
  }

  /**
   * view is expected to be the root view of an inflated R.layout.calendar_new_layout2.
   */
  public static CalendarNewLayout2Binding bind(@NonNull View view) {
    return CalendarNewLayout2Binding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarNewLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarNewLayout2Binding)ViewDataBinding.bind(component, view, R.layout.calendar_new_layout2);
  }
}
