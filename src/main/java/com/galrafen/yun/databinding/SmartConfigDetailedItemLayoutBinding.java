/*
 * Holds the views of the smart_config_detailed_item_layout layout, with car and people as text
 * views, an arrow image and a guideline, plus one bound SmartConfigItemBean variable. The static
 * factories inflate that layout or wrap an already inflated view through ViewDataBinding, which
 * supplies the concrete subclass. getBean returns only what the subclass's setBean stored.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.SmartConfigItemBean;

/**
 * Callers use the view fields directly and hand the bean to setBean, leaving the bean-to-text
 * mapping to the concrete subclass.
 */
public abstract class SmartConfigDetailedItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView car;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView people;

  /**
   * Null until setBean is called, and getBean returns it unchanged.
   */
  public SmartConfigItemBean mBean;

  public SmartConfigDetailedItemLayoutBinding(Object _bindingComponent, View _root,
      TextView car, Guideline gl1, AppCompatImageView ivArrow,
      TextView people) {
    // The 1 gives a single observed local slot, for the bean.
    super(_bindingComponent, _root, 1);
    this.car = car;
    this.gl1 = gl1;
    this.ivArrow = ivArrow;
    this.people = people;
  }

  /**
   * Implementations must also assign mBean, because getBean reads only that field.
   */
  public abstract void setBean(@Nullable SmartConfigItemBean bean);

  @Nullable
  public SmartConfigItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout and returns the binding registered for its layout
    // id; attachToRoot is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_config_detailed_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmartConfigDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.smart_config_detailed_item_layout, null, false, component);
  }

  /**
   * The view must already have been inflated from smart_config_detailed_item_layout, because the
   * binding is looked up by that layout id.
   */
  public static SmartConfigDetailedItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartConfigDetailedItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SmartConfigDetailedItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_config_detailed_item_layout);
  }
}
