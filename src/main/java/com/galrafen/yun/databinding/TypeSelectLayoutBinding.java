/*
 * Declares the views and two String ObservableField variables, title and context, exposed by a
 * binding of R.layout.type_select_layout. It also provides static factories that inflate the
 * layout or bind an existing view. The abstract setters are left to subclasses, and the getters
 * return the stored fields.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public abstract class TypeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView context;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  /**
   * A field named root, separate from the getRoot() every binding has; the subclass decides which
   * view it holds.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v1;

  /**
   * Raw fields, returned as ObservableField<String> through an unchecked conversion.
   */
  public ObservableField mTitle;

  public ObservableField mContext;

  public TypeSelectLayoutBinding(Object _bindingComponent, View _root,
      TextView cancle, ConstraintLayout cl, TextView context, Guideline gl,
      ConstraintLayout reTitle, ConstraintLayout root, RecyclerView rv, TextView title, View v1) {
    // Two observer slots are reserved, one each for title and context.
    super(_bindingComponent, _root, 2);
    this.cancle = cancle;
    this.cl = cl;
    this.context = context;
    this.gl = gl;
    this.reTitle = reTitle;
    this.root = root;
    this.rv = rv;
    this.title = title;
    this.v1 = v1;
  }

  /**
   * mTitle holds the observable while title holds the TextView; the names differ only by the m
   * prefix.
   */
  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return mTitle;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  @NonNull
  public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, as bind(View) does too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.type_select_layout and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.type_select_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // where it is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.type_select_layout, null, false, component);
  }

  public static TypeSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TypeSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view holds R.layout.type_select_layout.
    return (TypeSelectLayoutBinding)bind(component, view, R.layout.type_select_layout);
  }
}
