/*
 * Finds the eight views with ids in one layout, passes them to the superclass in index order, and
 * clears the root's lookup tag. After that the binding has nothing to evaluate. Every hook does
 * nothing beyond managing the single dirty flag, so the screen drives these views itself through
 * the references.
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
 * Finds the views of R.layout.preset_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class PresetLayoutBindingImpl extends PresetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The values 1 to 8 fix each view's slot in the bindings array. The constructor's casts
        // read the same indices, so changing one requires changing the other.
        sViewsWithIds.put(R.id.complete, 1);
        sViewsWithIds.put(R.id.delete2, 2);
        sViewsWithIds.put(R.id.delete_guard, 3);
        sViewsWithIds.put(R.id.gp, 4);
        sViewsWithIds.put(R.id.gv, 5);
        sViewsWithIds.put(R.id.rename, 6);
        sViewsWithIds.put(R.id.set_guard, 7);
        sViewsWithIds.put(R.id.wifi_set, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PresetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root and 1 to 8 from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PresetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth argument is a Group and the fifth a GridView; the other six are
        // AppCompatTextViews. A change of view type in the layout must be mirrored in these casts,
        // or binding fails with ClassCastException.
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (android.widget.GridView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root so DataBindingUtil can find it from that view.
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
        // No variable id is accepted, so every call reports that nothing was set.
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
