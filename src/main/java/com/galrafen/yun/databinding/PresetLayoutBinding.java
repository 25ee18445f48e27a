/*
 * Holds typed references to the views of preset_layout and declares no binding variables. It only
 * supplies views and never updates them from data. The static factories pass the layout id to
 * ViewDataBinding, which inflates or wraps the layout and returns the binding class registered for
 * it, cast to this type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class PresetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView complete;

  @NonNull
  public final AppCompatTextView delete2;

  @NonNull
  public final AppCompatTextView deleteGuard;

  @NonNull
  public final Group gp;

  @NonNull
  public final GridView gv;

  @NonNull
  public final AppCompatTextView rename;

  @NonNull
  public final AppCompatTextView setGuard;

  @NonNull
  public final AppCompatTextView wifiSet;

  /**
   * The views are stored in final fields in this fixed parameter order. A subclass must pass its
   * mapped views in that order.
   */
  public PresetLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView complete, AppCompatTextView delete2, AppCompatTextView deleteGuard,
      Group gp, GridView gv, AppCompatTextView rename, AppCompatTextView setGuard,
      AppCompatTextView wifiSet) {
    // No observable fields are reserved, since this layout declares no variables to register.
    super(_bindingComponent, _root, 0);
    this.complete = complete;
    this.delete2 = delete2;
    this.deleteGuard = deleteGuard;
    this.gp = gp;
    this.gv = gv;
    this.rename = rename;
    this.setGuard = setGuard;
    this.wifiSet = wifiSet;
  }

  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. With attachToRoot true, the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PresetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and its layout parameters are not
    // resolved against a parent. The caller adds getRoot() itself.
    return (PresetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.preset_layout, null, false, component);
  }

  public static PresetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from preset_layout, because that layout id selects the binding class that
    // is built.
    return (PresetLayoutBinding) ViewDataBinding.bind(component, view, R.layout.preset_layout);
  }
}
