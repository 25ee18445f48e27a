/*
 * Declares the binding for the multimedia_file_details_day_layout layout. It holds final
 * references to its views, plus four variables: the select-all flag, the selected-count text, a
 * titleShow flag and a MediaFileListBean. It has the same views as
 * MultimediaFileDetailsAllLayoutBinding plus an extra ConstraintLayout field named root. Its
 * factories work the same way, using DataBindingUtil's default component before forwarding to the
 * overload that takes one. The variables change only through the abstract setters, which a
 * subclass implements; the getters simply return the stored fields.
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
import com.galrafen.yun.bean.MediaFileListBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class MultimediaFileDetailsDayLayoutBinding extends ViewDataBinding {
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

  /**
   * Holds the view passed as the root parameter. This is separate from the _root argument, which
   * the superclass keeps as the binding root and getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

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
   * Raw-typed. getSelectAll returns it unchecked as ObservableField<Boolean>, so only setSelectAll
   * should assign it.
   */
  public ObservableField mSelectAll;

  /**
   * Holds the bean last passed to setBean, and is null until then.
   */
  public MediaFileListBean mBean;

  /**
   * Raw-typed. getTitleShow returns it unchecked as ObservableField<Boolean>, so it should be set
   * only through setTitleShow.
   */
  public ObservableField mTitleShow;

  /**
   * Raw-typed like the other observable holders, and read back unchecked as
   * ObservableField<SpannableString>.
   */
  public ObservableField mSelectTotal;

  public MultimediaFileDetailsDayLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout deletCl, AppCompatImageView delete,
      AppCompatTextView deleteTv, AppCompatImageView down, ConstraintLayout downCl,
      AppCompatTextView downTv, ConstraintLayout edit, FrameLayout fl, FrameLayout fl2,
      ConstraintLayout root, RecyclerView rv, AppCompatImageView select, ConstraintLayout selectCl,
      AppCompatTextView selectTotalTv, AppCompatTextView selectTv, AppCompatImageView share,
      ConstraintLayout shareCl, AppCompatTextView shareTv, TitleViewForStandard title) {
    // Reserves four observable slots in the base class for the variables a subclass registers.
    super(_bindingComponent, _root, 4);
    this.deletCl = deletCl;
    this.delete = delete;
    this.deleteTv = deleteTv;
    this.down = down;
    this.downCl = downCl;
    this.downTv = downTv;
    this.edit = edit;
    this.fl = fl;
    this.fl2 = fl2;
    this.root = root;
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

  public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);

  @Nullable
  public ObservableField<Boolean> getSelectAll() {
    return mSelectAll;
  }

  /**
   * Implemented by a subclass. The parameter may be null.
   */
  public abstract void setBean(@Nullable MediaFileListBean bean);

  @Nullable
  public MediaFileListBean getBean() {
    return mBean;
  }

  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return mTitleShow;
  }

  public abstract void setSelectTotal(@Nullable ObservableField<SpannableString> selectTotal);

  @Nullable
  public ObservableField<SpannableString> getSelectTotal() {
    return mSelectTotal;
  }

  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates multimedia_file_details_day_layout with the default component. attachToRoot decides
    // whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MultimediaFileDetailsDayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this layout's resource id, so the binding returned matches
    // MultimediaFileDetailsDayLayoutBinding.
    return ViewDataBinding.<MultimediaFileDetailsDayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_day_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultimediaFileDetailsDayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_day_layout, null, false, component);
  }

  @Deprecated
  public static MultimediaFileDetailsDayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to multimedia_file_details_day_layout, the layout id
    // passed here.
    return (MultimediaFileDetailsDayLayoutBinding) ViewDataBinding.bind(component, view, R.layout.multimedia_file_details_day_layout);
  }
}
