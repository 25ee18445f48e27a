/*
 * Declares the views of the big device list item layout and one I8HDeviceInfo variable, with
 * static factories that inflate or bind that layout. Each factory passes the layout id and a
 * binding component to ViewDataBinding, which builds the concrete subclass that implements
 * setInfo(). Overloads without a component use DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.galrafen.yun.R;

/**
 * Callers use the fields after inflation and the views are not reassigned, since every view field
 * is final.
 */
public abstract class I8hDeviceListItemBigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deivceNickName;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView deviceType;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView offlineBg;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView play;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView play2;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout set;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView set1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReAdd;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView viewHelp;
  /**
   * Holds the device last passed to the subclass's setInfo(); getInfo() returns it and can be null
   * until setInfo() is called.
   */
  public I8HDeviceInfo info;

  public I8hDeviceListItemBigLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView deivceNickName, AppCompatImageView deviceType, AppCompatImageView offlineBg,
      AppCompatImageView play, AppCompatImageView play2, ConstraintLayout set,
      AppCompatTextView set1, AppCompatTextView tvReAdd, AppCompatTextView viewHelp) {
    // The third argument reserves one slot for observed fields, which the subclass can register
    // through updateRegistration().
    super(_bindingComponent, _root, 1);
    this.deivceNickName = deivceNickName;
    this.deviceType = deviceType;
    this.offlineBg = offlineBg;
    this.play = play;
    this.play2 = play2;
    this.set = set;
    this.set1 = set1;
    this.tvReAdd = tvReAdd;
    this.viewHelp = viewHelp;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the value in info and refresh
   * the views from it.
   */
  public abstract void setInfo(@Nullable I8HDeviceInfo info);

  @Nullable
  public I8HDeviceInfo getInfo() {
    return info;
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (I8hDeviceListItemBigLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8h_device_list_item_big_layout, root, attachToRoot, component);
  }

  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static I8hDeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (I8hDeviceListItemBigLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8h_device_list_item_big_layout, null, false, component);
  }

  /**
   * Wraps an existing view that was already inflated from the big device list item layout, instead
   * of inflating a new one.
   */
  public static I8hDeviceListItemBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static I8hDeviceListItemBigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from this layout, since the layout id decides which
    // binding class ViewDataBinding creates.
    return (I8hDeviceListItemBigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_device_list_item_big_layout);
  }
}
