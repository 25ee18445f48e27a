/*
 * Declares the views and two Boolean ObservableField variables exposed by a binding for
 * R.layout.trajectory_layout. It also provides static factories that inflate that layout or bind
 * an existing view to it. Subclasses supply the setters, and the getters return the stored fields.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public abstract class TrajectoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GridView gv;

  @NonNull
  public final AppCompatImageView personNvrSw1;

  @NonNull
  public final AppCompatTextView rename;

  @NonNull
  public final AppCompatTextView tv1;

  /**
   * Held as a raw ObservableField, so the typed getter returns it through an unchecked conversion
   * and nothing here checks the element type.
   */
  public ObservableField mSw;

  public ObservableField mClickEnble;

  public TrajectoryLayoutBinding(Object _bindingComponent, View _root,
      GridView gv, AppCompatImageView personNvrSw1, AppCompatTextView rename,
      AppCompatTextView tv1) {
    // The 2 reserves two observer slots, one for each observable variable.
    super(_bindingComponent, _root, 2);
    this.gv = gv;
    this.personNvrSw1 = personNvrSw1;
    this.rename = rename;
    this.tv1 = tv1;
  }

  public abstract void setSw(@Nullable ObservableField<Boolean> sw);

  @Nullable
  public ObservableField<Boolean> getSw() {
    return mSw;
  }

  public abstract void setClickEnble(@Nullable ObservableField<Boolean> clickEnble);

  @Nullable
  public ObservableField<Boolean> getClickEnble() {
    return mClickEnble;
  }

  @NonNull
  public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(), as the other non-deprecated factory
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.trajectory_layout into root, attaching only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.trajectory_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TrajectoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.trajectory_layout, null, false, component);
  }

  public static TrajectoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrajectoryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view holds
    // R.layout.trajectory_layout.
    return (TrajectoryLayoutBinding)bind(component, view, R.layout.trajectory_layout);
  }
}
