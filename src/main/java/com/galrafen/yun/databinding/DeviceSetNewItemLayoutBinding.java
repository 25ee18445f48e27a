/*
 * Holds the two images and one text view of an item row as final fields, stored as given. No
 * variables are declared and no observer slots are reserved.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.device_set_new_item_layout: the views AdvancedConfigAdapter.java reads.
 */
public abstract class DeviceSetNewItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView im;
  @NonNull
  public final ImageView im2;
  @NonNull
  public final TextView tv;

  /**
   * im and im2 are both ImageViews, so their argument order must match what the subclass passes,
   * or the fields get swapped without a compile error.
   */
  public DeviceSetNewItemLayoutBinding(Object bindingComponent, View root,
      ImageView im,
      ImageView im2,
      TextView tv) {
    super(bindingComponent, root, 0);
    this.im = im;
    this.im2 = im2;
    this.tv = tv;
  }
}
