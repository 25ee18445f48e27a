/*
 * Declares the view fields of a serial-number entry screen, plus an observable sn value that the
 * concrete binding keeps in step with the product key EditText. Callers set the value through the
 * abstract setSn and read it back with getSn. The static inflate and bind factories build the
 * binding from the add_device_for_sn_layout resource, using DataBindingUtil's default component
 * when none is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AddDeviceForSnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView adddeviceLayoutAddSure;

  @NonNull
  public final View adddeviceLayoutLine1;

  @NonNull
  public final TextView adddeviceLayoutNoProductKeyFound;

  @NonNull
  public final ImageView adddeviceLayoutProductIcon;

  @NonNull
  public final EditText adddeviceLayoutProductKey;

  @NonNull
  public final ImageView adddeviceLayoutProductScan;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Holds the current field. The subclass writes it in setSn and its text listener reads it on
   * each edit, so while it is null, typed text is not captured.
   */
  public ObservableField<String> mSn;

  public AddDeviceForSnLayoutBinding(Object _bindingComponent, View _root,
      TextView adddeviceLayoutAddSure, View adddeviceLayoutLine1,
      TextView adddeviceLayoutNoProductKeyFound, ImageView adddeviceLayoutProductIcon,
      EditText adddeviceLayoutProductKey, ImageView adddeviceLayoutProductScan,
      TitleViewForStandard title) {
    // The 1 reserves one observable slot, which the subclass fills with the sn field under local
    // id 0.
    super(_bindingComponent, _root, 1);
    this.adddeviceLayoutAddSure = adddeviceLayoutAddSure;
    this.adddeviceLayoutLine1 = adddeviceLayoutLine1;
    this.adddeviceLayoutNoProductKeyFound = adddeviceLayoutNoProductKeyFound;
    this.adddeviceLayoutProductIcon = adddeviceLayoutProductIcon;
    this.adddeviceLayoutProductKey = adddeviceLayoutProductKey;
    this.adddeviceLayoutProductScan = adddeviceLayoutProductScan;
    this.title = title;
  }

  /**
   * The implementation stores the field in mSn, registers it for change callbacks and schedules a
   * rebind.
   */
  public abstract void setSn(@Nullable ObservableField<String> sn);

  @Nullable
  public ObservableField<String> getSn() {
    // Returns the field object itself rather than its string, so callers can read or set the value
    // through it.
    return mSn;
  }

  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceForSnLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_sn_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root view.
    return ViewDataBinding.<AddDeviceForSnLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_sn_layout, null, false, component);
  }

  public static AddDeviceForSnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by this layout id, so the cast holds only for views
    // inflated from this layout.
    return (AddDeviceForSnLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_sn_layout);
  }
}
