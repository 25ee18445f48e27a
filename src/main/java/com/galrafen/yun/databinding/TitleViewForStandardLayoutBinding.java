/*
 * Base binding for the standard title bar: it holds the back container, the right image, the title
 * text and the right-hand text view, plus four observable fields for the right image's visibility,
 * the title, the right text and its visibility. The abstract setters are left to a subclass. Each
 * getter returns the field its setter stored, and the static bind() and inflate() overloads create
 * the binding through ViewDataBinding with the default component unless one is given.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class TitleViewForStandardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * These four public raw fields are written by the subclass setters and read back by the typed
   * getters. Each stays null until its setter runs.
   */
  public ObservableField mImrightshow;

  public ObservableField mTitle;

  public ObservableField mTvright;

  public ObservableField mTvrightshow;

  public TitleViewForStandardLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout back, ImageView imRight, TextView title,
      AppCompatTextView tvRight) {
    // 4 is the number of observed fields, one for each ObservableField below.
    super(_bindingComponent, _root, 4);
    this.back = back;
    this.imRight = imRight;
    this.title = title;
    this.tvRight = tvRight;
  }

  public static TitleViewForStandardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForStandardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding registered for
    // title_view_for_standard_layout.
    return (TitleViewForStandardLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_for_standard_layout);
  }

  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return (TitleViewForStandardLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_standard_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleViewForStandardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the inflated view without parent layout params.
    return (TitleViewForStandardLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_standard_layout, null, false, component);
  }

  /**
   * Abstract: whether the Boolean is observed and how it drives imRight is up to the implementing
   * subclass.
   */
  public abstract void setImrightshow(@Nullable ObservableField<Boolean> imRightShow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    return mImrightshow;
  }

  public abstract void setTitle(@Nullable ObservableField<String> titleText);

  @Nullable
  public ObservableField<String> getTitle() {
    return mTitle;
  }

  /**
   * Takes the text for tvRight. Its visibility is a separate field set through setTvrightshow().
   */
  public abstract void setTvright(@Nullable ObservableField<String> tvRightText);

  @Nullable
  public ObservableField<String> getTvright() {
    return mTvright;
  }

  public abstract void setTvrightshow(@Nullable ObservableField<Boolean> tvRightShow);

  @Nullable
  public ObservableField<Boolean> getTvrightshow() {
    // Returns the stored field itself, not its current Boolean value.
    return mTvrightshow;
  }
}
