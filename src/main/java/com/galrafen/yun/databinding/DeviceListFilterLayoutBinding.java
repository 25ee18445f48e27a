/*
 * Declares the views of device_list_filter_layout as public final fields, plus three observable
 * variables, mode, sort and total, whose setters a subclass such as
 * DeviceListFilterLayoutBindingImpl supplies. The static inflate and bind methods create or attach
 * the binding through ViewDataBinding, using the default component unless one is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class DeviceListFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView modeBig;

  @NonNull
  public final TextView modeSmall;

  @NonNull
  public final TextView sortDefault;

  @NonNull
  public final TextView sortOnline;

  @NonNull
  public final TextView sortUser;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * The subclass setters write these raw fields, and in DeviceListFilterLayoutBindingImpl they
   * also register the observable and request a rebind; assigning a field directly skips that.
   */
  public ObservableField mode;

  public ObservableField sort;

  /**
   * Named totalValue because total is already the TextView field; getTotal returns this field.
   */
  public ObservableField totalValue;

  public DeviceListFilterLayoutBinding(Object _bindingComponent, View _root, Guideline gl,
      TextView modeBig, TextView modeSmall, TextView sortDefault, TextView sortOnline,
      TextView sortUser, TextView total, TextView tv, TextView tv2) {
    // 3 is the number of observable listener slots, one each for sort, mode and total.
    super(_bindingComponent, _root, 3);
    this.gl = gl;
    this.modeBig = modeBig;
    this.modeSmall = modeSmall;
    this.sortDefault = sortDefault;
    this.sortOnline = sortOnline;
    this.sortUser = sortUser;
    this.total = total;
    this.tv = tv;
    this.tv2 = tv2;
  }

  public abstract void setMode(@Nullable ObservableField<Integer> mode);

  @Nullable
  public ObservableField<Integer> getMode() {
    return mode;
  }

  public abstract void setSort(@Nullable ObservableField<Integer> sort);

  @Nullable
  public ObservableField<Integer> getSort() {
    return sort;
  }

  public abstract void setTotal(@Nullable ObservableField<String> total);

  @Nullable
  public ObservableField<String> getTotal() {
    return totalValue;
  }

  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListFilterLayoutBinding>inflateInternal(inflater, R.layout.device_list_filter_layout, null, false, component);
  }

  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListFilterLayoutBinding>inflateInternal(inflater, R.layout.device_list_filter_layout, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that is already inflated; the cast requires that the view came from
   * device_list_filter_layout.
   */
  public static DeviceListFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeviceListFilterLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_list_filter_layout);
  }
}
