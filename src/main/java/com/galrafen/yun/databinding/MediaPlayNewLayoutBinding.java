/*
 * Holds final references to the 40 views of one layout: sixteen NewMediaPlayLayout cells, a
 * PTZPositionView2, four ConstraintLayout containers, and a set of image and text views. It also
 * declares eight nullable variables, seven ObservableFields and one DeviceInfoBean, each with one
 * abstract setter. The constructor only stores the views it receives and reads or binds nothing.
 * Nothing in this class assigns the protected m-fields, so each starts null.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.view.NewMediaPlayLayout;
import com.galrafen.yun.view.PTZPositionView2;

/**
 * Binding for R.layout.media_play_new_layout: its views and variables; MediaPlayNewLayoutBindingImpl binds them.
 */
public abstract class MediaPlayNewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bottomCl;
  @NonNull
  public final ImageView clarityL;
  @NonNull
  public final TextView flow;
  /**
   * Typed as AppCompatImageView rather than ImageView, so only that class or a subclass fits this
   * slot. tvRemind is typed as AppCompatTextView in the same way.
   */
  @NonNull
  public final AppCompatImageView fullScreen;
  @NonNull
  public final ImageView im;
  @NonNull
  public final ImageView imAdd;
  @NonNull
  public final ImageView imSign;
  @NonNull
  public final ImageView landscapeBack;
  @NonNull
  public final PTZPositionView2 landscapePtz;
  @NonNull
  public final ConstraintLayout mediaPlayCl;
  /**
   * The sixteen cells are numbered 1 to 16, but the fields and constructor parameters list them in
   * text order. So 10 to 16 come straight after 1, and 2 follows 16.
   */
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo1;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo10;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo11;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo12;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo13;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo14;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo15;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo16;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo2;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo3;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo4;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo5;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo6;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo7;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo8;
  @NonNull
  public final NewMediaPlayLayout mediaplaylayoutvideo9;
  @NonNull
  public final ImageView monitorL;
  @NonNull
  public final TextView operator;
  @NonNull
  public final ImageView shotL;
  /**
   * The showshot view and the mShowshot variable share a stem but are separate members: one is an
   * ImageView and the other holds a Boolean observable.
   */
  @NonNull
  public final ImageView showshot;
  @NonNull
  public final ImageView signal;
  @NonNull
  public final ImageView talkL;
  @NonNull
  public final ConstraintLayout topCl;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tv2;
  @NonNull
  public final TextView tvChargeState;
  @NonNull
  public final AppCompatTextView tvRemind;
  @NonNull
  public final ConstraintLayout videoCl;
  @NonNull
  public final ImageView videoL;
  @NonNull
  public final TextView yunService;

  /**
   * Nothing here assigns this String observable, so it stays null until a subclass stores one.
   */
  @Nullable
  protected ObservableField<String> mDirvecount;
  @Nullable
  protected ObservableField<Integer> mChargeState;
  @Nullable
  protected ObservableField<Boolean> mLandfunction;
  @Nullable
  protected ObservableField<Boolean> mShowshot;
  @Nullable
  protected ObservableField<Boolean> mFullscreen;
  @Nullable
  protected ObservableField<Integer> mSpeed;
  @Nullable
  protected ObservableField<Boolean> mOnespil;
  /**
   * The only variable not wrapped in an ObservableField; it holds the bean object itself.
   */
  @Nullable
  protected DeviceInfoBean mBean;

  /**
   * Arguments are assigned by position, so callers must pass views in exactly this order. For
   * example, the eleventh view argument, right after mediaPlayCl, is cell 1, and the twelfth is
   * cell 10.
   */
  public MediaPlayNewLayoutBinding(Object bindingComponent,
      View root,
      ConstraintLayout bottomCl,
      ImageView clarityL,
      TextView flow,
      AppCompatImageView fullScreen,
      ImageView im,
      ImageView imAdd,
      ImageView imSign,
      ImageView landscapeBack,
      PTZPositionView2 landscapePtz,
      ConstraintLayout mediaPlayCl,
      NewMediaPlayLayout mediaplaylayoutvideo1,
      NewMediaPlayLayout mediaplaylayoutvideo10,
      NewMediaPlayLayout mediaplaylayoutvideo11,
      NewMediaPlayLayout mediaplaylayoutvideo12,
      NewMediaPlayLayout mediaplaylayoutvideo13,
      NewMediaPlayLayout mediaplaylayoutvideo14,
      NewMediaPlayLayout mediaplaylayoutvideo15,
      NewMediaPlayLayout mediaplaylayoutvideo16,
      NewMediaPlayLayout mediaplaylayoutvideo2,
      NewMediaPlayLayout mediaplaylayoutvideo3,
      NewMediaPlayLayout mediaplaylayoutvideo4,
      NewMediaPlayLayout mediaplaylayoutvideo5,
      NewMediaPlayLayout mediaplaylayoutvideo6,
      NewMediaPlayLayout mediaplaylayoutvideo7,
      NewMediaPlayLayout mediaplaylayoutvideo8,
      NewMediaPlayLayout mediaplaylayoutvideo9,
      ImageView monitorL,
      TextView operator,
      ImageView shotL,
      ImageView showshot,
      ImageView signal,
      ImageView talkL,
      ConstraintLayout topCl,
      TextView tv,
      TextView tv2,
      TextView tvChargeState,
      AppCompatTextView tvRemind,
      ConstraintLayout videoCl,
      ImageView videoL,
      TextView yunService) {
    // The 8 sets the size of the observer-slot table in ViewDataBinding, matching the seven
    // ObservableField variables plus the bean.
    super(bindingComponent, root, 8);
    // Each view is stored as given without being touched, so building this object changes nothing
    // in the view tree.
    this.bottomCl = bottomCl;
    this.clarityL = clarityL;
    this.flow = flow;
    this.fullScreen = fullScreen;
    this.im = im;
    this.imAdd = imAdd;
    this.imSign = imSign;
    this.landscapeBack = landscapeBack;
    this.landscapePtz = landscapePtz;
    this.mediaPlayCl = mediaPlayCl;
    this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
    this.mediaplaylayoutvideo10 = mediaplaylayoutvideo10;
    this.mediaplaylayoutvideo11 = mediaplaylayoutvideo11;
    this.mediaplaylayoutvideo12 = mediaplaylayoutvideo12;
    this.mediaplaylayoutvideo13 = mediaplaylayoutvideo13;
    this.mediaplaylayoutvideo14 = mediaplaylayoutvideo14;
    this.mediaplaylayoutvideo15 = mediaplaylayoutvideo15;
    this.mediaplaylayoutvideo16 = mediaplaylayoutvideo16;
    this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
    this.mediaplaylayoutvideo3 = mediaplaylayoutvideo3;
    this.mediaplaylayoutvideo4 = mediaplaylayoutvideo4;
    this.mediaplaylayoutvideo5 = mediaplaylayoutvideo5;
    this.mediaplaylayoutvideo6 = mediaplaylayoutvideo6;
    this.mediaplaylayoutvideo7 = mediaplaylayoutvideo7;
    this.mediaplaylayoutvideo8 = mediaplaylayoutvideo8;
    this.mediaplaylayoutvideo9 = mediaplaylayoutvideo9;
    this.monitorL = monitorL;
    this.operator = operator;
    this.shotL = shotL;
    this.showshot = showshot;
    this.signal = signal;
    this.talkL = talkL;
    this.topCl = topCl;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvChargeState = tvChargeState;
    this.tvRemind = tvRemind;
    this.videoCl = videoCl;
    this.videoL = videoL;
    this.yunService = yunService;
  }

  /**
   * All eight setters accept null. Their parameter types match the eight protected fields one to
   * one and in the same order, from String for dirvecount to DeviceInfoBean for bean.
   */
  public abstract void setDirvecount(@Nullable ObservableField<String> dirvecount);
  public abstract void setChargeState(@Nullable ObservableField<Integer> chargeState);
  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);
  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);
  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
  public abstract void setSpeed(@Nullable ObservableField<Integer> speed);
  public abstract void setOnespil(@Nullable ObservableField<Boolean> onespil);
  public abstract void setBean(@Nullable DeviceInfoBean bean);
}
