/*
 * Connects the ptz_view_layout views to four observables. type alone sets one container's
 * visibility, type with wifi sets another's through PtzNewUtil.showPreset(), preset fills an edit
 * text both ways, and speed becomes text through PtzNewUtil.getSpeed(). Each setter or observable
 * change ORs its own bit into mDirtyFlags and schedules a rebind; invalidateAll() sets 0x10.
 * executeBindings() takes and clears the flags under the lock and updates only the views whose
 * masks overlap them. Typing into the edit text runs an inverse listener that writes the text back
 * into preset, which marks 0x2 again.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class PtzViewLayoutBindingImpl extends PtzViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 34. Slots 0 to 4 are not listed; the constructor uses them
        // for the root (0), the speed text view (1), two containers (2 and 3) and presetEt (4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl, 5);
        sViewsWithIds.put(R.id.ptz, 6);
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.diaphragm_tv, 9);
        sViewsWithIds.put(R.id.diaphragm_cl, 10);
        sViewsWithIds.put(R.id.diaphragm, 11);
        sViewsWithIds.put(R.id.v1, 12);
        sViewsWithIds.put(R.id.v2, 13);
        sViewsWithIds.put(R.id.diaphragm_reduce, 14);
        sViewsWithIds.put(R.id.diaphragm_add, 15);
        sViewsWithIds.put(R.id.focus_tv, 16);
        sViewsWithIds.put(R.id.focus_cl, 17);
        sViewsWithIds.put(R.id.focus, 18);
        sViewsWithIds.put(R.id.v5, 19);
        sViewsWithIds.put(R.id.v6, 20);
        sViewsWithIds.put(R.id.focus_reduce, 21);
        sViewsWithIds.put(R.id.focus_add, 22);
        sViewsWithIds.put(R.id.zoom_tv, 23);
        sViewsWithIds.put(R.id.zoom_cl, 24);
        sViewsWithIds.put(R.id.zoom, 25);
        sViewsWithIds.put(R.id.v3, 26);
        sViewsWithIds.put(R.id.v4, 27);
        sViewsWithIds.put(R.id.zoom_reduce, 28);
        sViewsWithIds.put(R.id.zoom_add, 29);
        sViewsWithIds.put(R.id.preset_et_cl, 30);
        sViewsWithIds.put(R.id.dropdown, 31);
        sViewsWithIds.put(R.id.delete, 32);
        sViewsWithIds.put(R.id.set, 33);
        sViewsWithIds.put(R.id.transfer, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container shown only when type unboxes to 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Container shown only when PtzNewUtil.showPreset(type, wifi) returns true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;


    /**
     * 35 slots cover indices 0 to 34, the highest slot used.
     */
    public PtzViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, in the order of the superclass parameters;
     * slot 1 becomes speed and slot 4 becomes presetEt.
     */
    private PtzViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.galrafen.yun.view.PTZPositionView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.presetEt.setTag(null);
        this.speed.setTag(null);
        // The root is tagged with this binding, and invalidateAll() runs last so the first pass
        // sees every view field set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask executeBindings() checks (0x15, 0x14, 0x12, 0x18 and 0x10
                // itself). One full pass therefore refreshes every binding and also installs the
                // text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the all-ones starting value, counts as pending until
            // executeBindings() clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged(); an unknown id changes
        // nothing and returns false.
        if (262 == variableId) {
            setWifi((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else if (147 == variableId) {
            setPreset((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (250 == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifi(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Wifi) {
        // Each setter's local field id (wifi 0, preset 1, type 2, speed 3) must equal its case in
        // onFieldChange(). Its bit (0x1, 0x2, 0x4, 0x8) must equal the one set by its onChange handler.
        updateRegistration(0, Wifi);
        this.wifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        requestRebind();
    }
    @Override
    public void setPreset(@Nullable androidx.databinding.ObservableField<java.lang.String> Preset) {
        // updateRegistration() moves the change listener from the old observable to the new one,
        // so a replaced observable no longer marks this binding dirty.
        updateRegistration(1, Preset);
        this.preset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }
    @Override
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        updateRegistration(2, Type);
        this.type = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(3, Speed);
        // Stored in speedValue, the field getSpeed() returns.
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration(); returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeWifi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePreset((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWifi(androidx.databinding.ObservableField<java.lang.Boolean> Wifi, int fieldId) {
        // Field id 0 is what ObservableField reports when set() replaces its value; other ids
        // leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreset(androidx.databinding.ObservableField<java.lang.String> Preset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during the pass sets a fresh bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local snapshots keep each observable fixed for the whole pass.
        androidx.databinding.ObservableField<java.lang.Boolean> wifi = this.wifi;
        androidx.databinding.ObservableField<java.lang.String> preset = this.preset;
        androidx.databinding.ObservableField<java.lang.Integer> type = this.type;
        androidx.databinding.ObservableField<java.lang.Integer> speedValue = this.speedValue;
        int typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt = 0;
        java.lang.Integer typeGet = null;
        boolean typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG0 = false;
        java.lang.Integer speedGet = null;
        boolean ptzNewUtilShowPresetTypeWifi = false;
        int mboundView2AndroidVisibilityVISIBLEMboundView2AndroidVisibilityGONE = 0;
        int mboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = 0;
        java.lang.String presetGet = null;
        java.lang.String ptzNewUtilGetSpeedSpeedGet = null;

        // 0x15 covers wifi, type and the full-refresh bit, and 0x14 covers type and full refresh.
        // Example: a wifi change alone gives 0x1, so only showPreset() and mboundView3 are
        // recomputed and mboundView2 keeps its visibility. showPreset() receives the observables
        // themselves, either of which may be null.
        if ((dirtyFlags & 0x15L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {

                // safeUnbox maps a null observable or a null value to 0, so an unset type shows
                // mboundView2.
                if (type != null) {
                    // read type.get()
                    typeGet = type.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(type.get())
                typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(typeGet);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(type.get()) == 0)
            typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG0 = (typeGetAndroidxDatabindingViewDataBindingSafeUnboxInt) == (0);
            if((dirtyFlags & 0x14L) != 0) {
                if(typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(type.get()) == 0) ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibilityVISIBLEMboundView2AndroidVisibilityGONE = ((typeGetAndroidxDatabindingViewDataBindingSafeUnboxIntG0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // read com.galrafen.yun.util.viewutil.PtzNewUtil.showPreset(type, wifi)
            ptzNewUtilShowPresetTypeWifi = com.galrafen.yun.util.viewutil.PtzNewUtil.showPreset(type, wifi);
            if((dirtyFlags & 0x15L) != 0) {
                if(ptzNewUtilShowPresetTypeWifi) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read PtzNewUtil.showPreset(type, wifi) ? View.VISIBLE : View.GONE
                mboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE = ((ptzNewUtilShowPresetTypeWifi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // A null preset leaves presetGet null, which empties the edit text.
                if (preset != null) {
                    // read preset.get()
                    presetGet = preset.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // With no speed observable, or a null value in it, getSpeed() is called with null.
                if (speedValue != null) {
                    // read speedValue.get()
                    speedGet = speedValue.get();
                }

                // read com.galrafen.yun.util.viewutil.PtzNewUtil.getSpeed(speedValue.get())
                ptzNewUtilGetSpeedSpeedGet = com.galrafen.yun.util.viewutil.PtzNewUtil.getSpeed(speedGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setVisibility(mboundView2AndroidVisibilityVISIBLEMboundView2AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView3.setVisibility(mboundView3AndroidVisibilityVISIBLEMboundView3AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presetEt, presetGet);
        }
        // Only the full-refresh bit 0x10 gets here, so the watcher is attached once per
        // invalidateAll() and not on each preset change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.presetEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, presetEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, ptzNewUtilGetSpeedSpeedGet);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener presetEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the edit text changes: it reads the text and stores it in preset. set() then
        // reports a change, onChangePreset() marks 0x2, and the next pass writes the same text
        // back to the edit text. When preset is null the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of preset.get()
            //         is preset.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(presetEt);
            // preset
            androidx.databinding.ObservableField<java.lang.String> preset = PtzViewLayoutBindingImpl.this.preset;
            // preset != null
            boolean presetJavaLangObjectNull = false;



            presetJavaLangObjectNull = (preset) != (null);
            if (presetJavaLangObjectNull) {




                preset.set(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifi
        flag 1 (0x2L): preset
        flag 2 (0x4L): type
        flag 3 (0x8L): speed
        flag 4 (0x10L): null
        flag 5 (0x20L): null
        flag 6 (0x40L): null
        flag 7 (0x80L): null
        flag 8 (0x100L): null
    flag mapping end*/
}
