/*
 * Declares the view references and the observable inputs for the add-device form layout, along
 * with the static methods that inflate it or bind it to an existing view. The one- and
 * three-argument inflate methods and the one-argument bind pass the default binding component on
 * to the deprecated overloads. Those overloads call ViewDataBinding with this layout's id and cast
 * the result. After creation, callers hand in ObservableField values through the abstract setters
 * and read them back through the getters, which return whatever field was last stored.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Subclasses must implement every setter so that storing a field also subscribes the binding to
 * it. The public m fields are written by those setters and read directly by the text write-back
 * listeners and the rebinding code.
 */
public abstract class I8hAddDeviceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final AppCompatTextView etSerialNumber;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatTextView ip;

  @NonNull
  public final EditText ipE;

  @NonNull
  public final AppCompatTextView password;

  @NonNull
  public final EditText passwordE;

  @NonNull
  public final AppCompatTextView port;

  @NonNull
  public final EditText portE;

  @NonNull
  public final AppCompatTextView rtspPort;

  @NonNull
  public final EditText rtspPortE;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final EditText userNameE;

  /**
   * Raw-typed holders for the eight inputs. Each stays null until its setter runs, and its getter
   * returns null in that state.
   */
  public ObservableField mIsReAdd;

  public ObservableField mIp;

  public ObservableField mRtspport;

  public ObservableField mUserName;

  public ObservableField mPort;

  public ObservableField mPassword;

  public ObservableField mShowPassword;

  public ObservableField mSerialNumber;

  public I8hAddDeviceLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView add, AppCompatTextView etSerialNumber, FrameLayout fl,
      AppCompatTextView ip, EditText ipE, AppCompatTextView password, EditText passwordE,
      AppCompatTextView port, EditText portE, AppCompatTextView rtspPort, EditText rtspPortE,
      ImageView showHidePassword, TitleViewForStandard title, AppCompatTextView tvSerialNumber,
      AppCompatTextView userName, EditText userNameE) {
    // The 8 reserves one observer slot per ObservableField input, matching the eight setters that
    // register fields in slots 0 to 7.
    super(_bindingComponent, _root, 8);
    this.add = add;
    this.etSerialNumber = etSerialNumber;
    this.fl = fl;
    this.ip = ip;
    this.ipE = ipE;
    this.password = password;
    this.passwordE = passwordE;
    this.port = port;
    this.portE = portE;
    this.rtspPort = rtspPort;
    this.rtspPortE = rtspPortE;
    this.showHidePassword = showHidePassword;
    this.title = title;
    this.tvSerialNumber = tvSerialNumber;
    this.userName = userName;
    this.userNameE = userNameE;
  }

  /**
   * Implementations register on the new field and schedule a rebind. Assigning mIsReAdd directly
   * would skip both, so the views would not react.
   */
  public abstract void setIsReAdd(@Nullable ObservableField<Boolean> isReAdd);

  @Nullable
  public ObservableField<Boolean> getIsReAdd() {
    return mIsReAdd;
  }

  public abstract void setIp(@Nullable ObservableField<String> ip);

  @Nullable
  public ObservableField<String> getIp() {
    return mIp;
  }

  public abstract void setRtspport(@Nullable ObservableField<String> rtspport);

  @Nullable
  public ObservableField<String> getRtspport() {
    return mRtspport;
  }

  public abstract void setUserName(@Nullable ObservableField<String> userName);

  @Nullable
  public ObservableField<String> getUserName() {
    return mUserName;
  }

  public abstract void setPort(@Nullable ObservableField<String> port);

  @Nullable
  public ObservableField<String> getPort() {
    return mPort;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return mPassword;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return mShowPassword;
  }

  public abstract void setSerialNumber(@Nullable ObservableField<String> serialNumber);

  @Nullable
  public ObservableField<String> getSerialNumber() {
    return mSerialNumber;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static I8hAddDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout id resolves to a binding of this type.
    return (I8hAddDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_device_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hAddDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (I8hAddDeviceLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_add_device_layout, null, false, component);
  }

  @Deprecated
  public static I8hAddDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (I8hAddDeviceLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_add_device_layout);
  }
}
