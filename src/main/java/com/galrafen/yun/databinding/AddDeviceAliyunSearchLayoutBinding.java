/*
 * Gives typed access to the views of add_device_aliyun_search_layout (a frame, a no-data text
 * view, a RecyclerView, two ConstraintLayouts and a title view) plus one bindable variable, an
 * observable Boolean read through getSelectAll. Static factories inflate or attach to this layout
 * through the ViewDataBinding helpers, using DataBindingUtil's default component where none is
 * given. Setting the variable is left to the subclass, which also registers it for change
 * callbacks.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class AddDeviceAliyunSearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ConstraintLayout resetSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout selectAll;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw-typed holder of the selectAll observable; it is assigned only by the subclass setter and
   * read back through getSelectAll as ObservableField<Boolean>.
   */
  public ObservableField mSelectAll;

  public AddDeviceAliyunSearchLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout fl, TextView noData, ConstraintLayout resetSearch,
      RecyclerView rv, ConstraintLayout selectAll, TitleViewForStandard title) {
    // The 1 reserves one observable local field slot, which the subclass uses for selectAll.
    super(_bindingComponent, _root, 1);
    this.fl = fl;
    this.noData = noData;
    this.resetSearch = resetSearch;
    this.rv = rv;
    this.selectAll = selectAll;
    this.title = title;
  }

  public static AddDeviceAliyunSearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceAliyunSearchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from add_device_aliyun_search_layout.
    return (AddDeviceAliyunSearchLayoutBinding)bind(component, view, R.layout.add_device_aliyun_search_layout);
  }

  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddDeviceAliyunSearchLayoutBinding)inflateInternal(inflater, R.layout.add_device_aliyun_search_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddDeviceAliyunSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached.
    return (AddDeviceAliyunSearchLayoutBinding)inflateInternal(inflater, R.layout.add_device_aliyun_search_layout, null, false, component);
  }

  @Nullable
  public ObservableField<Boolean> getSelectAll() {
    // Null until setSelectAll is called, or after it was called with null.
    return mSelectAll;
  }

  /**
   * Implementations must register the field for change notifications and schedule a rebind, not
   * just store it.
   */
  public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);
}
