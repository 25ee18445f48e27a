/*
 * Declares the binding for ptz_new_layout: five typed view references, one observable type
 * variable, and static inflate and bind factories that defer to ViewDataBinding with that layout
 * resource. setType is left to a subclass, and getType returns the stored field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class PtzNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout fl;

  /**
   * Declared raw and non-final. getType hands it back as ObservableField<Integer> through an
   * unchecked conversion.
   */
  public ObservableField type;

  @NonNull
  public final AppCompatTextView presetModel;

  @NonNull
  public final AppCompatTextView ptzModel;

  @NonNull
  public final AppCompatTextView trajectoryModel;

  public PtzNewLayoutBinding(Object _bindingComponent, View _root, AppCompatImageView close,
      FrameLayout fl, AppCompatTextView presetModel, AppCompatTextView ptzModel,
      AppCompatTextView trajectoryModel) {
    // The 1 reserves one slot for observed fields.
    super(_bindingComponent, _root, 1);
    this.close = close;
    this.fl = fl;
    this.presetModel = presetModel;
    this.ptzModel = ptzModel;
    this.trajectoryModel = trajectoryModel;
  }

  /**
   * Implemented in the concrete subclass, which decides how changes to the field reach the views.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  @NonNull
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the mapper creates for ptz_new_layout, cast to this type.
    return (PtzNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ptz_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PtzNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params wait until it is added to one.
    return (PtzNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ptz_new_layout, null, false, component);
  }

  public static PtzNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PtzNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from ptz_new_layout.
    return (PtzNewLayoutBinding) ViewDataBinding.bind(component, view, R.layout.ptz_new_layout);
  }
}
