/*
 * Holds the views of one layout as public final fields for a screen to read. It passes the root
 * view and the binding component on to ViewDataBinding.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.channel_encode_config_gun_ball_layout: its views and variables; ChannelEncodeConfigGunBallLayoutBindingImpl binds them.
 */
public abstract class ChannelEncodeConfigGunBallLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final RecyclerView channelChannelEncodeSetLayoutRl;
  @NonNull
  public final TitleViewForStandard channelChannelEncodeSetLayoutTitle;


  /**
   * The root view comes first and the binding component last, unlike the other bindings here, so
   * callers must pass the arguments in this order.
   */
  public ChannelEncodeConfigGunBallLayoutBinding(View root,
      FrameLayout fl,
      RecyclerView channelChannelEncodeSetLayoutRl,
      TitleViewForStandard channelChannelEncodeSetLayoutTitle,
      Object bindingComponent) {
    // The zero tells ViewDataBinding that no observable fields are tracked, so no data change can
    // mark this binding dirty.
    super(bindingComponent, root, 0);
    this.fl = fl;
    this.channelChannelEncodeSetLayoutRl = channelChannelEncodeSetLayoutRl;
    this.channelChannelEncodeSetLayoutTitle = channelChannelEncodeSetLayoutTitle;
  }

}
