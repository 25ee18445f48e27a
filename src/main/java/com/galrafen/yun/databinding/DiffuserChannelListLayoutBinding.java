/*
 * Declares the views of the diffuser channel list layout and its single observable variable,
 * select, plus the static ways to get a binding. The abstract setSelect is implemented by the
 * generated subclass to register the field and schedule a rebind of the select label. getSelect
 * returns the stored field. inflate builds the views from diffuser_channel_list_layout, and bind
 * wraps views already inflated from it.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public abstract class DiffuserChannelListLayoutBinding extends ViewDataBinding {
  /**
   * setSelect writes this field and getSelect reads it back.
   */
  public ObservableField selectState;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View root2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView select;

  @NonNull
  public final TextView sure;

  @NonNull
  public final AppCompatTextView title;

  public DiffuserChannelListLayoutBinding(Object _bindingComponent, View _root,
      TextView cancle, Guideline gl, ConstraintLayout root, View root2,
      RecyclerView rv, AppCompatTextView select, TextView sure, AppCompatTextView title) {
    // The 1 is the number of observable slots. It matches local id 0, which the subclass uses for
    // select.
    super(_bindingComponent, _root, 1);
    this.cancle = cancle;
    this.gl = gl;
    this.root = root;
    this.root2 = root2;
    this.rv = rv;
    this.select = select;
    this.sure = sure;
    this.title = title;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return selectState;
  }

  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root view unattached.
    return (DiffuserChannelListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_channel_list_layout, null, false, component);
  }

  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiffuserChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return (DiffuserChannelListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.diffuser_channel_list_layout, parent, attachToParent, component);
  }

  public static DiffuserChannelListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiffuserChannelListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a diffuser_channel_list_layout inflation, since the
    // result is cast to this binding type.
    return (DiffuserChannelListLayoutBinding)ViewDataBinding.bind(component, view, R.layout.diffuser_channel_list_layout);
  }
}
