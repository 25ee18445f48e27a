/*
 * Wraps an inflated layout of sixteen id-mapped views under a ConstraintLayout root. mapBindings
 * fills a seventeen-slot array, with slot 0 the root and slots 1 to 16 in sViewsWithIds order. The
 * private constructor casts each slot to its view type and hands them to the parent in that order.
 * Binding passes only reset the dirty flag, so the stored bean never changes what the views show.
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
 * Finds the views of R.layout.automatic_maintenance_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class AutomaticMaintenanceLayoutBindingImpl extends AutomaticMaintenanceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each index is the array slot the constructor casts. Adding a view means adding an id
        // here, raising the count of 17 and inserting a cast at the same position; otherwise views
        // land in the wrong fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.maintenance_day, 2);
        sViewsWithIds.put(R.id.maintenance_day_cl, 3);
        sViewsWithIds.put(R.id.maintenance_day_im, 4);
        sViewsWithIds.put(R.id.maintenance_day_tv, 5);
        sViewsWithIds.put(R.id.maintenance_mode, 6);
        sViewsWithIds.put(R.id.maintenance_mode_cl, 7);
        sViewsWithIds.put(R.id.maintenance_mode_im, 8);
        sViewsWithIds.put(R.id.maintenance_mode_tv, 9);
        sViewsWithIds.put(R.id.maintenance_time, 10);
        sViewsWithIds.put(R.id.maintenance_time_cl, 11);
        sViewsWithIds.put(R.id.maintenance_time_im, 12);
        sViewsWithIds.put(R.id.maintenance_time_tv, 13);
        sViewsWithIds.put(R.id.rl, 14);
        sViewsWithIds.put(R.id.sure, 15);
        sViewsWithIds.put(R.id.title, 16);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AutomaticMaintenanceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 must equal slot 0 for the root plus the sixteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AutomaticMaintenanceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[16]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then ties this binding
        // to the root so DataBindingUtil.getBinding can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which here only clears the flag again.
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
        // Rejects every variable id, so mMaintain is set only through setMaintain.
        return false;
    }

    @Override
    public void setMaintain(@Nullable com.galrafen.yun.bean.AutomaticMaintenanceBean maintain) {
        // No rebind follows, since a pass would read nothing from the bean.
        this.mMaintain = maintain;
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
