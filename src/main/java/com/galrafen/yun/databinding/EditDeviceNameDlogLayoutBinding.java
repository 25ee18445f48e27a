/*
 * Declares the views and the three observable variables of the edit_device_name_dlog layout, plus
 * static ways to get an instance. inflate creates the views from that layout, and bind attaches to
 * views already inflated from it. The view fields are fixed at construction. The variables change
 * through abstract setters that an implementation supplies, while the getters return the stored
 * fields. Overloads without a component pass DataBindingUtil's default component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class EditDeviceNameDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final Guideline line2;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * Stored by setTitleShow; the implementation shows title when it holds true and hides it when it
   * holds false or null.
   */
  public ObservableField<Boolean> mTitleShow;

  /**
   * Controls whether textLeft is visible.
   */
  public ObservableField<Boolean> mGropShow;

  /**
   * Holds the EditText's text in both directions: it fills the field, and user edits are written
   * back into it.
   */
  public ObservableField<String> mContext;

  public EditDeviceNameDlogLayoutBinding(Object _bindingComponent, View _root,
      ImageView clear, EditText context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
      Guideline gline1, Guideline line2, TextView textLeft, TextView textRight, TextView title) {
    // The 3 is how many observed fields the superclass tracks, matching local ids 0 to 2 for
    // titleShow, gropShow and context.
    super(_bindingComponent, _root, 3);
    this.clear = clear;
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line2 = line2;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  /**
   * Change the variable through this setter rather than the public field, so the field is
   * registered and a rebind is requested.
   */
  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return mTitleShow;
  }

  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    return mGropShow;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return mContext;
  }

  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_name_dlog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_name_dlog_layout, null, false, component);
  }

  public static EditDeviceNameDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNameDlogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, or the cast fails.
    return (EditDeviceNameDlogLayoutBinding) ViewDataBinding.bind(component, view, R.layout.edit_device_name_dlog_layout);
  }
}
