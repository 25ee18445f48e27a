/*
 * Declares the view references and the time holder for the calendar_new_layout layout, with static
 * factories that inflate it or attach a binding to an existing view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on. The others cast what
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind returns for
 * R.layout.calendar_new_layout. It differs from CalendarNewLayout2Binding in the extra root3
 * layout and in taking its CalendarView from the calendarview package rather than calendarview2.
 * setTime is abstract, and getTime returns the field.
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
import com.galrafen.yun.view.calendarview.CalendarView;

public abstract class CalendarNewLayoutBinding extends ViewDataBinding {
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
  public final ConstraintLayout root3;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * Raw type. setTime in the subclass stores an ObservableField<String> here, and the field stays
   * null until then.
   */
  public ObservableField time;

  public CalendarNewLayoutBinding(Object _bindingComponent, View _root,
      CalendarView calendarViewLayoutCalendarView, ImageView exit, ImageView last, ImageView next,
      ConstraintLayout root, ConstraintLayout root2, ConstraintLayout root3, ScrollView sl,
      TextView tv, TextView tv1) {
    // One observable slot: slot 0, which time is registered under.
    super(_bindingComponent, _root, 1);
    this.calendarViewLayoutCalendarView = calendarViewLayoutCalendarView;
    this.exit = exit;
    this.last = last;
    this.next = next;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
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
   * No parent is given, so the root's layout params are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return CalendarNewLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the views are added to root; the binding comes back in both cases.
   */
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return CalendarNewLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on inflateInternal creating the binding class registered for this layout
    // id.
    return (CalendarNewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_new_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CalendarNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CalendarNewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.calendar_new_layout, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated R.layout.calendar_new_layout.
   */
  public static CalendarNewLayoutBinding bind(@NonNull View view) {
    return CalendarNewLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CalendarNewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.calendar_new_layout);
  }
}
