/*
 * Holds typed references to the views of the sip_layout layout and to the two variables that
 * layout binds: a number observable and a GB28181ParameterBean. The static factories inflate or
 * bind that layout through ViewDataBinding, which returns the concrete subclass in this package.
 * The setters are abstract so that subclass can register listeners and schedule a rebind whenever
 * a variable is replaced. The getters return whatever the last setter call stored, which is null
 * before any call.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * The fields are final and are filled once by the constructor, so each one keeps pointing at the
 * same view for the life of the binding.
 */
public abstract class SipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clientEidt;

  @NonNull
  public final ConstraintLayout clientLy;

  @NonNull
  public final FrameLayout editFl;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout loginPasswordLy;

  @NonNull
  public final AppCompatTextView loginPasswordText;

  @NonNull
  public final ConstraintLayout sipServerDomainLy;

  @NonNull
  public final AppCompatTextView sipServerDomainText;

  @NonNull
  public final ConstraintLayout sipServerIpLy;

  @NonNull
  public final AppCompatTextView sipServerIpText;

  @NonNull
  public final ConstraintLayout sipServerNoLy;

  @NonNull
  public final AppCompatTextView sipServerNoText;

  @NonNull
  public final ConstraintLayout sipServerPortLy;

  @NonNull
  public final AppCompatTextView sipServerPortText;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Holds the observable last passed to setNumber; the subclass reads whether its value is 0 to
   * choose which of two SIP parameter sets the text views show.
   */
  public ObservableField mNumber;

  public GB28181ParameterBean mParameterBean;

  /**
   * The subclass passes the views already looked up, and the parameter order must match its casts,
   * otherwise a view lands in the wrong field or the cast fails.
   */
  public SipLayoutBinding(Object _bindingComponent, View _root,
      AppCompatImageView clientEidt, ConstraintLayout clientLy, FrameLayout editFl, View line1,
      ConstraintLayout loginPasswordLy, AppCompatTextView loginPasswordText,
      ConstraintLayout sipServerDomainLy, AppCompatTextView sipServerDomainText,
      ConstraintLayout sipServerIpLy, AppCompatTextView sipServerIpText,
      ConstraintLayout sipServerNoLy, AppCompatTextView sipServerNoText,
      ConstraintLayout sipServerPortLy, AppCompatTextView sipServerPortText,
      TitleViewForStandard title) {
    // The 2 is the number of observed local slots: index 0 for the number observable and index 1
    // for the parameter bean, the same indexes the subclass passes to updateRegistration.
    super(_bindingComponent, _root, 2);
    this.clientEidt = clientEidt;
    this.clientLy = clientLy;
    this.editFl = editFl;
    this.line1 = line1;
    this.loginPasswordLy = loginPasswordLy;
    this.loginPasswordText = loginPasswordText;
    this.sipServerDomainLy = sipServerDomainLy;
    this.sipServerDomainText = sipServerDomainText;
    this.sipServerIpLy = sipServerIpLy;
    this.sipServerIpText = sipServerIpText;
    this.sipServerNoLy = sipServerNoLy;
    this.sipServerNoText = sipServerNoText;
    this.sipServerPortLy = sipServerPortLy;
    this.sipServerPortText = sipServerPortText;
    this.title = title;
  }

  /**
   * Implementations must also store the value in mNumber, because getNumber reads only that field.
   */
  public abstract void setNumber(@Nullable ObservableField<Integer> number);

  @Nullable
  public ObservableField<Integer> getNumber() {
    return mNumber;
  }

  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

  @Nullable
  public GB28181ParameterBean getParameterBean() {
    return mParameterBean;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the result goes into a ViewGroup.
   */
  @NonNull
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sip_layout and wraps the result in the binding class
    // registered for that layout id, which the unchecked return relies on being this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sip_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sip_layout, null, false, component);
  }

  /**
   * The view must already have been inflated from sip_layout, because the binding is looked up by
   * that layout id.
   */
  public static SipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SipLayoutBinding)ViewDataBinding.bind(component, view, R.layout.sip_layout);
  }
}
