/*
 * Abstract binding for i8h_video_download_layout. It holds twenty-five view references and four
 * observable variables: status text, the text for tvDownload, progress text and a flag for showing
 * progress. The subclass constructor fills the view fields. Through the abstract setters, the
 * subclass registers a change listener on each ObservableField and schedules a rebind; the getters
 * only read the fields back. The inflate overloads route to ViewDataBinding.inflateInternal with
 * this layout, and the bind overloads route to ViewDataBinding.bind.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.CircleProgressView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hVideoDownloadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView circle;

    @NonNull
    public final ConstraintLayout clProgress;

    @NonNull
    public final ConstraintLayout clTiming;

    @NonNull
    public final TextView drop1;

    @NonNull
    public final TextView drop2;

    @NonNull
    public final TextView drop3;

    @NonNull
    public final TextView drop4;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView im1;

    @NonNull
    public final ImageView im2;

    @NonNull
    public final AppCompatImageView ivImg;

    /**
     * This is a view. The progress text itself lives in progressStr, which is what setProgress and
     * getProgress handle.
     */
    @NonNull
    public final AppCompatTextView progress;

    @NonNull
    public final TextView start1;

    @NonNull
    public final TextView start2;

    @NonNull
    public final TextView start3;

    @NonNull
    public final TextView startTv1;

    /**
     * Likewise, this is the view. setStatus and getStatus deal with statusStr, not this field.
     */
    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final TextView stop1;

    @NonNull
    public final TextView stop2;

    @NonNull
    public final TextView stop3;

    @NonNull
    public final TextView stopTv1;

    @NonNull
    public final ConstraintLayout time1;

    @NonNull
    public final ConstraintLayout time2;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final TextView tvDownload;

    /**
     * Each ObservableField is meant to be written through its setter. A direct assignment bypasses
     * the listener registration and the rebind, so later set() calls on the new field would not
     * update the views.
     */
    public ObservableField<String> btStr;

    public ObservableField<String> progressStr;

    public ObservableField<Boolean> showProgress;

    public ObservableField<String> statusStr;

    public I8hVideoDownloadLayoutBinding(Object _bindingComponent, View _root,
            CircleProgressView circle, ConstraintLayout clProgress,
            ConstraintLayout clTiming, TextView drop1, TextView drop2, TextView drop3,
            TextView drop4, FrameLayout fl, ImageView im1, ImageView im2, AppCompatImageView ivImg,
            AppCompatTextView progress, TextView start1, TextView start2, TextView start3,
            TextView startTv1, AppCompatTextView status, TextView stop1, TextView stop2,
            TextView stop3, TextView stopTv1, ConstraintLayout time1, ConstraintLayout time2,
            TitleViewForStandard title, TextView tvDownload) {
        // 4 is the number of observed local fields, one per ObservableField variable. This gives
        // local ids 0 to 3, which the subclass passes to updateRegistration.
        super(_bindingComponent, _root, 4);
        this.circle = circle;
        this.clProgress = clProgress;
        this.clTiming = clTiming;
        this.drop1 = drop1;
        this.drop2 = drop2;
        this.drop3 = drop3;
        this.drop4 = drop4;
        this.fl = fl;
        this.im1 = im1;
        this.im2 = im2;
        this.ivImg = ivImg;
        this.progress = progress;
        this.start1 = start1;
        this.start2 = start2;
        this.start3 = start3;
        this.startTv1 = startTv1;
        this.status = status;
        this.stop1 = stop1;
        this.stop2 = stop2;
        this.stop3 = stop3;
        this.stopTv1 = stopTv1;
        this.time1 = time1;
        this.time2 = time2;
        this.title = title;
        this.tvDownload = tvDownload;
    }

    public abstract void setBtStr(@Nullable ObservableField<String> btStr);

    @Nullable
    public ObservableField<String> getBtStr() {
        return btStr;
    }

    /**
     * Despite the name, this stores into progressStr. It does not touch the progress view.
     */
    public abstract void setProgress(@Nullable ObservableField<String> progressStr);

    @Nullable
    public ObservableField<String> getProgress() {
        // Returns the observable text, not the view of the same name.
        return progressStr;
    }

    public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

    @Nullable
    public ObservableField<Boolean> getShowProgress() {
        return showProgress;
    }

    /**
     * The value is stored into statusStr. The status field stays the view.
     */
    public abstract void setStatus(@Nullable ObservableField<String> status);

    @Nullable
    public ObservableField<String> getStatus() {
        // Returns statusStr, the field set by setStatus.
        return statusStr;
    }

    @NonNull
    public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (I8hVideoDownloadLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_video_download_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static I8hVideoDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached and without a parent, so the root gets no layout params from a
        // container.
        return (I8hVideoDownloadLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.i8h_video_download_layout, null, false, component);
    }

    public static I8hVideoDownloadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static I8hVideoDownloadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from i8h_video_download_layout rather than creating a
        // new hierarchy.
        return (I8hVideoDownloadLayoutBinding) ViewDataBinding.bind(component, view, R.layout.i8h_video_download_layout);
    }
}
