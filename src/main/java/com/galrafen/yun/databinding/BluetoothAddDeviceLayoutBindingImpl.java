/*
 * Fills the view fields of BluetoothAddDeviceLayoutBinding from an inflated root and tracks
 * whether a first bind is still pending. The public constructor maps the root into an eight-slot
 * array, then hands the slots to the parent in the order its constructor expects. With no
 * variables, the dirty flag only marks "not yet bound": invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class BluetoothAddDeviceLayoutBindingImpl extends BluetoothAddDeviceLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // seven ids use slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }

    public BluetoothAddDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is one slot for the root plus seven id-mapped views; an id mapped to slot 8 or higher
        // would not fit this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BluetoothAddDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order differs from parameter order, for example fl comes from slot 7 and title from
        // slot 1, so both must stay in step with sViewsWithIds.
        super(bindingComponent, root, (FrameLayout) bindings[7], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[5], (View) bindings[2], (RecyclerView) bindings[6], (TitleViewForStandard) bindings[1], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's tag once mapping has picked the view out into bindings.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1, so hasPendingBindings stays true until executeBindings
        // has run once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object bindings, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted and stores nothing, as there is no variable field here to
        // hold it.
        return true;
    }
}
