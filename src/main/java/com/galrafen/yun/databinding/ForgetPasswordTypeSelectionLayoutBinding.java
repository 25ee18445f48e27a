/*
 * Declares typed references to eight views of `forget_password_type_selection_layout`, among them
 * three TextViews, two ConstraintLayouts, a Guideline and two plain Views. Static `bind` and
 * `inflate` methods return instances through `ViewDataBinding`. Any overload lacking a component
 * argument forwards to its fuller overload with the default component from `DataBindingUtil`, so
 * every path ends in `ViewDataBinding.bind` or `inflateInternal`. The class holds no observable
 * state and no variables.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class ForgetPasswordTypeSelectionLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView cancle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reTitle;
    @NonNull
    public final TextView registerEmail;
    @NonNull
    public final TextView registerPhone;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;

    /**
     * Parameters follow alphabetical field order, not layout order; the concrete subclass must
     * pass each view in this exact sequence.
     */
    public ForgetPasswordTypeSelectionLayoutBinding(Object _bindingComponent, View _root
        , TextView cancle
        , androidx.constraintlayout.widget.ConstraintLayout cl
        , androidx.constraintlayout.widget.Guideline gl
        , androidx.constraintlayout.widget.ConstraintLayout reTitle
        , TextView registerEmail
        , TextView registerPhone
        , View v1
        , View v2
        ) {
        // 0 is the number of observable fields tracked; none are.
        super(_bindingComponent, _root, 0);
        this.cancle = cancle;
        this.cl = cl;
        this.gl = gl;
        this.reTitle = reTitle;
        this.registerEmail = registerEmail;
        this.registerPhone = registerPhone;
        this.v1 = v1;
        this.v2 = v2;
    }
    //bind
    public static ForgetPasswordTypeSelectionLayoutBinding bind(@NonNull View view) {
        // Uses the default component, so this matches binding with no component given.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForgetPasswordTypeSelectionLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from `forget_password_type_selection_layout` and
        // casts the binding to this type.
        return (ForgetPasswordTypeSelectionLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.forget_password_type_selection_layout);
    }
    //inflate
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component through the two-argument overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the returned root is standalone.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and supplies only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ForgetPasswordTypeSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and creates its binding in one call; `root` and `attachToRoot`
        // behave as in `LayoutInflater.inflate`.
        return (ForgetPasswordTypeSelectionLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forget_password_type_selection_layout, root, attachToRoot, bindingComponent);
    }
}
