/*
 * Holds the view handles of one RTMP client's settings screen: switch views for the main and sub
 * stream video and audio, the two address rows, and the title. It also declares the client number
 * and the push configuration, which the subclass renders. The constructor stores the eight views
 * in the order the subclass passes them, and both variables stay null until set.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.bean.RtmpConfigBean.PushCfgDTO;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.rtmp_clien_config_layout: the views RtmpClienConfigFragment.java reads and its variables.
 */
public abstract class RtmpClienConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clientLy;
  @NonNull
  public final View mainAudioEnable;
  @NonNull
  public final View mainEnable;
  @NonNull
  public final ConstraintLayout mainRtmpAddressLy;
  @NonNull
  public final View subAudioEnable;
  @NonNull
  public final View subEnable;
  @NonNull
  public final ConstraintLayout subRtmpAddressLy;
  @NonNull
  public final TitleViewForStandard title;

  /**
   * Zero-based client index held in an observable; the subclass displays it plus one.
   */
  @Nullable
  protected ObservableField<Integer> mNumber;
  /**
   * Source of the stream URLs and of the four on/off values shown on the switch views.
   */
  @Nullable
  protected PushCfgDTO mPushCfg;

  public RtmpClienConfigLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout clientLy,
      View mainAudioEnable,
      View mainEnable,
      ConstraintLayout mainRtmpAddressLy,
      View subAudioEnable,
      View subEnable,
      ConstraintLayout subRtmpAddressLy,
      TitleViewForStandard title) {
    // Zero tracked fields, so changing the value inside mNumber does not trigger a rebind by
    // itself; only calling setNumber refreshes the views.
    super(bindingComponent, root, 0);
    this.clientLy = clientLy;
    this.mainAudioEnable = mainAudioEnable;
    this.mainEnable = mainEnable;
    this.mainRtmpAddressLy = mainRtmpAddressLy;
    this.subAudioEnable = subAudioEnable;
    this.subEnable = subEnable;
    this.subRtmpAddressLy = subRtmpAddressLy;
    this.title = title;
  }

  /**
   * Each implementation must invalidate the binding so that executeBindings redraws from the new
   * value.
   */
  public abstract void setNumber(@Nullable ObservableField<Integer> number);
  public abstract void setPushCfg(@Nullable PushCfgDTO pushCfg);
}
