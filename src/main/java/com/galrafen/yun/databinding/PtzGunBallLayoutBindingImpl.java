/*
 * Concrete binding for ptz_gun_ball_layout with no variables or expressions. It locates the root
 * and the thirteen id'd views and passes them to the base class. The dirty-flag methods follow the
 * ViewDataBinding contract, but executeBindings has nothing to update and only clears the flag.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.PTZPositionView;

public class PtzGunBallLayoutBindingImpl extends PtzGunBallLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 hold views found by id; slot 0 is the root.
        sViewsWithIds.put(R.id.gl, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ptz_position, 3);
        sViewsWithIds.put(R.id.zoom_cl, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.zoom_reduce, 6);
        sViewsWithIds.put(R.id.zoom_add, 7);
        sViewsWithIds.put(R.id.zoom_tv, 8);
        sViewsWithIds.put(R.id.focus_cl, 9);
        sViewsWithIds.put(R.id.v3, 10);
        sViewsWithIds.put(R.id.focus_reduce, 11);
        sViewsWithIds.put(R.id.focus_add, 12);
        sViewsWithIds.put(R.id.focus_tv, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PtzGunBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 plus the thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PtzGunBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameters, not slot order.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (Guideline) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (PTZPositionView) bindings[3]
            , (View) bindings[5], (View) bindings[10]
            , (AppCompatImageView) bindings[7]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once it is captured. setRootTag then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding has no variable
        // setters.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
