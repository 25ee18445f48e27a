/*
 * Builds the trajectory binding. The id table maps a grid, a switch image and two text views to
 * slots 1 to 4, mapBindings fills five slots, and slot 0 is kept as the root container. setSw and
 * setClickEnble only store the given holder in the base class field and call neither invalidateAll
 * nor notifyPropertyChanged. executeBindings only clears the dirty flag.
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
 * Finds the views of R.layout.trajectory_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class TrajectoryLayoutBindingImpl extends TrajectoryLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because the root takes slot 0, which is why mapBindings is asked for 5
        // slots.
        sViewsWithIds.put(R.id.gv, 1);
        sViewsWithIds.put(R.id.person_nvr_sw1, 2);
        sViewsWithIds.put(R.id.rename, 3);
        sViewsWithIds.put(R.id.tv1, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TrajectoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrajectoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.GridView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that a rebind is pending from construction until executeBindings
        // runs.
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
        // No id is routed here, so setVariable returns false for every id; the two holders can be
        // set only by calling their setters directly.
        return false;
    }

    @Override
    public void setSw(@Nullable androidx.databinding.ObservableField<Boolean> sw) {
        // Only stores the holder; no rebind is requested, so the views keep their current state.
        this.mSw = sw;
    }

    @Override
    public void setClickEnble(@Nullable androidx.databinding.ObservableField<Boolean> clickEnble) {
        this.mClickEnble = clickEnble;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
