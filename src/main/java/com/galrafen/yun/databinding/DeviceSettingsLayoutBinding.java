/*
 * Holds the nine views of the device settings screen and a fromtype value as fields. The views are
 * stored as given by the subclass, and with 0 passed to super no observable is watched.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.device_settings_layout: the views DeviceSettingFragment.java reads and its variables.
 */
public abstract class DeviceSettingsLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout advancedBody;
  /**
   * Typed as a plain View, so code using advancedTitle gets only View methods.
   */
  @NonNull
  public final View advancedTitle;
  @NonNull
  public final RecyclerView baseBody;
  @NonNull
  public final ConstraintLayout cradBody;
  @NonNull
  public final TextView delete;
  @NonNull
  public final ConstraintLayout intelligentBody;
  @NonNull
  public final ConstraintLayout smartComfigBody;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final ConstraintLayout yunBody;

  /**
   * Protected so that a subclass stores it; only setFromtype writes it.
   */
  @Nullable
  protected ObservableField<Integer> mFromtype;

  /**
   * Five parameters are ConstraintLayouts, so swapping any two of them still compiles while
   * filling the wrong fields. The order must match what the subclass passes.
   */
  public DeviceSettingsLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout advancedBody,
      View advancedTitle,
      RecyclerView baseBody,
      ConstraintLayout cradBody,
      TextView delete,
      ConstraintLayout intelligentBody,
      ConstraintLayout smartComfigBody,
      TitleViewForStandard title,
      ConstraintLayout yunBody) {
    super(bindingComponent, root, 0);
    this.advancedBody = advancedBody;
    this.advancedTitle = advancedTitle;
    this.baseBody = baseBody;
    this.cradBody = cradBody;
    this.delete = delete;
    this.intelligentBody = intelligentBody;
    this.smartComfigBody = smartComfigBody;
    this.title = title;
    this.yunBody = yunBody;
  }

  public abstract void setFromtype(@Nullable ObservableField<Integer> fromtype);
}
