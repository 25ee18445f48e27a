/*
 * Declares typed references to four views of `foot_view_layout`: a `LoadingView`, two
 * ConstraintLayouts and a TextView. Static `bind` and `inflate` methods obtain instances through
 * `ViewDataBinding`. Each overload without a component argument passes the default component from
 * `DataBindingUtil` to its fuller overload, so all paths end in `ViewDataBinding.bind` or
 * `inflateInternal`.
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

public abstract class FootViewLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galrafen.yun.view.LoadingView load;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingEnd;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loadingMore;
    @NonNull
    public final TextView loadingNoMore;

    /**
     * The concrete subclass passes the views already cast to these types; the constructor only
     * stores them.
     */
    public FootViewLayoutBinding(Object _bindingComponent, View _root
        , com.galrafen.yun.view.LoadingView load
        , androidx.constraintlayout.widget.ConstraintLayout loadingEnd
        , androidx.constraintlayout.widget.ConstraintLayout loadingMore
        , TextView loadingNoMore
        ) {
        // 0 is the count of observable fields; this binding tracks none.
        super(_bindingComponent, _root, 0);
        this.load = load;
        this.loadingEnd = loadingEnd;
        this.loadingMore = loadingMore;
        this.loadingNoMore = loadingNoMore;
    }
    //bind
    public static FootViewLayoutBinding bind(@NonNull View view) {
        // Uses the default component, matching a call with no component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FootViewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to a view already inflated from `foot_view_layout` and casts the
        // result to this type.
        return (FootViewLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.foot_view_layout);
    }
    //inflate
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and continues through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root stands alone.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FootViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates `foot_view_layout` and creates its binding in one call; `root` and
        // `attachToRoot` follow `LayoutInflater.inflate`.
        return (FootViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.foot_view_layout, root, attachToRoot, bindingComponent);
    }
}
