/*
 * Concrete binding for new_version_update_layout2. It places the root ConstraintLayout in slot 0
 * and finds the six id-bearing views in slots 1 to 6, then passes them to the superclass in its
 * parameter order. With no variables in the layout, the dirty flags only record that a first pass
 * is pending. executeBindings clears them without touching any view, and onFieldChange always
 * reports no change.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class NewVersionUpdateLayout2BindingImpl extends NewVersionUpdateLayout2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the indexes the constructor casts, so the mapping and the
        // casts must stay aligned.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updata_version_title, 1);
        sViewsWithIds.put(R.id.updata_version_sure, 2);
        sViewsWithIds.put(R.id.updata_version_cancle, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.updata_version_log, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings returns true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public NewVersionUpdateLayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewVersionUpdateLayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass order: 5, 4, 3, 6, 2, 1. This is not numeric
        // order, so changing either side means rechecking both.
        super(bindingComponent, root
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the root. Its tag is cleared before setRootTag links the view to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since executeBindings has nothing to refresh and only resets
            // the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, so the result does not depend on the
        // argument.
        boolean variableSet = true;

        return variableSet;
    }
}
