/*
 * Declares the typed view holder for the share_device_for_day_layout layout, exposing its views as
 * final fields and one observable integer, week, that a concrete subclass turns into screen state.
 * Instances come from the inflate overloads, which create the views, or from bind, which attaches
 * to views already inflated from this layout. The caller then supplies the week field through
 * setWeek.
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

public abstract class ShareDeviceForDayLayoutBinding extends ViewDataBinding {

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
   * Written by the subclass's setWeek together with a change subscription; setting this field
   * directly would not refresh the views.
   */
  public ObservableField week;

  public ShareDeviceForDayLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, RecyclerView rv, ConstraintLayout selectAllTime,
      TitleViewForStandard title, View v1, View v2) {
    // Reserves one observable slot, index 0, for week.
    super(_bindingComponent, _root, 1);
    this.fl = fl;
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Nullable
  public ObservableField<Integer> getWeek() {
    return week;
  }

  /**
   * Null is accepted and is read as week 0 on the next binding pass.
   */
  public abstract void setWeek(@Nullable ObservableField<Integer> week);

  @NonNull
  public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view;
    // with true, the view is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForDayLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_day_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDeviceForDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForDayLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_day_layout, null, false, component);
  }

  public static ShareDeviceForDayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceForDayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShareDeviceForDayLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_for_day_layout);
  }
}
