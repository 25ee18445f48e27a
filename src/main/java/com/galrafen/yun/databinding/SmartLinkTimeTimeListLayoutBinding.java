/*
 * Declares the view handles and four RecordPlanTime variables for a layout of four time rows, plus
 * static factories that inflate or bind that layout. Each row has a ConstraintLayout (time1 to
 * time4), a View (v1 to v4), startTv/stopTv text views and start/stop text views. The Impl
 * subclass later writes formatted times into start1 to stop4. Callers get an instance from
 * inflate() or bind(), then pass each time through setTime1 to setTime4, which subclasses
 * implement. The getters only return what was last stored.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.RecordPlanTime;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class SmartLinkTimeTimeListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ScrollView sc;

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
   * The subclass setters store the latest values here. They start null, so each getter returns
   * null until its setter has run.
   */
  public RecordPlanTime mTime1;

  public RecordPlanTime mTime2;

  public RecordPlanTime mTime3;

  public RecordPlanTime mTime4;

  /**
   * Receives every view already located by the subclass and keeps each one in a final field. The
   * views are matched by parameter position only, so swapping two arguments of the same type would
   * not be caught.
   */
  public SmartLinkTimeTimeListLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, ScrollView sc, TextView start1, TextView start2,
      TextView start3, TextView start4, TextView startTv1, TextView startTv2, TextView startTv3,
      TextView startTv4, TextView stop1, TextView stop2, TextView stop3, TextView stop4,
      TextView stopTv1, TextView stopTv2, TextView stopTv3, TextView stopTv4,
      ConstraintLayout time1, ConstraintLayout time2, ConstraintLayout time3,
      ConstraintLayout time4, TitleViewForStandard title, View v1, View v2, View v3, View v4) {
    // 4 is the number of observable local field slots. The Impl registers the four times in slots
    // 0 to 3, so adding an observed variable would need this count raised.
    super(_bindingComponent, _root, 4);
    this.fl = fl;
    this.sc = sc;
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

  /**
   * Null is accepted. In the Impl a null time is shown as formatted zero hours and minutes rather
   * than cleared.
   */
  public abstract void setTime1(@Nullable RecordPlanTime time1);

  @Nullable
  public RecordPlanTime getTime1() {
    return mTime1;
  }

  public abstract void setTime2(@Nullable RecordPlanTime time2);

  @Nullable
  public RecordPlanTime getTime2() {
    return mTime2;
  }

  public abstract void setTime3(@Nullable RecordPlanTime time3);

  @Nullable
  public RecordPlanTime getTime3() {
    return mTime3;
  }

  public abstract void setTime4(@Nullable RecordPlanTime time4);

  @Nullable
  public RecordPlanTime getTime4() {
    return mTime4;
  }

  /**
   * Passes no parent, so the layout root is not attached to anything and gets no layout params
   * from a parent.
   */
  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params. With true, the inflated root
   * is also added to it.
   */
  @NonNull
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method. inflateInternal inflates the layout
    // resource and returns its binding, which is cast to this type.
    return (SmartLinkTimeTimeListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smart_link_time_time_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SmartLinkTimeTimeListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.smart_link_time_time_list_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static SmartLinkTimeTimeListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkTimeTimeListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartLinkTimeTimeListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.smart_link_time_time_list_layout);
  }
}
