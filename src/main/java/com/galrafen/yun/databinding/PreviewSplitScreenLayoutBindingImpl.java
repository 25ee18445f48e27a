/*
 * Implements the split-screen binding with no variables: the constructor maps the five views with
 * ids and the root into six slots. Since nothing is computed, each binding pass only clears the
 * dirty flags. hasPendingBindings therefore stays true from construction until the first
 * executeBindings runs.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class PreviewSplitScreenLayoutBindingImpl extends PreviewSplitScreenLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these view ids; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.device_split_screen_layout_root2, 1);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv1, 2);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv2, 3);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv3, 4);
        sViewsWithIds.put(R.id.device_split_screen_layout_tv4, 5);
    }

    public PreviewSplitScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PreviewSplitScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galrafen.yun.view.IconTextView) bindings[2]
            , (com.galrafen.yun.view.IconTextView) bindings[3]
            , (com.galrafen.yun.view.IconTextView) bindings[4]
            , (com.galrafen.yun.view.IconTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's mapping tag, then tags it with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used here; it only makes one pass run and clear it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing anything, because this layout has no
        // variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _all, int fieldId) {
        // Returns false for every change, so no observable ever triggers a rebind.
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
