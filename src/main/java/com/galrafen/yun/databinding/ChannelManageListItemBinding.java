/*
 * Exposes the eleven views of a channel list row as public final fields, including the row's
 * ConstraintLayout as clRoot. A subclass finds the views and passes them to the constructor, while
 * ViewDataBinding holds the root and the binding component.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.channel_manage_list_item: the views ChannelListAdapter.java reads.
 */
public abstract class ChannelManageListItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final ImageView ivAdd;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final ImageView ivSelect;
  @NonNull
  public final TextView tvAgreementText;
  @NonNull
  public final TextView tvChannel;
  @NonNull
  public final TextView tvIPText;
  @NonNull
  public final TextView tvMacText;
  @NonNull
  public final TextView tvPasswordText;
  @NonNull
  public final TextView tvSerialNumberText;
  @NonNull
  public final TextView tvUserNameText;

  /**
   * Arguments are stored in order into the fields of the same name. In
   * ChannelManageListItemBindingImpl, clRoot receives slot 0, the same view as root, so the root
   * reaches this constructor twice.
   */
  public ChannelManageListItemBinding(Object bindingComponent, View root,
      ConstraintLayout clRoot,
      ImageView ivAdd,
      ImageView ivIcon,
      ImageView ivSelect,
      TextView tvAgreementText,
      TextView tvChannel,
      TextView tvIPText,
      TextView tvMacText,
      TextView tvPasswordText,
      TextView tvSerialNumberText,
      TextView tvUserNameText) {
    // The zero means no observable fields are registered with ViewDataBinding.
    super(bindingComponent, root, 0);
    this.clRoot = clRoot;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvAgreementText = tvAgreementText;
    this.tvChannel = tvChannel;
    this.tvIPText = tvIPText;
    this.tvMacText = tvMacText;
    this.tvPasswordText = tvPasswordText;
    this.tvSerialNumberText = tvSerialNumberText;
    this.tvUserNameText = tvUserNameText;
  }
}
