/*
 * Declares the views of device_list_item_big_layout as public final fields, set once in the
 * constructor, and two bound variables: info of type DeviceInfoBean and infoProperty of type
 * DevicePropertyBean, whose setters a subclass supplies. The static inflate and bind methods
 * create the binding from the layout or attach it to an existing view, passing the default
 * component unless one is given, and the getters return the fields as they stand.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;

public abstract class DeviceListItemBigLayoutBinding extends ViewDataBinding {
  /**
   * alarm, playback, set, share and yun are ConstraintLayout fields, each listed beside at least
   * an ImageView and a TextView with the same name prefix; a subclass casts its views to these
   * types, so changing a view's type in the layout means changing it here and in that cast.
   */
  @NonNull
  public final ConstraintLayout alarm;

  @NonNull
  public final ImageView alarm1;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView alarmread;

  @NonNull
  public final TextView deivceNickName;

  /**
   * deviceArm, offlineTime and offlineTimeTv use the AppCompat widget types, so callers can use
   * AppCompat methods on them without a cast.
   */
  @NonNull
  public final AppCompatImageView deviceArm;

  @NonNull
  public final ImageView deviceType;

  @NonNull
  public final ImageView offlineBg;

  @NonNull
  public final AppCompatTextView offlineTime;

  @NonNull
  public final ConstraintLayout offlineTimeLy;

  @NonNull
  public final AppCompatTextView offlineTimeTv;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView play2;

  @NonNull
  public final ConstraintLayout playback;

  @NonNull
  public final ImageView playback1;

  @NonNull
  public final TextView playbackTv;

  @NonNull
  public final ConstraintLayout set;

  @NonNull
  public final ImageView set1;

  @NonNull
  public final TextView setTv;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ImageView share1;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView viewHelp;

  @NonNull
  public final ConstraintLayout yun;

  @NonNull
  public final ImageView yun1;

  @NonNull
  public final ImageView yunIm;

  @NonNull
  public final TextView yunTv;

  /**
   * info and infoProperty are public and writable; assigning them directly skips whatever the
   * subclass setter does, so callers should use setInfo and setInfoProperty.
   */
  public DeviceInfoBean info;

  public DevicePropertyBean infoProperty;

  public DeviceListItemBigLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout alarm, ImageView alarm1, TextView alarmTv, ImageView alarmread,
      TextView deivceNickName, AppCompatImageView deviceArm, ImageView deviceType,
      ImageView offlineBg, AppCompatTextView offlineTime, ConstraintLayout offlineTimeLy,
      AppCompatTextView offlineTimeTv, ImageView play, ImageView play2, ConstraintLayout playback,
      ImageView playback1, TextView playbackTv, ConstraintLayout set, ImageView set1, TextView setTv,
      ConstraintLayout share, ImageView share1, TextView shareTv, TextView viewHelp,
      ConstraintLayout yun, ImageView yun1, ImageView yunIm, TextView yunTv) {
    // 2 reserves two observable listener slots for the subclass.
    super(_bindingComponent, _root, 2);
    // Parameters are assigned in declaration order, and many share a type, so a caller that swaps
    // two ImageView or TextView arguments still compiles but wires the wrong view.
    this.alarm = alarm;
    this.alarm1 = alarm1;
    this.alarmTv = alarmTv;
    this.alarmread = alarmread;
    this.deivceNickName = deivceNickName;
    this.deviceArm = deviceArm;
    this.deviceType = deviceType;
    this.offlineBg = offlineBg;
    this.offlineTime = offlineTime;
    this.offlineTimeLy = offlineTimeLy;
    this.offlineTimeTv = offlineTimeTv;
    this.play = play;
    this.play2 = play2;
    this.playback = playback;
    this.playback1 = playback1;
    this.playbackTv = playbackTv;
    this.set = set;
    this.set1 = set1;
    this.setTv = setTv;
    this.share = share;
    this.share1 = share1;
    this.shareTv = shareTv;
    this.viewHelp = viewHelp;
    this.yun = yun;
    this.yun1 = yun1;
    this.yunIm = yunIm;
    this.yunTv = yunTv;
  }

  public abstract void setInfo(@Nullable DeviceInfoBean info);

  @Nullable
  public DeviceInfoBean getInfo() {
    return info;
  }

  public abstract void setInfoProperty(@Nullable DevicePropertyBean infoProperty);

  @Nullable
  public DevicePropertyBean getInfoProperty() {
    return infoProperty;
  }

  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBigLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_big_layout, null, false, component);
  }

  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the layout params come from root, but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListItemBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemBigLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_big_layout, root, attachToRoot, component);
  }

  public static DeviceListItemBigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemBigLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for device_list_item_big_layout, so the view
    // must come from that layout.
    return (DeviceListItemBigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.device_list_item_big_layout);
  }
}
