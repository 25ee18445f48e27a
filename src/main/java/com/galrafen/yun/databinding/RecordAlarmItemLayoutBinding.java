/*
 * Gives typed access to the two image views of one record-alarm item layout and holds its four
 * bound values, with static helpers that inflate the layout or wrap an existing view of it.
 * Select, type and showType are ObservableFields that RecordAlarmItemLayoutBindingImpl watches.
 * The TimeRuleView2.TimePart bean is a plain object, read only when the item text is built.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.timebar.TimeRuleView2;

public abstract class RecordAlarmItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  /**
   * The subclass swaps this marker's background between a blue and a gray oval according to
   * select.
   */
  @NonNull
  public final ImageView porint;

  public ObservableField mSelect;

  /**
   * Not observed: edits made inside the same TimePart reach the views only after setBean is called
   * again or another bound value changes.
   */
  public TimeRuleView2.TimePart mBean;

  public ObservableField mType;

  public ObservableField mShowType;

  public RecordAlarmItemLayoutBinding(Object _bindingComponent, View _root,
      ImageView bg, ImageView porint) {
    // 3 reserves one observed slot for each ObservableField variable; the bean needs none.
    super(_bindingComponent, _root, 3);
    this.bg = bg;
    this.porint = porint;
  }

  public abstract void setSelect(@Nullable ObservableField<Boolean> select);

  public abstract void setBean(@Nullable TimeRuleView2.TimePart bean);

  public abstract void setType(@Nullable ObservableField<String> type);

  public abstract void setShowType(@Nullable ObservableField<Integer> showType);

  @Nullable
  public ObservableField<Boolean> getSelect() {
    return mSelect;
  }

  @Nullable
  public TimeRuleView2.TimePart getBean() {
    return mBean;
  }

  @Nullable
  public ObservableField<String> getType() {
    return mType;
  }

  @Nullable
  public ObservableField<Integer> getShowType() {
    return mShowType;
  }

  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates record_alarm_item_layout; with attachToRoot false, root only supplies layout
    // parameters.
    return (RecordAlarmItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.record_alarm_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordAlarmItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (RecordAlarmItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.record_alarm_item_layout, null, false, component);
  }

  public static RecordAlarmItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordAlarmItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the view must come from
    // record_alarm_item_layout.
    return (RecordAlarmItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.record_alarm_item_layout);
  }
}
