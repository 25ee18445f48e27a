/*
 * Declares the media playback title bar binding: three public view references (back, imRight and
 * title) and two observable variables, one Boolean and one String. The views arrive once through
 * the constructor and are final. The variables are stored through abstract setters that a subclass
 * implements, and the getters read them back. Every inflate and bind factory uses
 * R.layout.title_view_for_media_play_layout, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class TitleViewForMediaPlayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout back;
    @NonNull
    public final ImageView imRight;
    @NonNull
    public final TextView title;
    /**
     * Backing fields for getImrightshow and getTitle. Both are null until assigned.
     */
    public ObservableField imRightShow;
    public ObservableField titleText;
    public TitleViewForMediaPlayLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout back
        , ImageView imRight
        , TextView title
    ) {
        // 2 is the number of observable slots reserved, one for each declared variable.
        super(_bindingComponent, _root, 2);
        this.back = back;
        this.imRight = imRight;
        this.title = title;
    }
    public abstract void setImrightshow(@Nullable ObservableField<Boolean> imrightshow);
    @Nullable
    public ObservableField<Boolean> getImrightshow() {
        return imRightShow;
    }
    public abstract void setTitle(@Nullable ObservableField<String> title);
    @Nullable
    public ObservableField<String> getTitle() {
        // The TextView field is named title, while this getter returns titleText, the String
        // field.
        return titleText;
    }
    @Deprecated
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TitleViewForMediaPlayLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_media_play_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated overload, inflating with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (TitleViewForMediaPlayLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_media_play_layout, null, false, bindingComponent);
    }
    public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the base class which binding to build, and the result is cast to
        // this type.
        return (TitleViewForMediaPlayLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.title_view_for_media_play_layout);
    }
}
