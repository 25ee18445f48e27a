/*
 * Exposes the four views of the channel search layout as public final fields, set once by the
 * constructor from views a subclass finds.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.channel_manage_search_layout: the views ChannelManageSearchFragment.java reads.
 */
public abstract class ChannelManageSearchLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView noData;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final TextView tvConfirm;

  /**
   * Each view argument goes into the same-named field; the root stays with ViewDataBinding.
   */
  public ChannelManageSearchLayoutBinding(Object bindingComponent, View root,
      TextView noData,
      RecyclerView rv,
      TitleViewForStandard title,
      TextView tvConfirm) {
    // No observable fields are tracked, so data changes never mark this binding dirty.
    super(bindingComponent, root, 0);
    this.noData = noData;
    this.rv = rv;
    this.title = title;
    this.tvConfirm = tvConfirm;
  }
}
