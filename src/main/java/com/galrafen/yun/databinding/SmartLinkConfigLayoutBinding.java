/*
 * Declares the views and eight observable variables of a configuration screen and leaves the
 * variable setters to a subclass that does the binding. The constructor stores each view it is
 * given and tells the base class to track eight observable fields. Static inflate and bind helpers
 * create a binding for the smart_link_config_layout resource or attach one to a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Each getter returns its field as stored, which is null until something assigns it.
 */
public abstract class SmartLinkConfigLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alarmOutput;

  @NonNull
  public final ConstraintLayout armTime;

  @NonNull
  public final ConstraintLayout audition;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl6;

  @NonNull
  public final Guideline gl7;

  @NonNull
  public final ConstraintLayout lightDuration;

  @NonNull
  public final ConstraintLayout linkEnble;

  @NonNull
  public final ConstraintLayout numberBroadcasts;

  @NonNull
  public final ConstraintLayout promptVoice;

  @NonNull
  public final ConstraintLayout ptzEnble;

  @NonNull
  public final ConstraintLayout ptzNumber;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView str;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Held as raw ObservableField. The typed getters below return these fields as their declared
   * types without checking the element type: Integer for type, the two enable switches, arming
   * time and prompt voice, and String for the other three.
   */
  public ObservableField mType;

  public ObservableField mEnableSwitch;

  public ObservableField mPtzEnableSwitch;

  public ObservableField mArmingTime;

  public ObservableField mLightDuration;

  public ObservableField mNumberNroadcasts;

  public ObservableField mPtzNumber;

  public ObservableField mPromptVoice;

  public SmartLinkConfigLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout alarmOutput, ConstraintLayout armTime, ConstraintLayout audition,
      FrameLayout fl, Guideline gl1, Guideline gl2, Guideline gl3, Guideline gl4, Guideline gl5,
      Guideline gl6, Guideline gl7, ConstraintLayout lightDuration, ConstraintLayout linkEnble,
      ConstraintLayout numberBroadcasts, ConstraintLayout promptVoice, ConstraintLayout ptzEnble,
      ConstraintLayout ptzNumber, RecyclerView rv, TextView str, TitleViewForStandard title) {
    // 8 is the number of observable fields the base class can register, matching the eight
    // ObservableField variables declared above.
    super(_bindingComponent, _root, 8);
    this.alarmOutput = alarmOutput;
    this.armTime = armTime;
    this.audition = audition;
    this.fl = fl;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.gl5 = gl5;
    this.gl6 = gl6;
    this.gl7 = gl7;
    this.lightDuration = lightDuration;
    this.linkEnble = linkEnble;
    this.numberBroadcasts = numberBroadcasts;
    this.promptVoice = promptVoice;
    this.ptzEnble = ptzEnble;
    this.ptzNumber = ptzNumber;
    this.rv = rv;
    this.str = str;
    this.title = title;
  }

  /**
   * Each abstract setter pairs with the getter that follows it; a getter only returns the field
   * and never triggers a rebind.
   */
  public abstract void setArmingTime(@Nullable ObservableField<Integer> armingTime);

  @Nullable
  public ObservableField<Integer> getArmingTime() {
    return mArmingTime;
  }

  public abstract void setEnableSwitch(@Nullable ObservableField<Integer> enableSwitch);

  @Nullable
  public ObservableField<Integer> getEnableSwitch() {
    return mEnableSwitch;
  }

  public abstract void setLightDuration(@Nullable ObservableField<String> lightDuration);

  @Nullable
  public ObservableField<String> getLightDuration() {
    return mLightDuration;
  }

  public abstract void setNumberNroadcasts(@Nullable ObservableField<String> numberNroadcasts);

  @Nullable
  public ObservableField<String> getNumberNroadcasts() {
    return mNumberNroadcasts;
  }

  public abstract void setPromptVoice(@Nullable ObservableField<Integer> promptVoice);

  @Nullable
  public ObservableField<Integer> getPromptVoice() {
    return mPromptVoice;
  }

  public abstract void setPtzEnableSwitch(@Nullable ObservableField<Integer> ptzEnableSwitch);

  @Nullable
  public ObservableField<Integer> getPtzEnableSwitch() {
    return mPtzEnableSwitch;
  }

  public abstract void setPtzNumber(@Nullable ObservableField<String> ptzNumber);

  @Nullable
  public ObservableField<String> getPtzNumber() {
    return mPtzNumber;
  }

  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return mType;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent is passed, so the layout's root view gets no layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartLinkConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SmartLinkConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmartLinkConfigLayoutBinding>inflateInternal(inflater, R.layout.smart_link_config_layout, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from smart_link_config_layout; the default component is used.
   */
  public static SmartLinkConfigLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartLinkConfigLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartLinkConfigLayoutBinding)ViewDataBinding.bind(component, view, R.layout.smart_link_config_layout);
  }
}
