/*
 * Builds DeviceCasdDetailedLayoutBinding from an inflated root. mapBindings fills a 21-slot array,
 * slots 1 to 20 go to the parent's view fields, and slot 0, the root, is kept as mboundView0.
 * setVariable routes id 92 to setInfo, which stores the bean and notifies observers, while
 * setInfoProperty only stores its bean. executeBindings clears the dirty flag without reading
 * either bean, so neither variable changes any view.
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
 * Finds the views of R.layout.device_casd_detailed_layout by id (the root by its tag); the layout binds no expressions, so the
 * variables are only kept for the screen.
 */
public class DeviceCasdDetailedLayoutBindingImpl extends DeviceCasdDetailedLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 20 in the same order as the parent constructor's parameters; slot 0
        // is the root.
        sViewsWithIds.put(R.id.alarm, 1);
        sViewsWithIds.put(R.id.alarm_tv, 2);
        sViewsWithIds.put(R.id.alarmread, 3);
        sViewsWithIds.put(R.id.device_arm, 4);
        sViewsWithIds.put(R.id.device_type, 5);
        sViewsWithIds.put(R.id.offline_time_ly, 6);
        sViewsWithIds.put(R.id.offline_time_tv, 7);
        sViewsWithIds.put(R.id.play, 8);
        sViewsWithIds.put(R.id.play2, 9);
        sViewsWithIds.put(R.id.playback, 10);
        sViewsWithIds.put(R.id.playback_tv, 11);
        sViewsWithIds.put(R.id.root_view, 12);
        sViewsWithIds.put(R.id.root_view2, 13);
        sViewsWithIds.put(R.id.set, 14);
        sViewsWithIds.put(R.id.set_tv, 15);
        sViewsWithIds.put(R.id.share, 16);
        sViewsWithIds.put(R.id.share_tv, 17);
        sViewsWithIds.put(R.id.view_help, 18);
        sViewsWithIds.put(R.id.yun, 19);
        sViewsWithIds.put(R.id.yun_tv, 20);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so a pending binding is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DeviceCasdDetailedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus the twenty ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DeviceCasdDetailedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 is the layout's root_view, not the root; the root stays in slot 0 and is kept
        // below as mboundView0.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is set because executeBindings tests no bits before resetting them.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run after the last invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts true and is cleared for any id this binding does not handle.
        boolean variableSet = true;
        // Id 92 is the only one handled, and the value is cast to DeviceInfoBean, so an object of
        // another type throws ClassCastException. For example, setVariable(92, bean) returns true,
        // while setVariable(5, bean) stores nothing and returns false.
        if (92 == variableId) {
            setInfo((com.galrafen.yun.bean.DeviceInfoBean) variable);
        }
        else {
            variableSet = false;
        }
        // Tells the caller whether the id was accepted.
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.galrafen.yun.bean.DeviceInfoBean info) {
        // Stores the bean without marking the binding dirty or requesting a rebind, so the views
        // do not change. notifyPropertyChanged(92) only informs callbacks registered on this
        // binding.
        this.mInfo = info;
        notifyPropertyChanged(92);
    }

    @Override
    public void setInfoProperty(@Nullable com.galrafen.yun.bean.DevicePropertyBean infoProperty) {
        // Unlike setInfo, this announces no change, and setVariable never routes here, so the bean
        // is set only by a direct call.
        this.mInfoProperty = infoProperty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; neither mInfo nor mInfoProperty is read.
            mDirtyFlags = 0;
        }
    }
}
