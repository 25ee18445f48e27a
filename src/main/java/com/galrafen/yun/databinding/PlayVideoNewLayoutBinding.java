/*
 * Holds typed references to the views of play_video_new_layout and the eight ObservableField
 * variables that drive that layout. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds a concrete subclass, such as the Impl below, and this code casts
 * the result back to this type. Each getter returns whatever the matching abstract setter last
 * stored in its m-prefixed field. A subclass implements those setters by storing the field,
 * subscribing to it and scheduling a rebind. Reading a getter before its setter has run yields
 * null.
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

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.galrafen.yun.R;

public abstract class PlayVideoNewLayoutBinding extends ViewDataBinding {
  /**
   * Every view is kept in a public final field, so callers reach views through these names rather
   * than through findViewById.
   */
  @NonNull
  public final AppCompatTextView channelName;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final AppCompatTextView openTime;

  @NonNull
  public final ConstraintLayout playVideoRoot;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * The eight direction arrows get no values from the bindings. Only their references are held
   * here, so any behaviour on them is wired up outside this class.
   */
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

  /**
   * The Impl writes the video time text into this view and sets its visibility from that same
   * variable.
   */
  @NonNull
  public final AppCompatTextView record;

  /**
   * No binding variable drives this view. The Impl finds it through its view id alone.
   */
  @NonNull
  public final ZoomableTextureView textureview;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvNetworkType;

  @NonNull
  public final ConstraintLayout videoOffline;

  @NonNull
  public final AppCompatTextView videoOffline2;

  @NonNull
  public final AppCompatImageView videoPause;

  @NonNull
  public final AppCompatImageView videoReset;

  @NonNull
  public final AppCompatTextView viewHelp;

  /**
   * Backing fields for the variables. Each one is assigned by the subclass's matching setter and
   * stays null until that setter runs.
   */
  @Nullable
  public ObservableField<String> mChannelName;

  @Nullable
  public ObservableField<String> mNetworkType;

  @Nullable
  public ObservableField<Boolean> mOffLine;

  @Nullable
  public ObservableField<Boolean> mShowProgressbar;

  @Nullable
  public ObservableField<String> mError;

  @Nullable
  public ObservableField<Boolean> mVideoReset;

  @Nullable
  public ObservableField<Boolean> mVideoPause;

  @Nullable
  public ObservableField<String> mVideoTime;

  /**
   * Arguments arrive in this fixed order. The subclass matches that order by picking entries from
   * its mapped view array. Because they are stored in final fields, a view cannot be replaced
   * after construction.
   */
  public PlayVideoNewLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView channelName, Guideline gl, AppCompatTextView openTime,
      ConstraintLayout playVideoRoot, ProgressBar progressbar, AppCompatImageView ptzDirectionDown,
      AppCompatImageView ptzDirectionLeft, AppCompatImageView ptzDirectionLeftDown,
      AppCompatImageView ptzDirectionLeftUp, AppCompatImageView ptzDirectionRight,
      AppCompatImageView ptzDirectionRightDown, AppCompatImageView ptzDirectionRightUp,
      AppCompatImageView ptzDirectionUp, AppCompatTextView record, ZoomableTextureView textureview,
      AppCompatTextView tv, AppCompatTextView tvNetworkType, ConstraintLayout videoOffline,
      AppCompatTextView videoOffline2, AppCompatImageView videoPause,
      AppCompatImageView videoReset, AppCompatTextView viewHelp) {
    // 8 observable fields are bound by this layout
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
   * The subclass stores the field, subscribes to its changes and requests a rebind. Later set()
   * calls on the same ObservableField therefore update the channel name without calling this
   * setter again.
   */
  public abstract void setChannelName(@Nullable ObservableField<String> channelName);

  @Nullable
  public ObservableField<String> getChannelName() {
    // Returns the ObservableField last passed to setChannelName, not its current text. Call get()
    // on the result to read the string.
    return mChannelName;
  }

  public abstract void setError(@Nullable ObservableField<String> error);

  @Nullable
  public ObservableField<String> getError() {
    return mError;
  }

  public abstract void setNetworkType(@Nullable ObservableField<String> networkType);

  @Nullable
  public ObservableField<String> getNetworkType() {
    return mNetworkType;
  }

  public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);

  @Nullable
  public ObservableField<Boolean> getOffLine() {
    return mOffLine;
  }

  public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);

  @Nullable
  public ObservableField<Boolean> getShowProgressbar() {
    return mShowProgressbar;
  }

  public abstract void setVideoPause(@Nullable ObservableField<Boolean> videoPause);

  @Nullable
  public ObservableField<Boolean> getVideoPause() {
    return mVideoPause;
  }

  public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);

  @Nullable
  public ObservableField<Boolean> getVideoReset() {
    return mVideoReset;
  }

  public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);

  @Nullable
  public ObservableField<String> getVideoTime() {
    return mVideoTime;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the inflated root is added
   * to root.
   */
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.play_video_new_layout and creates the binding registered
    // for that layout id. The cast expects that layout to map to a subclass of this class.
    return (PlayVideoNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_video_new_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root stays detached. The
    // caller must add getRoot() to a view hierarchy itself.
    return (PlayVideoNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_video_new_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated play_video_new_layout, because the layout id passed
   * on selects which binding class is built.
   */
  public static PlayVideoNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayVideoNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayVideoNewLayoutBinding) ViewDataBinding.bind(component, view, R.layout.play_video_new_layout);
  }
}
