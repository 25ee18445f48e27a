/*
 * Binds the GB28181 configuration screen. The constructor maps the layout into a slot array,
 * passes slots 1 to 7 to the base class and queues a first rebind. The enable variable is an
 * observable Integer: setting it, or a change inside it, marks the binding dirty. executeBindings
 * then picks the switch image of rtmpEnable from its value. mDirtyFlags is only read and written
 * under the instance lock.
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
 * Finds the views of R.layout.gb28181_config_layout by id and the root by its tag; the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class Gb28181ConfigLayoutBindingImpl extends Gb28181ConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that mapBindings fills for that id. Slot 0 is the root, found by
        // its tag, so ids start at 1, and the constructor casts slot n to the nth view it passes
        // to super.
        sViewsWithIds.put(R.id.channel_alarm_config_ly, 1);
        sViewsWithIds.put(R.id.device_config_ly, 2);
        sViewsWithIds.put(R.id.enble_ly, 3);
        sViewsWithIds.put(R.id.multicast_configuration_ly, 4);
        sViewsWithIds.put(R.id.rtmp_enable, 5);
        sViewsWithIds.put(R.id.sip_ly, 6);
        sViewsWithIds.put(R.id.title, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L marks every bit dirty, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public Gb28181ConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private Gb28181ConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (com.galrafen.yun.view.TitleViewForStandard) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Queues the first pass so the switch image is set even if no variable is ever given.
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
        boolean variableSet = true;
        // 67 is the id of the enable variable, the same id that notifyPropertyChanged reports. Any
        // other id returns false and stores nothing, and a value that is not an ObservableField
        // fails the cast.
        if (67 == variableId) {
            setEnable((androidx.databinding.ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnable(@Nullable androidx.databinding.ObservableField<Integer> enable) {
        this.enable = enable;
        notifyPropertyChanged(67);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Reached when the field registered in executeBindings changes; returning true makes
            // the base class request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the field is read, so a change that arrives during the
            // update sets them again and is bound on a later pass.
            mDirtyFlags = 0;
        }
        // Moves the listener of local field 0 to the current enable and drops it from a replaced
        // field; a null field leaves nothing registered.
        updateRegistration(0, enable);
        Integer on = enable == null ? null : enable.get();
        // The null check comes first because on == 1 unboxes on. Example: a field holding 1 shows
        // switch_open, while 0, 2, a null value or no field at all show switch_close.
        rtmpEnable.setBackgroundResource(on != null && on == 1 ? R.mipmap.switch_open : R.mipmap.switch_close);
    }
}
