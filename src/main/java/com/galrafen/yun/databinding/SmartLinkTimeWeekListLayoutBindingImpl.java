/*
 * Shows or hides one image view according to an observable Boolean, and exposes the layout's other
 * views through the superclass. setWeek() registers the field in slot 0 for change callbacks and
 * sets dirty bit 0x1, and onFieldChange() sets the same bit when the field's value changes. Either
 * path leads to a rebind. executeBindings() takes and clears the dirty bits under the object lock,
 * then applies View.VISIBLE for true and View.GONE for false or null.
 */
package com.galrafen.yun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;

public class SmartLinkTimeWeekListLayoutBindingImpl extends SmartLinkTimeWeekListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the array from mapBindings(); slots 0 and 1, the root
        // and the image view, are not here because those views are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.v1, 3);
        sViewsWithIds.put(R.id.select_all_time, 4);
        sViewsWithIds.put(R.id.v2, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public SmartLinkTimeWeekListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the highest slot used, 7, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SmartLinkTimeWeekListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) removes the binding tag that mapBindings() used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first pass so the image visibility is set even before setWeek() is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask that executeBindings() checks, so a full invalidation
                // re-applies the visibility.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 260 is handled; any other id returns false so the caller knows the variable is
        // not part of this layout.
        if (260 == variableId) {
            setWeek((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeek(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Week) {
        // The 0 passed here is the local field id that onFieldChange() switches on; the two must stay the
        // same.
        updateRegistration(0, Week);
        this.week = Week;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings() re-read the field, even when the same
            // object is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration(); only slot 0 is used, so any
        // other value returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeWeek((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeek(androidx.databinding.ObservableField<java.lang.Boolean> Week, int fieldId) {
        // fieldId 0 is the change reported for the field's whole value; returning true lets the
        // base class schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> Week = null;
        int weekViewVISIBLEViewGONE = 0;

        // 0x3 covers a field change (0x1) and a full invalidation (0x2); with neither set the view
        // is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read week
                    Week = week;
                    // read ViewDataBinding.safeUnbox(week)
                    boolean weekBoolean = ViewDataBinding.safeUnbox(Week != null ? Week.get() : null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(weekBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(week) ? View.VISIBLE : View.GONE
                    weekViewVISIBLEViewGONE = ((weekBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null field or null value into false, so for example setWeek(null)
            // ends with the image GONE.
            this.mboundView1.setVisibility(weekViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): week
        flag 1 (0x2L): null
        flag 2 (0x4L): !ViewDataBinding.safeUnbox(week)
        flag 3 (0x8L): ViewDataBinding.safeUnbox(week)
    flag mapping end*/
}
