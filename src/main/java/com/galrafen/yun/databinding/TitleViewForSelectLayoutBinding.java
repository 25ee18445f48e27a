/*
 * Base binding for a two-option selector title: it holds the guideline, the select container, the
 * two option text views and two outer text views, plus two observable fields. Subclasses implement
 * the abstract setters; the getters return whatever those setters stored. Static bind() and
 * inflate() overloads resolve the layout through ViewDataBinding, and the ones without a component
 * pass the default component on.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class TitleViewForSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout select;

  @NonNull
  public final AppCompatTextView selectTvLeft;

  @NonNull
  public final AppCompatTextView selectTvRight;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Both fields are raw ObservableField and public. The setters in the implementation assign them,
   * and the typed getters below return them.
   */
  public ObservableField imRightShow;

  public ObservableField mType;

  public TitleViewForSelectLayoutBinding(Object _bindingComponent, View _root,
      Guideline guideline, ConstraintLayout select, AppCompatTextView selectTvLeft,
      AppCompatTextView selectTvRight, AppCompatTextView tvLeft, AppCompatTextView tvRight) {
    // 2 matches the two observed fields, numbered 0 (imRightShow) and 1 (mType) in the
    // implementation's onFieldChange().
    super(_bindingComponent, _root, 2);
    this.guideline = guideline;
    this.select = select;
    this.selectTvLeft = selectTvLeft;
    this.selectTvRight = selectTvRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public static TitleViewForSelectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleViewForSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing the binding class registered for
    // title_view_for_select_layout.
    return (TitleViewForSelectLayoutBinding)ViewDataBinding.bind(component, view, R.layout.title_view_for_select_layout);
  }

  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return (TitleViewForSelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_select_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleViewForSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TitleViewForSelectLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_view_for_select_layout, null, false, component);
  }

  /**
   * Abstract: the implementation decides whether this field is observed and whether it triggers a
   * rebind.
   */
  public abstract void setImrightshow(@Nullable ObservableField<Boolean> imRightShow);

  @Nullable
  public ObservableField<Boolean> getImrightshow() {
    // Null until setImrightshow() has stored a field.
    return imRightShow;
  }

  /**
   * In the implementation, the Boolean inside this field picks which option gets the selected
   * style. True highlights the left option and false, or null, highlights the right.
   */
  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    // Null until setType() has stored a field.
    return mType;
  }
}
