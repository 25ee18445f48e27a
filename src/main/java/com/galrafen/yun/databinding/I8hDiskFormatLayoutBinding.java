/*
 * Base class for a binding that holds the circle progress view, two text views and the title from
 * i8h_disk_format_layout, plus three observable variables: progress text, status text and a
 * showProgress flag. Subclasses implement the three setters and must store the argument in the
 * matching public field for the getters to see it. The static inflate and bind methods create or
 * attach the binding. When no component is given, they fall back to DataBindingUtil's default
 * component.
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

public abstract class I8hDiskFormatLayoutBinding extends ViewDataBinding {

  /**
   * This field is public and can be assigned directly. A direct assignment neither registers a
   * listener nor marks anything dirty, whereas setProgress in the implementation does both.
   */
  public ObservableField<String> progressValue;

  public ObservableField<Boolean> showProgressValue;

  public ObservableField<String> statusValue;

  /** The view with ID {@code circle}. */
  @NonNull
  public final CircleProgressView circle;

  /** The view with ID {@code progress}. */
  @NonNull
  public final AppCompatTextView progress;

  /** The view with ID {@code status}. */
  @NonNull
  public final AppCompatTextView status;

  /** The view with ID {@code title}. */
  @NonNull
  public final TitleViewForStandard title;

  public I8hDiskFormatLayoutBinding(Object _bindingComponent, View _root,
      CircleProgressView circle, AppCompatTextView progress,
      AppCompatTextView status, TitleViewForStandard title) {
    // 3 is the number of observable slots: status 0, progress 1 and showProgress 2 in the shown
    // implementation.
    super(_bindingComponent, _root, 3);
    this.circle = circle;
    this.progress = progress;
    this.status = status;
    this.title = title;
  }

  public abstract void setProgress(@Nullable ObservableField<String> progress);

  @Nullable
  public ObservableField<String> getProgress() {
    return progressValue;
  }

  public abstract void setShowProgress(@Nullable ObservableField<Boolean> showProgress);

  @Nullable
  public ObservableField<Boolean> getShowProgress() {
    return showProgressValue;
  }

  public abstract void setStatus(@Nullable ObservableField<String> status);

  @Nullable
  public ObservableField<String> getStatus() {
    return statusValue;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place getRoot() in its own
   * hierarchy.
   */
  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (I8hDiskFormatLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.i8h_disk_format_layout, null, false, bindingComponent);
  }

  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static I8hDiskFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (I8hDiskFormatLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.i8h_disk_format_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from i8h_disk_format_layout; the result is cast to this type.
   */
  public static I8hDiskFormatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static I8hDiskFormatLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (I8hDiskFormatLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.i8h_disk_format_layout);
  }
}
