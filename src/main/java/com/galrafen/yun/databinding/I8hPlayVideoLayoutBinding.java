/*
 * Declares the binding for the i8h_play_video_layout layout: seven observable variables (channel
 * name, error, offline, progress bar, video time, pause and reset) and the layout's views. Among
 * those views are eight ptzDirection image views, a progress bar, text views and a
 * ZoomableTextureView. The constructor only stores the views, and the static inflate and bind
 * methods resolve through ViewDataBinding to that layout id. The setters are abstract, left to a
 * subclass.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.galrafen.yun.R;

public abstract class I8hPlayVideoLayoutBinding extends ViewDataBinding {

    // variables
    public ObservableField channelNameField;
    public ObservableField errorField;
    public ObservableField offLine;
    public ObservableField showProgressbarField;
    public ObservableField videoTimeField;
    public ObservableField videoPause;
    public ObservableField videoResetField;

    // bindings
    @NonNull
    public final AppCompatTextView channelName;
    @NonNull
    public final ConstraintLayout playVideoRoot;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final AppCompatImageView ptzDirectionDown;
    @NonNull
    public final AppCompatImageView ptzDirectionLeft;
    @NonNull
    public final AppCompatImageView ptzDirectionLeftDown;
    @NonNull
    public final AppCompatImageView ptzDirectionLeftUp;
    @NonNull
    public final AppCompatImageView ptzDirectionRight;
    @NonNull
    public final AppCompatImageView ptzDirectionRightDown;
    @NonNull
    public final AppCompatImageView ptzDirectionRightUp;
    @NonNull
    public final AppCompatImageView ptzDirectionUp;
    @NonNull
    public final AppCompatTextView record;
    @NonNull
    public final ZoomableTextureView textureview;
    @NonNull
    public final AppCompatTextView tv;
    @NonNull
    public final AppCompatImageView videoReset;
    // variable setters
    public abstract void setChannelName(@Nullable ObservableField<String> ChannelName);
    public abstract void setError(@Nullable ObservableField<String> Error);
    public abstract void setOffLine(@Nullable ObservableField<Boolean> OffLine);
    public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> ShowProgressbar);
    public abstract void setVideoTime(@Nullable ObservableField<String> VideoTime);
    public abstract void setVideoPause(@Nullable ObservableField<Boolean> VideoPause);
    public abstract void setVideoReset(@Nullable ObservableField<Boolean> VideoReset);

    public I8hPlayVideoLayoutBinding(Object _bindingComponent, View _root, AppCompatTextView channelName, ConstraintLayout playVideoRoot, ProgressBar progressbar, AppCompatImageView ptzDirectionDown, AppCompatImageView ptzDirectionLeft, AppCompatImageView ptzDirectionLeftDown, AppCompatImageView ptzDirectionLeftUp, AppCompatImageView ptzDirectionRight, AppCompatImageView ptzDirectionRightDown, AppCompatImageView ptzDirectionRightUp, AppCompatImageView ptzDirectionUp, AppCompatTextView record, ZoomableTextureView textureview, AppCompatTextView tv, AppCompatImageView videoReset) {
        // 7 is the number of observable slots, one for each variable.
        super(_bindingComponent, _root, 7);
        this.channelName = channelName;
        this.playVideoRoot = playVideoRoot;
        this.progressbar = progressbar;
        this.ptzDirectionDown = ptzDirectionDown;
        this.ptzDirectionLeft = ptzDirectionLeft;
        this.ptzDirectionLeftDown = ptzDirectionLeftDown;
        this.ptzDirectionLeftUp = ptzDirectionLeftUp;
        this.ptzDirectionRight = ptzDirectionRight;
        this.ptzDirectionRightDown = ptzDirectionRightDown;
        this.ptzDirectionRightUp = ptzDirectionRightUp;
        this.ptzDirectionUp = ptzDirectionUp;
        this.record = record;
        this.textureview = textureview;
        this.tv = tv;
        this.videoReset = videoReset;
    }

    @Nullable
    public ObservableField<String> getChannelName() {
        // Returns the variable, not the channelName view field of similar name.
        return channelNameField;
    }
    @Nullable
    public ObservableField<String> getError() {
        return errorField;
    }
    @Nullable
    public ObservableField<Boolean> getOffLine() {
        return offLine;
    }
    @Nullable
    public ObservableField<Boolean> getShowProgressbar() {
        return showProgressbarField;
    }
    @Nullable
    public ObservableField<String> getVideoTime() {
        return videoTimeField;
    }
    @Nullable
    public ObservableField<Boolean> getVideoPause() {
        return videoPause;
    }
    @Nullable
    public ObservableField<Boolean> getVideoReset() {
        return videoResetField;
    }

    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates i8h_play_video_layout and builds its binding; parent and
        // attachToParent behave as in LayoutInflater.inflate.
        return ViewDataBinding.<I8hPlayVideoLayoutBinding>inflateInternal(inflater, R.layout.i8h_play_video_layout, parent, attachToParent, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static I8hPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return ViewDataBinding.<I8hPlayVideoLayoutBinding>inflateInternal(inflater, R.layout.i8h_play_video_layout, null, false, bindingComponent);
    }
    public static I8hPlayVideoLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static I8hPlayVideoLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated i8h_play_video_layout; the result is cast to
        // this type.
        return (I8hPlayVideoLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.i8h_play_video_layout);
    }
}
