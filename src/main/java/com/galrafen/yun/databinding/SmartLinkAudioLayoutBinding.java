/*
 * Declares the audio linkage layout's twenty views as public final fields, along with four
 * observable variables (text, type, audio type and time) that subclasses fill through the abstract
 * setters. The constructor only assigns the views, so each view reference is fixed for the life of
 * the binding, and it reserves one observed local field slot per variable.
 */
package com.galrafen.yun.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Binding for R.layout.smart_link_audio_layout: its views and variables; SmartLinkAudioLayoutBindingImpl binds them.
 */
public abstract class SmartLinkAudioLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView audio1;
  @NonNull
  public final AppCompatImageView audio2;
  @NonNull
  public final AppCompatTextView audioSpeech;
  @NonNull
  public final AppCompatTextView audioT1;
  @NonNull
  public final AppCompatTextView audition;
  @NonNull
  public final ConstraintLayout cl1;
  @NonNull
  public final AppCompatTextView cl1Tv1;
  @NonNull
  public final AppCompatTextView cl1Tv2;
  @NonNull
  public final AppCompatTextView cl2Tv1;
  @NonNull
  public final AppCompatImageView clear;
  @NonNull
  public final Guideline gl;
  @NonNull
  public final Guideline gl1;
  @NonNull
  public final AppCompatTextView save;
  @NonNull
  public final EditText text;
  @NonNull
  public final AppCompatTextView textSpeech;
  @NonNull
  public final AppCompatTextView time;
  @NonNull
  public final TitleViewForStandard title;
  @NonNull
  public final AppCompatImageView voiceRecordRecord;
  @NonNull
  public final AppCompatImageView voiceRecordRecord1;
  @NonNull
  public final AppCompatImageView voiceRecordRecord2;

  /**
   * These holders are protected and nullable; each stays null until its setter runs, so code
   * reading them has to expect null.
   */
  @Nullable
  protected ObservableField<String> mText;
  @Nullable
  protected ObservableField<Boolean> mType;
  @Nullable
  protected ObservableField<Boolean> mAudioType;
  @Nullable
  protected ObservableField<Integer> mTime;

  public SmartLinkAudioLayoutBinding(Object bindingComponent,
      View root,
      AppCompatImageView audio1,
      AppCompatImageView audio2,
      AppCompatTextView audioSpeech,
      AppCompatTextView audioT1,
      AppCompatTextView audition,
      ConstraintLayout cl1,
      AppCompatTextView cl1Tv1,
      AppCompatTextView cl1Tv2,
      AppCompatTextView cl2Tv1,
      AppCompatImageView clear,
      Guideline gl,
      Guideline gl1,
      AppCompatTextView save,
      EditText text,
      AppCompatTextView textSpeech,
      AppCompatTextView time,
      TitleViewForStandard title,
      AppCompatImageView voiceRecordRecord,
      AppCompatImageView voiceRecordRecord1,
      AppCompatImageView voiceRecordRecord2) {
    // 4 reserves four observed local field slots, one for each observable variable declared below,
    // so a change inside any of them can be tracked separately.
    super(bindingComponent, root, 4);
    this.audio1 = audio1;
    this.audio2 = audio2;
    this.audioSpeech = audioSpeech;
    this.audioT1 = audioT1;
    this.audition = audition;
    this.cl1 = cl1;
    this.cl1Tv1 = cl1Tv1;
    this.cl1Tv2 = cl1Tv2;
    this.cl2Tv1 = cl2Tv1;
    this.clear = clear;
    this.gl = gl;
    this.gl1 = gl1;
    this.save = save;
    this.text = text;
    this.textSpeech = textSpeech;
    this.time = time;
    this.title = title;
    this.voiceRecordRecord = voiceRecordRecord;
    this.voiceRecordRecord1 = voiceRecordRecord1;
    this.voiceRecordRecord2 = voiceRecordRecord2;
  }

  /**
   * Each setter takes the observable holder itself rather than a plain value; null is allowed by
   * the annotation, and how a new holder is stored and rebound is left to the subclass.
   */
  public abstract void setText(@Nullable ObservableField<String> text);
  public abstract void setType(@Nullable ObservableField<Boolean> type);
  public abstract void setAudioType(@Nullable ObservableField<Boolean> audioType);
  public abstract void setTime(@Nullable ObservableField<Integer> time);
}
