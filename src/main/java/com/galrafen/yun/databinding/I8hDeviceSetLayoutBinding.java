/*
 * Declares the binding of the i8h device set screen: a RecyclerView, a delete text view and a
 * title, each final and set once through the constructor.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.i8h_device_set_layout: the views I8hDeviceSetFragment.java reads.
 */
public abstract class I8hDeviceSetLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView baseBody;
  @NonNull
  public final TextView delete;
  @NonNull
  public final TitleViewForStandard title;

  public I8hDeviceSetLayoutBinding(Object bindingComponent, View root,
      RecyclerView baseBody,
      TextView delete,
      TitleViewForStandard title) {
    // 0 observable fields and no variables, so nothing here triggers a rebind after the first one.
    super(bindingComponent, root, 0);
    this.baseBody = baseBody;
    this.delete = delete;
    this.title = title;
  }
}
