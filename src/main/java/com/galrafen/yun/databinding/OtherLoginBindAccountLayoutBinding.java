/*
 * Declares the view handles and the observable inputs for a layout with a login-name field, a
 * verification-code field, a country label and an agreement image, plus the static entry points
 * that create a binding for it. Inflating or binding goes through ViewDataBinding, which resolves
 * the concrete subclass from R.layout.other_login_bind_account_layout. That subclass maps the
 * views, fills the final fields through the constructor below and implements the five abstract
 * setters. The getters return whatever the public fields hold, so they are null until a setter or
 * a direct assignment fills them.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class OtherLoginBindAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatImageView agreeIm;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView country;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final ConstraintLayout verificationCodeCl;

  /**
   * Holds the login-name text; the subclass shows its value in loginName and writes text typed
   * there back into it.
   */
  @Nullable
  public ObservableField<String> mAccount;

  @Nullable
  public ObservableField<Boolean> mAgree;

  /**
   * Read by the subclass to build the country label from the country's code and area name.
   */
  @Nullable
  public ObservableField<IoTSmart.Country> mCountry;

  @Nullable
  public ObservableField<Integer> mType;

  @Nullable
  public ObservableField<String> mVerification;

  public OtherLoginBindAccountLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView agree, AppCompatImageView agreeIm, TextView complete, TextView country,
      FrameLayout fl, TextView getVerificationCode, Guideline gl, EditText loginName,
      TitleViewForStandard title, TextView tv, TextView tv2, TextView tv4, EditText verificationCode,
      ConstraintLayout verificationCodeCl) {
    // The 5 sets how many observable slots updateRegistration() can use in the subclass; slots 0
    // to 4 belong to agree, verification, country, account and type, so adding another observable
    // means raising it.
    super(_bindingComponent, _root, 5);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.complete = complete;
    this.country = country;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.gl = gl;
    this.loginName = loginName;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return mAccount;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  @Nullable
  public ObservableField<Boolean> getAgree() {
    return mAgree;
  }

  public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

  @Nullable
  public ObservableField<IoTSmart.Country> getCountry() {
    return mCountry;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  public abstract void setVerification(@Nullable ObservableField<String> verification);

  @Nullable
  public ObservableField<String> getVerification() {
    return mVerification;
  }

  @NonNull
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent, so the caller must attach the returned
    // root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal() inflates the layout and returns the binding created for it; a null root
    // with attachToRoot false yields a detached view.
    return (OtherLoginBindAccountLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.other_login_bind_account_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OtherLoginBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OtherLoginBindAccountLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.other_login_bind_account_layout, null, false, component);
  }

  public static OtherLoginBindAccountLayoutBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from other_login_bind_account_layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtherLoginBindAccountLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind() resolving the binding class from
    // R.layout.other_login_bind_account_layout for this view.
    return (OtherLoginBindAccountLayoutBinding)ViewDataBinding.bind(component, view, R.layout.other_login_bind_account_layout);
  }
}
