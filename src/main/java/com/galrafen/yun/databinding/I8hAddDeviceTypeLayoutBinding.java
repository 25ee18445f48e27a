/*
 * Holds the views of the add-device type chooser layout, a title and three ConstraintLayout
 * containers, and offers static inflate and bind methods. It declares no observable inputs, so
 * nothing has to be set before the views are used. The short inflate and bind forms pass the
 * default binding component to the deprecated overloads, which call ViewDataBinding with this
 * layout's id and cast the result.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hAddDeviceTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHotspotDirect;

  @NonNull
  public final ConstraintLayout lanCl;

  @NonNull
  public final ConstraintLayout manullyCl;

  @NonNull
  public final TitleViewForStandard title;

  public I8hAddDeviceTypeLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clHotspotDirect, ConstraintLayout lanCl, ConstraintLayout manullyCl,
      TitleViewForStandard title) {
    // Zero observer slots, since this layout binds no ObservableField inputs.
    super(_bindingComponent, _root, 0);
    this.clHotspotDirect = clHotspotDirect;
    this.lanCl = lanCl;
    this.manullyCl = manullyCl;
    this.title = title;
  }

  @NonNull
  public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static I8hAddDeviceTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes R.layout.i8h_add_device_type_layout resolves to a binding of this type.
    // With attachToRoot false, root only supplies layout parameters.
    return (I8hAddDeviceTypeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_device_type_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hAddDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (I8hAddDeviceTypeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_device_type_layout, null, false, component);
  }

  @Deprecated
  public static I8hAddDeviceTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout without inflating a new one.
    return (I8hAddDeviceTypeLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_add_device_type_layout);
  }
}
