/*
 * Holds the alarm list views as public final fields, plus four nullable observable variables: two
 * Boolean, one String and one Long. A subclass finds the views, hands them to the constructor in
 * its fixed parameter order, and implements the four abstract setters. The count of four passed to
 * ViewDataBinding matches those four variables, one observable slot each.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.alarm_list_layout: its views and variables; AlarmListLayoutBindingImpl binds them.
 */
public abstract class AlarmListLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cl;
  @NonNull
  public final ConstraintLayout cl3;
  @NonNull
  public final TextView clear;
  @NonNull
  public final TextView delete;
  @NonNull
  public final TextView edit;
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final Guideline gl;
  @NonNull
  public final Guideline gl1;
  @NonNull
  public final Guideline gl2;
  @NonNull
  public final TextView read;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final TextView selectAll;
  @NonNull
  public final SwipeRefreshLayout sl;
  @NonNull
  public final TextView time;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final TextView type;

  /**
   * Each is null until its setter runs, and the wrapped value may be null too, so a reader checks
   * both levels before unboxing a Boolean or Long.
   */
  @Nullable
  protected ObservableField<Boolean> mSelect;
  @Nullable
  protected ObservableField<Boolean> mEdit;
  @Nullable
  protected ObservableField<String> mType;
  @Nullable
  protected ObservableField<Long> mTime;

  public AlarmListLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout cl,
      ConstraintLayout cl3,
      TextView clear,
      TextView delete,
      TextView edit,
      FrameLayout fl,
      Guideline gl,
      Guideline gl1,
      Guideline gl2,
      TextView read,
      RecyclerView rv,
      TextView selectAll,
      SwipeRefreshLayout sl,
      TextView time,
      TitleViewForStandard title,
      TextView type) {
    // Four observable slots, one per ObservableField variable below; adding or removing a variable
    // means changing this count with it.
    super(bindingComponent, root, 4);
    this.cl = cl;
    this.cl3 = cl3;
    this.clear = clear;
    this.delete = delete;
    this.edit = edit;
    this.fl = fl;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.read = read;
    this.rv = rv;
    this.selectAll = selectAll;
    this.sl = sl;
    this.time = time;
    this.title = title;
    this.type = type;
  }

  /**
   * Abstract; null is allowed for each argument, and the subclass decides how the observable
   * reaches the views.
   */
  public abstract void setSelect(@Nullable ObservableField<Boolean> select);
  public abstract void setEdit(@Nullable ObservableField<Boolean> edit);
  public abstract void setType(@Nullable ObservableField<String> type);
  public abstract void setTime(@Nullable ObservableField<Long> time);
}
