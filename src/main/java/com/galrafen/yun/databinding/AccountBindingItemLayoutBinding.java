/*
 * Base binding for the account-binding list item layout: it exposes the two image views and two
 * text views of R.layout.account_binding_item_layout and the bound AccountBindingBean, and offers
 * inflate and bind factories. A subclass supplies setBean and the code that fills the views from
 * the bean.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AccountBindingBean;

public abstract class AccountBindingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Returned by getBean; a subclass's setBean writes it after registering the bean for change
   * events, and writing the field directly skips both that registration and the rebind.
   */
  public AccountBindingBean mBean;

  public AccountBindingItemLayoutBinding(Object _bindingComponent, View _root,
      ImageView im, ImageView im1, TextView tv, TextView tv2) {
    // The 1 is the number of observable slots, and the bean is kept in slot 0.
    super(_bindingComponent, _root, 1);
    this.im = im;
    this.im1 = im1;
    this.tv = tv;
    this.tv2 = tv2;
  }

  public abstract void setBean(@Nullable AccountBindingBean bean);

  @Nullable
  public AccountBindingBean getBean() {
    return mBean;
  }

  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default DataBindingComponent and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call, which inflates
    // R.layout.account_binding_item_layout and returns it as this binding type.
    return ViewDataBinding.<AccountBindingItemLayoutBinding>inflateInternal(inflater, R.layout.account_binding_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccountBindingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<AccountBindingItemLayoutBinding>inflateInternal(inflater, R.layout.account_binding_item_layout, null, false, component);
  }

  public static AccountBindingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBindingItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which must be the root of account_binding_item_layout.
    return (AccountBindingItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.account_binding_item_layout);
  }
}
