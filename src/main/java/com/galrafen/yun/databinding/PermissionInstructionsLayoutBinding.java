/*
 * Declares the handles for a layout with two constraint containers and a title view, the two
 * observable strings it displays, and static factories that inflate or bind
 * R.layout.permission_instructions_layout through ViewDataBinding. The concrete subclass supplies
 * the views to the constructor and implements both abstract setters. The getters return whatever
 * those setters, or direct assignments, last stored, and null before that.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class PermissionInstructionsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Despite its name, this holds a string shown in a text view, not an Android Context.
   */
  @Nullable
  public ObservableField<String> mContext;

  @Nullable
  public ObservableField<String> mPermission;

  public PermissionInstructionsLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
      AppCompatTextView title) {
    // 2 sizes the observable slots the subclass registers with updateRegistration(): slot 0 for
    // permission and slot 1 for context.
    super(_bindingComponent, _root, 2);
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.title = title;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  public abstract void setPermission(@Nullable ObservableField<String> permission);

  @Nullable
  public ObservableField<String> getPermission() {
    return mPermission;
  }

  @NonNull
  public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component; the caller attaches the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned unattached.
    return (PermissionInstructionsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_instructions_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PermissionInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PermissionInstructionsLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_instructions_layout, null, false, component);
  }

  public static PermissionInstructionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionInstructionsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was inflated from permission_instructions_layout.
    return (PermissionInstructionsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.permission_instructions_layout);
  }
}
