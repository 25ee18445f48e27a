/*
 * Applies the title and context variables of no_same_device_layout to its views through a bit set
 * of pending changes. Setting a variable re-points an observer at the new ObservableField and
 * marks that variable's bit. Later changes inside that field arrive through onFieldChange and mark
 * the same bit. executeBindings takes and clears the bits under the lock, then writes only the
 * texts whose own bit, or the shared 0x4 bit, is set.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;

public class NoSameDeviceLayoutBindingImpl extends NoSameDeviceLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with only an id get slots 3 and 4 of the five-entry array from mapBindings; the
     * constructor reads slot 1 as the title and slot 2 as the context text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.i_see, 3);
        sViewsWithIds.put(R.id.sc, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public NoSameDeviceLayoutBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoSameDeviceLayoutBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 
            (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taken and reset under the lock, so a change arriving mid-pass sets a fresh bit for
        // another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField titleField = this.titleField;
        androidx.databinding.ObservableField contextField = this.contextField;
        java.lang.String titleFieldGet = null;
        java.lang.String contextFieldGet = null;

        // 0x5 is the title bit 0x1 plus 0x4, and 0x6 is the context bit 0x2 plus 0x4. After
        // invalidateAll the flags are 0x4, so both texts update. After only setTitle they are 0x1,
        // and 0x1 & 0x6 is 0, so the context text is untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null field leaves the value null, which clears the text.
                if (titleField != null) {
                    // read title.get()
                    titleFieldGet = (java.lang.String) titleField.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (contextField != null) {
                    // read context.get()
                    contextFieldGet = (java.lang.String) contextField.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, contextFieldGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, titleFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 alone falls inside both masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids are the slots given to updateRegistration: 0 for title, 1 for context; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeContext((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField titleField, int fieldId) {
        // Setting an ObservableField reports field id 0; returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContext(androidx.databinding.ObservableField contextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // A value that is not an ObservableField throws ClassCastException; unknown ids return
            // false.
            if (240 == variableId) {
                setTitle((androidx.databinding.ObservableField) variable);
            }
            else if (46 == variableId) {
                setContext((androidx.databinding.ObservableField) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTitle( @Nullable androidx.databinding.ObservableField<java.lang.String> Title) {
        // Re-points slot 0 at the new field, or at none for null, so a replaced field stops
        // marking the title bit.
        updateRegistration(0, Title);
        this.titleField = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 240, the one setVariable routes here, before scheduling a rebind.
        notifyPropertyChanged(240);
        requestRebind();
    }
    @Override
    public void setContext( @Nullable androidx.databinding.ObservableField<java.lang.String> Context) {
        // Same steps as setTitle, with slot 1, bit 0x2 and id 46.
        updateRegistration(1, Context);
        this.contextField = Context;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }
}
