/*
 * Declares the binding for one channel row: the row's root layout as a field, and a share item
 * bean that the subclass renders.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.bean.ShareAdapterItemBean;

/**
 * Binding for R.layout.share_time_context_channel_item_layout: the views ShareDeviceForChannelAdapter.java reads and its variables.
 */
public abstract class ShareTimeContextChannelItemLayoutBinding extends ViewDataBinding {

  /**
   * The subclass passes the same view as both this field and the constructor's _root argument.
   */
  @NonNull
  public final ConstraintLayout root;

  @Nullable
  protected ShareAdapterItemBean mBean;

  public ShareTimeContextChannelItemLayoutBinding(Object bindingComponent, View _root,
      ConstraintLayout root) {
    // Zero tracked fields, so edits inside the bean are shown only after setBean is called again.
    super(bindingComponent, _root, 0);
    this.root = root;
  }

  public abstract void setBean(@Nullable ShareAdapterItemBean bean);
}
