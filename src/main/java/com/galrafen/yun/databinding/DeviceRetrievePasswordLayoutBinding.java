/*
 * Holds the next button and title bar of the retrieve-password screen as final fields, stored as
 * the subclass passes them. It has no variables, and the 0 passed to super reserves no observer
 * slots.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.device_retrieve_password_layout: the views DeviceRetrievePasswordFragment.java reads.
 */
public abstract class DeviceRetrievePasswordLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView next;
  @NonNull
  public final TitleViewForStandard title;

  public DeviceRetrievePasswordLayoutBinding(Object bindingComponent, View root,
      ImageView next,
      TitleViewForStandard title) {
    super(bindingComponent, root, 0);
    this.next = next;
    this.title = title;
  }
}
