/*
 * Declares the binding type for the firmware update result layout. It exposes an image view and a
 * status text view and has no observable variables. The static inflate and bind overloads pass
 * this layout's resource id to ViewDataBinding with either the default or a given binding
 * component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class UpdateFirmwareResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatTextView status;

  /**
   * The argument order here is root view, views, then component, unlike the other binding bases.
   * The subclass's super call follows this order.
   */
  public UpdateFirmwareResultLayoutBinding(View _root, AppCompatImageView im,
      AppCompatTextView status, Object _bindingComponent) {
    // Zero observable slots, so no change listeners are ever registered.
    super(_bindingComponent, _root, 0);
    this.im = im;
    this.status = status;
  }

  @NonNull
  public static UpdateFirmwareResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view.
    return (UpdateFirmwareResultLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_firmware_result_layout, null, false, bindingComponent);
  }

  @NonNull
  public static UpdateFirmwareResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateFirmwareResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (UpdateFirmwareResultLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.update_firmware_result_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static UpdateFirmwareResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateFirmwareResultLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id given here lets the library check that the view came from this layout.
    return (UpdateFirmwareResultLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.update_firmware_result_layout);
  }
}
