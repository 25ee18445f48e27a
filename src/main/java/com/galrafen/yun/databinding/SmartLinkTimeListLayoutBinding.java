/*
 * Declares the typed view holder for smart_link_time_list_layout, which holds eight numbered
 * groups of views sharing a suffix (timeN, startN, startTvN, stopN, stopTvN and vN), plus a week
 * selector, title, image, scroll view and frame. Eight RecordPlanTime variables and one
 * ObservableField<Integer> week type are the bindable inputs. Their setters are abstract so the
 * subclass can store the value and schedule a rebind, while getTimeN returns planTimeN and
 * getWeekType returns weekType. Instances come from the static inflate and bind factories, which
 * pass this layout's resource id to ViewDataBinding.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Fields are final and set once by the constructor, so a given instance always refers to the same
 * view objects.
 */
public abstract class SmartLinkTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final ConstraintLayout selectWeek;

  @NonNull
  public final AppCompatTextView start1;

  @NonNull
  public final AppCompatTextView start2;

  @NonNull
  public final AppCompatTextView start3;

  @NonNull
  public final AppCompatTextView start4;

  @NonNull
  public final AppCompatTextView start5;

  @NonNull
  public final AppCompatTextView start6;

  @NonNull
  public final AppCompatTextView start7;

  @NonNull
  public final AppCompatTextView start8;

  @NonNull
  public final AppCompatTextView startTv1;

  @NonNull
  public final AppCompatTextView startTv2;

  @NonNull
  public final AppCompatTextView startTv3;

  @NonNull
  public final AppCompatTextView startTv4;

  @NonNull
  public final AppCompatTextView startTv5;

  @NonNull
  public final AppCompatTextView startTv6;

  @NonNull
  public final AppCompatTextView startTv7;

  @NonNull
  public final AppCompatTextView startTv8;

  @NonNull
  public final AppCompatTextView stop1;

  @NonNull
  public final AppCompatTextView stop2;

  @NonNull
  public final AppCompatTextView stop3;

  @NonNull
  public final AppCompatTextView stop4;

  @NonNull
  public final AppCompatTextView stop5;

  @NonNull
  public final AppCompatTextView stop6;

  @NonNull
  public final AppCompatTextView stop7;

  @NonNull
  public final AppCompatTextView stop8;

  @NonNull
  public final AppCompatTextView stopTv1;

  @NonNull
  public final AppCompatTextView stopTv2;

  @NonNull
  public final AppCompatTextView stopTv3;

  @NonNull
  public final AppCompatTextView stopTv4;

  @NonNull
  public final AppCompatTextView stopTv5;

  @NonNull
  public final AppCompatTextView stopTv6;

  @NonNull
  public final AppCompatTextView stopTv7;

  @NonNull
  public final AppCompatTextView stopTv8;

  /**
   * time1 to time8 share their numeric suffix with the startN, startTvN, stopN, stopTvN and vN
   * fields, so code that loops over a row must keep the same index across all six names.
   */
  @NonNull
  public final ConstraintLayout time1;

  @NonNull
  public final ConstraintLayout time2;

  @NonNull
  public final ConstraintLayout time3;

  @NonNull
  public final ConstraintLayout time4;

  @NonNull
  public final ConstraintLayout time5;

  @NonNull
  public final ConstraintLayout time6;

  @NonNull
  public final ConstraintLayout time7;

  @NonNull
  public final ConstraintLayout time8;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Typed only as View, so v1 to v8 expose no widget-specific methods without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v7;

  @NonNull
  public final View v8;

  /**
   * Backing value for getTime1; the numbers of planTime1 to planTime8 line up with setTime1 to
   * setTime8 and their getters, even though the accessor names drop the plan prefix.
   */
  public RecordPlanTime planTime1;

  public RecordPlanTime planTime2;

  public RecordPlanTime planTime3;

  public RecordPlanTime planTime4;

  public RecordPlanTime planTime5;

  public RecordPlanTime planTime6;

  public RecordPlanTime planTime7;

  public RecordPlanTime planTime8;

  /**
   * The only ObservableField among the variables; it can report its own value changes to a binding
   * that registers it, while the RecordPlanTime fields are plain references.
   */
  public ObservableField<Integer> weekType;

  public SmartLinkTimeListLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, AppCompatImageView im, ScrollView sc,
      ConstraintLayout selectWeek, AppCompatTextView start1, AppCompatTextView start2,
      AppCompatTextView start3, AppCompatTextView start4, AppCompatTextView start5,
      AppCompatTextView start6, AppCompatTextView start7, AppCompatTextView start8,
      AppCompatTextView startTv1, AppCompatTextView startTv2, AppCompatTextView startTv3,
      AppCompatTextView startTv4, AppCompatTextView startTv5, AppCompatTextView startTv6,
      AppCompatTextView startTv7, AppCompatTextView startTv8, AppCompatTextView stop1,
      AppCompatTextView stop2, AppCompatTextView stop3, AppCompatTextView stop4,
      AppCompatTextView stop5, AppCompatTextView stop6, AppCompatTextView stop7,
      AppCompatTextView stop8, AppCompatTextView stopTv1, AppCompatTextView stopTv2,
      AppCompatTextView stopTv3, AppCompatTextView stopTv4, AppCompatTextView stopTv5,
      AppCompatTextView stopTv6, AppCompatTextView stopTv7, AppCompatTextView stopTv8,
      ConstraintLayout time1, ConstraintLayout time2, ConstraintLayout time3,
      ConstraintLayout time4, ConstraintLayout time5, ConstraintLayout time6,
      ConstraintLayout time7, ConstraintLayout time8, TitleViewForStandard title, View v1, View v2,
      View v3, View v4, View v5, View v6, View v7, View v8) {
    // Reserves nine slots for watched observables, as many as there are bindable variables: eight
    // plan times and weekType.
    super(_bindingComponent, _root, 9);
    this.fl = fl;
    this.im = im;
    this.sc = sc;
    this.selectWeek = selectWeek;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.start4 = start4;
    this.start5 = start5;
    this.start6 = start6;
    this.start7 = start7;
    this.start8 = start8;
    this.startTv1 = startTv1;
    this.startTv2 = startTv2;
    this.startTv3 = startTv3;
    this.startTv4 = startTv4;
    this.startTv5 = startTv5;
    this.startTv6 = startTv6;
    this.startTv7 = startTv7;
    this.startTv8 = startTv8;
    this.stop1 = stop1;
    this.stop2 = stop2;
    this.stop3 = stop3;
    this.stop4 = stop4;
    this.stop5 = stop5;
    this.stop6 = stop6;
    this.stop7 = stop7;
    this.stop8 = stop8;
    this.stopTv1 = stopTv1;
    this.stopTv2 = stopTv2;
    this.stopTv3 = stopTv3;
    this.stopTv4 = stopTv4;
    this.stopTv5 = stopTv5;
    this.stopTv6 = stopTv6;
    this.stopTv7 = stopTv7;
    this.stopTv8 = stopTv8;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
    this.time7 = time7;
    this.time8 = time8;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
  }

  /**
   * Implemented by the subclass, which keeps the value in planTime1; getTime1 returns whatever was
   * last stored there and null by default.
   */
  public abstract void setTime1(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime1() {
    return planTime1;
  }

  /**
   * Same contract as setTime1, for planTime2 and getTime2.
   */
  public abstract void setTime2(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime2() {
    return planTime2;
  }

  public abstract void setTime3(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime3() {
    return planTime3;
  }

  public abstract void setTime4(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime4() {
    return planTime4;
  }

  public abstract void setTime5(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime5() {
    return planTime5;
  }

  /**
   * Same contract as setTime1, for planTime6 and getTime6.
   */
  public abstract void setTime6(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime6() {
    return planTime6;
  }

  public abstract void setTime7(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime7() {
    return planTime7;
  }

  /**
   * Last of the eight plan-time setters; it pairs with planTime8 and getTime8.
   */
  public abstract void setTime8(@Nullable RecordPlanTime info);

  @Nullable
  public RecordPlanTime getTime8() {
    return planTime8;
  }

  /**
   * Takes the observable, not an Integer, so later set calls on it can reach the binding without
   * another call to this setter.
   */
  public abstract void setWeekType(@Nullable ObservableField<Integer> info);

  @Nullable
  public ObservableField<Integer> getWeekType() {
    // Returns the stored observable itself, so callers that change its value affect the same
    // object the binding holds.
    return weekType;
  }

  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view is not attached; the caller must add it to a
    // parent itself.
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, null, false, component);
  }

  @NonNull
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload with the default component, so every inflate path
    // ends in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root during this call; when false, root
    // only supplies layout params.
    return ViewDataBinding.<SmartLinkTimeListLayoutBinding>inflateInternal(inflater, R.layout.smart_link_time_list_layout, root, attachToRoot, component);
  }

  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general ViewDataBinding type.
    return (SmartLinkTimeListLayoutBinding)bind(component, view, R.layout.smart_link_time_list_layout);
  }
}
