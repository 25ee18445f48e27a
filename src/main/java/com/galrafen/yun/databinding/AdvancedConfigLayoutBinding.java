/*
 * Exposes the list and title views of its layout as fields filled once by a subclass constructor.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.advanced_config_layout: the views AdvancedConfigFragment.java, I8HAdvancedConfigFragment.java reads.
 */
public abstract class AdvancedConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TitleViewForStandard title;

  public AdvancedConfigLayoutBinding(Object bindingComponent, View root,
      RecyclerView rv,
      TitleViewForStandard title) {
    // 0 local observable fields, so no field-change listeners are set up.
    super(bindingComponent, root, 0);
    this.rv = rv;
    this.title = title;
  }
}
