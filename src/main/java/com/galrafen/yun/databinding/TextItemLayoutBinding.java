/*
 * Keeps the single text view of the text item layout as a public final field, assigned once in the
 * constructor, with zero observed fields registered.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.text_item_layout: the views AlarmTypeSelectionAdapter.java, StandardTypeSelectAdapter.java, TypeSelectAdapter.java reads.
 */
public abstract class TextItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView tv;

  public TextItemLayoutBinding(Object bindingComponent, View root,
      TextView tv) {
    super(bindingComponent, root, 0);
    this.tv = tv;
  }
}
