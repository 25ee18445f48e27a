/*
 * Declares the device title bar's views as public final fields, along with three observable
 * variables (a search flag, the search text and a type flag) that subclasses fill through the
 * abstract setters. The constructor only assigns the views, so each reference is fixed for the
 * life of the binding, and it reserves three observed local field slots, one per variable.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.title_view_device_i8h_layout: its views and variables; TitleViewDeviceI8hLayoutBindingImpl binds them.
 */
public abstract class TitleViewDeviceI8hLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView addDevice;
  @NonNull
  public final TextView cancle;
  @NonNull
  public final ImageView clear;
  @NonNull
  public final TextView p2pModel;
  @NonNull
  public final EditText search;
  @NonNull
  public final ConstraintLayout searchCl;
  @NonNull
  public final AppCompatImageView searchDevice;
  @NonNull
  public final ImageView searchIm;
  @NonNull
  public final ConstraintLayout titleTv;
  @NonNull
  public final AppCompatImageView toP2p;

  /**
   * Unlike the other bindings here, these holder fields carry no m prefix; each stays null until
   * its setter runs.
   */
  @Nullable
  protected ObservableField<Boolean> isSearch;
  @Nullable
  protected ObservableField<String> searchText;
  @Nullable
  protected ObservableField<Boolean> type;

  public TitleViewDeviceI8hLayoutBinding(Object bindingComponent,
      View root,
      ImageView addDevice,
      TextView cancle,
      ImageView clear,
      TextView p2pModel,
      EditText search,
      ConstraintLayout searchCl,
      AppCompatImageView searchDevice,
      ImageView searchIm,
      ConstraintLayout titleTv,
      AppCompatImageView toP2p) {
    // 3 reserves one observed local field slot for each of the three holders below.
    super(bindingComponent, root, 3);
    this.addDevice = addDevice;
    this.cancle = cancle;
    this.clear = clear;
    this.p2pModel = p2pModel;
    this.search = search;
    this.searchCl = searchCl;
    this.searchDevice = searchDevice;
    this.searchIm = searchIm;
    this.titleTv = titleTv;
    this.toP2p = toP2p;
  }

  public abstract void setIsSearch(@Nullable ObservableField<Boolean> isSearch);
  /**
   * The search text holder is set through setSearch, while the EditText field is also named
   * search; the holder itself lives in searchText.
   */
  public abstract void setSearch(@Nullable ObservableField<String> searchText);
  public abstract void setType(@Nullable ObservableField<Boolean> type);
}
