/*
 * Holds seventeen form views as public final fields, among them three EditText inputs and two
 * ImageView fields. It also holds six nullable observable variables: four String and two Boolean.
 * A subclass finds the views, passes them to the constructor in its fixed order, and implements
 * the six abstract setters. The six given to ViewDataBinding matches the six variables, one
 * observable slot each.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.change_password_layout: its views and variables; ChangePasswordLayoutBindingImpl binds them.
 */
public abstract class ChangePasswordLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView account;
  @NonNull
  public final ConstraintLayout accountCl;
  @NonNull
  public final ConstraintLayout cl;
  @NonNull
  public final TextView complete;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final TextView getVerificationCode;
  @NonNull
  public final Guideline gl;
  @NonNull
  public final EditText loginPassword;
  @NonNull
  public final EditText loginPassword2;
  @NonNull
  public final ImageView showHidePassword;
  @NonNull
  public final ImageView showHidePassword2;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final TextView tv3;
  @NonNull
  public final TextView tv4;
  @NonNull
  public final TextView tv5;
  @NonNull
  public final EditText verificationCode;
  @NonNull
  public final ConstraintLayout verificationCodeCl;

  /**
   * Each is null until its setter runs, and its wrapped value may be null too, so a reader checks
   * both levels before using a String or unboxing a Boolean.
   */
  @Nullable
  protected ObservableField<String> mVerification;
  @Nullable
  protected ObservableField<String> mPassword;
  @Nullable
  protected ObservableField<Boolean> mShowPassword2;
  @Nullable
  protected ObservableField<Boolean> mShowPassword;
  @Nullable
  protected ObservableField<String> mAccount;
  @Nullable
  protected ObservableField<String> mPassword2;

  /**
   * loginPassword, loginPassword2 and verificationCode are all EditText, and tv3, tv4 and tv5 are
   * adjacent TextView parameters. A wrong order still compiles but wires the wrong view to a
   * field.
   */
  public ChangePasswordLayoutBinding(Object bindingComponent,
      View root,
      TextView account,
      ConstraintLayout accountCl,
      ConstraintLayout cl,
      TextView complete,
      FrameLayout fl,
      TextView getVerificationCode,
      Guideline gl,
      EditText loginPassword,
      EditText loginPassword2,
      ImageView showHidePassword,
      ImageView showHidePassword2,
      TitleViewForStandard title,
      TextView tv3,
      TextView tv4,
      TextView tv5,
      EditText verificationCode,
      ConstraintLayout verificationCodeCl) {
    // Six observable slots, one for each variable; the count must change with them.
    super(bindingComponent, root, 6);
    this.account = account;
    this.accountCl = accountCl;
    this.cl = cl;
    this.complete = complete;
    this.fl = fl;
    this.getVerificationCode = getVerificationCode;
    this.gl = gl;
    this.loginPassword = loginPassword;
    this.loginPassword2 = loginPassword2;
    this.showHidePassword = showHidePassword;
    this.showHidePassword2 = showHidePassword2;
    this.title = title;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.verificationCode = verificationCode;
    this.verificationCodeCl = verificationCodeCl;
  }

  /**
   * Abstract; null is allowed, and the subclass decides how each observable reaches the views.
   */
  public abstract void setVerification(@Nullable ObservableField<String> verification);
  public abstract void setPassword(@Nullable ObservableField<String> password);
  public abstract void setShowPassword2(@Nullable ObservableField<Boolean> showPassword2);
  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);
  public abstract void setAccount(@Nullable ObservableField<String> account);
  public abstract void setPassword2(@Nullable ObservableField<String> password2);
}
