/*
 * Holds typed references to eight views of register_type_selection_layout, including the Guideline
 * gl and the plain Views v1 and v2. It provides static inflate and bind entry points for that
 * layout. Each inflate overload ends in ViewDataBinding.inflateInternal(), and bind() ends in
 * ViewDataBinding.bind(). The non-deprecated overloads pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class RegisterTypeSelectionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancle;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout reTitle;

  @NonNull
  public final TextView registerEmail;

  @NonNull
  public final TextView registerPhone;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  public RegisterTypeSelectionLayoutBinding(Object _bindingComponent, View _root,
      TextView cancle, ConstraintLayout cl, Guideline gl,
      ConstraintLayout reTitle, TextView registerEmail, TextView registerPhone, View v1, View v2) {
    // The 0 is the count of observable fields this binding watches.
    super(_bindingComponent, _root, 0);
    this.cancle = cancle;
    this.cl = cl;
    this.gl = gl;
    this.reTitle = reTitle;
    this.registerEmail = registerEmail;
    this.registerPhone = registerPhone;
    this.v1 = v1;
    this.v2 = v2;
  }

  @NonNull
  public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes the cast valid, since inflateInternal() builds the
    // binding class for that layout.
    return (RegisterTypeSelectionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_type_selection_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegisterTypeSelectionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_type_selection_layout, null, false, component);
  }

  public static RegisterTypeSelectionLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already exists. The view must be the root of
    // register_type_selection_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterTypeSelectionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind() which binding class to create for the view.
    return (RegisterTypeSelectionLayoutBinding)ViewDataBinding.bind(component, view, R.layout.register_type_selection_layout);
  }
}
