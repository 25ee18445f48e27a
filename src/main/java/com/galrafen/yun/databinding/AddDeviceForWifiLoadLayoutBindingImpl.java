/*
 * Concrete binding for the wifi-load layout: it finds the layout's views through an id-to-slot
 * map, hands them to the superclass fields in that class's order, and keeps a dirty-flag word that
 * the data binding framework polls. The layout has no bound expressions. As a result,
 * executeBindings only clears the flags, setVariable stores nothing and onFieldChange never
 * reports a change.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.view.CircleProgressView;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForWifiLoadLayoutBindingImpl extends AddDeviceForWifiLoadLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 7 slots, and the casts in the constructor must use these same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_device_process_layout_tv, 1);
        sViewsWithIds.put(R.id.add_device_process_layout_tv2, 2);
        sViewsWithIds.put(R.id.add_device_process_layout_tv3, 3);
        sViewsWithIds.put(R.id.add_device_process_layout_tv4, 4);
        sViewsWithIds.put(R.id.add_device_process_layout_circleprogressview, 5);
        sViewsWithIds.put(R.id.add_device_process_layout_title, 6);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 0x1, which
     * leaves a bind pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AddDeviceForWifiLoadLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceForWifiLoadLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrafen.yun.view.CircleProgressView) bindings[5]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the framework used to find the root; setRootTag then ties this binding to
        // that root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind; hasPendingBindings stays true until executeBindings resets the flags
        // to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered (the superclass was given a
        // count of 0).
        return false;
    }

}
