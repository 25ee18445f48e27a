/*
 * Abstract binding for R.layout.media_file_list_detailed_item_layout. It exposes the image, the
 * duration text, the root ConstraintLayout and the select image, and keeps the current bean and a
 * Boolean ObservableField show flag. setBean and setShow are left to a subclass. Its static
 * inflate and bind methods build or attach an instance through ViewDataBinding, using the default
 * component when none is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.MediaFileNewBean;

public abstract class MediaFileListDetailedItemLayoutBinding extends ViewDataBinding {

    public MediaFileNewBean mBean;
    /**
     * Declared as a raw ObservableField, while setShow and getShow use ObservableField<Boolean>,
     * so getShow returns it through an unchecked conversion.
     */
    public ObservableField mShow;
    @NonNull
    public final ImageView im;
    @NonNull
    public final TextView mediaFileItemLayoutDuration;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView select;

    /**
     * The count passed to super sets how many observables a subclass may register by local index,
     * here 0 and 1.
     */
    public MediaFileListDetailedItemLayoutBinding(Object _bindingComponent, View _root, ImageView im,
                                                     TextView mediaFileItemLayoutDuration, ConstraintLayout rootView, AppCompatImageView select) {
        // two observed local fields: the bean and the show flag
        super(_bindingComponent, _root, 2);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
        this.rootView = rootView;
        this.select = select;
    }

    /**
     * Both setters are implemented by the concrete subclass; the getters here only return the
     * stored fields.
     */
    public abstract void setBean(@Nullable MediaFileNewBean Bean);

    @Nullable
    public MediaFileNewBean getBean() {
        return mBean;
    }

    public abstract void setShow(@Nullable ObservableField<Boolean> Show);

    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }

    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, as the other short forms do; attachToRoot decides whether
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, null, false, component);
    }

    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding registered for this layout id on an existing view and casts it to
        // this type.
        return (MediaFileListDetailedItemLayoutBinding) ViewDataBinding.bind(component, view, R.layout.media_file_list_detailed_item_layout);
    }
}
