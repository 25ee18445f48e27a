/*
 * Holds two plain views and a RecyclerView from one layout, with no bindable variables.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.preview_channel_list_layout: the views I8hMediaPlayChannelFragment.java reads.
 */
public abstract class PreviewChannelListLayoutBinding extends ViewDataBinding {

  @NonNull
  public final View closeList;
  @NonNull
  public final View root2;
  @NonNull
  public final RecyclerView rv;

  public PreviewChannelListLayoutBinding(Object bindingComponent, View root,
      View closeList,
      View root2,
      RecyclerView rv) {
    // Zero observer slots; the three references are stored as given and never reassigned.
    super(bindingComponent, root, 0);
    this.closeList = closeList;
    this.root2 = root2;
    this.rv = rv;
  }
}
