/*
 * Exposes ten views of multicast_configuration_layout and a GB28181ParameterBean variable, and
 * provides inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with the
 * same layout id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * setter is abstract, and the concrete subclass turns bean changes into view updates.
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
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class MulticastConfigurationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final ConstraintLayout enbleLy;

  @NonNull
  public final AppCompatImageView multicastAddressIm;

  @NonNull
  public final ConstraintLayout multicastAddressLy;

  @NonNull
  public final AppCompatTextView multicastAddressText;

  @NonNull
  public final AppCompatImageView multicastPortIm;

  @NonNull
  public final ConstraintLayout multicastPortLy;

  @NonNull
  public final AppCompatTextView multicastPortText;

  @NonNull
  public final AppCompatImageView rtmpEnable;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Writing this field directly bypasses setParameterBean, so no listener is registered and no
   * rebind is requested; getParameterBean returns whatever was last stored either way.
   */
  public GB28181ParameterBean parameterBean;

  /**
   * The view arguments are positional, so the subclass must pass them in exactly this order.
   * Swapping two adjacent ImageView or ConstraintLayout arguments would still compile but would
   * bind the wrong views.
   */
  public MulticastConfigurationLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout editFl, ConstraintLayout enbleLy,
      AppCompatImageView multicastAddressIm, ConstraintLayout multicastAddressLy,
      AppCompatTextView multicastAddressText, AppCompatImageView multicastPortIm,
      ConstraintLayout multicastPortLy, AppCompatTextView multicastPortText,
      AppCompatImageView rtmpEnable, TitleViewForStandard title) {
    // The 1 reserves a single observable slot, slot 0, which the subclass uses for parameterBean.
    super(_bindingComponent, _root, 1);
    this.editFl = editFl;
    this.enbleLy = enbleLy;
    this.multicastAddressIm = multicastAddressIm;
    this.multicastAddressLy = multicastAddressLy;
    this.multicastAddressText = multicastAddressText;
    this.multicastPortIm = multicastPortIm;
    this.multicastPortLy = multicastPortLy;
    this.multicastPortText = multicastPortText;
    this.rtmpEnable = rtmpEnable;
    this.title = title;
  }

  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

  @Nullable
  public GB28181ParameterBean getParameterBean() {
    return parameterBean;
  }

  @NonNull
  public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false return a detached root without layout params from a
    // parent.
    return ViewDataBinding.<MulticastConfigurationLayoutBinding>inflateInternal(inflater, R.layout.multicast_configuration_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MulticastConfigurationLayoutBinding>inflateInternal(inflater, R.layout.multicast_configuration_layout, parent, attachToParent, component);
  }

  public static MulticastConfigurationLayoutBinding bind(@NonNull View view) {
    // Works on a view of this layout that is already inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MulticastConfigurationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MulticastConfigurationLayoutBinding) ViewDataBinding.bind(component, view, R.layout.multicast_configuration_layout);
  }
}
