/*
 * Declares the binding base for the media_play_new_list_item_layout2 layout: it holds the image
 * and text views, keeps three bindable variables whose setters a subclass implements, and offers
 * inflate and bind factories. Each factory without a component argument fills in DataBindingUtil's
 * default component and delegates to its deprecated overload, which does the actual inflation or
 * binding.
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

public abstract class MediaPlayNewListItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final AppCompatTextView t2;

  public DeviceInfoBean bean;

  public ObservableField<String> channelName;

  public ObservableField<Boolean> show;

  public MediaPlayNewListItemLayout2Binding(View _root, AppCompatImageView im, AppCompatTextView t2,
      Object _bindingComponent) {
    // The 3 reserves that many local field slots for observable registration, matching the three
    // variables declared below.
    super(_bindingComponent, _root, 3);
    this.im = im;
    this.t2 = t2;
  }

  /**
   * Abstract, so the subclass decides how assigning the bean registers it and schedules a rebind;
   * getBean returns the field as left by that setter.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  @Nullable
  public ObservableField<String> getChannelName() {
    return channelName;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return show;
  }

  @NonNull
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated root comes back unattached; the cast
    // relies on the layout id mapping to this binding type.
    return ((MediaPlayNewListItemLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_list_item_layout2, null, false, component));
  }

  @Deprecated
  @NonNull
  public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((MediaPlayNewListItemLayout2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_list_item_layout2, root, attachToRoot, component));
  }

  public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id tells the mapper which binding class to
    // create for it.
    return (MediaPlayNewListItemLayout2Binding)ViewDataBinding.bind(component, view, R.layout.media_play_new_list_item_layout2);
  }
}
