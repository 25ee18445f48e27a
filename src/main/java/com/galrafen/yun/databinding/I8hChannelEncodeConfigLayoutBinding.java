/*
 * Abstract base for a layout binding that exposes three views, including a title view and a
 * RecyclerView, as public final fields. Its static inflate and bind entry points default the
 * binding component and all target the same layout resource. Its constructor takes the root first
 * and the binding component last, and the concrete subclass in
 * I8hChannelEncodeConfigLayoutBindingImpl calls it in that order.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hChannelEncodeConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView channelChannelEncodeSetLayoutRl;

  @NonNull
  public final TitleViewForStandard channelChannelEncodeSetLayoutTitle;

  @NonNull
  public final FrameLayout fl;

  /**
   * The parameter order here is root, then three views, then component, which differs from the
   * other base bindings; callers must pass arguments in this exact order.
   */
  public I8hChannelEncodeConfigLayoutBinding(View _root,
      FrameLayout fl, RecyclerView channelChannelEncodeSetLayoutRl,
      TitleViewForStandard channelChannelEncodeSetLayoutTitle, Object _bindingComponent) {
    // Zero observable fields: this layout has no variables to watch.
    super(_bindingComponent, _root, 0);
    this.channelChannelEncodeSetLayoutRl = channelChannelEncodeSetLayoutRl;
    this.channelChannelEncodeSetLayoutTitle = channelChannelEncodeSetLayoutTitle;
    this.fl = fl;
  }

  @NonNull
  public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is unattached and gets no parent layout params.
    return ViewDataBinding.<I8hChannelEncodeConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_channel_encode_config_layout, null, false, component);
  }

  @NonNull
  public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, but with the default binding component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hChannelEncodeConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When a parent is given and attachToParent is false, the root takes layout params from the
    // parent but is not added to it.
    return ViewDataBinding.<I8hChannelEncodeConfigLayoutBinding>inflateInternal(inflater, R.layout.i8h_channel_encode_config_layout, parent, attachToParent, component);
  }

  public static I8hChannelEncodeConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hChannelEncodeConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout id.
    return (I8hChannelEncodeConfigLayoutBinding)bind(component, view, R.layout.i8h_channel_encode_config_layout);
  }
}
