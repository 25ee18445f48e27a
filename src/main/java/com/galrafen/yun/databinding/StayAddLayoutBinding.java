/*
 * Holds the four views of the stay_add_layout layout and supplies static factories that inflate it
 * or wrap a view already inflated from it. It declares no binding variables, so it only gives
 * typed access to the container, frame, list and text view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call the base class and cast
 * the result.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;

public abstract class StayAddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addLy;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tv1;

  public StayAddLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout addLy,
      FrameLayout fl, RecyclerView rv, AppCompatTextView tv1) {
    // 0 observable slots, since this layout registers no fields.
    super(_bindingComponent, _root, 0);
    this.addLy = addLy;
    this.fl = fl;
    this.rv = rv;
    this.tv1 = tv1;
  }

  /**
   * Wraps an already inflated view instead of creating a new one.
   */
  public static StayAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StayAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StayAddLayoutBinding) bind(component, view, R.layout.stay_add_layout);
  }

  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return (StayAddLayoutBinding) inflateInternal(inflater, R.layout.stay_add_layout,root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StayAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view is detached.
    return (StayAddLayoutBinding) inflateInternal(inflater, R.layout.stay_add_layout,null, false, component);
  }
}
