/*
 * Holds the views of the sound settings screen: mic and trumpet sections, each with a seek bar and
 * two text views. It also holds two observable Integer values, mic and trumpet, which a subclass
 * stores through their setters. The base keeps two observer slots, so a subclass can watch both
 * values.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.device_sound_config_layout: its views and variables; DeviceSoundConfigLayoutBindingImpl binds them.
 */
public abstract class DeviceSoundConfigLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout micCl;
  @NonNull
  public final TextView micTv;
  @NonNull
  public final TextView micTv2;
  /**
   * A view field that happens to be named root; the binding's own root view arrives separately as
   * _root.
   */
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final SeekBar seekbarMic;
  @NonNull
  public final SeekBar seekbarTrumpet;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final ConstraintLayout trumpetCl;
  @NonNull
  public final TextView trumpetTv;
  @NonNull
  public final TextView trumpetTv2;

  /**
   * Unlike most variables in these bindings, mic and trumpet carry no m prefix; a subclass must
   * assign these exact names.
   */
  @Nullable
  protected ObservableField<Integer> mic;
  @Nullable
  protected ObservableField<Integer> trumpet;

  /**
   * The root parameter is named _root because a view field already uses the name root. Five
   * parameters are TextViews, so swapping two of them compiles silently.
   */
  public DeviceSoundConfigLayoutBinding(Object bindingComponent,
      View _root,
      ConstraintLayout micCl,
      TextView micTv,
      TextView micTv2,
      ConstraintLayout root,
      SeekBar seekbarMic,
      SeekBar seekbarTrumpet,
      TitleViewForStandard title,
      ConstraintLayout trumpetCl,
      TextView trumpetTv,
      TextView trumpetTv2) {
    // 2 reserves two observer slots, one each for the mic and trumpet values.
    super(bindingComponent, _root, 2);
    this.micCl = micCl;
    this.micTv = micTv;
    this.micTv2 = micTv2;
    this.root = root;
    this.seekbarMic = seekbarMic;
    this.seekbarTrumpet = seekbarTrumpet;
    this.title = title;
    this.trumpetCl = trumpetCl;
    this.trumpetTv = trumpetTv;
    this.trumpetTv2 = trumpetTv2;
  }

  /**
   * A subclass decides how storing the value relates to the seek bars and text views.
   */
  public abstract void setMic(@Nullable ObservableField<Integer> mic);
  public abstract void setTrumpet(@Nullable ObservableField<Integer> trumpet);
}
