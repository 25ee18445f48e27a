/*
 * Holds direct references to the views of the smart_link_config_person_layout layout, plus five
 * observable values that drive them. It offers static bind and inflate entry points that pass that
 * layout id to ViewDataBinding. The abstract setters are overridden by
 * SmartLinkConfigPersonLayoutBindingImpl, which registers a change listener on each field it
 * receives. Once a field is set, later set() calls on the ObservableField itself update the screen
 * at the next rebind, with no further setter call.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Each final view field is filled once by the constructor and is non-null for the life of the
 * binding; the ObservableField fields start null and are assigned by the matching setters in the
 * subclass.
 */
public abstract class SmartLinkConfigPersonLayoutBinding extends ViewDataBinding {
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
   public final Guideline gl5;
   @NonNull
   public final Guideline gl6;
   @NonNull
   public final Guideline gl7;
   @NonNull
   public final ConstraintLayout linkEnble;
   @NonNull
   public final ConstraintLayout promptVoice;
   @NonNull
   public final ConstraintLayout ptzEnble;
   @NonNull
   public final ConstraintLayout ptzNumber;
   @NonNull
   public final RecyclerView rv;
   @NonNull
   public final AppCompatTextView str;
   @NonNull
   public final TitleViewForStandard title;
   @NonNull
   public final AppCompatTextView voice;
   /**
    * The four Integer-valued fields are read through safeUnbox by the subclass, so a null field or
    * a null value behaves like 0 when views are chosen.
    */
   @Nullable
   public ObservableField enableSwitch;
   @Nullable
   public ObservableField ptzEnableSwitch;
   /**
    * ptzNumberText is exposed as getPtzNumber and setPtzNumber, not under its own name.
    */
   @Nullable
   public ObservableField ptzNumberText;
   @Nullable
   public ObservableField type;
   @Nullable
   public ObservableField voiceId;

   /**
    * Arguments are stored purely by position, so the subclass must pass the views in exactly this
    * order; swapping two arguments of the same type, such as two of the seven ConstraintLayouts,
    * would still compile and bind the wrong view.
    */
   public SmartLinkConfigPersonLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FrameLayout frameLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, RecyclerView recyclerView, AppCompatTextView appCompatTextView, TitleViewForStandard titleViewForStandard, AppCompatTextView appCompatTextView2) {
      // The 5 is the number of observable slots; the subclass registers the five fields under slot
      // ids 0 to 4.
      super(obj, view, 5);
      this.alarmOutput = constraintLayout;
      this.armTime = constraintLayout2;
      this.audition = constraintLayout3;
      this.fl = frameLayout;
      this.gl1 = guideline;
      this.gl2 = guideline2;
      // gl5, gl6 and gl7 take the third to fifth Guideline arguments, so field numbers and
      // parameter numbers differ.
      this.gl5 = guideline3;
      this.gl6 = guideline4;
      this.gl7 = guideline5;
      this.linkEnble = constraintLayout4;
      this.promptVoice = constraintLayout5;
      this.ptzEnble = constraintLayout6;
      this.ptzNumber = constraintLayout7;
      this.rv = recyclerView;
      this.str = appCompatTextView;
      this.title = titleViewForStandard;
      this.voice = appCompatTextView2;
   }

   /**
    * Binds an already inflated view tree using the default DataBindingComponent; the tree is
    * expected to have this layout's root, since the result is cast to this type.
    */
   public static SmartLinkConfigPersonLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
      return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Explicit-component overload; the other bind and inflate entry points end here or in
    * inflateInternal with the same layout id.
    */
   @Deprecated
   public static SmartLinkConfigPersonLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
      return (SmartLinkConfigPersonLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.smart_link_config_person_layout);
   }

   /**
    * viewGroup supplies layout params for the root and, when z is true, also becomes its parent.
    */
   @NonNull
   public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
      return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
      return (SmartLinkConfigPersonLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.smart_link_config_person_layout, viewGroup, z, obj);
   }

   @Deprecated
   @NonNull
   public static SmartLinkConfigPersonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
      // Inflates with no parent and no attach, so the root gets no layout params from a container
      // until it is added somewhere.
      return (SmartLinkConfigPersonLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.smart_link_config_person_layout, (ViewGroup) null, false, obj);
   }

   /**
    * Setters are abstract so the subclass can both store the field and register its listener;
    * assigning the public field directly skips that registration and schedules no rebind.
    */
   public abstract void setEnableSwitch(@Nullable ObservableField<Integer> observableField);

   public abstract void setPtzEnableSwitch(@Nullable ObservableField<Integer> observableField);

   public abstract void setPtzNumber(@Nullable ObservableField<String> observableField);

   public abstract void setType(@Nullable ObservableField<Integer> observableField);

   public abstract void setVoiceId(@Nullable ObservableField<Integer> observableField);

   /**
    * Getters return the last stored field, possibly null, without reading the field's value.
    */
   @Nullable
   public ObservableField<Integer> getEnableSwitch() {
      return this.enableSwitch;
   }

   @Nullable
   public ObservableField<Integer> getPtzEnableSwitch() {
      return this.ptzEnableSwitch;
   }

   @Nullable
   public ObservableField<String> getPtzNumber() {
      return this.ptzNumberText;
   }

   @Nullable
   public ObservableField<Integer> getType() {
      return this.type;
   }

   @Nullable
   public ObservableField<Integer> getVoiceId() {
      return this.voiceId;
   }
}
