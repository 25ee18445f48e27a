/*
 * Binds three observable values to the search screen's views: an Integer shown as percent text in
 * schedule, a String shown in status, and a Boolean that shows or hides sure. Each setter
 * registers its ObservableField under a fixed slot, stores it and sets one dirty bit, and later
 * changes to a registered field come back through onFieldChange and set the same bit.
 * executeBindings snapshots and clears the bits under the lock, reads only the fields whose own
 * bit or the invalidate-all bit 0x8 is set, and writes only those views. The slot and bit for each
 * value must match across the setters, onFieldChange and executeBindings.
 */
package com.galrafen.yun.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.util.AppUtils;
import com.galrafen.yun.view.RadarView;
import com.galrafen.yun.view.TitleViewForStandard;

public class AddDeviceForSearchDeviceLayoutBindingImpl extends AddDeviceForSearchDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 0x1 schedule, 0x2 status, 0x4 sureshow, 0x8 refresh everything. After
     * construction it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression. Each number is that view's slot
        // in the array mapBindings fills: slot 0 is the root, slots 1 to 3 are the three bound
        // views, and these three views take slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.fl, 6);
    }

    public AddDeviceForSearchDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root at 0, schedule, status and sure at 1 to 3, and title,
        // rating_bar and fl at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddDeviceForSearchDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each cast must stay
        // paired with the slot given in the static block or the wrong view lands in a field.
        super(bindingComponent, root
                , (FrameLayout) bindings[6]
                , (RadarView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (TitleViewForStandard) bindings[4]
        );
        // invalidateAll below overwrites this at once and leaves only 0x8 set.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and the bound views once mapBindings has used them to locate
        // those views.
        this.mboundView0.setTag(null);
        this.schedule.setTag(null);
        this.status.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        // Ensures the first pass of executeBindings fills all three views even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write check in executeBindings includes 0x8 in its mask (0x9,
                // 0xa, 0xc), so one pass refreshes all three views even if no field changed. Plain
                // assignment drops other pending bits, and the full pass covers them.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids must match the ones passed to notifyPropertyChanged in the setters. An unknown
        // id returns false, meaning the variable is not part of this layout.
        if (175 == variableId) {
            setSchedule((ObservableField<Integer>) variable);
        } else if (213 == variableId) {
            setStatus((ObservableField<String>) variable);
        } else if (220 == variableId) {
            setSureshow((ObservableField<Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object iu, int variableId) {
        // localFieldId is the slot given to updateRegistration in the setters: 0 schedule, 1
        // status, 2 sureshow.
        switch (localFieldId) {
            case 0 :
                return onChangeSchedule((androidx.databinding.ObservableField<java.lang.Integer>) iu, variableId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) iu, variableId);
            case 2 :
                return onChangeSureshow((androidx.databinding.ObservableField<java.lang.Boolean>) iu, variableId);
        }
        return false;
    }
    private boolean onChangeSchedule(androidx.databinding.ObservableField<java.lang.Integer> Schedule, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true so the change counts. Any other id
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSureshow(androidx.databinding.ObservableField<java.lang.Boolean> Sureshow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSchedule(@Nullable ObservableField<Integer> Schedule) {
        // Slot 0 must match case 0 in onFieldChange. The bit is set even when the same field is passed again,
        // so the text is refreshed anyway.
        updateRegistration(0, Schedule);
        this.scheduleObservable = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        requestRebind();
    }
    @Override
    public void setStatus(@Nullable ObservableField<String> Status) {
        // Follows the same pattern as setSchedule with slot 1 and bit 0x2. updateRegistration
        // removes the listener from any field registered in that slot before.
        updateRegistration(1, Status);
        this.statusObservable = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(213);
        requestRebind();
    }
    @Override
    public void setSureshow(@Nullable ObservableField<Boolean> Sureshow) {
        // Uses slot 2 and bit 0x4. Passing null clears the registration, and after the next pass
        // sure is hidden.
        updateRegistration(2, Sureshow);
        this.sureshowObservable = Sureshow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change flagged while the views are being
        // written stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so the null checks and the get() calls below work on
        // the same objects.
        androidx.databinding.ObservableField<java.lang.Integer> scheduleObservable = this.scheduleObservable;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxScheduleGetJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> statusObservable = this.statusObservable;
        java.lang.String statusGet = null;
        int androidXDatabindingViewDataBindingSafeUnboxPint = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> sureshowObservable = this.sureshowObservable;
        java.lang.Boolean sureshowGet = null;
        java.lang.Integer androidXDatabindingViewDataBindingSafeUnboxScheduleGet = null;
        boolean sureshowAndroidXDatabindingViewDataBindingSafeUnboxSureshowGet = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null field leaves the Integer null, and safeUnbox turns null into 0. With no
                // schedule, String.valueOf(0) gives "0"; a value of 45 gives "45". Either string
                // is passed with '%' to AppUtils.concat.
                if (scheduleObservable != null) {
                    // read Schedule.get()
                    androidXDatabindingViewDataBindingSafeUnboxScheduleGet = scheduleObservable.get();
                }


                // schedule shown as a percentage
                androidXDatabindingViewDataBindingSafeUnboxScheduleGetJavaLangString = AppUtils.concat(java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(androidXDatabindingViewDataBindingSafeUnboxScheduleGet)), '%');
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null field leaves statusGet null, and that null is what setText receives.
                if (statusObservable != null) {
                    // read Status.get()
                    statusGet = statusObservable.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (sureshowObservable != null) {
                    // read Sureshow.get()
                    sureshowGet = sureshowObservable.get();
                }


                // safeUnbox maps a null Boolean to false, so an unset field, or one holding null,
                // hides sure.
                sureshowAndroidXDatabindingViewDataBindingSafeUnboxSureshowGet = androidx.databinding.ViewDataBinding.safeUnbox(sureshowGet);
            if((dirtyFlags & 0xcL) != 0) {
                if(sureshowAndroidXDatabindingViewDataBindingSafeUnboxSureshowGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // VISIBLE only when the value is true. GONE removes sure from the layout instead of
            // leaving blank space.
            androidXDatabindingViewDataBindingSafeUnboxPint = ((sureshowAndroidXDatabindingViewDataBindingSafeUnboxSureshowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The writes use the same masks as the reads, so a view is touched only when its value's
        // bit or 0x8 was in the snapshot. Locals for skipped values keep their defaults but are
        // never written to a view.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.schedule, androidXDatabindingViewDataBindingSafeUnboxScheduleGetJavaLangString);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.status, statusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.sure.setVisibility(androidXDatabindingViewDataBindingSafeUnboxPint);
        }
    }
}
