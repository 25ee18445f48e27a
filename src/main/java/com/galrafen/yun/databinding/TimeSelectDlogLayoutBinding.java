/*
 * Holds the confirm text view, the root constraint layout and the time picker of the time select
 * dialog layout as public final fields. The inflated root parameter is named _root so that the
 * field named root can still be assigned from its own parameter; zero observed fields are
 * registered.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.time_select_dlog_layout: the views TimeSelectDialogFragment.java reads.
 */
public abstract class TimeSelectDlogLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView dialogSure;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TimePicker timePicker;

  public TimeSelectDlogLayoutBinding(Object bindingComponent, View _root,
      AppCompatTextView dialogSure,
      ConstraintLayout root,
      TimePicker timePicker) {
    super(bindingComponent, _root, 0);
    this.dialogSure = dialogSure;
    this.root = root;
    this.timePicker = timePicker;
  }
}
