/*
 * Declares the view fields and the bean holder for the media filter layout, plus static ways to
 * create a binding for it. inflate builds the views from multimedia_file_filtering_layout, and
 * bind attaches to a view tree already inflated from that layout.
 * MultimediaFileFilteringLayoutBindingImpl extends this class and supplies setBean and the view
 * updates. Overloads without a component pass DataBindingUtil's default one.
 */
package com.galrafen.yun.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileFilterBean;

public abstract class MultimediaFileFilteringLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout filter1;

  @NonNull
  public final AppCompatTextView filterDevice;

  @NonNull
  public final ConstraintLayout filterDeviceCl;

  @NonNull
  public final AppCompatImageView filterDeviceIm;

  @NonNull
  public final AppCompatTextView filterDeviceName;

  @NonNull
  public final AppCompatTextView filterTime;

  @NonNull
  public final ConstraintLayout filterTimeCl;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final ConstraintLayout startTimeCl;

  @NonNull
  public final AppCompatImageView startTimeIm;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * Holds the bean last passed to setBean and stays null until then.
   */
  @Nullable
  public MediaFileFilterBean mBean;

  public MultimediaFileFilteringLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout filter1, AppCompatTextView filterDevice,
      ConstraintLayout filterDeviceCl, AppCompatImageView filterDeviceIm,
      AppCompatTextView filterDeviceName, AppCompatTextView filterTime,
      ConstraintLayout filterTimeCl, FrameLayout fl, ConstraintLayout root,
      AppCompatTextView startTime, ConstraintLayout startTimeCl, AppCompatImageView startTimeIm,
      AppCompatTextView sure) {
    // The 1 reserves one observable slot, which the subclass uses as slot 0 for the bean.
    super(_bindingComponent, _root, 1);
    this.filter1 = filter1;
    this.filterDevice = filterDevice;
    this.filterDeviceCl = filterDeviceCl;
    this.filterDeviceIm = filterDeviceIm;
    this.filterDeviceName = filterDeviceName;
    this.filterTime = filterTime;
    this.filterTimeCl = filterTimeCl;
    this.fl = fl;
    this.root = root;
    this.startTime = startTime;
    this.startTimeCl = startTimeCl;
    this.startTimeIm = startTimeIm;
    this.sure = sure;
  }

  /**
   * Implementations must also store the bean in mBean, because getBean reads that field.
   */
  public abstract void setBean(@Nullable MediaFileFilterBean bean);

  @Nullable
  public MediaFileFilterBean getBean() {
    return mBean;
  }

  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root to
    // a container to show it.
    return (MultimediaFileFilteringLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.multimedia_file_filtering_layout, null, false, bindingComponent);
  }

  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileFilteringLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MultimediaFileFilteringLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.multimedia_file_filtering_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Use on a root view inflated from multimedia_file_filtering_layout, because
   * ViewDataBinding.bind looks up the binding by that layout id.
   */
  public static MultimediaFileFilteringLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileFilteringLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MultimediaFileFilteringLayoutBinding) ViewDataBinding.bind(bindingComponent,
        view, R.layout.multimedia_file_filtering_layout);
  }
}
