/*
 * Declares the views of a small device-list row as public final fields, plus the nullable device
 * bean mInfo. DeviceListItemMinLayoutBindingImpl finds the views, passes them into the constructor
 * in parameter order and implements setInfo to store the bean and refresh the row.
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

/**
 * Binding for R.layout.device_list_item_min_layout: the views DeviceListAdapter.java reads and its variables.
 */
public abstract class DeviceListItemMinLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout alarm;
  @NonNull
  public final TextView alarmTv;
  @NonNull
  public final ImageView alarmread;
  @NonNull
  public final TextView deivceNickName;
  @NonNull
  public final AppCompatImageView deviceArm;
  @NonNull
  public final ImageView deviceType;
  /**
   * The root of the row itself rather than a child: the implementation passes slot 0 of its
   * binding array here.
   */
  @NonNull
  public final ConstraintLayout itemMinRoot;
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
   * Null until setInfo is called, and the implementation writes no view while it is null.
   */
  @Nullable
  protected DeviceInfoBean mInfo;

  /**
   * Parameter order is the contract with the implementation's casts, so inserting or moving a view
   * here needs the same change there.
   */
  public DeviceListItemMinLayoutBinding(Object bindingComponent, View root,
      ConstraintLayout alarm,
      TextView alarmTv,
      ImageView alarmread,
      TextView deivceNickName,
      AppCompatImageView deviceArm,
      ImageView deviceType,
      ConstraintLayout itemMinRoot,
      ConstraintLayout offlineTimeLy,
      TextView offlineTimeTv,
      ImageView play,
      ImageView play2,
      ConstraintLayout playback,
      TextView playbackTv,
      ConstraintLayout set,
      TextView setTv,
      ConstraintLayout share,
      TextView shareTv,
      TextView viewHelp,
      ConstraintLayout yun,
      TextView yunTv) {
    // 0 is the number of observable local fields, so changes inside the bean never trigger a
    // rebind by themselves; only setInfo does.
    super(bindingComponent, root, 0);
    this.alarm = alarm;
    this.alarmTv = alarmTv;
    this.alarmread = alarmread;
    this.deivceNickName = deivceNickName;
    this.deviceArm = deviceArm;
    this.deviceType = deviceType;
    this.itemMinRoot = itemMinRoot;
    this.offlineTimeLy = offlineTimeLy;
    this.offlineTimeTv = offlineTimeTv;
    this.play = play;
    this.play2 = play2;
    this.playback = playback;
    this.playbackTv = playbackTv;
    this.set = set;
    this.setTv = setTv;
    this.share = share;
    this.shareTv = shareTv;
    this.viewHelp = viewHelp;
    this.yun = yun;
    this.yunTv = yunTv;
  }

  /**
   * DeviceListItemMinLayoutBindingImpl stores the bean, marks itself dirty and requests a rebind.
   * Null is allowed and leaves the row's views unchanged.
   */
  public abstract void setInfo(@Nullable DeviceInfoBean info);
}
