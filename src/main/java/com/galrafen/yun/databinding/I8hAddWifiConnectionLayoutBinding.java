/*
 * Abstract base for a layout binding that exposes seven views as public final fields and supplies
 * the static entry points that create a binding. The inflate overloads without a component pass
 * DataBindingUtil's default component. Every overload ends in inflateInternal with the same layout
 * resource. bind wraps a view that was already inflated from that layout. The concrete subclass in
 * I8hAddWifiConnectionLayoutBindingImpl fills these fields through this constructor, casting each
 * slot of its mapped view array.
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
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hAddWifiConnectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivAddWifi;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvAddSure;

  @NonNull
  public final AppCompatTextView tvAddWifiName;

  @NonNull
  public final AppCompatTextView tvAddWifiPassword;

  @NonNull
  public final AppCompatTextView tvToConnect;

  public I8hAddWifiConnectionLayoutBinding(Object _bindingComponent, View _root, FrameLayout fl,
      AppCompatImageView ivAddWifi, TitleViewForStandard title, AppCompatTextView tvAddSure,
      AppCompatTextView tvAddWifiName, AppCompatTextView tvAddWifiPassword,
      AppCompatTextView tvToConnect) {
    // The 0 tells ViewDataBinding that this layout has no observable fields to track, so no field
    // listeners are allocated.
    super(_bindingComponent, _root, 0);
    this.fl = fl;
    this.ivAddWifi = ivAddWifi;
    this.title = title;
    this.tvAddSure = tvAddSure;
    this.tvAddWifiName = tvAddWifiName;
    this.tvAddWifiPassword = tvAddWifiPassword;
    this.tvToConnect = tvToConnect;
  }

  @NonNull
  public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns an unattached root, and per LayoutInflater,
    // any layout params the root would take from a parent are not applied.
    return ViewDataBinding.<I8hAddWifiConnectionLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_wifi_connection_layout, null, false, component);
  }

  @NonNull
  public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hAddWifiConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent with attachToParent false lets the root take its layout params from that
    // parent without being added to it.
    return ViewDataBinding.<I8hAddWifiConnectionLayoutBinding>inflateInternal(inflater, R.layout.i8h_add_wifi_connection_layout, parent, attachToParent, component);
  }

  public static I8hAddWifiConnectionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hAddWifiConnectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass finds or creates the binding for this layout id; the cast only holds if the
    // view was inflated from this layout.
    return (I8hAddWifiConnectionLayoutBinding)bind(component, view, R.layout.i8h_add_wifi_connection_layout);
  }
}
