/*
 * Gives typed access to the single text view of automatic_maintenance_item_layout2 and creates the
 * binding in one of two ways: by inflating that layout or by binding an existing view. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on. So every path reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result. The observable field b is held here with a getter, while setting it is left to a
 * subclass through the abstract setB.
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

public abstract class AutomaticMaintenanceItemLayout2Binding extends ViewDataBinding {
  /**
   * Declared with the raw ObservableField type, so getB returns it as ObservableField<Integer>
   * through an unchecked conversion.
   */
  public ObservableField b;

  @NonNull
  public final AppCompatTextView tv;

  public AutomaticMaintenanceItemLayout2Binding(Object _bindingComponent, View _root,
      AppCompatTextView tv) {
    // Passing 1 as the local field count reserves one slot for an observable the binding can
    // watch.
    super(_bindingComponent, _root, 1);
    this.tv = tv;
  }

  @NonNull
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AutomaticMaintenanceItemLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutomaticMaintenanceItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view.
    return (AutomaticMaintenanceItemLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.automatic_maintenance_item_layout2, null, false, component);
  }

  public static AutomaticMaintenanceItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutomaticMaintenanceItemLayout2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (AutomaticMaintenanceItemLayout2Binding)ViewDataBinding.bind(component, view, R.layout.automatic_maintenance_item_layout2);
  }

  /**
   * Declared abstract here, so the concrete subclass decides how the new value is stored and
   * observed.
   */
  public abstract void setB(@Nullable ObservableField<Integer> b);

  @Nullable
  public ObservableField<Integer> getB() {
    return b;
  }
}
