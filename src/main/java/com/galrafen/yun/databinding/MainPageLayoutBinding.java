/*
 * Declares the binding for main_page_layout: final references to a bottom-bar group, five tab
 * containers each with an icon and a label, and a ViewPager, plus one observable type variable.
 * The static inflate and bind methods build instances through the data binding library for that
 * layout id. Storing the type variable is left to whatever subclass implements setType.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrafen.yun.R;

/**
 * Abstract, so instances come only through the inflate and bind helpers below.
 */
public abstract class MainPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Group bottomBar;

  @NonNull
  public final ConstraintLayout homepageLayoutDevice;

  @NonNull
  public final ImageView homepageLayoutDeviceLabel;

  @NonNull
  public final TextView homepageLayoutDeviceLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutDiscover;

  @NonNull
  public final ImageView homepageLayoutDiscoverLabel;

  @NonNull
  public final TextView homepageLayoutDiscoverLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutFile;

  @NonNull
  public final ImageView homepageLayoutFileLabel;

  @NonNull
  public final TextView homepageLayoutFileLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutMy;

  @NonNull
  public final ImageView homepageLayoutMyLabel;

  @NonNull
  public final TextView homepageLayoutMyLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutPosition;

  @NonNull
  public final ImageView homepageLayoutPositionLabel;

  @NonNull
  public final TextView homepageLayoutPositionLabelTxt;

  @NonNull
  public final ViewPager homepageLayoutVp;

  /**
   * Raw-typed, and null until something assigns it; getType hands it out unchecked as
   * ObservableField<Integer>.
   */
  public ObservableField type;

  public MainPageLayoutBinding(Object _bindingComponent, View _root,
      Group bottomBar, ConstraintLayout homepageLayoutDevice, ImageView homepageLayoutDeviceLabel,
      TextView homepageLayoutDeviceLabelTxt, ConstraintLayout homepageLayoutDiscover,
      ImageView homepageLayoutDiscoverLabel, TextView homepageLayoutDiscoverLabelTxt,
      ConstraintLayout homepageLayoutFile, ImageView homepageLayoutFileLabel,
      TextView homepageLayoutFileLabelTxt, ConstraintLayout homepageLayoutMy,
      ImageView homepageLayoutMyLabel, TextView homepageLayoutMyLabelTxt,
      ConstraintLayout homepageLayoutPosition, ImageView homepageLayoutPositionLabel,
      TextView homepageLayoutPositionLabelTxt, ViewPager homepageLayoutVp) {
    // The count of 1 reserves one observable listener slot in the base class, matching the single
    // type variable.
    super(_bindingComponent, _root, 1);
    this.bottomBar = bottomBar;
    this.homepageLayoutDevice = homepageLayoutDevice;
    this.homepageLayoutDeviceLabel = homepageLayoutDeviceLabel;
    this.homepageLayoutDeviceLabelTxt = homepageLayoutDeviceLabelTxt;
    this.homepageLayoutDiscover = homepageLayoutDiscover;
    this.homepageLayoutDiscoverLabel = homepageLayoutDiscoverLabel;
    this.homepageLayoutDiscoverLabelTxt = homepageLayoutDiscoverLabelTxt;
    this.homepageLayoutFile = homepageLayoutFile;
    this.homepageLayoutFileLabel = homepageLayoutFileLabel;
    this.homepageLayoutFileLabelTxt = homepageLayoutFileLabelTxt;
    this.homepageLayoutMy = homepageLayoutMy;
    this.homepageLayoutMyLabel = homepageLayoutMyLabel;
    this.homepageLayoutMyLabelTxt = homepageLayoutMyLabelTxt;
    this.homepageLayoutPosition = homepageLayoutPosition;
    this.homepageLayoutPositionLabel = homepageLayoutPositionLabel;
    this.homepageLayoutPositionLabelTxt = homepageLayoutPositionLabelTxt;
    this.homepageLayoutVp = homepageLayoutVp;
  }

  /**
   * Implementations are expected to store the field and refresh whatever depends on it.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from main_page_layout.
   */
  public static MainPageLayoutBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies only layout params and the view is returned
    // unattached.
    return androidx.databinding.ViewDataBinding.<com.galrafen.yun.databinding.MainPageLayoutBinding>inflateInternal(inflater, com.galrafen.yun.R.layout.main_page_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view gets no parent layout params until it is added somewhere.
    return androidx.databinding.ViewDataBinding.<com.galrafen.yun.databinding.MainPageLayoutBinding>inflateInternal(inflater, com.galrafen.yun.R.layout.main_page_layout, null, false, component);
  }

  @Deprecated
  public static MainPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for main_page_layout and binds it to the given view,
    // then casts the result.
    return (com.galrafen.yun.databinding.MainPageLayoutBinding) ViewDataBinding.bind(component, view, R.layout.main_page_layout);
  }
}
