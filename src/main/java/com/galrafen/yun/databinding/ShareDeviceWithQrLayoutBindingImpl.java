/*
 * Concrete binding for the QR share layout. A static table gives each view id a slot, and the
 * constructor has the runtime fill a 9-slot array from the inflated tree. It then hands the views
 * to the parent in its parameter order. There is no variable and no observed field, so the dirty
 * flags only go from 1 after invalidateAll to 0 after executeBindings, and no view is updated.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceWithQrLayoutBindingImpl extends ShareDeviceWithQrLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings: the root is slot 0 and the ids from title to share take slots 1
     * to 8, giving the array size of 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set and is replaced by 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.qrimage, 2);
        sparseIntArray.put(R.id.tv2, 3);
        sparseIntArray.put(R.id.tv3, 4);
        sparseIntArray.put(R.id.tv4, 5);
        sparseIntArray.put(R.id.tv5, 6);
        sparseIntArray.put(R.id.tv6, 7);
        sparseIntArray.put(R.id.share, 8);
    }

    public ShareDeviceWithQrLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and places each view whose id is in sViewsWithIds into
        // its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ShareDeviceWithQrLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must agree with the table, for example qrimage is slot 2 but comes first in the
        // parent's parameter list, and title is slot 1 but comes third.
        super(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[8], (TitleViewForStandard) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's layout tag after capture, and setRootTag then records this binding on
        // the view.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and stores nothing, as there is no variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags under the lock.
            this.mDirtyFlags = 0;
        }
    }
}
