/*
 * Holds the single text view of one item layout, for callers to fill in directly.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.offline_help_item_layout: the views DeviceHelpForOfflineAdapter.java reads.
 */
public abstract class OfflineHelpItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemDialogMsgListSTxt;

  public OfflineHelpItemLayoutBinding(Object bindingComponent, View root,
      TextView itemDialogMsgListSTxt) {
    // Zero observer slots, because this layout watches no observables.
    super(bindingComponent, root, 0);
    this.itemDialogMsgListSTxt = itemDialogMsgListSTxt;
  }
}
