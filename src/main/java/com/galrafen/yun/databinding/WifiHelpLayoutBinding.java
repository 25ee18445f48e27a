/*
 * Declares the typed binding for the wifi_help_layout resource: it holds the layout's clTitle
 * container, iSee text view, sc scroll view and title text view, plus two observable string
 * variables for title and context. The static inflate and bind methods resolve the layout through
 * ViewDataBinding and return the concrete subclass that data binding creates for it. The setters
 * are abstract so that subclass can register change listeners and schedule a rebind whenever a
 * variable is replaced.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

@SuppressWarnings("unchecked")
public abstract class WifiHelpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView iSee;

  @NonNull
  public final ScrollView sc;

  @NonNull
  public final TextView title;

  /**
   * Backing field read by getTitle; only the subclass setter assigns it, so it stays null until
   * setTitle runs.
   */
  public ObservableField titleObservable;

  public ObservableField contextObservable;

  public WifiHelpLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout clTitle, TextView iSee, ScrollView sc, TextView title) {
    // The 2 is the number of local observable slots the superclass reserves, one for each of the
    // title and context observables.
    super(_bindingComponent, _root, 2);
    this.clTitle = clTitle;
    this.iSee = iSee;
    this.sc = sc;
    this.title = title;
  }

  /**
   * Implementations must register the observable for change callbacks before storing it, so later
   * set() calls on it cause a rebind.
   */
  public abstract void setTitle(@Nullable ObservableField<String> title);

  @Nullable
  public ObservableField<String> getTitle() {
    return titleObservable;
  }

  public abstract void setContext(@Nullable ObservableField<String> context);

  @Nullable
  public ObservableField<String> getContext() {
    return contextObservable;
  }

  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<WifiHelpLayoutBinding>inflateInternal(inflater, R.layout.wifi_help_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WifiHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiHelpLayoutBinding>inflateInternal(inflater, R.layout.wifi_help_layout, root, attachToRoot, component);
  }

  public static WifiHelpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WifiHelpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated wifi_help_layout for this cast to hold.
    return (WifiHelpLayoutBinding)ViewDataBinding.bind(component, view, R.layout.wifi_help_layout);
  }
}
