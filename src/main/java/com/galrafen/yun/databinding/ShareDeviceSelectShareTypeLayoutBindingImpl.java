/*
 * Concrete binding for the share type selection layout. A static table maps each view id to a
 * slot, and the constructor asks the runtime to fill a 15-slot array from the inflated tree. The
 * constructor then passes those slots to the parent in its parameter order. With no variables and
 * no observed fields, the dirty flags only move between 1 after invalidateAll and 0 after
 * executeBindings, and nothing is written to the views.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.TitleViewForStandard;

public class ShareDeviceSelectShareTypeLayoutBindingImpl extends ShareDeviceSelectShareTypeLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table read by mapBindings: slot 0 is the root and the ids from title to share_cancle
     * take slots 1 to 14, so the array has 15 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.share_friend, 2);
        sparseIntArray.put(R.id.im, 3);
        sparseIntArray.put(R.id.tv, 4);
        sparseIntArray.put(R.id.share_choose_wen1, 5);
        sparseIntArray.put(R.id.share_qr, 6);
        sparseIntArray.put(R.id.im1, 7);
        sparseIntArray.put(R.id.tv2, 8);
        sparseIntArray.put(R.id.share_choose_wen2, 9);
        sparseIntArray.put(R.id.share_url, 10);
        sparseIntArray.put(R.id.im2, 11);
        sparseIntArray.put(R.id.tv3, 12);
        sparseIntArray.put(R.id.share_choose_wen3, 13);
        sparseIntArray.put(R.id.share_cancle, 14);
    }

    public ShareDeviceSelectShareTypeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and puts each view whose id is in sViewsWithIds into its
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ShareDeviceSelectShareTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must agree with the table, for example share_cancle is slot 14 and lands in
        // the shareCancle parameter, and title is slot 1.
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[11], (TextView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[9], (ImageView) bindings[13], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[10], (TitleViewForStandard) bindings[1], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[12]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the layout tag on the root once it has been captured, and setRootTag then records
        // this binding on the view so it can be found from the view later.
        constraintLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the first
        // executeBindings.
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
            // Any nonzero flag value counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id while storing nothing, since there is no variable to hold.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can ever call for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flags under the lock, and no view is touched.
            this.mDirtyFlags = 0;
        }
    }
}
