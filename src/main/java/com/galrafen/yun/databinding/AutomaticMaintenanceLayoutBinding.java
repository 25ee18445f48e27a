/*
 * Holds typed references to the views of automatic_maintenance_layout, plus an
 * AutomaticMaintenanceBean. It creates the binding in one of two ways: by inflating that layout or
 * by binding an already inflated view. The views form three parallel groups named day, mode and
 * time, each with a ConstraintLayout, an image view and two text views, plus title, sure and two
 * other views. Overloads without a component forward DataBindingUtil.getDefaultComponent(), so
 * every path reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The bean is read through getMaintain, while setting it is left to the subclass's setMaintain.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AutomaticMaintenanceBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AutomaticMaintenanceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * First of three groups with the same shape: maintenanceDay, maintenanceMode and maintenanceTime
   * each come with Cl, Im and Tv members of matching types.
   */
  @NonNull
  public final AppCompatTextView maintenanceDay;

  @NonNull
  public final ConstraintLayout maintenanceDayCl;

  @NonNull
  public final AppCompatImageView maintenanceDayIm;

  @NonNull
  public final AppCompatTextView maintenanceDayTv;

  @NonNull
  public final AppCompatTextView maintenanceMode;

  @NonNull
  public final ConstraintLayout maintenanceModeCl;

  @NonNull
  public final AppCompatImageView maintenanceModeIm;

  @NonNull
  public final AppCompatTextView maintenanceModeTv;

  @NonNull
  public final AppCompatTextView maintenanceTime;

  @NonNull
  public final ConstraintLayout maintenanceTimeCl;

  @NonNull
  public final AppCompatImageView maintenanceTimeIm;

  @NonNull
  public final AppCompatTextView maintenanceTimeTv;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Public and not final. getMaintain returns whatever was last assigned, or null before any
   * assignment.
   */
  public AutomaticMaintenanceBean mMaintain;

  public AutomaticMaintenanceLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, AppCompatTextView maintenanceDay, ConstraintLayout maintenanceDayCl,
      AppCompatImageView maintenanceDayIm, AppCompatTextView maintenanceDayTv,
      AppCompatTextView maintenanceMode, ConstraintLayout maintenanceModeCl,
      AppCompatImageView maintenanceModeIm, AppCompatTextView maintenanceModeTv,
      AppCompatTextView maintenanceTime, ConstraintLayout maintenanceTimeCl,
      AppCompatImageView maintenanceTimeIm, AppCompatTextView maintenanceTimeTv, RecyclerView rl,
      AppCompatTextView sure, TitleViewForStandard title) {
    // A local field count of 1 reserves one observable slot, unlike the view-only bindings in this
    // package, which pass 0.
    super(_bindingComponent, _root, 1);
    this.fl = fl;
    this.maintenanceDay = maintenanceDay;
    this.maintenanceDayCl = maintenanceDayCl;
    this.maintenanceDayIm = maintenanceDayIm;
    this.maintenanceDayTv = maintenanceDayTv;
    this.maintenanceMode = maintenanceMode;
    this.maintenanceModeCl = maintenanceModeCl;
    this.maintenanceModeIm = maintenanceModeIm;
    this.maintenanceModeTv = maintenanceModeTv;
    this.maintenanceTime = maintenanceTime;
    this.maintenanceTimeCl = maintenanceTimeCl;
    this.maintenanceTimeIm = maintenanceTimeIm;
    this.maintenanceTimeTv = maintenanceTimeTv;
    this.rl = rl;
    this.sure = sure;
    this.title = title;
  }

  /**
   * Abstract, so the concrete subclass decides how the bean is stored and what the layout
   * recomputes when it changes.
   */
  public abstract void setMaintain(@Nullable AutomaticMaintenanceBean maintain);

  @Nullable
  public AutomaticMaintenanceBean getMaintain() {
    return mMaintain;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   * root may be null.
   */
  @NonNull
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AutomaticMaintenanceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomaticMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, leaving placement of the root view to the caller.
    return (AutomaticMaintenanceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_layout, null, false, component);
  }

  public static AutomaticMaintenanceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomaticMaintenanceLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (AutomaticMaintenanceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.automatic_maintenance_layout);
  }
}
