/*
 * Gives typed access to the views of the account registration layout and holds seven
 * ObservableField values: selected country, password, account, verification code, type, agreement
 * and password visibility. Callers get an instance from inflate or bind. The seven setters are
 * abstract, so a subclass decides how each field is stored and watched. Each getter returns a
 * public field that stays null until something assigns it.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class RegisterAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatImageView agreeIm;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView getVerificationCode;

  /**
   * Guidelines only position other views inside the ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  /**
   * The account, password and verification fields are separate holders; nothing in this class
   * copies text between them and these EditTexts.
   */
  @NonNull
  public final EditText loginName;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView logoTv;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final View v1;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final ConstraintLayout verificationCodeCl;

  /**
   * getCountry returns this field, because the plain name country already belongs to a TextView
   * handle.
   */
  public ObservableField selectedCountry;

  public ObservableField password;

  public ObservableField account;

  public ObservableField verification;

  public ObservableField type;

  /**
   * getAgree returns this field, because agree already names the AppCompatTextView handle.
   */
  public ObservableField agreeChecked;

  public ObservableField showPassword;

  /**
   * Every view is assigned once here; the handles are final and marked NonNull, so a caller must
   * pass a view for each one.
   */
  public RegisterAccountLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView agree, AppCompatImageView agreeIm, ImageView back,
      TextView complete, TextView country, TextView countryCode, FrameLayout fl,
      TextView getVerificationCode, Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4,
      EditText loginName, EditText loginPassword, ImageView logo, AppCompatTextView logoTv,
      ImageView showHidePassword, AppCompatTextView tv, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, View v1, EditText verificationCode, ConstraintLayout verificationCodeCl) {
    // 7 reserves one observed slot for each ObservableField variable.
    super(_bindingComponent, _root, 7);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.back = back;
    this.complete = complete;
    this.country = country;
    this.countryCode = countryCode;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.logo = logo;
    this.logoTv = logoTv;
    this.showHidePassword = showHidePassword;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.v1 = v1;
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  /**
   * Like the six setters after it, this is abstract, so whether the field is watched depends on
   * the subclass.
   */
  public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

  public abstract void setPassword(@Nullable ObservableField<String> password);

  public abstract void setAccount(@Nullable ObservableField<String> account);

  public abstract void setVerification(@Nullable ObservableField<String> verification);

  public abstract void setType(@Nullable ObservableField<Integer> type);

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<IoTSmart.Country> getCountry() {
    return selectedCountry;
  }

  @Nullable
  public ObservableField<String> getPassword() {
    return password;
  }

  @Nullable
  public ObservableField<String> getAccount() {
    return account;
  }

  @Nullable
  public ObservableField<String> getVerification() {
    return verification;
  }

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  @Nullable
  public ObservableField<Boolean> getAgree() {
    return agreeChecked;
  }

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return showPassword;
  }

  @NonNull
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates register_account_layout; with attachToRoot false, root only supplies layout
    // parameters.
    return (RegisterAccountLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_account_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RegisterAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (RegisterAccountLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.register_account_layout, null, false, component);
  }

  public static RegisterAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the view must come from
    // register_account_layout.
    return (RegisterAccountLayoutBinding)ViewDataBinding.bind(component, view, R.layout.register_account_layout);
  }
}
