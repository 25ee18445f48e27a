/*
 * Holds typed references to the views of the share_device_select_share_type_layout resource, so
 * callers reach each view through a field rather than a lookup. Every static bind and inflate
 * entry point ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id.
 * The overloads without a component argument fill it with DataBindingUtil.getDefaultComponent().
 * The fields are final and set once in the constructor. The binding declares no bindable variable,
 * so it only exposes views and never writes to them.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Abstract so that callers receive instances from bind or inflate; share_friend, share_qr and
 * share_url are exposed as ConstraintLayout containers and the title as TitleViewForStandard.
 */
public abstract class ShareDeviceSelectShareTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final TextView shareCancle;

  @NonNull
  public final ImageView shareChooseWen1;

  @NonNull
  public final ImageView shareChooseWen2;

  @NonNull
  public final ImageView shareChooseWen3;

  @NonNull
  public final ConstraintLayout shareFriend;

  @NonNull
  public final ConstraintLayout shareQr;

  @NonNull
  public final ConstraintLayout shareUrl;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Each view arrives already located by the subclass and is stored unchanged; the parameter order
   * here must match the subclass's super call, which picks the views out of its bindings array by
   * index.
   */
  public ShareDeviceSelectShareTypeLayoutBinding(Object _bindingComponent, View _root,
      ImageView im, ImageView im1, ImageView im2, TextView shareCancle,
      ImageView shareChooseWen1, ImageView shareChooseWen2, ImageView shareChooseWen3,
      ConstraintLayout shareFriend, ConstraintLayout shareQr, ConstraintLayout shareUrl,
      TitleViewForStandard title, TextView tv, TextView tv2, TextView tv3) {
    // The last argument is the number of observable fields this binding tracks, and zero means no
    // change listener is ever registered for this layout.
    super(_bindingComponent, _root, 0);
    this.im = im;
    this.im1 = im1;
    this.im2 = im2;
    this.shareCancle = shareCancle;
    this.shareChooseWen1 = shareChooseWen1;
    this.shareChooseWen2 = shareChooseWen2;
    this.shareChooseWen3 = shareChooseWen3;
    this.shareFriend = shareFriend;
    this.shareQr = shareQr;
    this.shareUrl = shareUrl;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public static ShareDeviceSelectShareTypeLayoutBinding bind(@NonNull View view) {
    // Delegates with the process-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDeviceSelectShareTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class from the layout id, so the view passed in must be the
    // root of share_device_select_share_type_layout for the cast to hold.
    return (ShareDeviceSelectShareTypeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.share_device_select_share_type_layout);
  }

  @NonNull
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, the parent
    // is used only to size the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that has a parent ends here.
    return (ShareDeviceSelectShareTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_select_share_type_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareDeviceSelectShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // container itself.
    return (ShareDeviceSelectShareTypeLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.share_device_select_share_type_layout, null, false, component);
  }
}
