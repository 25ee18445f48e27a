/*
 * Fills the CalendarNewLayoutBinding fields from the inflated tree and keeps the text of tv equal
 * to the time holder's value. setTime registers the holder in slot 0, sets bit 0x1 and requests a
 * rebind. Later set() calls on that holder arrive at onFieldChange and set the same bit.
 * executeBindings copies and clears mDirtyFlags under the instance lock. If 0x1 or the full-rebind
 * bit 0x2 is set, it reads the holder and writes the value to tv. Nothing flows from tv back to
 * the holder.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class CalendarNewLayoutBindingImpl extends CalendarNewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots 2 to 9 hold views found by id. Slot 0 (root) and slot 1 (tv) are located by
        // binding tags, which is why only those two tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root3, 2);
        sViewsWithIds.put(R.id.root2, 3);
        sViewsWithIds.put(R.id.last, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.exit, 7);
        sViewsWithIds.put(R.id.sl, 8);
        sViewsWithIds.put(R.id.calendarView_layout_calendarView, 9);
    }

    /**
     * The 10 slots, indices 0 to 9, reach the calendar view in slot 9.
     */
    public CalendarNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 goes to root3 and slot 3 to root2, so the field order differs from the slot order.
     * Slot 1 is tv.
     */
    private CalendarNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrafen.yun.view.calendarview.CalendarView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The lookup tags are no longer needed once the views are in fields.
        this.root.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // write of tv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. The 0x3 mask in executeBindings() covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags.
     */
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only slot 0 is used, by setTime. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTime((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTime(androidx.databinding.ObservableField<java.lang.String> Time, int fieldId) {
        // ObservableField signals a new value with field id 0; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 226 matches the id setTime announces. Other ids return false and nothing changes.
            if (226 == variableId) {
                setTime((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTime(@Nullable androidx.databinding.ObservableField<java.lang.String> Time) {
        // Moves the slot 0 listener to the new holder, so the previous holder no longer marks tv
        // dirty. A null holder removes the registration.
        updateRegistration(0, Time);
        this.time = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules the pass.
        notifyPropertyChanged(226);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change made during the pass stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> time = this.time;
        java.lang.String timeGet = null;

        // Example: flags of 0x1 from setTime or 0x2 from invalidateAll each give a nonzero result
        // with 0x3, so the holder is read. Flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder timeGet stays null, and that null is written to tv.
                if (time != null) {
                    // read Time.get()
                    timeGet = time.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, timeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
