/*
 * Declares typed view handles and factory methods for a layout that has no bound variables. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those hand the fixed layout resource to ViewDataBinding and cast the
 * result to this type. AddDeviceForSelectDeviceTypeLayoutBindingImpl then fills the fields from
 * the view slots it maps. Callers reach the eight cards, eight images, eight texts and the title
 * through the public final fields.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForSelectDeviceTypeLayoutBinding extends ViewDataBinding {
  /**
   * In the slot order of AddDeviceForSelectDeviceTypeLayoutBindingImpl, each card is followed by
   * one ImageView and one TextView: card1 by im and tv, card2 by im1 and tv1, and so on to card8
   * by im7 and tv7. The suffix on im and tv is always one lower than on its card.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final CardView card7;

  @NonNull
  public final CardView card8;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final ImageView im5;

  @NonNull
  public final ImageView im6;

  @NonNull
  public final ImageView im7;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  public AddDeviceForSelectDeviceTypeLayoutBinding(Object _bindingComponent, View _root,
      CardView card1, CardView card2, CardView card3, CardView card4,
      CardView card5, CardView card6, CardView card7, CardView card8, ImageView im, ImageView im1,
      ImageView im2, ImageView im3, ImageView im4, ImageView im5, ImageView im6, ImageView im7,
      TitleViewForStandard title, TextView tv, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7) {
    // 0 is the number of observable slots. This layout registers none, so the Impl's onFieldChange
    // never has a change to handle.
    super(_bindingComponent, _root, 0);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.im = im;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.im5 = im5;
    this.im6 = im6;
    this.im7 = im7;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only if the layout resource maps to this binding class. inflateInternal
    // builds the binding from the inflated root.
    return (AddDeviceForSelectDeviceTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_select_device_type_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent. The binding is
    // returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceForSelectDeviceTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_select_device_type_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout without creating new views.
   */
  public static AddDeviceForSelectDeviceTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSelectDeviceTypeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout maps to this binding class.
    return (AddDeviceForSelectDeviceTypeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_select_device_type_layout);
  }
}
