/*
 * Declares the typed view holder for share_device_for_time_layout. It exposes the layout's views
 * as final fields and has two observable inputs: showTime, an integer, and model, a boolean. Most
 * fields come in four numbered groups, time1 to time4 along with start, startTv, stop and stopTv
 * views numbered 1 to 4. Callers obtain an instance through inflate or bind. They then supply both
 * inputs through setShowTime and setModel, which a concrete subclass implements.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Abstract, so every binding returned by inflate or bind is a concrete subclass that implements
 * the two setters.
 */
public abstract class ShareDeviceForTimeLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView allTimeModel;

  @NonNull
  public final ConstraintLayout chooseModel;

  @NonNull
  public final TextView customTimePeriodModel;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView start1;

  @NonNull
  public final TextView start2;

  @NonNull
  public final TextView start3;

  @NonNull
  public final TextView start4;

  @NonNull
  public final TextView startTv1;

  @NonNull
  public final TextView startTv2;

  @NonNull
  public final TextView startTv3;

  @NonNull
  public final TextView startTv4;

  @NonNull
  public final TextView stop1;

  @NonNull
  public final TextView stop2;

  @NonNull
  public final TextView stop3;

  @NonNull
  public final TextView stop4;

  @NonNull
  public final TextView stopTv1;

  @NonNull
  public final TextView stopTv2;

  @NonNull
  public final TextView stopTv3;

  @NonNull
  public final TextView stopTv4;

  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final ConstraintLayout time3;

  @NonNull
  public final ConstraintLayout time4;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  /**
   * Integer input, read back through getShowTime as ObservableField<Integer> and replaced through
   * setShowTime.
   */
  public ObservableField showTime;

  /**
   * Boolean input, changed through setModel; getModel returns whatever that setter last stored.
   */
  public ObservableField model;

  public ShareDeviceForTimeLayoutBinding(Object _bindingComponent, View _root,
      TextView add, TextView allTimeModel, ConstraintLayout chooseModel,
      TextView customTimePeriodModel, FrameLayout fl, TextView remove, TextView start1,
      TextView start2, TextView start3, TextView start4, TextView startTv1, TextView startTv2,
      TextView startTv3, TextView startTv4, TextView stop1, TextView stop2, TextView stop3,
      TextView stop4, TextView stopTv1, TextView stopTv2, TextView stopTv3, TextView stopTv4,
      ConstraintLayout time1, ConstraintLayout time2, ConstraintLayout time3,
      ConstraintLayout time4, TitleViewForStandard title, View v1, View v2, View v3, View v4) {
    // Two local observable slots, one for each of the two inputs, showTime and model.
    super(_bindingComponent, _root, 2);
    this.add = add;
    this.allTimeModel = allTimeModel;
    this.chooseModel = chooseModel;
    this.customTimePeriodModel = customTimePeriodModel;
    this.fl = fl;
    this.remove = remove;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.startTv1 = startTv1;
    this.startTv2 = startTv2;
    this.startTv3 = startTv3;
    this.startTv4 = startTv4;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stop3 = stop3;
    this.stop4 = stop4;
    this.stopTv1 = stopTv1;
    this.stopTv2 = stopTv2;
    this.stopTv3 = stopTv3;
    this.stopTv4 = stopTv4;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Nullable
  public ObservableField<Integer> getShowTime() {
    return showTime;
  }

  /**
   * Null is accepted, per the annotation; how a null field is shown depends on the concrete
   * subclass.
   */
  public abstract void setShowTime(@Nullable ObservableField<Integer> showTime);

  @Nullable
  public ObservableField<Boolean> getModel() {
    return model;
  }

  /**
   * Implemented by the concrete subclass like setShowTime; null is accepted here as well.
   */
  public abstract void setModel(@Nullable ObservableField<Boolean> model);

  @NonNull
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; the non-deprecated overloads
    // call it with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<ShareDeviceForTimeLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_time_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDeviceForTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForTimeLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_time_layout, null, false, component);
  }

  public static ShareDeviceForTimeLayoutBinding bind(@NonNull View view) {
    // Attaches a binding to views already inflated from share_device_for_time_layout instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceForTimeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from this layout, because ViewDataBinding picks
    // the binding class registered for that layout id.
    return (ShareDeviceForTimeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_for_time_layout);
  }
}
