/*
 * Exposes the views of the gb28181_config_layout as public fields and holds one observable
 * variable, enable, of type ObservableField<Integer>. Its static inflate and bind overloads work
 * in the same pattern, passing DataBindingUtil.getDefaultComponent() to the deprecated variants,
 * which call ViewDataBinding with the layout id. setEnable is abstract, so storing and registering
 * a new field is left to a subclass.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public abstract class Gb28181ConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout channelAlarmConfigLy;

  @NonNull
  public final ConstraintLayout deviceConfigLy;

  @NonNull
  public final ConstraintLayout enbleLy;

  @NonNull
  public final ConstraintLayout multicastConfigurationLy;

  @NonNull
  public final AppCompatImageView rtmpEnable;

  @NonNull
  public final ConstraintLayout sipLy;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Starts null, so getEnable returns null until a value is assigned to it.
   */
  @Nullable
  public ObservableField<Integer> enable;

  public Gb28181ConfigLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout channelAlarmConfigLy, ConstraintLayout deviceConfigLy,
      ConstraintLayout enbleLy, ConstraintLayout multicastConfigurationLy,
      AppCompatImageView rtmpEnable, ConstraintLayout sipLy, TitleViewForStandard title) {
    // The 1 reserves one local observable field slot, the count needed to track the single enable
    // field.
    super(_bindingComponent, _root, 1);
    this.channelAlarmConfigLy = channelAlarmConfigLy;
    this.deviceConfigLy = deviceConfigLy;
    this.enbleLy = enbleLy;
    this.multicastConfigurationLy = multicastConfigurationLy;
    this.rtmpEnable = rtmpEnable;
    this.sipLy = sipLy;
    this.title = title;
  }

  @NonNull
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.gb28181_config_layout; attachToRoot decides whether the inflated view is
    // added to root.
    return ViewDataBinding.<Gb28181ConfigLayoutBinding>inflateInternal(inflater, R.layout.gb28181_config_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Gb28181ConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<Gb28181ConfigLayoutBinding>inflateInternal(inflater, R.layout.gb28181_config_layout, null, false, component);
  }

  public static Gb28181ConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Gb28181ConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from gb28181_config_layout; the cast needs the view to come
    // from that layout.
    return (Gb28181ConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.gb28181_config_layout);
  }

  @Nullable
  public ObservableField<Integer> getEnable() {
    return enable;
  }

  /**
   * Abstract, so this class declares the setter without storing the value itself.
   */
  public abstract void setEnable(@Nullable ObservableField<Integer> enable);
}
