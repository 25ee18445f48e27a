/*
 * Shows or hides an image view of the day-sharing screen according to the week value. setWeek, or
 * setVariable with id 260, stores an ObservableField<Integer>, subscribes to it at local slot 0
 * and requests a rebind. A later set on that field reaches onFieldChange and marks the binding
 * dirty again. executeBindings reads the value once per pass and asks
 * ShareWeekAndContentUtils.hasAlldayBoolean about it. The image becomes VISIBLE on true or GONE on
 * false.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrafen.yun.R;

public class ShareDeviceForDayLayoutBindingImpl extends ShareDeviceForDayLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 7 are found by view id; the root and the image view in slots 0 and 1 are
        // found by tag.
        sViewsWithIds = new SparseIntArray();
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

    public ShareDeviceForDayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one for each view the private constructor takes from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShareDeviceForDayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galrafen.yun.view.TitleViewForStandard) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh is the single bit 0x2, which still falls inside the 0x3 mask that
                // executeBindings tests, so visibility is recomputed even with week unchanged.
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
        // Any id other than 260 returns false and leaves week untouched.
        if (260 == variableId) {
            setWeek((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeek(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Week) {
        // Unsubscribes from the old field before subscribing to the new one, so only the current
        // field can mark this binding dirty.
        updateRegistration(0, Week);
        this.week = Week;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeek((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeek(androidx.databinding.ObservableField<java.lang.Integer> Week, int fieldId) {
        // Other field ids leave the flags alone and return false, so no rebind is queued for them.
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
        // Snapshot and clear under the lock: bits that another thread sets during the pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer weekGet = null;
        int mboundView1AndroidViewViewGONEViewVISIBLE = 0;
        boolean weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt1 = false;
        int weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt0 = 0;

        // Example: a field holding 5 gives weekGet 5 and the int 5, and hasAlldayBoolean(5) then
        // picks VISIBLE or GONE; a null field or a null value gives 0 instead.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read week.get()
                    weekGet = (week != null) ? (java.lang.Integer) week.get() : null;


                    // read androidx.databinding.ViewDataBinding.unbox(week.get())
                    weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt0 = androidx.databinding.ViewDataBinding.safeUnbox(weekGet);


                // read com.galrafen.yun.util.ShareWeekAndContentUtils.hasAlldayBoolean(androidx.databinding.ViewDataBinding.unbox(week.get()))
                weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt1 = com.galrafen.yun.util.ShareWeekAndContentUtils.hasAlldayBoolean(weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt0);

                if((dirtyFlags & 0x3L) != 0) {
                    if(weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            if(weekAndroidxDatabindingViewDataBindingUnboxIntegerWeekGetHasAlldayBooleanInt1) {
                mboundView1AndroidViewViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
            else {
                // GONE rather than INVISIBLE, so the hidden image also gives up its layout space.
                mboundView1AndroidViewViewGONEViewVISIBLE = android.view.View.GONE;
            }
        }
        // Skipped when no bit in 0x3 is set, leaving the current visibility in place.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(mboundView1AndroidViewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): week
        flag 1 (0x2L): null
        flag 2 (0x4L): com.galrafen.yun.util.ShareWeekAndContentUtils.hasAlldayBoolean(androidx.databinding.ViewDataBinding.unbox(week.get())) == false ? android.view.View.GONE
        flag 3 (0x8L): com.galrafen.yun.util.ShareWeekAndContentUtils.hasAlldayBoolean(androidx.databinding.ViewDataBinding.unbox(week.get())) == true ? android.view.View.VISIBLE
    flag mapping end*/
}
