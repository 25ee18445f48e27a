/*
 * Declares the binding for the multimedia_file_details_all_layout layout. It holds final
 * references to the layout's views, two observable variables for the select-all flag and the
 * selected-count text, and static factories that inflate or bind that layout. The constructor sets
 * the views once and they are never reassigned. The variables change only through the abstract
 * setters, which a subclass implements. Each factory that takes no component argument uses
 * DataBindingUtil's default component and forwards to the overload that takes one.
 */
package com.galrafen.yun.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class MultimediaFileDetailsAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deletCl;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final AppCompatImageView down;

  @NonNull
  public final ConstraintLayout downCl;

  @NonNull
  public final AppCompatTextView downTv;

  @NonNull
  public final ConstraintLayout edit;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView select;

  @NonNull
  public final ConstraintLayout selectCl;

  @NonNull
  public final AppCompatTextView selectTotalTv;

  @NonNull
  public final AppCompatTextView selectTv;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final AppCompatTextView shareTv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw-typed holder for the select-all flag. getSelectAll returns it unchecked as
   * ObservableField<Boolean>, so anything assigned here directly would fail only when a caller
   * reads the value as a Boolean.
   */
  public ObservableField mSelectAll;

  public ObservableField mSelectTotal;

  public MultimediaFileDetailsAllLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout deletCl, AppCompatImageView delete,
      AppCompatTextView deleteTv, AppCompatImageView down, ConstraintLayout downCl,
      AppCompatTextView downTv, ConstraintLayout edit, FrameLayout fl, FrameLayout fl2,
      RecyclerView rv, AppCompatImageView select, ConstraintLayout selectCl,
      AppCompatTextView selectTotalTv, AppCompatTextView selectTv, AppCompatImageView share,
      ConstraintLayout shareCl, AppCompatTextView shareTv, TitleViewForStandard title) {
    // The third argument reserves two observable slots in the base class. The implementation
    // registers the select-all flag in slot 0 and the count text in slot 1.
    super(_bindingComponent, _root, 2);
    this.deletCl = deletCl;
    this.delete = delete;
    this.deleteTv = deleteTv;
    this.down = down;
    this.downCl = downCl;
    this.downTv = downTv;
    this.edit = edit;
    this.fl = fl;
    this.fl2 = fl2;
    this.rv = rv;
    this.select = select;
    this.selectCl = selectCl;
    this.selectTotalTv = selectTotalTv;
    this.selectTv = selectTv;
    this.share = share;
    this.shareCl = shareCl;
    this.shareTv = shareTv;
    this.title = title;
  }

  /**
   * Implemented by a subclass. Null is accepted: the implementation then unboxes the missing value
   * to false and shows the unselected look.
   */
  public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);

  @Nullable
  public ObservableField<Boolean> getSelectAll() {
    return mSelectAll;
  }

  /**
   * Implemented by a subclass. A null field or value leaves selectTotalTv with null text.
   */
  public abstract void setSelectTotal(@Nullable ObservableField<SpannableString> selectTotal);

  @Nullable
  public ObservableField<SpannableString> getSelectTotal() {
    return mSelectTotal;
  }

  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the layout's resource id through the four-argument overload. With attachToRoot true,
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated multimedia_file_details_all_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, null, false, component);
  }

  @Deprecated
  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout, whose id is the one passed in.
    return (MultimediaFileDetailsAllLayoutBinding) ViewDataBinding.bind(component, view, R.layout.multimedia_file_details_all_layout);
  }
}
