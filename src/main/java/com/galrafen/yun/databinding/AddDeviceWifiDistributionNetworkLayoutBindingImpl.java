/*
 * Finds the three id-bearing views plus the root, hands them to the base fields, then tracks a
 * single pending-bind flag. The root needs no field of its own here: it goes straight into the
 * base's rood field, which the constructor then uses to clear the root's tag.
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
 * Finds the views of R.layout.add_device_wifi_distribution_network_layout by id; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class AddDeviceWifiDistributionNetworkLayoutBindingImpl extends AddDeviceWifiDistributionNetworkLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 follow the base constructor's argument order; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_ap_layout_title, 1);
        sViewsWithIds.put(R.id.device_ap_layout_tv3, 2);
        sViewsWithIds.put(R.id.device_ap_layout_tv4, 3);
    }

    /**
     * Starts with every bit set, so a pass counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public AddDeviceWifiDistributionNetworkLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root's slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AddDeviceWifiDistributionNetworkLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed last because the base constructor takes the root container, rood, as
        // its final argument. A view of the wrong class in any slot throws ClassCastException.
        super(bindingComponent, root
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // rood is the same object as slot 0, so this clears the tag mapBindings used to recognise
        // the root.
        this.rood.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock shared with hasPendingBindings and executeBindings, then
     * schedules a bind pass.
     */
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

    /**
     * No variables exist, so false for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass only resets the flag, which makes hasPendingBindings false until the next
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
