/*
 * Exposes the views of the channel management layout as public final fields. The constructor fills
 * them once from views that a subclass finds, and nothing here binds data to them.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.channel_manage_layout: the views ChannelManageFragment.java reads.
 */
public abstract class ChannelManageLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View ctModifyDelete;
  @NonNull
  public final TextView noData;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final TextView tvAutoBind;
  @NonNull
  public final TextView tvDelete;
  @NonNull
  public final TextView tvModify;

  /**
   * Each argument goes into the field of the same name. The root view is kept by ViewDataBinding,
   * not by a field here.
   */
  public ChannelManageLayoutBinding(Object bindingComponent, View root,
      View ctModifyDelete,
      TextView noData,
      RecyclerView rv,
      TitleViewForStandard title,
      TextView tvAutoBind,
      TextView tvDelete,
      TextView tvModify) {
    // Zero observable fields are registered with ViewDataBinding, so a data change never marks
    // this binding dirty.
    super(bindingComponent, root, 0);
    this.ctModifyDelete = ctModifyDelete;
    this.noData = noData;
    this.rv = rv;
    this.title = title;
    this.tvAutoBind = tvAutoBind;
    this.tvDelete = tvDelete;
    this.tvModify = tvModify;
  }
}
