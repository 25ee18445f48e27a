/*
 * Declares the binding type for the verification code layout. It exposes the outer and inner
 * containers, an edit field, an image, a label and two text buttons, plus one observable string
 * variable. The subclass implements the setter and keeps the variable and the edit field in step
 * in both directions. The static inflate and bind overloads pass this layout's resource id to
 * ViewDataBinding with either the default or a given component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class VerificationCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView argee;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText et;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final TextView refuse;

  /**
   * Holds slot 0, the layout's outermost ConstraintLayout, which is the same view the binding was
   * created on.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tv1;

  /**
   * Backs getContext. The subclass writes it in setContext and reads it when the edit text
   * changes.
   */
  public ObservableField contextValue;

  public VerificationCodeLayoutBinding(Object _bindingComponent, View _root,
      TextView argee, ConstraintLayout cl, EditText et, AppCompatImageView im, TextView refuse,
      ConstraintLayout root, AppCompatTextView tv1) {
    // One observable slot, used by the context field.
    super(_bindingComponent, _root, 1);
    this.argee = argee;
    this.cl = cl;
    this.et = et;
    this.im = im;
    this.refuse = refuse;
    this.root = root;
    this.tv1 = tv1;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  /**
   * Returns the observable text field, not an Android Context.
   */
  @Nullable
  public ObservableField<String> getContext() {
    return contextValue;
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and returns a detached view.
    return (VerificationCodeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.verification_code_layout, null, false, bindingComponent);
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VerificationCodeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.verification_code_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static VerificationCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerificationCodeLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VerificationCodeLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.verification_code_layout);
  }
}
