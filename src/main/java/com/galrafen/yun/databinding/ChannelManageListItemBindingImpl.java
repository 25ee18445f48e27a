/*
 * Builds ChannelManageListItemBinding from an inflated row. mapBindings walks the tree into an
 * eleven-slot array, and the private constructor passes all eleven slots to the parent, with slot
 * 0, the root, going to clRoot. It then tags the root with this binding and calls invalidateAll.
 * executeBindings only clears the dirty flag, so the views are never written here; setVariable and
 * onFieldChange always return false.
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
 * Finds the views of R.layout.channel_manage_list_item by id; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class ChannelManageListItemBindingImpl extends ChannelManageListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 10. Slot 0 is not listed because mapBindings puts the root there
        // on its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_add, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.tv_agreement_text, 4);
        sViewsWithIds.put(R.id.tv_channel, 5);
        sViewsWithIds.put(R.id.tv_ip_text, 6);
        sViewsWithIds.put(R.id.tv_mac_text, 7);
        sViewsWithIds.put(R.id.tvPasswordText, 8);
        sViewsWithIds.put(R.id.tv_serial_number_text, 9);
        sViewsWithIds.put(R.id.tv_user_name_text, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ChannelManageListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChannelManageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // clRoot is slot 0, the root itself, so this clears the root's tag without a separate
        // mboundView0 field as the layout Impl classes here use.
        this.clRoot.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty; requestRebind schedules executeBindings instead of running
            // it immediately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has cleared the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The row takes no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag and binds nothing, which leaves every view as the adapter sets it.
            mDirtyFlags = 0;
        }
    }
}
