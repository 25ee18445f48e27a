/*
 * Exposes twenty views of the device card layout as public final fields and declares two
 * variables, a DeviceInfoBean and a DevicePropertyBean. Subclasses store these variables through
 * setInfo and setInfoProperty. The view fields are set once in the constructor, while the
 * variables are protected so a subclass writes them directly.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;

/**
 * Binding for R.layout.device_casd_detailed_layout: the views DeviceCardDetailedFragment.java reads and its variables.
 */
public abstract class DeviceCasdDetailedLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout alarm;
  @NonNull
  public final TextView alarmTv;
  @NonNull
  public final ImageView alarmread;
  @NonNull
  public final AppCompatImageView deviceArm;
  @NonNull
  public final ImageView deviceType;
  @NonNull
  public final ConstraintLayout offlineTimeLy;
  @NonNull
  public final TextView offlineTimeTv;
  @NonNull
  public final ImageView play;
  @NonNull
  public final ImageView play2;
  @NonNull
  public final ConstraintLayout playback;
  @NonNull
  public final TextView playbackTv;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final View rootView2;
  @NonNull
  public final ConstraintLayout set;
  @NonNull
  public final TextView setTv;
  @NonNull
  public final ConstraintLayout share;
  @NonNull
  public final TextView shareTv;
  @NonNull
  public final TextView viewHelp;
  @NonNull
  public final ConstraintLayout yun;
  @NonNull
  public final TextView yunTv;

  /**
   * Written by the subclass's setInfo; it is null until set, or after a null is passed.
   */
  @Nullable
  protected DeviceInfoBean mInfo;
  /**
   * Written by setInfoProperty; it is null until that setter is called.
   */
  @Nullable
  protected DevicePropertyBean mInfoProperty;

  /**
   * rootView is a view inside the layout. In DeviceCasdDetailedLayoutBindingImpl it comes from
   * slot 12, separate from the root View passed first to ViewDataBinding.
   */
  public DeviceCasdDetailedLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout alarm,
      TextView alarmTv,
      ImageView alarmread,
      AppCompatImageView deviceArm,
      ImageView deviceType,
      ConstraintLayout offlineTimeLy,
      TextView offlineTimeTv,
      ImageView play,
      ImageView play2,
      ConstraintLayout playback,
      TextView playbackTv,
      ConstraintLayout rootView,
      View rootView2,
      ConstraintLayout set,
      TextView setTv,
      ConstraintLayout share,
      TextView shareTv,
      TextView viewHelp,
      ConstraintLayout yun,
      TextView yunTv) {
    // No observable fields are registered, so the bean variables are not watched for changes.
    super(bindingComponent, root, 0);
    this.alarm = alarm;
    this.alarmTv = alarmTv;
    this.alarmread = alarmread;
    this.deviceArm = deviceArm;
    this.deviceType = deviceType;
    this.offlineTimeLy = offlineTimeLy;
    this.offlineTimeTv = offlineTimeTv;
    this.play = play;
    this.play2 = play2;
    this.playback = playback;
    this.playbackTv = playbackTv;
    this.rootView = rootView;
    this.rootView2 = rootView2;
    this.set = set;
    this.setTv = setTv;
    this.share = share;
    this.shareTv = shareTv;
    this.viewHelp = viewHelp;
    this.yun = yun;
    this.yunTv = yunTv;
  }

  /**
   * Both setters accept null, which clears the stored bean.
   */
  public abstract void setInfo(@Nullable DeviceInfoBean info);
  public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);
}
