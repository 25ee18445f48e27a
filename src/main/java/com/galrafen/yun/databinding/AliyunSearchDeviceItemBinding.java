/*
 * Exposes typed references to the views of the search device item layout and builds the binding in
 * one of two ways: by inflating that layout or by binding an already inflated view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their siblings. So each path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout id, and the
 * result is cast to this type. The views are final fields, set once in the constructor.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class AliyunSearchDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final TextView tvDN;

  @NonNull
  public final TextView tvIp;

  /**
   * The trailing 0 tells ViewDataBinding there are no observable fields to track, so no model
   * change marks this binding dirty.
   */
  public AliyunSearchDeviceItemBinding(Object _bindingComponent, View _root,
      Guideline gl, ImageView im, ImageView im2, TextView tvDN, TextView tvIp) {
    super(_bindingComponent, _root, 0);
    this.gl = gl;
    this.im = im;
    this.im2 = im2;
    this.tvDN = tvDN;
    this.tvIp = tvIp;
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only provides layout
    // parameters. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AliyunSearchDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aliyun_search_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AliyunSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller is responsible for placing the returned root
    // view.
    return (AliyunSearchDeviceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aliyun_search_device_item, null, false, component);
  }

  public static AliyunSearchDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AliyunSearchDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from this layout.
    return (AliyunSearchDeviceItemBinding)ViewDataBinding.bind(component, view, R.layout.aliyun_search_device_item);
  }
}
