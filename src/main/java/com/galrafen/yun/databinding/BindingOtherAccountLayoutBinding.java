/*
 * Declares the views of the binding_other_account_layout layout, a FrameLayout, a RecyclerView and
 * a TitleViewForStandard, as public final fields, and provides static inflate and bind factories.
 * Each inflate overload ends in inflateInternal with R.layout.binding_other_account_layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class BindingOtherAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  public BindingOtherAccountLayoutBinding(View _root, FrameLayout fl, RecyclerView rv,
      TitleViewForStandard title, Object _bindingComponent) {
    // The trailing 0 is the number of observable fields this binding listens to; none are
    // registered.
    super(_bindingComponent, _root, 0);
    this.fl = fl;
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BindingOtherAccountLayoutBinding>inflateInternal(inflater, R.layout.binding_other_account_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BindingOtherAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingOtherAccountLayoutBinding>inflateInternal(inflater, R.layout.binding_other_account_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout, and the result is cast to this type.
   */
  public static BindingOtherAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingOtherAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BindingOtherAccountLayoutBinding)bind(component, view, R.layout.binding_other_account_layout);
  }
}
