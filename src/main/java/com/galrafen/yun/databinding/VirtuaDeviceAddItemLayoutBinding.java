/*
 * Declares the views and bound variables of a device row: a name text, a select icon, a
 * DeviceInfoBean and an observable selected flag. The setters are abstract, and the concrete
 * subclass registers each value for change tracking and schedules a rebind. The getters here only
 * return the stored fields. The static inflate and bind overloads load
 * R.layout.virtua_device_add_item_layout, and DataBindingUtil supplies the default binding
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;

public abstract class VirtuaDeviceAddItemLayoutBinding extends ViewDataBinding {
  /**
   * setSelect in the subclass writes this field and getSelect reads it back. Because the field is
   * public, a direct assignment skips change registration and the rebind.
   */
  public ObservableField<Boolean> selected;

  public DeviceInfoBean bean;

  @NonNull
  public final AppCompatTextView deviceName;

  @NonNull
  public final AppCompatImageView select;

  /**
   * Arguments come in an order unlike the superclass call: the root first, then the two views,
   * then the binding component last. Subclasses must pass them in this order.
   */
  public VirtuaDeviceAddItemLayoutBinding(View _root, AppCompatImageView select,
      AppCompatTextView deviceName, Object _bindingComponent) {
    // Two observable local fields are reserved, matching id 0 (select) and id 1 (bean) that the
    // subclass registers.
    super(_bindingComponent, _root, 2);
    this.deviceName = deviceName;
    this.select = select;
  }

  /**
   * Get the Bean.
   */
  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  /**
   * Set the Bean.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  /**
   * Get the Select.
   */
  @Nullable
  public ObservableField<Boolean> getSelect() {
    return selected;
  }

  /**
   * Set the Select.
   */
  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @NonNull
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_add_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_add_item_layout, null, false, component);
  }

  public static VirtuaDeviceAddItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtuaDeviceAddItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VirtuaDeviceAddItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.virtua_device_add_item_layout);
  }
}
