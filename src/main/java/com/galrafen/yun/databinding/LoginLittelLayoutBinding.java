/*
 * Declares the abstract binding for the login_littel_layout layout: it holds each view of that
 * layout in a public final field and declares the seven variable setters. Static inflate and bind
 * methods produce instances through ViewDataBinding, casting the result to this type; the
 * overloads without a component use DataBindingUtil's default component. Getters return the public
 * m-prefixed fields as they stand. The setters are abstract, so storing a value, registering for
 * changes and rebinding are all left to a subclass.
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

/**
 * Views reach this class only through the constructor; nothing here inflates or looks them up.
 */
public abstract class LoginLittelLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the argument of the same name.
     */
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

    /**
     * gl, gl1, gl3 and gl4 are ConstraintLayout guidelines that take no bound values.
     */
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

    /**
     * loginName and loginPassword are the two editable fields; the other views here are text,
     * images, a frame and guidelines.
     */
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

    public LoginLittelLayoutBinding(Object _bindingComponent, View _root, TextView agree,
            ImageView agreeIm, AppCompatTextView connection, FrameLayout fl, TextView forgetPassword,
            Guideline gl, Guideline gl1, Guideline gl3, Guideline gl4, TextView login,
            TextView loginEmail, EditText loginName, TextView loginOtherOneClick,
            ImageView loginOtherOneClickIm, TextView loginOtherVerificationCode,
            ImageView loginOtherVerificationCodeIm, TextView loginOtherWx, ImageView loginOtherWxIm,
            EditText loginPassword, TextView loginPhone, ImageView logo, AppCompatTextView logoTv,
            TextView register, ImageView showHidePassword, TextView tv, TextView tv2, TextView tv3,
            AppCompatTextView wifiConnection) {
        // The 7 tells ViewDataBinding how many observable local-field slots to reserve, one for
        // each of the seven variables declared below.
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
     * Each variable has an abstract setter and a concrete getter that reads the matching
     * m-prefixed field.
     */
    public abstract void setAccount(@Nullable ObservableField<String> Account);

    @Nullable
    public ObservableField<String> getAccount() {
        // Returns mAccount unchanged; it stays null until something assigns it.
        return mAccount;
    }

    public abstract void setAgree(@Nullable ObservableField<Boolean> Agree);

    @Nullable
    public ObservableField<Boolean> getAgree() {
        return mAgree;
    }

    public abstract void setPassword(@Nullable ObservableField<String> Password);

    @Nullable
    public ObservableField<String> getPassword() {
        return mPassword;
    }

    public abstract void setShowNoNetWork(@Nullable ObservableField<Boolean> ShowNoNetWork);

    @Nullable
    public ObservableField<Boolean> getShowNoNetWork() {
        return mShowNoNetWork;
    }

    public abstract void setShowOtherLogin(@Nullable com.galrafen.yun.bean.ShowOtherLoginBean ShowOtherLogin);

    @Nullable
    public com.galrafen.yun.bean.ShowOtherLoginBean getShowOtherLogin() {
        return mShowOtherLogin;
    }

    public abstract void setShowPassword(@Nullable ObservableField<Boolean> ShowPassword);

    @Nullable
    public ObservableField<Boolean> getShowPassword() {
        return mShowPassword;
    }

    public abstract void setType(@Nullable ObservableField<Integer> Type);

    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }

    @Deprecated
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates login_littel_layout into the given parent, attaching it only when attachToRoot
        // is true, with an explicit binding component.
        return (LoginLittelLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.galrafen.yun.R.layout.login_littel_layout, root, attachToRoot, component);
    }

    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload but with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (LoginLittelLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.galrafen.yun.R.layout.login_littel_layout, null, false, component);
    }

    @NonNull
    public static LoginLittelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginLittelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that has already been inflated from login_littel_layout, using the given
        // component.
        return (LoginLittelLayoutBinding)ViewDataBinding.bind(component, view, com.galrafen.yun.R.layout.login_littel_layout);
    }

    public static LoginLittelLayoutBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Public backing fields read by the getters above; each is null until assigned.
     */
    public com.galrafen.yun.bean.ShowOtherLoginBean mShowOtherLogin;

    public ObservableField<String> mAccount;

    public ObservableField<Boolean> mAgree;

    public ObservableField<String> mPassword;

    public ObservableField<Boolean> mShowNoNetWork;

    public ObservableField<Boolean> mShowPassword;

    public ObservableField<Integer> mType;
}
