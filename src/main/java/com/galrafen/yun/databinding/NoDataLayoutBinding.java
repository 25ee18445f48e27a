/*
 * Exposes the im ImageView of no_data_layout together with a text variable held in mText. It
 * provides static bind and inflate entry points for that layout. setText is left abstract for the
 * concrete binding, which stores the field and registers a listener on it. getText returns
 * whatever was last stored.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class NoDataLayoutBinding extends ViewDataBinding {

  /**
   * Declared without a type argument. It holds the ObservableField<String> passed to setText and
   * is null until then.
   */
  public ObservableField mText;
  @NonNull
  public final ImageView im;

  public NoDataLayoutBinding(Object bindingComponent, View root,
      ImageView im) {
    // The 1 reserves one observable listener slot. The concrete setText uses index 0 for the text
    // field.
    super(bindingComponent, root, 1);
    this.im = im;
  }

  public static NoDataLayoutBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of no_data_layout.
    return bind( view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoDataLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (NoDataLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.no_data_layout);
  }

  @Deprecated
  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast depends on the library returning the binding registered for no_data_layout.
    return (NoDataLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.no_data_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached from any parent, so the caller attaches getRoot().
    return (NoDataLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.no_data_layout,
        null, false, bindingComponent);
  }

  /**
   * Implementations are expected to store the field in mText, watch it for changes and schedule a
   * rebind.
   */
  public abstract void setText(@Nullable ObservableField<String> text);

  @Nullable
  public ObservableField<String> getText() {
    // Returns null until setText has been called with a non-null field.
    return mText;
  }
}
