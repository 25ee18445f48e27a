/*
 * Declares the view handles of an RTMP settings screen: the edit and enable icons, the client,
 * enable and do-not-disturb rows, an edit frame, and the title. It also holds two observable
 * variables, the port as text and an integer enable state. The views are fixed once the
 * constructor stores them, while the two variables are protected and null until a subclass sets
 * them.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.rtmp_config_layout: its views and variables; RtmpConfigLayoutBindingImpl binds them.
 */
public abstract class RtmpConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clientLy;
  @NonNull
  public final FrameLayout editFl;
  @NonNull
  public final ConstraintLayout enbleLy;
  @NonNull
  public final ConstraintLayout notDisturbLy;
  @NonNull
  public final AppCompatImageView rtmpEidt;
  @NonNull
  public final AppCompatImageView rtmpEnable;
  @NonNull
  public final ConstraintLayout rtmpLy;
  @NonNull
  public final TitleViewForStandard title;

  /**
   * Port kept as text rather than a number, wrapped in an observable so a subclass can react to
   * edits.
   */
  @Nullable
  protected ObservableField<String> rtmpPort;
  /**
   * Integer on/off state for the RTMP feature, observable like the port.
   */
  @Nullable
  protected ObservableField<Integer> enable;

  public RtmpConfigLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout clientLy,
      FrameLayout editFl,
      ConstraintLayout enbleLy,
      ConstraintLayout notDisturbLy,
      AppCompatImageView rtmpEidt,
      AppCompatImageView rtmpEnable,
      ConstraintLayout rtmpLy,
      TitleViewForStandard title) {
    // Passing 2 reserves two observer slots in ViewDataBinding, so a subclass can watch up to two
    // observables; the other bindings here pass 0.
    super(bindingComponent, root, 2);
    this.clientLy = clientLy;
    this.editFl = editFl;
    this.enbleLy = enbleLy;
    this.notDisturbLy = notDisturbLy;
    this.rtmpEidt = rtmpEidt;
    this.rtmpEnable = rtmpEnable;
    this.rtmpLy = rtmpLy;
    this.title = title;
  }

  /**
   * Both setters are abstract, so whether a new value is observed or redrawn depends on the
   * subclass.
   */
  public abstract void setRtmpPort(@Nullable ObservableField<String> rtmpPort);
  public abstract void setEnable(@Nullable ObservableField<Integer> enable);
}
