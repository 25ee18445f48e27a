/*
 * Declares the views of the video tutorial screen: a title bar, a frame that holds the video, and
 * the ConstraintLayout root. Each inflate overload without a component calls the deprecated
 * overload that takes one, passing DataBindingUtil's default component. That overload inflates
 * R.layout.video_tutorial_layout through ViewDataBinding.inflateInternal. bind wraps a view that
 * is already inflated in the same way, and the concrete subclass fills the final view fields from
 * its constructor.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class VideoTutorialLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleViewForStandard title;

  public VideoTutorialLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout flVideo, ConstraintLayout root, TitleViewForStandard title) {
    // The 0 is the count of observable local fields, so no observable change on this layout ever
    // triggers a rebind.
    super(_bindingComponent, _root, 0);
    this.flVideo = flVideo;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_tutorial_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTutorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached and the
    // caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_tutorial_layout, null, false, component);
  }

  public static VideoTutorialLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTutorialLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoTutorialLayoutBinding)ViewDataBinding.bind(component, view, R.layout.video_tutorial_layout);
  }
}
