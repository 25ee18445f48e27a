/*
 * Holds references to two text views and a scroll view from one layout. It also declares setters
 * for two nullable string observables that a subclass applies to those views.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.i_see_layout: its views and variables; ISeeLayoutBindingImpl binds them.
 */
public abstract class ISeeLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView iSee;
  @NonNull
  public final ScrollView sc;
  @NonNull
  public final TextView title;

  @Nullable
  protected ObservableField<String> titleField;
  @Nullable
  protected ObservableField<String> contextField;

  public ISeeLayoutBinding(Object bindingComponent,
      View root,
      TextView iSee,
      ScrollView sc,
      TextView title) {
    // The 2 sets the size of ViewDataBinding's table of local observer slots at two, which matches
    // the two observable fields declared below.
    super(bindingComponent, root, 2);
    this.iSee = iSee;
    this.sc = sc;
    this.title = title;
  }

  public abstract void setTitle(@Nullable ObservableField<String> title);
  public abstract void setContext(@Nullable ObservableField<String> context);
}
