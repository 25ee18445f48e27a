/*
 * Declares the view references for search_edit_password_layout and three observable variables: two
 * strings and one Boolean. The observable fields end in Value, so getPassword and getUserName
 * return the ObservableFields, while password and userName hold the EditText views. The setters
 * are abstract and left to a subclass. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class SearchEditPasswordLayoutBinding extends ViewDataBinding {

  public ObservableField<String> passwordValue;
  /**
   * Both the observable and the Boolean inside it may be null.
   */
  public ObservableField<Boolean> showPasswordValue;
  public ObservableField<String> userNameValue;

  @NonNull
  public final AppCompatTextView cancle;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final EditText userName;

  public SearchEditPasswordLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView cancle, EditText password, ConstraintLayout root,
      ImageView showHidePassword, AppCompatTextView sure, AppCompatTextView title,
      AppCompatTextView tv1, AppCompatTextView tv2, EditText userName) {
    // Reserves three local observable slots, one for each ObservableField variable.
    super(_bindingComponent, _root, 3);
    this.cancle = cancle;
    this.password = password;
    this.root = root;
    this.showHidePassword = showHidePassword;
    this.sure = sure;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.userName = userName;
  }

  /**
   * Takes the observable for the password text, not the EditText held in the password field.
   */
  public abstract void setPassword(@Nullable ObservableField<String> password);

  @Nullable
  public ObservableField<String> getPassword() {
    return passwordValue;
  }

  /**
   * Implementations register this Boolean observable so that later set calls refresh the layout.
   */
  public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

  @Nullable
  public ObservableField<Boolean> getShowPassword() {
    return showPasswordValue;
  }

  public abstract void setUserName(@Nullable ObservableField<String> userName);

  @Nullable
  public ObservableField<String> getUserName() {
    return userNameValue;
  }

  @NonNull
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated view is added to root; if false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_edit_password_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchEditPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_edit_password_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static SearchEditPasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEditPasswordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchEditPasswordLayoutBinding) ViewDataBinding.bind(component, view, R.layout.search_edit_password_layout);
  }
}
