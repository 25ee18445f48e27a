/*
 * Declares the typed handle for context_dlog_layout. It has nine view fields filled by the
 * concrete subclass and two Boolean observables that control the visibility of title, textLeft and
 * line2. The inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.context_dlog_layout. Callers then pass the observables
 * through the abstract setters.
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

import com.galrafen.yun.R;

public abstract class ContextDlogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView context;

  @NonNull
  public final ConstraintLayout dialogCl;

  @NonNull
  public final ConstraintLayout dialogClRoot;

  @NonNull
  public final Guideline gline1;

  /**
   * line2 and line3 are plain Views, not text views; gropShow toggles only line2.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView title;

  /**
   * Both holders start null and are wired for change callbacks only when set through the setters.
   * A null holder or null value reads as false, which hides title, textLeft and line2.
   */
  public ObservableField<Boolean> gropShow;

  public ObservableField<Boolean> titleShow;

  /**
   * The argument order must match the casts in the subclass. context, textLeft, textRight and
   * title are all TextView, so a swap would compile silently.
   */
  public ContextDlogLayoutBinding(Object _bindingComponent, View _root,
      TextView context, ConstraintLayout dialogCl, ConstraintLayout dialogClRoot, Guideline gline1,
      View line2, View line3, TextView textLeft, TextView textRight, TextView title) {
    // two observable variables are tracked by this layout
    super(_bindingComponent, _root, 2);
    this.context = context;
    this.dialogCl = dialogCl;
    this.dialogClRoot = dialogClRoot;
    this.gline1 = gline1;
    this.line2 = line2;
    this.line3 = line3;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.title = title;
  }

  /**
   * Implementations register the holder and request a rebind, so later set() calls on it update
   * the views.
   */
  public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

  @Nullable
  public ObservableField<Boolean> getGropShow() {
    return gropShow;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShow;
  }

  /**
   * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContextDlogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContextDlogLayoutBinding>inflateInternal(inflater, R.layout.context_dlog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContextDlogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree stays detached.
    return ViewDataBinding.<ContextDlogLayoutBinding>inflateInternal(inflater, R.layout.context_dlog_layout, null, false, component);
  }

  @Deprecated
  public static ContextDlogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding library mapping this layout id to a subclass of this
    // type.
    return (ContextDlogLayoutBinding) ViewDataBinding.bind(component, view, R.layout.context_dlog_layout);
  }
}
