/*
 * Finds the settings root by its tag and nine views by their ids in one tree walk, then passes
 * those nine to the base class in slot order. No view depends on fromtype, so setting it only
 * stores the field. The dirty flags only mark whether a pass is pending, and a pass just clears
 * them.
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
 * Finds the views of R.layout.device_settings_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class DeviceSettingsLayoutBindingImpl extends DeviceSettingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 9 follow the parameter order of the base constructor, and slot 0 is the
     * root, giving an array of 10. Changing an index here means changing the matching cast below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advanced_body, 1);
        sViewsWithIds.put(R.id.advanced_title, 2);
        sViewsWithIds.put(R.id.base_body, 3);
        sViewsWithIds.put(R.id.crad_body, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.intelligent_body, 6);
        sViewsWithIds.put(R.id.smart_comfig_body, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.yun_body, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at first, so the binding reads as pending until the constructor's
     * invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public DeviceSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeviceSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located the root, after which setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass instead of running executeBindings at once.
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
        // Every id is refused, including any meant for fromtype, so that value can only be set by
        // calling setFromtype directly.
        return false;
    }

    @Override
    public void setFromtype(@Nullable androidx.databinding.ObservableField<Integer> fromtype) {
        // Stores the field without notifying listeners or setting a dirty bit, so no rebind
        // follows.
        this.mFromtype = fromtype;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work a pass does is reset the pending flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
