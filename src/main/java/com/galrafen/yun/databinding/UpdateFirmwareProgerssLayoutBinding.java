/*
 * Declares the binding type for the firmware progress layout: a circular progress view, two text
 * views, and two observable string variables. The concrete subclass implements the setters. The
 * static inflate and bind overloads all pass this layout's resource id to ViewDataBinding, using
 * either the default binding component or the one given, and cast the binding that comes back.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.CircleProgressView;

public abstract class UpdateFirmwareProgerssLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circle;

  @NonNull
  public final AppCompatTextView progress;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Backs getProgress. setProgress in the subclass stores it after moving the change listener to
   * it. The field is raw, and the getter returns it as ObservableField<String>.
   */
  public ObservableField progressValue;

  public ObservableField statusValue;

  public UpdateFirmwareProgerssLayoutBinding(Object _bindingComponent, View _root,
      CircleProgressView circle, AppCompatTextView progress, AppCompatTextView status) {
    // Two is the number of observable slots: the subclass registers status in slot 0 and progress
    // in slot 1.
    super(_bindingComponent, _root, 2);
    this.circle = circle;
    this.progress = progress;
    this.status = status;
  }

  /**
   * The implementation registers the field for change callbacks, so later set calls on it refresh
   * the text without calling this again.
   */
  public abstract void setProgress(@Nullable ObservableField<String> progress);

  @Nullable
  public ObservableField<String> getProgress() {
    return progressValue;
  }

  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return statusValue;
  }

  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view that has no layout params from
    // a parent.
    return (UpdateFirmwareProgerssLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_firmware_progerss_layout, null, false, bindingComponent);
  }

  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareProgerssLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, LayoutInflater adds the new view to root.
    return (UpdateFirmwareProgerssLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_firmware_progerss_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static UpdateFirmwareProgerssLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateFirmwareProgerssLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (UpdateFirmwareProgerssLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.update_firmware_progerss_layout);
  }
}
