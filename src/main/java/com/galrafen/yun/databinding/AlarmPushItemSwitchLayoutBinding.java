/*
 * Exposes the RecyclerView and TitleViewForStandard of alarm_push_item_switch_layout as public
 * fields and provides static bind and inflate helpers for that layout. The one- and three-argument
 * forms supply DataBindingUtil's default component and delegate to the deprecated forms taking an
 * explicit component. Those call ViewDataBinding's bind or inflateInternal with this layout id and
 * cast the returned binding to this class.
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

public abstract class AlarmPushItemSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleViewForStandard title;

  public AlarmPushItemSwitchLayoutBinding(Object _bindingComponent, View _root,
      RecyclerView rv, TitleViewForStandard title) {
    // Zero observed-field slots, since this layout binds no variables.
    super(_bindingComponent, _root, 0);
    this.rv = rv;
    this.title = title;
  }

  public static AlarmPushItemSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlarmPushItemSwitchLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlarmPushItemSwitchLayoutBinding)bind(component, view, R.layout.alarm_push_item_switch_layout);
  }

  @NonNull
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AlarmPushItemSwitchLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_item_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlarmPushItemSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so layout params declared on the XML root are not applied
    // until the view is added somewhere.
    return (AlarmPushItemSwitchLayoutBinding)inflateInternal(inflater, R.layout.alarm_push_item_switch_layout, null, false, component);
  }
}
