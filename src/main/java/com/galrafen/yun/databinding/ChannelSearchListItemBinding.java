/*
 * Exposes the eleven views of a channel search row as public final fields, including its
 * ConstraintLayout as clRoot. The constructor fills them once, and ViewDataBinding keeps the root
 * and the binding component.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.channel_search_list_item: the views ChannelSearchListAdapter.java reads.
 */
public abstract class ChannelSearchListItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final ImageView ivEdit;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final ImageView ivSelect;
  @NonNull
  public final TextView tvAdded;
  @NonNull
  public final TextView tvAgreementText;
  @NonNull
  public final TextView tvChannel;
  @NonNull
  public final TextView tvIPText;
  @NonNull
  public final TextView tvMacText;
  @NonNull
  public final TextView tvSerialNumberText;
  @NonNull
  public final TextView tvUserNameText;

  /**
   * Arguments are stored in order into the same-named fields. In ChannelSearchListItemBindingImpl,
   * clRoot is slot 0, the same view as root.
   */
  public ChannelSearchListItemBinding(Object bindingComponent, View root,
      ConstraintLayout clRoot,
      ImageView ivEdit,
      ImageView ivIcon,
      ImageView ivSelect,
      TextView tvAdded,
      TextView tvAgreementText,
      TextView tvChannel,
      TextView tvIPText,
      TextView tvMacText,
      TextView tvSerialNumberText,
      TextView tvUserNameText) {
    // The zero registers no observable fields with ViewDataBinding.
    super(bindingComponent, root, 0);
    this.clRoot = clRoot;
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvAdded = tvAdded;
    this.tvAgreementText = tvAgreementText;
    this.tvChannel = tvChannel;
    this.tvIPText = tvIPText;
    this.tvMacText = tvMacText;
    this.tvSerialNumberText = tvSerialNumberText;
    this.tvUserNameText = tvUserNameText;
  }
}
