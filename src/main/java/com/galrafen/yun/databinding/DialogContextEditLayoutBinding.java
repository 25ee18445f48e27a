/*
 * Declares the views and observable variables of the context-edit dialog layout, along with the
 * static ways to obtain a binding for it. The view fields are fixed at construction. The three
 * ObservableField fields are written only through the abstract setters, which a generated subclass
 * implements to register listeners and schedule rebinds; the getters return the fields directly.
 * inflate creates the layout's views, and bind attaches to views that were already inflated from
 * that layout.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class DialogContextEditLayoutBinding extends ViewDataBinding {
  /**
   * getContext reads this field back. The name context belongs to the EditText field below, not to
   * this one.
   */
  public ObservableField contextText;

  public ObservableField titleShow;

  public ObservableField isShow;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final EditText context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final AppCompatImageView ivShow;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final AppCompatTextView textLeft;

  @NonNull
  public final AppCompatTextView textRight;

  @NonNull
  public final AppCompatTextView title;

  public DialogContextEditLayoutBinding(Object _bindingComponent, View _root,
      AppCompatImageView clear, EditText context, ConstraintLayout dialogCl,
      ConstraintLayout dialogClRoot, Guideline gl1, AppCompatImageView ivShow, Guideline line2,
      AppCompatTextView textLeft, AppCompatTextView textRight, AppCompatTextView title) {
    // The 3 is the number of observable slots. It matches local ids 0 to 2, which the subclass
    // registers for titleShow, isShow and context.
    super(_bindingComponent, _root, 3);
    this.clear = clear;
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gl1 = gl1;
    this.ivShow = ivShow;
    this.line2 = line2;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return contextText;
  }

  public abstract void setIsShow(@Nullable ObservableField<Boolean> isShow);

  @Nullable
  public ObservableField<Boolean> getIsShow() {
    return isShow;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShow;
  }

  @NonNull
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to whatever default DataBindingComponent is set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false means the root view is created without being added
    // to any parent.
    return (DialogContextEditLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_context_edit_layout, null, false, component);
  }

  @NonNull
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContextEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent as part of inflation.
    return (DialogContextEditLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_context_edit_layout, parent, attachToParent, component);
  }

  public static DialogContextEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContextEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dialog_context_edit_layout inflation, since the
    // result is cast to this binding type.
    return (DialogContextEditLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_context_edit_layout);
  }
}
