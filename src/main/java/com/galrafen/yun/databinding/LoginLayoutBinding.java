/*
 * Declares the view references and variables of the login layout binding, along with static
 * factories that inflate or bind that layout. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.login_layout, using the default
 * component when none is given. The variable setters are abstract, so how a set value reaches the
 * views is left to a subclass. The getters only return the public fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShowOtherLoginBean;

public abstract class LoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView agree;

  @NonNull
  public final ImageView agreeIm;

  @NonNull
  public final AppCompatTextView connection;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginEmail;

  @NonNull
  public final EditText loginName;

  @NonNull
  public final TextView loginOtherOneClick;

  @NonNull
  public final ImageView loginOtherOneClickIm;

  @NonNull
  public final TextView loginOtherVerificationCode;

  @NonNull
  public final ImageView loginOtherVerificationCodeIm;

  @NonNull
  public final TextView loginOtherWx;

  @NonNull
  public final ImageView loginOtherWxIm;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView logoTv;

  @NonNull
  public final TextView register;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final AppCompatTextView wifiConnection;

  /**
   * The variables are public, nullable and start as null; nothing in this class writes them.
   */
  @Nullable
  public ShowOtherLoginBean showOtherLogin;

  @Nullable
  public ObservableField<Integer> type;

  @Nullable
  public ObservableField<String> account;

  @Nullable
  public ObservableField<Boolean> agreeChecked;

  @Nullable
  public ObservableField<String> password;

  @Nullable
  public ObservableField<Boolean> showNoNetWork;

  @Nullable
  public ObservableField<Boolean> showPassword;

  /**
   * Takes each view already found in the layout and keeps it in a final field; no argument is
   * checked for null here.
   */
  public LoginLayoutBinding(Object _bindingComponent, View _root, TextView agree,
      ImageView agreeIm, AppCompatTextView connection, FrameLayout fl, TextView forgetPassword,
      Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4, TextView login,
      TextView loginEmail, EditText loginName, TextView loginOtherOneClick,
      ImageView loginOtherOneClickIm, TextView loginOtherVerificationCode,
      ImageView loginOtherVerificationCodeIm, TextView loginOtherWx, ImageView loginOtherWxIm,
      EditText loginPassword, TextView loginPhone, ImageView logo, AppCompatTextView logoTv,
      TextView register, ImageView showHidePassword, TextView tv, TextView tv2, TextView tv3,
      AppCompatTextView wifiConnection) {
    // 7 is the number of local field slots the base class reserves for observed values;
    // updateRegistration calls in a subclass use indexes below it.
    super(_bindingComponent, _root, 7);
    this.agree = agree;
    this.agreeIm = agreeIm;
    this.connection = connection;
    this.fl = fl;
    this.forgetPassword = forgetPassword;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.login = login;
    this.loginEmail = loginEmail;
    this.loginName = loginName;
    this.loginOtherOneClick = loginOtherOneClick;
    this.loginOtherOneClickIm = loginOtherOneClickIm;
    this.loginOtherVerificationCode = loginOtherVerificationCode;
    this.loginOtherVerificationCodeIm = loginOtherVerificationCodeIm;
    this.loginOtherWx = loginOtherWx;
    this.loginOtherWxIm = loginOtherWxIm;
    this.loginPassword = loginPassword;
    this.loginPhone = loginPhone;
    this.logo = logo;
    this.logoTv = logoTv;
    this.register = register;
    this.showHidePassword = showHidePassword;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.wifiConnection = wifiConnection;
  }

  /**
   * Because each getter returns the public field directly, a value assigned to the field from
   * outside is returned without any rebind being requested in this class.
   */
  public abstract void setAccount(@Nullable ObservableField<String> account);

  @Nullable
  public ObservableField<String> getAccount() {
    return account;
  }

  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return password;
  }

  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return showPassword;
  }

  public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

  @Nullable
  public ObservableField<Boolean> getAgree() {
    // Returns agreeChecked, not a field named agree; agree is the TextView declared above.
    return agreeChecked;
  }

  public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> showNoNetWork);

  @Nullable
  public ObservableField<Boolean> getShowNoNetWork() {
    return showNoNetWork;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil, giving the same result as the
    // deprecated overload below called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root serves only as a parent for the new views; they are attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.login_layout and returns its binding; the type argument
    // fixes the return type, so no cast is needed.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has no container from which to build the root view's layout
    // params, and the view is not attached anywhere.
    return ViewDataBinding.<LoginLayoutBinding>inflateInternal(inflater, R.layout.login_layout, null, false, component);
  }

  public static LoginLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null object of another binding type.
    return (LoginLayoutBinding)bind(component, view, R.layout.login_layout);
  }

  /**
   * ShowOtherLoginBean is taken as a plain value, not wrapped in an ObservableField like the other
   * variables.
   */
  public abstract void setShowOtherLogin(@Nullable ShowOtherLoginBean showOtherLogin);

  @Nullable
  public ShowOtherLoginBean getShowOtherLogin() {
    return showOtherLogin;
  }

  /**
   * The Integer inside type may be null even when the ObservableField itself is set.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }
}
