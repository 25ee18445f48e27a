/*
 * Declares the views of the edit_device_nickname layout, namely a clear image, a search EditText
 * and a title bar, along with two string variables, name and hint. It also provides static inflate
 * and bind helpers. The views are assigned once in the constructor. name and hint are meant to
 * change through abstract setters that an implementation supplies, while the getters return the
 * stored fields. Overloads without a component use DataBindingUtil's default component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class EditDeviceNicknameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText search;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Returned by getName; set it through setName so the implementation can react to the new field.
   */
  public ObservableField<String> name;

  /**
   * Returned by getHint and replaced through setHint.
   */
  public ObservableField<String> hint;

  public EditDeviceNicknameLayoutBinding(Object _bindingComponent, View _root,
      ImageView clear, EditText search, TitleViewForStandard title) {
    // The 2 is how many observed fields the superclass tracks, one for each ObservableField
    // variable.
    super(_bindingComponent, _root, 2);
    this.clear = clear;
    this.search = search;
    this.title = title;
  }

  public abstract void setName(@Nullable ObservableField<String> name);

  @Nullable
  public ObservableField<String> getName() {
    return name;
  }

  public abstract void setHint(@Nullable ObservableField<String> hint);

  @Nullable
  public ObservableField<String> getHint() {
    return hint;
  }

  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_nickname_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.edit_device_nickname_layout, null, false, component);
  }

  public static EditDeviceNicknameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNicknameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, or the cast fails.
    return (EditDeviceNicknameLayoutBinding) ViewDataBinding.bind(component, view, R.layout.edit_device_nickname_layout);
  }
}
