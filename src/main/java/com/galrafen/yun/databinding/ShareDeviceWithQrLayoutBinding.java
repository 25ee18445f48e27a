/*
 * Holds typed references to the views of the share_device_with_qr_layout resource, among them an
 * ImageView named qrimage, a share TextView, a TitleViewForStandard and five AppCompatTextView
 * fields. Instances come from the static bind and inflate methods, which resolve the layout id
 * through ViewDataBinding and fill a missing component with DataBindingUtil.getDefaultComponent().
 * There is no bindable variable, so callers set view content directly through the fields.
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

/**
 * Abstract, with the views typed as the layout declares them, so tv2 to tv6 are AppCompatTextView
 * rather than plain TextView.
 */
public abstract class ShareDeviceWithQrLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrimage;

  @NonNull
  public final TextView share;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  public ShareDeviceWithQrLayoutBinding(Object _bindingComponent, View _root,
      ImageView qrimage, TextView share, TitleViewForStandard title,
      AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4, AppCompatTextView tv5,
      AppCompatTextView tv6) {
    // Zero observable slots means no change listener is registered for this layout.
    super(_bindingComponent, _root, 0);
    this.qrimage = qrimage;
    this.share = share;
    this.title = title;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  public static ShareDeviceWithQrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceWithQrLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class from the layout id, so the view must be the root of
    // share_device_with_qr_layout.
    return (ShareDeviceWithQrLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_with_qr_layout);
  }

  @NonNull
  public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot follow LayoutInflater rules before delegating with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here.
    return (ShareDeviceWithQrLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_with_qr_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareDeviceWithQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add the returned root to a container.
    return (ShareDeviceWithQrLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_with_qr_layout, null, false, component);
  }
}
