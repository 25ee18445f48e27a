/*
 * Gives typed access to the views of the alarm type selection layout and creates the binding in
 * one of two ways: by inflating R.layout.alarm_type_selection_layout or by binding a view already
 * inflated from it. Each inflate or bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to its sibling. So every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The concrete
 * object those library calls return is cast to this abstract type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public abstract class AlarmTypeSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View v1;

  /**
   * Stores each view once. Passing 0 as the local field count means the binding watches no
   * observable fields.
   */
  public AlarmTypeSelectionLayoutBinding(Object _bindingComponent, View _root,
      TextView cancle, ConstraintLayout cl, Guideline gl, ConstraintLayout reTitle,
      ConstraintLayout root, RecyclerView rv, View v1) {
    super(_bindingComponent, _root, 0);
    this.cancle = cancle;
    this.cl = cl;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.v1 = v1;
  }

  /**
   * With attachToRoot true the new layout is added to root. With false, root only supplies layout
   * parameters. A null root is allowed.
   */
  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlarmTypeSelectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alarm_type_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (AlarmTypeSelectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alarm_type_selection_layout, null, false, component);
  }

  public static AlarmTypeSelectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root was inflated from this same layout.
    return (AlarmTypeSelectionLayoutBinding)ViewDataBinding.bind(component, view, R.layout.alarm_type_selection_layout);
  }
}
