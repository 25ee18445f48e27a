/*
 * Declares the typed handle for the cloud_service_layout layout. It holds one final field for each
 * view that the concrete subclass pulls out of the inflated hierarchy, plus five observable inputs
 * that drive text, visibility and a switch background. The static inflate and bind methods all go
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.cloud_service_layout, which return the concrete subclass. Callers then supply the
 * observables through the abstract setters, which the subclass implements to register listeners
 * and schedule a rebind.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * The concrete subclass in this package supplies the view references and implements the setters.
 * The views are fixed once the constructor returns, while the five observable fields can be
 * replaced at any time through the setters.
 */
public abstract class CloudServiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout g4Cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline glOpen;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final AppCompatImageView im6;

  @NonNull
  public final ImageView imOpen;

  @NonNull
  public final ImageView is;

  @NonNull
  public final ImageView is1;

  @NonNull
  public final ImageView isOpen;

  @NonNull
  public final AppCompatImageView noData;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final TextView tv2Open;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final ConstraintLayout yunCl;

  @NonNull
  public final ConstraintLayout yunOpenCl;

  /**
   * These holders are read by the concrete binding. They stay null until a setter runs. Writing
   * these public fields directly skips listener registration and rebind scheduling, so later
   * changes to such a holder never reach the views.
   */
  public ObservableField<String> st1;

  public ObservableField<String> st2;

  public ObservableField<String> st3;

  public ObservableField<String> st4;

  /**
   * This Boolean holder selects the switch_open or switch_close drawable for isOpen. A null holder
   * or a null value counts as false.
   */
  public ObservableField<Boolean> yunOpen;

  /**
   * Stores each view already located by the subclass. The argument order must match the order in
   * which the subclass casts its bindings array entries. Several parameters share a type, for
   * example the three Guideline ones, so a swap would still compile but attach the wrong view.
   */
  public CloudServiceLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout g4Cl, Guideline gl, Guideline gl1, Guideline glOpen, ImageView im,
      ImageView im1, AppCompatImageView im6, ImageView imOpen, ImageView is, ImageView is1,
      ImageView isOpen, AppCompatImageView noData, TitleViewForStandard title, TextView tv,
      AppCompatTextView tv2, TextView tv2Open, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tvOpen, ConstraintLayout yunCl, ConstraintLayout yunOpenCl) {
    // five observable variables are tracked by this layout
    super(_bindingComponent, _root, 5);
    this.g4Cl = g4Cl;
    this.gl = gl;
    this.gl1 = gl1;
    this.glOpen = glOpen;
    this.im = im;
    this.im1 = im1;
    this.im6 = im6;
    this.imOpen = imOpen;
    this.is = is;
    this.is1 = is1;
    this.isOpen = isOpen;
    this.noData = noData;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv2Open = tv2Open;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvOpen = tvOpen;
    this.yunCl = yunCl;
    this.yunOpenCl = yunOpenCl;
  }

  /**
   * Implementations must register the holder for change callbacks and mark its dirty bit, not just
   * assign the field. Otherwise later set() calls on the holder will not refresh the view.
   */
  public abstract void setSt1(@Nullable ObservableField<String> st1);

  @Nullable
  public ObservableField<String> getSt1() {
    return st1;
  }

  public abstract void setSt2(@Nullable ObservableField<String> st2);

  @Nullable
  public ObservableField<String> getSt2() {
    return st2;
  }

  public abstract void setSt3(@Nullable ObservableField<String> st3);

  @Nullable
  public ObservableField<String> getSt3() {
    return st3;
  }

  public abstract void setSt4(@Nullable ObservableField<String> st4);

  @Nullable
  public ObservableField<String> getSt4() {
    return st4;
  }

  public abstract void setYunOpen(@Nullable ObservableField<Boolean> yunOpen);

  @Nullable
  public ObservableField<Boolean> getYunOpen() {
    return yunOpen;
  }

  /**
   * These convenience overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
   * overloads that take an explicit component.
   */
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static CloudServiceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding registered for this layout id. With attachToRoot true, the
    // inflated tree is also added to root.
    return ViewDataBinding.<CloudServiceLayoutBinding>inflateInternal(inflater, R.layout.cloud_service_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CloudServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new tree is left detached and the root's layout parameters
    // are not resolved against any container.
    return ViewDataBinding.<CloudServiceLayoutBinding>inflateInternal(inflater, R.layout.cloud_service_layout, null, false, component);
  }

  @Deprecated
  public static CloudServiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding library mapping R.layout.cloud_service_layout to a
    // subclass of this type.
    return (CloudServiceLayoutBinding) ViewDataBinding.bind(component, view, R.layout.cloud_service_layout);
  }
}
