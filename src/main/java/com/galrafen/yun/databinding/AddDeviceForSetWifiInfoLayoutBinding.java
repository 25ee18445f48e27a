/*
 * Base binding for a layout with two EditTexts, several images, texts and line views, and two
 * observable String fields, name and password, whose setters are left abstract. The factory
 * methods fill in a default component when none is given and cast ViewDataBinding's result to this
 * type. That cast requires the layout resource to map to a concrete subclass. Two observable slots
 * are reserved for the two fields, so a subclass can register each under its own slot and be told
 * when its value changes.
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

public abstract class AddDeviceForSetWifiInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDeviceSetWifiLayoutCheckWifi;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutIm1;

  @NonNull
  public final View addDeviceSetWifiLayoutLine2;

  @NonNull
  public final View addDeviceSetWifiLayoutLine3;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNext;

  @NonNull
  public final TextView addDeviceSetWifiLayoutNoFind;

  @NonNull
  public final TitleViewForStandard addDeviceSetWifiLayoutTitle;

  @NonNull
  public final TextView addDeviceSetWifiLayoutTv1;

  @NonNull
  public final TextView addDeviceSetWifiLayoutTv2;

  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiName;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiNameIm;

  @NonNull
  public final EditText addDeviceSetWifiLayoutWifiPassword;

  @NonNull
  public final ImageView addDeviceSetWifiLayoutWifiPasswordIm;

  /**
   * Null until assigned. Because it is public and non-final, a direct assignment bypasses setName
   * and any registration setName performs.
   */
  public ObservableField<String> name;

  /**
   * Follows the same rule as name: null until assigned, and a direct assignment bypasses
   * setPassword.
   */
  public ObservableField<String> password;

  public AddDeviceForSetWifiInfoLayoutBinding(Object _bindingComponent, View _root,
      TextView addDeviceSetWifiLayoutCheckWifi, ImageView addDeviceSetWifiLayoutIm1,
      View addDeviceSetWifiLayoutLine2, View addDeviceSetWifiLayoutLine3,
      TextView addDeviceSetWifiLayoutNext, TextView addDeviceSetWifiLayoutNoFind,
      TitleViewForStandard addDeviceSetWifiLayoutTitle, TextView addDeviceSetWifiLayoutTv1,
      TextView addDeviceSetWifiLayoutTv2, EditText addDeviceSetWifiLayoutWifiName,
      ImageView addDeviceSetWifiLayoutWifiNameIm, EditText addDeviceSetWifiLayoutWifiPassword,
      ImageView addDeviceSetWifiLayoutWifiPasswordIm) {
    // 2 reserves two observable slots, one each for name and password. A subclass must register
    // them with distinct ids 0 and 1, since ids at or above the count have no slot.
    super(_bindingComponent, _root, 2);
    this.addDeviceSetWifiLayoutCheckWifi = addDeviceSetWifiLayoutCheckWifi;
    this.addDeviceSetWifiLayoutIm1 = addDeviceSetWifiLayoutIm1;
    this.addDeviceSetWifiLayoutLine2 = addDeviceSetWifiLayoutLine2;
    this.addDeviceSetWifiLayoutLine3 = addDeviceSetWifiLayoutLine3;
    this.addDeviceSetWifiLayoutNext = addDeviceSetWifiLayoutNext;
    this.addDeviceSetWifiLayoutNoFind = addDeviceSetWifiLayoutNoFind;
    this.addDeviceSetWifiLayoutTitle = addDeviceSetWifiLayoutTitle;
    this.addDeviceSetWifiLayoutTv1 = addDeviceSetWifiLayoutTv1;
    this.addDeviceSetWifiLayoutTv2 = addDeviceSetWifiLayoutTv2;
    this.addDeviceSetWifiLayoutWifiName = addDeviceSetWifiLayoutWifiName;
    this.addDeviceSetWifiLayoutWifiNameIm = addDeviceSetWifiLayoutWifiNameIm;
    this.addDeviceSetWifiLayoutWifiPassword = addDeviceSetWifiLayoutWifiPassword;
    this.addDeviceSetWifiLayoutWifiPasswordIm = addDeviceSetWifiLayoutWifiPasswordIm;
  }

  /**
   * Left abstract, so each concrete binding decides how a new field is registered and when views
   * refresh. getName reads the stored field directly instead.
   */
  public abstract void setName(@Nullable ObservableField<String> Name);

  @Nullable
  public ObservableField<String> getName() {
    // Returns whatever name holds, which may be null.
    return name;
  }

  /**
   * Left abstract like setName. getPassword returns the stored field without going through it.
   */
  public abstract void setPassword(@Nullable ObservableField<String> Password);

  @NonNull
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Casts the result of inflateInternal to this class, which holds only if the layout resource
    // maps to a binding that extends it.
    return (AddDeviceForSetWifiInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_set_wifi_info_layout, null, false, component);
  }

  @NonNull
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With root null, nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceForSetWifiInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceForSetWifiInfoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.add_device_for_set_wifi_info_layout, root, attachToRoot, component);
  }

  public static AddDeviceForSetWifiInfoLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout without creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSetWifiInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddDeviceForSetWifiInfoLayoutBinding)ViewDataBinding.bind(component, view, R.layout.add_device_for_set_wifi_info_layout);
  }

  @Nullable
  public ObservableField<String> getPassword() {
    // Returns the stored field, null until assigned. Both the field and its get() result can be
    // null, so readers need two checks.
    return password;
  }
}
