/*
 * Holds the three views of the smart config layout as public final fields, assigned once by the
 * constructor, so a screen reaches the image, list and title without looking them up.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.smart_config_layout: the views SmartConfigFragment.java reads.
 */
public abstract class SmartConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView im;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TitleViewForStandard title;

  public SmartConfigLayoutBinding(Object bindingComponent, View root,
      ImageView im,
      RecyclerView rv,
      TitleViewForStandard title) {
    // Zero is passed as the count of observed local fields because this layout declares no
    // observable variables.
    super(bindingComponent, root, 0);
    this.im = im;
    this.rv = rv;
    this.title = title;
  }
}
