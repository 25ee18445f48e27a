/*
 * Finds all six views of the PTZ correction layout in one pass over the tree and hands five of
 * them to the base class. The root is kept in a private field. The slot numbers in sViewsWithIds
 * decide which array entry each view lands in, and the private constructor reads the same slots.
 * The dirty flags only record whether a pass is pending, because executeBindings has no view to
 * update and just clears them.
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
 * Finds the views of R.layout.device_ptz_correction_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class DevicePtzCorrectionLayoutBindingImpl extends DevicePtzCorrectionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 belongs to the root, so the
     * ids use 1 to 5 and the array size given to mapBindings is 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptz_position, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvCorrection1, 3);
        sViewsWithIds.put(R.id.tvCorrection2, 4);
        sViewsWithIds.put(R.id.video, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DevicePtzCorrectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DevicePtzCorrectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.galrafen.yun.view.PTZPositionView) bindings[1]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.galrafen.yun.view.NewMediaPlayLayout) bindings[5]
        );
        // The root is found by its tag rather than by an id. Clearing that tag and then calling
        // setRootTag stores this binding on the root view, so the binding can be looked up from
        // the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the first pass as pending; requestRebind schedules executeBindings instead of
        // running it here.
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
        boolean variableSet = true;
        // Only id 203 belongs to this layout, and any other id returns false so the caller can
        // tell the variable was not taken. A value that is not an ObservableField throws
        // ClassCastException at the cast.
        if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<Integer> speed) {
        // Stores the field and announces id 203 to listeners. It sets no dirty bit and requests no
        // rebind, because no view here reads the speed.
        this.mSpeed = speed;
        notifyPropertyChanged(203);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flags under the lock; after that, hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
