/*
 * Concrete binding for add_device_for_options_layout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into an array indexed by the sViewsWithIds
 * table, with slot 0 for the root ConstraintLayout. The private constructor hands slots 1 to 3 to
 * the superclass fields. mDirtyFlags is the only mutable state: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock, and hasPendingBindings reads it the
 * same way.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForOptionsLayoutBindingImpl extends AddDeviceForOptionsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor: title goes to
        // bindings[1], recycler to [2] and fl to [3].
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.fl, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * All bits set, so hasPendingBindings is true from construction until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceForOptionsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the highest slot, 3, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddDeviceForOptionsLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[3], (RecyclerView) bindings[2]
            , (TitleViewForStandard) bindings[1], component);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);


        // Links this binding to root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Last step, after every field is assigned: sets mDirtyFlags to 0x1 and requests a rebind.
        invalidateAll();
    }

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
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it asks the library to schedule a later
        // executeBindings call.
        requestRebind();
    }

    // No observable fields in this layout, so a field change never triggers a rebind.
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; true is returned for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }



}
