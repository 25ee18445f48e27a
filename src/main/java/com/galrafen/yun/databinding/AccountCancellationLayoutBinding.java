/*
 * Gives typed access to the views of the account_cancellation_layout resource (a frame, a title
 * view and eight text views) and supplies static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in the ViewDataBinding helpers
 * with this one layout id. The overloads without a component argument pass DataBindingUtil's
 * default component. A concrete subclass maps the inflated views onto the final fields, and this
 * layout declares no bindable variables.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AccountCancellationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  public AccountCancellationLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, TitleViewForStandard title, AppCompatTextView tv1, AppCompatTextView tv2,
      AppCompatTextView tv3, AppCompatTextView tv4, AppCompatTextView tv5, AppCompatTextView tv6,
      AppCompatTextView tv7, AppCompatTextView tv8) {
    // The 0 tells the base class this layout has no observable local fields to register.
    super(_bindingComponent, _root, 0);
    this.fl = fl;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
  }

  public static AccountCancellationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCancellationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from R.layout.account_cancellation_layout,
    // whose binding is of this type.
    return (AccountCancellationLayoutBinding)bind(component, view, R.layout.account_cancellation_layout);
  }

  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the inflater take the root's layout parameters
    // from that parent without adding the view to it.
    return (AccountCancellationLayoutBinding)inflateInternal(inflater, R.layout.account_cancellation_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AccountCancellationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a hierarchy itself.
    return (AccountCancellationLayoutBinding)inflateInternal(inflater, R.layout.account_cancellation_layout, null, false, component);
  }
}
