/*
 * Holds typed references to six views of register_agree_privacy_layout and provides the static
 * entry points that inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal() with that layout id, and bind() ends in
 * ViewDataBinding.bind(). The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class RegisterAgreePrivacyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatImageView agreeIm;

  @NonNull
  public final AppCompatTextView argee;

  @NonNull
  public final AppCompatTextView refuse;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  public RegisterAgreePrivacyLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView agree, AppCompatImageView agreeIm,
      AppCompatTextView argee, AppCompatTextView refuse, ConstraintLayout root,
      AppCompatTextView title) {
    // The third argument is the number of observable fields this binding watches. It is 0 here,
    // and the implementing class registers none.
    super(_bindingComponent, _root, 0);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.argee = argee;
    this.refuse = refuse;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RegisterAgreePrivacyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_agree_privacy_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterAgreePrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RegisterAgreePrivacyLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_agree_privacy_layout, null, false, component);
  }

  public static RegisterAgreePrivacyLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as one found in an existing hierarchy, instead
    // of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterAgreePrivacyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of register_agree_privacy_layout, because that layout id selects
    // the binding class to build.
    return (RegisterAgreePrivacyLayoutBinding)ViewDataBinding.bind(component, view, R.layout.register_agree_privacy_layout);
  }
}
