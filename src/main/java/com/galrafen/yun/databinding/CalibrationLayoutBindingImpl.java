/*
 * Wraps the inflated calibration layout. mapBindings gathers the root and thirteen id-mapped views
 * into a fourteen-slot array, and the private constructor casts slots 1 to 13 in sViewsWithIds
 * order for the parent while keeping slot 0 as the root. With no variables at all, every binding
 * pass only resets the dirty flag, and field changes are ignored.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

/**
 * Finds the views of R.layout.calibration_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class CalibrationLayoutBindingImpl extends CalibrationLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The index for each id is its slot in the array and must match its cast position in the
        // constructor; otherwise a view lands in the wrong field, or fails its cast if the types
        // differ.
        sViewsWithIds.put(R.id.cl_point_position2, 1);
        sViewsWithIds.put(R.id.cl_point_position3, 2);
        sViewsWithIds.put(R.id.gl, 3);
        sViewsWithIds.put(R.id.ivHelp, 4);
        sViewsWithIds.put(R.id.iv_point2, 5);
        sViewsWithIds.put(R.id.iv_point3, 6);
        sViewsWithIds.put(R.id.iv_position1, 7);
        sViewsWithIds.put(R.id.ptz, 8);
        sViewsWithIds.put(R.id.tvAddCalibration, 9);
        sViewsWithIds.put(R.id.tvExitCalibration, 10);
        sViewsWithIds.put(R.id.vBack, 11);
        sViewsWithIds.put(R.id.vSet, 12);
        sViewsWithIds.put(R.id.view, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1, so
     * hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public CalibrationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is slot 0 for the root plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CalibrationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.galrafen.yun.view.PTZPositionView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, since the binding has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered in this class, so this reports no change and never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; views keep whatever the layout or the calling
            // code gave them.
            mDirtyFlags = 0;
        }
    }
}
