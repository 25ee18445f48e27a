/*
 * Builds the smart config binding from an inflated root. A static table maps view ids to slots,
 * mapBindings fills an array of four views, and the private constructor hands slots 1 to 3 to the
 * base class and keeps slot 0 as the root container. Nothing is bound, so the dirty flag only
 * tracks whether a rebind is pending, and executeBindings just clears it.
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
 * Finds the views of R.layout.smart_config_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class SmartConfigLayoutBindingImpl extends SmartConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot its view lands in within the bindings array; slot 0 is left for
        // the root, which is why mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.im, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.title, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, but the constructor's invalidateAll resets it to 1, so hasPendingBindings
     * reports true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public SmartConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmartConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can later be found from
        // that view.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
