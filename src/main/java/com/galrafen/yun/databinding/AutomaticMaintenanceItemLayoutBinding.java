/*
 * Holds the text view of automatic_maintenance_item_layout and produces the binding in one of two
 * ways: by inflating that layout or by binding an existing view. Each overload without a component
 * forwards DataBindingUtil.getDefaultComponent(). So in every case inflateInternal or
 * ViewDataBinding.bind receives this layout id, and the result is cast to this type. The field b
 * and its getter sit here; assigning it goes through the abstract setB, which a subclass
 * implements.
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

public abstract class AutomaticMaintenanceItemLayoutBinding extends ViewDataBinding {
  /**
   * Raw ObservableField, returned by getB as ObservableField<Integer> with no runtime check of the
   * element type.
   */
  public ObservableField b;

  @NonNull
  public final AppCompatTextView tv;

  public AutomaticMaintenanceItemLayoutBinding(Object _bindingComponent, View _root,
      AppCompatTextView tv) {
    // The local field count of 1 gives the binding one slot in which to register an observable.
    super(_bindingComponent, _root, 1);
    this.tv = tv;
  }

  @NonNull
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AutomaticMaintenanceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomaticMaintenanceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return (AutomaticMaintenanceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout, null, false, component);
  }

  public static AutomaticMaintenanceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomaticMaintenanceItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AutomaticMaintenanceItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.automatic_maintenance_item_layout);
  }

  /**
   * Abstract, so storing and observing the new value is up to the concrete subclass.
   */
  public abstract void setB(@Nullable ObservableField<Integer> b);

  @Nullable
  public ObservableField<Integer> getB() {
    return b;
  }
}
