/*
 * Concrete holder for the device operation item layout, which has no data to bind.
 * executeBindings, invalidateAll and hasPendingBindings only clear, set and test a single dirty
 * flag, and no binding pass changes any view.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.IconTextView;

public class DeviceOperationItemLayoutBindingImpl extends DeviceOperationItemLayoutBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // icon_text_view goes to slot 1 of the two-slot bindings array, and slot 0 holds the root
        // ConstraintLayout.
        DeviceOperationItemLayoutBindingImpl.sViewsWithIds.put(R.id.icon_text_view, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and it makes hasPendingBindings return false
            // until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so returning false here never requests a rebind.
        return false;
    }

    public DeviceOperationItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 sizes the array for the root and iconTextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, DeviceOperationItemLayoutBindingImpl.sIncludes, DeviceOperationItemLayoutBindingImpl.sViewsWithIds));
    }

    private DeviceOperationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IconTextView)bindings[1]
        );
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 with 0x1 and schedules one pass, which changes nothing but the flag.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
