/*
 * Declares the view fields and two observable String variables for the standard_type_select_layout
 * layout, plus static factories that inflate that layout or bind an already inflated view.
 * Factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call the base class's bind or inflateInternal and cast the result to
 * this type. The variable setters are abstract; the subclass implements them together with the
 * view updates.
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

public abstract class StandardTypeSelectLayoutBinding extends ViewDataBinding {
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

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final View v1;

  /**
   * Raw ObservableField types; getTitle() and getContext() return them as ObservableField<String>
   * through an unchecked conversion.
   */
  public ObservableField mTitle;

  public ObservableField mContext;

  public StandardTypeSelectLayoutBinding(Object _bindingComponent, View _root, TextView cancle,
      ConstraintLayout cl, TextView context, Guideline gl, ConstraintLayout reTitle,
      ConstraintLayout root, RecyclerView rv, TextView title, View v1) {
    // 2 is the number of observable slots the base class reserves, one each for title and context.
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

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getTitle() {
    return mTitle;
  }

  /**
   * Wraps a view already inflated from standard_type_select_layout; nothing new is inflated.
   */
  public static StandardTypeSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StandardTypeSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StandardTypeSelectLayoutBinding) bind(component, view, R.layout.standard_type_select_layout);
  }

  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (StandardTypeSelectLayoutBinding) inflateInternal(inflater, R.layout.standard_type_select_layout,root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StandardTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view stays detached until added elsewhere.
    return (StandardTypeSelectLayoutBinding) inflateInternal(inflater, R.layout.standard_type_select_layout,null, false, component);
  }

  public abstract void setTitle(@Nullable ObservableField<String> title);
}
