/*
 * Gives typed access to the views of add_device_edit_name_layout (a title, a name EditText, two
 * image views, a guideline, a plain View and a group of text views with room and place ids) plus
 * one bindable variable, an observable String read through getName. Static factories inflate or
 * attach to this layout through the ViewDataBinding helpers, using DataBindingUtil's default
 * component where none is given. Storing and observing the name is the subclass's job.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceEditNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bedroom;

  @NonNull
  public final AppCompatImageView bindIm;

  @NonNull
  public final AppCompatTextView bindTv;

  @NonNull
  public final AppCompatTextView corridor;

  /**
   * Receives the name observable's value as its text; nothing in these bindings writes edits back
   * into that observable.
   */
  @NonNull
  public final EditText deviceNameEt;

  @NonNull
  public final AppCompatTextView door;

  @NonNull
  public final AppCompatTextView garage;

  @NonNull
  public final AppCompatTextView garden;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final AppCompatTextView livingRoom;

  @NonNull
  public final AppCompatTextView shop;

  @NonNull
  public final AppCompatTextView storehouse;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final View v1;

  /**
   * Raw-typed holder for the name observable, assigned only by the subclass setter and read back
   * as ObservableField<String>.
   */
  public ObservableField mName;

  public AddDeviceEditNameLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView bedroom, AppCompatImageView bindIm,
      AppCompatTextView bindTv, AppCompatTextView corridor, EditText deviceNameEt,
      AppCompatTextView door, AppCompatTextView garage, AppCompatTextView garden, Guideline gl1,
      AppCompatImageView ivClean, AppCompatTextView livingRoom, AppCompatTextView shop,
      AppCompatTextView storehouse, AppCompatTextView sure, TitleViewForStandard title,
      AppCompatTextView tv, AppCompatTextView tv2, View v1) {
    // The 1 reserves the single observable local field slot the subclass uses for the name.
    super(_bindingComponent, _root, 1);
    this.bedroom = bedroom;
    this.bindIm = bindIm;
    this.bindTv = bindTv;
    this.corridor = corridor;
    this.deviceNameEt = deviceNameEt;
    this.door = door;
    this.garage = garage;
    this.garden = garden;
    this.gl1 = gl1;
    this.ivClean = ivClean;
    this.livingRoom = livingRoom;
    this.shop = shop;
    this.storehouse = storehouse;
    this.sure = sure;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.v1 = v1;
  }

  public static AddDeviceEditNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceEditNameLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs a view that came from add_device_edit_name_layout.
    return (AddDeviceEditNameLayoutBinding)bind(component, view, R.layout.add_device_edit_name_layout);
  }

  @NonNull
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; the view is not
    // added to it.
    return (AddDeviceEditNameLayoutBinding)inflateInternal(inflater, R.layout.add_device_edit_name_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddDeviceEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller attaches the returned root.
    return (AddDeviceEditNameLayoutBinding)inflateInternal(inflater, R.layout.add_device_edit_name_layout, null, false, component);
  }

  @Nullable
  public ObservableField<String> getName() {
    // Null until setName runs, or after it is passed null.
    return mName;
  }

  /**
   * Implementations must register the field for change callbacks and request a rebind so the
   * EditText follows it.
   */
  public abstract void setName(@Nullable ObservableField<String> name);
}
