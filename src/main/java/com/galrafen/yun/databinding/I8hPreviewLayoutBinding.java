/*
 * Declares the view references and variables of a binding for the i8h_preview_layout layout, and
 * leaves the variable setters and rebinding to a subclass. A subclass passes the mapped views to
 * the constructor, which stores each one in a final field. The three variable fields are assigned
 * by the subclass setters and read back by the getters. The static inflate() and bind() overloads
 * end in ViewDataBinding.inflateInternal() or ViewDataBinding.bind() with
 * R.layout.i8h_preview_layout, and cast the result to this type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.view.PTZPositionView;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class I8hPreviewLayoutBinding extends ViewDataBinding {

  /**
   * Each view field is final and set once by the constructor, so it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ConstraintLayout functionCl;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ConstraintLayout mediaPlay;

  @NonNull
  public final ConstraintLayout mediaPlayLayoutLoding;

  @NonNull
  public final AppCompatImageView openList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PTZPositionView ptzPosition;

  @NonNull
  public final RecyclerView rvOperation;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * The variable fields are not final and are assigned by the subclass setters. The getters return
   * them as stored, and they are null until a setter runs.
   */
  public DeviceInfoBean bean;

  public ObservableField<Boolean> fullscreen;

  public ObservableField<Boolean> showptz;

  public I8hPreviewLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, ConstraintLayout functionCl, Guideline gl, ConstraintLayout mediaPlay,
      ConstraintLayout mediaPlayLayoutLoding, AppCompatImageView openList, ProgressBar progress,
      PTZPositionView ptzPosition, RecyclerView rvOperation, TitleViewForStandard title,
      AppCompatTextView tv) {
    // 3 is the number of local field slots. It matches local ids 0..2 (fullscreen, showptz, bean)
    // handled in the subclass's onFieldChange().
    super(_bindingComponent, _root, 3);
    this.fl = fl;
    this.functionCl = functionCl;
    this.gl = gl;
    this.mediaPlay = mediaPlay;
    this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
    this.openList = openList;
    this.progress = progress;
    this.ptzPosition = ptzPosition;
    this.rvOperation = rvOperation;
    this.title = title;
    this.tv = tv;
  }

  @Nullable
  public DeviceInfoBean getBean() {
    return bean;
  }

  /**
   * The implementation decides whether setting the bean marks anything dirty or triggers a rebind.
   */
  public abstract void setBean(@Nullable DeviceInfoBean bean);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return fullscreen;
  }

  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getShowptz() {
    return showptz;
  }

  public abstract void setShowptz(@Nullable ObservableField<Boolean> showptz);

  @NonNull
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and, through the last overload, inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding created for R.layout.i8h_preview_layout is of this type.
    return (I8hPreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8h_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static I8hPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return (I8hPreviewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8h_preview_layout, null, false, component);
  }

  public static I8hPreviewLayoutBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout with the default component, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (I8hPreviewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.i8h_preview_layout);
  }
}
