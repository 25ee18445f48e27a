/*
 * Gives typed access to the list and title views of devcie_base_info_layout, plus static factories
 * that inflate that layout or bind an existing view of it. There are no binding variables. rv is a
 * RecyclerView, and its adapter and layout manager are not set in this class. title is a
 * TitleViewForStandard.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DevcieBaseInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  public DevcieBaseInfoLayoutBinding(Object _bindingComponent, View _root, RecyclerView rv,
      TitleViewForStandard title) {
    // The 0 means no observable slots, because the layout declares no variables.
    super(_bindingComponent, _root, 0);
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the tree to root, and a null root leaves the
    // root element's layout parameters unresolved.
    return (DevcieBaseInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.devcie_base_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DevcieBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DevcieBaseInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.devcie_base_info_layout, null, false, component);
  }

  public static DevcieBaseInfoLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated devcie_base_info_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevcieBaseInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DevcieBaseInfoLayoutBinding) ViewDataBinding.bind(component, view, R.layout.devcie_base_info_layout);
  }
}
