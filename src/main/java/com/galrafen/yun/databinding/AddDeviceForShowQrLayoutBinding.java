/*
 * Declares the view fields of a QR-display screen, plus static factories that build the binding
 * either by inflating the add_device_for_show_qr_layout resource or by attaching to an existing
 * view. Each overload without a component argument supplies DataBindingUtil's default component
 * and passes the call on to one that has it.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForShowQrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDeicceLanQrLayoutTv;

  @NonNull
  public final TextView addDeicceLanQrLayoutTv2;

  @NonNull
  public final TitleViewForStandard addDeicceLanQrLayoutTitle;

  @NonNull
  public final AppCompatTextView addDeicceLanQrLayoutTv3;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView addDeicceLanQrLayoutIm;

  public AddDeviceForShowQrLayoutBinding(Object _bindingComponent, View _root, ImageView addDeicceLanQrLayoutIm, TitleViewForStandard addDeicceLanQrLayoutTitle,
      TextView addDeicceLanQrLayoutTv, TextView addDeicceLanQrLayoutTv2,
      AppCompatTextView addDeicceLanQrLayoutTv3, TextView next) {
    // The 0 tells the base class this layout observes no fields, so no change listeners are
    // registered.
    super(_bindingComponent, _root, 0);
    this.addDeicceLanQrLayoutIm = addDeicceLanQrLayoutIm;
    this.addDeicceLanQrLayoutTitle = addDeicceLanQrLayoutTitle;
    this.addDeicceLanQrLayoutTv = addDeicceLanQrLayoutTv;
    this.addDeicceLanQrLayoutTv2 = addDeicceLanQrLayoutTv2;
    this.addDeicceLanQrLayoutTv3 = addDeicceLanQrLayoutTv3;
    this.next = next;
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the caller
    // must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // new view is added to root.
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddDeviceForShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForShowQrLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_show_qr_layout, null, false, component);
  }

  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForShowQrLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by this layout id. The cast holds only for a view
    // inflated from this same resource.
    return (AddDeviceForShowQrLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_show_qr_layout);
  }
}
