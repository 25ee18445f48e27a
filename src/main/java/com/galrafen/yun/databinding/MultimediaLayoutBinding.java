/*
 * Holds the four views of the multimedia_layout resource as public final fields and offers static
 * bind and inflate entry points that return a binding for that layout. The overloads without a
 * component fetch the default DataBindingComponent from DataBindingUtil and delegate. The
 * deprecated overloads that take an explicit component call ViewDataBinding.bind or
 * inflateInternal directly with R.layout.multimedia_layout.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.yun.R;

public abstract class MultimediaLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout sw;
    @NonNull
    public final com.galrafen.yun.view.TitleViewForSelect title;

    public MultimediaLayoutBinding(Object bindingComponent, View root,
                                      FrameLayout fl , RecyclerView rv , SwipeRefreshLayout sw , com.galrafen.yun.view.TitleViewForSelect title ) {
        // The 0 is the number of observable fields this binding listens to, since no variable is
        // bound here.
        super(bindingComponent, root, 0);
        this.fl = fl;
        this.rv = rv;
        this.sw = sw;
        this.title = title;
    }

    public static MultimediaLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component. The view is expected to come
        // from multimedia_layout.
        return bind( view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultimediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MultimediaLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the library creating the concrete binding registered for
        // multimedia_layout.
        return (MultimediaLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.multimedia_layout);
    }

    @Deprecated
    @NonNull
    public static MultimediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
        return (MultimediaLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multimedia_layout, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static MultimediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MultimediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (MultimediaLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multimedia_layout,
                null, false, bindingComponent);
    }
}
