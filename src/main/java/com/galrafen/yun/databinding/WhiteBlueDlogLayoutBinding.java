/*
 * Declares the typed view handles and the three observable inputs of the white-blue dialog layout.
 * The setters are abstract, so a subclass registers each observable and schedules the view
 * updates. Each getter returns the public field that the matching setter stores into. The static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.white_blue_dlog_layout and cast the result to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class WhiteBlueDlogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView context;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogCl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogClRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gline1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textRight;
    @NonNull
    public final android.widget.TextView title;

    public WhiteBlueDlogLayoutBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView context, androidx.constraintlayout.widget.ConstraintLayout dialogCl, androidx.constraintlayout.widget.ConstraintLayout dialogClRoot, androidx.constraintlayout.widget.Guideline gline1, androidx.appcompat.widget.AppCompatTextView textLeft, androidx.appcompat.widget.AppCompatTextView textRight, android.widget.TextView title) {
        // The 3 is the number of observable slots the base class reserves, and it must cover every
        // slot index the subclass registers (0, 1 and 2).
        super(_bindingComponent, _root, 3);
        this.context = context;
        this.dialogCl = dialogCl;
        this.dialogClRoot = dialogClRoot;
        this.gline1 = gline1;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.title = title;
    }

    /**
     * The subclass setter registers the observable and sets a dirty bit before storing it in
     * contextObservable. Assigning that public field directly skips both steps, so the view would
     * not follow it.
     */
    public abstract void setContext(@Nullable ObservableField<String> context);

    @Nullable
    public ObservableField<String> getContext() {
        return contextObservable;
    }

    /**
     * setGropShow and setTitleShow drive visibility. In the subclass, a null observable or a null
     * value counts as false, which hides the view.
     */
    public abstract void setGropShow(@Nullable ObservableField<Boolean> gropShow);

    @Nullable
    public ObservableField<Boolean> getGropShow() {
        return gropShowObservable;
    }

    public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

    @Nullable
    public ObservableField<Boolean> getTitleShow() {
        return titleShowObservable;
    }

    @Nullable
    public ObservableField<String> contextObservable;

    @Nullable
    public ObservableField<Boolean> gropShowObservable;

    @Nullable
    public ObservableField<Boolean> titleShowObservable;

    @NonNull
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the default component lets any DataBindingComponent installed through
        // DataBindingUtil apply to this layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WhiteBlueDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.white_blue_dlog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WhiteBlueDlogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a view tree.
        return (WhiteBlueDlogLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.white_blue_dlog_layout, null, false, bindingComponent);
    }
    public static WhiteBlueDlogLayoutBinding bind(@NonNull View view) {
        // The view should be the root of the white-blue dialog layout, because the layout id
        // passed down decides which binding is returned and cast to this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WhiteBlueDlogLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ((WhiteBlueDlogLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.white_blue_dlog_layout));
    }
}
