/*
 * Declares the typed view holder for the share_device_for_context_layout layout. It exposes the
 * layout's views as final fields and one observable integer, permission, that a concrete subclass
 * turns into screen state. Callers get an instance from the inflate overloads, which create the
 * views, or from bind, which attaches to views already inflated from this layout. Both routes end
 * in ViewDataBinding, which builds the concrete subclass, and the caller then hands it a
 * permission field through setPermission.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class ShareDeviceForContextLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout selectAllTime;

  @NonNull
  public final TextView shareDeviceForShareLayoutTv;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Written by the subclass's setPermission, which also subscribes to the field and schedules a
   * rebind; assigning it directly skips both, so the view would not follow it.
   */
  public ObservableField permission;

  public ShareDeviceForContextLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout cl, RecyclerView rv,
      ConstraintLayout selectAllTime, TextView shareDeviceForShareLayoutTv,
      TitleViewForStandard title, View v1, View v2) {
    // The third argument is the number of observable slots the base class tracks; the one slot,
    // index 0, is used for permission.
    super(_bindingComponent, _root, 1);
    this.cl = cl;
    this.rv = rv;
    this.selectAllTime = selectAllTime;
    this.shareDeviceForShareLayoutTv = shareDeviceForShareLayoutTv;
    this.title = title;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Nullable
  public ObservableField<Integer> getPermission() {
    return permission;
  }

  /**
   * Implemented by the concrete binding; null is allowed and is read as permission 0 on the next
   * binding pass.
   */
  public abstract void setPermission(@Nullable ObservableField<Integer> permission);

  @NonNull
  public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForContextLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_context_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDeviceForContextLayoutBinding>inflateInternal(inflater, R.layout.share_device_for_context_layout, null, false, component);
  }

  public static ShareDeviceForContextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceForContextLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this same layout; the cast relies on ViewDataBinding
    // returning the binding class registered for that layout.
    return (ShareDeviceForContextLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_for_context_layout);
  }
}
