/*
 * Turns seven observable integer settings into text on seven text views of the gun-ball lens
 * configuration screen, refreshing only the views whose source changed. Each setter swaps the
 * observed field, sets that field's dirty bit and requests a rebind. Each later set() on a watched
 * field reaches onFieldChange, which sets the same bit. executeBindings then takes and clears all
 * bits under the lock. For every set bit it reads the field, converts the value to a string
 * through DeviceLensConfigByGunBallUtil and writes it to the matching view. The invalidate-all bit
 * makes every one of those steps run at once.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Keeps one dirty bit per variable plus an invalidate-all bit (see the flag mapping below).
 * Setters and change callbacks set bits, and executeBindings() turns the set bits into text on the seven bound
 * text views.
 */
public class DeviceLensConfigGunBallLayoutBindingImpl extends DeviceLensConfigGunBallLayoutBinding {

    /**
     * The layout has no included sub-layouts, so there is nothing extra for mapBindings to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots 8 to 23. Slots 0 to 7 hold the root and the seven bound
        // text views, which the constructor reads and whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.video, 9);
        sViewsWithIds.put(R.id.device_name_cl, 10);
        sViewsWithIds.put(R.id.device_name_im, 11);
        sViewsWithIds.put(R.id.cl_mirror_mode, 12);
        sViewsWithIds.put(R.id.ivMirrorMode, 13);
        sViewsWithIds.put(R.id.cl_wide_dynamic_mode, 14);
        sViewsWithIds.put(R.id.ivWideDynamicMode, 15);
        sViewsWithIds.put(R.id.cl_wide_dynamic_level, 16);
        sViewsWithIds.put(R.id.ivWideDynamicLevel, 17);
        sViewsWithIds.put(R.id.cl_backlight_mode, 18);
        sViewsWithIds.put(R.id.ivBacklightMode, 19);
        sViewsWithIds.put(R.id.cl_IRCUT_Trigger, 20);
        sViewsWithIds.put(R.id.ivIRCUTTrigger, 21);
        sViewsWithIds.put(R.id.save, 22);
        sViewsWithIds.put(R.id.fl, 23);
    }

    /**
     * Guarded by synchronized(this) wherever it is read or written. Starting at -1 sets every bit,
     * so any check made before the constructor's invalidateAll still sees pending work.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0, the root ConstraintLayout, is kept only so that its binding tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The slot count 24 is one more than the highest slot used, 23 for fl. A new view slot must
     * raise this number.
     */
    public DeviceLensConfigGunBallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DeviceLensConfigGunBallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 18 goes to clBacklightMode, slot 1 to speed and slot 2 to deviceNameTv. Changing a
        // slot in sViewsWithIds means changing the matching index here.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.widget.FrameLayout) bindings[23], (androidx.appcompat.widget.AppCompatImageView) bindings[19], (androidx.appcompat.widget.AppCompatImageView) bindings[21], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[22], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (com.galrafen.yun.view.TitleViewForStandard) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (com.galrafen.yun.view.NewMediaPlayLayout) bindings[9]);
        // Clears the layout tags that mapBindings used to find the tagged views, so those tags do
        // not remain on the views.
        this.deviceNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speed.setTag(null);
        this.tvBacklightMode.setTag(null);
        this.tvIRCUTTrigger.setTag(null);
        this.tvMirrorMode.setTag(null);
        this.tvWideDynamicLevel.setTag(null);
        this.tvWideDynamicMode.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, so the first executeBindings fills all seven text
        // views even if no field has been set yet. In that case each conversion method receives
        // null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set. This binding has no child bindings to
        // query, so the flags alone decide the result.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of ORing: any per-field bits already set are dropped, and nothing is
        // lost because every guard also passes on 0x80.
        synchronized (this) {
            // Overwrites instead of ORing because 0x80 alone is enough. Every guard in executeBindings()
            // includes it, e.g. 0x81 for dynamic mode and 0xc0 for mirror.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to a single pass.
        requestRebind();
    }

    // Variable ids are the layout's bindable variable ids.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The cast is unchecked. Passing a value that is not an ObservableField throws
        // ClassCastException only when a later get() result is used, not here.
        if (65 == variableId) {
            setDynamicMode((ObservableField<Integer>) variable);
        } else if (64 == variableId) {
            setDynamicLevel((ObservableField<Integer>) variable);
        } else if (245 == variableId) {
            setTrigger((ObservableField<Integer>) variable);
        } else if (203 == variableId) {
            setSpeed((ObservableField<Integer>) variable);
        } else if (250 == variableId) {
            setType((ObservableField<Integer>) variable);
        } else if (28 == variableId) {
            setBacklight((ObservableField<Integer>) variable);
        } else if (117 == variableId) {
            setMirror((ObservableField<Integer>) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id, so
            // an unknown id leaves the binding unchanged.
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mappedImpl) {
        // localFieldId is the id given to updateRegistration, 0 to 6. For example, set() on the
        // field registered under id 6 arrives here as case 6 and marks bit 0x40.
        switch (localFieldId) {
            case 0:
                return onChangeDynamicMode(
                        (ObservableField<Integer>) object, mappedImpl);
            case 1:
                return onChangeDynamicLevel(
                        (ObservableField<Integer>) object, mappedImpl);
            case 2:
                return onChangeTrigger(
                        (ObservableField<Integer>) object, mappedImpl);
            case 3:
                return onChangeSpeed(
                        (ObservableField<Integer>) object, mappedImpl);
            case 4:
                return onChangeType(
                        (ObservableField<Integer>) object, mappedImpl);
            case 5:
                return onChangeBacklight(
                        (ObservableField<Integer>) object, mappedImpl);
            case 6:
                return onChangeMirror(
                        (ObservableField<Integer>) object, mappedImpl);
            default:
                return false;
        }
    }

    private boolean onChangeDynamicMode(ObservableField<Integer> observableField
            , int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other property
        // id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDynamicLevel(ObservableField<Integer> observableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrigger(ObservableField<Integer> observableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSpeed(ObservableField<Integer> observableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeType(ObservableField<Integer> observableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBacklight(ObservableField<Integer> observableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMirror(ObservableField<Integer> observableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDynamicMode(@Nullable ObservableField<Integer> DynamicModeValue) {
        // Local id 0 must match case 0 in onFieldChange(), which marks the same 0x1 bit. 65 below is the id
        // setVariable maps to this setter.
        updateRegistration(0, DynamicModeValue);
        // The field is stored only after updateRegistration has moved the listener from the old
        // field to the new one. Passing null just removes the listener, and the next pass converts
        // a null value.
        this.dynamicModeValue = DynamicModeValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells outside observers of this binding that the variable changed; the views themselves
        // are refreshed through the dirty bit and the requestRebind that follows.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setDynamicLevel(@Nullable ObservableField<Integer> DynamicLevelValue) {
        // Local id 1 and bit 0x2 must stay the same as case 1 in onFieldChange and the bit in
        // onChangeDynamicLevel; 64 is the id setVariable routes to this setter.
        updateRegistration(1, DynamicLevelValue);
        this.dynamicLevelValue = DynamicLevelValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setTrigger(@Nullable ObservableField<Integer> TriggerValue) {
        updateRegistration(2, TriggerValue);
        this.triggerValue = TriggerValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setSpeed(@Nullable ObservableField<Integer> SpeedValue) {
        // Local id 3 pairs with bit 0x8. The speed text view updates only when bit 0x8 or
        // invalidate-all is set.
        updateRegistration(3, SpeedValue);
        this.speedValue = SpeedValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setType(@Nullable ObservableField<Integer> TypeValue) {
        updateRegistration(4, TypeValue);
        this.typeValue = TypeValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setBacklight(@Nullable ObservableField<Integer> BacklightValue) {
        updateRegistration(5, BacklightValue);
        this.backlightValue = BacklightValue;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setMirror(@Nullable ObservableField<Integer> MirrorValue) {
        // Local id 6 and bit 0x40 are the last per-field slot. Bit 0x80 stays reserved for
        // invalidate-all, so an eighth field would need the next bit and a new guard mask.
        updateRegistration(6, MirrorValue);
        this.mirrorValue = MirrorValue;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass therefore sets a new bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so a setter running on another thread cannot swap a
        // field halfway through the conversions below.
        ObservableField<Integer> dynamicModeValue = this.dynamicModeValue;
        ObservableField<Integer> dynamicLevelValue = this.dynamicLevelValue;
        ObservableField<Integer> triggerValue = this.triggerValue;
        ObservableField<Integer> speedValue = this.speedValue;
        ObservableField<Integer> typeValue = this.typeValue;
        ObservableField<Integer> backlightValue = this.backlightValue;
        ObservableField<Integer> mirrorValue = this.mirrorValue;
        Integer dynamicModeValueGet = null;
        Integer dynamicLevelValueGet = null;
        java.lang.String dynamicMode = null;
        java.lang.String dynamicLevel = null;
        Integer triggerValueGet = null;
        Integer speedValueGet = null;
        java.lang.String trigger = null;
        Integer typeValueGet = null;
        java.lang.String speed = null;
        java.lang.String type = null;
        Integer backlightValueGet = null;
        Integer mirrorValueGet = null;
        java.lang.String backlight = null;
        java.lang.String mirror = null;

        // The mask 0x81 passes on the dynamic mode bit or on invalidate-all. With a null field,
        // dynamicModeValueGet stays null and the conversion method receives null.
        if ((dirtyFlags & 0x81L) != 0) {


            if (dynamicModeValue != null) {
                // read DynamicModeValue.get()
                dynamicModeValueGet = dynamicModeValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicMode(DynamicModeValue.get())
            dynamicMode = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicMode(dynamicModeValueGet);
        }
        if ((dirtyFlags & 0x82L) != 0) {


            if (dynamicLevelValue != null) {
                // read DynamicLevelValue.get()
                dynamicLevelValueGet = dynamicLevelValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicLevel(DynamicLevelValue.get())
            dynamicLevel = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getDynamicLevel(dynamicLevelValueGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {


            if (triggerValue != null) {
                // read TriggerValue.get()
                triggerValueGet = triggerValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getTrigger(TriggerValue.get())
            trigger = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getTrigger(triggerValueGet);
        }
        // Worked example: if only set() on the speed field ran, the flags are 0x8. Only this block
        // and the speed setText below run; the other six views keep their text.
        if ((dirtyFlags & 0x88L) != 0) {


            if (speedValue != null) {
                // read SpeedValue.get()
                speedValueGet = speedValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.calculateInternetSpeed(SpeedValue.get())
            speed = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.calculateInternetSpeed(speedValueGet);
        }
        // The type value is converted here, but it is written to deviceNameTv below; no view named
        // for the type receives it.
        if ((dirtyFlags & 0x90L) != 0) {


            if (typeValue != null) {
                // read TypeValue.get()
                typeValueGet = typeValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getGunBallType(TypeValue.get())
            type = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getGunBallType(typeValueGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {


            if (backlightValue != null) {
                // read BacklightValue.get()
                backlightValueGet = backlightValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getBacklight(BacklightValue.get())
            backlight = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getBacklight(backlightValueGet);
        }
        // The mask 0xc0 is the mirror bit 0x40 plus invalidate-all 0x80. After invalidateAll the
        // flags are 0x80, so this and every other conversion block runs.
        if ((dirtyFlags & 0xc0L) != 0) {


            if (mirrorValue != null) {
                // read MirrorValue.get()
                mirrorValueGet = mirrorValue.get();
            }


            // read com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getMirror(MirrorValue.get())
            mirror = com.galrafen.yun.util.viewutil.DeviceLensConfigByGunBallUtil.getMirror(mirrorValueGet);
        }
        // Each write uses the same mask as its conversion, so a view is only set after its string
        // was computed in this pass. Otherwise a null local would blank the view.
        if ((dirtyFlags & 0x90L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // already shows, so an unchanged value does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, type);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speed);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBacklightMode, backlight);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIRCUTTrigger, trigger);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMirrorMode, mirror);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWideDynamicLevel, dynamicLevel);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Dynamic mode is written last, but the order of these writes does not matter because
            // each one touches a different view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWideDynamicMode, dynamicMode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dynamicMode
        flag 1 (0x2L): dynamicLevel
        flag 2 (0x4L): trigger
        flag 3 (0x8L): speed
        flag 4 (0x10L): type
        flag 5 (0x20L): backlight
        flag 6 (0x40L): mirror
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
