/*
 * Holds the views of the forgot-password form and five variables: account, password and
 * verification text, a showPassword flag and a type. The base reserves three observer slots, which
 * ForgotPasswordLayoutBindingImpl uses to watch the three text fields.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.forgot_password_layout: the views ForgotPasswordFragment.java reads and its variables.
 */
public abstract class ForgotPasswordLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView complete;
  @NonNull
  public final TextView getVerificationCode;
  /**
   * loginName, loginPassword and verificationCode are the EditTexts that
   * ForgotPasswordLayoutBindingImpl keeps in two-way sync with mAccount, mPassword and
   * mVerification.
   */
  @NonNull
  public final EditText loginName;
  @NonNull
  public final EditText loginPassword;
  @NonNull
  public final ImageView showHidePassword;
  @NonNull
  public final EditText verificationCode;

  @Nullable
  protected ObservableField<String> mAccount;
  @Nullable
  protected ObservableField<String> mPassword;
  /**
   * Kept for the screen; ForgotPasswordLayoutBindingImpl binds no view to showPassword or type.
   */
  @Nullable
  protected ObservableField<Boolean> mShowPassword;
  @Nullable
  protected ObservableField<Integer> mType;
  @Nullable
  protected ObservableField<String> mVerification;

  /**
   * Three parameters are EditTexts and two are ImageViews, so the order must match what the
   * subclass passes, or fields swap without a compile error.
   */
  public ForgotPasswordLayoutBinding(Object bindingComponent, View root,
      ImageView back,
      TextView complete,
      TextView getVerificationCode,
      EditText loginName,
      EditText loginPassword,
      ImageView showHidePassword,
      EditText verificationCode) {
    // 3 reserves observer slots 0 to 2, which setAccount, setPassword and setVerification register
    // in that order.
    super(bindingComponent, root, 3);
    this.back = back;
    this.complete = complete;
    this.getVerificationCode = getVerificationCode;
    this.loginName = loginName;
    this.loginPassword = loginPassword;
    this.showHidePassword = showHidePassword;
    this.verificationCode = verificationCode;
  }

  public abstract void setAccount(@Nullable ObservableField<String> account);
  public abstract void setPassword(@Nullable ObservableField<String> password);
  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);
  public abstract void setType(@Nullable ObservableField<Integer> type);
  public abstract void setVerification(@Nullable ObservableField<String> verification);
}
