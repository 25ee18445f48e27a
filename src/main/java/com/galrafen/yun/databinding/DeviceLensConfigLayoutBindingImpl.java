/*
 * Drives the device_lens_config_layout binding by tracking which of six observable values changed
 * and copying only those into their TextViews. Each setter registers its ObservableField under a
 * local slot, stores it, sets one dirty bit and schedules a rebind. A later set() on that field
 * reaches onFieldChange, which sets the same bit. executeBindings takes and clears the bits under
 * the object's lock, reads each dirty field and calls TextViewBindingAdapter.setText on the
 * matching view. Bit 0x40 is part of every view's mask, so invalidateAll refreshes all six views
 * at once.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class DeviceLensConfigLayoutBindingImpl extends DeviceLensConfigLayoutBinding {

    /**
     * There are no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Indexes 7 to 20 are views found by id.
     * Indexes 0 to 6 are the root and the six text views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.cl_mirror_mode, 9);
        sViewsWithIds.put(R.id.ivMirrorMode, 10);
        sViewsWithIds.put(R.id.cl_wide_dynamic_mode, 11);
        sViewsWithIds.put(R.id.ivWideDynamicMode, 12);
        sViewsWithIds.put(R.id.cl_wide_dynamic_level, 13);
        sViewsWithIds.put(R.id.ivWideDynamicLevel, 14);
        sViewsWithIds.put(R.id.cl_backlight_mode, 15);
        sViewsWithIds.put(R.id.ivBacklightMode, 16);
        sViewsWithIds.put(R.id.cl_IRCUT_Trigger, 17);
        sViewsWithIds.put(R.id.ivIRCUTTrigger, 18);
        sViewsWithIds.put(R.id.save, 19);
        sViewsWithIds.put(R.id.fl, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 21 is the size of the bindings array: one slot for each index from 0 to 20 used in
     * sViewsWithIds and in the constructor below.
     */
    public DeviceLensConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The position of each cast fixes which view a parameter receives. For example, bindings[15]
     * becomes clBacklightMode, bindings[1] becomes speed and bindings[3] becomes
     * tvWideDynamicMode. Each index in sViewsWithIds must agree with the index cast here.
     */
    private DeviceLensConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        this.tvBacklightMode.setTag(null);
        this.tvIRCUTTrigger.setTag(null);
        this.tvMirrorMode.setTag(null);
        this.tvWideDynamicLevel.setTag(null);
        this.tvWideDynamicMode.setTag(null);
        // setRootTag stores this binding on root, so a later bind or DataBindingUtil.getBinding on
        // the same view returns this instance.
        setRootTag(root);
        // Schedules the first bind so all six views receive text even if no setter is ever called.
        // In that case each view is given null.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than ORing them in. Each view's mask already includes
     * 0x40, so the next executeBindings refreshes all six views and any single bits set earlier
     * are not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter, a field change or invalidateAll sets a bit until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot each setter passes to updateRegistration: 0 dynamic mode, 1 dynamic
     * level, 2 trigger, 3 speed, 4 backlight, 5 mirror. Returning true makes the framework
     * schedule a rebind. Returning false ignores the event.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeDynamicMode((ObservableField) object, fieldId);
        case 1 :
            return onChangeDynamicLevel((ObservableField) object, fieldId);
        case 2 :
            return onChangeTrigger((ObservableField) object, fieldId);
        case 3 :
            return onChangeSpeed((ObservableField) object, fieldId);
        case 4 :
            return onChangeBacklight((ObservableField) object, fieldId);
        case 5 :
            return onChangeMirror((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports its changes with field id 0, so only that id sets bit 0x1. Any
     * other id returns false and no rebind follows. The five handlers below follow the same rule,
     * each with its own bit.
     */
    private boolean onChangeDynamicMode(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicLevel(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrigger(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBacklight(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMirror(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration(0, ...) moves the change listener from the previous field to this one, or
     * drops it when the new value is null. After this, a set() on a replaced field no longer marks
     * bit 0x1. Property id 65 is then announced and a rebind is scheduled.
     */
    @Override
    public void setDynamicMode(@Nullable ObservableField<String> DynamicMode) {
        updateRegistration(0, DynamicMode);
        this.mDynamicMode = DynamicMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }
    @Override
    public void setDynamicLevel(@Nullable ObservableField<String> DynamicLevel) {
        updateRegistration(1, DynamicLevel);
        this.mDynamicLevel = DynamicLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    @Override
    public void setTrigger(@Nullable ObservableField<String> trigger) {
        // Follows the same pattern with slot 2, bit 0x4 and property id 245. The slot must match
        // case 2 in onFieldChange, and the bit must match mask 0x44, which is used for
        // tvIRCUTTrigger.
        updateRegistration(2, trigger);
        this.trigger = trigger;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        requestRebind();
    }
    @Override
    public void setSpeed(@Nullable ObservableField<Integer> Speed) {
        // Uses slot 3 and bit 0x8. Unlike the others, this field holds an Integer, which
        // executeBindings turns into text for the speed view.
        updateRegistration(3, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }
    @Override
    public void setBacklight(@Nullable ObservableField<String> backlight) {
        updateRegistration(4, backlight);
        this.backlight = backlight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
    @Override
    public void setMirror(@Nullable ObservableField<String> mirror) {
        updateRegistration(5, mirror);
        this.mirror = mirror;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    /**
     * Applies a variable by the same property id its setter announces. Any other id returns false,
     * which tells the caller that nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ids are the generated BR constants of the bound variables
        if (65 == variableId) {
            setDynamicMode((ObservableField) variable);
        }
        else if (64 == variableId) {
            setDynamicLevel((ObservableField) variable);
        }
        else if (245 == variableId) {
            setTrigger((ObservableField) variable);
        }
        else if (203 == variableId) {
            setSpeed((ObservableField) variable);
        }
        else if (28 == variableId) {
            setBacklight((ObservableField) variable);
        }
        else if (117 == variableId) {
            setMirror((ObservableField) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while the rest
        // of this method runs therefore sets fresh bits for the next pass instead of being cleared
        // unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dynamicModeGet = null;
        java.lang.String dynamicLevelGet = null;
        java.lang.String triggerGet = null;
        java.lang.String speedBindingCalculateInternetSpeedSpeedGet = null;
        java.lang.String backlightGet = null;
        java.lang.String mirrorGet = null;
        ObservableField dynamicMode = mDynamicMode;
        ObservableField dynamicLevel = mDynamicLevel;
        ObservableField trigger = this.trigger;
        ObservableField speed = this.mSpeed;
        java.lang.Integer speedBindingCalculateInternetSpeedSpee = null;
        ObservableField backlight = this.backlight;
        ObservableField mirror = this.mirror;

        // Despite their names, these booleans are true when the field is present. A null field
        // leaves its value null, and the view then receives null text.
        final boolean dynamicModeJavaLangObjectNull = (dynamicMode) != (null);
        final boolean dynamicLevelJavaLangObjectNull = (dynamicLevel) != (null);
        final boolean triggerJavaLangObjectNull = (trigger) != (null);
        final boolean speedJavaLangObjectNull = (speed) != (null);
        final boolean backlightJavaLangObjectNull = (backlight) != (null);
        final boolean mirrorJavaLangObjectNull = (mirror) != (null);
        // 0x7f covers the six variable bits plus 0x40. When none of these bits is set, no field is
        // read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is one variable bit plus 0x40; for example, 0x41 is 0x1 | 0x40. A field is
            // therefore read when that variable changed or after invalidateAll.
            if ((dirtyFlags & 0x41L) != 0) {
        if(dynamicModeJavaLangObjectNull){
            dynamicModeGet = (java.lang.String) dynamicMode.get();
        }
            }
            if ((dirtyFlags & 0x42L) != 0) {
        if(dynamicLevelJavaLangObjectNull){
            dynamicLevelGet = (java.lang.String) dynamicLevel.get();
        }
            }
            if ((dirtyFlags & 0x44L) != 0) {
        if(triggerJavaLangObjectNull){
            triggerGet = (java.lang.String) trigger.get();
        }
            }
            if ((dirtyFlags & 0x48L) != 0) {
        if(speedJavaLangObjectNull){
            speedBindingCalculateInternetSpeedSpee = (java.lang.Integer) speed.get();
        }
                // The Integer is turned into display text by
                // PlayLayoutUtils.calculateInternetSpeed. When no speed field is set, null is
                // passed to it.
                speedBindingCalculateInternetSpeedSpeedGet = com.galrafen.yun.util.PlayLayoutUtils.calculateInternetSpeed(speedBindingCalculateInternetSpeedSpee);
            }
            if ((dirtyFlags & 0x50L) != 0) {
        if(backlightJavaLangObjectNull){
            backlightGet = (java.lang.String) backlight.get();
        }
            }
            if ((dirtyFlags & 0x60L) != 0) {
        if(mirrorJavaLangObjectNull){
            mirrorGet = (java.lang.String) mirror.get();
        }
            }
        }
        // The writes use the same masks as the reads, so a view is only updated when its value was
        // just recomputed. For example, dirtyFlags 0x8 updates speed alone: 0x48 & 0x8 is nonzero,
        // while every other mask ANDed with 0x8 gives 0.
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.speed, speedBindingCalculateInternetSpeedSpeedGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.tvBacklightMode, backlightGet);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.tvIRCUTTrigger, triggerGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.tvMirrorMode, mirrorGet);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.tvWideDynamicLevel, dynamicLevelGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.tvWideDynamicMode, dynamicModeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DynamicMode
        flag 1 (0x2L): DynamicLevel
        flag 2 (0x4L): trigger
        flag 3 (0x8L): Speed
        flag 4 (0x10L): backlight
        flag 5 (0x20L): mirror
        flag 6 (0x40L): null
    flag mapping end*/
}
