/*
 * Holds typed references to the two views of the alarm_push_config_layout layout, a RecyclerView
 * and a TitleViewForStandard, and offers static bind and inflate entry points. Each shorter
 * overload fills in DataBindingUtil's default binding component and forwards to a longer one.
 * Every path ends in ViewDataBinding's bind or inflateInternal with this layout id, and the result
 * is cast to this type.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class AlarmPushConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  public AlarmPushConfigLayoutBinding(Object _bindingComponent, View _root, RecyclerView rv,
      TitleViewForStandard title) {
    // The trailing 0 tells the base class that this layout observes no fields, so no listener
    // slots are reserved.
    super(_bindingComponent, _root, 0);
    this.rv = rv;
    this.title = title;
  }

  public static AlarmPushConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushConfigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlarmPushConfigLayoutBinding)bind(component, view, R.layout.alarm_push_config_layout);
  }

  @NonNull
  public static AlarmPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlarmPushConfigLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_config_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmPushConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means the inflated root gets no layout params
    // from a parent; whoever adds it to a container later has to supply them.
    return (AlarmPushConfigLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_config_layout, null, false, component);
  }
}
