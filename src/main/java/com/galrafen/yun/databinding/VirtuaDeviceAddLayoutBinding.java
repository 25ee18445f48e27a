/*
 * Declares the views and bound variables of a screen with a title, a group name text box, a list,
 * labels, an image, a frame and a confirm text. Two observable variables are bound: a group name
 * string and an integer type. Their setters are abstract, and the getters return the stored
 * fields. The static inflate and bind overloads load R.layout.virtua_device_add_layout, and
 * DataBindingUtil supplies the default component when none is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class VirtuaDeviceAddLayoutBinding extends ViewDataBinding {
  /**
   * The subclass reads this field and treats a null field or a null value as 0.
   */
  public ObservableField<Integer> type;

  /**
   * Holds the object set through setGroupName. It is separate from the groupName EditText field,
   * which shares the getter's name but is the view itself.
   */
  public ObservableField<String> groupNameValue;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final AppCompatImageView im2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  public VirtuaDeviceAddLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, EditText groupName, AppCompatImageView im2,
      RecyclerView rv, AppCompatTextView sure, TitleViewForStandard title, AppCompatTextView tv,
      AppCompatTextView tv2) {
    // Two observable local fields are reserved: id 0 for the group name and id 1 for the type.
    super(_bindingComponent, _root, 2);
    this.fl = fl;
    this.groupName = groupName;
    this.im2 = im2;
    this.rv = rv;
    this.sure = sure;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
  }

  /**
   * Get the GroupName.
   */
  @Nullable
  public ObservableField<String> getGroupName() {
    return groupNameValue;
  }

  /**
   * Set the GroupName.
   */
  public abstract void setGroupName(@Nullable ObservableField<String> groupName);

  /**
   * Get the Type.
   */
  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  /**
   * Set the Type.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @NonNull
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VirtuaDeviceAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned view stays detached until
    // the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.virtua_device_add_layout, null, false, component);
  }

  public static VirtuaDeviceAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VirtuaDeviceAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VirtuaDeviceAddLayoutBinding)ViewDataBinding.bind(component, view, R.layout.virtua_device_add_layout);
  }
}
