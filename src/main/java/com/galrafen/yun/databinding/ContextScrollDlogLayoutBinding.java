/*
 * Declares typed handles to the views of context_scroll_dlog_layout, two observable visibility
 * inputs, and static factories that inflate that layout or bind an existing view of it. Callers
 * get an instance from inflate or bind, then pass ObservableField<Boolean> values to setTitleShow
 * and setGropShow. The subclass implements those setters and turns the values into view
 * visibility. The getters only read back what the setters stored.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class ContextScrollDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ScrollView scrollviewContext;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * Holds the value last passed to setTitleShow. Only the subclass setter assigns it, so
   * getTitleShow returns null until that setter runs.
   */
  public ObservableField mTitleShow;

  /**
   * Holds the value last passed to setGropShow. It is null until setGropShow runs.
   */
  public ObservableField mGropShow;

  public ContextScrollDlogLayoutBinding(Object _bindingComponent, View _root,
      TextView context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot,
      Guideline gline1, View line2, View line3, ScrollView scrollviewContext, TextView textLeft,
      TextView textRight, TextView title) {
    // The 2 is the number of observable slots. The implementation registers TitleShow in slot 0
    // and GropShow in slot 1, so another observable input needs a higher count here.
    super(_bindingComponent, _root, 2);
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line2 = line2;
    this.line3 = line3;
    this.scrollviewContext = scrollviewContext;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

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

  @NonNull
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload with the default component, which inflates with no parent and
    // attachToRoot false, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With a null root,
    // the root element's layout parameters are not resolved against a parent.
    return (ContextScrollDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.context_scroll_dlog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContextScrollDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContextScrollDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.context_scroll_dlog_layout, null, false, component);
  }

  public static ContextScrollDlogLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated context_scroll_dlog_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextScrollDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContextScrollDlogLayoutBinding) ViewDataBinding.bind(component, view, R.layout.context_scroll_dlog_layout);
  }
}
