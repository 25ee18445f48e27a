/*
 * Exposes the views of a sharing-rule screen: the title, the device name, the share content, the
 * time range and period texts, and two plain layout views. These are final fields the subclass
 * fills in constructor order. No variables are declared, so any text must be set through the
 * public view fields.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.share_sharer_rule_show_layout: the views SharerRuleFragment.java reads.
 */
public abstract class ShareSharerRuleShowLayoutBinding extends ViewDataBinding {

  /**
   * Typed as View, like shareDeviceLayoutLine4, so the layout can use any class for it.
   */
  @NonNull
  public final View shareDeviceLayoutClCh;
  @NonNull
  public final TextView shareDeviceLayoutDeviceName;
  @NonNull
  public final View shareDeviceLayoutLine4;
  @NonNull
  public final TextView shareDeviceLayoutShareContext;
  @NonNull
  public final TextView shareDeviceLayoutShareTimeContext;
  @NonNull
  public final TextView shareDeviceLayoutShareTimeQuantum;
  @NonNull
  public final TitleViewForStandard shareDeviceLayoutTitle;

  public ShareSharerRuleShowLayoutBinding(Object bindingComponent, View root,
      View shareDeviceLayoutClCh,
      TextView shareDeviceLayoutDeviceName,
      View shareDeviceLayoutLine4,
      TextView shareDeviceLayoutShareContext,
      TextView shareDeviceLayoutShareTimeContext,
      TextView shareDeviceLayoutShareTimeQuantum,
      TitleViewForStandard shareDeviceLayoutTitle) {
    // Zero tracked fields, matching the absence of any observable variable.
    super(bindingComponent, root, 0);
    this.shareDeviceLayoutClCh = shareDeviceLayoutClCh;
    this.shareDeviceLayoutDeviceName = shareDeviceLayoutDeviceName;
    this.shareDeviceLayoutLine4 = shareDeviceLayoutLine4;
    this.shareDeviceLayoutShareContext = shareDeviceLayoutShareContext;
    this.shareDeviceLayoutShareTimeContext = shareDeviceLayoutShareTimeContext;
    this.shareDeviceLayoutShareTimeQuantum = shareDeviceLayoutShareTimeQuantum;
    this.shareDeviceLayoutTitle = shareDeviceLayoutTitle;
  }
}
