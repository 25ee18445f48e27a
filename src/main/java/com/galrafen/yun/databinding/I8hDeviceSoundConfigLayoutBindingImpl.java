/*
 * Keeps two percentage texts and two seek bars in step with a mic level and a trumpet level, each
 * held in an ObservableField<Integer>. setMic and setTrumpet store the field, register a listener
 * on it and raise a dirty bit. Later changes inside either field come back through onFieldChange,
 * which raises the same bit. executeBindings takes and clears the bits under the object lock and
 * rewrites only the views whose bit is set. invalidateAll sets a separate bit that both update
 * branches accept, and every access to mDirtyFlags happens inside synchronized(this).
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.util.AppUtils;

public class I8hDeviceSoundConfigLayoutBindingImpl extends I8hDeviceSoundConfigLayoutBinding  {

    /**
     * Null because this layout includes no other layouts, which mapBindings accepts as having no
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 5 to 9 of the bindings array.
     * Slots 0 to 4 are the root and the views that executeBindings writes, which mapBindings finds
     * through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mic_cl, 6);
        sViewsWithIds.put(R.id.mic_tv, 7);
        sViewsWithIds.put(R.id.trumpet_cl, 8);
        sViewsWithIds.put(R.id.trumpet_tv, 9);
    }

    public I8hDeviceSoundConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view from 0 to 9, so it must be
        // larger than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private I8hDeviceSoundConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index and cast must line up with the base constructor's parameter order. Slot
        // 0 is the root, and slots 1 to 4 are the two texts and two seek bars that executeBindings
        // writes.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read to place these views, now that each view
        // is held in a field.
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        this.seekbarTrumpet.setTag(null);
        this.trumpetTv2.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // object.
        setRootTag(root);
        // Forces a first pass that fills every view even if no variable is ever set. With null
        // fields, both bars get progress 0 and both texts are built from "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x4 alone already selects both branches of
                // executeBindings through masks 0x5 and 0x6, so bits 0x1 and 0x2 would add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit remains that executeBindings has not yet taken.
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
     * Returns false for any other id, so the caller learns this layout has no such variable. Only
     * the raw ObservableField type is checked by the cast; a different object type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setMic((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (246 == variableId) {
            setTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMic(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Mic) {
        // Passing null drops the listener on the previously registered field, so that field's
        // changes no longer mark mic dirty.
        updateRegistration(0, Mic);
        this.micValue = Mic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding with id 116, the same id that setVariable routes to
        // setMic.
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setTrumpet(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Trumpet) {
        updateRegistration(1, Trumpet);
        this.trumpetValue = Trumpet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // localFieldId is the slot given to updateRegistration, so 0 is the mic field and 1 is
            // the trumpet field. Any other slot reports no change.
            return onChangeMic((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMic(androidx.databinding.ObservableField<java.lang.Integer> Mic, int fieldId) {
        // ObservableField.set notifies with fieldId 0 for a whole-value change. Any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrumpet(androidx.databinding.ObservableField<java.lang.Integer> Trumpet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are taken and cleared under the lock. A change that lands while views are being
        // written then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one field object for the whole pass, even if a setter runs on another
        // thread meanwhile.
        androidx.databinding.ObservableField<java.lang.Integer> micValue = this.micValue;
        androidx.databinding.ObservableField<java.lang.Integer> trumpetValue = this.trumpetValue;
        int micValueGet = 0;
        java.lang.String micInt = null;
        int trumpetValueGet = 0;
        java.lang.String trumpetInt = null;

        // Example: after only setMic, the flags are 0x1. Then 0x1 & 0x5 is nonzero, so this branch
        // runs, while 0x1 & 0x6 is 0, so the trumpet views are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null field leaves micValueGet at 0, and safeUnbox turns a null value into 0,
                // so the seek bar always receives a plain int.
                if (micValue != null) {
                    // read mic.get()
                    micValueGet = androidx.databinding.ViewDataBinding.safeUnbox(micValue.get());
                }

                // read java.lang.String.valueOf(mic.get())
                micInt = java.lang.String.valueOf(micValueGet);
                // The decimal text of the level is passed with a '%' character to AppUtils.concat.
                // A level of 35, for example, starts as "35".
                micInt = AppUtils.concat(micInt, '%');
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (trumpetValue != null) {
                    // read trumpet.get()
                    trumpetValueGet = androidx.databinding.ViewDataBinding.safeUnbox(trumpetValue.get());
                }

                // read java.lang.String.valueOf(trumpet.get())
                trumpetInt = java.lang.String.valueOf(trumpetValueGet);
                trumpetInt = AppUtils.concat(trumpetInt, '%');
        }
        // Views are written only after all values are read, under the same masks, so a branch that
        // computed nothing never touches its views.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, micInt);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, micValueGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarTrumpet, trumpetValueGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trumpetTv2, trumpetInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mic
        flag 1 (0x2L): trumpet
        flag 2 (0x4L): null
    flag mapping end*/
}
