/*
 * Declares the binding for the device list screen: public references to its deviceIpc and
 * deviceNvr text views, deviceType and noData layouts, image, refresh layout, title and
 * RecyclerView, plus three Boolean observable variables whose setters a subclass implements.
 * Static inflate() and bind() methods create an instance through ViewDataBinding for
 * R.layout.i8h_device_list_layout. They fall back to DataBindingUtil's default component when none
 * is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForDeviceI8H;

/**
 * The view fields are final and set once in the constructor; only the three observable fields
 * change after construction.
 */
public abstract class I8hDeviceListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceIpc;

  @NonNull
  public final AppCompatTextView deviceNvr;

  @NonNull
  public final ConstraintLayout deviceType;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final AppCompatImageView noDataIm;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TitleViewForDeviceI8H title;

  @NonNull
  public final RecyclerView tv;

  /**
   * Written by the subclass setters and read by its executeBindings(); each stays null until its
   * setter is called.
   */
  public ObservableField selectType;

  public ObservableField hasNvrType;

  public ObservableField hasIpcType;

  public I8hDeviceListLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView deviceIpc, AppCompatTextView deviceNvr, ConstraintLayout deviceType,
      ConstraintLayout noData, AppCompatImageView noDataIm, SwipeRefreshLayout sl,
      TitleViewForDeviceI8H title, RecyclerView tv) {
    // 3 is the number of observable slots this binding can register, one each for selectType,
    // hasNvrType and hasIpcType, which the subclass uses as slots 0, 1 and 2.
    super(_bindingComponent, _root, 3);
    this.deviceIpc = deviceIpc;
    this.deviceNvr = deviceNvr;
    this.deviceType = deviceType;
    this.noData = noData;
    this.noDataIm = noDataIm;
    this.sl = sl;
    this.title = title;
    this.tv = tv;
  }

  /**
   * The subclass stores the field, registers it for change callbacks and marks its own dirty bit,
   * so calling this again replaces the earlier subscription.
   */
  public abstract void setSelectType(@Nullable ObservableField<Boolean> selectType);

  @Nullable
  public ObservableField<Boolean> getSelectType() {
    return selectType;
  }

  public abstract void setHasNvrType(@Nullable ObservableField<Boolean> hasNvrType);

  @Nullable
  public ObservableField<Boolean> getHasNvrType() {
    return hasNvrType;
  }

  public abstract void setHasIpcType(@Nullable ObservableField<Boolean> hasIpcType);

  @Nullable
  public ObservableField<Boolean> getHasIpcType() {
    return hasIpcType;
  }

  @NonNull
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is also added to root; the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, which is cast to
    // this type.
    return (I8hDeviceListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_device_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (I8hDeviceListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_device_list_layout, null, false, component);
  }

  /**
   * Meant for a view already inflated from i8h_device_list_layout; the layout id is passed so the
   * matching binding class is chosen.
   */
  public static I8hDeviceListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (I8hDeviceListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_device_list_layout);
  }
}
