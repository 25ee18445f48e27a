/*
 * Abstract binding for R.layout.media_file_child_item_layout. It holds the image view im, the
 * duration text and the current bean. Its static inflate and bind methods create an instance
 * through ViewDataBinding or attach one to an existing view, and the concrete subclass supplies
 * setBean and the view updates.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileNewBean;

public abstract class MediaFileChildItemLayoutBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setBean; getBean reads it back without taking any lock.
     */
    public MediaFileNewBean mBean;
    @NonNull
    public final ImageView im;
    @NonNull
    public final TextView mediaFileItemLayoutDuration;

    /**
     * Receives views the subclass has already located in the inflated layout.
     */
    public MediaFileChildItemLayoutBinding(Object _bindingComponent, View _root, ImageView im,
                                              TextView mediaFileItemLayoutDuration) {
        // one observed local field: the bean
        super(_bindingComponent, _root, 1);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
    }

    public abstract void setBean(@Nullable MediaFileNewBean Bean);

    @Nullable
    public MediaFileNewBean getBean() {
        return mBean;
    }

    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Both short inflate forms pass the app-wide default DataBindingComponent, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // With attachToRoot false the view is not added to root, though root can still supply
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // No parent is given, so the view gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, null, false, component);
    }

    public static MediaFileChildItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for this layout id on an existing view and casts it to
        // this type.
        return (MediaFileChildItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.media_file_child_item_layout);
    }
}
