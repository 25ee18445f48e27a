/*
 * Base binding for the search title bar: it holds the back, clear and search-icon ImageViews and
 * the search EditText, and gives static bind() and inflate() entry points. The overloads without a
 * component pass the default DataBindingComponent down to the deprecated variants, which do the
 * work through ViewDataBinding.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class TitleViewForSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIm;

  public TitleViewForSearchLayoutBinding(Object _bindingComponent, View _root,
      ImageView back, ImageView clear, EditText search, ImageView searchIm) {
    // The 0 means there are no observed fields, since this layout declares no variables.
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.clear = clear;
    this.search = search;
    this.searchIm = searchIm;
  }

  public static TitleViewForSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForSearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding class registered for this
    // layout id.
    return (TitleViewForSearchLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_for_search_layout);
  }

  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the standard LayoutInflater uses root only to size the layout
    // params and does not add the view to it.
    return (TitleViewForSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleViewForSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root gives the inflated view no parent layout params.
    return (TitleViewForSearchLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_search_layout, null, false, component);
  }
}
