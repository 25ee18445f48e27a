/*
 * Concrete binding for add_device_for_qr_load_layout. ViewDataBinding.mapBindings fills a six-slot
 * array from the sViewsWithIds table, with slot 0 being the root ConstraintLayout. The private
 * constructor casts slots 1 to 5 into the superclass fields. mDirtyFlags, guarded by the instance
 * lock, is the only mutable state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.RadarView;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForQrLoadLayoutBindingImpl extends AddDeviceForQrLoadLayoutBinding {


    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the casts below: progress is bindings[3], radar [2], title [1],
        // tv [4] and tv2 [5]. Changing one means changing both.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.radar, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv2, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L sets all 64 bits, so a new binding is pending until executeBindings() sets the flags to 0.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceForQrLoadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the highest slot, 5, plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddDeviceForQrLoadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes progress, radar, title, tv and tv2 in that order, which differs
        // from the slot order.
        super(bindingComponent, root, (TextView) bindings[3]
            , (RadarView) bindings[2]
            , (TitleViewForStandard) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until executeBindings() runs.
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
                // 0x1 is the single invalidate-all bit; executeBindings sets the flags to 0
                // whatever bits are set.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; asks the library to schedule executeBindings rather than running it
        // now.
        requestRebind();
    }

    // No observable fields in this layout, so a field change never triggers a rebind.
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any variable id gets true.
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
