/*
 * Holds four views of its layout as public final fields that screens read directly. A subclass
 * supplies them once through this constructor, after finding them in the inflated tree.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.add_device_wifi_distribution_network_layout: the views AddDeviceWiFiDistributionNetworkFragment.java reads.
 */
public abstract class AddDeviceWifiDistributionNetworkLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TitleViewForStandard deviceApLayoutTitle;
  @NonNull
  public final TextView deviceApLayoutTv3;
  @NonNull
  public final TextView deviceApLayoutTv4;
  @NonNull
  public final ConstraintLayout rood;

  public AddDeviceWifiDistributionNetworkLayoutBinding(Object bindingComponent, View root,
      TitleViewForStandard deviceApLayoutTitle,
      TextView deviceApLayoutTv3,
      TextView deviceApLayoutTv4,
      ConstraintLayout rood) {
    // 0 is the count of local observable fields this binding tracks, so the base sets up no
    // listeners for field changes.
    super(bindingComponent, root, 0);
    this.deviceApLayoutTitle = deviceApLayoutTitle;
    this.deviceApLayoutTv3 = deviceApLayoutTv3;
    this.deviceApLayoutTv4 = deviceApLayoutTv4;
    this.rood = rood;
  }
}
