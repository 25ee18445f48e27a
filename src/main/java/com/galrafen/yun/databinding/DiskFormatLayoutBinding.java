/*
 * Declares the typed binding for the disk-format screen: four view fields (a circular progress
 * view, two text views and a title view) and three bindable variables for a status text, a
 * progress text and a flag for the progress display. The setters are abstract and left to a
 * subclass, and the getters return the stored fields. The static factories inflate or bind
 * R.layout.disk_format_layout and cast the result to this type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.CircleProgressView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class DiskFormatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView circle;

    @NonNull
    public final AppCompatTextView progress;

    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * Status and progress are wrapped in ObservableField, so a subclass can react when their
     * contents change and not only when the field is replaced.
     */
    public ObservableField<String> mStatus;

    public ObservableField<String> mProgress;

    public ObservableField<Boolean> mShowProgress;

    public DiskFormatLayoutBinding(Object _bindingComponent, View _root,
                                   CircleProgressView circle, AppCompatTextView progress, AppCompatTextView status,
                                   TitleViewForStandard title) {
        // Three observable slots, one for each variable.
        super(_bindingComponent, _root, 3);
        this.circle = circle;
        this.progress = progress;
        this.status = status;
        this.title = title;
    }

    public abstract void setStatus(@Nullable ObservableField<String> status);

    @Nullable
    public ObservableField<String> getStatus() {
        return mStatus;
    }

    public abstract void setProgress(@Nullable ObservableField<String> progress);

    @Nullable
    public ObservableField<String> getProgress() {
        return mProgress;
    }

    public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

    @Nullable
    public ObservableField<Boolean> getShowProgress() {
        return mShowProgress;
    }

    @NonNull
    public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only while the layout resource resolves to a subclass of this type.
        return (DiskFormatLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.disk_format_layout,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return (DiskFormatLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.disk_format_layout,
                null, false, component);
    }

    /**
     * Binds an already inflated view of this layout with the default component.
     */
    public static DiskFormatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiskFormatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (DiskFormatLayoutBinding)ViewDataBinding.bind(component, view, R.layout.disk_format_layout);
    }
}
