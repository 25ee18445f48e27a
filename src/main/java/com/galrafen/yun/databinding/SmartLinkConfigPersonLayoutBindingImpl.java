/*
 * Turns five ObservableField inputs into view visibility, two switch images and two texts,
 * rewriting only the views whose inputs changed. Each setter, and each value change on a
 * registered field, ORs one bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those flags in one locked step, derives every needed value
 * from the snapshot, and writes only the views whose masks match. The constructor ends with
 * invalidateAll, so the first pass fills every view.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;
import com.galrafen.yun.viewhelp.SmartConfigDetailedHelp;

/**
 * Dirty bits: 1 enableSwitch, 2 voiceId, 4 type, 8 ptzEnableSwitch, 16 ptzNumberText, 32
 * everything. Higher bits are set only on the local copy in executeBindings() and record which branch a
 * condition took.
 */
public class SmartLinkConfigPersonLayoutBindingImpl extends SmartLinkConfigPersonLayoutBinding {
   /**
    * There are no included sub-layouts, so mapBindings receives null for includes.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps ids of views without expressions to their slots (11 to 20) in the array mapBindings
    * returns; slots 0 to 10 hold the tagged views that carry bindings.
    */
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   /**
    * Starts with all bits set, until the constructor's invalidateAll replaces it with 32.
    */
   private long mDirtyFlags = -1L;
   /**
    * These views have bindings but no field in the base class; the two image views show the enable
    * and PTZ switch images, and the text view shows the PTZ name.
    */
   @NonNull
   private final ConstraintLayout mboundView0;
   @NonNull
   private final AppCompatTextView mboundView10;
   @NonNull
   private final AppCompatImageView mboundView2;
   @NonNull
   private final AppCompatImageView mboundView8;

   static {
      sIncludes = null;
      SparseIntArray sparseIntArray = new SparseIntArray();
      sViewsWithIds = sparseIntArray;
      // Each slot number must match the index the private constructor casts from objArr; for
      // example, title at 11 is read as objArr[11].
      sparseIntArray.put(R.id.title, 11);
      sViewsWithIds.put(R.id.gl1, 12);
      sViewsWithIds.put(R.id.gl2, 13);
      sViewsWithIds.put(R.id.gl5, 14);
      sViewsWithIds.put(R.id.alarm_output, 15);
      sViewsWithIds.put(R.id.str, 16);
      sViewsWithIds.put(R.id.rv, 17);
      sViewsWithIds.put(R.id.gl6, 18);
      sViewsWithIds.put(R.id.gl7, 19);
      sViewsWithIds.put(R.id.fl, 20);
   }

   public SmartLinkConfigPersonLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
      // 21 is the total slot count, covering indices 0 to 20.
      this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
   }

   private SmartLinkConfigPersonLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
      // Argument positions follow the base constructor's order, not slot order; for example,
      // alarmOutput comes from slot 15 while armTime comes from slot 3.
      super(dataBindingComponent, view, (ConstraintLayout) objArr[15], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[6], (FrameLayout) objArr[20], (Guideline) objArr[12], (Guideline) objArr[13], (Guideline) objArr[14], (Guideline) objArr[18], (Guideline) objArr[19], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[9], (RecyclerView) objArr[17], (AppCompatTextView) objArr[16], (TitleViewForStandard) objArr[11], (AppCompatTextView) objArr[5]);
      // Clears the binding tag that mapBindings used to locate each view in slots 0 to 10; views
      // listed in sViewsWithIds were found by id and are not touched here.
      this.armTime.setTag(null);
      this.audition.setTag(null);
      this.linkEnble.setTag(null);
      ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
      this.mboundView0 = constraintLayout;
      constraintLayout.setTag(null);
      AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[10];
      this.mboundView10 = appCompatTextView;
      appCompatTextView.setTag(null);
      AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[2];
      this.mboundView2 = appCompatImageView;
      appCompatImageView.setTag(null);
      AppCompatImageView appCompatImageView2 = (AppCompatImageView) objArr[8];
      this.mboundView8 = appCompatImageView2;
      appCompatImageView2.setTag(null);
      this.promptVoice.setTag(null);
      this.ptzEnble.setTag(null);
      this.ptzNumber.setTag(null);
      this.voice.setTag(null);
      // Stores this binding on the root view so a later lookup of that view can return it.
      setRootTag(view);
      // Marks everything dirty so the first executeBindings() pass writes every bound view.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Returns true while any bit is set, including the all-views bit, and reads it under the
      // same lock the writers use.
      synchronized (this) {
         if (this.mDirtyFlags == 0) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. Bit 32 alone passes every view test in executeBindings(), since each of
         // those masks includes 0x20.
         this.mDirtyFlags = 32;
      }
      // requestRebind only schedules executeBindings; it does not run it here.
      requestRebind();
   }

   // Routes a change of an observed field (by local field id) to its handler.
   @Override
   public final boolean onFieldChange(int i, Object obj, int i2) {
      // i is the slot id the setters pass to updateRegistration (0 enableSwitch, 1 voiceId, 2
      // type, 3 ptzEnableSwitch, 4 ptzNumberText); any other id returns false.
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               if (i != 3) {
                  if (i != 4) {
                     return false;
                  }
                  return onChangePtzNumber((ObservableField) obj, i2);
               }
               return onChangePtzEnableSwitch((ObservableField) obj, i2);
            }
            return onChangeType((ObservableField) obj, i2);
         }
         return onChangeVoiceId((ObservableField) obj, i2);
      }
      return onChangeEnableSwitch((ObservableField) obj, i2);
   }

   private boolean onChangeEnableSwitch(ObservableField observableField, int i) {
      // Only property id 0, which an ObservableField sends when its value is set, marks the
      // binding dirty. Returning true makes ViewDataBinding request a rebind.
      if (i != 0) {
         return false;
      }
      synchronized (this) {
         this.mDirtyFlags |= 1;
      }
      return true;
   }

   private boolean onChangePtzEnableSwitch(ObservableField observableField, int i) {
      if (i != 0) {
         return false;
      }
      synchronized (this) {
         this.mDirtyFlags |= 8;
      }
      return true;
   }

   private boolean onChangePtzNumber(ObservableField observableField, int i) {
      if (i != 0) {
         return false;
      }
      synchronized (this) {
         this.mDirtyFlags |= 16;
      }
      return true;
   }

   private boolean onChangeType(ObservableField observableField, int i) {
      if (i != 0) {
         return false;
      }
      synchronized (this) {
         this.mDirtyFlags |= 4;
      }
      return true;
   }

   private boolean onChangeVoiceId(ObservableField observableField, int i) {
      if (i != 0) {
         return false;
      }
      synchronized (this) {
         this.mDirtyFlags |= 2;
      }
      return true;
   }

   // Applies the pending dirty flags to the bound views.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear in one locked step so that a change arriving during this pass sets a
      // fresh bit and causes another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Each field is read once into a local so every decision in this pass uses the same
      // ObservableField instances.
      ObservableField enableSwitchField = this.enableSwitch;
      ObservableField voiceIdField = this.voiceId;
      ObservableField typeField = this.type;
      ObservableField ptzEnableSwitchField = this.ptzEnableSwitch;
      ObservableField ptzNumberField = this.ptzNumberText;
      boolean hidePtzEnable = true;
      Drawable enableDrawable;
      boolean enableNotOn;
      // 0x25 covers enableSwitch, type or everything; enableNotOn feeds the voice and arm-time
      // rules, which also depend on type.
      if ((dirtyFlags & 0x25L) != 0L) {
         // Example: a null enableSwitch unboxes to 0, giving the switch_close image and
         // enableNotOn true.
         int enableValue = ViewDataBinding.safeUnbox(enableSwitchField != null ? (Integer) enableSwitchField.get() : null);
         long enableDirty = dirtyFlags & 0x21L;
         if (enableDirty != 0L) {
            boolean enableOff = enableValue == 0;
            if (enableDirty != 0L) {
               dirtyFlags |= enableOff ? 2048L : 1024L;
            }
            // Any value other than 0, including 1 and -1, shows switch_open.
            enableDrawable = enableOff ? getRoot().getContext().getDrawable(R.mipmap.switch_close)
                  : getRoot().getContext().getDrawable(R.mipmap.switch_open);
         } else {
            enableDrawable = null;
         }
         // Uses != 1 rather than == 0, so a value of 2 shows the open image yet still counts as
         // not on for the voice and arm-time rules.
         enableNotOn = enableValue != 1;
         if ((dirtyFlags & 0x25L) != 0L) {
            dirtyFlags |= enableNotOn ? 0x2000L : 0x1000L;
         }
      } else {
         enableDrawable = null;
         enableNotOn = false;
      }
      // The voice text comes from SmartConfigDetailedHelp.voiceId and is recomputed only when
      // voiceId or everything is dirty.
      String voiceText = (dirtyFlags & 0x22L) != 0L ? SmartConfigDetailedHelp.voiceId(voiceIdField) : null;
      int typeValue;
      boolean typeNotZero;
      boolean typeNotOne;
      int linkEnableVisibility;
      // 0x2d also includes ptzEnableSwitch, because ptzEnble visibility depends on type as well.
      if ((dirtyFlags & 0x2dL) != 0L) {
         typeValue = ViewDataBinding.safeUnbox(typeField != null ? (Integer) typeField.get() : null);
         long linkEnableDirty = dirtyFlags & 0x24L;
         if (linkEnableDirty != 0L) {
            boolean typeZero = typeValue == 0;
            if (linkEnableDirty != 0L) {
               dirtyFlags |= typeZero ? 2097152L : 1048576L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE; type 0 hides linkEnble, and any other type
            // shows it.
            linkEnableVisibility = typeZero ? 8 : 0;
         } else {
            linkEnableVisibility = 0;
         }
         long typeZeroDirty = dirtyFlags & 0x2cL;
         if (typeZeroDirty != 0L) {
            // typeNotZero feeds the ptzEnble and arm-time rules; its false branch sets bit 0x100,
            // which later gates the ptzUnset read.
            typeNotZero = typeValue != 0;
            if (typeZeroDirty != 0L) {
               dirtyFlags |= typeNotZero ? 0x200L : 0x100L;
            }
         } else {
            typeNotZero = false;
         }
         long typeOneDirty = dirtyFlags & 0x25L;
         if (typeOneDirty != 0L) {
            typeNotOne = typeValue != 1;
            if (typeOneDirty != 0L) {
               dirtyFlags |= typeNotOne ? 131072L : 65536L;
            }
         } else {
            typeNotOne = false;
         }
      } else {
         // These defaults are never written to views: 0x25, 0x24 and 0x2c all lie inside 0x2d, so
         // every view test that would use them also fails.
         typeValue = 0;
         linkEnableVisibility = 0;
         typeNotZero = false;
         typeNotOne = false;
      }
      long ptzDirty = dirtyFlags & 0x28L;
      Integer ptzEnableValue;
      Drawable ptzDrawable;
      int ptzNumberVisibility;
      // Example: ptzEnableSwitch -1 hides the ptzNumber row (only 1 shows it) yet shows
      // switch_open (only 0 shows switch_close).
      if (ptzDirty != 0L) {
         if (ptzEnableSwitchField != null) {
            ptzEnableValue = (Integer) ptzEnableSwitchField.get();
         } else {
            ptzEnableValue = null;
         }
         int ptzEnable = ViewDataBinding.safeUnbox(ptzEnableValue);
         boolean ptzNotOn = ptzEnable != 1;
         boolean ptzOff = ptzEnable == 0;
         if (ptzDirty != 0L) {
            dirtyFlags |= ptzNotOn ? 8388608L : 4194304L;
         }
         if ((dirtyFlags & 0x28L) != 0L) {
            dirtyFlags |= ptzOff ? 33554432L : 16777216L;
         }
         ptzNumberVisibility = ptzNotOn ? 8 : 0;
         ptzDrawable = ptzOff ? getRoot().getContext().getDrawable(R.mipmap.switch_close)
               : getRoot().getContext().getDrawable(R.mipmap.switch_open);
      } else {
         ptzDrawable = null;
         ptzEnableValue = null;
         ptzNumberVisibility = 0;
      }
      String ptzName = (dirtyFlags & 0x30L) != 0L ? SmartConfigDetailedHelp.addPtzName(ptzNumberField) : null;
      // Bit 0x2000 means enableNotOn was true. When only enableSwitch changed (bit 1), the type
      // block left typeNotZero at its default false; this recomputes it so the arm-time rule sees
      // the real type.
      if ((0x2000L & dirtyFlags) != 0L) {
         typeNotZero = typeValue != 0;
         if ((dirtyFlags & 0x2cL) != 0L) {
            dirtyFlags |= typeNotZero ? 0x200L : 0x100L;
         }
      }
      long voiceDirty = dirtyFlags & 0x25L;
      int voiceVisibility;
      if (voiceDirty != 0L) {
         // The audition and promptVoice rows show only when type is 1 and enable is 1; for
         // example, type 1 with enable 0 gives GONE.
         boolean hideVoice = typeNotOne ? true : enableNotOn;
         if (voiceDirty != 0L) {
            dirtyFlags |= hideVoice ? 32768L : 16384L;
         }
         voiceVisibility = hideVoice ? 8 : 0;
      } else {
         voiceVisibility = 0;
      }
      long armTimeDirty = dirtyFlags & 0x25L;
      int armTimeVisibility;
      if (armTimeDirty != 0L) {
         // Arm time is hidden only when enable is not 1 and type is not 0. Examples: enable 0 with
         // type 2 gives GONE; enable 0 with type 0 stays visible; enable 1 stays visible for any
         // type.
         boolean hideArmTime = enableNotOn ? typeNotZero : false;
         if (armTimeDirty != 0L) {
            dirtyFlags |= hideArmTime ? 524288L : 262144L;
         }
         armTimeVisibility = hideArmTime ? 8 : 0;
      } else {
         armTimeVisibility = 0;
      }
      // Reads the PTZ switch again only when bit 0x100 says type was 0 in this pass; with a null
      // field the fallback value is null as well, so safeUnbox yields 0 and ptzUnset is false.
      boolean ptzUnset = (dirtyFlags & 0x100L) != 0L
            && ViewDataBinding.safeUnbox(ptzEnableSwitchField != null ? (Integer) ptzEnableSwitchField.get() : ptzEnableValue) == -1;
      long ptzEnbleDirty = dirtyFlags & 0x2cL;
      int ptzEnbleVisibility;
      if (ptzEnbleDirty != 0L) {
         // ptzEnble is hidden whenever type is not 0; with type 0 it is hidden only when
         // ptzEnableSwitch is -1. Examples: type 0 with PTZ 1 is visible; type 3 is GONE.
         if (!typeNotZero) {
            hidePtzEnable = ptzUnset;
         }
         if (ptzEnbleDirty != 0L) {
            dirtyFlags |= hidePtzEnable ? 128L : 64L;
         }
         ptzEnbleVisibility = hidePtzEnable ? 8 : 0;
      } else {
         ptzEnbleVisibility = 0;
      }
      // Write phase: each view is set only when its mask has a dirty bit, and each mask equals the
      // one that guarded its computed value.
      if ((0x25L & dirtyFlags) != 0L) {
         this.armTime.setVisibility(armTimeVisibility);
         this.audition.setVisibility(voiceVisibility);
         this.promptVoice.setVisibility(voiceVisibility);
      }
      if ((dirtyFlags & 0x24L) != 0L) {
         this.linkEnble.setVisibility(linkEnableVisibility);
      }
      if ((dirtyFlags & 0x30L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView10, ptzName);
      }
      if ((dirtyFlags & 0x21L) != 0L) {
         ViewBindingAdapter.setBackground(this.mboundView2, enableDrawable);
      }
      if ((dirtyFlags & 0x28L) != 0L) {
         ViewBindingAdapter.setBackground(this.mboundView8, ptzDrawable);
         this.ptzNumber.setVisibility(ptzNumberVisibility);
      }
      if ((dirtyFlags & 0x2cL) != 0L) {
         this.ptzEnble.setVisibility(ptzEnbleVisibility);
      }
      if ((dirtyFlags & 0x22L) != 0L) {
         TextViewBindingAdapter.setText(this.voice, voiceText);
      }
   }

   @Override
   public void setEnableSwitch(@Nullable ObservableField observableField) {
      // updateRegistration moves the change listener from the previous field to this one under
      // slot 0. The dirty bit and requestRebind show the new field's current value even if it
      // never changes. notifyPropertyChanged(70) tells this binding's observers that the variable
      // itself was replaced.
      updateRegistration(0, observableField);
      this.enableSwitch = observableField;
      synchronized (this) {
         this.mDirtyFlags |= 1;
      }
      notifyPropertyChanged(70);
      requestRebind();
   }

   @Override
   public void setPtzEnableSwitch(@Nullable ObservableField observableField) {
      // Same sequence with slot 3 and bit 8; bit 8 reaches the PTZ image, the ptzNumber row and,
      // through mask 0x2c, ptzEnble.
      updateRegistration(3, observableField);
      this.ptzEnableSwitch = observableField;
      synchronized (this) {
         this.mDirtyFlags |= 8;
      }
      notifyPropertyChanged(150);
      requestRebind();
   }

   @Override
   public void setPtzNumber(@Nullable ObservableField observableField) {
      // Slot 4 and bit 16, which affect only the PTZ name text.
      updateRegistration(4, observableField);
      this.ptzNumberText = observableField;
      synchronized (this) {
         this.mDirtyFlags |= 16;
      }
      notifyPropertyChanged(151);
      requestRebind();
   }

   @Override
   public void setType(@Nullable ObservableField observableField) {
      // Slot 2 and bit 4, which reach linkEnble, ptzEnble, arm time and both voice rows.
      updateRegistration(2, observableField);
      this.type = observableField;
      synchronized (this) {
         this.mDirtyFlags |= 4;
      }
      notifyPropertyChanged(250);
      requestRebind();
   }

   @Override
   public void setVoiceId(@Nullable ObservableField observableField) {
      updateRegistration(1, observableField);
      this.voiceId = observableField;
      synchronized (this) {
         this.mDirtyFlags |= 2;
      }
      notifyPropertyChanged(259);
      requestRebind();
   }

   @Override
   public boolean setVariable(int i, @Nullable Object obj) {
      if (70 == i) {
         setEnableSwitch((ObservableField) obj);
      } else if (259 == i) {
         setVoiceId((ObservableField) obj);
      } else if (250 == i) {
         setType((ObservableField) obj);
      } else if (150 == i) {
         setPtzEnableSwitch((ObservableField) obj);
      } else if (151 != i) {
         return false;
      } else {
         setPtzNumber((ObservableField) obj);
      }
      return true;
   }
}
