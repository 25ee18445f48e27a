/*
 * Exposes the three views of the free_password_layout as public fields and offers static inflate
 * and bind entry points. The overloads without a component argument forward to the deprecated
 * ones, passing DataBindingUtil.getDefaultComponent(). Those then call ViewDataBinding's
 * inflateInternal or bind with the layout id, which picks the concrete binding for the layout.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class FreePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountLogin;

  @NonNull
  public final AppCompatTextView automaticLogin;

  @NonNull
  public final AppCompatImageView im;

  public FreePasswordLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView accountLogin, AppCompatTextView automaticLogin, AppCompatImageView im) {
    // The 0 is the number of local observable field slots; this layout tracks no fields.
    super(_bindingComponent, _root, 0);
    this.accountLogin = accountLogin;
    this.automaticLogin = automaticLogin;
    this.im = im;
  }

  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.free_password_layout and returns its binding; attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<FreePasswordLayoutBinding>inflateInternal(inflater, R.layout.free_password_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FreePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached from any parent.
    return ViewDataBinding.<FreePasswordLayoutBinding>inflateInternal(inflater, R.layout.free_password_layout, null, false, component);
  }

  public static FreePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreePasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from free_password_layout; the cast needs the view to come
    // from that layout.
    return (FreePasswordLayoutBinding)ViewDataBinding.bind(component, view, R.layout.free_password_layout);
  }
}
