/*
 * Declares the views of the stay_add_item_layout layout and two variables, a StayAddBean and an
 * observable String, with static factories that inflate the layout or bind an already inflated
 * view. Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call the base class and cast the result to this type. The variable
 * setters are abstract, so the subclass decides how each variable reaches the views.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.StayAddBean;

public abstract class StayAddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Written by setBean(); getBean() returns it as stored, null until a bean is set.
   */
  public StayAddBean mBean;

  /**
   * Raw ObservableField; getTime() returns it as ObservableField<String> through an unchecked
   * conversion.
   */
  public ObservableField mTime;

  public StayAddItemLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout clState,
      AppCompatImageView ivClose, AppCompatImageView ivIcon, AppCompatImageView ivInfo,
      AppCompatImageView ivState, AppCompatImageView ivTime, ConstraintLayout root,
      AppCompatTextView tvName, AppCompatTextView tvState, AppCompatTextView tvTime) {
    // 1 reserves one observable slot; the subclass routes slot 0 to the time field in
    // onFieldChange().
    super(_bindingComponent, _root, 1);
    this.clState = clState;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivInfo = ivInfo;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.root = root;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Nullable
  public StayAddBean getBean() {
    return mBean;
  }

  public abstract void setBean(@Nullable StayAddBean bean);

  @Nullable
  public ObservableField<String> getTime() {
    return mTime;
  }

  public abstract void setTime(@Nullable ObservableField<String> time);

  /**
   * Wraps a view already inflated from stay_add_item_layout instead of inflating a new one.
   */
  public static StayAddItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StayAddItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StayAddItemLayoutBinding) bind(component, view, R.layout.stay_add_item_layout);
  }

  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return (StayAddItemLayoutBinding) inflateInternal(inflater, R.layout.stay_add_item_layout,root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StayAddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the view is returned detached.
    return (StayAddItemLayoutBinding) inflateInternal(inflater, R.layout.stay_add_item_layout,null, false, component);
  }
}
