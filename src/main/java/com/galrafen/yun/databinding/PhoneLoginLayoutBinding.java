/*
 * Gives typed access to the 22 views of the phone_login_layout layout and holds five bindable
 * ObservableField values: the account and verification strings, the agree and showPassword
 * booleans, and an IoTSmart.Country. Instances come from the inflate overloads or from bind on an
 * existing root view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which call into ViewDataBinding. The five value fields start
 * null, and the abstract setters are where a subclass stores them and decides how changes reach
 * the views.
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

public abstract class PhoneLoginLayoutBinding extends ViewDataBinding {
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
    @NonNull
    public final Guideline gl;
    @NonNull
    public final Guideline gl1;
    @NonNull
    public final Guideline gl3;
    @NonNull
    public final Guideline gl4;
    @NonNull
    public final EditText loginName;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatTextView logoTv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tv0;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final View v1;
    @NonNull
    public final EditText verificationCode;
    @NonNull
    public final ConstraintLayout verificationCodeCl;
    /**
     * All five value fields are raw-typed; each getter below returns its field as a typed
     * ObservableField through an unchecked conversion.
     */
    public ObservableField mAccount;
    public ObservableField mAgree;
    public ObservableField mCountry;
    public ObservableField mShowPassword;
    public ObservableField mVerification;

    public PhoneLoginLayoutBinding(Object _bindingComponent, View _root
        , AppCompatTextView agree, AppCompatImageView agreeIm, ImageView back, TextView complete
        , TextView country, TextView countryCode, FrameLayout fl, TextView getVerificationCode
        , Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4, EditText loginName, ImageView logo
        , AppCompatTextView logoTv, TextView tv, TextView tv0, TextView tv2, TextView tv4, View v1
        , EditText verificationCode, ConstraintLayout verificationCodeCl) {
        // Reserves five observable registration slots, one per bindable value, addressed by local
        // ids 0 to 4 in the subclass.
        super(_bindingComponent, _root, 5);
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
        this.logo = logo;
        this.logoTv = logoTv;
        this.tv = tv;
        this.tv0 = tv0;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.v1 = v1;
        this.verificationCode = verificationCode;
        this.verificationCodeCl = verificationCodeCl;
    }

    @NonNull
    public static PhoneLoginLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static PhoneLoginLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root is not
        // attached to any view group.
        return ViewDataBinding.<PhoneLoginLayoutBinding>inflateInternal(inflater, R.layout.phone_login_layout, null, false, component);
    }

    @NonNull
    public static PhoneLoginLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static PhoneLoginLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true the inflated views are added to root; the binding is returned
        // either way.
        return ViewDataBinding.<PhoneLoginLayoutBinding>inflateInternal(inflater, R.layout.phone_login_layout,
            root, attachToRoot, component);
    }

    public static PhoneLoginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static PhoneLoginLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a phone_login_layout inflation; the bound object is cast
        // here without a type check.
        return (PhoneLoginLayoutBinding)ViewDataBinding.bind(component, view, R.layout.phone_login_layout);
    }

    @Nullable
    public ObservableField<String> getAccount() {
        return mAccount;
    }

    @Nullable
    public ObservableField<Boolean> getAgree() {
        return mAgree;
    }

    /**
     * Holds the SDK's IoTSmart.Country object; the implementing class in this package reads its
     * code and areaName to fill the country and countryCode views.
     */
    @Nullable
    public ObservableField<IoTSmart.Country> getCountry() {
        return mCountry;
    }

    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }

    @Nullable
    public ObservableField<String> getVerification() {
        return mVerification;
    }

    /**
     * The setters are abstract, so registering a value for change tracking and scheduling a rebind
     * are left to the implementing class.
     */
    public abstract void setAccount(@Nullable ObservableField<String> account);

    public abstract void setAgree(@Nullable ObservableField<Boolean> agree);

    public abstract void setCountry(@Nullable ObservableField<IoTSmart.Country> country);

    public abstract void setShowPassword(@Nullable ObservableField<Boolean> showPassword);

    public abstract void setVerification(@Nullable ObservableField<String> verification);
}
