/*
 * Holds four views of one layout, two ConstraintLayouts and two text views, and declares no
 * bindable variables.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.one_click_login_layout: its views and variables; OneClickLoginLayoutBindingImpl binds them.
 */
public abstract class OneClickLoginLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout back;
  @NonNull
  public final AppCompatTextView retryGetList;
  @NonNull
  public final TextView title;
  @NonNull
  public final ConstraintLayout titleCl;


  public OneClickLoginLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout back,
      AppCompatTextView retryGetList,
      TextView title,
      ConstraintLayout titleCl) {
    // Zero observer slots, since the class declares no observable variables. The view references
    // are stored as given and never reassigned.
    super(bindingComponent, root, 0);
    this.back = back;
    this.retryGetList = retryGetList;
    this.title = title;
    this.titleCl = titleCl;
  }

}
