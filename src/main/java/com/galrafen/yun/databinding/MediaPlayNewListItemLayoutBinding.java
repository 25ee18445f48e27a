/*
 * Declares the views and variables of media_play_new_list_item_layout that callers reach, and
 * provides static inflate and bind factories. All four inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;

public abstract class MediaPlayNewListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final TextView t2;

  /**
   * Assigning this field directly skips setBean, so no listener is registered and no rebind is
   * requested; getBean still returns whatever was stored.
   */
  public DeviceInfoBean bean;

  public ObservableField<Boolean> show;

  public MediaPlayNewListItemLayoutBinding(Object _bindingComponent, View _root,
      AppCompatImageView im, TextView t2) {
    // The 2 reserves observable slots 0 and 1, which the subclass uses for bean and show in
    // updateRegistration.
    super(_bindingComponent, _root, 2);
    this.im = im;
    this.t2 = t2;
  }

  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return show;
  }

  @NonNull
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the inflated root comes back detached and without
    // layout params from a parent.
    return ViewDataBinding.<MediaPlayNewListItemLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MediaPlayNewListItemLayoutBinding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout, parent, attachToParent, component);
  }

  public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MediaPlayNewListItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.media_play_new_list_item_layout);
  }
}
