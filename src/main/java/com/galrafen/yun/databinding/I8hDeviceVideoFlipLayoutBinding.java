/*
 * Base class for a binding that holds the views of layout i8h_device_video_flip_layout as final
 * fields, plus two observable Integer variables, model and speed. Subclasses implement setModel
 * and setSpeed, and must store the argument in modelValue or speedValue for the getters to return
 * it. The static inflate methods create a new view tree and bind it, while bind attaches to a view
 * already inflated from this layout. The variants without a component argument use
 * DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.i8h.ipconnection.view.I8hPlayLayout;
import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hDeviceVideoFlipLayoutBinding extends ViewDataBinding {

  /**
   * Read by getModel. Assigning it directly does not register a listener or schedule a rebind the
   * way setModel in I8hDeviceVideoFlipLayoutBindingImpl does.
   */
  public ObservableField<Integer> modelValue;

  public ObservableField<Integer> speedValue;

  /** The view with ID {@code fl}. */
  @NonNull
  public final FrameLayout fl;

  /** The view with ID {@code light_open_cl}. */
  @NonNull
  public final ConstraintLayout lightOpenCl;

  /** The view with ID {@code light_open_im}. */
  @NonNull
  public final ImageView lightOpenIm;

  /** The view with ID {@code light_open_tv}. */
  @NonNull
  public final TextView lightOpenTv;

  /** The view with ID {@code speed}. */
  @NonNull
  public final TextView speed;

  /** The view with ID {@code title}. */
  @NonNull
  public final TitleViewForStandard title;

  /** The view with ID {@code video}. */
  @NonNull
  public final I8hPlayLayout video;

  public I8hDeviceVideoFlipLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, ConstraintLayout lightOpenCl, ImageView lightOpenIm,
      TextView lightOpenTv, TextView speed, TitleViewForStandard title, I8hPlayLayout video) {
    // 2 is the number of observable slots a subclass may register: 0 for model and 1 for speed in
    // the shown implementation.
    super(_bindingComponent, _root, 2);
    this.fl = fl;
    this.lightOpenCl = lightOpenCl;
    this.lightOpenIm = lightOpenIm;
    this.lightOpenTv = lightOpenTv;
    this.speed = speed;
    this.title = title;
    this.video = video;
  }

  public abstract void setModel(@Nullable ObservableField<Integer> model);

  @Nullable
  public ObservableField<Integer> getModel() {
    return modelValue;
  }

  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

  @Nullable
  public ObservableField<Integer> getSpeed() {
    return speedValue;
  }

  /**
   * Inflates a new tree with no parent and attachToRoot false, so the caller must add getRoot() to
   * a container itself.
   */
  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (I8hDeviceVideoFlipLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.i8h_device_video_flip_layout, null, false, bindingComponent);
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated tree is also added to
   * it.
   */
  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDeviceVideoFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (I8hDeviceVideoFlipLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.i8h_device_video_flip_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of a tree inflated from i8h_device_video_flip_layout, and the result
   * is cast to this type.
   */
  public static I8hDeviceVideoFlipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDeviceVideoFlipLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (I8hDeviceVideoFlipLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.i8h_device_video_flip_layout);
  }
}
