/*
 * Holds the typed view handles and observable state for the play_video_new_layout2 layout, plus
 * the static entry points that inflate or bind that layout into a concrete binding. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.play_video_new_layout2 and cast the result. The constructor sets each view field once.
 * The eight ObservableField fields start null and are filled by the abstract setters, whose
 * subclass implementations register change listeners and schedule a rebind; the getters only read
 * the fields back.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.yuv.GLTextureView;

/**
 * Abstract because the setters that turn observable state into view updates live in
 * PlayVideoNewLayout2BindingImpl; callers hold this type and reach views through its public
 * fields.
 */
public abstract class PlayVideoNewLayout2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView channelName;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final AppCompatTextView openTime;
    /**
     * State slots, null until a setter runs. Views follow them only when assigned through the
     * setters, which register the listener and set the dirty bit; a direct assignment is not
     * observed and is read only on a later full rebind.
     */
    public ObservableField<String> channelNameObservable;
    public ObservableField<String> networkType;
    public ObservableField<Boolean> offLine;
    public ObservableField<Boolean> showProgressbar;
    public ObservableField<String> error;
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
    public final GLTextureView textureview;
    @NonNull
    public final AppCompatTextView tv;
    @NonNull
    public final AppCompatTextView tvNetworkType;
    @NonNull
    public final ConstraintLayout videoOffline;
    @NonNull
    public final AppCompatTextView videoOffline2;
    public ObservableField<Boolean> videoResetObservable;
    public ObservableField<Boolean> videoPauseObservable;
    @NonNull
    public final AppCompatImageView videoPause;
    @NonNull
    public final AppCompatImageView videoReset;
    @NonNull
    public final AppCompatTextView viewHelp;
    public ObservableField<String> videoTime;
    /**
     * Receives each view already found in the inflated hierarchy; the subclass casts them from its
     * mapped array to these parameter types, so a view class in the layout that differs from its
     * parameter fails with ClassCastException.
     */
    public PlayVideoNewLayout2Binding(Object _bindingComponent, View _root, AppCompatTextView channelName,
            Guideline gl, AppCompatTextView openTime, ConstraintLayout playVideoRoot, ProgressBar progressbar,
            AppCompatImageView ptzDirectionDown, AppCompatImageView ptzDirectionLeft,
            AppCompatImageView ptzDirectionLeftDown, AppCompatImageView ptzDirectionLeftUp,
            AppCompatImageView ptzDirectionRight, AppCompatImageView ptzDirectionRightDown,
            AppCompatImageView ptzDirectionRightUp, AppCompatImageView ptzDirectionUp, AppCompatTextView record,
            GLTextureView textureview, AppCompatTextView tv, AppCompatTextView tvNetworkType,
            ConstraintLayout videoOffline, AppCompatTextView videoOffline2, AppCompatImageView videoPause,
            AppCompatImageView videoReset, AppCompatTextView viewHelp) {
        // The 8 reserves eight observable listener slots in ViewDataBinding, one per
        // ObservableField, matching local ids 0 to 7 used by the subclass.
        super(_bindingComponent, _root, 8);
        this.channelName = channelName;
        this.gl = gl;
        this.openTime = openTime;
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
        this.tvNetworkType = tvNetworkType;
        this.videoOffline = videoOffline;
        this.videoOffline2 = videoOffline2;
        this.videoPause = videoPause;
        this.videoReset = videoReset;
        this.viewHelp = viewHelp;
    }

    /**
     * Returns the observable, not the channelName text view, which already owns that field name;
     * getVideoPause and getVideoReset follow the same split.
     */
    @Nullable
    public ObservableField<String> getChannelName() {
        return channelNameObservable;
    }

    @Nullable
    public ObservableField<String> getError() {
        return error;
    }

    @Nullable
    public ObservableField<String> getNetworkType() {
        return networkType;
    }

    @Nullable
    public ObservableField<Boolean> getOffLine() {
        return offLine;
    }

    @Nullable
    public ObservableField<Boolean> getShowProgressbar() {
        return showProgressbar;
    }

    @Nullable
    public ObservableField<Boolean> getVideoPause() {
        return videoPauseObservable;
    }

    @Nullable
    public ObservableField<Boolean> getVideoReset() {
        return videoResetObservable;
    }

    @Nullable
    public ObservableField<String> getVideoTime() {
        return videoTime;
    }

    /**
     * Each setter replaces the observed field and moves the listener from the old observable to
     * the new one; null only detaches it, and the next binding pass reads a null value.
     */
    public abstract void setChannelName(@Nullable ObservableField<String> channelName);

    public abstract void setError(@Nullable ObservableField<String> error);

    public abstract void setNetworkType(@Nullable ObservableField<String> networkType);

    public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);

    public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);

    public abstract void setVideoPause(@Nullable ObservableField<Boolean> videoPause);

    public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);

    public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);

    /**
     * Uses the default component; as with LayoutInflater, a non-null parent supplies layout params
     * even when attachToRoot is false.
     */
    @NonNull
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root view has no container layout params
     * until it is added to one.
     */
    @NonNull
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static PlayVideoNewLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here; inflateInternal builds the concrete binding for it.
        return ViewDataBinding.<PlayVideoNewLayout2Binding>inflateInternal(inflater,
                R.layout.play_video_new_layout2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PlayVideoNewLayout2Binding>inflateInternal(inflater, R.layout.play_video_new_layout2, null, false, component);
    }

    @Deprecated
    public static PlayVideoNewLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind builds for this layout id.
        return (PlayVideoNewLayout2Binding) ViewDataBinding.bind(component, view, R.layout.play_video_new_layout2);
    }
}
