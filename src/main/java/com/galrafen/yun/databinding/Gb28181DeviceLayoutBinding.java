/*
 * Declares the binding of the GB28181 device screen: eight row containers and a title, all final
 * and handed in by a generated subclass, plus the parameter bean that the subclass shows. The bean
 * is a plain object, replaced only through setParameterBean.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.bean.GB28181ParameterBean;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.gb28181_device_layout: the views GB28181DeviceFragment.java reads and its variables.
 */
public abstract class Gb28181DeviceLayoutBinding extends ViewDataBinding {

  /**
   * Each row field is non-null and assigned once in the constructor, so a subclass must pass the
   * views in the constructor's parameter order.
   */
  @NonNull
  public final ConstraintLayout deviceNumberLy;
  @NonNull
  public final ConstraintLayout heartbeatPeriodLy;
  @NonNull
  public final ConstraintLayout localPortLy;
  @NonNull
  public final ConstraintLayout numberHeartbeatTimeoutsLy;
  @NonNull
  public final ConstraintLayout registrationValidityPeriodLy;
  @NonNull
  public final ConstraintLayout signalingTransmissionModeLy;
  @NonNull
  public final ConstraintLayout streamTypeLy;
  @NonNull
  public final ConstraintLayout streamingModeLy;
  @NonNull
  public final TitleViewForStandard title;

  /**
   * Null until setParameterBean runs; the subclass writes no values while it stays null.
   */
  @Nullable
  protected GB28181ParameterBean mParameterBean;

  public Gb28181DeviceLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout deviceNumberLy,
      ConstraintLayout heartbeatPeriodLy,
      ConstraintLayout localPortLy,
      ConstraintLayout numberHeartbeatTimeoutsLy,
      ConstraintLayout registrationValidityPeriodLy,
      ConstraintLayout signalingTransmissionModeLy,
      ConstraintLayout streamTypeLy,
      ConstraintLayout streamingModeLy,
      TitleViewForStandard title) {
    // 0 observable local fields: edits made inside the bean are not seen, so the bean must be
    // passed again for the screen to show new values.
    super(bindingComponent, root, 0);
    this.deviceNumberLy = deviceNumberLy;
    this.heartbeatPeriodLy = heartbeatPeriodLy;
    this.localPortLy = localPortLy;
    this.numberHeartbeatTimeoutsLy = numberHeartbeatTimeoutsLy;
    this.registrationValidityPeriodLy = registrationValidityPeriodLy;
    this.signalingTransmissionModeLy = signalingTransmissionModeLy;
    this.streamTypeLy = streamTypeLy;
    this.streamingModeLy = streamingModeLy;
    this.title = title;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);
}
