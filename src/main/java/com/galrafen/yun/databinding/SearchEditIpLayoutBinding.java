/*
 * Declares the view references and three observable string variables for search_edit_ip_layout,
 * along with static factories that inflate or bind that layout. The setters are abstract and are
 * implemented by a subclass that registers each observable; the getters only return the stored
 * field. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and uses DataBindingUtil's default component when none
 * is passed.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class SearchEditIpLayoutBinding extends ViewDataBinding {

  /**
   * These are written by the subclass setters and stay null until a setter runs.
   */
  public ObservableField<String> mGat;
  public ObservableField<String> mIp;
  public ObservableField<String> mNet;

  @NonNull
  public final AppCompatTextView cancle;

  @NonNull
  public final EditText gateway;

  @NonNull
  public final EditText password;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final EditText userName;

  public SearchEditIpLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView cancle, EditText gateway, EditText password, ConstraintLayout root,
      AppCompatTextView sure, AppCompatTextView title, AppCompatTextView tv1, AppCompatTextView tv2,
      AppCompatTextView tv3, EditText userName) {
    // The 3 reserves three local observable slots, one for each ObservableField variable.
    super(_bindingComponent, _root, 3);
    this.cancle = cancle;
    this.gateway = gateway;
    this.password = password;
    this.root = root;
    this.sure = sure;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.userName = userName;
  }

  /**
   * Implementations register the observable so that later set calls refresh the view.
   */
  public abstract void setGat(@Nullable ObservableField<String> gat);

  @Nullable
  public ObservableField<String> getGat() {
    return mGat;
  }

  public abstract void setIp(@Nullable ObservableField<String> ip);

  @Nullable
  public ObservableField<String> getIp() {
    return mIp;
  }

  public abstract void setNet(@Nullable ObservableField<String> net);

  @Nullable
  public ObservableField<String> getNet() {
    return mNet;
  }

  /**
   * Inflates with no parent and without attaching, through the component-taking overload.
   */
  @NonNull
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the inflated view is added to root; if false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_edit_ip_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchEditIpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_edit_ip_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from search_edit_ip_layout, and casts the result to this
   * type.
   */
  public static SearchEditIpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEditIpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchEditIpLayoutBinding) ViewDataBinding.bind(component, view, R.layout.search_edit_ip_layout);
  }
}
