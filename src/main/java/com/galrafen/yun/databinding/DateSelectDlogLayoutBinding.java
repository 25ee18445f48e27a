/*
 * Exposes typed handles to the views of date_select_dlog_layout and static factories that inflate
 * that layout or bind an existing view of it. The layout has no binding variables, so the class
 * only carries view references, each set once in the constructor. timePicker is a DatePicker and
 * dialogSure is a text view, and callers read or listen to them directly.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class DateSelectDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatTextView dialogSure;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DatePicker timePicker;

  @NonNull
  public final View v;

  @NonNull
  public final View v1;

  public DateSelectDlogLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout cl,
      AppCompatTextView dialogSure, Guideline gline1, ConstraintLayout root, DatePicker timePicker,
      View v, View v1) {
    // The 0 means no observable slots, and the implementation never registers one.
    super(_bindingComponent, _root, 0);
    this.cl = cl;
    this.dialogSure = dialogSure;
    this.gline1 = gline1;
    this.root = root;
    this.timePicker = timePicker;
    this.v = v;
    this.v1 = v1;
  }

  @NonNull
  public static DateSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DateSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. A null root leaves
    // the root element's layout parameters unresolved.
    return (DateSelectDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.date_select_dlog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DateSelectDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return (DateSelectDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.date_select_dlog_layout, null, false, component);
  }

  public static DateSelectDlogLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated date_select_dlog_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSelectDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateSelectDlogLayoutBinding) ViewDataBinding.bind(component, view, R.layout.date_select_dlog_layout);
  }
}
