/*
 * Declares the views of the media playback layout and four observable fields, isPlay, nowTime,
 * show and totalTime, that a subclass binds to those views. The views are the back and play
 * controls, a seek bar, a TextureView and two time labels. Each field has an abstract setter and a
 * getter that returns the stored m-prefixed value. The static inflate and bind methods create a
 * binding for multimedia_file_play_layout and pass DataBindingUtil's default component when none
 * is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class MultimediaFilePlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bigPlay;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextureView textureview;

  @NonNull
  public final TextView totalTime;

  /**
   * Each of these fields stays null until its setter runs, and a subclass stores the value here so
   * the matching getter can return it.
   */
  @Nullable
  public ObservableField<Boolean> mIsPlay;

  @Nullable
  public ObservableField<String> mNowTime;

  @Nullable
  public ObservableField<Boolean> mShow;

  @Nullable
  public ObservableField<String> mTotalTime;

  public MultimediaFilePlayLayoutBinding(Object _bindingComponent, View _root,
      AppCompatImageView back, AppCompatImageView bigPlay, TextView nowTime, AppCompatImageView play,
      ConstraintLayout root, SeekBar seekbar, TextureView textureview, TextView totalTime) {
    // Reserves four observable slots, one for each field a subclass can register.
    super(_bindingComponent, _root, 4);
    this.back = back;
    this.bigPlay = bigPlay;
    this.nowTime = nowTime;
    this.play = play;
    this.root = root;
    this.seekbar = seekbar;
    this.textureview = textureview;
    this.totalTime = totalTime;
  }

  /**
   * Takes the observable field rather than a plain value, so an implementation can listen to it
   * for later changes.
   */
  public abstract void setIsPlay(@Nullable ObservableField<Boolean> isPlay);

  @Nullable
  public ObservableField<Boolean> getIsPlay() {
    return mIsPlay;
  }

  public abstract void setNowTime(@Nullable ObservableField<String> nowTime);

  @Nullable
  public ObservableField<String> getNowTime() {
    return mNowTime;
  }

  public abstract void setShow(@Nullable ObservableField<Boolean> show);

  @Nullable
  public ObservableField<Boolean> getShow() {
    return mShow;
  }

  public abstract void setTotalTime(@Nullable ObservableField<String> totalTime);

  @Nullable
  public ObservableField<String> getTotalTime() {
    return mTotalTime;
  }

  @NonNull
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller has to add the returned root to a container to show
    // it.
    return (MultimediaFilePlayLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.multimedia_file_play_layout, null, false, bindingComponent);
  }

  @NonNull
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MultimediaFilePlayLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.multimedia_file_play_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * Use on a view tree already inflated from multimedia_file_play_layout.
   */
  public static MultimediaFilePlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFilePlayLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MultimediaFilePlayLayoutBinding) ViewDataBinding.bind(bindingComponent,
        view, R.layout.multimedia_file_play_layout);
  }
}
