/*
 * Declares the view handles for a layout with a RecyclerView, a selectAllTime container, a title
 * and two Views, plus one observable variable named week. Static factories inflate or bind that
 * layout. setWeek is left to a subclass, and getWeek returns whatever was last stored, which is
 * null before any set.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class SmartLinkTimeWeekListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout selectAllTime;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Holds the ObservableField object itself rather than a Boolean. The Boolean inside can still be
   * null even when week is not.
   */
  public ObservableField<Boolean> week;

  public SmartLinkTimeWeekListLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, RecyclerView rv, ConstraintLayout selectAllTime,
      TitleViewForStandard title, View v1, View v2) {
    // 1 is the count of observable local field slots, one for the single week variable. A second
    // observed variable would need this raised.
    super(_bindingComponent, _root, 1);
    this.fl = fl;
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
  }

  /**
   * Null is accepted. What the binding shows for it is left to the implementing class.
   */
  public abstract void setWeek(@Nullable ObservableField<Boolean> week);

  @Nullable
  public ObservableField<Boolean> getWeek() {
    return week;
  }

  /**
   * Inflates without a parent, so the layout root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method. The layout resource is fixed, and
    // the result is cast to this binding type.
    return (SmartLinkTimeWeekListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smart_link_time_week_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SmartLinkTimeWeekListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smart_link_time_week_list_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static SmartLinkTimeWeekListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeWeekListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartLinkTimeWeekListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.smart_link_time_week_list_layout);
  }
}
