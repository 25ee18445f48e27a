/*
 * Base binding for the about-device list item layout: it exposes the item's two image views and
 * title view together with the bound AboutDeviceItemBean, and offers inflate and bind factories
 * for R.layout.about_device_item_layout. A subclass supplies setInfo and the code that copies the
 * bean into the views.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AboutDeviceItemBean;

public abstract class AboutDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView sw;

  @NonNull
  public final TextView title;

  /**
   * Returned by getInfo; a subclass's setInfo writes it after registering the bean for change
   * events, and writing the field directly skips both that registration and the rebind.
   */
  public AboutDeviceItemBean mInfo;

  public AboutDeviceItemLayoutBinding(Object _bindingComponent, View _root,
      ImageView im, ImageView sw, TextView title) {
    // The 1 is the number of observable slots, and the subclass keeps the bean in slot 0.
    super(_bindingComponent, _root, 1);
    this.im = im;
    this.sw = sw;
    this.title = title;
  }

  public abstract void setInfo(@Nullable AboutDeviceItemBean info);

  @Nullable
  public AboutDeviceItemBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default DataBindingComponent and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call, which inflates R.layout.about_device_item_layout
    // and returns it as this binding type.
    return ViewDataBinding.<AboutDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.about_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AboutDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.about_device_item_layout, null, false, component);
  }

  public static AboutDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must be the root of about_device_item_layout.
    return (AboutDeviceItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.about_device_item_layout);
  }
}
