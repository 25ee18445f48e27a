/*
 * Holds the five views of the PTZ correction screen as final fields, plus one speed value that a
 * subclass stores through setSpeed; the constructor only stores views that were already found.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PTZPositionView;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.device_ptz_correction_layout: the views DevicePtzCorrectionFragment.java reads and its variables.
 */
public abstract class DevicePtzCorrectionLayoutBinding extends ViewDataBinding {

  @NonNull
  public final PTZPositionView ptzPosition;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final TextView tvCorrection1;
  @NonNull
  public final TextView tvCorrection2;
  @NonNull
  public final NewMediaPlayLayout video;

  @Nullable
  protected ObservableField<Integer> mSpeed;

  /**
   * tvCorrection1 and tvCorrection2 are both TextViews, so a caller that swaps them still compiles
   * but fills the wrong fields. Passing 0 to super reserves no observer slots, so nothing in this
   * layout is watched for changes.
   */
  public DevicePtzCorrectionLayoutBinding(Object bindingComponent, View root,
      PTZPositionView ptzPosition,
      TitleViewForStandard title,
      TextView tvCorrection1,
      TextView tvCorrection2,
      NewMediaPlayLayout video) {
    super(bindingComponent, root, 0);
    this.ptzPosition = ptzPosition;
    this.title = title;
    this.tvCorrection1 = tvCorrection1;
    this.tvCorrection2 = tvCorrection2;
    this.video = video;
  }

  /**
   * A subclass decides whether storing the speed also notifies listeners or schedules a rebind.
   */
  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);
}
