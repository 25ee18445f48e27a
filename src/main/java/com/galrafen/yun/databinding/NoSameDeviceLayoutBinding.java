/*
 * Gives typed access to three views and two text variables of the no_same_device_layout layout.
 * The setters are abstract and left to a subclass, while the getters only return the public
 * fields. The static inflate and bind methods reach the layout through the library and cast the
 * result to this abstract type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class NoSameDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
 public final TextView iSee;

  @NonNull
 public final ScrollView sc;

  @NonNull
 public final TextView title;
 /**
  * Raw holders read by the getters, which return them as ObservableField of String without
  * checking their contents; they stay null until assigned.
  */
 public ObservableField titleField;
 public ObservableField contextField;
  public NoSameDeviceLayoutBinding(Object _bindingComponent, View _root, TextView iSee,
      ScrollView sc, TextView title) {
    // The third argument is how many observable objects the base class tracks; two matches the
    // title and context variables.
    super( _bindingComponent, _root, 2);
    this.iSee = iSee;
    this.sc = sc;
    this.title = title;
  }
  public abstract void setContext( @Nullable ObservableField<String> context);
  @Nullable
  public ObservableField<String> getContext() {
    return contextField;
  }
  public abstract void setTitle( @Nullable ObservableField<String> title);
  @Nullable
  public ObservableField<String> getTitle() {
    return titleField;
  }
  @NonNull
  public static NoSameDeviceLayoutBinding inflate( @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated unattached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoSameDeviceLayoutBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoSameDeviceLayoutBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot,  @Nullable Object component) {
    return (NoSameDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_same_device_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoSameDeviceLayoutBinding inflate( @NonNull LayoutInflater inflater,
       @Nullable Object component) {
    return (NoSameDeviceLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.no_same_device_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from no_same_device_layout instead of inflating a new one.
   */
  public static NoSameDeviceLayoutBinding bind( @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoSameDeviceLayoutBinding bind( @NonNull View view,
       @Nullable Object component) {
    return (NoSameDeviceLayoutBinding)ViewDataBinding.bind(component, view, R.layout.no_same_device_layout);
  }
}
